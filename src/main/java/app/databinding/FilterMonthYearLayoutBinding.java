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
    public final Button button;
    @NonNull
    public final ImageView imageView;

    protected FilterMonthYearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button button,
                                           ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
    }

}
