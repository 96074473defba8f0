/*
 * The prescription form (dest_prescription_manage), in three steps: the doctor, date and place
 * (chamber, or institute with its department and chamber type), market and prescription type;
 * the picture of the prescription; the products and competitor products. All form state lives in
 * the fragment-scoped PrescriptionViewModel, whose SavedStateHandle also receives the picture
 * path from ImageCapturer. TYPE 1 and 5 start a new prescription, for DOCTOR_ID when given; TYPE 3
 * continues a saved prescription (the ProductCatalogItem in PRESCRIPTION_KEY) and TYPE 4 edits a
 * server prescription (the PrescriptionDTO in PRESCRIPTION_KEY). Save keeps the form as a saved
 * prescription in TargetRepository. Submitting uploads a new picture first, then sends the form
 * through PrescriptionSubmitter, or MultipleRxSubmitter when several Rx were added, or
 * PrescriptionSaver for an edit; the answers come back through onResult.
 */
package com.dalveno.generic.ui.prescription;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.CompetitorProductDTO;
import com.dalveno.generic.dto.MultipleRxSubmitDTO;
import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.dto.PrescriptionDetailDTO;
import com.dalveno.generic.dto.PrescriptionTypeDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.doctor.DoctorListDialogFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import app.databinding.ItemWithDeleteBinding;
import app.databinding.PrescriptionManageFragmentBinding;
import app.distribution.CatalogRecord;
import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.NoteRecord;
import app.distribution.OrderRecord;
import app.distribution.ProductCatalogItem;
import app.distribution.RouteHeader;
import app.enums.Department;
import app.mapper.ChamberMapper;
import app.mapper.DoctorMapper2;
import app.mapper.InstituteDepartmentMapper;
import app.mapper.InstituteMapper;
import app.mapper.PrescriptionTypeMapper;
import app.mapper.ProductMapper;
import app.model.Reference;
import app.model.SaleRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network2.ImageUploader;
import app.order3.ProductQuantityDialogFragment;
import app.prescription.MultipleRxSubmitter;
import app.prescription.PrescriptionSaver;
import app.prescription.PrescriptionSubmitter;
import app.prescription.filter.PrescriptionViewModel;
import app.repository.TargetRepository;
import app.util.ImageCapturer;
import app.util.ImageCompressor;
import app.util.ImageViewerLauncher;
import app.util.PrescriptionMapper;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import enums.NamedEnum;
import mapper.DepartmentMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own ResultListener, so the submitters and the saver report back into
 * onResult.
 */
public class PrescriptionManageFragment extends Fragment implements ResultListener {

    /**
     * The SavedStateHandle keys PrescriptionViewModel keeps the picture path and the market under.
     */
    private static final String IMAGE_PATH_KEY = "selected_image_path";
    private static final String MARKET_KEY = "selected_market";
    private static final int LAST_STEP = 2;

