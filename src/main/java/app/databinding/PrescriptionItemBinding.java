/*
 * Binds a card row for a ProductCatalogItem held by the base class, filling four text views from
 * the item's two ids, its creation time and two text fields. setItem stores the item and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings recomputes everything when either bit
 * is present. Text fields pass through DialogUtils.getContent and resource format strings before
 * reaching BindingAdapters. The doctor and institute views are shown only when their matching id
 * is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.distribution.ProductCatalogItem;

import com.dalveno.seliconPlus.bizPharma.R;

public class PrescriptionItemBinding extends CardImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView doctorText;
    @NonNull
    private final TextView instituteText;
    @NonNull
    private final TextView timeText;
    private long dirtyFlags;


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The image view has no binding expression and is found by id at slot 5. Slots 0 to 4 hold
        // the card and the four text views.
        viewsWithIds.put(R.id.iv_prescription, 5);
    }


    public PrescriptionItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, includes, viewsWithIds));
    }


    private PrescriptionItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // No observable local fields: the item is a plain value, so edits to it appear only when
        // setItem is called again.
        super(dataBindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[5]);
        dirtyFlags = -1L;
        cardView.setTag(null);
        dateText = (TextView) bindings[1];
        dateText.setTag(null);
        timeText = (TextView) bindings[2];
        timeText.setTag(null);
        doctorText = (TextView) bindings[3];
        doctorText.setTag(null);
        instituteText = (TextView) bindings[4];
        instituteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit. Together with 0x1 it forms the 0x3 mask used by
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
        return false;
    }


    @Override
    public void setItem(@Nullable ProductCatalogItem cardModel) {
        // Replacing the item sets 0x1 and notifies property id 219 before scheduling a rebind.
        this.cardModel = cardModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardModelSubtitleGetResourcesGetStringRStringInstitute = null;
        boolean cardModelUserNameNotNull = false;
        boolean cardModelBrandNameNotNull = false;
        java.lang.String cardModelSubtitleGetResourcesGetStringRStringDoctor = null;
        java.lang.Long cardModelUserName = null;
        java.util.Calendar cardModelCreatedOn = null;
        java.lang.String date = null;
        java.lang.String cardModelSubtitleFormatDateToTextDateTime = null;
        java.lang.Long cardModelBrandName = null;
        java.lang.String cardModelSubtitleFormatDateToTimeTime = null;
        java.lang.String subTitle = null;
        app.distribution.ProductCatalogItem cardModel = this.cardModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every read stays null. Both NotNull flags then end up false, hiding
            // the doctor and institute views, and the date helpers receive null.
            if (cardModel != null) {
                cardModelUserName = cardModel.getDoctorId();
                cardModelBrandName = cardModel.getInstituteId();
                cardModelCreatedOn = cardModel.getCalendar();
                subTitle = cardModel.getInstituteName();
                date = cardModel.getDoctorName();
            }


            // Visibility depends only on whether the two Long ids are non-null, not on the text
            // shown in those views.
            cardModelUserNameNotNull = (cardModelUserName) != (null);
            cardModelBrandNameNotNull = (cardModelBrandName) != (null);
            cardModelSubtitleFormatDateToTextDateTime = app.util2.DateUtils.formatDateToText(cardModelCreatedOn);
            cardModelSubtitleFormatDateToTimeTime = app.util2.DateUtils.formatDateToTime(cardModelCreatedOn);
            // Both texts go through getContent with the root's context first, so the format
            // strings below receive its result rather than the raw field.
            subTitle = app.util2.DialogUtils.getContent(getRoot().getContext(), subTitle);
            date = app.util2.DialogUtils.getContent(getRoot().getContext(), date);

            // Each string resource is fetched from the view that will show it and formatted with
            // the processed text as its single argument.
            cardModelSubtitleGetResourcesGetStringRStringInstitute = instituteText.getResources().getString(R.string.institute_tv, subTitle);
            cardModelSubtitleGetResourcesGetStringRStringDoctor = doctorText.getResources().getString(R.string.doctor_tv, date);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.adapters.BindingAdapters.setLocalizedText(this.dateText, cardModelSubtitleFormatDateToTextDateTime);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.timeText, cardModelSubtitleFormatDateToTimeTime);
            // Visibility and text are both applied to the doctor and institute views, so a hidden
            // view still receives its formatted text.
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.doctorText, cardModelUserNameNotNull);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.doctorText, cardModelSubtitleGetResourcesGetStringRStringDoctor);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.instituteText, cardModelBrandNameNotNull);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.instituteText, cardModelSubtitleGetResourcesGetStringRStringInstitute);
        }
    }

}
