/*
 * Shows the per-market product sales targets from the activity-scoped
 * SalesTargetAchievementViewModel, with one inflated row per target. Only the target list is
 * observed. The shared view model works out the multiple-markets and missing-quantities flags from
 * each new list, and both flags go to every row. While resumed, the fragment shows the filter menu
 * item.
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
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.MarketProductSalesTargetItemBinding;
import app.databinding.MarketTargetBindingBase;
import app.util2.CollectionUtils;

import java.util.List;

public class MarketProductSalesTargetFragment extends Fragment {

    private SalesTargetAchievementViewModel sharedViewModel;

    private MarketTargetBindingBase binding;

    private Context context;

    private void renderTargets(List<MarketProductSalesTargetDTO> targets) {
        // Clearing first means each update replaces the rows instead of adding to them. A null or
        // empty list shows nothing.
        binding.containerLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(targets)) {
            // Both flags are computed from the whole list, so every row gets the same values.
            Boolean multi = sharedViewModel.hasMultipleMarketsProduct(targets);
            Boolean isMissingQuantity = sharedViewModel.hasMissingProductQuantities(targets);
            for (MarketProductSalesTargetDTO t : targets) {
                MarketProductSalesTargetItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_product_sales_target_list_item, null, false);
                b.setTarget(t);
                b.setMultipleMarkets(multi);
                b.setMissingQuantities(isMissingQuantity);
                binding.containerLayout.addView(b.getRoot());
            }
        }
    }

    private void observeData() {
        observeTargets(sharedViewModel.getMarketProductSalesTargets());
    }

    private void observeTargets(LiveData<List<MarketProductSalesTargetDTO>> liveData) {
        // Observing with the view lifecycle owner, which exists because this runs after
        // onCreateView, ends updates when the view is destroyed.
        liveData.observe(getViewLifecycleOwner(), this::renderTargets);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MarketProductSalesTargetViewModel viewModel = new ViewModelProvider(this).get(MarketProductSalesTargetViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SalesTargetAchievementViewModel.class);
        // The layout also binds to the shared view model directly.
        binding.setViewModel(sharedViewModel);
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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.market_product_sales_target_achievement_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        if (item != null) {
            item.setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning the options menu on here lets onPrepareOptionsMenu make the filter action
        // visible each time the fragment resumes.
        setHasOptionsMenu(true);
    }
}
