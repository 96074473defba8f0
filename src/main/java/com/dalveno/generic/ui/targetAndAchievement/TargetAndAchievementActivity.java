/*
 * Shows up to three monthly target-versus-achievement reports (sales, product-wise and
 * miscellaneous), each in its own section that is visible only when the matching permission is
 * enabled. The ToolbarActivity hooks read the user and the permission flags, cache the views and
 * set section visibility, and onLoadData then requests each allowed report over Retrofit for the
 * year and month of the shared calendar. A reply is routed by an integer type (1 sales, 2 product,
 * 3 miscellaneous) into that type's list field. The section is then rebuilt row by row, or its
 * no-data layout is shown when the list is null or empty. A toolbar date action moves the calendar
 * and reloads every allowed report.
 */
package com.dalveno.generic.ui.targetAndAchievement;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TargetAchievementDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.TargetAchievementReportResponse;
import com.dalveno.generic.response.TargetAchievementReportResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.error.ValidationException;

import app.binding.adapters.ToolbarActivity;

import app.util.UserPrefs;
import app.util.FeatureAccess;
import app.util.ApiClientFactory;

import app.api.TargetAchievementService;

import app.network.AuthHelper;

import enums.Permission;
import enums.FilterTerritory;

/**
 * Each report's state is spread across three parallel sets of members (flag, list, section, data
 * layout, no-data layout) that share the type code 1, 2 or 3, so a change to one report type must
 * be mirrored across all of them.
 */
