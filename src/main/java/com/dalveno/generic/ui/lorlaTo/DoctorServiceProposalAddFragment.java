/*
 * Drives a form for creating a doctor service proposal: it inflates a data-bound layout, routes
 * each section's buttons to bottom sheets, and rebuilds the section lists whenever LiveData from
 * two view models changes. The fragment-scoped ProposalMarketViewModel holds the chosen market and
 * the month filter keys. The activity-scoped ServiceProposalViewModel holds the proposal
 * selections and builds the create request. Setup must run in order: onAttach stores the context,
 * onCreateView creates the binding, and onActivityCreated fetches the view models, wires listeners
 * and subscribes observers. On submit, validateForm checks each section, a presenter sends the
 * request, and onResult shows a success dialog whose OK button sets the validity flag that makes
 * the observer navigate back.
 */
package com.dalveno.generic.ui.lorlaTo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.ListingRecord;
import app.distribution.RouteStop;
import app.distribution.TorbeViaFlag;
import app.distribution.ShipmentRecord;

import app.databinding.DetailFormBinding;
import app.databinding.PerformanceBinding2;
import app.databinding.ItemWithDeleteBinding;
import app.databinding.BaseTextBinding;
import app.databinding.SpecialSupportBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.welvovia.WelvoViaAddSheet;
import app.welvovia.MarketSelectSheet;
import app.welvovia.ProposalMarketViewModel;
import app.welvovia.ServiceProposalViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.lorlato.DoctorServiceProposalCreatePresenter;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import enums.Requirement;
import enums.WeekDay;

import app.model3.CompetitorItem;

import model.PerformanceDto;
import app.dto.ProposalDetailDto;
import model.ProposalFilterDto;
import proposal.ProposalSummaryDto;

/**
 * Implements ResultListener so the presenter created in submitProposal can deliver its outcome to
 * onResult.
 */
public class DoctorServiceProposalAddFragment extends Fragment implements ResultListener {

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share it; it is null until onActivityCreated runs.
     */
    private ServiceProposalViewModel proposalViewModel;
    /**
     * Scoped to this fragment; it holds the market and the month keys registered by
     * renderPerformanceList, which hasMissingPerformance later checks.
     */
    private ProposalMarketViewModel sharedViewModel;
    /**
     * Created in onCreateView; every render method clears and refills one of its child containers.
     */
    private DetailFormBinding binding;
    /**
     * Captured in onAttach and used for inflating rows, toasts, dialogs and the presenter.
     */
    private Context context;

    private void readArguments() {
        getArguments();
    }

