/*
 * Declares the binding shape for a selectable user row: a check box, an item layout and a name
 * text, bound to a UserAccount item and a checked flag that concrete subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.UserAccount;

public abstract class UserWithRoleListItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final LinearLayout itemLayout;
    public final TextView nameView;
    protected UserAccount item;
    protected boolean checked;
    
    /**
     * imageView is accepted but not stored, so the row's image cannot be reached from this class.
     */
    protected UserWithRoleListItemBinding(final Object o, final View root, final int n, final CheckBox checkBox, final ImageView imageView, final LinearLayout itemLayout, final TextView nameView) {
        super(o, root, n);
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.nameView = nameView;
    }
    
    public abstract void setItem(final UserAccount p0);
    
    public abstract void setChecked(final boolean p0);
}