    private Context context;
    private PrescriptionManageFragmentBinding binding;
    private PrescriptionViewModel viewModel;
    private ImageCapturer imagePicker;
    private int type;
    /**
     * The saved prescription this form continues (TYPE 3): saving again replaces its row, and a
     * submit deletes it.
     */
    private ProductCatalogItem savedItem;
    /**
     * The server prescription being edited (TYPE 4); its picture stays unless a new one is taken.
     */
    private PrescriptionDTO serverPrescription;
    /**
     * The arguments are applied to the view model only the first time the view is built, so a
     * rebuilt view keeps the user's edits.
     */
    private boolean initialized = false;
    private String guid;
    /**
     * The server id of the uploaded picture and the path it was uploaded from; a picture taken
     * afterwards is uploaded again.
     */
    private Long imageId;
    private String uploadedImagePath;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guid = CollectionUtils.getGuid(context);
        // The view model comes first because ImageCapturer stores the picture path in its saved
        // state, where getSelectedImagePathLiveData reads it.
        viewModel = new ViewModelProvider(this).get(PrescriptionViewModel.class);
        imagePicker = new ImageCapturer(this, viewModel.getSavedState(), IMAGE_PATH_KEY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prescription_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setItem(viewModel);
        readArguments();
        // Also starts the proceed button's enabled state, which setStep computes.
        viewModel.setStep(viewModel.getStep());
        showStep();
        setClickListeners();
        observeData();
        ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_prescription_manage);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        type = arguments.getInt("TYPE", 0);
        if (type == 3) {
            savedItem = (ProductCatalogItem) arguments.getSerializable("PRESCRIPTION_KEY");
        } else if (type == 4) {
            serverPrescription = (PrescriptionDTO) arguments.getSerializable("PRESCRIPTION_KEY");
        }
        if (initialized) {
            return;
        }
        if (type == 3) {
            applySavedItem(savedItem);
        } else if (type == 4) {
            applyPrescription(serverPrescription);
        } else if (arguments.containsKey("DOCTOR_ID")) {
            selectDoctor(arguments.getLong("DOCTOR_ID"));
        }
        initialized = true;
    }

    /**
     * Puts a saved prescription back into the form. Chamber, institute, department, market and
     * type come back as their id and name, which the spinners select by id once their lists load.
     */
    private void applySavedItem(ProductCatalogItem item) {
        if (item == null) {
            return;
        }
        if (item.getDoctorId() != null) {
            selectDoctor(item.getDoctorId());
        }
        if (item.getChamberId() != null) {
            CatalogRecord chamber = new CatalogRecord();
            chamber.setParentId(item.getChamberId());
            chamber.setSummary(item.getChamberName());
            chamber.setOwnerId(item.getDoctorId());
            viewModel.setSelectedChamber(chamber);
        }
        if (item.getInstituteId() != null) {
            OrderRecord institute = new OrderRecord();
            institute.setId(item.getInstituteId());
            institute.setName(item.getInstituteName());
            viewModel.setSelectedInstitute(institute);
        }
        if (item.getInstituteDepartmentId() != null) {
            NoteRecord department = new NoteRecord();
            department.setId(item.getInstituteDepartmentId());
            department.setName(item.getInstituteDepartmentName());
            viewModel.setSelectedInstituteDepartment(department);
        }
        viewModel.setSelectedChamberType(NamedEnum.byName(Department.values(), item.getInstituteChamberType()));
        if (item.getMarketId() != null) {
            Reference market = new Reference();
            market.setId(item.getMarketId());
            market.setName(item.getMarketName());
            viewModel.setSelectedMarket(market);
        }
        if (item.getPrescriptionTypeId() != null) {
            RouteHeader prescriptionType = new RouteHeader();
            prescriptionType.setId(item.getPrescriptionTypeId());
            prescriptionType.setName(item.getPrescriptionTypeName());
            viewModel.setSelectedPrescriptionType(prescriptionType);
        }
        if (item.getCalendar() != null) {
            viewModel.setCalendar(item.getCalendar());
        }
        viewModel.setSelectedImagePath(toLocalPath(item.getImagePath()));
        // A picture the app saved counts as taken by the app, not picked from the gallery.
        viewModel.setGalleryImageSelected(!CollectionUtils.isTrue(item.getImageSavedFromApp()));
        // The product columns hold the chosen ids, which the view model looks up again.
        if (CollectionUtils.hasText(item.getProductIdList())) {
            viewModel.searchProducts(item.getProductIdList());
        }
        if (CollectionUtils.hasText(item.getCompetitorProductIdList())) {
            viewModel.searchInstitutes(item.getCompetitorProductIdList());
        }
        if (CollectionUtils.hasText(item.getMultipleRxProductListJson())) {
            Map<Integer, List<SaleRecord>> rx = new Gson().fromJson(item.getMultipleRxProductListJson(),
                    new TypeToken<Map<Integer, List<SaleRecord>>>() {}.getType());
            viewModel.setMultipleRxProducts(rx);
        }
        viewModel.setLatitude(item.getLatitude());
        viewModel.setLongitude(item.getLongitude());
    }

    /**
     * Puts a server prescription into the form for editing. Its detail lines keep their ids, so
     * the products taken off are sent back marked deleted.
     */
    private void applyPrescription(PrescriptionDTO prescription) {
        if (prescription == null) {
            return;
        }
        viewModel.setPrescriptionId(prescription.getId());
        if (prescription.getDoctor() != null && prescription.getDoctor().getId() != null) {
            selectDoctor(prescription.getDoctor().getId());
        }
        viewModel.setSelectedChamber(ChamberMapper.toModel(prescription.getChamber()));
        viewModel.setSelectedInstitute(InstituteMapper.toModel(prescription.getInstitute()));
        viewModel.setSelectedInstituteDepartment(InstituteDepartmentMapper.toEntity(prescription.getDepartment()));
        viewModel.setSelectedChamberType(NamedEnum.byName(Department.values(), prescription.getCapturedFrom()));
        viewModel.setSelectedPrescriptionType(PrescriptionTypeMapper.toPrescriptionType(prescription.getPrescriptionType()));
        Calendar capturedAt = DateUtils.toCalendar(prescription.getCapturedAt());
        if (capturedAt != null) {
            viewModel.setCalendar(capturedAt);
        }
        List<SaleRecord> products = new ArrayList<>();
        List<SaleRecord> competitorProducts = new ArrayList<>();
        if (prescription.getDetailList() != null) {
            for (PrescriptionDetailDTO detail : prescription.getDetailList()) {
                if (detail == null) {
                    continue;
                }
                if (detail.getProduct() != null) {
                    products.add(PrescriptionMapper.toPrescriptionModel(detail));
                } else if (detail.getCompetitorProduct() != null) {
                    competitorProducts.add(PrescriptionMapper.toPrescriptionModel(detail));
                }
            }
        }
        viewModel.setProductList(products);
        viewModel.setCompetitorProductList(competitorProducts);
    }

    private void setClickListeners() {
        binding.firstIcon.setOnClickListener(v -> showDoctorDialog());
        binding.secondIcon.setOnClickListener(v -> clearDoctor());
        binding.thirdIcon.setOnClickListener(v -> showDatePicker());
        binding.fourthIcon.setOnClickListener(v -> captureImage());
        binding.fifthIcon.setOnClickListener(v -> pickImage());
        binding.sixthIcon.setOnClickListener(v -> viewModel.setSelectedImagePath(null));
        binding.ninthIcon.setOnClickListener(v -> viewImage());
        binding.logo.setOnClickListener(v -> viewImage());
        binding.headerView.icon.setOnClickListener(v -> showProductDialog(viewModel.getProductList(),
                viewModel.getProductListLiveData(), viewModel::setProductList));
        binding.footerView.icon.setOnClickListener(v -> showProductDialog(viewModel.getMultipleRxListData(),
                viewModel.getCompetitorProductLiveData(), viewModel::setCompetitorProductList));
        binding.seventhIcon.setOnClickListener(v -> addRx());
        binding.eighthIcon.setOnClickListener(v -> takeBackLastRx());
        binding.cancelButton.setOnClickListener(v -> goBack());
        binding.resetButton.setOnClickListener(v -> proceed());
        binding.saveButton.setOnClickListener(v -> saveLocally());
        // A server prescription is edited on the server only.
        binding.saveButton.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
    }

    /**
     * Every observer is tied to the view lifecycle owner, so a rebuilt view registers fresh ones.
     */
    private void observeData() {
        viewModel.getSelectedCustomerLiveData().observe(getViewLifecycleOwner(), this::onDoctorChanged);
        viewModel.getInstituteLiveData().observe(getViewLifecycleOwner(), institute -> viewModel.loadMarketList());
        viewModel.getChamberListData().observe(getViewLifecycleOwner(), this::showChambers);
        viewModel.getInstituteListData().observe(getViewLifecycleOwner(), this::showInstitutes);
        viewModel.getDepartmentListData().observe(getViewLifecycleOwner(), this::showDepartments);
        viewModel.getChamberTypes().observe(getViewLifecycleOwner(), this::showChamberTypes);
        viewModel.getMarketList().observe(getViewLifecycleOwner(), this::showMarkets);
        viewModel.getPrescriptionTypeList().observe(getViewLifecycleOwner(), this::showPrescriptionTypes);
        viewModel.getSelectedImagePathLiveData().observe(getViewLifecycleOwner(), this::showImage);
        viewModel.getProductList().observe(getViewLifecycleOwner(),
                products -> binding.headerView.setSelected(CollectionUtils.isNotEmpty(products)));
        viewModel.getMultipleRxListData().observe(getViewLifecycleOwner(),
                products -> binding.footerView.setSelected(CollectionUtils.isNotEmpty(products)));
        viewModel.getProductListLiveData().observe(getViewLifecycleOwner(),
                list -> showProducts(binding.headerView.container, list, viewModel::setProductList));
        viewModel.getCompetitorProductLiveData().observe(getViewLifecycleOwner(),
                list -> showProducts(binding.footerView.container, list, viewModel::setCompetitorProductList));
        viewModel.getCanProceed().observe(getViewLifecycleOwner(),
                canProceed -> binding.setEnabled(CollectionUtils.isTrue(canProceed)));
    }

    /**
     * A new doctor brings his chambers and markets; without a doctor the designation and
     * speciality choices are cleared.
     */
    private void onDoctorChanged(Doctor doctor) {
        viewModel.clearDoctorAndDesignation(doctor);
        viewModel.loadChamberList();
        viewModel.loadMarketList();
    }

    private void selectDoctor(Long doctorId) {
        viewModel.setDoctorId(doctorId);
        viewModel.setSelectedChamberId(doctorId);
    }

    private void clearDoctor() {
        viewModel.setDoctorId(null);
        viewModel.setSelectedChamberId(null);
        viewModel.setSelectedChamber(null);
    }

    private void showDoctorDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        DoctorListDialogFragment dialog = DoctorListDialogFragment.newInstance();
        dialog.show(transaction, "doctor");
        dialog.setListener(doctor -> {
            if (doctor != null) {
                // The chamber chosen before was the former doctor's.
                viewModel.setSelectedChamber(null);
                selectDoctor(doctor.getOwnerId());
            }
            dialog.dismiss();
        });
    }

    private void showDatePicker() {
        Calendar current = viewModel.getCalendarLiveData().getValue();
        Calendar calendar = current != null ? current : Calendar.getInstance();
        // Only the day changes; the time of day stays.
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, dayOfMonth) -> {
            Calendar result = (Calendar) calendar.clone();
            result.set(year, month, dayOfMonth);
            viewModel.setCalendar(result);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void captureImage() {
        viewModel.setGalleryImageSelected(false);
        imagePicker.captureImage();
    }

    private void pickImage() {
        viewModel.setGalleryImageSelected(true);
        imagePicker.pickImage();
    }

    /**
     * A picture taken in this form shows from its file; otherwise an edited prescription shows its
     * server picture.
     */
    private void showImage(String path) {
        if (CollectionUtils.hasText(path)) {
            Picasso.get().load(new File(path)).placeholder(R.drawable.baseline_image_24)
                    .error(R.drawable.baseline_sync_problem_24).into(binding.logo);
        } else if (serverPrescription != null && CollectionUtils.hasText(serverPrescription.getImage())) {
            Picasso.get().load(CollectionUtils.toImagePath(serverPrescription.getImage()))
                    .placeholder(R.drawable.baseline_image_24)
                    .error(R.drawable.baseline_sync_problem_24).into(binding.logo);
        } else {
            binding.logo.setImageResource(R.drawable.baseline_image_24);
        }
    }

    private void viewImage() {
        String path = viewModel.getSelectedImagePathLiveData().getValue();
        if (CollectionUtils.hasText(path)) {
            ImageViewerLauncher.openImageFile(context, path);
        } else if (serverPrescription != null && CollectionUtils.hasText(serverPrescription.getImage())) {
            ImageViewerLauncher.openImage(context, serverPrescription.getImage());
        }
    }

    private String toLocalPath(String path) {
        if (path != null && path.startsWith("file:")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    private void showChambers(List<CatalogRecord> chambers) {
        CatalogRecord selected = viewModel.getChamberLiveData().getValue();
        showChoices(binding.firstSpinner, chambers, R.string.rx_survey_select_chamber,
                CatalogRecord::getParentId, CatalogRecord::getSummary,
                selected != null ? selected.getParentId() : null, viewModel::setSelectedChamber);
    }

    private void showInstitutes(List<OrderRecord> institutes) {
        OrderRecord selected = viewModel.getInstituteLiveData().getValue();
        showChoices(binding.secondSpinner, institutes, R.string.institute_select,
                OrderRecord::getId, OrderRecord::getName,
                selected != null ? selected.getId() : null, viewModel::setSelectedInstitute);
    }

    private void showDepartments(List<NoteRecord> departments) {
        NoteRecord selected = viewModel.getDepartmentLiveData().getValue();
        showChoices(binding.startPicker.spinner, departments, R.string.common_please_select,
                NoteRecord::getId, NoteRecord::getName,
                selected != null ? selected.getId() : null, viewModel::setSelectedInstituteDepartment);
    }

    private void showChamberTypes(List<Department> chamberTypes) {
        showChoices(binding.endPicker.spinner, chamberTypes, R.string.common_please_select,
                chamberType -> chamberType, Department::getDisplayName,
                viewModel.getChamberTypeLiveData().getValue(), viewModel::setSelectedChamberType);
    }

    private void showMarkets(List<Reference> markets) {
        Reference selected = viewModel.getSavedState().get(MARKET_KEY);
        showChoices(binding.thirdSpinner, markets, R.string.rx_survey_select_market,
                Reference::getId, Reference::getName,
                selected != null ? selected.getId() : null, viewModel::setSelectedMarket);
    }

    private void showPrescriptionTypes(List<RouteHeader> prescriptionTypes) {
        RouteHeader selected = viewModel.getPrescriptionTypeLiveData().getValue();
        showChoices(binding.fourthSpinner, prescriptionTypes, R.string.prescription_type_select,
                RouteHeader::getId, RouteHeader::getName,
                selected != null ? selected.getId() : null, viewModel::setSelectedPrescriptionType);
    }

    /**
     * Fills a spinner with a placeholder (which stands for no choice) and the items by name, and
     * selects the item with the selected id. A single item is chosen at once when nothing is
     * selected yet. Every choice, the placeholder's null included, goes to onSelected, but for the
     * placeholder shown because the selection is not among the items: a list that has not loaded
     * yet (the chambers before the doctor arrives) leaves a restored selection as it is.
     */
    private <T> void showChoices(Spinner spinner, List<T> list, @StringRes int placeholderRes,
                                 Function<T, Object> idOf, Function<T, String> nameOf,
                                 Object selectedId, Consumer<T> onSelected) {
        List<T> items = new ArrayList<>();
        items.add(null);
        if (list != null) {
            items.addAll(list);
        }
        List<Object> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (T item : items) {
            ids.add(item == null ? null : idOf.apply(item));
            names.add(item == null ? getString(placeholderRes) : DialogUtils.translate(context, nameOf.apply(item)));
        }
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
        int index = items.size() == 2 ? 1 : 0;
        if (selectedId != null) {
            index = DialogUtils.indexOfId(ids, selectedId);
        }
        spinner.setSelection(index);
        boolean selectionMissing = selectedId != null && !ids.contains(selectedId);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0 && selectionMissing) {
                    return;
                }
                onSelected.accept(items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showProductDialog(LiveData<List<CustomerProfile>> choices, LiveData<List<SaleRecord>> selected,
                                   Consumer<List<SaleRecord>> onConfirm) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ProductQuantityDialogFragment dialog = ProductQuantityDialogFragment.newInstance(choices.getValue(),
                selected.getValue());
        dialog.show(transaction, "product");
        dialog.setConfirmListener((items, quantityMode) -> onConfirm.accept(items));
    }

    /**
     * One row per chosen product; products taken off an edited prescription stay in the list
     * marked deleted and show no row. A long press takes a product off.
     */
    private void showProducts(LinearLayout container, List<SaleRecord> records, Consumer<List<SaleRecord>> onChanged) {
        container.removeAllViews();
        if (records == null) {
            return;
        }
        for (SaleRecord record : records) {
            if (record == null || record.getCustomer() == null || CollectionUtils.isTrue(record.isActive())) {
                continue;
            }
            ItemWithDeleteBinding row = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_layout_with_delete, container, false);
            row.setTitle(record.getCustomer().getPhone());
            row.getRoot().setOnLongClickListener(v -> {
                DialogUtils.showConfirmDialog(context, record.getCustomer().getPhone(),
                        (dialog, which) -> removeProduct(records, record, onChanged));
                return true;
            });
            container.addView(row.getRoot());
        }
    }

    private void removeProduct(List<SaleRecord> records, SaleRecord record, Consumer<List<SaleRecord>> onChanged) {
        if (record.getId() != null) {
            record.setActive(true);
        } else {
            records.remove(record);
        }
        onChanged.accept(records);
    }

    /**
     * Multiple Rx: the chosen products become the next Rx and the product choice starts anew.
     */
    private void addRx() {
        List<SaleRecord> products = viewModel.getProductListLiveData().getValue();
        if (!hasProducts(products)) {
            DialogUtils.showWarning(context, R.string.product_validation);
            return;
        }
        viewModel.putMultipleRxProduct(viewModel.getMultipleRxCount() + 1, products);
        viewModel.setProductList(null);
    }

    /**
     * Multiple Rx: the last added Rx comes back into the product choice, before the products
     * chosen since.
     */
    private void takeBackLastRx() {
        int count = viewModel.getMultipleRxCount();
        if (count == 0) {
            return;
        }
        List<SaleRecord> products = new ArrayList<>();
        List<SaleRecord> lastRx = viewModel.getMultipleRxProduct(count);
        if (lastRx != null) {
            products.addAll(lastRx);
        }
        List<SaleRecord> current = viewModel.getProductListLiveData().getValue();
        if (current != null) {
            products.addAll(current);
        }
        Map<Integer, List<SaleRecord>> rx = new HashMap<>(viewModel.getMultipleRxMap().getValue());
        rx.remove(count);
        viewModel.setMultipleRxProducts(rx);
        viewModel.setProductList(products);
    }

    private boolean hasProducts(List<SaleRecord> records) {
        if (records != null) {
            for (SaleRecord record : records) {
                if (record != null && record.getCustomer() != null && !CollectionUtils.isTrue(record.isActive())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showStep() {
        int step = viewModel.getStep();
        binding.topLayout.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        binding.middleLayout.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.bottomLayout.setVisibility(step == LAST_STEP ? View.VISIBLE : View.GONE);
        binding.setLabel(getString(step < LAST_STEP ? R.string.button_next : R.string.button_submit));
    }

    private void goBack() {
        int step = viewModel.getStep();
        if (step == 0) {
            Navigation.findNavController(binding.getRoot()).navigateUp();
            return;
        }
        viewModel.setStep(step - 1);
        showStep();
    }

    private void proceed() {
        int step = viewModel.getStep();
        if (!validateStep(step)) {
            return;
        }
        if (step < LAST_STEP) {
            viewModel.setStep(step + 1);
            showStep();
        } else {
            submit();
        }
    }

    /**
     * The checks of one step, in form order; the first failure is shown and stops the step.
     */
    private boolean validateStep(int step) {
        Integer error = null;
        Object[] args = new Object[0];
        if (step == 0) {
            Doctor doctor = viewModel.getSelectedCustomerLiveData().getValue();
            boolean doctorSelected = doctor != null && doctor.getOwnerId() != null;
            CatalogRecord chamber = viewModel.getChamberLiveData().getValue();
            boolean chamberSelected = chamber != null && chamber.getParentId() != null;
            OrderRecord institute = viewModel.getInstituteLiveData().getValue();
            boolean instituteSelected = institute != null && institute.getId() != null;
            if (viewModel.isDoctorRequired() && !doctorSelected) {
                error = R.string.prescription_doctor_select_warning;
            } else if (viewModel.isChamberRequired() && !chamberSelected) {
                error = R.string.prescription_chamber_select_warning;
            } else if (viewModel.isInstituteRequired() && !instituteSelected) {
                error = R.string.institute_select_warning;
            } else if (viewModel.isDoctorOrInstituteRequired() && !doctorSelected && !instituteSelected) {
                error = R.string.doctor_visit_doctor_institute_select_warning;
            } else if (viewModel.isChamberOrInstituteRequired() && !chamberSelected && !instituteSelected) {
                error = R.string.doctor_visit_chamber_institute_select_warning;
            } else if (instituteSelected && viewModel.isViewInstituteDepartment()
                    && viewModel.isInstituteDepartmentRequired()
                    && viewModel.getDepartmentLiveData().getValue() == null) {
                error = R.string.validation_please_select_tv;
                args = new Object[]{getString(R.string.institute_department)};
            } else if (instituteSelected && viewModel.isCapturedFromRequired()
                    && viewModel.getChamberTypeLiveData().getValue() == null) {
                error = R.string.chamber_type_select_warning;
            } else if (viewModel.isPrescriptionTypeRequired()
                    && viewModel.getPrescriptionTypeLiveData().getValue() == null) {
                error = R.string.prescription_type_mandatory;
            }
        } else if (step == 1) {
            boolean hasImage = CollectionUtils.hasText(viewModel.getSelectedImagePathLiveData().getValue())
                    || (serverPrescription != null && CollectionUtils.hasText(serverPrescription.getImage()));
            if (viewModel.isImageRequired() && !hasImage) {
                error = R.string.image_validation;
            }
        } else {
            boolean hasProducts = hasProducts(viewModel.getProductListLiveData().getValue())
                    || !viewModel.isMultipleRxEmpty();
            if (viewModel.isProductRequired() && !hasProducts) {
                error = R.string.product_validation;
            } else if (viewModel.isCompetitorProductRequired()
                    && !hasProducts(viewModel.getCompetitorProductLiveData().getValue())) {
                error = R.string.validation_please_select_tv;
                args = new Object[]{getString(R.string.competitor_product)};
            }
        }
        if (error != null) {
            DialogUtils.showWarning(context, error, args);
            return false;
        }
        return true;
    }

    /**
     * A picture not yet uploaded goes first; the upload's answer then sends the prescription.
     */
    private void submit() {
        String path = viewModel.getSelectedImagePathLiveData().getValue();
        if (CollectionUtils.hasText(path) && !CollectionUtils.isEqual(path, uploadedImagePath)) {
            new ImageUploader(context, result -> onImageUploaded(path, result))
                    .uploadFile(ImageCompressor.compressImage(new File(path), context));
        } else {
            sendPrescription();
        }
    }

    private void onImageUploaded(String path, Result result) {
        // A failed upload has shown its error; the prescription is not sent.
        if (result == null || !(result.getData() instanceof Long)) {
            return;
        }
        imageId = (Long) result.getData();
        uploadedImagePath = path;
        sendPrescription();
    }

    /**
     * An edit goes to the saver. With Rx added, each Rx goes as one prescription of the multiple
     * Rx submission, the products chosen since as the last; otherwise one prescription is sent.
     */
    private void sendPrescription() {
        List<SaleRecord> products = viewModel.getProductListLiveData().getValue();
        if (type == 4) {
            PrescriptionDTO prescription = buildPrescription(guid, products);
            prescription.setId(viewModel.getPrescriptionId());
            new PrescriptionSaver(context, this).savePrescription(prescription);
        } else if (viewModel.isSubmitMultipleRx() && !viewModel.isMultipleRxEmpty()) {
            List<PrescriptionDTO> prescriptions = new ArrayList<>();
            int count = viewModel.getMultipleRxCount();
            for (int part = 1; part <= count; part++) {
                prescriptions.add(buildPrescription(CollectionUtils.getGuid(context), viewModel.getMultipleRxProduct(part)));
            }
            if (hasProducts(products)) {
                prescriptions.add(buildPrescription(CollectionUtils.getGuid(context), products));
            }
            MultipleRxSubmitDTO submission = new MultipleRxSubmitDTO();
            submission.setPrescriptionList(prescriptions);
            new MultipleRxSubmitter(context, this).submitMultipleRx(submission);
        } else {
            new PrescriptionSubmitter(context, this).submitPrescription(buildPrescription(guid, products));
        }
    }

    /**
     * The form's doctor, place, type, date, picture and competitor products with the given
     * products. Department and chamber type go only with an institute.
     */
    private PrescriptionDTO buildPrescription(String prescriptionGuid, List<SaleRecord> products) {
        PrescriptionDTO prescription = new PrescriptionDTO();
        prescription.setGuid(prescriptionGuid);
        Doctor doctor = viewModel.getSelectedCustomerLiveData().getValue();
        // An edited prescription keeps its doctor when this device does not hold him.
        if (doctor == null && serverPrescription != null) {
            prescription.setDoctor(serverPrescription.getDoctor());
        } else {
            prescription.setDoctor(DoctorMapper2.toDoctorDto(doctor));
        }
        CatalogRecord chamber = viewModel.getChamberLiveData().getValue();
        if (chamber != null && chamber.getParentId() != null) {
            prescription.setChamber(ChamberMapper.toDto(chamber));
        }
        OrderRecord institute = viewModel.getInstituteLiveData().getValue();
        if (institute != null && institute.getId() != null) {
            prescription.setInstitute(InstituteMapper.toDto(institute));
            prescription.setDepartment(DepartmentMapper.toDepartment(viewModel.getDepartmentLiveData().getValue()));
            Department chamberType = viewModel.getChamberTypeLiveData().getValue();
            if (chamberType != null) {
                prescription.setCapturedFrom(chamberType.getName());
            }
        }
        RouteHeader prescriptionType = viewModel.getPrescriptionTypeLiveData().getValue();
        if (prescriptionType != null) {
            PrescriptionTypeDTO prescriptionTypeDto = new PrescriptionTypeDTO();
            prescriptionTypeDto.setId(prescriptionType.getId());
            prescriptionTypeDto.setName(prescriptionType.getName());
            prescription.setPrescriptionType(prescriptionTypeDto);
        }
        prescription.setCapturedAt(DateUtils.toDateTime(viewModel.getCalendarLiveData().getValue()));
        if (imageId != null && CollectionUtils.isEqual(uploadedImagePath, viewModel.getSelectedImagePathLiveData().getValue())) {
            prescription.setImage(imageId.toString());
        } else if (serverPrescription != null) {
            prescription.setImage(serverPrescription.getImage());
        }
        List<PrescriptionDetailDTO> details = new ArrayList<>();
        addDetails(details, products, false);
        addDetails(details, viewModel.getCompetitorProductLiveData().getValue(), true);
        prescription.setDetailList(details);
        return prescription;
    }

    private void addDetails(List<PrescriptionDetailDTO> details, List<SaleRecord> records, boolean competitor) {
        if (records == null) {
            return;
        }
        for (SaleRecord record : records) {
            if (record == null || record.getCustomer() == null) {
                continue;
            }
            PrescriptionDetailDTO detail = new PrescriptionDetailDTO();
            detail.setId(record.getId());
            detail.setDeleted(record.isActive());
            if (competitor) {
                CompetitorProductDTO competitorProduct = new CompetitorProductDTO();
                competitorProduct.setId(record.getCustomer().getCustomerId());
                competitorProduct.setName(record.getCustomer().getPhone());
                detail.setCompetitorProduct(competitorProduct);
            } else {
                detail.setProduct(ProductMapper.toProductDtoBasic(record.getCustomer()));
            }
            details.add(detail);
        }
    }

    /**
     * Keeps the form as a saved prescription, in the columns applySavedItem reads back, and
     * leaves the screen. A form opened from a saved prescription replaces its row.
     */
    private void saveLocally() {
        ProductCatalogItem item = new ProductCatalogItem();
        String path = viewModel.getSelectedImagePathLiveData().getValue();
        if (savedItem != null) {
            item.setRowId(savedItem.getRowId());
            // The saved thumbnail belongs to the saved picture only.
            if (CollectionUtils.isEqual(path, toLocalPath(savedItem.getImagePath()))) {
                item.setThumbnailImagePath(savedItem.getThumbnailImagePath());
            }
        }
        item.setGuid(guid);
        Calendar calendar = viewModel.getCalendarLiveData().getValue();
        item.setCalendar(calendar != null ? calendar : Calendar.getInstance());
        Doctor doctor = viewModel.getSelectedCustomerLiveData().getValue();
        if (doctor != null) {
            item.setDoctorId(doctor.getOwnerId());
            item.setDoctorName(doctor.getDescription());
        }
        CatalogRecord chamber = viewModel.getChamberLiveData().getValue();
        if (chamber != null) {
            item.setChamberId(chamber.getParentId());
            item.setChamberName(chamber.getSummary());
        }
        OrderRecord institute = viewModel.getInstituteLiveData().getValue();
        if (institute != null) {
            item.setInstituteId(institute.getId());
            item.setInstituteName(institute.getName());
        }
        NoteRecord department = viewModel.getDepartmentLiveData().getValue();
        if (department != null) {
            item.setInstituteDepartmentId(department.getId());
            item.setInstituteDepartmentName(department.getName());
        }
        Department chamberType = viewModel.getChamberTypeLiveData().getValue();
        if (chamberType != null) {
            item.setInstituteChamberType(chamberType.getName());
        }
        Reference market = viewModel.getSavedState().get(MARKET_KEY);
        if (market != null) {
            item.setMarketId(market.getId());
            item.setMarketName(market.getName());
        }
        RouteHeader prescriptionType = viewModel.getPrescriptionTypeLiveData().getValue();
        if (prescriptionType != null) {
            item.setPrescriptionTypeId(prescriptionType.getId());
            item.setPrescriptionTypeName(prescriptionType.getName());
        }
        item.setImagePath(path);
        item.setImageSavedFromApp(!viewModel.isGallerySelected());
        item.setProductIdList(CollectionUtils.joinIds(productIds(viewModel.getProductListLiveData().getValue())));
        item.setCompetitorProductIdList(CollectionUtils.joinIds(productIds(viewModel.getCompetitorProductLiveData().getValue())));
        if (!viewModel.isMultipleRxEmpty()) {
            item.setMultipleRxProductListJson(new Gson().toJson(viewModel.getMultipleRxMap().getValue()));
        }
        item.setLatitude(viewModel.getLatitude());
        item.setLongitude(viewModel.getLongitude());
        TargetRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                .insert(item);
        DialogUtils.showToast(context, R.string.prescription_saved);
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    private List<Long> productIds(List<SaleRecord> records) {
        List<Long> ids = new ArrayList<>();
        if (records != null) {
            for (SaleRecord record : records) {
                if (record != null && record.getCustomer() != null && !CollectionUtils.isTrue(record.isActive())) {
                    ids.add(record.getCustomer().getCustomerId());
                }
            }
        }
        return ids;
    }

    /**
     * After a submit the saved prescription it came from is deleted, and so is its picture when
     * the app took it or the settings ask to delete gallery pictures.
     */
    private void cleanUpAfterSubmit() {
        if (savedItem != null && savedItem.getRowId() != null) {
            TargetRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                    .deleteById(savedItem.getRowId());
        }
        if (!viewModel.isGallerySelected() || viewModel.isDeleteGalleryImageAfterSubmit()) {
            deleteFile(viewModel.getSelectedImagePathLiveData().getValue());
            if (savedItem != null) {
                deleteFile(savedItem.getThumbnailImagePath());
            }
        }
    }

    private void deleteFile(String path) {
        if (CollectionUtils.hasText(path)) {
            new File(path).delete();
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null || result.getData() instanceof ErrorResult) {
            // The submitter has already shown the error.
            return;
        }
        if (CollectionUtils.isSameCode(result.getType(), PrescriptionSubmitter.requestCode)
                || CollectionUtils.isSameCode(result.getType(), MultipleRxSubmitter.requestCode)) {
            cleanUpAfterSubmit();
            DialogUtils.showSuccessMessage(context, binding.getRoot(),
                    R.string.dialog_title_success, R.string.submit_successful);
        } else if (CollectionUtils.isSameCode(result.getType(), PrescriptionSaver.requestCode)) {
            DialogUtils.showSuccessMessage(context, binding.getRoot(),
                    R.string.dialog_title_success, R.string.edit_successful);
        }
    }
}
