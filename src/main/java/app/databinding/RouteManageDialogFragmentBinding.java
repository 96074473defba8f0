/*
 * Shows or hides two layouts in the route-management dialog, driven by a day view model's tour
 * plan list and a month view model's submitting and loading flags. The two setters and three
 * LiveData change callbacks each set a bit in dirtyFlags and request a rebind. executeBindings
 * reads the values and registers the LiveData objects under local ids 0 to 2, so later changes
 * come back through onFieldChange; it then sets each layout's visibility. A layout is shown only
 * when submitting and loading are both true, and which one depends on whether the tour plan list
 * is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.daldeno.ZaltaRoDayViewModel;
import app.daldeno.ZaltaRoMonthViewModel;

/**
 * Mobile application <b>Route manage dialog fragment</b>
 */
public class RouteManageDialogFragmentBinding extends NestedScrollBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 10 are found by view id. Slots 0 to 2 hold the scroll view and the two layouts
     * whose visibility is bound.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_route, 3);
        sViewsWithIds.put(R.id.tv_route_with_count, 4);
        sViewsWithIds.put(R.id.tv_route_add, 5);
        sViewsWithIds.put(R.id.ll_doctor_and_chemist_list, 6);
        sViewsWithIds.put(R.id.tv_doctor_add, 7);
        sViewsWithIds.put(R.id.tv_chemist_add, 8);
        sViewsWithIds.put(R.id.ll_route_data, 9);
        sViewsWithIds.put(R.id.btn_done, 10);
    }

    private final LinearLayout layoutWithoutTourPlans;
    /**
     * Bits 0x1, 0x2 and 0x4 come from changes of the submitting, tour plan and loading LiveData.
     * Bits 0x8 and 0x10 come from setting the month and day view models, and 0x20 from
     * invalidateAll. Higher bits are only added to a local copy during executeBindings.
     */
    private long dirtyFlags = -1L;

    public RouteManageDialogFragmentBinding(DataBindingComponent bindingComponent,
                                            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RouteManageDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids, 0 to 2, are reserved for the LiveData registrations made in
        // executeBindings.
        super(
                bindingComponent,
                root,
                3,
                (android.widget.Button) bindings[10],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[9],
                (androidx.core.widget.NestedScrollView) bindings[0],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4]);
        this.layoutWithTourPlans.setTag(null);
        this.layoutWithoutTourPlans = (android.widget.LinearLayout) bindings[1];
        this.layoutWithoutTourPlans.setTag(null);
        this.scrollView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x20, which falls within the 0x3f mask checked in
            // executeBindings, so every value is recomputed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setZaltaRoViewModel(ZaltaRoMonthViewModel value) {
        this.monthViewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setRouteViewModel(ZaltaRoDayViewModel value) {
        this.dayViewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ZaltaRoMonthViewModel monthItem = this.monthViewModel;
        ZaltaRoDayViewModel dayItem = this.dayViewModel;
        Boolean noValue = null;
        boolean showWithTourPlans = false;
        boolean hasTourPlans;
        boolean noTourPlans;
        // Every input bit lies in 0x3f, so any pending change recomputes the whole chain.
        if ((dirty & 0x3fL) != 0) {
            LiveData<List<ZaltaRoDTO>> tourPlans;
            if (dayItem != null) {
                tourPlans = dayItem.getTourPlans();
            } else {
                tourPlans = null;
            }
            // Re-registering on each pass moves observation to the current day view model's
            // LiveData, or drops it when there is none.
            updateLiveDataRegistration(1, tourPlans);
            List<ZaltaRoDTO> zaltaRoList;
            if (tourPlans != null) {
                zaltaRoList = tourPlans.getValue();
            } else {
                zaltaRoList = null;
            }
            int size;
            if (zaltaRoList != null) {
                size = zaltaRoList.size();
            } else {
                size = 0;
            }
            // An absent view model, LiveData or list counts as size 0, so noTourPlans is then
            // true.
            noTourPlans = size == 0;
            hasTourPlans = size > 0;
            if ((dirty & 0x3fL) != 0) {
                // These extra bits record which branch was taken: 0x800 or 0x400 for empty or not,
                // and 0x80 or 0x40 for non-empty or not. Because the two conditions are opposites,
                // one of 0x800 and 0x80 is always set here.
                dirty |= noTourPlans ? 0x800L : 0x400L;
            }
            if ((dirty & 0x3fL) != 0) {
                dirty |= hasTourPlans ? 0x80L : 0x40L;
            }
        } else {
            hasTourPlans = false;
            noTourPlans = false;
        }
        boolean submitting;
        // Since one of 0x800 or 0x80 is always set when the tour plan block ran, the submitting
        // flag is read on every pass that has any pending bit.
        if ((dirty & 0x880L) != 0) {
            LiveData<Boolean> isSubmitting;
            if (monthItem != null) {
                isSubmitting = monthItem.getEditEnabled();
            } else {
                isSubmitting = null;
            }
            updateLiveDataRegistration(0, isSubmitting);
            // safeUnbox turns a missing value into false.
            submitting = ViewDataBinding.safeUnbox(isSubmitting != null ? isSubmitting.getValue() : null);
        } else {
            submitting = false;
        }
        boolean submittingWithTourPlans;
        boolean submittingWithoutTourPlans;
        if ((dirty & 0x3fL) != 0) {
            // Each combination keeps submitting only for its own case. For example, with two tour
            // plans and submitting true, submittingWithTourPlans is true and
            // submittingWithoutTourPlans is false, which adds 0x2000 and 0x100.
            submittingWithTourPlans = hasTourPlans ? submitting : false;
            submittingWithoutTourPlans = noTourPlans ? submitting : false;
            if ((dirty & 0x3fL) != 0) {
                dirty |= submittingWithTourPlans ? 0x2000L : 0x1000L;
            }
            if ((dirty & 0x3fL) != 0) {
                dirty |= submittingWithoutTourPlans ? 0x200L : 0x100L;
            }
        } else {
            submittingWithTourPlans = false;
            submittingWithoutTourPlans = false;
        }
        boolean loading;
        // The loading LiveData is read and registered only when one of the combinations is true
        // (0x2000 or 0x200). Otherwise loading is taken as false and the registration at id 2 is
        // left as it was.
        if ((dirty & 0x2200L) != 0) {
            LiveData<Boolean> isLoading;
            if (monthItem != null) {
                isLoading = monthItem.getDayEditable();
            } else {
                isLoading = null;
            }
            updateLiveDataRegistration(2, isLoading);
            loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : noValue);
        } else {
            loading = false;
        }
        boolean showWithoutTourPlans;
        if ((dirty & 0x3fL) != 0) {
            // Continuing the example, loading true gives showWithTourPlans true and
            // showWithoutTourPlans false. If submitting or loading is false, both layouts are
            // hidden.
            showWithoutTourPlans = submittingWithoutTourPlans ? loading : false;
            if (submittingWithTourPlans) {
                showWithTourPlans = loading;
            }
        } else {
            showWithoutTourPlans = false;
        }
        if ((dirty & 0x3fL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.layoutWithTourPlans, showWithTourPlans);
            BindingAdapters.setVisibleIfTrue(this.layoutWithoutTourPlans, showWithoutTourPlans);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings: 0 for submitting, 1 for tour plans, 2
        // for loading.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSubmitting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTourPlans((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.ZaltaRoDTO>>) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSubmitting(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Marking 0x1 and returning true lets
        // the base binding schedule a rebind; the tour plan and loading callbacks below follow the
        // same pattern with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }


        return false;
    }

    private boolean onChangeTourPlans(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.ZaltaRoDTO>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }


        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }


        return false;
    }

}
