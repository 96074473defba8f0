/*
 * Shows market records in a RecyclerView and filters them by text. setItems keeps the full list
 * and displays all of it; the filter searches that full list and swaps in the matches. items is
 * what is displayed and allItems is what is searched. Each row gets its record through data
 * binding, and the last row gets an extra bottom margin.
 */
package app.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSummaryBinding;
import app.distribution.ShipmentRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.MarketViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently displayed, possibly a filtered subset; kept non-null by setFilteredItems.
     */
    private List<ShipmentRecord> items = new ArrayList<>();
    /**
     * Unfiltered source that the filter searches; kept non-null by setItems.
     */
    private List<ShipmentRecord> allItems = new ArrayList<>();
    private MarketFilter filter;

    public MarketListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        updateItemMargin(position, holder);
        ShipmentRecord marketHolder = items.get(position);
        holder.binding.setViewModel(marketHolder);
        // Binds right away instead of on the next frame, so the row holds its data before
        // RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.leaf_market_list_item, parent, false);
        return new MarketViewHolder(binding);
    }

    public void setItems(List<ShipmentRecord> items) {
        this.allItems = items;
        // A null list becomes empty here for searching, and setFilteredItems does the same for
        // display. No active filter text is re-applied, so all items show again.
        if (this.allItems == null) this.allItems = new ArrayList<>();
        setFilteredItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new MarketFilter();
        return filter;
    }

    /**
     * Holders are recycled, so rows that are not last must have their margin reset to 0, or a row
     * that was once last keeps the extra space. With 10 items, only position 9 gets the margin.
     */
    private void updateItemMargin(int position, MarketViewHolder holder) {
        boolean lastItem = (items.size() - 1) == position;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        if (lastItem) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(layoutParams);
    }

    private void setFilteredItems(List<ShipmentRecord> filteredItems) {
        this.items = filteredItems;
        if (this.items == null) this.items = new ArrayList<>();
        // Refreshes the whole list, since no diff of the old and new lists is computed.
        notifyDataSetChanged();
    }

    public class MarketFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<ShipmentRecord> filteredItems;
            if (constraint == null || constraint.length() == 0) {
                filteredItems = allItems;
                filterResults.values = filteredItems;
                filterResults.count = allItems.size();
            } else {
                filteredItems = new ArrayList<>();
                String queryString = constraint.toString();
                for (ShipmentRecord market : allItems) {
                    if (!matches(market, queryString)) continue;
                    filteredItems.add(market);
                }
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread. The unchecked cast holds because both branches
            // of performFiltering store a list of records.
            setFilteredItems((List<ShipmentRecord>) results.values);
        }

        /**
         * Case-insensitive substring test against code, then label, then unit; a match in any one
         * is enough, and a null record never matches.
         */
        private boolean matches(ShipmentRecord market, String queryString) {
            if (market == null) return false;
            if (CollectionUtils.containsIgnoreCase(market.getCode(), queryString)) return true;
            if (CollectionUtils.containsIgnoreCase(market.getLabel(), queryString)) return true;
            return CollectionUtils.containsIgnoreCase(market.getUnit(), queryString);
        }
    }

    public static class MarketViewHolder extends RecyclerView.ViewHolder {
        ItemSummaryBinding binding;

        public MarketViewHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
