/*
 * Lists the survey answers (respondents) of one target in a RecyclerView and lets the user search
 * them. setItems keeps the full list in allItems and shows it; SurveyAnswerFilter searches allItems
 * for each query, by the rule of SurveyRespondentAdapter's filter, and shows the matches. Each row
 * is a survey_answer_list_item, and tapping it opens the survey details screen with TYPE 2 and the
 * respondent under "survey".
 */
package surveyui;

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

import app.databinding.SurveyRespondentDetailBinding;

import java.util.ArrayList;
import java.util.List;

import survey2.SurveyRespondentAdapter;

public class SurveyAnswerAdapter extends RecyclerView.Adapter<SurveyAnswerAdapter.SurveyAnswerViewHolder> implements Filterable {
    private Context context;
    private List<SurveyRespondentDTO> allItems = new ArrayList<>();
    private List<SurveyRespondentDTO> items = new ArrayList<>();
    private SurveyAnswerFilter filter;

    public SurveyAnswerAdapter(Context context) {
        this.context = context;
    }

    /**
     * TYPE 2 and the "survey" key carry the respondent to dest_survey_details, which reloads it by
     * id. With a context that is not an Activity, the click does nothing.
     */
    private void openAnswerDetails(SurveyRespondentDTO item, View view) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            bundle.putSerializable("survey", item);
            NavController controller = Navigation.findNavController(
                    ((Activity) context).findViewById(R.id.my_nav_host_fragment));
            controller.navigate(R.id.dest_survey_details, bundle);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setDisplayedItems(List<SurveyRespondentDTO> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setItems(List<SurveyRespondentDTO> items) {
        this.allItems = items;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setDisplayedItems(items);
    }

    @NonNull
    @Override
    public SurveyAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SurveyRespondentDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.survey_answer_list_item, parent, false);
        return new SurveyAnswerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyAnswerViewHolder holder, int position) {
        SurveyRespondentDTO item = items.get(position);
        holder.binding.setSurveyRespondent(item);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openAnswerDetails(item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SurveyAnswerFilter();
        }
        return filter;
    }

    public class SurveyAnswerViewHolder extends RecyclerView.ViewHolder {
        SurveyRespondentDetailBinding binding;

        public SurveyAnswerViewHolder(SurveyRespondentDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SurveyAnswerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            List<SurveyRespondentDTO> filteredList = allItems;
            if (charSequence != null && charSequence.length() != 0) {
                filteredList = new ArrayList<>();
                for (SurveyRespondentDTO item : allItems) {
                    if (SurveyRespondentAdapter.SurveyRespondentFilter.matchesQuery(item, charSequence.toString())) {
                        filteredList.add(item);
                    }
                }
            }
            result.values = filteredList;
            result.count = filteredList.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setDisplayedItems((List<SurveyRespondentDTO>) results.values);
        }
    }
}
