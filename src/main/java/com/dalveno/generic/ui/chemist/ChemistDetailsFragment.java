/*
 * Shows one chemist's details and lets the user approve, reject, refresh, edit or call it.
 * onCreateView builds the binding; onActivityCreated then creates a fragment-scoped
 * ChemistBalanceViewModel and two activity-scoped view models, wires the buttons and starts
 * observing. Observed chemist and ledger data redraw the header, image, child menu and segment
 * rows. Buttons start network tasks that all report back to onResult, which picks a branch by
 * result type. That branch either writes the data to the repository or view model, or re-fetches
 * the details. Two Boolean flags act as one-shot triggers: each is reset right after it is
 * handled. One re-fetches details after another screen saves; the other opens the balance dialog.
 */
package com.dalveno.generic.ui.chemist;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.distribution.InventoryRecord;
import app.distribution.ListingRecord;

import app.chemist2.FlagViewModel;
import app.chemist2.StatusViewModel;
import app.chemist3.ChemistApprovalTask;
import app.chemist3.ChemistBalanceTask;
import app.chemist3.ChemistBookedAmountTask;
import app.chemist3.ChemistDetailsTask;
import app.databinding.BalanceDetailsBinding;
import app.databinding.ChemistFormBinding;
import app.databinding.TitleListLayoutBinding;
import app.menu.MenuFragment;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.ChemistRepository;
import app.util.ApprovalListBuilder;
import app.util.ChemistMenuBuilder;
import app.util.Dialer;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChemistBalanceDetailsDto;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.response.ChemistBookedAmountResponse;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChemistDetailsFragment extends Fragment implements ResultListener {
    
    
    private ChemistBalanceViewModel viewModel;
    private FlagViewModel sharedViewModel;
    private Context context;
    private StatusViewModel activityViewModel;
    private ChemistFormBinding binding;
    
    private void onEditClicked(View v) {
        openChemistManage();
    }
    
    private void onApproveClicked(View v) {
        approveChemist();
    }
    
    private void onRejectClicked(View v) {
        rejectChemist();
    }
    
    private void onRefreshClicked(View v) {
        refreshDetails();
    }
    
    /**
     * Runs on every emission of the chemist LiveData, so the menu, image and info rows are rebuilt
     * each time the record changes.
     */
    private void bindChemist(ListingRecord chemist) {
        
        showMenuFragment(chemist);
        
        loadChemistImage(chemist);
        
        addInfoRows(chemist);
    }
    
    /**
     * The activity-scoped flag is set to true by ChemistSubSegmentManageFragment after a
     * successful update. Resetting it to false after the re-fetch makes each save trigger only one
     * request, even when the observer fires again.
     */
    private void onSaveStateChanged(Boolean isUpdateProfile) {
        if (isUpdateProfile) {
            requestDetailsFetch();
            sharedViewModel.setEnabled(false);
        }
    }
    
    /**
     * Opens the balance dialog when the validity flag turns true, then clears the flag. Without
     * the reset, re-attaching the observer (for example after the view is recreated) would show
     * the dialog again.
     */
    private void onDialogRequested(Boolean isRequestDialog) {
        if (isRequestDialog) {
            showBalanceDialog();
            viewModel.setValidity(false);
        }
    }
    
    private void addInfoRows(ListingRecord chemist) {
        // Existing rows are removed first so repeated emissions don't stack duplicates. A null
        // chemist leaves the container empty.
        binding.header.contentContainer.removeAllViews();
        if (chemist != null) {
            ApprovalListBuilder.build(context, binding.header.contentContainer, chemist.getApprovalList());
        }
    }
    
    /**
     * Builds the dialog from whatever is cached in the view model at this moment. A missing booked
     * amount, credit limit or balance counts as 0.
     */
    private void showBalanceDialog() {
        ChemistBalanceDetailsDto dto = viewModel.getBalanceDetails().getValue();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RoundedAlertDialog);
        // A new dialog-only binding; inside this method it hides the fragment's binding field.
        BalanceDetailsBinding binding = BalanceDetailsBinding.inflate(LayoutInflater.from(context));
        
        double bookedAmount = 0d;
        double creditLimit = 0d;
        double dueAmount = 0d;
        double closingBalance = 0d;
        double balance = 0d;
        
        ChemistBookedAmountResponse bookedAmountResponse = viewModel.getBookedAmount().getValue();
        if (bookedAmountResponse != null && bookedAmountResponse.getBookedAmount() != null) {
            bookedAmount = bookedAmountResponse.getBookedAmount();
        }
        
        ListingRecord chemist = viewModel.getChemistDetails().getValue();
        if (chemist != null) {
            creditLimit = chemist.getCreditLimit() != null ? chemist.getCreditLimit() : 0;
            binding.setCreditLimit(CollectionUtils.roundAmount(creditLimit));
        }
        
        // The label stays common_balance only when the balance is positive; zero or negative
        // switches it to common_due.
        int messageLabel = R.string.common_balance;
        if (dto != null) {
            balance = dto.getBalance() != null ? dto.getBalance() : 0d;
            double receivableAmount = balance;
            double paidAmount = balance;
            // Example: balance 150 gives dueAmount 150 with the balance label. Balance -200 gives
            // dueAmount 200 with the due label. Balance 0 gives dueAmount 0 with the due label.
            if (receivableAmount > 0) {
                dueAmount = receivableAmount;
            } else {
                messageLabel = R.string.common_due;
                if(paidAmount < 0){
                    dueAmount = -paidAmount;
                }
            }
        }
        binding.setBalanceDetails(dto);

        // Example: creditLimit 1000, balance -200 and booked 300 give a closing figure of 1000 +
        // (-200) - 300 = 500.
        closingBalance = creditLimit + balance - bookedAmount;
        binding.setOpeningBalance(CollectionUtils.roundAmount(bookedAmount));
        binding.setClosingBalance(CollectionUtils.roundAmount(closingBalance));
        // The value shown through setDueAmount is the computed dueAmount. The creditLimit value was
        // passed earlier through setCreditLimit.
        binding.setDueAmount(CollectionUtils.roundAmount(dueAmount));
        binding.balanceOrDueTitle.setText(context.getString(messageLabel));
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * The image URL is built from the record's getImage value. Both the placeholder and the
     * error image are ic_chemist, and the result is cropped to a circle. A null chemist leaves the
     * current image unchanged.
     */
    private void loadChemistImage(ListingRecord chemist) {
        if (chemist != null) {
            Picasso.get()
                    .load(CollectionUtils.toImageUrl(chemist.getImage()))
                    .placeholder(R.drawable.ic_chemist)
                    .error(R.drawable.ic_chemist)
                    .transform(new CircleCropTransform())
                    .into(binding.footer.avatarImage);
        }
    }
    
    
    private void showSegmentList(List<InventoryRecord> segmentList) {
        // Clears the container before adding rows, so each emission replaces the list instead of
        // appending to it. Null entries are skipped.
        binding.container.removeAllViews();
        if (CollectionUtils.isNotEmpty(segmentList)) {
            for (InventoryRecord inventoryRecord : segmentList) {
                if (inventoryRecord == null) {
                    continue;
                }
                // The row is inflated with attachToParent false and then added explicitly, so its
                // layout params come from the container while the add stays under this loop's
                // control.
                TitleListLayoutBinding inflated = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.title_list_layout,
                        binding.container,
                        false);
                
                inflated.setTitle(inventoryRecord.getSegmentName());
                inflated.setShowDivider(false);
                inflated.contentContainer.removeAllViews();
                
                TextView textView = new TextView(context);
                textView.setText(inventoryRecord.getSubSegmentName());
                
                inflated.contentContainer.addView(textView);
                binding.container.addView(inflated.getRoot());
            }
        }
    }
    
    /**
     * The request uses getId of the loaded record as the chemist id. Nothing is sent until
     * the details are loaded. The outcome arrives in onResult under ChemistApprovalTask.taskId.
     */
    private void sendApprovalRequest(Boolean isApprove) {
        ChemistApprovalTask task = new ChemistApprovalTask(context, this);
        if (viewModel.getChemistDetails().getValue() != null) {
            task.approveChemist(viewModel.getChemistDetails().getValue().getId(), isApprove);
        }
    }
    
    /**
     * Despite its name, this starts ChemistBalanceTask. Its result lands in onResult and is stored
     * with setBalanceDetails.
     */
    private void requestChemistRefresh(Long id) {
        ChemistBalanceTask task = new ChemistBalanceTask(context, this);
        task.fetchBalance(id);
    }
    
    /**
     * Starts ChemistBookedAmountTask. onResult stores the response with setBookedAmount, which
     * showBalanceDialog later reads.
     */
    private void requestBalanceRefresh(Long id) {
        ChemistBookedAmountTask task = new ChemistBookedAmountTask(context, this);
        task.fetchBookedAmount(id);
    }
    
    private void requestDetailsFetch() {
        ChemistDetailsTask task = new ChemistDetailsTask(context, this);
        if (viewModel.getChemistDetails().getValue() != null) {
            task.fetchDetails(viewModel.getChemistDetails().getValue().getId());
        }
    }
    
    /**
     * Must run after the view models are created in onActivityCreated. All observers use the view
     * lifecycle, so they are removed when the view is destroyed.
     */
    private void observeData() {
        observeChemist(viewModel.getChemistDetails());
        observeLedgerItems(viewModel.getLedgerItems());
        observeSaved(sharedViewModel.getEnabled());
        observeBusy(viewModel.getValidity());
    }
    
    private void observeChemist(LiveData<ListingRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::bindChemist);
    }
    
    private void observeLedgerItems(LiveData<List<InventoryRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showSegmentList);
    }
    
    private void observeSaved(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onSaveStateChanged);
    }
    
    private void observeBusy(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onDialogRequested);
    }
    
    private void approveChemist() {
        sendApprovalRequest(true);
    }
    
    /**
     * Balance details are cleared before the id check, so they end up empty even when no request
     * can be sent. The id is read before clearValues, which may reset the record it comes from.
     * Both the balance fetch and the booked-amount fetch then start, and their results come back
     * separately through onResult.
     */
    private void refreshDetails() {
        viewModel.setBalanceDetails(null);
        if (viewModel.getChemistDetails().getValue() != null && viewModel.getChemistDetails().getValue().getId() != null) {
            Long chemistId = viewModel.getChemistDetails().getValue().getId();
            viewModel.clearValues();
            requestChemistRefresh(chemistId);
            requestBalanceRefresh(chemistId);
        }
    }
    
    private void openChemistManage() {
        // The destination receives TYPE 1 and the view model's chemist id.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        bundle.putLong("CHEMIST_ID", viewModel.getChemistId());
        
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_chemist_manage, bundle);
    }
    
    private void dialChemistPhone() {
        ListingRecord chemist = viewModel.getChemistDetails().getValue();
        Dialer.dial(context, chemist != null ? chemist.getMobile() : null);
    }
    
    private void onRefreshSelected() {
        requestDetailsFetch();
    }
    
    private void rejectChemist() {
        sendApprovalRequest(false);
    }
    
    public void showMenuFragment(ListingRecord chemist) {
        // replace swaps out any earlier menu fragment in the container, so each chemist emission
        // leaves exactly one menu.
        MenuFragment menuFragment = MenuFragment.newInstance((ArrayList) ChemistMenuBuilder.buildMenuItems(getContext(), viewModel.getChemistId(), chemist));
        FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction().replace(R.id.menu_fragment_container, menuFragment).commit();
    }
    
    private void bindClickListeners() {
        binding.footer.countText.setOnClickListener(this::onPhoneClicked);
        binding.saveButton.setOnClickListener(this::onEditClicked);
        binding.buttons.approveButton.setOnClickListener(this::onApproveClicked);
        binding.buttons.rejectButton.setOnClickListener(this::onRejectClicked);
        binding.footer.cardView.setOnClickListener(this::onRefreshClicked);
    }
    
    private void onPhoneClicked(View view) {
        dialChemistPhone();
    }
    
    /**
     * Every task started here reports back to this method; the branch is chosen by result type. An
     * ErrorResult is turned into a thrown exception. The catch block only prints the stack trace,
     * so failures leave the screen as it was.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        try {
            if (CollectionUtils.isSameType(result.getType(), ChemistDetailsTask.taskId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                
                if (result.getData() instanceof ChemistDTO) {
                    ChemistDTO data = (ChemistDTO) result.getData();
                    DalveNoApplication application = (DalveNoApplication) requireActivity().getApplication();
                    // The fetched DTO is written to the local repository rather than straight to
                    // the view model.
                    ChemistRepository repository = ChemistRepository.getInstance(application.getDatabase());
                    repository.updateOne(data);
                }
            } else if (CollectionUtils.isSameType(result.getType(), ChemistApprovalTask.taskId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // After approve or reject, the details are fetched again. The success text then
                // depends on the returned Boolean: approve_successful if it counts as approved,
                // reject_successful if rejected, and operation_successful otherwise.
                requestDetailsFetch();
                Boolean isApproved = (Boolean) result.getData();
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        CollectionUtils.isApproved(isApproved)
                                ? R.string.approve_successful
                                : (CollectionUtils.isRejected(isApproved) ? R.string.reject_successful : R.string.operation_successful));
                activityViewModel.setLoadingState(true);
            } else if (CollectionUtils.isSameType(result.getType(), ChemistBalanceTask.taskId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                ChemistBalanceDetailsDto dto = (ChemistBalanceDetailsDto) result.getData();
                viewModel.setBalanceDetails(dto);
            } else if (CollectionUtils.isSameType(result.getType(), ChemistBookedAmountTask.taskId)) {
                ChemistBookedAmountResponse userList = null;
                Object object = result.getData();
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (object instanceof ChemistBookedAmountResponse) {
                    userList = (ChemistBookedAmountResponse) object;
                    viewModel.setBookedAmount(userList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing argument bundle or key gives chemist id 0, which is passed to the view model
        // factory.
        long chemistId = arguments != null ? arguments.getLong("CHEMIST_ID", 0L) : 0L;
        ChemistBalanceViewModel.ChemistBalanceViewModelFactory factory = new ChemistBalanceViewModel.ChemistBalanceViewModelFactory(requireActivity().getApplication(), chemistId);
        // Scoped to this fragment, while FlagViewModel and StatusViewModel below are scoped to the
        // activity and shared with other screens.
        viewModel = new ViewModelProvider(this, factory).get(ChemistBalanceViewModel.class);
        binding.setChemist(viewModel);
        
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FlagViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        bindClickListeners();
        observeData();
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the context from attach time for the dialogs, tasks and inflation used throughout
        // the fragment.
        this.context = context;
    }
    
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.chemist_details_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.chemist_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the refresh action is handled here. For any other item it returns false so other
        // handlers can process it.
        if (item.getItemId() == R.id.action_refresh) {
            onRefreshSelected();
        } else {
            return false;
        }
        return true;
    }
    
    @Override
    public void onResume() {
        // The cast requires the host activity to be a HomeActivity.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
