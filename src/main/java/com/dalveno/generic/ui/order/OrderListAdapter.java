/*
 * Shows a list of orders in a RecyclerView, one data-bound row per order, and narrows that list by
 * a text query. Two lists are kept: allOrders holds everything given to setOrders, while
 * displayedOrders is what the adapter counts and binds. The filter reads allOrders and publishes
 * its result into displayedOrders, which redraws every row. Tapping a row navigates to the order
 * details destination with the row position and the order.
 */
package com.dalveno.generic.ui.order;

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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.BaseOrderDetailBinding;
import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>
    implements Filterable {

  /**
   * Never null, because setDisplayedOrders swaps null for an empty list; after an empty query it
   * is the very same list object as allOrders.
   */
  private List<OrderDTO> displayedOrders = new ArrayList<>();
  /**
   * Source for every filter pass; setOrders replaces null with an empty list so the filter can
   * always iterate it.
   */
  private List<OrderDTO> allOrders = new ArrayList<>();
  private Context context;

  private OrderFilter orderFilter;

  public static class OrderViewHolder extends RecyclerView.ViewHolder {

    BaseOrderDetailBinding binding;

    public OrderViewHolder(@NonNull BaseOrderDetailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public class OrderFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      if (constraint == null || constraint.length() == 0) {
        results.values = allOrders;
        results.count = allOrders.size();
        return results;
      }
      List<OrderDTO> filteredList = new ArrayList<>();
      String query = constraint.toString();
      // Keeps the order of allOrders and adds each order that matchesOrder accepts.
      for (OrderDTO order : allOrders) {
        if (matchesOrder(order, query)) {
          filteredList.add(order);
        }
      }
      results.values = filteredList;
      results.count = filteredList.size();
      return results;
    }

    /**
     * An order matches when the query occurs, ignoring case, in the chemist name, the creator name
     * or code, the formatted creation date or the formatted total amount; checking stops at the
     * first hit. Date and amount are compared as formatted text, so the query must match that text
     * form, not the raw stored value.
     */
    private boolean matchesOrder(OrderDTO order, String query) {
      if (order == null) return false;
      if (order.getChemist() != null
          && CollectionUtils.containsIgnoreCase(order.getChemist().getName(), query))
        return true;
      if (order.getCreatedBy() != null) {
        if (CollectionUtils.containsIgnoreCase(order.getCreatedBy().getName(), query)) return true;
        if (CollectionUtils.containsIgnoreCase(order.getCreatedBy().getCode(), query)) return true;
      }
      if (CollectionUtils.containsIgnoreCase(
          DateUtils.formatDate(DateUtils.parseDate(order.getCreatedAt())), query)) return true;
      if (CollectionUtils.containsIgnoreCase(AmountFormatter.format(order.getTotalAmount()), query))
        return true;
      return false;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the UI thread after performFiltering; the cast relies on values always holding a
      // list of orders.
      setDisplayedOrders((List<OrderDTO>) results.values);
    }
  }

  OrderListAdapter(Context context) {
    this.context = context;
  }

  private void openOrderDetails(int position, OrderDTO order, View view) {
    // Navigation needs the activity's nav host view, so with a non-Activity context a tap does
    // nothing.
    if (!(context instanceof Activity)) return;
    Bundle bundle = new Bundle();
    bundle.putInt("POSITION_KEY", position);
    bundle.putSerializable("ORDER", order);
    NavController navigationController =
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
    navigationController.navigate(R.id.dest_order_details, bundle);
  }

  // The last item keeps space free above the floating add button
  private void updateBottomMargin(int position, OrderViewHolder holder) {
    // With 5 orders only position 4 gets the extra margin; the else branch resets it to 0 because
    // a recycled card may still carry the margin from an earlier last row.
    boolean isLastPosition = displayedOrders.size() - 1 == position;
    ViewGroup.MarginLayoutParams param =
        (RecyclerView.LayoutParams) (holder.binding.itemLayout.getLayoutParams());
    if (isLastPosition) {
      param.bottomMargin =
          context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
    } else {
      param.bottomMargin = 0;
    }
    holder.binding.itemLayout.setLayoutParams(param);
  }

  private void setDisplayedOrders(List<OrderDTO> orders) {
    this.displayedOrders = orders;
    if (this.displayedOrders == null) this.displayedOrders = new ArrayList<>();
    // Redraws all rows; no item-level change events are sent.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
    updateBottomMargin(position, holder);
    OrderDTO order = displayedOrders.get(position);
    holder.binding.setOrder(order);
    holder.binding.executePendingBindings();
    holder.itemView.setOnClickListener((v) -> openOrderDetails(position, order, v));
  }

  @Override
  public Filter getFilter() {
    // Built on first use and reused for every later query.
    if (orderFilter == null) orderFilter = new OrderFilter();
    return orderFilter;
  }

  @Override
  public int getItemCount() {
    return displayedOrders.size();
  }

  @NonNull
  @Override
  public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
    BaseOrderDetailBinding binding =
        DataBindingUtil.inflate(layoutInflater, R.layout.order_list_item, viewGroup, false);
    return new OrderViewHolder(binding);
  }

  /**
   * Replaces the full list and shows all of it unfiltered; a query typed earlier is not applied
   * again here.
   */
  public void setOrders(List<OrderDTO> orders) {
    this.allOrders = orders;
    if (this.allOrders == null) this.allOrders = new ArrayList<>();
    setDisplayedOrders(orders);
  }
}
