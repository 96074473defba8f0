/*
 * Lets the user choose between a primary and a secondary order list for the type passed in
 * ORDER_TYPE. It opens OrderListActivity, or SavedOrderListActivity for saved orders. The
 * ToolbarActivity hooks share fields: onSetupViews reads the type and initContext derives the
 * saved-order flag from it. onPostInit finds the buttons, which onSetupListeners, refreshContent
 * and onContentRefresh then use, so those hooks rely on that order.
 */
package com.dalveno.generic.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.binding.adapters.ToolbarActivity;

import enums.Permission;

public class OrderOptionActivity extends ToolbarActivity {
    private Button primaryButton;
    private Button secondaryButton;
    private String orderType;
    private boolean isSavedOrder;

    private void openFenroBexList() {
        openOrderList(false);
    }

    private void openPrimaryOrderList() {
        openOrderList(true);
    }

    /**
     * The target class depends only on isSavedOrder. The primary or secondary choice and the
     * original ORDER_TYPE are forwarded as extras, so the next screen sees the same type.
     */
    private void openOrderList(boolean primary) {
        Intent intent = new Intent();
        Class<?> cls = OrderListActivity.class;
        if (isSavedOrder) {
            cls = SavedOrderListActivity.class;
        }
        intent.setClass(OrderOptionActivity.this, cls);
        intent.putExtra("IS_PRIMARY_ORDER", primary);
        intent.putExtra("ORDER_TYPE", orderType);
        startActivity(intent);
    }

    private void onPrimaryButtonClick(View view) {
        openPrimaryOrderList();
    }

    private void onSecondaryButtonClick(View view) {
        openFenroBexList();
    }

    @Override
    protected void initContent() {
        this.setContentView(R.layout.activity_order_option);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle args = getIntent().getExtras();
        if (args != null) {
            orderType = args.getString("ORDER_TYPE");
        }
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        primaryButton.setOnClickListener(view -> onPrimaryButtonClick(view));
        secondaryButton.setOnClickListener(view -> onSecondaryButtonClick(view));
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Reads orderType, so the result is false if the extra is absent or onSetupViews has not
        // yet run.
        isSavedOrder = CollectionUtils.stringEquals(orderType, "SAVED_ORDER");
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        primaryButton = findViewById(R.id.btn_distributor_order);
        secondaryButton = findViewById(R.id.btn_customer_order);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        // Only the pending-approval and waiting-for-invoice types relabel the buttons (and, for
        // invoices, the title). Every other type keeps the labels from the layout.
        if (CollectionUtils.textEquals(orderType, "PENDING_ORDER_HISTORY")) {
            primaryButton.setText(R.string.order_option_distributor_order_approve);
            secondaryButton.setText(R.string.order_option_customer_order_approve);
        } else if (CollectionUtils.textEquals(orderType, "ORDER_WAITING_FOR_INVOICE")) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.title_activity_invoice_option);
            }
            primaryButton.setText(R.string.order_option_distributor_invoice_create);
            secondaryButton.setText(R.string.order_option_customer_invoice_create);
        }
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        // Saved orders need the create permissions and other types the view permissions. Each
        // button is shown only when its permission is held.
        setViewVisibleIfPermitted(primaryButton,
                (isSavedOrder ? Permission.CREATE_PRIMARY_ORDER : Permission.VIEW_PRIMARY_ORDER));
        setViewVisibleIfPermitted(secondaryButton,
                (isSavedOrder ? Permission.CREATE_SECONDARY_ORDER : Permission.VIEW_SECONDARY_ORDER));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
