/*
 * Shows weekend requests in a RecyclerView and narrows them by a text query. setRequests stores
 * the full list and shows it. The Filter from getFilter scans that full list on a background
 * thread, and publishResults swaps in the matches, with notifyDataSetChanged redrawing every row.
 * Each row is bound through data binding and gets a larger bottom margin when it is last. Tapping
 * a row navigates to the details destination with the request in a Bundle.
 */
package app.weekend;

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

import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.databinding.WeekendRequestListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for weekend requests
 *
 */
public class WeekendRequestAdapter
    extends RecyclerView.Adapter<WeekendRequestAdapter.WeekendRequestViewHolder>
    implements Filterable {
  /**
   * Rows currently shown. After setRequests this is the same list object as allRequests; after
   * filtering it is the filter's result list.
   */
  private List<WeekendRequestDTO> displayedRequests;
  /**
   * Unfiltered source that every query is matched against; never null, since setRequests replaces
   * null with an empty list.
   */
  private List<WeekendRequestDTO> allRequests;
  private WeekendRequestFilter filter;
  private Context context;

  @Override
  public WeekendRequestViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    WeekendRequestListItemBinding binding =
        DataBindingUtil.inflate(
            inflater, R.layout.weekend_request_list_item, parent, false);
    return new WeekendRequestViewHolder(binding);
  }

  /**
   * opens the details screen for the given request
   *
   * @param weekendRequest weekend request data
   * @param view view reference
   */
  private void openDetails(WeekendRequestDTO weekendRequest, View view) {
    // Navigation needs an Activity to look up the nav host view, so when the adapter was built
    // with any other Context a tap does nothing.
    Activity activity = null;
    if (context instanceof Activity) {
      activity = ((Activity) context);
    }
    if (activity != null) {
      Bundle bundle = new Bundle();
      // The details screen has to read the request back under this same key.
      bundle.putSerializable("WEEKEND_REQUEST_DETAILS", weekendRequest);
      View viewById = activity.findViewById(R.id.my_nav_host_fragment);
      Navigation.findNavController(viewById).navigate(R.id.dest_weekend_details, bundle);
    }
  }

  /**
   * adds a bottom margin to the last row so it stays above the floating add button
   *
   * @param position item position
   * @param holder view holder
   */
  private void updateBottomMargin(int position, WeekendRequestViewHolder holder) {
    // Holders are recycled, so the margin is set on every bind and reset to 0 for other rows; with
    // 5 rows only position 4 gets the extra space.
    boolean isLastRow = (this.displayedRequests.size() - 1) == position;
    ViewGroup.MarginLayoutParams layoutParams =
        (RecyclerView.LayoutParams) holder.binding.layoutItem.getLayoutParams();
    if (isLastRow) {
      layoutParams.bottomMargin =
          context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
    } else {
      layoutParams.bottomMargin = 0;
    }
    holder.binding.layoutItem.setLayoutParams(layoutParams);
  }

  @Override
  public void onBindViewHolder(
      WeekendRequestViewHolder holder, int position) {
    updateBottomMargin(position, holder);
    WeekendRequestDTO weekendRequest = this.displayedRequests.get(position);
    holder.binding.setWeekendRequest(weekendRequest);
    holder.binding.executePendingBindings();
    // The listener captures this position's request, so a recycled holder gets a fresh listener on
    // each bind.
    holder.itemView.setOnClickListener(v -> openDetails(weekendRequest, v));
  }

  @Override
  public int getItemCount() {
    return this.displayedRequests.size();
  }

  /**
   * constructor
   *
   * @param context context
   */
  public WeekendRequestAdapter(Context context) {
    this.displayedRequests = new ArrayList<>();
    this.allRequests = new ArrayList<>();
    this.context = context;
  }

  public void setRequests(List<WeekendRequestDTO> requests) {
    // The caller's list is kept by reference and shared with displayedRequests.
    this.allRequests = requests;
    if (this.allRequests == null) {
      this.allRequests = new ArrayList<>();
    }
    WeekendRequestAdapter.this.setDisplayedRequests(requests);
  }

  private void setDisplayedRequests(List<WeekendRequestDTO> requests) {
    this.displayedRequests = requests;
    if (this.displayedRequests == null) {
      this.displayedRequests = new ArrayList<>();
    }
    this.notifyDataSetChanged();
  }

  @Override
  public Filter getFilter() {
    // Created on first use and then reused, so every caller gets the same Filter instance.
    if (filter == null) {
      filter = new WeekendRequestFilter();
    }
    return filter;
  }

  public class WeekendRequestFilter extends Filter {
    /**
     * checks matching record with the given query
     *
     * @param request weekend request data
     * @param query query string
     * @return will return TRUE if match is found else FALSE
     */
    private boolean matches(WeekendRequestDTO request, String query) {
      // A request matches when the query is found in the user's name, the user's code or the
      // formatted effectiveFrom date, checked in that order; a null user skips the first two
      // checks.
      if (request == null) return false;
      if (request.getUser() != null) {
        if (CollectionUtils.contains(request.getUser().getName(), query)) {
          return true;
        }
        if (CollectionUtils.contains(request.getUser().getCode(), query)) {
          return true;
        }
      }
      if (CollectionUtils.contains(
          DateUtils.formatDate(DateUtils.toDate(request.getEffectiveFrom())), query)) {
        return true;
      }
      return false;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults filterResults = new FilterResults();
      List<WeekendRequestDTO> filteredList = new ArrayList<>();
      // A null or empty query shows the full list object itself rather than a filtered copy.
      if (charSequence == null || charSequence.length() == 0) {
        filterResults.values = allRequests;
        filterResults.count = allRequests.size();
      } else {
        String query = charSequence.toString();
        // Matches keep the order they have in allRequests.
        for (WeekendRequestDTO request : allRequests) {
          boolean hasMatch = matches(request, query);
          if (hasMatch) {
            filteredList.add(request);
          }
        }
        filterResults.values = filteredList;
        filterResults.count = filteredList.size();
      }
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Runs on the UI thread and replaces the shown rows with the result list;
      // setDisplayedRequests then redraws them.
      setDisplayedRequests((List<WeekendRequestDTO>) filterResults.values);
    }
  }

  /** View holder for weekend request */
  public static class WeekendRequestViewHolder extends RecyclerView.ViewHolder {
    WeekendRequestListItemBinding binding;

    public WeekendRequestViewHolder(WeekendRequestListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
