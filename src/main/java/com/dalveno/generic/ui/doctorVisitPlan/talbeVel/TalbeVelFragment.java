/*
 * Shows a tabbed pager built from the tab list of a report view model shared with the host
 * activity. onCreateView inflates the layout and keeps the binding. onActivityCreated runs later
 * and uses that binding to attach the adapter and link the tab strip. Unlike
 * PromotionalPlanFragment, the strip stays even for a single tab.
 */
package com.dalveno.generic.ui.doctorVisitPlan.talbeVel;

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

import app.databinding.TabPagerBinding;

import app.talbevel.ReportTabsViewModel;

import app.menu.MenuPagerAdapter;

public class TalbeVelFragment extends Fragment {
    private TabPagerBinding binding;
    private MenuPagerAdapter pagerAdapter;
    private ReportTabsViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope, so the tab list is shared with the host and its other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(ReportTabsViewModel.class);
        setupViewPager();
    }

    private void setupViewPager() {
        // Pages live in the child fragment manager, tied to this fragment's lifecycle.
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager(), viewModel.getTabs());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.call_plan_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }
}
