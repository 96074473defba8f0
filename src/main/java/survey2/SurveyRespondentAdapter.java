/*
 * Lists survey respondents in a RecyclerView and lets the user search them. setRespondents keeps
 * the full list in allRespondents and shows it. SurveyRespondentFilter searches allRespondents for
 * each query and passes the matches to setDisplayedRespondents, which replaces the shown list and
 * redraws everything. Tapping a row opens the exam details screen with the respondent and a flag
 * saying the user came from the answer list.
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

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SurveyRespondentBinding;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SurveyRespondentAdapter extends RecyclerView.Adapter<SurveyRespondentAdapter.SurveyRespondentViewHolder> implements Filterable {
    private Context context;
    /**
     * Full list the filter searches. It is non-null even after setRespondents(null).
     */
    private List<SurveyRespondentDTO> allRespondents = new ArrayList<>();
    /**
     * Shown subset; binding and counting read only this list.
     */
    private List<SurveyRespondentDTO> displayedRespondents = new ArrayList<>();
    private SurveyRespondentFilter filter;

    public SurveyRespondentAdapter(Context context) {
        this.context = context;
    }

    private void openRespondentDetails(SurveyRespondentDTO surveyRespondent, View view) {
        // Without an Activity there is no nav host to find, so the tap is ignored.
        if (context instanceof Activity) {
            Bundle data = new Bundle();
            // The details destination receives the flag and the respondent. putSerializable needs
            // the respondent to be Serializable.
            data.putBoolean("FROM_ANSWER_LIST",true);
            data.putSerializable("survey", surveyRespondent);
            Activity act = (Activity) context;
            // Get the NavController from the nav host view and navigate
            NavController navController = Navigation.findNavController(act.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_exam_details, data);
        }
    }

    private void setDisplayedRespondents(List<SurveyRespondentDTO> displayedRespondents) {
        this.displayedRespondents = displayedRespondents;
        // A null list becomes empty so getItemCount never fails.
        if (this.displayedRespondents == null) {
            this.displayedRespondents = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SurveyRespondentViewHolder holder, int position) {
        // The row's respondent is captured by the click listener, so a tap opens the respondent
        // bound to that row.
        SurveyRespondentDTO surveyRespondent = displayedRespondents.get(position);
        holder.binding.setSurveyRespondent(surveyRespondent);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openRespondentDetails(surveyRespondent, v));
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // One filter instance is reused for every search.
        if (filter == null) {
            filter = new SurveyRespondentFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedRespondents.size();
    }

    @NonNull
    @Override
    public SurveyRespondentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached, because RecyclerView attaches the row itself.
        SurveyRespondentBinding binding = DataBindingUtil.inflate(inflater, R.layout.exam_answer_list_item, parent, false);
        return new SurveyRespondentViewHolder(binding);
    }

    public void setRespondents(List<SurveyRespondentDTO> surveyRespondents) {
        // Both lists refer to the argument, and a null argument becomes an empty list in each.
        this.allRespondents = surveyRespondents;
        if (this.allRespondents == null) {
            this.allRespondents = new ArrayList<>();
        }
        setDisplayedRespondents(surveyRespondents);
    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SurveyRespondentViewHolder extends RecyclerView.ViewHolder {
        SurveyRespondentBinding binding;

        public SurveyRespondentViewHolder(SurveyRespondentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SurveyRespondentFilter extends Filter {

        public static boolean matchesQuery(SurveyRespondentDTO surveyRespondent, String query) {
            // Null entries never match.
            if (surveyRespondent == null) {
                return false;
            }
            // Fields are checked in this order: survey name, creator name, creator code, then
            // creation time. The first hit wins.
            if (surveyRespondent.getSurvey() != null) {
                if (CollectionUtils.containsText(surveyRespondent.getSurvey().getName(), query)) {
                    return true;
                }
            }
            if (surveyRespondent.getCreatedBy() != null) {
                if (CollectionUtils.containsText(surveyRespondent.getCreatedBy().getName(), query)) {
                    return true;
                }
                if (CollectionUtils.containsText(surveyRespondent.getCreatedBy().getCode(), query)) {
                    return true;
                }
            }
            // Both the raw createdAt string and its formatted form are checked, so a query can
            // match either form.
            if (CollectionUtils.containsText(surveyRespondent.getCreatedAt(), query)) {
                return true;
            }
            if( CollectionUtils.containsText(DateUtils.formatDateString(surveyRespondent.getCreatedAt()), query)){
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            // A null or empty query shows every respondent.
            if (charSequence != null && charSequence.length() != 0) {
                List<SurveyRespondentDTO> filteredList = new ArrayList<>();
                String query = charSequence.toString();
                for (SurveyRespondentDTO respondent : allRespondents) {
                    boolean found = matchesQuery(respondent, query);
                    if (found) {
                        filteredList.add(respondent);
                    }
                }
                result.values = filteredList;
                result.count = filteredList.size();
            } else {
                // The full list object itself is shown again.
                result.values = allRespondents;
                result.count = allRespondents.size();
            }
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // values holds one of the lists set in performFiltering.
            List<SurveyRespondentDTO> filteredList = (List<SurveyRespondentDTO>) results.values;
            setDisplayedRespondents(filteredList);
        }
    }
}
