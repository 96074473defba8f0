/*
 * A RecyclerView adapter that lists gross payments and can filter them by search text. It keeps
 * the full list and the filtered list separately. The filter derives the filtered list from the
 * full one, and only the filtered list is bound to rows. Approve and reject taps go to an optional
 * listener, and tapping a row opens the payment details screen with the payment's id.
 */
package com.dalveno.generic.ui.zenbeTec;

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

import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.databinding.ZenbeTecListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ZenbeTecListAdapter
    extends RecyclerView.Adapter<ZenbeTecListAdapter.ViewHolder> implements Filterable {

  private Context context;

  /**
   * allItems is the source for filtering; filteredItems is what getItemCount and onBindViewHolder
   * read. Both are replaced rather than modified in place, and null lists are turned into empty
   * ones.
   */
  private List<ZenbeTecListDTO> allItems = new ArrayList<>();
  private List<ZenbeTecListDTO> filteredItems = new ArrayList<>();

  /**
   * Created lazily and reused, so repeated getFilter calls share one instance.
   */
  private ZenbeTecFilter filter;
  private boolean showActions;

  private OnItemActionListener listener;

  /**
   * Initialize members
   *
   * @param context Parent context
   */
  public ZenbeTecListAdapter(Context context) {
    this.context = context;
  }

  /**
   * Handle Approve click
   *
   * @param item Selected item
   * @param v View
   */
  private void onApproveClick(ZenbeTecListDTO item, View v) {
    notifyAction(item, true);
  }

  /**
   * Handle Reject click
   *
   * @param item Selected item
   * @param v View
   */
  private void onRejectClick(ZenbeTecListDTO item, View v) {
    notifyAction(item, false);
  }

  /**
   * Handle clicking row.
   *
   * @param item Selected item
   * @param v View
   */
  private void onItemClick(ZenbeTecListDTO item, View v) {
    // Navigation only happens when the adapter was built with an Activity context, because it
    // looks up the host fragment view in that activity. Otherwise the tap is ignored.
    if (context instanceof Activity) {
      Bundle bundle = new Bundle();
      // The details screen reads the payment id under the key "ID".
      bundle.putLong("ID", item.getId());
      Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
          .navigate(R.id.dest_chemist_gross_payment_details, bundle);
    }
  }

  /**
   * Set filtered items and notify
   *
   * @param items Filtered items
   */
  private void setFilteredItems(List<ZenbeTecListDTO> items) {
    this.filteredItems = items;
    if (this.filteredItems == null) {
      this.filteredItems = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new ZenbeTecFilter();
    }
    return filter;
  }

  @Override
  public int getItemCount() {
    return this.filteredItems.size();
  }

  /**
   * Notify item action
   *
   * @param item Selected item
   * @param isApprove Approve or reject
   */
  public void notifyAction(ZenbeTecListDTO item, boolean isApprove) {
    if (this.listener != null) {
      this.listener.onItemAction(item, isApprove);
    }
  }

  public void setShowActions(boolean showActions) {
    this.showActions = showActions;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final ZenbeTecListDTO item = filteredItems.get(position);
    // Click listeners are set again on every bind so a recycled holder always acts on the item now
    // at its position.
    holder.binding.executePendingBindings();
    holder.binding.setItem(item);
    // showActions is read only here, so rows already on screen keep the old value until they are
    // bound again.
    holder.binding.setShowActions(this.showActions);
    holder.binding.approveButtons.approveButton.setOnClickListener(v -> onApproveClick(item, v));
    holder.binding.approveButtons.rejectButton.setOnClickListener(v -> onRejectClick(item, v));
    holder.itemView.setOnClickListener(v -> onItemClick(item, v));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ZenbeTecListItemBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.chemist_gross_payment_list_item,
            parent,
            false);

    return new ViewHolder(binding);
  }

  public void setListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  /**
   * Set all items. This will also update filtered items to this
   *
   * @param items All items
   */
  public void setItems(List<ZenbeTecListDTO> items) {
    this.allItems = items;
    if (this.allItems == null) {
      this.allItems = new ArrayList<>();
    }
    // The filtered list is reset to the new list, which clears any active search. A null argument
    // becomes an empty list in setFilteredItems.
    this.setFilteredItems(items);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    ZenbeTecListItemBinding binding;

    public ViewHolder(ZenbeTecListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /** Filter for Chemist Gross Payment List */
  public class ZenbeTecFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

      FilterResults results = new FilterResults();
      // An empty query returns the full list itself, not a copy.
      if (constraint == null || constraint.length() == 0) {
        results.values = allItems;
        results.count = allItems.size();
      } else {
        List<ZenbeTecListDTO> filteredList = new ArrayList<>();
        String filterPattern = constraint.toString();
        // Matching is done against allItems, so each new query filters the full list rather than
        // the previous result.
        for (ZenbeTecListDTO item : allItems) {
          if (matches(item, filterPattern)) {
            filteredList.add(item);
          }
        }
        results.values = filteredList;
        results.count = filteredList.size();
      }

      return results;
    }

    private boolean matches(ZenbeTecListDTO item, String pattern) {
      if (item == null) return false;
      // An item matches if the query occurs in the chemist name, the user name or code, the
      // created date in display format, or the formatted amount. The first hit ends the check.
      if (item.getChemist() != null
          && CollectionUtils.contains(item.getChemist().getName(), pattern)) return true;
      if (item.getUser() != null) {
        if (CollectionUtils.contains(item.getUser().getName(), pattern)) return true;
        if (CollectionUtils.contains(item.getUser().getCode(), pattern)) return true;
      }
      // The date is parsed and formatted so that the query matches the text shown to the user
      // rather than the raw stored value.
      String createdDate = DateUtils.formatDate(DateUtils.parseDate(item.getCreatedAt()));
      if (CollectionUtils.contains(createdDate, pattern)) return true;
      String amount = AmountFormatter.format(item.getAmount());
      return CollectionUtils.contains(amount, pattern);
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

      // Sets the filtered list and triggers notifyDataSetChanged.
      setFilteredItems((List<ZenbeTecListDTO>) filterResults.values);
    }
  }

  /** Gross payment action listener */
  public interface OnItemActionListener {
    void onItemAction(ZenbeTecListDTO item, boolean isApprove);
  }
}
