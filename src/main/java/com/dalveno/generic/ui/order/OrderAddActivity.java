/*
 * The form of a new order. With IS_PRIMARY_ORDER true it is a primary order of the distributor in
 * DISTRIBUTOR_DETAILS_KEY; otherwise a secondary order of the customer in CUSTOMER_DETAILS_KEY,
 * whose distributor the user picks among the customer's distributors. Products come one at a time
 * from the product picker (quantity 1 each); the items screen (OrderStockListActivity) shows the
 * distributor's stock beside each line and edits or removes lines. The order is either saved on
 * the device (the saved order list submits it later) or submitted; either way the form then closes
 * and asks its caller to refresh.
 */
package com.dalveno.generic.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.OrderDetailsBaseDTO;
import com.dalveno.generic.dto.PrimaryOrderDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.ui.distributor.DistributorListActivity;
import com.dalveno.generic.ui.product.OrderProductActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.RequestActivity;
import app.model3.OrderSummary;
import app.order2.OrderAddRequest;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import db.SavedOrderDao;

import java.util.ArrayList;

public class OrderAddActivity extends RequestActivity {
    private static final int REQUEST_DISTRIBUTOR = 201;
    private static final int REQUEST_PRODUCT = 202;
    private static final int REQUEST_ITEMS = 203;

    private TextView distributorView;
    private TextView customerView;
    private LinearLayout productsLayout;
    private Button distributorButton;
    private Button addProductButton;
    private Button itemsButton;
    private Button saveButton;
    private Button submitButton;

    private boolean primaryOrder;
    /**
     * A PrimaryOrderDTO or a FenroBexDTO, made in onSetupViews; its line list is never null.
     */
    private OrderBaseDTO order;
    private CustomerDTO customer;

    private void openDistributorList(View view) {
        Intent intent = new Intent(this, DistributorListActivity.class);
        intent.putExtra("SELECT_ONLY", true);
        intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
        startActivityForResult(intent, REQUEST_DISTRIBUTOR);
    }

    private void openProductPicker(View view) {
        Intent intent = new Intent(this, OrderProductActivity.class);
        intent.putExtra("SELECT_ONLY", true);
        intent.putExtra("IS_PRIMARY", primaryOrder);
        startActivityForResult(intent, REQUEST_PRODUCT);
    }

    private void openItems(View view) {
        OrderSummary summary = new OrderSummary();
        summary.setDistributor(order.getDistributor());
        summary.setCustomer(customer);
        summary.setOrderDetails(order.getOrderDetails());
        Intent intent = new Intent(this, OrderStockListActivity.class);
        intent.putExtra("ORDER_DETAILS", summary);
        startActivityForResult(intent, REQUEST_ITEMS);
    }

    /**
     * A product already in the order is not added again; its line keeps its quantity.
     */
    private void addProduct(ProductDTO product) {
        for (OrderDetailsBaseDTO line : order.getOrderDetails()) {
            if (line.getProduct() != null && CollectionUtils.isEqual(line.getProduct().getId(), product.getId())) {
                return;
            }
        }
        OrderDetailsBaseDTO line = new OrderDetailsBaseDTO();
        line.setProduct(product);
        line.setQuantity(1d);
        order.getOrderDetails().add(line);
    }

    private boolean isValid() {
        if (order.getDistributor() == null || order.getDistributor().getId() == null) {
            showToastResource(R.string.order_add_validation_distributor);
            return false;
        }
        if (CollectionUtils.isEmpty(order.getOrderDetails())) {
            showToastResource(R.string.order_add_validation_product);
            return false;
        }
        return true;
    }

    private void saveOrder(View view) {
        if (!isValid()) return;
        new SavedOrderDao(this).save(order);
        showRefreshPrompt(R.string.dialog_title_success, R.string.save_successful);
    }

    private void submitOrder(View view) {
        if (!isValid()) return;
        send(OrderAddRequest.create(this, order), BaseAddResponse.class, this::onOrderSubmitted);
    }

    private void onOrderSubmitted(BaseAddResponse reply) {
        try {
            validateResponse(reply);
            OrderAddRequest.checkNewId(reply);
            showRefreshPrompt(R.string.dialog_title_success, R.string.order_add_submit_successful);
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    private void showProducts() {
        productsLayout.removeAllViews();
        for (OrderDetailsBaseDTO line : order.getOrderDetails()) {
            TextView lineView = new TextView(this);
            lineView.setText(DialogUtils.formatString(this, R.string.order_product_quantity_tv,
                    DialogUtils.getDisplayText(this, line.getProduct() == null ? null : line.getProduct().getName()),
                    DialogUtils.getFormattedDouble(this, R.string.common_double_to_int_tv, line.getQuantity())));
            productsLayout.addView(lineView);
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_order_add);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            primaryOrder = extras.getBoolean("IS_PRIMARY_ORDER", false);
            customer = (CustomerDTO) extras.getSerializable("CUSTOMER_DETAILS_KEY");
        }
        if (primaryOrder) {
            order = new PrimaryOrderDTO();
            order.setDistributor((DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY"));
        } else {
            FenroBexDTO fenroBex = new FenroBexDTO();
            fenroBex.setCustomer(customer);
            order = fenroBex;
        }
        order.setOrderDetails(new ArrayList<>());
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        distributorView = findViewById(R.id.tv_distributor);
        customerView = findViewById(R.id.tv_customer);
        productsLayout = findViewById(R.id.ll_data);
        distributorButton = findViewById(R.id.btn_select_distributor);
        addProductButton = findViewById(R.id.btn_add_product);
        itemsButton = findViewById(R.id.btn_items);
        saveButton = findViewById(R.id.btn_save);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        distributorButton.setOnClickListener(this::openDistributorList);
        addProductButton.setOnClickListener(this::openProductPicker);
        itemsButton.setOnClickListener(this::openItems);
        saveButton.setOnClickListener(this::saveOrder);
        submitButton.setOnClickListener(this::submitOrder);
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        // A primary order's distributor comes with the screen; a secondary order has a customer.
        setViewVisible(distributorButton, !primaryOrder);
        setViewVisible(customerView, !primaryOrder);
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        DistributorDTO distributor = order.getDistributor();
        distributorView.setText(distributor == null
                ? getString(R.string.order_add_validation_distributor)
                : DialogUtils.formatString(this, R.string.order_distributor_name, DialogUtils.getDisplayText(this, distributor.getName())));
        if (customer != null) {
            customerView.setText(DialogUtils.getDisplayText(this, customer.getCustomerName()));
        }
        showProducts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        Bundle extras = data.getExtras();
        if (requestCode == REQUEST_DISTRIBUTOR) {
            order.setDistributor((DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY"));
        } else if (requestCode == REQUEST_PRODUCT) {
            ProductDTO product = (ProductDTO) extras.getSerializable("PRODUCT_DETAILS_KEY");
            if (product != null) addProduct(product);
        } else if (requestCode == REQUEST_ITEMS) {
            OrderSummary summary = (OrderSummary) extras.getSerializable("ORDER_DETAILS");
            if (summary != null && summary.getOrderDetails() != null) order.setOrderDetails(summary.getOrderDetails());
        }
        refreshContent();
    }
}
