/*
 * Binds a title-and-button layout to a tour-plan month model and a tour-point form state, and
 * decides which layouts and texts are visible. Setters and LiveData change callbacks only OR bits
 * into dirtyFlags and request a rebind. executeBindings later copies and clears those bits under
 * the lock, then recomputes just the views whose bits are set. Bits 0x1, 0x2 and 0x4 track the
 * three observed LiveData slots, 0x8 and 0x10 the two setters, and 0x20 a full invalidation. Bits
 * 0x40 to 0x200 only record which branch each boolean took during one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.daldeno.ZaltaRoMonthViewModel;
import app.daldeno.TourPointViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class TitleButtonBinding extends TitleButtonBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.btn_done, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings fills a 7-slot array: tagged views land at their tag index and the two views
     * listed in viewIdMap land at slots 5 and 6, matching the casts in the private constructor.
     */
    public TitleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private TitleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of LiveData slots this binding can observe, which onFieldChange
        // receives as localFieldId 0 to 2.
        super(bindingComponent, root, 3
                , (Button) bindings[6]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Clearing the tags drops the markers the layout used for view lookup, and invalidateAll
        // then marks everything dirty so the first executeBindings fills every view.
        this.chemistLayout.setTag(null);

        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.chemistText.setTag(null);
        this.doctorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the view model's editEnabled (bit 0x1), 1 is the form state's dayEditable (bit 0x2), 2
        // is the view model's editable (bit 0x4).
        switch (localFieldId) {
            case 0:
                return onChangeDataFlag1((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDataFlag2((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeDataFlag4((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataFlag4(LiveData<Boolean> dataFlag, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit and returns true so a rebind is
        // scheduled; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataFlag1(LiveData<Boolean> dataFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 also falls inside the 0x32 mask, so a dayEditable change alone is enough to refresh
     * chemistLayout's visibility.
     */
    private boolean onChangeDataFlag2(LiveData<Boolean> dataFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ZaltaRoMonthViewModel viewModel) {
        // Setting 0x8 falls inside the 0x3f mask, so the next pass re-reads the view-model
        // LiveData values; requestRebind schedules that pass rather than running it now.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setFormState(@Nullable TourPointViewModel formState) {
        // Bit 0x10 lies in both the 0x30 and 0x3f masks, so the allowed flags, dayEditable and
        // every visibility are recomputed.
        this.formState = formState;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and queues another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        final ZaltaRoMonthViewModel viewModel = this.viewModel;
        // model
        final TourPointViewModel formState = this.formState;
        boolean rootLayoutVisible = false;
        boolean doctorAllowed;
        boolean chemistAllowed;
        boolean dayEditable;
        boolean chemistLayoutVisible;

        // 0x3f covers every input bit, so any change recomputes dayEditable, while the allowed
        // flags are re-read only when formState itself changed or everything was invalidated
        // (0x30).
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && formState != null) {
                // read formState.doctorAllowed
                doctorAllowed = formState.isDoctorAllowed();
                // read formState.chemistAllowed
                chemistAllowed = formState.isChemistAllowed();
            } else {
                doctorAllowed = false;
                chemistAllowed = false;
            }
            final LiveData<Boolean> formStateDayEditable = formState != null ? formState.getValidationError() : null;
            // Registering slot 1 makes later dayEditable changes arrive through onFieldChange with
            // localFieldId 1.
            updateLiveDataRegistration(1, formStateDayEditable);
            // safeUnbox turns a missing LiveData or an unset value into false.
            dayEditable = safeUnbox(formStateDayEditable != null ? formStateDayEditable.getValue() : null);
            // only observe the view model when the day is editable
            if (dayEditable) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            // chemistLayout is shown only while the day is not editable; for example dayEditable
            // false gives chemistLayoutVisible true.
            chemistLayoutVisible = (dirtyFlags & 0x32L) != 0 ? !dayEditable : false;
        } else {
            dayEditable = false;
            chemistLayoutVisible = false;
            doctorAllowed = false;
            chemistAllowed = false;
        }

        boolean editEnabled;
        // editEnabled is read and observed only in the editable-day branch (bit 0x80); otherwise
        // it stays false.
        if ((dirtyFlags & 0x80L) != 0) {
            final LiveData<Boolean> viewModelEditEnabled = viewModel != null ? viewModel.getEditEnabled() : null;
            updateLiveDataRegistration(0, viewModelEditEnabled);
            editEnabled = safeUnbox(viewModelEditEnabled != null ? viewModelEditEnabled.getValue() : null);
        } else {
            editEnabled = false;
        }

        if ((dirtyFlags & 0x3fL) != 0) {
            // Forcing editEnabled to false on a non-editable day makes the following branch an AND
            // of both conditions.
            if (!dayEditable) {
                editEnabled = false;
            }
            if (editEnabled) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            editEnabled = false;
        }

        boolean editable;
        // editable is read only when dayEditable and editEnabled were both true (bit 0x200), so
        // rootLayout can be visible only if all three values are true; for example true, true,
        // false hides it.
        if ((dirtyFlags & 0x200L) != 0) {
            final LiveData<Boolean> viewModelEditable = viewModel != null ? viewModel.getDayEditable() : null;
            updateLiveDataRegistration(2, viewModelEditable);
            editable = safeUnbox(viewModelEditable != null ? viewModelEditable.getValue() : null);
        } else {
            editable = false;
        }

        if ((dirtyFlags & 0x3fL) != 0 && editEnabled) {
            rootLayoutVisible = editable;
        }

        // Each view is written only when one of its own input bits changed, so unrelated changes
        // skip its setVisible call.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisibleIfTrue(chemistLayout, chemistLayoutVisible);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            BindingAdapters.setVisibleIfTrue(rootLayout, rootLayoutVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // formState.chemistAllowed.show
            BindingAdapters.setVisibleIfTrue(chemistText, chemistAllowed);
            // formState.doctorAllowed.show
            BindingAdapters.setVisibleIfTrue(doctorText, doctorAllowed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been applied to the views.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 rather than OR-ing it replaces the initial -1, so only the
            // full-invalidation bit remains and every mask in executeBindings matches it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
