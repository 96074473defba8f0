/*
 * Lists pending entries in a ListView, with each row built and made clickable by ReportAdapter
 * from the TabItem list that loadPendingItems returns. The layout is set in initContent, the list
 * view is found in onPostInit, and rows are bound in refreshContent, which needs onPostInit to
 * have run first.
 */
package com.dalveno.generic.ui.report;

import android.os.Bundle;
import android.widget.ListView;

import app.binding.adapters.ToolbarActivity;
import app.model3.TabItem;
import app.util.UserPrefs;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PendingListActivity extends ToolbarActivity{
    private ListView listView;

    private List<TabItem> loadPendingItems(){
        List<TabItem> items = new ArrayList<>();

        UserPrefs.getUserHasSubordinate(this);


        return items;
    }

    /**
     * Builds a fresh list and a new adapter on each refresh, replacing the old adapter rather than
     * updating it.
     */
    private void bindListAdapter() {
        List<TabItem> items = loadPendingItems();
        ReportAdapter adapter = new ReportAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_pending_list);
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
