/*
 * Recycler adapter for the invoice rows of the payment screen, with text search. It keeps two
 * lists. filteredInvoices holds the full set last supplied through setFilteredInvoices and is what
 * searches run against. invoices holds the rows actually shown. InvoiceFilter finds matches in the
 * full set and writes them into invoices, so an empty query restores every row. Row taps are
 * passed to an OnInvoiceClickListener set by the owner.
 */
package com.dalveno.generic.ui.dms.invoice.forDeliveryPerson;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.databinding.InvoiceListBinding2;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.InvoiceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently displayed; setInvoices replaces null with an empty list, so this is never
     * null.
     */
    private List<InvoiceListDto> invoices = new ArrayList<>();
    private OnInvoiceClickListener listener;
    /**
     * Full source list for searching, despite its name; setFilteredInvoices replaces null with an
     * empty list.
     */
    private List<InvoiceListDto> filteredInvoices = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused after that.
     */
    private InvoiceFilter filter;

    public InvoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Fills the name_and_code_tv pattern with the user's name and code; a null user passes null
     * for both to DialogUtils.getDisplayText.
     */
    public static String getUserText(Context context, InvoiceListDto.UserDto user) {
        String name = null;
        String code = null;
        if (user != null) {
            name = user.getName();
            code = user.getCode();
        }
        return String.format(Locale.US, context.getString(R.string.name_and_code_tv),
                DialogUtils.getDisplayText(context, name),
                DialogUtils.getDisplayText(context, code));
    }

    /**
     * Only IN_DELIVERY, DELIVERED and REJECTED, matched by enum name, map to display names. Any
     * other value gives an empty status inside the formatted label.
     */
    private String getStatusText(Context context, String status) {
        String statusString;
        if (CollectionUtils.isEqualString(status, InvoiceStatus.IN_DELIVERY.name())) {
            statusString = InvoiceStatus.IN_DELIVERY.getDisplayName();
        } else if (CollectionUtils.isEqualString(status, InvoiceStatus.DELIVERED.name())) {
            statusString = InvoiceStatus.DELIVERED.getDisplayName();
        } else if (CollectionUtils.isEqualString(status, InvoiceStatus.REJECTED.name())) {
            statusString = InvoiceStatus.REJECTED.getDisplayName();
        } else {
            statusString = "";
        }
        return DialogUtils.getFormattedString(context, R.string.common_order_status_tv, statusString);
    }

    /**
     * Forwards the tap only when the adapter was built with an Activity context and a listener is
     * set; otherwise the tap is ignored.
     */
    private void onItemClick(InvoiceListDto invoice, View view) {
        if (context instanceof Activity) {
            if (listener != null) {
                listener.onInvoiceClick(invoice);
            }
        }
    }

    /**
     * Gives the last row a bottom margin so it clears a floating button. Every other row is reset
     * to 0 because holders are reused. Example: with 5 rows, only position 4 gets the margin.
     */
    private void updateItemMargin(int position, InvoiceViewHolder holder) {
        boolean isLastItem = invoices.size() - 1 == position;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.layout.getLayoutParams();
        if (isLastItem) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            params.bottomMargin = 0;
        }
        holder.binding.layout.setLayoutParams(params);
    }

    /**
     * Redraws every row; callers pass either the full list or a filter result.
     */
    private void setInvoices(List<InvoiceListDto> list) {
        this.invoices = list;
        if (list == null) {
            invoices = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new InvoiceFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts displayed rows, so after a search this is the number of matches.
        return invoices.size();
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder viewHolder, final int position) {
        updateItemMargin(position, viewHolder);
        final InvoiceListDto item = invoices.get(position);
        viewHolder.binding.setInvoice(item);
        viewHolder.binding.executePendingBindings();
        String label = getUserText(context, item.getUser());
        viewHolder.binding.setSecondLabel(label);
        String statusLabel = getStatusText(context, item.getStatus());
        viewHolder.binding.setFirstLabel(statusLabel);
        // A positive due amount shows in red with its formatted value, and zero or a negative
        // value shows the paid text in green. A null due amount clears the text view.
        if (item.getDueAmount() != null) {
            if (item.getDueAmount() > 0) {
                viewHolder.binding.textView.setText(DialogUtils.getFormattedAmount(context, R.string.invoice_due_tk_tv, item.getDueAmount()));
                viewHolder.binding.textView.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                viewHolder.binding.textView.setText(R.string.invoice_due_paid);
                viewHolder.binding.textView.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
        } else {
            viewHolder.binding.textView.setText("");
        }
        // The click handler captures this row's item, and rebinding a reused holder replaces it.
        viewHolder.itemView.setOnClickListener((view) -> onItemClick(item, view));
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup      viewGroup,       int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        InvoiceListBinding2 binding = DataBindingUtil.inflate(layoutInflater, R.layout.invoice_dp_list_item_for_payment, viewGroup, false);
        InvoiceViewHolder viewHolder = new InvoiceViewHolder(binding);
        return viewHolder;
    }

    public void setListener(OnInvoiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets both the search source and the displayed rows to the new list, which discards any
     * active search result.
     */
    public void setFilteredInvoices(List<InvoiceListDto> filteredInvoices) {
        this.filteredInvoices = filteredInvoices;
        if(this.filteredInvoices==null) this.filteredInvoices = new ArrayList<>();
        setInvoices(filteredInvoices);
    }

    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        InvoiceListBinding2 binding;

        public InvoiceViewHolder(InvoiceListBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnInvoiceClickListener {
        void onInvoiceClick(InvoiceListDto invoice);
    }

    @SuppressWarnings("unchecked")
    public class InvoiceFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            int count;
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = filteredInvoices;
                count = filteredInvoices.size();
            } else {
                List<InvoiceListDto> list = new ArrayList<>();
                String searchString = charSequence.toString();
                for (InvoiceListDto invoice : filteredInvoices) {
                    if (matchesInvoice(invoice, searchString)) {
                        list.add(invoice);
                    }
                }
                filterResults.values = list;
                count = list.size();
            }
            filterResults.count = count;
            return filterResults;
        }

        /**
         * Checks, in order, the chemist name, user name, user code, formatted creation date and
         * formatted net payable through CollectionUtils.containsText, and the first hit wins. A
         * null invoice never matches, and a null chemist or user skips its fields.
         */
        private boolean matchesInvoice(InvoiceListDto invoice, String searchString) {
            if(invoice==null) return false;
            if (invoice.getChemist() != null && CollectionUtils.containsText(invoice.getChemist().getName(), searchString)) {
                return true;
            }
            if (invoice.getUser() != null) {
                if (CollectionUtils.containsText(invoice.getUser().getName(), searchString)) {
                    return true;
                }
                if (CollectionUtils.containsText(invoice.getUser().getCode(), searchString)) {
                    return true;
                }
            }
            if (CollectionUtils.containsText(DateUtils.formatDate(DateUtils.toDate(invoice.getCreatedAt())), searchString)) {
                return true;
            }
            if (CollectionUtils.containsText(AmountFormatter.format(invoice.getNetPayable()), searchString)) {
                return true;
            }
            return false;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            setInvoices((List<InvoiceListDto>) filterResults.values);
        }
    }
}
