/*
 * Shows an order summary as swipeable tabs. A view-model decides whether a chemist tab and a
 * product tab are included. Each tab pairs a title with a fragment, and one list of these pairs
 * feeds both the pager adapter and the tab labels.
 */
package com.dalveno.generic.ui.dms.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.DmsOrderSummaryFragmentBinding;

import app.ordersummary.ChemistOrderSummaryFragment;
import app.ordersummary.OrderSummaryConfigViewModel;
import app.ordersummary.ProductOrderSummaryFragment;

import java.util.ArrayList;
import java.util.List;

import app.model3.FilterItem;

public class DmsOrderSummaryFragment extends Fragment {

    private DmsOrderSummaryFragmentBinding binding;
    private List<FilterItem> summaryTabs;
    private OrderSummaryConfigViewModel viewModel;

    /**
     * The mediator calls this once per page, and the position indexes summaryTabs, so each label
     * matches its page.
     */
    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(summaryTabs.get(position).getTitle());
    }

    private void setupPager() {
        // The list is rebuilt on each view creation. Chemist always comes before product, so with
        // only product enabled it sits at position 0. With both flags off the pager has no pages.
        summaryTabs = new ArrayList<>();
        if (viewModel.isChemistSummaryEnabled()) {
            summaryTabs.add(new FilterItem(getString(R.string.chemist), new ChemistOrderSummaryFragment()));
        }
        if (viewModel.isProductSummaryEnabled()) {
            summaryTabs.add(new FilterItem(getString(R.string.product), new ProductOrderSummaryFragment()));
        }

        SummaryPagerAdapter pagerAdapter = new SummaryPagerAdapter(this, summaryTabs);
        binding.viewPager.setAdapter(pagerAdapter);

        // This must follow setAdapter, because attach reads the adapter's item count to create the
        // tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DmsOrderSummaryFragmentBinding.inflate(inflater, container, false);
        // The view-model is scoped to this fragment and must exist before setupPager reads its
        // flags.
        viewModel = new ViewModelProvider(this).get(OrderSummaryConfigViewModel.class);
        setupPager();
        return binding.getRoot();
    }

    private static class SummaryPagerAdapter extends FragmentStateAdapter {

        private List<FilterItem> summaryTabs;

        public SummaryPagerAdapter(@NonNull Fragment fragment, List<FilterItem> summaryTabs) {
            super(fragment);
            this.summaryTabs = summaryTabs;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment instance already held in the list rather than building a new
            // one.
            return summaryTabs.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return summaryTabs.size();
        }
    }

}
