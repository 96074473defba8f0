/*
 * Binds a card with a title, a count and a content row whose gravity depends on a centered flag.
 * executeBindings checks each value against its own bit combined with the full-invalidation bit
 * 0x8: title with 0x1, count with 0x2 and centered with 0x4. onFieldChange always returns false,
 * so only changes to dirtyFlags cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class TitleCardBinding extends TitleCardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS = null;

    // views
    @NonNull
    private final TextView titleText;
    @NonNull
    private final CardView cardView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long dirtyFlags = -1;

    public TitleCardBinding(@NonNull DataBindingComponent callback, @NonNull View root) {
        this(callback, root, ViewDataBinding.mapBindings(callback, root, 4, INCLUDES, SPARSE_VIEWS));
    }

    private TitleCardBinding(
        @NonNull DataBindingComponent callback,
        @NonNull View root,
        @NonNull Object[] bindings) {
        // Slot 1 (the content row) and slot 3 (the count text) go to the base class; slots 0 and 2
        // are kept here.
        super(callback, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3]);
        // initialize components
        this.contentLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x8 passes every mask in executeBindings: 0xc, 0x9 and 0xa.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so bits set during this pass start another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = this.title;
        Integer count = this.count;
        int centeredGravityCenterVertical = 0;
        boolean centered = this.centered;

        // For example, centered true with bit 0x4 gives CENTER_VERTICAL, and centered false gives
        // the END value. Bits 0x20 and 0x10 record which branch was taken.
        long centeredDirtyFlags = dirtyFlags & 0xcL;
        if (centeredDirtyFlags != 0) {

            if (centeredDirtyFlags != 0) {
                if (centered) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Gravity.CENTER_VERTICAL when centered, otherwise Gravity.END
            centeredGravityCenterVertical = centered ? Gravity.CENTER_VERTICAL : 8388613;
        }
        // Gravity is written only when the centered bit or full invalidation was set, so a title
        // change leaves it as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentLayout.setGravity(/* gravity = */ centeredGravityCenterVertical);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setText(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The boxed count is passed to the adapter unchanged, including null.
            BindingAdapters.setCodeText(this.countText, count);
        }
    }
}
