/*
 * Tab fragment that lists product visit summaries from the activity-scoped DoctorVisitViewModel
 * and ends them with a bold total row. Each emission clears the container, then inflates one row
 * per non-null summary while summing their quantities. It then adds a built summary labelled with
 * common_total that carries that sum. An empty or null list leaves the container empty, with no
 * total row.
 */
package app.doctorvisit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.DcrSummaryByProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.ProductItemBinding2;
import app.databinding.ProductSummaryItemBinding;

import java.util.List;

public class SummaryByProductFragment extends Fragment {

    /**
     * Set in onAttach and used to inflate rows and read strings.
     */
    private Context context;
    private ProductItemBinding2 binding;
    private DoctorVisitViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ProductSummaryViewModel productSummaryViewModel =
                new ViewModelProvider(this).get(ProductSummaryViewModel.class);
        // pick up the data from parent
        viewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitViewModel.class);
        // The binding's item variable receives the shared view model.
        binding.setItem(viewModel);
        // Observation starts only after the binding exists, because showProducts writes into
        // binding.container.
        observeProducts(viewModel.getProductSummaries());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.doctor_visit_summary_by_product_fragment,
                        container,
                        false
                );
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void observeProducts(
            LiveData<List<DcrSummaryByProductDTO>> productSummaries
    ) {
        productSummaries.observe(
                getViewLifecycleOwner(),
                entityList -> showProducts(entityList)
        );
    }

    private void showProducts(List<DcrSummaryByProductDTO> entityList) {
        // Clearing first stops rows from piling up when the list emits again.
        binding.container.removeAllViews();
        if (CollectionUtils.isNotEmpty(entityList)) {
            double totalQuantity = 0;
            for (DcrSummaryByProductDTO summary : entityList) {
                // Null entries get no row and add nothing to the total.
                if (summary == null) continue;
                // This local shadows the field, hence this.binding for the container below; rows
                // are inflated without a parent and then added explicitly.
                ProductSummaryItemBinding binding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.doctor_visit_summary_by_product_list_item,
                                null,
                                false
                        );
                binding.setSummary(summary);
                this.binding.container.addView(binding.getRoot());
                if (summary.getQuantity() != null) {
                    // Summed as a double so fractions are kept: quantities 1.5 then 2.5
                    // give 1.5, then 4.
                    totalQuantity += summary.getQuantity();
                }
            }
            // add total
            DcrSummaryByProductDTO total = new DcrSummaryByProductDTO();
            // The total is a plain DTO whose product name is the localized total label, so the
            // same row layout can display it.
            ProductDTO productDTO = new ProductDTO();
            productDTO.setName(context.getResources().getString(R.string.common_total));
            total.setProduct(productDTO);
            total.setQuantity(totalQuantity);
            ProductSummaryItemBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.doctor_visit_summary_by_product_list_item,
                            null,
                            false
                    );
            binding.setSummary(total);
            // Bold is applied on top of each text view's current typeface, so only the weight
            // changes.
            binding.nameText.setTypeface(binding.nameText.getTypeface(), Typeface.BOLD);
            binding.quantityText.setTypeface(binding.quantityText.getTypeface(), Typeface.BOLD);
            this.binding.container.addView(binding.getRoot());
        }
    }
}
