/*
 * Shows a filterable list of CustomerProfile rows, each with a checkbox, the quantity already
 * chosen and an available stock figure. Chosen quantities live in the caller's selectedItems list
 * of SaleRecord. The adapter only reads that list, reports edits through QuantityChangeListener
 * and then rebinds every row so rows reflect whatever the listener changed. Stock arrives through
 * setAvailableQuantities, keyed by product id and looked up with each row's customer id. Checking
 * or tapping a row opens a numeric dialog whose OK button reports the quantity, unchecking reports
 * a null quantity at once, and ProductFilter narrows the rows from allItems by phone or name.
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

import app.databinding.DmsOrderProductDialogListItemBinding;
import app.distribution.CustomerProfile;
import app.model.SaleRecord;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmsOrderProductAdapter extends RecyclerView.Adapter<DmsOrderProductAdapter.ProductViewHolder>
    implements Filterable {

    /**
     * Rows currently shown. The filter's results replace this list, and after setItems it is never
     * null.
     */
    private List<CustomerProfile> items;
    /**
     * Unfiltered source for ProductFilter. It starts as the same list object that was passed in as
     * products.
     */
    private List<CustomerProfile> allItems;
    /**
     * Caller's selections, read on every bind to decide checked state and quantity. The adapter
     * never adds to or removes from this list itself.
     */
    private List<SaleRecord> selectedItems;
    private DmsOrderProductAdapter.ProductFilter filter;
    private Context context;
    /**
     * Available stock keyed by product id. setAvailableQuantities fills it, and each row reads it
     * with its own customer id.
     */
    private Map<Long, Double> availableQuantities = new HashMap<>();
    private DmsOrderProductAdapter.QuantityChangeListener listener;
    /**
     * Set once stock has been delivered, even if that delivery was empty, and handed to every row
     * as stockLoaded.
     */
    private boolean dataLoaded;

    public DmsOrderProductAdapter(
            Context context,
            QuantityChangeListener listener,
            List<CustomerProfile> products,
            List<SaleRecord> selectedItems) {
        this.context = context;
        this.listener = listener;
        // setItems substitutes an empty list for null, so items is never null. In that case
        // allItems gets its own empty list below; a non-null products list is shared by both
        // fields.
        this.setItems(products);
        this.allItems = products;
        this.selectedItems = selectedItems;

        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }

        if (this.selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }
    }

    @Override
    public DmsOrderProductAdapter.ProductViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DmsOrderProductDialogListItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.dms_order_product_dialog_list_item, parent, false);
        DmsOrderProductAdapter.ProductViewHolder viewHolder = new DmsOrderProductAdapter.ProductViewHolder(binding);
        return viewHolder;
    }

    /**
     * Adds to the existing map rather than replacing it, so a later entry with the same product id
     * overwrites an earlier one. Entries with a null product, id or quantity are skipped. Example:
     * [{id 5, 3.0}, {id 5, 7.0}] leaves 5 -> 7.0.
     */
    public void setAvailableQuantities(List<ValneBexListByMarketDto> stockList) {
        if (CollectionUtils.isNotEmpty(stockList)) {
            for (ValneBexListByMarketDto data : stockList) {
                if (data == null) {
                    continue;
                }
                ValneBexListByMarketDto.ProductDto product = data.getProduct();
                Double quantity = data.getAvailableQuantity();
                if (product == null || product.getId() == null || quantity == null) {
                    continue;
                }
                this.availableQuantities.put(product.getId(), quantity);
            }
        }
        // Marks the data as loaded and rebinds even when stockList is null or empty, so rows then
        // get stockLoaded true with a null availableQuantity.
        this.dataLoaded = true;
        this.notifyDataSetChanged();
    }

    public void clearAvailableQuantities() {
        // Uses a fresh map rather than clearing the old one. dataLoaded is left as it is.
        this.availableQuantities = new HashMap<>();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DmsOrderProductAdapter.ProductViewHolder holder, int position) {
        CustomerProfile item = items.get(position);
        holder.binding.setProduct(item);
        holder.binding.setStockLoaded(dataLoaded);
        boolean checked = false;
        Double selectedQuantity = null;
        // Takes the first selection whose customer id equals this row's id and shows that record's
        // quantity, which may be null. Records skipped by the isNotTrue(isActive()) test never
        // mark the row as checked.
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
        // Stays null when the row item is null or when no stock entry exists for its id.
        Double availableQuantity = null;
        if (item != null) {
            availableQuantity = availableQuantities.get(item.getCustomerId());
        }
        holder.binding.setChecked(checked);
        holder.binding.setQuantity(selectedQuantity);
        holder.binding.setAvailableQuantity(availableQuantity);

        // Applies the bound values right away instead of on the next frame, so a recycled view
        // doesn't briefly show the previous row's state.
        holder.binding.executePendingBindings();

        // on check change, on click listener
        holder.binding.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onCheckChanged(item, buttonView, isChecked));
        // Both listeners are attached after the values are applied and capture this row's item, so
        // a recycled view reports for the row it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onCheckChanged(
            CustomerProfile product, CompoundButton buttonView, boolean isChecked) {
        // Only touch-driven changes are handled. Checked-state changes made in code, for example
        // while rows are rebound, are ignored.
        if (buttonView.isPressed()) {
            if (isChecked) {
                // Checking only opens the dialog and nothing is reported until OK. After the
                // rebind below, the box shows the state derived from selectedItems again, which is
                // unchecked unless the listener has already recorded this item.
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
     * Builds a dialog with one numeric field. Cancel closes it without reporting anything, and OK
     * goes through onQuantityConfirmed.
     */
    private void showQuantityDialog(CustomerProfile product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 0, 20, 0);
        final EditText editText = new EditText(context);
        // The number input type brings up a digit keyboard; parseQuantity still copes with text it
        // cannot parse.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(editText);

        builder.setView(layout);

        builder.setPositiveButton(
                R.string.action_dialog_ok,
                (dialog, which) -> onQuantityConfirmed(product, editText, dialog, which));

        builder.setNegativeButton(R.string.action_dialog_cancel, null);

        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Focus is requested, these flags are cleared and the soft input mode is set before
        // show(), so the field takes focus and the keyboard opens with the dialog.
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
        // Reports the item as checked with the parsed int widened to double, so an empty field
        // gives 0.0. Without a listener, nothing is reported or rebound.
        if (listener != null) {
            listener.onQuantityChanged(
                    product, true, (double) parseQuantity(editText.getText().toString()));
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 for null, blank or unparsable text. For example, "12" gives 12, while
     * "99999999999" exceeds the int range, throws NumberFormatException and gives 0.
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
     * Both the constructor and publishResults replace the visible rows through this method, so
     * getItemCount and onBindViewHolder can index items without a null check.
     */
    private void setItems(List<CustomerProfile> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused for every later filter call.
        if (filter == null) filter = new DmsOrderProductAdapter.ProductFilter();
        return filter;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        DmsOrderProductDialogListItemBinding binding;

        public ProductViewHolder(@NonNull DmsOrderProductDialogListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductFilter extends Filter {
        /**
         * True when CollectionUtils.contains matches the query against the phone or the name. A
         * null item never matches.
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
            // Runs on the main thread with the list built above. setItems swaps in the rows and
            // rebinds them all.
            setItems((List<CustomerProfile>) results.values);
        }
    }

    public interface QuantityChangeListener {
        /**
         * isChecked is true with the quantity from the dialog, or false with a null quantity when
         * a pressed checkbox is cleared.
         */
        void onQuantityChanged(CustomerProfile item, Boolean isChecked, Double quantity);
    }
}
