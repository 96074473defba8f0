/*
 * Shows locally saved route visits in a RecyclerView, narrows them by a text search and opens the
 * survey details destination when a row is tapped. setAllItems fills both the master list and the
 * shown list. The inner filter searches the master list and publishes its result to the shown
 * list, which onBindViewHolder and getItemCount read. A tap hands the tapped visit to the
 * navigation controller with TYPE 3 under the saved_survey key.
 */
package app.survey.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LinearItemBinding;
import app.distribution.RouteVisit;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SavedSurveyAdapter
        extends RecyclerView.Adapter<SavedSurveyAdapter.SavedSurveyViewHolder>
        implements Filterable {

    /**
     * The rows shown now. After filtering this is a subset of allItems; otherwise it is the same
     * list object.
     */
    private List<RouteVisit> items = new ArrayList<>();
    /**
     * Unfiltered source list that the filter searches; setAllItems stores null as an empty list.
     */
    private List<RouteVisit> allItems = new ArrayList<>();

    private Context context;
    private SavedSurveyFilter filter;

    public SavedSurveyAdapter(Context context) {
        this.context = context;
    }

    private void openSurveyDetails(RouteVisit surveyVisit, View view) {
        // Navigation needs the activity's nav host view, so with any other Context the tap does
        // nothing.
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            bundle.putSerializable("saved_survey", surveyVisit);
            NavController controller = Navigation.findNavController(
                    ((Activity) context).findViewById(R.id.my_nav_host_fragment));
            controller.navigate(R.id.dest_survey_details, bundle);
        }
    }

    private void updateItemMargin(int position, @NonNull SavedSurveyViewHolder holder) {
        boolean isLastItem = false;
        // Only the last row gets the extra bottom margin; e.g. with 5 items, position 4 gets it
        // and positions 0 to 3 get 0.
        if (items.size() - 1 == position) {
            isLastItem = true;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        if (isLastItem) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            // Resetting to zero matters because holders are recycled: a holder that was last
            // before would otherwise keep the larger margin.
            params.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(params);
    }

    private void setItems(List<RouteVisit> items) {
        this.items = items;
        // A null list, such as a null filter result, becomes empty, so getItemCount never
        // dereferences null.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Redraws the whole list, since the new list can differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SavedSurveyViewHolder holder, int position) {
        updateItemMargin(position, holder);
        RouteVisit item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // The listener is replaced on every bind, so a recycled row opens the visit it now shows,
        // captured in item.
        holder.itemView.setOnClickListener(view -> openSurveyDetails(item, view));
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so later calls return the same filter.
        if (this.filter == null) {
            this.filter = new SavedSurveyFilter();
        }
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SavedSurveyAdapter.SavedSurveyViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        LinearItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.saved_survey_list_item,
                parent, false);
        return new SavedSurveyAdapter.SavedSurveyViewHolder(itemBinding);
    }

    public void setAllItems(List<RouteVisit> list) {
        this.allItems = list;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        // Passes the original argument rather than allItems, but setItems applies the same null
        // check.
        setItems(list);
    }

    public static class SavedSurveyViewHolder extends RecyclerView.ViewHolder {

        LinearItemBinding binding;

        public SavedSurveyViewHolder(@NonNull LinearItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SavedSurveyFilter extends Filter {

        /**
         * Returns true at the first of chemist, site, doctor or employee name or formatted
         * creation date that contains the text; a null item never matches.
         */
        private boolean matchesFilter(RouteVisit item, String filterText) {
            if (item == null) {
                return false;
            } else if (CollectionUtils.containsText(item.getChemistName(), filterText)) {
                return true;
            } else if (CollectionUtils.containsText(item.getSiteName(), filterText)) {
                return true;
            } else if (CollectionUtils.containsText(item.getDoctorName(), filterText)) {
                return true;
            } else if (CollectionUtils.containsText(item.getEmployeeName(),filterText)) {
                return true;
            } else if (CollectionUtils.containsText(DateUtils.formatDate(item.getCreatedAt()),filterText)) {
                return true;
            }

            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            int size = 0;
            // Null or empty text returns the full list itself, not a copy, so items and allItems
            // become the same list again.
            if (charSequence == null || charSequence.length() == 0) {
                results.values = allItems;
                size = allItems.size();
            } else {
                List<RouteVisit> filteredList = new ArrayList<>();
                String filterText = charSequence.toString();
                // Each visit is tested on its own; e.g. with three visits where only one site name
                // contains the text, filteredList holds that one visit and count is 1.
                for (RouteVisit item : allItems) {
                    if (matchesFilter(item, filterText)) {
                        filteredList.add(item);
                    }
                }
                results.values = filteredList;
                size = filteredList.size();
            }
            results.count = size;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread, so the shown list is replaced only here.
            List<RouteVisit> filteredList = (List<RouteVisit>) filterResults.values;
            setItems(filteredList);
        }
    }
}
