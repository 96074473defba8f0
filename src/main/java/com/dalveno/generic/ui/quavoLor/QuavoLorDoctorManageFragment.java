/*
 * Runs a create-or-edit doctor form. The TYPE argument sets the step: 0 and 2 create (2 prefills
 * from a stored row), and 1 edits an existing doctor. Form state lives in a fragment-scoped
 * DoctorViewModel, while chambers, loading and the saved doctor value are shared through
 * activity-scoped view models. On submit the input is validated and turned into a DoctorDTO for
 * DoctorAddManager. The add result and the follow-up detail fetch both come back through onResult,
 * which tells them apart by result type. readArguments must run before the observers and the first
 * load, because both read the step and ids it sets.
 */
package com.dalveno.generic.ui.quavoLor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.ChamberItem;
import app.distribution.Doctor;
import app.distribution.DoctorDataItem;
import app.distribution.ShipmentRecord;
import app.distribution.TerritoryRef;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.AcademicDegreeDTO;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorImageDTO;
import com.dalveno.generic.dto.DoctorMarketDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import app.mapper.AcademicDegreeMapper;
import app.mapper.ChamberMapper;
import app.mapper.DoctorDesignationMapper;
import app.mapper.MarketMapper;

import app.doctor.ValueViewModel;
import app.doctor.ChamberListViewModel;

import chamber.LoadingViewModel;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.ButtonPairBinding2;

import app.viewmodel.DoctorViewModel;

import app.invoice.filter.MultiSelectDialog;

import app.repository.DoctorRepository3;
import app.repository.ScheduleRepository;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.model3.CompetitorItem;

import java.util.ArrayList;
import java.util.List;

import api.DoctorAddManager;
import api.DoctorDetailManager;

/**
 * Implements ResultListener so that both DoctorAddManager and DoctorDetailManager report back
 * here, each tagged with its own TYPE constant.
 */
public class QuavoLorDoctorManageFragment extends Fragment implements ResultListener {

