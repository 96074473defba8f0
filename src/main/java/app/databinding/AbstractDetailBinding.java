/*
 * Abstract binding of one product row of a doctor visit's details: the detail given to setItem is
 * kept in visitDetail, and the concrete subclass (DoctorVisitDetailsListItemBinding) shows its
 * visit type, brand, promotion type, product and quantity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorVisitDetailDTO;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    protected DoctorVisitDetailDTO visitDetail;

    protected AbstractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(DoctorVisitDetailDTO item);
}
