package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.google.android.material.textfield.TextInputEditText;

/**
 * An image answer row on InputFieldBinding2: the title (hint), the picture
 * (clearIcon), camera and gallery buttons (backIcon, closeIcon: shown while the answer may be
 * edited (visible), enabled as enabled says), the several-files pick button (filterIcon, focused),
 * move up/down (searchIcon, micIcon, showClear) and the caption (searchInput, text). Bits: 0x1
 * text, 0x2 showClear, 0x4 enabled, 0x8 visible, 0x10 focused, 0x20 hint, 0x40 full refresh.
 */
public class SurveyImageLayoutBinding extends InputFieldBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView labelView;

    private long dirtyFlags = -1L;

    public SurveyImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SurveyImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[8]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.clearIcon.setTag(null);
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.micIcon.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showClear);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.focused);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        boolean showClear = this.showClear;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean focused = this.focused;
        String hint = this.hint;

        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, text);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.searchIcon, showClear);
            BindingAdapters.setVisibleIfTrue(this.micIcon, showClear);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.backIcon.setEnabled(enabled);
            this.closeIcon.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.backIcon, visible);
            BindingAdapters.setVisibleIfTrue(this.closeIcon, visible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.filterIcon, focused);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.labelView.setText(hint);
        }
    }
}
