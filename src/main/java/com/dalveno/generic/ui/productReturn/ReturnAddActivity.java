/*
 * The form of one product return. With IS_PRIMARY true the distributor in DISTRIBUTOR_DETAILS_KEY
 * returns a product picked from its return stock; otherwise the customer in CUSTOMER_DETAILS_KEY
 * returns a product picked from those sold to customers. The user enters the quantity and picks a
 * reason among the return reasons stored at sync; submit sends the return and, once the server
 * took it, closes the form.
 */
package com.dalveno.generic.ui.productReturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.CustomerReturnDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.DistributorReturnDTO;
import com.dalveno.generic.dto.ReturnDTO;
import com.dalveno.generic.response.BaseMultipleAddResponse;
import com.dalveno.generic.ui.product.OrderProductActivity;
import com.dalveno.generic.ui.stock.StockListActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.CustomerReturnService;
import app.api.DistributorReturnApi;
import app.binding.adapters.ProductRequestActivity;
import app.distribution.ReturnReasonModel;
import app.repository.ReturnReasonRepository;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class ReturnAddActivity extends ProductRequestActivity {
    private EditText quantityEditText;
    private Spinner reasonSpinner;
    private Button submitButton;

    private boolean primary;
    private DistributorDTO distributor;
    private CustomerDTO customer;
    /**
     * The reason names in the spinner's order; empty until the stored reasons are read.
     */
    private List<String> reasons = new ArrayList<>();

    @Override
    protected Intent createProductPickerIntent() {
        Intent intent;
        if (primary) {
            intent = new Intent(this, StockListActivity.class);
            intent.putExtra("TYPE", "DISTRIBUTOR_RETURN_STOCK_LIST");
            intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
        } else {
            intent = new Intent(this, OrderProductActivity.class);
            intent.putExtra("IS_PRIMARY", false);
        }
        intent.putExtra("SELECT_ONLY", true);
        return intent;
    }

    private void showReasons(List<ReturnReasonModel> models) {
        reasons = new ArrayList<>();
        if (models != null) {
            for (ReturnReasonModel model : models) reasons.add(model.getReason());
        }
        reasonSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, reasons));
    }

    /**
     * A quantity that is empty, not a number or not above zero gives null.
     */
    private Double readQuantity() {
        try {
            double quantity = Double.parseDouble(quantityEditText.getText().toString().trim());
            return quantity > 0 ? quantity : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void submitReturn(View view) {
        if (product == null) {
            showToastResource(R.string.product_select_validation);
            return;
        }
        Double quantity = readQuantity();
        if (quantity == null) {
            showToastResource(R.string.return_quantity_add_validation);
            return;
        }
        int position = reasonSpinner.getSelectedItemPosition();
        if (position < 0 || position >= reasons.size()) {
            showToast(DialogUtils.formatString(this, R.string.return_reason_add_validation, product.getName()));
            return;
        }
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(this);
        if (primary) {
            DistributorReturnDTO distributorReturn = new DistributorReturnDTO();
            fillReturn(distributorReturn, quantity, reasons.get(position));
            send(apiClient.create(DistributorReturnApi.class).addDistributorReturns(distributorReturn),
                    BaseMultipleAddResponse.class, this::onReturnSubmitted);
        } else {
            CustomerReturnDTO customerReturn = new CustomerReturnDTO();
            fillReturn(customerReturn, quantity, reasons.get(position));
            customerReturn.setCustomer(customer);
            send(apiClient.create(CustomerReturnService.class).add(customerReturn),
                    BaseMultipleAddResponse.class, this::onReturnSubmitted);
        }
    }

    private void fillReturn(ReturnDTO productReturn, Double quantity, String reason) {
        productReturn.setDistributor(distributor);
        productReturn.setProduct(product);
        productReturn.setQuantity(quantity);
        productReturn.setReturnReason(reason);
    }

    private void onReturnSubmitted(BaseMultipleAddResponse reply) {
        try {
            validateResponse(reply);
            showAlertAndFinish(R.string.dialog_title_success, R.string.return_submit_successful);
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_return_add);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            primary = extras.getBoolean("IS_PRIMARY", false);
            distributor = (DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY");
            customer = (CustomerDTO) extras.getSerializable("CUSTOMER_DETAILS_KEY");
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        quantityEditText = findViewById(R.id.et_quantity);
        reasonSpinner = findViewById(R.id.spinner_reason);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        submitButton.setOnClickListener(this::submitReturn);
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        ReturnReasonRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase())
                .findAll().observe(this, this::showReasons);
    }
}
