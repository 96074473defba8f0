/*
 * Collects a market, a category and an average Rx count in a bottom sheet, then passes all three
 * to an OnMarketSubmitListener. The market comes from an embedded MarketLevelFragment, whose
 * callback writes it into a fragment-scoped DoctorMarketViewModel. Categories arrive as LiveData
 * from the same view model and fill a spinner whose choice is written back to it. Submit checks
 * flags and a maximum held by the view model; only a passing submit notifies the listener and
 * dismisses. Without a listener set by the host, a passing submit just dismisses.
 */
package com.dalveno.generic.ui.market;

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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;
import app.distribution.GalvaNixModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.InputFormBinding;

import java.util.ArrayList;
import java.util.List;

import app.market.DoctorMarketViewModel;

public class MarketWithCategoryDialogFragment extends BottomSheetDialogFragment {

    private Context context;
    private InputFormBinding binding;
    private DoctorMarketViewModel viewModel;
    private OnMarketSubmitListener listener;

    private void bindClickListeners() {
        binding.iconView.setOnClickListener(this::onCancelClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Empty or non-integer text counts as 0. A maximum of 0 means no limit; otherwise the count
     * must not exceed it. With a maximum of 50, "60" fails and "50" passes.
     */
    private boolean isAverageRxCountValid() {
        int averageRxCount = 0;
        if (binding.inputLayout.getEditText() != null && binding.inputLayout.getEditText().getText() != null) {
            String text = CollectionUtils.trim(binding.inputLayout.getEditText().getText().toString());
            if (CollectionUtils.isInteger(text)) {
                averageRxCount = Integer.parseInt(text);
            }
        }
        Integer max = viewModel.getMaxPatientCount();
        return (max == 0 || max >= averageRxCount);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(View view) {
        if (validateInputs()) {
            if (listener != null) {
                String text = CollectionUtils.trim(binding.inputLayout.getEditText().getText().toString());
                // Text that isn't an integer, including empty text, reaches the listener as null.
                Integer averageRxCount = CollectionUtils.isInteger(text) ? Integer.valueOf(text) : null;
                // The market is the one the level list last reported through setSelectedMarket.
                listener.onMarketSubmitted(viewModel.getSelectedMarket(),
                        viewModel.getSelectedCategory().getValue(), averageRxCount);
            }
            dismiss();
        }
    }

    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);  // Fully open
        }
    }

    private void setSelectedMarket(ShipmentRecord market) {
        viewModel.setSelectedMarket(market);
    }

    public static MarketWithCategoryDialogFragment newInstance() {
        return new MarketWithCategoryDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Changes the list in place: a null goes to the head unless the list already starts with one,
     * so repeated emissions of the same list don't stack placeholders. Spinner positions then
     * index the list directly, with position 0 being null.
     */
    private void populateCategorySpinner(List<GalvaNixModel> categories) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categories.isEmpty() || !(categories.get(0) == null)) {
            categories.add(0, null);
        }
        List<String> values = new ArrayList<>();
        for (GalvaNixModel category : categories) {
            if (category == null) {
                values.add(getResources().getString(R.string.common_please_select));
            } else {
                values.add(DialogUtils.getDisplayText(context, category.getName()));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_dropdown_item, values);
        binding.content.spinner.setAdapter(adapter);
        // Every emission puts the spinner back on the placeholder.
        binding.content.spinner.setSelection(0);
        List<GalvaNixModel> selectable = categories;
        binding.content.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 stores a null category, which validateInputs treats as no choice.
                    viewModel.setSelectedCategory(selectable.get(position));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void showMarketList() {
        // Starts with no preset market and no hidden levels.
        MarketLevelFragment mlf = MarketLevelFragment.newInstance(null);
        FragmentTransaction ftm = getChildFragmentManager().beginTransaction();
        ftm.replace(R.id.market_fragment_container, mlf);
        ftm.commit();
        mlf.setOnMarketSelectedListener(market -> setSelectedMarket(market));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.market_with_category_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void observeCategories(LiveData<List<GalvaNixModel>> categories) {
        categories.observe(getViewLifecycleOwner(), this::populateCategorySpinner);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DoctorMarketViewModel.class);
        showMarketList();
        bindClickListeners();
        observeCategories(viewModel.getCategories());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    public void setListener(OnMarketSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Checks run in order and stop at the first failure: the category when required, then the
     * count against the maximum, then the presence of the count when required. Empty text passes
     * the maximum check as 0 and is caught only by the last check.
     */
    private boolean validateInputs() {
        if (CollectionUtils.isTrue(viewModel.isGalvaNixRequired())) {
            if (viewModel.getSelectedCategory().getValue() == null) {
                DialogUtils.showWarning(context, R.string.doctor_category_select_warning);
                return false;
            }
        }
        if (CollectionUtils.isFalse(isAverageRxCountValid())) {
            String message = DialogUtils.getFormattedNumberString(context, R.string.max_average_rx_count_warning, viewModel.getMaxPatientCount());
            DialogUtils.showWarningMessage(context, message);
            return false;
        }
        if (viewModel.isAverageRxRequired()) {
            if (binding.inputLayout.getEditText() != null && binding.inputLayout.getEditText().getText() != null) {
                if (CollectionUtils.isEmpty(binding.inputLayout.getEditText().getText().toString())) {
                    DialogUtils.showWarning(context, R.string.market_average_rx_count_is_required);
                    return false;
                }
            }
        }
        return true;
    }

    public interface OnMarketSubmitListener {
        void onMarketSubmitted(ShipmentRecord market, GalvaNixModel category, Integer averageRxCount);
    }

}
