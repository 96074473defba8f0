/*
 * Shows a filterable list of training activities in a RecyclerView, binding each row to one
 * activity plus a shared comment flag. setActivities stores the full list as the source for
 * filtering and also displays it. The filter searches that full list and hands its result back to
 * displayActivities, which swaps the shown list and refreshes every row. The full list and the
 * shown list are separate fields, so filtering never loses the unfiltered data.
 */
package app.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.TrainingActivityDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.TrainingActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainingActivityAdapter extends RecyclerView.Adapter<TrainingActivityAdapter.TrainingActivityViewHolder> implements Filterable {

    /**
     * List the rows are bound from and counted against; it is never null, because
     * displayActivities swaps null for an empty list.
     */
    private List<TrainingActivityDTO> activities = new ArrayList<>();
    private ActivityFilter filter;
    /**
     * Unfiltered source that the filter searches; setActivities keeps it non-null, and it may be
     * the same object as the displayed list.
     */
    private List<TrainingActivityDTO> allActivities = new ArrayList<>();
    /**
     * Stays null until setCanComment is called, so rows bound earlier receive null for the
     * selected flag.
     */
    private Boolean canComment;

    public TrainingActivityAdapter(Context context) {

    }

    /**
     * With a null result, getItemCount returns 0 instead of throwing. notifyDataSetChanged redraws
     * every row, because the new list can differ from the old one anywhere.
     */
    private void displayActivities(List<TrainingActivityDTO> result) {
        this.activities = result;
        if (this.activities == null) {
            this.activities = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TrainingActivityViewHolder holder, int position) {
        TrainingActivityDTO item = activities.get(position);
        holder.binding.setTrainingActivity(item);
        // Every row gets the same adapter-wide flag, so changing it needs a full refresh, which
        // setCanComment does.
        holder.binding.setSelected(canComment);
        holder.binding.executePendingBindings();
    }

    @Override
    public TrainingActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        TrainingActivityBinding dataBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.training_activity_list_item, parent, false);
        TrainingActivityViewHolder viewHolder = new TrainingActivityViewHolder(dataBinding);
        return viewHolder;
    }

    public void setActivities(List<TrainingActivityDTO> activities) {
        this.allActivities = activities;
        if (this.allActivities == null) {
            this.allActivities = new ArrayList<>();
        }
        // Passing the raw argument is fine, because displayActivities applies the same
        // null-to-empty rule.
        displayActivities(activities);
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so repeated getFilter calls share one Filter instance.
        if (filter == null) {
            filter = new ActivityFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public class ActivityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                // An empty query returns the full list object itself, so afterwards the displayed
                // and full lists are the same reference.
                result.values = allActivities;
                result.count = allActivities.size();
            } else {
                List<TrainingActivityDTO> founds = new ArrayList<>();
                String key = constraint.toString();
                for (TrainingActivityDTO item : allActivities) {
                    if (matchesQuery(item, key)) {
                        founds.add(item);
                    }
                }
                result.values = founds;
                result.count = founds.size();
            }
            return result;
        }

        private boolean matchesQuery(TrainingActivityDTO item, String query) {
            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is typed Object, so the cast relies on performFiltering always
            // storing a List of TrainingActivityDTO.
            displayActivities((List<TrainingActivityDTO>) results.values);
        }
    }

    public static class TrainingActivityViewHolder extends RecyclerView.ViewHolder {

        TrainingActivityBinding binding;

        public TrainingActivityViewHolder(TrainingActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setCanComment(Boolean canComment) {
        this.canComment = canComment;
        notifyDataSetChanged();
    }
}
