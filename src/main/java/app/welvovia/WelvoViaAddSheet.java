/*
 * Bottom sheet that hosts one proposal form as a child fragment and hands the form's result to the
 * activity-scoped ServiceProposalViewModel. The factory methods store a type code plus an optional
 * int or string in the arguments. onActivityCreated passes these to ProposalFormViewModel, which
 * builds the child. Save asks the child for validity and, when the child also supplies data,
 * routes the result by its class to a setter of the shared model. Cancel just dismisses, and the
 * dialog opens fully expanded.
 */
package app.welvovia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ProposalAddSheetBinding;

import app.util.Supplier;

import app.proposal.DoctorDto;
import model.PerformanceDto;
import app.dto.ProposalDetailDto;
import model.ProposalFilterDto;
import proposal.ProposalSummaryDto;

public class WelvoViaAddSheet extends BottomSheetDialogFragment {

    private ProposalAddSheetBinding binding;
    private ProposalFormViewModel viewModel;
    private ServiceProposalViewModel sharedViewModel;

    /**
     * Save closes the sheet only when the child is Validatable and reports valid. A child that is
     * not Validatable keeps the sheet open. A result is dispatched only if the child is also a
     * Supplier.
     */
    private void applyChildResult() {
        // The child was placed in this container by showChildFragment; if none is there, nothing
        // happens and the sheet stays open.
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);

        if (currentFragment instanceof Validatable) {
            Validatable v = (Validatable) currentFragment;

            if (v.isValid()) {
                if (currentFragment instanceof Supplier) {
                    dispatchResult(((Supplier<?>) currentFragment).get());
                }
                dismiss();
            }
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing TYPE becomes -1, for which createFragment returns null, so no child is
            // shown.
            int type = args.containsKey("TYPE") ? args.getInt("TYPE") : -1;
            if (args.containsKey("DATA_KEY")) {
                int dataKey = args.getInt("DATA_KEY", -1);
                // -1 is also ProposalFormViewModel's default, so skipping it leaves that value
                // unchanged.
                if (dataKey != -1) {
                    viewModel.setDataKey(dataKey);
                }
            }

            if (args.containsKey("STRING_KEY")) {
                String stringData = args.getString("STRING_KEY", "");
                viewModel.setStringData(stringData);
            }
            // After the sheet is recreated, the child fragment manager already restores the
            // earlier child, so a new one is built only when the container is empty.
            if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                Fragment fragment = this.viewModel.createFragment(type);
                showChildFragment(fragment);
            }
        }
    }

    private void bindClicks() {
        binding.chipTwo.setOnClickListener(this::onSaveClicked);
        binding.chipOne.setOnClickListener(this::onCancelClicked);
    }

    private void onSaveClicked(View view) {
        applyChildResult();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Runs when the dialog is shown. It finds the Material sheet container and sets it to
     * expanded, so tall forms are not cut to the peek height.
     */
    private static void expandSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout sheet = d.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public static WelvoViaAddSheet newInstance(int type) {
        WelvoViaAddSheet instance = new WelvoViaAddSheet();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The key reaches the child only for type 5, through
     * SpecialSupportDoctorAddFragment.newInstance.
     */
    public static WelvoViaAddSheet newInstanceWithDataKey(int type, int dataKey) {
        WelvoViaAddSheet instance = new WelvoViaAddSheet();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putInt("DATA_KEY", dataKey);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The string reaches the child only for type 6.
     */
    public static WelvoViaAddSheet newInstanceWithStringKey(int type, String stringKey) {
        WelvoViaAddSheet instance = new WelvoViaAddSheet();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putString("STRING_KEY", stringKey);
        instance.setArguments(args);
        return instance;
    }

    private void showChildFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Uses replace rather than add, so any child already in the container is swapped out.
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Each check is separate, so an object that is an instance of several listed types updates
     * each matching field, and a result of any other class is dropped. For example, a
     * ProposalFilterDto from UnderstandingWithDoctorAddFragment goes to setRxTargetInput, which
     * that form also observes to prefill itself the next time.
     */
    private void dispatchResult(Object result) {
        if (result == null) return;

        if (result instanceof PerformanceDto) {
            PerformanceDto p = (PerformanceDto) result;
            this.sharedViewModel.setDoctorSelection(p);
        }

        if (result instanceof DoctorDto) {
            DoctorDto d = (DoctorDto) result;
            this.sharedViewModel.setPaymentDetails(d);
        }

        if (result instanceof ProposalFilterDto) {
            ProposalFilterDto filter = (ProposalFilterDto) result;
            this.sharedViewModel.setRxTargetInput(filter);
        }

        if (result instanceof ProposalDetailDto) {
            ProposalDetailDto detailDto = (ProposalDetailDto) result;
            this.sharedViewModel.setSpecialSupport(detailDto);
        }

        if (result instanceof ProposalSummaryDto) {
            ProposalSummaryDto summaryDto = (ProposalSummaryDto) result;
            this.sharedViewModel.setPreviousPerformances(summaryDto);
        }
    }

    private void initViews() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ProposalFormViewModel is scoped to this sheet; the shared model is scoped to the
        // activity so results outlive the sheet.
        this.viewModel = new ViewModelProvider(this).get(ProposalFormViewModel.class);
        this.sharedViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);

        // Must come after the view models are created, since readArguments writes into
        // ProposalFormViewModel.
        readArguments();
        bindClicks();
        initViews();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
        // The listener is set before the dialog is returned, so it fires on the first show.
        bottomSheetDialog.setOnShowListener(WelvoViaAddSheet::expandSheet);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_service_proposal_add_bottom_sheet_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }
}
