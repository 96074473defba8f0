/*
 * Lists saved doctor visits stored as TripRecord entries, filters them by doctor name or creation
 * date, and opens the visit create screen when a row is tapped. setAllItems stores the full list
 * and shows it. The filter searches that full list and passes its matches to updateItems, which
 * replaces only the shown list and refreshes. onBindViewHolder reads the shown list by position
 * and gives the last row extra bottom margin.
 */
package app.doctorvisit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.TripRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.InstituteInfoBindingBase;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved doctor visit adapter
 */
public class SavedVisitAdapter
        extends RecyclerView.Adapter<SavedVisitAdapter.SavedVisitViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown: the filter's output, or the same list as allItems when no filter text
     * is set.
     */
    private List<TripRecord> items = new ArrayList<>();
    /**
     * Full list from setAllItems that every search starts from.
     */
    private List<TripRecord> allItems = new ArrayList<>();
    private SavedVisitFilter filter;

    public SavedVisitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SavedVisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        InstituteInfoBindingBase binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.saved_doctor_visit_list_item, parent, false);
        return new SavedVisitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            SavedVisitViewHolder holder, int position) {
        // Runs on each bind because a recycled holder keeps the margin of whatever row it showed
        // before.
        updateMargin(position, holder);
        TripRecord visit = items.get(position);
        holder.binding.setVisit(visit);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openVisitCreate(visit, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SavedVisitViewHolder extends RecyclerView.ViewHolder {

        InstituteInfoBindingBase binding;

        public SavedVisitViewHolder(InstituteInfoBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Works only when the context is an Activity, since the nav host view is looked up through it;
     * otherwise the tap is ignored. The record is passed under DOCTOR_VISIT along with a TYPE of
     * 3.
     */
    private void openVisitCreate(TripRecord visit, View view) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            bundle.putSerializable("DOCTOR_VISIT", visit);
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_doctor_visit_create, bundle);
        }
    }

    // Leaves room below the last item for the floating add button
    private void updateMargin(int position, SavedVisitViewHolder holder) {
        // Example: with 4 items, only position 3 gets the extra margin.
        boolean isLastElement = items.size() - 1 == position;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.itemLayout
                .getLayoutParams();
        if (isLastElement) {
            layoutParams.bottomMargin = context.getResources()
                    .getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            // Resetting to zero is needed because a holder that was last may be rebound to a
            // middle row.
            layoutParams.bottomMargin = 0;
        }
        holder.binding.itemLayout.setLayoutParams(layoutParams);
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never read a null
     * list.
     */
    private void updateItems(List<TripRecord> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    public void setAllItems(List<TripRecord> allItems) {
        this.allItems = allItems;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        // Passes the parameter rather than the field; a null argument is still turned into an
        // empty list by updateItems.
        updateItems(allItems);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SavedVisitFilter();
        }
        return filter;
    }

    public class SavedVisitFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text shows the full list again.
            if (constraint != null && constraint.length() != 0) {
                List<TripRecord> result = new ArrayList<>();
                String value = constraint.toString();
                // Runs on a worker thread, as Android's Filter does, reading allItems as it was
                // set on the main thread.
                for (TripRecord t : allItems) {
                    if (matches(t, value)) {
                        result.add(t);
                    }
                }
                results.values = result;
                results.count = result.size();
            } else {
                results.values = allItems;
                results.count = allItems.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, where the shown list can be replaced and the view refreshed.
            updateItems((List<TripRecord>) results.values);
        }

        /**
         * A visit matches when the text occurs in its doctor name or in its createdAt date as
         * formatted by DateUtils.formatDate.
         */
        private boolean matches(TripRecord visit, String value) {
            if (visit == null) {
                return false;
            }
            if (CollectionUtils.contains(visit.getDoctorName(), value)) {
                return true;
            }
            if (CollectionUtils.contains(DateUtils.formatDate(visit.getCreatedAt()), value)) {
                return true;
            }
            return false;
        }
    }
}
