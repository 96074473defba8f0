/*
 * Binding for one accompanying user in the tour-plan day's list: the user's name, code,
 * designation, role and mobile, read from the row's ZaltaRoAccompanyWithDTO.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserRoleDTO;
import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;

public class AccompanyWithListItemBinding extends AccompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mdoView;
    @NonNull
    private final TextView roleView;

    /** 0x1: accompany, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public AccompanyWithListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccompanyWithListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        this.mdoView = (TextView) bindings[3];
        this.mdoView.setTag(null);
        this.roleView = (TextView) bindings[4];
        this.roleView.setTag(null);
        this.phoneView.setTag(null);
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
    public void setZaltaRoAccompany(@Nullable ZaltaRoAccompanyWithDTO accompany) {
        this.accompany = accompany;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZaltaRoAccompanyWithDTO accompany = this.accompany;
        UserDTO user = null;
        UserRoleDTO userRole = null;
        String name = null;
        String code = null;
        String designation = null;
        String roleName = null;
        String mobile = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (accompany != null) {
                user = accompany.getAccompanyWith();
            }
            if (user != null) {
                name = user.getName();
                code = user.getCode();
                designation = user.getDesignation();
                userRole = user.getUserRole();
                mobile = user.getMobile();
            }
            if (userRole != null) {
                roleName = userRole.getName();
            }
            BindingAdapters.setLocalizedText(this.nameView, name);
            BindingAdapters.setLocalizedText(this.codeView, code);
            BindingAdapters.setStringOrHide(this.mdoView, designation);
            BindingAdapters.setStringOrHide(this.roleView, roleName);
            BindingAdapters.setStringOrHide(this.phoneView, mobile);
        }
    }
}
