/*
 * Binds a SynoRioDTO to a row of four text views: creator, creation time, prescription count and
 * approval status. The constructor hands no views to the base and keeps all of them, slots 0 to 4,
 * in its own fields. setDto stores the DTO in the base field and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags, then rewrites all four views whenever
 * either bit was set.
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
import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util.UserPrefs;

import java.util.List;

/**
 * Layout presenter for class {@link SynoRioDTO}.
 */
public class SynoRioBinding extends SynoRioBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final TextView createdByView;
    @NonNull
    private final TextView createdAtView;
    @NonNull
    private final TextView rxCountView;
    @NonNull
    private final TextView approvalView;
    private long mDirtyFlags;

    public SynoRioBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Five slots match the indexes 0 to 4 read by the private constructor; with no id map,
        // none of them is found by view id.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private SynoRioBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observable fields are reserved, so onFieldChange has no field to report and returns
        // false.
        super(component, root, 0);
        mDirtyFlags = -1L;
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.createdByView = (android.widget.TextView) bindings[1];
        this.createdByView.setTag(null);
        this.createdAtView = (android.widget.TextView) bindings[2];
        this.createdAtView.setTag(null);
        this.rxCountView = (android.widget.TextView) bindings[3];
        this.rxCountView.setTag(null);
        this.approvalView = (android.widget.TextView) bindings[4];
        this.approvalView.setTag(null);
        setRootTag(root);
        // Bit 0x2 is within the 0x3 mask, so the first pass binds the row even before setDto is
        // called.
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
    public void setDto(@Nullable SynoRioDTO synoRio) {
        super.synoRio = synoRio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset share one lock with setDto, so a DTO set during the pass sets
        // bit 0x1 again and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SynoRioDTO synoRio = super.synoRio;
        UserDTO user = null;
        String createdByName = null;
        Boolean isApproved;
        String createdAt;
        List<ApprovalDTO> approvalList;
        Integer rxCount;
        // Both branches leave every value defined. The else values are never shown, because the
        // update block below repeats this mask test.
        if ((dirtyFlags & 0x3L) != 0) {
            if (synoRio != null) {
                isApproved = synoRio.getIsApproved();
                createdAt = synoRio.getCreatedAt();
                // user stays null when synoRio is null, yet formatUserNameAndCode is still called,
                // so the created-by line is rebound on every change.
                user = synoRio.getUser();
                approvalList = synoRio.getApprovalList();
                rxCount = synoRio.getRxCount();
            } else {
                isApproved = null;
                createdAt = null;
                approvalList = null;
                rxCount = null;
            }
            createdByName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
        } else {
            isApproved = null;
            createdAt = null;
            approvalList = null;
            rxCount = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLabelWithText(this.createdByView, this.createdByView.getResources().getString(R.string.created_by_tv), createdByName);
            // createdAt is passed on as the DTO's string with no parsing here, and a null DTO
            // sends null to setLabelWithDate.
            BindingAdapters.setLabelWithDate(this.createdAtView, this.createdAtView.getResources().getString(R.string.created_at_tv), createdAt);
            // rxCount is an Integer handed to setLabelWithCode with the rx_count_tv label, and a
            // null DTO sends null.
            BindingAdapters.setLabelWithCode(this.rxCountView, this.rxCountView.getResources().getString(R.string.rx_count_tv), rxCount);
            // The status line receives both the decision and the approval list, so
            // setStatusWithCount builds its text from both values together.
            BindingAdapters.setStatusWithCount(this.approvalView, isApproved, approvalList);
        }
    }

}
