/*
 * Shows one row per market-product sales target, together with what remains to reach it. The list
 * comes from the activity-scoped SalesTargetAchievementViewModel that sibling screens share.
 * onCreateView inflates the binding, then onActivityCreated wires the ViewModel, the filter image
 * click and the list observer, so the binding must exist before that callback runs. Each list
 * delivery clears the container and rebuilds every row from scratch. The toolbar filter action is
 * hidden here, and the on-screen image opens FilterDialogFragment instead.
 */
package app.salestarget2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.MarketProductSalesTargetBindingBase;
import app.databinding.SalesTargetBindingBase;

import java.util.List;

public class MarketProductRemainingFragment extends Fragment {

    private Context context;
    private SalesTargetAchievementViewModel viewModel;
    private SalesTargetBindingBase binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MarketProductFilterViewModel filterViewModel = new ViewModelProvider(this).get(MarketProductFilterViewModel.class);
        // The ViewModel comes from the activity, not this fragment, so the lists its setters post
        // are the same ones observed here.
        viewModel = new ViewModelProvider(requireActivity()).get(SalesTargetAchievementViewModel.class);
        binding.setItem(viewModel);
        bindListeners();
        observeProductSales();
    }

    private void bindListeners() {
        binding.imageView.setOnClickListener(this::onFilterClicked);
    }

    private void onFilterClicked(View view) {
        showFilterDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding =
            (SalesTargetBindingBase) DataBindingUtil.inflate(
                inflater,
                R.layout.market_product_sales_target_achievement_with_remaining_fragment,
                container,
                false
            );
        // Tying the binding to the view lifecycle lets its LiveData expressions update with the
        // view and stop when the view goes.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_filter);
        if (menuItem != null) {
            // Hidden here; the setHasOptionsMenu(true) call in onResume is what makes the system
            // call this method.
            menuItem.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
    }

    private void observeProductSales() {
        LiveData<List<MarketProductSalesTargetDTO>> productSales = viewModel.getMarketProductSalesTargets();
        observeProductSalesList(productSales);
    }

    private void observeProductSalesList(LiveData<List<MarketProductSalesTargetDTO>> liveData) {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so no render reaches a binding whose view is gone.
        liveData.observe(
            getViewLifecycleOwner(),
            new Observer<List<MarketProductSalesTargetDTO>>() {
                @Override
                public void onChanged(List<MarketProductSalesTargetDTO> list) {
                    renderProductItems(list);
                }
            }
        );
    }

    private void renderProductItems(List<MarketProductSalesTargetDTO> list) {
        // Clearing first means a null or empty list leaves the container empty rather than still
        // showing the previous rows.
        binding.container.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            // Decided once for the whole list: true when any entry lacks a target or achieved
            // quantity, and then every row subtracts quantities instead of amounts.
            Boolean isQuantityBased = viewModel.hasMissingProductQuantities(list);
            double remainingAmount = 0d;
            for (MarketProductSalesTargetDTO dto : list) {
                // Reset for each row so an entry with missing values shows 0 rather than the
                // previous row's result.
                remainingAmount = 0d;
                MarketProductSalesTargetBindingBase itemBinding = (MarketProductSalesTargetBindingBase) DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.market_product_sales_target_with_remaining_list_item,
                    null,
                    false
                );
                // All four values must be present even though only one pair is used; otherwise the
                // row keeps 0. Example in amount mode: target 500 minus achieved 320.5 gives
                // 179.5.
                if (
                    dto.getTargetQuantity() != null &&
                    dto.getAchievedQuantity() != null &&
                    dto.getTargetAmount() != null &&
                    dto.getAchievedAmount() != null
                ) remainingAmount =
                    (isQuantityBased ? dto.getTargetQuantity() : dto.getTargetAmount()) - (
                        isQuantityBased ? dto.getAchievedQuantity() : dto.getAchievedAmount()
                    );
                // Anything below 1, including over-achievement, is shown as 0. Example: target 10
                // and achieved 9.5 give 0.5, which becomes 0; target 10 and achieved 12 give -2,
                // also 0.
                if (remainingAmount < 1d) {
                    remainingAmount = 0d;
                }
                itemBinding.setDto(dto);
                itemBinding.setRemainingAmount(remainingAmount);
                itemBinding.setQuantityBased(isQuantityBased);
                binding.container.addView(itemBinding.getRoot());
            }
        }
    }

    private void showFilterDialog() {
        // The child fragment manager makes the dialog belong to this fragment; DialogFragment.show
        // commits the transaction itself.
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        FilterDialogFragment.newInstance().show(fragmentManager, "filter");
    }
}
