/*
 * Binds field_force_list_item: the member's picture, which the adapter loads, and setUser, which
 * sets dirty bit 0x1 so that executeBindings shows the member's name, role and team.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.UserAccount;

public class FieldForceListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final ImageView avatar;
    private final TextView nameText;
    private final TextView roleText;
    private final TextView teamText;
    private UserAccount user;
    /** 0x1 user, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public FieldForceListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FieldForceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.roleText = (TextView) bindings[3];
        this.roleText.setTag(null);
        this.teamText = (TextView) bindings[4];
        this.teamText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUser(UserAccount user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAccount user = this.user;
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String role = null;
            String team = null;
            if (user != null) {
                name = user.getFirstName();
                if (user.getLastName() != null) {
                    name = name != null ? name + " " + user.getLastName() : user.getLastName();
                }
                role = user.getRoleName();
                team = user.getTeamName();
            }
            BindingAdapters.setStringOrHide(this.nameText, name);
            BindingAdapters.setStringOrHide(this.roleText, role);
            BindingAdapters.setStringOrHide(this.teamText, team);
        }
    }
}
