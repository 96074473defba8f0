/*
 * The request for a new customer: name, address and mobile, the customer's market picked through
 * the market levels (MarketActivity), and a distributor picked among those of that market
 * (DistributorListActivity in its customer-create mode). Submit sends the customer to the server
 * and, once the server took it, closes the form.
 */
package com.dalveno.generic.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.response.CustomerAddResponse;
import com.dalveno.generic.ui.distributor.DistributorListActivity;
import com.dalveno.generic.ui.market.MarketActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.CustomerService;
import app.binding.adapters.RequestActivity;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.Collections;

public class CustomerRequestActivity extends RequestActivity {
    private static final int REQUEST_MARKET = 501;
    private static final int REQUEST_DISTRIBUTOR = 502;

    private EditText nameEditText;
    private EditText addressEditText;
    private EditText mobileEditText;
    private TextView marketView;
    private Button marketButton;
    private TextView distributorView;
    private Button distributorButton;
    private Button submitButton;

    private MarketDTO market;
    /**
     * Cleared when another market is picked, as it was one of the former market's distributors.
     */
    private DistributorDTO distributor;

    private void openMarketPicker(View view) {
        startActivityForResult(new Intent(this, MarketActivity.class), REQUEST_MARKET);
    }

    private void openDistributorList(View view) {
        if (market == null) {
            showToastResource(R.string.market_no_market_selected);
            return;
        }
        Intent intent = new Intent(this, DistributorListActivity.class);
        intent.putExtra("SELECT_ONLY", true);
        intent.putExtra("TYPE", "TYPE_CUSTOMER_CREATE");
        intent.putExtra("MARKET_ID", market.getId());
        startActivityForResult(intent, REQUEST_DISTRIBUTOR);
    }

    private void submitCustomer(View view) {
        String name = nameEditText.getText().toString().trim();
        if (CollectionUtils.isEmpty(name)) {
            showToastResource(R.string.customer_validation_name);
            return;
        }
        if (market == null) {
            showToastResource(R.string.market_no_market_selected);
            return;
        }
        if (distributor == null) {
            showToastResource(R.string.order_add_validation_distributor);
            return;
        }
        CustomerDTO customer = new CustomerDTO();
        customer.setCustomerName(name);
        customer.setAddress(addressEditText.getText().toString().trim());
        customer.setMobile(mobileEditText.getText().toString().trim());
        customer.setMarketList(Collections.singletonList(market));
        customer.setDistributorList(Collections.singletonList(distributor));
        send(ApiClientFactory.createPharmaApiClient(this).create(CustomerService.class).add(customer),
                CustomerAddResponse.class, this::onCustomerSubmitted);
    }

    private void onCustomerSubmitted(CustomerAddResponse reply) {
        try {
            validateResponse(reply);
            showAlertAndFinish(R.string.dialog_title_success, R.string.customer_request_submit_successful);
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_customer_request);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        nameEditText = findViewById(R.id.et_name);
        addressEditText = findViewById(R.id.et_address);
        mobileEditText = findViewById(R.id.et_mobile);
        marketView = findViewById(R.id.tv_market);
        marketButton = findViewById(R.id.btn_select_market);
        distributorView = findViewById(R.id.tv_distributor);
        distributorButton = findViewById(R.id.btn_select_distributor);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        marketButton.setOnClickListener(this::openMarketPicker);
        distributorButton.setOnClickListener(this::openDistributorList);
        submitButton.setOnClickListener(this::submitCustomer);
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        marketView.setText(market == null
                ? getString(R.string.market_no_market_selected)
                : DialogUtils.getDisplayText(this, market.getName()));
        distributorView.setText(distributor == null
                ? getString(R.string.order_add_validation_distributor)
                : DialogUtils.getDisplayText(this, distributor.getName()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        Bundle extras = data.getExtras();
        if (requestCode == REQUEST_MARKET) {
            market = (MarketDTO) extras.getSerializable("MARKET_DETAILS_KEY");
            distributor = null;
        } else if (requestCode == REQUEST_DISTRIBUTOR) {
            distributor = (DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY");
        }
        refreshContent();
    }
}
