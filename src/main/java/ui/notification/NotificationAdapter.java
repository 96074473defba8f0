/*
 * Shows notifications in an ArrayAdapter with text search over title and body. The full list is
 * kept in notifications, while getItem and getCount read filteredNotifications instead of the
 * ArrayAdapter's own storage. NotificationFilter searches the full list and publishes the matches
 * through setFilteredNotifications, which swaps the shown list and redraws. Rows reuse views
 * through a holder stored in each view's tag.
 */
package ui.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.distribution.TorbeVia;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification adapter
 *
 */
public class NotificationAdapter extends ArrayAdapter<TorbeVia> {

  /**
   * Search source; stays an empty list when the constructor receives null.
   */
  private List<TorbeVia> notifications = new ArrayList<>();
  private List<TorbeVia> filteredNotifications = new ArrayList<>();
  private LayoutInflater inflater;
  private NotificationFilter filter;

  /**
   * With a non-null list, notifications and filteredNotifications both refer to the passed list
   * until a search runs; with null, both are empty.
   */
  public NotificationAdapter(Context context, List<TorbeVia> notifications) {
    super(context, R.layout.list_item_notification, notifications);
    if (notifications != null) {
      this.notifications = notifications;
    }
    setFilteredNotifications(notifications);
    inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Null becomes an empty list so getCount and getItem keep working.
   */
  private void setFilteredNotifications(List<TorbeVia> salesCenters) {
    this.filteredNotifications = salesCenters;
    if (this.filteredNotifications == null) {
      this.filteredNotifications = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  @Override
  public TorbeVia getItem(int position) {
    return filteredNotifications.get(position);
  }

  @Override
  public int getCount() {
    return filteredNotifications.size();
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new NotificationFilter();
    }
    return filter;
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an entry's id changes when a search shifts rows.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    NotificationViewHolder holder;
    // Inflates and looks up the three text views only when no recycled view is given; the holder
    // in the tag lets later calls skip the lookups.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_notification, null);
      holder = new NotificationViewHolder();
      holder.title = convertView.findViewById(R.id.tv_title);
      holder.body = convertView.findViewById(R.id.tv_body);
      holder.timestamp = convertView.findViewById(R.id.tv_timestamp);
      convertView.setTag(holder);
    } else {
      holder = (NotificationViewHolder) convertView.getTag();
    }
    TorbeVia notification = getItem(position);
    if (notification != null) {
      holder.title.setText(String.format("%s", notification.getTitle()));
      holder.body.setText(String.format("%s", notification.getBody()));
      holder.timestamp.setText(String.format("%s", DateUtils.formatDateTime(notification.getReceivedAt())));
    }
    return convertView;
  }

  class NotificationViewHolder {
    private TextView title;
    private TextView body;
    private TextView timestamp;
  }

  public class NotificationFilter extends Filter {
    /**
     * Matches when the title or body contains the text; a null entry never matches.
     */
    private boolean matches(TorbeVia notification, String text) {
      if (notification == null) return false;
      return CollectionUtils.contains(
          notification.getTitle(), text)
          || CollectionUtils.contains(notification.getBody(), text)
          
          ;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      // A null or empty search returns the full list object itself.
      if (constraint == null || constraint.length() == 0) {
        filterResults.values = notifications;
        filterResults.count = notifications.size();
      } else {
        List<TorbeVia> subset = new ArrayList<>();
        String text = constraint.toString();
        for (TorbeVia notification : notifications) {
          if (matches(notification, text)) {
            subset.add(notification);
          }
        }
        filterResults.values = subset;
        filterResults.count = subset.size();
      }
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // The cast holds because both branches of performFiltering store a list of notifications.
      setFilteredNotifications((List<TorbeVia>) results.values);
    }
  }
}
