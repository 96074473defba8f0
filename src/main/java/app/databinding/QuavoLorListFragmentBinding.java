/*
 * Binds a survey list screen to a SurveyViewModel. It observes the view model's surveys LiveData
 * and writes the list's size into an included summary-count layout, while the recycler view is
 * handed to the superclass. setViewModel marks 0x4, a new survey list value marks 0x1, and
 * invalidateAll marks 0x8. executeBindings recomputes the count when any of these bits is set and
 * then runs the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SurveyViewModel;

import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class QuavoLorListFragmentBinding extends RecyclerListBinding6 {

    /**
     * Slot 0 is the root layout holding the list_summary_count_layout include in slot 1, and the
     * recycler view is found by id into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"list_summary_count_layout"}, new int[]{1}, new int[]{R.layout.list_summary_count_layout});
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public QuavoLorListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuavoLorListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local observable slots: 0 for the surveys LiveData and 1 for the
        // summary-count binding.
        super(bindingComponent, root, 2
            , (SummaryCountLayoutBinding2) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // toolbar is the superclass field given bindings[1]; it is registered as contained so this
        // binding can run it in executeBindings.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, the full-rebind bit, placed above the three change bits.
            dirtyFlags = 8;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the include observes its own LiveData with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSurveyList((LiveData<List<QuavoLorDTO>>) object, fieldId);
            case 1 :
                return onChangeSummaryCount((SummaryCountLayoutBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurveyList(LiveData<List<QuavoLorDTO>> SurveyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside mask 0xd, so this change causes a rebind pass in which the count is not
     * recomputed.
     */
    private boolean onChangeSummaryCount(SummaryCountLayoutBinding2 SummaryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SurveyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        SurveyViewModel viewModel = this.viewModel;
        List<QuavoLorDTO> viewModelSurveysGetValue = null;
        LiveData<List<QuavoLorDTO>> viewModelSurveys = null;
        int viewModelSurveysGetValueSize = 0;

        // 0xd is 0x8 | 0x4 | 0x1. For example, a new list value of 12 surveys marks 0x1, and a
        // count of 12 is pushed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSurveys()
                    viewModelSurveys = viewModel.getSurveys();
                }

                // Registering slot 0 on each such pass follows the current view model's LiveData,
                // and a null view model clears the slot.
                updateLiveDataRegistration(0, viewModelSurveys);

                // read viewModel.getSurveys().getValue()
                viewModelSurveysGetValue = (viewModelSurveys != null) ? viewModelSurveys.getValue() : null;

                // read viewModel.getSurveys().getValue().size()
                viewModelSurveysGetValueSize = (viewModelSurveysGetValue != null) ? viewModelSurveysGetValue.size() : 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // A missing LiveData or a null value yields a count of 0 rather than an error.
                this.toolbar.setCount(viewModelSurveysGetValueSize);
        }
        // The include binds after its count has been set.
        executeBindingsOn(toolbar);
    }
}
