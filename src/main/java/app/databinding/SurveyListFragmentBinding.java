package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.ui.SurveyResultViewModel;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * The survey list: the surveys and the no-data notice, shown while the result view model's list
 * is empty. Bits: 0x1 item.surveyList, 0x2 item, 0x4 full refresh.
 */
public class SurveyListFragmentBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"no_data_layout"}, new int[] {2},
                new int[] {R.layout.no_data_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final LayoutBinding noDataLayout;
    private SurveyResultViewModel item;

    private long dirtyFlags = -1L;

    public SurveyListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SurveyListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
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
                return onChangeItemSurveyList((LiveData<List<SurveyDTO>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(SurveyResultViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<SurveyDTO>> itemSurveyList = null;
        List<SurveyDTO> itemSurveyListValue = null;
        boolean noSurveys = false;
        SurveyResultViewModel item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.surveyList
                itemSurveyList = item.getSurveyList();
            }
            updateLiveDataRegistration(0, itemSurveyList);
            if (itemSurveyList != null) {
                // read item.surveyList.getValue()
                itemSurveyListValue = itemSurveyList.getValue();
            }
            // read CollectionUtils.isEmptyList(item.surveyList.getValue())
            noSurveys = CollectionUtils.isEmptyList(itemSurveyListValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.noDataLayout.setFlag(noSurveys);
        }
        executeBindingsOn(noDataLayout);
    }

    private boolean onChangeItemSurveyList(LiveData<List<SurveyDTO>> itemSurveyList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
