/*
 * Abstract binding of one row of the expense claim list. The claim given to setClaim is kept
 * in claim; the concrete subclass (ExpenseClaimListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.LanteRixDTO;

public abstract class LanteRixListItemBinding extends ViewDataBinding {
    protected LanteRixDTO claim;

    protected LanteRixListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClaim(LanteRixDTO claim);
}
