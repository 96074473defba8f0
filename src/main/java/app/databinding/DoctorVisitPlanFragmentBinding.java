/*
 * Binds a screen of three buttons, a check box, a floating action button, a scroll view, a
 * recycler view and two text views to a DoctorVisitPlanViewModel2, and redraws only the views
 * whose inputs changed. Each of six LiveData sources maps to one bit of dirtyFlags through
 * onFieldChange. Setting the view model sets bit 64, and invalidateAll sets bit 128.
 * executeBindings takes and clears the flags under the lock, re-registers and reads each source
 * whose mask is hit, then pushes the values through BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DoctorVisitPlanViewModel2;
import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;

public class DoctorVisitPlanFragmentBinding extends VisitPlanBindingBase {

    /**
     * There are no included layouts. viewsWithIds lists two views that have ids but no
     * expressions, and mapBindings places them at indices 8 and 9 of the bindings array.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nested_scroll_view, 8);
        viewsWithIds.put(R.id.recycler_view, 9);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so a pass before invalidateAll still treats all views as dirty.
     * Bits 1 to 32 follow the six sources, 64 a new view model and 128 a full refresh. Bits 256
     * and 512 are only ever set inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public DoctorVisitPlanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root and seven bound views take indices 0 to 7, and the two id-only views
        // take 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private DoctorVisitPlanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken from the bindings array by index, so each index here must match the slot
        // that mapBindings assigned to that view in the layout.
        super(
                bindingComponent,
                root,
                6,
                (Button) bindings[4],
                (Button) bindings[5],
                (Button) bindings[6],
                (CheckBox) bindings[3],
                (FloatingActionButton) bindings[7],
                (NestedScrollView) bindings[8],
                (RecyclerView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );

        // Tags are cleared once the views are mapped; setRootTag then ties the root view to this
        // binding.
        this.saveButton.setTag(null);
        this.submitButton.setTag(null);
        this.deleteButton.setTag(null);
        this.approvalCheckBox.setTag(null);
        this.addFab.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // Forces the first full bind. Without it, nothing is drawn until some source changes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a bit set concurrently is not missed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 128 alone hits every mask tested in executeBindings
            // (193, 226, 196, 200, 208), so every view is refreshed.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // visible, 1 loading, 2 date, 3 title, 4 enabled, 5 submitted. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((LiveData<Boolean>) observable, fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData<Boolean>) observable, fieldId);
            case 2:
                return onChangeViewModelDate((androidx.lifecycle.LiveData<Calendar>) observable, fieldId);
            case 3:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) observable, fieldId);
            case 4:
                return onChangeViewModelEnabled((LiveData<Boolean>) observable, fieldId);
            case 5:
                return onChangeViewModelSubmitted((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(LiveData<Boolean> data, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Returning true
        // asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<Calendar> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubmitted(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DoctorVisitPlanViewModel2 viewModel) {
        // The model is stored before bit 64 is set, so the rebind that follows reads it. Every
        // mask below includes 64, so all sources are fetched again from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared together, so a change that arrives during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DoctorVisitPlanViewModel2 viewModel = this.viewModel;
        Boolean select = null;
        boolean canEdit = false;
        Calendar selectedDate = null;
        String title = null;
        Boolean enabled = null;

        if ((flags & 255L) != 0L) {
            // 193 = 128 + 64 + 1: a full refresh, a new model, or a change of visible. Registering
            // null when there is no model drops the previous observer.
            if ((flags & 193L) != 0L) {
                LiveData<Boolean> visibleData = viewModel != null ? viewModel.getHasApprovable() : null;
                updateLiveDataRegistration(0, visibleData);
                if (visibleData != null) {
                    select = visibleData.getValue();
                }
            }

            // 226 = 128 + 64 + 32 + 2, so a change of either loading or submitted re-reads
            // loading. A null value unboxes to false.
            long loadingFlags = flags & 226L;
            if (loadingFlags != 0L) {
                LiveData<Boolean> loadingData = viewModel != null ? viewModel.getCanEdit() : null;
                updateLiveDataRegistration(1, loadingData);
                canEdit = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                // Bits 256 and 512 record which branch the conditional binding below takes.
                if (loadingFlags != 0L) {
                    flags |= canEdit ? 512L : 256L;
                }
            }

            if ((flags & 196L) != 0L) {
                LiveData<Calendar> dateData = viewModel != null ? viewModel.getSelectedDate() : null;
                updateLiveDataRegistration(2, dateData);
                if (dateData != null) {
                    selectedDate = dateData.getValue();
                }
            }

            if ((flags & 200L) != 0L) {
                LiveData<String> titleData = viewModel != null ? viewModel.getLockMessage() : null;
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }

            if ((flags & 208L) != 0L) {
                LiveData<Boolean> enabledData = viewModel != null ? viewModel.getCanSubmit() : null;
                updateLiveDataRegistration(4, enabledData);
                if (enabledData != null) {
                    enabled = enabledData.getValue();
                }
            }
        }

        boolean submitVisible;
        // Submitted is observed and read only when bit 512 was set above, that is when loading is
        // true. Otherwise slot 5 is not re-registered in this pass, and the value is taken as
        // false.
        if ((flags & 512L) != 0L) {
            LiveData<Boolean> submittedData = viewModel != null ? viewModel.getFutureDay() : null;
            updateLiveDataRegistration(5, submittedData);
            submitVisible = ViewDataBinding.safeUnbox(submittedData != null ? submittedData.getValue() : null);
        } else {
            submitVisible = false;
        }

        long deleteFlags = flags & 226L;
        // Example: loading true and submitted true gives true. Loading false gives false whatever
        // submitted holds. A pass that touched neither source also leaves the value false.
        if (deleteFlags == 0L || !canEdit) {
            submitVisible = false;
        }

        // 208 = 128 + 64 + 16. The enabled source (the approver's) drives the approve (save) and
        // reject (delete) buttons; a null value is passed to setVisibleIfTrue unchanged.
        if ((flags & 208L) != 0L) {
            BindingAdapters.setVisibleIfTrue(this.saveButton, enabled);
            BindingAdapters.setVisibleIfTrue(this.deleteButton, enabled);
        }

        // Submit and the floating add button share the combined loading-and-submitted result (the
        // editor's), so they always show or hide together.
        if (deleteFlags != 0L) {
            BindingAdapters.setVisibleIfTrue(this.submitButton, submitVisible);
            BindingAdapters.setVisibleIfTrue(this.addFab, submitVisible);
        }

        if ((flags & 193L) != 0L) {
            BindingAdapters.setVisibleIfTrue(this.approvalCheckBox, select);
        }

        if ((flags & 196L) != 0L) {
            BindingAdapters.setCalendarTime(this.dateTextView, selectedDate);
        }

        if ((flags & 200L) != 0L) {
            // The status line is a string-resource label plus the title. The label is fetched
            // again on each pass, so it follows the current resources.
            BindingAdapters.setLabelWithText(this.statusTextView, this.statusTextView.getResources().getString(R.string.doctor_visit_plan_status_tv), title);
        }
    }
}
