/*
 * Shows invoices in a RecyclerView and lets the user search them. setInvoices keeps the full list
 * in allItems and also shows it. When a query arrives, the InvoiceFilter from getFilter scans
 * allItems and passes the matches to setDisplayedItems, which replaces items and redraws the whole
 * list. Binding and counting read only items, so a search never loses the full list, and an empty
 * query brings it all back. Tapping a row opens the invoice details screen through the nav host of
 * the hosting Activity, passing the invoice id.
 */
package app.invoice2;

import android.annotation.SuppressLint;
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

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.InvoiceListItemBinding3;
import enums.InvoiceStatus;
import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> implements Filterable {
    /**
     * Used for resources, string formatting and navigation; navigation happens only when this is
     * an Activity.
     */
    private Context context;
    /**
     * Full unfiltered list. The filter always searches this list, never items.
     */
    private List<AlphaInvoiceListDto> allItems = new ArrayList<>();
    /**
     * Subset currently on screen. getItemCount and onBindViewHolder index into it, so it must
     * never be null.
     */
    private List<AlphaInvoiceListDto> items = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused after that.
     */
    private InvoiceFilter filter;

    public InvoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Format order status
     *
     * @param context context
     * @param status  status
     * @return formatted order status
     */
    private String formatOrderStatus(Context context, String status) {
        // An unknown or null status leaves this empty, so the status label is still formatted,
        // just with an empty value.
        String formattedStatus = "";
        // Each known status is matched with isSameText against an enum constant name. For example,
        // a status matching DELIVERED's name yields DELIVERED's display name.
        if (CollectionUtils.isSameText(status, InvoiceStatus.IN_DELIVERY.name())) {
            formattedStatus = InvoiceStatus.IN_DELIVERY.getDisplayName();
        } else if (CollectionUtils.isSameText(status, InvoiceStatus.DELIVERED.name())) {
            formattedStatus = InvoiceStatus.DELIVERED.getDisplayName();
        } else if (CollectionUtils.isSameText(status, InvoiceStatus.REJECTED.name())) {
            formattedStatus = InvoiceStatus.REJECTED.getDisplayName();
        }
        formattedStatus = DialogUtils.formatString(context, R.string.common_order_status_tv, formattedStatus);
        return formattedStatus;
    }

    /**
     * Format name and code
     *
     * @param context context
     * @param mpo     value
     * @return formated value
     */
    public static String formatNameAndCode(Context context, AlphaInvoiceListDto.MpoDto mpo) {
        // A null mpo leaves both parts null, and they are handed to safeText, so the method still
        // returns the formatted pattern instead of failing.
        String name = null;
        String code = null;
        if (mpo != null) {
            name = mpo.getName();
            code = mpo.getCode();
        }
        // Locale.US keeps the format call from depending on the device locale.
        return String.format(Locale.US, context.getString(R.string.name_and_code_tv), DialogUtils.safeText(context, name), DialogUtils.safeText(context, code));
    }

    /**
     * navigate to invoice details
     *
     * @param invoice invoice
     * @param view    view
     */
    private void openInvoiceDetails(AlphaInvoiceListDto invoice, View view) {
        // A context that is not an Activity has no nav host to look up, so the tap does nothing.
        if (context instanceof Activity) {
            Bundle data = new Bundle();
            // The details destination receives the invoice id under the key "ID".
            data.putLong("ID", invoice.getId());
            Activity activity = (Activity) context;
            // The controller is found from the nav host view in the Activity's layout, not from
            // the tapped row.
            NavController navController = Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_alpha_invoice_details, data);
        }
    }

    private void updateBottomMargin(int position, InvoiceViewHolder holder) {
        // Only the final displayed row is last. For example, with 5 items only position 4 gets the
        // extra margin.
        boolean isLastItem = items.size() - 1 == position;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.binding.itemLayout.getLayoutParams();

        // Update margin bottom if it's the last item
        if (isLastItem) {
            lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            // Holders are recycled, so the margin must be reset to 0 here. Otherwise a holder that
            // was last before a list change would keep the large margin.
            lp.bottomMargin = 0;
        }

        // Setting the params again makes the view use the changed margin.
        holder.binding.itemLayout.setLayoutParams(lp);
    }

    private void setDisplayedItems(List<AlphaInvoiceListDto> items) {
        // A null list becomes an empty one so getItemCount never fails. Every change redraws the
        // whole list.
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // One filter instance serves all searches on this adapter.
        if (filter == null) {
            filter = new InvoiceFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed subset, not allItems.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        // update bottom margin
        updateBottomMargin(position, holder);
        // bind data
        AlphaInvoiceListDto currentInvoice = items.get(position);
        // The row's other texts come from binding variables set below; only the due text is set on
        // the view directly.
        holder.binding.setInvoice(currentInvoice);
        holder.binding.executePendingBindings();
        // name and code
        String nameAndCode = formatNameAndCode(context, currentInvoice.getMpo());
        holder.binding.setNameAndCode(nameAndCode);
        // update status
        String status = formatOrderStatus(context, currentInvoice.getStatus());
        holder.binding.setStatus(status);
        // update due
        double due = currentInvoice.getDueAmount();
        // A positive due is shown as an amount in red. Zero or a negative amount counts as paid
        // and shows the paid text in green.
        if (due > 0) {
            String formattedDue = DialogUtils.formatStringWithNumber(context, R.string.invoice_due_tk_tv, Double.valueOf(currentInvoice.getDueAmount()));
            holder.binding.tvDue.setText(formattedDue);
            holder.binding.tvDue.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            holder.binding.tvDue.setText(R.string.invoice_due_paid);
            holder.binding.tvDue.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }
        // listener
        holder.itemView.setOnClickListener(v -> openInvoiceDetails(currentInvoice, v));
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        InvoiceListItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.alpha_invoice_list_item, parent, false);
        return new InvoiceViewHolder(binding);
    }

    public void setInvoices(List<AlphaInvoiceListDto> invoices) {
        // The full list and the displayed list both refer to the given list. A null argument gives
        // an empty list for both, because setDisplayedItems makes the same check.
        this.allItems = invoices;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setDisplayedItems(invoices);
    }

    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row binding; the row's views and variables are reached through it.
         */
        InvoiceListItemBinding3 binding;

        public InvoiceViewHolder(InvoiceListItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Following the Filter contract, performFiltering runs on a worker thread and publishResults
     * runs on the UI thread.
     */
    public class InvoiceFilter extends Filter {

        /**
         * Is matched with query
         *
         * @param source source
         * @param query  query
         * @return TRUE if the subject is matched
         */
        private boolean matchesQuery(AlphaInvoiceListDto source, String query) {
            // source data
            if (source == null) {
                // Null entries never match.
                return false;
            }
            // chemist name
            if (source.getChemist() != null && CollectionUtils.containsText(source.getChemist().getName(), query)) {
                // An invoice matches if any one field contains the query. Checks stop at the first
                // hit: chemist name first, then mpo name and code, then date, then net payable.
                return true;
            }
            // mpo name and code
            if (source.getMpo() != null) {
                if (CollectionUtils.containsText(source.getMpo().getName(), query)) {
                    return true;
                }
                if (CollectionUtils.containsText(source.getMpo().getCode(), query)) {
                    return true;
                }
            }
            // order date
            {
                // The creation time is parsed and formatted again, so the query is compared
                // against the date text that formatDate produces.
                Calendar orderDate = DateUtils.parseDate(source.getCreatedAt());
                String orderDateStr = DateUtils.formatDate(orderDate);
                if (CollectionUtils.containsText(orderDateStr, query)) {
                    return true;
                }
            }
            // net payable
            if (CollectionUtils.containsText(AmountFormatter.format(source.getNetPayable()), query)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            // A null or empty query shows every invoice.
            if (charSequence != null && charSequence.length() != 0) {
                List<AlphaInvoiceListDto> filteredList = new ArrayList<>();
                String query = charSequence.toString();
                // The matches keep the order of allItems.
                for (AlphaInvoiceListDto invoice : allItems) {
                    boolean found = matchesQuery(invoice, query);
                    if (found) {
                        filteredList.add(invoice);
                    }
                }
                result.values = filteredList;
                result.count = filteredList.size();
            } else {
                // Here the same list object is passed back, so clearing the query shows allItems
                // itself.
                result.values = allItems;
                result.count = allItems.size();
            }
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // values is typed as Object; it holds one of the lists built in performFiltering.
            List<AlphaInvoiceListDto> filteredList = (List<AlphaInvoiceListDto>) results.values;
            setDisplayedItems(filteredList);
        }
    }
}
