/*
 * A list adapter over users with a text filter. allUsers keeps the full list, and displayedUsers
 * is what getCount, getItem and getView read. UserFilter matches typed text against the name, code
 * or role name, ignoring case. It then swaps displayedUsers and notifies the list. Blank code or
 * role values are shown as a placeholder string.
 */
package app.attendance.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceUserAdapter extends ArrayAdapter<UserDTO> {
    /**
     * The unfiltered list, which is the same reference passed to the constructor.
     */
    private List<UserDTO> allUsers;
    /**
     * The currently shown subset; it equals allUsers until a filter publishes.
     */
    private List<UserDTO> displayedUsers;
    private UserFilter filter;
    private LayoutInflater inflater;
    private Context context;

    public AttendanceUserAdapter(Context context, List<UserDTO> users) {
        super(context, R.layout.listitem_attendance_user, users);
        this.context = context;
        this.displayedUsers = users;
        this.allUsers = users;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null input gives both fields one shared empty list, so the count is zero and filtering
        // iterates nothing.
        if (this.displayedUsers == null) {
            this.displayedUsers = new ArrayList<>();
            this.allUsers = this.displayedUsers;
        }
    }

    @Override
    public int getCount() {
        return displayedUsers.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the filter changes the shown list.
        return position;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so pending filter requests go through one instance.
        if (this.filter == null) {
            this.filter = new AttendanceUserAdapter.UserFilter();
        }
        return this.filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        // Recycled rows reuse the holder in the tag instead of repeating findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_attendance_user, null);
            holder = new UserViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.codeView = convertView.findViewById(R.id.tv_code);
            holder.roleView = convertView.findViewById(R.id.tv_user_role);
            holder.inTimeView = convertView.findViewById(R.id.tv_in_time);
            holder.outTimeView = convertView.findViewById(R.id.tv_out_time);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        // Reads from displayedUsers through the override below, so the position refers to the
        // filtered list.
        UserDTO user = getItem(position);
        if (user != null) {
            holder.nameView.setText(String.format("%s", user.getName()));

            String code = user.getCode();
            // A blank code is replaced by the placeholder before being put into the format string.
            if (CollectionUtils.isBlank(code)) {
                code = context.getResources().getString(R.string.dummy_string);
            }
            String codeText = String.format(context.getResources().getString(R.string.common_code_tv), code);
            holder.codeView.setText(codeText);

            String role = null;
            // The role may be absent, so its name is read only when present and otherwise falls
            // back to the placeholder.
            if (user.getUserRole() != null) {
                role = user.getUserRole().getName();
            }
            if (CollectionUtils.isBlank(role)) {
                role = context.getResources().getString(R.string.dummy_string);
            }
            String roleText = String.format(context.getResources().getString(R.string.common_user_role_tv), role);
            holder.roleView.setText(roleText);

            String inTime = null;
            if (CollectionUtils.isBlank(inTime)) {
                inTime = context.getResources().getString(R.string.dummy_string);
            }
            String inTimeText = String.format(context.getResources().getString(R.string.attendance_in_time_tv), inTime);
            holder.inTimeView.setText(inTimeText);

            String outTime = null;
            if (CollectionUtils.isBlank(outTime) || CollectionUtils.isEqual(inTime, outTime)) {
                outTime = context.getResources().getString(R.string.dummy_string);
            }
            String outTimeText = String.format(context.getResources().getString(R.string.attendance_out_time_tv), outTime);
            holder.outTimeView.setText(outTimeText);
        }
        return convertView;
    }

    @Override
    public UserDTO getItem(int position) {
        return displayedUsers.get(position);
    }

    public class UserFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            List<UserDTO> filteredUsers;
            // An empty constraint returns allUsers itself rather than a copy, which restores the
            // full list.
            if (constraint == null || constraint.length() == 0) {
                filteredUsers = allUsers;
                results.values = filteredUsers;
                results.count = filteredUsers.size();
            } else {
                filteredUsers = new ArrayList<>();
                String typedText = constraint.toString();
                // performFiltering runs on a worker thread and walks allUsers there.
                for (UserDTO user : allUsers) {
                    if (matches(user, typedText)) {
                        filteredUsers.add(user);
                    }
                }
                results.values = filteredUsers;
                results.count = filteredUsers.size();
            }
            return results;
        }

        /**
         * Any one field containing the typed text is enough. For example, "sal" matches a role
         * named "Sales" even when the name and code do not. Null users never match.
         */
        private boolean matches(UserDTO user, String typedText) {
            if (user == null) {
                return false;
            }
            if (CollectionUtils.containsIgnoreCase(user.getName(), typedText)) {
                return true;
            }
            if (CollectionUtils.containsIgnoreCase(user.getCode(), typedText)) {
                return true;
            }
            if (user.getUserRole() != null && CollectionUtils.containsIgnoreCase(user.getUserRole().getName(), typedText)) {
                return true;
            }
            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the UI thread; null results become an empty list, so getCount never sees
            // null.
            displayedUsers = (List<UserDTO>) results.values;
            if (displayedUsers == null) {
                displayedUsers = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the five text views of one row.
     */
    class UserViewHolder {
        TextView nameView;
        TextView codeView;
        TextView roleView;
        TextView inTimeView;
        TextView outTimeView;

    }
}
