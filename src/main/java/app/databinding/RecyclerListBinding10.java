/*
 * Shows how many items a list holds, above a RecyclerView. setStockViewModel stores a
 * VisitListViewModel and marks bit 0x2. executeBindings then takes getVisits() from it, observes
 * that LiveData as registration 0 and writes the list's size into countText. Later list emissions
 * come back through onListChanged as bit 0x1, so the count follows the data without another setter
 * call. The RecyclerView is only passed to RecyclerListBase2 and receives no bound value here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class RecyclerListBinding10 extends RecyclerListBase2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler is found by id into slot 2. The root (slot 0) and the count text (slot 1)
        // are found by their tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView countText;
    private long dirtyFlags = -1;

    public RecyclerListBinding10(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerListBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, used for the visits LiveData.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits with 0x1 and 0x2 inside the single 0x7 mask, so the first pass computes
                // the count.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.doctorvisit.VisitListViewModel StockViewModel) {
        this.viewModel = StockViewModel;
        synchronized(this) {
            // Setting a new view model leads the next pass to fetch and register its LiveData,
            // replacing the previous registration in slot 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.lifecycle.LiveData<java.util.List<app.distribution.TripRecord>>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.LiveData<java.util.List<app.distribution.TripRecord>> List, int fieldId) {
        switch (fieldId) {
            // A LiveData emission arrives with fieldId 0 and marks bit 0x1.
            case 0: {
                synchronized(this) {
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
        //         is viewModelList.getValue()
        java.util.List<app.distribution.TripRecord> viewModelListValue = null;
        //         is viewModelListValue != null ? viewModelListValue.size() : 0
        int viewModelListValueJavaLangObjectNullViewModelListValueSize = 0;
        //         is stockViewModel
        app.doctorvisit.VisitListViewModel stockViewModel = viewModel;
        //         is stockViewModel.getVisits()
        androidx.lifecycle.LiveData<java.util.List<app.distribution.TripRecord>> viewModelList = null;

        // Every dirty bit leads to the same work: re-fetch the LiveData, re-register it and
        // recount.
        if ((dirtyFlags & 0x7L) != 0) {

                    // With no view model the LiveData is null, registration slot 0 is cleared and
                    // the count becomes 0.
                    viewModelList = (stockViewModel != null) ? stockViewModel.getVisits() : null;
                updateLiveDataRegistration(0, viewModelList);

                if (viewModelList != null) {
                    // read stockViewModel.getVisits().getValue()
                    viewModelListValue = viewModelList.getValue();
                }


                    // read (viewModelListValue != null) ? (viewModelListValue.size()) : (0)
                    viewModelListValueJavaLangObjectNullViewModelListValueSize = ((viewModelListValue != null) ? (viewModelListValue.size()) : (0));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer count is handed to setCodeText for display.
            app.binding.adapters.BindingAdapters.setCodeText(this.countText, viewModelListValueJavaLangObjectNullViewModelListValueSize);
        }
    }
}
