package app.prescription.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.MarketRxByRxFromDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.MarketRxItemBase;
import app.databinding.PrescriptionSummaryByTypeFragmentBinding;
import app.util2.CollectionUtils;

import java.util.List;

/**
 * The prescription summary's by-type tab: one row per market of the Rx-by-Rx-from report that the
 * activity-scoped ReportViewModel collects. (The report screen that hosts the tabs is
 * com.dalveno.generic.ui.prescription.PrescriptionSummaryFragment, another class.)
 */
public class PrescriptionSummaryFragment extends Fragment {
    private ReportViewModel viewModel;
    private PrescriptionSummaryByTypeFragmentBinding binding;
    private Context context;

    /** The rows are rebuilt on each emission; a null or empty list shows none. */
    private void renderMarkets(List<MarketRxByRxFromDTO> markets) {
        ViewGroup container = (ViewGroup) binding.getRoot();
        container.removeAllViews();
        if (!CollectionUtils.isNotEmpty(markets)) return;
        for (MarketRxByRxFromDTO item : markets) {
            if (item == null) continue;
            MarketRxItemBase itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.prescription_summary_by_type_list_item, container, false);
            itemBinding.setItem(item);
            container.addView(itemBinding.getRoot());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
        viewModel.getMarketRxByRxFromLiveData().observe(getViewLifecycleOwner(), this::renderMarkets);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prescription_summary_by_type_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
