/*
 * Binds a claim-list screen from two view models. One supplies a LiveData list of claims whose
 * emptiness flags an included no-data layout. The other supplies a LiveData of a Draft whose date
 * feeds an included month-year layout. Three observed slots are used: 0 for the claim list, 1 for
 * the current Draft object and 2 for the Draft LiveData, so both a new Draft and a field change on
 * the current one trigger a rebind. executeBindings updates each included layout under its own
 * mask and then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.CollectionUtils;
import app.mileage.ClaimListViewModel;
import app.mileage.FilterActionViewModel;
import app.model2.Draft;

import java.util.List;

public class SyveZaBinding extends SyveZaBindingBase {

    // Included layouts and the views that have ids
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The month-year layout sits inside view index 1 at binding index 3, and the no-data
        // layout sits inside view index 2 at binding index 4, out of six views in all.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1
                , new String[]{"month_year_view_layout"}
                , new int[]{3}
                , new int[]{R.layout.month_year_view_layout});
        includes.setIncludes(2
                , new String[]{"no_data_layout"}
                , new int[]{4}
                , new int[]{R.layout.no_data_layout});
        viewsWithIds = new SparseIntArray();
        // This view has an id but no expression, and it reaches the base class as index 5.
        viewsWithIds.put(R.id.ll_data, 5);
    }

    // views
    private final ScrollView scrollView;
    private final LinearLayout dataContainer;
    private final LinearLayout dataLayout;
    private final DateTextBindingBase monthYearView;
    private final LayoutBinding noDataView;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public SyveZaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SyveZaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots match the registrations 0, 1 and 2 made in executeBindings.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[5]
        );

        scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        dataContainer = (LinearLayout) bindings[1];
        this.dataContainer.setTag(null);

        monthYearView = (DateTextBindingBase) bindings[3];
        // Each included binding is registered as contained, so its rebind requests route through
        // this binding.
        setContainedBinding(monthYearView);

        dataLayout = (LinearLayout) bindings[2];
        this.dataLayout.setTag(null);

        noDataView = (LayoutBinding) bindings[4];
        setContainedBinding(noDataView);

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
        // Pending work in either included layout keeps this binding pending.
        if (monthYearView.hasPendingBindings()) {
            return true;
        }
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is set on its own and appears in both masks, so a full refresh re-runs
            // every branch; both included layouts are invalidated too.
            dirtyFlags = 64;
        }
        monthYearView.invalidateAll();
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        monthYearView.setLifecycleOwner(lifecycleOwner);
        noDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMileageClaims((LiveData<List<SyveZaDTO>>) object, fieldId);
            case 1:
                // Slot 1 holds the Draft object rather than a LiveData, so a whole-object change
                // (field 0) or a change to field 18 arrives here.
                return onChangeMileageSummaryItem((Draft) object, fieldId);
            case 2:
                return onChangeMileageSummary((LiveData<Draft>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMileageClaims(LiveData<List<SyveZaDTO>> mileageClaims, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMileageSummaryItem(Draft MileageSummaryItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMileageSummary(LiveData<Draft> mileageSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSecondItem(ClaimListViewModel SyveZaViewModel) {
        this.secondItem = SyveZaViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setFirstItem(FilterActionViewModel MileageSummaryViewModel) {
        this.firstItem = MileageSummaryViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClaimListViewModel syveZaViewModel = this.secondItem;
        FilterActionViewModel mileageSummaryViewModel = this.firstItem;
        LiveData<List<SyveZaDTO>> mileageClaims = null;
        Draft mileageSummaryEventMileageSummaryViewModelValue = null;
        boolean noDataViewData = false;
        java.util.Calendar mileageSummaryItemDate = null;
        LiveData<Draft> mileageSummaryEvent = null;

        // Mask 0x49 covers claims (0x1), second item (0x8) and full refresh (0x40), the only bits
        // that can change the claim list or its emptiness.
        if (((dirtyFlags & 0x49L) != 0)) {


            if (syveZaViewModel != null) {
                // read syveZaViewModel.mileageClaims
                mileageClaims = syveZaViewModel.getClaims();
            }
            // Passing null, when there is no view model or no list, clears whatever slot 0 was
            // observing.
            updateLiveDataRegistration(0, mileageClaims);


            List<SyveZaDTO> mileageClaimsSyveZaViewModelValue = null;
            if (mileageClaims != null) {
                // read syveZaViewModel.mileageClaims.getValue()
                mileageClaimsSyveZaViewModelValue = mileageClaims.getValue();
            }
            // read CollectionUtils.isEmpty(syveZaViewModel.mileageClaims.getValue())
            noDataViewData = CollectionUtils.isEmpty(mileageClaimsSyveZaViewModelValue);
        }
        // Mask 0x76 covers Draft change (0x2), Draft LiveData (0x4), first item (0x10), field 18
        // (0x20) and full refresh (0x40), each of which can change the date shown.
        if (((dirtyFlags & 0x76L) != 0)) {


            if (mileageSummaryViewModel != null) {
                // read mileageSummaryViewModel.mileageSummaryEvent
                mileageSummaryEvent = mileageSummaryViewModel.getFilterEvent();
            }
            updateLiveDataRegistration(2, mileageSummaryEvent);


            if (mileageSummaryEvent != null) {
                // read mileageSummaryViewModel.mileageSummaryEvent.getValue()
                mileageSummaryEventMileageSummaryViewModelValue = mileageSummaryEvent.getValue();
            }
            // Observing the current Draft moves the slot 1 observer from the old Draft to the new
            // one whenever the value changes, so a replaced Draft no longer triggers rebinds.
            updateRegistration(1, mileageSummaryEventMileageSummaryViewModelValue);



            if (mileageSummaryEventMileageSummaryViewModelValue != null) {
                // read mileageSummaryViewModel.mileageSummaryEvent.getValue().date
                mileageSummaryItemDate = mileageSummaryEventMileageSummaryViewModelValue.getDate();
            }
        }
        // Example: a change to field 18 on the current Draft sets 0x20. That matches 0x76, so the
        // date is re-read and passed to setDate, while 0x49 fails and the no-data flag is left
        // alone.
        if ((dirtyFlags & 0x76L) != 0) {

            // With no view model, no Draft or a null date, setDate receives null.
            this.monthYearView.setDate(mileageSummaryItemDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.noDataView.setFlag(noDataViewData);
        }
        // Both included layouts run their pending bindings now, so the date and the flag set above
        // apply in this same pass.
        ViewDataBinding.executeBindingsOn(monthYearView);
        ViewDataBinding.executeBindingsOn(noDataView);
    }
}
