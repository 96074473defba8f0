/*
 * Shows attendance records in a RecyclerView list and narrows them by text search. setAllItems
 * stores the full list and shows it. The nested filter scans that full list on each query and
 * hands matches back through setItems, so allItems stays intact while items holds what is on
 * screen. viewMode decides which optional fields each row binds, and tapping a row opens the
 * details screen for that record.
 */
package app.attendance.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.databinding.AttendanceListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.ViewHolder> implements Filterable {
    /**
     * Rows currently displayed; replaced by each filter result and never null after setItems.
     */
    private List<UserAttendanceDTO> items = new ArrayList<>();
    /**
     * Unfiltered source list that every search starts from.
     */
    private List<UserAttendanceDTO> allItems = new ArrayList<>();
    private int viewMode;
    private Context context;
    private AttendanceItemFilter filter;

    public AttendanceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Navigation happens only when the adapter was built with an Activity context, because the nav
     * host view is looked up through that activity; the record travels as a Serializable under
     * ATTENDANCE_KEY.
     */
    private void openDetails(UserAttendanceDTO item, View v) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Bundle args = new Bundle();
            args.putSerializable("ATTENDANCE_KEY", item);
            Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_attendance_details, args);
        }
    }

    private void setItems(List<UserAttendanceDTO> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so repeated getFilter calls share one filter instance.
        if (this.filter == null) this.filter = new AttendanceItemFilter();
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserAttendanceDTO item = items.get(position);
        holder.binding.setAttendance(item);
        // Creator shows only in modes 3 and 4, status in modes 2, 3 and 4; for example, mode 2
        // shows status without creator and mode 1 shows neither.
        holder.binding.setShowCreator(this.viewMode == 3 || this.viewMode == 4);
        holder.binding.setShowStatus(this.viewMode == 2 || this.viewMode == 3 || this.viewMode == 4);
        holder.binding.executePendingBindings();
        // The listener is reset on every bind so a recycled row opens the record now bound to it,
        // not the one it showed before.
        holder.itemView.setOnClickListener(v -> openDetails(item, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AttendanceListItemBinding binding = (AttendanceListItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.attendance_list_item, parent, false);
        return new AttendanceListAdapter.ViewHolder(binding);
    }

    /**
     * A null list becomes empty for allItems; setItems gets the raw argument and does its own null
     * check.
     */
    public void setAllItems(List<UserAttendanceDTO> allItems) {
        this.allItems = allItems;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setItems(allItems);
    }

    /**
     * No refresh is triggered here, so a new mode shows only when rows are next bound.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        AttendanceListItemBinding binding;

        public ViewHolder(AttendanceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AttendanceItemFilter extends Filter {
        /**
         * Tests fields in a fixed order: creator name, creator code, formatted attendance time,
         * shift name, attendance type, then localized approval status. It stops at the first one
         * containing the text, and a null record never matches.
         */
        private boolean matchesFilter(UserAttendanceDTO item, String filter) {
            if (item == null) return false;

            if (item.getCreatedBy() != null) {
                if (CollectionUtils.containsText(item.getCreatedBy().getName(), filter)) {
                    return true;
                }
                if (CollectionUtils.containsText(item.getCreatedBy().getCode(), filter)) {
                    return true;
                }
            }

            if (CollectionUtils.containsText(DateUtils.toDisplayDateTime(item.getAttendanceTime()), filter))
                return true;

            if (item.getShift() != null) {
                if (CollectionUtils.containsText(item.getShift().getName(), filter)) {
                    return true;
                }
            }

            if (CollectionUtils.containsText(item.getAttendanceType(), filter))
                return true;

            if (CollectionUtils.containsText(DialogUtils.getApprovalStatus(context, item.getIsApproved()), filter))
                return true;

            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filteredResults = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                filteredResults.values = allItems;
                filteredResults.count = allItems.size();
            } else {
                List<UserAttendanceDTO> filtered = new ArrayList<>();
                String filter = constraint.toString();
                for (UserAttendanceDTO item : allItems) {
                    if (matchesFilter(item, filter)) {
                        filtered.add(item);
                    }
                }
                filteredResults.values = filtered;
                filteredResults.count = filtered.size();
            }
            return filteredResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setItems((List<UserAttendanceDTO>) results.values);
        }
    }
}
