/*
 * Shows one distributor's profile and account figures, plus a grid of actions filtered by
 * permission, each of which opens another screen carrying the same distributor. The distributor
 * arrives as a serializable extra and falls back to an empty DTO; onContentRefresh fills every
 * view from it and rebuilds the action grid. A sync item in the options bar fetches the
 * distributor again by id. A valid reply replaces the field, redraws the screen and is saved to
 * the local distributor table. Expand and collapse icons toggle the secondary detail rows.
 */
package com.dalveno.generic.ui.distributor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.DistributorApi;
import app.invoice.filter.MenuAdapter;
import app.network.AuthHelper;
import app.util.ApiClientFactory;
import app.util.FeatureAccess;

import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.response.DistributorDetailsResponse;
import com.dalveno.generic.response.DistributorDetailsResponseData;
import com.dalveno.generic.ui.customer.UpdateLocationAndImageActivity;
import com.dalveno.generic.ui.order.OrderAddActivity;
import com.dalveno.generic.ui.order.OrderListActivity;
import com.dalveno.generic.ui.productReturn.ReturnAddActivity;
import com.dalveno.generic.ui.stock.StockListActivity;
import com.dalveno.generic.ui.stock.StockSetActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import db.DistributorDao;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import app.error.ValidationException;

import app.binding.adapters.ToolbarActivity;

import enums.Permission;


public class DistributorDetailsActivity extends ToolbarActivity {

  private TextView nameText;
  private TextView addressText;
  private TextView codeText;
  private ImageView imageView;
  private TextView mobileText;
  private TextView creditLimitText;
  private TextView balanceText;
  private TextView dueText;
  private TextView availableCreditText;
  private TextView currentMonthInvoicedText;
  private TextView currentMonthPaymentText;
  private TextView previousMonthInvoicedText;
  private TextView previousMonthPaymentText;
  private ImageView expandButton;
  private ImageView collapseButton;
  private RecyclerView recyclerView;

  /**
   * Single source of data for the screen and for every intent the action grid builds;
   * applyResponse replaces it wholesale after a sync, and it is non-null once onSetupViews has
   * run.
   */
  private DistributorDTO distributor;

  @Override
  protected void initContent() {
    setContentView(R.layout.activity_distributor_details);
  }

  @Override
  protected void onSetupListeners() {
    super.onSetupListeners();
    // Uses the views looked up in onPostInit, so that hook must have run before this one or these
    // calls fail with a NullPointerException.
    mobileText.setOnClickListener(this::onMobileClick);
    expandButton.setOnClickListener(this::onExpandClick);
    collapseButton.setOnClickListener(this::onCollapseClick);
  }

  @Override
  protected void onSetupViews() {
    super.onSetupViews();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // The key must match the one written by DistributorListActivity and by this class's own menu
      // intents; a missing extra leaves the field null and is handled below.
      distributor = (DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY");
    }
    if (distributor == null) {
      // Fallback so the refresh and the intent builders can call getters without null checks; the
      // address and code lines then format whatever the empty DTO returns.
      distributor = new DistributorDTO();
    }
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    nameText = findViewById(R.id.tv_distributor_name);
    addressText = findViewById(R.id.tv_address);
    codeText = findViewById(R.id.tv_distributor_code);
    imageView = findViewById(R.id.iv_distributor);
    mobileText = findViewById(R.id.tv_mobile);
    creditLimitText = findViewById(R.id.tv_credit_limit);
    balanceText = findViewById(R.id.tv_balance);
    dueText = findViewById(R.id.tv_due);
    availableCreditText = findViewById(R.id.tv_available_credit_limit);
    currentMonthInvoicedText = findViewById(R.id.tv_current_month_invoiced_amount);
    currentMonthPaymentText = findViewById(R.id.tv_current_month_payment_amount);
    previousMonthInvoicedText = findViewById(R.id.tv_previous_month_invoiced_amount);
    previousMonthPaymentText = findViewById(R.id.tv_previous_month_payment_amount);
    expandButton = (ImageView) findViewById(R.id.iv_expand);
    collapseButton = (ImageView) findViewById(R.id.iv_collapse);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
  }

