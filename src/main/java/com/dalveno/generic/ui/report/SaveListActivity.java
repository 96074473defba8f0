/*
 * Lists the saved-item entries the current user may open, showing a row only for roles that
 * RoleChecker grants. Rows are bound through ReportAdapter in refreshContent, after onPostInit has
 * found the list view, and tapping a row starts its activity with that row's extras.
 */
package com.dalveno.generic.ui.report;

import android.os.Bundle;
import android.widget.ListView;

import app.binding.adapters.ToolbarActivity;
import app.model3.TabItem;
import app.util.RoleChecker;
import enums.UserRole;

import com.dalveno.generic.ui.order.OrderOptionActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class SaveListActivity extends ToolbarActivity {
    private ListView listView;

    private List<TabItem> loadSaveItems(){
        List<TabItem> items = new ArrayList<>();

        // Without the ORDER role the list stays empty and the screen shows no rows.
        if( RoleChecker.hasRole(this, UserRole.ORDER) ){
            Bundle bundle = new Bundle();
            // OrderOptionActivity receives this bundle as intent extras through ReportAdapter,
            // with ORDER_TYPE set to SAVED_ORDER.
            bundle.putString("ORDER_TYPE", "SAVED_ORDER");
            items.add( new TabItem(UserRole.ORDER.getDisplayName(),
                    R.drawable.ic_order_list, OrderOptionActivity.class,bundle) );
        }

        return items;
    }

    private void bindListAdapter() {
        List<TabItem> items = loadSaveItems();
        ReportAdapter adapter = new ReportAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_save_list);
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
