/*
 * Shows visits in a RecyclerView and lets the user search them. setVisits keeps the full list in
 * allItems and shows it; the VisitFilter from getFilter scans allItems for the chemist or site
 * name, the visiting user's name or code, the visit type or the check-in date, and an empty query
 * brings the full list back. Tapping a row opens the visit's details screen with the visit.
 */
package app.visits;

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

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.VisitListItemBinding;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.VisitViewHolder> implements Filterable {
    private final Context context;
    private List<VisitDTO> allItems = new ArrayList<>();
    /**
     * The rows on screen; never null.
     */
    private List<VisitDTO> items = new ArrayList<>();
    private VisitFilter filter;

    public VisitListAdapter(Context context) {
        this.context = context;
    }

    private void openDetails(VisitDTO visit, View view) {
        if (context instanceof Activity) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("visit", visit);
            NavController navController = Navigation.findNavController(
                    ((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_visit_details, arguments);
        }
    }

    private void setDisplayedItems(List<VisitDTO> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setVisits(List<VisitDTO> visits) {
        this.allItems = visits;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setDisplayedItems(visits);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new VisitFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VisitViewHolder holder, int position) {
        VisitDTO visit = items.get(position);
        holder.binding.setVisit(visit);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openDetails(visit, v));
    }

    @NonNull
    @Override
    public VisitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VisitListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.visit_list_item, parent, false);
        return new VisitViewHolder(binding);
    }

    public static class VisitViewHolder extends RecyclerView.ViewHolder {
        VisitListItemBinding binding;

        public VisitViewHolder(VisitListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread.
     */
    public class VisitFilter extends Filter {

        private boolean matchesQuery(VisitDTO visit, String query) {
            if (visit == null) {
                return false;
            }
            if (visit.getChemist() != null && CollectionUtils.containsText(visit.getChemist().getName(), query)) {
                return true;
            }
            if (visit.getSite() != null && CollectionUtils.containsText(visit.getSite().getName(), query)) {
                return true;
            }
            if (visit.getUser() != null && (CollectionUtils.containsText(visit.getUser().getName(), query)
                    || CollectionUtils.containsText(visit.getUser().getCode(), query))) {
                return true;
            }
            if (visit.getVisitType() != null && CollectionUtils.containsText(visit.getVisitType().getName(), query)) {
                return true;
            }
            return CollectionUtils.containsText(DateUtils.formatDate(DateUtils.toCalendar(visit.getCheckInTime())), query);
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            if (charSequence != null && charSequence.length() != 0) {
                List<VisitDTO> filteredList = new ArrayList<>();
                String query = charSequence.toString();
                for (VisitDTO visit : allItems) {
                    if (matchesQuery(visit, query)) {
                        filteredList.add(visit);
                    }
                }
                result.values = filteredList;
                result.count = filteredList.size();
            } else {
                result.values = allItems;
                result.count = allItems.size();
            }
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setDisplayedItems((List<VisitDTO>) results.values);
        }
    }
}
