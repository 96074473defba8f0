/*
 * Shows a filterable list of trainings, and clicking a row opens the detail screen for that
 * training. setTrainings keeps the full list for filtering and displays it. TrainingFilter keeps
 * the trainings whose title matches the query and passes them to displayTrainings. openDetails
 * navigates through the hosting Activity's navigation controller and passes the training in a
 * Bundle.
 */
package app.training;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.TrainingItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.TrainingViewHolder>
        implements Filterable {

    private List<TrainingDTO> displayedActivities = new ArrayList<>();
    private TrainingFilter filter;
    private List<TrainingDTO> allActivities = new ArrayList<>();
    /**
     * Used only by openDetails. Navigation works only when this is an Activity.
     */
    private Context context;

    public TrainingAdapter(Context context) {
        this.context = context;
    }

    /**
     * When the context is not an Activity, the click does nothing. Otherwise the training is put
     * in the Bundle as a Serializable under the key "TRAINING", and the view with id
     * my_nav_host_fragment in that Activity must have a NavController, or findNavController
     * throws.
     */
    private void openDetails(TrainingDTO training, View view) {
        if (this.context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("TRAINING", training);

            Activity activity = (Activity) this.context;

            NavController navController =
                    Navigation.findNavController(
                            activity.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_training_details, bundle);
        }
    }

    /**
     * Treats null as an empty list, so getItemCount never fails, and then redraws every row.
     */
    private void displayTrainings(List<TrainingDTO> result) {
        this.displayedActivities = result;
        if (this.displayedActivities == null) {
            this.displayedActivities = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TrainingViewHolder holder, int position) {
        TrainingDTO item = displayedActivities.get(position);
        holder.binding.setTraining(item);
        holder.binding.executePendingBindings();
        // The listener is set again on every bind. A recycled holder therefore replaces its old
        // listener and opens the item it now shows, not the item it showed before.
        holder.itemView.setOnClickListener((view) -> {
            openDetails(item, view);
        });
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TrainingFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedActivities.size();
    }

    @Override
    public TrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        TrainingItemBaseBinding dataBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.training_list_item, parent, false);
        TrainingViewHolder viewHolder = new TrainingViewHolder(dataBinding);
        return viewHolder;
    }

    /**
     * The full and displayed lists start out as the same object. A null argument leaves both
     * empty.
     */
    public void setTrainings(List<TrainingDTO> activities) {
        this.allActivities = activities;
        if (this.allActivities == null) {
            this.allActivities = new ArrayList<>();
        }
        displayTrainings(activities);
    }

    public static class TrainingViewHolder extends RecyclerView.ViewHolder {

        TrainingItemBaseBinding binding;

        public TrainingViewHolder(TrainingItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TrainingFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // A null or empty query restores the full list unchanged.
            if (constraint == null || constraint.length() == 0) {
                result.values = allActivities;
                result.count = allActivities.size();
            } else {
                List<TrainingDTO> founds = new ArrayList<>();
                String key = constraint.toString();
                // The scan runs on the Filter's worker thread over the full list. If setTrainings
                // is called during a scan, the running scan keeps iterating the list it started
                // with.
                for (TrainingDTO item : allActivities) {
                    if (matchesQuery(item, key)) {
                        founds.add(item);
                    }
                }
                result.values = founds;
                result.count = founds.size();
            }
            return result;
        }

        /**
         * Null trainings never match. A training is kept only when CollectionUtils.contains
         * reports its title as containing the query. For example, with items [null, T1, T2] where
         * only T1's title matches, the result is [T1].
         */
        private boolean matchesQuery(TrainingDTO item, String query) {
            if (item == null) {
                return false;
            }
            if (CollectionUtils.contains(item.getTitle(), query)) {
                return true;
            }
            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering and relies on values always being a
            // List of TrainingDTO.
            displayTrainings((List<TrainingDTO>) results.values);
        }
    }
}
