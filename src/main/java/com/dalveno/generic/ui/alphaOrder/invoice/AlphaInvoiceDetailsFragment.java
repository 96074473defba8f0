/*
 * Loads one invoice by id and shows its user, item rows with a computed total, optional campaigns,
 * general discounts and status. onActivityCreated reads the id and starts observing the view
 * model's invoice LiveData. On first creation it also asks InvoiceDetailsPresenter for the
 * invoice. The presenter answers through onResult, which stores the data in the view model; the
 * observer then calls bindInvoice. Because the fragment-scoped view model outlives the view, a
 * recreated view is re-bound from the stored invoice instead of loading it again, under control of
 * the loaded flag.
 */
package com.dalveno.generic.ui.alphaOrder.invoice;

import android.content.Context;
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

import app.databinding.AlphaInvoiceDetailsBinding;
import app.databinding.PriceSummaryBinding;
import app.databinding.DetailFormBinding2;
import app.databinding.SingleTextBinding;
import app.invoice2.InvoiceAlphaViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.order.presenter.InvoiceDetailsPresenter;
import enums.InvoiceStatus;

import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;
import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto.InvoiceAlphaGeneralDiscountDto;
import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto.InvoiceAlphaItemDto;
import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto.InvoiceAlphaOptionalCampaignDto;
import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto.UserDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;
import java.util.Locale;

public class AlphaInvoiceDetailsFragment extends Fragment implements ResultListener {

    private AlphaInvoiceDetailsBinding binding;
    private InvoiceAlphaViewModel viewModel;
    private Long invoiceId;
    private Context context;
    /**
     * Set after the first onActivityCreated, so later view recreations of the same fragment
     * instance skip the network request.
     */
    private boolean loaded = false;

    public AlphaInvoiceDetailsFragment() {
        // required blank constructor
    }

    /**
     * Public static helper that formats name and code into the name_and_code_tv template using US
     * locale; for a null user both values reach DialogUtils.valueOrDefault as null.
     */
    public static String userInfo(Context context, UserDto user) {
        String name = null, code = null;
        if (user != null) {
            name = user.getName();
            code = user.getCode();
        }
        return String.format(
                Locale.US,
                context.getString(R.string.name_and_code_tv),
                DialogUtils.valueOrDefault(context, name),
                DialogUtils.valueOrDefault(context, code));
    }

