/*
 * Bottom-sheet filter dialog that edits an Event (start date, end date and organizer) and hands it
 * to the activity-scoped IxteBexSummaryViewModel on Apply. onActivityCreated seeds the
 * fragment-scoped IxteBexFilterViewModel with Event.copy of the summary's current selection,
 * unless it already holds a value. The two date fields open a DatePickerDialog preset from that
 * Event, and a child MarketLevelFragment reports the organizer. Both edits change the held Event
 * in place, creating one first if none exists. Apply passes it to setSelectedDate, posts loading
 * true and dismisses. onAttach must store context and onCreateView must build binding before
 * onActivityCreated uses them.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.IxteBexSummaryFilterDialogFragmentBinding;
import app.distribution.ShipmentRecord;
import app.model2.Event;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class IxteBexFilterDialog extends BottomSheetDialogFragment {

    private IxteBexFilterViewModel filterViewModel;
    private IxteBexSummaryViewModel summaryViewModel;
    private IxteBexSummaryFilterDialogFragmentBinding binding;
    /**
     * Stored in onAttach and used only to build the DatePickerDialog.
     */
    private Context context;

    /**
     * viewId, not the clicked handler, decides which end of the range the picked day fills. cal
     * only seeds the picker's initial day.
     */
    private void showDatePicker(final int viewId, Calendar cal) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                // Starts from the current instant, so the chosen day keeps the current time of
                // day. DatePicker months are zero-based like Calendar.MONTH, so the third month
                // arrives as 2 and is stored as 2 unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, startYear);
                calendar.set(Calendar.MONTH, startMonthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, startDayOfMonth);
                // Without this an empty filter would throw on the getValue() calls below.
                if (filterViewModel.getDate().getValue() == null) {
                    filterViewModel.setDate(new Event());
                }
                // toDate fills the end date and fromDate the start date; a pick from any other
                // view id is dropped.
                if (viewId == binding.headerSection.toDate.getId()) {
                    filterViewModel.getDate().getValue().setEndDate(calendar);
                } else if (viewId == binding.headerSection.fromDate.getId()) {
                    filterViewModel.getDate().getValue().setStartDate(calendar);
                }
            }
        };
        // With no stored date the picker opens on today.
        if (cal == null) cal = Calendar.getInstance();
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        int startDay = cal.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(context, dateSetListener, startYear, startMonth, startDay).show();
    }

    private void observeFilter(LiveData<Event> d) {
    }

    private void bindClickListeners() {
        // toDate is wired to onStartDateClicked and fromDate to onEndDateClicked, but both
        // handlers only forward the view id, so showDatePickerFor still matches toDate to the end
        // date and fromDate to the start date.
        binding.bodySection.cancelButton.setOnClickListener(v -> onCancelClicked(v));
        binding.bodySection.applyButton.setOnClickListener(v -> onApplyClicked(v));
        binding.headerSection.toDate.setOnClickListener(v -> onStartDateClicked(v));
        binding.headerSection.fromDate.setOnClickListener(v -> onEndDateClicked(v));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The summary view model receives the same Event object the filter view model holds. The
     * loading flag goes through postValue, so observers see it on a later main-thread pass.
     */
    private void onApplyClicked(View view) {
        summaryViewModel.setSelectedDate(filterViewModel.getDate().getValue());
        summaryViewModel.postLoading(true);
        dismiss();
    }

    private void onStartDateClicked(View view) {
        showDatePickerFor(view.getId());
    }

    private void onEndDateClicked(View view) {
        showDatePickerFor(view.getId());
    }

    /**
     * Static because it needs only the shown dialog. It finds the Material bottom-sheet container
     * and opens it fully expanded, and does nothing if that view is missing.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null)
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same lazy creation as in the date listener, so a market can be chosen before any date.
     */
    private void onMarketSelected(ShipmentRecord r) {
        if (filterViewModel.getDate().getValue() == null) {
            filterViewModel.setDate(new Event());
        }
        filterViewModel.getDate().getValue().setOrganizer(r); // set organizer
    }

    public static IxteBexFilterDialog newInstance() {
        return new IxteBexFilterDialog();
    }

    /**
     * Seeds the market fragment with the current organizer, or null when no Event exists yet, and
     * replaces any fragment already in the container. The selection callback is attached to this
     * new instance.
     */
    private void setupMarketFragment() {
        Event date = filterViewModel.getDate().getValue();
        ShipmentRecord beneficiary = null;
        if (date != null) {
            beneficiary = date.getOrganizer();
        }
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(beneficiary);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, fragment);
        transaction.commit();
        fragment.setOnMarketSelectedListener((r) -> onMarketSelected(r));
    }

    /**
     * Looks up the stored end or start date for the clicked field; cal stays null when there is no
     * Event or the id matches neither field.
     */
    private void showDatePickerFor(int viewId) {
        Calendar cal = null;
        if (filterViewModel.getDate().getValue() != null) {
            if (viewId == binding.headerSection.toDate.getId()) {
                cal = filterViewModel.getDate().getValue().getEndDate();
            } else if (viewId == binding.headerSection.fromDate.getId()) {
                cal = filterViewModel.getDate().getValue().getStartDate();
            }
        }
        showDatePicker(viewId, cal);
    }


    /**
     * The filter model is scoped to this fragment so an in-progress edit survives rotation. The
     * summary model is scoped to the activity so it is shared with the screen behind the dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(IxteBexFilterViewModel.class);
        binding.setModel(filterViewModel);
        summaryViewModel = new ViewModelProvider(requireActivity()).get(IxteBexSummaryViewModel.class);
        // Seeds the filter only on first creation, so edits held across a rotation are not
        // overwritten by the summary's value.
        if (filterViewModel.getDate().getValue() == null) {
            filterViewModel.setDate(Event.copy(summaryViewModel.getSelectedDate().getValue()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setDate(filterViewModel.getDate().getValue());
        }
        // Runs after the filter model is filled, so the market fragment opens on the current
        // organizer.
        setupMarketFragment();
        bindClickListeners();
        observeFilter(filterViewModel.getDate());
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_order_summary_filter_dialog_fragment, container, false);
        // The view lifecycle owner lets LiveData bound in the layout update the views while they
        // exist.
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
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; expansion is
        // deferred to the show listener because the sheet view exists only once the dialog is
        // shown.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }
}
