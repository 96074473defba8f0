/*
 * Shows orders as list rows and narrows them with a text filter. The adapter keeps two lists:
 * allItems, the full list given to the constructor, and items, the rows currently shown. getCount,
 * getItem and getView all read items. OrderFilter searches allItems off the UI thread, then
 * publishResults swaps the result into items and calls notifyDataSetChanged. Each row keeps an
 * OrderViewHolder as its view tag, so a recycled view skips the findViewById lookups.
 */
package app.order2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderListAdapter extends ArrayAdapter<OrderBaseDTO> {
    private Context context;
    /**
     * Rows currently shown; publishResults replaces this list with each filter result.
     */
    private List<? extends OrderBaseDTO> items;
    /**
     * Full list the filter searches. Nothing reassigns it after construction, so each new
     * constraint is matched against every order, not against the previous result.
     */
    private List<? extends OrderBaseDTO> allItems;
    private LayoutInflater inflater;
    private OrderFilter filter;
    /**
     * When true, getView hides the status cell. The setter does not call notifyDataSetChanged, so
     * rows already on screen keep their status until they are rebound.
     */
    private boolean statusHidden = false;

    public OrderListAdapter(Context context, List<? extends OrderBaseDTO> objects) {
        // The list is not passed to the super constructor, so ArrayAdapter's own storage stays
        // empty. getCount and getItem are overridden to read items instead.
        super(context, R.layout.listitem_order);
        this.context = context;
        this.items = objects;
        this.allItems = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes one empty list shared by items and allItems, so getCount returns 0
        // and the filter still has a list to search.
        if(this.items==null) {
            this.items = new ArrayList<>();
            this.allItems = this.items;
        }
    }

    @Override
    public OrderBaseDTO getItem(int position) {
        return items.get(position);
    }

    public void setStatusHidden(boolean statusHidden) {
        this.statusHidden = statusHidden;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so every caller gets the same filter.
        if (filter == null) filter = new OrderFilter();
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so the same order can report a different id after filtering
        // moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OrderViewHolder holder;
        // Only a freshly inflated view looks up its TextViews; a recycled convertView brings its
        // holder back through the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_order, null);
            holder = new OrderViewHolder();
            holder.customer = (TextView) view.findViewById(R.id.tv_customer);
            holder.distributor = (TextView) view.findViewById(R.id.tv_distributor);
            holder.createdBy = (TextView) view.findViewById(R.id.tv_created_by);
            holder.date = (TextView) view.findViewById(R.id.tv_date);
            holder.status = (TextView) view.findViewById(R.id.tv_status);
            holder.total = (TextView) view.findViewById(R.id.tv_total);
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }
        OrderBaseDTO o = getItem(position);
        if(o!=null) {
            // Falls back to the dummy_string resource when the order has no distributor or the
            // distributor has no name.
            String distributorName = context.getResources().getString(R.string.dummy_string);
            if(o.getDistributor()!=null && o.getDistributor().getName()!=null)
                distributorName = o.getDistributor().getName();
            // Only FenroBexDTO orders show the customer cell and wrap the distributor name in the
            // order_distributor_name template. Both branches set visibility, because a recycled
            // row may have last shown the other kind of order.
            if(o instanceof FenroBexDTO) {
                holder.customer.setVisibility(View.VISIBLE);
                FenroBexDTO so = (FenroBexDTO) o;
                if (so.getCustomer() != null && so.getCustomer().getCustomerName() != null) {
                    String text = String.format("%s", so.getCustomer().getCustomerName());
                    holder.customer.setText(text);
                } else {
                    holder.customer.setText("");
                }
                String template = context.getResources().getString(R.string.order_distributor_name);
                distributorName = String.format(template, distributorName);
            } else {
                holder.customer.setVisibility(View.GONE);
            }
            String text = String.format("%s", distributorName);
            holder.distributor.setText(text);
            // Each field below is set in both branches, with blank text when data is missing, so a
            // recycled row never keeps another order's text.
            if(o.getCreatedBy()!=null && o.getCreatedBy().getName()!=null) {
                String template = context.getResources().getString(R.string.order_created_by);
                String createdBy = String.format(template, o.getCreatedBy().getName());
                holder.createdBy.setText(createdBy);
            } else {
                holder.createdBy.setText("");
            }
            if(o.getCreatedAt()!=null) {
                String template = context.getResources().getString(R.string.order_created_at);
                String date = String.format(template, o.getCreatedAt());
                holder.date.setText(date);
            } else {
                holder.date.setText("");
            }
            if (statusHidden) {
                holder.status.setVisibility(View.GONE);
            } else {
                holder.status.setVisibility(View.VISIBLE);
                // getIsApproved has three states: null shows pending, true approved and false
                // rejected. The null check has to come first, because the else-if unboxes the
                // Boolean and would throw on null.
                if (o.getIsApproved() == null) {
                    text = context.getResources().getString(R.string.order_status_pending);
                    text = String.format("%s", text);
                    holder.status.setText(text);
                } else if (o.getIsApproved()) {
                    text = context.getResources().getString(R.string.order_status_approved);
                    text = String.format("%s", text);
                    holder.status.setText(text);
                } else {
                    text = context.getResources().getString(R.string.order_status_rejected);
                    text = String.format("%s", text);
                    holder.status.setText(text);
                }
            }
            if (o.getTotalAmount() != null) {
                String amount = AmountFormatter.format(o.getTotalAmount());
                amount = String.format("%s", amount);
                holder.total.setText(amount);
            } else {
                holder.total.setText("");
            }
        }
        return view;
    }

    class OrderViewHolder {
        TextView customer;
        TextView distributor;
        TextView createdBy;
        TextView date;
        TextView status;
        TextView total;
    }

    public class OrderFilter extends Filter {

        /**
         * Tries the distributor name, then the customer name of a FenroBexDTO, then the total
         * formatted by AmountFormatter, then createdAt. It returns true at the first field that
         * CollectionUtils.contains accepts for the text; a null order never matches.
         */
        private boolean matches(OrderBaseDTO o, String text) {
            if (o == null) return false;
            boolean r;
            if (o.getDistributor() != null) {
                r = CollectionUtils.contains(o.getDistributor().getName(), text);
                if (r) return true;
            }

            if (o instanceof FenroBexDTO) {
                FenroBexDTO fenroBexDTO = (FenroBexDTO) o;
                if (fenroBexDTO.getCustomer() != null) {
                    r = CollectionUtils.contains(fenroBexDTO.getCustomer().getCustomerName(), text);
                    if (r) return true;
                }
            }

            r = CollectionUtils.contains(
                    AmountFormatter.format(o.getTotalAmount()), text
            );
            if (r) return true;

            r = CollectionUtils.contains(o.getCreatedAt(), text);
            if (r) return true;

            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            int count;
            // An empty or null constraint publishes the allItems list itself rather than a copy,
            // so clearing the search brings back every order.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = allItems;
                count = allItems.size();
            } else {
                List<OrderBaseDTO> matchedItems = new ArrayList<>();
                for (OrderBaseDTO item : allItems) {
                    boolean matched = matches(item, constraint.toString());
                    if (matched) {
                        matchedItems.add(item);
                    }
                }
                filterResults.values = matchedItems;
                count = matchedItems.size();
            }
            filterResults.count = count;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. The unchecked cast holds because
            // performFiltering only stores lists of OrderBaseDTO.
            items = (List<? extends OrderBaseDTO>) results.values;
            // A null values field becomes an empty list, so getCount and getItem keep working.
            if(items==null) items = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
