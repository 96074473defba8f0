/*
 * Declares the setter for a VisitDTO, kept in the protected visit field; this class holds no view
 * references, so a subclass maps the value onto the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.VisitDTO;

public abstract class VisitBinding extends ViewDataBinding {
    protected VisitDTO visit;

    protected VisitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisit(VisitDTO visitDTO);
}
