/*
 * Shows a dialog that previews an order before it is confirmed. The request comes in the fragment
 * arguments and is copied into a view model shared with the parent fragment. That view model's
 * observer sends the request to OrderPreviewPresenter, and the answer comes back through onResult,
 * where it is stored in the same view model. Its observer then rebuilds the line item, discount
 * and optional campaign views and the totals. The binding, context and view model fields are set
 * in onCreateView, onAttach and onActivityCreated, and later methods rely on that lifecycle order.
 */
package app.alphaorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.AlphaOrderLineItemBinding;
import app.databinding.PriceSummaryBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SummaryAmountBinding;

import java.util.List;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.order.presenter.OrderPreviewPresenter;

/**
 * Dialog fragment showing an order preview
 *
 * @see DialogFragment
 */
public class AlphaOrderPreviewDialogFragment extends DialogFragment
    implements ResultListener {

  /**
   * Saved in onAttach and used for the presenter, inflaters, messages and analytics, so those
   * calls assume the fragment is attached.
   */
  private Context context;
  /**
   * Scoped to the parent fragment, so the request, preview and loading flag it holds outlive this
   * dialog and are visible to the parent.
   */
  private OrderPreviewViewModel viewModel;
  private FirebaseAnalytics analytics;
  /**
   * Inflated in onCreateView; the populate methods write into its amountLayout, detailsLayout and
   * totalLayout containers.
   */
  private SummaryAmountBinding binding;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The binding must already exist here, which holds because onCreateView runs before
    // onActivityCreated.
    viewModel = new ViewModelProvider(requireParentFragment()).get(OrderPreviewViewModel.class);
    binding.setPaymentMode(viewModel);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Reads the key written by newInstance; a missing bundle leaves the view model's request as
      // it was.
      OrderPreviewRequest request =
          (OrderPreviewRequest) bundle.getSerializable("FRAGMENT_DATA_HOLDER");
     viewModel.setOrderPreviewRequest(request);
    }

    bindClickListeners();
    // LiveData delivers its latest value to a newly active observer, so a request already held by
    // the view model is fetched once the view starts.
    observeData();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.alpha_order_preview_dialog_fragment, container ,false);
    // Uses the context saved in onAttach, which runs before onCreateView.
    analytics = FirebaseAnalytics.getInstance(context);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    Bundle bundle = new Bundle();
    bundle.putString(
        FirebaseAnalytics.Param.SCREEN_CLASS,
        "AlphaOrderPreviewDialogFragment");
    // Logged on every resume, so returning to the dialog records another screen view.
    analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Full width, height derived from the display width
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      Window window = dialog.getWindow();
      // For example, a display 1080 pixels wide gives a window 972 pixels tall; relayoutDialog
      // later resets both dimensions to MATCH_PARENT once discounts are shown.
      window.setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.90f));
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }
  }

  /**
   * Sends the request only when it has at least one line item; a new presenter is made per call
   * with this fragment as listener, so the answer arrives in onResult.
   */
  private void fetchPreview(OrderPreviewRequest previewRequest) {
    if (previewRequest != null && CollectionUtils.isNotEmpty(previewRequest.getLineItems())) {
      OrderPreviewPresenter orderPreviewPresenter =
          new OrderPreviewPresenter(context, AlphaOrderPreviewDialogFragment.this);
      orderPreviewPresenter.previewOrder(previewRequest);
    }
  }

  /**
   * Sums bonus, quantity and total quantity over the non-null line items and stores each sum,
   * truncated to int, through the view model setters below. For example, bonuses of 1.5 and 2.0
   * sum to 3.5 and are stored as 3. A null list leaves the view model unchanged.
   */
  private void updateTotals(AlphaOrderPreviewDto orderPreviewDto) {
    if (orderPreviewDto == null) {
      return;
    }
    List<AlphaOrderPreviewDto.LineItem> list = orderPreviewDto.getLineItems();
    if (list != null) {
      double totalAmount = 0D;
      double totalVat = 0D;
      double totalAdvence = 0D;
      for (AlphaOrderPreviewDto.LineItem lineItem : list) {
        if (lineItem != null) {
          totalAmount += lineItem.getBonus();
          totalVat += lineItem.getQuantity();
          totalAdvence += lineItem.getTotalQty();
        }
      }


      viewModel.setPageIndex((int)totalAmount);
      viewModel.setPageSize((int)totalVat);
      viewModel.setTotalCount((int)totalAdvence);

    }
  }



  private void observeData() {
    // Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
    // are not duplicated when it is re-created.
    observeSummary(viewModel.getOrderPreview());
    observeRequest(viewModel.getOrderPreviewRequest());
  }

  private void observeSummary(LiveData<AlphaOrderPreviewDto> orderPreviewDtoLiveData) {
    orderPreviewDtoLiveData.observe(
        getViewLifecycleOwner(),
        data -> {
          applyPreview(data);
        });
  }

  private void observeRequest(LiveData<OrderPreviewRequest> orderPreviewRequestLiveData) {
    orderPreviewRequestLiveData.observe(getViewLifecycleOwner(), this::onRequestReceived);
  }

  /**
   * Is preview is loaded
   *
   * @return is preview is loaded
   */
  private boolean isPreviewLoaded() {
    // Reads the latest value directly instead of observing; null means no successful preview has
    // been stored yet.
    AlphaOrderPreviewDto preview = viewModel.getOrderPreview().getValue();
    if (preview == null) {
      DialogUtils.showMessage(context, R.string.order_add_validation_preview_failed);
      return false;
    }
    return true;
  }


  /** Close dialog */
  private void closeDialog() {
    dismiss();
  }

  /** Confirm order */
  private void confirmOrder() {
    // Without a preview the user sees the failure message and the dialog stays open.
    if (isPreviewLoaded()) {
      // The flag is set on the parent-scoped view model, so it remains after this dialog is
      // dismissed.
      viewModel.setLoading(true);
      dismiss();
    }
  }

  /** Bind click listeners */
  private void bindClickListeners() {
    binding.cancelButton.setOnClickListener(this::onCancelClick);
    binding.saveButton.setOnClickListener(this::onConfirmClick);
  }

  /**
   * On cancel click
   *
   * @param view tapped view
   */
  private void onCancelClick(View view) {
    closeDialog();
  }

  /**
   * On confirm click
   *
   * @param view tapped view
   */
  private void onConfirmClick(View view) {
    confirmOrder();
  }


  /**
   * Forces a fresh measure of the discount container, its root view and the dialog's decor view
   * after rows are added. The final setLayout makes the window match the parent in both
   * dimensions, replacing the height chosen in onStart.
   */
  private void relayoutDialog(LinearLayout amountLayout) {
    amountLayout.requestLayout();
    amountLayout.invalidate();
    View parent = amountLayout.getRootView();
    parent.requestLayout();
    // ask dialog window to re-layout as well
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().getDecorView().requestLayout();
      getDialog()
          .getWindow()
          .setLayout(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  /** Apply newly loaded {@link AlphaOrderPreviewDto} */
  private void applyPreview(AlphaOrderPreviewDto preview) {
    // Each populate method clears its container first, so a repeated or null preview replaces
    // earlier rows instead of adding to them.
    populateLineItems(preview);
    populateGeneralDiscounts(preview);
    populateOptionalCampaigns(preview);
    updateTotals(preview);
  }

  /** React when a new {@link OrderPreviewRequest} is delivered */
  private void onRequestReceived(OrderPreviewRequest request) {
    fetchPreview(request);
  }

  /**
   * New instance of {@link AlphaOrderPreviewDialogFragment}
   *
   * @param previewRequest order preview request
   * @return {@link AlphaOrderPreviewDialogFragment}
   */
  public static AlphaOrderPreviewDialogFragment newInstance(OrderPreviewRequest previewRequest) {
    AlphaOrderPreviewDialogFragment fragment = new AlphaOrderPreviewDialogFragment();
    Bundle bundle = new Bundle();
    // The key must match the one onActivityCreated reads back.
    bundle.putSerializable("FRAGMENT_DATA_HOLDER", previewRequest);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Populate preview general campaign discounts
   *
   * @param orderPreviewDto preview campaign discounts
   */
  private void populateGeneralDiscounts(AlphaOrderPreviewDto orderPreviewDto) {
    LinearLayout amountLayout = binding.amountLayout;
    // Cleared before the null checks so a missing discount list also removes rows from an earlier
    // preview.
    amountLayout.removeAllViews();
    if (orderPreviewDto == null || orderPreviewDto.getGeneralDiscounts() == null) {
      return;
    }
    LayoutInflater inflater = LayoutInflater.from(context);
    List<AlphaOrderPreviewDto.Campaign> generalDiscountList = orderPreviewDto.getGeneralDiscounts();
    for (AlphaOrderPreviewDto.Campaign campaign : generalDiscountList) {
      if (campaign == null) continue;
      // Inflated against amountLayout without attaching, so the row normally gets LinearLayout
      // params from that parent; the check below covers any other case.
      PriceSummaryBinding discountBinding =
          DataBindingUtil.inflate(
              inflater, R.layout.alpha_order_general_discount_list_item, amountLayout, false);
      if (campaign.getName() != null) {
        // A null name leaves the layout's default title.
        discountBinding.setTitle(campaign.getName());
      }
      discountBinding.setAmount(campaign.getDiscount());
      View v = discountBinding.getRoot();
      // fall back to full width, wrapped height
      if (!(v.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
        v.setLayoutParams(
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      amountLayout.addView(v);
    }

    // re-layout once the views are attached
    amountLayout.post(
        () -> {
         relayoutDialog(amountLayout);
        });
  }


  /** Populate alpha order line items */
  private void populateLineItems(AlphaOrderPreviewDto preview) {
    // Cleared first, so a null preview or null list leaves the section empty.
    binding.detailsLayout.removeAllViews();
    if (preview != null) {
      List<AlphaOrderPreviewDto.LineItem> l = preview.getLineItems();
      if (l == null) return;
      int size = l.size();
      double total = 0D;

      for (int i = 0; i < size; i++) {
        AlphaOrderPreviewDto.LineItem li = l.get(i);
        if (li == null) continue;

        // Running total of price minus item discount plus VAT, each read through
        // CollectionUtils.valueOrZero. For example, a row with price 100, discount 10, VAT 5 and a
        // row with price 50, discount 0, VAT 0 give 95 after the first and 145 after the second.
        total += CollectionUtils.valueOrZero(li.getPrice(), true)
            - CollectionUtils.valueOrZero(li.getItemDiscount(), false)
            + CollectionUtils.valueOrZero(li.getVat(), false);

        // Compared with the raw list size, so null entries still count when deciding which row
        // hides its divider.
        boolean isLast = (i == size - 1);
        View view = createLineItemView(li, isLast, total);
        if (view != null) {
          binding.detailsLayout.addView(view);
        }
      }

      // The final running total becomes the section amount on the root binding.
      binding.setAmount(total);
    }
  }


  /**
   * Populate special optional campaign
   *
   * @param preview order preview
   */
  private void populateOptionalCampaigns(AlphaOrderPreviewDto preview) {
    binding.totalLayout.removeAllViews();
    if (preview == null) return;
    List<AlphaOrderPreviewDto.OptionalCampaign> list = preview.getOptionalCampaignList();
    if (CollectionUtils.isNotEmpty(list)){
      for (AlphaOrderPreviewDto.OptionalCampaign c : list){
        // Inflated with no parent, so addView supplies default layout params; the local name
        // shadows the field, which is why the container is reached through this.binding.
        SingleTextBinding binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.selected_optional_campaign_layout, null, false);
        binding.setTitle(c.getName());
        binding.setSubtitle(c.getDescription());
        this.binding.totalLayout.addView(binding.getRoot());
      }
    }
  }

  /** Create AlphaOrderListItem view */
  private View createLineItemView(
      AlphaOrderPreviewDto.LineItem item, boolean lastItem, double total) {
    if (item == null) return null;
    AlphaOrderLineItemBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.alpha_order_list_item_layout, null, false);
    // True only for a bonus of exactly zero.
    binding.setHasBonus(item.getBonus() == 0);
    binding.setShowQuantity(false);
    if (item.getProduct() != null) {
      binding.setUnitName(item.getProduct().getName());
      binding.setQuantityLabel(item.getProduct().getCode());
      String unit = item.getProduct().getUnitOfMeasurement();
      // Products without a unit of measurement show the common quantity label.
      if (unit == null){
        unit = getResources().getString(R.string.common_qty);
      }
      binding.setSubTotalText(unit);
    }
    binding.setTotalPrice(total);
    binding.setUnitPrice(item.getUnitPrice());
    binding.setTotalPrice(item.getTotalAmount());
    binding.setQuantity(item.getQuantity());
    binding.setSubTotal(item.getPrice());
    binding.setDiscount(item.getItemDiscount());
    binding.setBonus(item.getVat());
    binding.setQuantityTotal(item.getBonus());
    // Hides the divider under the last row.
    binding.setShowBonus(!lastItem);
    return binding.getRoot();
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    // Only results carrying the preview presenter's request code are handled; others are ignored.
    if (CollectionUtils.isEqual(result.getType(), OrderPreviewPresenter.requestCode)) {
      try {
        // An ErrorResult leaves the stored preview untouched and only prints a stack trace.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        } else if (result.getData() instanceof AlphaOrderPreviewDto) {
          AlphaOrderPreviewDto preview = (AlphaOrderPreviewDto) result.getData();
          // Storing the preview notifies observeSummary, which calls applyPreview to rebuild the
          // views.
          viewModel.setOrderPreview(preview);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
