/*
 * Shows a searchable list of doctors in a dialog and reports the one the user picks. The factory
 * methods put either a date or an itinerary filter into the arguments. onActivityCreated reads the
 * arguments into DoctorListViewModel, builds the list, starts observing and then asks for a load,
 * so any filter is already set when the load chooses its query. Each emitted list refreshes the
 * adapter and the total count and re-runs any typed search. A tap passes the doctor to the view
 * model and to the optional listener, then dismisses the dialog.
 */
package app.daldeno;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorListDialogFragmentBinding2;
import app.distribution.Doctor;
import app.model2.Itinerary;
import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.List;

public class DoctorListDialogFragment extends DialogFragment {

  /**
   * Saved in onAttach and used for the layout manager, the adapter and the formatted total text.
   */
  private Context context;
  private DoctorListViewModel viewModel;
  private DoctorListDialogFragmentBinding2 binding;
  private OnDoctorSelectedListener listener;
  private DoctorListAdapter adapter;

  /**
   * Only FILTER is checked with containsKey. FILTER_DATE is passed on even when it is absent, so a
   * fragment made by newInstanceForFilter hands null to onDateChanged.
   */
  private void applyArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      Calendar filterDate = (Calendar) arguments.getSerializable("FILTER_DATE");
      viewModel.onDateChanged(filterDate);

      boolean hasFilter = arguments.containsKey("FILTER");
      if (hasFilter) {
        Itinerary filter = (Itinerary) arguments.getSerializable("FILTER");
        viewModel.setFilter(filter);
      }
    }
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  private void onDoctorSelected(Doctor doctor) {
    viewModel.onDoctorChanged(doctor);
    // The listener can be null after the dialog is recreated, so it is only called when set.
    if (listener != null) {
      listener.onDoctorSelected(doctor);
    }
    dismiss();
  }

  protected void setupListeners() {
    binding.closeButton.setOnClickListener(this::onCloseClick);
  }

  /**
   * Sets only FILTER_DATE, so no itinerary filter is set and loading uses the unfiltered query.
   */
  public static DoctorListDialogFragment newInstanceForDate(Calendar filterDate) {
    DoctorListDialogFragment fragment = new DoctorListDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("FILTER_DATE", filterDate);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Sets only FILTER, so loading uses the criteria query for this itinerary.
   */
  public static DoctorListDialogFragment newInstanceForFilter(Itinerary filter) {
    DoctorListDialogFragment fragment = new DoctorListDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("FILTER", filter);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(DoctorListViewModel.class);
    // binding is already set here because onCreateView runs before onActivityCreated.
    binding.setViewModel(viewModel);
    // search filter view
    binding.searchView.onActionViewExpanded();
    binding.searchView.clearFocus();
    binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {

          @Override
          public boolean onQueryTextChange(String text) {
            if (adapter != null) {
              adapter.getFilter().filter(text);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String text) {
            return false;
          }
        });
    // Order matters: the arguments must set the filter before loadDoctors picks its query, and
    // setupViews must create the adapter before showDoctors and the search listener need it.
    applyArguments();
    setupViews();
    observeDoctors();
    setupListeners();
    viewModel.loadDoctors();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.new_doctor_list_dialog_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // remove title
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Window features must be requested before the dialog's content is set, which is why this
        // is done while the view is being created.
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return binding.getRoot();
  }

  private void setupRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(manager);
    adapter = new DoctorListAdapter(context, this::onDoctorSelected);
    binding.recyclerView.setAdapter(adapter);
  }

  public void setOnDoctorSelectedListener(OnDoctorSelectedListener listener) {
    this.listener = listener;
  }

  private void setupViews() {
    setupRecyclerView();
  }

  private void observeDoctors() {
    LiveData<List<Doctor>> data = viewModel.getDoctors();
    observeDoctorData(data);
  }

  private void observeDoctorData(LiveData<List<Doctor>> doctors) {
    doctors.observe(getViewLifecycleOwner(), this::showDoctors);
  }

  /**
   * Called for every list the LiveData emits. A null list skips the count text but is still handed
   * to the adapter.
   */
  private void showDoctors(List<Doctor> doctors) {
    if (doctors != null) {
      binding.totalDoctorText.setText(
          DialogUtils.getFormattedString(context, R.string.tour_plan_total_doctor_tv, doctors.size())
      );
    }
    if (adapter != null) {
      adapter.setDoctorSource(doctors);
      // Setting a new source drops earlier filtering, so a non-empty query is applied again. For
      // example, with "ab" typed, a reload still shows only the matches for "ab".
      CharSequence query = binding.searchView.getQuery();
      if (query != null && query.length() > 0) {
        adapter.getFilter().filter(query);
      }
    }
  }

  public interface OnDoctorSelectedListener {

    void onDoctorSelected(Doctor doctor);
  }
}
