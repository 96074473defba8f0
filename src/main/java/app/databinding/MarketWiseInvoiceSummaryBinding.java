/*
 * Binds an invoice summary screen to an InvoiceSummaryViewModel through three LiveData sources:
 * the markets list in slot 0, the error text in slot 1 and the message text in slot 2. A change in
 * a slot sets bit 0x1, 0x2 or 0x4, setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings fetches each needed LiveData from the view model, registers it in its slot so
 * later changes come back through onFieldChange, and then reads its current value. Whether the
 * list is empty decides which of two containers is visible, and the two texts go to totalText and
 * grandTotalText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.invoice.summary.InvoiceSummaryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class MarketWiseInvoiceSummaryBinding extends MarketInvoiceSummaryBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout llAchievementContainer;
    private final LinearLayout llTotalsContainer;
    private long dirtyFlags;

    static {
        // Six views without expressions are found by id at indexes 5 to 10, and indexes 0 to 4 are
        // filled from binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_no_data, 5);
        viewsWithIds.put(R.id.llMarketBreadCrumb, 6);
        viewsWithIds.put(R.id.glMiddle, 7);
        viewsWithIds.put(R.id.tvTotalTargetLabel, 8);
        viewsWithIds.put(R.id.tvAchievementLabel, 9);
        viewsWithIds.put(R.id.tvDate, 10);
    }

    public MarketWiseInvoiceSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private MarketWiseInvoiceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3,
                (Guideline) bindings[7],
                (LinearLayout) bindings[4], (FlexboxLayout) bindings[6], (View) bindings[5], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.llTotalsContainer = (LinearLayout) bindings[0];
        this.llTotalsContainer.setTag(null);
        this.llAchievementContainer = (LinearLayout) bindings[3];
        this.llAchievementContainer.setTag(null);
        this.grandTotalText.setTag(null);
        this.totalText.setTag(null);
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
            // 0x10 is part of every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c).
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because slot 0 is only registered with the getMarkets
                // LiveData.
                return onChangeInvoiceList((LiveData<List<MarketWiseInvoiceSummaryDto>>) object, fieldId);
            case 1:
                return onChangeAchievementText((LiveData<String>) object, fieldId);
            case 2:
                return onChangeTargetText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInvoiceList(LiveData<List<MarketWiseInvoiceSummaryDto>> invoiceList, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and no rebind is
        // asked for.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAchievementText(LiveData<String> achievementText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTargetText(LiveData<String> targetText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InvoiceSummaryViewModel ViewModel) {
        this.summaryModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        LiveData<String> vmTargetTextGetValue = null;
        LiveData<List<MarketWiseInvoiceSummaryDto>> vmInvoiceListGetValue = null;
        boolean vmInvoiceListEmptyList = false;
        boolean vmInvoiceListNotEmptyValue = false;
        LiveData<String> vmAchievementTextGetValue = null;
        List<MarketWiseInvoiceSummaryDto> vmInvoiceListValue = null;
        InvoiceSummaryViewModel viewModel = this.summaryModel;

        // Each inner mask joins the source's own bit with the view-model bit 0x8 and the refresh
        // bit 0x10; for example, a change to the error text alone (0x2) passes 0x1a but not 0x19
        // or 0x1c, so only that LiveData is fetched again.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    vmInvoiceListGetValue = viewModel.getMarkets();
                }
                // Called with whatever the view model returned, null included, so slot 0 follows
                // the current view model's list.
                updateLiveDataRegistration(0, vmInvoiceListGetValue);
                if (vmInvoiceListGetValue != null) {
                    vmInvoiceListValue = vmInvoiceListGetValue.getValue();
                }
                // Both flags are taken from the same list value read just above.
                vmInvoiceListEmptyList = CollectionUtils.isEmpty(vmInvoiceListValue);
                vmInvoiceListNotEmptyValue = CollectionUtils.isNotEmpty(vmInvoiceListValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    vmAchievementTextGetValue = viewModel.getError();
                }
                updateLiveDataRegistration(1, vmAchievementTextGetValue);


            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    vmTargetTextGetValue = viewModel.getMessage();
                }
                updateLiveDataRegistration(2, vmTargetTextGetValue);


            }
        }
        String achievementText = null;
        String targetText = null;
        // The values are read only after registration, and when a bit is clear both the read and
        // the matching view write are skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vmAchievementTextGetValue != null) {
                achievementText = vmAchievementTextGetValue.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (vmTargetTextGetValue != null) {
                targetText = vmTargetTextGetValue.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The empty flag drives contentLayout and the non-empty flag drives
            // llAchievementContainer.
            BindingAdapters.setVisibleIfTrue(this.contentLayout, vmInvoiceListEmptyList);
            BindingAdapters.setVisibleIfTrue(this.llAchievementContainer, vmInvoiceListNotEmptyValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // targetText holds the getMessage value and goes to grandTotalText, while the getError
            // value goes to totalText below.
            TextViewBindingAdapter.setText(this.grandTotalText, targetText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.totalText, achievementText);
        }
    }
}