  @Override
  protected void onContentRefresh() {
    // Runs again after every sync, so all views and the action grid are rebuilt from the current
    // distributor field rather than updated piece by piece.
    super.onContentRefresh();
    // name
    if (CollectionUtils.isNotEmpty(distributor.getName())) {
      // Set only when the name passes the non-empty check; otherwise the view keeps the text it
      // already had.
      nameText.setText(String.format("%s", distributor.getName()));
    }
    // address
    addressText.setText(String.format(getResources().getString(R.string.distributor_address_tv), distributor.getAddress()));
    // code
    codeText.setText(String.format(getResources().getString(R.string.distributor_code_tv), distributor.getCode()));
    // image
    Picasso.get()
        .load(CollectionUtils.getImageUrl(distributor.getImage()))
        .placeholder(getResources().getDrawable(R.drawable.ic_distributor))
        .error(getResources().getDrawable(R.drawable.ic_distributor))
        .transform(new CircleCropTransform())
        .into(imageView);
    // mobile
    String mobile = distributor.getMobile() == null ? getResources().getString(R.string.dummy_string) : distributor.getMobile();
    // A missing mobile shows the dummy_string resource instead, but dialMobile still ignores taps
    // in that case.
    mobileText.setText(String.format(getResources().getString(R.string.common_mobile_tv), mobile));
    // credit limit
    creditLimitText.setText(
        DialogUtils.formatString(
            this, R.string.distributor_credit_limit_tv, DialogUtils.formatAmount(this, distributor.getCreditLimit())));
    // current balance
    balanceText.setText(
        DialogUtils.formatString(this, R.string.distributor_balance_tv, DialogUtils.formatAmount(this, distributor.getBalance())));
    // due
    dueText.setText(
        DialogUtils.formatString(this, R.string.distributor_due_tv, DialogUtils.formatAmount(this, distributor.getDue())));
    // available credit
    double creditLimit = 0;
    // Available credit is the credit limit plus the balance (held in the local named due), with
    // either taken as 0 when null; for example a limit of 5000 and a balance of -1200 show 3800,
    // and a null limit with a balance of 200 shows 200.
    if (distributor.getCreditLimit() != null) {
      creditLimit = distributor.getCreditLimit();
    }
    double due = 0;
    if (distributor.getBalance() != null) {
      due = distributor.getBalance();
    }
    double availableCreditLimit = creditLimit + due;
    availableCreditText.setText(
        DialogUtils.formatString(
            this,
            R.string.distributor_available_credit_limit_tv,
            DialogUtils.formatAmount(this, availableCreditLimit)));
    // current month invoiced
    currentMonthInvoicedText.setText(
        DialogUtils.formatAmountString(
            this,
            R.string.distributor_current_month_invoiced_amount_tv,
            distributor.getCurrentMonthInvoicedAmount()));
    // current month paid
    currentMonthPaymentText.setText(
        DialogUtils.formatAmountString(
            this,
            R.string.distributor_current_month_payment_amount_tv,
            distributor.getCurrentMonthPaymentAmount()));
    // previous month invoiced
    previousMonthInvoicedText.setText(
        DialogUtils.formatAmountString(
            this,
            R.string.distributor_previous_month_invoiced_amount_tv,
            distributor.getPreviousMonthInvoicedAmount()));
    // previous month paid
    previousMonthPaymentText.setText(
        DialogUtils.formatAmountString(
            this,
            R.string.distributor_previous_month_payment_amount_tv,
            distributor.getPreviousMonthPaymentAmount()));
    // setup menu
    setupRecyclerView();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // region Menu
  private List<model.MenuItem> createMenuItems() {
    // Items are added in a fixed order (add order, order list, update location, return, stock set,
    // stock list), which sets their positions in the three-column grid; a user with none of the
    // permissions gets an empty grid.
    List<model.MenuItem> result = new ArrayList<model.MenuItem>();
    if (FeatureAccess.isEnabled(this, Permission.CREATE_PRIMARY_ORDER)) {
      result.add(
          new model.MenuItem(
              getResources().getString(R.string.distributor_menu_add_order),
              R.drawable.ic_order_add,
              createAddOrderIntent()));
    }
    if (FeatureAccess.isEnabled(this, Permission.VIEW_PRIMARY_ORDER)) {
      result.add(
          new model.MenuItem(
              getResources().getString(R.string.distributor_menu_order_list),
              R.drawable.ic_order_list,
              createOrderListIntent()));
    }
    // Location update is offered when either of the two permissions is enabled.
    if (FeatureAccess.isEnabled(this, Permission.EDIT_DISTRIBUTOR)
        || FeatureAccess.isEnabled(this, Permission.UPDATE_DISTRIBUTOR_LOCATION)) {
      result.add(
          new model.MenuItem(
              getResources().getString(R.string.distributor_menu_update_location),
              R.drawable.ic_location,
              createUpdateLocationIntent()));
    }
    if (FeatureAccess.isEnabled(this, Permission.CREATE_DISTRIBUTOR_RETURN)) {
      result.add(
          new model.MenuItem(
              getResources().getString(R.string.common_menu_return),
              R.drawable.ic_return,
              createReturnIntent()));
    }

    if (FeatureAccess.isEnabled(this, Permission.SET_DISTRIBUTOR_STOCK)) {
      result.add(
          new model.MenuItem(
              getResources().getString(R.string.distributor_menu_stock_set),
              R.drawable.ic_stock_add,
              createStockSetIntent()));
    }
    if (FeatureAccess.isEnabled(this, Permission.VIEW_DISTRIBUTOR_STOCK)) {
      result.add(
          new model.MenuItem(
              getResources().getString(R.string.distributor_menu_stock_list),
              R.drawable.ic_stock_list,
              createStockListIntent()));
    }
    return result;
  }

  private Intent createAddOrderIntent() {
    Intent intent = new Intent(this, OrderAddActivity.class);
    intent.putExtra("IS_PRIMARY_ORDER", true);
    // Intents are built together with the grid and hold the distributor reference current at that
    // moment, which is why onContentRefresh rebuilds the grid after a sync replaces the field.
    intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
    return intent;
  }

  private Intent createOrderListIntent() {
    Intent intent = new Intent(this, OrderListActivity.class);
    intent.putExtra("IS_PRIMARY_ORDER", true);
    intent.putExtra("ORDER_TYPE", "ORDER_HISTORY_FROM_DISTRIBUTOR");
    intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
    return intent;
  }

  /**
   * Each target reads its own flag key (IS_PRIMARY_ORDER, IS_PRIMARY, TYPE or COMMAND) alongside
   * the distributor, so these names must match what that screen expects.
   */
  private Intent createReturnIntent() {
    Intent intent = new Intent(this, ReturnAddActivity.class);
    intent.putExtra("IS_PRIMARY", true);
    intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
    return intent;
  }

  private Intent createStockListIntent() {
    Intent intent = new Intent(this, StockListActivity.class);
    intent.putExtra("TYPE", "DISTRIBUTOR_STOCK_LIST");
    intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
    return intent;
  }

  private Intent createStockSetIntent() {
    Intent intent = new Intent(this, StockSetActivity.class);
    intent.putExtra("TYPE", "STOCK_SET");
    intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
    return intent;
  }

  private Intent createUpdateLocationIntent() {
    Intent intent = new Intent(this, UpdateLocationAndImageActivity.class);
    intent.putExtra("COMMAND", "UPDATE_DISTRIBUTOR_LOCATION_AND_IMAGE");
    intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
    return intent;
  }

  private void collapseDetails() {
    setDetailsVisible(false);
  }

  /**
   * Checks in layers: validateResponse first, then a non-null data block, then a non-null
   * distributor. Any exception, including one from the refresh or the database save, is caught and
   * shown as an error alert with its message. A failure before the assignment leaves the previous
   * distributor on screen.
   */
  private void applyResponse(DistributorDetailsResponse response) {
    try {
      validateResponse(response);
      DistributorDetailsResponseData responseData = response.getData();
      if (responseData == null) {
        throw new ValidationException("Data");
      }
      DistributorDTO distributor = responseData.getDistributor();
      if (distributor == null) {
        throw new ValidationException("Distributor");
      }
      this.distributor = distributor;
      onContentRefresh();
      // The screen is redrawn before the local save, so a failed save still leaves the new values
      // visible while reporting the error.
      DistributorDao DBService = new DistributorDao(this);
      // Stores the fetched copy so screens that read DistributorDao, such as the list's getAll,
      // see the synced values.
      DBService.save(distributor);
    } catch (Exception ex) {
      showAlertText(R.string.dialog_title_error, ex.getMessage());
    }
  }

  private void expandDetails() {
    setDetailsVisible(true);
  }

  /**
   * The expand icon is visible only while collapsed and the collapse icon only while expanded;
   * address, mobile and the four monthly amounts follow the flag, while name, code, image, credit
   * limit, balance, due and available credit stay visible either way.
   */
  private void setDetailsVisible(boolean showExpanded) {
    setViewVisible(expandButton, !showExpanded);
    setViewVisible(collapseButton, showExpanded);
    setViewVisible(addressText, showExpanded);
    setViewVisible(mobileText, showExpanded);
    setViewVisible(currentMonthInvoicedText, showExpanded);
    setViewVisible(currentMonthPaymentText, showExpanded);
    setViewVisible(previousMonthInvoicedText, showExpanded);
    setViewVisible(previousMonthPaymentText, showExpanded);
  }

  private void dialMobile() {
    // With no mobile there is nothing to dial; ACTION_DIAL only opens the dialer with the number
    // filled in and does not place the call.
    if (distributor.getMobile() == null) {
        return;
    }
    Intent dial = new Intent(Intent.ACTION_DIAL);
    dial.setData(Uri.parse("tel:" + distributor.getMobile()));
    startActivity(dial);
  }

  private void onMobileClick(View view) {
    dialMobile();
  }

  private void onExpandClick(View view) {
    expandDetails();
  }

  private void onCollapseClick(View view) {
    collapseDetails();
  }

  private void setupRecyclerView() {
    recyclerView.setHasFixedSize(true);
    // Three columns per row for the action tiles.
    GridLayoutManager layoutManager = new GridLayoutManager(DistributorDetailsActivity.this, 3);
    recyclerView.setLayoutManager(layoutManager);
    // A new adapter and item list are made on every refresh, so the tiles and their intents
    // reflect the current permissions and distributor.
    MenuAdapter adapter = new MenuAdapter(DistributorDetailsActivity.this, createMenuItems());
    recyclerView.setAdapter(adapter);
  }
  // endregion

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The sync item uses id 0 here and onOptionsItemSelected compares against the same literal;
    // the two values must stay equal, and any other item with id 0 would also start a sync.
    int syncId = 0;
    menu.add(Menu.NONE, syncId, Menu.NONE, getResources().getString(R.string.common_sync))
        .setIcon(R.drawable.baseline_sync_white_36)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int syncId = 0;
    if (item.getItemId() == syncId) {
      syncDistributor();
      return true;
    } else return super.onOptionsItemSelected(item);
  }

