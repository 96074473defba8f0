/*
 * Abstract binding base for a layout with a button and an image view; it holds both as public
 * final fields, which a concrete subclass passes in after mapping the inflated layout, and
 * declares no bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterMonthYearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ImageView cancelButton;

    protected FilterMonthYearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button applyButton,
                                           ImageView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
    }

}
