/*
 * Form for creating a competitor product from a name, a trade price and two picked items, all held
 * in a CompetitorBrandViewModel. Picker dialogs write their choices into the view model, and
 * LiveData observers redraw the chips in the brand and competitor sections. The first pick, stored
 * as competitor products, also starts a network load whose list feeds the company picker; the
 * second pick is stored as selected products. The fragment is the ResultListener for every task it
 * starts and routes each Result by request type: a successful save updates a local record, then
 * fetches and stores the product's details before a success dialog.
 */
package com.dalveno.generic.ui.competitorProduct;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.CompetitorProductDTO;
import com.dalveno.generic.dto.CompetitorProductRequestFromMobileDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.CompetitorFormBase;
import app.databinding.SelectedCompetitorItemBaseBinding;
import app.distribution.RouteAssignment;
import app.distribution.Salesperson;
import app.invoice.filter.MultiSelectDialog;
import app.mapper.CompetitorBrandMapper;
import app.mapper.CompetitorMapper;
import app.mapper.CompetitorProductMapper;
import app.competitor.CompetitorBrandTask;
import app.competitor2.CompetitorProductDetailsLoader;
import app.competitor2.CompetitorProductSaver;
import app.model3.CompetitorItem;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.CompetitorProductRepository;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import competitor.CompetitorBrandViewModel;

import java.util.List;

public class CompetitorProductManageFragment  extends Fragment implements ResultListener {
    private Context context;
    private CompetitorBrandViewModel viewModel;
    private CompetitorFormBase binding;

    /**
     * Clears both picks and the list loaded for the company picker, so nothing stale can be chosen
     * after the first pick is removed, then resets both sections' empty flags.
     */
    private void resetSelection(View view){
        viewModel.setCompetitorProducts(null);
        viewModel.setSelectedProducts(null);
        viewModel.setCompetitorBrands(null);
        binding.brandTitle.setExpanded(false);
        binding.nameTitle.setExpanded(false);
    }

    /**
     * The whole list from the picker is stored, but only its first element is read later, by
     * showBrandChips and submit.
     */
    private void onCompanySelected(List<CompetitorItem> data, int type) {
        viewModel.setSelectedProducts(data);
    }

    /**
     * As with the company pick, only the first element is later read, by showSelectedCompetitor
     * and submit.
     */
    private void onBrandSelected(List<CompetitorItem> data, int type) {
        viewModel.setCompetitorProducts(data);
    }

    private void onBrandsLoaded(List<Salesperson> data) {
    }

