/*
 * Shows one attendance record passed in the fragment arguments and lets the viewer open its
 * location on a map, enlarge its selfie, or approve or reject it. onActivityCreated reads the
 * record, builds the details view model through a factory, binds it and gets the activity-scoped
 * StatusViewModel. It then loads the selfie and wires the buttons. Approve and reject both go
 * through ApproveAttendance, whose response returns to onResult, which picks a success message and
 * sets the shared error state.
 */
package com.dalveno.generic.ui.attendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.attendance.ui.AttendanceViewModel;
import app.attendance.ui.StatusViewModel;
import app.databinding.AttendanceItemBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ImageViewerLauncher;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import attendance.ApproveAttendance;

import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

public class AttendanceDetailsFragment extends Fragment implements ResultListener {

    private AttendanceItemBinding binding;
    private Context context;
    private AttendanceViewModel viewModel;

    private void approveAttendance() {
        updateApproval(Boolean.TRUE);
    }

    private void rejectAttendance() {
        updateApproval(Boolean.FALSE);
    }

    private void setupListeners() {
        binding.rightIcon.setOnClickListener(this::onOpenMapClick);
        binding.buttonPair.approveButton.setOnClickListener(this::onApproveButtonClick);
        binding.buttonPair.rejectButton.setOnClickListener(this::onRejectButtonClick);
    }

    private void onOpenMapClick(View view) {
        openMap();
    }

    private void onApproveButtonClick(View view) {
        approveAttendance();
    }

    private void onRejectButtonClick(View view) {
        rejectAttendance();
    }

    /**
     * Opens the record's selfie string in the image viewer. The listener is attached only when
     * that string has text.
     */
    private void onSelfieClick(UserAttendanceDTO dto, View view) {
        ImageViewerLauncher.openImage(context, dto.getSelfieImage());
    }

    /**
     * Needs both coordinates; otherwise the click does nothing. The nav controller is found
     * through the host activity's nav host view, so context must be an Activity.
     */
    private void openMap() {
        UserAttendanceDTO dto = viewModel.getSelectedAttendance();
        if (dto != null && dto.getLatitude() != null && dto.getLongitude() != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("LATITUDE", dto.getLatitude());
            bundle.putDouble("LONGITUDE", dto.getLongitude());

            NavController navController = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_map, bundle);
        }
    }

    private void loadSelfie() {
        UserAttendanceDTO dto = viewModel.getSelectedAttendance();
        ImageView imageView = binding.leftIcon;
        // Loads only when the selfie text is non-empty, and adds the click listener only in that
        // case. A failed load shows the sync-problem drawable.
        if (dto != null && CollectionUtils.hasText(dto.getSelfieImage())) {
            Picasso.get()
                    .load(CollectionUtils.nonNullString(dto.getSelfieImage()))
                    .error(R.drawable.baseline_sync_problem_24)
                    .into(imageView);

            imageView.setOnClickListener(view -> onSelfieClick(dto, view));
        }
    }

    /**
     * Assigned in onActivityCreated. onResult relies on it when an approval succeeds.
     */
    private StatusViewModel sharedViewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.attendance_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void updateApproval(Boolean isApproved) {
        // Needs a non-null view model and record, since the record's id is read here. The Boolean
        // tells ApproveAttendance whether to approve or reject.
        new ApproveAttendance(context, this).approveAttendance(viewModel.getSelectedAttendance().getId(), isApproved);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Only ApproveAttendance responses are handled. An ErrorResult goes to the catch, so a
        // failure shows nothing.
        if (CollectionUtils.isSameCode(result.getType(), ApproveAttendance.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }

                // The data is read as the Boolean outcome. TRUE picks the approve message, FALSE
                // picks the reject message, and anything else, such as null, keeps the generic
                // message. The shared error state is set to TRUE on every handled success.
                Boolean isApproved = (Boolean) result.getData();
                sharedViewModel.setErrorState(Boolean.TRUE);

                int successMessage = R.string.operation_successful;
                if (CollectionUtils.isTrue(isApproved)) {
                    successMessage = R.string.attendance_approve_successful;
                } else if (CollectionUtils.isFalse(isApproved)) {
                    successMessage = R.string.attendance_reject_successful;
                }

                DialogUtils.showSuccessDialog(
                        context, binding.getRoot(), R.string.dialog_title_success, successMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getting UserAttendanceDTO from bundle
        Bundle bundle = getArguments();
        // Missing arguments or a missing key give a null record to the factory. loadSelfie and
        // openMap then do nothing, but approve and reject still need a record.
        UserAttendanceDTO dto = (bundle != null) ? (UserAttendanceDTO) bundle.getSerializable("ATTENDANCE_KEY") : null;
        // getting view model with custom AndroidView Model
        AttendanceViewModel.AttendanceViewModelFactory factory =
                new AttendanceViewModel.AttendanceViewModelFactory(requireActivity().getApplication(), dto);
        viewModel = ViewModelProviders.of(this, factory).get(AttendanceViewModel.class);
        binding.setAttendance(viewModel);
        // getting shared view model
        sharedViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        loadSelfie();
        setupListeners();
    }
}
