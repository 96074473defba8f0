/*
 * Abstract binding base for a two-column row: firstView and secondView are the text views, and
 * firstText and secondText are the bindable strings a concrete subclass keeps for them. Both
 * setters accept null, and no other values or views are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class KeyValueTableItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;

    @Bindable
    protected String firstText;

    @Bindable
    protected String secondText;

    protected KeyValueTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView firstView,
                                       TextView secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

}
