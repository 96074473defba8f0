/*
 * Shows a bottom sheet that edits a claim-list filter (a Task2) by status, month, year, dealer and
 * market. In onActivityCreated it gets a dialog-scoped PelreRaFilterViewModel holding a draft
 * filter and an activity-scoped TaDaFilterStateViewModel holding the filter the screen uses. It
 * seeds the draft from the shared state, builds the spinners and the market fragment, and wires
 * the buttons. Spinner listeners and the market callback write straight into the draft. Apply
 * folds the month and year spinners into the due date, hands the draft to the shared state and
 * raises showFilterFlag. Cancel only dismisses, so the shared state keeps its old value.
 */
package app.pelrera;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.FragmentBinding;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model2.Task2;

import app.util2.DialogUtils;

public class PelreRaFilterDialog extends BottomSheetDialogFragment {


    /**
     * Inflated in onCreateView; every setup method reads it, so none may run before the view
     * exists.
     */
    private FragmentBinding binding;
    /**
     * Captured in onAttach and used as the context for every spinner adapter.
     */
    private Context context;
    /**
     * Dialog-scoped holder of the draft filter that the spinners edit.
     */
    private PelreRaFilterViewModel filterViewModel;
    /**
     * Activity-scoped, so the filter published here outlives the dialog and is read from the same
     * instance the next time the dialog opens.
     */
    private TaDaFilterStateViewModel filterStateViewModel;

