/*
 * Abstract binding for a list row with a check box, a title text and a detail text, whose contents
 * come from a CustomerProfile. The concrete subclass implements setViewModel and the view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CustomerProfile;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    /**
     * Backing field for setViewModel, protected so the implementing subclass can store and read
     * the profile.
     */
    @Bindable
    protected CustomerProfile viewModel;

    protected CheckBoxItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CheckBox checkBox,
            TextView title,
            TextView detail
    ) {
        // title and detail are both TextViews, taken in that order, so swapping them at the call
        // site compiles but fills the wrong texts.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = title;
        this.detailText = detail;
    }

    public abstract void setViewModel(@Nullable CustomerProfile customerProfile);
}
