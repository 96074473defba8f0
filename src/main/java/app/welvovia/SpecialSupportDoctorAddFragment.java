/*
 * Edits one special-support doctor entry inside a service proposal shown by the host activity. It
 * pairs a fragment-scoped SpecialSupportViewModel for its own form with an activity-scoped
 * ServiceProposalViewModel shared with the host. When the shared proposal changes, the entry at
 * the index passed in the arguments is pushed into the local request, which then fills the form
 * fields. A doctor list dialog sets the doctor, and the clear button removes it. isValid requires
 * a doctor with an owner id, and get writes the form back into the shared proposal.
 */
package app.welvovia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.GuidelineBinding;
import app.model2.Itinerary;
import app.daldeno.DoctorListDialogFragment;
import app.util.Supplier;

import app.distribution.Doctor;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;

import app.dto.ProposalDetailDto;

public class SpecialSupportDoctorAddFragment extends Fragment implements Validatable, Supplier<ProposalDetailDto> {

    private Context context;
    private GuidelineBinding binding;
    private SpecialSupportViewModel viewModel;
    private ServiceProposalViewModel activityViewModel;

    /**
     * Runs after onCreateView, so binding already exists; the ViewModels must be set before
     * readArguments and observeData, which both use viewModel.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SpecialSupportViewModel.class);
        // Scoped to the activity, so every fragment of the proposal sees the same proposal and
        // market selection.
        activityViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);
        binding.setViewModel(viewModel);
        readArguments();
        setListeners();
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.special_support_doctor_add_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // -1 when no index was passed
            int index = bundle.getInt("DATA_KEY", -1);
            // Passed on as is, so the ViewModel receives -1 when the argument is missing.
            viewModel.setSelectedIndex(index);
        }
    }

    private void setListeners() {
        binding.firstImage.setOnClickListener(this::onSelectClick);
        binding.secondImage.setOnClickListener(this::onClearClick);
    }

    private void observeData() {
        // Order matters only for the first emission: the request observer is in place before
        // updateDoctor can set a new request.
        observeRequest(viewModel.getRequest());
        observeDoctor(activityViewModel.getSpecialSupport());
    }

    private void observeRequest(LiveData<DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest> data) {
        data.observe(getViewLifecycleOwner(), this::onSupportRequestChanged);
    }

    private void observeDoctor(LiveData<ProposalDetailDto> data) {
        data.observe(getViewLifecycleOwner(), this::updateDoctor);
    }

    private void onSelectClick(View view) {
        openDoctorList();
    }

    /**
     * Fails, and shows a toast, both when no doctor is chosen and when the chosen doctor has a
     * null owner id.
     */
    @Override
    public boolean isValid() {
        Doctor data = viewModel.getDoctorLive().getValue();
        if (data == null || data.getOwnerId() == null) {
            DialogUtils.showToast(context, R.string.doctor_select_warning);
            return false;
        }
        return true;
    }

    private void openDoctorList() {
        // Without an activity context the click does nothing.
        if (!(context instanceof Activity)) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Itinerary filter = new Itinerary();
        // The dialog lists only enabled doctors for the market currently selected in the shared
        // ViewModel.
        filter.setContact(activityViewModel.getMarketSelection().getValue());
        filter.setEnabled(true);
        DoctorListDialogFragment fragment = DoctorListDialogFragment.newInstanceForFilter(filter);
        fragment.show(ft, "Doctor List");
        // The selection callback is attached after show; it receives the dialog itself so it can
        // dismiss it.
        fragment.setOnDoctorSelectedListener(doctor -> {
            onDoctorSelected(fragment, doctor);
        });
    }

    private void onClearClick(View view) {
        clearDoctor();
    }

    private void clearDoctor() {
        viewModel.setDoctor(null);
    }

    /**
     * A null doctor leaves the current choice in place, but the dialog still closes.
     */
    private void onDoctorSelected(DoctorListDialogFragment dialog, Doctor doctor) {
        if (doctor != null) {
            viewModel.setDoctor(doctor);
        }
        dialog.dismiss();
    }

    private void onSupportRequestChanged(DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest request) {
        viewModel.populateFields(request);
    }

    /**
     * A null proposal is skipped; otherwise getSelectedRequest picks the doctor request for the
     * stored index.
     */
    private void updateDoctor(ProposalDetailDto dto) {
        if (dto != null) {
            viewModel.setRequest(viewModel.getSelectedRequest(dto.getDoctorRequests()));
        }
    }

    public static SpecialSupportDoctorAddFragment newInstance(int dataKey) {
        SpecialSupportDoctorAddFragment fragment = new SpecialSupportDoctorAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_KEY", dataKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Merges the form into the current shared proposal through addOrUpdateRequest and returns its
     * result.
     */
    @Override
    public ProposalDetailDto get() {
        ProposalDetailDto proposal = activityViewModel.getSpecialSupport().getValue();
        return viewModel.addOrUpdateRequest(proposal);
    }
}
