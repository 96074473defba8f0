/*
 * Abstract binding of one row of the mileage claim list. The claim given to setClaim is kept
 * in claim; the concrete subclass (SyveZaListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SyveZaDTO;

public abstract class MileageClaimListItemBinding extends ViewDataBinding {
    protected SyveZaDTO claim;

    protected MileageClaimListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClaim(SyveZaDTO claim);
}
