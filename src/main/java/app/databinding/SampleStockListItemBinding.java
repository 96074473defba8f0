/*
 * Abstract binding of one sample stock row: the product name and quantity texts, bound to the row's
 * title (the product's tags) and its VeldeTroDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.VeldeTroDTO;

public abstract class SampleStockListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected String name;

    @Bindable
    protected VeldeTroDTO item;

    protected SampleStockListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvQuantity, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvQuantity = tvQuantity;
        this.tvName = tvName;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setStock(@Nullable VeldeTroDTO stock);
}
