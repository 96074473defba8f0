/*
 * Fills a doctor chamber list row from a CatalogRecord. It shows the name and the address, and
 * shows either titleView or iconView depending on whether the record's coordinates form a valid
 * location. setItem sets bit 0x1 and invalidateAll() sets the full-refresh bit 0x2. executeBindings() rewrites all four
 * views when either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.distribution.CatalogRecord;
import app.util2.FormatUtils;

public class DoctorListChamberItemBinding extends
        ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the views in all five slots are referenced directly and none has to be located
     * only by id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout layoutRoot;

    private long dirtyFlags;

    public DoctorListChamberItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DoctorListChamberItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slots 1 to 4 become the four views, and slot 0 is the root
        // row layout.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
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
    public void setItem(@Nullable CatalogRecord item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value = null;
        String noteText = null;
        Double latitude = null;
        Double longitude = null;
        CatalogRecord item = this.item;
        boolean showTitleIcon = false;
        boolean showIcon = false;
        // 0x3 covers a new item (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                latitude = item.getRating();
                longitude = item.getWeight();
                value = item.getSummary();
                noteText = item.getHeadline();
            }
            // Either the title view or the icon is shown, depending on the location
            showTitleIcon = FormatUtils.isValidLocation(latitude, longitude);
            // Example: when isValidLocation returns true, titleView is shown and iconView hidden.
            // When it returns false, the reverse happens. Exactly one of the two is visible.
            showIcon = !showTitleIcon;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIfTrue(titleView, showTitleIcon);
            BindingAdapters.setVisibleIfTrue(iconView, showIcon);
            // With a null item, both texts are given null.
            BindingAdapters.setLocalizedText(subtitleView, value);
            BindingAdapters.setLocalizedText(valueView, noteText);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
