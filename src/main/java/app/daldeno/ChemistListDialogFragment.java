/*
 * Shows a searchable list of chemists in a dialog and hands the user's choice back through one of
 * two listener interfaces. The static factories pack a date, coordinates and preselected chemists
 * into the arguments. In onActivityCreated those arguments are read into a ChemistViewModel and a
 * working selection list. The adapter is then built, the view model's LiveData is observed, and a
 * load is started that uses the nearby query only when coordinates are present. With the filter
 * flag on, checkbox toggles edit selectedChemists and Confirm passes the whole list on; otherwise
 * a row tap reports one chemist and closes the dialog.
 */
package app.daldeno;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChemistListDialogFragmentBinding2;
import app.distribution.ListingRecord;
import app.model3.ChemistFragmentData;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Dialog that lists chemists for single or multiple selection. */
public class ChemistListDialogFragment extends DialogFragment {

  // View Models
  private ChemistViewModel viewModel;

  // Data Binding
  private ChemistListDialogFragmentBinding2 binding;

  // Adapter
  private ChemistListAdapter adapter;

  // Listener
  private OnChemistSelectedListener chemistSelectedListener;
  /**
   * Receives the whole selection when Confirm is pressed; it is only ever fed selectedChemists.
   */
  private OnChemistsChangedListener chemistsChangedListener;
  /**
   * Working selection list, copied from the arguments and then changed only by checkbox toggles;
   * it stays null until the arguments supply chemists or the first toggle creates it.
   */
  private List<ListingRecord> selectedChemists;

  // Others
  private Context context;

  /**
   * Read once, in setupRecyclerView, so setSelectionEnabled has to be called before the dialog's
   * activity-created step to take effect.
   */
  private boolean selectionEnabled;

  /**
   * Fragments need a public no-argument constructor so the framework can recreate them; all
   * settings travel in the arguments bundle instead.
   */
  public ChemistListDialogFragment() {}

  @SuppressWarnings("unused")
  public interface OnChemistSelectedListener {
    void onChemistSelected(ListingRecord chemist);
  }

  @SuppressWarnings("unused")
  public interface OnChemistsChangedListener {
    void onChemistsChanged(List<ListingRecord> chemists);
  }

  private void observeChemists() {
    observeChemistData(viewModel.getChemists());
  }

  private void observeChemistData(LiveData<List<ListingRecord>> chemistList) {
    // Tied to the view lifecycle owner, so the observer is dropped when the dialog's view is
    // destroyed and is not left pointing at a stale binding.
    chemistList.observe(getViewLifecycleOwner(), this::updateChemistList);
  }

  /**
   * The count label shows the size of the full source list, not of the search result; for example,
   * 25 chemists formats the resource string with 25. A null list leaves the label unchanged but is
   * still passed to the adapter.
   */
  private void updateChemistList(List<ListingRecord> chemistList) {
    if (chemistList != null) {
      String numAvailableChemist =
          DialogUtils.getFormattedString(
              context, R.string.tour_plan_total_chemist_tv, chemistList.size());
      binding.tvTotalChemist.setText(numAvailableChemist);
    }
    if (adapter != null) {
      adapter.setSourceList(chemistList);
    }
  }

  /**
   * Passes the live selectedChemists reference, which is null if nothing was preset or toggled.
   */
  private void notifyChemistsChanged() {
    if (chemistsChangedListener != null) {
      chemistsChangedListener.onChemistsChanged(selectedChemists);
    }
  }

  /**
   * Must run after viewModel is created and before setupRecyclerView, which reads both
   * selectedChemists and the filter flag set here. FILTER_DATE is read even when absent, so the
   * factories that omit it pass null to onDateSelected.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      Calendar filterDate = (Calendar) arguments.getSerializable("FILTER_DATE");
      viewModel.onDateSelected(filterDate);
      // containsKey separates a missing coordinate from 0.0, because getDouble returns 0.0 for a
      // missing key; a missing key leaves the view model's Double null.
      if (arguments.containsKey("LATITUDE")) {
        Double latitude = arguments.getDouble("LATITUDE");
        viewModel.setLatitude(latitude);
      }
      if (arguments.containsKey("LONGITUDE")) {
        Double longitude = arguments.getDouble("LONGITUDE");
        viewModel.setLongitude(longitude);
      }
      ChemistFragmentData employeeFragmentData =
          (ChemistFragmentData) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
      if (employeeFragmentData != null) {
        if (employeeFragmentData.getChemists() != null) {
          // Copied into a new list so checkbox toggles do not change the list held in the data
          // holder.
          selectedChemists = new ArrayList<>(employeeFragmentData.getChemists());
        }
        viewModel.setFilterEnabled(employeeFragmentData.isFilterEnabled());
      }
    }
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  /**
   * Confirm only notifies; closing the dialog is left to the listener or to the Close button.
   */
  private void onConfirmClick(View view) {
    // notify
    notifyChemistsChanged();
  }

  /**
   * Single-selection path. The dialog closes only when a listener is set, so with no listener the
   * tap reaches the view model and the dialog stays open.
   */
  private void onChemistClicked(ListingRecord item) {
    // call view model
    viewModel.onChemistSelected(item);
    // notify listener if set
    if (chemistSelectedListener != null) {
      chemistSelectedListener.onChemistSelected(item);
      dismiss();
    }
  }

  @SuppressWarnings("unused")
  public static ChemistListDialogFragment newInstance() {
    return new ChemistListDialogFragment();
  }

