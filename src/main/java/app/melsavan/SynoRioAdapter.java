/*
 * Shows SynoRio records in a RecyclerView and filters them by free text. setAllItems stores the
 * full list in allItems and shows it. The filter searches allItems and publishes the matches into
 * items, which the bind and count methods read. Clicking a row navigates to the details
 * destination with the DTO in a Bundle. A null list is replaced with an empty one, so items and
 * allItems are never null.
 */
package app.melsavan;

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

import app.databinding.SynoRioBindingBase;

import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SynoRioAdapter extends RecyclerView.Adapter<SynoRioAdapter.SynoRioViewHolder>
    implements Filterable {

  private Context context;

  /**
   * The rows shown now: all items, or the latest filter result.
   */
  private List<SynoRioDTO> items;
  /**
   * Filter source; filtering never changes it, only setAllItems does.
   */
  private List<SynoRioDTO> allItems;
  private SynoRioFilter filter;

  public SynoRioAdapter(Context context) {
    this.items = new ArrayList<>();
    this.allItems = new ArrayList<>();
    this.context = context;
  }

  /**
   * Open details fragment
   *
   * @param dto dto
   * @param view view
   */
  private void openDetails(SynoRioDTO dto, View view) {
    // Without an Activity there is no nav host view to look up, so the click does nothing.
    if (!(context instanceof Activity)) return;
    Bundle bundle = new Bundle();
    bundle.putSerializable("seen_rx", dto);
    Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
            .navigate(
                    R.id.dest_seen_rx_details,
                    bundle);
  }

  /**
   * show items
   *
   * @param items items
   */
  private void showItems(List<SynoRioDTO> items) {
    this.items = items;
    // Keeps getItemCount and onBindViewHolder from failing on a null result.
    if (this.items == null) this.items = new ArrayList<>();
    notifyDataSetChanged();
  }

  @Override
  public SynoRioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SynoRioBindingBase binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.seen_rx_list_item,
            parent,
            false);
    return new SynoRioViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(SynoRioViewHolder holder, int position) {
    SynoRioDTO dto = items.get(position);
    holder.binding.setDto(dto);
    holder.binding.executePendingBindings();
    // Set on every bind, so a recycled row opens the DTO now at its position rather than the one
    // it first showed.
    holder.itemView.setOnClickListener(view -> openDetails(dto, view));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public Filter getFilter() {
    // Created on first use and reused for later calls.
    if (filter == null) filter = new SynoRioFilter();
    return filter;
  }

  /**
   * Set items
   *
   * @param items items
   */
  public void setAllItems(List<SynoRioDTO> items) {
    this.allItems = items;
    if (this.allItems == null) this.allItems = new ArrayList<>();
    // The parameter is passed on, and showItems does its own null check; a null input leaves items
    // and allItems as two separate empty lists.
    showItems(items);
  }

  public class SynoRioFilter extends Filter {

    /**
     * Matches
     *
     * @param dto dto
     * @param constraint constraint
     * @return boolean
     */
    private boolean matches(SynoRioDTO dto, String constraint) {
      if (dto == null) {
        return false;
      }
      // Creator name and code are checked only when a creator is present; the date and count
      // checks run either way.
      if (dto.getCreatedBy() != null) {
        if (CollectionUtils.containsIgnoreCase(dto.getCreatedBy().getName(), constraint)) {
          return true;
        }
        if (CollectionUtils.containsIgnoreCase(dto.getCreatedBy().getCode(), constraint)) {
          return true;
        }
      }
      // Matches against the creation date after DateUtils turns it into text.
      if (CollectionUtils.containsIgnoreCase(
          DateUtils.format(DateUtils.toDate(dto.getCreatedAt())), constraint)) {
        return true;
      }
      if (CollectionUtils.containsIgnoreCase(CollectionUtils.toText(dto.getRxCount()), constraint)) {
        return true;
      }
      return false;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      // Null or empty text yields allItems itself, so the shown list becomes the same object as
      // the source.
      if (constraint == null || constraint.length() == 0) {
        // No constraint: return the whole list
        filterResults.values = allItems;
        filterResults.count = allItems.size();
      } else {
        // We perform filtering operation
        List<SynoRioDTO> outputList = new ArrayList<>();
        String constraintStr = constraint.toString();
        // Android runs performFiltering on a worker thread, so this loop reads allItems off the
        // main thread.
        for (SynoRioDTO dto : allItems) {
          if (matches(dto, constraintStr)) {
            outputList.add(dto);
          }
        }
        filterResults.values = outputList;
        filterResults.count = outputList.size();
      }
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Unchecked cast; performFiltering always stores a List<SynoRioDTO> here.
      List<SynoRioDTO> result = (List<SynoRioDTO>) results.values;
      // Called on the main thread, where the results replace the shown rows.
      showItems(result);
    }
  }

  public static class SynoRioViewHolder extends RecyclerView.ViewHolder {

    SynoRioBindingBase binding;

    public SynoRioViewHolder(SynoRioBindingBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
