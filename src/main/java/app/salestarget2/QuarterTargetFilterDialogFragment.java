/*
 * Bottom-sheet dialog that lets the user pick a quarter for the shared
 * SalesTargetAchievementViewModel. A spinner lists the Quarter display names and starts at the
 * stored quarter. It writes the matching Quarter value to the ViewModel on every selection. Apply
 * then posts filterApplied as true and closes the sheet. Cancel only closes it, so a quarter
 * already picked in the spinner stays stored.
 */
package app.salestarget2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.QuarterTargetFilterDialogBinding;

import java.util.ArrayList;
import java.util.List;

import enums.Quarter;

public class QuarterTargetFilterDialogFragment extends BottomSheetDialogFragment {

    private QuarterTargetFilterDialogBinding binding;
    private SalesTargetAchievementViewModel viewModel;
    private Context context;

    private void bindListeners() {
        binding.actions.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.actions.applyButton.setOnClickListener(this::onApplyClicked);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        QuarterTargetFilterViewModel localViewModel = new ViewModelProvider(this).get(QuarterTargetFilterViewModel.class);
        // Obtained through the activity, so this is the same instance the other sales-target
        // fragments use; the context for the adapter comes from onAttach.
        viewModel = ViewModelProviders.of(requireActivity()).get(SalesTargetAchievementViewModel.class);
        setupSpinner();
        bindListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = (QuarterTargetFilterDialogBinding) DataBindingUtil.inflate(inflater, R.layout.quarter_target_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    public static QuarterTargetFilterDialogFragment newInstance() {
        return new QuarterTargetFilterDialogFragment();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // postValue delivers true to filterApplied observers later on the main thread, not during
        // this call.
        viewModel.setFilterApplied(true);
        dismiss();
    }

    private void setupSpinner() {
        List<Integer> valueList = Quarter.getValueList();
        // The adapter gets its own copy, so nothing done to the adapter's list reaches the list
        // Quarter returned.
        List<String> displayList = new ArrayList<String>(Quarter.getDisplayList());

        ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, displayList);
        binding.content.spinner.setAdapter(filterAdapter);

        // The stored value is turned into a spinner index by subtracting 1, which relies on
        // Quarter values being 1-based and in list order. Example: stored 3 selects index 2.
        // Null starts at the first entry.
        int selectionIndex = 0;
        if (viewModel.getSelectedFilter() != null) {
            selectionIndex = viewModel.getSelectedFilter() - 1;
        }
        binding.content.spinner.setSelection(selectionIndex);
        binding.content.spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The same position indexes both lists, so Quarter's value list and display
                    // list must match in length and order. Any selection the spinner reports is
                    // written straight to the ViewModel, before Apply or Cancel.
                    viewModel.setSelectedFilter(valueList.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            }
        );
    }
}
