/*
 * Lets the user set a date range and pick an invoice status for the invoice list. It starts from
 * the Plan passed as FILTER_DETAILS, or a new one, and onBindData pushes its dates into the
 * embedded FilterDateRangeFragment. Edits come back through onDateRangeSet, which updates that
 * same Plan. The status spinner is filled on each content refresh. Pressing done sets RESULT_OK
 * and closes the screen.
 */
package com.dalveno.generic.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalveno.generic.ui.fragment.filter.FilterDateRangeFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.DoneButtonActivity;
import app.model2.Plan;
import enums.InvoiceStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvoiceListFilterActivity extends DoneButtonActivity implements FilterDateRangeFragment.DateRangeListener {

    /**
     * Not null after onSetupViews, and onDoneClicked and onDateRangeSet each create one if they
     * run first.
     */
    private Plan filter;
    private List<InvoiceStatus> statuses;
    /**
     * Set in onPostInit; populateStatusSpinner assumes that has already run.
     */
    private Spinner statusSpinner;
    private FilterDateRangeFragment dateRangeFragment;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_invoice_list_filter);
    }

    private void populateStatusSpinner(){
        // Items come from InvoiceStatus.getDisplayList.
        List<String> items = InvoiceStatus.getDisplayList();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, items);
        statusSpinner.setAdapter(adapter);
    }

    @Override
    protected void onDoneClicked() {
        Intent intent = new Intent();
        if(filter == null) filter = new Plan();
        if(statusSpinner != null){
            // The spinner lists every InvoiceStatus in order; the Plan's name carries the status.
            filter.setName(InvoiceStatus.values()[statusSpinner.getSelectedItemPosition()].getName());
        }
        intent.putExtra("FILTER_DETAILS", filter);
        // The result is sent with RESULT_OK, which the list screen receives through its filter
        // result handler.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filter = (Plan) extras.getSerializable("FILTER_DETAILS");
        }
        if (filter == null) filter = new Plan();
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        // findFragmentById returns null when the layout has no such fragment, so the guard keeps
        // binding from failing in that case.
        if(dateRangeFragment != null && filter != null){
            dateRangeFragment.setDateRange(filter.getStartDate(), filter.getEndDate());
        }
    }


    @Override
    protected void initContext() {
        super.initContext();
        statuses = new ArrayList<>();
        statuses.add(InvoiceStatus.NONE);
        statuses.add(InvoiceStatus.CREATED);
        statuses.add(InvoiceStatus.CANCELED);
        statuses.add(InvoiceStatus.PARTIALLY_DELIVERED);
        statuses.add(InvoiceStatus.COMPLETED);
        statuses.add(InvoiceStatus.CREATED_AND_PARTIALLY_DELIVERED);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        statusSpinner = findViewById(R.id.spinner_status);
        // The cast assumes the fragment in the layout is a FilterDateRangeFragment.
        dateRangeFragment = (FilterDateRangeFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_filter_date_range);
    }

    @Override
    public void onDateRangeSet(Calendar startDate, Calendar endDate) {
        // Creates a Plan if the fragment reports dates before one exists, so the dates are not
        // lost.
        if(filter == null) filter = new Plan();
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        // Builds a new adapter on every refresh, so the spinner goes back to its default
        // selection.
        populateStatusSpinner();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
