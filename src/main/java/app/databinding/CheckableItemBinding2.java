/*
 * Abstract binding for a row with a check box and an icon, taking a label string and a checked
 * flag through two abstract setters that the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView iconView;
    @Bindable
    protected String label;
    protected boolean checked;

    protected CheckableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    CheckBox checkBox, ImageView icon_view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconView = icon_view;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setChecked(boolean checked);
}
