/*
 * Declares a binding for an item view with an included header, an approve and reject button pair
 * and one more action button, driven by a WeekendRequestPermissionViewModel. Subclasses receive
 * the views in the constructor and implement setItem, and the protected item field is there to
 * hold the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.weekend.WeekendRequestPermissionViewModel;

public abstract class ItemActionBinding extends ViewDataBinding {
    // buttons
    public final ButtonPairBinding buttons;
    // actionButton
    public final Button actionButton;
    // item
    protected WeekendRequestPermissionViewModel item;
    // header
    public final TitleListLayoutBinding header;

    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ButtonPairBinding buttons, Button actionButton, TitleListLayoutBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.actionButton = actionButton;
        this.header = header;
    }

    public abstract void setItem(@Nullable WeekendRequestPermissionViewModel item);
}
