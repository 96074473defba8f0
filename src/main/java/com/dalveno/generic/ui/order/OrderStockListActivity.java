/*
 * Shows the items of an order passed in as a serialized OrderSummary, with the distributor's
 * current stock next to each product. The user can edit quantities or delete items. Each refresh
 * asks CurrentStockPresenter for stock of the order's products. onResult turns the response into a
 * map from product id to stock and rebuilds the rows. Done returns the edited summary with
 * RESULT_OK. Rows write quantity edits straight into the order items, so the returned summary
 * holds whatever was typed.
 */
package com.dalveno.generic.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveno.generic.dto.OrderDetailsBaseDTO;
import com.dalveno.generic.dto.ProductStockDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.adapters.ToolbarActivity;

import app.network.Result;
import app.network.ResultListener;

import app.model3.OrderSummary;

import stock.CurrentStockPresenter;

public class OrderStockListActivity extends ToolbarActivity implements ResultListener {
    private List<ProductStockDTO> products;
    private OrderSummary orderDetails;
    private LinearLayout dataLayout;
    private LinearLayout noDataLayout;
    private Button doneButton;
    /**
     * Maps product id to stock quantity and is rebuilt from products whenever stock arrives. It is
     * empty until then, so rows show a stock of 0.
     */
    private Map<Long, Double> quantityByProductId;

    /**
     * Example: "5" gives 5, while "", "   ", "abc", "2.5" and " 5" all give 1. Only the emptiness
     * check trims, and parseInt rejects surrounding spaces and decimals.
     */
    private int parseQuantity(String quantityText) {
        int quantity = 1;
        if (quantityText != null && quantityText.trim().length() > 0) {
            try {
                quantity = Integer.parseInt(quantityText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return quantity;
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("ORDER_DETAILS", orderDetails);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @SuppressLint("UseSparseArrays")
    private void buildQuantityMap() {
        // A fresh map is built on each call, so stock from an earlier response never lingers. A
        // later entry for the same product id replaces an earlier one.
        quantityByProductId = new HashMap<Long, Double>();
        if (!CollectionUtils.isEmpty(products)) {
            for (ProductStockDTO stock : products) {
                if (stock != null && stock.getProduct().getId() != null) {
                    if (stock.getQuantity() == null) {
                        // A missing quantity is written back as 0 on the DTO itself, so the map
                        // and the product list agree.
                        stock.setQuantity(0d);
                    }
                    quantityByProductId.put(stock.getProduct().getId(), stock.getQuantity());
                }
            }
        }
    }

    private void onDoneClick(View view) {
        returnResult();
    }

    private boolean onItemLongClick(int index, View view) {
        confirmDelete(index);
        return true;
    }

    private void removeItem(int index, DialogInterface dialog, int whichButton) {
        // Removing an item shifts later indices. The full rebuild that follows keeps each row's
        // long-click index pointing at its own item.
        orderDetails.getOrderDetails().remove(index);
        refreshItemList();
    }

    private void refreshItemList() {
        if (CollectionUtils.isEmpty(orderDetails.getOrderDetails())) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            // Rows are rebuilt from scratch each time; without clearing, the old rows would stay
            // alongside the new ones.
            dataLayout.removeAllViews();
            for (int i = 0; i < orderDetails.getOrderDetails().size(); i++) {
                View view = createItemView(orderDetails.getOrderDetails().get(i), i);
                if (view != null) {
                    dataLayout.addView(view);
                }
            }
        }
    }

    private View createItemView(final OrderDetailsBaseDTO orderItem, int index) {
        if (orderItem == null) {
            return null;
        }
        View v = LayoutInflater.from(this).inflate(R.layout.listitem_order_stock, null);
        TextView tvProduct = v.findViewById(R.id.tv_product);
        EditText etQuantity = v.findViewById(R.id.et_quantity);
        TextView tvStock = v.findViewById(R.id.tv_stock);
        if (orderItem.getQuantity() == null) {
            // A null quantity is stored as 0 on the item, so the returned summary never carries
            // null there.
            orderItem.setQuantity(0d);
        }
        Double stock = orderItem.getProduct() != null ? quantityByProductId.get(orderItem.getProduct().getId()) : null;
        if (stock == null) {
            stock = 0d;
        }
        if (orderItem.getProduct() != null) {
            tvProduct.setText(DialogUtils.getDisplayText(this, orderItem.getProduct().getName()));
        }
        // The text is set before the watcher is added, so this initial value is not parsed back
        // into the item.
        etQuantity.setText(DialogUtils.getFormattedDouble(this, R.string.common_double_to_int_tv, orderItem.getQuantity()));
        tvStock.setText(DialogUtils.getFormattedDouble(this, R.string.common_double_to_int_tv, stock));
        etQuantity.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs on every keystroke. Clearing the field stores 1, not 0, because
                // parseQuantity falls back to 1.
                int quantity = parseQuantity(s.toString());
                orderItem.setQuantity((double) quantity);
            }
        });
        // The index is fixed when the row is built, which is why every removal rebuilds all rows.
        v.setOnLongClickListener(v1 -> onItemLongClick(index, v1));
        return v;
    }

