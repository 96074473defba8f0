/*
 * Rows of one user's attendance records on the attendance details list. Each record is shown as the
 * attendance list shows it (attendance_list_item with its creator and status), under reject,
 * forward and approve buttons that hand the record to the AttendanceActionListener with the flags
 * the screen sends: reject (not forwarded, not approved), forward (forwarded, approval still open)
 * and approve. The search box filters the rows by time, type, shift and approval status text.
 */
package com.dalveno.generic.ui.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AttendanceListItemBinding;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDetailsAdapter extends ArrayAdapter<UserAttendanceDTO> {

    /** Receives a row's action: the record with the forwarded and approved flags to send. */
    public interface AttendanceActionListener {
        void onAttendanceAction(UserAttendanceDTO item, Boolean isForwarded, Boolean isApproved);
    }

    private final Context context;
    private final AttendanceActionListener listener;
    private final LayoutInflater inflater;
    /** The full list; items is the filtered subset the rows show. */
    private List<UserAttendanceDTO> allItems;
    private List<UserAttendanceDTO> items;
    private AttendanceFilter filter;

    /**
     * The records are all of the given user, and each carries that user as its creator, which the
     * row shows; a null list gives no rows.
     */
    public AttendanceDetailsAdapter(Context context, AttendanceActionListener listener,
                                    List<UserAttendanceDTO> attendanceList, UserDTO user) {
        super(context, R.layout.listitem_attendance_details);
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.allItems = attendanceList == null ? new ArrayList<>() : attendanceList;
        this.items = this.allItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UserAttendanceDTO getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_attendance_details, parent, false);
            holder = new ViewHolder();
            FrameLayout itemLayout = convertView.findViewById(R.id.attendance_item);
            holder.binding = DataBindingUtil.inflate(inflater, R.layout.attendance_list_item, itemLayout, true);
            holder.rejectButton = convertView.findViewById(R.id.btn_reject);
            holder.forwardButton = convertView.findViewById(R.id.btn_forward);
            holder.approveButton = convertView.findViewById(R.id.btn_approve);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserAttendanceDTO item = getItem(position);
        holder.binding.setAttendance(item);
        holder.binding.setShowCreator(true);
        holder.binding.setShowStatus(true);
        holder.binding.executePendingBindings();
        // Set on every call, as rows are reused for other positions.
        holder.rejectButton.setOnClickListener(v -> listener.onAttendanceAction(item, false, false));
        holder.forwardButton.setOnClickListener(v -> listener.onAttendanceAction(item, true, null));
        holder.approveButton.setOnClickListener(v -> listener.onAttendanceAction(item, false, true));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new AttendanceFilter();
        return filter;
    }

    private static class ViewHolder {
        AttendanceListItemBinding binding;
        View rejectButton;
        View forwardButton;
        View approveButton;
    }

    private class AttendanceFilter extends Filter {
        /** True when the text is in the record's shown time, type, shift or approval status. */
        private boolean matches(UserAttendanceDTO item, String text) {
            if (item == null) return false;
            return CollectionUtils.containsText(DateUtils.toDisplayDateTime(item.getAttendanceTime()), text)
                    || CollectionUtils.containsText(item.getAttendanceType(), text)
                    || (item.getShift() != null && CollectionUtils.containsText(item.getShift().getName(), text))
                    || CollectionUtils.containsText(DialogUtils.getApprovalStatus(context, item.getIsApproved()), text);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<UserAttendanceDTO> filtered = allItems;
            if (constraint != null && constraint.length() > 0) {
                filtered = new ArrayList<>();
                for (UserAttendanceDTO item : allItems) {
                    if (matches(item, constraint.toString())) filtered.add(item);
                }
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<UserAttendanceDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