  @SuppressWarnings("unused")
  public static ChemistListDialogFragment newInstanceWithDate(Calendar filterDate) {
    ChemistListDialogFragment fragment = new ChemistListDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("FILTER_DATE", filterDate);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Coordinates go through putDouble, which takes a primitive, so callers must pass non-null
   * values. The preselection and the filter flag travel together in one ChemistFragmentData.
   */
  public static ChemistListDialogFragment newInstanceWithLocation(
      List<ListingRecord> chemists, Double latitude, Double longitude, boolean filterEnabled) {
    ChemistListDialogFragment fragment = new ChemistListDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putDouble("LATITUDE", latitude);
    arguments.putDouble("LONGITUDE", longitude);
    ChemistFragmentData fragmentDataHolder = new ChemistFragmentData();
    fragmentDataHolder.setChemists(chemists);
    fragmentDataHolder.setFilterEnabled(filterEnabled);
    arguments.putSerializable("FRAGMENT_DATA_HOLDER", fragmentDataHolder);
    fragment.setArguments(arguments);
    return fragment;
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.rvChemists.setLayoutManager(layoutManager);
    // Filter mode gets the checkbox listener and the preselection; otherwise each row tap goes to
    // onChemistClicked.
    if (viewModel.isFilterEnabled()) {
      adapter =
          new ChemistListAdapter(context, selectionListener, selectedChemists);
    } else {
      adapter =
          new ChemistListAdapter(
              context, ChemistListDialogFragment.this::onChemistClicked);
    }
      // Applied after either constructor, so checkbox visibility follows setSelectionEnabled in
      // both modes.
      adapter.setShowCheckbox(this.selectionEnabled);
    binding.rvChemists.setAdapter(adapter);
  }

  private void setupViews() {
    setupRecyclerView();
  }

  public void setOnChemistSelectedListener(OnChemistSelectedListener listener) {
    this.chemistSelectedListener = listener;
  }

  public void setOnChemistsChangedListener(OnChemistsChangedListener listener) {
    this.chemistsChangedListener = listener;
  }

  public void setSelectionEnabled(boolean enabled) {
    this.selectionEnabled = enabled;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initiate global view models
    viewModel = new ViewModelProvider(this).get(ChemistViewModel.class);
    // set view models
    binding.setViewModel(viewModel);
    // search view
    binding.searchView.onActionViewExpanded();
    binding.searchView.clearFocus();
    binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String newText) {
            return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
            // The query listener is installed before setupViews creates the adapter, so early text
            // events must tolerate a null adapter.
            if (adapter != null) {
              adapter.getFilter().filter(newText);
            }
            return false;
          }
        });
    // Order matters: the arguments fill the view model and the selection before the adapter is
    // built, the adapter exists before the first LiveData emission, and loading starts last.
    readArguments();
    setupViews();
    observeChemists();
    setupListeners();

    // load chemists
    boolean filterByLocation =
        !CollectionUtils.isLocationMissing(viewModel.getLatitude(), viewModel.getLongitude());
    viewModel.loadChemists(filterByLocation);
  }

  /**
   * Used only in filter mode. It is created as a field so it already exists when setupRecyclerView
   * passes it to the adapter.
   */
  private ChemistListAdapter.OnChemistCheckListener selectionListener =
      new ChemistListAdapter.OnChemistCheckListener() {

        // Linear scan by id through CollectionUtils.isEqual that skips null entries; for example,
        // a selection with ids [7, 12] and a chemist with id 12 gives 1. It returns -1 for a null
        // chemist or a null list.
        private int findChemistIndex(ListingRecord chemist) {
          if (chemist == null || selectedChemists == null) return -1;
          for (int i = 0; i < selectedChemists.size(); i++) {
            ListingRecord selectedChemist = selectedChemists.get(i);
            if (selectedChemist != null) {
              if (CollectionUtils.isEqual(chemist.getId(), selectedChemist.getId())) {
                return i;
              }
            }
          }
          return -1;
        }

        @Override
        public void onChemistChecked(ListingRecord chemistList, Boolean isChecked) {
          if (selectedChemists == null) {
            selectedChemists = new ArrayList<>();
          }
          int selectedChemistIndex = findChemistIndex(chemistList);
          if (isChecked) {
            if (selectedChemistIndex == -1) {
              selectedChemists.add(chemistList);
            } else {
              ListingRecord id = selectedChemists.get(selectedChemistIndex);
              if (id == null) {
                selectedChemists.set(selectedChemistIndex, chemistList);
              }
            }
          } else {
            if (selectedChemistIndex != -1) {
              selectedChemists.remove(selectedChemistIndex);
            }
          }
          if (adapter != null) {
            adapter.setSelectedChemists(selectedChemists);
          }
        }
      };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for the layout manager, the adapter and string formatting, all of which run after
    // attach.
    this.context = context;
  }

  @androidx.annotation.Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // The binding is created here; onActivityCreated relies on it already existing.
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.new_chemist_list_dialog_fragment, container, false);

    // Lets LiveData-backed expressions in the layout refresh on their own.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Removes the dialog title. requestFeature has to run before the window content is set,
        // which is why it is called while the view is still being created.
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return binding.getRoot();
  }

  /** Click listners */
  protected void setupListeners() {
    // Close dismisses the dialog; Confirm only notifies the selection listener.
    binding.btnClose.setOnClickListener(this::onCloseClick);
    binding.btnConfirm.setOnClickListener(this::onConfirmClick);
  }
}
