/*
 * Feeds a list view with return records and lets a text query narrow them. Two lists are kept:
 * allItems is the full set given to the constructor and is never reassigned, while items is what
 * getCount, getItem and getView show. ReturnFilter searches allItems off the UI thread, and
 * publishResults swaps in the matches and refreshes the list; an empty query restores the full
 * set. Rows reuse recycled views through a tag-stored ViewHolder.
 */
package ui.returns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.util2.CollectionUtils;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.CustomerReturnDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.ReturnDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReturnAdapter extends ArrayAdapter<ReturnDTO> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Full source list, assigned only in the constructor, so every filter pass starts from all
     * items.
     */
    private List<? extends ReturnDTO> allItems;
    /**
     * Currently shown subset; replaced by publishResults and never null after construction.
     */
    private List<? extends ReturnDTO> items;

    /**
     * Created lazily and kept, so repeated getFilter calls share one filter.
     */
    private ReturnFilter filter;

    class ViewHolder {
        TextView customerText;
        TextView distributorText;
        TextView productText;
        TextView reasonText;
        TextView statusText;
        TextView approvedText;
        TextView quantityText;
    }

    public ReturnAdapter(Context context, List<? extends ReturnDTO> items) {
        // The base adapter gets no list, so row count and items come only from the overrides that
        // read items.
        super(context, R.layout.listitem_return);
        this.context = context;
        // Both fields alias the caller's list without copying, so changes to it show up here until
        // a filter replaces items.
        this.items = allItems = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes an empty one, so getCount and filtering never dereference null.
        if(this.items == null) allItems = this.items = new ArrayList<>();
    }

    @Override
    public ReturnDTO getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new ReturnFilter();
        }
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so one record can get different ids as
        // the query changes.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is built only for fresh views; recycled ones carry theirs in the tag, which
        // avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_return, null);
            holder = new ViewHolder();
            holder.customerText = convertView.findViewById(R.id.tv_customer);
            holder.distributorText = convertView.findViewById(R.id.tv_distributor);
            holder.productText = convertView.findViewById(R.id.tv_product);
            holder.reasonText = convertView.findViewById(R.id.tv_reason);
            holder.statusText = convertView.findViewById(R.id.tv_status);
            holder.approvedText = convertView.findViewById(R.id.tv_approved);
            holder.quantityText = convertView.findViewById(R.id.tv_quantity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReturnDTO item = getItem(position);
        if(item != null) {
            // Placeholder used when the distributor or customer name is missing or blank.
            String dummyText = context.getResources().getString(R.string.dummy_string);
            String distributorName = dummyText;
            DistributorDTO distributor = item.getDistributor();
            if(distributor != null && CollectionUtils.hasText(distributor.getName())) {
                distributorName = distributor.getName();
            }

            // Customer returns also show the customer line and wrap the distributor name in the
            // payment_distributor_name format string; other returns show the bare name.
            if(item instanceof CustomerReturnDTO) {
                CustomerDTO customer = ((CustomerReturnDTO) item).getCustomer();
                String customerName = dummyText;
                if(customer != null && CollectionUtils.hasText(customer.getCustomerName())) {
                    customerName = customer.getCustomerName();
                }
                holder.customerText.setVisibility(View.VISIBLE);
                holder.customerText.setText(String.format("%s", customerName));
                distributorName = String.format(context.getResources().getString(R.string.payment_distributor_name), distributorName);
            } else {
                holder.customerText.setVisibility(View.GONE);
            }

            holder.distributorText.setText(String.format("%s", distributorName));
            ProductDTO product = item.getProduct();
            if(product != null) {
                holder.productText.setText(String.format("%s", product.getName()));
            } else {
                holder.productText.setText("");
            }

            // The reason line is hidden when there is no reason text, so a recycled row does not
            // keep an old reason.
            if (CollectionUtils.hasText(item.getReturnReason())) {
                holder.reasonText.setText(String.format(context.getResources().getString(R.string.return_reason_tv), item.getReturnReason()));
                holder.reasonText.setVisibility(View.VISIBLE);
            } else {
                holder.reasonText.setVisibility(View.GONE);
            }

            holder.statusText.setText(String.format("%s", item.getStatus()));

            // Approval has three states: null shows pending, true shows approved and false shows
            // rejected.
            if(item.getIsApproved() == null) {
                holder.approvedText.setText(String.format("%s", context.getResources().getString(R.string.payment_status_pending)));
            } else if(item.getIsApproved()) {
                holder.approvedText.setText(String.format("%s", context.getResources().getString(R.string.payment_status_approved)));
            } else {
                holder.approvedText.setText(String.format("%s", context.getResources().getString(R.string.payment_status_rejected)));
            }

            // Locale.US keeps the digits ASCII whatever the device locale; the quantity is rounded
            // to a whole number, so 7.6 shows as 8.
            holder.quantityText.setText(String.format(Locale.US, "%.0f", item.getQuantity()));
        }
        return convertView;
    }

    public class ReturnFilter extends Filter {
        /**
         * A record matches when the query occurs in its distributor name, its customer name
         * (customer returns only), its return reason or its status, checked in that order and
         * stopping at the first hit; product and quantity are not searched, and null records never
         * match.
         */
        private boolean matches(ReturnDTO item, String filterText) {
            if(item == null) return false;
            DistributorDTO distributor = item.getDistributor();
            if(distributor != null && CollectionUtils.containsText(distributor.getName(), filterText)) {
                return true;
            }
            if(item instanceof CustomerReturnDTO) {
                CustomerDTO customer = ((CustomerReturnDTO) item).getCustomer();
                if(customer != null && CollectionUtils.containsText(customer.getCustomerName(), filterText)) {
                    return true;
                }
            }
            if(CollectionUtils.containsText(item.getReturnReason(), filterText)) {
                return true;
            }
            if(CollectionUtils.containsText(item.getStatus(), filterText)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // perform the filter
            FilterResults results = new FilterResults();
            // if the search field is empty then don't filter the list
            if (constraint == null || constraint.length() == 0) {
                // A null or empty query returns the full list itself rather than a copy.
                results.values = allItems;
                results.count = allItems.size();
            } else {
                ArrayList<ReturnDTO> filteredOfferings = new ArrayList<>();
                // Runs on the filter's worker thread and reads allItems, which is never
                // reassigned.
                for (ReturnDTO offering : allItems) {
                    if (matches(offering, constraint.toString())) {
                        filteredOfferings.add(offering);
                    }
                }
                results.values = filteredOfferings;
                results.count = filteredOfferings.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the cast holds because performFiltering only stores lists of
            // ReturnDTO.
            items = (List<ReturnDTO>) results.values;
            // if there is not results
            if(items == null) items = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
