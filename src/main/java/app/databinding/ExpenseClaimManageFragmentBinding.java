/*
 * Binds the expense claim form: the claim date card, the expense type picker, the amount, the
 * claim's picture, the container the screen fills with the type's fields, and the submit button.
 * The LanteRixEditViewModel given to setViewModel is observed: its claim date is shown in the date
 * card, and the amount field is bound both ways to its amount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.android.material.textfield.TextInputEditText;

import com.dalveno.seliconPlus.bizPharma.R;

import app.expense.ui.LanteRixEditViewModel;

import java.util.Calendar;

public class ExpenseClaimManageFragmentBinding extends LanteRixManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"date_layout", "spinner_layout", "image_add_layout"}, new int[]{2, 3, 5}, new int[]{R.layout.date_layout, R.layout.spinner_layout, R.layout.image_add_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    /** 0x1 claimDate, 0x2 amountField, 0x4 formData, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Button) bindings[7], (DateCardBase) bindings[2], (TextInputEditText) bindings[4], (PickerBinding) bindings[3], (ImageAddBinding) bindings[5], (LinearLayout) bindings[6]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.remarksInput.setTag(null);
        this.linearLayoutContent.setTag(null);
        this.once5PmPermissionButton.setTag(null);
        setContainedBinding(this.dateCard);
        setContainedBinding(this.pickerLayout);
        setContainedBinding(this.imageAddLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        dateCard.invalidateAll();
        pickerLayout.invalidateAll();
        imageAddLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateCard.hasPendingBindings()) {
            return true;
        }
        if (pickerLayout.hasPendingBindings()) {
            return true;
        }
        if (imageAddLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateCard.setLifecycleOwner(lifecycleOwner);
        pickerLayout.setLifecycleOwner(lifecycleOwner);
        imageAddLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setFormData(LanteRixEditViewModel formData) {
        this.formData = formData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanteRixEditViewModel formData = this.formData;
        LiveData<Calendar> claimDate = null;
        Calendar claimDateValue = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (formData != null) {
                claimDate = formData.getClaimDate();
            }
            updateLiveDataRegistration(0, claimDate);
            if (claimDate != null) {
                claimDateValue = claimDate.getValue();
            }
        }
        ObservableField<String> amountField = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (formData != null) {
                amountField = formData.getExpenseAmountLiveData();
            }
            updateRegistration(1, amountField);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.dateCard.setDate(claimDateValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, amountField != null ? amountField.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null,
                    TextWriteBack.toField(this.remarksInput, () -> this.formData != null ? this.formData.getExpenseAmountLiveData() : null));
            this.dateCard.setTitle(getRoot().getResources().getString(R.string.label_date));
            this.dateCard.setActive(true);
            this.pickerLayout.setTitle(getRoot().getResources().getString(R.string.label_expense_type));
            this.imageAddLayout.setEditable(true);
        }
        executeBindingsOn(dateCard);
        executeBindingsOn(pickerLayout);
        executeBindingsOn(imageAddLayout);
    }
}
