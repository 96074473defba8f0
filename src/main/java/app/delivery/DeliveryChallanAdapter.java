/*
 * Shows delivery challans in a list and narrows them by a text query. The constructor keeps the
 * caller's list as both the full set and the shown set. getCount, getItem and getView always read
 * the shown set. ChallanFilter rebuilds the shown set from the full set on each query and then
 * asks the list to redraw. Customer challans get an extra customer line and a labelled distributor
 * name, while plain challans show only the distributor. Missing names, addresses and dates fall
 * back to the dummy string resource.
 */
package app.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.CustomerDeliveryChallanDTO;
import com.dalveno.generic.dto.DeliveryChallanDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryChallanAdapter extends ArrayAdapter<DeliveryChallanDTO> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows currently on screen. publishResults replaces this with each filter result, so positions
     * given to getItem refer to this list, not to the full one.
     */
    private List<? extends DeliveryChallanDTO> items;
    /**
     * Full set that the filter always searches, so a narrow query can be followed by a wider one
     * without losing rows. It is never reassigned after construction.
     */
    private List<? extends DeliveryChallanDTO> originalItems;

    private ChallanFilter filter;

    public DeliveryChallanAdapter(Context context, List<? extends DeliveryChallanDTO> items) {
        super(context, R.layout.listitem_delivery);
        this.context = context;
        this.items = items;
        this.originalItems = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null input becomes one shared empty list, so getCount returns 0 and the filter loop
        // has nothing to visit.
        if (this.items == null) this.items = this.originalItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DeliveryChallanDTO getItem(int position) {
        return items.get(position);
    }

    @Override
    public Filter getFilter() {
        // Built once on first request and reused, so every getFilter call returns the same filter.
        if (filter == null) {
            filter = new ChallanFilter();
        }
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions in the shown list, so after filtering the same id can point to a
        // different challan.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when no recycled view is given. The holder stored in the
        // row's tag saves the six findViewById lookups each time the row is reused.
        if (convertView == null) {
            // inflate the layout
            convertView = inflater.inflate(R.layout.listitem_delivery, null);

            holder = new ViewHolder();
            // assign widget objects to the holder
            holder.tvCustomer = convertView.findViewById(R.id.tv_customer);
            holder.tvDistributor = convertView.findViewById(R.id.tv_distributor);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            holder.tvCreatedAt = convertView.findViewById(R.id.tv_created_at);
            holder.tvCreatedBy = convertView.findViewById(R.id.tv_created_by);
            holder.tvStatus = convertView.findViewById(R.id.tv_status);

            // store holder with view
            convertView.setTag(holder);
        } else {
            // get the holder back
            holder = (ViewHolder)convertView.getTag();
        }

        // set items
        DeliveryChallanDTO challan = getItem(position);
        // A null entry leaves the row with whatever text the reused view already held.
        if (challan != null) {
            String dummy = context.getResources().getString(R.string.dummy_string);
            DistributorDTO distributor = challan.getDistributor();
            String distributorName = dummy;
            if (distributor != null && CollectionUtils.isNotEmpty(distributor.getName())) {
                distributorName = distributor.getName();
            }
            // Only customer challans show the customer line. For them the distributor name is also
            // passed as the single argument to the payment_distributor_name format, so it appears
            // in that labelled form.
            if (challan instanceof CustomerDeliveryChallanDTO) {
                CustomerDTO customer = ((CustomerDeliveryChallanDTO) challan).getCustomer();
                String customerName = dummy;
                if (customer != null && CollectionUtils.isNotEmpty(customer.getCustomerName())) {
                    customerName = customer.getCustomerName();
                }
                holder.tvCustomer.setVisibility(View.VISIBLE);
                holder.tvCustomer.setText(String.format("%s", customerName));
                distributorName = String.format(context.getResources().getString(R.string.payment_distributor_name), distributorName);
            } else {
                holder.tvCustomer.setText("");
                holder.tvCustomer.setVisibility(View.GONE);
            }
            holder.tvDistributor.setText(String.format("%s", distributorName));
            // Each remaining field goes through its own format resource, with either the value or,
            // when the value is empty, the dummy text as the single argument.
            String address = CollectionUtils.isNotEmpty(challan.getAddress()) ? challan.getAddress() : dummy;
            holder.tvAddress.setText(String.format(context.getResources().getString(R.string.common_address_tv), address));
            String createdAt = CollectionUtils.isNotEmpty(challan.getCreatedAt()) ? challan.getCreatedAt() : dummy;
            holder.tvCreatedAt.setText(String.format(context.getResources().getString(R.string.created_at_tv), createdAt));
            // The creator object and its name must both be present, otherwise the dummy text is
            // shown.
            String createdBy = challan.getCreatedBy() != null && CollectionUtils.isNotEmpty(challan.getCreatedBy().getName()) ? challan.getCreatedBy().getName() : dummy;
            holder.tvCreatedBy.setText(String.format(context.getResources().getString(R.string.created_by_tv), createdBy));

            holder.tvStatus.setText(DialogUtils.formatString(context, R.string.common_status_tv, challan.getDeliveryStatus()));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvCustomer;
        TextView tvDistributor;
        TextView tvAddress;
        TextView tvCreatedAt;
        TextView tvCreatedBy;
        TextView tvStatus;
    }

    /**
     * A challan matches when its distributor name, its customer name (customer challans only) or
     * its address hits the query. The first hit decides, and a null challan never matches.
     */
    public class ChallanFilter extends Filter {

        private boolean matches(DeliveryChallanDTO deliveryChallanDTO, String query) {
            if (deliveryChallanDTO == null) return false;
            DistributorDTO distributorDTO = deliveryChallanDTO.getDistributor();
            // check distributor name
            if (distributorDTO != null && CollectionUtils.contains(distributorDTO.getName(), query)) {
                return true;
            }
            // check customer name
            if (deliveryChallanDTO instanceof CustomerDeliveryChallanDTO) {
                CustomerDTO customerDTO = ((CustomerDeliveryChallanDTO)deliveryChallanDTO).getCustomer();
                if (customerDTO != null && CollectionUtils.contains(customerDTO.getCustomerName(), query)) {
                    return true;
                }
            }
            // check address
            if (CollectionUtils.contains(deliveryChallanDTO.getAddress(), query)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full list without calling matches at all.
            if (constraint == null || constraint.length() == 0) {
                results.values = originalItems;
                results.count = originalItems.size();
            } else {
                List<DeliveryChallanDTO> filtered = new ArrayList<>();
                // Every query starts again from the full list and keeps the challans for which
                // matches is true, in their original order.
                for (DeliveryChallanDTO d : originalItems) {
                    if (matches(d, constraint.toString())) filtered.add(d);
                }
                results.values = filtered;
                results.count = filtered.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The Filter hands results here after performFiltering. A null value is reset to an
            // empty list, so getCount never dereferences null.
            items = (List<? extends DeliveryChallanDTO>) results.values;
            if (items == null) items = new ArrayList<>();
            notifyDataSetChanged();
        }

    }

}
