/*
 * Binds doctor_service_proposal_details_add_fragment. The amount and remarks fields are bound
 * both ways to the ProposalFormViewModel2 given to setViewModel: its text fields are shown in the fields
 * and what is typed is set back into them, where the step's check and getData read them. The
 * shared ServiceProposalViewModel given to setProposalViewModel is kept for the form.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.welvovia.ProposalFormViewModel2;
import app.welvovia.ServiceProposalViewModel;

public class DoctorServiceProposalDetailsAddFragmentBinding extends ProposalDetailsAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, new String[]{"filter_month_year_layout", "filter_month_year_layout"}, new int[]{5, 6}, new int[]{R.layout.filter_month_year_layout, R.layout.filter_month_year_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final EditText amountInput;
    private final LinearLayout monthsLayout;
    private final EditText remarksInput;
    /** 0x1 amountData, 0x2 remarksData, 0x4 viewModel, 0x8 proposalViewModel, 0x10 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorServiceProposalDetailsAddFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DoctorServiceProposalDetailsAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Spinner) bindings[1], (Spinner) bindings[2], (FilterTopLayoutBinding) bindings[5], (FilterTopLayoutBinding) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerPaymentType.setTag(null);
        this.spinnerPaymentMethod.setTag(null);
        this.amountInput = (EditText) bindings[3];
        this.amountInput.setTag(null);
        this.monthsLayout = (LinearLayout) bindings[4];
        this.monthsLayout.setTag(null);
        this.remarksInput = (EditText) bindings[7];
        this.remarksInput.setTag(null);
        setContainedBinding(this.layoutStartingMonth);
        setContainedBinding(this.layoutEndingMonth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        layoutStartingMonth.invalidateAll();
        layoutEndingMonth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStartingMonth.hasPendingBindings()) {
            return true;
        }
        if (layoutEndingMonth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutStartingMonth.setLifecycleOwner(lifecycleOwner);
        layoutEndingMonth.setLifecycleOwner(lifecycleOwner);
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
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ProposalFormViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setProposalViewModel(ServiceProposalViewModel proposalViewModel) {
        this.proposalViewModel = proposalViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        ProposalFormViewModel2 viewModel = this.viewModel;
        ServiceProposalViewModel proposalViewModel = this.proposalViewModel;
        ObservableField<String> amountData = null;
        String amountDataValue = null;
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                amountData = viewModel.getAmount();
            }
            updateRegistration(0, amountData);
            if (amountData != null) {
                amountDataValue = amountData.get();
            }
        }
        ObservableField<String> remarksData = null;
        String remarksDataValue = null;
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                remarksData = viewModel.getRemarks();
            }
            updateRegistration(1, remarksData);
            if (remarksData != null) {
                remarksDataValue = remarksData.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, amountDataValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, remarksDataValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null,
                    TextWriteBack.toField(this.amountInput, () -> this.viewModel != null ? this.viewModel.getAmount() : null));
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null,
                    TextWriteBack.toField(this.remarksInput, () -> this.viewModel != null ? this.viewModel.getRemarks() : null));
        }
        executeBindingsOn(layoutStartingMonth);
        executeBindingsOn(layoutEndingMonth);
    }
}
