/*
 * Shows per-product order summaries from the activity-scoped IxteBexSummaryViewModel as one
 * row per product plus a bold total row, rebuilt whenever the product summary list changes.
 * Lifecycle order matters: onAttach stores the context, onCreateView creates the binding, and
 * onActivityCreated hands the shared view model to the binding through setEntry and subscribes
 * with the view lifecycle owner.
 */
package app.ixtebex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.OrderSummaryBindingBase3;
import app.databinding.SimpleItemBinding;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.IxteBexProductSummaryReportDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class IxteBexSummaryByProductFragment extends Fragment {
    private IxteBexSummaryByProductViewModel viewModel;
    private IxteBexSummaryViewModel sharedViewModel;
    private SimpleItemBinding binding;
    /**
     * Stored in onAttach and used for every row inflation and for the total label, so
     * showSummaries must not run before attach.
     */
    private Context context;

    public IxteBexSummaryByProductFragment() {
        // Required empty public constructor
    }

    /**
     * Removes all rows before adding new ones; without this, each emission would append a second
     * copy of the list.
     */
    private void showSummaries(List<IxteBexProductSummaryReportDTO> summaries) {
        binding.container.removeAllViews();
        if(CollectionUtils.isNotEmpty(summaries)) {
            int totalCount = 0;
            double totalAmount = 0;
            for(IxteBexProductSummaryReportDTO summary: summaries) {
                // Null entries produce no row and do not affect the totals.
                if(summary == null) continue;
                // Each row gets its own binding inflated without a parent; the container adopts it
                // through addView.
                OrderSummaryBindingBase3 listBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.doctor_order_summary_by_product_list_item,
                        null,
                        false);
                listBinding.setSummary(summary);
                binding.container.addView(listBinding.getRoot());
                // Null counts and amounts are ignored; for example, amounts 120.5, null, 79.5 give
                // a total of 200.0.
                if(summary.getCount() != null) {
                    totalCount += summary.getCount();
                }
                if(summary.getAmount() != null) {
                    totalAmount += summary.getAmount();
                }
            }
            // add total
            IxteBexProductSummaryReportDTO totalSummary = new IxteBexProductSummaryReportDTO();
            // A ProductDTO that exists only to carry the localized total label lets the total
            // reuse the product row layout.
            ProductDTO product = new ProductDTO();
            product.setName(context.getResources().getString(R.string.common_total));
            totalSummary.setProduct(product);
            totalSummary.setCount(totalCount);
            totalSummary.setAmount(totalAmount);
            OrderSummaryBindingBase3 listBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.doctor_order_summary_by_product_list_item,
                    null,
                    false);
            listBinding.setSummary(totalSummary);
            // Bolding is applied only to the total row's three text views, on top of their current
            // typeface.
            listBinding.productText.setTypeface(listBinding.productText.getTypeface(), Typeface.BOLD);
            listBinding.countText.setTypeface(listBinding.countText.getTypeface(), Typeface.BOLD);
            listBinding.amountText.setTypeface(listBinding.amountText.getTypeface(), Typeface.BOLD);
            binding.container.addView(listBinding.getRoot());
        }
    }

    private void observeSummaries(LiveData<List<IxteBexProductSummaryReportDTO>> liveData) {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed, and
        // a recreated view re-subscribes and receives the latest list at once.
        liveData.observe(getViewLifecycleOwner(), ixteBexSummaryReportDTOS -> {
            showSummaries(ixteBexSummaryReportDTOS);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IxteBexSummaryByProductViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(IxteBexSummaryViewModel.class);
        // Gives the fragment layout direct access to the shared view model for its own bindings.
        binding.setEntry(sharedViewModel);
        observeSummaries(sharedViewModel.getProductSummaries());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the returned view is attached by the fragment manager, and
        // setLifecycleOwner lets the layout's LiveData bindings update.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.doctor_order_summary_by_product_fragment,
                container,
                false);
        // Set the lifecycle owner to this fragment's view
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
