/*
 * Lists per-product calendar counts from the activity-scoped ReportViewModel and appends a bold
 * total row. Each emission of the product calendar LiveData rebuilds the container, inflating one
 * bound row per item. The total row reuses the same layout and is filled by hand.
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

import com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.ProductCalendarBinding;
import app.databinding.LayoutBinding2;

import java.util.List;
import java.util.Locale;

public class ProductSummaryFragment extends Fragment {
    private ReportViewModel viewModel;
    private LayoutBinding2 binding;
    private Context context;

    /**
     * A null or empty list leaves the container empty with no total row. Null items are skipped
     * and null counts add nothing, so counts of 3, null and 5 give a total of 8.
     */
    private void renderProducts(List<ProductDcrOrRxCalendarDTO> calendars) {
        binding.container.removeAllViews();
        if (CollectionUtils.isNotEmpty(calendars)) {
            int totalAppointment = 0;
            for (ProductDcrOrRxCalendarDTO item : calendars) {
                if (item == null) continue;
                ProductCalendarBinding marketBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.prescription_summary_by_product_list_item, null, false);
                marketBinding.setCalendar(item);
                binding.container.addView(marketBinding.getRoot());
                if (item.getCount() != null) totalAppointment += item.getCount();
            }
            //Total Calendar
            LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.prescription_summary_by_product_list_item, null);
            TextView tvName = container.findViewById(R.id.tv_name);
            TextView tvCount = container.findViewById(R.id.tv_count);
            tvName.setText(R.string.common_total);
            // Locale.US keeps the number in ASCII digits whatever the device locale is.
            tvCount.setText(String.format(Locale.US, "%d", totalAppointment));
            tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
            tvCount.setTypeface(tvCount.getTypeface(), Typeface.BOLD);
            binding.container.addView(container);
        }
    }

    private void observeData() {
        final LiveData<List<ProductDcrOrRxCalendarDTO>> products = viewModel.getProductRxCalendarLiveData();
        observeProducts(products);
    }

    private void observeProducts(LiveData<List<ProductDcrOrRxCalendarDTO>> products) {
        // Bound to the view lifecycle, so rendering stops once the view is destroyed and the
        // binding is not touched afterwards.
        products.observe(getViewLifecycleOwner(), this::renderProducts);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ProductSummaryViewModel viewModel = new ViewModelProvider(this).get(ProductSummaryViewModel.class);
        // Activity scope makes this the same ReportViewModel instance that any fragment of that
        // activity gets.
        this.viewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
        binding.setViewModel(this.viewModel);
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating rows in renderProducts.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prescription_summary_by_product_fragment, container, false);
        // Lets layout bindings read LiveData while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
