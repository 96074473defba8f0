/*
 * Creates or edits one tour plan for a day. Arguments choose a new plan or an edit (TYPE 2 carries
 * the plan and its list position). Three spinners and an embedded market picker fill a
 * fragment-scoped form view model. Saving checks the input, builds a fresh ZaltaRoDTO from the
 * form, writes it into the selected day of the activity-scoped start/end view model, and navigates
 * up. Each spinner list is shown with a leading null placeholder, so spinner positions map one to
 * one onto list entries and position 0 selects nothing.
 */
package com.dalveno.generic.ui.zaltaRo;

import app.zaltaro.ZaltaRoFormViewModel;
import app.zaltaro.ZaltaRoListViewModel;
import app.zaltaro.ZaltaRoStartEndViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.CustomerRef;
import app.distribution.UserProfile;
import app.distribution.WarehouseRef;

import app.mapper.DailyShiftMapper;
import app.mapper.MarketMapper;
import app.mapper.SolteTorMapper;
import app.mapper.TourTypeMapper;

import app.databinding.ZaltaRoManageFragmentBinding;

import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * create / update tour plan for day
 * A simple {@link Fragment} subclass.
 */
public class ZaltaRoManageFragment extends Fragment {

    private Context context;
    private ZaltaRoManageFragmentBinding binding;

    /**
     * Scoped to this fragment, so each new instance of this screen starts with a fresh form.
     */
    private ZaltaRoFormViewModel viewModel;

    /**
     * Activity-scoped. Its selected day is the object saveZaltaRo writes the plan into, so the
     * change outlives this fragment.
     */
    private ZaltaRoStartEndViewModel planListViewModel;

    /**
     * Activity-scoped list view model. Here it is only bound to the layout as the date view model.
     */
    private ZaltaRoListViewModel filterViewModel;

