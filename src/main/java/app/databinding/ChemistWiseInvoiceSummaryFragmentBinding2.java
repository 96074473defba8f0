/*
 * Binds an invoice summary screen to its data. The search view model's total-count LiveData fills
 * the amount and count text views, and its has-filter LiveData sets the visibility of one progress
 * indicator. The isLoading flag sets the visibility of the other, and the title string goes to a
 * text view through setStringOrHide. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set, so the setters may be called in any order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.invoice.summary.ChemistInvoiceSummaryViewModel;

public class ChemistWiseInvoiceSummaryFragmentBinding2
        extends ChemistWiseInvoiceSummaryFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the array that the private constructor receives. Slots 6 to 12 are
     * found by id, and slots 0 to 5 are the bound views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.glMiddle, 9);
        sViewsWithIds.put(R.id.tvTotalCountLabel, 10);
        sViewsWithIds.put(R.id.tvAmountLabel, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * mapBindings walks the tree under root and fills 13 slots, indices 0 to 12. The size must
     * cover the highest index used by sViewsWithIds and by the tagged views.
     */
    public ChemistWiseInvoiceSummaryFragmentBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        13,
                        sIncludes,
                        sViewsWithIds));
    }

    private ChemistWiseInvoiceSummaryFragmentBinding2(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the total-count LiveData and slot 1
        // for the has-filter LiveData, matching the cases in onFieldChange. Each cast assumes its
        // slot holds that view type.
        super(
                bindingComponent,
                root,
                2,
                (androidx.constraintlayout.widget.Guideline) bindings[9],
                (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5],
                (androidx.core.widget.NestedScrollView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2],
                (androidx.appcompat.widget.SearchView) bindings[7],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[3]);
        // initialize components
        this.loadingIndicator.setTag(null);
        // container is kept only so its binding tag can be cleared like the other bound views.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.pagingIndicator.setTag(null);
        this.totalText.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // This runs last because the first executeBindings needs every view field assigned.
        invalidateAll();
    }

    /**
     * Sets only 0x20, which is in every mask in executeBindings (0x33, 0x31, 0x32, 0x28, 0x24), so
     * the next pass refreshes every view. The other bits are 0x1 total count, 0x2 has-filter, 0x4
     * title, 0x8 isLoading and 0x10 view model.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or LiveData change until the next executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 only reruns the amountText block (mask 0x24). notifyPropertyChanged lets bindings
     * that observe this one see the new value.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Bit 0x8 reaches only loadingIndicator (mask 0x28) and reads nothing from the view model.
     */
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in masks 0x31 and 0x32, so a new view model re-reads both of its LiveData
     * objects and moves the observer registrations onto them.
     */
    @Override
    public void setSearchViewModel(@Nullable ChemistInvoiceSummaryViewModel SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Returning true asks for a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSummaryLiveData((androidx.lifecycle.LiveData<TotalCountOfInvoiceSummaryDto>) object, fieldId);
            }
            case 1: {
                return onChangeLoadingLiveData((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * For LiveData, fieldId 0 means the held value changed. Bit 0x1 makes the amount and count be
     * re-read, and other ids are ignored.
     */
    private boolean onChangeSummaryLiveData(androidx.lifecycle.LiveData<TotalCountOfInvoiceSummaryDto> SummaryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the has-filter LiveData registered in executeBindings, so bit 0x2 refreshes
     * pagingIndicator.
     */
    private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared in one locked step, so a change that arrives during the pass
        // sets new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<TotalCountOfInvoiceSummaryDto> searchViewModelTotalCount = null;
        java.lang.String titleGet = title;
        TotalCountOfInvoiceSummaryDto searchViewModelTotalCountGetValue = null;
        double searchViewModelTotalCountAmount = 0.0;
        java.lang.Boolean searchViewModelHasFilterGetValue = null;
        boolean isLoadingGet = isLoading;
        int searchViewModelTotalCountCount = 0;
        ChemistInvoiceSummaryViewModel searchViewModel = this.searchViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> searchViewModelHasFilter = null;

        // Example: setTitle alone gives 0x4, and 0x4 & 0x33 = 0, so no LiveData is read and only
        // the 0x24 block runs.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.totalCount
                    searchViewModelTotalCount = searchViewModel.getTotalCount();
                }
                // Registering again on each pass moves the observer to the current LiveData and
                // drops the old one. A null view model passes null, which leaves slot 0
                // unobserved.
                updateLiveDataRegistration(0, searchViewModelTotalCount);


                if (searchViewModelTotalCount != null) {
                    // read searchViewModel.totalCount.getValue()
                    searchViewModelTotalCountGetValue = searchViewModelTotalCount.getValue();
                }

                // With no view model or no value yet, the amount stays 0.0 and the count stays 0,
                // and those defaults are still written to the views below.
                if (searchViewModelTotalCountGetValue != null) {
                    // read searchViewModel.totalCount.getValue().getAmount()
                    searchViewModelTotalCountAmount = searchViewModelTotalCountGetValue.getAmount();
                    // read searchViewModel.totalCount.getValue().getCount()
                    searchViewModelTotalCountCount = searchViewModelTotalCountGetValue.getCount();
                }
            }
            // A change to the total count alone (0x1) skips this block, so hasFilter is read only
            // on full invalidation, a new view model or its own change.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.hasFilter
                        searchViewModelHasFilter = searchViewModel.getHasFilter();
                    }
                    updateLiveDataRegistration(1, searchViewModelHasFilter);


                    if (searchViewModelHasFilter != null) {
                        // read searchViewModel.hasFilter.getValue()
                        searchViewModelHasFilterGetValue = searchViewModelHasFilter.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.setVisibleIfTrue(this.loadingIndicator, isLoadingGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The value may be null when there is no view model or no value, and it is passed on
            // unchanged.
            BindingAdapters.setVisibleIfTrue(this.pagingIndicator, searchViewModelHasFilterGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The amount goes to totalText and the count goes to countText.
            BindingAdapters.setNumberOrZero(this.totalText, searchViewModelTotalCountAmount);
            BindingAdapters.setCodeText(this.countText, searchViewModelTotalCountCount);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The title goes to amountText.
            BindingAdapters.setStringOrHide(this.amountText, titleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
