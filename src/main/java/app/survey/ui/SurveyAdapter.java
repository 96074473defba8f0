/*
 * Lists survey definitions in a RecyclerView, narrows them by a name search and opens the survey
 * details destination on tap. setAllItems fills the master list and the shown list. The inner
 * filter searches the master list and publishes the matches to the shown list, which binding and
 * getItemCount read. A tapped survey is passed with TYPE 1 under the "survey" key.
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

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.SurveyListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Survey adapter
 */
public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder>
        implements Filterable {

    /**
     * Rows shown now: either allItems itself or a filtered subset of it.
     */
    private List<SurveyDTO> items = new ArrayList<>();
    /**
     * Master list that the filter searches; null input is stored as an empty list.
     */
    private List<SurveyDTO> allItems = new ArrayList<>();
    private Context context;
    private SurveyFilter filter;

    public SurveyAdapter(Context context) {
        this.context = context;
    }

    private void openSurveyDetails(SurveyDTO item, View view) {
        // Only an Activity can supply the nav host view, so any other context ignores the tap.
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putSerializable("survey", item);
            NavController controller = Navigation.findNavController(
                    ((Activity) context).findViewById(R.id.my_nav_host_fragment));
            controller.navigate(R.id.dest_survey_details, bundle);
        }
    }

    private void setItems(List<SurveyDTO> items) {
        this.items = items;
        // Null becomes an empty list, so getItemCount and onBindViewHolder always have a list to
        // read.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyViewHolder holder, int position) {
        SurveyDTO item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // Set on each bind, so a recycled row opens the survey it now shows.
        holder.itemView.setOnClickListener(view -> openSurveyDetails(item, view));
    }

    @Override
    public Filter getFilter() {
        // Created lazily once; later calls reuse it.
        if (this.filter == null) {
            this.filter = new SurveyFilter();
        }
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SurveyAdapter.SurveyViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        SurveyListItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.survey_list_item,
                parent, false);
        return new SurveyViewHolder(itemBinding);
    }

    public void setAllItems(List<SurveyDTO> list) {
        this.allItems = list;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        // The raw argument is passed on; setItems turns null into an empty list by itself.
        setItems(list);
    }

    public static class SurveyViewHolder extends RecyclerView.ViewHolder {

        SurveyListItemBinding binding;

        public SurveyViewHolder(@NonNull SurveyListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SurveyFilter extends Filter {

        /**
         * Only the survey name is searched, and a null entry never matches.
         */
        private boolean matchesFilter(SurveyDTO item, String filterText) {
            if (item == null) {
                return false;
            } else if (CollectionUtils.containsText(item.getName(), filterText)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            int size = 0;
            // Empty or null text restores the whole master list, as the same list object.
            if (charSequence == null || charSequence.length() == 0) {
                results.values = allItems;
                size = allItems.size();
            } else {
                List<SurveyDTO> filteredList = new ArrayList<>();
                String filterText = charSequence.toString();
                // Each entry is tested on its own; if two of five names match, filteredList holds
                // those two in their original order and count is 2.
                for (SurveyDTO item : allItems) {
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
            // Runs on the main thread after performFiltering, so the shown list is replaced only
            // here.
            List<SurveyDTO> filteredList = (List<SurveyDTO>) filterResults.values;
            setItems(filteredList);
        }
    }
}
