/*
 * The fragment edits a working DateRangeInfo held in a fragment-scoped FilterViewModel.
 * onActivityCreated seeds it from the activity-scoped StatusViewModel session. Every widget
 * (status spinner, route spinner, from/to date pickers, embedded market fragment) writes into that
 * object and creates it on first use if it is still null. Apply passes the current object back
 * through setSession, turns progress on and dismisses; Close only dismisses, without calling
 * setSession. The binding comes from onCreateView and the context from onAttach, both before
 * onActivityCreated wires anything.
 */
package app.attendance.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.BaseMarketFilterBinding;

import app.util2.DialogUtils;

import app.model2.DateRangeInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This custom bottom sheet dialog fragment is used to apply additional filter conditions to the
 * monthly attendance report.
 */
public class MonthlyReportFilterDialogFragment extends BottomSheetDialogFragment {

    /**
     * Captured in onAttach and used for adapters, resources and the date dialog.
     */
    private Context context;
    /**
     * Fragment-scoped, so the working filter lives only as long as this dialog.
     */
    private FilterViewModel filterViewModel;
    private BaseMarketFilterBinding binding;
    /**
     * Activity-scoped, so it is shared with the host screen that receives the applied filter.
     */
    private StatusViewModel activityViewModel;

    /**
     * Show the market level fragment inside this bottom sheet.
     */
    private void showMarketFragment() {
        // Preselects the market in the child fragment from the saved filter; with no filter yet,
        // the child gets null.
        DateRangeInfo savedFilter = filterViewModel.getSelectedFilter().getValue();
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(savedFilter != null ? savedFilter.getMarket() : null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, marketFragment);
        transaction.commit();
        // commit only schedules the transaction, so the listener is in place before the child can
        // report any selection.
        marketFragment.setOnMarketSelectedListener(this::onMarketSelected);
    }

    /**
     * Builds the route spinner from the delivered list. A null list is treated as empty, and a
     * leading null entry stands for "all".
     */
    private void populateOptions(List<RouteStep> options) {
        if (options == null) {
            options = new ArrayList<>();
        }
        final List<RouteStep> optionList = options;
        // Inserts the null entry only when it is not already first. This mutates the delivered
        // list in place, and the check stops repeated deliveries of the same list from stacking
        // extra "all" rows.
        if (optionList.isEmpty() || optionList.get(0) != null) {
            optionList.add(0, null);
        }
        // Kept index-aligned with optionList and titleList. For example, routes A (id 7) and B (id
        // 9) give options [null, A, B], ids [null, 7, 9] and titles [All, A, B].
        final List<Long> routeIdList = new ArrayList<>();

        List<String> titleList = new ArrayList<>();

        for (RouteStep option : optionList) {
            String title;
            if (option == null) {
                routeIdList.add(null);
                title = getResources().getString(R.string.all);
            } else {
                routeIdList.add(option.getId());
                title = DialogUtils.localizeTitle(context, option.getName());
            }
            titleList.add(title);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, titleList);
        binding.userRoleLayout.spinner.setAdapter(adapter);
        int position = 0;
        DateRangeInfo savedFilter = filterViewModel.getSelectedFilter().getValue();
        if (savedFilter != null) {
            RouteStep selected = savedFilter.getRoute();
            if (selected != null) {
                // Restores the saved route by looking up its id in the aligned id list, so a saved
                // id of 9 in the example above selects B.
                position = DialogUtils.indexOfRouteId(routeIdList, selected.getId());
            }
        }
        // The selection is set before the listener is attached below.
        binding.userRoleLayout.spinner.setSelection(position);
        binding.userRoleLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Creates the working filter lazily if nothing has set it yet.
                if (filterViewModel.getSelectedFilter().getValue() == null) {
                    filterViewModel.setSelectedFilter(new DateRangeInfo());
                }
                // Maps the spinner position back into optionList, so position 0 stores a null
                // route, meaning all routes.
                filterViewModel.getSelectedFilter().getValue().setRoute(optionList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    /**
     * Opens the picker on the stored from or to date, chosen by comparing the clicked view id with
     * the two buttons; an unknown id or no filter passes null.
     */
    private void showDatePickerFor(final int viewId) {
        Calendar dateTime = null;
        if (filterViewModel.getSelectedFilter().getValue() != null) {
            if (viewId == binding.dateRangeLayout.fromDate.getId()) {
                dateTime = filterViewModel.getSelectedFilter().getValue().getFromDate();
            } else if (viewId == binding.dateRangeLayout.toDate.getId()) {
                dateTime = filterViewModel.getSelectedFilter().getValue().getToDate();
            }
        }
        showDatePicker(viewId, dateTime);
    }

    private void showDatePicker(final int viewId, Calendar dateTime) {
        DatePickerDialog.OnDateSetListener dSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Starts from the current time and replaces only year, month and day, so the
                // stored Calendar keeps the current hour and minute. The month from DatePicker is
                // zero-based, which matches Calendar.MONTH.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                if (filterViewModel.getSelectedFilter().getValue() == null) {
                    filterViewModel.setSelectedFilter(new DateRangeInfo());
                }
                if (viewId == binding.dateRangeLayout.fromDate.getId()) {
                    filterViewModel.getSelectedFilter().getValue().setFromDate(calendar);
                } else if (viewId == binding.dateRangeLayout.toDate.getId()) {
                    filterViewModel.getSelectedFilter().getValue().setToDate(calendar);
                }
            }
        };

