/*
 * Binds a TripRecord to a row that shows a doctor name, an institute line and a date. The private
 * constructor gives slot 0 of a four-slot mapped array to the base as the row layout and keeps
 * slots 1 to 3 as its own text views. setVisit stores the record in the base field and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits, works out
 * text and visibility from the record, and writes them to the views only when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.R;
import app.distribution.TripRecord;
import app.util2.DialogUtils;

import java.util.Calendar;

/**
 * Layout presenter for class {@link TripRecord}.
 */
public class InstituteInfoBinding extends InstituteInfoBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView instituteView;
    @NonNull
    private final TextView dateView;
    private long mDirtyFlags;

    public InstituteInfoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private InstituteInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                bindings[0] != null ? ((LinearLayout)bindings[0]) : null);
        mDirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.nameView = bindings[1] != null ? ((TextView) bindings[1]) : null;
        nameView.setTag(null);
        this.instituteView = bindings[2] != null ? ((TextView) bindings[2]) : null;
        this.instituteView.setTag(null);
        this.dateView = bindings[3] != null ? ((TextView) bindings[3]) : null;
        this.dateView.setTag(null);
        setRootTag(root);
        // Bit 0x2 falls inside the 0x3 mask, so this first pass binds all three views even before
        // setVisit is called.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        return false;
    }

    @Override
    public void setVisit(@Nullable TripRecord institute) {
        super.institute = institute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock that setVisit uses means a record set during
            // the pass marks bit 0x1 again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        TripRecord institute = super.institute;
        boolean hasOwner = false;
        String ownerName = null;
        Object owner = null;
        Calendar travelDate;
        boolean hasInstitute;
        String instituteText;
        if ((dirtyFlags & 0x3L) != 0) {
            Long instituteId;
            String instituteName;
            if (institute != null) {
                owner = institute.getDoctorId();
                travelDate = institute.getCreatedAt();
                instituteId = institute.getInstituteId();
                instituteName = institute.getInstituteName();
                ownerName = institute.getDoctorName();
            } else {
                travelDate = null;
                instituteId = null;
                instituteName = null;
                ownerName = null;
            }
            // The name line is visible only when the doctor id is non-null, and the institute line
            // only when the institute id is non-null. For example, a record with institute id 7
            // and a null institute name still shows the line, filled with whatever getDisplayValue
            // returns for null.
            hasOwner = owner != null;
            hasInstitute = instituteId != null;
            String instituteValue = DialogUtils.getDisplayValue(getRoot().getContext(), instituteName);
            // The display value is formatted into the institute_tv string resource, so the label
            // and the value reach the view as one string.
            instituteText = instituteView.getResources().getString(R.string.institute_tv, instituteValue);
        } else {
            // These defaults are never shown, because the update block below tests the same mask
            // and is skipped in this branch.
            travelDate = null;
            instituteText = null;
            hasInstitute = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.nameView, hasOwner);
            BindingAdapters.setLocalizedText(this.nameView, ownerName);
            BindingAdapters.setVisibleIfTrue(this.instituteView, hasInstitute);
            BindingAdapters.setLocalizedText(this.instituteView, instituteText);
            // travelDate comes from getCreatedAt, so the date row shows the record's creation time
            // and is handed to the adapter as a Calendar.
            BindingAdapters.setCalendarDate(this.dateView, travelDate);
        }
    }

}
