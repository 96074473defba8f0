/*
 * Binds the chemist gross payment list screen: three status checkboxes labelled with approved,
 * pending and rejected counts, a gross amount line and a total amount line. The view model's total
 * LiveData (local field 0) and message LiveData (local field 1) are observed. Their changes arrive
 * through onFieldChange, set bits 0x1 and 0x2 and request a rebind. setTotalAmount sets 0x4 and
 * setViewModel sets 0x8. executeBindings masks its snapshot so each view is rewritten only when
 * one of its own inputs changed. It re-registers both LiveData on every pass, so a new view model
 * moves the observers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.zenbetec.JalvoRoListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class ZenbeTecListFragmentBinding extends ZenbeTecListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.cgStatus, 6);
        // These ids take slots 6 and 7. Slots 0–5 hold the root, the three checkboxes and the two
        // amount texts.
        viewIdMap.put(R.id.recycler_view, 7);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ZenbeTecListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ZenbeTecListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 used in onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (com.google.android.material.chip.ChipGroup) bindings[6]
                , (com.google.android.material.chip.Chip) bindings[1]
                , (com.google.android.material.chip.Chip) bindings[2]
                , (com.google.android.material.chip.Chip) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.approvedChip.setTag(null);
        this.pendingChip.setTag(null);
        this.rejectedChip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.grossAmountView.setTag(null);
        this.totalAmountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is inside every mask in executeBindings (0x1b, 0x19, 0x14, 0x1a), so
            // invalidateAll rebinds all views.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts hold because executeBindings registers only viewModel.getTotal() under
                // id 0 and viewModel.getMessage() under id 1.
                return onChangeCounts((androidx.lifecycle.LiveData<com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO>) object, fieldId);
            case 1:
                // Local field 1 is the LiveData from getMessage(). This handler therefore marks
                // bit 0x2, which drives totalAmountView.
                return onChangeTotalAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCounts(androidx.lifecycle.LiveData<com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO> counts, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the bit. Returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalAmount(androidx.lifecycle.LiveData<java.lang.String> totalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAmount(double TotalAmount) {
        this.totalAmount = TotalAmount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property id 206 before the rebind request.
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setViewModel(JalvoRoListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double totalAmount = this.totalAmount;
        int countsApprovedCount = 0;
        app.zenbetec.JalvoRoListViewModel viewModel = this.viewModel;
        int countsRejectedCount = 0;
        androidx.lifecycle.LiveData<com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO> viewModelTotal = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGetValue = null;
        com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO counts = null;
        int countsPendingCount = 0;
        android.widget.CheckBox approvedCheckBoxAndroidStringZenbeTecApprovedCountTv = this.approvedChip;
        android.widget.CheckBox pendingCheckBoxAndroidStringZenbeTecPendingCountTv = this.pendingChip;
        android.widget.CheckBox rejectedCheckBoxAndroidStringZenbeTecRejectedCountTv = this.rejectedChip;
        android.widget.TextView grossAmountViewAndroidStringCommonTakaTv = this.grossAmountView;
        android.widget.TextView totalAmountViewAndroidStringZenbeTecTotalAmountTv = this.totalAmountView;

        // Mask 0x1b covers total, message, view model and invalidate, but not 0x4. A pure
        // setTotalAmount (dirty 0x4) therefore skips every LiveData read and rewrites only
        // grossAmountView.
        if ((dirtyFlags & 0x1b) != 0) {


            // Mask 0x19 means the counts are re-read when the total, the view model or everything
            // changes, but not on a message change alone.
            if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotals();
                }
                // Registers slot 0 against the current LiveData on every pass, so swapping the
                // view model moves the observer to the new LiveData.
                updateLiveDataRegistration(0, viewModelTotal);


                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    counts = viewModelTotal.getValue();
                }


                // If the view model, the LiveData or its value is null, all three counts stay 0,
                // and each checkbox shows its label with 0.
                if (counts != null) {
                    // read viewModel.total.getValue().pendingCount
                    countsPendingCount = counts.getPendingCount();
                    // read viewModel.total.getValue().approvedCount
                    countsApprovedCount = counts.getApprovedCount();
                    // read viewModel.total.getValue().rejectedCount
                    countsRejectedCount = counts.getRejectedCount();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getError();
                }
                // Slot 1 is re-registered the same way for the message LiveData.
                updateLiveDataRegistration(1, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19) != 0) {
            // Each label is read from the checkbox's resources on every pass and combined with its
            // count by setPrefixedObject.
            BindingAdapters.setPrefixedObject(this.approvedChip, approvedCheckBoxAndroidStringZenbeTecApprovedCountTv.getResources().getString(R.string.chemist_gross_payment_approved_count_tv), countsApprovedCount);
            BindingAdapters.setPrefixedObject(this.pendingChip, pendingCheckBoxAndroidStringZenbeTecPendingCountTv.getResources().getString(R.string.chemist_gross_payment_pending_count_tv), countsPendingCount);
            BindingAdapters.setPrefixedObject(this.rejectedChip, rejectedCheckBoxAndroidStringZenbeTecRejectedCountTv.getResources().getString(R.string.chemist_gross_payment_rejected_count_tv), countsRejectedCount);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // The gross amount comes from the totalAmount variable, not from LiveData, and is
            // paired with the common_taka_tv label.
            BindingAdapters.setPrefixedObject(this.grossAmountView, grossAmountViewAndroidStringCommonTakaTv.getResources().getString(R.string.common_taka_tv), totalAmount);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            // totalAmountView shows the message LiveData's current value, which is null when the
            // view model or LiveData is absent.
            BindingAdapters.setPrefixedObject(this.totalAmountView, totalAmountViewAndroidStringZenbeTecTotalAmountTv.getResources().getString(R.string.chemist_gross_payment_total_amount_tv), viewModelMessageGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.total
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): totalAmount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
