/*
 * Shows customer visit plans in a RecyclerView, lets the user narrow them with a text query, and
 * opens one on tap. setOrders stores the full list in allOrders and shows it unfiltered;
 * SavedOrderFilter scans allOrders and hands its result to displayOrders, which replaces the shown
 * list and redraws. Each bound row gets a click handler that navigates to the order-management
 * destination with the plan in its arguments.
 */
package app.order2;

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

import app.distribution.CustomerVisitPlan;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.databinding.DateInfoBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class SavedOrderListAdapter extends RecyclerView.Adapter<SavedOrderListAdapter.SavedOrderViewHolder> implements Filterable {

    private Context context;

    /**
     * Both lists start empty so getItemCount and filtering work before setOrders is ever called.
     */
    private List<CustomerVisitPlan> orders = new ArrayList<>();
    private List<CustomerVisitPlan> allOrders = new ArrayList<>();

    private SavedOrderFilter filter;

    public SavedOrderListAdapter(final Context context) {
        this.context = context;
    }

    /**
     * Navigation needs an Activity to find the nav host view, so with any other context a tap does
     * nothing; the plan travels as a Serializable under "ORDER" alongside the "TYPE" argument.
     */
    private void openOrder(CustomerVisitPlan order, View view) {
        if (context instanceof Activity) {
            Bundle args = new Bundle();
            args.putInt("TYPE", 3);
            args.putSerializable("ORDER", order);
            Activity activity = (Activity) context;
            final View myView = activity.findViewById(R.id.my_nav_host_fragment);
            NavController controller = Navigation.findNavController(myView);
            controller.navigate(R.id.dest_order_manage, args);
        }
    }

    /**
     * Only the last row gets the extra bottom margin from the dimension resource; other rows are
     * reset to 0 because holders are recycled, and a holder that once showed the last row would
     * otherwise keep its margin. With 5 orders, only position 4 gets it.
     */
    private void applyBottomMargin(final int position, final SavedOrderViewHolder holder) {
        boolean isLastItem = (orders.size() - 1) == position;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        if (isLastItem) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(layoutParams);
    }

    /**
     * A null list becomes empty so getItemCount and onBindViewHolder never see null.
     */
    private void displayOrders(final List<CustomerVisitPlan> orders) {
        this.orders = orders;
        if (this.orders == null) {
            this.orders = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SavedOrderViewHolder holder, final int position) {
        applyBottomMargin(position, holder);
        final CustomerVisitPlan order = orders.get(position);
        holder.binding.setOrder(order);
        // Pending bindings run at once so the row shows this plan's data before it is drawn, not
        // on a later frame.
        holder.binding.executePendingBindings();
        // The listener captures this position's plan; rebinding a recycled holder replaces it with
        // the new plan's listener.
        holder.itemView.setOnClickListener((view) -> {
            openOrder(order, view);
        });
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SavedOrderFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public SavedOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        DateInfoBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.saved_order_list_item, parent, false);
        return new SavedOrderViewHolder(itemBinding);
    }

    /**
     * allOrders becomes the given list, or an empty one for null, and displayOrders then shows the
     * same list unfiltered, so any earlier query is not reapplied.
     */
    public void setOrders(final List<CustomerVisitPlan> orders) {
        this.allOrders = orders;
        if (this.allOrders == null) {
            this.allOrders = new ArrayList<>();
        }
        displayOrders(orders);
    }

    public static class SavedOrderViewHolder extends RecyclerView.ViewHolder {
        DateInfoBaseBinding binding;

        public SavedOrderViewHolder(@NonNull DateInfoBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class SavedOrderFilter extends Filter {

        /**
         * A plan matches when its chemist name, its creation date formatted by DateUtils, or its
         * total formatted by AmountFormatter passes CollectionUtils.matches; checks stop at the
         * first hit and null plans never match.
         */
        private boolean matchesQuery(final CustomerVisitPlan order, final String query) {
            if(order == null) return false;
            final boolean flag;

            flag = CollectionUtils.matches(order.getChemistName(), query);
            if (flag) {
                return true;
            }

            if (CollectionUtils.matches(DateUtils.format(order.getCreatedAt()), query)) {
                return true;
            }

            if (CollectionUtils.matches(AmountFormatter.format(order.getTotal()), query)) {
                return true;
            }

            return false;
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CustomerVisitPlan> filteredOrders = null;
            // An empty or null query returns allOrders itself, restoring the full list.
            if (constraint == null || constraint.length() == 0) {
                filteredOrders = allOrders;
                results.values = filteredOrders;
                results.count = filteredOrders.size();
            } else {
                filteredOrders = new ArrayList<>();
                String query = constraint.toString();
                for (CustomerVisitPlan order : allOrders) {
                    if (matchesQuery(order, query)) {
                        filteredOrders.add(order);
                    }
                }
                results.values = filteredOrders;
                results.count = filteredOrders.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering, where the shown list can be swapped
            // and the RecyclerView redrawn.
            displayOrders((List<CustomerVisitPlan>) results.values);
        }
    }
}
