/*
 * Shows order totals per product as a donut chart and a table of rows. The product summaries come
 * from the activity-scoped OrderSummaryReportViewModel, and each emission rebuilds both the rows
 * and the chart. The chart gives the five largest products by quantity their own slices and folds
 * the rest into one others slice. The table lists every non-null record, then a bold total row.
 * setupChart sets the chart's fixed look once, and loadChartData supplies fresh data each time.
 */
package app.order2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util2.CollectionUtils;
import app.databinding.OrderSummaryByProductFragmentBinding;
import app.databinding.OrderSummaryItemBinding;

import com.dalveno.generic.dto.OrderSummaryByProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import com.github.mikephil.charting.utils.ColorTemplate;

public class OrderSummaryByProductFragment extends Fragment {
    private OrderSummaryByProductFragmentBinding binding;
    private OrderSummaryReportViewModel summaryViewModel;
    /**
     * Kept from onAttach and used to inflate rows and to read the total label's string.
     */
    private Context context;
    // descending by quantity, by amount when the quantities are equal
    public static Comparator<OrderSummaryByProductDTO> quantityComparator =
            new Comparator<OrderSummaryByProductDTO>() {
                @Override
                public int compare(OrderSummaryByProductDTO o1, OrderSummaryByProductDTO o2) {
                    // A null record sorts after every product, so nulls gather at the end;
                    // loadChartData then skips them.
                    if (o1 == null || o2 == null) {
                        return o1 == null ? (o2 == null ? 0 : 1) : -1;
                    }
                    double firstValue;
                    double secondValue;
                    // Example: quantities 5 and 5 with amounts 200 on o1 and 300 on o2 take the
                    // amount branch, so compare(300, 200) = 1 and o2 sorts first; quantities 3 on
                    // o1 and 7 on o2 give compare(7, 3) = 1, so the 7 record sorts first.
                    if (Double.compare(orZero(o1.getOrderQuantity()), orZero(o2.getOrderQuantity())) == 0) {
                        firstValue = orZero(o2.getOrderAmount());
                        secondValue = orZero(o1.getOrderAmount());
                    } else {
                        firstValue = orZero(o2.getOrderQuantity());
                        secondValue = orZero(o1.getOrderQuantity());
                    }
                    // A larger value on o2 gives a positive result and puts o2 first. Null values
                    // count as zero, and differences below one still decide the order.
                    return Double.compare(firstValue, secondValue);
                }
            };

