/*
 * Fills a dashboard card with two texts that the caller sets separately. Each setter stores its
 * string and sets its own bit, and invalidateAll() sets the full-refresh bit 0x4. executeBindings() rewrites only the text
 * view whose bit, or the full-refresh bit, is pending. setTitle stores into the subtitle field,
 * which executeBindings() writes to subtitleText. setSubtitle stores into the title field, which executeBindings() writes to
 * titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class DashboardPrescriberCountItemBinding extends
        StringCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 3 holds the inner holder layout. It is found by id, and executeBindings() never writes to it.
        viewsWithIds.put(R.id.ll_holder, 3);
    }

    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    private long dirtyFlags;

    public DashboardPrescriberCountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DashboardPrescriberCountItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView root. Zero observed local fields means onFieldChange() never marks
        // anything dirty.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LinearLayout) bindings[3]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setTitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // Example: after only setTitle the bits are 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is 0,
        // so titleText keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setLocalizedText(this.titleText, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
