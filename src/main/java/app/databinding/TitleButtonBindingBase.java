/*
 * Abstract binding of TitleButtonBinding, the tour plan day's start or end point
 * dialog (start_or_end_point_manage_dialog_fragment): the title, the chosen point layout, the
 * doctor and chemist texts shown by the form's permissions, the done button, the scroll root and
 * the two variables, the month's ZaltaRoMonthViewModel and the dialog's TourPointViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.daldeno.TourPointViewModel;
import app.daldeno.ZaltaRoMonthViewModel;

public abstract class TitleButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout chemistLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView chemistText;

    @NonNull
    public final TextView doctorText;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ZaltaRoMonthViewModel viewModel;

    @Bindable
    protected TourPointViewModel formState;

    protected TitleButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button doneButton, LinearLayout chemistLayout, NestedScrollView scrollView,
            TextView chemistText, TextView doctorText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chemistLayout = chemistLayout;
        this.scrollView = scrollView;
        this.chemistText = chemistText;
        this.doctorText = doctorText;
        this.btnDone = doneButton;
        this.tvTitle = titleText;
    }

    public abstract void setViewModel(@Nullable ZaltaRoMonthViewModel viewModel);

    public abstract void setFormState(@Nullable TourPointViewModel formState);
}
