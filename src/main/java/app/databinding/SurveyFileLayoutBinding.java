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
 * A file answer row: title, file name with the open button, pick button, move up/down buttons
 * and caption. Bits: 0x1 hint, 0x2 enabled, 0x4 visible, 0x8 text, 0x10 showClear, 0x20 caption,
 * 0x40 full refresh.
 */
public class SurveyFileLayoutBinding extends FileFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView labelView;
    private final TextView fileNameView;

    private long dirtyFlags = -1L;

    public SurveyFileLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SurveyFileLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.fileNameView = (TextView) bindings[2];
        this.fileNameView.setTag(null);
        this.openButton.setTag(null);
        this.selectButton.setTag(null);
        this.upButton.setTag(null);
        this.downButton.setTag(null);
        this.input.setTag(null);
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
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showClear);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hint = this.hint;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        String text = this.text;
        boolean showClear = this.showClear;
        String caption = this.caption;

        if ((dirtyFlags & 0x41L) != 0) {
            this.labelView.setText(hint);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.selectButton, enabled);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.upButton, visible);
            BindingAdapters.setVisibleIfTrue(this.downButton, visible);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setStringOrHide(this.fileNameView, text);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.openButton, showClear);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.input, caption);
        }
    }
}