    /**
     * Each section has a main button and an edit button, and both open the same sheet; this needs
     * the binding, so it runs from onActivityCreated.
     */
    private void setClickListeners() {
        binding.marketButton.setOnClickListener(this::onMarketClick);
        binding.marketEditButton.setOnClickListener(this::onMarketEditClick);
        binding.doctorProfileEditButton.setOnClickListener(this::onDoctorProfileEditClick);
        binding.doctorProfileButton.setOnClickListener(this::onDoctorProfileClick);
        binding.proposalDetailsButton.setOnClickListener(this::onProposalDetailsClick);
        binding.proposalDetailsEditButton.setOnClickListener(this::onProposalDetailsEditClick);
        binding.understandingButton.setOnClickListener(this::onUnderstandingClick);
        binding.understandingEditButton.setOnClickListener(this::onUnderstandingEditClick);
        binding.specialSupportButton.setOnClickListener(this::onSpecialSupportClick);
        binding.specialSupportEditButton.setOnClickListener(this::onSpecialSupportEditClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onDoctorProfileClick(View view) {
        showDoctorProfileDialog();
    }

    /**
     * The sheet opens only once a market is stored in sharedViewModel. Otherwise a toast names the
     * market level from the market LiveData, and nothing happens if that LiveData is also empty.
     * The child fragment manager ties the sheet to this fragment.
     */
    private void showDoctorProfileDialog() {
        if (sharedViewModel.getMarket() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            WelvoViaAddSheet.newInstance(1).show(transaction, "doctorProfile");
        } else {
            RouteStop market = sharedViewModel.getMarketLiveData().getValue();
            if (market != null) {
                DialogUtils.showToast(
                    context,
                    DialogUtils.formatString(
                        context,
                        R.string.validation_please_select_tv,
                        market.getMarketLevelName()
                    )
                );
            }
        }
    }

    private void onProposalDetailsClick(View view) {
        showProposalDetailsDialog();
    }

    private void onProposalDetailsEditClick(View view) {
        showProposalDetailsDialog();
    }

    private void onUnderstandingClick(View view) {
        showUnderstandingDialog();
    }

    private void onUnderstandingEditClick(View view) {
        showUnderstandingDialog();
    }

    /**
     * The section buttons pass -1, while row icons from renderSpecialSupportList pass their row
     * position.
     */
    private void onSpecialSupportClick(View view) {
        showSpecialSupportDialog(-1);
    }

    private void onSpecialSupportEditClick(View view) {
        showSpecialSupportDialog(-1);
    }

    private void onSubmitClick(View view) {
        submitProposal();
    }

    private void onMarketClick(View view) {
        showMarketDialog();
    }

    private void onMarketEditClick(View view) {
        showMarketDialog();
    }

    private void onDoctorProfileEditClick(View view) {
        showDoctorProfileDialog();
    }

    /**
     * Setting validity to true fires the onSubmitFinished observer, which resets it and navigates
     * back.
     */
    private void onSuccessDialogOk(DialogInterface dialog, int which) {
        dialog.dismiss();
        proposalViewModel.setValidity(true);
    }

    /**
     * validateForm shows its own error dialog when a check fails. On success a new presenter is
     * created for each submit, with this fragment as its listener.
     */
    private void submitProposal() {
        boolean isValid = validateForm();
        if (isValid) {
            DoctorServiceProposalCreateRequest request = proposalViewModel.buildCreateRequest();
            DoctorServiceProposalCreatePresenter presenter = new DoctorServiceProposalCreatePresenter(
                context,
                this
            );
            presenter.createProposal(request);
        }
    }

    /**
     * The key is the "yyyy-MM" month string of the row that was tapped, passed through to the
     * sheet.
     */
    private void onLast3MonthsClick(String key, View view) {
        showLast3MonthsDialog(key);
    }

    private void onLast3MonthsEditClick(String key, View view) {
        showLast3MonthsDialog(key);
    }

    /**
     * The position counts only non-null doctors, as assigned in renderSpecialSupportList.
     */
    private void onSpecialSupportItemClick(int position, View view) {
        showSpecialSupportDialog(position);
    }

    /**
     * A null market or a blank level name falls back to the title "Market".
     */
    private void updateMarketName(RouteStop market) {
        String marketName = market != null ? market.getMarketLevelName() : "";
        if (CollectionUtils.isBlank(marketName)) {
            marketName = "Market";
        }
        binding.setTitle(marketName);
    }

    /**
     * Only true acts. Resetting to false before navigating keeps the activity-scoped value from
     * being true when a later observer attaches, because LiveData hands its latest value to new
     * observers.
     */
    private void onSubmitFinished(Boolean isSubmitting) {
        if (isSubmitting) {
            proposalViewModel.setValidity(false);
            Navigation.findNavController(binding.getRoot()).navigateUp();
        }
    }

    /**
     * One PerformanceDto feeds three sections, and each clears its container first, so a null
     * value empties all three.
     */
    private void renderProposalDetails(PerformanceDto profile) {
        renderAddressList(profile);
        renderProposalDetailList(profile);
        renderPracticingDays(profile);
    }

    /**
     * The old market is read before setMarket overwrites it. Data is cleared when either value is
     * null or the parent ids differ. For example, old parent 7 and new parent 7 keeps the entries,
     * while a new parent 9 clears them. getParentId is compared with equals, so the old value's
     * parent id must not be null.
     */
    private void onDoctorProfileChanged(ShipmentRecord market) {
        ShipmentRecord oldMarket = sharedViewModel.getMarket();
        if (market == null || oldMarket == null || !oldMarket.getParentId().equals(market.getParentId())) {
            proposalViewModel.clearAll();
        }
        sharedViewModel.setMarket(market);
    }

    /**
     * Both flags are true unless the type is null or the matching requirement is missing or ABSENT.
     */
    private void updateSupportVisibility(DoctorServiceProposalTypeDto type) {
        // For example, a REQUIRED special-support requirement with an ABSENT last-3-months
        // requirement sets checked to true and expanded to false.
        binding.setChecked(type != null && type.getSpecialSupportProvidedDoctors() != null
            && !type.getSpecialSupportProvidedDoctors().equals(Requirement.ABSENT)
        );
        binding.setExpanded(type != null && type.getLast3MonthsPerformance() != null
            && !type.getLast3MonthsPerformance().equals(Requirement.ABSENT)
        );
    }

    private void updateSpecialSupport(ProposalDetailDto specialSupport) {
        renderSpecialSupportList(specialSupport);
    }

    private void updateUnderstanding(ProposalFilterDto understanding) {
        renderUnderstandingList(understanding);
    }

    /**
     * The container is rebuilt from scratch on each change and null rows are skipped. Each title
     * reads "name (code)", and a subtitle is set only when the address text is non-blank. Rows are
     * inflated without a parent and then added explicitly.
     */
    private void renderAddressList(PerformanceDto object) {
        List<ListingRecord> list = object != null ? object.getAddresses() : null;
        binding.addressContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            for (ListingRecord address : list) {
                if (address != null) {
                    ItemWithDeleteBinding itemWithDeleteBinding = (ItemWithDeleteBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_layout_with_delete,
                        null,
                        false
                    );
                    itemWithDeleteBinding.setTitle(address.getName() + " (" + address.getCode() + ")");
                    if (CollectionUtils.isNotBlank(address.getAddress())) {
                        itemWithDeleteBinding.setSubtitle(
                            DialogUtils.formatString(
                                context,
                                R.string.common_address_tv,
                                address.getAddress()
                            )
                        );
                    }
                    binding.addressContainer.addView(itemWithDeleteBinding.getRoot());
                }
            }
        }
    }

    /**
     * Always draws three rows for the three months before the current one, oldest first. The loop
     * runs monthsBack 3, 2, 1 on a clone of a fresh Calendar, so the shifts never add up.
     * Calendar.add rolls the year, so in January the last key falls in December of the previous
     * year. Every key is also registered as a filter in sharedViewModel.
     */
    private void renderPerformanceList(ProposalSummaryDto proposalSummary) {
        Calendar calendar = Calendar.getInstance();
        binding.performanceContainer.removeAllViews();
        for (int monthsBack = 3; monthsBack >= 1; monthsBack--) {
            // Cloning keeps each iteration offset from the current date rather than from the
            // previous iteration's month.
            Calendar cal = (Calendar) calendar.clone();
            cal.add(Calendar.MONTH, -monthsBack);
            String key = DateUtils.formatDate("yyyy-MM", cal);
            PerformanceBinding2 performanceBinding = (PerformanceBinding2) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.doctor_performance_list_item,
                null,
                false
            );
            performanceBinding.setName(key);
            sharedViewModel.addFilter(key);
            if (proposalSummary != null) {
                // A null summary leaves the row with only its month name.
                performanceBinding.setPreviousPerformance(proposalSummary.getPerformance(key));
            }
            // The key is a per-iteration local, so each row's lambdas capture their own month.
            performanceBinding.icon.setOnClickListener(v -> onLast3MonthsClick(key, v));
            performanceBinding.badge.setOnClickListener(v -> onLast3MonthsEditClick(key, v));
            binding.performanceContainer.addView(performanceBinding.getRoot());
        }
    }

