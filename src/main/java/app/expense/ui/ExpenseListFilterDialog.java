/*
 * Bottom-sheet filter for the expense list, where the user picks an approval status, month, year,
 * route and market. Pressing Apply turns those picks into one Appointment and hands it to an
 * activity-scoped ExpenseListFilterStateViewModel. onActivityCreated first seeds the
 * fragment-scoped ExpenseListFilterViewModel with a working appointment. It reuses the one already
 * held there, or else takes Appointment.copy of the state model's appointment. The status, month,
 * year, market and route setups then read that appointment to preselect their controls. The status
 * and route listeners and the market callback write each change into it in place, while month and
 * year are read only when Apply is pressed.
 */
package app.expense.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ItemFabBinding;
import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import app.model2.Appointment;
import app.util2.DialogUtils;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExpenseListFilterDialog extends BottomSheetDialogFragment {

    /**
     * Inflated in onCreateView; every setup method uses it, so they can only run once the view
     * exists, as they do from onActivityCreated.
     */
    private ItemFabBinding binding;
    /**
     * Scoped to this fragment, so the working appointment and option lists survive a rotation
     * while the dialog lives.
     */
    private ExpenseListFilterViewModel filterViewModel;
    /**
     * Scoped to the activity, so it is shared with the screen that opens this dialog and receives
     * the applied filter.
     */
    private ExpenseListFilterStateViewModel stateViewModel;
    /**
     * Captured in onAttach and used as the context for every spinner adapter.
     */
    private Context context;

    private void setupClickListeners() {
        binding.layoutButtons.cancelButton.setOnClickListener(this::onCloseClicked);
        binding.layoutButtons.applyButton.setOnClickListener(this::onApplyClicked);
    }

    /**
     * OPERATIONS
     */

    private void onCloseClicked(View v) {
        // Writes nothing to stateViewModel and raises no apply flag.
        dismiss();
    }

    /**
     * Builds the final date here rather than in listeners, because the month and year spinners
     * have none. A new Appointment and the current time are used as fallbacks, so Apply always
     * publishes a non-null appointment with a date.
     */
    private void onApplyClicked(View v) {
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        if (appointment == null) {
            appointment = new Appointment();
        }
        // The Calendar is changed in place, so the working appointment's own date object is the
        // one updated.
        Calendar dateValue = appointment.getDate();
        if (dateValue == null) {
            dateValue = Calendar.getInstance();
        }
        // 1st day
        dateValue.set(Calendar.DAY_OF_MONTH, 1);
        // month
        int selectedIndexOfMonth = binding.layoutMonthYear.monthFilter.spinner.getSelectedItemPosition();
        // Spinner positions match Calendar.MONTH because the month list runs in calendar order
        // from index 0. Setting day 1 first keeps a stored day from spilling over: day 31 with
        // month February would otherwise land in March.
        dateValue.set(Calendar.MONTH, selectedIndexOfMonth);
        // year
        int selectedIndexOfYear = binding.layoutMonthYear.yearFilter.spinner.getSelectedItemPosition();
        // Positions 0, 1 and 2 stand for the previous, current and next year. With current year Y,
        // position 2 gives 2 + Y - 1 = Y + 1.
        int year = selectedIndexOfYear + filterViewModel.getCurrentYear() - 1;
        dateValue.set(Calendar.YEAR, year);
        appointment.setDate(dateValue);
        // The appointment goes in with setValue and the flag with postValue, so the appointment is
        // already stored when apply-flag observers run on the main thread.
        stateViewModel.setAppointment(appointment);
        stateViewModel.setApplyFlag(true);
        dismiss();
    }

    /**
     * Show listener that opens the sheet fully instead of at its peek height; it does nothing if
     * the Material sheet container is not found.
     */
    private static void expandBottomSheet(final DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Callback from the market fragment; it creates the working appointment on first use, then
     * sets the client on the held object without emitting a new LiveData value.
     */
    private void onMarketSelected(ShipmentRecord organizer) {
        if (filterViewModel.getAppointmentLiveData().getValue() == null) filterViewModel.setAppointment(new Appointment());
        filterViewModel.getAppointmentLiveData().getValue().setClient(organizer);
    }

    public static ExpenseListFilterDialog newInstance() {
        return new ExpenseListFilterDialog();
    }

    /**
     * SETUP
     */

    private void setupStatusSpinner() {
        // Shows display names while matching and storing enum names; both lists are built from the
        // same status list in the same order, so a position means the same status in each.
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.layoutStatus.spinner.setAdapter(adapter);
        // set default/ selected value
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        int selectedStatusIndex = 0;
        if (appointment != null) {
            // The subject holds an enum name written by the listener below, so it is matched
            // against statusNames, not the display names.
            selectedStatusIndex = DialogUtils.indexOfString(filterViewModel.getStatusNames(), appointment.getSubject());
        }
        binding.layoutStatus.spinner.setSelection(selectedStatusIndex);
        binding.layoutStatus.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (filterViewModel.getAppointmentLiveData().getValue() == null) filterViewModel.setAppointment(new Appointment());
                filterViewModel.getAppointmentLiveData().getValue().setSubject(filterViewModel.getApprovalStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * create, bind and display the market fragment
     */
    private void setupMarketFragment() {
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        // Starts the market fragment on the stored client, or null when there is no appointment.
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(appointment != null ? appointment.getClient() : null);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, marketFragment);
        fragmentTransaction.commit();
        // Setup callbacks
        marketFragment.setOnMarketSelectedListener(this::onMarketSelected);
    }

    /**
     * Preselects the stored date's month, or the first month when there is no date.
     */
    private void setupMonthSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getMonthNames());
        binding.layoutMonthYear.monthFilter.spinner.setAdapter(adapter);

        // set default/ selected value
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        Calendar dateValue;
        int selectedMonth = 0;
        if (appointment != null && (dateValue = appointment.getDate()) != null) {
            selectedMonth = dateValue.get(Calendar.MONTH);
        }
        binding.layoutMonthYear.monthFilter.spinner.setSelection(selectedMonth);
    }

    /**
     * Rebuilds the route spinner on every emission, since routes can arrive after the other
     * setups. The items, ids and titles are kept as parallel lists so one spinner position indexes
     * all three.
     */
    private void onRoutesLoaded(List<RouteStep> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // a leading null entry stands for "all"
        if (items.isEmpty() || items.get(0) != null) {
            // Skipped when the first item is already null, so a list that got its leading null on
            // an earlier delivery does not get a second one; the list is changed in place.
            items.add(0, null);
        }
        List<Long> routeAreas = new ArrayList<>();
        List<String> routeTitles = new ArrayList<>();
        for (RouteStep item : items) {
            String title;
            if (item == null) {
                title = getResources().getString(R.string.all);
                // A null id keeps routeAreas aligned with the leading All entry.
                routeAreas.add(null);
            } else {
                routeAreas.add(item.getId());
                title = DialogUtils.getDisplayText(
                        context,
                        item.getName()
                );
            }
            routeTitles.add(title);
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter(
                        context,
                        android.R.layout.simple_spinner_dropdown_item,
                        routeTitles
                );
        binding.layoutRoute.spinner.setAdapter(adapter);

        // set default/ selected value
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        int selectedIndex = 0;
        if (appointment != null) {
            RouteStep value = appointment.getFee();
            if (value != null) {
                // The fee is matched by id rather than by object, so a RouteStep from an older
                // load still finds its row.
                selectedIndex = DialogUtils.indexOfLong(routeAreas, value.getId());
            }
        }
        binding.layoutRoute.spinner.setSelection(selectedIndex);

        // items is reassigned above and so is not effectively final; this copy lets the anonymous
        // listener capture it.
        List<RouteStep> routeItems = items;
        binding.layoutRoute.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (filterViewModel.getAppointmentLiveData().getValue() == null) filterViewModel.setAppointment(new Appointment());
                // Position 0 stores a null fee, which is how All is represented.
                filterViewModel.getAppointmentLiveData().getValue().setFee(routeItems.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    private void setupYearSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getYearOptions());
        binding.layoutMonthYear.yearFilter.spinner.setAdapter(adapter);

        // set default/ selected value
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        Calendar dateValue;
        int selectedIndex = 0;
        if (appointment != null && (dateValue = appointment.getDate()) != null) {
            int year = dateValue.get(Calendar.YEAR);
            // Inverse of the mapping in onApplyClicked: with current year Y, a stored year of Y -
            // 1 gives index 0 and Y + 1 gives index 2.
            selectedIndex = year - filterViewModel.getCurrentYear() + 1;
        }
        binding.layoutMonthYear.yearFilter.spinner.setSelection(selectedIndex);
    }

    private void observeRoutes(LiveData<List<RouteStep>> liveData) {
        // Tied to the view lifecycle, so deliveries stop when the dialog's view is destroyed.
        liveData.observe(getViewLifecycleOwner(), this::onRoutesLoaded);
    }

    /**
     * LIFECYCLE
     */

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(ExpenseListFilterViewModel.class);
        stateViewModel = new ViewModelProvider(requireActivity()).get(ExpenseListFilterStateViewModel.class);
        // Exposes the state model to the layout's data-binding expressions.
        binding.setModel(stateViewModel);
        // current appointment
        Appointment appointment = filterViewModel.getAppointmentLiveData().getValue();
        if (appointment == null) {
            // Taken from the state model only when this fragment's model holds nothing yet, as on
            // a first open.
            appointment = Appointment.copy(stateViewModel.getAppointmentLiveData().getValue());
        }
        // A filter kept across a rotation is set again, so its observers show it.
        // The setup methods below read this appointment, so it must be set first.
        filterViewModel.setAppointment(appointment);
        setupStatusSpinner();
        setupMonthSpinner();
        setupYearSpinner();
        setupMarketFragment();
        setupClickListeners();
        // Observed last, after the working appointment is set, because each delivery reads it to
        // pick the route.
        observeRoutes(filterViewModel.getRoutes());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(ExpenseListFilterDialog::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.expense_claim_list_filter_dialog_fragment, container, false);
        // Lets LiveData used by the layout's bindings update the views while the view lifecycle is
        // active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
