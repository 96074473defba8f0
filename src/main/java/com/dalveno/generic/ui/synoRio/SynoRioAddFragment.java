/*
 * Builds and submits a seen-prescription record: a doctor, an institute with its department and
 * seen-from choice, an Rx count, and a list of products with quantities. All form state lives in
 * SynoRioDetailViewModel. Click handlers and dialogs write to it, and the LiveData observers
 * registered in observeData redraw the spinners and product rows whenever it changes. On submit,
 * validateInputs gates submitSynoRio, which reads the view model into a SynoRioDTO and hands it to
 * SynoRioSubmitTask; the task's answer comes back through onResult. onActivityCreated must create
 * the view model before setClickListeners and observeData run, since both dereference viewModel.
 */
package com.dalveno.generic.ui.synoRio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.NoteRecord;
import app.distribution.OrderRecord;

import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.dto.SynoRioDetailDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.doctor.DoctorListDialogFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import mapper.DepartmentMapper;
import app.mapper.DoctorMapper2;
import app.mapper.InstituteMapper;
import app.mapper.ProductMapper;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.order3.ProductQuantityDialogFragment;

import app.model.SaleRecord;

import app.databinding.EditTextDialogBinding;
import app.databinding.SeenRxAddFragmentBinding;

import app.synorio.SynoRioSubmitTask;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.melsavan.SynoRioDetailViewModel;

import app.enums.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own ResultListener, so the submit task reports back into onResult.
 */
public class SynoRioAddFragment extends Fragment implements ResultListener {

