/*
 * Backs the multi-select list with a RecyclerView adapter that draws a checkbox for each
 * CompetitorItem and reports toggles to an ItemCheckListener without changing the selection
 * itself. Check marks are worked out on each bind from the selectedItems list, which the owner
 * edits in its listener. A row counts as checked when an entry with the same id is present and not
 * flagged deleted. ItemFilter narrows the shown items by name while allItems keeps the full list,
 * so clearing the search restores every row.
 */
package app.invoice.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckListItemBinding;
import app.model3.CompetitorItem;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list adapter
 */

class CheckableListAdapter extends RecyclerView.Adapter<CheckableListAdapter.ItemViewHolder> implements Filterable {

    /**
     * Currently shown list: either allItems or the latest filter result.
     */
    private List<CompetitorItem> items;
    /**
     * Unfiltered list; the filter always searches this one.
     */
    private List<CompetitorItem> allItems;
    /**
     * Shared with the owner by reference and only read here.
     */
    private List<CompetitorItem> selectedItems;

    private boolean editable = false;

    private ItemCheckListener listener;
    private ItemFilter filter;

    /**
     * Constructs adapter
     *
     * @param items Item list
     */
    CheckableListAdapter(Context context, ItemCheckListener listener, List<CompetitorItem> items, List<CompetitorItem> selectedItems) {
        this.listener = listener;
        setItems(items);
        this.allItems = items;
        this.selectedItems = selectedItems;

        if (allItems == null) allItems = new ArrayList<>();
        if (this.selectedItems == null) this.selectedItems = new ArrayList<>();
    }


    /**
     * This method is to handle check changed event
     *
     * @param item    item
     * @param checkbox checkbox
     * @param checked checked
     */
    private void onCheckChanged(CompetitorItem item, CompoundButton checkbox, boolean checked) {
        // Only a press by the user is forwarded. setChecked calls made while binding, including
        // ones that reach a listener left on a reused holder, are ignored because the box is not
        // being pressed.
        if (checkbox.isPressed() && listener != null) {
            listener.onItemChecked(item, checked);
        }
    }

    /**
     * This method is to handle item click view
     *
     * @param item           item
     * @param holder         holder
     * @param view           view
     */
    private void onItemClicked(CompetitorItem item, ItemViewHolder holder, View view) {
        if (listener != null) {
            // A row tap reports the opposite of the current box state, then redraws every row so
            // the boxes reflect whatever the listener did to selectedItems.
            listener.onItemChecked(item, !holder.binding.checkBox.isChecked());
            notifyDataSetChanged();
        }
    }


    /**
     * A null list becomes an empty one, so getItemCount and binding never see null.
     */
    private void setItems(List<CompetitorItem> items) {
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new ItemFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CompetitorItem item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.setChecked(!editable);
        holder.binding.executePendingBindings();

        boolean isChecked = false;
        for (CompetitorItem lookupItem : selectedItems) {
            // Example: selectedItems [X id 7 deleted=true, Y id 9] marks the row with id 9 checked
            // and leaves the row with id 7 unchecked.
            if(lookupItem != null && CollectionUtils.isNotTrue(lookupItem.getDeleted()) && CollectionUtils.isEqual(lookupItem.getId(), item.getId())) {
                isChecked = true;
                break;
            }
        }
        // The box is set before this bind's listener is attached; onCheckChanged ignores this
        // change because it is not a press.
        holder.binding.checkBox.setChecked(isChecked);

        holder.binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> onCheckChanged(item, compoundButton, b));
        holder.itemView.setOnClickListener((v) -> {
            onItemClicked(item, holder, v);
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.common_dialog_list_item, parent, false);
        return new ItemViewHolder(binding);
    }

    /**
     * Filters the items according to the search text
     */
    public class ItemFilter extends Filter {

        /**
         * Perform filtering
         *
         * @param constraint constraint
         * @return results
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // An empty or null query returns allItems itself, so the full list is shown again.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            } else {
                List<CompetitorItem> filteredList = new ArrayList<>();
                String filterPattern = constraint.toString();
                // Builds a fresh list from allItems, so a new search never narrows an already
                // filtered result.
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
            // Replaces the shown list and refreshes; allItems is left unchanged.
            setItems((List<CompetitorItem>) results.values);
        }
    }

    void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * View holder for list item
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        CheckListItemBinding binding;

        /**
         * Constructs View holder
         *
         * @param binding binding object
         */
        public ItemViewHolder(CheckListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemCheckListener {
        /**
         * Listener for checking items
         *
         * @param companyUnitItem item
         * @param isChecked       isChecked
         */
        void onItemChecked(CompetitorItem companyUnitItem, Boolean isChecked);
    }
}
