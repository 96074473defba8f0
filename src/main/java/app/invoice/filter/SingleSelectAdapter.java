/*
 * Shows CompetitorItem rows with radio buttons, where at most one row is marked, and reports the
 * chosen item to an OnItemSelectedListener. The mark is kept as a set holding at most one id, so
 * it follows the item rather than its row when SingleSelectFilter narrows the list by name. Each
 * bind sets the radio state from that set and attaches a listener. On a check, the listener makes
 * that row's item the only selected id, redraws all rows and reports the item.
 */
package app.invoice.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RadioOptionBinding;
import app.model3.CompetitorItem;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.SingleSelectViewHolder> implements Filterable {

    /**
     * Receives each newly checked item; it may be null.
     */
    OnItemSelectedListener listener;
    private List<CompetitorItem> items;
    private List<CompetitorItem> allItems;
    private List<CompetitorItem> selectedItems;
    /**
     * Holds the id of the selected item, seeded from the preselected items; read on every bind.
     */
    private Set<Long> selectedIds = new HashSet<>();
    private boolean editable = false;
    private SingleSelectFilter filter;

    SingleSelectAdapter(Context context, OnItemSelectedListener listener, List<CompetitorItem> items, List<CompetitorItem> selectedItems) {
        this.listener = listener;
        setItems(items);
        this.allItems = items;
        this.selectedItems = selectedItems;

        if (allItems == null) allItems = new ArrayList<>();
        if (this.selectedItems == null) this.selectedItems = new ArrayList<>();
        for (CompetitorItem selected : this.selectedItems) {
            if (selected != null) selectedIds.add(selected.getId());
        }
    }

    private void setItems(List<CompetitorItem> items) {
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SingleSelectViewHolder holder, int position) {
        final CompetitorItem item = items.get(position);
        // Marks this holder as not recyclable, so it is not returned to the shared pool for
        // another row.
        holder.setIsRecyclable(false);

        holder.binding.setOption(item);
        // The layout's checked variable receives the editable flag.
        holder.binding.setChecked(editable);
        holder.binding.executePendingBindings();
        // Set checked state
        holder.binding.radioButton.setChecked(selectedIds.contains(item.getId()));
        // Handle radio button click listener
        holder.binding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked acts; a change to unchecked, such as a row losing its
                // mark on redraw, is ignored.
                if (isChecked) {
                    // position is the value captured at this bind, and selectItem and the listener
                    // both read items at that position.
                    selectItem(position);
                    if (listener != null) listener.onItemSelected(items.get(position));
                }
            }
        });
    }

    @Override
    public SingleSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.common_single_select_dialog_list_item, parent, false);
        return new SingleSelectViewHolder(binding);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new SingleSelectFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectItem(int position) {
        // A new set holding one id replaces the old one, so the previous mark is dropped. Example:
        // selecting position 2, whose item has id 15, leaves selectedIds {15}; every row then
        // redraws, and only the row with id 15 is checked.
        selectedIds = new HashSet<>();
        selectedIds.add(items.get(position).getId());
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Interface for item select listener
     */
    public interface OnItemSelectedListener {
        void onItemSelected(CompetitorItem item);
    }

    public class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        RadioOptionBinding binding;

        /**
         * Constructs View holder
         *
         * @param binding binding object
         */
        public SingleSelectViewHolder(RadioOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Filters the items according to the search text
     */
    public class SingleSelectFilter extends Filter {

        /**
         * Perform filtering
         *
         * @param constraint constraint
         * @return results
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                // An empty or null query returns allItems itself, restoring all rows.
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            } else {
                List<CompetitorItem> filteredList = new ArrayList<>();
                String filterPattern = constraint.toString();
                // Searches allItems each time, so results never narrow a previous result.
                for (CompetitorItem item : allItems) {
                    if (matches(item, filterPattern)) {
                        filteredList.add(item);
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }
            return filterResults;
        }

        private boolean matches(CompetitorItem item, String filterString) {
            // Null entries never match.
            if (item == null) return false;
            return CollectionUtils.contains(item.getName(), filterString);
        }

        /**
         * Publish filter results
         *
         * @param constraint constraint
         * @param results    results
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown rows while leaving selectedIds unchanged, so the mark returns
            // whenever its item is shown again.
            setItems((List<CompetitorItem>) results.values);
        }
    }
}
