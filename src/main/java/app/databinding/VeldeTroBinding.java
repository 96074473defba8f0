package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.VeldeTroAllocationDTO;

/**
 * Sample stock row with a name and a quantity. The title string and the VeldeTroAllocationDTO
 * are separate bindable inputs, each with its own setter.
 */
public abstract class VeldeTroBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView quantityText;
    @Bindable
    protected String title;
    @Bindable
    protected VeldeTroAllocationDTO allocation;

    protected VeldeTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView nameText, TextView quantityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.quantityText = quantityText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setAllocation(@Nullable VeldeTroAllocationDTO allocation);
}
