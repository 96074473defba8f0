/*
 * Lists order summaries per chemist and appends a bold total row beneath them. The fragment takes
 * OrderSummaryReportViewModel from the activity, so it reads the same summary data as other
 * fragments of that activity, and it observes the chemist summaries with the view lifecycle. Each
 * emitted list clears the container and rebuilds every row.
 */
package app.order2;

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

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.OrderSummaryByChemistDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.OrderSummaryByChemistBinding;
import app.databinding.SelectionLayoutBinding;

import java.util.List;

public class SummaryByChemistFragment extends Fragment {

    private Context context;
    private SelectionLayoutBinding binding;
    private OrderSummaryReportViewModel viewModel;

    private void renderSummaries(final List<OrderSummaryByChemistDTO> summaries) {
        // Rows are cleared first so a new emission replaces the old rows rather than adding to
        // them; a null or empty list leaves the container empty with no total row.
        binding.container.removeAllViews();
        if (CollectionUtils.isNotEmpty(summaries)) {
            int totalCount = 0;
            double amount = 0.0;
            for (OrderSummaryByChemistDTO i : summaries) {
                // Null entries get no row and add nothing to the totals.
                if (i == null) continue;
                OrderSummaryByChemistBinding viewBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.order_summary_by_chemist_list_item,
                                null,
                                false
                        );
                viewBinding.setSummary(i);
                binding.container.addView(viewBinding.getRoot());
                // Null counts and amounts add zero; for example counts 3 and null with amounts
                // 100.0 and 50.5 give a total row of 3 orders and 150.5.
                if (i.getOrderCount() != null) {
                    totalCount += i.getOrderCount();
                }
                if (i.getOrderAmount() != null) {
                    amount += i.getOrderAmount();
                }
            }
            // set total
            OrderSummaryByChemistDTO total = new OrderSummaryByChemistDTO();
            // The total row reuses the item layout through a synthetic summary whose chemist name
            // is the common_total string.
            ChemistDTO chemist = new ChemistDTO();
            chemist.setName(
                    context.getResources().getString(R.string.common_total)
            );
            total.setChemist(chemist);
            total.setOrderCount(totalCount);
            total.setOrderAmount(amount);
            OrderSummaryByChemistBinding viewBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.order_summary_by_chemist_list_item,
                            null,
                            false
                    );
            viewBinding.setSummary(total);
            // Only this last row has its three text views set bold, marking it as the sum of the
            // rows above.
            viewBinding.amountText.setTypeface(viewBinding.amountText.getTypeface(), Typeface.BOLD);
            viewBinding.countText.setTypeface(viewBinding.countText.getTypeface(), Typeface.BOLD);
            viewBinding.totalText.setTypeface(viewBinding.totalText.getTypeface(), Typeface.BOLD);
            binding.container.addView(viewBinding.getRoot());
        }
    }

    private void observeSummaries(final LiveData<List<OrderSummaryByChemistDTO>> liveData) {
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so renderSummaries never touches a binding whose view is gone.
        liveData.observe(
                getViewLifecycleOwner(),
                summaries -> {
                    renderSummaries(summaries);
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SummaryByChemistViewModel viewModel = new ViewModelProvider(this).get(SummaryByChemistViewModel.class);
        // Activity scope shares this ViewModel with sibling fragments; it is set on the binding
        // before observation starts.
        this.viewModel = new ViewModelProvider(requireActivity()).get(OrderSummaryReportViewModel.class);
        binding.setViewModel(this.viewModel);
        observeSummaries(this.viewModel.getChemistSummaries());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating rows and reading resources in renderSummaries.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_summary_by_chemist_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }


}
