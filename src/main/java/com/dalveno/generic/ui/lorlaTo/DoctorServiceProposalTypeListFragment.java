/*
 * Lists doctor service proposal types as tappable cards and highlights the card whose id matches
 * the current selection. Tapping a card stores that type in the activity-scoped
 * ServiceProposalViewModel and navigates to the add destination. When that model's validity flag
 * turns true, the flag is reset and the screen navigates up. The types LiveData and the selection
 * LiveData both call renderTypes, and each reads the other's current value. On first creation
 * only, the selection is cleared and two presenters load the types and the payment methods, which
 * are stored on the shared selection model.
 */
package com.dalveno.generic.ui.lorlaTo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorProposalTypeItemBinding;
import app.databinding.DoctorServiceProposalTypeListBinding;
import app.lorlato.DoctorPaymentMethodListPresenter;
import app.lorlato.DoctorServiceProposalTypeListPresenter;
import app.welvovia.ProposalTypeViewModel;
import app.welvovia.ServiceProposalViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;

import java.util.List;

public class DoctorServiceProposalTypeListFragment extends Fragment implements ResultListener {

    private DoctorServiceProposalTypeListBinding binding;
    private ProposalTypeViewModel typeViewModel;
    private ServiceProposalViewModel selectionViewModel;
    private Context context;

    /**
     * Survives view recreation, so clearing and loading run once per fragment instance even though
     * onActivityCreated runs with every new view.
     */
    private boolean initialized;


    private void clearSelection() {
        // Only on first creation, so a selection made before the view was recreated stays
        // highlighted.
        if (!initialized) selectionViewModel.setProposalType(null);
    }

    private void onTypeClicked(DoctorServiceProposalTypeDto type, View view) {
        // The add screen reads the type from the shared activity-scoped model, so it is stored
        // before navigating.
        selectionViewModel.setProposalType(type);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_doctor_service_proposal_add);
    }

    private void onNavigateRequested(Boolean validity) {
        if (validity) {
            // Reset before navigating up. LiveData re-delivers its latest value, so a stale true
            // would navigate again when the view is next observed.
            selectionViewModel.setValidity(false);
            Navigation.findNavController(binding.getRoot()).navigateUp();
        }
    }

    private void showTypes(List<DoctorServiceProposalTypeDto> types) {
        // The selection may not be set yet, giving null and no highlight.
        final DoctorServiceProposalTypeDto activeType = selectionViewModel.getProposalType().getValue();
        renderTypes(types, activeType);
    }

    private void showSelectedType(DoctorServiceProposalTypeDto selection) {
        final List<DoctorServiceProposalTypeDto> typeOptions = typeViewModel.getProposalTypes().getValue();
        renderTypes(typeOptions, selection);
    }

    /**
     * Rebuilds the list from scratch on every call, so a types or selection update never
     * duplicates cards. Null entries are skipped.
     */
    private void renderTypes(List<DoctorServiceProposalTypeDto> typeOptions, DoctorServiceProposalTypeDto selection) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding.llType.removeAllViews();

        if (CollectionUtils.isNotEmpty(typeOptions)) {
            DoctorProposalTypeItemBinding cBinding;
            for (DoctorServiceProposalTypeDto type : typeOptions) {
                if (type == null) continue;
                cBinding = DataBindingUtil.inflate(inflater, R.layout.doctor_proposal_type_item_layout, null, false);
                // name
                cBinding.typeName.setText(type.getName());

                if (selection != null) {
                    final Long selectedId = selection.getId();
                    // Matches by id rather than by reference, so a selection with id 7 highlights
                    // the card with id 7 even if the list was reloaded. Every type's id must be
                    // non-null.
                    if (type.getId().equals(selectedId)) {
                        int c = ContextCompat.getColor(context, R.color.colorBackGround);
                        cBinding.typeCard.setCardBackgroundColor(c);
                    }
                }
                // onClick
                cBinding.typeCard.setOnClickListener(view -> onTypeClicked(type, view));
                binding.llType.addView(cBinding.getRoot());
            }
        }
    }

    private void loadIfNeeded() {
        if (!initialized) {
            loadTypeOptions();
            loadTypeList();
        }
    }

    private void loadTypeList() {
        // Loads payment methods, whose result onResult stores on the shared selection model.
        final DoctorPaymentMethodListPresenter listPresenter = new DoctorPaymentMethodListPresenter(context, this);
        listPresenter.loadNextPage();
    }

    private void loadTypeOptions() {
        final DoctorServiceProposalTypeListPresenter listPresenter = new DoctorServiceProposalTypeListPresenter(context, this);
        listPresenter.loadNextPage();
    }

    private void observeViewModel() {
        observeTypes(typeViewModel.getProposalTypes());
        observeSelection(selectionViewModel.getProposalType());
        observeNavigation(selectionViewModel.getValidity());
    }

    private void observeNavigation(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onNavigateRequested);
    }

    private void observeTypes(LiveData<List<DoctorServiceProposalTypeDto>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showTypes);
    }

    private void observeSelection(LiveData<DoctorServiceProposalTypeDto> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showSelectedType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorServiceProposalTypeListPresenter.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<DoctorServiceProposalTypeDto> types = (List<DoctorServiceProposalTypeDto>) result.getData();
                // The type list lives in a fragment-scoped model, so it is still there after view
                // recreation without reloading.
                typeViewModel.setProposalTypes(types);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), DoctorPaymentMethodListPresenter.requestCode)) {
            try {
                // Errors and bad casts are only printed for either request, leaving the shared
                // models unchanged.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List paymentMethods = (List) result.getData();
                selectionViewModel.setPaymentMethods(paymentMethods);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DoctorServiceProposalTypeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Types are scoped to this fragment. The selection model is scoped to the activity so the
        // add screen sees the same instance.
        typeViewModel = new ViewModelProvider(this).get(ProposalTypeViewModel.class);
        selectionViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);
        clearSelection();
        observeViewModel();
        loadIfNeeded();
        // Set last so the first pass clears and loads, and later passes only re-observe.
        initialized = true;
    }
}
