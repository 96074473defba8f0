/*
 * Shows approved, pending and rejected payment counts from the stat LiveData of a
 * PaymentStatViewModel. setListItem stores the view model and sets bit 0x2, a change in the
 * observed stat sets 0x1, and invalidateAll sets 0x4. All three bits fall under the single mask
 * 0x7, so each binding pass fetches the LiveData again, registers it in slot 0 and rewrites all
 * three counts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import payment.ui.PaymentStatViewModel;

import com.dalveno.generic.dto.PaymentListStat;
import com.dalveno.seliconPlus.bizPharma.R;

public class PaymentStatBinding extends PaymentStatBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootLayout;
    private final TextView tvApprovedCount;
    private final TextView tvPendingCount;
    private final TextView tvRejectedCount;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Only recycler_view is found by id, at index 4; the root and the three count views at
        // indexes 0 to 3 are filled from binding tags.
        viewsWithIds.put(R.id.recycler_view, 4);
    }

    public PaymentStatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PaymentStatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots; slot 0 holds the stat LiveData.
        super(bindingComponent, root, 1

                , (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvApprovedCount = (TextView) bindings[1];
        this.tvApprovedCount.setTag(null);
        this.tvPendingCount = (TextView) bindings[2];
        this.tvPendingCount.setTag(null);
        this.tvRejectedCount = (TextView) bindings[3];
        this.tvRejectedCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeStat((LiveData<PaymentListStat>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStat(LiveData<PaymentListStat> stat, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself, marks the counts dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListItem(PaymentStatViewModel ViewModel) {
        this.listItem = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer statGetValueGetTotalPending = null;
        LiveData<PaymentListStat> vmStat = null;
        Integer statGetValueGetTotalRejected = null;
        PaymentStatViewModel viewModel = this.listItem;

        Integer statGetValueGetTotalApproved = null;
        // The outer and inner checks use the same 0x7 mask, so any dirty bit leads into the fetch.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    vmStat = viewModel.getStat();
                }
                // Registering before reading means a later change to the stat calls onChangeStat
                // and schedules another pass.
                updateLiveDataRegistration(0, vmStat);


                PaymentListStat statGetValue = null;
                if (vmStat != null) {
                    statGetValue = vmStat.getValue();
                }


                // A null view model, LiveData or value leaves all three counts null, and they are
                // still passed to setCodeText below.
                if (statGetValue != null) {
                    statGetValueGetTotalApproved = statGetValue.getTotalApproved();
                    statGetValueGetTotalPending = statGetValue.getTotalPending();
                    statGetValueGetTotalRejected = statGetValue.getTotalRejected();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setCodeText(this.tvApprovedCount, statGetValueGetTotalApproved);
            BindingAdapters.setCodeText(this.tvPendingCount, statGetValueGetTotalPending);
            BindingAdapters.setCodeText(this.tvRejectedCount, statGetValueGetTotalRejected);
        }
    }
}
