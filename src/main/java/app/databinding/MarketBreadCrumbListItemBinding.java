/*
 * Drives a breadcrumb row from three values: showIcon toggles the left icon, showBadge sets the
 * right icon visible or invisible, and subtitle fills or hides the label. Each setter stores its
 * value in the base class field, sets its own dirty bit (subtitle 1, showIcon 2, showBadge 4) and
 * requests a rebind. executeBindings then updates only the views whose bit, or the full-refresh
 * bit 8 set by invalidateAll, is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class MarketBreadCrumbListItemBinding extends MarketBreadCrumbItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    /**
     * No views are looked up by id; all four come from slots 0 to 3 through their tags, with the
     * ConstraintLayout container as the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public MarketBreadCrumbListItemBinding(@Nullable androidx.databinding.DataBindingComponent component,
                                           @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private MarketBreadCrumbListItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (ImageView) objects[1]
                , (ImageView) objects[3]
                , (ConstraintLayout) objects[0]
                , (TextView) objects[2]
        );

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 sits above the three setter bits, so every mask in executeBindings can include
            // it and a full refresh touches every view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        return false;
    }

    @Override
    public void setShowIcon(boolean value) {
        this.showIcon = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean value) {
        this.showBadge = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String value) {
        this.subtitle = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter racing with this pass
        // either has its new value used here or rebound in the next pass.
        String subtitle = this.subtitle;
        boolean showIcon = this.showIcon;
        boolean showBadge = this.showBadge;
        // Mask 10 is showIcon (2) plus refresh (8); for example, after only setSubtitle the flags
        // are 1, 1 & 10 is 0, and the left icon is left alone.
        if ((dirtyFlags & 10) != 0) {
            BindingAdapters.setVisibleIfTrue(this.leftIcon, showIcon);
        }
        // Mask 12 combines showBadge (4) with refresh (8), so subtitle or showIcon changes never
        // touch the right icon.
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.rightIcon, showBadge);
        }
        // Mask 9 combines subtitle (1) with refresh (8); a null subtitle is still passed to
        // setStringOrHide.
        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setStringOrHide(this.label, subtitle);
        }
    }
}
