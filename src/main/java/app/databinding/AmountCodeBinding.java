/*
 * Abstract base for a binding with a name and a value text view, plus a code and an amount that
 * subclasses bind to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AmountCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    /**
     * Held for subclasses. setCode and setAmount are abstract, so storing these values and
     * refreshing the views is left to each subclass.
     */
    protected String code;
    protected Double amount;

    protected AmountCodeBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView nameText,
            TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    public abstract void setCode(@Nullable String code);

    public abstract void setAmount(@Nullable Double amount);
}
