/*
 * Binds a product-wise invoice summary screen. A total amount and count come from the view model's
 * summary LiveData, and a search spinner is driven by a searching LiveData. A details progress
 * indicator follows a boolean, and a filter date is shown or hidden. The two LiveData are observed
 * as local fields 0 and 1, so their updates come back through onFieldChange, set bit 1 or 2, and
 * rebind only their own views. The plain variables use bit 4 for the filter date and bit 8 for
 * show-details.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.adapters.BindingAdapters;
import app.invoice.summary.ProductWiseInvoiceViewModel;

public class ProductWiseInvoiceSummaryFragmentBinding2 extends ProductWiseInvoiceSummaryFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDate, 6);
        sparseIntArray.put(R.id.search_view, 7);
        sparseIntArray.put(R.id.nestedScrollView, 8);
        sparseIntArray.put(R.id.glMiddle, 9);
        sparseIntArray.put(R.id.tvTotalTargetLabel, 10);
        sparseIntArray.put(R.id.tvAchievementLabel, 11);
        sparseIntArray.put(R.id.recyclerView, 12);
    }

    public ProductWiseInvoiceSummaryFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: indices 6 to 12 come from the ID map and 0 to 5 from binding tags, with
        // the root layout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProductWiseInvoiceSummaryFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields.
        super(bindingComponent, root, 2, (Guideline) bindings[9], (CircularProgressIndicator) bindings[5], (NestedScrollView) bindings[8], (RecyclerView) bindings[12], (CircularProgressIndicator) bindings[2], (SearchView) bindings[7], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.progressIndicator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchProgressIndicator.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tvFilterDate.setTag(null);
        this.tvTotalCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String filterDate = this.mFilterDate;
        boolean safeUnbox = this.mShowDetails;
        ProductWiseInvoiceViewModel viewModel = this.mViewModel;
        int totalCountOfInvoiceSummaryDtoCount;
        Boolean viewModelSearching = null;
        double viewModelTotalAmount = 0.0;
        TotalCountOfInvoiceSummaryDto summaryDto = null;
        // Mask 36 is the filter-date bit or full invalidate, and mask 40 is the show-details bit
        // or full invalidate.
        long j = 36 & dirtyFlags;
        long j2 = 40 & dirtyFlags;
        // Bits: 1 total count data, 2 searching data, 16 view model, 32 full rebind
        if ((51 & dirtyFlags) != 0) {
            // Mask 49 covers the count data, a new view model or a full invalidate. Re-registering
            // here moves the observation to the current view model's LiveData.
            if ((49 & dirtyFlags) != 0) {
                LiveData<TotalCountOfInvoiceSummaryDto> totalCountData = viewModel != null ? viewModel.getTotalCountData() : null;
                updateLiveDataRegistration(0, totalCountData);
                if (totalCountData != null) {
                    summaryDto = totalCountData.getValue();
                }
                // With no summary value yet, the amount stays 0.0 and the count 0, so the views
                // show zeros rather than earlier numbers.
                if (summaryDto != null) {
                    viewModelTotalAmount = summaryDto.getAmount();
                    totalCountOfInvoiceSummaryDtoCount = summaryDto.getCount();
                } else {
                    totalCountOfInvoiceSummaryDtoCount = 0;
                }
            } else {
                totalCountOfInvoiceSummaryDtoCount = 0;
            }
            // Mask 50 covers the searching data, a new view model or a full invalidate.
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> searchingData = viewModel != null ? viewModel.getSearchingData() : null;
                updateLiveDataRegistration(1, searchingData);
                if (searchingData != null) {
                    viewModelSearching = searchingData.getValue();
                }
            }
        } else {
            totalCountOfInvoiceSummaryDtoCount = 0;
        }
        if (j2 != 0) {
            BindingAdapters.setVisibleIfTrue(this.progressIndicator, safeUnbox);
        }
        // Example: a searching LiveData update sets only bit 2, so the flags are 2. Masks 51 and
        // 50 match while 49, 40 and 36 do not, so only the search spinner is rebound and the
        // totals, progress and date keep their last values.
        if ((dirtyFlags & 50) != 0) {
            BindingAdapters.setVisibleIfTrue(this.searchProgressIndicator, viewModelSearching);
        }
        if ((dirtyFlags & 49) != 0) {
            // Amount and count are applied together because they come from the same summary
            // object.
            BindingAdapters.setNumberOrZero(this.tvTotalAmount, viewModelTotalAmount);
            BindingAdapters.setCodeText(this.tvTotalCount, totalCountOfInvoiceSummaryDtoCount);
        }
        if (j != 0) {
            BindingAdapters.setStringOrHide(this.tvFilterDate, filterDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    private boolean onChangeViewModelTotalCountData(LiveData<TotalCountOfInvoiceSummaryDto> liveData, int fieldId) {
        // A fieldId of 0 is the LiveData value change; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSearchingData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // The raw LiveData casts follow the registration ids used in executeBindings: 0 for
            // the count data and 1 for the searching data.
            return onChangeViewModelTotalCountData((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelSearchingData((LiveData) object, fieldId);
    }

    @Override
    public void setName(String filterDate) {
        this.mFilterDate = filterDate;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean showDetails) {
        this.mShowDetails = showDetails;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductWiseInvoiceViewModel viewModel) {
        // A new view model sets bit 16, which re-registers both LiveData and rebinds the totals
        // and search state but not the date or progress indicator.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
