/*
 * Renders one saved-list row from the base class's ProductCatalogItem: the created-on date and
 * time, a doctor line and an institute line. The doctor and institute lines are built from string
 * resources and shown only when their ids exist. Every view is rebuilt whenever bit 1 or the
 * refresh bit 2 set by invalidateAll is present. All text goes through setLocalizedText, after
 * DialogUtils.getDisplayText has prepared the names.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.ProductCatalogItem;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class PrescriptionSavedListItemBinding extends LinearHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final TextView dateTv;
    @NonNull
    private final TextView timeTv;
    @NonNull
    private final TextView doctorTv;
    @NonNull
    private final TextView instituteTv;
    private long dirtyFlags = -1L;

    public PrescriptionSavedListItemBinding(@Nullable androidx.databinding.DataBindingComponent component,
                                            @NonNull View view) {
        // There are five slots, all located through their tags: the root LinearLayout at 0 and the
        // four text views at 1 to 4.
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    private PrescriptionSavedListItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (LinearLayout) objects[0]
        );

        this.layout.setTag(null);
        this.dateTv = (TextView) objects[1];
        this.dateTv.setTag(null);
        this.timeTv = (TextView) objects[2];
        this.timeTv.setTag(null);
        this.doctorTv = (TextView) objects[3];
        this.doctorTv.setTag(null);
        this.instituteTv = (TextView) objects[4];
        this.instituteTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh, and together with bit 1 it forms mask 3, which guards
            // every view.
            this.dirtyFlags = 2;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item is read once after the flags are cleared, and every derived string comes from this
        // snapshot.
        ProductCatalogItem item = this.item;

        boolean doctorVisible = false;
        String dateString = null;
        boolean instituteVisible;
        String timeString;
        String instituteText;
        String doctorText;
        // With no dirty bit nothing is computed and the else branch only fills in defaults, which
        // the same mask then keeps from being written.
        if ((dirtyFlags & 3) != 0) {
            Object productId;
            Long brandId;
            Calendar createdOn;
            String brandNameString;
            String skuString;
            // A null item gives null for every source field, so both rows are hidden and the date
            // and time formatters receive null.
            if (item != null) {
                productId = item.getDoctorId();
                brandId = item.getInstituteId();
                createdOn = item.getCalendar();
                brandNameString = item.getInstituteName();
                skuString = item.getDoctorName();
            } else {
                productId = null;
                brandId = null;
                createdOn = null;
                brandNameString = null;
                skuString = null;
            }

            // the doctor and institute rows are only shown when their ids are present
            doctorVisible = productId != null;
            instituteVisible = brandId != null;
            timeString = DateUtils.formatTime(createdOn);
            dateString = DateUtils.formatShortDate(createdOn);
            String brandNameJava = DialogUtils.getDisplayText(getRoot().getContext(), brandNameString);
            String skuJava = DialogUtils.getDisplayText(getRoot().getContext(), skuString);
            // institute_tv and doctor_tv are formatted with the display text of the brand name and
            // sku respectively, even when the row will be hidden.
            instituteText = this.instituteTv.getResources().getString(R.string.institute_tv, brandNameJava);
            doctorText = this.doctorTv.getResources().getString(R.string.doctor_tv, skuJava);
        } else {
            instituteText = null;
            doctorText = null;
            timeString = null;
            instituteVisible = false;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setLocalizedText(this.dateTv, dateString);
            BindingAdapters.setLocalizedText(this.timeTv, timeString);
            // For example, an item whose doctorId is set and whose instituteId is null shows the
            // doctor row and hides the institute row, though both rows still receive text.
            BindingAdapters.setVisibleIfTrue(this.doctorTv, doctorVisible);
            BindingAdapters.setLocalizedText(this.doctorTv, doctorText);
            BindingAdapters.setVisibleIfTrue(this.instituteTv, instituteVisible);
            BindingAdapters.setLocalizedText(this.instituteTv, instituteText);
        }
    }
}
