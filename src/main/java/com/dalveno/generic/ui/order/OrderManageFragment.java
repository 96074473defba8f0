/*
 * Runs the screen for building an order, whether new, edited or started from a saved draft.
 * Arguments set an order state in a fragment-scoped OrderViewModel. LiveData observers then render
 * the market spinner, the order lines, the server details and the campaign offers, and quantity
 * and adjustment edits recompute the totals. Edits to lines or the adjustment call resetFormState,
 * which drops the campaign groups, radio buttons, offers and server order, so the campaign check
 * has to run again. Submit and the campaign check both build an OrderDTO from the form and pass it
 * to a task whose reply comes back through onResult, while Save stores the form locally as a
 * draft; in order states 1 and 4 a Play services client also feeds fused location fixes into the
 * view model.
 */
package com.dalveno.generic.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.databinding.AmountInputBindingBase;
import app.databinding.OrderDetailItemBinding;
import app.databinding.OrderManageBinding;
import app.databinding.OrderOfferBinding;

import app.distribution.CustomerProfile;
import app.distribution.CustomerVisitPlan;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ListingRecord;

import app.model.SaleRecord;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.order2.OrderActionViewModel;
import app.order2.OrderViewModel;

import app.order3.OrderProductDialogFragment;

import app.repository.ProductRepository;
import app.repository.RecordRepository;

import app.util.CampaignMessages;
import app.util.FeatureAccess;
import app.util.OrderCalculator;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.OrderDetailDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import app.util2.LiveDataUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import order.OrderAddTask;
import order.OrderDetailsLoader;
import order.OrderCreateTask;

import enums.Permission;
import enums.PaymentType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the ResultListener for OrderAddTask, OrderCreateTask and OrderDetailsLoader, so every
 * network reply arrives in onResult. It also receives the GoogleApiClient callbacks for the client
 * that setupLocation builds.
 */
