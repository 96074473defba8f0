/*
 * Shows one customer's details and a grid of actions allowed by the user's permissions. The
 * customer arrives as a Serializable extra under CUSTOMER_DETAILS_KEY, or as an empty CustomerDTO
 * when none is passed. refreshContent renders it and rebuilds the action grid, and every action
 * intent carries the current customer. The sync menu item fetches fresh details from the API. A
 * valid response replaces the customer, re-renders it and saves it through CustomerRepository.
 * refreshContent relies on the views looked up in onPostInit.
 */
package com.dalveno.generic.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.response.CustomerDetailsResponse;
import com.dalveno.generic.response.CustomerDetailsResponseData;
import com.dalveno.generic.ui.order.OrderAddActivity;
import com.dalveno.generic.ui.order.OrderListActivity;
import com.dalveno.generic.ui.productReturn.ReturnAddActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import app.invoice.filter.MenuAdapter;
import app.api.CustomerService;
import app.binding.adapters.ToolbarActivity;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import enums.Permission;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.network.AuthHelper;
import repository.CustomerRepository;
import app.util.ApiClientFactory;
import app.util.FeatureAccess;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsActivity extends ToolbarActivity {
  /**
   * Never null after initContext. It is replaced only when onCustomerLoaded validates a response.
   */
  private CustomerDTO customer;
  private TextView codeView;
  private TextView nameView;
  private ImageView imageView;
  private TextView addressView;
  private TextView marketView;
  private TextView mobileView;
  private TextView creditLimitView;
  private TextView balanceView;
  private TextView dueView;
  private TextView invoicedAmountView;
  private TextView paymentAmountView;
  private RecyclerView recyclerView;

  /**
   * Rebuilt on each refreshContent, so every intent carries the customer as it was at that moment.
   * The location item appears with either EDIT_CUSTOMER or UPDATE_CUSTOMER_LOCATION.
   */
  private List<model.MenuItem> buildMenuItems() {
    List<model.MenuItem> items = new ArrayList<>();

    if (FeatureAccess.isEnabled(this, Permission.CREATE_SECONDARY_ORDER)) {
      items.add(
          new model.MenuItem(
              getResources().getString(R.string.customer_menu_add_order),
              R.drawable.ic_order_add,
              createOrderAddIntent()));
    }
    if (FeatureAccess.isEnabled(this, Permission.VIEW_SECONDARY_ORDER)) {
      items.add(
          new model.MenuItem(
              getResources().getString(R.string.customer_menu_order_list),
              R.drawable.ic_order_list,
              createOrderListIntent()));
    }
    if (FeatureAccess.isEnabled(this, Permission.EDIT_CUSTOMER)
        || FeatureAccess.isEnabled(this, Permission.UPDATE_CUSTOMER_LOCATION)) {
      items.add(
          new model.MenuItem(
              getResources().getString(R.string.customer_menu_update_location),
              R.drawable.ic_location,
              createLocationIntent()));
    }
    if (FeatureAccess.isEnabled(this, Permission.CREATE_CUSTOMER_RETURN)) {
      items.add(
          new model.MenuItem(
              getResources().getString(R.string.customer_menu_return),
              R.drawable.ic_return,
              createReturnIntent()));
    }
    return items;
  }

  private Intent createOrderAddIntent() {
    Intent intent = new Intent(this, OrderAddActivity.class);
    intent.putExtra("IS_PRIMARY_ORDER", false);
    intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
    return intent;
  }

  private Intent createOrderListIntent() {
    Intent intent = new Intent(this, OrderListActivity.class);
    intent.putExtra("IS_PRIMARY_ORDER", false);
    // The ORDER_HISTORY_FROM_CUSTOMER type together with the customer extra selects the secondary
    // orders of this customer in OrderListActivity.
    intent.putExtra("ORDER_TYPE", "ORDER_HISTORY_FROM_CUSTOMER");
    intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
    return intent;
  }

  private Intent createReturnIntent() {
    Intent intent = new Intent(this, ReturnAddActivity.class);
    intent.putExtra("IS_PRIMARY", false);
    intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
    return intent;
  }

  private Intent createLocationIntent() {
    Intent intent = new Intent(this, UpdateLocationAndImageActivity.class);
    intent.putExtra("COMMAND", "UPDATE_CUSTOMER_LOCATION_AND_IMAGE");
    intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
    return intent;
  }

  /**
   * Builds "level: name" pairs joined by ", ", with both parts passed through translate. Example
   * before translation: markets (level Zone, name Z1) and (no level, name M2) give "Zone: Z1,
   * <dummy>: M2". Null entries are skipped, and an empty list gives an empty string.
   */
  private String formatMarkets(List<MarketDTO> markets) {
    StringBuilder stringBuilder = new StringBuilder();
    if (CollectionUtils.isNotEmpty(markets)) {
      for (int i = 0; i < markets.size(); i++) {
        MarketDTO market = markets.get(i);
        if (market == null) continue;
        String token =
            String.format(
                "%s: %s",
                market.getMarketLevel() == null
                    ? getResources().getString(R.string.dummy_string)
                    : DialogUtils.translate(this, market.getMarketLevel().getName()),
                DialogUtils.translate(this, market.getName()));
        // The separator is added only after the first token, so there is no leading or trailing
        // comma.
        if (stringBuilder.length() > 0) stringBuilder.append(", ");
        stringBuilder.append(token);
      }
    }
    return stringBuilder.toString();
  }

  /**
   * Checks the response, then its data, then the customer, in that order. Any failure shows the
   * exception message and keeps the old customer. The save runs only after the screen was
   * refreshed.
   */
  private void onCustomerLoaded(CustomerDetailsResponse customerResponse) {
    try {
      validateResponse(customerResponse);
      CustomerDetailsResponseData data = customerResponse.getData();
      if (data == null) {
        throw new ValidationException("Data");
      }
      CustomerDTO tmpCustomer = data.getCustomer();
      if (tmpCustomer == null) {
        throw new ValidationException("Customer");
      }
      customer = tmpCustomer;
      refreshContent();
      new CustomerRepository(this).saveCustomer(customer);
    } catch (Exception e) {
      showAlertText(R.string.dialog_title_error, e.getMessage());
    }
  }

  private void setupMenuGrid() {
    recyclerView.setHasFixedSize(true);
    // Three columns; a new MenuAdapter is built on every call, so permission changes show on the
    // next refresh.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    MenuAdapter menuAdapter = new MenuAdapter(this, buildMenuItems());
    recyclerView.setAdapter(menuAdapter);
  }

  private void fetchCustomerDetails() {
    // Nothing is requested for a customer without an id, such as the empty placeholder created in
    // initContext.
    if (customer == null || customer.getId() == null) return;
    CustomerService service =
        ApiClientFactory.createPharmaApiClient(this).create(CustomerService.class);
    Call<CustomerDetailsResponse> apiCall = service.getById(customer.getId());
    showProgress();
    apiCall.enqueue(
        new Callback<CustomerDetailsResponse>() {

          @Override
          public void onFailure(
              Call<CustomerDetailsResponse> apiCall, Throwable throwable) {
            hideProgress();
            showAlertText(R.string.dialog_title_error, throwable.getMessage());
          }

          @Override
          public void onResponse(
              Call<CustomerDetailsResponse> apiCall,
              Response<CustomerDetailsResponse> apiResponse) {
            hideProgress();
            // A 401 refreshes the token and shows a notice; the request is not sent again, so the
            // user must press sync once more.
            if (apiResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
              try {
                AuthHelper.refreshToken(context);
                showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
              } catch (Exception e) {
                e.printStackTrace();
                showAlertText(R.string.dialog_title_error, e.getMessage());
              }
              return;
            }
            // A failed call with no body has its error body parsed as a CustomerDetailsResponse
            // and sent through the same validation, so the server's error payload is reported
            // there. Parse failures show an alert. A failed call that still has a body falls
            // through to the normal path.
            if (!apiResponse.isSuccessful() && apiResponse.body() == null) {
              try {
                String errorString = apiResponse.errorBody().string();
                ObjectMapper mapper = new ObjectMapper();
                CustomerDetailsResponse data =
                    mapper.readValue(errorString, CustomerDetailsResponse.class);
                onCustomerLoaded(data);
              } catch (Exception e) {
                e.printStackTrace();
                showAlertText(R.string.dialog_title_error, e.getMessage());
              }
              return;
            }
            CustomerDetailsResponse data = apiResponse.body();
            onCustomerLoaded(data);
          }
        });
  }

  @Override
  protected void initContent() {
    setContentView(R.layout.activity_customer_details);
  }

  @Override
  protected void initContext() {
    super.initContext();
    Bundle extras = getIntent().getExtras();
    // When the extra is missing, the placeholder keeps refreshContent and the intents free of null
    // checks on customer.
    if (extras != null) customer = (CustomerDTO) extras.getSerializable("CUSTOMER_DETAILS_KEY");
    if (customer == null) customer = new CustomerDTO();
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    nameView = findViewById(R.id.tv_customer_name);
    addressView = findViewById(R.id.tv_address);
    codeView = findViewById(R.id.tv_customer_code);
    imageView = findViewById(R.id.iv_customer);
    marketView = findViewById(R.id.tv_market);
    mobileView = findViewById(R.id.tv_customer_mobile);
    creditLimitView = findViewById(R.id.tv_credit_limit);
    balanceView = findViewById(R.id.tv_balance);
    dueView = findViewById(R.id.tv_due);
    invoicedAmountView = findViewById(R.id.tv_current_month_invoiced_amount);
    paymentAmountView = findViewById(R.id.tv_current_month_payment_amount);
    recyclerView = findViewById(R.id.recycler_view);
  }

  @Override
  protected void refreshContent() {
    super.refreshContent();
    // The name is written only when not blank; otherwise the layout's existing text remains.
    if (CollectionUtils.isNotBlank(customer.getCustomerName()))
      nameView.setText(String.format("%s", customer.getCustomerName()));
    addressView.setText(
        String.format(
            getResources().getString(R.string.customer_address_tv), customer.getAddress()));
    codeView.setText(
        String.format(
            getResources().getString(R.string.customer_code_tv), customer.getCustomerCode()));
    // The generic customer icon serves as both placeholder and error image, and every result is
    // cropped to a circle.
    Picasso.get()
        .load(CollectionUtils.getImageUrl(customer.getImage()))
        .placeholder(getResources().getDrawable(R.drawable.ic_customer))
        .error(getResources().getDrawable(R.drawable.ic_customer))
        .transform(new CircleCropTransform())
        .into(imageView);
    marketView.setText(formatMarkets(customer.getMarketList()));
    // Null mobile, credit limit, balance and due values are shown as the dummy string instead of
    // the text "null".
    mobileView.setText(
        String.format(
            getResources().getString(R.string.common_mobile_tv),
            customer.getMobile() == null
                ? getResources().getString(R.string.dummy_string)
                : customer.getMobile()));
    creditLimitView.setText(
        String.format(
            getResources().getString(R.string.credit_limit_tv),
            customer.getCreditLimit() == null
                ? getResources().getString(R.string.dummy_string)
                : customer.getCreditLimit()));
    balanceView.setText(
        String.format(
            getResources().getString(R.string.balance_tv),
            customer.getBalance() == null
                ? getResources().getString(R.string.dummy_string)
                : customer.getBalance()));
    dueView.setText(
        String.format(
            getResources().getString(R.string.due_tv),
            customer.getDue() == null
                ? getResources().getString(R.string.dummy_string)
                : customer.getDue()));
    invoicedAmountView.setText(
        DialogUtils.formatAmount(
            this,
            R.string.customer_current_month_invoiced_amount_tv,
            customer.getCurrentMonthInvoicedAmount()));
    paymentAmountView.setText(
        DialogUtils.formatAmount(
            this,
            R.string.customer_current_month_payment_amount_tv,
            customer.getCurrentMonthPaymentAmount()));
    setupMenuGrid();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // This item's id is Menu.NONE, which is 0, and onOptionsItemSelected matches on that id.
    menu.add(
            Menu.NONE,
            Menu.NONE,
            Menu.NONE,
            getResources().getString(R.string.common_sync))
        .setIcon(R.drawable.baseline_sync_white_36)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Any item with id Menu.NONE triggers a fetch; every other id goes to the superclass.
      case Menu.NONE:
        fetchCustomerDetails();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }
}
