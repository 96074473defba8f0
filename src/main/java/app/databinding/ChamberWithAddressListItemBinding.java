/*
 * Binds one chamber list row: a chamber record fills a labeled address line and a summary line,
 * and a selected flag controls a check icon. setSelected marks 0x1 and setChamber marks 0x2;
 * invalidateAll marks 0x4, which both masks include. executeBindings rebuilds the texts only for
 * 0x2 or 0x4 and the icon only for 0x1 or 0x4, so toggling selection leaves the texts untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.CatalogRecord;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChamberWithAddressListItemBinding extends ChamberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_chamber_item fills slot 4 by id; slots 0 to 3 are tagged views.
        sViewsWithIds.put(R.id.ll_chamber_item, 4);
    }
    // views
    @NonNull
    private final LinearLayout itemLayout;

    public ChamberWithAddressListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChamberWithAddressListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable ids: chamber and selected are plain values, so changes arrive only through
        // the setters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.checkIcon.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.addressText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setChamber(@Nullable CatalogRecord Chamber) {
        this.chamber = Chamber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // visibleIfTrue: selected
        boolean selectedBoolean = selected;
        // chamber
        CatalogRecord chamber = this.chamber;
        // chamber?.headline
        String chamberHeadline = null;
        // chamber?.summary
        String chamberSummary = null;
        // DialogUtils.formatLabeledValue(getRoot().getContext(), addressText.getResources().getString(R.string.common_address_tv), chamber?.headline)
        String addressTextResourcesGetStringCommonAddressTvChamberHeadline = null;

        // With a null chamber both strings stay null, and the address line is still formatted with
        // a null value rather than skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (chamber != null) {
                chamberHeadline = chamber.getHeadline();
                chamberSummary = chamber.getSummary();
            }
            // formatLabeledValue gets the context, the address label string and the headline; the
            // headline is what addressText shows.
            addressTextResourcesGetStringCommonAddressTvChamberHeadline = DialogUtils.formatLabeledValue(getRoot().getContext(), addressText.getResources().getString(R.string.common_address_tv), chamberHeadline);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setSelected(true) alone leaves 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
            // zero, so only the icon is updated.
            BindingAdapters.setVisibleIfTrue(this.checkIcon, selectedBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressTextResourcesGetStringCommonAddressTvChamberHeadline);
            BindingAdapters.setLocalizedText(this.summaryText, chamberSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, so the first pass after construction fills the icon and
                // both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
