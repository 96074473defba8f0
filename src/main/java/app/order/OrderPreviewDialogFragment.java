/*
 * Shows a dialog that previews the price of an order and lets the user confirm or cancel it. The
 * request given to newInstance travels in the fragment arguments and is stored in an
 * activity-scoped PricePreviewViewModel in onActivityCreated. Each order request that view model
 * emits is sent to PricePreviewPresenter, with this fragment as the result listener. onResult
 * hands a returned PricePreviewDto back to the view model, and the preview observer then rebuilds
 * the line item rows, the additional discount rows and the quantity totals. Confirming needs a
 * preview to be present; cancelling only dismisses.
 */
package app.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.PricePreviewDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.AmountCodeBinding;
import app.databinding.ChipOrderItemBinding;
import app.databinding.DmsOrderPreviewDialogFragmentBinding;

import java.util.List;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.order4.PricePreviewPresenter;

public class OrderPreviewDialogFragment extends DialogFragment implements ResultListener {
    /**
     * Inflated in onCreateView; every view method below reads it, so they may only run between
     * onCreateView and the destruction of the dialog's view.
     */
    private DmsOrderPreviewDialogFragmentBinding binding;
    private FirebaseAnalytics analytics;
    /**
     * Host context saved in onAttach and used for row inflation, toasts, analytics and the
     * presenter; onCreateView relies on it already being set.
     */
    private Context context;

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with anything
     * else in the host activity that asks for PricePreviewViewModel.
     */
    private PricePreviewViewModel viewModel;

    private void observePricePreview(LiveData<PricePreviewDto> liveData) {
        // Bound to the view lifecycle owner, so preview updates stop reaching the row builders
        // once the dialog's view is destroyed.
        liveData.observe(getViewLifecycleOwner(), this::showPricePreview);
    }

    private void observeOrderPreviewRequest(LiveData<OrderPreviewRequest> liveData) {
        // LiveData also delivers its current value to a newly active observer, so an already
        // stored request triggers a calculation as soon as observation starts, and every later
        // request triggers another.
        liveData.observe(getViewLifecycleOwner(), this::onPreviewRequestReceived);
    }

    private boolean isPreviewReady() {
        // Reads the current preview value directly rather than waiting for an emission; a null
        // value shows a toast and blocks confirmation.
        PricePreviewDto latestPreviewDto = viewModel.getPricePreview().getValue();
        if (latestPreviewDto == null) {
            DialogUtils.showToast(context, R.string.order_add_validation_preview_failed);
            return false;
        }
        return true;
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Does nothing until a preview has arrived. The loading flag lives on the activity-scoped view
     * model, so it outlasts this dialog after dismiss.
     */
    private void confirmPreview() {
        if (!isPreviewReady()) {
            return;
        }
        viewModel.setLoading(true);
        dismiss();
    }

    private void setupClickListeners() {
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        closeDialog();
    }

    private void onConfirmClick(View view) {
        confirmPreview();
    }

    private void showPricePreview(PricePreviewDto previewDto) {
        // Each step handles a null preview on its own; the two row builders clear their containers
        // on null, while updateTotals returns early and keeps the previous totals.
        showLineItems(previewDto);
        showAdditionalDiscounts(previewDto);
        updateTotals(previewDto);
    }

    private void onPreviewRequestReceived(OrderPreviewRequest request) {
        sendPreviewRequest(request);
    }

    public static OrderPreviewDialogFragment newInstance(OrderPreviewRequest OrderPreviewRequest) {
        OrderPreviewDialogFragment dialogFragment = new OrderPreviewDialogFragment();
        // Pass data to the DialogFragment through arguments (a Bundle)
        Bundle args = new Bundle();
        // The request must be Serializable to go into the Bundle. It is read back under the same
        // key in onActivityCreated, and because it sits in the arguments it is still there when
        // the fragment is recreated.
        args.putSerializable("FRAGMENT_DATA_HOLDER", OrderPreviewRequest);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    private void showAdditionalDiscounts(PricePreviewDto previewDto) {
        // Clearing first keeps repeated preview emissions from stacking duplicate rows; a null
        // preview or a null discount list leaves the container empty.
        binding.additionalDiscountContainer.removeAllViews();
        if (previewDto == null) return;
        List<PricePreviewDto.AdditionalDiscountDto> additionalDiscounts = previewDto.getAdditionalDiscounts();
        if (additionalDiscounts == null) return;

        for (PricePreviewDto.AdditionalDiscountDto additionalDiscount : additionalDiscounts) {
            if (additionalDiscount == null) {
                continue;
            }
            AmountCodeBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dms_order_additional_discount_list_item, null, false);
            // Without an offer the row's code is left unset, while the discount amount is still
            // shown.
            if (additionalDiscount.getOffer() != null) {
                b.setCode(additionalDiscount.getOffer().getName());
            }
            b.setAmount(additionalDiscount.getDiscount());

            binding.additionalDiscountContainer.addView(b.getRoot());
        }
    }

    private void showLineItems(PricePreviewDto previewDto) {
        binding.lineItemContainer.removeAllViews();
        if (previewDto == null) return;
        List<PricePreviewDto.LineItemDto> lineItems = previewDto.getLineItems();
        if (lineItems == null) return;

        // Loops by index so that the final list position can be detected.
        int size = lineItems.size();
        for (int i = 0; i < size; i++) {
            PricePreviewDto.LineItemDto lineItem = lineItems.get(i);
            if (lineItem == null) continue;

            // With three items, only index 2 gets isLastItem true. If the entry at the final index
            // is null it is skipped at the check above, so no added row receives that flag.
            boolean isLastItem = i == (size - 1);
            View lineItemView = createLineItemView(lineItem, isLastItem);
            if (lineItemView == null) continue;

            binding.lineItemContainer.addView(lineItemView);
        }
    }

    private View createLineItemView(PricePreviewDto.LineItemDto lineItem, boolean isLastItem) {
        if (lineItem == null) {
            return null;
        }
        ChipOrderItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dms_order_list_item_layout, null, false);
        // A row is inflated but hidden when its quantity is null or zero, for example a product
        // listed with quantity 0.
        b.setHidden(lineItem.getQuantity() == null || lineItem.getQuantity() == 0);
        // Preview rows are read-only.
        b.setEditable(false);
        if (lineItem.getProduct() != null) {
            b.setProductName(lineItem.getProduct().getName());
            b.setUnit(lineItem.getProduct().getCode());
        }
        b.setUnitPrice(lineItem.getUnitPrice());
        b.setSubTotal(lineItem.getTotalAmount());
        b.setQuantity(lineItem.getQuantity());
        b.setPrice(lineItem.getPrice());
        b.setDiscountPercent(lineItem.getDiscount());
        b.setAmount(lineItem.getVat());
        b.setBonusAmount(lineItem.getBonus());
        // The visible flag is true for every row except the one at the final list index.
        b.setVisible(!isLastItem);
        return b.getRoot();

    }

