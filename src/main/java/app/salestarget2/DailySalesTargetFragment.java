/*
 * Shows the daily sales targets held in the activity-scoped SalesTargetAchievementViewModel as a
 * stack of inflated rows. Two LiveData sources drive it: the target list and the multiple-markets
 * flag. A change in either one rebuilds every row from the current list, so a new flag value also
 * reaches rows already on screen. While resumed, the fragment shows the filter menu item.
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

import com.dalveno.generic.dto.DailySalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ContainerBinding;
import app.databinding.DailySalesTargetBindingBase;
import app.util2.CollectionUtils;

import java.util.List;

public class DailySalesTargetFragment extends Fragment {

    private SalesTargetAchievementViewModel sharedViewModel;

    private ContainerBinding binding;

    private Context context;

    private void onDisplayChanged(Boolean disp) {
        // The new flag value itself is ignored, because renderTargets reads the flag from the
        // shared view model while rebuilding.
        renderTargets(sharedViewModel.getDailySalesTargets().getValue());
    }

    private void renderTargets(List<DailySalesTargetDTO> targets) {
        // All rows are dropped first, so a null or empty list leaves the container empty.
        binding.containerLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(targets)) {
            // Read once per rebuild and applied to every row. It can be null before the flag has a
            // value.
            Boolean multi = sharedViewModel.getMultipleMarketsDaily().getValue();
            for (DailySalesTargetDTO t : targets) {
                DailySalesTargetBindingBase b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.daily_sales_target_list_item, null, false);
                b.setTarget(t);
                b.setVisible(multi);
                binding.containerLayout.addView(b.getRoot());
            }
        }
    }

    private void observeData() {
        observeTargets(sharedViewModel.getDailySalesTargets());
        observeShowFlag(sharedViewModel.getMultipleMarketsDaily());
    }

    private void observeTargets(LiveData<List<DailySalesTargetDTO>> liveData) {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and no
        // duplicate observer is added when the view is recreated.
        liveData.observe(getViewLifecycleOwner(), this::renderTargets);
    }

    private void observeShowFlag(LiveData<Boolean> showMulti) {
        showMulti.observe(getViewLifecycleOwner(), this::onDisplayChanged);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DailySalesTargetViewModel viewModel = new ViewModelProvider(this).get(DailySalesTargetViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SalesTargetAchievementViewModel.class);
        // Hands the shared view model to the layout's binding variable before observation starts.
        binding.setListItem(sharedViewModel);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.daily_sales_target_achievement_fragment, container, false);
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
        // Declaring an options menu here makes onPrepareOptionsMenu run for this fragment, which
        // shows the filter action.
        setHasOptionsMenu(true);
    }
}