    /**
     * Turns a missing Double into 0 so the comparator and the chart code can unbox without a null
     * check.
     */
    private static double orZero(Double value) {
        return value == null ? 0 : value;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_summary_by_product_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // for fragment viewModel
        OrderListViewModel2 orderListViewModel = new ViewModelProvider(this).get(OrderListViewModel2.class);

        // for activity viewModel
        summaryViewModel = new ViewModelProvider(requireActivity()).get(OrderSummaryReportViewModel.class);
        // The layout's viewModel variable gets the same shared instance that the observer below
        // reads from.
        binding.setViewModel(summaryViewModel);

        // LiveData delivers to this observer only once the view lifecycle is started, which
        // happens after this method returns, so setupChart below still runs before the first
        // showData.
        observeSummary(summaryViewModel.getProductSummaries());
        setupChart();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void setupChart() {
        // Slices show each share of the total; with the PercentFormatter set in loadChartData, a
        // quantity of 30 out of 120 shows as 25 percent.
        binding.chart.setUsePercentValues(true);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setExtraOffsets(5, 10, 5, 5);
        binding.chart.setDragDecelerationFrictionCoef(0.95f);
        binding.chart.setDrawHoleEnabled(true);
        binding.chart.setHoleColor(Color.WHITE);
        binding.chart.setTransparentCircleColor(Color.WHITE);
        binding.chart.setTransparentCircleAlpha(110);
        // The translucent circle is 61 against a hole of 58, which leaves a thin see-through ring
        // (alpha 110 of 255) around the hole.
        binding.chart.setHoleRadius(58f);
        binding.chart.setTransparentCircleRadius(61f);
        binding.chart.setDrawCenterText(true);
        binding.chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        binding.chart.setRotationEnabled(true);
        binding.chart.setHighlightPerTapEnabled(true);
        binding.chart.setOnChartValueSelectedListener(null);
        Legend l = binding.chart.getLegend();
        // The legend sits outside the chart at the bottom right, with one entry per line.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
    }

    private void showData(List<OrderSummaryByProductDTO> items) {
        // Rows are built first, in the order the list arrived; loadChartData then sorts that same
        // list in place, so a later emission of the same list object reaches the rows already
        // sorted.
        populateProductList(items);
        loadChartData(items);
    }

    private void loadChartData(List<OrderSummaryByProductDTO> items) {
        // At most five products get their own slice, so the chart never has more than six entries.
        int billLimit = 5;
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(items)) {
            // Nulls sort last, so one falls inside the first five only when there are fewer than
            // five products, and the check below skips it.
            Collections.sort(items, quantityComparator);
            for (int i = 0; i < billLimit && i < items.size(); i++) {
                OrderSummaryByProductDTO record = items.get(i);
                if (record != null) {
                    String name = null;
                    if (record.getProduct() != null) {
                        name = record.getProduct().getName();
                    }
                    entries.add(new PieEntry((float) orZero(record.getOrderQuantity()),
                            name));
                }
            }
            // Example: seven products with quantities 9, 8, 6, 5, 4, 3 and 1 give five slices and
            // an others slice of 3 + 1 = 4.
            if (items.size() > billLimit) {
                double quantity = 0;
                int i;
                for (i = billLimit; i < items.size(); i++) {
                    OrderSummaryByProductDTO dto = items.get(i);
                    if (dto != null) {
                        quantity += orZero(dto.getOrderQuantity());
                    }
                }
                entries.add(new PieEntry(
                        (float) quantity, getString(R.string.others)));
            }
        }
        // An empty entry list, from null or empty input, still replaces the previous data, so old
        // slices disappear.
        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(entries, getString(R.string.product_count));
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace((float) 3);
        dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        dataSet.setSelectionShift((float) 5);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // With at most six slices, only the first six colors of this list are used, because the
        // chart picks colors by slice index modulo the list size.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
    }

    private void populateProductList(List<OrderSummaryByProductDTO> items) {
        // Clearing first keeps repeated emissions from stacking duplicate rows; an empty or null
        // list leaves the container empty with no total row.
        binding.itemContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(items)) {
            double totalQuantity = 0;
            double totalAmount = 0;
            for (OrderSummaryByProductDTO item : items) {
                if (item != null) {
                    // Each non-null record gets its own row; a null quantity or amount is left out
                    // of the totals rather than counted as zero.
                    OrderSummaryItemBinding b = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.order_summary_by_product_list_item,
                            null,
                            false
                    );
                    b.setItem(item);
                    binding.itemContainer.addView(b.getRoot());
                    if (item.getOrderQuantity() != null) {
                        totalQuantity += item.getOrderQuantity();
                    }
                    if (item.getOrderAmount() != null) {
                        totalAmount += item.getOrderAmount();
                    }
                }
            }
            // The total row reuses the item layout with a synthetic record whose product name is
            // the localized total label.
            OrderSummaryByProductDTO total = new OrderSummaryByProductDTO();
            ProductDTO product = new ProductDTO();
            product.setName(context.getResources().getString(R.string.common_total));
            total.setProduct(product);
            total.setOrderQuantity(totalQuantity);
            total.setOrderAmount(totalAmount);

            OrderSummaryItemBinding b = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.order_summary_by_product_list_item,
                    null,
                    false
            );
            b.setItem(total);
            b.amountView.setTypeface(b.amountView.getTypeface(), Typeface.BOLD);
            b.quantityView.setTypeface(b.quantityView.getTypeface(), Typeface.BOLD);
            b.productView.setTypeface(b.productView.getTypeface(), Typeface.BOLD);
            binding.itemContainer.addView(b.getRoot());
        }
    }

    private void observeSummary(LiveData<List<OrderSummaryByProductDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), items -> showData(items));
    }
}
