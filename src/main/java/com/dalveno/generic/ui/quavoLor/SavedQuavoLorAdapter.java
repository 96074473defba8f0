/*
 * Shows saved survey records as cards, each with a picture loaded by Picasso from a local file,
 * and opens the survey manage screen when a card is tapped. Two lists are kept: allItems, set by
 * setAllItems, and displayedItems, which the view reads. They are the same list until the filter
 * publishes a narrowed one. Filtering matches the query against date text built from each item's
 * getGuid, through a single lazily created Filter.
 */
package com.dalveno.generic.ui.quavoLor;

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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardImageBinding2;
import app.distribution.Lookup;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedQuavoLorAdapter extends RecyclerView.Adapter<SavedQuavoLorAdapter.SavedQuavoLorViewHolder> implements Filterable {

    /**
     * Read by getItemCount and onBindViewHolder. It is never null, because every assignment
     * replaces null with an empty list.
     */
    private List<Lookup> displayedItems = new ArrayList<>();
    /**
     * The source list for filtering. setAllItems stores the given list itself, not a copy.
     */
    private List<Lookup> allItems = new ArrayList<>();
    private Context context;
    private SavedQuavoLorFilter filter;

    /**
     * Taps navigate only when this context is an Activity.
     */
    SavedQuavoLorAdapter(Context context) {
        this.context = context;
    }

    public static class SavedQuavoLorViewHolder extends RecyclerView.ViewHolder {
        CardImageBinding2 binding;

        public SavedQuavoLorViewHolder(CardImageBinding2 _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SavedQuavoLorViewHolder holder, int position) {
        Lookup survey = displayedItems.get(position);
        holder.binding.setItem(survey);
        holder.binding.executePendingBindings();

        // Prefers the local image, then the fallback file; the else branch cancels any pending load
        // and resets the image so a recycled row doesn't keep the previous survey's picture.
        if (survey.getImagePath() != null && !survey.getImagePath().isEmpty()) {
            Picasso.get()
                    .load(new File(survey.getImagePath()))
                    .placeholder(R.drawable.baseline_image_24)
                    .error(R.drawable.baseline_sync_problem_24)
                    .into(holder.binding.ivImage);
        } else if (survey.getThumbnailImagePath() != null && !survey.getThumbnailImagePath().isEmpty()) {
            Picasso.get()
                    .load(new File(survey.getThumbnailImagePath()))
                    .placeholder(R.drawable.baseline_image_24)
                    .error(R.drawable.baseline_sync_problem_24)
                    .into(holder.binding.ivImage);
        } else {
            Picasso.get().cancelRequest(holder.binding.ivImage);
            holder.binding.ivImage.setImageResource(R.drawable.baseline_image_24);
        }

        // Set click listener
        holder.itemView.setOnClickListener(view -> openSurveyManage(survey, view));
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards, so every caller shares one filter.
        if (filter == null) {
            filter = new SavedQuavoLorFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @NonNull
    @Override
    public SavedQuavoLorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardImageBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.saved_rx_survey_grid_list_item,
                parent,
                false
        );
        return new SavedQuavoLorViewHolder(binding);
    }

    /**
     * Both fields end up referring to the same items list, or to two separate empty lists for
     * null. Any earlier filter result is dropped until the filter runs again.
     */
    public void setAllItems(List<Lookup> items) {
        this.allItems = items;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        updateDisplayedItems(items);
    }

    /**
     * TYPE 1 and the survey itself go into the bundle. With a non-Activity context the tap does
     * nothing.
     */
    private void openSurveyManage(Lookup survey, View view) {
        if (context instanceof Activity) {
            Bundle args = new Bundle();
            args.putInt("TYPE", 1);
            args.putSerializable("RX_SURVEY", survey);
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_rx_survey_manage, args);
        }
    }

    private void updateDisplayedItems(List<Lookup> items) {
        this.displayedItems = items;
        if (this.displayedItems == null) {
            this.displayedItems = new ArrayList<>();
        }
        // Redraws every row, since no diff between the old and new list is computed.
        notifyDataSetChanged();
    }

    /**
     * As with any Filter, performFiltering runs on a background thread and publishResults on the
     * main thread, so allItems is read off the main thread.
     */
    public class SavedQuavoLorFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();

            // An empty or null query restores the full list by reference, not as a copy.
            if (constraint == null || constraint.length() == 0) {
                result.values = allItems;
                result.count = allItems.size();
            } else {
                List<Lookup> filteredList = new ArrayList<>();
                String searchText = constraint.toString();

                for (Lookup survey : allItems) {
                    if (matchesQuery(survey, searchText)) {
                        filteredList.add(survey);
                    }
                }

                result.values = filteredList;
                result.count = filteredList.size();
            }

            return result;
        }

        /**
         * A null item never matches. Otherwise the query must appear, as judged by containsText,
         * in the text DateUtils.formatDate makes from getGuid.
         */
        private boolean matchesQuery(Lookup survey, String query) {
            if (survey == null) return false;

            String formattedDate = DateUtils.formatDate(survey.getGuid());
            return CollectionUtils.containsText(formattedDate, query);
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The values always come from performFiltering above, so they are a list of Lookup.
            updateDisplayedItems((List<Lookup>) results.values);
        }
    }
}
