/*
 * Shows invoices in a RecyclerView and narrows them by a search keyword. setAllItems stores the
 * full list and shows it unfiltered. The filter scans that full list on a worker thread, then
 * publishResults passes the matches to setItems, which replaces the shown list and redraws every
 * row. Each bound row gets a user label, a status label, a due text coloured red or green, and a
 * click that opens the detail screen with the invoice id. The last visible row also gets extra
 * bottom margin.
 */
package app.invoice;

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

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.InvoiceListItemBindingBase;
import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import enums.InvoiceStatus;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> implements Filterable {

    /**
     * Full unfiltered list that every filter pass scans; the constructor and setAllItems keep it
     * non-null.
     */
    private List<InvoiceListDto> allItems;
    private InvoiceFilter filter;
    private Context context;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list. With no active
     * keyword it is the same list object as allItems, not a copy.
     */
    private List<InvoiceListDto> items = new ArrayList<>();

    public InvoiceListAdapter(Context context) {
        allItems = new ArrayList<>();
        this.context = context;
    }

    /**
     * Only IN_DELIVERY, DELIVERED and REJECTED get a display name; any other status leaves the
     * label empty, so the row shows the format string filled with an empty status.
     */
    private String getStatusLabel(Context context, String statusName) {
        String statusLabel = "";
        if (CollectionUtils.isEqual(statusName, InvoiceStatus.IN_DELIVERY.name())) {
            statusLabel = InvoiceStatus.IN_DELIVERY.getDisplayName();
        } else if (CollectionUtils.isEqual(statusName, InvoiceStatus.DELIVERED.name())) {
            statusLabel = InvoiceStatus.DELIVERED.getDisplayName();
        } else if (CollectionUtils.isEqual(statusName, InvoiceStatus.REJECTED.name())) {
            statusLabel = InvoiceStatus.REJECTED.getDisplayName();
        }
        return DialogUtils.formatLabel(context, R.string.common_order_status_tv, statusLabel);
    }

    /**
     * Static and public, so it can be called without an adapter instance. A null dto still yields
     * a label, with both name and code passed as null to valueOrDash. Locale.US fixes how the
     * format string is applied regardless of device locale.
     */
    public static String getUserLabel(Context context, InvoiceListDto.UserDto dto) {
        String name = null;
        String code = null;
        if (dto != null) {
            name = dto.getName();
            code = dto.getCode();
        }
        String nameAndCode = String.format(Locale.US, context.getString(R.string.name_and_code_tv),
                DialogUtils.valueOrDash(context, name),
                DialogUtils.valueOrDash(context, code));
        return nameAndCode;
    }

    /**
     * Navigates only when the context is an Activity; otherwise a click does nothing. The
     * NavController is looked up through the nav host view on every click, and only the invoice id
     * is passed, under the key "ID".
     */
    private void openInvoiceDetails(InvoiceListDto dto, View v) {

        if (context instanceof Activity) {
            Bundle args = new Bundle();
            args.putLong("ID", dto.getId());
            NavController navController = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_dms_invoice_details, args);
        }
    }


    /**
     * Rows are recycled, so non-last rows must be reset to a bottom margin of 0. Without that, a
     * view that was once the last row would keep the large gap when reused in the middle of the
     * list. With 5 items shown, only position 4 gets the margin. Because this uses items.size(),
     * after filtering the last match gets it.
     */
    private void updateItemMargin(int position, InvoiceViewHolder holder) {
        boolean isLast = items.size() - 1 == position;
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        if (isLast) {
            int marginBottom = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
            layoutParams.bottomMargin = marginBottom;
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(layoutParams);
    }

    /**
     * A null list becomes an empty one, so getItemCount never dereferences null.
     * notifyDataSetChanged rebinds all rows rather than animating individual changes.
     */
    private void setItems(List<InvoiceListDto> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        InvoiceListItemBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.invoice_list_item, parent, false);
        InvoiceViewHolder holder = new InvoiceViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        updateItemMargin(position, holder);
        final InvoiceListDto dto = items.get(position);
        holder.binding.setInvoice(dto);
        // Runs the pending binding expressions now rather than on the next frame, so a recycled
        // row does not briefly show the previous invoice.
        holder.binding.executePendingBindings();
        // user label
        String userLabel = getUserLabel(context, dto.getUser());
        holder.binding.setCreatedBy(userLabel);
        // status
        String statusLabel = InvoiceListAdapter.this.getStatusLabel(context, dto.getStatus());
        holder.binding.setRemarks(statusLabel);
        // due amount
        if (dto.getDueAmount() != null) {
            double dueAmount = dto.getDueAmount();
            if (dueAmount > 0.0) {
                holder.binding.dueText.setText(
                        DialogUtils.formatAmountLabel(
                                context, R.string.invoice_due_tk_tv, dto.getDueAmount()
                        )
                );
                holder.binding.dueText.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                holder.binding.dueText.setText(R.string.invoice_due_paid);
                holder.binding.dueText.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
        } else {
            holder.binding.dueText.setText("");
        }
        // The lambda captures the dto bound at this moment. Each bind replaces the listener, so a
        // recycled row opens its current invoice.
        holder.itemView.setOnClickListener(v -> {
            openInvoiceDetails(dto, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and then reused, so every search call goes through the same Filter
        // instance.
        if (filter == null) {
            filter = new InvoiceFilter();
        }
        return filter;
    }

    /**
     * Keeps the caller's list reference without copying it. It also resets the display to the full
     * list, discarding any current filter result. A null argument still ends up as an empty list
     * in setItems.
     */
    public void setAllItems(List<InvoiceListDto> allItems) {
        this.allItems = allItems;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        this.setItems(allItems);
    }

    /**
     * invoice list item view holder
     */
    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for the row layout; onBindViewHolder sets the invoice, labels and due
         * text through it.
         */
        InvoiceListItemBindingBase binding;

        public InvoiceViewHolder(@NonNull InvoiceListItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * invoice list filter
     */
    public class InvoiceFilter extends Filter {
        /**
         * Checks whether the chemist, user, creation date or net payable of the invoice contains the keyword.
         */
        private boolean matches(InvoiceListDto dto, String keyword) {
            // Fields are tried in order and the first hit returns true. The date and the net
            // payable are compared in their formatted form, so the keyword must match the text as
            // DateUtils and AmountFormatter produce it, not the raw value.
            if (dto == null) {
                return false;
            }
            if (dto.getChemist() != null) {
                if (CollectionUtils.containsText(dto.getChemist().getName(), keyword)) {
                    return true;
                }
            }
            if (dto.getUser() != null) {
                if (CollectionUtils.containsText(dto.getUser().getName(), keyword)) {
                    return true;
                }
                if (CollectionUtils.containsText(dto.getUser().getCode(), keyword)) {
                    return true;
                }
            }
            if (CollectionUtils.containsText(DateUtils.formatDate(DateUtils.parseDate(dto.getCreatedAt())), keyword)) {
                return true;
            }
            if (CollectionUtils.containsText(AmountFormatter.format(dto.getNetPayable()), keyword)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<InvoiceListDto> filteredItems;
            if ((constraint == null) || (constraint.length() == 0)) {
                results.values = allItems;
                results.count = allItems.size();
            } else {
                filteredItems = new ArrayList<>();
                String keyword = constraint.toString();
                for (InvoiceListDto iterable : allItems) {
                    if (matches(iterable, keyword)) {
                        filteredItems.add(iterable);
                    }
                }
                results.values = filteredItems;
                results.count = filteredItems.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the main thread with the result of performFiltering. The cast holds
            // because performFiltering only stores a list of InvoiceListDto in values.
            setItems((List<InvoiceListDto>) results.values);
        }
    }
}
