/*
 * Adapts a list of users for a ListView-style view. Each row shows a round avatar, the name, and
 * code and role lines, with a fallback text when either value is empty. getItem and getCount are
 * overridden to read this adapter's own users field, which UserFilter replaces with matches from
 * allUsers on name, code or role name. The constructor turns a null list into one empty list, so
 * both fields are non-null from the start.
 */
package app.syvanor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends ArrayAdapter<UserDTO> {
     private LayoutInflater inflater;
     /**
      * Displayed list; getItem, getCount and getView read this rather than the list given to the
      * superclass.
      */
     private List<UserDTO> users;
     /**
      * The search source; it starts as the same list as users.
      */
     private List<UserDTO> allUsers;
     private UserFilter filter;
     private Context context;

     /**
      * Caches the four row views in the row's tag so a reused row skips findViewById.
      */
     class ViewHolder {
          ImageView icon;
          TextView nameView;
          TextView codeView;
          TextView roleView;
     }

     public UserListAdapter(Context context, List<UserDTO> users) {
          // The list also goes to ArrayAdapter, but the overrides below make users decide what is
          // shown.
          super(context, R.layout.listitem_field_force, users);
          this.context = context;
          this.users = users;
          this.allUsers = users;
          inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          if (this.users == null) {
               this.users = new ArrayList<>();
               this.allUsers = this.users;
          }
     }

     @Override
     public UserDTO getItem(int position) {
          return users.get(position);
     }

     @Override
     public int getCount() {
          return users.size();
     }

     @Override
     public Filter getFilter() {
          if (filter == null) {
               filter = new UserFilter();
          }
          return filter;
     }

     @Override
     public long getItemId(int position) {
          // Row ids are positions, so an id changes whenever filtering changes the list.
          return position;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
          ViewHolder holder;
          if (convertView == null) {
               convertView = inflater.inflate(R.layout.listitem_field_force, null);
               holder = new ViewHolder();
               holder.icon = convertView.findViewById(R.id.iv_user);
               holder.nameView = convertView.findViewById(R.id.tv_name);
               holder.codeView = convertView.findViewById(R.id.tv_code);
               holder.roleView = convertView.findViewById(R.id.tv_user_role);
               convertView.setTag(holder);
          } else {
               // A reused row carries the holder stored in its tag when it was first inflated.
               holder = (ViewHolder) convertView.getTag();
          }
          UserDTO user = getItem(position);
          if (user != null) {
               holder.nameView.setText(String.format("%s", user.getName()));
               String code = user.getCode();
               // A null or empty code shows R.string.dummy_string inside the common_code_tv format
               // instead.
               if (CollectionUtils.isNullOrEmpty(code)) {
                    code = context.getResources().getString(R.string.dummy_string);
               }
               holder.codeView.setText(String.format(context.getResources().getString(R.string.common_code_tv), code));
               // The role name falls back the same way when the user has no role or the role name
               // is empty.
               String roleName = null;
               if (user.getUserRole() != null) {
                    roleName = user.getUserRole().getName();
               }
               if (CollectionUtils.isNullOrEmpty(roleName)) {
                    roleName = context.getResources().getString(R.string.dummy_string);
               }
               holder.roleView.setText(String.format(context.getResources().getString(R.string.common_user_role_tv), roleName));
               // Image
               Picasso.get().load(CollectionUtils.buildImageUrl(user.getImage()))
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_user))
                        .error(context.getResources().getDrawable(R.drawable.ic_user))
                        .transform(new CircleCropTransform())
                        .into(holder.icon);
          }
          return convertView;
     }


     public class UserFilter extends Filter {

          @Override
          protected FilterResults performFiltering(CharSequence constraint) {
               FilterResults results = new FilterResults();
               //If there's nothing to filter on, return the original data for your list
               if (constraint == null || constraint.length() == 0) {
                    // Hands back allUsers itself, so an empty search restores the full list.
                    results.values = allUsers;
                    results.count = allUsers.size();
               } else {
                    List<UserDTO> filterUsers = new ArrayList<>();
                    for (UserDTO user : allUsers) {
                         // A user is kept when name, code or role name matches under
                         // CollectionUtils.matchesIgnoreCase; checks stop at the first hit.
                         if (matchesUser(user, constraint.toString())) {
                              filterUsers.add(user);
                         }
                    }
                    results.values = filterUsers;
                    results.count = filterUsers.size();
               }
               return results;
          }

          @Override
          protected void publishResults(CharSequence constraint, FilterResults results) {
               // Runs on the main thread and replaces users outright; a null result becomes an
               // empty list, so getCount never sees null.
               users = (List<UserDTO>) results.values;
               if (users == null) {
                    users = new ArrayList<>();
               }
               notifyDataSetChanged();
          }

          private boolean matchesUser(UserDTO user, String constraint) {
               // Returns false for a null user, and for a user with a null role whose name and
               // code do not match.
               if (user != null) {
                    if (CollectionUtils.matchesIgnoreCase(user.getName(), constraint)) {
                         return true;
                    }
                    if (CollectionUtils.matchesIgnoreCase(user.getCode(), constraint)) {
                         return true;
                    }
                    if (user.getUserRole() != null) {
                         if (CollectionUtils.matchesIgnoreCase(user.getUserRole().getName(), constraint)) {
                              return true;
                         }
                    }
               }
               return false;
          }
     }

}
