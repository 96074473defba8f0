/*
 * Shows CustomerProfile rows, each with a checkbox, a chosen quantity and a maximum, and collects
 * quantities through a small input dialog. The selection state is read from stockList on every
 * bind. The maximums live in quantityMap, which setStocks or setSampleStocks fill and
 * clearQuantities empties. Checking a box or tapping a row opens the quantity dialog; confirming
 * reports the parsed quantity to the OnQuantityChangeListener, and unchecking reports a
 * deselection with a null quantity. When validateQuantity is true, a quantity above the row's
 * maximum is refused with an error on the input, and so is any quantity for a row with no maximum.
 */
package app.order3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import app.databinding.DcrProductDialogListItemBinding;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.StockDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectAdapter extends RecyclerView.Adapter<ProductSelectAdapter.ViewHolder> implements Filterable {
    /**
     * The rows shown now, replaced by setItems and by filter results.
     */
    private List<CustomerProfile> displayedItems;
    /**
     * The full list the filter searches.
     */
    private List<CustomerProfile> allItems;
    /**
     * Records that decide each checkbox and shown quantity. The list is held by reference, so
     * changes made to it elsewhere appear at the next bind.
     */
    private List<SaleRecord> stockList;
    private Context context;
    private OnQuantityChangeListener listener;
    private ProductFilter filter;
    private boolean validateQuantity;
    /**
     * Maximum quantity per id. Keys are the product ids from setStocks or setSampleStocks, and
     * lookups use each row's getCustomerId().
     */
    private Map<Long, Double> quantityMap = new HashMap<>();

    public ProductSelectAdapter(Context context, OnQuantityChangeListener listener, List<CustomerProfile> items, List<SaleRecord> stocks, boolean validateQuantity) {
        this.context = context;
        this.listener = listener;
        this.validateQuantity = validateQuantity;
        // setItems runs first; a null items list shows as empty, and allItems falls back to an
        // empty list as well.
        setItems(items);
        this.allItems = items;
        this.stockList = stocks;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        if (this.stockList == null) {
            this.stockList = new ArrayList<>();
        }
    }

    /**
     * Returns 0 for null, blank or unparseable text. Example: "12" gives 12 and " " gives 0;
     * "99999999999" overflows int, throws NumberFormatException and also gives 0.
     */
    private int parseQuantity(String quantityStr) {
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
     * Returns false when the id has no entry. Example: with {5 → 10.0}, 10 passes and 11 fails,
     * while id 6 fails for any quantity, even 0.
     */
    private boolean hasEnoughStock(Long customerId, int quantity) {
        Double availableQuantity = quantityMap.get(customerId);
        return availableQuantity != null && availableQuantity >= quantity;
    }

    /**
     * isPressed limits this to user touches, so the old listener firing while a recycled row is
     * bound is ignored. The rebind that follows redraws every checkbox from stockList, so the box
     * shows what stockList holds rather than the raw touch.
     */
    private void onCheckedChanged(CustomerProfile product, CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            if (isChecked) {
                showQuantityDialog(product);
            } else {
                if (listener != null) {
                    listener.onQuantityChanged(product, isChecked, null);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void onItemClick(CustomerProfile product, View v) {
        showQuantityDialog(product);
    }

    /**
     * Does nothing without a listener. A quantity that fails validation is not reported; a valid
     * one is sent as selected with the value as a double, so the text "4" becomes 4.0.
     */
    private void onQuantityConfirmed(CustomerProfile item, EditText quantityInput, DialogInterface dialog, int which) {
        if (listener != null) {
            int quantity = parseQuantity(quantityInput.getText().toString());
            if (!validateQuantityInput(quantityInput, item, quantity)) {
                return;
            }
            listener.onQuantityChanged(item, true, (double) quantity);
            notifyDataSetChanged();
        }
    }

    /**
     * The TextWatcher validates again on every edit so the error shows while typing. Only the
     * positive button reports a value; cancel reports nothing.
     */
    private void showQuantityDialog(final CustomerProfile customer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding values are in pixels.
        layout.setPadding(20, 0, 20, 0);
        final EditText quantityInput = new EditText(context);
        quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(quantityInput);
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateQuantityInput(quantityInput, customer, parseQuantity(s.toString()));
            }
        });
        builder.setView(layout);
        builder.setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> onQuantityConfirmed(customer, quantityInput, dialog, which));
        builder.setNegativeButton(R.string.action_dialog_cancel, null);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            quantityInput.requestFocus();
            // Clearing these flags and forcing the soft input visible lets the keyboard open for
            // the EditText added through setView as soon as the dialog shows.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    private void setItems(List<CustomerProfile> items) {
        this.displayedItems = items;
        if (this.displayedItems == null) {
            this.displayedItems = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * maxQuantity is null when the id has no entry and is still passed to the format.
     */
    private void showError(EditText quantityInput, Double maxQuantity) {
        quantityInput
                .setError(
                        DialogUtils.getFormattedString(context, R.string.doctor_visit_sample_input_validation, maxQuantity));
    }

    /**
     * With validateQuantity false, every quantity passes, including 0.
     */
    private boolean validateQuantityInput(EditText quantityInput, CustomerProfile product, int quantity) {
        if (validateQuantity) {
            if (!hasEnoughStock(product.getCustomerId(), quantity)) {
                showError(quantityInput, quantityMap.get(product.getCustomerId()));
                return false;
            }
        }
        return true;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProductFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return this.displayedItems.size();
    }

    /**
     * Adds or overwrites entries by product id, skipping null entries and those without a product,
     * id or quantity. The map is not cleared first, so ids absent from this list keep their
     * earlier maximum. Rows are redrawn even when the list is empty.
     */
    public void setSampleStocks(List<VeldeTroDTO> sampleStocks) {
        if (CollectionUtils.isNotEmpty(sampleStocks)) {
            for (VeldeTroDTO veldeTro : sampleStocks) {
                if (veldeTro == null) {
                    continue;
                }
                BaseEntityDTO product = veldeTro.getProduct();
                Double quantity = veldeTro.getQuantity();
                if (product == null || product.getId() == null || quantity == null) {
                    continue;
                }
                quantityMap.put(product.getId(), quantity);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Follows the same rules as setSampleStocks, for StockDTO entries. Both methods write into the
     * one quantityMap, so for a shared id the later call wins.
     */
    public void setStocks(List<StockDTO> stocks) {
        if (CollectionUtils.isNotEmpty(stocks)) {
            for (StockDTO stock : stocks) {
                if (stock == null) {
                    continue;
                }
                BaseEntityDTO product = stock.getProduct();
                Double quantity = stock.getQuantity();
                if (product == null || product.getId() == null || quantity == null) {
                    continue;
                }
                quantityMap.put(product.getId(), quantity);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerProfile item = displayedItems.get(position);
        holder.binding.setDataModel(item);
        boolean isSelected = false;
        Double saleQuantity = null;
        // The first record not flagged deleted (active TRUE) with a matching customer id decides
        // both the checkbox and the shown quantity.
        if (CollectionUtils.isNotEmpty(stockList)) {
            for (SaleRecord sr : stockList) {
                if (sr == null) {
                    continue;
                }
                if (CollectionUtils.isTrue(sr.isActive())) {
                    continue;
                }
                CustomerProfile cs = sr.getCustomer();
                if (cs == null || item == null) {
                    continue;
                }
                if (CollectionUtils.isEqual(item.getCustomerId(), cs.getCustomerId())) {
                    isSelected = true;
                    saleQuantity = sr.getQuantity();
                    break;
                }
            }
        }

        // Null when the row's id has no entry, and then bound as the target amount as it is.
        Double maxQuantity = null;
        if (item != null) {
            maxQuantity = quantityMap.get(item.getCustomerId());
        }
        holder.binding.setChecked(isSelected);
        holder.binding.setAchievedAmount(saleQuantity);
        holder.binding.setTargetAmount(maxQuantity);
        holder.binding.executePendingBindings();
        // Listeners are set after executePendingBindings and replaced on every bind, so they refer
        // to the item at this position.
        holder.binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(item, compoundButton, isChecked));
        // A row tap always opens the dialog, whether or not the row is checked.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DcrProductDialogListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.dcr_product_dialog_list_item, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * A new empty map makes hasEnoughStock fail for every row until stocks are set again, so with
     * validateQuantity on nothing can be confirmed in the meantime.
     */
    public void clearQuantities() {
        quantityMap = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * The shown and master lists become the same object, and filter text already in use is not
     * applied again.
     */
    public void setAllItems(List<CustomerProfile> items) {
        this.allItems = items;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setItems(items);
    }

    public interface OnQuantityChangeListener {
        void onQuantityChanged(CustomerProfile product, Boolean isSelected, Double quantity);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        DcrProductDialogListItemBinding binding;

        public ViewHolder(DcrProductDialogListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Same search as in ProductListAdapter: a row matches when its phone or name contains
            // the text, and an empty query restores allItems.
            if (constraint != null && constraint.length() != 0) {
                List<CustomerProfile> filteredProducts = new ArrayList<>();
                String filterString = constraint.toString();
                for (CustomerProfile m : allItems) {
                    if (matches(m, filterString)) {
                        filteredProducts.add(m);
                    }
                }
                filterResults.values = filteredProducts;
                filterResults.count = filteredProducts.size();
            } else {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            }
            return filterResults;
        }

        private boolean matches(CustomerProfile product, String filterString) {
            if (product == null) {
                return false;
            }
            if (CollectionUtils.containsText(product.getPhone(), filterString)) {
                return true;
            }
            if (CollectionUtils.containsText(product.getCustomerName(), filterString)) {
                return true;
            }
            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setItems((List<CustomerProfile>) results.values);
        }
    }
}
