/*
 * Shows a dialog that hosts a doctor list, created as a child fragment with type 1, under a search
 * field and add, back and close buttons. A picked doctor reaches the caller through
 * DoctorSelectListener, either straight from the child list or through the activity-scoped
 * ValueViewModel observed here, which forwards it, clears the shared value and dismisses.
 * setListener has to be called before onActivityCreated, because that is when the listener is
 * handed to the child fragment. Submitting a search query filters the child list, and the add
 * button opens the doctor manage destination.
 */
package com.dalveno.generic.ui.doctor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.Doctor;
import app.databinding.DoctorListDialogFragmentBinding;
import app.doctor.DoctorPermissionViewModel;
import app.doctor.ValueViewModel;
import app.util.SessionHelper;

import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorListDialogFragment extends DialogFragment {


    private DoctorPermissionViewModel viewModel;
    private DoctorListDialogFragmentBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so its LiveData is shared with other
     * fragments of the same activity rather than owned by this dialog.
     */
    private ValueViewModel sharedViewModel;

    //region PRIVATE METHODS

    /**
     * On Cancel Button Click
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Add Button Click
     */
    private void onAddClick(View view) {
        openAddDoctor();
    }

    private void openAddDoctor() {
        SessionHelper.clearSession(getContext(), null);
        Navigation.findNavController(requireActivity().findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_doctor_manage);
    }

    private void onDoctorSelected(Doctor doctor) {
        // Null doctors stop here, including the null written below, so clearing the shared value
        // never runs the pick and dismiss path a second time.
        if (listener == null || doctor == null || doctor.getDescription() == null) {
            return;
        }
        listener.onDoctorPicked(doctor);
        // LiveData hands its latest value to each new observer, so clearing it keeps a dialog
        // opened later from receiving this doctor again and closing at once.
        sharedViewModel.setValue(null);
        dismiss();

    }

    //endregion

    private DoctorSelectListener listener;

    //region  PUBLIC METHODS

    public static DoctorListDialogFragment newInstance() {
        return new DoctorListDialogFragment();
    }

    //endregion

    //region OBSERVERS
    private void observeSelection(LiveData<Doctor> source) {
        source.observe(getViewLifecycleOwner(), this::onDoctorSelected);
    }

    //endregion

    //region LIFECYCLE METHODS

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DoctorPermissionViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
        //Add Doctor List Fragment
        DoctorListFragment fragment = DoctorListFragment.newInstance(1);
        // The listener is copied at this point, so a setListener call made after onActivityCreated
        // does not reach the child list.
        fragment.setListener(listener);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Using replace rather than add means a second run of this method swaps the child list
        // instead of stacking another on top.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
        // Expanding and then clearing focus shows the search field already open without it holding
        // input focus.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        //Search Listener here
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                fragment.filterDoctors(query);
                // Returning false leaves the SearchView free to run its own default submit
                // handling after the child list is filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone filters nothing; the list changes only when a query is submitted.
                return false;
            }
        });
        observeSelection(sharedViewModel.getValue());
        binding.dialogTopLayout.backButton.setOnClickListener(this::onCancelClick);
        binding.dialogTopLayout.closeButton.setOnClickListener(this::onCloseClick);
        binding.addButton.setOnClickListener(this::onAddClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout
                .doctor_list_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Requested here, before the dialog content is set, because Window.requestFeature
                // must be called before any content is added.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    public void setListener(DoctorSelectListener listener) {
        this.listener = listener;
    }

    public interface DoctorSelectListener {
        void onDoctorPicked(Doctor doctor);
    }

    //endregion
}
