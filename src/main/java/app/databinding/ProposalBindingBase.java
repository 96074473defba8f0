/*
 * Abstract binding of the service proposal details screen: the approve and reject buttons, the
 * containers the screen fills (performances, practice days, other donation doctors, rx habit
 * brands and rx brand targets, adjacent chemists, special support), and the user, doctor and
 * proposal text views with their section titles and bars. The ProposalDetailViewModel given to
 * setViewModel is kept in viewModel; the concrete subclass (DoctorServiceProposalDetailsFragmentBinding)
 * observes its proposal and fills the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.welvovia.ProposalDetailViewModel;

public abstract class ProposalBindingBase extends ViewDataBinding {
    public final ButtonPairBinding actionButtons;

    public final LinearLayout otherDonationDoctorsContainer;

    public final LinearLayout practiceDaysContainer;

    public final LinearLayout performancesContainer;

    public final LinearLayout rxHabitBrandsContainer;

    public final LinearLayout rxBrandTargetsContainer;

    public final LinearLayout adjacentChemistsContainer;

    public final LinearLayout specialSupportContainer;

    public final ScrollView scrollView;

    public final TextView adjacentChemistListView;

    public final TextView paymentMethodView;

    public final TextView brandTitle;

    public final TextView chamberView;

    public final TextView adjacentChemistsTextView;

    public final TextView codeView;

    public final TextView paymentAmountView;

    public final TextView doctorCodeView;

    public final TextView doctorNameView;

    public final View doctorSectionBar;

    public final TextView doctorSectionTitle;

    public final TextView endingMonthView;

    public final TextView endingMonthTitleView;

    public final TextView targetRxView;

    public final TextView hospitalAddressView;

    public final TextView hospitalDesignationView;

    public final TextView hospitalNameView;

    public final View lastThreeMonthsBar;

    public final TextView lastThreeMonthsTitle;

    public final TextView descriptionView;

    public final TextView createdAtView;

    public final View otherDonationsBar;

    public final TextView otherDonationsTitle;

    public final TextView patientPerDayView;

    public final TextView paymentTypeView;

    public final TextView proposalTypeView;

    public final TextView practiceDaysTitle;

    public final TextView proposalDetailsTitle;

    public final View proposalSectionBar;

    public final TextView nameView;

    public final TextView expectedBusinessView;

    public final TextView rxTargetTitle;

    public final View specialSupportBar;

    public final TextView specialSupportTitle;

    public final TextView startingMonthView;

    public final TextView startingMonthFormattedView;

    public final TextView understandingTitle;

    public final View understandingBar;

    public final TextView joiningDateView;

    public final TextView marketLevelView;

    public final TextView mobileView;

    public final TextView userTitle;

    public final View userBar;

    protected ProposalDetailViewModel viewModel;

    protected ProposalBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonPairBinding actionButtons,
            LinearLayout otherDonationDoctorsContainer,
            LinearLayout practiceDaysContainer,
            LinearLayout performancesContainer,
            LinearLayout rxHabitBrandsContainer,
            LinearLayout rxBrandTargetsContainer,
            LinearLayout adjacentChemistsContainer,
            LinearLayout specialSupportContainer,
            ScrollView scrollView,
            TextView adjacentChemistListView,
            TextView paymentMethodView,
            TextView brandTitle,
            TextView chamberView,
            TextView adjacentChemistsTextView,
            TextView codeView,
            TextView paymentAmountView,
            TextView doctorCodeView,
            TextView doctorNameView,
            View doctorSectionBar,
            TextView doctorSectionTitle,
            TextView endingMonthView,
            TextView endingMonthTitleView,
            TextView targetRxView,
            TextView hospitalAddressView,
            TextView hospitalDesignationView,
            TextView hospitalNameView,
            View lastThreeMonthsBar,
            TextView lastThreeMonthsTitle,
            TextView descriptionView,
            TextView createdAtView,
            View otherDonationsBar,
            TextView otherDonationsTitle,
            TextView patientPerDayView,
            TextView paymentTypeView,
            TextView proposalTypeView,
            TextView practiceDaysTitle,
            TextView proposalDetailsTitle,
            View proposalSectionBar,
            TextView nameView,
            TextView expectedBusinessView,
            TextView rxTargetTitle,
            View specialSupportBar,
            TextView specialSupportTitle,
            TextView startingMonthView,
            TextView startingMonthFormattedView,
            TextView understandingTitle,
            View understandingBar,
            TextView joiningDateView,
            TextView marketLevelView,
            TextView mobileView,
            TextView userTitle,
            View userBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.otherDonationDoctorsContainer = otherDonationDoctorsContainer;
        this.practiceDaysContainer = practiceDaysContainer;
        this.performancesContainer = performancesContainer;
        this.rxHabitBrandsContainer = rxHabitBrandsContainer;
        this.rxBrandTargetsContainer = rxBrandTargetsContainer;
        this.adjacentChemistsContainer = adjacentChemistsContainer;
        this.specialSupportContainer = specialSupportContainer;
        this.scrollView = scrollView;
        this.adjacentChemistListView = adjacentChemistListView;
        this.paymentMethodView = paymentMethodView;
        this.brandTitle = brandTitle;
        this.chamberView = chamberView;
        this.adjacentChemistsTextView = adjacentChemistsTextView;
        this.codeView = codeView;
        this.paymentAmountView = paymentAmountView;
        this.doctorCodeView = doctorCodeView;
        this.doctorNameView = doctorNameView;
        this.doctorSectionBar = doctorSectionBar;
        this.doctorSectionTitle = doctorSectionTitle;
        this.endingMonthView = endingMonthView;
        this.endingMonthTitleView = endingMonthTitleView;
        this.targetRxView = targetRxView;
        this.hospitalAddressView = hospitalAddressView;
        this.hospitalDesignationView = hospitalDesignationView;
        this.hospitalNameView = hospitalNameView;
        this.lastThreeMonthsBar = lastThreeMonthsBar;
        this.lastThreeMonthsTitle = lastThreeMonthsTitle;
        this.descriptionView = descriptionView;
        this.createdAtView = createdAtView;
        this.otherDonationsBar = otherDonationsBar;
        this.otherDonationsTitle = otherDonationsTitle;
        this.patientPerDayView = patientPerDayView;
        this.paymentTypeView = paymentTypeView;
        this.proposalTypeView = proposalTypeView;
        this.practiceDaysTitle = practiceDaysTitle;
        this.proposalDetailsTitle = proposalDetailsTitle;
        this.proposalSectionBar = proposalSectionBar;
        this.nameView = nameView;
        this.expectedBusinessView = expectedBusinessView;
        this.rxTargetTitle = rxTargetTitle;
        this.specialSupportBar = specialSupportBar;
        this.specialSupportTitle = specialSupportTitle;
        this.startingMonthView = startingMonthView;
        this.startingMonthFormattedView = startingMonthFormattedView;
        this.understandingTitle = understandingTitle;
        this.understandingBar = understandingBar;
        this.joiningDateView = joiningDateView;
        this.marketLevelView = marketLevelView;
        this.mobileView = mobileView;
        this.userTitle = userTitle;
        this.userBar = userBar;
    }

    public abstract void setViewModel(ProposalDetailViewModel viewModel);

    public static ProposalBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.doctor_service_proposal_details_fragment, root, attachToRoot, null);
    }
}
