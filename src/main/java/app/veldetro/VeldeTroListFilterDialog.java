/*
 * Bottom-sheet dialog for choosing a stock type filter, with an "all" entry first. Type names and
 * the in-progress choice come from a fragment-scoped VeldeTroTypeFilterViewModel; the
 * activity-scoped VeldeTroListFilterStateViewModel keeps the applied type and the apply request
 * the list screen watches. Spinner selections write into the type model as the user moves, and
 * only Apply copies that choice into the state model.
 */
package app.veldetro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.PairBinding;
import app.model2.VeldeTroTypeFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample stock list filter dialog fragment
 */
public class VeldeTroListFilterDialog extends BottomSheetDialogFragment {
    private Context context;
    private VeldeTroTypeFilterViewModel typeViewModel;
    private VeldeTroListFilterStateViewModel stateViewModel;
    private PairBinding binding;


    private void bindClicks() {
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.buttons.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // The type object may still be null if no selection was ever reported; the apply request
        // posted next is what signals the list screen.
        stateViewModel.setSelectedType(typeViewModel.getType().getValue());
        stateViewModel.setApplyRequested(true);
        dismiss();
    }

    public static VeldeTroListFilterDialog newInstance() {
        return new VeldeTroListFilterDialog();
    }

    private void setupTypeSpinner(List<String> options) {
        if (options == null) {
            options = new ArrayList<>();
        }

        // leading null entry stands for "all"
        if (options.isEmpty() || (!options.isEmpty() && (options.get(0) != null)))
            options.add(0, null);

        // OPTIONS keeps the raw values in spinner order; OPTION_VALUES has null and empty strings
        // turned into null, and OPTION_NAMES holds the labels at the same positions.
        final List<String> OPTIONS = options;
        final List<String> OPTION_VALUES = new ArrayList<>();
        final List<String> OPTION_NAMES = new ArrayList<>();
        for (String option : OPTIONS) {
            String name;
            // Both null and empty options show the "all" label and stand for no type.
            if (CollectionUtils.isNullOrEmpty(option)) {
                OPTION_VALUES.add(null);
                name = getResources().getString(R.string.all);
            } else {
                OPTION_VALUES.add(option);
                name = DialogUtils.getDisplayName(context, option);
            }
            OPTION_NAMES.add(name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, OPTION_NAMES);
        binding.typeLayout.spinner.setAdapter(adapter);
        // Falls back to position 0, the "all" entry, when no type was applied before.
        int selection = 0;
        VeldeTroTypeFilter selectedFilter = stateViewModel.getSelectedType();
        if (selectedFilter != null) {
            String type = selectedFilter.getType();
            if (type != null) {
                // Looks the saved type up among the values: with values [null, A, B, C], a saved B
                // selects position 2.
                selection = DialogUtils.indexOf(OPTION_VALUES, type);
            }
        }
        binding.typeLayout.spinner.setSelection(selection);
        binding.typeLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Creates the type object on the first selection so the next line has an object to
                // write into.
                if (typeViewModel.getType().getValue() == null)
                    typeViewModel.setType(new VeldeTroTypeFilter());
                // Stores the raw option, so choosing the "all" entry stores null as the type.
                typeViewModel.getType().getValue().setType(OPTIONS.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recover view models
        typeViewModel = new ViewModelProvider(this).get(VeldeTroTypeFilterViewModel.class);
        stateViewModel = new ViewModelProvider(requireActivity()).get(VeldeTroListFilterStateViewModel.class);
        bindClicks();
        // getTypeOptions returns a new list, so the leading null inserted by setupTypeSpinner does
        // not carry over to later calls.
        setupTypeSpinner(typeViewModel.getTypeOptions());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sample_stock_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
