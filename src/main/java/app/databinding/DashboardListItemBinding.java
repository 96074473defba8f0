/*
 * Binds two strings onto a dashboard card, and each is shown through setTextOrHide. The setters
 * store their values crosswise: setTitle writes the base subtitle field and bit 1, and setSubtitle
 * writes the base title field and bit 2. executeBindings reads them crosswise again, so the string
 * given to setTitle still ends up in titleView and the one given to setSubtitle in subtitleView.
 * Bit 4, set by invalidateAll, satisfies both masks 5 and 6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class DashboardListItemBinding extends TitleSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    private final TextView subtitleView;
    private final TextView titleView;
    private long dirtyFlags = -1;

    static {
        // ll_holder has no expression and is located by id into slot 3.
        viewIdIndexes.put(R.id.ll_holder, 3);
    }

    public DashboardListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));

    }

    private DashboardListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card and slot 3 the id-only holder. The subtitle view comes from slot
        // 1 and the title view from slot 2.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LinearLayout) bindings[3]);

        this.cardView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Example: setTitle("Sales") stores "Sales" in subtitle and sets bit 1. Mask 5 then
        // matches, and titleView shows "Sales".
        this.subtitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // The value goes into the title field with bit 2, which mask 6 routes to subtitleView.
        this.title = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String subtitle2;
        String title2;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        subtitle2 = this.subtitle;
        title2 = this.title;
        if ((flags & 6) != 0) {
            // Mask 6 means a setSubtitle call or a full refresh.
            BindingAdapters.setTextOrHide(this.subtitleView, title2);
        }
        if ((flags & 5) != 0) {
            // Mask 5 means a setTitle call or a full refresh.
            BindingAdapters.setTextOrHide(this.titleView, subtitle2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks, so one full refresh rewrites both texts.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
