/*
 * Shows a searchable list of customers, marks the ones already present in stockList together with
 * their quantity, and shows available quantities once setAvailableStock has run. Tapping a row or
 * checking its box opens a numeric quantity dialog. A confirmed nonzero quantity, or an uncheck
 * with a null quantity, is reported to OnQuantityChangedListener, and then every row is rebound.
 * Searching runs ProductFilter over allItems by phone and name and swaps in the displayed list.
 * stockList is held by reference, so changes its owner makes to that list show up on the next
 * rebind.
 */
package com.dalveno.generic.ui.alphaOrder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlphaOrderProductDialogListItemBinding;
import app.model.SaleRecord;
import app.distribution.CustomerProfile;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlphaOrderProductAdapter extends RecyclerView.Adapter<AlphaOrderProductAdapter.ProductViewHolder> implements Filterable {

    private Context context;
    private OnQuantityChangedListener listener;
    /**
     * The list the RecyclerView shows; setItems replaces it and never leaves it null.
     */
    private List<CustomerProfile> displayedList;
    /**
     * The unfiltered source for ProductFilter. When a non-null list is passed in, it starts as the
     * same object as displayedList.
     */
    private List<CustomerProfile> allItems;
    private ProductFilter productFilter;
    /**
     * Keyed by the stock DTO's product id, and looked up by each row's customer id.
     */
    private Map<Long, Double> availableQuantities = new HashMap<>();
    /**
     * Only setAvailableStock sets this, and nothing here sets it back to false, not even
     * clearAvailableStock.
     */
    private boolean stockLoaded;
    private List<SaleRecord> stockList;

    public AlphaOrderProductAdapter(Context context, OnQuantityChangedListener listener, List<CustomerProfile> productList, List<SaleRecord> stockList) {
        this.context = context;
        this.listener = listener;
        setItems(productList);
        this.allItems = productList;
        this.stockList = stockList;
        if (this.allItems == null) this.allItems = new ArrayList<>();
        if (this.stockList == null) this.stockList = new ArrayList<>();
    }

    /**
     * Returns 0 for null, blank or unparseable text, and the caller treats 0 as no quantity. For
     * example, "12" gives 12, while "" or a number beyond int range gives 0 (the latter after
     * printing the trace).
     */
    private int parseQuantity(String input) {
        if (input != null && input.trim().length() > 0) {
            try {
                return Integer.parseInt(input);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private void onItemCheckedChanged(CustomerProfile item, CompoundButton buttonView, boolean isChecked) {
        // isPressed limits this to a user's tap, so checked-state changes made while a recycled
        // row is rebound do not open dialogs. Checking opens the quantity dialog, and unchecking
        // reports the item with checked false and a null quantity. The rebind afterwards redraws
        // each row from stockList.
        if (buttonView.isPressed()) {
            if (isChecked) {
                showQuantityDialog(item);
            } else {
                if (listener != null) listener.onQuantityChanged(item, isChecked, null);
            }
            notifyDataSetChanged();
        }
    }

    private void onItemClicked(CustomerProfile item, View view) {
        showQuantityDialog(item);
    }

    /**
     * A zero result from empty or invalid input sends nothing and does not rebind. Without a
     * listener, OK just closes the dialog.
     */
    private void onQuantityConfirmed(EditText input, CustomerProfile item, DialogInterface dialog, int which) {
        if (listener != null) {
            double quantity = parseQuantity(input.getText().toString());
            if (quantity != 0) {
                listener.onQuantityChanged(item, true, quantity);
                notifyDataSetChanged();
            }
        }
    }

    private void showQuantityDialog(CustomerProfile item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding values are in raw pixels.
        layout.setPadding(20, 0, 20, 0);

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(input);
        builder.setView(layout);

        // The lambda captures this row's EditText and item. Cancel has no listener, so it only
        // dismisses the dialog.
        builder.setPositiveButton(R.string.action_dialog_ok, (dialog1, which) -> onQuantityConfirmed(input, item, dialog1, which));
        builder.setNegativeButton(R.string.action_dialog_cancel, null);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Let the dialog take focus so the keyboard opens with it
            input.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        dialog.show();
    }

    /**
     * A null list becomes an empty one, so getItemCount never sees null.
     */
    private void setItems(List<CustomerProfile> items) {
        this.displayedList = items;
        if (this.displayedList == null) this.displayedList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (productFilter == null) {
            productFilter = new ProductFilter();
        }
        return productFilter;
    }

    @Override
    public int getItemCount() {
        return displayedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Scans stockList for each row. The first record not flagged deleted with this product's ID marks the
        // row as added and supplies its selected quantity.
        final CustomerProfile item = displayedList.get(position);
        holder.binding.setProduct(item);
        holder.binding.setStockLoaded(stockLoaded);

        boolean stockAvailable = false;
        Double stockQty = null;
        if (CollectionUtils.isNotEmpty(stockList)) {
            for (SaleRecord record : stockList) {
                if (record != null && CollectionUtils.isNotTrue(record.isActive())) {
                    CustomerProfile product = record.getCustomer();
                    if (product != null && item != null) {
                        Long productId = item.getCustomerId();
                        Long recordProductId = product.getCustomerId();
                        if (CollectionUtils.isEqualId(productId, recordProductId)) {
                            stockAvailable = true;
                            stockQty = record.getQuantity();
                            break;
                        }
                    }
                }
            }
        }

        // Null when the customer id is not in the map, which includes every row before any stock
        // is loaded.
        Double availableQty = item != null ? availableQuantities.get(item.getCustomerId()) : null;
        holder.binding.setAdded(stockAvailable);
        holder.binding.setSelectedQuantity(stockQty);
        holder.binding.setAvailableQuantity(availableQty);
        holder.binding.executePendingBindings();

        // Attached after the row's values are bound, and replaced on every bind so each listener
        // captures the item at this position.
        holder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckedChanged(item, buttonView, isChecked));
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AlphaOrderProductDialogListItemBinding holderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.alpha_order_product_dialog_list_item, parent, false);
        return new ProductViewHolder(holderBinding);
    }

    /**
     * Swaps in a new empty map rather than clearing the old one; stockLoaded keeps its current
     * value.
     */
    public void clearAvailableStock() {
        this.availableQuantities = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * Adds to the existing map and overwrites quantities for ids already seen. Entries lacking a
     * product, an id or a quantity are skipped. stockLoaded becomes true even for a null or empty
     * list.
     */
    public void setAvailableStock(List<ValneBexListByMarketDto> stockList) {
        if (CollectionUtils.isNotEmpty(stockList)) {
            for (ValneBexListByMarketDto dto : stockList) {
                if (dto != null) {
                    ValneBexListByMarketDto.ProductDto product = dto.getProduct();
                    Double qty = dto.getAvailableQuantity();
                    if (product != null && product.getId() != null && qty != null) {
                        availableQuantities.put(product.getId(), qty);
                    }
                }
            }
        }
        this.stockLoaded = true;
        notifyDataSetChanged();
    }

    /**
     * Keeps the binding so onBindViewHolder can set row values without looking up views.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        AlphaOrderProductDialogListItemBinding binding;

        public ProductViewHolder(AlphaOrderProductDialogListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * checked is true with the parsed quantity after a confirmed dialog, or false with a null
     * quantity after an uncheck.
     */
    public interface OnQuantityChangedListener {
        void onQuantityChanged(CustomerProfile item, Boolean checked, Double quantity);
    }

    public class ProductFilter extends Filter {

        /**
         * A row matches when containsText finds the term in its phone or its customer name; a null
         * row never matches.
         */
        private boolean matches(CustomerProfile item, String term) {
            if (item == null) return false;
            if (CollectionUtils.containsText(item.getPhone(), term)) return true;
            if (CollectionUtils.containsText(item.getCustomerName(), term)) return true;
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CustomerProfile> filtered;
            if (constraint == null || constraint.length() == 0) {
                filtered = allItems;
            } else {
                filtered = new ArrayList<>();
                String term = constraint.toString();
                for (CustomerProfile item : allItems) {
                    if (matches(item, term)) {
                        filtered.add(item);
                    }
                }
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setItems((List<CustomerProfile>) results.values);
        }
    }
}
