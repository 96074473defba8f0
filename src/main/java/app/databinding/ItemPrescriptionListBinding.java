/*
 * Abstract binding of one prescription list row: the row's container, bound to a PrescriptionDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.PrescriptionDTO;

public abstract class ItemPrescriptionListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected PrescriptionDTO mPrescription;

    protected ItemPrescriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(@Nullable PrescriptionDTO item);
}
