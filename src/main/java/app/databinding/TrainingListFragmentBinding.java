package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.training.TrainingListViewModel;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * The training list: the trainings and the no-data notice, shown while the list view model's
 * trainings are empty. Bits: 0x1 viewModel.trainings, 0x2 viewModel, 0x4 full refresh.
 */
public class TrainingListFragmentBinding extends RecyclerListBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"no_data_layout"}, new int[] {2},
                new int[] {R.layout.no_data_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final LayoutBinding noDataLayout;
    private TrainingListViewModel viewModel;

    private long dirtyFlags = -1L;

    public TrainingListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TrainingListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemList.setTag(null);
        this.noDataLayout = (LayoutBinding) bindings[2];
        setContainedBinding(this.noDataLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTrainings((LiveData<List<TrainingDTO>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(TrainingListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<TrainingDTO>> viewModelTrainings = null;
        List<TrainingDTO> viewModelTrainingsValue = null;
        boolean noTrainings = false;
        TrainingListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.trainings
                viewModelTrainings = viewModel.getTrainings();
            }
            updateLiveDataRegistration(0, viewModelTrainings);
            if (viewModelTrainings != null) {
                // read viewModel.trainings.getValue()
                viewModelTrainingsValue = viewModelTrainings.getValue();
            }
            // read CollectionUtils.isEmptyList(viewModel.trainings.getValue())
            noTrainings = CollectionUtils.isEmptyList(viewModelTrainingsValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.noDataLayout.setFlag(noTrainings);
        }
        executeBindingsOn(noDataLayout);
    }

    private boolean onChangeViewModelTrainings(LiveData<List<TrainingDTO>> viewModelTrainings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
