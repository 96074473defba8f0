/*
 * Shows product brands as a checkbox list that a text filter can narrow. The adapter keeps the
 * full list, the list currently displayed, and a list of selected brands that it only reads; a
 * check counts as selected when a selected brand has the same TorbeViaId. Running the filter over
 * the full list produces a new displayed list, and setItems redraws everything. A tap on a
 * checkbox goes to OnItemCheckedListener, and the owner of the selected list applies the change.
 */
package product.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductBrandDialogListItemBinding;

import app.distribution.TorbeViaFlag;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductBrandAdapter extends RecyclerView.Adapter<ProductBrandAdapter.ViewHolder> implements Filterable {

    /**
     * Full source list that the filter searches; it is never narrowed.
     */
    private List<TorbeViaFlag> allItems;
    /**
     * Rows currently shown; it is either allItems itself or a filtered copy, and never null.
     */
    private List<TorbeViaFlag> items;
    private List<TorbeViaFlag> selectedItems;
    private OnItemCheckedListener listener;
    private BrandFilter filter;

    public class BrandFilter extends Filter {

        private boolean matches(TorbeViaFlag torbeViaFlag, String text) {
            if (torbeViaFlag == null) return false;
            String label = torbeViaFlag.getLabel();
            if (CollectionUtils.containsIgnoreCase(label, text)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // An empty or null query returns allItems itself, not a copy, which restores the
            // unfiltered list.
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            } else {
                List<TorbeViaFlag> filteredItems = new ArrayList<>();
                String text = charSequence.toString();
                for (TorbeViaFlag torbeViaFlag : allItems) {
                    if (matches(torbeViaFlag, text)) {
                        filteredItems.add(torbeViaFlag);
                    }
                }
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast is unchecked; values is always a List<TorbeViaFlag> from performFiltering.
            setItems((List<TorbeViaFlag>) filterResults.values);
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(TorbeViaFlag brand, Boolean isChecked);
    }

    /**
     * setItems runs before the null checks, but it replaces null with its own empty list, so a
     * null brands argument still gives an empty, non-null display.
     */
    public ProductBrandAdapter(Context context, OnItemCheckedListener listener, List<TorbeViaFlag> brands, List<TorbeViaFlag> selectedBrands) {
        this.listener = listener;
        setItems(brands);
        this.allItems = brands;
        this.selectedItems = selectedBrands;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        if (this.selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }
    }

    private void setItems(List<TorbeViaFlag> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TorbeViaFlag brand = items.get(position);
        holder.binding.setBrand(brand);
        holder.binding.executePendingBindings();
        // The box is checked when a selected item has the same id
        boolean isSelectedItem = false;
        // This is a linear scan per row, so binding costs grow with the number of selected brands.
        if (CollectionUtils.isNotEmpty(selectedItems)) {
            for (TorbeViaFlag selectedItem : selectedItems) {
                if (CollectionUtils.equals(selectedItem.getTorbeViaId(), brand.getTorbeViaId())) {
                    isSelectedItem = true;
                    break;
                }
            }
        }
        holder.binding.checkBox.setChecked(isSelectedItem);
        // A new listener replaces the old one on each bind, so a recycled row never reports for
        // the brand it showed before.
        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed is true only for a user's touch, so the setChecked call above, which
                // fires this listener while binding, reaches no one.
                if (compoundButton.isPressed()) {
                    listener.onItemChecked(brand, isChecked);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductBrandDialogListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_brand_dialog_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so each filter call shares one Filter instance.
        if (filter == null) {
            filter = new ProductBrandAdapter.BrandFilter();
        }
        return filter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ProductBrandDialogListItemBinding binding;

        public ViewHolder(ProductBrandDialogListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