    private void sendPreviewRequest(OrderPreviewRequest request) {
        // A null request or one without line items creates no presenter, so the preview stays as
        // it was.
        if (request != null && CollectionUtils.isNotEmpty(request.getLineItems())) {
            // A new presenter is made per request; its result comes back through onResult on this
            // fragment.
            new PricePreviewPresenter(context, this).calculatePrice(request);
        }
    }

    private void updateTotals(PricePreviewDto previewDto) {
        if (previewDto == null) return;
        List<PricePreviewDto.LineItemDto> lineItems = previewDto.getLineItems();
        if (lineItems == null) return;
        // Sums over lines that have a quantity. For example, quantities 2 and 3, bonuses 1 and 0
        // and total quantities 3 and 3 give bonusTotal 1, quantityTotal 5 and totalQuantityTotal
        // 6.
        int quantityTotal = 0;
        int bonusTotal = 0;
        int totalQuantityTotal = 0;
        for (PricePreviewDto.LineItemDto lineItem : lineItems) {
            if (lineItem == null || lineItem.getQuantity() == null) { // skip empty lines
                continue;
            }
            bonusTotal += lineItem.getBonus();
            quantityTotal += lineItem.getQuantity();
            totalQuantityTotal += lineItem.getTotalQuantity();
        }
        // The three totals go to the view model through these setters as they are named.
        viewModel.setSelectedIndex(bonusTotal);
        viewModel.setSelectedTypeIndex(quantityTotal);
        viewModel.setSelectedCountIndex(totalQuantityTotal);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init. view model
        viewModel = new ViewModelProvider(requireActivity()).get(PricePreviewViewModel.class);
        binding.setViewModel(viewModel);
        // init. arguments
        Bundle args = getArguments();
        if (args != null) {
            // Uses the same key as newInstance; the cast expects that only an OrderPreviewRequest
            // is stored under it.
            OrderPreviewRequest request = (OrderPreviewRequest) args.getSerializable("FRAGMENT_DATA_HOLDER");
            viewModel.setOrderRequest(request);
        }
        setupClickListeners();
        // Observers are attached last, after the view model has been given the request from the
        // arguments.
        observeData();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dms_order_preview_dialog_fragment, container, false);
        // Uses the context saved in onAttach, which runs before onCreateView.
        analytics = FirebaseAnalytics.getInstance(context);
        // Lets data-bound expressions in the layout follow LiveData on the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void observeData() {
        observePricePreview(viewModel.getPricePreview());
        observeOrderPreviewRequest(viewModel.getOrderRequest());
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // A screen view is logged on every resume, so returning to the dialog counts again.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DmsOrderPreviewDialogFragment");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Only results of the presenter's request type are handled; any other result is ignored.
        if(CollectionUtils.equal(result.getType(), PricePreviewPresenter.requestType)) {
            try {
                // An ErrorResult is routed to the catch, which only prints the stack trace. The
                // previous preview stays, and confirm remains blocked if no preview had arrived.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else if (result.getData() instanceof PricePreviewDto) {
                    PricePreviewDto previewDto = (PricePreviewDto) result.getData();
                    // Storing the preview in the view model makes the preview observer redraw the
                    // rows and totals.
                    viewModel.setPricePreview(previewDto);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
