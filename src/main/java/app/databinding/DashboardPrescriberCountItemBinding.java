/*
 * Fills a dashboard card with two texts that the caller sets separately. Each setter stores its
 * string and sets its own bit, and y() sets the full-refresh bit 0x4. l() rewrites only the text
 * view whose bit, or the full-refresh bit, is pending. setTitle stores into the subtitle field,
 * which l() writes to subtitleText. setSubtitle stores into the title field, which l() writes to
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
import androidx.databinding.f_2;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class DashboardPrescriberCountItemBinding extends
        StringCardBinding {

    @Nullable
    private static final ViewDataBinding.i_2 includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 3 holds the inner holder layout. It is found by id, and l() never writes to it.
        viewsWithIds.put(R.ViewIds.ll_holder, 3);
    }

    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    private long dirtyFlags;

    public DashboardPrescriberCountItemBinding(f_2 bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.B(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DashboardPrescriberCountItemBinding(
            f_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView root. Zero observed local fields means C never marks anything
        // dirty.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LinearLayout) bindings[3]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.N(root);
        this.y();
    }

    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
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
        d(116);
        super.G();
    }

    @Override
    public void setSubtitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(208);
        super.G();
    }

    @Override
    protected void l() {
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
    public boolean w() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        G();
    }
}
