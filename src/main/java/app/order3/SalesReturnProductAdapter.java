/*
 * Shows products as checkable rows for a return and collects two quantities per product, a safe
 * and a damaged count. Checking a box by hand or tapping a row opens a dialog with two numeric
 * fields; on OK, if at least one count is above zero, both go to OnQuantityChangeListener, while
 * unchecking by hand reports nulls. Each row's check state, quantity and bonus come from the first
 * record in selectedItems with the same customer id whose active flag passes
 * CollectionUtils.isNotTrue, so the caller's edits to that list show after a rebind. ProductFilter
 * narrows the shown rows from allProducts by discount or name text.
 */
package app.order3;

import android.app.Dialog;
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

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SalesReturnProductItemBinding;
import app.distribution.CustomerProfile;
import app.model.SaleRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesReturnProductAdapter extends RecyclerView.Adapter<SalesReturnProductAdapter.ProductViewHolder> implements Filterable {
    private Context context;
    /**
     * products is what the rows show and is replaced by each filter result; allProducts keeps the
     * list given to the constructor and is what filtering searches.
     */
    private List<CustomerProfile> products;
    private List<CustomerProfile> allProducts;
    private Map<Long, Double> quantities = new HashMap<>();
    private OnQuantityChangeListener listener;
    private ProductFilter productFilter;
    /**
     * Read only while binding, to derive each row's state; the adapter never changes it.
     */
    private List<SaleRecord> selectedItems;

    public SalesReturnProductAdapter(Context context, OnQuantityChangeListener listener,
                                     List<CustomerProfile> products, List<SaleRecord> selectedItems) {
        this.context = context;
        this.listener = listener;
        this.setProducts(products);
        // allProducts takes the constructor list object itself, with null becoming an empty list.
        allProducts = products;
        this.selectedItems = selectedItems;
        if (allProducts == null) {
            allProducts = new ArrayList<>();
        }
        if (this.selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }

    }

    /**
     * Accepts only plain integer text: "12" gives 12, while null, blank text, "1.5", " 3" with its
     * leading space, or a value beyond int range all give 0.
     */
    private int parseQuantity(String input) {
        if (input == null || input.trim().isEmpty()) return 0;
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }


    private void onCheckedChanged(CustomerProfile customerProfile, CompoundButton compoundButton, boolean isChecked) {
        // isPressed separates a tap from setChecked calls made while binding. A recycled row still
        // holds the listener of its previous product, so without this check rebinding could open a
        // dialog or report an uncheck for the wrong item.
        if (compoundButton.isPressed()) {
            if (isChecked) {
                // Checking reports nothing yet; the product is passed on only when the dialog is
                // confirmed.
                showQuantityDialog(customerProfile);
            } else {
                if (listener != null) {
                    listener.onQuantityChanged(customerProfile, isChecked, null, null);
                }
            }
            // Rebinds every row from selectedItems, so a box ticked before the dialog is confirmed
            // shows unchecked again until the caller adds a record.
            notifyDataSetChanged();
        }
    }

    private void onItemClicked(CustomerProfile product, View view) {
        showQuantityDialog(product);
    }

    private void onQuantityConfirmed(EditText safeQuantity, EditText damagedQuantity, CustomerProfile product, DialogInterface dialogInterface, int i) {
        // When both counts are 0, nothing is reported.
        if (!validateQuantities(safeQuantity, damagedQuantity)) {
            return;
        }
        if (listener != null) {
            // Both fields are parsed again here and widened to double, so "4" and "" arrive as 4.0
            // and 0.0.
            listener.onQuantityChanged(product, Boolean.TRUE,
                    (double) parseQuantity(safeQuantity.getText().toString()),
                    (double) parseQuantity(damagedQuantity.getText().toString()));
            notifyDataSetChanged();
        }
    }


    /**
     * Builds a new dialog on every call; the padding values are raw pixels.
     */
    private void showQuantityDialog(CustomerProfile product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        // Create layout for dialog
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 0, 20, 20);

        // Safe Quantity Input
        final EditText safeQuantity = new EditText(context);
        safeQuantity.setHint(context.getResources().getString(R.string.return_safe_quantity_et));
        safeQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(safeQuantity);

        // Damaged Quantity Input
        final EditText damagedQuantity = new EditText(context);
        damagedQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        damagedQuantity.setHint(context.getResources().getString(R.string.return_damaged_quantity_et));
        layout.addView(damagedQuantity);

        builder.setView(layout);

        // The lambda captures this call's two fields and product, so each dialog reports for the
        // row that opened it.
        builder.setPositiveButton(
                R.string.action_dialog_ok,
                (dialog, which) -> onQuantityConfirmed(safeQuantity, damagedQuantity, product, dialog, which));

        // Cancel closes the dialog without calling the listener.
        builder.setNegativeButton(R.string.action_dialog_cancel, null);


        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Focus goes to the safe-quantity field, and the window flags that keep the soft
            // keyboard away are cleared before asking for it to be shown.
            safeQuantity.requestFocus();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            );
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
        dialog.show();
    }


    /**
     * Both quantities are null on an uncheck and non-null after a confirmed dialog.
     */
    public interface OnQuantityChangeListener {
        void onQuantityChanged(CustomerProfile product, Boolean isChecked, Double safeQuantity, Double damagedQuantity);
    }


    /**
     * Null becomes an empty list; every call refreshes all rows.
     */
    private void setProducts(List<CustomerProfile> products) {
        this.products = products;
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        notifyDataSetChanged();
    }


    /**
     * Example: "0" and "" fail, with the error shown on the safe field; "0" and "2" pass. Text
     * that fails to parse counts as 0.
     */
    private boolean validateQuantities(EditText safeQuantityValue, EditText damagedQuantityValue) {
        int safeQty = parseQuantity(safeQuantityValue.getText().toString());
        int damagedQty = parseQuantity(damagedQuantityValue.getText().toString());

        if (safeQty == 0 && damagedQty == 0) {
            safeQuantityValue.setError(context.getResources().getString(R.string.return_quantity_add_validation));
            return false;
        }
        return true;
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
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        CustomerProfile customerProfile = products.get(position);
        holder.binding.setProduct(customerProfile);
        boolean isChecked = false;
        Double quantity = null;
        Double bonusQuantity = null;


        // The first record that passes the isNotTrue check on its active flag and has this
        // customer id decides the row; later matches are ignored.
        if(CollectionUtils.hasItems(selectedItems)) {
            for (SaleRecord item : selectedItems) {
                if(item != null && CollectionUtils.isNotTrue(item.isActive())) {
                    CustomerProfile selectedProduct = item.getCustomer();
                    if (selectedProduct != null && customerProfile != null && CollectionUtils.isEqual(customerProfile.getCustomerId(), selectedProduct.getCustomerId())) {
                        isChecked = true;
                        quantity = item.getQuantity();
                        bonusQuantity = item.getBonus();
                        break;
                    }
                }

            }
        }

        if (customerProfile != null) {
            Double storedQuantity = quantities.get(customerProfile.getCustomerId());
        }

        holder.binding.setChecked(isChecked);
        holder.binding.setQuantity(quantity);
        holder.binding.setBonus(bonusQuantity);
        holder.binding.executePendingBindings();
        // Set on every bind so the callback names the product now at this position.
        holder.binding.cbProduct.setOnCheckedChangeListener((compoundButton, isChecked2) -> {
            onCheckedChanged(customerProfile, compoundButton, isChecked2);
        });

        // Tapping the row opens the quantity dialog
        holder.itemView.setOnClickListener(view -> onItemClicked(customerProfile, view));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SalesReturnProductItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.sales_return_product_dialog_item, viewGroup, false);
        return new ProductViewHolder(binding);
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        SalesReturnProductItemBinding binding;

        public ProductViewHolder(SalesReturnProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductFilter extends Filter {

        /**
         * A row matches when CollectionUtils.contains finds the query in its discount or its name;
         * a null product never matches.
         */
        private boolean matchesProduct(CustomerProfile product, String query) {
            if (product == null) {
                return false;
            }
            if (CollectionUtils.contains(product.getDiscount(), query)) {
                return true;
            }
            if (CollectionUtils.contains(product.getCustomerName(), query)) {
                return true;
            }
            return false;
        }


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = allProducts;
                filterResults.count = allProducts.size();
            } else {
                List<CustomerProfile> filteredList = new ArrayList<>();
                String filterString = charSequence.toString();
                for (CustomerProfile product : allProducts) {
                    if (matchesProduct(product, filterString)) {
                        filteredList.add(product);
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread; the unchecked cast relies on performFiltering always
            // storing a list of products.
            setProducts((List<CustomerProfile>) filterResults.values);
        }
    }
}
