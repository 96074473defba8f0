/*
 * Binds a doctor visit summary page: a progress bar while the summary loads, a notice when it
 * came back empty, and the container the screen fills with one row per entry and a total row. The
 * shared DoctorVisitViewModel given to setViewModel is observed for its loading flag and its list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.DcrSummaryByDoctorDTO;

import app.binding.adapters.BindingAdapters;
import app.doctorvisit.DoctorVisitViewModel;
import app.util2.CollectionUtils;

import java.util.List;

public class DoctorVisitSummaryByDoctorFragmentBinding2 extends DoctorVisitSummaryByDoctorFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final ProgressBar loadingBar;
    private final TextView emptyText;
    /** 0x1 loading, 0x2 summaries, 0x4 viewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitSummaryByDoctorFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoctorVisitSummaryByDoctorFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[4]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingBar = (ProgressBar) bindings[2];
        this.loadingBar.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DoctorVisitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorVisitViewModel viewModel = this.viewModel;
        LiveData<Boolean> loading = null;
        Boolean loadingValue = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
        }
        LiveData<List<DcrSummaryByDoctorDTO>> summaries = null;
        List<DcrSummaryByDoctorDTO> summariesValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                summaries = viewModel.getDoctorSummaries();
            }
            updateLiveDataRegistration(1, summaries);
            if (summaries != null) {
                summariesValue = summaries.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.loadingBar, loadingValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.emptyText, !safeUnbox(loadingValue) && CollectionUtils.isEmpty(summariesValue));
        }
    }
}