        // With no stored date, the picker opens on today.
        if (dateTime == null) {
            dateTime = Calendar.getInstance();
        }
        int year = dateTime.get(Calendar.YEAR);
        int month = dateTime.get(Calendar.MONTH);
        int day = dateTime.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(context, dSetListener, year, month, day).show();
    }


    /**
     * Uses the fragment itself as lifecycle owner and only resyncs the status spinner when the
     * filter changes.
     */
    private void observeFilter(LiveData<DateRangeInfo> data) {
        data.observe(this, this::selectSavedOption);
    }

    private void observeOptions(LiveData<List<RouteStep>> data) {
        // Bound to the view lifecycle, so each new view gets a fresh subscription and a rebuilt
        // route spinner.
        data.observe(getViewLifecycleOwner(), this::populateOptions);
    }

    private void bindClickListeners() {
        binding.topLayout.cancelButton.setOnClickListener(this::onCloseClicked);
        binding.topLayout.applyButton.setOnClickListener(this::onApplyClicked);
        binding.dateRangeLayout.fromDate.setOnClickListener(this::onFromDateClicked);
        binding.dateRangeLayout.toDate.setOnClickListener(this::onToDateClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // The value may be null if the session was null and no widget was touched.
        activityViewModel.setSession(filterViewModel.getSelectedFilter().getValue());
        activityViewModel.setProgressState(true);
        dismiss();
    }

    private void onFromDateClicked(View view) {
        showDatePickerFor(view.getId());
    }

    private void onToDateClicked(View view) {
        showDatePickerFor(view.getId());
    }

    /**
     * This event is triggered from MarketLevelFragment.
     *
     * @param market selected market
     */
    private void onMarketSelected(ShipmentRecord market) {
        // Creates the working filter lazily before storing the market picked in the child
        // fragment.
        if (filterViewModel.getSelectedFilter().getValue() == null) {
            filterViewModel.setSelectedFilter(new DateRangeInfo());
        }
        filterViewModel.getSelectedFilter().getValue().setMarket(market);
    }

    private void selectSavedOption(DateRangeInfo session) {
        if (session != null) {
            // statusNames and the spinner's display names are built from the same list in the same
            // order, so an index into one selects the matching entry in the other.
            binding.statusLayout.spinner.setSelection(DialogUtils.indexOfStatusName(filterViewModel.getStatusNames(), session.getStatus()));
        }
    }

    /**
     * Use this factory method to create a new instance of this bottom sheet dialog fragment.
     *
     * @return a new instance of {@link MonthlyReportFilterDialogFragment}
     */
    public static MonthlyReportFilterDialogFragment newInstance() {
        return new MonthlyReportFilterDialogFragment();
    }

    /**
     * The adapter shows display names, while positions map back into getStatuses in the same
     * order.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.statusLayout.spinner.setAdapter(adapter);
        binding.statusLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (filterViewModel.getSelectedFilter().getValue() == null) {
                    filterViewModel.setSelectedFilter(new DateRangeInfo());
                }
                // Stores the enum name. For example, with the list ALL, PENDING, APPROVED,
                // REJECTED, position 2 stores "APPROVED".
                filterViewModel.getSelectedFilter().getValue().setStatus(filterViewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before the binding and the spinners read it, so it is obtained
        // first.
        filterViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        binding.setViewModel(filterViewModel);
        activityViewModel = ViewModelProviders.of(requireActivity()).get(StatusViewModel.class);
        // Seeds the working filter from the host's session before any widget reads it.
        filterViewModel.setSelectedFilter(activityViewModel.getSession());
        binding.setIsLoading(activityViewModel.isActive());
        // The status adapter is set before observeFilter, so selectSavedOption has items to
        // select.
        setupStatusSpinner();
        showMarketFragment();
        bindClickListeners();
        observeFilter(filterViewModel.getSelectedFilter());
        observeOptions(filterViewModel.getMarkets());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.attendance_monthly_report_filter_dialog_fragment, container, false);
        // Makes the binding's LiveData expressions update while this fragment's view is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
