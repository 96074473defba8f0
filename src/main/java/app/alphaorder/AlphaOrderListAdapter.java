/*
 * Shows a list of orders in a RecyclerView with a text filter. setOrderList stores the full list
 * and displays it. The filter searches that full list on a background thread and swaps the
 * displayed list in publishResults, so fullOrderList is the source and orderListItems is the view
 * currently shown. Each row binds the order, a status label and a user label, and a tap opens the
 * order details destination with the order id.
 */
package app.alphaorder;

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

import app.databinding.AlphaOrderListItemBinding;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlphaOrderListAdapter extends
        RecyclerView.Adapter<AlphaOrderListAdapter.AlphaOrderViewHolder>
        implements Filterable {

    private List<AlphaOrderListDto> orderListItems = new ArrayList<>();
    /**
     * Unfiltered list that performFiltering reads in both branches; new data must come through
     * setOrderList for filtering to see it.
     */
    private List<AlphaOrderListDto> fullOrderList = new ArrayList<>();
    private Context context;

    private AlphaOrderFilter filter;

    public AlphaOrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every getFilter call returns the same instance.
        if (filter == null) {
            filter = new AlphaOrderFilter();
        }
        return filter;
    }

    @Override
    public void onBindViewHolder(AlphaOrderViewHolder holder, int position) {
        // The margin is set first so that the last row clears the floating add button.
        updateItemMargin(position, holder);
        final AlphaOrderListDto item = orderListItems.get(position);
        holder.binding.setOrder(item);
        // Applies the order binding now instead of on the next frame, so a recycled row does not
        // briefly show the previous order.
        holder.binding.executePendingBindings();

        String userName = formatUserLabel(context, item.getUser());
        String statusName = getStatusText(context, item);
        holder.binding.setStatus(statusName);
        holder.binding.setUserName(userName);
        // The listener captures this item, and binding a recycled holder again replaces it with
        // the new one.
        holder.itemView.setOnClickListener(v -> openOrderDetails(item, v));
    }

    @Override
    public AlphaOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlphaOrderListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.alpha_order_list_item,
                parent,
                false);
        return new AlphaOrderViewHolder(binding);
    }

    /**
     * Compares the status string with each enum name in turn. Any value that matches none of the
     * six, including an unknown one, gets DELIVERY_REJECTED's display name. Example: "APPROVED"
     * gives APPROVED's display name inside the common_order_status_tv format.
     */
    private String getStatusText(
            final Context context,
            final AlphaOrderListDto item) {
        String name;
        if (CollectionUtils.matches(item.getStatus(), OrderStatus.PENDING.name())) {
            name = OrderStatus.PENDING.getDisplayName();
        } else if (CollectionUtils.matches(item.getStatus(), OrderStatus.APPROVED.name())) {
            name = OrderStatus.APPROVED.getDisplayName();
        } else if (CollectionUtils.matches(item.getStatus(), OrderStatus.REJECTED.name())) {
            name = OrderStatus.REJECTED.getDisplayName();
        } else if (CollectionUtils.matches(item.getStatus(), OrderStatus.SENT_TO_DEPOT.name())) {
            name = OrderStatus.SENT_TO_DEPOT.getDisplayName();
        } else if (CollectionUtils.matches(item.getStatus(), OrderStatus.IN_DELIVERY.name())) {
            name = OrderStatus.IN_DELIVERY.getDisplayName();
        } else if (CollectionUtils.matches(item.getStatus(), OrderStatus.DELIVERED.name())) {
            name = OrderStatus.DELIVERED.getDisplayName();
        } else {
            name = OrderStatus.DELIVERY_REJECTED.getDisplayName();
        }
        return DialogUtils.formatResource(context, com.dalveno.seliconPlus.bizPharma.R.string.common_order_status_tv, name);
    }

    /**
     * A null user leaves the name and code null, and each is still passed through
     * DialogUtils.displayText before formatting, with the name first and the code second.
     */
    public static String formatUserLabel(final Context context, final AlphaOrderListDto.UserDto user) {
        String name = null;
        String code = null;
        if (user != null) {
            name = user.getName();
            code = user.getCode();
        }
        return String.format(
                Locale.US,
                context.getString(R.string.name_and_code_tv),
                DialogUtils.displayText(context, name),
                DialogUtils.displayText(context, code)
        );
    }
    private void openOrderDetails(final AlphaOrderListDto listDto, final View view) {
        // The nav host is found through the Activity, so with any other context the tap does
        // nothing.
        if(!(context instanceof Activity)) return;
        Bundle bundle = new Bundle();
        // The id is passed under the key "ID", which the destination must read with that same key.
        bundle.putLong("ID", listDto.getId());
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_alpha_order_details, bundle);
    }

    private void updateItemMargin(int position, AlphaOrderViewHolder holder) {
        // Only the last position gets the extra bottom margin. Other rows are reset to 0 because
        // recycled holders may carry that margin from an earlier last row.
        boolean isLastItem = orderListItems.size() - 1 == position;
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.binding.itemContainer.getLayoutParams();
        if (isLastItem) {
            params.bottomMargin =
                    context.getResources().getDimensionPixelSize(
                            R.dimen.margin_bottom_above_floating_add_button);
        } else {
            params.bottomMargin = 0;
        }
        holder.binding.itemContainer.setLayoutParams(params);
    }

    /**
     * A null list becomes an empty one so getItemCount never throws, and notifyDataSetChanged
     * redraws every row.
     */
    private void setItems(List<AlphaOrderListDto> orders) {
        this.orderListItems = orders;
        if (orders == null) {
            this.orderListItems = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderListItems.size();
    }

    /**
     * The original argument goes to setItems, which applies its own null guard. For a non-null
     * list, both fields then refer to the same list object.
     */
    public void setOrderList(List<AlphaOrderListDto> orders) {
        this.fullOrderList = orders;
        if (orders == null) {
            this.fullOrderList = new ArrayList<>();
        }
        setItems(orders);
    }

    public static class AlphaOrderViewHolder extends RecyclerView.ViewHolder {
        AlphaOrderListItemBinding binding;

        public AlphaOrderViewHolder(AlphaOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AlphaOrderFilter extends Filter {

        /**
         * Checks the chemist name, the user name, the user code, the creation date reformatted by
         * DateUtils and the net payable formatted by AmountFormatter, returning true on the first
         * hit. CollectionUtils.containsText decides what counts as a match.
         */
        private boolean matchesQuery(final AlphaOrderListDto order, final String query) {
            if(order == null) return false;
            if(order.getChemist() != null && CollectionUtils.containsText(order.getChemist().getName(), query)) return true;
            if(order.getUser() != null) {
                if(CollectionUtils.containsText(order.getUser().getName(), query)) return true;
                if(CollectionUtils.containsText(order.getUser().getCode(), query)) return true;
            }
            if(CollectionUtils.containsText(DateUtils.formatDate(DateUtils.parseDate(order.getCreatedAt())), query)) return true;
            if(CollectionUtils.containsText(AmountFormatter.format(order.getNetPayable()), query)) return true;
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full list.
            if (constraint == null || constraint.length() == 0) {
                results.values = fullOrderList;
                results.count = fullOrderList.size();
            } else {
                List<AlphaOrderListDto> filteredList = new ArrayList<>();
                String query = constraint.toString();
                for (AlphaOrderListDto order : fullOrderList) {
                    if (matchesQuery(order, query)) {
                        filteredList.add(order);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread, so setItems can notify the adapter here.
            setItems((List<AlphaOrderListDto>) results.values);
        }
    }
}
