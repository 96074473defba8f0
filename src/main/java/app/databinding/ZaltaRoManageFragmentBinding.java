/*
 * Binding of the tour plan day form: the date card, purpose, shift and tour type pickers, the
 * frame for the list of plans and the submit button, with the list (date), start-end (calendar)
 * and form (spinner) view models.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.zaltaro.ZaltaRoFormViewModel;
import app.zaltaro.ZaltaRoListViewModel;
import app.zaltaro.ZaltaRoStartEndViewModel;
import com.dalveno.generic.ui.zaltaRo.ZaltaRoManageFragment;

public abstract class ZaltaRoManageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final PickerBinding purposeSpinner;

    @NonNull
    public final PickerBinding shiftSpinner;

    @NonNull
    public final PickerBinding typeSpinner;

    @Bindable
    protected ZaltaRoManageFragment fragment;

    @Bindable
    protected ZaltaRoListViewModel dateViewModel;

    @Bindable
    protected ZaltaRoStartEndViewModel calendarViewModel;

    @Bindable
    protected ZaltaRoFormViewModel spinnerViewModel;

    protected ZaltaRoManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, FrameLayout fragmentContainer, PickerBinding purposeSpinner,
            PickerBinding shiftSpinner, PickerBinding typeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.fragmentContainer = fragmentContainer;
        this.purposeSpinner = purposeSpinner;
        this.shiftSpinner = shiftSpinner;
        this.typeSpinner = typeSpinner;
    }

    public abstract void setFragment(@Nullable ZaltaRoManageFragment fragment);

    public abstract void setDateViewModel(@Nullable ZaltaRoListViewModel dateViewModel);

    public abstract void setCalendarViewModel(@Nullable ZaltaRoStartEndViewModel calendarViewModel);

    public abstract void setSpinnerViewModel(@Nullable ZaltaRoFormViewModel spinnerViewModel);
}