    private void bindClickListeners() {
        binding.layoutShift.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.layoutShift.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    /**
     * Month and year are not written by their spinner listeners; they are read only here, at apply
     * time. A null draft or due date is replaced with a fresh one instead of failing.
     */
    private void onApplyClicked(View view) {
        Task2 filter = filterViewModel.getFilterLiveData().getValue();
        if (filter == null) {
            filter = new Task2();
        }

        Calendar dueDate = filter.getDueDate();
        if (dueDate == null) {
            dueDate = Calendar.getInstance();
        }

        // The day is reset before the month is changed so that a lenient Calendar cannot roll
        // over. For example, a due date on 31 January with February selected would become 31
        // February, which rolls into March; starting from day 1 keeps it in February.
        dueDate.set(Calendar.DAY_OF_MONTH, 1);

        // Spinner positions match Calendar.MONTH because the month names are listed from January
        // at index 0.
        dueDate.set(Calendar.MONTH, binding.layoutHeader.monthFilter.spinner.getSelectedItemPosition());

        // Year options start one year before the current year
        dueDate.set(Calendar.YEAR, filterViewModel.getCurrentYear() - 1 + binding.layoutHeader.yearFilter.spinner.getSelectedItemPosition());

        // With the year options previous, current and next, positions 0, 1 and 2 give current year
        // minus one, the current year and current year plus one.
        filter.setDueDate(dueDate);

        // The same Task2 object held by the draft is passed on, so later edits to the draft would
        // also change the shared state.
        filterStateViewModel.setFilterState(filter);

        // The flag is set with postValue, so its observers see it on a later main-thread pass,
        // after this dialog has begun to dismiss.
        filterStateViewModel.setShowFilterFlag(true);

        dismiss();
    }



    /**
     * Runs when the dialog is shown. It looks up the Material bottom-sheet container and forces it
     * expanded, so the whole form is visible without dragging. If the container is not found, the
     * sheet keeps its default state.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Creates the draft if it is missing, then mutates it in place without calling setValue, so
     * observers of the draft are not notified; the change is only read when Apply is pressed.
     */
    private void onMarketSelected(ShipmentRecord marketLevel) {
        if (filterViewModel.getFilterLiveData().getValue() == null) {
            filterViewModel.setFilter(new Task2());
        }
        filterViewModel.getFilterLiveData().getValue().setContact(marketLevel);
    }

    /**
     * Takes no arguments; the dialog's starting state comes from the activity-scoped view model
     * instead.
     */
    public static PelreRaFilterDialog newInstance() {
        return new PelreRaFilterDialog();
    }

    /**
     * The adapter shows display names, but the initial selection is found by matching the draft's
     * label against statusNames. This works because both lists are built from the same statusList
     * in the same order, so index i means the same status in each.
     */
    private void setupTypeSpinner() {
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                filterViewModel.getStatusDisplayNames()
        );

        binding.layoutDate.spinner.setAdapter(typeAdapter);

        Task2 currentFilter = filterViewModel.getFilterLiveData().getValue();
        int initialPosition = 0;
        if (currentFilter != null) {
            initialPosition = DialogUtils.indexOfString(filterViewModel.getStatusNames(), currentFilter.getLabel());
        }
        binding.layoutDate.spinner.setSelection(initialPosition);

        binding.layoutDate.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (filterViewModel.getFilterLiveData().getValue() == null) {
                    filterViewModel.setFilter(new Task2());
                }
                // Stores the enum name, not the display text, so the label matches statusNames the
                // next time the spinner is set up.
                filterViewModel.getFilterLiveData().getValue().setLabel(filterViewModel.getStatusList().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed
            }
        });
    }

    /**
     * Passes the draft's current contact, or null when there is no draft, so the child fragment
     * can show it preselected.
     */
    private void showMarketFragment() {
        Task2 task2 = filterViewModel.getFilterLiveData().getValue();
        ShipmentRecord marketLevel = null;
        if (task2 != null) {
            marketLevel = task2.getContact();
        }
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(marketLevel);

        FragmentTransaction tr = getChildFragmentManager().beginTransaction();
        tr.replace(R.id.market_fragment_container, fragment);
        // commit() is scheduled rather than run at once, so the listener below is attached before
        // the fragment is actually added.
        tr.commit();

        fragment.setOnMarketSelectedListener(selectedMarket -> onMarketSelected(selectedMarket));
    }

    /**
     * The initial position is the due date's Calendar.MONTH, which is 0-based like the month list;
     * with no due date, January is shown.
     */
    private void setupMonthSpinner() {
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                filterViewModel.getMonthNames()
        );
        binding.layoutHeader.monthFilter.spinner.setAdapter(monthAdapter);

        Task2 currentFilter = filterViewModel.getFilterLiveData().getValue();
        int initialPosition = 0;
        if (currentFilter != null && currentFilter.getDueDate() != null) {
            initialPosition = currentFilter.getDueDate().get(Calendar.MONTH);
        }
        binding.layoutHeader.monthFilter.spinner.setSelection(initialPosition);
    }

    /**
     * Called on every emission of the dealer LiveData and rebuilds the adapter each time. A null
     * at index 0 stands for "all". The id list and the name list are built in the same order as
     * dealers, so one position means the same dealer in all three lists.
     */
    private void setupDealerSpinner(final List<RouteStep> dealerList) {
        List<RouteStep> dealers = dealerList;
        if (dealers == null) {
            dealers = new ArrayList<>();
        }
        // A null entry at the head stands for "all"
        if (dealers.isEmpty() || dealers.get(0) != null) {
            // The insert changes the list passed in, which may be the instance the LiveData holds.
            // The guard on index 0 keeps a second emission of that same list from getting a second
            // "all" entry.
            dealers.add(0, null);
        }

        List<Long> dealerIdList = new ArrayList<>();
        List<String> dealerNameList = new ArrayList<>();

        for (RouteStep dealer : dealers) {
            if (dealer == null) {
                dealerIdList.add(null);
                dealerNameList.add(getResources().getString(R.string.all));
            } else {
                dealerIdList.add(dealer.getId());
                dealerNameList.add(DialogUtils.getDisplayText(context, dealer.getName()));
            }
        }

        ArrayAdapter<String> dealerAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                dealerNameList
        );
        binding.layoutType.spinner.setAdapter(dealerAdapter);

        int initialPosition = 0;
        Task2 currentFilter = filterViewModel.getFilterLiveData().getValue();
        if (currentFilter != null) {
            RouteStep selectedDealer = currentFilter.getPriority();
            if (selectedDealer != null) {
                // The match is by id rather than by object, because the stored dealer may be a
                // different instance from those in the fresh list.
                initialPosition = DialogUtils.indexOfLong(dealerIdList, selectedDealer.getId());
            }
        }
        binding.layoutType.spinner.setSelection(initialPosition);

        // An effectively final copy is needed so the anonymous listener can capture the list,
        // including its leading null.
        final List<RouteStep> dealerOptions = dealers;
        binding.layoutType.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (filterViewModel.getFilterLiveData().getValue() == null) {
                    filterViewModel.setFilter(new Task2());
                }
                // Choosing the "all" row stores a null priority.
                filterViewModel.getFilterLiveData().getValue().setPriority(dealerOptions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed
            }
        });
    }

    /**
     * The position is the due-date year minus the current year plus one. The previous year gives
     * 0, the current year 1 and the next year 2; only these three years map to an option.
     */
    private void setupYearSpinner() {
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                filterViewModel.getYearOptions()
        );
        binding.layoutHeader.yearFilter.spinner.setAdapter(yearAdapter);

        Task2 currentFilter = filterViewModel.getFilterLiveData().getValue();
        int initialPosition = 0;
        if (currentFilter != null && currentFilter.getDueDate() != null) {
            initialPosition = currentFilter.getDueDate().get(Calendar.YEAR) - filterViewModel.getCurrentYear() + 1;
        }
        binding.layoutHeader.yearFilter.spinner.setSelection(initialPosition);
    }

    private void observeDealers(LiveData<List<RouteStep>> dealers) {
        // Bound to the view lifecycle, so the spinner is rebuilt on each emission only while the
        // dialog's view exists.
        dealers.observe(getViewLifecycleOwner(), this::setupDealerSpinner);
    }

    /**
     * The view models must be obtained and the draft seeded before the setup calls, because each
     * setup reads the draft to pick its initial selection.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(PelreRaFilterViewModel.class);

        filterStateViewModel = new ViewModelProvider(requireActivity()).get(TaDaFilterStateViewModel.class);
        binding.setViewModel(filterStateViewModel);

        if (filterViewModel.getFilterLiveData().getValue() == null) {
            // The draft is seeded from the shared state only when it is empty. A draft kept by the
            // dialog-scoped view model, such as after a rotation, keeps its unsaved edits.
            filterViewModel.setFilter(Task2.copy(filterStateViewModel.getFilterState().getValue()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilter(filterViewModel.getFilterLiveData().getValue());
        }

        setupTypeSpinner();
        setupMonthSpinner();
        setupYearSpinner();
        showMarketFragment();
        bindClickListeners();

        // The dealer spinner is set up last and asynchronously, whenever the repository's LiveData
        // delivers a list.
        observeDealers(filterViewModel.getDealerList());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Material superclass returns a BottomSheetDialog, which is what makes this cast and
        // the show listener possible.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(PelreRaFilterDialog::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ta_da_claim_list_filter_dialog_fragment, container, false);
        // Using the view lifecycle lets LiveData bound in the layout update only while the view is
        // alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
