/*
 * Shows user accounts in a RecyclerView with a round avatar and opens a details screen when a row
 * is tapped. setAllItems supplies the full list. The lazily created ItemFilter searches that full
 * list by name, code, designation and role name, then swaps the matches in as the displayed list.
 * Filtering runs on Filter's worker thread and results are applied on the main thread, where
 * notifyDataSetChanged refreshes every row.
 */
package app.syvanor;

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

import app.databinding.AbstractItemBinding;
import app.distribution.UserAccount;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SyvaNorAdapter extends RecyclerView.Adapter<SyvaNorAdapter.ItemViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown; positions in onBindViewHolder index this list.
     */
    private List<UserAccount> items = new ArrayList<>();
    /**
     * The unfiltered list every search starts from. After setAllItems with a non-null list, both
     * fields refer to the same list until a filter result replaces items.
     */
    private List<UserAccount> allItems = new ArrayList<>();
    private ItemFilter filter;

    public SyvaNorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the row binding so each bind reuses it instead of looking views up.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        AbstractItemBinding binding;

        public ItemViewHolder(AbstractItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.field_force_list_item, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        UserAccount userAccount = items.get(position);
        holder.binding.setViewModel(userAccount);
        // An avatar is loaded only when the image path has text. Otherwise a pending load is
        // cancelled and the default icon set, which also replaces a recycled row's old picture.
        if (userAccount != null && CollectionUtils.hasText(userAccount.getImage())) {
            Picasso.get().load(CollectionUtils.buildImageUrl(userAccount.getImage())).error(R.drawable.baseline_sync_problem_24)
                    .transform(new CircleCropTransform())
                    .into(holder.binding.checkIcon);
        } else {
            Picasso.get().cancelRequest(holder.binding.checkIcon);
            holder.binding.checkIcon.setImageResource(R.drawable.baseline_account_circle_24);
        }
        // Applies the new account to the views immediately rather than on the next frame, so a
        // recycled row does not briefly show the previous account's text.
        holder.binding.executePendingBindings();
        // The listener captures this bind's account, so rebinding a recycled row replaces it with
        // the current one.
        holder.itemView.setOnClickListener(v -> {
            openUserDetails(userAccount, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Navigation needs an Activity to find the nav host view; with any other context a tap does
     * nothing. The id is stored under USER_ID_KEY only when present, and navigation still happens
     * with empty arguments.
     */
    private void openUserDetails(UserAccount userAccount, View v) {
        if (context instanceof Activity) {
            Bundle args = new Bundle();
            Long userId = null;
            if (userAccount != null) {
                userId = userAccount.getId();
            }
            if (userId != null) {
                args.putSerializable("USER_ID_KEY", userId);
            }
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_field_force_details, args);
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for every later search.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    /**
     * A null list becomes empty for both fields, as two separate lists; a non-null list is shared
     * by both.
     */
    public void setAllItems(List<UserAccount> items) {
        this.allItems = items;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setDisplayedItems(items);
    }

    private void setDisplayedItems(List<UserAccount> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Full refresh, since a filter result can differ at any position.
        this.notifyDataSetChanged();
    }

    public class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            //If there's nothing to filter on, return the original data for your list
            if (constraint == null || constraint.length() == 0) {
                // Hands back the full list itself, so clearing the search shows every item again.
                results.values = allItems;
                results.count = allItems.size();
            } else {
                List<UserAccount> filteredItems = new ArrayList<>();
                // An item is kept when any of four fields matches the text under
                // CollectionUtils.matchesIgnoreCase, checked in order.
                final String text = constraint.toString();
                for (UserAccount item : allItems) {
                    if (matchesItem(item, text)) {
                        filteredItems.add(item);
                    }
                }
                results.values = filteredItems;
                results.count = filteredItems.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The unchecked cast relies on performFiltering always
            // storing a List of UserAccount.
            List<UserAccount> filteredItems = (List<UserAccount>) results.values;
            setDisplayedItems(filteredItems);
        }

        private boolean matchesItem(UserAccount item, String constraint) {
            // Null entries never match, so they drop out of any non-empty search.
            if (item == null) {
                return false;
            }
            if (CollectionUtils.matchesIgnoreCase(item.getName(), constraint)) {
                return true;
            }
            if (CollectionUtils.matchesIgnoreCase(item.getCode(), constraint)) {
                return true;
            }
            if (CollectionUtils.matchesIgnoreCase(item.getDesignation(), constraint)) {
                return true;
            }
            if (CollectionUtils.matchesIgnoreCase(item.getUserRoleName(), constraint)) {
                return true;
            }
            return false;
        }
    }


}
