/*
 * Shows a searchable list of RouteAssignment items in a RecyclerView using data-bound rows.
 * setSourceProducts stores the full list and displays it. getFilter supplies a filter that
 * searches the full list by code, name and notes and pushes the matches back through setProducts,
 * which swaps the displayed list and refreshes the view. Filtering never changes the source list,
 * so clearing the query restores every item.
 */
package competitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBinding;
import app.distribution.RouteAssignment;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class CompetitorProductAdapter extends RecyclerView.Adapter<CompetitorProductAdapter.CompetitorProductViewHolder> implements Filterable {

    /**
     * Rows currently shown: either the full source or the latest filter result. Both setters turn
     * null into an empty list, so this is never null.
     */
    private List<RouteAssignment> products = new ArrayList<>();
    private List<RouteAssignment> sourceProducts = new ArrayList<>();
    private CompetitorProductFilter filter;

    public CompetitorProductAdapter(Context context) {

    }

    /**
     * Sets products
     */
    private void setProducts(List<RouteAssignment> products) {
        // The whole list is replaced and notifyDataSetChanged redraws every row; no per-item diff
        // is computed.
        this.products = products;
        if (products == null) this.products = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull CompetitorProductViewHolder holder, int position) {
        RouteAssignment product = products.get(position);
        holder.binding.setItem(product);
        holder.binding.executePendingBindings();
    }

    @androidx.annotation.NonNull
    @Override
    public CompetitorProductViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.competitor_product_list_item, parent, false);
        return new CompetitorProductViewHolder(binding);
    }

    /**
     * Sets list of Products
     */
    public void setSourceProducts(List<RouteAssignment> products) {
        this.sourceProducts = products;
        if (products == null) this.sourceProducts = new ArrayList<>();
        // The original argument is passed on, null included; setProducts then builds its own empty
        // list, so in that case products and sourceProducts are separate empty lists.
        setProducts(products);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CompetitorProductFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class CompetitorProductViewHolder extends RecyclerView.ViewHolder {
        ListItemBinding binding;

        public CompetitorProductViewHolder(@androidx.annotation.NonNull ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class CompetitorProductFilter extends Filter {

        /**
         * Checks whether the product matches the filter criteria
         */
        private boolean matches(RouteAssignment product, String constraint) {
            // A match on code, name or notes is enough. The test is CollectionUtils.contains with
            // the raw query text, so any case handling is decided there.
            if (product == null) return false;
            if (CollectionUtils.contains(product.getCode(), constraint)) return true;
            if (CollectionUtils.contains(product.getName(), constraint)) return true;
            if (CollectionUtils.contains(product.getCompetitorName(), constraint)) return true;
            return false;
        }

        /**
         * Performs filtering
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns sourceProducts itself, not a copy. Otherwise, with
            // three source items and the query "ab", only the items whose code, name or notes pass
            // contains are kept, in source order.
            if (constraint == null || constraint.length() == 0) {
                results.values = sourceProducts;
                results.count = sourceProducts.size();
            } else {
                String target = constraint.toString();
                List<RouteAssignment> filtered = new ArrayList<>();
                for (RouteAssignment product : sourceProducts) {
                    if (matches(product, target)) {
                        filtered.add(product);
                    }
                }
                results.values = filtered;
                results.count = filtered.size();
            }
            return results;
        }

        /**
         * Publishes results
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android runs performFiltering on a worker thread and this method on the UI thread,
            // so setProducts and its notifyDataSetChanged happen on the main thread.
            List<RouteAssignment> filtered = (List<RouteAssignment>) results.values;
            setProducts(filtered);
        }
    }
}