    /**
     * Compares the status string with the names of three InvoiceStatus constants and uses the
     * matched constant's display name. Each condition assigns invoiceStatus before comparing, so
     * the branch that matches reads the right constant. Any other status formats the template with
     * an empty string.
     */
    private String statusText(String status) {
        String statusText = "";
        InvoiceStatus invoiceStatus = null;
        if (CollectionUtils.isSameText(status, (invoiceStatus = InvoiceStatus.IN_DELIVERY).name())) {
            statusText = invoiceStatus.getDisplayName();
        } else if (CollectionUtils.isSameText(status, (invoiceStatus = InvoiceStatus.DELIVERED).name())) {
            statusText = invoiceStatus.getDisplayName();
        } else if (CollectionUtils.isSameText(status, (invoiceStatus = InvoiceStatus.REJECTED).name())) {
            statusText = invoiceStatus.getDisplayName();
        }
        return DialogUtils.formatString(context, R.string.common_order_status_tv, statusText);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The default is autoboxed, so invoiceId is non-null whenever arguments exist, -1 if
            // the ID key is absent; it stays null only without arguments, and requestInvoice then
            // sends nothing.
            invoiceId = args.getLong("ID", -1L);
        }
    }

    private void setupViews() {
    }

    private void loadInvoice() {
        requestInvoice();
    }

    /**
     * bindUser also binds the item rows and the total, so items are covered although they are not
     * named here.
     */
    private void bindInvoice(InvoiceAlphaDetailsDto data) {
        bindUser(data);
        bindOptionalCampaigns(data);
        bindDiscounts(data);
        bindStatus(data);
    }

    private void bindDiscounts(InvoiceAlphaDetailsDto data) {
        // Clearing first makes each new invoice value replace the rows rather than add to them.
        // Null discount entries are skipped, and a null campaign name leaves the title unset.
        binding.discountsContainer.removeAllViews();
        if (data != null && data.getGeneralDiscountList() != null) {
            java.util.List<InvoiceAlphaGeneralDiscountDto> discountList = data.getGeneralDiscountList();
            for (InvoiceAlphaGeneralDiscountDto item : discountList) {
                if (item == null) continue;
                PriceSummaryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alpha_order_general_discount_list_item, null, false);
                if (item.getCampaignName() != null) itemBinding.setTitle(item.getCampaignName());
                itemBinding.setAmount(item.getDiscount());
                binding.discountsContainer.addView(itemBinding.getRoot());
            }
        }
    }

    /**
     * Builds one row per non-null item and sums price minus item discount plus VAT; for example
     * price 100, discount 10 and VAT 5 add 95. The rounded sum becomes the view model's total. A
     * null invoice or an empty item list leaves the container empty and the total unchanged.
     */
    private void bindItems(InvoiceAlphaDetailsDto invoiceDetails) {
        binding.itemsContainer.removeAllViews();
        if (invoiceDetails == null) return;
        java.util.List<InvoiceAlphaItemDto> items = invoiceDetails.getItems();
        if (!CollectionUtils.isNotEmpty(items)) return;
        int totalItems = items.size();
        int count = 0;
        double total = 0;
        for (InvoiceAlphaItemDto item : items) {
            if (item == null) continue;
            count++;
            // isLast is true when the running count of non-null items reaches the list size, and
            // that row gets flagOne false.
            View view = createItemView(item, count == totalItems);
            binding.itemsContainer.addView(view);
            total += item.getPrice() - item.getItemDiscount() + item.getVat();
        }
        // set total amount
        viewModel.setTotalAmount(CollectionUtils.roundAmount(total, true));
    }

    private void bindStatus(InvoiceAlphaDetailsDto invoiceDetails) {
        String status = statusText(invoiceDetails.getStatus());
        binding.setStatus(status);
    }

    private void bindOptionalCampaigns(InvoiceAlphaDetailsDto data) {
        // Rebuilt on every bind; each campaign gets one row with its name as title and its
        // description as subtitle.
        binding.campaignsContainer.removeAllViews();
        if (data != null) {
            List<InvoiceAlphaOptionalCampaignDto> campaignList =
                    data.getOptionalCampaignList();
            if (CollectionUtils.isNotEmpty(campaignList)) {
                for (InvoiceAlphaOptionalCampaignDto item : campaignList) {
                    SingleTextBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.selected_optional_campaign_layout, null, false);
                    itemBinding.setTitle(item.getCampaignName());
                    itemBinding.setSubtitle(item.getDescription());
                    binding.campaignsContainer.addView(itemBinding.getRoot());
                }
            }
        }
    }

    /**
     * Create single item view
     */
    private View createItemView(InvoiceAlphaItemDto item, boolean isLast) {
        // Rows are inflated without a parent, so the caller attaches them. Without a unit of
        // measurement the common quantity label is shown instead. amountFive is the same per-row
        // net value that bindItems adds to the total, rounded separately.
        if (item == null) return null;
        DetailFormBinding2 itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alpha_invoice_product_list_item_layout, null, false);
        if (item.getProduct() != null) {
            itemBinding.setReferenceNo(item.getProduct().getName());
            itemBinding.setRemarks(item.getProduct().getCode());
            String uom = item.getProduct().getUnitOfMeasurement();
            if (uom == null) uom = getResources().getString(R.string.common_qty);
            itemBinding.setTitleText(uom);
        }
        itemBinding.setAmountSix(item.getUnitPrice());
        itemBinding.setAmountFour(item.getQuantity());
        itemBinding.setAmountFive(CollectionUtils.roundAmount(item.getPrice() - item.getItemDiscount() + item.getVat(), true));
        itemBinding.setAmountThree(item.getPrice());
        itemBinding.setAmountTwo(item.getItemDiscount());
        itemBinding.setAmountSeven(item.getVat());
        itemBinding.setAmountOne(item.getBonus());
        itemBinding.setFlagOne(!isLast);
        return itemBinding.getRoot();
    }

    private void bindUser(InvoiceAlphaDetailsDto data) {
        String user = userInfo(context, data.getUser());
        binding.setUser(user);
        bindItems(data);
    }

    private void requestInvoice() {
        // A new presenter per request, reporting to onResult on this fragment.
        InvoiceDetailsPresenter presenter = new InvoiceDetailsPresenter(context, this);
        if (invoiceId != null) presenter.loadInvoice(invoiceId);
    }

    private void observeInvoice() {
        LiveData<InvoiceAlphaDetailsDto> data = viewModel.getInvoiceDetails();
        observeInvoiceData(data);
    }

    private void observeInvoiceData(LiveData<InvoiceAlphaDetailsDto> data) {
        // Tied to the view lifecycle, so the observer is removed with the view; a new view's
        // observer receives the stored invoice again.
        data.observe(getViewLifecycleOwner(), item -> bindInvoice(item));
    }

    @Override
    public void onResult(Result result) {
        // Accepts only results tagged with the invoice-details request code. An ErrorResult or a
        // payload of another type ends in the catch, which prints the trace and leaves the view
        // model unchanged.
        if (result == null) return;
        if (CollectionUtils.matches(result.getType(), InvoiceDetailsPresenter.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                InvoiceAlphaDetailsDto data = (InvoiceAlphaDetailsDto) result.getData();
                viewModel.setInvoiceDetails(data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it survives view destruction while the fragment lives; the
        // binding must already exist from onCreateView. Observing starts before the load so a
        // stored invoice is bound at once.
        viewModel = new ViewModelProvider(this).get(InvoiceAlphaViewModel.class);
        binding.setViewModel(viewModel);
        // read data from arguments
        readArguments();
        // setup views
        setupViews();
        // observe invoice
        observeInvoice();
        // load invoice
        if (!loaded) loadInvoice();
        loaded = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_invoice_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be HomeActivity; any other activity makes this cast throw.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }
}