    public ZaltaRoManageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tour_plan_manage_fragment, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ZaltaRoFormViewModel.class);
        binding.setSpinnerViewModel(viewModel);

        // start end
        planListViewModel =
                new ViewModelProvider(this.requireActivity()).get(ZaltaRoStartEndViewModel.class);
        binding.setCalendarViewModel(planListViewModel);

        // list binding
        filterViewModel =
                new ViewModelProvider(this.requireActivity()).get(ZaltaRoListViewModel.class);
        binding.setDateViewModel(filterViewModel);

        // Runs before the observers and the market picker so the page index and the edited plan
        // are already in the form when the spinners and picker read it.
        readArguments();
        bindSaveButton();
        observeData();
        // Embeds the market picker on every creation, replacing any previous one in
        // fragment_container.
        showMarketPicker();
    }

    // ================= DATA =================

    private void observeData() {

        observeShifts(viewModel.getShifts());
        observeTourTypes(viewModel.getTourTypes());
        observePurposes(viewModel.getTourPurposes());

    }

    private void observeShifts(LiveData<List<UserProfile>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::setupShiftSpinner);
    }

    private void observePurposes(LiveData<List<CustomerRef>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::setupPurposeSpinner);
    }

    private void observeTourTypes(LiveData<List<WarehouseRef>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::setupTourTypeSpinner);
    }

    // ================= SETUP =================

    private void setupShiftSpinner(List<UserProfile> shiftList) {

        // Unlike the tour type list, this list is not copied: the placeholder goes into the list
        // the view model emitted.
        if (shiftList == null) shiftList = new ArrayList<>();

        // Adds a null at position 0 unless one is already there, so [A, B] becomes [null, A, B],
        // and a repeated emission of that same list does not get a second placeholder.
        if (shiftList.isEmpty() || shiftList.get(0) != null) {
            shiftList.add(0, null);
        }

        List<Long> idList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();

        // idList and valueList stay index-aligned with shiftList, so any spinner position maps
        // straight to an entry.
        for (UserProfile data : shiftList) {
            if (data == null) {
                idList.add(null);
                valueList.add(getResources().getString(R.string.common_please_select));
            } else {
                idList.add(data.getId());
                valueList.add(DialogUtils.safeText(context, data.getName()));
            }
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, valueList);

        binding.shiftSpinner.spinner.setAdapter(adapter);

        UserProfile selected = viewModel.getShift().getValue();
        // A saved shift is found by id; with none, the placeholder at 0 is selected.
        int index = selected != null ? DialogUtils.indexOfId(idList, selected.getId()) : 0;
        // a single shift is preselected unless in page type 2
        if (viewModel.getPageIndex() != 2 && shiftList.size() == 2) {
            index = 1;
        }
        binding.shiftSpinner.spinner.setSelection(index);

        // An effectively final reference for the listener. Selecting position 0 stores null as the
        // shift.
        List<UserProfile> finalList = shiftList;

        binding.shiftSpinner.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                UserProfile item = finalList.get(position);
                viewModel.setShift(item);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setupPurposeSpinner(List<CustomerRef> purposeList) {

        if (purposeList == null) purposeList = new ArrayList<>();

        // Same placeholder rule as the shift list, again inserted into the emitted list itself.
        if (purposeList.isEmpty() || purposeList.get(0) != null) {
            purposeList.add(0, null);
        }

        List<Long> idList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();

        for (CustomerRef data : purposeList) {
            if (data == null) {
                idList.add(null);
                valueList.add(getResources().getString(R.string.common_please_select));
            } else {
                idList.add(data.getCustomerId());
                valueList.add(DialogUtils.safeText(context, data.getName()));
            }
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, valueList);

        binding.purposeSpinner.spinner.setAdapter(adapter);

        CustomerRef selected = viewModel.getSolteTor().getValue();
        // Matched by customer id. There is no single-entry preselection for this list.
        int index = selected != null ? DialogUtils.indexOfId(idList, selected.getCustomerId()) : 0;

        binding.purposeSpinner.spinner.setSelection(index);

        List<CustomerRef> finalList = purposeList;

        binding.purposeSpinner.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                CustomerRef item = finalList.get(position);
                // Position 0, the placeholder, clears the selection to null.
                viewModel.setSolteTor(item);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setupTourTypeSpinner(List<WarehouseRef> tourTypeList) {

        // validateInput checks getTourTypes() for emptiness, so that list must never hold the
        // placeholder; otherwise a list of only null would count as non-empty.
        tourTypeList = tourTypeList == null ? new ArrayList<>() : new ArrayList<>(tourTypeList);

        // Same placeholder rule as the shift list: one leading null, added to a copy so the
        // observed list keeps only real tour types.
        if (tourTypeList.isEmpty() || tourTypeList.get(0) != null) {
            tourTypeList.add(0, null);
        }

        List<Long> idList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();

        for (WarehouseRef data : tourTypeList) {
            if (data == null) {
                idList.add(null);
                valueList.add(getResources().getString(R.string.common_please_select));
            } else {
                idList.add(data.getRowId());
                valueList.add(DialogUtils.safeText(context, data.getName()));
            }
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, valueList);

        binding.typeSpinner.spinner.setAdapter(adapter);

        WarehouseRef selected = viewModel.getTourType().getValue();
        // Matched by row id, with no single-entry preselection.
        int index = selected != null ? DialogUtils.indexOfId(idList, selected.getRowId()) : 0;

        binding.typeSpinner.spinner.setSelection(index);

        List<WarehouseRef> finalList = tourTypeList;

        binding.typeSpinner.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                WarehouseRef item = finalList.get(position);
                viewModel.setTourType(item);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void showMarketPicker() {
        openMarketFragment();
    }

    // ================= SAVE =================

    private void onSaveClicked(View view) {
        validateAndSave();
    }


    // ================= HELPERS =================

    private boolean validateInput() {

        Context context;
        int message;

        // The market is checked first, so when both are missing only the market warning is shown.
        if (viewModel.getMarket().getValue() == null) {
            context = this.context;
            message = R.string.market_select_warning;

        } else if (DialogUtils.isNotEmpty(viewModel.getTourTypes().getValue())
                && viewModel.getTourType().getValue() == null) {
            //If Tour Type List is not empty
            context = this.context;
            // A tour type is required only when the view model actually offers some.
            message = R.string.validation_tour_plan_type;

        } else {
            return true;
        }

        DialogUtils.showMessage(
                context,
                message
        );

        return false;
    }


    private void saveZaltaRo() {

        // A new DTO is built on each save, and only the id comes from the plan being edited, so an
        // edit replaces the old object in the day's list instead of changing it.
        ZaltaRoDTO zaltaRo = new ZaltaRoDTO();

        if (viewModel.getZaltaRo() != null) {
            zaltaRo.setId(viewModel.getZaltaRo().getId());
        }

        // Each value is taken as the form holds it, including null for a placeholder selection.
        zaltaRo.setMarket(
                MarketMapper.toDto(viewModel.getMarket().getValue())
        );

        zaltaRo.setShift(
                DailyShiftMapper.toDailyShiftDto(viewModel.getShift().getValue())
        );

        zaltaRo.setTourType(
                TourTypeMapper.toDto(viewModel.getTourType().getValue())
        );

        zaltaRo.setSolteTor(
                SolteTorMapper.toDto(viewModel.getSolteTor().getValue())
        );

        zaltaRo.setNote(
                CollectionUtils.nullToEmpty(viewModel.getNote().get())
        );


        try {

            // With no list yet, the day gets a one-item list. Position -1, meaning a new plan or
            // an edit without POSITION_KEY, appends. Any other position replaces the plan there.
            // Exceptions are only logged, and the screen then stays open.
            if (planListViewModel.getSelectedDay().getTourPlans() == null) {

                planListViewModel.getSelectedDay()
                        .setTourPlans(
                                new ArrayList<>(Collections.singletonList(zaltaRo))
                        );

            } else if (
                    viewModel.getSelectedPosition() == -1
            ) {

                planListViewModel.getSelectedDay()
                        .getTourPlans()
                        .add(zaltaRo);

            } else {

                planListViewModel.getSelectedDay()
                        .getTourPlans()
                        .set(
                                viewModel.getSelectedPosition(),
                                zaltaRo
                        );

            }

        } catch (Exception e) {

            e.printStackTrace();
            return;

        }


        // Reached only when the selected day was updated. Any exception above returns before this
        // line.
        Navigation.findNavController(binding.getRoot())
                .navigateUp();

    }



    private void validateAndSave() {
        // Nothing is written to the day unless validation passes, and the warning dialog is shown
        // instead.
        if (validateInput()) {
            saveZaltaRo();
        }
    }


    private void bindSaveButton() {
        binding.btnSubmit.setOnClickListener(this::onSaveClicked);
    }

    private void openMarketFragment() {

        // The picker starts from the form's current market, and each pick is written straight into
        // the form view model, where validateInput and saveZaltaRo read it.
        MarketLevelFragment fragment =
                MarketLevelFragment.newInstance(
                        viewModel.getMarket().getValue()
                );

        fragment.setOnMarketSelectedListener(
                viewModel::setMarket
        );

        FragmentManager fm =
                getChildFragmentManager();

        FragmentTransaction ft =
                fm.beginTransaction();

        // replace keeps a single picker in the container even if this runs again.
        ft.replace(
                R.id.fragment_container,
                fragment
        );

        ft.commit();

    }


// ================= ARGUMENTS =================

    private void readArguments() {

        Bundle args =
                getArguments();

        // Without arguments the page index keeps the view model's default and the form is treated
        // as a new plan.
        if (args != null) {

            int pageIndex =
                    args.getInt(
                            "TYPE",
                            0
                    );

            viewModel.setPageIndex(
                    pageIndex
            );

            // Only page type 2 carries an existing plan and position. POSITION_KEY defaults to -1,
            // which saveZaltaRo treats as append.
            if (
                    pageIndex ==
                            2
            ) {

                // If tour_plan is absent this stores null, and saveZaltaRo then sends no id.
                ZaltaRoDTO zaltaRo =
                        (ZaltaRoDTO)
                                args.getSerializable(
                                        "tour_plan"
                                );

                int selectedPosition =
                        args.getInt(
                                "POSITION_KEY",
                                -1
                        );

                viewModel.setZaltaRo(
                        zaltaRo
                );

                viewModel.setSelectedPosition(
                        selectedPosition
                );

            }

        }

    }
}
