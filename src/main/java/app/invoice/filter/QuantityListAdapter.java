/*
 * Shows CompetitorItem rows with checkboxes, where checking a row asks for a description before
 * the row counts as selected. The selection is kept as a set of positions in the shown list, while
 * the description is stored on the item itself. updateSelection seeds both from a given selection
 * by matching ids, and getSelectedItems turns the positions back into items. The Description
 * dialog settles each check: a non-empty entry marks the row, and an empty entry or Cancel
 * unchecks it. QuantityFilter narrows the rows by name against the full list.
 */
package app.invoice.filter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionBinding;
import app.model3.CompetitorItem;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class QuantityListAdapter extends RecyclerView.Adapter<QuantityListAdapter.QuantityViewHolder> implements Filterable {

    /**
     * Shown list; the positions in selectedPositions index into this list.
     */
    private List<CompetitorItem> items;
    private List<CompetitorItem> allItems;
    private QuantityListAdapter.QuantityFilter filter;
    /**
     * The field initialiser runs before the constructor body, so updateSelection can already use
     * the set there.
     */
    private Set<Integer> selectedPositions = new HashSet<>(); // Track selected positions
    // Selected items that the current search hides from the shown list.
    private final List<CompetitorItem> hiddenSelected = new ArrayList<>();
    private Context context;

    QuantityListAdapter(Context context, List<CompetitorItem> items,  List<CompetitorItem> selectedItems) {
        this.context = context;
        // setItems must come before updateSelection, which walks items to find positions.
        setItems(items);
        this.allItems = items;
        this.updateSelection(selectedItems);
        if (allItems == null) allItems = new ArrayList<>();
        if (selectedPositions == null) selectedPositions = new HashSet<>();
    }

    private void onItemClicked(QuantityListAdapter.QuantityViewHolder holder, CompetitorItem item, View view) {
        // The click listener runs after the box has toggled itself, so isChecked gives the new
        // state. A newly checked box asks for a description; a newly unchecked box drops the
        // position and the item's description.
        if (holder.binding.checkBox.isChecked()) {
            // Show description dialog when selected
            showDescriptionDialog(holder.getAdapterPosition(), holder.binding.checkBox);
        } else {
            // Remove description when deselected
            selectedPositions.remove(holder.getAdapterPosition());
            item.setDescription(null); // Clear description when deselected
            notifyDataSetChanged(); // Refresh the list
        }
    }

    private void setItems(List<CompetitorItem> items) {
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new QuantityListAdapter.QuantityFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<CompetitorItem> getSelectedItems() {
        List<CompetitorItem> selectedItems = new ArrayList<>();
        // Maps each stored position through the current items list, in HashSet iteration order
        // rather than list order. Example: positions {0, 2} over [P, Q, R] yield P and R.
        for (int position : selectedPositions) {
            selectedItems.add(items.get(position));
        }
        selectedItems.addAll(hiddenSelected);
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(QuantityListAdapter.QuantityViewHolder holder, int position) {
        final CompetitorItem item = items.get(position);

        holder.binding.setItem(item);
        holder.binding.executePendingBindings();

        // Checked state comes only from selectedPositions, not from the item.
        holder.binding.checkBox.setChecked(selectedPositions.contains(position));
        holder.binding.checkBox.setOnClickListener(view -> onItemClicked(holder, item, view));


    }

    @Override
    public QuantityListAdapter.QuantityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.common_dialog_with_quantity_list_item, parent, false);
        return new QuantityListAdapter.QuantityViewHolder(binding);
    }

    /**
     * Rebuilds selectedPositions by matching ids. For each shown item, the first selected entry
     * with an equal id marks that position and copies its description onto the shown item. Shown
     * items need non-null ids, because equals is called on them. Example: items [P id 1, Q id 2]
     * and selected [Q id 2, description "x"] give positions {1} and set Q's description to "x".
     */
    public void updateSelection(List<CompetitorItem> selectedItems) {

        selectedPositions.clear();
        hiddenSelected.clear();
        for (int i = 0; i < items.size(); i++) {
            CompetitorItem x = items.get(i);
            for (CompetitorItem u : selectedItems) {
                if (x.getId().equals(u.getId())) {
                    selectedPositions.add(i);
                    x.setDescription(u.getDescription());
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    private void showDescriptionDialog(int position, CheckBox checkbox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Description");

        final EditText input = new EditText(context);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        // Both handlers capture the position and checkbox of the tapped row, so the result lands
        // on that row.
        builder.setPositiveButton("OK", (dialog, which) -> onDescriptionEntered(input, position, checkbox, dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> onDescriptionCancelled(checkbox, dialog, which));
        builder.show();
    }

    private void onDescriptionEntered(EditText input, int position, CheckBox checkbox, DialogInterface dialog, int which) {
        // The trimmed text decides. "abc " is stored as "abc", while text of only spaces trims to
        // empty and leaves the row unchecked and unselected, so every selected position has a
        // non-empty description.
        String description = input.getText().toString().trim();
        if (!description.isEmpty()) {
            items.get(position).setDescription(description);
            selectedPositions.add(position);
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        // Redraws the rows so each box matches selectedPositions after the choice.
        notifyDataSetChanged();
    }

    private static void onDescriptionCancelled(CheckBox checkbox, DialogInterface dialog, int which) {
        // Cancel only unchecks the box; nothing was added to selectedPositions for this tap.
        dialog.cancel();
        checkbox.setChecked(false);
    }

    /**
     * Filters the items according to the search text
     */
    public class QuantityFilter extends Filter {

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
                // An empty or null query restores the full list object.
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
            // Replaces the shown rows and moves selectedPositions to where the selected items now sit.
            List<CompetitorItem> selected = getSelectedItems();
            hiddenSelected.clear();
            setItems((List<CompetitorItem>) results.values);
            selectedPositions.clear();
            for (CompetitorItem s : selected) {
                int i = items.indexOf(s);
                if (i >= 0) selectedPositions.add(i);
                else hiddenSelected.add(s);
            }
        }
    }

    /**
     * View holder for list item
     */
    public static class QuantityViewHolder extends RecyclerView.ViewHolder {

        OptionBinding binding;

        /**
         * Constructs View holder
         *
         * @param binding binding object
         */
        public QuantityViewHolder(OptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
