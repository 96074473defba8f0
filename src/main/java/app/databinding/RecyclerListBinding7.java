/*
 * Shows how many items are in a survey view model's LiveData list, in a text view above a recycler
 * view that is handed to the superclass. setViewModel sets bit 1. Each rebind reads
 * getSurveyList(), registers this binding as an observer of that LiveData under local field 0 and
 * binds the size of its current value. When the LiveData emits, onFieldChange routes to
 * onDataChanged, which sets bit 0 so the next pass recounts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.distribution.RouteVisit;
import app.survey.ui.SurveyListViewModel;

public class RecyclerListBinding7 extends CollectionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    // bit 0: survey list value changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout rootLayout;

    static {
        viewIdsToIndex.put(R.id.recycler_view, 2);
    }

    public RecyclerListBinding7(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 and 1 are found from view tags, 2 from the recycler view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsToIndex));
    }

    private RecyclerListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the slot that updateLiveDataRegistration(0,
        // ...) fills below.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onDataChanged(LiveData<List<RouteVisit>> value, int fieldId) {
        // Only a change reported with id 0 marks the list dirty and returns true; any other id
        // returns false and requests no rebind.
        switch(fieldId) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 only ever holds the survey-list LiveData registered in
                // executeBindings, which is why this cast holds.
                return onDataChanged((LiveData<List<RouteVisit>>) variable, variableId);
        }
        return false;
    }

    @Override
    public void setViewModel(SurveyListViewModel SurveyListViewModel) {
        this.viewModel = SurveyListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int sizeViewModelSurveyList = 0;
        java.util.List<RouteVisit> viewModelSurveyListZSize = null;
        SurveyListViewModel viewModel = this.viewModel;
        LiveData<List<RouteVisit>> viewModelSurveyList = null;

        // 0x7 covers the list change, the view model change and the full rebind, so any one of
        // them recounts.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSurveyList = viewModel.getSurveyList();
            }
            // Runs on every pass, even with null, so replacing or clearing the view model moves or
            // drops the observation of the old list.
            updateLiveDataRegistration(0, viewModelSurveyList);
            if (viewModelSurveyList != null) {
                viewModelSurveyListZSize = viewModelSurveyList.getValue();
            }
            // A null view model, a null LiveData or an unset value all leave the count at 0; a
            // list of 5 visits binds 5.
            if (viewModelSurveyListZSize != null) {
                sizeViewModelSurveyList = viewModelSurveyListZSize.size();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setCodeText(this.mboundView1, sizeViewModelSurveyList);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
