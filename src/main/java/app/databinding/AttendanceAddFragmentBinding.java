/*
 * Binding for the attendance screen: the shift choice, shown when there are shifts, a note while
 * the location is still being found, and the check-in and check-out buttons, enabled as the view
 * model allows once a shift is chosen and the location is known.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.attendance.ui.AttendanceViewModel;
import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class AttendanceAddFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shift_radio_group, 4);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView shiftTitle;
    @NonNull
    public final RadioGroup shiftRadioGroup;
    @NonNull
    public final Button checkInButton;
    @NonNull
    public final Button checkOutButton;
    @Nullable
    private AttendanceViewModel mViewModel;
    @Nullable
    private List<String> mShiftList;

    private boolean mShiftSelected;

    private boolean mLocationFound;

    /** 0x1: viewModel, 0x2: shiftList, 0x4: shiftSelected, 0x8: locationFound, 0x10: inButtonEnabled, 0x20: outButtonEnabled, 0x40: full rebind. */
    private long mDirtyFlags = -1L;

    public AttendanceAddFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AttendanceAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.locationText = (TextView) bindings[2];
        this.locationText.setTag(null);
        this.shiftTitle = (TextView) bindings[3];
        this.shiftTitle.setTag(null);
        this.shiftRadioGroup = (RadioGroup) bindings[4];
        this.checkInButton = (Button) bindings[5];
        this.checkInButton.setTag(null);
        this.checkOutButton = (Button) bindings[6];
        this.checkOutButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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

    public void setViewModel(@Nullable AttendanceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setShiftList(@Nullable List<String> shiftList) {
        this.mShiftList = shiftList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shiftList);
        super.requestRebind();
    }

    public void setShiftSelected(boolean shiftSelected) {
        this.mShiftSelected = shiftSelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shiftSelected);
        super.requestRebind();
    }

    public void setLocationFound(boolean locationFound) {
        this.mLocationFound = locationFound;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.locationFound);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendanceViewModel viewModel = mViewModel;
        List<String> shiftList = mShiftList;
        boolean shiftSelected = mShiftSelected;
        boolean locationFound = mLocationFound;
        LiveData<Boolean> inButtonEnabled = null;
        LiveData<Boolean> outButtonEnabled = null;
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.shiftTitle, CollectionUtils.isNotEmpty(shiftList));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.locationText, !locationFound);
        }
        if ((dirtyFlags & 0x5dL) != 0) {
            if (viewModel != null) {
                inButtonEnabled = viewModel.getInButtonEnabled();
            }
            updateLiveDataRegistration(0, inButtonEnabled);
            // A button works only for the chosen shift and once the location is known.
            this.checkInButton.setEnabled(shiftSelected && locationFound
                    && safeUnbox(inButtonEnabled != null ? inButtonEnabled.getValue() : null));
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            if (viewModel != null) {
                outButtonEnabled = viewModel.getOutButtonEnabled();
            }
            updateLiveDataRegistration(1, outButtonEnabled);
            this.checkOutButton.setEnabled(shiftSelected && locationFound
                    && safeUnbox(outButtonEnabled != null ? outButtonEnabled.getValue() : null));
        }
    }
}