@Deprecated
public class TargetAndAchievementActivity extends ToolbarActivity {
    /**
     * The permission flags start false and are set only in onSetupViews, so if onLoadData ran
     * earlier, no report would be requested.
     */
    private boolean salesAllowed = false;
    private boolean productAllowed = false;
    private boolean miscAllowed = false;
    /**
     * The report lists stay null until a reply for that type succeeds; the show methods treat null
     * and empty alike and show the no-data layout.
     */
    private List<TargetAchievementDTO> salesTargets;
    private List<TargetAchievementDTO> productTargets;
    private List<TargetAchievementDTO> miscTargets;
    /**
     * The selected date: only its year and month go into requests, and the day is kept so the
     * picker can reopen on it.
     */
    private Calendar calendar;
    /**
     * The logged-in user, read once; its market list supplies the market ids sent with every
     * report request.
     */
    private UserDTO user;
    private TextView dateText;
    private LinearLayout salesSection;
    private LinearLayout productSection;
    private LinearLayout miscSection;
    private LinearLayout salesDataLayout;
    private LinearLayout salesNoDataLayout;
    private LinearLayout productDataLayout;
    private LinearLayout productNoDataLayout;
    private LinearLayout miscDataLayout;
    private LinearLayout miscNoDataLayout;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_target_and_achievement);
    }

    /**
     * Each allowed report is a separate asynchronous request, so replies can arrive in any order
     * and each one updates only its own section.
     */
    @Override
    protected void onLoadData() {
        super.onLoadData();
        if (salesAllowed) {
            loadReport(1);
        }
        if (productAllowed) {
            loadReport(2);
        }
        if (miscAllowed) {
            loadReport(3);
        }
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        // Starts at the current moment, so the first load asks for the current month.
        calendar = Calendar.getInstance();
        user = UserPrefs.getUser(this);
        // These three flags drive both which requests onLoadData sends and which sections
        // onBindData shows.
        salesAllowed = FeatureAccess.isEnabled(this, Permission.REPORT_OF_SALES_TARGET_ACHIEVEMENT);
        productAllowed =
                FeatureAccess.isEnabled(
                        this, Permission.REPORT_OF_PRODUCT_WISE_SALES_TARGET_ACHIEVEMENT);
        miscAllowed =
                FeatureAccess.isEnabled(
                        this, Permission.REPORT_OF_MISC_SALES_TARGET_ACHIEVEMENT);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Every show method and updateDateText dereference these cached views, so they must be
        // looked up before any of those run.
        dateText = findViewById(R.id.tv_date);
        salesSection = findViewById(R.id.ll_sales_target_and_achievement);
        productSection = findViewById(R.id.ll_product_target_and_achievement);
        miscSection = findViewById(R.id.ll_misc_target_and_achievement);
        salesDataLayout = findViewById(R.id.ll_sales_target_and_achievement_data);
        salesNoDataLayout = findViewById(R.id.ll_sales_target_and_achievement_no_data);
        productDataLayout = findViewById(R.id.ll_product_target_and_achievement_data);
        productNoDataLayout = findViewById(R.id.ll_product_target_and_achievement_no_data);
        miscDataLayout = findViewById(R.id.ll_misc_target_and_achievement_data);
        miscNoDataLayout = findViewById(R.id.ll_misc_target_and_achievement_no_data);
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        // Renders from the cached lists; before any reply arrives those are null, so each section
        // shows its no-data layout.
        updateDateText();
        showSalesTargets();
        showProductTargets();
        showMiscTargets();
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        // Sections for reports the user has no permission for are hidden entirely, while their
        // no-data layouts are still toggled by the show methods.
        setViewVisible(salesSection, salesAllowed);
        setViewVisible(productSection, productAllowed);
        setViewVisible(miscSection, miscAllowed);
    }

    // -----------------------------------------------------------------
    // OnCreateOption Menu
    // -----------------------------------------------------------------
    private static final int MENU_ITEM_ID_CHANGE_DATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one action with id 0 that is always shown in the toolbar; onOptionsItemSelected
        // matches that id to open the date picker.
        MenuItem item =
                menu.add(
                                Menu.NONE,
                                MENU_ITEM_ID_CHANGE_DATE,
                                Menu.NONE,
                                getResources().getString(R.string.common_date))
                        .setIcon(R.drawable.round_date_range_white_48);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the date action is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case MENU_ITEM_ID_CHANGE_DATE:
                showDatePicker();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // -----------------------------------------------------------------
    // Data Handling
    // -----------------------------------------------------------------
    private void handleReportResponse(
            final int type, TargetAchievementReportResponse response) {
        // Any reply that validateResponse rejects, or that has a null data or content, ends in an
        // error alert and leaves the stored list for that type unchanged, so the old rows stay on
        // screen.
        try {
            validateResponse(response);
            TargetAchievementReportResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException("Data");
            }
            List<TargetAchievementDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException("List");
            }
            // Type codes outside 1 to 3 are accepted but change nothing.
            if (type == 1) {
                salesTargets = list;
                showSalesTargets();
            } else if (type == 2) {
                productTargets = list;
                showProductTargets();
            } else if (type == 3) {
                miscTargets = list;
                showMiscTargets();
            }
        } catch (Exception ex) {
            // The alert shows the exception message, which for the two checks above is just "Data"
            // or "List".
            showAlertText(R.string.dialog_title_error, ex.getMessage());
        }
    }

    // -----------------------------------------------------------------
    // Update View
    // -----------------------------------------------------------------
    private void updateDateText() {
        // The calendar is formatted through DateUtils, and the result goes through
        // DialogUtils.displayText before it is shown.
        String monthText = DateUtils.toDateString(calendar);
        dateText.setText(DialogUtils.displayText(this, monthText));
    }

    /**
     * The three show methods differ only in the list, layouts and type code they use;
     * removeAllViews before the loop keeps a repeated call from duplicating rows, and null entries
     * are skipped because createTargetView returns null for them.
     */
    private void showMiscTargets() {
        if (CollectionUtils.isEmpty(miscTargets)) {
            miscNoDataLayout.setVisibility(View.VISIBLE);
            miscDataLayout.setVisibility(View.GONE);
        } else {
            miscNoDataLayout.setVisibility(View.GONE);
            miscDataLayout.setVisibility(View.VISIBLE);
            miscDataLayout.removeAllViews();
            for (TargetAchievementDTO t : miscTargets) {
                View listItem = createTargetView(3, t);
                if (listItem != null) {
                    miscDataLayout.addView(listItem);
                }
            }
        }
    }

    /**
     * Same as showMiscTargets, but for the product list with type 2, which makes createTargetView
     * show the product name row.
     */
    private void showProductTargets() {
        if (CollectionUtils.isEmpty(productTargets)) {
            productNoDataLayout.setVisibility(View.VISIBLE);
            productDataLayout.setVisibility(View.GONE);
        } else {
            productNoDataLayout.setVisibility(View.GONE);
            productDataLayout.setVisibility(View.VISIBLE);
            productDataLayout.removeAllViews();
            for (TargetAchievementDTO t : productTargets) {
                View listItem = createTargetView(2, t);
                if (listItem != null) {
                    productDataLayout.addView(listItem);
                }
            }
        }
    }

    /**
     * Same as showMiscTargets, but for the sales list with type 1, which hides the product row in
     * each item.
     */
    private void showSalesTargets() {
        if (CollectionUtils.isEmpty(salesTargets)) {
            salesNoDataLayout.setVisibility(View.VISIBLE);
            salesDataLayout.setVisibility(View.GONE);
        } else {
            salesNoDataLayout.setVisibility(View.GONE);
            salesDataLayout.setVisibility(View.VISIBLE);
            salesDataLayout.removeAllViews();
            for (TargetAchievementDTO t : salesTargets) {
                View listItem = createTargetView(1, t);
                if (listItem != null) {
                    salesDataLayout.addView(listItem);
                }
            }
        }
    }

    /**
     * Builds one row; the type code decides which optional rows appear and where the product text
     * comes from, and a null DTO yields null so that callers skip it.
     */
    private View createTargetView(int type, final TargetAchievementDTO dto) {
        if (dto == null) return null;
        View itemView =
                LayoutInflater.from(this).inflate(R.layout.listitem_target_achievement, null);
        TextView typeText = itemView.findViewById(R.id.tv_type);
        View typeBorder = itemView.findViewById(R.id.view_type_border);
        TextView marketText = itemView.findViewById(R.id.tv_market);
        TextView productText = itemView.findViewById(R.id.tv_product);
        View productBorder = itemView.findViewById(R.id.view_product_border);
        TextView targetAmountText = itemView.findViewById(R.id.tv_target_amount);
        TextView achievementAmountText = itemView.findViewById(R.id.tv_achievement_amount);
        TextView targetQtyText = itemView.findViewById(R.id.tv_target_quantity);
        TextView achievementQtyText = itemView.findViewById(R.id.tv_achievement_quantity);
        TextView percentText = itemView.findViewById(R.id.tv_percentage);

        // The type label and its border are hidden for every type, including 3, even though type 3
        // also fills in the text below.
        setViewVisible(typeText, false);
        setViewVisible(typeBorder, false);

        if (type == 3) {
            String text = DialogUtils.displayText(this, dto.getMiscellaneousType());
            typeText.setText(text);
        }

        // Market is shown as "name - code", for example "North - N01"; with no market, the text
        // keeps its layout default.
        if (dto.getMarket() != null) {
            String marketName = String.format(
                    "%s - %s", dto.getMarket().getName(), dto.getMarket().getCode());
            marketText.setText(marketName);
        }

        // The product row is shown for product-wise (2) and miscellaneous (3) rows and hidden for
        // sales (1).
        setViewVisible(productText, type == 2 || type == 3);
        setViewVisible(productBorder, type == 2 || type == 3);

        if (type == 2) {
            if (dto.getProduct() != null) {
                String productName =
                        DialogUtils.displayText(this, dto.getProduct().getName());
                productText.setText(productName);
            }
        } else if (type == 3) {
            // The label comes from whichever object miscellaneousType names (brand, group or type,
            // matched against the FilterTerritory names); if no name matches or that object is
            // null, the dummy_string resource is used instead.
            String miscType = dto.getMiscellaneousType();
            String miscName = this.getResources().getString(R.string.dummy_string);
            if (CollectionUtils.isEqualString(miscType, FilterTerritory.PRODUCT_BRAND.name())) {
                if (dto.getProductBrand() != null) {
                    miscName = dto.getProductBrand().getName();
                }
            } else if (CollectionUtils.isEqualString(
                    miscType, FilterTerritory.PRODUCT_GROUP.name())) {
                if (dto.getProductGroup() != null) {
                    miscName = dto.getProductGroup().getName();
                }
            } else if (CollectionUtils.isEqualString(
                    miscType, FilterTerritory.PRODUCT_TYPE.name())) {
                if (dto.getProductType() != null) {
                    miscName = dto.getProductType().getProductTypeName();
                }
            }
            miscName = DialogUtils.displayText(this, miscName);
            productText.setText(miscName);
        }

        // Amounts go through AmountFormatter and then displayText; quantities below are printed
        // directly with two decimals.
        String targetAmount = DialogUtils.displayText(this, AmountFormatter.format(dto.getTargetAmount()));
        targetAmountText.setText(targetAmount);

        String achievementAmount = DialogUtils.displayText(this, AmountFormatter.format(dto.getAchievedAmount()));
        achievementAmountText.setText(achievementAmount);

        // Locale.US keeps the decimal point as "." whatever the device locale is, for example 12.5
        // becomes "12.50".
        targetQtyText.setText(String.format(Locale.US, "%.2f", dto.getTargetQuantity()));
        achievementQtyText.setText(String.format(Locale.US, "%.2f", dto.getAchievedQuantity()));

        // Percent by amount when a target amount is set, else by quantity; stays 0 on missing values
        double percentage = 0.0;
        try {
            if (dto.getTargetAmount() != null
                    && CollectionUtils.isNotEqual(dto.getTargetAmount(), 0.0)) {
                // A null achieved value fails on unboxing and is caught below, leaving 0. The
                // result is a percent: 50 achieved against a 200 target shows "25.00".
                percentage = dto.getAchievedAmount() / dto.getTargetAmount() * 100;
            } else if (dto.getTargetQuantity() != null
                    && CollectionUtils.isNotEqual(dto.getTargetQuantity(), 0.0)) {
                // Quantity is used only when the amount target is null or zero; 30 achieved
                // against a 40 target shows "75.00".
                percentage = dto.getAchievedQuantity() / dto.getTargetQuantity() * 100;
            }
        } catch (Exception ignored) {
        }

        // Formatted with Locale.US to two decimals, so a row whose percentage could not be
        // computed shows "0.00".
        percentText.setText(String.format(Locale.US, "%.2f", percentage));
        return itemView;
    }

    // -----------------------------------------------------------------
    // Web Service
    // -----------------------------------------------------------------
    private void loadReport(final int type) {
        // The calendar is null until onSetupViews runs, and without it there is no month to ask
        // for.
        if (calendar == null) return;
        Retrofit client = ApiClientFactory.createDefaultApiClient(this);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // Market ids come from every non-null market of the user that has a non-null id; if the
        // user or the list is null, no market list is set on the criteria.
        if (user != null && user.getMarketList() != null) {
            List<Long> marketIdList = new ArrayList<>();
            for (MarketDTO market : user.getMarketList()) {
                if (market != null && market.getId() != null) {
                    marketIdList.add(market.getId());
                }
            }
            searchCriteria.setMarketIdList(marketIdList);
        }
        searchCriteria.setOnly(Boolean.TRUE);
        // set month and year in search criteria
        searchCriteria.setYear(calendar.get(Calendar.YEAR));
        // Calendar months count from 0, so March (2) is sent as 3.
        searchCriteria.setMonth(calendar.get(Calendar.MONTH) + 1);// Calender Month in 0 based array

        // The type code picks the endpoint, and all three share the same criteria and response
        // type.
        TargetAchievementService service = client.create(TargetAchievementService.class);
        Call<TargetAchievementReportResponse> call = null;
        if (type == 1) {
            call = service.getSalesTargetAchievement(searchCriteria);
        } else if (type == 2) {
            call = service.getProductSalesTargetAchievement(searchCriteria);
        } else if (type == 3) {
            call = service.getMiscSalesTargetAchievement(searchCriteria);
        }
        showProgress();
        if (call == null) return;
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch views directly.
        call.enqueue(
                new Callback<TargetAchievementReportResponse>() {
                    @Override
                    public void onFailure(
                            Call<TargetAchievementReportResponse> call, Throwable t) {
                        // A transport failure (no reply at all) shows the throwable's message as
                        // an error.
                        hideProgress();
                        showAlertText(R.string.dialog_title_error, t.getMessage());
                    }

                    @Override
                    public void onResponse(
                            Call<TargetAchievementReportResponse> call,
                            Response<TargetAchievementReportResponse> response) {
                        hideProgress();
                        try {
                            // A 401 reply asks AuthHelper to refresh the token and tells the user
                            // so, but the report is not requested again here.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                AuthHelper.refreshToken(context);
                                showAlert(
                                        R.string.dialog_title_error,
                                        R.string.common_refresh_token_updated);
                            } else if (response.isSuccessful() || response.body() != null) {
                                handleReportResponse(type, response.body());
                            } else {
                                // An unsuccessful reply with no body has its error body parsed as
                                // the same response type, so the server's payload goes through the
                                // same validation; a missing or unparsable error body throws and
                                // ends in the catch below.
                                ObjectMapper objectMapper = new ObjectMapper();
                                String errRes = response.errorBody().string();
                                TargetAchievementReportResponse res =
                                        objectMapper.readValue(
                                                errRes, TargetAchievementReportResponse.class);
                                handleReportResponse(type, res);
                            }
                        } catch (Exception ex) {
                            // Any failure while handling the reply, including errors inside
                            // handleReportResponse that escape it, is logged and shown as an error
                            // alert.
                            ex.printStackTrace();
                            showAlertText(R.string.dialog_title_error, ex.getMessage());
                        }
                    }
                });
    }

    // -----------------------------------------------------------------
    // Date Handling
    // -----------------------------------------------------------------
    private void showDatePicker() {
        // Picking a date writes year, month and day into the shared calendar, refreshes the label
        // and reloads every allowed report; the old rows stay visible until the new replies
        // replace them.
        android.app.DatePickerDialog.OnDateSetListener listener =
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        updateDateText();
                        onLoadData();
                    }
                };
        // DatePickerDialog also counts months from 0, so the calendar fields are passed straight
        // through and the dialog opens on the current selection.
        android.app.DatePickerDialog date =
                new android.app.DatePickerDialog(
                        this,
                        listener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE));
        date.show();
    }
}