    /**
     * The outer loop over WeekDay.values() orders rows by enum order whatever the list order is. A
     * day with several entries gets several rows, and entries with a null day match nothing.
     */
    private void renderPracticingDays(PerformanceDto object) {
        List<DoctorServiceProposalCreateRequest.PracticingDay> list = object != null ? object.getPracticingDays() : null;
        binding.practicingDayContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            for (WeekDay day : WeekDay.values()) {
                for (DoctorServiceProposalCreateRequest.PracticingDay item : list) {
                    if (item != null && day.equals(item.getDay())) {
                        BaseTextBinding practiceDayBinding = (BaseTextBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.date_and_start_end_time_for_details_layout,
                            null,
                            false
                        );
                        practiceDayBinding.setTitle(item.getDay().getDisplayName());
                        // Times are converted from 24-hour "HH:mm:ss" to 12-hour "hh:mm a", so
                        // "14:30:00" becomes "02:30 PM", with the AM/PM marker depending on the
                        // locale.
                        practiceDayBinding.setSubtitle(
                            DialogUtils.formatTwoArgString(
                                context,
                                R.string.doctor_service_proposal_practice_day_from_to_tv,
                                DateUtils.convertDate(
                                    "HH:mm:ss",
                                    "hh:mm a",
                                    item.getStartTime()
                                ),
                                DateUtils.convertDate(
                                    "HH:mm:ss",
                                    "hh:mm a",
                                    item.getEndTime()
                                )
                            )
                        );
                        binding.practicingDayContainer.addView(practiceDayBinding.getRoot());
                    }
                }
            }
        }
    }

    /**
     * Each non-null flag becomes one row titled by its label, and the container is cleared first.
     */
    private void renderProposalDetailList(PerformanceDto object) {
        List<TorbeViaFlag> list = object != null ? object.getTorbeViaFlags() : null;
        binding.proposalDetailContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            for (TorbeViaFlag flag : list) {
                if (flag != null) {
                    ItemWithDeleteBinding itemWithDeleteBinding = (ItemWithDeleteBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_layout_with_delete,
                        null,
                        false
                    );
                    itemWithDeleteBinding.setTitle(flag.getLabel());
                    binding.proposalDetailContainer.addView(itemWithDeleteBinding.getRoot());
                }
            }
        }
    }

    /**
     * Each non-null competitor becomes one row titled "name (code)", and the container is cleared
     * first.
     */
    private void renderUnderstandingList(ProposalFilterDto understanding) {
        List<CompetitorItem> list = understanding != null ? understanding.getCompetitors() : null;
        binding.understandingContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            for (CompetitorItem competitor : list) {
                if (competitor != null) {
                    ItemWithDeleteBinding itemWithDeleteBinding = (ItemWithDeleteBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_layout_with_delete,
                        null,
                        false
                    );
                    itemWithDeleteBinding.setTitle(competitor.getName() + " (" + competitor.getCode() + ")");
                    binding.understandingContainer.addView(itemWithDeleteBinding.getRoot());
                }
            }
        }
    }

    /**
     * The index advances only for non-null doctors, so for the list [A, null, B], A gets position
     * 0 and B gets position 1 even though B sits at list index 2.
     */
    private void renderSpecialSupportList(ProposalDetailDto object) {
        List<DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest> list =
            object != null ? object.getDoctors() : null;
        binding.specialSupportContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            int index = 0;
            for (DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest doctor : list) {
                if (doctor != null) {
                    SpecialSupportBinding specialSupportBinding = (SpecialSupportBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.special_support_list_item,
                        null,
                        false
                    );
                    specialSupportBinding.setItem(doctor);
                    // The copy is needed because the lambda can capture only an effectively final
                    // variable.
                    int itemIndex = index;
                    specialSupportBinding.icon.setOnClickListener(v -> onSpecialSupportItemClick(itemIndex, v));
                    binding.specialSupportContainer.addView(specialSupportBinding.getRoot());
                    index++;
                }
            }
        }
    }

    /**
     * The sheet title is "Select " followed by the market level name, or "Select Market" when none
     * is available.
     */
    private void showMarketDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        String marketName = sharedViewModel.getMarketLiveData().getValue() != null
            ? sharedViewModel.getMarketLiveData().getValue().getMarketLevelName()
            : "";
        marketName = CollectionUtils.isBlank(marketName) ? "Market" : marketName;
        MarketSelectSheet.newInstance("Select " + marketName).show(transaction, "doctorServiceMarket");
    }

    private void showProposalDetailsDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        WelvoViaAddSheet.newInstance(3).show(transaction, "proposalDetails");
    }

    private void showUnderstandingDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        WelvoViaAddSheet.newInstance(4).show(transaction, "understandingWithDoc");
    }

    /**
     * Passes the month key so the sheet edits that month's performance.
     */
    private void showLast3MonthsDialog(String key) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        WelvoViaAddSheet.newInstanceWithStringKey(6, key).show(transaction, "last3Months");
    }

    /**
     * Like the doctor profile sheet, this one needs a market already stored in sharedViewModel,
     * otherwise it only shows the toast.
     */
    private void showSpecialSupportDialog(int index) {
        if (sharedViewModel.getMarket() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            WelvoViaAddSheet.newInstanceWithDataKey(5, index).show(transaction, "specialSupport");
        } else {
            RouteStop market = sharedViewModel.getMarketLiveData().getValue();
            if (market != null) {
                DialogUtils.showToast(
                    context,
                    DialogUtils.formatString(
                        context,
                        R.string.validation_please_select_tv,
                        market.getMarketLevelName()
                    )
                );
            }
        }
    }

    /**
     * Each subscription is bound to the view lifecycle and removed when the view is destroyed. On
     * subscribe, LiveData delivers the current value, so activity-scoped data already entered is
     * re-rendered when the view is recreated. The getters pair as written: getMarketSelection
     * feeds onDoctorProfileChanged and getDoctorSelection feeds renderProposalDetails.
     */
    private void observeViewModel() {
        observeSubmitting(proposalViewModel.getValidity());
        observeMarket(sharedViewModel.getMarketLiveData());
        observeDoctorProfile(proposalViewModel.getMarketSelection());
        observeProposalDetails(proposalViewModel.getDoctorSelection());
        observeUnderstanding(proposalViewModel.getRxTargetInput());
        observeSpecialSupport(proposalViewModel.getSpecialSupport());
        observeProposalType(proposalViewModel.getProposalType());
        observePerformance(proposalViewModel.getPreviousPerformances());
    }

    private void observeMarket(LiveData<RouteStop> liveDataa) {
        liveDataa.observe(this.getViewLifecycleOwner(),this:: updateMarketName);
    }

    private void observeSubmitting(LiveData<Boolean> liveData) {
        liveData.observe(this.getViewLifecycleOwner(),this:: onSubmitFinished);
    }

    private void observeProposalDetails(LiveData<PerformanceDto> liveDatab) {
        liveDatab.observe(this.getViewLifecycleOwner(),this:: renderProposalDetails);
    }

    private void observePerformance(LiveData<ProposalSummaryDto> liveDatac) {
        liveDatac.observe(this.getViewLifecycleOwner(),this:: renderPerformanceList);
    }

    private void observeDoctorProfile(LiveData<ShipmentRecord> liveDatad) {
        liveDatad.observe(this.getViewLifecycleOwner(),this:: onDoctorProfileChanged);
    }

    private void observeProposalType(LiveData<DoctorServiceProposalTypeDto> liveDatae) {
        liveDatae.observe(this.getViewLifecycleOwner(),this:: updateSupportVisibility);
    }

    private void observeSpecialSupport(LiveData<ProposalDetailDto> liveDataf) {
        liveDataf.observe(this.getViewLifecycleOwner(),this:: updateSpecialSupport);
    }

    private void observeUnderstanding(LiveData<ProposalFilterDto> liveDatag) {
        liveDatag.observe(this.getViewLifecycleOwner(),this:: updateUnderstanding);
    }

    /**
     * Returns true only when a summary exists and at least one selected month key has no
     * performance. A null summary or an empty filter set gives false. For example, filters with
     * three keys and a summary holding two of them gives true.
     */
    private boolean hasMissingPerformance() {
        boolean result = false;
        ProposalSummaryDto summary = proposalViewModel.getPreviousPerformances().getValue();
        if (summary != null) {
            Set<String> filters = sharedViewModel.getSelectedFilters();
            if (filters != null && !filters.isEmpty()) {
                for (String key : filters) {
                    if (summary.getPerformance(key) == null) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its dialog and skips the
     * rest. The special-support check applies only when the type marks it REQUIRED. The
     * performance check fails when a REQUIRED summary is missing, or when any selected month lacks
     * a value even if not required.
     */
    public boolean validateForm() {
        boolean result = false;
        // Read once so the later conditions use the same type that passed the null check.
        DoctorServiceProposalTypeDto type = proposalViewModel.getProposalType().getValue();
        if (proposalViewModel.getProposalType().getValue() == null) {
            DialogUtils.showErrorDialog(context, R.string.doctor_service_proposal_type_validation);
        } else if (proposalViewModel.getMarketSelection().getValue() == null) {
            DialogUtils.showErrorDialog(context, R.string.doctor_service_market_validation);
        } else if (proposalViewModel.getDoctorSelection().getValue() == null) {
            DialogUtils.showErrorDialog(
                context,
                R.string.doctor_service_doctor_profile_validation
            );
        } else if (proposalViewModel.getPaymentDetails().getValue() == null) {
            DialogUtils.showErrorDialog(
                context,
                R.string.doctor_service_proposal_details_validation
            );
        } else if (
            type != null &&
            Requirement.REQUIRED.equals(type.getSpecialSupportProvidedDoctors()) &&
            proposalViewModel.getSpecialSupport().getValue() == null
        ) {
            DialogUtils.showErrorDialog(
                context,
                R.string.service_proposal_special_support_validation
            );
        } else if (
            (type != null &&
                Requirement.REQUIRED.equals(type.getLast3MonthsPerformance()) &&
                proposalViewModel.getPreviousPerformances().getValue() == null) ||
            hasMissingPerformance()
        ) {
            DialogUtils.showErrorDialog(
                context,
                R.string.service_proposal_last_3_months_validation
            );
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onResult(Result data) {
        if (data == null) {
            return;
        }
        if (CollectionUtils.isEqual(data.getType(), DoctorServiceProposalCreatePresenter.requestCode)) {
            try {
                if (data.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else if (data.getData() instanceof Long) {
                    Long donationId = (Long) data.getData();
                }
                DialogUtils.showDialog(
                    context,
                    R.string.dialog_title_success,
                    R.string.doctor_service_proposal_submit_successful,
                    R.string.action_dialog_ok,
                    this::onSuccessDialogOk,
                    false
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing this as the owner scopes the market view model to this fragment, while the next
        // line uses the activity scope.
        sharedViewModel = new ViewModelProvider(this).get(ProposalMarketViewModel.class);
        proposalViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);
        binding.setWidgetFragmentViewModel(sharedViewModel);
        binding.setHeader(proposalViewModel);
        readArguments();
        setClickListeners();
        observeViewModel();
        renderPerformanceList(null);
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreateView, so the stored context is set before any rendering.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding =
            (DetailFormBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.doctor_service_proposal_add_fragment,
                container,
                false
            );
        // Lets binding expressions in the layout observe LiveData for as long as the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
