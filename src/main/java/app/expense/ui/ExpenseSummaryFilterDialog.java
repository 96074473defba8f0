/*
 * Bottom-sheet filter for the expense summary, where the user picks an approval status, month,
 * year and market. Apply turns those picks into one Meeting and hands it to an activity-scoped
 * ExpenseSummaryFlagsViewModel. onActivityCreated seeds the fragment-scoped
 * ExpenseSummaryFilterViewModel with the meeting it already holds, or else with Meeting.copy of
 * the flags model's meeting. The setups read that meeting to preselect their controls. The status
 * listener and market callback write topic and organizer into it in place, and month and year are
 * read from their spinners when Apply is pressed.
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
import androidx.lifecycle.ViewModelProvider;

import app.databinding.PanelContainerBinding;
import app.distribution.ShipmentRecord;
import app.model2.Meeting;
import app.util2.DialogUtils;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class ExpenseSummaryFilterDialog extends BottomSheetDialogFragment {

    private PanelContainerBinding binding;
    /**
     * Scoped to this fragment, so the working meeting survives a rotation while the dialog lives.
     */
    private ExpenseSummaryFilterViewModel filterViewModel;
    /**
     * Scoped to the activity, so the host screen sees the applied meeting and flag.
     */
    private ExpenseSummaryFlagsViewModel flagsViewModel;
    private Context context;

    private void setupClickListeners() {
        binding.topLayout.cancelButton.setOnClickListener(this::onCloseClicked);
        binding.topLayout.applyButton.setOnClickListener(this::onApplyClicked);
    }

    /**
     * OPERATIONS
     */

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Falls back to a new Meeting and the current time, so Apply always publishes a non-null
     * meeting with a date.
     */
    private void onApplyClicked(View v) {
        Meeting meeting = filterViewModel.getMeetingLiveData().getValue();
        if (meeting == null) {
            meeting = new Meeting();
        }
        Calendar dateValue = meeting.getDate();
        if (dateValue == null) {
            dateValue = Calendar.getInstance();
        }
        // 1st day
        dateValue.set(Calendar.DAY_OF_MONTH, 1);
        // month
        int selectedIndexOfMonth = binding.monthYearLayout.monthFilter.spinner.getSelectedItemPosition();
        // Day 1 was set first, so changing the month cannot roll a day such as 31 into the next
        // month. Month positions equal Calendar.MONTH values.
        dateValue.set(Calendar.MONTH, selectedIndexOfMonth);
        // year
        int selectedIndexOfYear = binding.monthYearLayout.yearFilter.spinner.getSelectedItemPosition();
        // With current year Y, positions 0, 1 and 2 give Y - 1, Y and Y + 1.
        int year = selectedIndexOfYear + filterViewModel.getCurrentYear() - 1;
        dateValue.set(Calendar.YEAR, year);
        meeting.setDate(dateValue);
        // The meeting goes in with setValue and the flag with postValue, so the meeting is stored
        // before apply-flag observers run.
        flagsViewModel.setMeeting(meeting);
        flagsViewModel.setApplyFlag(true);
        dismiss();
    }

    /**
     * Opens the sheet fully on show; it does nothing if the Material container view is missing.
     */
    private static void expandBottomSheet(final DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Creates the working meeting on first use, then sets the organizer on the held object without
     * emitting a new value.
     */
    private void onMarketSelected(ShipmentRecord organizer) {
        if (filterViewModel.getMeetingLiveData().getValue() == null) filterViewModel.setMeeting(new Meeting());
        filterViewModel.getMeetingLiveData().getValue().setOrganizer(organizer);
    }

    public static ExpenseSummaryFilterDialog newInstance() {
        return new ExpenseSummaryFilterDialog();
    }

    /**
     * SETUP
     */

    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.statusLayout.spinner.setAdapter(adapter);
        // set default/ selected value
        Meeting meeting = filterViewModel.getMeetingLiveData().getValue();
        int selectedStatusIndex = 0;
        if (meeting != null) {
            // The topic stores an enum name, written by the listener below, so it is looked up in
            // statusNames while the spinner shows display names in the same order.
            selectedStatusIndex = DialogUtils.indexOfString(filterViewModel.getStatusNames(), meeting.getTopic());
        }
        binding.statusLayout.spinner.setSelection(selectedStatusIndex);
        binding.statusLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (filterViewModel.getMeetingLiveData().getValue() == null) filterViewModel.setMeeting(new Meeting());
                // The same position indexes approvalStatuses, so the stored name matches the row
                // the user picked.
                filterViewModel.getMeetingLiveData().getValue().setTopic(filterViewModel.getApprovalStatuses().get(position).name());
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
        Meeting meeting = filterViewModel.getMeetingLiveData().getValue();
        // Starts the market fragment on the stored organizer, or null when no meeting is held.
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(meeting != null ? meeting.getOrganizer() : null);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, marketFragment);
        fragmentTransaction.commit();
        // Setup callbacks
        marketFragment.setOnMarketSelectedListener(this::onMarketSelected);
    }

    private void setupMonthSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getMonthNames());
        binding.monthYearLayout.monthFilter.spinner.setAdapter(adapter);

        // set default/ selected value
        Meeting meeting = filterViewModel.getMeetingLiveData().getValue();
        Calendar dateValue;
        int selectedMonth = 0;
        if (meeting != null && (dateValue = meeting.getDate()) != null) {
            // Calendar.MONTH runs 0 to 11, matching the month list positions; the first month is
            // the default when there is no date.
            selectedMonth = dateValue.get(Calendar.MONTH);
        }
        binding.monthYearLayout.monthFilter.spinner.setSelection(selectedMonth);
    }

    private void setupYearSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getYearOptions());
        binding.monthYearLayout.yearFilter.spinner.setAdapter(adapter);

        // set default/ selected value
        Meeting meeting = filterViewModel.getMeetingLiveData().getValue();
        Calendar dateValue;
        int selectedIndex = 0;
        if (meeting != null && (dateValue = meeting.getDate()) != null) {
            int year = dateValue.get(Calendar.YEAR);
            // Inverse of the year arithmetic in onApplyClicked: a stored year of Y + 1 with
            // current year Y gives index 2.
            selectedIndex = year - filterViewModel.getCurrentYear() + 1;
        }
        binding.monthYearLayout.yearFilter.spinner.setSelection(selectedIndex);
    }

    /**
     * LIFECYCLE
     */

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(ExpenseSummaryFilterViewModel.class);
        flagsViewModel = new ViewModelProvider(requireActivity()).get(ExpenseSummaryFlagsViewModel.class);
        // current meeting
        Meeting meeting = filterViewModel.getMeetingLiveData().getValue();
        if (meeting == null) {
            // Taken from the flags model only when this fragment's model holds nothing yet, as on
            // a first open.
            meeting = Meeting.copy(flagsViewModel.getMeetingLiveData().getValue());
        }
        // A filter kept across a rotation is set again, so its observers show it.
        // The setup methods below read this meeting, so it must be set first.
        filterViewModel.setMeeting(meeting);
        setupStatusSpinner();
        setupMonthSpinner();
        setupYearSpinner();
        setupMarketFragment();
        setupClickListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the spinner adapters built during setup.
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(ExpenseSummaryFilterDialog::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.expense_claim_summary_filter_dialog_fragment, container, false);
        // Lets LiveData in the layout's bindings follow the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
