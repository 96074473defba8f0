/*
 * Binds the tour plan manage form: a date card, an editable note field, purpose, shift and type
 * pickers, and a submit button. Three view models feed it: calendarViewModel supplies the selected
 * day and the start-end visibility, dateViewModel supplies manage-enabled, and spinnerViewModel
 * holds the note. Setters and observed LiveData or ObservableField changes set dirty bits.
 * executeBindings reads only what those bits need, updates the parent views, then runs the four
 * included bindings in the same pass. Note edits flow back to spinnerViewModel through
 * textListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.DateInfoModel;
import app.zaltaro.ZaltaRoFormViewModel;
import app.zaltaro.ZaltaRoListViewModel;
import app.zaltaro.ZaltaRoStartEndViewModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public class ZaltaRoManageFragmentBinding2 extends ZaltaRoManageFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots in all; the included date card and three pickers sit inside slot 1 at slots 4 to
    // 7, using date_layout and spinner_layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(
        1,
        new String[] {"date_layout", "spinner_layout", "spinner_layout", "spinner_layout"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.date_layout, R.layout.spinner_layout, R.layout.spinner_layout, R.layout.spinner_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 8);
  }
  // views
  @NonNull
  private final android.widget.ScrollView scrollRoot;
  @NonNull
  private final android.widget.LinearLayout llContent;
  @NonNull
  private final DateCardBase dateLayout;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText etDate;
  private long dirtyFlags = -1L;

  public ZaltaRoManageFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ZaltaRoManageFragmentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six local fields: 0 start-end visibility, 1 note, 2 to 5 picker and manage-enabled slots,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.Button) bindings[3]
        , (android.widget.FrameLayout) bindings[8]
        , (PickerBinding) bindings[7]
        , (app.databinding.PickerBinding) bindings[5]
        , (PickerBinding) bindings[6]
        );
    this.btnSubmit.setTag(null);
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.llContent = (android.widget.LinearLayout) bindings[1];
    this.llContent.setTag(null);
    this.dateLayout = (app.databinding.DateCardBase) bindings[4];
    // Marking the included binding as contained ties its rebinds to this parent.
    setContainedBinding(this.dateLayout);
    this.etDate = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.etDate.setTag(null);
    setContainedBinding(this.purposeSpinner);
    setContainedBinding(this.shiftSpinner);
    setContainedBinding(this.typeSpinner);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The parent is still pending while any included binding has work left, not only when its own
    // bits are set.
    if (dateLayout.hasPendingBindings()) {
        return true;
    }
    if (shiftSpinner.hasPendingBindings()) {
        return true;
    }
    if (typeSpinner.hasPendingBindings()) {
        return true;
    }
    if (purposeSpinner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 1024 is 0x400, which every mask below includes, and each child is invalidated as
            // well, so the whole form rebinds.
            dirtyFlags = 1024;
    }
    dateLayout.invalidateAll();
    shiftSpinner.invalidateAll();
    typeSpinner.invalidateAll();
    purposeSpinner.invalidateAll();
    requestRebind();
  }

  private boolean onChangeTypeSpinner(PickerBinding TypeSpinner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubmitEnabled(LiveData<Boolean> SubmitEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDateValid(LiveData<Boolean> DateValid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePurposeSpinner(PickerBinding PurposeSpinner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShiftSpinner(PickerBinding ShiftSpinner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDateText(ObservableField<String> dateText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * The slot number decides which handler, and so which dirty bit, a change sets; registering an
   * observable on a different slot would mark the wrong views dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDateValid((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeDateText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangePurposeSpinner((PickerBinding) object, fieldId);
        case 3 :
            return onChangeTypeSpinner((PickerBinding) object, fieldId);
        case 4 :
            return onChangeSubmitEnabled((LiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeShiftSpinner((PickerBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner to each included binding lets their LiveData observers follow the same
    // lifecycle as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    this.dateLayout.setLifecycleOwner(lifecycleOwner);
    this.shiftSpinner.setLifecycleOwner(lifecycleOwner);
    this.typeSpinner.setLifecycleOwner(lifecycleOwner);
    this.purposeSpinner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setFragment(@Nullable com.dalveno.generic.ui.zaltaRo.ZaltaRoManageFragment fragment) {
    // No expression reads the fragment, so keeping it marks nothing dirty.
    this.fragment = fragment;
  }

  @Override
  public void setDateViewModel(@Nullable app.zaltaro.ZaltaRoListViewModel dateViewModel) {
    this.dateViewModel = dateViewModel;
    synchronized(this) {
        // 0x100 is part of mask 0x591, so a new date view model re-evaluates the submit button.
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public void setCalendarViewModel(@Nullable app.zaltaro.ZaltaRoStartEndViewModel calendarViewModel) {
    this.calendarViewModel = calendarViewModel;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }

  @Override
  public void setSpinnerViewModel(@Nullable app.zaltaro.ZaltaRoFormViewModel spinnerViewModel) {
    this.spinnerViewModel = spinnerViewModel;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Bits are copied and cleared under the lock; the 0x800 and 0x1000 bits are then added
        // only to the local copy, never to the field.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ZaltaRoStartEndViewModel calendarViewModel = this.calendarViewModel;
    ZaltaRoListViewModel dateViewModel = this.dateViewModel;
    ZaltaRoFormViewModel spinnerViewModel = this.spinnerViewModel;
    java.util.Calendar CalendarForSelectedDate = null;
    DateInfoModel CalendarViewModelSelectedDay = null;
    boolean DateViewModelManageEnabled = false;
    ObservableField<String> SpinnerViewModelNote = null;
    java.lang.String Note = null;
    boolean CalendarViewModelStartEndPointVisible = false;

    // Mask 0x480 is a new calendar view model or a full invalidate; a null view model or selected
    // day leaves the calendar null.
    if ((dirtyFlags & 0x480L) != 0) {

            if (calendarViewModel != null) {
                CalendarViewModelSelectedDay = calendarViewModel.getSelectedDay();
            }
        if (CalendarViewModelSelectedDay != null) {
            CalendarForSelectedDate = CalendarViewModelSelectedDay.getCalendar();
        }
    }
    // 0x591 covers start-end visibility 0x1, manage-enabled 0x10, calendar view model 0x80, date
    // view model 0x100 and full invalidate 0x400.
    if ((dirtyFlags & 0x591L) != 0) {
        LiveData<Boolean> ManageEnabled = null;

            if (dateViewModel != null) {
                ManageEnabled = dateViewModel.getManageEnabled();
            }
        // Slot 4 now observes this LiveData, so its changes return through onChangeSubmitEnabled
        // and set 0x10.
        updateLiveDataRegistration(4, ManageEnabled);

        // A null LiveData or null value unboxes to false.
        DateViewModelManageEnabled = ViewDataBinding.safeUnbox(ManageEnabled != null ? ManageEnabled.getValue() : null);
        // Records which branch applies: 0x1000 when managing is enabled, 0x800 otherwise, so the
        // start-end LiveData is only read when it can matter.
        if ((dirtyFlags & 0x591L) != 0) {
            if (DateViewModelManageEnabled) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }
    // Mask 0x602 is a note change 0x2, a new spinner view model 0x200 or a full invalidate.
    if ((dirtyFlags & 0x602L) != 0) {

            if (spinnerViewModel != null) {
                SpinnerViewModelNote = spinnerViewModel.getNote();
            }
        // Slot 1 observes the note field, so a set on it comes back through onChangeDateText as
        // bit 0x2.
        updateRegistration(1, SpinnerViewModelNote);


        if (SpinnerViewModelNote != null) {
            Note = SpinnerViewModelNote.get();
        }
    }
    if ((dirtyFlags & 0x1000L) != 0) {
        LiveData<Boolean> StartEndPointVisible = null;

            if (calendarViewModel != null) {
                StartEndPointVisible = calendarViewModel.getStartEndPointVisible();
            }
        // Slot 0 observes this LiveData, so its changes return through onChangeDateValid and set
        // 0x1, which is inside 0x591 and re-runs this whole chain.
        updateLiveDataRegistration(0, StartEndPointVisible);

        CalendarViewModelStartEndPointVisible = ViewDataBinding.safeUnbox(StartEndPointVisible != null ? StartEndPointVisible.getValue() : null);
    }
    // the submit button is only shown when both flags are true
    if ((dirtyFlags & 0x591L) == 0 || !DateViewModelManageEnabled) {
        // For example, manage-enabled true and start-end visible true keeps true; manage-enabled
        // false skips the 0x1000 block and lands here with false.
        CalendarViewModelStartEndPointVisible = false;
    }
    if ((dirtyFlags & 0x591L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.btnSubmit, CalendarViewModelStartEndPointVisible);
    }
    // Titles, the date label and the text watcher are set only on a full invalidate, since they
    // depend on no view model.
    if ((dirtyFlags & 0x400L) != 0) {
        this.dateLayout.setTitle(getRoot().getResources().getString(R.string.date));
        this.dateLayout.setActive(false);
        // The watcher is installed once, so every user edit of etDate calls textListener.
        TextViewBindingAdapter.setTextWatcher(this.etDate, null, null, null, textListener);
        this.purposeSpinner.setTitle(getRoot().getResources().getString(R.string.tour_plan_purpose));
        this.shiftSpinner.setTitle(getRoot().getResources().getString(R.string.shift));
        this.typeSpinner.setTitle(getRoot().getResources().getString(R.string.tour_plan_type));
    }
    if ((dirtyFlags & 0x480L) != 0) {
        this.dateLayout.setDate(CalendarForSelectedDate);
    }
    if ((dirtyFlags & 0x602L) != 0) {
        // Writing the note back into etDate after the watcher has pushed it into the model hands
        // the field the same text again.
        TextViewBindingAdapter.setText(this.etDate, Note);
    }
        // The child bindings run after the parent has set their values, so titles and the date
        // reach the screen in this same pass.
        ViewDataBinding.executeBindingsOn(this.dateLayout);
        ViewDataBinding.executeBindingsOn(this.shiftSpinner);
        ViewDataBinding.executeBindingsOn(this.typeSpinner);
        ViewDataBinding.executeBindingsOn(this.purposeSpinner);
  }
  // Listener Stub Implementations
  private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            // The current text of etDate is read and written into the spinner view model's note; a
            // missing view model or note field drops the edit.
            java.lang.String Note = TextViewBindingAdapter.getTextString(etDate);
            ZaltaRoFormViewModel spinnerViewModel = ZaltaRoManageFragmentBinding2.this.spinnerViewModel;

            if (spinnerViewModel != null) {
                ObservableField<String> spinnerViewModelNote = spinnerViewModel.getNote();
                
                if (spinnerViewModelNote != null) {
                    // Setting the observed note marks bit 0x2 through slot 1, which rebinds etDate
                    // with this value.
                    spinnerViewModelNote.set(Note);
                }
            }
        }
    };
}