public class OrderManageFragment extends Fragment
        implements ResultListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // bindings
    private OrderManageBinding binding;

    // view models
    private OrderViewModel orderViewModel;
    /**
     * Activity-scoped, so the success state set after an edit can be seen by other components of
     * the same activity. It is only written in onResult, after OrderCreateTask succeeds.
     */
    private OrderActionViewModel sharedViewModel;

    // context
    private Context context;

    // location
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Stays null until onConnected finds a location permission granted. For that reason
     * setupLocation and onDestroy check it before removing updates.
     */
    private LocationCallback locationCallback;
    /**
     * Built in setupLocation before the client connects, so it is already set when onConnected
     * passes it to requestLocationUpdates.
     */
    private LocationRequest locationRequest;
    /**
     * Replaced on every setupLocation call. The old client is disconnected first, so callbacks
     * from more than one client never run at the same time.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Holds one list per campaign row, in the same row order as the campaign groups shown in the
     * dialog. It is rebuilt by showCampaignSelectionDialog, read by applySelectedCampaigns and
     * selectCampaignOffer, and set to null by resetFormState.
     */
    private List<List<RadioButton>> campaignRadioButtons;


    /**
     * Sums gross, tax and net over every item in the list not flagged removed, at the view model's current price type.
     * The adjustment is subtracted from the net total only. Example: item nets of 100.00 and 50.00
     * with adjustment 20 give a net total of 130.00, and gross and tax are unchanged. With no
     * items the net total is minus the adjustment.
     */
    private void updateTotals() {
        List<SaleRecord> orderItems = orderViewModel.getOrderLines().getValue();
        double grossTotal = 0.0;
        double taxTotal = 0.0;
        double netTotal  = 0.0;

        if (CollectionUtils.isNotEmpty(orderItems)) {
            for (SaleRecord item : orderItems) {
                if (item != null && CollectionUtils.isTrue(item.isActive())) continue;
                grossTotal += OrderCalculator.calculateGrossValue(item, orderViewModel.isVatEnabled());
                taxTotal += OrderCalculator.calculateTaxValue(item, orderViewModel.isVatEnabled());
                netTotal += OrderCalculator.calculateNetValue(item, orderViewModel.isVatEnabled());
            }
        }
        double adjustment = 0;
        // An unset ObservableField, or one holding null, counts as an adjustment of 0 rather than
        // failing on unboxing.
        if(orderViewModel.getAmount() != null && orderViewModel.getAmount().get() != null) {
            adjustment = orderViewModel.getAmount().get();
        }

        // The gross sum is written through setDiscount. Tax and the adjusted net follow, so the
        // bound summary fields all change from the same pass.
        orderViewModel.setDiscount(grossTotal);
        orderViewModel.setTax(taxTotal);
        orderViewModel.setTotalAmount(netTotal-adjustment);
    }

    /**
     * Builds one row bound to the item, with listeners that write quantity edits straight back
     * into that SaleRecord. The index is the item's position in the full line list and is used
     * only for removal on long press. A null item returns null, and populateProductList then adds
     * nothing.
     */
    private View createOrderItemView(final int index, final SaleRecord item) {
        if (item == null) return null;

        AmountInputBindingBase rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_list_item_layout, null, false);
        rowBinding.setItem(item);
        rowBinding.setEnabled(orderViewModel.isVatEnabled());

        // Quantity Change Listener
        rowBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s == null || s.length() == 0) return;

                    String quantityInput = s.toString();
                    double quantity = CollectionUtils.isNumeric(quantityInput) ? Double.valueOf(quantityInput) : 1.0;
                    // Clamps to the range 1 to 100000. For example "0" becomes 1.0, "250000"
                    // becomes 100000 and "3" stays 3.0. Text that isNumeric rejects has already
                    // been turned into 1.0.
                    quantity = quantity < 1 ? 1.0 : (quantity > 100000 ? 100000 : quantity);
                    item.setQuantity(quantity);
                    // A new quantity makes any earlier campaign result stale, so groups,
                    // selection, offers and server order are dropped before the totals are
                    // redrawn.
                    resetFormState();

                    double net = OrderCalculator.calculateNetValue(item, orderViewModel.isVatEnabled());
                    // Formats with Locale.US so the row value always uses a dot as the decimal
                    // separator, whatever the device locale. A net of 12.5 shows as "12.50".
                    rowBinding.valueView.setText(String.format(Locale.US, "%.2f", net));
                    updateTotals();

                } catch (Exception e) {
                    // Any failure is only logged, so the row value and the totals may show the
                    // state from before this edit.
                    e.printStackTrace();
                }
            }
        });

        // Focus Listener
        rowBinding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Editable editable = rowBinding.input.getText();
                String quantityInput = editable != null ? editable.toString() : null;
                double quantity = CollectionUtils.isNumeric(quantityInput) ? Double.valueOf(quantityInput) : 1.0;
                quantity = quantity < 1 ? 1.0 : (quantity > 100000 ? 100000 : quantity);
                item.setQuantity(quantity);
                resetFormState();

                double net = OrderCalculator.calculateNetValue(item, orderViewModel.isVatEnabled());
                rowBinding.valueView.setText(String.format(Locale.US, "%.2f", net));
                updateTotals();
            }
        });

        // onItemLongClick always returns true, so the long press is consumed and the confirm
        // dialog is the only reaction.
        rowBinding.getRoot().setOnLongClickListener(view -> onItemLongClick(index, item, view));
        return rowBinding.getRoot();
    }

    /**
     * Matches the name against the cash and credit names with isSameText; any other name leaves
     * the radio group as it was. Checking an already checked button does not fire the group
     * listener, so writing the same name back through onPaymentTypeChanged does not loop.
     */
    private void selectPaymentType(String paymentType) {
        RadioButton radioButton = null;
        if(CollectionUtils.isSameText(paymentType, PaymentType.CASH.getName())) { radioButton = binding.rbCash;
        } else if (CollectionUtils.isSameText(paymentType, PaymentType.CREDIT.getName())) { radioButton = binding.rbCredit;}
        if(radioButton != null) radioButton.setChecked(true);
    }

    /**
     * A new adapter is built for each result list. The click listener captures that adapter, so a
     * tapped position is always read from the list that is currently shown.
     */
    private void showSearchResults(List<String> resultList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, resultList);
        binding.layoutProduct.actvProductSearch.setAdapter(adapter);
        binding.layoutProduct.actvProductSearch.setOnItemClickListener((parent, view, position, id) -> onSearchItemClick(adapter, parent, view, position, id));
    }

    /**
     * Views are removed before the null check. When resetFormState sets the server order to null,
     * the detail section is emptied.
     */
    private void showOrderDetails(final OrderDTO order) {
        binding.llDetails.removeAllViews();
        if (order == null) return;
        List<OrderDetailDTO> orderDetailList = order.getSummary();
        if (CollectionUtils.isNotEmpty(orderDetailList)) {
            for (OrderDetailDTO orderDetail : orderDetailList) {
                // Details whose deleted flag is true are not listed. buildOrderDto fills that
                // flag from SaleRecord.isActive(), which holds TRUE for a removed line.
                if (orderDetail == null || CollectionUtils.isTrue(orderDetail.getDeleted())) continue;
                OrderDetailItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_details_list_item, null, false);
                rowBinding.setDetail(orderDetail);
                binding.llDetails.addView(rowBinding.getRoot());
            }
        }
    }

    /**
     * Order state 2 gets the edit title and every other state gets the add title. The cast assumes
     * the host activity is a HomeActivity.
     */
    private void updateToolbarTitle() {
        if (orderViewModel.getOrderState() == 2) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_order_edit);
        } else {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_order_add);
        }
    }

    private void refreshToolbar() {
        updateToolbarTitle();
    }

    /**
     * A new order goes to OrderAddTask. Its reply is matched in onResult by
     * OrderAddTask.requestCode.
     */
    private void submitNewOrder() {
        OrderDTO order = buildOrderDto();
        new OrderAddTask(context, this).createOrder(order);
    }

    /**
     * An edited order (state 2) goes to OrderCreateTask. Its reply is matched in onResult by
     * OrderCreateTask.requestCode.
     */
    private void submitEditOrder() {
        OrderDTO order = buildOrderDto();
        new OrderCreateTask(context, this).submitOrder(order);
    }

    /**
     * Sends the current form for a campaign check. The response arrives in onResult under
     * OrderDetailsLoader.messageId.
     */
    private void fetchApplicableCampaigns() {
        OrderDTO order = buildOrderDto();
        new OrderDetailsLoader(context, this).fetchDetails(order);
    }

    /**
     * Asks for a quantity for the product found by search. OK passes the text to
     * onQuantityConfirmed, which parses it as a whole number, so "12" adds a line of 12.0 and an
     * empty field adds a line of 0.0. Cancel does nothing.
     */
    private void showQuantityDialog(final CustomerProfile offer) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.common_quantity);
        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        inputLayout.setPadding(20, 0, 20, 0);
        final EditText quantityInput = new EditText(context);
        // TYPE_CLASS_NUMBER brings up a digits-only keyboard with no decimal point or sign, which
        // matches the integer parse done in parseQuantity.
        quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputLayout.addView(quantityInput);
        dialogBuilder.setView(inputLayout);

        // OK Button
        dialogBuilder.setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> onQuantityConfirmed(offer, quantityInput, dialog, which));
        // Negative
        dialogBuilder.setNegativeButton(R.string.action_dialog_cancel, null);
        // The window flags are changed after create and before show. Clearing
        // FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the dialog's EditText take soft
        // keyboard input, and the ALWAYS_VISIBLE mode opens the keyboard as soon as the dialog
        // appears.
        final Dialog dialog = dialogBuilder.create();
        // Request focus and show soft keyboard automatically
        Window window = dialog.getWindow();
        if(window != null) {
            quantityInput.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    /**
     * Builds one RadioGroup per campaign row, and one line inside it per non-null campaign: a
     * radio button next to a label for each of its offers. Each button sits inside a LinearLayout
     * instead of directly in the RadioGroup, and a RadioGroup only manages RadioButtons that are
     * its direct children, so single choice per row is enforced by selectCampaignOffer.
     */
    private void showCampaignSelectionDialog(final List<List<CampaignDTO>> campaigns) {
        // A null or empty campaign list shows the nothing-to-apply message and returns. No dialog
        // is built and campaignRadioButtons is left as it was.
        if(!CollectionUtils.isNotEmpty(campaigns)) {
            DialogUtils.showMessage(context, R.string.dialog_title_success, R.string.campaign_nothing_to_apply);
            return;
        }
        // A fresh list, so row i of the buttons always matches row i of the campaigns passed in.
        campaignRadioButtons = new ArrayList<>();
        Dialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(context, android.R.style.Theme_Material_Light_Dialog);
        } else {
            dialog = new Dialog(context);
        }
        // The dialog cannot be dismissed by back or by an outside tap, so it only closes through
        // Cancel or through a successful Done.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.campaign_selection_dialog);
        // Set after the content, which resets a floating window's layout to wrap its content.
        Window window = dialog.getWindow();
        if (window != null) window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(R.string.campaign_select_title);
        LinearLayout campaignWrapper = dialog.findViewById(R.id.ll_campaign);
        Button dialogCancel = dialog.findViewById(R.id.btn_cancel);
        Button dialogOk = dialog.findViewById(R.id.btn_done);

        for(int i=0;i<campaigns.size();i++) {
            // Line separator
            if(i != 0) {
                View lineView = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.border));
                lp.setMargins(0, 8, 0, 8);
                lineView.setLayoutParams(lp);
                lineView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                lineView.setPadding(0, 8, 0, 8);
                campaignWrapper.addView(lineView);
            }

            List<CampaignDTO> campaignRow = campaigns.get(i);
            final RadioGroup group = new RadioGroup(context);
            List<RadioButton> radioButtons = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(campaignRow)) {
                for (final CampaignDTO campaign : campaignRow) {
                    if (campaign == null) continue;
                    LinearLayout rowLayout = new LinearLayout(context);
                    RadioButton radioButton = new RadioButton(context);
                    // A generated unique id is needed because selectCampaignOffer finds the
                    // clicked button by comparing view ids.
                    radioButton.setId(View.generateViewId());
                    radioButtons.add(radioButton);

                    // A button starts checked when its campaign id matches one already in
                    // campaignsAvailable. This lets the dialog show a selection restored from a
                    // draft or from an earlier apply.
                    List<CampaignDTO> selectedCampaignList = orderViewModel.getCampaignsAvailable().getValue();
                    if(CollectionUtils.isNotEmpty(selectedCampaignList)) {
                        for (CampaignDTO selectedCampaign : selectedCampaignList) {
                            if (CollectionUtils.isSameId(campaign.getId(), selectedCampaign.getId())) {
                                radioButton.setChecked(true);
                            }
                        }
                    }

                    LinearLayout rbLabelLayout = new LinearLayout(context);
                    rbLabelLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams rbLabelWrapperLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLayout.addView(radioButton, rbLabelWrapperLayoutParams);
                    LinearLayout.LayoutParams rbLabelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLayout.addView(rbLabelLayout, rbLabelLayoutParams);
                    if(CollectionUtils.isNotEmpty(campaign.getOrderOfferList())) {
                        for (OrderOfferDTO orderOffer : campaign.getOrderOfferList()) {
                            TextView label = new TextView(context);
                            label.setText(DialogUtils.getText(context, CampaignMessages.getOrderOfferMessage(context, orderOffer)));
                            rbLabelLayout.addView(label);
                        }
                    }
                    // Copies the row index into a final local, because the lambda cannot capture
                    // the loop variable i.
                    final int radioButtonIndex = i;
                    radioButton.setOnClickListener(v -> onCampaignOfferCheck(radioButtonIndex, v));
                    group.addView(rowLayout);
                }
            }
            campaignWrapper.addView(group);
            // Added even when a row has no buttons, so the indexes stay aligned with the campaign
            // rows. Such a row can never have a choice, and applySelectedCampaigns will reject it.
            campaignRadioButtons.add(radioButtons);
        }

        // Cancel Button
        dialogCancel.setOnClickListener(v -> onCampaignDialogCancel(dialog, v));
        // OK Button
        dialogOk.setOnClickListener(v -> onCampaignDialogDone(campaigns, dialog, v));
        dialog.show();
    }

    /**
     * Shows date picker dialog
     */
    private void showDatePicker(final int target, Calendar currentDate) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Starts from the current instant and replaces only year, month and day. The
                // time-of-day fields keep the time at which the date was picked.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, monthOfYear);
                date.set(Calendar.DATE, dayOfMonth);
                setDate(target, date);
            }
        };

        if(currentDate == null ) { currentDate = Calendar.getInstance();}
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                onDateSetListener,
                currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DATE)
        );

        datePickerDialog.show();



    }



    /**
     * Apply selected campaigns
     *
     * @param campaigns campaigns
     * @return true if campaigns are applied successfully
     */
    private boolean applySelectedCampaigns(List<List<CampaignDTO>> campaigns) {
        List<CampaignDTO> selectedCampaigns = new ArrayList<>();
        try {
            if (CollectionUtils.isNotEmpty(campaignRadioButtons)) {
                // For each row i, the first checked button j selects campaigns.get(i).get(j). For
                // example, with the second button of row 0 checked, the choice is
                // campaigns.get(0).get(1).
                for (int i = 0; i < campaignRadioButtons.size(); i++) {
                    CampaignDTO selectedCampaign = null;
                    List<RadioButton> radioButtons = campaignRadioButtons.get(i);
                    if (CollectionUtils.isNotEmpty(radioButtons)) {
                        for (int j = 0; j < radioButtons.size(); j++) {
                            if (radioButtons.get(j).isChecked()) {
                                try {
                                    selectedCampaign = campaigns.get(i).get(j);
                                    break;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // The first row without a choice shows an alert with its 1-based number, so
                    // the second row reports 2. The method returns false before any selection is
                    // written to the view model.
                    if (selectedCampaign == null) {
                        DialogUtils.showAlert(context, String.format(getString(R.string.order_select_campaign_option_tv), i + 1));
                        return false;
                    }
                    selectedCampaigns.add(selectedCampaign);
                }
            }
            // Both lists are set, and campaignsApplied gets its own copy. resetFormState later
            // clears campaignsAvailable but leaves campaignsApplied as it is.
            orderViewModel.setCampaignsAvailable(selectedCampaigns);
            orderViewModel.setCampaignsApplied(new ArrayList<>(selectedCampaigns));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Campaign Offers
        try {
            // Collects the offers of every chosen campaign in row order and skips null campaigns
            // and empty offer lists. The result goes to the view model, and the observer passes it
            // to showOrderOffers.
            List<OrderOfferDTO> orderOffers = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(selectedCampaigns)) {
                for (CampaignDTO selectedCampaign : selectedCampaigns) {
                    if (selectedCampaign == null) continue;
                    List<OrderOfferDTO> tmpOfferList = selectedCampaign.getOrderOfferList();
                    if (!CollectionUtils.isNotEmpty(tmpOfferList)) continue;
                    orderOffers.addAll(tmpOfferList);
                }
            }
            orderViewModel.setOrderOffers(orderOffers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * The confirm message is the phone of the line's customer. A null customer throws inside the
     * try, so nothing is logged but a stack trace and no dialog appears.
     */
    private void confirmRemoveItem(final int index, final SaleRecord item) {
        try {
            DialogUtils.showConfirmDialog(context,
                    item.getCustomer().getPhone(), (dialog, which)
                            -> onRemoveItemConfirmed(item, index, dialog, which));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the saved draft keyed by the distributor id, which is the same id that persistOrder
     * uses as the row id.
     */
    private void clearDraft(){
        RecordRepository recordRepository = RecordRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase());
        recordRepository.delete(orderViewModel.getDistributorId());
    }

    // ================= PRODUCT SELECTOR =================

    private void showProductSelector() {
        // A market must be chosen first. validateMarket shows its own toast, so the method simply
        // returns.
        if (!validateMarket()) return;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Passes the view model's sequence, the product list, the current lines and a fixed 1 to
        // the picker. It is shown through the child fragment manager, so it belongs to this
        // fragment.
        OrderProductDialogFragment dialog =
                OrderProductDialogFragment.newInstance(
                        orderViewModel.getSequence(),
                        orderViewModel.getProductList().getValue(),
                        orderViewModel.getOrderLines().getValue(),
                        1
                );

        dialog.show(transaction, "product");

        // On submit the whole line list is replaced with new SaleRecords that copy id, active
        // flag, customer and quantity, and take stock from findStockForLine. Lines missing from
        // the selection are dropped, and campaign state is reset afterwards.
        dialog.setOnSubmitListener(selectedItems -> {

            List<SaleRecord> orderItems = new ArrayList<>();

            if (CollectionUtils.isNotEmpty(selectedItems)) {
                for (SaleRecord item : selectedItems) {

                    if (item == null) continue;

                    SaleRecord orderItem = new SaleRecord(
                            item.getId(),
                            item.isActive(),
                            item.getCustomer(),
                            item.getQuantity(),
                            orderViewModel.findStockForLine(item)
                    );

                    orderItems.add(orderItem);
                }
            }

            // Publishing the new list triggers populateProductList through the observer, which
            // redraws the rows and the totals.
            orderViewModel.setOrderLines(orderItems);

            // reset UI state
            resetFormState();
        });
    }

    /**
     * Linear search for the first line whose customer id matches by isSameId. A null customer, a
     * null list or no match gives -1, and null lines or lines without a customer are skipped.
     */
    private int findProductIndex(final CustomerProfile selectedCustomer) {
        List<SaleRecord> orderItemList = orderViewModel.getOrderLines().getValue();
        if(selectedCustomer == null || orderItemList == null) return -1;
        for(int i=0;i<orderItemList.size();i++) {
            SaleRecord item = orderItemList.get(i);
            if(item == null) continue;
            CustomerProfile lineItemCustomer = item.getCustomer();
            if(lineItemCustomer == null) continue;
            if(CollectionUtils.isSameId(lineItemCustomer.getCustomerId(), selectedCustomer.getCustomerId())) return i;
        }
        return -1;
    }

    /**
     * With isSelected true it adds a new line or updates the matching one, publishes the list and
     * resets campaign state. Otherwise it removes the match. isSelected is unboxed, so a null
     * value throws, while a null quantity becomes 0.0.
     */
    public void addOrUpdateItem(CustomerProfile selectedCustomer, Boolean isSelected, Double quantity) {
        List<SaleRecord> items = orderViewModel.getOrderLines().getValue();
        // The new list created for a null value is only published in the selected branch through
        // setOrderLines.
        if (items == null) items = new ArrayList<>();
        if (quantity == null) quantity = 0.0;

        int index = findProductIndex(selectedCustomer);

        // ADD or UPDATE
        if (isSelected) {
            if (index == -1) {
                // NEW item
                SaleRecord item = new SaleRecord(selectedCustomer, quantity, orderViewModel.findStockForProduct(selectedCustomer));
                items.add(item);
            } else {
                // UPDATE existing
                SaleRecord existing = items.get(index);
                if (existing == null) existing = new SaleRecord();

                if (existing.getCustomer() == null)
                    existing.setCustomer(selectedCustomer);

                existing.setQuantity(quantity);
                // Setting the flag to null restores a line that was marked removed, because
                // isTrue(null) is false and the line is drawn again.
                existing.setActive(null);
            }
            orderViewModel.setOrderLines(items);
            // reset UI state
            resetFormState();

        }
        // REMOVE
        else {
            // A line that has an id is kept and marked TRUE so the server can be told it was
            // deleted, while an unsaved line is taken out of the list. This branch changes the
            // list in place and publishes nothing, so the rows refresh only on the next redraw.
            if (index != -1) {
                SaleRecord existing = items.get(index);
                if (existing != null && existing.getId() != null)
                    existing.setActive(Boolean.TRUE); // mark deleted
                // remove non-persisted UI item
                else
                    items.remove(index);
            }
        }
    }


    /**
     * Called once from onActivityCreated. Every LiveData here is observed with the view lifecycle
     * owner, so these observers stop when the view is destroyed; the adjustment is an
     * ObservableField and is wired separately by observeAdjustment.
     */
    private void observeViewModel() {
        observeOrderId(orderViewModel.getChemistId());
        observeMarkets(orderViewModel.getDistributors());
        observeMarket(orderViewModel.getDistributor());
        observeSaveRequest(orderViewModel.getLoading());
        observeProducts(orderViewModel.getProductList());
        observeOrderDetails(orderViewModel.getStockList());
        observeChemistMap(orderViewModel.getDistributorStockMap());
        observeSelectedProducts(orderViewModel.getOrderLines());
        observeSearchResults(orderViewModel.getProductNames());
        observeAdjustment(orderViewModel.getAmount());
        observeCampaigns(orderViewModel.getCampaignGroups());
        observeOffers(orderViewModel.getOrderOffers());
        observeOrder(orderViewModel.getOrderDto());
        observeRemarks(orderViewModel.getPaymentTypeName());
    }

    /**
     * Builds the request body from the current form. The chemist id comes from getId and the
     * market id from getMarketId. Items that are null or have no customer are skipped, and each
     * remaining item becomes a product whose id is the customer id and whose name is the
     * customer's phone. The detail list stays unset when there are no items.
     */
    private OrderDTO buildOrderDto() {
        OrderDTO order = new OrderDTO();

        // Basic Info
        order.setGuid(orderViewModel.getCompanyCode());
        order.setId(orderViewModel.getOrderId());
        // Remarks come from an ObservableField, read as they are at the moment the order is built.
        order.setRemarks(orderViewModel.getRemarks().get());

        // Chemist
        ListingRecord chemist = orderViewModel.getCustomer().getValue();
        if (chemist != null) {
            ChemistDTO chemistDto = new ChemistDTO();
            chemistDto.setId(chemist.getId());
            order.setChemist(chemistDto);
        }

        // Market
        InvoiceRecord market = orderViewModel.getDistributor().getValue();
        if (market != null) {
            MarketDTO marketDto = new MarketDTO();
            marketDto.setId(market.getMarketId());
            order.setMarket(marketDto);
        }

        // Order Items
        List<SaleRecord> orderItems = orderViewModel.getOrderLines().getValue();
        if (CollectionUtils.isNotEmpty(orderItems))
        {
            List<OrderDetailDTO> detailList = new ArrayList<>();

            for (SaleRecord item : orderItems)
            {
                if (item == null) continue;

                CustomerProfile customer = item.getCustomer();
                if (customer == null) continue;

                OrderDetailDTO detailDto = new OrderDetailDTO();
                detailDto.setId(item.getId());
                // The item's active flag is its deleted mark (TRUE for a removed line), and
                // showOrderDetails reads it the same way.
                detailDto.setDeleted(item.isActive());

                ProductDTO product = new ProductDTO();
                product.setId(customer.getCustomerId());
                product.setName(customer.getPhone());

                detailDto.setProduct(product);
                detailDto.setQuantity(item.getQuantity());

                detailList.add(detailDto);
            }
            // The detail list is set only when there are lines. An order without lines carries no
            // detail list at all, not an empty one.
            order.setDetailList(detailList);
        }

        // Adjustment
        if (orderViewModel.getAmount() != null)
            order.setAdjustment(orderViewModel.getAmount().get());

        // Campaigns
        order.setSelectedCampaignList(
                orderViewModel.getCampaignsApplied().getValue()
        );

        // Delivery Date
        Calendar deliveryDate = orderViewModel.getDeliveryDate().getValue();
        // DateUtils.format converts each Calendar to the string the DTO carries. A null date
        // leaves the field unset.
        if (deliveryDate != null)
            order.setDeliveryDate(DateUtils.format(deliveryDate));

        // Payment
        order.setPaymentType(orderViewModel.getPaymentTypeName().getValue());

        // Collection Date
        Calendar collectionDate = orderViewModel.getCollectionDate().getValue();
        if (collectionDate != null)
            order.setCollectionDate(DateUtils.format(collectionDate));

        // Location
        order.setLatitude(orderViewModel.getLatitude());
        order.setLongitude(orderViewModel.getLongitude());


        return order;
    }

    /**
     * Uses a plain Observable callback, which is not bound to any lifecycle, and every call adds
     * one more callback. Each adjustment change resets the campaign state and recomputes the
     * totals.
     */
    private void observeAdjustment(ObservableField<Double> adjustment) {
        adjustment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                resetFormState();
                updateTotals();
             }
        });
    }

    /**
     * Blank text gives 0, "12" gives 12, and text that Integer.parseInt rejects, such as "2.5", "
     * 12" or a value beyond int range, is logged and gives 0.
     */
    private int parseQuantity(String qtyAsString){
        if(qtyAsString == null || qtyAsString.trim().length() <=0) return 0;
        try {
            return Integer.parseInt(qtyAsString);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;
    }

    private void observeCampaigns(LiveData<List<List<CampaignDTO>>> campaigns) {
        // The handler does nothing with the groups. Campaign rows reach the dialog directly from
        // onResult instead.
        campaigns.observe(getViewLifecycleOwner(), OrderManageFragment::onCampaignsLoaded);
    }

    /**
     * Only the stored draft is deleted. The lines, dates and other form values in the view model
     * stay as they are.
     */
    private void discardOrder() {
        clearDraft();
        DialogUtils.showSnackbar(context, binding.getRoot(), R.string.dialog_title_success, R.string.discard_successful);
    }

    // Observable
    private void observeOrderId(LiveData<Long> orderId) {
        // Every chemist id published, including null when the arguments had no CHEMIST_ID, is
        // passed to selectCustomer.
        orderId.observe(getViewLifecycleOwner(), aLong -> orderViewModel.selectCustomer(aLong));
    }

    private void setDate(int target, Calendar date) {
        // Sends the date to the delivery or collection field depending on which view opened the
        // picker. Any other id is ignored.
        if(target == binding.layoutDeliveryDate.container.getId()) orderViewModel.setDeliveryDate(date);
        else if(target == binding.etCollectionDate.getId()) orderViewModel.setCollectionDate(date);
    }

    private void observeMarkets(LiveData<List<InvoiceRecord>> marketList) {
        // Each new market list rebuilds the spinner and its adapter.
        marketList.observe(getViewLifecycleOwner(), this::populateMarketSpinner);
    }

    /**
     * Runs only when validateForm passes. It saves the form as one CustomerVisitPlan row keyed by
     * the distributor id; lines and available campaigns are stored as Gson JSON, and the dates are
     * kept as Calendars.
     */
    private void persistOrder() {
        if(!validateForm()) return;
        CustomerVisitPlan order = new CustomerVisitPlan();
        // basic
        order.setRowId(orderViewModel.getDistributorId());
        order.setGuid(orderViewModel.getCompanyCode());
        order.setCreatedAt(orderViewModel.getOrderDate());
        // chemist
        if(orderViewModel.getCustomer().getValue() != null) {
            order.setChemistId(orderViewModel.getCustomer().getValue().getId());
            order.setChemistName(orderViewModel.getCustomer().getValue().getName());
        }
        // market
        if(orderViewModel.getDistributor().getValue() !=null) order.setMarketId(orderViewModel.getDistributor().getValue().getMarketId());
        Gson gson = new Gson();
        // order items
        order.setDetailsJson(gson.toJson(orderViewModel.getOrderLines().getValue()));
        // adjustment
        order.setAdjustment(orderViewModel.getAmount().get());
        // total
        order.setTotal(orderViewModel.getTotal().getValue());
        // campaign
        order.setCampaignList(orderViewModel.getCampaignsAvailable().getValue() != null ? gson.toJson(orderViewModel.getCampaignsAvailable().getValue()) : null);
        // date
        order.setDeliveryDate(orderViewModel.getDeliveryDate().getValue());
        order.setCollectionDate(orderViewModel.getCollectionDate().getValue());
        order.setPaymentType(orderViewModel.getPaymentTypeName().getValue());
        order.setLatitude(orderViewModel.getLatitude());
        order.setLongitude(orderViewModel.getLongitude());
        // remarks
        order.setComment(orderViewModel.getRemarks().get());
        RecordRepository recordRepository = RecordRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase());

        // insert
        recordRepository.insert(order);
        DialogUtils.showSnackbar(context, binding.getRoot(), R.string.dialog_title_success, R.string.save_successful);
    }

    private void observeSaveRequest(LiveData<Boolean> saveRequest) {
        // Each value of getLoading is passed to loadProductList, which loads the products that
        // feed the search box.
        saveRequest.observe(getViewLifecycleOwner(), aBoolean -> orderViewModel.loadProductList(aBoolean));
    }

    private void validateAndFetchCampaigns() {
        // Campaign state is reset before validation, so even a check that fails validation clears
        // the previous campaign result and its offers.
        resetFormState();
        if(isCampaignFormValid()) fetchApplicableCampaigns();
    }

    private void observeOrder(LiveData<OrderDTO> order) {
        // The server order returned by the campaign check fills the detail section, and clearing
        // it empties that section.
        order.observe(getViewLifecycleOwner(), this::showOrderDetails);
    }

    private void submitOrder() {
        if(isFormValid())
        {
            // State 2 means editing, which goes through OrderCreateTask. Every other state creates
            // a new order through OrderAddTask.
            if(orderViewModel.getOrderState() == 2) submitEditOrder();
            else submitNewOrder();
        }
    }

    private void observeRemarks(LiveData<String> paymentType) {
        // Keeps the radio group in step with the view model's payment type name, whether it was
        // restored from a draft or an order, or picked by the user.
        paymentType.observe(getViewLifecycleOwner(), this::selectPaymentType);
    }

    /**
     * TYPE defaults to 0 and is always stored as the order state. Types 0, 1 and 4 take an
     * optional CHEMIST_ID, left null when the key is absent. Type 3 copies a CustomerVisitPlan
     * draft and type 2 loads an OrderDTO for editing, both read from "ORDER". Any other type only
     * sets the state.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if(args != null) {
            int type = args.getInt("TYPE", 0);
            orderViewModel.setOrderState(type);
            if(type == 0 || type == 1 || type == 4) {
                Long chemistId = args.containsKey("CHEMIST_ID") ? Long.valueOf(args.getLong("CHEMIST_ID")) : null;
                orderViewModel.setChemistId(chemistId);
            } else if(type == 3) {
                CustomerVisitPlan copyFromOrder = (CustomerVisitPlan) args.getSerializable("ORDER");
                orderViewModel.applyDraft(copyFromOrder);
            } else if(type == 2) {
                OrderDTO editOrder = (OrderDTO) args.getSerializable("ORDER");
                orderViewModel.applyOrder(editOrder);
            }
        }
    }

    private void observeSearchResults(LiveData<List<String>> resultList) {
        resultList.observe(getViewLifecycleOwner(), this::showSearchResults);
    }

    private void bindListeners() {
        // Every button, date field and payment radio is routed to a small handler method, so all
        // click behavior is found in those handlers.
        binding.layoutProduct.btnAddProduct.setOnClickListener(this::onProductButtonClick);
        binding.btnApplyCampaign.setOnClickListener(this::onFetchCampaignsClicked);
        binding.layoutDeliveryDate.container.setOnClickListener(this::onDeliveryDateClicked);
        binding.rgPaymentType.setOnCheckedChangeListener(this::onPaymentTypeChanged);
        binding.etCollectionDate.setOnClickListener(this::onCollectionDateClicked);
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        binding.btnDiscard.setOnClickListener(this::onDiscardClicked);
    }

    private void observeProducts(LiveData<List<CustomerProfile>> productList) {
        // Each product list is turned into names by loadProductNames. Those names come back
        // through getProductNames and fill the search box.
        productList.observe(getViewLifecycleOwner(), orderViewModel::loadProductNames);
    }

    /**
     * Location is requested only in states 1 and 4. The request asks for high accuracy every 10000
     * ms, with the fastest rate also 10000 ms. Any earlier callback and client are torn down
     * before the new client connects, and onConnected continues the setup.
     */
    private void setupLocation() {
        if(orderViewModel.getOrderState() == 1
                || orderViewModel.getOrderState() == 4) {
            // Location updates via Google Play services
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(10000);
            if(fusedLocationClient != null && locationCallback != null) fusedLocationClient.removeLocationUpdates(locationCallback);
            if(googleApiClient != null) googleApiClient.disconnect();
            if(context != null)
                googleApiClient = new GoogleApiClient.Builder(context)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
            if(googleApiClient != null) googleApiClient.connect();
        }
    }

    private void observeChemistMap(LiveData<Map<Long, ItemDiscount>> chemistMap) {
        // The handler does nothing with the map; keeping it observed has no effect on the view
        // here.
        chemistMap.observe(getViewLifecycleOwner(), OrderManageFragment::onChemistMapLoaded);
    }

    /**
     * Called after any change that makes a campaign check out of date. The observers then empty
     * the offers and details sections. campaignsApplied is not touched.
     */
    private void resetFormState() {
        orderViewModel.setCampaignGroups(null);
        campaignRadioButtons = null;
        orderViewModel.setCampaignsAvailable(null);
        orderViewModel.setOrderOffers(null);
        orderViewModel.setOrderDto(null);
    }


    private void observeOrderDetails(LiveData<List<ItemDiscount>> orderDetailList) {
        // The handler does nothing with this list, so stock updates do not redraw anything here.
        orderDetailList.observe(getViewLifecycleOwner(), OrderManageFragment::onOrderDetailsLoaded);
    }

    private void onProductButtonClick(View v) {
        showProductSelector();
    }

    private void observeMarket(LiveData<InvoiceRecord> market) {
        // Each market change, including a change to null, reloads stock through loadStocks, which
        // reads the market from the view model itself.
        market.observe(getViewLifecycleOwner(), this::onMarketChanged);
    }

    private void onFetchCampaignsClicked(View v) {
        validateAndFetchCampaigns();
    }

    private void observeOffers(LiveData<List<OrderOfferDTO>> offers) {
        // Redraws the offers section each time the offer list is set or cleared.
        offers.observe(getViewLifecycleOwner(), this::showOrderOffers);
    }

    private void onDeliveryDateClicked(View v) {
        // Passes the clicked view's id so that setDate sends the picked date to the delivery date.
        showDatePicker(v.getId(), orderViewModel.getDeliveryDate().getValue());
    }

    private void observeSelectedProducts(LiveData<List<SaleRecord>> selectedProductList) {
        // Every publish of the line list redraws the rows and recomputes the totals.
        selectedProductList.observe(getViewLifecycleOwner(), this::populateProductList);
    }

    /**
     * Only the cash and credit ids map to a payment type. Any other id, such as -1 when the group
     * is cleared, writes nothing to the view model.
     */
    private void onPaymentTypeChanged(RadioGroup group, int checkedId) {
        PaymentType paymentType = null;
        if(checkedId == binding.rbCash.getId()) {paymentType = PaymentType.CASH;
        } else if(checkedId == binding.rbCredit.getId()) { paymentType = PaymentType.CREDIT;}
        if(paymentType != null) orderViewModel.setPaymentTypeName(paymentType.getName());
    }

    /**
     * Checks the clicked button and unchecks every other button in the same row, which the
     * RadioGroup cannot do for buttons wrapped in layouts. For a row with buttons a and b,
     * clicking b sets a to unchecked. An out-of-range row index is only logged.
     */
    private void selectCampaignOffer(final int radioGroupIndex, final int checkedRadioButtonId) {
        if(CollectionUtils.isNotEmpty(campaignRadioButtons)) {
            List<RadioButton> radioButtons = null;
            try {
                radioButtons = campaignRadioButtons.get(radioGroupIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (CollectionUtils.isNotEmpty(radioButtons)) {
                for (RadioButton radioButton : radioButtons) {
                    radioButton.setChecked(radioButton.getId() == checkedRadioButtonId);
                }
            }
        }
    }
    private void onCollectionDateClicked(View v) {
        showDatePicker(v.getId(), orderViewModel.getCollectionDate().getValue());
    }

    /**
     * Shows its own toast on failure, so callers only need to stop.
     */
    private boolean validateMarket() {
        if (orderViewModel.getDistributor().getValue() == null) {
            DialogUtils.showToast(context, R.string.order_validation_market);
            return false;
        }
        return true;
    }

    private void onSaveClicked(View v) {
        persistOrder();
    }

    /**
     * Checks, in order, chemist, market, lines, delivery date, collection date, then location, and
     * the first failure picks the toast message. The market case returns straight away because
     * validateMarket has already shown its toast. A latitude or longitude of exactly zero counts
     * as missing.
     */
    private boolean validateForm() {
        int errorId;
        if(orderViewModel.getCustomer().getValue() ==null) errorId = R.string.order_validation_chemist;
        // market
        else if(!validateMarket()) return false;
        else if (CollectionUtils.isEmpty(orderViewModel.getOrderLines().getValue())) errorId = R.string.order_add_validation_product;
        else if((orderViewModel.isDeliveryDateRequired() && orderViewModel.getDeliveryDate().getValue() == null) || DateUtils.isValidDate(orderViewModel.getDeliveryDate().getValue())) errorId = R.string.order_validation_delivery_date;
        else if((orderViewModel.isCollectionDateRequired() && orderViewModel.getCollectionDate().getValue() == null) || DateUtils.isValidDate(orderViewModel.getCollectionDate().getValue())) errorId = R.string.order_validation_collection_date;
        else if(orderViewModel.getLatitude() == null || orderViewModel.getLongitude() == null || CollectionUtils.isZero(orderViewModel.getLatitude(), 0.0) || CollectionUtils.isZero(orderViewModel.getLongitude(), 0.0)) errorId = R.string.location_validation;
        else return true;
        DialogUtils.showToast(context, errorId);
        return false;
    }

    private void onSubmitClicked(View view) {
        submitOrder();
    }

    private boolean isFormValid() {
        // Submit and the campaign check share validateForm, so both demand the same fields,
        // including a location fix.
        return validateForm();
    }

    private boolean isCampaignFormValid() {
        return validateForm();
    }

    private void onDiscardClicked(View v) {
        discardOrder();
    }

    private void onDashboardNavigate(DialogInterface dialog, int which) {
        // Treats the context as an Activity to find the nav host view, then navigates to the
        // dashboard.
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_dashboard);
    }

    private boolean onItemLongClick(int index, SaleRecord saleRecord, View view) {
        confirmRemoveItem(index, saleRecord);
        return true;
    }

    /**
     * Clears the search box, then takes the text after the last '-'; with no '-' the whole text is
     * kept, since lastIndexOf returns -1. For example "Item-AB1" gives "AB1", which is normalized
     * and looked up by name once; the product found opens the quantity dialog. Exceptions are
     * swallowed without logging.
     */
    private void onSearchItemClick(ArrayAdapter adapter, AdapterView<?> parent, View view, int index, long id) {
        try {
            binding.layoutProduct.actvProductSearch.setText("");
            String itemString = (String) adapter.getItem(index);
            if (itemString != null) {
                // take the part after the last '-'
                int separatorIndex = itemString.lastIndexOf("-");
                String itemName = itemString.substring(separatorIndex + 1);
                itemName = CollectionUtils.normalizeCode(itemName);
                ProductRepository productRepository = ProductRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase());
                LiveDataUtils.observeOnce(productRepository.findByName(itemName), this, this::showQuantityDialog);
            }
        } catch (Exception ignored) {

        }
    }

    private void onQuantityConfirmed(CustomerProfile selectedCustomer, EditText etQuantity, DialogInterface dialog, int which) {
        // Parses to an int and then widens it, so "7" becomes 7.0 and empty text becomes 0.0. The
        // product is always added or updated as selected.
        addOrUpdateItem(selectedCustomer, true, (double) parseQuantity(etQuantity.getText().toString()));
    }

    private void onCampaignOfferCheck(int radioGroupIndex, View v) {
        timber.log.Timber.d("radio button id: %d", v.getId());
        selectCampaignOffer(radioGroupIndex, v.getId());
    }


    private static void onCampaignDialogCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * On a valid selection it closes the dialog and runs the campaign check again with the
     * campaigns now applied. onResult then only stores the returned order, because
     * campaignsApplied is no longer null.
     */
    private void onCampaignDialogDone(List<List<CampaignDTO>> campaigns, Dialog dialog, View v) {
        boolean applySuccess = applySelectedCampaigns(campaigns);
        if(applySuccess) {
            dialog.dismiss();
            fetchApplicableCampaigns();
        }
    }

    /**
     * The index is the line's position in the full list as set by populateProductList. A saved
     * line is marked TRUE and kept, while an unsaved one is removed. The rows are redrawn directly
     * because the list is changed in place and LiveData is not notified.
     */
    private void onRemoveItemConfirmed(SaleRecord saleRecord, final int index, DialogInterface dialog, int which) {
        if(saleRecord != null && saleRecord.getId() !=null) saleRecord.setActive(true);
        else orderViewModel.getOrderLines().getValue().remove(index);
        populateProductList(orderViewModel.getOrderLines().getValue());
        resetFormState();
    }

    private static void onCampaignsLoaded(List<List<CampaignDTO>> campaigns) {
    }

    private static void onChemistMapLoaded(Map<Long, ItemDiscount> customerProductMap) {
    }

    private static void onOrderDetailsLoaded(List<ItemDiscount> orderDetails) {
    }


    private void onMarketChanged(InvoiceRecord market) {
        orderViewModel.loadStocks();
    }

    /**
     * Opens the campaign list with TYPE 1, and adds CHEMIST_ID only when a customer is selected.
     */
    private void openCampaignList() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        if(orderViewModel.getCustomer().getValue() != null) bundle.putLong("CHEMIST_ID", orderViewModel.getCustomer().getValue().getId());
        Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment).navigate(R.id.dest_campaign_list, bundle);
    }

    private void showOrderOffers(List<OrderOfferDTO> orderOffers) {
        // Clears the section before the empty check, so a null offer list leaves no offer rows.
        binding.llOffers.removeAllViews();
        if(CollectionUtils.isNotEmpty(orderOffers)) {
            for(OrderOfferDTO orderOffer: orderOffers) {
                if(orderOffer == null) continue;
                OrderOfferBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_details_campaign_list_item, null, false);
                rowBinding.setOffer(orderOffer);
                binding.llOffers.addView(rowBinding.getRoot());
            }

        }
    }

    private void populateMarketSpinner(List<InvoiceRecord> marketList) {
        if(marketList == null) marketList = new ArrayList<>();
        // Makes index 0 a null placeholder shown as "please select". It is inserted unless the
        // first entry is already null, so a list that arrives with a placeholder does not get a
        // second one. The list passed in is changed in place.
        if(marketList.isEmpty() || marketList.get(0) != null)  marketList.add(0, null);

        // Id and name lists run in parallel with the market list, so a spinner position maps to
        // the same index in all three.
        List<Long> marketIdList = new ArrayList<>();
        List<String > marketNameList = new ArrayList<>();

        for(InvoiceRecord market: marketList) {
            String marketName = null;
            if(market == null) {
                marketName = getResources().getString(R.string.common_please_select);
                marketIdList.add(null);
            } else {
                marketIdList.add(market.getMarketId());
                marketName = DialogUtils.getText(context, market.getMarketName());
            }
            marketNameList.add(marketName);
        }
        ArrayAdapter<String> adp = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, marketNameList);
        binding.layoutMarket.spinner.setAdapter(adp);
        int selectedIndex = 0;
        if(orderViewModel.getDistributor().getValue() != null) {
            selectedIndex = DialogUtils.indexOfId(marketIdList, orderViewModel.getDistributor().getValue().getMarketId());
        }
        // With exactly one real market (placeholder plus one), that market is selected
        // automatically. For example [null, A] sets the distributor to A and the selection to
        // index 1.
        if(marketList.size() == 2) {
            orderViewModel.setDistributor(marketList.get(1));
            selectedIndex = 1;
        }
        binding.layoutMarket.spinner.setSelection(selectedIndex);
        List<InvoiceRecord> finalMarketList = marketList;
        binding.layoutMarket.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Selecting position 0 sets the distributor back to null, which validateMarket
                // then rejects.
                orderViewModel.setDistributor(finalMarketList.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Null and removed items (active flag TRUE) get no row, but i stays the position in the full
     * list so removal by index hits the right entry.
     */
    private void populateProductList(List<SaleRecord> orderItems) {
        binding.layoutProduct.llProducts.removeAllViews();
        if(CollectionUtils.isNotEmpty(orderItems)) {
            for (int i = 0; i < orderItems.size(); i++) {
                SaleRecord item = orderItems.get(i);
                if(item == null || CollectionUtils.isTrue(item.isActive())) continue;
                // inflate layout
                View rowView = createOrderItemView(i, item);
                if(rowView != null) binding.layoutProduct.llProducts.addView(rowView);
            }
        }
        // Totals are recomputed even for an empty list, so the net total becomes minus the
        // adjustment.
        updateTotals();
    }


    /**
     * The binding already exists because onCreateView has run. The view model is created first,
     * then readArguments sets the order state, which setupLocation and refreshToolbar both read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        binding.setViewModel(orderViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(OrderActionViewModel.class);
        readArguments();
        setupLocation();
        bindListeners();
        observeViewModel();
        refreshToolbar();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, adapters and tasks, which all use this context instead of
        // requireContext.
        this.context = context;
    }
    @Override
    public void onConnected(Bundle bundle) {
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ||  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) return;
                    // Fixes that arrive after the order state leaves 1 or 4 are ignored.
                    if(orderViewModel.getOrderState() != 1
                            && orderViewModel.getOrderState() != 4) return;
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // Fixes with a zero latitude or longitude are skipped. Within one
                            // batch the last non-zero fix is the one that stays in the view model.
                            if(CollectionUtils.isNonZero(latitude, 0.0) && CollectionUtils.isNonZero(longitude, 0.0)) {
                                orderViewModel.setLatitude(latitude);
                                orderViewModel.setLongitude(longitude);
                            }
                        }
                    }
                }
            };
            // A null Looper delivers the callbacks on the calling thread's looper, which here is
            // the thread that delivered onConnected.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);}
    }
    /**
     * A failed connection is ignored, so no fix arrives and validateForm keeps rejecting the
     * missing location.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}
    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.order_add_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed so the host calls onCreateOptionsMenu and onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates and disconnects the client when the fragment is destroyed, so no
        // callback reaches the view model after that.
        if(fusedLocationClient != null) fusedLocationClient.removeLocationUpdates(locationCallback);
        if(googleApiClient != null && googleApiClient.isConnected()) googleApiClient.disconnect();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the campaign action is handled here. Returning false for anything else lets other
        // handlers process the item.
        switch (item.getItemId()) {
            case R.id.action_campaign:
                openCampaignList();
                return true;
            default:
                return false;
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The campaign action stays in the menu but is hidden when the user lacks the
        // VIEW_CAMPAIGN permission.
        if (!FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN)) {
            MenuItem item = menu.findItem(R.id.action_campaign);
            if (item != null) item.setVisible(false);
        }
    }

    @Override
    public void onResult(Result result) {
        // Replies are matched by type code. An ErrorResult is thrown into the catch and only
        // logged, so a failed request shows the user nothing.
        if(result == null) return;
        if(CollectionUtils.isSameCode(result.getType(), OrderAddTask.requestCode)){
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                else {

                    // After a successful add the local draft is deleted. State 4 gets a
                    // non-cancelable dialog whose OK goes to the dashboard, and every other state
                    // gets a snackbar.
                    clearDraft();
                    if(orderViewModel.getOrderState() == 4) {
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle(R.string.dialog_title_success)
                                .setMessage(R.string.order_add_submit_successful)
                                .setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> onDashboardNavigate(dialog, which))
                                .create()
                                .show();
                        return;
                    }

                    DialogUtils.showSnackbar(context, binding.getRoot(), R.string.dialog_title_success, R.string.order_add_submit_successful);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(CollectionUtils.isSameCode(result.getType(), OrderDetailsLoader.messageId)){
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                else if(result.getData() instanceof OrderDTO) {
                    OrderDTO orderFromServer = (OrderDTO) result.getData();
                    // The server order always replaces the stored one. The selection dialog opens
                    // only when no campaigns have been applied yet, and the groups are stored at
                    // the same time.
                    orderViewModel.setOrderDto(orderFromServer);
                    // show campaigns
                    if(orderViewModel.getCampaignsApplied().getValue() == null && orderFromServer != null) {
                        orderViewModel.setCampaignGroups(orderFromServer.getApplicableCampaignList());
                        showCampaignSelectionDialog(orderFromServer.getApplicableCampaignList());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(CollectionUtils.isSameCode(result.getType(), OrderCreateTask.requestCode)){
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                else {
                    DialogUtils.showSnackbar(context, binding.getRoot(), R.string.dialog_title_success, R.string.edit_successful);
                    // Publishes success on the activity-scoped view model after the snackbar,
                    // where other components of the activity can observe it.
                    sharedViewModel.setSuccessState(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onResume() {
        // Tells HomeActivity each time this screen comes to the foreground.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
