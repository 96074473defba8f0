/*
 * Shows leave records in a RecyclerView and supports text search over them. allLeaves keeps the
 * full set given by setAllLeaves, while leaves holds the rows on screen. LeaveFilter matches a
 * query against allLeaves on the filter's worker thread and publishes the matches into leaves.
 * Tapping a row opens the leave details destination with that record, and the last row gets extra
 * bottom space.
 */
package app.leave3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.databinding.LeaveItemBindingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show list of leaves
 */
public class LeaveListAdapter
        extends RecyclerView.Adapter<LeaveListAdapter.LeaveViewHolder>
        implements Filterable {

    /**
     * Rows currently shown; never null, because setLeaves turns null into an empty list.
     */
    private List<UserLeaveDTO> leaves;
    /**
     * Full set that every search starts from; searching never changes it.
     */
    private List<UserLeaveDTO> allLeaves;

    private LeaveFilter leaveFilter;

    public void setAllLeaves(List<UserLeaveDTO> allLeaves) {
        this.allLeaves = allLeaves;
        if (allLeaves == null) {
            this.allLeaves = new ArrayList<>();
        }
        // A new full set is also shown in full, so any current search result is dropped until the
        // filter runs again.
        setLeaves(allLeaves);
    }

    private Context context;

    public LeaveListAdapter(Context context) {
        this.leaves = new ArrayList<>();
        this.allLeaves = new ArrayList<>();
        this.context = context;
    }

    private void navigateToDetails(
            UserLeaveDTO leave,
            View view) {
        // The nav host view is looked up through an Activity, so with any other context a tap does
        // nothing. The record goes under USER_LEAVE_DETAILS, and the details screen must read that
        // same key.
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("USER_LEAVE_DETAILS", leave);
            Navigation.findNavController(
                    ((Activity) context).findViewById(
                            R.id.my_nav_host_fragment))
                    .navigate(
                            R.id.dest_leave_details,
                            bundle);
        }
    }

    // The last item keeps space free above the floating add button
    private void updateItemMargin(
            int position,
            LeaveViewHolder holder) {
        // With 5 rows, only position 4 gets the margin. Other rows are reset to 0 because a
        // recycled holder may still carry the margin from an earlier last row.
        boolean isLast = this.leaves.size() - 1 == position;
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) holder.binding.itemLayout.getLayoutParams();
        if (isLast) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(
                    R.dimen.margin_bottom_above_floating_add_button);
        }
        else {
            params.bottomMargin = 0;
        }
        holder.binding.itemLayout.setLayoutParams(params);
    }

    private void setLeaves(List<UserLeaveDTO> leaves) {
        this.leaves = leaves;
        if (leaves == null) {
            this.leaves = new ArrayList<>();
        }
        // Refreshes the whole list at once; changes are not compared item by item.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused for every search.
        if (this.leaveFilter == null) {
            this.leaveFilter = new LeaveFilter();
        }
        return this.leaveFilter;
    }

    @Override
    public int getItemCount() {
        return this.leaves.size();
    }

    @Override
    public void onBindViewHolder(
            LeaveViewHolder holder, int position) {
        // Redone on every bind because holders are reused for different positions.
        this.updateItemMargin(position, holder);
        final UserLeaveDTO leave =
                this.leaves.get(position);
        holder.binding.setLeave(leave);
        holder.binding.executePendingBindings();
        // Set again on each bind so that a recycled row opens the record it now shows, captured
        // here as leave.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToDetails(leave, v);
                    }
                });
    }

    @Override
    public LeaveViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());
        LeaveItemBindingBase binding =
                DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.leave_list_item,
                        parent,
                        false);

        return new LeaveViewHolder(binding);
    }

    /**
     * View holder to hold leave item view
     */
    public static class LeaveViewHolder
            extends RecyclerView.ViewHolder {

        LeaveItemBindingBase binding;

        public LeaveViewHolder(LeaveItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class LeaveFilter extends Filter {

        /**
         * A leave matches when CollectionUtils.contains finds the query in any of these: user name
         * or code, created, from and to dates (both raw and formatted), leave type name, or the
         * localized approval text. Checks stop at the first hit.
         */
        private boolean matchesLeave(UserLeaveDTO leave, String filterText) {
            if (leave == null) {return false;}
            if (leave.getUser() != null
                    && CollectionUtils.contains(
                    leave.getUser().getName(),
                    filterText)) {
                return true;
            }
            if (leave.getUser() != null
                    && CollectionUtils.contains(
                    leave.getUser().getCode(),
                    filterText)) {
                return true;
            }

            // Each date is tried both as stored and as DateUtils.formatDate renders it, so a query
            // can match either form.
            if (CollectionUtils.contains(leave.getCreatedAt(), filterText)) {
                return true;
            }

            if (CollectionUtils.contains(
                    DateUtils.formatDate(leave.getCreatedAt()),
                    filterText)) {
                return true;
            }
            if (leave.getLeaveType() != null &&
                    CollectionUtils.contains(
            		leave.getLeaveType().getName(),
            		filterText)) {
                return true;
            }
            if (CollectionUtils.contains(leave.getFromDate(), filterText)) {
                return true;
            }

            if (CollectionUtils.contains(
                    DateUtils.formatDate(leave.getFromDate()),
                    filterText)) {
                return true;
            }
            if (CollectionUtils.contains(leave.getToDate(), filterText)) {
                return true;
            }

            if (CollectionUtils.contains(
                    DateUtils.formatDate(leave.getToDate()),
                    filterText)) {
                return true;
            }
            if (CollectionUtils.contains(
                    DialogUtils.getApprovalStatusText(
                            context,
                            leave.getIsApproved()),
                    filterText)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(
                CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns allLeaves itself, not a copy, so the shown list
            // becomes the very same object as the full set.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = allLeaves;
                filterResults.count = allLeaves.size();
            } else {
                String filterString = constraint.toString();
                // For example, the query "ann" against three leaves where one user name holds it
                // gives a count of 1.
                List<UserLeaveDTO> values = new ArrayList<>();
                for (UserLeaveDTO leave : allLeaves) {
                    if (matchesLeave(leave, filterString)) {
                        values.add(leave);
                    }
                }
                filterResults.values = values;
                filterResults.count = values.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(
                CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering, replacing the shown rows and
            // refreshing the list.
            setLeaves((List<UserLeaveDTO>) results.values);
        }
    }
}
