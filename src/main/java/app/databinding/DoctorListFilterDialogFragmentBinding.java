/*
 * Binds a doctor list filter dialog made of five included filter layouts and two fragment
 * containers inside a scrolling LinearLayout. Only one value comes from the view model: the
 * Boolean held by the Itinerary inside the filter LiveData, which sets whether toolbarSection is
 * checked. Fixed label strings are pushed on full invalidation. Observer slots cover the included
 * bindings, the LiveData and the Itinerary. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to the five included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.doctor.DoctorFilterViewModel;
import app.model2.Itinerary;

public class DoctorListFilterDialogFragmentBinding extends FragmentHostBinding {

    /**
     * Sized for the 9 slots that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The five layouts are included into slot 1, the LinearLayout, and take slots 2 to 6.
        // filter_spinner_layout appears twice, at slots 4 and 5, so it yields two separate
        // bindings.
        sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_status_layout", "filter_spinner_layout", "filter_spinner_layout", "filter_checkbox_layout"}, new int[] {2, 3, 4, 5, 6}, new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.filter_top_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_status_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_spinner_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_spinner_layout, com.dalveno.seliconPlus.bizPharma.R.layout.filter_checkbox_layout});
        // The two fragment containers are found by id at slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.market_fragment_container, 7);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.segment_sub_segment_fragment_container, 8);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout container;

    public DoctorListFilterDialogFragmentBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewsWithIds));
    }

    private DoctorListFilterDialogFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots: 0, 2, 3, 4 and 5 for included bindings (as cast in
        // onFieldChange), 1 for the filter LiveData and 6 for the Itinerary.
        super(
                bindingComponent,
                root,
                7,
                (FilterSpinnerLayoutBinding) bindings[4],
                (FilterStatusLayoutBinding) bindings[3],
                (FilterMonthYearLayoutBinding) bindings[2],
                (FilterSpinnerLayoutBinding) bindings[5],
                (androidx.fragment.app.FragmentContainerView) bindings[7],
                (androidx.fragment.app.FragmentContainerView) bindings[8],
                (FilterCheckboxLayoutBinding) bindings[6]);
        // initialize components
        setContainedBinding(this.headerSection);
        // Each included binding is registered as contained, which makes this binding its parent.
        setContainedBinding(this.bodySection);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.sideSection);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        // This runs after all fields and contained bindings are set, so the first pass can reach
        // each of them.
        invalidateAll();
    }

    /**
     * 0x200 is set only here. It triggers the fixed label block and is also in mask 0x3c2. The
     * other bits are 0x1, 0x4, 0x8, 0x10 and 0x20 for included bindings, 0x2 for the LiveData,
     * 0x40 for the Itinerary itself, 0x80 for the model and 0x100 for Itinerary property 205.
     * Invalidating the children as well makes them rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        footerSection.invalidateAll();
        bodySection.invalidateAll();
        headerSection.invalidateAll();
        sideSection.invalidateAll();
        toolbarSection.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any included binding still has pending bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (bodySection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (sideSection.hasPendingBindings()) {
            return true;
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The owner is forwarded so the included bindings can observe LiveData with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.bodySection.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
        this.sideSection.setLifecycleOwner(lifecycleOwner);
        this.toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x80 is in mask 0x3c2, so the filter LiveData is read again and its observer moves to
     * it.
     */
    @Override
    public void setModel(@Nullable DoctorFilterViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Each case casts the slot's object to the type registered for that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeCheckboxFilter((FilterMonthYearLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeDoctorLiveData((LiveData<Itinerary>) object, fieldId);
            }
            case 2: {
                return onChangeTopFilter((FilterSpinnerLayoutBinding) object, fieldId);
            }
            case 3: {
                return onChangeDoctorFilter((FilterCheckboxLayoutBinding) object, fieldId);
            }
            case 4: {
                return onChangeStatusFilter((FilterStatusLayoutBinding) object, fieldId);
            }
            case 5: {
                return onChangeSpinnerFilter((FilterSpinnerLayoutBinding) object, fieldId);
            }
            case 6: {
                return onChangeDoctor((Itinerary) object, fieldId);
            }
        }
        return false;
    }

    /**
     * No mask in executeBindings contains 0x4, and the same holds for 0x1, 0x8, 0x10 and 0x20. A
     * change in an included binding only keeps hasPendingBindings true until the next pass clears
     * the bit.
     */
    private boolean onChangeTopFilter(FilterSpinnerLayoutBinding TopFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeStatusFilter(FilterStatusLayoutBinding StatusFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCheckboxFilter(FilterMonthYearLayoutBinding CheckboxFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSpinnerFilter(FilterSpinnerLayoutBinding SpinnerFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDoctorLiveData(LiveData<Itinerary> DoctorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDoctorFilter(FilterCheckboxLayoutBinding DoctorFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * fieldId 0 (the whole Itinerary changed) sets 0x40, and property 205 sets 0x100. Both are in
     * 0x3c2, so either one re-reads the Boolean, and other properties are ignored.
     */
    private boolean onChangeDoctor(Itinerary Doctor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a change during binding schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Itinerary doctorGetValue = null;
        java.lang.Boolean getValueValue = null;
        DoctorFilterViewModel model = this.model;
        androidx.lifecycle.LiveData<Itinerary> doctorLiveData = null;
        boolean getValueValueUnboxed = false;

        // Example: a property-205 change gives 0x100, and 0x100 & 0x3c2 != 0, so the value is
        // re-read. A change in slot 2 gives 0x4, and 0x4 & 0x3c2 = 0, so nothing is read.
        if ((dirtyFlags & 0x3c2L) != 0) {


            if (model != null) {
                // read model.filter
                doctorLiveData = model.getFilter();
            }
            updateLiveDataRegistration(1, doctorLiveData);


            if (doctorLiveData != null) {
                // read model.filter.getValue()
                doctorGetValue = doctorLiveData.getValue();
            }
            // Observes the current Itinerary in slot 6 and unregisters the previous one, so
            // changes on a replaced Itinerary no longer reach onChangeDoctor.
            updateRegistration(6, doctorGetValue);


            if (doctorGetValue != null) {
                // read model.filter.getValue().getActive()
                getValueValue = doctorGetValue.getActive();
            }


            // safeUnbox turns null into false, so a missing model, LiveData value or Boolean
            // leaves toolbarSection unchecked.
            getValueValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(getValueValue);
        }
        // These labels are fixed resource strings, so they are written only when invalidateAll has
        // set 0x200.
        if ((dirtyFlags & 0x200L) != 0) {

            this.headerSection.setSelectedValue(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.doctor_category));
            this.sideSection.setSelectedValue(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.has_location));
            this.toolbarSection.setLabel(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.top_doctor));
        }
        if ((dirtyFlags & 0x3c2L) != 0) {

            this.toolbarSection.setChecked(getValueValueUnboxed);
        }
        // The included bindings run after this binding's setters, so values just given to
        // headerSection, sideSection and toolbarSection appear in the same pass.
        executeBindingsOn(footerSection);
        executeBindingsOn(bodySection);
        executeBindingsOn(headerSection);
        executeBindingsOn(sideSection);
        executeBindingsOn(toolbarSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
