/*
 * Entry screen with two buttons, one for distributor invoices and one for customer invoices. Each
 * button opens InvoiceListActivity with IS_PRIMARY true or false and passes on the TYPE extra it
 * was given. The buttons are found in onPostInit, wired in onSetupListeners, and shown only when
 * the user holds the matching permission.
 */
package com.dalveno.generic.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.ToolbarActivity;
import enums.Permission;

public class InvoiceOptionActivity extends ToolbarActivity {

    /**
     * Copied from this screen's TYPE extra and forwarded unchanged, so a null value stays null.
     */
    private String type;
    private Button  distributorButton;
    private Button  customerButton;

    private void openCustomerList(){
        openInvoiceList(false);
    }

    private void openDistributorList(){
        openInvoiceList(true);
    }

    private void openInvoiceList(boolean isPrimary){
        Intent intent = new Intent(this, InvoiceListActivity.class);
        // IS_PRIMARY true means distributor invoices and false means customer invoices, as
        // InvoiceListActivity reads it.
        intent.putExtra("IS_PRIMARY", isPrimary);
        intent.putExtra("TYPE", type);

        startActivity(intent);
    }

    private void onDistributorClicked(View view) {
        openDistributorList();
    }

    private void onCustomerClicked(View view) {
        openCustomerList();
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_invoice_option);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("TYPE");
        }
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // Depends on onPostInit having assigned both buttons, otherwise these calls dereference
        // null.
        distributorButton.setOnClickListener(this::onDistributorClicked);
        customerButton.setOnClickListener(this::onCustomerClicked);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        distributorButton = findViewById(R.id.btn_distributor_invoice);
        customerButton = findViewById(R.id.btn_customer_invoice);
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        // Each button is shown only when the user holds the matching permission, so a user with
        // neither permission sees no way into either list.
        setViewVisibleIfPermitted(distributorButton, Permission.VIEW_DISTRIBUTOR_INVOICE);
        setViewVisibleIfPermitted(customerButton, Permission.VIEW_CUSTOMER_RETAILER_INVOICE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
