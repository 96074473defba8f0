/*
 * Switches a stock list screen between its data and an included no-data layout, depending on
 * whether the view model's stock list is empty. setStockViewModel marks bit 0x2. executeBindings
 * takes getStocks(), observes it as registration 0, computes CollectionUtils.isEmptyList on its
 * current value and hands the result to the no-data binding through setFlag. Because the included
 * binding is contained, invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it, so it redraws in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StockListFragmentBinding extends StockListBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 4 slots: the scroll root (0), the data layout (1), the included no-data
        // layout (2, hung under slot 1) and ll_data (3, found by id).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"no_data_layout"},
            new int[] {2},
            new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_data, 3);
    }

    // views
    private final LinearLayout dataLayout;
    private long dirtyFlags = -1;
    private final ScrollView scrollView;
    private final app.databinding.LayoutBinding noDataLayout;

    public StockListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StockListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, used for the stocks LiveData.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dataLayout = (android.widget.LinearLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.noDataLayout = (app.databinding.LayoutBinding) bindings[2];
        // As a contained binding, the no-data layout routes its rebind requests through this
        // binding.
        setContainedBinding(this.noDataLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask. The child is invalidated too, so its own views
                // redraw.
                dirtyFlags = 0x4L;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps this binding pending.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so it observes under the same lifecycle.
        this.noDataLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable app.order3.StockViewModel StockViewModel) {
        this.mStockViewModel = StockViewModel;
        synchronized(this) {
            // A new view model leads the next pass to re-fetch and re-register the stocks
            // LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStocksChanged((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.StockDTO>>) object, fieldId);
        }
        return false;
    }
    private boolean onStocksChanged(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.StockDTO>> Stocks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-value change, reported as fieldId 0, marks bit 0x1 and leads to
                        // the empty check being recomputed.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set by concurrent changes for the
            // next pass.
            this.dirtyFlags = 0;
        }
        //         is CollectionUtils.isEmptyList(stocksValue)
        boolean collectionUtilsIsEmptyListStocksValue = false;
        //         is stocks
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.StockDTO>> stocks = null;
        //         is viewModel
        app.order3.StockViewModel viewModel = mStockViewModel;
        //         is stocks.getValue()
        java.util.List<com.dalveno.generic.dto.StockDTO> stocksValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // With no view model the LiveData is null, slot 0 is unregistered and
                    // stocksValue stays null.
                    stocks = (viewModel != null) ? viewModel.getStockList() : null;
                updateLiveDataRegistration(0, stocks);

                if (stocks != null) {
                    // read stocks.getValue()
                    stocksValue = stocks.getValue();
                }


                    // read CollectionUtils.isEmptyList(stocks.getValue())
                    collectionUtilsIsEmptyListStocksValue = app.util2.CollectionUtils.isEmptyList(stocksValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setFlag carries the only value this binding sends to the no-data layout.
            this.noDataLayout.setFlag(collectionUtilsIsEmptyListStocksValue);
        }
        // The child runs after it has received the flag, so its views reflect the flag in the same
        // pass.
        executeBindingsOn(noDataLayout);
    }
}
