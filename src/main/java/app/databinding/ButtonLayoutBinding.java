/*
 * Abstract binding base for the sample stock allocation list: the approve button and the container
 * of allocation rows, with two bindable view models that a concrete subclass stores through
 * setDateViewModel and setAllocationViewModel, both of which accept null.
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
    public final Button approveButton;
    @NonNull
    public final LinearLayout itemsContainer;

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
                                  Button approveButton,
                                  LinearLayout itemsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.itemsContainer = itemsContainer;
    }

    public abstract void setDateViewModel(@Nullable VeldeTroAllocationFilterViewModel item);

    public abstract void setAllocationViewModel(@Nullable ApproveVeldeTroAllocationViewModel filter);

}
