/*
 * Binds a two-text row in a ConstraintLayout: a title set through setTitleValue and a value set
 * through setSubtitleValue. Each setter sets its own dirty bit (0x1 or 0x2) and invalidateAll sets
 * 0x4. executeBindings rebinds a view only when that view's bit or the full bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTextBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView valueText;
    private long dirtyFlags;


    static {
        includes = null;
        viewsWithIds = null;
    }


    public ItemTextBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three bound views: the layout root at 0, the base class's titleText at 1 and valueText
        // at 2.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, includes, viewsWithIds));
    }


    private ItemTextBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TextView) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        valueText = (TextView) bindings[2];
        valueText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks in executeBindings, so a full invalidate rebinds both
            // texts.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setTitle(@Nullable String titleValue) {
        this.titleValue = titleValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 202. The subtitle setter uses 40.
        notifyPropertyChanged(202);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(@Nullable String subtitleValue) {
        this.subtitleValue = subtitleValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleValue = this.titleValue;
        java.lang.String subtitleValue = this.subtitleValue;
        // Worked case: calling only setSubtitleValue leaves 0x2. 0x2 & 0x6 is nonzero and 0x2 &
        // 0x5 is zero, so only valueText is rebound. The value goes through setStringOrHide, while
        // the title uses setLocalizedText.
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.adapters.BindingAdapters.setStringOrHide(this.valueText, subtitleValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.binding.adapters.BindingAdapters.setLocalizedText(this.titleText, titleValue);
        }
    }

}