    private void confirmDelete(final int index) {
        showConfirmTextDialog(R.string.dialog_title_warning, String.format(
                getResources().getString(R.string.order_add_product_delete_message),
                DialogUtils.getDisplayText(this, orderDetails.getOrderDetails().get(index).getProduct() != null ? orderDetails.getOrderDetails().get(index).getProduct().getName() : null)),
                (dialog, whichButton) -> removeItem(index, dialog, whichButton),
                null);
    }

    private void fetchStockList() {
        // Without a distributor, or without at least one item, no request is made. A toast says
        // which is missing, and the screen keeps its current rows.
        if (orderDetails.getDistributor() == null || orderDetails.getDistributor().getId() == null) {
            showToastResource(R.string.order_add_validation_distributor);
            return;
        }
        if (CollectionUtils.isEmpty(orderDetails.getOrderDetails())) {
            showToastResource(R.string.order_add_validation_product);
            return;
        }
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setDistributorId(orderDetails.getDistributor().getId());
        List<Long> productIdList = new ArrayList<>();
        for (OrderDetailsBaseDTO orderItem : orderDetails.getOrderDetails()) {
            // Items that lack a product or an id are left out of the request, so their rows will
            // show stock 0.
            if (orderItem != null && orderItem.getProduct() != null && orderItem.getProduct().getId() != null) {
                productIdList.add(orderItem.getProduct().getId());
            }
        }
        searchCriteria.setProductIdList(productIdList);
        CurrentStockPresenter presenter = new CurrentStockPresenter(this, this);
        presenter.loadStock(searchCriteria);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_order_stock_list);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle args = getIntent().getExtras();
        if (args != null) {
            orderDetails = (OrderSummary) args.getSerializable("ORDER_DETAILS");
        }
        if (orderDetails == null) {
            orderDetails = new OrderSummary();
        }
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        doneButton.setOnClickListener(view -> onDoneClick(view));
    }

    @Override
    protected void onRefreshResult() {
        super.onRefreshResult();
        // Every refresh triggers a new stock request, and its response replaces the stock shown
        // before.
        fetchStockList();
    }

    @Override
    protected void initContext() {
        super.initContext();
        // On first setup products is still null, so this only creates an empty map for the first
        // render.
        buildQuantityMap();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        dataLayout = findViewById(R.id.ll_data);
        noDataLayout = findViewById(R.id.ll_no_data);
        doneButton = findViewById(R.id.btn_done);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        refreshItemList();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(CurrentStockPresenter.requestId, result.getType())) {
            try {
                // An unexpected payload makes the cast throw. The exception is caught and printed,
                // leaving the old stock and rows in place.
                products = (List<ProductStockDTO>) result.getData();
                buildQuantityMap();
                refreshContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
