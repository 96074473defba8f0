/*
 * Shows a per-market prescription summary: one bound row for each market calendar and, when a
 * market level is selected, a bold total row. The data lives in the activity-scoped
 * ReportViewModel. Two LiveData streams are observed: the market calendars, and a map of chamber
 * counts keyed by market id. A change in either one rebuilds the whole list from the current value
 * of both. The view and binding must exist before onActivityCreated, since both are used there.
 */
package app.prescription.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.MarketRxCalendarDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.MarketRxCalendarBindingBase;
import app.databinding.PrescriptionSummaryByMarketFragmentBinding;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model2.PrescriptionSummaryFilter;

public class MarketSummaryFragment extends Fragment {
    private ReportViewModel viewModel;
    private PrescriptionSummaryByMarketFragmentBinding binding;
    private Context context;

    /**
     * Ignores the map it is given and rebuilds from the ViewModel's current values, so the result
     * doesn't depend on which stream changed last.
     */
    private void onChamberCountsChanged(Map<Long, Integer> chamberCounts) {
        renderSummary();
    }

    private void onMarketsChanged(List<MarketRxCalendarDTO> calendars) {
        renderSummary();
    }

    /**
     * Clears the container and rebuilds it on every call; with a null or empty calendar list the
     * container stays empty and no total row is added.
     */
    private void renderSummary() {
        final List<MarketRxCalendarDTO> calendars = viewModel.getMarketRxCalendarLiveData().getValue();
        binding.container.removeAllViews();
        if (CollectionUtils.isNotEmpty(calendars)) {
            int totalAppointment = 0;
            int totalPrescriber = 0;
            int totalChamberRxCount = 0;
            for (MarketRxCalendarDTO item : calendars) {
                if (item == null) continue;
                MarketRxCalendarBindingBase marketBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.prescription_summary_by_market_list_item, null, false);
                Map<Long, Integer> chamberCounts = viewModel.getLoadingLiveData().getValue();
                // Writes the chamber count for this market's id into the DTO before binding, so
                // the row shows it; a market missing from the map gets null.
                if (item.getMarket() != null && chamberCounts != null) {
                    Integer count = chamberCounts.get(item.getMarket().getId());
                    item.setTotalChamberRxCount(count);
                }
                // The chamber count column is shown only when both report settings are enabled.
                boolean chamberRxCountVisible = viewModel.isChamberRxCountByMarketEnabled() && viewModel.isMarketRxCalendarEnabled();
                marketBinding.setChamberRxVisible(chamberRxCountVisible);
                marketBinding.setMarketRxCalendar(item);
                binding.container.addView(marketBinding.getRoot());
                // Null counts add nothing. For example, two markets with Rx counts 4 and 6 and
                // prescriber counts 2 and null give totals of 10 and 2.
                if (item.getTotalRxCount() != null) totalAppointment += item.getTotalRxCount();
                if (item.getTotalPrescriberCount() != null) totalPrescriber += item.getTotalPrescriberCount();
                if (item.getTotalChamberRxCount() != null) totalChamberRxCount += item.getTotalChamberRxCount();
            }
            // The total row is added only when a report result exists and its market level has an
            // id; otherwise the market rows are shown without a total.
            PrescriptionSummaryFilter result = viewModel.getReportResultLiveData().getValue();
            if (result == null) return;
            BaseEntityDTO selection = result.getMarketLevel();
            if (selection == null || selection.getId() == null) return;
            //Total Calendar
            LinearLayout totalLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.prescription_summary_by_market_list_item, null);
            TextView tvName = totalLayout.findViewById(R.id.tv_name);
            TextView tvMarketLevel = totalLayout.findViewById(R.id.tv_market_level);
            TextView tvCount = totalLayout.findViewById(R.id.tv_count);
            TextView tvPrescriberCount = totalLayout.findViewById(R.id.tv_prescriber_count);
            View chamberRxBorder = totalLayout.findViewById(R.id.border_chamber_rx_count);
            TextView tvChamberRxCount = totalLayout.findViewById(R.id.tv_market_chamber_rx_count);

            // Applies the same visibility rule as the market rows, to both the count view and its
            // border, so the total row lines up with the rows above.
            boolean chamberRxCountVisible = viewModel.isChamberRxCountByMarketEnabled() && viewModel.isMarketRxCalendarEnabled();
            if (chamberRxCountVisible) {
                tvChamberRxCount.setVisibility(View.VISIBLE);
                chamberRxBorder.setVisibility(View.VISIBLE);
            } else {
                tvChamberRxCount.setVisibility(View.GONE);
                chamberRxBorder.setVisibility(View.GONE);
            }

            tvName.setText(R.string.common_total);
            tvMarketLevel.setText(R.string.dummy_string);
            // Locale.US keeps the digits ASCII whatever the device locale is.
            tvCount.setText(String.format(Locale.US, "%d", totalAppointment));
            tvPrescriberCount.setText(String.format(Locale.US, "%d", totalPrescriber));
            tvChamberRxCount.setText(String.format(Locale.US, "%d", totalChamberRxCount));

            tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
            tvCount.setTypeface(tvCount.getTypeface(), Typeface.BOLD);
            tvPrescriberCount.setTypeface(tvCount.getTypeface(), Typeface.BOLD);
            tvChamberRxCount.setTypeface(tvCount.getTypeface(), Typeface.BOLD);

            binding.container.addView(totalLayout);
        }
    }

    private void observeChamberCounts(LiveData<Map<Long, Integer>> chamberCounts) {
        chamberCounts.observe(getViewLifecycleOwner(), this::onChamberCountsChanged);
    }

    /**
     * Called from onActivityCreated; the observers are tied to the view lifecycle, so they stop
     * once the view is destroyed.
     */
    private void observeData() {
        final LiveData<List<MarketRxCalendarDTO>> markets = viewModel.getMarketRxCalendarLiveData();
        final LiveData<Map<Long, Integer>> chamberCounts = viewModel.getLoadingLiveData();
        observeMarkets(markets);
        observeChamberCounts(chamberCounts);
    }

    private void observeMarkets(LiveData<List<MarketRxCalendarDTO>> markets) {
        markets.observe(getViewLifecycleOwner(), this::onMarketsChanged);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MarketSummaryViewModel viewModel = new ViewModelProvider(this).get(MarketSummaryViewModel.class);
        // Activity scope makes this the same ReportViewModel instance that any fragment of that
        // activity gets.
        this.viewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
        binding.setViewModel(this.viewModel);
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating rows in renderSummary.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prescription_summary_by_market_fragment, container, false);
        // Lets layout bindings follow LiveData and stop along with the view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
