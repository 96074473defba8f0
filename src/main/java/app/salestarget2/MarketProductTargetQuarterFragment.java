/*
 * Shows quarterly market product targets together with what is still left to reach each one. The
 * shared activity view model supplies the target list and the selected role filter, whose title
 * heads the list. The fragment's own MarketProductTargetViewModel is bound into the layout and
 * carries the feature flag. Filtering goes through this screen's own button, which opens
 * QuarterTargetFilterDialogFragment, so the activity's filter menu item is hidden here.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.MarketProductTargetInQuarterDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractMarketTargetBinding;
import app.databinding.MarketTargetQuarterBinding;
import app.util2.CollectionUtils;

import java.util.List;

import enums.Quarter;

public class MarketProductTargetQuarterFragment extends Fragment {

    private MarketTargetQuarterBinding binding;

    private MarketProductTargetViewModel viewModel;

    private SalesTargetAchievementViewModel sharedViewModel;

    private Context context;

    private void bindListeners() {
        binding.filterButton.setOnClickListener(this::onFilterClicked);
    }

    private void onFilterClicked(View view) {
        showFilterDialog();
    }

    private void renderQuarterTargets(List<MarketProductTargetInQuarterDTO> targets) {
        binding.listContainer.removeAllViews();
        // The title changes only when the selected filter maps to a known role. Otherwise the
        // previous title stays.
        Quarter role = Quarter.findByValue(sharedViewModel.getSelectedFilter());
        if (role != null) binding.setTitle(role.getTitle());
        if (CollectionUtils.isNotEmpty(targets)) {
            // When this flag is true, the remaining value for every row comes from quantities,
            // otherwise from amounts. The same flag is passed to each row as its enabled value.
            Boolean isMissingQuantity = sharedViewModel.hasMissingQuarterQuantities(targets);
            for (MarketProductTargetInQuarterDTO t: targets) {
                AbstractMarketTargetBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_product_sales_of_quarter_target_list_item, null, false);
                double amount = 0.0;
                // All four values must be present, otherwise the remaining value stays 0. For
                // example, a target amount of 500 with 320 achieved gives 180. An achievement
                // above target gives a negative value, which the following check turns into 0.
                if (t.getTargetQuantity() != null && t.getAchievedQuantity() != null && t.getTargetAmount() != null && t.getAchievedAmount() != null) {
                    amount = isMissingQuantity ? t.getTargetQuantity() - t.getAchievedQuantity() : t.getTargetAmount() - t.getAchievedAmount();
                }
                // remaining values below one are shown as zero
                if(amount < 1.0) amount = 0.0;
                b.setTarget(t);
                b.setAmount(amount);
                b.setEnabled(isMissingQuantity);
                binding.listContainer.addView(b.getRoot());
            }
        }
    }

    private void showFilterDialog() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The dialog is shown through the child fragment manager under the tag filter, so it
        // belongs to this fragment.
        QuarterTargetFilterDialogFragment.newInstance().show(transaction, "filter");
    }

    private void observeTargets() {
        observeTargetsData(sharedViewModel.getMarketProductQuarterTargets());
    }

    private void observeTargetsData(LiveData<List<MarketProductTargetInQuarterDTO>> liveData) {
        // Each new list from the shared view model rebuilds every row.
        liveData.observe(getViewLifecycleOwner(), this::renderQuarterTargets);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created per fragment and bound into the layout as its viewModel variable.
        viewModel = new ViewModelProvider(this).get(MarketProductTargetViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SalesTargetAchievementViewModel.class);
        binding.setSharedViewModel(sharedViewModel);
        bindListeners();
        observeTargets();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.market_product_sales_target_achievement_of_quarter_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        if (item != null) {
            // Hidden because this screen filters through its own button instead of the menu
            // action.
            item.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
    }
}
