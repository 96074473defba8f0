/*
 * A bottom sheet where the user picks a chemist and a from/to date range for the payment list. It
 * edits a working filter in its own ChemistListViewModel, which is seeded with a copy of the
 * parent fragment's SharedFilterViewModel filter. Apply hands the working filter to the shared
 * model and marks it applied; Cancel only dismisses. The binding is inflated in onCreateView, and
 * the click handlers are attached in onActivityCreated after both view models exist.
 */
package app.zenbetec;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ListingRecord;
import app.databinding.BaseDateFilterBinding;
import app.daldeno.ChemistListDialogFragment;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class JalvoRoListFilterDialog extends BottomSheetDialogFragment {

    /**
     * Saved in onAttach; used as the parent of the date picker dialog.
     */
    private Context context;
    private ChemistListViewModel chemistViewModel;
    private SharedFilterViewModel filterViewModel;
    private BaseDateFilterBinding binding;

    public static JalvoRoListFilterDialog newInstance() {
        return new JalvoRoListFilterDialog();
    }

    /**
     * The picker is shown through this sheet's child fragment manager. Selection is enabled and
     * the callback set after show().
     */
    private void showChemistPicker() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        ChemistListDialogFragment dialog = ChemistListDialogFragment.newInstance();
        dialog.show(transaction, "Chemist List");
        dialog.setSelectionEnabled(true);
        dialog.setOnChemistSelectedListener(selectedChemist -> onChemistSelected(dialog, selectedChemist));
    }

    /**
     * whichDate is the id of the clicked view and is matched against the fromDate and toDate ids.
     * calendar only sets the date the picker opens at.
     */
    private void showDatePickerDialog(int whichDate, Calendar calendar) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Calendar.getInstance gives the current moment, and only year, month and day are
                // replaced, so the stored date keeps the current time of day. DatePicker months
                // are zero-based, as Calendar.MONTH expects.
                Calendar selectedDateTime = Calendar.getInstance();
                selectedDateTime.set(Calendar.YEAR, year);
                selectedDateTime.set(Calendar.MONTH, month);
                selectedDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The working filter is null when the shared model had none, because copyOf(null)
                // returns null. An empty filter is created first so the setter below has a target.
                if (chemistViewModel.getFilter().getValue() == null) {
                    chemistViewModel.setFilter(new JalvoRoFilter());
                }
                if (whichDate == binding.dateRangeLayout.fromDate.getId()) {
                    // This changes the filter object in place. Views bound to the filter get its
                    // property notice, but the LiveData does not emit again.
                    chemistViewModel.getFilter().getValue().setFrom(selectedDateTime);
                } else if (whichDate == binding.dateRangeLayout.toDate.getId()) {
                    chemistViewModel.getFilter().getValue().setTo(selectedDateTime);
                }
            }
        };
        // With no date chosen for that end, the picker opens at today.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        DatePickerDialog dialog = new DatePickerDialog(
                context,
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }

    private void openDatePicker(int whichDate) {
        if (chemistViewModel.getFilter().getValue() != null) {
            Calendar calendar = null;
            if (whichDate == binding.dateRangeLayout.fromDate.getId()) {
                calendar = chemistViewModel.getFilter().getValue().getFrom();
            } else if (whichDate == binding.dateRangeLayout.toDate.getId()) {
                calendar = chemistViewModel.getFilter().getValue().getTo();
            }
            showDatePickerDialog(whichDate, calendar);
        } else {
            showDatePickerDialog(whichDate, null);
        }
    }

    /**
     * Does nothing when no working filter exists yet.
     */
    private void clearChemistSelection() {
        if (chemistViewModel.getFilter().getValue() != null) {
            chemistViewModel.getFilter().getValue().setChemist(null);
        }
    }

    private void bindClickListeners() {
        binding.topLayout.cancelButton.setOnClickListener(v -> onCancelClicked(v));
        binding.topLayout.applyButton.setOnClickListener(v -> onApplyClicked(v));
        binding.dateRangeLayout.fromDate.setOnClickListener(v -> onFromDateClicked(v));
        binding.dateRangeLayout.toDate.setOnClickListener(v -> onToDateClicked(v));
        binding.tvBio.setOnClickListener(v -> onChemistClicked(v));
        binding.ivEnd.setOnClickListener(v -> onClearClicked(v));
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The shared model gets the working filter object itself, or null if none was ever created.
     * setApplied posts, so observers see it on a later main-thread pass.
     */
    private void onApplyClicked(View v) {
        filterViewModel.setFilter(chemistViewModel.getFilter().getValue());
        filterViewModel.setApplied(true);
        dismiss();
    }

    private void onFromDateClicked(View v) {
        openDatePicker(v.getId());
    }

    private void onToDateClicked(View v) {
        openDatePicker(v.getId());
    }

    private void onChemistClicked(View v) {
        showChemistPicker();
    }

    private void onClearClicked(View v) {
        clearChemistSelection();
    }

    /**
     * A null selection leaves the filter unchanged, but the picker is still dismissed.
     */
    private void onChemistSelected(ChemistListDialogFragment dialog, ListingRecord chemist) {
        if (chemist != null) {
            if (chemistViewModel.getFilter().getValue() == null) {
                chemistViewModel.setFilter(new JalvoRoFilter());
            }
            chemistViewModel.getFilter().getValue().setChemist(chemist);
        }
        dialog.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this dialog, so the working filter survives a rotation but is dropped when the
        // dialog is finally destroyed.
        chemistViewModel = new ViewModelProvider(this).get(ChemistListViewModel.class);
        binding.setViewModel(chemistViewModel);

        // requireParentFragment throws IllegalStateException unless this sheet was shown from a
        // fragment's child fragment manager.
        filterViewModel = new ViewModelProvider(requireParentFragment()).get(SharedFilterViewModel.class);
        if (chemistViewModel.getFilter().getValue() == null) {
            // A copy is used so that edits made here replace fields on a separate object, not on
            // the shared filter, until Apply is pressed.
            chemistViewModel.setFilter(JalvoRoFilter.copyOf(filterViewModel.getFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            chemistViewModel.setFilter(chemistViewModel.getFilter().getValue());
        }

        bindClickListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.chemist_gross_payment_list_filter_dialog_fragment,
                container,
                false
        );
        // Ties the binding's LiveData observation to the view lifecycle, so it stops when the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
