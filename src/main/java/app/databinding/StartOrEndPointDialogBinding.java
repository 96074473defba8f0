/*
 * Binding of the tour plan day's start or end point dialog: the title naming the side, the
 * doctor and chemist pick buttons, the row container for the chosen point and the save button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.daldeno.TourPointViewModel;
import app.daldeno.ZaltaRoMonthViewModel;

public abstract class StartOrEndPointDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChemist;

    @NonNull
    public final Button btnDoctor;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout pointContainer;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected TourPointViewModel viewModel;

    @Bindable
    protected ZaltaRoMonthViewModel activityViewModel;

    protected StartOrEndPointDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnChemist, Button btnDoctor, Button btnSave, LinearLayout pointContainer,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChemist = btnChemist;
        this.btnDoctor = btnDoctor;
        this.btnSave = btnSave;
        this.pointContainer = pointContainer;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable TourPointViewModel viewModel);

    public abstract void setActivityViewModel(@Nullable ZaltaRoMonthViewModel activityViewModel);
}
