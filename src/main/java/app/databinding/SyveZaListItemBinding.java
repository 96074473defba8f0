/*
 * Binds mileage_claim_list_item: setClaim sets dirty bit 0x1 and executeBindings shows the
 * claim's date, transport, market, mileage, expense and approval status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.generic.dto.TransportDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class SyveZaListItemBinding extends MileageClaimListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView dateText;
    private final TextView transportText;
    private final TextView mileageText;
    private final TextView expenseText;
    private final TextView statusText;
    private final TextView marketText;
    /** 0x1 claim, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public SyveZaListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SyveZaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.transportText = (TextView) bindings[2];
        this.transportText.setTag(null);
        this.mileageText = (TextView) bindings[3];
        this.mileageText.setTag(null);
        this.expenseText = (TextView) bindings[4];
        this.expenseText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.marketText = (TextView) bindings[6];
        this.marketText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setClaim(SyveZaDTO claim) {
        this.claim = claim;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        SyveZaDTO claim = this.claim;
        if ((dirtyFlags & 0x3L) != 0) {
            String claimDate = null;
            String transportName = null;
            String marketName = null;
            Double mileage = null;
            Double expense = null;
            Boolean approved = null;
            if (claim != null) {
                claimDate = claim.getClaimDate();
                TransportDTO transport = claim.getTransport();
                if (transport != null) {
                    transportName = transport.getName();
                }
                MarketDTO market = claim.getMarket();
                if (market != null) {
                    marketName = market.getName();
                }
                mileage = claim.getMileage();
                expense = claim.getExpense();
                approved = claim.getIsApproved();
            }
            BindingAdapters.setDateStringText(this.dateText, claimDate);
            BindingAdapters.setLabelWithText(this.transportText, getRoot().getResources().getString(R.string.transport_tv), transportName);
            BindingAdapters.setLabelWithText(this.marketText, getRoot().getResources().getString(R.string.common_market_tv), marketName);
            BindingAdapters.setLabelWithAmount(this.mileageText, getRoot().getResources().getString(R.string.mileage_in_km_tv), mileage);
            BindingAdapters.setLabelWithAmount(this.expenseText, getRoot().getResources().getString(R.string.expense_tv), expense);
            BindingAdapters.setApprovalStatus(this.statusText, approved);
        }
    }
}
