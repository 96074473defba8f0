/*
 * Fills a chamber list row from a CatalogRecord: setChamber stores the record and sets bit 0x1.
 * executeBindings then formats the record's language, footnote, headline, speciality code, name
 * and page count into six text views through DialogUtils and string resources. Bit 0x2 is the full
 * refresh from invalidateAll, and mask 0x3 covers both. The icon's visibility depends on the
 * record's weight and rating (its longitude and latitude), decided through two extra bits, 0x4 and
 * 0x8, that exist only in the local copy of the flags during one pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.distribution.CatalogRecord;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChamberListItemBinding3 extends app.databinding.ChamberListItemBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvChamberName;
    @NonNull
    private final android.widget.TextView tvChamberType;
    @NonNull
    private final android.widget.TextView tvChamberPhone;
    @NonNull
    private final android.widget.TextView tvChamberAddress;
    @NonNull
    private final android.widget.TextView tvPracticeDayCount;
    @NonNull
    private final android.widget.TextView tvComment;

    public ChamberListItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots with no id map: 0 is the root, 1 to 6 are the text views and 7 is the icon
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChamberListItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.ivChamberIcon.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvChamberName = (android.widget.TextView) bindings[1];
        this.tvChamberName.setTag(null);
        this.tvChamberType = (android.widget.TextView) bindings[2];
        this.tvChamberType.setTag(null);
        this.tvChamberPhone = (android.widget.TextView) bindings[3];
        this.tvChamberPhone.setTag(null);
        this.tvChamberAddress = (android.widget.TextView) bindings[4];
        this.tvChamberAddress.setTag(null);
        this.tvPracticeDayCount = (android.widget.TextView) bindings[5];
        this.tvPracticeDayCount.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setChamber(@Nullable CatalogRecord chamber) {
        // Sets 0x1; since no other variable has its own bit, any change of chamber reformats every
        // text and the icon.
        this.chamber = chamber;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null chamber leaves every read value null; the texts are then formatted from those
        // null values, and the page count falls back to 0.
        CatalogRecord chamber = this.chamber;

        boolean chamberWeightNotNull = false;
        java.lang.String practiceDayCountText = null;
        int chamberPageCountValue = 0;
        java.lang.String commentText = null;
        java.lang.String phoneText = null;
        java.lang.Integer chamberPageCount = null;
        java.lang.String chamberFootnote = null;
        java.lang.String chamberHeadline = null;
        java.lang.String nameText = null;
        java.lang.String addressText = null;
        java.lang.String chamberName = null;
        java.lang.String chamberLanguage = null;
        java.lang.String typeText = null;
        java.lang.String chamberSpecialityCode = null;
        java.lang.Double chamberWeight = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (chamber != null) {
                // read chamber.language
                chamberLanguage = chamber.getLanguage();
                // read chamber.pageCount
                chamberPageCount = chamber.getPageCount();
                // read chamber.footnote
                chamberFootnote = chamber.getFootnote();
                // read chamber.headline
                chamberHeadline = chamber.getHeadline();
                // read chamber.name
                chamberName = chamber.getSummary();
                // read chamber.weight
                chamberWeight = chamber.getWeight();
                // read chamber.specialityCode
                chamberSpecialityCode = chamber.getCode();
            }


            // Each labelled text takes its format string from the view's own resources, for
            // example the comment line from comment_tv with the chamber's language.
            commentText = DialogUtils.formatValue(getRoot().getContext(), tvComment.getResources().getString(R.string.comment_tv), chamberLanguage);
            // safeUnbox turns a null pageCount into 0, so the practice-day text below always gets
            // an int.
            chamberPageCountValue = ViewDataBinding.safeUnbox(chamberPageCount);
            phoneText = DialogUtils.formatValue(getRoot().getContext(), tvChamberPhone.getResources().getString(R.string.chamber_phone_tv), chamberFootnote);
            addressText = DialogUtils.formatValue(getRoot().getContext(), tvChamberAddress.getResources().getString(R.string.common_address_tv), chamberHeadline);
            nameText = DialogUtils.formatText(getRoot().getContext(), chamberName);
            chamberWeightNotNull = (chamberWeight) != (null);
            typeText = DialogUtils.formatValue(getRoot().getContext(), tvChamberType.getResources().getString(R.string.chamber_type_tv), chamberSpecialityCode);
            // Routes the weight check into the local flags: a non-null weight adds 0x8 and a null
            // one adds 0x4. These bits are never written back to the field.
            if((dirtyFlags& 0x3L) != 0) {
                if(chamberWeightNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            practiceDayCountText = DialogUtils.formatNumber(getRoot().getContext(), tvPracticeDayCount.getResources().getString(R.string.chamber_practice_day_count_tv), chamberPageCountValue);
        }

        boolean chamberRatingNotNull = false;
        // The rating is read only when 0x8 was set. Example: weight 2.5 with rating null gives
        // 0x8, then chamberRatingNotNull false, so the icon is hidden. A null weight adds 0x4
        // instead, so the rating is never read and the icon is also hidden.
        if ((dirtyFlags & 0x8L) != 0) {
                chamberRatingNotNull = (chamber != null ? chamber.getRating() : null) != null;
        }
        // the icon is shown only when both the weight and the rating are set
        boolean showChamberIcon = (dirtyFlags & 0x3L) != 0 && chamberWeightNotNull ? chamberRatingNotNull : false;

        // All seven views are written together whenever chamber changes or a full refresh runs;
        // there is no update for a single field.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.ivChamberIcon, showChamberIcon);
            TextViewBindingAdapter.setText(this.tvChamberName, nameText);
            TextViewBindingAdapter.setText(this.tvChamberType, typeText);
            TextViewBindingAdapter.setText(this.tvChamberPhone, phoneText);
            TextViewBindingAdapter.setText(this.tvChamberAddress, addressText);
            TextViewBindingAdapter.setText(this.tvPracticeDayCount, practiceDayCountText);
            TextViewBindingAdapter.setText(this.tvComment, commentText);
        }
    }
}