  private void syncDistributor() {
    // Without a server id there is nothing to fetch, so the sync item silently does nothing.
    if (distributor == null || distributor.getId() == null) {
        return;
    }
    Call<DistributorDetailsResponse> apiCall =
        ApiClientFactory.createPharmaApiClient(this)
            .create(DistributorApi.class)
            .fetchDistributor(distributor.getId());
    // Progress is shown before enqueue and hidden first thing in both callbacks, so it is
    // dismissed on every outcome.
    showProgress();
    apiCall.enqueue(
        new Callback<DistributorDetailsResponse>() {
          @Override
          public void onFailure(Call<DistributorDetailsResponse> call, Throwable t) {
            hideProgress();
            showAlertText(R.string.dialog_title_error, t.getMessage());
          }

          @Override
          public void onResponse(
              Call<DistributorDetailsResponse> call,
              Response<DistributorDetailsResponse> response) {
            hideProgress();
            // A 401 refreshes the token and tells the user, but the fetch is not retried; the user
            // has to press sync again.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
              try {
                AuthHelper.refreshToken(context);
                showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
              } catch (Exception exx) {
                exx.printStackTrace();
                showAlertText(R.string.dialog_title_error, exx.getMessage());
              }
              return;
            }
            // Any body is applied even for a non-success code; otherwise the error body is parsed
            // as the same response type so applyResponse can show the server's message. Errors
            // while parsing are printed and shown in an alert.
            if (response.isSuccessful() || response.body() != null) {
              applyResponse(response.body());
            } else {
              try {
                String string = response.errorBody().string();
                ObjectMapper mapper = new ObjectMapper();
                DistributorDetailsResponse responseData =
                    mapper.readValue(string, DistributorDetailsResponse.class);
                applyResponse(responseData);
              } catch (Exception ex) {
                ex.printStackTrace();
                showAlertText(R.string.dialog_title_error, ex.getMessage());
              }
            }
          }
        });
  }
}
