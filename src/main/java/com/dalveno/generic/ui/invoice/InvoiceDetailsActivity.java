/*
 * Shows the invoice that the invoice list passes in INVOICE_DETAILS_KEY: a distributor invoice or,
 * with IS_PRIMARY false, a customer invoice (its customer shown too), with its creator, creation
 * time, status and total, laid out as the invoice list shows a row.
 */
package com.dalveno.generic.ui.invoice;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.ToolbarActivity;
import invoice.ui.InvoiceAdapter;

import java.util.Collections;

public class InvoiceDetailsActivity extends ToolbarActivity {
    private LinearLayout detailsLayout;
    private OrderBaseDTO invoice;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_invoice_details);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            invoice = (OrderBaseDTO) extras.getSerializable("INVOICE_DETAILS_KEY");
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        detailsLayout = findViewById(R.id.ll_data);
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        detailsLayout.removeAllViews();
        if (invoice != null) {
            InvoiceAdapter adapter = new InvoiceAdapter(this, Collections.singletonList(invoice));
            detailsLayout.addView(adapter.getView(0, null, detailsLayout));
        }
    }
}
