/*
 * Shows a list of ListingRecord chemists in a RecyclerView, each row naming the chemist with its
 * code, and lets the user search it by name. The first constructor makes a click-only list that
 * reports to OnChemistClickListener. The second makes a checkable list whose boxes are drawn from
 * selectedChemists and whose changes go to OnChemistCheckListener. setSourceList fills both the
 * list the filter searches (filteredItems) and the list on screen (items), and ChemistFilter then
 * replaces only items with the matches. The adapter never edits the selection itself; a new
 * selection reaches the rows only through setSelectedChemists, which redraws every row.
 */
package app.daldeno;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NewChemistListDialogItemBinding;
import app.distribution.ListingRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a filterable list of chemists. Items can either be clicked for a
 * single selection or checked for a multiple selection.
 */
public class ChemistListAdapter extends RecyclerView.Adapter<ChemistListAdapter.ItemViewHolder> implements Filterable {

    private ChemistFilter filter;
    private Context context;
    private OnChemistClickListener clickListener;
    private OnChemistCheckListener checkListener;
    /**
     * Rows on screen: the current filter result, or the whole source list when no query is set.
     * Positions in onBindViewHolder index into this list.
     */
    private List<ListingRecord> items = new ArrayList<>();
    /**
     * Records whose checkbox is drawn ticked, compared by id rather than by reference. It stays
     * null in click mode, where it is never read.
     */
    private List<ListingRecord> selectedChemists;
    /**
     * Unfiltered source that ChemistFilter searches; setSourceList sets it and filtering never
     * changes it.
     */
    private List<ListingRecord> filteredItems = new ArrayList<>();
    /**
     * True only for the check constructor; it decides whether onBindViewHolder sets the checkbox
     * from the selection.
     */
    private boolean checkable;
    /**
     * Passed to the row layout at each bind; setShowCheckbox doesn't redraw, so a change shows on
     * the next bind.
     */
    private boolean showCheckbox;

    /**
     * Click-only list: rows report through clickListener and selectedChemists stays null.
     */
    public ChemistListAdapter(Context context, OnChemistClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        this.checkable = false;
    }

    public ChemistListAdapter(Context context, OnChemistCheckListener listener, List<ListingRecord> selectedChemists) {
        this.context = context;
        this.checkListener = listener;
        this.checkable = true;
        // Passes the field's own empty list, so the displayed and source lists start as one shared
        // empty list until setSourceList is called.
        setItems(items);
        filteredItems = items;
        this.selectedChemists = selectedChemists;
        if(filteredItems == null) filteredItems = new ArrayList<>();
        // A null selection becomes an empty list, so isChemistSelected can iterate it without a
        // check.
        if(this.selectedChemists == null) this.selectedChemists = new ArrayList<>();
    }

    //region Events
    private void onItemClick(ListingRecord chemist,ItemViewHolder holder, View view) {
        // Nothing is reported unless the adapter was built with an Activity context.
        if (context instanceof Activity) {
            if (clickListener != null) clickListener.onChemistClick(chemist);

            if (checkListener != null) {
                // The row click asks for the opposite of the box's current state, so a ticked box
                // reports false. The box itself is not toggled here; it is redrawn from
                // selectedChemists on a later bind.
                final boolean isChecked = !holder.binding.checkBox.isChecked();
                checkListener.onChemistChecked(chemist, isChecked);
            }
        }
    }

    private void onItemChecked(ListingRecord chemist, CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user are reported. onBindViewHolder calls setChecked while a
        // recycled row still carries its previous listener, and this guard keeps those
        // programmatic changes, made for another record, away from checkListener.
        if (buttonView.isPressed()) {
            if (checkListener != null) {
                checkListener.onChemistChecked(chemist, isChecked);
            }
        }
    }
    //endregion

    private boolean isChemistSelected(ListingRecord chemist) {
        // Selection is matched by getId. Only checkable adapters call this, and they always
        // have a non-null list.
        for (ListingRecord userRole: selectedChemists) {
            // Null entries in the selection are skipped.
            if(userRole != null) {
                if (CollectionUtils.isEqual(userRole.getId(), chemist.getId())) return true;
            }
        }
        return false;
    }

