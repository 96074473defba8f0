/*
 * Lets the user change the password: the current password, the new one and its confirmation are
 * typed in, and submit sends the current and new password with ChangePasswordLoader. All three
 * must be filled and the new password must match its confirmation before anything is sent. A
 * success (the loader only reports true) shows the success dialog and empties the fields; a failure
 * was already shown by the loader.
 */
package com.dalveno.generic.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ChangePasswordFragmentBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.user.ChangePasswordLoader;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ChangePasswordDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

public class ChangePasswordFragment extends Fragment implements ResultListener {

    private ChangePasswordFragmentBinding binding;
    private Context context;

    private void onSubmitClick(View view) {
        if (!isInputValid()) {
            return;
        }
        submitPassword();
    }

    private boolean isInputValid() {
        String currentPassword = binding.currentPasswordInput.getText().toString();
        String newPassword = binding.newPasswordInput.getText().toString();
        String confirmPassword = binding.confirmPasswordInput.getText().toString();
        if (CollectionUtils.isEmpty(currentPassword) || CollectionUtils.isEmpty(newPassword)
                || CollectionUtils.isEmpty(confirmPassword)) {
            DialogUtils.showWarning(context, R.string.change_password_required);
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            DialogUtils.showWarning(context, R.string.change_password_mismatch);
            return false;
        }
        return true;
    }

    /**
     * The reply arrives in onResult under ChangePasswordLoader.taskId.
     */
    private void submitPassword() {
        ChangePasswordDTO dto = new ChangePasswordDTO();
        dto.setOldPassword(binding.currentPasswordInput.getText().toString());
        dto.setNewPassword(binding.newPasswordInput.getText().toString());
        new ChangePasswordLoader(context, this).changePassword(dto);
    }

    private void clearInputs() {
        binding.currentPasswordInput.setText(null);
        binding.newPasswordInput.setText(null);
        binding.confirmPasswordInput.setText(null);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isSameTask(result.getType(), ChangePasswordLoader.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                clearInputs();
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
