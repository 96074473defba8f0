package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.prescription.filter.ReportViewModel;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.MarketRxCalendarDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * Binds the prescription summary by market: the container MarketSummaryFragment fills with a row
 * per market, and the no-data notice shown while the report's market list is empty. The market list
 * LiveData of the ReportViewModel is observed in local field 0. Dirty bits: 0x1 the market list,
 * 0x2 the view model, 0x4 full rebind.
 */
public class PrescriptionSummaryByMarketFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"no_data_layout"}, new int[] {3},
                new int[] {R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 2);
    }

    public final LinearLayout container;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private final LayoutBinding noDataLayout;

    private long dirtyFlags = -1L;

    public PrescriptionSummaryByMarketFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrescriptionSummaryByMarketFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.noDataLayout = (LayoutBinding) bindings[3];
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
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportViewModel viewModel = this.viewModel;
        LiveData<List<MarketRxCalendarDTO>> marketRxCalendar = null;
        boolean empty = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                marketRxCalendar = viewModel.getMarketRxCalendarLiveData();
            }
            updateLiveDataRegistration(0, marketRxCalendar);
            empty = CollectionUtils.isEmpty(marketRxCalendar != null ? marketRxCalendar.getValue() : null);
            noDataLayout.setFlag(empty);
        }
        executeBindingsOn(noDataLayout);
    }

    protected ReportViewModel viewModel;

    public void setViewModel(ReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
