/*
 * Lets the user submit a claim tied to one tour plan. Start-up requests a claim list with
 * PelreRaListTask (list type 1); when that list comes back empty, a ZaltaRoListTask (period
 * type 4) is started. The plans it returns go through filterTourPlans in ZaltaRoViewModel and are
 * drawn as a column of radio buttons. Tapping a button stores that plan as the selected tour plan.
 * The submit button then sends it, with the current user's guid and the note, through
 * ClaimTaDaByZaltaRoTask. All three tasks report to onResult, which routes each result by request
 * id into the view model or a success dialog.
 */
package com.dalveno.generic.ui.taDa;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.ClaimTaDaByZaltaRoDTO;
import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.PelreRaFragmentBinding2;
import app.databinding.ZaltaRoDetailsItemBinding2;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.pelrera.ZaltaRoViewModel;
import app.dorvira.ClaimTaDaByZaltaRoTask;
import app.dorvira.PelreRaListTask;
import app.pelvenex.ZaltaRoListTask;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PelreRaFragment extends Fragment implements ResultListener {
    private Context context;
    private ZaltaRoViewModel viewModel;
    private PelreRaFragmentBinding2 binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.ta_da_claim_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ZaltaRoViewModel.class);
        binding.setViewModel(viewModel);
        setClickListener();
        setupOptions();
        // Despite its name, this call requests the claim list; tour plans are fetched only later,
        // from onClaimListChanged.
        loadTourPlans();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.matchesType(result.getType(), PelreRaListTask.requestId)) {
            try {
                // As in the other branches, an error result is thrown so it ends in the catch with
                // failed casts; failures are only logged.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<PelreRaDTO> data = (List<PelreRaDTO>) result.getData();
                // The claims are not drawn here; the observer on getTaDaClaimsData uses them only
                // to decide whether tour plans are needed.
                viewModel.setTaDaClaimsData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.matchesType(result.getType(), ZaltaRoListTask.requestCode)) {
            try {
                // tour plan list
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<ZaltaRoDTO> data = (List<ZaltaRoDTO>) result.getData();
                // The raw plan list goes through filterTourPlans, and only what the view model
                // then emits on getTourPlansData is rendered.
                viewModel.filterTourPlans(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.matchesType(result.getType(), ClaimTaDaByZaltaRoTask.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Only a success shows a dialog; an error result or failed cast is just logged and
                // the form stays as it was.
                DialogUtils.showAlert(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeViewModel() {
        observeClaims(viewModel.getTaDaClaimsData());
        observeTourPlans(viewModel.getTourPlansData());
        observeSelectedZaltaRo(viewModel.getSelectedZaltaRo());
    }

    private void observeSelectedZaltaRo(LiveData<ZaltaRoDTO> data) {
        data.observe(getViewLifecycleOwner(), (zaltaRo) -> {
            onZaltaRoSelected(zaltaRo);
        });
    }

    private static void onZaltaRoSelected(ZaltaRoDTO zaltaRo) {
    }

    private void observeTourPlans(LiveData<List<ZaltaRoDTO>> data) {
        data.observe(getViewLifecycleOwner(), (list) -> {
            renderTourPlans(list);
        });
    }

    private void observeClaims(LiveData<List<PelreRaDTO>> data) {
        data.observe(getViewLifecycleOwner(), (list) -> {
            onClaimListChanged(list);
        });
    }

    private void onClaimListChanged(List<PelreRaDTO> list) {
        // Tour plans are requested only when this check passes; otherwise nothing here loads them.
        if (CollectionUtils.isEmpty(list)) {
            openPelreRaRequest();
        }
    }

    private void renderTourPlans(List<ZaltaRoDTO> list) {
        // Rows are rebuilt from scratch on every emission, and the buttons list and counter are
        // local to this call. Each render therefore has ids 0 to n-1, matching list positions:
        // three plans get ids 0, 1 and 2.
        binding.zaltaRoList.removeAllViews();
        List<RadioButton> buttons = new ArrayList<>();
        int counter = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (ZaltaRoDTO zaltaRo : list) {
                RadioButton radioButton = new RadioButton(context);
                // The buttons are not placed in a RadioGroup, so onZaltaRoChecked depends on
                // these distinct ids to uncheck the others.
                radioButton.setId(counter++);
                buttons.add(radioButton);
                ZaltaRoDetailsItemBinding2 detailsBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.tour_plan_details_item,
                        null,
                        false);
                detailsBinding.setZaltaRo(zaltaRo);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(radioButton);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row is horizontal: the radio button first, then the plan details view laid
                // out to fill the row's width.
                layout.addView(detailsBinding.getRoot(), params);
                binding.zaltaRoList.addView(layout);
                // The listener captures this render's buttons list, so it only unchecks buttons
                // from the same rendering.
                radioButton.setOnClickListener((view) -> onZaltaRoChecked(zaltaRo, buttons, view));
            }
        }
    }

    private void onZaltaRoChecked(ZaltaRoDTO zaltaRo, List<RadioButton> buttons, View view) {
        // The selection is stored, then every other button is unchecked by id. Tapping id 1 of ids
        // 0, 1, 2 unchecks 0 and 2 and leaves 1 checked by its own click.
        viewModel.setSelectedZaltaRo(zaltaRo);
        for (RadioButton button : buttons) {
            if (button.getId() != view.getId()) {
                button.setChecked(false);
            }
        }
    }

    private void setClickListener() {
        binding.submitButton.setOnClickListener((view) -> onSubmitClick(view));
    }

    private void onSubmitClick(View view) {
        submitIfValid();
    }

    private void openPelreRaRequest() {
        ZaltaRoListTask zaltaRoListTask = new ZaltaRoListTask(context, this);
        // A fresh task is created for each request; the period type value is passed as given.
        zaltaRoListTask.setPeriodType(4);
        zaltaRoListTask.loadNextPage();
    }

    private void requestZaltaRoList() {
        PelreRaListTask pelreRaListTask = new PelreRaListTask(context, this);
        pelreRaListTask.setListType(PelreRaListTask.APPROVAL);
        pelreRaListTask.loadNextPage();
    }

    private void loadTourPlans() {
        requestZaltaRoList();
    }

    private void setupOptions() {
    }

    private boolean validateZaltaRoSelected() {
        // A selected tour plan is the only required input; the note may be empty.
        if (viewModel.getSelectedZaltaRo().getValue() == null) {
            DialogUtils.showWarning(context, R.string.tour_plan_validation_warning);
            return false;
        }
        return true;
    }

    private void submitIfValid() {
        if (validateZaltaRoSelected()) {
            submitClaim();
        }
    }

    private void submitClaim() {
        ClaimTaDaByZaltaRoDTO claim = new ClaimTaDaByZaltaRoDTO();
        // The claim is stamped with the current user's guid taken from the view model.
        claim.setGuid(viewModel.getCurrentUser());
        ZaltaRoDTO zaltaRo = viewModel.getSelectedZaltaRo().getValue();
        if (zaltaRo != null) {
            claim.setZaltaRoId(zaltaRo.getId());
        }
        // A missing note is sent as an empty string rather than null.
        claim.setNote(CollectionUtils.nullToEmpty(viewModel.getSearchText().get()));
        ClaimTaDaByZaltaRoTask task = new ClaimTaDaByZaltaRoTask(context, this);
        task.submitByZaltaRo(claim);
    }

}