    private void bindChemistName(TextView view, ListingRecord chemist) {

        // The name comes first at full size in the title colour. The code follows at 70% size, so
        // name "A" with code "B" reads "A (B)".
        if (view != null && chemist != null) {
            SpannableStringBuilder cs = new SpannableStringBuilder();
            String name = chemist.getName();
            // An empty name adds nothing, so a record with only code B shows " (B)" with its
            // leading space.
            if(CollectionUtils.isNotEmpty(name)) {
                SpannableString titleText = new SpannableString(name);
                titleText.setSpan(new RelativeSizeSpan(1f), 0, name.length(), 0);
                titleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTitleTextDarkBlack)), 0, name.length(), 0);
                cs.append(titleText);
            }

            if (CollectionUtils.isNotEmpty(chemist.getCode())) {
                cs.append(" ");
                String roleName = "(" + chemist.getCode() + ")";
                SpannableString countText = new SpannableString(roleName);
                countText.setSpan(new RelativeSizeSpan(0.7f), 0, roleName.length(), 0);
                countText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorListTitleCountText)), 0, roleName.length(), 0);
                cs.append(countText);
            }
            view.setText(cs);
        }
    }

    /**
     * Every filter result and source change goes through here. A null becomes an empty list, so
     * getItemCount and onBindViewHolder never see null, and all rows are redrawn.
     */
    private void setItems(List<ListingRecord> items) {
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    //region Overridden Methods
    @Override
    public Filter getFilter() {
        // One filter instance per adapter, created on the first request.
        if (filter == null) filter = new ChemistFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a query only the matching rows exist.
        return items.size();
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final ListingRecord chemist = items.get(position);
        holder.binding.setChemist(chemist);
        holder.binding.setShowCheckbox(showCheckbox);
        // Applies the bound values at once, before the name text is set by hand below.
        holder.binding.executePendingBindings();

        bindChemistName(holder.binding.tvName, chemist);
        holder.binding.setCheckable(checkable);
        if (checkable) {
            holder.binding.checkBox.setChecked(isChemistSelected(chemist));
        }

        // Both listeners are rebuilt at every bind so they capture this row's current record, not
        // the one the recycled holder showed before.
        holder.itemView.setOnClickListener(v -> onItemClick(chemist, holder, v));

        holder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(chemist,buttonView, isChecked));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        NewChemistListDialogItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.new_chemist_list_dialog_item, parent, false);

        return new ItemViewHolder(binding);
    }
    //endregion


    public void setSourceList(List<ListingRecord> items) {
        // The same list becomes both the search source and the shown rows; a null gives each its
        // own empty list.
        this.filteredItems = items;
        if(this.filteredItems == null) this.filteredItems = new ArrayList<>();
        setItems(items);
    }

    public void setSelectedChemists(List<ListingRecord> selectedChemists) {
        // All rows are redrawn so each checkbox reflects the new selection; the list reference is
        // kept as given.
        this.selectedChemists = selectedChemists;
        notifyDataSetChanged();
    }

    public void setShowCheckbox(boolean showCheckbox){
        this.showCheckbox = showCheckbox;
    }

    //region Inner
    public class ChemistFilter extends Filter {

        private boolean matchesQuery(ListingRecord userRole, String query) {
            if(userRole == null) return false;
            else {
                boolean matches = false;

                // Case-insensitive substring match on the name only.
                if(CollectionUtils.containsIgnoreCase(userRole.getName(), query)) matches = true;
                return matches;
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this off the main thread. It only reads filteredItems and builds a new
            // list, leaving the source unchanged.
            FilterResults results = new FilterResults();

            // An empty or null query returns the source list itself, so clearing the search shows
            // every record again.
            if (constraint == null || constraint.length() == 0) {
                results.values = filteredItems;
                results.count = filteredItems.size();
            } else {
                List<ListingRecord> tmpList = new ArrayList<>();
                String query = constraint.toString();
                // Example: with names Alpha, Beta and Alfred, the query "al" keeps Alpha and
                // Alfred in their source order.
                for (ListingRecord userRole : filteredItems) {
                    if (matchesQuery(userRole, query)) tmpList.add(userRole);
                }
                results.values = tmpList;
                results.count = tmpList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the main thread; swaps the shown rows for the result and redraws them.
            setItems((List<ListingRecord>) results.values);
        }

    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives bind code access to the row's views and bound variables.
         */
        NewChemistListDialogItemBinding binding;

        public ItemViewHolder(NewChemistListDialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public interface OnChemistClickListener {
        void onChemistClick(ListingRecord chemist);
    }

    public interface OnChemistCheckListener {
        /**
         * isChecked is the state the user asked for, whether it came from a box press or a row
         * click.
         */
        void onChemistChecked(ListingRecord chemist, Boolean isChecked);
    }
    //endregion

}
