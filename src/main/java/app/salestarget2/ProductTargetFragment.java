/*
 * Shows the product-target screens as tabs in a ViewPager. The tab list comes from the
 * activity-scoped ProductTargetTabsViewModel and is handed to a MenuPagerAdapter on the child
 * fragment manager. When exactly one tab exists, the tab strip is removed from the pager so only
 * that page shows. With two or more tabs, the strip is linked to the pager for titles and
 * switching.
 */
package app.salestarget2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;

import app.menu.MenuPagerAdapter;

import app.databinding.BaseTabPagerBinding;

public class ProductTargetFragment extends Fragment {

    private BaseTabPagerBinding binding;
    private ProductTargetTabsViewModel viewModel;
    private MenuPagerAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ProductTargetTabsViewModel.class);
        // Runs after onCreateView, so the binding already exists; a list of zero tabs keeps the
        // strip.
        if (viewModel.getTabs().size() == 1) {
            binding.viewPager.removeView(binding.tabLayout);
        }
        setupTabs();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = (BaseTabPagerBinding) DataBindingUtil.inflate(inflater, R.layout.product_target_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
    }

    private void setupTabs() {
        // The child fragment manager ties the tab pages to this fragment's lifecycle rather than
        // the activity's.
        adapter = new MenuPagerAdapter(getChildFragmentManager(), viewModel.getTabs());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
