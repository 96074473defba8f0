/*
 * Shows a searchable list of CustomerProfile rows, each with a checkbox, the chosen quantity and
 * an available stock figure. setSampleStocks and setStocks both write into one availableQuantities
 * map keyed by product id, and each row reads that map with its customer id. On every bind, a
 * row's checked state and quantity come from the caller's selectedItems. Edits go out through
 * QuantityChangeListener, followed by a full rebind so rows pick up whatever the listener changed.
 * Checking or tapping a row opens a numeric dialog whose OK reports a quantity, and unchecking
 * reports null at once. ProductFilter searches allItems, which setAllItems can replace.
 */
package app.order3;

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

import app.databinding.CheckableItemBindingBase;
import app.distribution.CustomerProfile;
import app.model.SaleRecord;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.StockDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ProductViewHolder>
    implements Filterable {

    private final Context context;
    private final OrderProductAdapter.QuantityChangeListener listener;
    /**
     * Caller's selections, read on every bind. The adapter never adds to or removes from this
     * list; only the listener is expected to change it.
     */
    private List<SaleRecord> selectedItems;
    /**
     * Rows currently shown, never null once setItems has run. The filter's results replace it.
     */
    private List<CustomerProfile> items;
    /**
     * Unfiltered list that ProductFilter searches. It is the same object as items until a
     * non-empty query produces a new list.
     */
    private List<CustomerProfile> allItems;
    private OrderProductAdapter.ProductFilter filter;
    /**
     * Stock from both setters, keyed by product id and read per row with the row's customer id.
     */
    private Map<Long, Double> availableQuantities = new HashMap<>();

    public OrderProductAdapter(
            Context context,
            OrderProductAdapter.QuantityChangeListener listener,
            List<CustomerProfile> items,
            List<SaleRecord> selectedItems) {
        this.context = context;
        this.listener = listener;
        // A null items argument becomes an empty list here and a separate empty allItems below.
        // Otherwise both fields hold the caller's list.
        this.setItems(items);
        this.allItems = items;
        this.selectedItems = selectedItems;

        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }

        if (this.selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }
    }

    @Override
    public OrderProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CheckableItemBindingBase binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.order_product_dialog_list_item,
                        parent,
                        false);
        OrderProductAdapter.ProductViewHolder viewHolder = new OrderProductAdapter.ProductViewHolder(binding);
        return viewHolder;
    }

    /**
     * Adds VeldeTroDTO quantities to the shared map without clearing it, skipping entries with a
     * null product, id or quantity. Because setStocks writes the same map, an id present in both
     * sources keeps whichever value was written last.
     */
    public void setSampleStocks(List<VeldeTroDTO> stocks) {
        if (CollectionUtils.isNotEmpty(stocks)) {
            for (VeldeTroDTO data : stocks) {
                if (data == null) {
                    continue;
                }
                BaseEntityDTO product = data.getProduct();
                Double quantity = data.getQuantity();
                if (product == null || product.getId() == null || quantity == null) {
                    continue;
                }
                this.availableQuantities.put(product.getId(), quantity);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Same merge as setSampleStocks for StockDTO entries. Example: setSampleStocks with {id 9,
     * 2.0} and then setStocks with {id 9, 15.0} leaves 9 -> 15.0.
     */
    public void setStocks(List<StockDTO> stocks) {
        if (CollectionUtils.isNotEmpty(stocks)) {
            for (StockDTO data : stocks) {
                if (data == null) {
                    continue;
                }
                BaseEntityDTO product = data.getProduct();
                Double quantity = data.getQuantity();
                if (product == null || product.getId() == null || quantity == null) {
                    continue;
                }
                this.availableQuantities.put(product.getId(), quantity);
            }
        }
        // Rebinds even when nothing was added, so rows are refreshed after every delivery.
        this.notifyDataSetChanged();
    }

    public void clearAvailableQuantities() {
        // Uses a fresh map instead of clearing the old one, which drops both stock sources at
        // once.
        this.availableQuantities = new HashMap<>();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderProductAdapter.ProductViewHolder holder, int position) {
        CustomerProfile item = items.get(position);
        holder.binding.setProduct(item);
        boolean checked = false;
        Double selectedQuantity = null;
        // Takes the first selection whose customer id equals this row's id and uses its quantity,
        // which may be null. Records skipped by the isNotTrue(isActive()) test never check the
        // row.
        if (CollectionUtils.isNotEmpty(this.selectedItems)) {
            for (SaleRecord sr : this.selectedItems) {
                if (sr == null || !CollectionUtils.isNotTrue(sr.isActive())) {
                    continue;
                }
                CustomerProfile product = sr.getCustomer();
                if (product != null && item != null && CollectionUtils.isEqual(item.getCustomerId(), product.getCustomerId())) {
                    checked = true;
                    selectedQuantity = sr.getQuantity();
                    break;
                }
            }
        }
        // Null when the item is null or no stock has been stored for its id.
        Double availableQuantity = null;
        if (item != null) {
            availableQuantity = availableQuantities.get(item.getCustomerId());
        }
        holder.binding.setChecked(checked);
        holder.binding.setQuantity(selectedQuantity);
        holder.binding.setAvailableQuantity(availableQuantity);

        // Pushes the values into the views immediately, so a recycled row doesn't show stale state
        // until the next frame.
        holder.binding.executePendingBindings();

        // on check change, on click listener
        holder.binding.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onCheckChanged(item, buttonView, isChecked));
        // Listeners capture this row's item and are attached after the values are applied, so they
        // act on the row the view now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onCheckChanged(
            CustomerProfile product, CompoundButton buttonView, boolean isChecked) {
        // Only changes made by a touch are handled. Programmatic checked-state changes, such as
        // those during a rebind, pass through without effect.
        if (buttonView.isPressed()) {
            if (isChecked) {
                // Nothing is reported until OK is pressed. The rebind below shows the state
                // derived from selectedItems again, so Cancel leaves the row as it was.
                showQuantityDialog(product);
            } else {
                if (listener != null) {
                    listener.onQuantityChanged(product, isChecked, null);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    private void onItemClick(CustomerProfile product, View view) {
        showQuantityDialog(product);
    }

    /**
     * Builds a dialog with one numeric field. Cancel just closes it, and OK passes the text to
     * onQuantityConfirmed.
     */
    private void showQuantityDialog(CustomerProfile product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 0, 20, 0);
        final EditText editText = new EditText(context);
        // Requests a digit keyboard; parseQuantity still handles text that isn't a valid int.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(editText);

        builder.setView(layout);

        builder.setPositiveButton(
                R.string.action_dialog_ok,
                (dialog, which) -> onQuantityConfirmed(product, editText, dialog, which));

        builder.setNegativeButton(R.string.action_dialog_cancel, null);

        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Focus, cleared flags and the always-visible soft input mode are set before show(), so
        // the keyboard opens together with the dialog.
        if (window != null) {
            editText.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    private void onQuantityConfirmed(
            CustomerProfile product, EditText editText, DialogInterface dialog, int which) {
        // Always reports checked with a non-null quantity, and an empty field gives 0.0. The
        // rebind happens only when a listener exists.
        if (listener != null) {
            listener.onQuantityChanged(
                    product, true, (double) parseQuantity(editText.getText().toString()));
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 for null, blank or unparsable text. For example, "7" gives 7, while "3000000000"
     * overflows int, throws NumberFormatException and gives 0.
     */
    private int parseQuantity(String quantityStr) {
        // Parse the input quantity if possible
        int quantity = 0;
        if (quantityStr != null && quantityStr.trim().length() > 0) {
            try {
                quantity = Integer.parseInt(quantityStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return quantity;
    }

    /**
     * Both the constructor and publishResults replace the visible rows through here, and
     * setAllItems also calls it, so items is never null.
     */
    private void setItems(List<CustomerProfile> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the searchable list and shows all of it, which drops whatever filter result was
     * shown. A null argument gives each field its own empty list; otherwise both fields hold the
     * same list object.
     */
    public void setAllItems(List<CustomerProfile> items) {
        this.allItems = items;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        this.setItems(items);
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for all later calls.
        if (filter == null) filter = new OrderProductAdapter.ProductFilter();
        return filter;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBindingBase binding;

        public ProductViewHolder(@NonNull CheckableItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductFilter extends Filter {
        /**
         * A row matches when CollectionUtils.contains finds the query in its phone or its name.
         * Null rows never match.
         */
        private boolean matchesFilter(CustomerProfile item, String query) {
            if (item == null) return false;

            if (CollectionUtils.contains(item.getPhone(), query)) {
                return true;
            }

            if (CollectionUtils.contains(item.getCustomerName(), query)) {
                return true;
            }

            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            final FilterResults results = new FilterResults();
            if (charSequence == null || charSequence.length() == 0) {
                results.values = allItems;
                results.count = allItems.size();
            } else {
                List<CustomerProfile> filteredList = new ArrayList<>();
                String query = charSequence.toString();
                for (CustomerProfile item : allItems) {
                    if (matchesFilter(item, query)) {
                        filteredList.add(item);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the main thread and swaps in the result through setItems, which rebinds
            // every row.
            setItems((List<CustomerProfile>) results.values);
        }
    }

    public interface QuantityChangeListener {
        /**
         * Called with true and the dialog's quantity on OK, or with false and null when a pressed
         * checkbox is cleared.
         */
        void onQuantityChanged(CustomerProfile item, Boolean isChecked, Double quantity);
    }
}
