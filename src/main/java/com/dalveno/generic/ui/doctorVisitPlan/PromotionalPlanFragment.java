/*
 * Shows a tabbed pager whose pages come from a tab list held in a view model shared with the host
 * activity. onCreateView inflates the layout and keeps the binding; onActivityCreated runs later,
 * fetches the tabs, drops the tab strip when there is only one tab, and then builds the adapter.
 */
package com.dalveno.generic.ui.doctorVisitPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.PromotionalPlanFragmentBinding;

import app.adapters.TabsViewModel;

import app.menu.MenuPagerAdapter;

public class PromotionalPlanFragment extends Fragment {
    private PromotionalPlanFragmentBinding binding;
    private MenuPagerAdapter pagerAdapter;
    private TabsViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment reads the same tab list as its host and any
        // sibling fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(TabsViewModel.class);
        // no tabs are needed for a single page
        if (viewModel.getTabs().size() == 1) {
            // Detaches the strip from the pager's own children; setupViewPager still links it to
            // the pager afterwards.
            binding.viewPager.removeView(binding.tabLayout);
        }
        setupViewPager();
    }

    private void setupViewPager() {
        // The child fragment manager nests the page fragments in this fragment's lifecycle.
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager(), viewModel.getTabs());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.promotional_plan_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }
}
