/*
 * Sets the stock of one product for the distributor in DISTRIBUTOR_DETAILS_KEY: the user picks a
 * product among those ordered from distributors, enters the quantity the distributor holds and
 * sends it; once the server took it, the form closes.
 */
package com.dalveno.generic.ui.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.DistributorStockTransactionDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.ui.product.OrderProductActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.StockApi;
import app.binding.adapters.ProductRequestActivity;
import app.util.ApiClientFactory;

public class StockSetActivity extends ProductRequestActivity {
    private EditText quantityEditText;
    private Button submitButton;

    private DistributorDTO distributor;

    @Override
    protected Intent createProductPickerIntent() {
        Intent intent = new Intent(this, OrderProductActivity.class);
        intent.putExtra("SELECT_ONLY", true);
        intent.putExtra("IS_PRIMARY", true);
        return intent;
    }

    /**
     * Zero is a valid stock; an empty or unreadable quantity is refused.
     */
    private void submitStock(View view) {
        if (product == null) {
            showToastResource(R.string.product_select_validation);
            return;
        }
        double quantity;
        try {
            quantity = Double.parseDouble(quantityEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            showToastResource(R.string.stock_set_validation_quantity);
            return;
        }
        DistributorStockTransactionDTO stock = new DistributorStockTransactionDTO();
        stock.setDistributor(distributor);
        stock.setProduct(product);
        stock.setQuantity(quantity);
        send(ApiClientFactory.createDefaultApiClient(this).create(StockApi.class).setStock(stock),
                BaseSuccessResponse.class, this::onStockSet);
    }

    private void onStockSet(BaseSuccessResponse reply) {
        try {
            validateResponse(reply);
            showAlertAndFinish(R.string.dialog_title_success, R.string.stock_set_submit_successful);
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_stock_set);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            distributor = (DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY");
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        quantityEditText = findViewById(R.id.et_quantity);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        submitButton.setOnClickListener(this::submitStock);
    }
}
