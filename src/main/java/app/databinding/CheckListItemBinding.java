/*
 * Base binding for a row of the pick-list dialogs: the check box, hidden while the row is checked
 * (read only), and the item's label and sub-label; the item and the flag are the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model3.CompetitorItem;

public abstract class CheckListItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final TextView subLabelText;

    public final TextView labelText;

    protected boolean checked;

    protected CompetitorItem item;

    protected CheckListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView subLabelText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.subLabelText = subLabelText;
        this.labelText = labelText;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setItem(@Nullable CompetitorItem item);
}
