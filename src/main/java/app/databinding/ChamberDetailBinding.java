/*
 * Binds a chamber detail screen: the view model's record fills the name, type, phone, address,
 * day-count, status and description texts, enables two buttons and an image view, and configures
 * an included image-add section. Setters and the child-change callback OR bits into dirtyFlags
 * under the instance lock and request a rebind. executeBindings then takes and clears those bits
 * in one locked step and updates only the views they cover. Bit 0x1 marks a change in the included
 * section, 0x2 a new view model and 0x4 a full invalidation; bits 0x8 to 0x40 are set only inside
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.distribution.CatalogRecord;
import com.dalveno.generic.ui.doctor.chamber.UpdateChamberViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.DialogUtils;

public class ChamberDetailBinding extends ChamberDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Declares 13 binding slots and places the image_add_layout include inside the view in
        // slot 1 (the LinearLayout container), with its binding stored in slot 12, where the
        // constructor reads it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(
            1,
            new String[] {"image_add_layout"},
            new int[] {12},
            new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.image_add_layout});
        // No extra views are looked up by id; every slot comes from the layout's binding tags.
        SPARSE_VIEWS = null;
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView dayCountText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView nameText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 13-slot array, and the private constructor unpacks
     * that array.
     */
    public ChamberDetailBinding(@NonNull DataBindingComponent callback, @NonNull View root) {
        this(
            callback,
            root,
            ViewDataBinding.mapBindings(
                callback, root, 13, INCLUDES, SPARSE_VIEWS));
    }

    private ChamberDetailBinding(
        @NonNull DataBindingComponent callback,
        @NonNull View root,
        @NonNull Object[] bindings) {
        // The count 1 is the number of observed local fields and matches the single case in
        // onFieldChange. The base class receives the buttons from slots 11 and 10, the included
        // binding from slot 12 and the image from slot 8.
        super(
            callback,
            root,
            1,
            (Button) bindings[11],
            (Button) bindings[10],
            (ImageAddBinding) bindings[12],
            (ImageView) bindings[8]);
        // initialize components
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.imageSection);
        this.imageView.setTag(null);
        // Each setTag(null) clears the tag that mapBindings used to find that slot.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.dayCountText = (TextView) bindings[6];
        this.dayCountText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.descriptionText = (TextView) bindings[9];
        this.descriptionText.setTag(null);
        // setRootTag stores this binding on the root so it can be retrieved from the view later,
        // and invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included section gets the same owner, so its own lifecycle-aware work follows this
        // binding's lifecycle.
        this.imageSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock the setters use. The method reports pending work if
        // any of its own bits is set or if the included section still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imageSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x4, and 0x4 alone passes both the 0x6 mask and the 0x4
            // check in executeBindings.
            dirtyFlags = 0x4L;
        }
        // The included section is invalidated as well, because this binding sets its title and
        // editable state only on bit 0x4 and then executes it.
        imageSection.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UpdateChamberViewModel chamber) {
        // Stores the view model and sets bit 0x2, so the next pass recomputes every view that
        // depends on the record.
        this.viewModel = chamber;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included image section, is handled; any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChildChanged((ImageAddBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChildChanged(ImageAddBinding childImage, int fieldId) {
        // Field id 0 from the child sets bit 0x1 and returns true so a rebind is requested; other
        // child field ids are ignored.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UpdateChamberViewModel viewModel = this.viewModel;
        // This is non-zero when the view model changed (0x2) or everything was invalidated (0x4);
        // only then are record fields read and texts formatted.
        long viewModelDirtyFlags = dirtyFlags & 0x6L;
        CatalogRecord viewModelRecord;
        boolean viewModelEditable;
        String strChamberContactFormatedVaContactvaLa;
        boolean measurementMissing;
        boolean measurementPresent;
        String strChamberAddressFormatedVaHeadlineVaLa;
        String strChamberNoImageFormatedVaSummaryVa;
        String strChamberTypePracticeDayCountVaCount;
        String viewModelRecordSummary;
        String viewModelRecordCode;

        if (viewModelDirtyFlags != 0) {

            if (viewModel != null) {
                // read viewModel.record
                viewModelRecord = viewModel.getChamber();
                // read viewModel.editable
                viewModelEditable = viewModel.isAllowed();
            } else {
                // A null view model gives a null record and a false editable flag, which disables
                // both buttons below.
                viewModelEditable = false;
                viewModelRecord = null;
            }

            Integer viewModelRecordDayCount;
            Double viewModelRecordMeasurement;
            String viewModelRecordContact;
            String viewModelRecordHeadline;
            String viewModelRecordName;
            // Record getters are read once into locals. A null record leaves all of them null, and
            // those nulls are what the format helpers receive.
            if (viewModelRecord != null) {
                viewModelRecordDayCount = viewModelRecord.getPageCount();
                viewModelRecordContact = viewModelRecord.getFootnote();
                viewModelRecordMeasurement = viewModelRecord.getRating();
                viewModelRecordHeadline = viewModelRecord.getHeadline();
                viewModelRecordSummary = viewModelRecord.getSummary();
                viewModelRecordCode = viewModelRecord.getCode();
                viewModelRecordName = viewModelRecord.getLanguage();
            } else {
                viewModelRecordDayCount = null;
                viewModelRecordName = null;
                viewModelRecordHeadline = null;
                viewModelRecordContact = null;
                viewModelRecordMeasurement = null;
                viewModelRecordSummary = null;
                viewModelRecordCode = null;
            }

            // safeUnbox turns a null page count into 0, so formatCount always gets an int; a
            // record without a page count shows 0.
            int viewModelRecordDayCountInt = ViewDataBinding.safeUnbox(viewModelRecordDayCount);
            strChamberContactFormatedVaContactvaLa =
                    DialogUtils
                            .formatLabel(
                                    getRoot().getContext(),
                                    this.phoneText
                                            .getResources()
                                            .getString(R.string.chamber_phone_tv),
                                    viewModelRecordContact);
            // Both flags come from the record's rating, and they stay false whenever the
            // view-model bits are clear.
            measurementMissing = viewModelRecordMeasurement == null;
            measurementPresent = viewModelRecordMeasurement != null;
            strChamberAddressFormatedVaHeadlineVaLa =
                    DialogUtils
                            .formatLabel(
                                    getRoot().getContext(),
                                    this.addressText
                                            .getResources()
                                            .getString(R.string.common_address_tv),
                                    viewModelRecordHeadline);
            strChamberNoImageFormatedVaSummaryVa =
                    DialogUtils.formatStatus(getRoot().getContext(), viewModelRecordName);
            // 0x40 / 0x20 and 0x10 / 0x8 record whether the measurement is missing or present
            if (viewModelDirtyFlags != 0) {
                if (measurementMissing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // For example, a rating of 4.5 sets 0x20 and 0x10, so the weight check below runs. A
            // null rating sets 0x40 and 0x8 instead, which leaves the 0x30 check false.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= measurementPresent ? 0x10L : 0x8L;
            }
            strChamberTypePracticeDayCountVaCount =
                    DialogUtils
                            .formatCount(
                                    getRoot().getContext(),
                                    this.dayCountText
                                            .getResources()
                                            .getString(R.string.chamber_practice_day_count_tv),
                                    viewModelRecordDayCountInt);
        } else {
            viewModelEditable = false;
            strChamberContactFormatedVaContactvaLa = null;
            measurementMissing = false;
            strChamberAddressFormatedVaHeadlineVaLa = null;
            strChamberNoImageFormatedVaSummaryVa = null;
            viewModelRecord = null;
            strChamberTypePracticeDayCountVaCount = null;
            viewModelRecordSummary = null;
            measurementPresent = false;
            viewModelRecordCode = null;
        }

        boolean imageVisible;
        boolean weightMissing;
        // The weight is read only when the rating is present. For example, rating 4.5 with weight
        // 2.0 gives imageVisible true and weightMissing false; with a null weight it gives false
        // and true.
        if ((dirtyFlags & 0x30L) != 0) {
            Double viewModelRecordWeight;
            if (viewModelRecord != null) {
                // read viewModel.record.weight
                viewModelRecordWeight = viewModelRecord.getWeight();
            } else {
                viewModelRecordWeight = null;
            }
            imageVisible = (dirtyFlags & 0x10L) != 0 && viewModelRecordWeight != null;
            weightMissing = (dirtyFlags & 0x20L) != 0 && viewModelRecordWeight == null;
        } else {
            imageVisible = false;
            weightMissing = false;
        }

        long viewModelDirtyFlags2 = dirtyFlags & 0x6L;
        boolean statusVisible;
        if (viewModelDirtyFlags2 != 0) {
            // The image is enabled only when both rating and weight exist. Status is enabled when
            // the rating is missing, or when the rating exists but the weight does not; for
            // example, a null rating gives statusVisible true.
            if (!measurementPresent) {
                imageVisible = false;
            }
            statusVisible = measurementMissing ? true : weightMissing;
        } else {
            imageVisible = false;
            statusVisible = false;
        }

        if (viewModelDirtyFlags2 != 0) {
            // Both buttons follow the view model's isAllowed value, and a null view model disables
            // them.
            BindingAdapters.setViewEnabled(btnPrimary, viewModelEditable);
            BindingAdapters.setViewEnabled(btnSecondary, viewModelEditable);
            BindingAdapters.setViewEnabled(imageView, imageVisible);

            // The name text shows formatStatus applied to the record's getLanguage value, and the
            // type text pairs the chamber_type_tv label with the record code.
            TextViewBindingAdapter.setText(this.nameText, strChamberNoImageFormatedVaSummaryVa);
            BindingAdapters
                    .setLabelWithText(
                        this.typeText,
                        this.typeText.getResources().getString(R.string.chamber_type_tv),
                        viewModelRecordCode);

            TextViewBindingAdapter.setText(this.phoneText, strChamberContactFormatedVaContactvaLa);
            TextViewBindingAdapter.setText(this.addressText, strChamberAddressFormatedVaHeadlineVaLa);
            TextViewBindingAdapter.setText(this.dayCountText, strChamberTypePracticeDayCountVaCount);
            BindingAdapters.setViewEnabled(this.statusText, statusVisible);
            // setTextOrHide receives the record summary, which is null when there is no record.
            BindingAdapters
                    .setTextOrHide(this.descriptionText, viewModelRecordSummary);
        }
        // The image section's title and non-editable mode do not depend on the view model, so they
        // are applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageSection.setEditable(false);
            this.imageSection
                    .setTitle(
                            getRoot()
                                    .getResources()
                                    .getString(R.string.image));
        }
        // Runs the included section's pending bindings after this binding's own views are set, in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.imageSection);
    }
}