    private Context context;
    private SeenRxAddFragmentBinding binding;
    /**
     * Kept on the fragment instance rather than the view, so the doctor from the arguments is
     * loaded only the first time onActivityCreated runs, even if the view is later recreated.
     */
    private boolean initialized = false;
    private SynoRioDetailViewModel viewModel;
    /**
     * Generated once per fragment instance in onCreate and sent with every submit made from this
     * instance.
     */
    private String guid;
    public SynoRioAddFragment() {
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.seen_rx_add_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SynoRioDetailViewModel.class);
        binding.setViewModel(viewModel);
        viewModel.onIdChanged(null);
        if(!initialized) {
            Long id = null;
            Bundle arguments = getArguments();
            if(arguments != null) {
                // Only TYPE 1 with a DOCTOR_ID key preselects a doctor; every other case calls
                // loadEmployee(null) and leaves the doctor cleared. For example, TYPE=1 with
                // DOCTOR_ID=42 calls loadEmployee(42).
                int type = arguments.getInt("TYPE", 0);
                if(type == 1) {
                    if(arguments.containsKey("DOCTOR_ID")) {
                        id = arguments.getLong("DOCTOR_ID");
                    }
                }
            }
            viewModel.loadEmployee(id);
            initialized = true;
        }
        setClickListeners();
        observeData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already stored the context before onCreate runs, so getGuid receives the
        // attached context.
        guid = CollectionUtils.getGuid(context);
    }

    /**
     * Returns null for a null record so showProductList can skip it. Otherwise the row binds
     * straight to the SaleRecord, and edits write quantities back into that same object, which is
     * the element held in the view model's record list.
     */
    private View createProductRow(SaleRecord record) {
        if (record == null) return null;
        LayoutInflater inflater = LayoutInflater.from(context);
        EditTextDialogBinding productRowBinding = DataBindingUtil.inflate(inflater, R.layout.product_quantity_list_item, null, false);
        productRowBinding.setItem(record);
        productRowBinding.setLoading(true);

        /* Add listeners to the quantity update buttons */
        productRowBinding.cancelButton.setOnClickListener(v -> {
            // Each step button changes the quantity by one and rebinds the row; incrementQuantity
            // and decrementQuantity do the clamping.
            SynoRioAddFragment.incrementQuantity(record, productRowBinding, v);
        });
        productRowBinding.confirmButton.setOnClickListener(v -> {
            SynoRioAddFragment.decrementQuantity(record, productRowBinding, v);
        });
        productRowBinding.inputText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if(s == null || s.length() == 0) return;
                    String str = s.toString();
                    boolean changed = false;
                    double quantity = 1.0;
                    if (CollectionUtils.isNumeric(str)) {
                        quantity = Double.valueOf(str);
                        if(quantity < 1.0) {
                            quantity = 1.0;
                            changed = true;
                        }
                        if(quantity > 100000.0d) {
                            quantity = 100000.0d;
                            changed = true;
                        }
                    }
                    record.setQuantity(quantity);
                    if(changed) {
                        productRowBinding.setItem(record);
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Runs on both gaining and losing focus and repeats the same clamp on the current text.
        // This also covers the empty field that afterTextChanged skips: whatever isNumeric rejects
        // is stored as 1.0.
        productRowBinding.inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Editable str = productRowBinding.inputText.getText();
                boolean changed = false;
                double quantity = 1.0;
                if (CollectionUtils.isNumeric(str != null ? str.toString() : null)) {
                    quantity = Double.valueOf(str.toString());
                    if(quantity < 1.0) {
                        quantity = 1.0;
                        changed = true;
                    }
                    if(quantity > 100000.0d) {
                        quantity = 100000.0d;
                        changed = true;
                    }
                }
                record.setQuantity(quantity);
                if(changed) {
                    productRowBinding.setItem(record);
                }
            }
        });
        return productRowBinding.getRoot();
    }

    /**
     * Returns without showing anything when the attached context is not an Activity. A picked
     * doctor goes to onDoctorPicked, which also dismisses the dialog.
     */
    private void showDoctorDialog() {
        if(!(context instanceof Activity)) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        DoctorListDialogFragment dialog = DoctorListDialogFragment.newInstance();
        dialog.show(ft, "doctor");
        dialog.setListener(doctor -> onDoctorPicked(dialog, doctor));
    }

    private void clearDoctor() {
        // Loading with a null id is the same path used when no doctor argument is given.
        viewModel.loadEmployee(null);
    }

    private void submitIfValid() {
        if (validateInputs()) {
            submitSynoRio();
        }
    }

    private void setClickListeners() {
        binding.selectDoctorButton.setOnClickListener(v -> onSelectDoctorClicked(v));
        binding.clearDoctorButton.setOnClickListener(v -> onClearDoctorClicked(v));
        binding.selectProductButton.setOnClickListener(v -> onSelectProductClicked(v));
        binding.submitButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * A null quantity stays null. Otherwise one is added and the result is capped at 100000, so
     * 100000 stays 100000. The row is rebound so its text shows the new value.
     */
    private static void incrementQuantity(SaleRecord record, EditTextDialogBinding binding, View v) {
        Double quantity = record.getQuantity();
        if(quantity != null) {
            quantity += 1d;
            if(quantity > 100000d) quantity = 100000d;
        }
        record.setQuantity(quantity);
        binding.setItem(record);
    }

    /**
     * A null quantity stays null. Otherwise one is subtracted with a floor of 1, so 1 stays 1 and
     * 3.5 becomes 2.5.
     */
    private static void decrementQuantity(SaleRecord record, EditTextDialogBinding binding, View v) {
        Double quantity = record.getQuantity();
        if(quantity != null) {
            quantity -= 1d;
            if (quantity < 1d) quantity = 1d;
        }
        record.setQuantity(quantity);
        binding.setItem(record);
    }

    private void onDoctorPicked(DoctorListDialogFragment dialog, Doctor doctor) {
        if (doctor != null) {
            // The view model is loaded with the picked doctor's owner id. A null pick only
            // dismisses the dialog.
            viewModel.loadEmployee(doctor.getOwnerId());
        }
        dialog.dismiss();
    }

    private void onSelectDoctorClicked(View v) {
        showDoctorDialog();
    }
    private void onClearDoctorClicked(View v) {
        clearDoctor();
    }
    private void onSelectProductClicked(View v) {
        openProductPicker();
    }
    private void onSubmitClicked(View v) {
        submitIfValid();
    }
    private void removeProductAt(List<SaleRecord> records, int position, DialogInterface dialog, int which) {
        // Mutates the list in place and reposts it. This fires observeProducts, which rebuilds
        // every row, so the positions captured by the old long-click listeners are replaced with
        // fresh ones.
        records.remove(position);
        viewModel.postRecords(records);
    }

    private boolean confirmRemoveProduct(SaleRecord record, List<SaleRecord> records, int position, View v) {
        try {
            // The dialog text is the record customer's phone value, or null when the record or
            // customer is missing. The method always returns true so the long click counts as
            // handled. Exceptions raised while building the dialog are only printed.
            String name = null;
            if(record != null) {
                CustomerProfile product = record.getCustomer();
                if(product != null) {
                    name = product.getPhone();
                }
            }
            DialogUtils.showConfirmDialog(context, name,
                    (dialog, which) -> removeProductAt(records, position, dialog, which));
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    private void populateSeenFromSpinner(List<Department> seenFromList) {
        if(seenFromList == null) seenFromList = new ArrayList<>();
        // A null placeholder labelled "please select" is put first unless the list already starts
        // with null, so a repeated emission of the same list does not gain a second placeholder.
        // The insert happens on the list object received, which keeps items and spinner positions
        // aligned. When exactly one real entry exists, e.g. [A] becoming [null, A], index 1 is
        // preselected; with two or more entries the placeholder stays selected.
        if(seenFromList.isEmpty() || seenFromList.get(0) != null) {
            seenFromList.add(0, null);
        }
        List<String> seenFromStringList = new ArrayList<>();
        for(Department seenFrom : seenFromList) {
            String name = seenFrom == null
                    ? getResources().getString(R.string.common_please_select)
                    : DialogUtils.localize(context, seenFrom.getDisplayName());
            seenFromStringList.add(name);
        }
        ArrayAdapter<String> seenFromAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, seenFromStringList);
        binding.seenFromSection.spinner.setAdapter(seenFromAdapter);
        int posn = seenFromList.size() == 2 ? 1 : 0;
        binding.seenFromSection.spinner.setSelection(posn);
        final List<Department> items = seenFromList;
        binding.seenFromSection.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 posts null, so choosing the placeholder clears the seen-from value
                // that submitSynoRio reads.
                Department seenFrom = items.get(position);
                viewModel.postDepartment(seenFrom);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void populateDepartmentSpinner(List<NoteRecord> departmentList) {
        if(departmentList == null) departmentList = new ArrayList<>();
        // Follows the same placeholder and single-entry preselection rules as the seen-from
        // spinner. The choice is posted through postDetail, the value that submitSynoRio maps with
        // DepartmentMapper.
        if(departmentList.isEmpty() || departmentList.get(0) != null) {
            departmentList.add(0, null);
        }
        List<String> departmentStringList = new ArrayList<>();
        for(NoteRecord department : departmentList) {
            String name = department == null
                    ? getResources().getString(R.string.common_please_select)
                    : DialogUtils.localize(context, department.getName());
            departmentStringList.add(name);
        }
        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, departmentStringList);
        binding.departmentSection.spinner.setAdapter(departmentAdapter);
        int posn = departmentList.size() == 2 ? 1 : 0;
        binding.departmentSection.spinner.setSelection(posn);
        final List<NoteRecord> items = departmentList;
        binding.departmentSection.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NoteRecord department = items.get(position);
                viewModel.postDetail(department);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void populateInstituteSpinner(List<OrderRecord> instituteList) {
        if(instituteList == null) instituteList = new ArrayList<>();
        // Follows the same placeholder rule with the institute_select label, but position 0 is
        // always preselected, even when there is a single institute. The selection goes to
        // postTerritory, which submitSynoRio uses both as the institute and as the gate for
        // department and seen-from.
        if(instituteList.isEmpty() || instituteList.get(0) != null) {
            instituteList.add(0, null);
        }
        List<String> instituteStringList = new ArrayList<>();
        for(OrderRecord institute : instituteList) {
            String name = institute == null
                    ? getResources().getString(R.string.institute_select)
                    : DialogUtils.localize(context, institute.getName());
            instituteStringList.add(name);
        }
        ArrayAdapter<String> instituteAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, instituteStringList);
        binding.instituteSpinner.setAdapter(instituteAdapter);
        int posn = 0;
        binding.instituteSpinner.setSelection(posn);
        final List<OrderRecord> items = instituteList;
        binding.instituteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OrderRecord institute = items.get(position);
                viewModel.postTerritory(institute);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showProductList(List<SaleRecord> records) {
        // Clears the old rows first so each emission rebuilds the list rather than appending to
        // it. A null or empty list leaves the container empty.
        binding.productListContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(records)) {
            return;
        }
        int index = 0;
        for (SaleRecord record : records) {
            View productRow = createProductRow(record);
            if (productRow != null) {
                binding.productListContainer.addView(productRow);
                // index also counts null records, so position always matches the record's index in
                // records, the list that removeProductAt edits.
                final int position = index;
                productRow.setOnLongClickListener(v -> confirmRemoveProduct(record, records, position, v));
            }
            index++;
        }
    }

    /**
     * Department and seen-from are sent only when an institute is chosen; with no institute both
     * stay unset, whatever the spinners hold. The Rx count comes from the view model's
     * search-terms text through CollectionUtils.parseInt. Only records with a non-null customer
     * become detail lines, each mapped to a basic product DTO with the row's quantity.
     */
    private void submitSynoRio() {
        SynoRioDTO synoRio = new SynoRioDTO();
        synoRio.setGuid(guid);
        Doctor doctor = viewModel.getEmployee().getValue();
        synoRio.setDoctor(DoctorMapper2.toDoctorDto(doctor));
        OrderRecord territory = viewModel.getTerritory().getValue();
        Department department = null;
        synoRio.setInstitute(InstituteMapper.toDto(territory));
        if(territory != null) {
            NoteRecord region = viewModel.getDetail().getValue();
            synoRio.setDepartment(DepartmentMapper.toDepartment(region));
            department = viewModel.getDepartment().getValue();
            if(department != null) {
                synoRio.setSeenFrom(department.getName());
            }
        }
        String countStr = viewModel.getSearchTerms().get();
        synoRio.setRxCount(CollectionUtils.parseInt(countStr));
        List<SynoRioDetailDTO> detailsList = new ArrayList<>();
        List<SaleRecord> records = viewModel.getRecords().getValue();
        if(CollectionUtils.isNotEmpty(records)) {
            for (SaleRecord record : records) {
                if (record == null) continue;
                CustomerProfile product = record.getCustomer();
                if (product != null) {
                    SynoRioDetailDTO detail = new SynoRioDetailDTO();
                    detail.setProduct(ProductMapper.toProductDtoBasic(product));
                    detail.setQuantity(record.getQuantity());
                    detailsList.add(detail);
                }
            }
        }
        synoRio.setDetailList(detailsList);
        SynoRioSubmitTask task = new SynoRioSubmitTask(context, this);
        task.submit(synoRio);
    }

    private void openProductPicker() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The dialog receives the full product list and the current selection. Its confirm
        // callback replaces the whole record list, which redraws the rows through observeProducts.
        List<CustomerProfile> records = viewModel.getRxRecords().getValue();
        List<SaleRecord> selectedItems = viewModel.getRecords().getValue();
        ProductQuantityDialogFragment dialog = ProductQuantityDialogFragment
                .newInstance(records, selectedItems);
        dialog.show(ft, "product");
        dialog.setConfirmListener(new ProductQuantityDialogFragment.OnQuantityConfirmListener() {
            @Override
            public void onConfirm(List<SaleRecord> saleRecords, int checkCount) {
                viewModel.postRecords(saleRecords);
            }
        });
    }

    private static void onDoctorLoaded(Doctor doctor) {
    }
    private static void onInstituteLoaded(OrderRecord institute) {
    }
    private static void onDepartmentLoaded(NoteRecord department) {
    }
    private static void onSeenFromLoaded(Department seenFrom) {
    }
    private static void onRxListLoaded(List<CustomerProfile> rxList) {
    }

    /**
     * Every observer is tied to the view lifecycle owner, so observers stop with the view, and a
     * recreated view registers fresh ones instead of stacking them. Only the list sources and the
     * record list redraw anything.
     */
    private void observeData() {
        observeDoctor(viewModel.getEmployee());
        observeInstituteList(viewModel.getTerritories());
        observeInstitute(viewModel.getTerritory());
        observeDepartmentList(viewModel.getRegions());
        observeDepartment(viewModel.getDetail());
        observeSeenFromList(viewModel.getDepartments());
        observeSeenFrom(viewModel.getDepartment());
        observeRxList(viewModel.getRxRecords());
        observeProducts(viewModel.getRecords());
    }

    private void observeDoctor(LiveData<Doctor> liveData) {
        liveData.observe(getViewLifecycleOwner(), employee -> onDoctorLoaded(employee));
    }
    private void observeSeenFromList(LiveData<List<Department>> liveData) {
        liveData.observe(getViewLifecycleOwner(), departments -> populateSeenFromSpinner(departments));
    }
    private void observeDepartmentList(LiveData<List<NoteRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), noteList -> populateDepartmentSpinner(noteList));
    }
    private void observeInstituteList(LiveData<List<OrderRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), territories -> populateInstituteSpinner(territories));
    }
    private void observeRxList(LiveData<List<CustomerProfile>> liveData) {
        liveData.observe(getViewLifecycleOwner(), products -> onRxListLoaded(products));
    }
    private void observeInstitute(LiveData<OrderRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(), territory -> onInstituteLoaded(territory));
    }
    private void observeSeenFrom(LiveData<Department> liveData) {
        liveData.observe(getViewLifecycleOwner(), chemist -> onSeenFromLoaded(chemist));
    }
    private void observeDepartment(LiveData<NoteRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(), region -> onDepartmentLoaded(region));
    }
    private void observeProducts(LiveData<List<SaleRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), saleRecords -> showProductList(saleRecords));
    }

    // Input validation
    private boolean validateInputs() {
        // Checks run in order and stop at the first failure. An empty Rx count reports
        // rx_count_validation and skips the product check. With a count present, an empty record
        // list reports product_validation. At most one error dialog is shown.
        boolean valid = true;
        int errorStringId = 0;

        String str = viewModel.getSearchTerms().get();
        if (CollectionUtils.isEmpty(str)) {
            valid = false;
            errorStringId = R.string.rx_count_validation;
        } else {
            List<SaleRecord> saleRecords = viewModel.getRecords().getValue();
            // Validate if any product is selected
            if (CollectionUtils.isEmpty(saleRecords)) {
                valid = false;
                errorStringId = R.string.product_validation;
            }
        }

        if (!valid) {
            DialogUtils.showError(context, errorStringId);
        }

        return valid;
    }

    @Override
    public void onResult(Result result) {
        // A null result is ignored, and results of other request types fall through without any
        // effect.
        if(result == null) return;
        // Check if this is a SynoRio submit result
        if(CollectionUtils.isEqual(result.getType(), SynoRioSubmitTask.requestCode)) {
            try {
                // An ErrorResult is turned into an exception so the catch skips the success
                // message. Failures are only printed, and the form is left as it is in either
                // case.
                if(result.getData() instanceof ErrorResult) {
                    // Error has occurred
                    throw new Exception();
                }
                DialogUtils.showSuccessMessage(context, binding.getRoot(),
                        R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
