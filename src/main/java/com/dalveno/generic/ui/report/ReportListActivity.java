/*
 * Lists report entries in a ListView through ReportAdapter, which opens each row's target activity
 * on tap. The list view is found in onPostInit and bound in refreshContent, so refreshContent
 * needs onPostInit to have run first.
 */
package com.dalveno.generic.ui.report;

import android.os.Bundle;
import android.widget.ListView;

import app.binding.adapters.ToolbarActivity;
import app.model3.TabItem;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends ToolbarActivity {
    private ListView listView;

    /**
     * Starts from a new empty list; each item added here becomes one row, and an empty list gives
     * zero rows.
     */
    private List<TabItem> loadReportItems(){
        List<TabItem> items = new ArrayList<>();

        return items;
    }

    private void bindListAdapter() {
        List<TabItem> items = loadReportItems();
        ReportAdapter adapter = new ReportAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_report_list);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        // finding the list view
        listView = findViewById(R.id.list);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();

        bindListAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
