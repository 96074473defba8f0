/*
 * Form for a quantity, an amount and a list of brands, feeding a ProposalFilterDto. Its own
 * BrandFilterViewModel holds the field values. The activity-scoped ServiceProposalViewModel
 * supplies any earlier filter through getRxTargetInput, which prefills the fields. Picking brands
 * opens BrandPickerDialog and writes the choice to the view model, after which the items observer
 * redraws the row list. get builds the result that the hosting sheet collects.
 */
package app.welvovia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.TorbeViaFlag;

import com.dalveno.seliconPlus.bizPharma.R;

import app.mapper.ProductBrandMapper;

import app.util2.CollectionUtils;

import app.databinding.ItemWithDeleteBinding;
import app.databinding.UnderstandingAddBinding;

import app.invoice.filter.BrandPickerDialog;

import app.util.Supplier;

import app.model3.CompetitorItem;

import java.util.List;

import model.ProposalFilterDto;

public class UnderstandingWithDoctorAddFragment extends Fragment implements Validatable, Supplier<ProposalFilterDto> {

    private UnderstandingAddBinding binding;
    private BrandFilterViewModel viewModel;
    private Context context;
    private ServiceProposalViewModel sharedViewModel;

    private void bindClicks() {
        binding.addButton.setOnClickListener(this::onAddClicked);
    }

    private void onAddClicked(View view) {
        showBrandPicker();
    }

    /**
     * Stores the picked list; its observer then redraws the rows through renderItems.
     */
    private void onBrandSelected(List<CompetitorItem> selectedBrands, int count) {
        this.viewModel.setSelectedItems(selectedBrands);
    }

    private void onFilterLoaded(ProposalFilterDto filter) {
        this.viewModel.fillFromFilter(filter);
    }

    private void onItemsLoaded(List<CompetitorItem> items) {
        renderItems(items);
    }

    /**
     * Clears the container first, so each call shows exactly the current list. Null entries are
     * skipped, and when isNotEmpty is false the container stays empty. Each title reads the name
     * followed by the code in parentheses, for example "Alpha (A1)".
     */
    private void renderItems(List<CompetitorItem> items) {
        binding.itemsContainer.removeAllViews();

        if (CollectionUtils.isNotEmpty(items)) {
            for (CompetitorItem item : items) {
                if (item == null) continue;

                ItemWithDeleteBinding itemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.item_layout_with_delete, null, false);
                itemBinding.setTitle(item.getName() + " (" + item.getCode() + ')');
                binding.itemsContainer.addView(itemBinding.getRoot());
            }
        }
    }

    private void showBrandPicker() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Passes the loaded brand options and the current selection so the picker can show what is
        // already chosen. getValue returns null until brands have been delivered.
        BrandPickerDialog brandPickerDialog = BrandPickerDialog.newInstance(
                ProductBrandMapper.toSelectList(this.viewModel.getBrandOptions().getValue()),
                this.viewModel.getSelectedItems().getValue()
        );
        brandPickerDialog.show(transaction, "brand");
        brandPickerDialog.setOnBrandSelectedListener(this::onBrandSelected);
    }

    private void observeData() {
        observeFilter(this.sharedViewModel.getRxTargetInput());
        observeBrands(this.viewModel.getBrandOptions());
        observeItems(this.viewModel.getSelectedItems());
    }

    /**
     * Does nothing itself, but observing keeps the brand MediatorLiveData active, which it needs
     * in order to pull from the repository. Without an observer, getBrandOptions().getValue()
     * stays empty for the picker.
     */
    private static void onEmptyBrandsLoaded(List<TorbeViaFlag> filterDto) {
    }

    private void observeBrands(LiveData<List<TorbeViaFlag>> brands) {
        brands.observe(getViewLifecycleOwner(), UnderstandingWithDoctorAddFragment::onEmptyBrandsLoaded);
    }

    private void observeFilter(LiveData<ProposalFilterDto> filter) {
        filter.observe(getViewLifecycleOwner(), this::onFilterLoaded);
    }

    private void observeItems(LiveData<List<CompetitorItem>> items) {
        items.observe(getViewLifecycleOwner(), this::onItemsLoaded);
    }

    /**
     * Always true, so the hosting sheet can close on Save without any checks here.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Reads the text fields through the CollectionUtils parsers and takes the selected list as
     * currently stored; a selection that was just posted may not be visible yet.
     */
    @Override
    public ProposalFilterDto get() {
        ProposalFilterDto filter = new ProposalFilterDto();
        filter.setQuantity(CollectionUtils.parseInteger(this.viewModel.getQuantityText().get()));
        filter.setAmount(CollectionUtils.parseDouble(this.viewModel.getAmountText().get()));
        filter.setBrands(this.viewModel.getSelectedItems().getValue());
        return filter;
    }

    /**
     * binding already exists from onCreateView. The fragment-scoped model holds this form, and the
     * activity-scoped one is the store shared with the sheet that hosts it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(BrandFilterViewModel.class);
        this.sharedViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);

        binding.setViewModel(this.viewModel);
        binding.setSharedViewModel(this.sharedViewModel);
        bindClicks();
        observeData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lifecycle owner lets the layout follow LiveData bound in XML.
        binding = DataBindingUtil.inflate(inflater, R.layout.understanding_with_doctor_add_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
