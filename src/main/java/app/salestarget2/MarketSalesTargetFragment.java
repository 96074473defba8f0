/*
 * Lists market sales targets from the activity-scoped SalesTargetAchievementViewModel, one
 * inflated row per entry. Each row is told whether the data spans more than one market. Two
 * observers drive rendering: one on the target list and one on the derived multiple-markets flag.
 * Both call renderMarketSales, which rebuilds the container from the list's current contents. The
 * toolbar filter action is shown whenever this fragment's menu is prepared.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.MarketSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.LinearSelectionBinding;
import app.databinding.MarketSalesTargetListItemBinding;

import java.util.List;

public class MarketSalesTargetFragment extends Fragment {

    private Context context;
    private SalesTargetAchievementViewModel viewModel;
    private LinearSelectionBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MarketSalesFilterViewModel filterViewModel = new ViewModelProvider(this).get(MarketSalesFilterViewModel.class);
        // Activity scope makes this the same ViewModel instance that the other sales-target
        // screens read and write.
        viewModel = new ViewModelProvider(requireActivity()).get(SalesTargetAchievementViewModel.class);
        binding.setSelection(viewModel);
        observeMarketSales();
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
        binding = (LinearSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.market_sales_target_achievement_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_filter);
        if (menuItem != null) {
            // Shown here, while the remaining-target screen hides the same item; onResume enables
            // the menu callbacks that lead here.
            menuItem.setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
    }

    private void observeMarketSales() {
        LiveData<List<MarketSalesTargetDTO>> marketSales = viewModel.getMarketSalesTargets();
        observeMarketSalesList(marketSales);
        // The flag is mapped from the same list, so one new list reaches both observers and the
        // rows can be built twice for one update.
        observeMultipleMarkets(viewModel.getMultipleMarketsSales());
    }

    private void observeMultipleMarkets(LiveData<Boolean> multipleMarkets) {
        multipleMarkets.observe(
            getViewLifecycleOwner(),
            new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean multipleMarketsSelected) {
                    onSelectionChanged(multipleMarketsSelected);
                }
            }
        );
    }

    private void onSelectionChanged(Boolean multipleMarkets) {
        // Rendering reads both the list and the flag back from the ViewModel, so when the flag
        // changes the rows reflect whatever each currently holds.
        List<MarketSalesTargetDTO> list = viewModel.getMarketSalesTargets().getValue();
        renderMarketSales(list);
    }

    private void observeMarketSalesList(LiveData<List<MarketSalesTargetDTO>> liveData) {
        liveData.observe(
            getViewLifecycleOwner(),
            new Observer<List<MarketSalesTargetDTO>>() {
                @Override
                public void onChanged(List<MarketSalesTargetDTO> marketSalesTargetDTOS) {
                    renderMarketSales(marketSalesTargetDTOS);
                }
            }
        );
    }

    private void renderMarketSales(List<MarketSalesTargetDTO> list) {
        // Clearing first means a null or empty list leaves the container empty rather than still
        // showing the previous rows.
        binding.layout.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            // Read once per render, not observed. It is null until the mapped flag has first been
            // computed, and that null is handed to every row as is.
            Boolean isMultipleMarkets = viewModel.getMultipleMarketsSales().getValue();
            for (MarketSalesTargetDTO item : list) {
                MarketSalesTargetListItemBinding itemBinding = (MarketSalesTargetListItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.market_sales_target_list_item,
                    null,
                    false
                );
                itemBinding.setDto(item);
                itemBinding.setMultipleMarkets(isMultipleMarkets);
                binding.layout.addView(itemBinding.getRoot());
            }
        }
    }
}
