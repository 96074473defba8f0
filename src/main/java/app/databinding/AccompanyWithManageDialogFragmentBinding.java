/*
 * Binding for the dialog that edits the accompanying users of one tour-plan day: the day's
 * date from AccompanyWithViewModel, the list container the dialog fills with rows, and the add and
 * save buttons, shown while the shared month view model allows editing the day.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.daldeno.AccompanyWithViewModel;
import app.daldeno.ZaltaRoMonthViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class AccompanyWithManageDialogFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accompany_container, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final LinearLayout accompanyContainer;
    @Nullable
    private AccompanyWithViewModel mViewModel;
    @Nullable
    private ZaltaRoMonthViewModel mSharedViewModel;

    /** 0x1: viewModel, 0x2: sharedViewModel, 0x4: editEnabled, 0x8: dayEditable, 0x10: full rebind. */
    private long mDirtyFlags = -1L;

    public AccompanyWithManageDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccompanyWithManageDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.addButton = (Button) bindings[2];
        this.addButton.setTag(null);
        this.saveButton = (Button) bindings[3];
        this.saveButton.setTag(null);
        this.accompanyContainer = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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

    public void setViewModel(@Nullable AccompanyWithViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setSharedViewModel(@Nullable ZaltaRoMonthViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
        AccompanyWithViewModel viewModel = mViewModel;
        ZaltaRoMonthViewModel sharedViewModel = mSharedViewModel;
        Calendar date = null;
        LiveData<Boolean> editEnabled = null;
        LiveData<Boolean> dayEditable = null;
        Boolean editEnabledValue = null;
        Boolean dayEditableValue = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewModel != null) {
                date = viewModel.getDate();
            }
            BindingAdapters.setCalendarFullDate(this.dateText, date);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            if (sharedViewModel != null) {
                editEnabled = sharedViewModel.getEditEnabled();
                dayEditable = sharedViewModel.getDayEditable();
            }
            updateLiveDataRegistration(0, editEnabled);
            updateLiveDataRegistration(1, dayEditable);
            if (editEnabled != null) {
                editEnabledValue = editEnabled.getValue();
            }
            if (dayEditable != null) {
                dayEditableValue = dayEditable.getValue();
            }
            // Rows can be added and saved only while the month is editable and the day itself is.
            boolean editable = safeUnbox(editEnabledValue) && safeUnbox(dayEditableValue);
            BindingAdapters.setVisibleIfTrue(this.addButton, editable);
            BindingAdapters.setVisibleIfTrue(this.saveButton, editable);
        }
    }
}