    private ButtonPairBinding2 binding;
    private Context context;
    /**
     * Created once per fragment instance in onCreate and sent as the doctor guid on each create
     * submit from this instance.
     */
    private String guid;
    private DoctorViewModel viewModel;
    private ValueViewModel valueViewModel;
    private ChamberListViewModel chamberListViewModel;
    private LoadingViewModel loadingViewModel;
    /**
     * Becomes true after the first observeViewModel call, so the doctor detail observer is
     * registered only for the first view of this fragment instance.
     */
    private Boolean hasLoaded;
    /**
     * Stays false until the first onActivityCreated finishes, so one-time loads, default name
     * filling and argument ids are skipped when the view is recreated.
     */
    private boolean activityCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context saved in onAttach is already set here, because onAttach runs before
        // onCreate.
        guid = CollectionUtils.createGuid(context);
        hasLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_doctor_manage_fragment, container, false);
        // The view lifecycle owner stops binding updates once the view is destroyed, even while
        // the fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This view model is scoped to the fragment, so it survives view recreation, while the
        // three below are shared with other screens of the same activity.
        viewModel = new ViewModelProvider(this).get(DoctorViewModel.class);
        binding.setViewModel(viewModel);

        valueViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
        chamberListViewModel = new ViewModelProvider(requireActivity()).get(ChamberListViewModel.class);
        loadingViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);

        // The order matters: the step and ids set here are read by initializeScreen, the observers
        // and loadDoctorForEdit.
        readArguments();
        bindClickListeners();
        initializeScreen();
        observeViewModel();
        // Runs only on first creation. Edit mode fetches the doctor, and both create modes empty
        // the shared chamber list so chambers left by an earlier screen are not counted.
        if (!activityCreated) {
            loadDoctorForEdit();
            if (viewModel.getStep() == 0 || viewModel.getStep() == 2) {
                chamberListViewModel.clearChambers();
            }
        }
        activityCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host activity is HomeActivity; any other host makes this cast throw.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    /**
     * Assembles the request from view model state only: degrees, the first speciality, one chamber
     * built from the form fields, and the markets with their per-position prescription counts.
     */
    private DoctorDTO buildDoctorDto() {
        DoctorDTO doctor = new DoctorDTO();
        doctor.setGuid(guid);
        doctor.setId(viewModel.getSelectedId().getValue());
        doctor.setName(CollectionUtils.trim(viewModel.getName().get()));
        doctor.setCode(CollectionUtils.trim(viewModel.getCode().get()));
        // Null entries are skipped, and entries marked deleted are still sent with their deleted
        // flag. If the list is null or empty, no degree list is set on the DTO.
        List<CompetitorItem> eCompetitorList = viewModel.getDegrees().getValue();
        if (CollectionUtils.hasItems(eCompetitorList)) {
            List<DoctorDegreeDTO> doctorDegreeList = new ArrayList<>();
            for (CompetitorItem item : eCompetitorList) {
                if (item == null) {
                    continue;
                }
                AcademicDegreeDTO degreeDTO = new AcademicDegreeDTO();
                degreeDTO.setId(item.getId());
                degreeDTO.setName(item.getName());

                DoctorDegreeDTO dto = new DoctorDegreeDTO();
                dto.setId(item.getRecordId());
                dto.setDeleted(item.isDeleted());
                dto.setDegree(degreeDTO);
                doctorDegreeList.add(dto);
            }
            doctor.setDoctorDegreeList(doctorDegreeList);
        }
        List<CompetitorItem> quavoLorDoctorSpecialityList = viewModel.getPrimarySpeciality().getValue();
        if (CollectionUtils.hasItems(quavoLorDoctorSpecialityList)) {
            // Only the first entry is used, which matches the single-select designation dialog.
            CompetitorItem surveyDoctorSpeciality = quavoLorDoctorSpecialityList.get(0);
            doctor.setDoctorDesignation(DoctorDesignationMapper.toDoctorDesignationDto(DoctorDesignationMapper.toDoctorDesignationFromOption(surveyDoctorSpeciality)));
        }

        // Exactly one chamber is always sent, built from the designation field as its name plus
        // the address and mobile fields. The shared chamber list is not used here.
        List<ChamberDTO> chamberDTOList = new ArrayList<>();
        ChamberDTO chamberDTO = new ChamberDTO();
        chamberDTO.setName(viewModel.getDesignation().get());
        chamberDTO.setAddress(viewModel.getChamberAddress().get());
        chamberDTO.setPhone(viewModel.getMobile().get());
        chamberDTOList.add(chamberDTO);
        doctor.setChamberList(chamberDTOList);

        List<DoctorMarketDTO> doctorMarketList = new ArrayList<>();
        List<ShipmentRecord> marketItemList = viewModel.getMarkets().getValue();
        if (CollectionUtils.hasItems(marketItemList)) {
            // index counts every position, nulls included, so each market lines up with the
            // brandIds entry at the same position. For markets [A, null, B], A reads position 0
            // and B reads position 2.
            int index = 0;
            for (ShipmentRecord item : marketItemList) {
                if (item == null) {
                    index++;
                    continue;
                }
                DoctorMarketDTO doctorMarket = new DoctorMarketDTO();
                doctorMarket.setId(item.getVersion());
                // The deleted flag is taken from getActive(), the same flag countSelectedMarkets
                // treats as isDeleted.
                doctorMarket.setDeleted(item.getActive());
                doctorMarket.setMarket(MarketMapper.toDto(item));
                if (viewModel.getBrandIds() != null) {
                    doctorMarket.setAveragePrescriptionCount(viewModel.getBrandIds().get(index));
                }
                doctorMarketList.add(doctorMarket);
                index++;
            }
        }

        // The market list is always set, and is empty when there are no markets.
        doctor.setDoctorMarketList(doctorMarketList);
        return doctor;
    }

    /**
     * Checks run in order and stop at the first failure, with a warning. The order is name,
     * chamber name, chamber address, optional mobile, then market count; true is returned only
     * when every check passes.
     */
    private boolean validateInput() {
        String name = viewModel.getName().get();
        name = CollectionUtils.trim(name);
        String namePrefix = getResources().getString(R.string.doctor_name_prefix);
        namePrefix = CollectionUtils.trim(namePrefix);
        // Both sides are trimmed, so a name still equal to the "prefix + space" default from
        // setDefaultNameIfEmpty counts as empty and is rejected.
        if (CollectionUtils.isEmpty(name) || CollectionUtils.equalsIgnoreCase(CollectionUtils.trim(name), namePrefix)) {
            DialogUtils.showWarningDialog(context, R.string.doctor_name_select_warning);
            return false;
        } else {
            if (CollectionUtils.isEmpty(viewModel.getDesignation().get())) {
                DialogUtils.showWarningDialog(context, R.string.chamber_name_select_warning);
                return false;
            } else if (CollectionUtils.isEmpty(viewModel.getChamberAddress().get())) {
                DialogUtils.showWarningDialog(context, R.string.chamber_address_select_warning);
                return false;
            } else {
                String mobileNumber = viewModel.getMobile().get();
                // The mobile number is optional; an empty value skips both rules below.
                if (CollectionUtils.isNotEmpty(mobileNumber)) {
                    // A digit count of 0 means no length rule. With 11 required digits, a
                    // 7-character number fails here before the leading-zero check.
                    if (viewModel.getMobileDigits() != 0 && mobileNumber.length() != viewModel.getMobileDigits()) {
                        DialogUtils.showWarningText(context, String.format(getResources().getString(R.string.customer_validation_mobile_digit), viewModel.getMobileDigits()));
                        return false;
                    }
                    // must start with 0
                    if (!mobileNumber.startsWith("0")) {
                        DialogUtils.showWarningDialog(context, R.string.chamber_validation_mobile_number_starts_with);
                        return false;
                    }
                }
            }

            // Reached only when the name and chamber checks passed. Single-market mode accepts
            // exactly one selected market.
            int numberOfSelectedMarkets = countSelectedMarkets(viewModel.getMarkets().getValue());
            if (numberOfSelectedMarkets == 0) {
                DialogUtils.showWarningDialog(context, R.string.market_select_warning);
                return false;
            } else if (CollectionUtils.isTrue(viewModel.getSingleMarket()) && numberOfSelectedMarkets > 1) {
                DialogUtils.showWarningDialog(context, R.string.single_market_select_warning);
                return false;
            }

        }
        return true;
    }

    /**
     * Counts non-null entries not marked deleted (getActive() is the isDeleted flag: null or false).
     */
    private int countSelectedMarkets(List<ShipmentRecord> marketItemList) {
        int numberOfSelectedMarkets = 0;
        if (CollectionUtils.hasItems(marketItemList)) {
            for (ShipmentRecord item : marketItemList) {
                if (item == null) {
                    continue;
                }
                if (CollectionUtils.isNotTrue(item.getActive())) {
                    numberOfSelectedMarkets++;
                }
            }
        }

        return numberOfSelectedMarkets;
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }
        // Step 1 takes the update path; steps 0 and 2 both create a new doctor through
        // DoctorAddManager.
        if (viewModel.getStep() == 1) {
            updateDoctor();
        } else {
            submitDoctor();
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without arguments, the step keeps whatever value the view model already holds.
        if (arguments != null) {
            // get step data
            int step = arguments.getInt("TYPE", 0);
            viewModel.setStep(step);

            // rx survey name
            String quavoLorName = arguments.getString("RX_SURVEY");
            viewModel.setName(quavoLorName);

            // get selected id
            if (step == 1 && !activityCreated) {
                if (arguments.containsKey("DOCTOR_ID")) {
                    Long doctorId = arguments.getLong("DOCTOR_ID");
                    viewModel.setSelectedId(doctorId);
                }
            }

            // In step 2, the id is the stored row whose doctor data fills the form (getLastInsertId).
            if (step == 2 && !activityCreated) {
                if (arguments.containsKey("DOCTOR_ID")) {
                    Long doctorId = arguments.getLong("DOCTOR_ID");
                    // Setting this id makes the lastInsertId observer call loadDoctorJson. The
                    // same id is the row deleted by deleteScheduleById after a successful add.
                    viewModel.setLastInsertId(doctorId);
                }
            }
        }
    }

    private void bindClickListeners() {
        binding.layoutDegree.btnSelect.setOnClickListener(this::onDegreeClick);
        binding.layoutDesignation.btnSelect.setOnClickListener(this::onDesignationClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);

    }

    /**
     * Only edit mode fetches from the server; the detail comes back in onResult under
     * DoctorDetailManager.TYPE.
     */
    private void loadDoctorForEdit() {
        if (viewModel.getStep() == 1) {
            fetchDoctor(viewModel.getSelectedId().getValue());
        }
    }

    private void onDegreeClick(View view) {
        showDegreeDialog();
    }

    private void onDesignationClick(View view) {
        showDesignationDialog();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onDegreesSelected(List<CompetitorItem> degrees, int num) {
        // The count argument is ignored. The whole degree list is replaced, and the degree
        // observer redraws it.
        viewModel.setDegrees(degrees);
    }

    private void onDesignationsSelected(List<CompetitorItem> designations, int num) {
        viewModel.setPrimarySpeciality(designations);
    }

    /**
     * The parameter is not read; chambers are re-read from viewModel.getSurveys(), the same
     * LiveData this method observes. The first chamber prefills the chamber name, address and
     * mobile.
     */
    private void applyChamberItems(List<CatalogRecord> catalogRecords) {
        List<ChamberDTO> chamberDTOList = ChamberMapper.toDtoList(viewModel.getSurveys().getValue());
        chamberListViewModel.setChambers(chamberDTOList);
        if (CollectionUtils.hasItems(chamberDTOList)) {
            ChamberDTO chamberDTO = chamberDTOList.get(0);
            viewModel.setDesignation(chamberDTO.getName());
            viewModel.setChamberAddress(chamberDTO.getAddress());
            // The phone is copied only when it has text, so an already entered mobile is not
            // blanked.
            if (CollectionUtils.hasText(chamberDTO.getPhone())) {
                viewModel.setMobile(chamberDTO.getPhone());
            }
        }
    }

    /**
     * Updates the selected count: steps 0 and 2 count every chamber, while step 1 skips those
     * whose deleted flag is true (a null flag counts as kept).
     */
    private void onChambersChanged(List<ChamberDTO> chambers) {
        if (chambers == null) {
            return;
        }
        if (viewModel.getStep() == 0 || viewModel.getStep() == 2) {
            viewModel.setSelectedCount(chambers.size());
        } else if (viewModel.getStep() == 1) {
            // count only chambers that are not deleted
            int selectedCount = 0;
            for (ChamberDTO chamber : chambers) {
                if (CollectionUtils.isTrue(chamber.getDeleted())) {
                    continue;
                }
                selectedCount++;
            }
            viewModel.setSelectedCount(selectedCount);
        }
        refreshViews();
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            refreshViews();
            // Resets the shared flag after handling it, so a later true is delivered as a new
            // change.
            loadingViewModel.setLoading(false);
        }
    }

    private static void onTerritoriesChanged(List<TerritoryRef> eTerritories) {
    }

    private static void onChamberItemsChanged(List<ChamberItem> chamberItems) {

    }

    private static void onImagesChanged(List<DoctorImageDTO> images) {

    }

    private void onAttributesChanged(List<AttributeItem> eAttributes) {
        // The market data is applied first, then the market child fragment is recreated so that it
        // shows the new data.
        viewModel.applyMarketData(eAttributes);
        showMarketFragment();
    }

    private void onSavedChanged(Boolean isSaved) {
        if (CollectionUtils.isTrue(isSaved)) {
            // Resets the flag so a single save is handled once; the follow-up false value does
            // nothing.
            viewModel.setSaved(false);
        }
    }

    private static void onMarketRecordsChanged(List<ShipmentRecord> marketRecords) {
    }

    private void refreshViews() {
    }

    /**
     * Clears the container first so redraws do not duplicate rows, then adds one TextView for each
     * non-null item that CollectionUtils.isFalse reports as not deleted.
     */
    private void populateDegreeLayout(List<CompetitorItem> degreeList, LinearLayout parentFlow) {
        parentFlow.removeAllViews();
        if (CollectionUtils.hasItems(degreeList)) {
            for (CompetitorItem item : degreeList) {
                if (item == null) {
                    continue;
                }
                if (CollectionUtils.isFalse(item.isDeleted())) {
                    TextView textView = new TextView(context);
                    textView.setText(item.getName());
                    parentFlow.addView(textView);
                }
            }
        }
    }

    private void observeDegrees(List<CompetitorItem> degrees) {
        populateDegreeLayout(degrees, binding.layoutDegree.contentContainer);
    }

    private void observeDesignations(List<CompetitorItem> designations) {
        populateDegreeLayout(designations, binding.layoutDesignation.contentContainer);
    }

    /**
     * Despite its name, this does not check the current name: in step 0 with addNamePrefix true,
     * it sets the name to the prefix plus a space. It is called only on first creation.
     */
    private void setDefaultNameIfEmpty() {
        boolean addNamePrefix = CollectionUtils.isTrue(viewModel.getAddNamePrefix());
        if (addNamePrefix) {
            if (viewModel.getStep() == 0) {
                viewModel.setName(getResources().getString(R.string.doctor_name_prefix) + " ");
            }
        }
    }

    /**
     * replace keeps a single market child in the container however often this runs.
     */
    private void showMarketFragment() {
        // create market fragment
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, marketFragment);
        transaction.commit();

        // set listener
        marketFragment.setOnMarketSelectedListener(item -> QuavoLorDoctorManageFragment.this.onMarketSelected(item));
    }

    private void onMarketSelected(ShipmentRecord item) {
        // Each pick replaces the market list with just that item, so the single-market check in
        // validateInput cannot fail through this path.
        List<ShipmentRecord> marketItems = new ArrayList<>();
        marketItems.add(item);
        viewModel.setMarkets(marketItems);
    }

    private void updateToolbarTitle() {
        if (viewModel.getStep() == 1) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_doctor_edit);
        } else {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_doctor_create);
        }
    }

    /**
     * The title and market fragment are set on every view creation; the default name is set only
     * the first time.
     */
    private void initializeScreen() {
        updateToolbarTitle();
        if (!activityCreated) {
            setDefaultNameIfEmpty();
        }
        refreshViews();
        showMarketFragment();
    }

    private void submitDoctor() {
        DoctorDTO doctorDTO = buildDoctorDto();
        // The outcome arrives in onResult under DoctorAddManager.TYPE.
        new DoctorAddManager(context, this).submit(doctorDTO);
    }

    private void fetchDoctor(Long doctorId) {
        // The outcome arrives in onResult under DoctorDetailManager.TYPE.
        new DoctorDetailManager(context, this).fetch(doctorId);
    }

    private void updateDoctor() {
    }

    /**
     * Multi-select variant of showSelectionDialogOptions.
     */
    private void showSelectionDialog(String dialogTag, List<CompetitorItem> dialogStyleList, List<CompetitorItem> preSelectedList, MultiSelectDialog.SelectionCallback onOkListener) {
        boolean isSingleSelect = false;
        showSelectionDialogOptions(dialogTag, isSingleSelect, dialogStyleList, preSelectedList, onOkListener);
    }

    /**
     * show() commits the transaction asynchronously, so the callback set right after it is in
     * place before the dialog is used. preSelectedList may be null, as the designation dialog
     * passes it.
     */
    private void showSelectionDialogOptions(String dialogTag, boolean isSingleSelect, List<CompetitorItem> dialogStyleList, List<CompetitorItem> preSelectedList, MultiSelectDialog.SelectionCallback onOkListener) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        MultiSelectDialog fragment = MultiSelectDialog.newInstanceWithMode(dialogStyleList, preSelectedList, isSingleSelect);
        fragment.show(fragmentTransaction, dialogTag);
        fragment.setCallback(onOkListener);
    }

    private void showDegreeDialog() {
        String DEGREES = "degree";
        // Options come from getBrands() mapped through AcademicDegreeMapper, and the current
        // degrees are preselected.
        showSelectionDialog(DEGREES, AcademicDegreeMapper.toOptionList(viewModel.getBrands().getValue()), viewModel.getDegrees().getValue(), (MultiSelectDialog.SelectionCallback) (selectedItemList, roundOf) -> QuavoLorDoctorManageFragment.this.onDegreesSelected(selectedItemList, roundOf));
    }

    private void showDesignationDialog() {
        String DESIGNATION = "doctor_designation";
        // Single-select with no preselection; options come from getChambers() mapped through
        // DoctorDesignationMapper.
        showSelectionDialogOptions(DESIGNATION, true, DoctorDesignationMapper.toOptionList(viewModel.getChambers().getValue()), null, (MultiSelectDialog.SelectionCallback) (selectedItemList, roundOf) -> QuavoLorDoctorManageFragment.this.onDesignationsSelected(selectedItemList, roundOf));
    }

    /**
     * Called on each view creation; every observer is bound to the view lifecycle and dropped with
     * the view. Doctor detail, catalog records and doctor JSON are observed only on the first
     * view, so after recreation they no longer write into the form.
     */
    private void observeViewModel() {
        observeSelectedId(viewModel.getSelectedId());

        if (!hasLoaded) {
            observeDoctor(viewModel.getDoctorDetail());
            hasLoaded = true;
        }

        observeTerritories(viewModel.getBrands());
        observeDegreeList(viewModel.getDegrees());
        observeChamberItems(viewModel.getChambers());
        observeDesignationList(viewModel.getPrimarySpeciality());
        observeChambers(chamberListViewModel.getChambers());
        if (!activityCreated) {
            observeCatalogRecords(viewModel.getSurveys());
        }
        observeMarketItems(viewModel.getMarkets());
        observeAttributes(viewModel.getAttributes());
        observeSaved(viewModel.getSaved());
        observeLoading(loadingViewModel.getLoading());
        observeLastInsertId(viewModel.getLastInsertId());
        observeImages(viewModel.getImages());
        if (!activityCreated) {
            observeDoctorJson(viewModel.getDoctorJson());
        }
    }

    private void observeCatalogRecords(LiveData<List<CatalogRecord>> catalogRecords) {
        catalogRecords.observe(getViewLifecycleOwner(), this::applyChamberItems);
    }

    private void observeChambers(LiveData<List<ChamberDTO>> chambers) {
        chambers.observe(getViewLifecycleOwner(), this::onChambersChanged);
    }

    private void observeLoading(LiveData<Boolean> loading) {
        loading.observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    private void observeTerritories(LiveData<List<TerritoryRef>> eTerritories) {
        eTerritories.observe(getViewLifecycleOwner(), territories -> onTerritoriesChanged(territories));
    }

    private void observeDoctor(LiveData<Doctor> doctorDetail) {
        doctorDetail.observe(getViewLifecycleOwner(), data -> viewModel.applyDetail(data));
    }


    private void observeChamberItems(LiveData<List<ChamberItem>> chamberItems) {
        chamberItems.observe(getViewLifecycleOwner(), items -> onChamberItemsChanged(items));
    }

    private void observeImages(LiveData<List<DoctorImageDTO>> images) {
        images.observe(getViewLifecycleOwner(), items -> onImagesChanged(items));
    }

    private void observeAttributes(LiveData<List<AttributeItem>> eAttributes) {
        eAttributes.observe(getViewLifecycleOwner(), this::onAttributesChanged);
    }

    private void observeSelectedId(LiveData<Long> doctor) {
        doctor.observe(getViewLifecycleOwner(), doctorId -> viewModel.loadDoctor(doctorId));
    }

    private void observeSaved(LiveData<Boolean> isSaved) {
        isSaved.observe(getViewLifecycleOwner(), this::onSavedChanged);
    }

    private void observeDoctorJson(LiveData<DoctorDataItem> doctorJson) {
        doctorJson.observe(getViewLifecycleOwner(), data -> viewModel.applyDoctorJson(data));
    }

    private void observeDegreeList(LiveData<List<CompetitorItem>> degrees) {
        degrees.observe(getViewLifecycleOwner(), this::observeDegrees);
    }

    private void observeDesignationList(LiveData<List<CompetitorItem>> designations) {
        designations.observe(getViewLifecycleOwner(), this::observeDesignations);
    }

    private void observeMarketItems(LiveData<List<ShipmentRecord>> marketRecords) {
        marketRecords.observe(getViewLifecycleOwner(), QuavoLorDoctorManageFragment::onMarketRecordsChanged);
    }

    private void deleteScheduleById() {
        // Deletes the stored row identified by lastInsertId, the row a step 2 form was filled
        // from.
        final ScheduleRepository repository = ScheduleRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase());
        Long id = viewModel.getLastInsertId().getValue();
        repository.deleteById(id);
    }

    private void observeLastInsertId(LiveData<Long> lastInsertId) {
        lastInsertId.observe(getViewLifecycleOwner(), data -> viewModel.loadDoctorJson(data));
    }

    /**
     * A null result is ignored, as is any type other than the two managers' TYPE values.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        final Integer type = result.getType();
        if (CollectionUtils.isEqual(type, DoctorAddManager.TYPE)) {
            try {

                // An error result jumps to the catch block, which only logs it. No row is deleted,
                // nothing is published, and no fetch follows.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }

                deleteScheduleById();
                Long doctorId = null;
                // doctorId stays null if the data is not a Long, and that null is still published
                // and used for the fetch.
                if (result.getData() instanceof Long) {
                    doctorId = (Long) result.getData();
                }

                Doctor doctor = new Doctor();
                doctor.setOwnerId(doctorId);
                // Publishes the new doctor's id through the activity-scoped ValueViewModel for
                // other screens.
                valueViewModel.setValue(doctor);

                chamberListViewModel.clearChambers();

                // Marks the add as done, so the detail result that follows shows a completion
                // dialog.
                viewModel.setReady(true);

                fetchDoctor(doctorId);

            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (CollectionUtils.isEqual(type, DoctorDetailManager.TYPE)) {

            try {

                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (!(result.getData() instanceof DoctorDTO)) {
                    throw new Exception();
                }
                DoctorDTO doctor = (DoctorDTO) result.getData();
                DoctorRepository3 repository = DoctorRepository3.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase());
                // Stores the server's doctor detail in the local database.
                repository.saveDoctor(doctor);

                // ready is true only after a successful add in this fragment, so the edit-mode
                // fetch saves the doctor without showing a dialog.
                if (viewModel.getReady()) {
                    DialogUtils.showAlertDialog(context, binding.getRoot(), R.string.dialog_title_success,
                            R.string.doctor_submit_successful);
                }


            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the add succeeded but the detail fetch or local save failed. The
                // success title is shown with the sync-problem message.
                if (viewModel.getReady()) {
                    DialogUtils.showAlertDialog(context, binding.getRoot(), R.string.dialog_title_success,
                            R.string.doctor_submit_successful_sync_problem);
                }

            }
        }
    }
}
