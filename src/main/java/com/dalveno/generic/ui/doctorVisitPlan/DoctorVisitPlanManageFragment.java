/*
 * Edits one doctor visit plan: the user picks the plan's doctor, its brands, and gift, sample and
 * PPM products with quantities, then the choices are merged into the plan and written into the
 * activity-wide plan cache before navigating back. The fragment arguments supply a list position,
 * the plan being edited, a calendar and an editable flag. A fragment-scoped
 * PromotionalPlanViewModel built from these holds the working selections as LiveData. An
 * activity-scoped DoctorVisitPlanViewModel2 supplies the doctor list, the edit flag and which
 * sections are allowed. Selection dialogs and long-press removals set those LiveData lists again,
 * and observers then rebuild each section's rows; quantity edits change the bound records in
 * place.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.TorbeViaFlag;

import app.binding.adapters.BindingAdapters;
import app.databinding.DoctorVisitPlanManageBinding;
import app.databinding.EditTextDialogBinding;

import app.mapper.DoctorMapper2;
import app.mapper.ProductBrandMapper;
import app.mapper.ProductMapper;

import app.model.SaleRecord;

import app.order3.ProductQuantityDialogFragment;

import product.brand.ProductBrandDialogFragment;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.adapters.DoctorVisitPlanViewModel2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DoctorVisitPlanManageFragment extends Fragment {

    /**
     * Fragment-scoped, so it keeps the working selections across configuration changes but not
     * after the fragment is gone; created by the factory in onActivityCreated.
     */
    private PromotionalPlanViewModel viewModel;
    private DoctorVisitPlanManageBinding binding;
    private Context context;
    /**
     * Both fields come from the same activity provider with the same class, so they refer to one
     * instance; this name is used when writing saved plans, sharedViewModel for binding, flags and
     * the doctor list.
     */
    private DoctorVisitPlanViewModel2 planCache;
    private DoctorVisitPlanViewModel2 sharedViewModel;
    /** The plan's doctor: the edited plan's, or the one picked on the name row. */
    private DoctorDTO doctor;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments the position stays -1 and the plan null; savePlan treats a negative
        // view-model index as a new plan to add rather than one to replace.
        int position = -1;
        boolean editable = false;
        DoctorVisitPlanDTO plan = null;
        Calendar cal = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("POSITION_KEY", -1);
            plan = (DoctorVisitPlanDTO) arguments.getSerializable("DOCTOR_VISIT_PLAN");
            cal = (Calendar) arguments.getSerializable("CALENDAR_KEY");
            editable = arguments.getBoolean("IS_EDITABLE", false);
        }
        // The factory hands the application, position, calendar and plan to the view model; if an
        // instance already exists for this fragment, the provider returns it and the factory is
        // not used again.
        viewModel =
                ViewModelProviders.of(
                                this,
                                new PromotionalPlanViewModel.PromotionalPlanViewModelFactory(
                                        requireActivity().getApplication(), position, cal, plan))
                        .get(PromotionalPlanViewModel.class);
        // The binding is created in onCreateView, which runs before this method, so it is set by
        // now.
        binding.setPresenter(viewModel);
        binding.setEditable(editable);
        planCache =
                ViewModelProviders.of(requireActivity()).get(DoctorVisitPlanViewModel2.class);

        sharedViewModel =
                ViewModelProviders.of(requireActivity())
                        .get(DoctorVisitPlanViewModel2.class);
        binding.setViewModel(sharedViewModel);
        // For a new plan this stays null until a doctor is picked on the name row, and canSave
        // refuses to save while it is null.
        doctor = plan != null ? plan.getDoctor() : null;
        // The doctor picker is only reachable in editable mode; otherwise the name row has no
        // click handler.
        if (editable) binding.nameView.setOnClickListener(this::onDoctorClick);
        bindClickListeners();
        // Observers use the view lifecycle, which exists by this point because the view was
        // created first.
        observeData();
    }

    private void bindClickListeners() {
        binding.brandSection.btnSelect.setOnClickListener(this::onAddBrandClick);
        binding.giftSection.btnSelect.setOnClickListener(this::onAddGiftClick);
        binding.sampleSection.btnSelect.setOnClickListener(this::onAddSampleClick);
        binding.ppmSection.btnSelect.setOnClickListener(this::onAddPpmClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onAddBrandClick(View view) {
        openBrandDialog();
    }

    private void onAddGiftClick(View view) {
        openGiftDialog();
    }

    private void onAddPpmClick(View view) {
        openPpmDialog();
    }

    private void onAddSampleClick(View view) {
        openSampleDialog();
    }

    private void onSaveClick(View view) {
        trySave();
    }

    /** Offers the doctors the plan view model holds; the picked one is the plan's doctor. */
    private void onDoctorClick(View view) {
        // The candidate doctors are read once, when the row is tapped; a null or empty list shows
        // no dialog at all.
        List<Doctor> doctors = sharedViewModel.getBrandList().getValue();
        if (CollectionUtils.isEmpty(doctors)) return;
        String[] names = new String[doctors.size()];
        // The names array keeps the same order as the list, so the dialog's chosen position maps
        // straight back to the Doctor at that index.
        for (int i = 0; i < names.length; i++) names[i] = doctors.get(i).getDescription();
        new AlertDialog.Builder(context).setTitle(R.string.doctor)
                .setItems(names, (dialog, which) -> pickDoctor(doctors.get(which))).show();
    }

    /**
     * Stores the converted doctor for saving, passes its id to the view model, and writes the name
     * and code rows directly.
     */
    private void pickDoctor(Doctor picked) {
        doctor = DoctorMapper2.toDoctorDto(picked);
        viewModel.setDoctorId(doctor.getId());
        BindingAdapters.setLocalizedText(binding.nameView, doctor.getName());
        BindingAdapters.setLabelWithText(binding.codeView, getString(R.string.common_code_tv), doctor.getCode());
    }

    /**
     * Besides redrawing, some observers trigger reloads: a change in doctor status reloads
     * doctors, new brand options reset the selection, and a new brand selection reloads the
     * dependent product lists.
     */
    private void observeData() {
        sharedViewModel.getBrandList().observe(getViewLifecycleOwner(), DoctorVisitPlanManageFragment::onDoctorsChanged);
        observeEditable(viewModel.getDoctorStatus());
        observeBrandOptions(viewModel.getDoctors());
        observeBrands(viewModel.getSelectedDoctors());
        observeSampleOptions(viewModel.getBrandDetails());
        observeGiftProducts(viewModel.getGiftItems());
        observeGiftOptions(viewModel.getProductDetails());
        observeSampleProducts(viewModel.getSampleItems());
        observePpmOptions(viewModel.getPpmDetails());
        observePpmProducts(viewModel.getPpmItems());
    }

    private void observeEditable(LiveData<Boolean> editable) {
        editable.observe(getViewLifecycleOwner(), this::onEditableChanged);
    }

    /**
     * Runs on every value, including false or null; the flag itself is not read.
     */
    private void onEditableChanged(Boolean editable) {
        viewModel.loadDoctors();
    }

    private void observeSampleOptions(LiveData<List<CustomerProfile>> sampleOptions) {
        sampleOptions.observe(getViewLifecycleOwner(), DoctorVisitPlanManageFragment::onGiftOptionsChanged);
    }

    private static void onPpmOptionsChanged(List<CustomerProfile> products) {}

    private static void onDoctorsChanged(List<Doctor> doctors) {}

    private void observePpmOptions(LiveData<List<CustomerProfile>> ppmProducts) {
        ppmProducts.observe(getViewLifecycleOwner(), DoctorVisitPlanManageFragment::onPpmOptionsChanged);
    }

    private void observePpmProducts(LiveData<List<SaleRecord>> ppmProducts) {
        ppmProducts.observe(getViewLifecycleOwner(), this::showPpmProducts);
    }

    private static void onGiftOptionsChanged(List<CustomerProfile> products) {}

    private void observeGiftOptions(LiveData<List<CustomerProfile>> giftOptions) {
        giftOptions.observe(getViewLifecycleOwner(), DoctorVisitPlanManageFragment::onSampleOptionsChanged);
    }

    private static void onSampleOptionsChanged(List<CustomerProfile> products) {}

    private void observeGiftProducts(LiveData<List<SaleRecord>> giftProducts) {
        giftProducts.observe(getViewLifecycleOwner(), this::showGiftProducts);
    }

    private void observeSampleProducts(LiveData<List<SaleRecord>> sampleProducts) {
        sampleProducts.observe(getViewLifecycleOwner(), this::showSampleProducts);
    }

    private void observeBrandOptions(LiveData<List<TorbeViaFlag>> brandOptions) {
        brandOptions.observe(getViewLifecycleOwner(), this::onBrandOptionsChanged);
    }

    /**
     * Any new set of brand options clears the current selection through resetDoctors.
     */
    private void onBrandOptionsChanged(List<TorbeViaFlag> brandOptions) {
        viewModel.resetDoctors();
    }

    private void observeBrands(LiveData<List<TorbeViaFlag>> brands) {
        brands.observe(getViewLifecycleOwner(), this::onBrandsChanged);
    }

    /**
     * The brand rows are redrawn first, then the view model is asked to reload the brand, product
     * and PPM data that depend on the selection.
     */
    private void onBrandsChanged(List<TorbeViaFlag> brands) {
        showBrands(brands);
        viewModel.loadSelectedBrands();
        viewModel.loadSelectedProducts();
        viewModel.loadSelectedPpm();
    }

    /**
     * The dialog gets the current options and current picks; the confirmed list replaces the
     * selection through setDoctors, and the observer on that LiveData then calls onBrandsChanged.
     */
    private void openBrandDialog() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        ProductBrandDialogFragment dialog =
                ProductBrandDialogFragment.newInstance(
                        viewModel.getDoctors().getValue(), viewModel.getSelectedDoctors().getValue());
        dialog.show(transaction, "product_brand");
        dialog.setSelectionListener(
                new ProductBrandDialogFragment.SelectionListener() {
                    @Override
                    public void onSelected(List<TorbeViaFlag> items, int position) {
                        viewModel.setDoctors(items);
                    }
                });
    }

    /**
     * Options come from getBrandDetails and current picks from getGiftItems; confirmed records
     * replace the gift list, which redraws the gift section through its observer.
     */
    private void openGiftDialog() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        ProductQuantityDialogFragment dialog =
                ProductQuantityDialogFragment.newInstance(
                        viewModel.getBrandDetails().getValue(), viewModel.getGiftItems().getValue());
        dialog.show(transaction, "gifted_product");
        dialog.setConfirmListener(
                new ProductQuantityDialogFragment.OnQuantityConfirmListener() {
                    @Override
                    public void onConfirm(List<SaleRecord> records, int position) {
                        viewModel.setGiftItems(records);
                    }
                });
    }

    /**
     * Same flow as the gift dialog, with getPpmDetails as options and the confirmed records
     * replacing the PPM list.
     */
    private void openPpmDialog() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        ProductQuantityDialogFragment dialog =
                ProductQuantityDialogFragment.newInstance(
                        viewModel.getPpmDetails().getValue(), viewModel.getPpmItems().getValue());
        dialog.show(transaction, "ppm_product");
        dialog.setConfirmListener(
                new ProductQuantityDialogFragment.OnQuantityConfirmListener() {
                    @Override
                    public void onConfirm(List<SaleRecord> records, int position) {
                        viewModel.setPpmItems(records);
                    }
                });
    }

    /**
     * Same flow as the gift dialog, with getProductDetails as options and the confirmed records
     * replacing the sample list.
     */
    private void openSampleDialog() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        ProductQuantityDialogFragment dialog =
                ProductQuantityDialogFragment.newInstance(
                        viewModel.getProductDetails().getValue(), viewModel.getSampleItems().getValue());
        dialog.show(transaction, "sample_product");
        dialog.setConfirmListener(
                new ProductQuantityDialogFragment.OnQuantityConfirmListener() {
                    @Override
                    public void onConfirm(List<SaleRecord> records, int position) {
                        viewModel.setSampleItems(records);
                    }
                });
    }

    /**
     * Clears the brand section and adds one text row per non-null entry; a null or empty list
     * leaves the section empty.
     */
    private void showBrands(List<TorbeViaFlag> doctors) {
        binding.brandSection.contentContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(doctors)) {
            int index = 0;
            for (TorbeViaFlag doctor : doctors) {
                if (doctor == null) {
                    continue;
                }
                TextView view = new TextView(getContext());
                view.setText(DialogUtils.formatText(context, doctor.getLabel()));
                // The counter rises only for rows actually shown, so for [A, null, B] row A gets 0
                // and row B gets 1; the copy is needed because the anonymous listener can only
                // capture an effectively final local.
                int brandIndex = index;
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onBrandLongClick(doctor, brandIndex, v);
                    }
                });
                binding.brandSection.contentContainer.addView(view);
                index++;
            }
        }
    }

    /**
     * Mode 1 marks the gift section for removal; the index rises even for null entries, so each
     * row's index equals its position in the list, e.g. [A, null, B] gives B index 2.
     */
    private void showGiftProducts(List<SaleRecord> products) {
        binding.giftSection.contentContainer.removeAllViews();

        if (CollectionUtils.isNotEmpty(products)) {
            int index = 0;
            for (SaleRecord product : products) {
                View view = createProductRow(1, product, index++);
                if (view != null) {
                    binding.giftSection.contentContainer.addView(view);
                }
            }
        }
    }

    /**
     * Mode 2 marks the sample section; indexes follow list positions as in the gift section.
     */
    private void showSampleProducts(List<SaleRecord> products) {
        binding.sampleSection.contentContainer.removeAllViews();

        if (CollectionUtils.isNotEmpty(products)) {
            int index = 0;
            for (SaleRecord product : products) {
                View view = createProductRow(2, product, index++);
                if (view != null) {
                    binding.sampleSection.contentContainer.addView(view);
                }
            }
        }
    }

    /**
     * Mode 3 marks the PPM section; indexes follow list positions as in the gift section.
     */
    private void showPpmProducts(List<SaleRecord> products) {
        binding.ppmSection.contentContainer.removeAllViews();

        if (CollectionUtils.isNotEmpty(products)) {
            int index = 0;
            for (SaleRecord product : products) {
                View view = createProductRow(3, product, index++);
                if (view != null) {
                    binding.ppmSection.contentContainer.addView(view);
                }
            }
        }
    }

    /**
     * Builds one quantity row bound to the record, or returns null for a null record; buttons and
     * the text field write the quantity straight into the record, keeping it between 1 and 100000,
     * and a long press offers removal using the given mode and index.
     */
    private View createProductRow(int mode, SaleRecord item, int index) {
        if (item == null) {
            return null;
        }

        EditTextDialogBinding rowBinding =
                (EditTextDialogBinding)
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.product_quantity_list_item,
                                null,
                                false);
        rowBinding.setItem(item);
        // The edit flag is read once, when the row is built; a missing LiveData or a null value
        // counts as false, and the result is passed to setLoading.
        LiveData<Boolean> editable = sharedViewModel.getCanEdit();
        boolean isEditable = false;
        if(editable != null && editable.getValue() != null){
            isEditable = editable.getValue();
        }
        rowBinding.setLoading(isEditable);

        // buttons
        rowBinding.cancelButton.setOnClickListener(v -> decrementQuantity(item, rowBinding, v));
        // Together with the line above, cancel lowers the quantity by one and confirm raises it by
        // one, both within the 1 to 100000 range.
        rowBinding.confirmButton.setOnClickListener(v -> incrementQuantity(item, rowBinding, v));

        // quantity input
        rowBinding.inputText.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    // Empty text returns without touching the quantity; otherwise the text is
                    // parsed and clamped, e.g. "250000" becomes 100000 and "0.5" becomes 1, and
                    // only a clamped value re-binds the row so the field can show it; parse
                    // failures are caught and printed, leaving the quantity as it was.
                    public void afterTextChanged(Editable s) {
                        try {
                            if (s == null || s.length() == 0) {
                                return;
                            }
                            String str = s.toString();
                            // If the text fails hasText, this default of 1 is what gets stored.
                            double qty = 1;
                            boolean refresh = false;
                            if (CollectionUtils.hasText(str)) {
                                qty = Double.valueOf(str);
                                if (qty < 1) {
                                    qty = 1;
                                    refresh = true;
                                }
                                if (qty > 100000) {
                                    qty = 100000;
                                    refresh = true;
                                }
                            }
                            item.setQuantity(qty);
                            if (refresh) {
                                rowBinding.setItem(item);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        // Runs when focus is both gained and lost; empty or null text sets the quantity to 1
        // without re-binding, text that is not a number re-binds and returns, and any other value
        // is clamped to 1..100000 as in the text watcher.
        rowBinding.inputText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        Editable str = rowBinding.inputText.getText();
                        double qty = 1;
                        boolean refresh = false;
                        String qtyStr = null;
                        if (str != null) {
                            qtyStr = str.toString();
                        }
                        if (CollectionUtils.hasText(qtyStr)) {
                            try {
                                qty = Double.valueOf(qtyStr);
                            } catch (NumberFormatException e) {
                                // Text that is not a number keeps the current quantity and shows it again.
                                rowBinding.setItem(item);
                                return;
                            }
                            if (qty < 1) {
                                qty = 1;
                                refresh = true;
                            }
                            if (qty > 100000) {
                                qty = 100000;
                                refresh = true;
                            }
                        }
                        // Reached for empty text as well, so clearing the field and leaving it
                        // stores 1.
                        item.setQuantity(qty);
                        if (refresh) {
                            rowBinding.setItem(item);
                        }
                    }
                });

        // long press
        rowBinding
                .getRoot()
                .setOnLongClickListener(view -> onProductLongClick(item, mode, index, view));
        return rowBinding.getRoot();
    }

    /**
     * A null quantity stays null and is set back unchanged; otherwise one is added with a cap,
     * e.g. 99999.5 becomes 100000.5 and is capped to 100000; re-binding then shows the new value.
     */
    private static void incrementQuantity(SaleRecord item, EditTextDialogBinding rowBinding, View v) {
        Double qty = item.getQuantity();
        if (qty != null) {
            qty += 1;
            if (qty > 100000) {
                qty = 100000D;
            }
        }
        item.setQuantity(qty);
        rowBinding.setItem(item);
    }

    /**
     * A null quantity stays null; otherwise one is subtracted with a floor of 1, e.g. 1.5 becomes
     * 0.5 and is raised to 1.
     */
    private static void decrementQuantity(SaleRecord item, EditTextDialogBinding rowBinding, View v) {
        Double qty = item.getQuantity();
        if (qty != null) {
            qty -= 1;
            if (qty < 1) {
                qty = 1D;
            }
        }
        item.setQuantity(qty);
        rowBinding.setItem(item);
    }

    /**
     * Asks for confirmation only when the shared edit flag is true; the dialog text is the
     * record's customer getPhone() value, or null when there is no customer; true is returned
     * either way, so the long press counts as handled.
     */
    private boolean onProductLongClick(SaleRecord item, int mode, int index, View v) {
        if (CollectionUtils.isTrue(sharedViewModel.getCanEdit().getValue())) {
            CustomerProfile customer = item.getCustomer();
            String text = null;
            if(customer != null){
                text = customer.getPhone();
            }
            DialogUtils.showConfirmDialog(
                    context,
                    DialogUtils.formatText(context, text),
                    (dialog, which) -> removeProductItem(mode, index, dialog, which));
        }

        return true;
    }

    /**
     * Removes the entry at the row's index from the list the view model's LiveData holds, then
     * sets that list again so its observer redraws the section; a null list or an out-of-range
     * index leaves it as is but still sets it, and an unknown mode does nothing.
     */
    private void removeProductItem(int mode, int index, DialogInterface di, int which) {
        if (mode == 1) {
            List<SaleRecord> items = viewModel.getGiftItems().getValue();
            if (items != null && (index >= 0 && index < items.size())) {
                items.remove(index);
            }
            viewModel.setGiftItems(items);
        } else if (mode == 2) {
            List<SaleRecord> items = viewModel.getSampleItems().getValue();
            if (items != null && (index >= 0 && index < items.size())) {
                items.remove(index);
            }
            viewModel.setSampleItems(items);
        } else if (mode == 3) {
            List<SaleRecord> items = viewModel.getPpmItems().getValue();
            if (items != null && (index >= 0 && index < items.size())) {
                items.remove(index);
            }
            viewModel.setPpmItems(items);
        }
    }

    /**
     * Confirms with the brand's label and only when the shared edit flag is true; returns true in
     * both cases.
     */
    private boolean onBrandLongClick(TorbeViaFlag doctor, int index, View v) {
        if (CollectionUtils.isTrue(sharedViewModel.getCanEdit().getValue())) {
            DialogUtils.showConfirmDialog(
                    context,
                    DialogUtils.formatText(context, doctor.getLabel()),
                    (dialog, which) -> removeBrand(index, dialog, which));
        }

        return true;
    }

    /**
     * Same pattern as product removal: the selected-brand list is changed in place and set again
     * through setDoctors, which redraws the rows and reloads the dependent lists.
     */
    private void removeBrand(int index, DialogInterface di, int which) {
        List<TorbeViaFlag> items = viewModel.getSelectedDoctors().getValue();
        if (items != null && (index >= 0 && index < items.size())) {
            items.remove(index);
        }
        viewModel.setDoctors(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, inflation and text formatting in the rest of the fragment.
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.doctor_visit_plan_manage_fragment,
                        container,
                        false);
        // Lets LiveData expressions in the layout update the views while the fragment's view is
        // alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * The host activity must be a HomeActivity; the cast throws ClassCastException otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    /**
     * Saving happens only after validation passes; otherwise canSave has already shown a warning.
     */
    private void trySave() {
        if (canSave()) savePlan();
    }

    /** A plan needs its doctor and, of the sections the plan settings allow, a brand, gift and sample. */
    private boolean canSave() {
        // The checks stop at the first failure, so only one warning shows and 0 means none; e.g.
        // with a doctor set, brands allowed and no brand selected, the brand warning shows and
        // gifts are not checked; PPM items are never required.
        int warning = 0;
        if (doctor == null) {
            warning = R.string.doctor_select_warning;
        } else if (CollectionUtils.isTrue(sharedViewModel.getBrandAllowed().getValue())
                && CollectionUtils.isEmpty(viewModel.getSelectedDoctors().getValue())) {
            warning = R.string.product_brand_select_warning;
        } else if (CollectionUtils.isTrue(sharedViewModel.getGiftAllowed().getValue())
                && CollectionUtils.isEmpty(viewModel.getGiftItems().getValue())) {
            warning = R.string.doctor_visit_gift_select_warning;
        } else if (CollectionUtils.isTrue(sharedViewModel.getSampleAllowed().getValue())
                && CollectionUtils.isEmpty(viewModel.getSampleItems().getValue())) {
            warning = R.string.doctor_visit_sample_select_warning;
        }
        if (warning != 0) DialogUtils.showWarning(context, warning);
        return warning == 0;
    }

    /**
     * Returns the position of the first non-null entry whose getTorbeViaId equals the id, or -1
     * when there is none or the list is null or empty.
     */
    private int indexOfBrand(Long id, List<TorbeViaFlag> items) {
        int index = -1;
        if (CollectionUtils.isNotEmpty(items)) {
            TorbeViaFlag item;
            for(int i = 0; i < items.size(); i++){
                item = items.get(i);
                if (item != null && CollectionUtils.areEqual(id, item.getTorbeViaId())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Matches on the record's customer getCustomerId; records with no customer are skipped; -1
     * when nothing matches.
     */
    private int indexOfProduct(Long id, List<SaleRecord> items) {
        int index = -1;
        if (CollectionUtils.isNotEmpty(items)) {
            SaleRecord item;
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                if (item != null) {
                    CustomerProfile customer = item.getCustomer();
                    if (customer != null && CollectionUtils.areEqual(id, customer.getCustomerId())) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Merges the on-screen selections into the plan: existing entries that are still selected are
     * kept and their matching selection is removed from the working list, entries no longer
     * selected are dropped or flagged deleted, and whatever remains selected becomes new entries.
     */
    private void savePlan() {
        // When editing, the view model's plan is updated in place; otherwise a fresh plan is
        // filled.
        DoctorVisitPlanDTO plan = viewModel.getDoctorVisitPlan();
        if (plan == null) {
            plan = new DoctorVisitPlanDTO();
        }
        List<DoctorVisitPlanBrandDTO> visitBrandPlanItems = plan.getVisitPlanBrandList();
        if (visitBrandPlanItems == null) {
            visitBrandPlanItems = new ArrayList<>();
        }
        // This is the LiveData's own list, so the removals below change the view model's selection
        // as well.
        List<TorbeViaFlag> doctorBrands = viewModel.getSelectedDoctors().getValue();

        // An explicit iterator is used so entries can be removed during the loop without
        // ConcurrentModificationException.
        if (CollectionUtils.isNotEmpty(visitBrandPlanItems)) {
            Iterator<DoctorVisitPlanBrandDTO> iterator = visitBrandPlanItems.iterator();
            while (iterator.hasNext()) {
                DoctorVisitPlanBrandDTO visitBrandPlanItem = iterator.next();
                if (visitBrandPlanItem == null) {
                    continue;
                }
                BaseEntityDTO brand = visitBrandPlanItem.getBrand();
                if (brand == null) {
                    continue;
                }
                // E.g. a stored brand with id 5 and selections [5, 8]: the entry is kept and the
                // selections shrink to [8], which is added as a new entry below.
                int brandIndex = indexOfBrand(brand.getId(), doctorBrands);
                if (doctorBrands == null || (brandIndex < 0 || brandIndex >= doctorBrands.size())) {
                    // An entry without an id has not been saved yet, so it is removed outright; a
                    // saved one is kept and flagged deleted.
                    if (visitBrandPlanItem.getId() == null) {
                        iterator.remove();
                    } else {
                        visitBrandPlanItem.setDeleted(true);
                    }
                } else {
                    // Removing the matched selection leaves only unmatched brands for the add
                    // step, and stops one selection from matching two stored entries.
                    doctorBrands.remove(brandIndex);
                    // A brand that was flagged deleted and is selected again is restored by
                    // clearing the flag.
                    if (CollectionUtils.isTrue(visitBrandPlanItem.getDeleted())) {
                        visitBrandPlanItem.setDeleted(null);
                    }
                }
            }
        }

        // Each selection left over after matching becomes a new entry with no id.
        if (CollectionUtils.isNotEmpty(doctorBrands)) {
            for (TorbeViaFlag doctorBrand : doctorBrands) {
                if (doctorBrand == null) {
                    continue;
                }
                DoctorVisitPlanBrandDTO visitBrandPlanItem =
                        new DoctorVisitPlanBrandDTO();
                visitBrandPlanItem.setBrand(ProductBrandMapper.toProductBrandDto(doctorBrand));
                visitBrandPlanItems.add(visitBrandPlanItem);
            }
        }
        plan.setVisitPlanBrandList(visitBrandPlanItems);

        List<DoctorVisitPlanProductDTO> visitProductPlanItems = plan.getVisitPlanProductList();
        if (visitProductPlanItems == null) {
            visitProductPlanItems = new ArrayList<>();
        }
        List<SaleRecord> giftItems = viewModel.getGiftItems().getValue();
        List<SaleRecord> sampleItems = viewModel.getSampleItems().getValue();
        List<SaleRecord> ppmItems = viewModel.getPpmItems().getValue();
        // Each stored product is checked against one list chosen by its flags, gift first, then
        // sample, then PPM; a match copies the on-screen quantity and removes that record from the
        // list, and an entry with no match is flagged deleted even if it has no id.
        if (CollectionUtils.isNotEmpty(visitProductPlanItems)) {
            for (DoctorVisitPlanProductDTO visitProductPlanItem : visitProductPlanItems) {
                if (visitProductPlanItem == null) {
                    continue;
                }
                ProductDTO product = visitProductPlanItem.getProduct();
                if (product == null) {
                    continue;
                }
                int productIndex;
                if (CollectionUtils.isTrue(product.getGift())) {
                    productIndex = indexOfProduct(product.getId(), giftItems);
                    if (giftItems != null && (productIndex >= 0 && productIndex < giftItems.size())) {
                        // The quantity entered on screen replaces the stored one.
                        visitProductPlanItem.setQuantity(giftItems.get(productIndex).getQuantity());
                        giftItems.remove(productIndex);
                        if (CollectionUtils.isTrue(visitProductPlanItem.getDeleted())) {
                            visitProductPlanItem.setDeleted(null);
                        }
                        continue;
                    }
                } else if (CollectionUtils.isTrue(product.getSample())) {
                    productIndex = indexOfProduct(product.getId(), sampleItems);
                    if (sampleItems != null && (productIndex >= 0 && productIndex < sampleItems.size())) {
                        visitProductPlanItem.setQuantity(sampleItems.get(productIndex).getQuantity());
                        sampleItems.remove(productIndex);
                        if (CollectionUtils.isTrue(visitProductPlanItem.getDeleted())) {
                            visitProductPlanItem.setDeleted(null);
                        }
                        continue;
                    }
                } else if (CollectionUtils.isTrue(product.getPpm())) {
                    productIndex = indexOfProduct(product.getId(), ppmItems);
                    if (ppmItems != null && (productIndex >= 0 && productIndex < ppmItems.size())) {
                        visitProductPlanItem.setQuantity(ppmItems.get(productIndex).getQuantity());
                        ppmItems.remove(productIndex);
                        if (CollectionUtils.isTrue(visitProductPlanItem.getDeleted())) {
                            visitProductPlanItem.setDeleted(null);
                        }
                        continue;
                    }
                } else {
                    // products that are neither gift, sample nor ppm are left untouched
                    continue;
                }
                // Reached only when the product's list held no matching record, so it is marked
                // for deletion.
                visitProductPlanItem.setDeleted(true);
            }
        }

        // The records left in the gift, sample and PPM lists after matching are added as new
        // entries, in that order.
        List<SaleRecord> newProducts = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(giftItems)){
            newProducts.addAll(giftItems);
        }
        if(CollectionUtils.isNotEmpty(sampleItems)){
            newProducts.addAll(sampleItems);
        }
        if(CollectionUtils.isNotEmpty(ppmItems)){
            newProducts.addAll(ppmItems);
        }

        if (CollectionUtils.isNotEmpty(newProducts)) {
            for (SaleRecord item : newProducts) {
                if (item == null) {
                    continue;
                }
                DoctorVisitPlanProductDTO visitProductPlanItem =
                        new DoctorVisitPlanProductDTO();
                // The product DTO is built from the record's customer via ProductMapper, together
                // with its quantity.
                visitProductPlanItem.setProduct(ProductMapper.toProductDto(item.getCustomer()));
                visitProductPlanItem.setQuantity(item.getQuantity());
                visitProductPlanItems.add(visitProductPlanItem);
            }
        }
        plan.setVisitPlanProductList(visitProductPlanItems);
        // Set on every save, so a doctor picked on the name row replaces the one loaded with the
        // plan.
        plan.setDoctor(doctor);
        if (viewModel.getIndex() < 0) {
            // A new plan joins the month's plans on its day, and the days are built again.
            plan.setScheduleDate(DateUtils.formatDate(viewModel.getCalendar()));
            planCache.add(Collections.singletonList(plan));
            planCache.setCalendarDays();
        } else {
            try {
                // Replaces the plan at its index in the cached list; a null list or an
                // out-of-range index throws, which is caught and printed, and navigation below
                // still happens.
                planCache.getVisitPlans().getValue().set(viewModel.getIndex(), plan);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns to the previous screen whichever branch ran above.
        NavController controller = Navigation.findNavController(binding.getRoot());
        controller.navigateUp();
    }
}
