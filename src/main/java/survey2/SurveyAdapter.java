/*
 * Lists surveys in a RecyclerView and lets the user search them by name. setSurveys keeps the full
 * list in allSurveys and shows it. SurveyFilter checks each survey in allSurveys against the query
 * and passes the matches to setDisplayedSurveys, which replaces the shown list and redraws
 * everything. Tapping a row opens the exam details screen with that survey as its argument.
 */
package survey2;

import android.annotation.SuppressLint;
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

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ExamListItemBinding2;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder> implements Filterable {
    private Context context;
    /**
     * Full list the filter searches; it is never null after setSurveys.
     */
    private List<SurveyDTO> allSurveys = new ArrayList<>();
    /**
     * Shown subset that getItemCount and onBindViewHolder read.
     */
    private List<SurveyDTO> displayedSurveys = new ArrayList<>();
    private SurveyFilter filter;

    public SurveyAdapter(Context context) {
        this.context = context;
    }

    private void openSurveyDetails(SurveyDTO survey, View view) {
        // With a context that is not an Activity there is no nav host to find, so nothing happens.
        if (context instanceof Activity) {
            Bundle data = new Bundle();
            // The details destination reads the survey under the key "survey". putSerializable
            // needs the DTO to be Serializable.
            data.putSerializable("survey", survey);
            Activity act = (Activity) context;
            // Get the NavController from the nav host view and navigate
            NavController navController = Navigation.findNavController(act.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_exam_details, data);
        }
    }

    private void setDisplayedSurveys(List<SurveyDTO> displayedSurveys) {
        this.displayedSurveys = displayedSurveys;
        // A null list becomes empty so getItemCount never fails. Every change redraws the whole
        // list.
        if (this.displayedSurveys == null) {
            this.displayedSurveys = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SurveyViewHolder holder, int position) {
        // The bound survey is captured by the listener, so a tap opens the survey shown in that
        // row.
        SurveyDTO survey = displayedSurveys.get(position);
        holder.binding.setSurvey(survey);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openSurveyDetails(survey, v));
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created on first use, then reused for every search.
        if (filter == null) {
            filter = new SurveyFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedSurveys.size();
    }

    @NonNull
    @Override
    public SurveyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached, because RecyclerView attaches the row itself.
        ExamListItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.exam_list_item, parent, false);
        return new SurveyViewHolder(binding);
    }

    public void setSurveys(List<SurveyDTO> surveys) {
        // Both lists refer to the argument. A null argument becomes an empty list in each, because
        // setDisplayedSurveys checks too.
        this.allSurveys = surveys;
        if (this.allSurveys == null) {
            this.allSurveys = new ArrayList<>();
        }
        setDisplayedSurveys(surveys);
    }

    public static class SurveyViewHolder extends RecyclerView.ViewHolder {
        ExamListItemBinding2 binding;

        public SurveyViewHolder(ExamListItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SurveyFilter extends Filter {

        private boolean matchesQuery(SurveyDTO survey, String query) {
            // Null entries never match.
            if (survey == null) {
                return false;
            }
            // survey name
            if (CollectionUtils.containsText(survey.getName(), query)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            // A null or empty query shows every survey.
            if (charSequence != null && charSequence.length() != 0) {
                List<SurveyDTO> filteredList = new ArrayList<>();
                String query = charSequence.toString();
                for (SurveyDTO survey : allSurveys) {
                    boolean found = matchesQuery(survey, query);
                    if (found) {
                        filteredList.add(survey);
                    }
                }
                result.values = filteredList;
                result.count = filteredList.size();
            } else {
                // The full list object itself is shown again.
                result.values = allSurveys;
                result.count = allSurveys.size();
            }
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // values holds one of the lists built in performFiltering.
            List<SurveyDTO> filteredList = (List<SurveyDTO>) results.values;
            setDisplayedSurveys(filteredList);
        }
    }
}
