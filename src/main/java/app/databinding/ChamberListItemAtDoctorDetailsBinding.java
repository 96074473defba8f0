/*
 * Shows a catalog record as a chamber row: a headline, a localized summary, either a rating view
 * or a placeholder image, and a footnote whose row hides when it is empty. setDetails stores the
 * record, sets bit 0x1 and requests a rebind. executeBindings later snapshots and clears the
 * flags, reads the record's getters and pushes the values through BindingAdapters. Bit 0x2 is set
 * only by invalidateAll, so the first pass binds every view even before a record arrives. No field
 * is observed, so edits inside the same record appear only after another setDetails or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.CatalogRecord;
import app.util2.FormatUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChamberListItemAtDoctorDetailsBinding extends ChamberListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These two ids take slots 7 and 8. The lower slots are filled by mapBindings from the layout.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_chamber_type, 7);
        viewIdMap.put(R.id.tv_practice_day, 8);
    }

    // views
    private final android.widget.LinearLayout mboundView4;

    public ChamberListItemAtDoctorDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots. Slot 4, the footnote row, is kept in this class, and the rest go to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private ChamberListItemAtDoctorDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.ratingView.setTag(null);
        this.placeholderImage.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.headlineView.setTag(null);
        this.summaryView.setTag(null);
        this.footnoteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void setChamber(CatalogRecord Details) {
        super.details = Details;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 219 before the rebind request.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock. A setDetails that lands during the
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ratingVisible = false;
        boolean placeholderVisible = false;
        java.lang.String stringDetailsFootnote = null;
        java.lang.String stringDetailsHeadline = null;
        java.lang.Double detailsRating = null;
        boolean footnoteEmpty = false;
        java.lang.Double detailsWeight = null;
        CatalogRecord details = super.details;
        java.lang.String detailsSummary = null;
        boolean footnoteVisible = false;

        // Mask 0x3 covers both a new record and invalidateAll. With a null record every getter is
        // skipped, and the views get null values plus whatever FormatUtils returns for null input.
        if ((dirtyFlags & 0x3L) != 0) {

            if (details != null) {
                // read details.footnote
                stringDetailsFootnote = details.getFootnote();
                // read details.rating
                detailsRating = details.getRating();
                // read details.weight
                detailsWeight = details.getWeight();
                // read details.headline
                stringDetailsHeadline = details.getHeadline();
                // read details.summary
                detailsSummary = details.getSummary();
            }


            // read FormatUtils.isEmpty(details.footnote)
            footnoteEmpty = FormatUtils.isEmpty(stringDetailsFootnote);
            // read FormatUtils.isValid(details.rating, details.weight)
            ratingVisible = FormatUtils.isValid(detailsRating, detailsWeight);
            // read !FormatUtils.isEmpty(details.footnote)
            footnoteVisible = !footnoteEmpty;
            // read !FormatUtils.isValid(details.rating, details.weight)
            placeholderVisible = !ratingVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.ratingView, ratingVisible);
            BindingAdapters.setVisibleIfTrue(this.placeholderImage, placeholderVisible);
            // The footnote row follows !isEmpty(footnote), while footnoteView gets the raw string.
            // An empty footnote is still set as text, but its row is hidden.
            BindingAdapters.setVisibleIfTrue(this.mboundView4, footnoteVisible);
            BindingAdapters.setStringText(this.headlineView, stringDetailsHeadline);
            // The summary goes through the localized-text adapter, while the headline uses the
            // plain string adapter.
            BindingAdapters.setLocalizedText(this.summaryView, detailsSummary);
            this.footnoteView.setText(stringDetailsFootnote);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
