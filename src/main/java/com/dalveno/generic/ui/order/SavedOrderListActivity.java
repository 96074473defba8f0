/*
 * Lists the primary (IS_PRIMARY_ORDER true) or secondary orders that the order form saved on the
 * device, in a searchable list with a check box per order. The submit item sends the checked
 * orders to the server one after another, each removed from the device once the server took it;
 * the first failure stops the run. The delete item removes the checked orders from the device.
 */
package com.dalveno.generic.ui.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.RequestListActivity;
import app.order2.OrderAddRequest;
import app.order2.SavedOrderAdapter;
import db.SavedOrderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SavedOrderListActivity extends RequestListActivity {
    private static final int MENU_SUBMIT = 1;
    private static final int MENU_DELETE = 2;

    private SavedOrderAdapter adapter;

    private boolean primaryOrder;
    private List<OrderBaseDTO> orders;
    /**
     * The checked orders not yet sent in the current submit run; the first is the one in flight.
     */
    private List<OrderBaseDTO> pendingOrders = new ArrayList<>();

    private List<OrderBaseDTO> getCheckedOrders() {
        List<OrderBaseDTO> checked = new ArrayList<>();
        Set<Long> ids = adapter == null ? null : adapter.getSelectedIds();
        if (ids == null) return checked;
        for (OrderBaseDTO order : orders) {
            if (ids.contains(order.getId())) checked.add(order);
        }
        return checked;
    }

    private void submitCheckedOrders() {
        pendingOrders = getCheckedOrders();
        if (pendingOrders.isEmpty()) {
            showToastResource(R.string.common_no_item_selected);
            return;
        }
        submitNextOrder();
    }

    /**
     * The order goes without its device row id, which means nothing to the server.
     */
    private void submitNextOrder() {
        if (pendingOrders.isEmpty()) {
            onRefreshResult();
            showAlert(R.string.dialog_title_success, R.string.order_add_submit_successful);
            return;
        }
        OrderBaseDTO order = pendingOrders.get(0);
        final Long savedId = order.getId();
        order.setId(null);
        send(OrderAddRequest.create(this, order), BaseAddResponse.class, reply -> onOrderSubmitted(savedId, reply));
    }

    private void onOrderSubmitted(Long savedId, BaseAddResponse reply) {
        try {
            validateResponse(reply);
            OrderAddRequest.checkNewId(reply);
            new SavedOrderDao(this).delete(savedId);
            pendingOrders.remove(0);
            submitNextOrder();
        } catch (Exception e) {
            onRefreshResult();
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    private void deleteCheckedOrders() {
        List<OrderBaseDTO> checked = getCheckedOrders();
        if (checked.isEmpty()) {
            showToastResource(R.string.common_no_item_selected);
            return;
        }
        SavedOrderDao dao = new SavedOrderDao(this);
        for (OrderBaseDTO order : checked) {
            dao.delete(order.getId());
        }
        onRefreshResult();
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_saved_order_list);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            primaryOrder = extras.getBoolean("IS_PRIMARY_ORDER", false);
        }
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        adapter = new SavedOrderAdapter(this, orders);
        listView.setAdapter(adapter);
    }

    /**
     * Reads the saved orders again; a new adapter starts with nothing checked.
     */
    @Override
    protected void onRefreshResult() {
        super.onRefreshResult();
        orders = new SavedOrderDao(this).getAll(primaryOrder);
        onContentRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SUBMIT, Menu.NONE, R.string.button_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.button_delete)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SUBMIT:
                submitCheckedOrders();
                return true;
            case MENU_DELETE:
                deleteCheckedOrders();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
