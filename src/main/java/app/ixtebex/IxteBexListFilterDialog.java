/*
 * Bottom-sheet filter dialog for the list screen that edits a Schedule (start time, end time and
 * contact) and passes it to the activity-scoped FilterSharedViewModel on Apply. onActivityCreated
 * seeds the fragment-scoped IxteBexListFilterViewModel with Schedule.copy of the shared selection,
 * unless it already holds a value. Date fields open a DatePickerDialog preset from the Schedule,
 * and a child MarketLevelFragment sets the contact. Both edits change the held Schedule in place,
 * creating one first if absent. Apply calls setSelection and setLoading(true), then dismisses.
 * context and binding come from onAttach and onCreateView and must exist before onActivityCreated.
 */
package app.ixtebex;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.IxteBexListFilterDialogFragmentBinding;
import app.distribution.ShipmentRecord;
import app.model2.Schedule;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class IxteBexListFilterDialog extends BottomSheetDialogFragment {

    private IxteBexListFilterViewModel filterViewModel;
    private FilterSharedViewModel summaryViewModel;
    private IxteBexListFilterDialogFragmentBinding binding;
    /**
     * Saved in onAttach; the date picker is built with it.
     */
    private Context context;

    /**
     * The captured viewId picks whether the chosen day becomes the end or the start time; cal only
     * presets the picker.
     */
    private void showDatePicker(final int viewId, Calendar cal) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                // A fresh Calendar keeps the current time of day, with year, month and day
                // replaced. The month arrives zero-based, as Calendar.MONTH expects, so the
                // twelfth month is 11.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, startYear);
                calendar.set(Calendar.MONTH, startMonthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, startDayOfMonth);
                // Creates an empty Schedule so the setter calls below have an object to change.
                if (filterViewModel.getDate().getValue() == null) {
                    filterViewModel.setDate(new Schedule());
                }
                // toDate sets the end time and fromDate the start time; any other id leaves the
                // Schedule unchanged.
                if (viewId == binding.header.toDate.getId()) {
                    filterViewModel.getDate().getValue().setEndTime(calendar);
                } else if (viewId == binding.header.fromDate.getId()) {
                    filterViewModel.getDate().getValue().setStartTime(calendar);
                }
            }
        };
        // Falls back to today when no time is stored for that field.
        if (cal == null) cal = Calendar.getInstance();
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        int startDay = cal.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(context, dateSetListener, startYear, startMonth, startDay).show();
    }

    private void bindClickListeners() {
        binding.footer.cancelButton.setOnClickListener(v -> onCancelClicked(v));
        binding.footer.applyButton.setOnClickListener(v -> onApplyClicked(v));
        // The handler names do not decide anything here: each handler forwards the view id, and
        // showDatePickerFor maps toDate to the end time and fromDate to the start time.
        binding.header.toDate.setOnClickListener(v -> onStartDateClicked(v));
        binding.header.fromDate.setOnClickListener(v -> onEndDateClicked(v));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Hands the shared model the very Schedule this dialog edited, then flags loading so the
        // list screen can react.
        summaryViewModel.setSelection(filterViewModel.getDate().getValue());
        summaryViewModel.setLoading(true);
        dismiss();
    }

    private void onStartDateClicked(View view) {
        showDatePickerFor(view.getId());
    }

    private void onEndDateClicked(View view) {
        showDatePickerFor(view.getId());
    }

    /**
     * Expands the Material bottom-sheet container fully on show; if the container view cannot be
     * found, the sheet keeps its default state.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null)
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Lets a contact be chosen before any date by creating the Schedule on demand.
     */
    private void onMarketSelected(ShipmentRecord r) {
        if (filterViewModel.getDate().getValue() == null) {
            filterViewModel.setDate(new Schedule());
        }
        filterViewModel.getDate().getValue().setContact(r);
    }

    public static IxteBexListFilterDialog newInstance() {
        return new IxteBexListFilterDialog();
    }

    /**
     * Opens the market fragment on the current contact, or null when nothing is selected yet, and
     * swaps it into the container. Picks are routed back through onMarketSelected.
     */
    private void setupMarketFragment() {
        Schedule schedule = filterViewModel.getDate().getValue();
        ShipmentRecord beneficiary = null;
        if (schedule != null) {
            beneficiary = schedule.getContact();
        }
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(beneficiary);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, fragment);
        transaction.commit();
        fragment.setOnMarketSelectedListener((r) -> onMarketSelected(r));
    }

    /**
     * cal stays null when there is no Schedule yet or the id is neither date field.
     */
    private void showDatePickerFor(int viewId) {
        Calendar cal = null;
        if (filterViewModel.getDate().getValue() != null) {
            if (viewId == binding.header.toDate.getId()) {
                cal = filterViewModel.getDate().getValue().getEndTime();
            } else if (viewId == binding.header.fromDate.getId()) {
                cal = filterViewModel.getDate().getValue().getStartTime();
            }
        }
        showDatePicker(viewId, cal);
    }


    /**
     * Fragment scope keeps the working Schedule through rotation; activity scope shares the
     * applied selection with the list screen.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(IxteBexListFilterViewModel.class);
        binding.setModel(filterViewModel);
        summaryViewModel = new ViewModelProvider(requireActivity()).get(FilterSharedViewModel.class);
        // Only an empty filter is seeded from the shared selection, so a Schedule kept across
        // rotation keeps its edits.
        if (filterViewModel.getDate().getValue() == null) {
            filterViewModel.setDate(Schedule.copy(summaryViewModel.getSelection()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setDate(filterViewModel.getDate().getValue());
        }
        setupMarketFragment();
        bindClickListeners();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_order_list_filter_dialog_fragment, container, false);
        // Binding to the view lifecycle lets layout LiveData refresh only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; expansion
        // waits for the show listener, when the sheet view exists.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }
}