    /**
     * Redraws the competitor section from scratch on every change of the selected-products
     * LiveData. The section is marked empty first, so a null or empty list leaves it cleared, and
     * only the first item gets a chip: a list [A, B] yields one chip labelled A.
     */
    private void showBrandChips(List<CompetitorItem> data) {
        binding.nameTitle.contentContainer.removeAllViews();
        binding.nameTitle.setExpanded(false);
        if(!CollectionUtils.isNotEmpty(data)) {
            return;
        }

        binding.nameTitle.setExpanded(true);

        final CompetitorItem item = data.get(0);
        // A null first element leaves the section flagged as non-empty but without a chip.
        if(item==null){
            return;
        }

        TextView tv = new TextView(context);
        tv.setText(item.getName());
        binding.nameTitle.contentContainer.addView(tv);

        // The item is captured so the confirm dialog can show its name.
        tv.setOnLongClickListener(v -> onItemLongClick(item, v));
    }
    /**
     * Reacts to the competitor-products LiveData. A null or empty list only clears the brand chips
     * and leaves the section flags untouched. A non-empty list flips both flags and starts loading
     * the company picker's list for the first item's id.
     */
    private void showSelectedCompetitor(List<CompetitorItem> data) {
        binding.brandTitle.contentContainer.removeAllViews();
        if(!CollectionUtils.isNotEmpty(data)) {
            return;
        }
        binding.brandTitle.setExpanded(true);
        binding.nameTitle.setExpanded(false);
        // The load starts before the chip is drawn; its Result arrives later in onResult under
        // CompetitorBrandTask.requestCode and fills the competitor brands list.
        loadBrands(data.get(0).getId());
        CompetitorItem item = data.get(0);
        if(item==null){
            return;
        }
        SelectedCompetitorItemBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.selected_competitor_item, null, false);
        itemBinding.setItem(item);
        // The remove button clears every pick through resetSelection, not just this chip.
        itemBinding.removeButton.setOnClickListener(v -> resetSelection(v));
        binding.brandTitle.contentContainer.addView(itemBinding.getRoot());
    }

    private void loadBrands(Long competitorId) {
        // Without an id, or when the view model does not allow viewing, nothing is requested and
        // the company picker keeps whatever list it had.
        if(competitorId==null || !viewModel.isViewAllowed()){
            return;
        }
        // Passing this fragment as the listener routes the answer back through onResult.
        CompetitorBrandTask task = new CompetitorBrandTask(context, this);
        task.loadBrands(competitorId);
    }
    private void loadProductById(Long id) {
        // Called only from the save branch of onResult; its Result is handled by the
        // CompetitorProductDetailsLoader branch.
        new CompetitorProductDetailsLoader(context, this).loadDetails(id);
    }

    private void openCompanyPicker() {
        // Rows come from the list last stored by the CompetitorBrandTask branch of onResult, or
        // from the null left by resetSelection.
        List<CompetitorItem> items = CompetitorBrandMapper.toSelectList(viewModel.getCompetitorBrands().getValue());
        // Uses CompetitorBrandDialogFragment, which also lets the user type a new name; such an
        // entry has a name but no id, and submit sends it as a name only.
        showBrandDialog("company_name", true, items, null, this::onCompanySelected);
    }

    private void showSelectionDialog(String tag, boolean selectable, List<CompetitorItem> categoryItems, List<CompetitorItem> selectedCategories, MultiSelectDialog.SelectionCallback callback) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MultiSelectDialog selectionDialog = MultiSelectDialog.newInstanceWithMode(categoryItems, selectedCategories, selectable);
        selectionDialog.show(transaction, tag);
        // show only schedules the transaction, so attaching the callback right after it still
        // happens before the user can pick anything.
        selectionDialog.setCallback(callback);
    }
    private void openBrandPicker() {
        List<CompetitorItem> items1 = CompetitorMapper.toSelectList(viewModel.getBrandItems().getValue());
        showSelectionDialog("company_name", true, items1, null, this::onBrandSelected);
    }
    private void showBrandDialog(String tag, boolean selectable, List<CompetitorItem> categoryItems, List<CompetitorItem> selectedCategories, CompetitorBrandDialogFragment.OnSelectionConfirmedListener callback) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CompetitorBrandDialogFragment competitorBrandDialogFragment = CompetitorBrandDialogFragment.newInstance(categoryItems, selectedCategories, selectable);
        competitorBrandDialogFragment.show(transaction, tag);
        competitorBrandDialogFragment.setOnSelectionConfirmedListener(callback);
    }

    /**
     * Runs once per view from onActivityCreated; every observer is bound to the view lifecycle.
     */
    private void observeData() {
        observeBrands(viewModel.getBrandItems());
        observeSelectedCompetitor(viewModel.getCompetitorProducts());
        observeSelectedBrands(viewModel.getSelectedProducts());

    }
    private void observeBrands(LiveData<List<Salesperson>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onBrandsLoaded);
    }
    private void observeSelectedBrands(LiveData<List<CompetitorItem>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showBrandChips);
    }

    private void observeSelectedCompetitor(LiveData<List<CompetitorItem>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showSelectedCompetitor);
    }
    /**
     * Checks in a fixed order and reports only the first failure: trimmed name, trimmed price,
     * competitor products, then selected products; -1 stands for no error. For example, a filled
     * name with a blank price shows the price message and skips the list checks.
     */
    private boolean validateInput() {
        int errorMessage = -1;
        if (CollectionUtils.isBlank(CollectionUtils.trim(viewModel.getSearchText().get()))) {
            errorMessage = R.string.competitor_product_name_validation;
        }
        else if (CollectionUtils.isBlank(CollectionUtils.trim(viewModel.getSearchCode().get()))) {
            errorMessage = R.string.competitor_product_trade_price_validation;
        }
        else if (CollectionUtils.isEmpty(viewModel.getCompetitorProducts().getValue())) {
            errorMessage = R.string.competitor_product_competitor_name_validation;
        }
        else if (CollectionUtils.isEmpty(viewModel.getSelectedProducts().getValue())) {
            errorMessage = R.string.competitor_brand_submit_validation;
        }
        if(errorMessage==-1){
            return true;
        }
        DialogUtils.showMessageDialog(context, errorMessage);
        return false;
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }
        CompetitorProductRequestFromMobileDto competitorProduct = new CompetitorProductRequestFromMobileDto();
        competitorProduct.setName(viewModel.getSearchText().get());
        // Double.parseDouble tolerates leading and trailing spaces but throws
        // NumberFormatException for text such as "12a", which validateInput lets through; that
        // shows the price message and sends nothing.
        try {
            competitorProduct.setTradePrice(Double.parseDouble(viewModel.getSearchCode().get()));
        } catch (NumberFormatException ex) {
            DialogUtils.showMessageDialog(context, R.string.competitor_product_trade_price_validation);
            return;
        }
        // Only the first element of each list is sent: the competitor id from competitor products,
        // and the brand id and name from selected products.
        if (CollectionUtils.isNotEmpty(viewModel.getCompetitorProducts().getValue())) {
            competitorProduct.setCompetitorId(viewModel.getCompetitorProducts().getValue().get(0).getId());
        }
        if (CollectionUtils.isNotEmpty(viewModel.getSelectedProducts().getValue())) {
            CompetitorItem selectedProduct = viewModel.getSelectedProducts().getValue().get(0);
            // A listed brand sends both its id and name; a typed one has no id, so only the name
            // goes out.
            if (selectedProduct.getId() != null) {
                competitorProduct.setCompetitorBrandId(selectedProduct.getId());
            }
            if(CollectionUtils.hasText(selectedProduct.getName())){
                competitorProduct.setCompetitorBrandName(selectedProduct.getName());
            }
        }
        CompetitorProductSaver saver = new CompetitorProductSaver(context, this);
        // The response comes back through onResult under CompetitorProductSaver.requestCode.
        saver.save(competitorProduct);
    }
    private void setClickListeners() {
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.brandTitle.getRoot().setOnClickListener(this::onBrandClick);
        binding.nameTitle.getRoot().setOnClickListener(this::onCompanyClick);
    }

    // Event Handling
    private void onSubmitClick(View view) {
        submit();
    }

    private void onBrandClick(View view) {
        openBrandPicker();
    }
    private void onCompanyClick(View view) {
        openCompanyPicker();
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        viewModel.setSelectedProducts(null);
    }
    // A long click asks whether the selection should be cleared
    private boolean onItemLongClick(CompetitorItem data, View view) {
        try {
            DialogUtils.showConfirmDialog(context, data.getName(), this::onClearConfirmed);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }


    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // In each branch an ErrorResult payload is turned into an exception caught in that branch,
        // which only prints the stack trace, so a failing step ends quietly and none of the later
        // steps run.
        if (CollectionUtils.isSameRequest(result.getType(), CompetitorProductSaver.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // A successful save returns the new product's id, which is written locally
                // together with the form's name and parsed price, plus the selected brand's
                // id and name when one is present.
                Long competitorProductId = (Long) result.getData();
                RouteAssignment rt = new RouteAssignment();
                rt.setCode(viewModel.getSearchText().get());
                rt.setId(competitorProductId);
                rt.setTradePrice(Double.parseDouble(viewModel.getSearchCode().get()));
                if(viewModel.getSelectedBrand().getValue() != null) {
                    rt.setCompetitorId(viewModel.getSelectedBrand().getValue().getId());
                    rt.setCompetitorName(viewModel.getSelectedBrand().getValue().getName());
                }
                CompetitorProductRepository res = CompetitorProductRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
                res.updateCompetitorProduct(rt);
                // The details request starts only after the local update, and its Result arrives
                // in the next branch.
                loadProductById(competitorProductId);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if (CollectionUtils.isSameRequest(result.getType(), CompetitorProductDetailsLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                CompetitorProductDTO competitorProductDTO = (CompetitorProductDTO) result.getData();

                CompetitorProductRepository res = CompetitorProductRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
                // The details are mapped and saved locally before the dialog, so the success
                // message shows only when the fetch and the save both complete without throwing.
                res.updateCompetitorProduct(CompetitorProductMapper.toCompetitorProduct(competitorProductDTO));

                // show success dialog
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        R.string.competitor_product_added_successfully);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameRequest(result.getType(),  CompetitorBrandTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List responses = (List) result.getData();
                // This list becomes the competitor brands that openCompanyPicker later maps into
                // picker rows.
                viewModel.setCompetitorBrands(responses);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment; the picker dialogs do not share it and report back only through
        // their callbacks.
        viewModel = new ViewModelProvider(this).get(CompetitorBrandViewModel.class);
        binding.setViewModel(viewModel);
        Bundle args = getArguments();
        if (args != null) {
            // An optional name prefill arrives under STRING_KEY, and a missing key gives an empty
            // string; without any arguments the view model's current value stays.
            String searchText = args.getString("STRING_KEY", "");
            viewModel.setSearchText(searchText);
        }

        // Listeners and observers are attached only once the view model exists, because both read
        // it.
        setClickListeners();
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.competitor_product_manage_fragment, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * The cast means this fragment must be hosted by HomeActivity; the activity's menu is
     * refreshed on every resume.
     */
    @Override public void onResume(){
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();

    }
}
