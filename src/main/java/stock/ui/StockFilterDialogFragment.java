/*
 * A bottom-sheet dialog for picking one option that filters the stock list. Options come from
 * SelectionViewModel's LiveData and are shown in a spinner after a leading "all" entry. Picking a
 * row stores that option on a Note held in the dialog-scoped model. Apply copies the Note into the
 * activity-scoped FilterStateViewModel and sets confirmed to true, while cancel dismisses without
 * touching it. The spinner opens on the previously applied option, matched by parent id.
 */
package stock.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.Amount;
import app.databinding.TwoPanelBinding2;
import app.model2.Note;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class StockFilterDialogFragment extends BottomSheetDialogFragment {
  private TwoPanelBinding2 binding;
  /**
   * filterViewModel is scoped to this fragment, so an unapplied pick ends with the dialog;
   * stockViewModel is scoped to the activity, so the applied filter outlives it.
   */
  private SelectionViewModel filterViewModel;
  private FilterStateViewModel stockViewModel;
  private Context context;

  private void bindListeners() {
    binding.firstBinding.cancelButton.setOnClickListener(this::onCancelClicked);
    binding.firstBinding.applyButton.setOnClickListener(this::onApplyClicked);
  }

  private void onCancelClicked(View view) {
    dismiss();
  }

  private void onApplyClicked(View view) {
    // The selection is stored before confirmed is set, so anything reacting to confirmed already
    // finds the new selection.
    stockViewModel.setSelected(filterViewModel.getSelection().getValue());
    stockViewModel.setConfirmed(true);
    dismiss();
  }

  public static StockFilterDialogFragment newInstance() {
    return new StockFilterDialogFragment();
  }

  private void populateSpinner(final List<Amount> loadedOptions) {
    List<Amount> options = loadedOptions;
    if (options == null) {
      options = new ArrayList<>();
    }
    // a leading null entry stands for "all"
    if (options.isEmpty() || options.get(0) != null) {
      options.add(0, null);
    }

    // Two lists run parallel to options: ids for finding the saved selection, and names for the
    // spinner text. Index 0 holds a null id and the "all" label.
    List<Long> optionIdList = new ArrayList<>();
    List<String> optionNameList = new ArrayList<>();
    for (Amount option : options) {
      optionIdList.add(option == null ? null : option.getId());
      String name =
          option == null
              ? getResources().getString(R.string.all)
              : DialogUtils.getDisplayText(context, option.getName());
      optionNameList.add(name);
    }
    ArrayAdapter<String> ds =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, optionNameList);
    binding.secondBinding.spinner.setAdapter(ds);
    Amount selected = null;
    Note s = stockViewModel.getSelected();
    if (s != null) {
      selected = s.getAmount();
    }
    // Index 0, the "all" entry, is used when nothing has been applied yet.
    int selectedIndex = 0;
    if (selected != null) {
      selectedIndex = DialogUtils.indexOf(optionIdList, selected.getId());
    }
    binding.secondBinding.spinner.setSelection(selectedIndex);
    final List<Amount> spinnerOptions = options;
    binding.secondBinding.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The Note is created on the first pick and then updated in place with the option at
            // that position, so position 0 stores null, meaning "all".
            if (filterViewModel.getSelection().getValue() == null) {
              filterViewModel.setSelection(new Note());
            }
            Note selection = filterViewModel.getSelection().getValue();
            selection.setAmount(spinnerOptions.get(position));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  private void observeOptions() {
    LiveData<List<Amount>> options = filterViewModel.getOptions();
    observe(options);
  }

  private void observe(LiveData<List<Amount>> data) {
    // Tied to the view's lifecycle, so the spinner is rebuilt on each options change only while
    // the view exists.
    data.observe(getViewLifecycleOwner(), this::populateSpinner);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    filterViewModel = new ViewModelProvider(this).get(SelectionViewModel.class);
    stockViewModel =
        new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
    bindListeners();
    observeOptions();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The stored context is used for the spinner adapter and display-text lookups.
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToRoot false, because the dialog attaches the returned root view itself.
    this.binding =
        (TwoPanelBinding2)
            DataBindingUtil.inflate(
                inflater, R.layout.stock_list_filter_dialog_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
