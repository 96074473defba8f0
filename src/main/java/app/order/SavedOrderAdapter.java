/*
 * Shows saved orders in a RecyclerView and filters them by a text query. setOrders keeps the full
 * list in allOrders and shows it; the inner filter picks matches from allOrders and shows them
 * through the same showOrders path, so allOrders is never narrowed by a search. Tapping a row
 * navigates to the order management screen with the order attached.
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

import app.databinding.SingleListBinding;
import app.distribution.DmsOrder;
import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class SavedOrderAdapter extends RecyclerView.Adapter<SavedOrderAdapter.OrderViewHolder> implements Filterable {

    private Context context;
    /**
     * The rows on screen: all orders or the latest filter result.
     */
    private List<DmsOrder> displayedOrders = new ArrayList<>();
    /**
     * The full list last passed to setOrders; filtering always starts from it.
     */
    private List<DmsOrder> allOrders = new ArrayList<>();
    private SavedOrderFilter filter;

    public SavedOrderAdapter(Context context) {
        this.context = context;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        SingleListBinding binding;

        public OrderViewHolder(@NonNull SingleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Navigation happens only when the adapter was built with an Activity, because the nav host is
     * looked up in that activity's views. The order goes in the bundle as a Serializable under
     * "ORDER", with 3 under "TYPE".
     */
    private void onOrderClicked(DmsOrder item, View view) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            bundle.putSerializable("ORDER", item);
            Activity activity = (Activity) context;
            NavController navController = Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_dms_order_manage, bundle);
        }
    }

    /**
     * Holders are recycled, so the margin is set on every bind. A former last row that is reused
     * in the middle gets its margin reset to 0.
     */
    private void updateItemMargin(int position, OrderViewHolder holder) {
        // Example: with 5 rows, only position 4 is last and gets the extra bottom margin.
        boolean isLast = (displayedOrders.size() - 1 == position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        // Keep the last item clear of the floating add button
        if (isLast) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            params.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(params);
    }

    /**
     * Resets the whole list with notifyDataSetChanged, and turns a null list into an empty one so
     * getItemCount never sees null.
     */
    private void showOrders(List<DmsOrder> orders) {
        this.displayedOrders = orders;
        if (this.displayedOrders == null) this.displayedOrders = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        updateItemMargin(position, holder);
        final DmsOrder item = displayedOrders.get(position);
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> onOrderClicked(item, view));
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards, as an inner class that reads this adapter's
        // allOrders.
        if (filter == null) {
            filter = new SavedOrderAdapter.SavedOrderFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedOrders.size();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SingleListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dms_saved_order_list_item, parent, false);
        return new OrderViewHolder(binding);
    }

    /**
     * The null check covers allOrders. showOrders does its own check, so both lists end up
     * non-null even when null is passed.
     */
    public void setOrders(List<DmsOrder> orders) {
        this.allOrders = orders;
        if (this.allOrders == null) this.allOrders = new ArrayList<>();
        showOrders(orders);
    }

    public class SavedOrderFilter extends Filter {
        /**
         * An order matches if its kind, formatted creation date or formatted amount satisfies
         * CollectionUtils.contains with the query. The first hit ends the check, and a null order
         * never matches.
         */
        private boolean matchesOrder(DmsOrder order, String constraint) {
            if (order == null) return false;
            if (CollectionUtils.contains(order.getChemistName(), constraint))
                return true;
            if (CollectionUtils.contains(DateUtils.formatDate(order.getCreatedAt()), constraint))
                return true;
            if (CollectionUtils.contains(AmountFormatter.format(order.getTotal()), constraint))
                return true;
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<DmsOrder> list;
            // A null or empty query returns the allOrders list itself rather than a filtered copy,
            // so the full set is shown again.
            if (constraint == null || constraint.length() == 0) {
                list = allOrders;
                results.values = list;
                results.count = list.size();
            } else {
                // Builds a new list, so allOrders is left unchanged by a search.
                list = new ArrayList<>();
                String con = constraint.toString();
                for (DmsOrder order : allOrders) {
                    if (matchesOrder(order, con)) list.add(order);
                }
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread once performFiltering is done, and replaces the shown rows
            // with the result.
            List<DmsOrder> list = (List<DmsOrder>) results.values;
            showOrders(list);
        }
    }
}
