/*
 * Shows payments in a RecyclerView with a text filter over them. setPayments stores the full list
 * in allPayments and shows it. PaymentFilter searches allPayments and publishes the matches
 * through showPayments, so displayedPayments is always the list being drawn while allPayments
 * stays the filter's source. Binding fills each row with the payment and a name-and-code label,
 * and a tap navigates to the payment details destination with the payment's id.
 */
package app.payment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentBinding;

import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.dms.PaymentDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder> implements Filterable {

    /**
     * The rows drawn on screen; never null after showPayments, which swaps a null list for an
     * empty one.
     */
    private List<PaymentDto> displayedPayments = new ArrayList<>();
    /**
     * Unfiltered source for PaymentFilter; an empty query publishes this same list object, so both
     * fields can then point to one list.
     */
    private List<PaymentDto> allPayments = new ArrayList<>();
    private Context context;
    private PaymentFilter filter;

    public PaymentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Navigation only happens when the adapter was built with an Activity context, because the nav
     * host is looked up in that activity; with any other context a tap does nothing. The id
     * travels under the key ID.
     */
    private void openPaymentDetails(PaymentDto item, View view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Bundle args = new Bundle();
            args.putLong("ID", item.getId());
            Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_dms_payment_details, args);
        }
    }

    private void showPayments(List<PaymentDto> payments) {
        this.displayedPayments = payments;
        if (payments == null) {
            this.displayedPayments = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so repeated getFilter calls share one Filter
        // instance.
        if (filter == null) {
            filter = new PaymentFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedPayments.size();
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        PaymentDto item = displayedPayments.get(position);
        holder.binding.setPayment(item);
        holder.binding.executePendingBindings();
        String paymentId = formatUserLabel(context, item.getUser());
        holder.binding.setPaymentId(paymentId);
        // The listener is replaced on every bind, so a recycled row always opens the payment it
        // currently shows.
        holder.itemView.setOnClickListener(v -> openPaymentDetails(item, v));
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PaymentBinding binding = DataBindingUtil.inflate(inflater, R.layout.dms_payment_list_item, parent, false);
        return new PaymentViewHolder(binding);
    }

    public void setPayments(List<PaymentDto> payments) {
        this.allPayments = payments;
        if (payments == null) {
            this.allPayments = new ArrayList<>();
        }
        // Passes the original argument rather than allPayments; showPayments does its own
        // null-to-empty swap.
        showPayments(payments);
    }

    /**
     * A missing user, name or code each goes through DialogUtils.getTextOrDefault before filling
     * the name_and_code_tv format. Locale.US keeps the formatting independent of the device
     * locale.
     */
    public static String formatUserLabel(Context context, PaymentDto.UserDto user) {
        String name = user != null ? user.getName() : null;
        String code = user != null ? user.getCode() : null;
        return String.format(Locale.US, context.getString(R.string.name_and_code_tv),
                DialogUtils.getTextOrDefault(context, name),
                DialogUtils.getTextOrDefault(context, code));
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {

        PaymentBinding binding;

        public PaymentViewHolder(PaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class PaymentFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<PaymentDto> filteredList;
            int size;
            // An empty or null query returns the full list without copying it, with count equal to
            // its size.
            if (constraint == null || constraint.length() == 0) {
                filteredList = allPayments;
                results.values = filteredList;
                size = allPayments.size();
            } else {
                filteredList = new ArrayList<>();
                String filterText = constraint.toString();
                for (PaymentDto payment : allPayments) {
                    if (matchesQuery(payment, filterText)) {
                        filteredList.add(payment);
                    }
                }
                results.values = filteredList;
                size = filteredList.size();
            }
            results.count = size;
            return results;
        }

        /**
         * A payment matches if the query is found in its chemist name, user name, user code, the
         * raw paidAt value or paidAt formatted by DateUtils. Checks stop at the first hit, and a
         * null payment never matches. For example, a payment with no chemist but a user code
         * containing the query still matches through the user checks.
         */
        private boolean matchesQuery(PaymentDto payment, String x) {
            if (payment == null) return false;

            if (payment.getChemist() != null) {
                if (CollectionUtils.contains(payment.getChemist().getName(), x)) return true;
            }

            if (payment.getUser() != null) {
                if (CollectionUtils.contains(payment.getUser().getName(), x)) return true;
                if (CollectionUtils.contains(payment.getUser().getCode(), x)) return true;
            }

            if (CollectionUtils.contains(payment.getPaidAt(), x)) return true;
            if (CollectionUtils.contains(DateUtils.formatDate(payment.getPaidAt()), x)) return true;

            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast relies on performFiltering always putting a List of PaymentDto into values.
            showPayments((List<PaymentDto>) results.values);
        }
    }
}
