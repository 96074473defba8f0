/*
 * Shows saved orders in a list with a checkbox per row, keeps the ids of checked orders, and
 * narrows the rows with a text filter. The constructor stores one list as both the master list
 * (allOrders) and the shown list (orders). OrderFilter builds a subset from the master list on
 * each query and swaps it into orders, and getCount, getItem and getView read only orders.
 * Selection lives in selectedIds, keyed by order id rather than row position, so it survives
 * filtering and view recycling. getView reads selectedIds to set each checkbox, and the checkbox
 * listener writes back through setItemSelected.
 */
package app.order2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SavedOrderAdapter extends ArrayAdapter<OrderBaseDTO> {

    private Context context;
    /**
     * The list currently displayed: after a filter pass it is the filtered subset, or the very
     * same object as allOrders when the query is empty.
     */
    private List<? extends OrderBaseDTO> orders;
    /**
     * Master list that every filter pass scans and that selectAll walks; nothing reassigns it
     * after construction, so filtering never loses orders.
     */
    private List<? extends OrderBaseDTO> allOrders;
    private OrderFilter filter;
    private LayoutInflater inflater;
    /**
     * Ids of checked orders; it stays null until the first selection change, and selectAll(false)
     * sets it back to null, so readers must allow null.
     */
    private Set<Long> selectedIds;

    public SavedOrderAdapter(final Context context, final List<? extends OrderBaseDTO> orders) {
        // Only the layout id is passed up, so the ArrayAdapter's own item list stays empty; the
        // getCount and getItem overrides below serve rows from orders instead.
        super(context, R.layout.listitem_saved_order);
        this.context = context;
        this.orders = orders;
        this.allOrders = orders;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes one shared empty list for both fields, so getCount returns 0 and
        // filtering yields nothing instead of throwing.
        if (this.orders == null) {
            this.orders = this.allOrders = new ArrayList<>();
        }
    }

    /**
     * Adds or removes one id. The set is created first even when the id is null, so after any call
     * getSelectedIds no longer returns null, while an order without an id can never be selected.
     */
    private void setItemSelected(final Long id, final boolean selected) {
        if (selectedIds == null) {
            selectedIds = new HashSet<>();
        }
        if (id == null) {
            return;
        }
        if (selected) {
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Nullable
    @Override
    public OrderBaseDTO getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, which shifts after filtering; order identity is tracked
        // through getId in selectedIds instead.
        return position;
    }

    /**
     * Returns the live set, not a copy, and returns null when nothing has been selected yet or
     * after selectAll(false).
     */
    public Set<Long> getSelectedIds() {
        return selectedIds;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final View viewToUse;
        final OrderViewHolder holder;
        // A recycled row already carries its OrderViewHolder in its tag, so findViewById runs only
        // once per inflated view.
        if (convertView == null) {
            viewToUse = inflater.inflate(R.layout.listitem_saved_order, null);
            holder = new OrderViewHolder();
            holder.checkBox = viewToUse.findViewById(R.id.cb);
            holder.customerView = viewToUse.findViewById(R.id.tv_customer);
            holder.distributorView = viewToUse.findViewById(R.id.tv_distributor);
            holder.createdByView = viewToUse.findViewById(R.id.tv_created_by);
            holder.dateView = viewToUse.findViewById(R.id.tv_date);
            holder.idView = viewToUse.findViewById(R.id.tv_id);
            holder.totalView = viewToUse.findViewById(R.id.tv_total);
            viewToUse.setTag(holder);
        } else {
            viewToUse = convertView;
            holder = (OrderViewHolder) convertView.getTag();
        }
        final OrderBaseDTO item = getItem(position);
        if (item != null) {
            // Distributor text falls back to the dummy_string resource when the order has no
            // distributor or the distributor has no name.
            String distributorName = context.getResources().getString(R.string.dummy_string);
            if (item.getDistributor() != null && item.getDistributor().getName() != null) {
                distributorName = item.getDistributor().getName();
            }
            // Only secondary orders show the customer line, and their distributor name is wrapped
            // in the order_distributor_name format string.
            if (item instanceof FenroBexDTO) {
                FenroBexDTO order = (FenroBexDTO) item;
                holder.customerView.setVisibility(View.VISIBLE);
                if (order.getCustomer() != null && order.getCustomer().getCustomerName() != null) {
                    String value =
                            String.format(
                                    "%s",
                                    order.getCustomer().getCustomerName()
                            );
                    holder.customerView.setText(value);
                } else {
                    holder.customerView.setText("");
                }
                distributorName =
                        String.format(
                                context.getResources().getString(R.string.order_distributor_name),
                                distributorName
                        );
            } else {
                holder.customerView.setVisibility(View.GONE);
            }
            holder.distributorView.
                    setText(
                            String.format(
                                    "%s",
                                    distributorName
                            )
                    );
            if (item.getCreatedBy() != null && item.getCreatedBy().getName() != null) {
                holder.createdByView.setText(String.format(context.getResources().getString(R.string.order_created_by), item.getCreatedBy().getName()));
            } else {
                holder.createdByView.setText("");
            }
            if (item.getCreatedAt() != null) {
                holder.dateView.setText(String.format(context.getResources().getString(R.string.order_created_at), item.getCreatedAt()));
            } else {
                holder.dateView.setText("");
            }
            if (item.getId() != null) {
                holder.idView.setText(DialogUtils.formatString(context, R.string.order_id, item.getId()));
            } else {
                holder.idView.setText("");
            }
            if (item.getTotalAmount() != null) {
                String value =
                        String.format(
                                "%s",
                                AmountFormatter.format(
                                        item.getTotalAmount())
                        );
                holder.totalView.setText(value);
            } else {
                holder.totalView.setText("");
            }
            // The checkbox is set from selectedIds while the row's previous listener, possibly
            // bound to another order, is still attached.
            if (selectedIds != null && selectedIds.contains(item.getId())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // The isPressed guard keeps programmatic setChecked calls, such as the one above on a
            // recycled row, from changing the selection; only a user's tap reaches
            // setItemSelected, and it uses this row's order.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton coButton, boolean checked) {
                    // check if the checkbox is being pressed by the user
                    if (coButton.isPressed()) {
                        setItemSelected(item.getId(), checked);
                    }
                }
            });
        }
        return viewToUse;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created lazily and reused for every query.
        if (filter == null) {
            filter = new OrderFilter();
        }
        return filter;
    }

    /**
     * Checking selects every order in allOrders, including rows hidden by the current filter;
     * unchecking drops the whole set. Either way the list is redrawn so every visible checkbox
     * matches.
     */
    public void selectAll(boolean checked) {
        if (checked) {
            if (selectedIds == null) {
                selectedIds = new HashSet<>();
            }
            for (OrderBaseDTO i : allOrders) {
                if (i != null) {
                    setItemSelected(i.getId(), checked);
                }
            }
        } else {
            selectedIds = null;
        }
        notifyDataSetChanged();
    }

    class OrderViewHolder {
        CheckBox checkBox;
        TextView customerView;
        TextView distributorView;
        TextView createdByView;
        TextView dateView;
        TextView idView;
        TextView totalView;
    }

    public class OrderFilter extends android.widget.Filter {

        /**
         * An order matches when its distributor name, a secondary order's customer name, its total
         * formatted by AmountFormatter, or its creation time passes CollectionUtils.matches;
         * checks stop at the first hit and a null order never matches.
         */
        private boolean matchesOrder(OrderBaseDTO order, String query) {
            if (order == null) return false;
            final boolean flag;
            if(order.getDistributor() != null){
                flag = CollectionUtils.matches(order.getDistributor().getName(), query);
                if (flag) {
                    return true;
                }
            }
            if (order instanceof FenroBexDTO) {
                FenroBexDTO sOrder = (FenroBexDTO) order;
                if (sOrder.getCustomer() != null) {
                    if (CollectionUtils.matches(sOrder.getCustomer().getCustomerName(), query)) {
                        return true;
                    }
                }
            }
            if (CollectionUtils.matches(AmountFormatter.format(order.getTotalAmount()), query)) {
                return true;
            }
            if (CollectionUtils.matches(order.getCreatedAt(), query)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<OrderBaseDTO> filteredOrders = null;
            // An empty or null query returns the master list itself, so the display goes back to
            // every order.
            if (constraint == null || constraint.length() == 0) {
                filteredOrders = (List<OrderBaseDTO>) allOrders;
                results.values = filteredOrders;
                results.count = filteredOrders.size();
            } else {
                filteredOrders = new ArrayList<>();
                String query = constraint.toString();
                // For a non-empty query, a new list keeps the matching orders in master-list
                // order; if only the first and third of three orders match, the result holds those
                // two in that order.
                for (OrderBaseDTO distributor : allOrders) {
                    if (matchesOrder(distributor, query)) {
                        filteredOrders.add(distributor);
                    }
                }
                results.values = filteredOrders;
                results.count = filteredOrders.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering; a null result becomes
            // an empty list so getCount never sees null.
            orders = (List<OrderBaseDTO>) results.values;
            if (orders == null) {
                orders = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    }
}
