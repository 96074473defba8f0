/*
 * Abstract binding of the header row of a user's run of visits in the grouped doctor visit
 * list. The VisitGroupHeader given to setHeader is kept in header; the concrete subclass
 * (DoctorVisitListGroupByUserItemBinding) shows it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.VisitGroupHeader;

public abstract class DoctorVisitGroupByUserItemBinding extends ViewDataBinding {
    protected VisitGroupHeader header;

    protected DoctorVisitGroupByUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeader(VisitGroupHeader header);
}
