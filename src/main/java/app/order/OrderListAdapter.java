/*
 * Shows DMS order summaries in a RecyclerView and filters them by text. Two lists are kept:
 * allOrders holds the full set given to setAllOrders, and orders is what is displayed. OrderFilter
 * searches allOrders and publishes its result into orders through setOrders, which always triggers
 * a full redraw. Each row binds the order, the user's name and code and a formatted status, gives
 * only the last row an extra bottom margin, and on tap navigates to the order details destination
 * with the row position and order id.
 */
package app.order;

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

import com.dalveno.generic.dto.dms.OrderListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.databinding.AbstractOrderListBinding;

import enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>
        implements Filterable {
    /**
     * Rows currently shown; replaced wholesale by setOrders and never null after the constructor
     * or setOrders.
     */
    private List<OrderListDto> orders;
    /**
     * Full source that filtering searches; set only by setAllOrders, which turns null into an
     * empty list.
     */
    private List<OrderListDto> allOrders;
    private OrderFilter orderFilter;
    private Context context;

    public OrderListAdapter(Context context) {
        this.orders = new ArrayList<>();
        this.allOrders = new ArrayList<>();
        this.context = context;
    }

    /**
     * Compares the order's status string with the name() of six OrderStatus constants in turn and
     * uses the display name of the first match. Any value that matches none of them falls to
     * DELIVERY_REJECTED. The chosen name is then formatted into the common_order_status_tv string
     * resource.
     */
    private String getStatusDisplay(Context context, OrderListDto order) {
        String status = null;
        if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.PENDING.name()))
            status = OrderStatus.PENDING.getDisplayName();
        else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.APPROVED.name()))
            status = OrderStatus.APPROVED.getDisplayName();
        else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.REJECTED.name()))
            status = OrderStatus.REJECTED.getDisplayName();
        else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.SENT_TO_DEPOT.name()))
            status = OrderStatus.SENT_TO_DEPOT.getDisplayName();
        else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.IN_DELIVERY.name()))
            status = OrderStatus.IN_DELIVERY.getDisplayName();
        else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.DELIVERED.name()))
            status = OrderStatus.DELIVERED.getDisplayName();
        else status = OrderStatus.DELIVERY_REJECTED.getDisplayName();

        status = DialogUtils.formatString(context, R.string.common_order_status_tv, status);
        return status;
    }

    /**
     * Static, so it can be used without an adapter. Name and code each pass through
     * DialogUtils.getTextOrDefault, and a null user simply leaves both null before that call.
     * Locale.US keeps the formatting independent of the device locale.
     */
    public static String formatUserNameAndCode(Context context, OrderListDto.UserDto user) {
        String name = null;
        String code = null;
        if (user != null) {
            name = user.getName();
            code = user.getCode();
        }
        name = DialogUtils.getTextOrDefault(context, name);
        code = DialogUtils.getTextOrDefault(context, code);
        return String.format(
                Locale.US, context.getString(R.string.name_and_code_tv), name, code);
    }

    /**
     * Navigation happens only when context is an Activity; otherwise a tap does nothing. The
     * bundle carries the row index under POSITION_KEY and the order id under ID.
     */
    private void openOrderDetails(int index, OrderListDto order, View view) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION_KEY", index);
            bundle.putLong("ID", order.getId());
            NavController navController =
                    Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_dms_order_details, bundle);
        }
    }

    /**
     * Only the last row gets the margin_bottom_above_floating_add_button spacing; every other row
     * is reset to 0. The reset is needed because holders are recycled and may still carry the
     * margin from an earlier last position. For example, with 5 orders only position 4 gets the
     * margin.
     */
    private void updateBottomMargin(int position, OrderViewHolder holder) {
        boolean isLast = ((orders.size() - 1) == position);
        ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerView.LayoutParams) holder.binding.layout.getLayoutParams();
        if (isLast) {
            layoutParams.bottomMargin =
                    context.getResources()
                            .getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.binding.layout.setLayoutParams(layoutParams);
    }

    /**
     * Null becomes an empty list so that getItemCount never fails. notifyDataSetChanged redraws
     * every row because no diff is computed.
     */
    private void setOrders(List<OrderListDto> orders) {
        this.orders = orders;
        if (this.orders == null) this.orders = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused afterwards.
        if (orderFilter == null) orderFilter = new OrderFilter();
        return orderFilter;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        updateBottomMargin(position, holder);
        // bind record to view
        OrderListDto order = orders.get(position);
        holder.binding.setOrder(order);
        holder.binding.executePendingBindings();
        // The user name-and-code text is bound through setStatus and the formatted status through
        // setNote.
        String statusText = formatUserNameAndCode(context, order.getUser());
        String noteText = getStatusDisplay(context, order);
        holder.binding.setNote(noteText);
        holder.binding.setStatus(statusText);

        // on click
        holder.itemView.setOnClickListener(view -> openOrderDetails(position, order, view));
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AbstractOrderListBinding binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.dms_order_list_item, parent, false);
        return new OrderViewHolder(binding);
    }

    /**
     * Both fields receive the same list instance, so the shown rows equal the full set until a
     * filter is applied. A null argument leaves each field with its own empty list.
     */
    public void setAllOrders(List<OrderListDto> orders) {
        this.allOrders = orders;
        if (this.allOrders == null) this.allOrders = new ArrayList<>();
        setOrders(orders);
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        AbstractOrderListBinding binding;

        public OrderViewHolder(AbstractOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class OrderFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // An empty or null query returns allOrders itself rather than a copy, so after
            // publishing, orders and allOrders are the same list.
            if (charSequence == null || charSequence.length() == 0) {
                results.values = allOrders;
                results.count = allOrders.size();
            } else {
                List<OrderListDto> filteredOrders = new ArrayList<>();
                String query = charSequence.toString();
                // Keeps the order of allOrders. For example, the query "12" keeps any order whose
                // chemist name, user name, user code, formatted creation date or formatted net
                // payable contains "12".
                for (OrderListDto order : allOrders) {
                    if (matchesQuery(order, query)) {
                        filteredOrders.add(order);
                    }
                }
                results.values = filteredOrders;
                results.count = filteredOrders.size();
            }
            return results;
        }

        /**
         * Checks the fields in turn and stops at the first hit. A null chemist or user is skipped,
         * and the date and amount are compared in their formatted text form, so a query must match
         * that text rather than the raw values.
         */
        private boolean matchesQuery(OrderListDto order, String query) {
            if (order == null) return false;
            // chemist
            if (order.getChemist() != null
                    && CollectionUtils.contains(order.getChemist().getName(), query)) return true;
            // user
            if (order.getUser() != null) {
                if (CollectionUtils.contains(order.getUser().getName(), query)) return true;
                if (CollectionUtils.contains(order.getUser().getCode(), query)) return true;
            }
            // create date
            String date = DateUtils.format(DateUtils.parse(order.getCreatedAt()));
            if (CollectionUtils.contains(date, query)) return true;
            // amount
            String amount = AmountFormatter.format(order.getNetPayable());
            if (CollectionUtils.contains(amount, query)) return true;
            return false;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The unchecked cast holds because performFiltering only ever sets values to allOrders
            // or to a new List of OrderListDto.
            List<OrderListDto> filteredOrders = (List<OrderListDto>) results.values;
            setOrders(filteredOrders);
        }
    }
}
