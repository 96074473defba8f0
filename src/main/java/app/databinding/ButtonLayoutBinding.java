/*
 * Abstract binding base for a button inside a LinearLayout, with two bindable view models that a
 * concrete subclass stores through setItem and setFilter, both of which accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.veldetro.ApproveVeldeTroAllocationViewModel;
import app.veldetro.VeldeTroAllocationFilterViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout layout;

    /**
     * item holds a VeldeTroAllocationFilterViewModel and filter holds an
     * ApproveVeldeTroAllocationViewModel; each setter takes exactly its field's type, so the
     * two cannot be swapped at a call site.
     */
    @Bindable
    protected VeldeTroAllocationFilterViewModel item;

    @Bindable
    protected ApproveVeldeTroAllocationViewModel filter;

    protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button button,
                                  LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
    }

    public abstract void setItem(@Nullable VeldeTroAllocationFilterViewModel item);

    public abstract void setFilter(@Nullable ApproveVeldeTroAllocationViewModel filter);

}
