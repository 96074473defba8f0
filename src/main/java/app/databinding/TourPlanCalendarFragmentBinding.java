/*
 * Binding of the tour plan month calendar: the strip of days, the month summary, and for the
 * selected day its accompanying users, start and end points and routes (each section with its
 * open, show, hide and add controls), the approvals list, the approve/reject buttons and the reset
 * and submit buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.daldeno.ZaltaRoMonthViewModel;

public abstract class TourPlanCalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button accompanyWithButton;

    @NonNull
    public final ImageView accompanyWithIcon;

    @NonNull
    public final LinearLayout accompanyWithListLayout;

    @NonNull
    public final TitleListLayoutBinding approvalInclude;

    @NonNull
    public final AbstractApproveButtonsBinding approveRejectInclude;

    @NonNull
    public final RecyclerView dayRecyclerView;

    @NonNull
    public final Button endPointButton;

    @NonNull
    public final ImageView endPointIcon;

    @NonNull
    public final LinearLayout endPointLayout;

    @NonNull
    public final Button hideAccompanyWithButton;

    @NonNull
    public final Button hidePlanButton;

    @NonNull
    public final Button hideVisitButton;

    @NonNull
    public final LinearLayout keyValueLayout;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button routeButton;

    @NonNull
    public final ImageView routeIcon;

    @NonNull
    public final LinearLayout routeListLayout;

    @NonNull
    public final Button showAccompanyWithButton;

    @NonNull
    public final Button showPlanButton;

    @NonNull
    public final Button showVisitButton;

    @NonNull
    public final Button startPointButton;

    @NonNull
    public final ImageView startPointIcon;

    @NonNull
    public final LinearLayout startPointLayout;

    @NonNull
    public final Button submitButton;

    @Bindable
    protected ZaltaRoMonthViewModel viewModel;

    protected TourPlanCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button accompanyWithButton, ImageView accompanyWithIcon,
            LinearLayout accompanyWithListLayout, TitleListLayoutBinding approvalInclude,
            AbstractApproveButtonsBinding approveRejectInclude, RecyclerView dayRecyclerView,
            Button endPointButton, ImageView endPointIcon, LinearLayout endPointLayout,
            Button hideAccompanyWithButton, Button hidePlanButton, Button hideVisitButton,
            LinearLayout keyValueLayout, Button resetButton, Button routeButton,
            ImageView routeIcon, LinearLayout routeListLayout, Button showAccompanyWithButton,
            Button showPlanButton, Button showVisitButton, Button startPointButton,
            ImageView startPointIcon, LinearLayout startPointLayout, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accompanyWithButton = accompanyWithButton;
        this.accompanyWithIcon = accompanyWithIcon;
        this.accompanyWithListLayout = accompanyWithListLayout;
        this.approvalInclude = approvalInclude;
        this.approveRejectInclude = approveRejectInclude;
        this.dayRecyclerView = dayRecyclerView;
        this.endPointButton = endPointButton;
        this.endPointIcon = endPointIcon;
        this.endPointLayout = endPointLayout;
        this.hideAccompanyWithButton = hideAccompanyWithButton;
        this.hidePlanButton = hidePlanButton;
        this.hideVisitButton = hideVisitButton;
        this.keyValueLayout = keyValueLayout;
        this.resetButton = resetButton;
        this.routeButton = routeButton;
        this.routeIcon = routeIcon;
        this.routeListLayout = routeListLayout;
        this.showAccompanyWithButton = showAccompanyWithButton;
        this.showPlanButton = showPlanButton;
        this.showVisitButton = showVisitButton;
        this.startPointButton = startPointButton;
        this.startPointIcon = startPointIcon;
        this.startPointLayout = startPointLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable ZaltaRoMonthViewModel viewModel);
}
