/*
 * RecyclerView adapter that shows payment rows and narrows them by a text query. setAllPayments
 * stores the full list and shows all of it; the Filter searches that full list and publishes the
 * matches into displayedPayments, the only list rows are bound from. Tapping a row navigates to
 * the payment details destination with the payment in a Bundle.
 */
package payment.ui;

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

import app.databinding.PaymentBinding2;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentListAdapter extends
    RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder>
    implements Filterable {

    private PaymentFilter filter;
    /**
     * Full, unfiltered list; never null after setAllPayments because null is replaced with an
     * empty list.
     */
    private List<PaymentDTO> allPayments = new ArrayList<>();
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list.
     */
    private List<PaymentDTO> displayedPayments = new ArrayList<>();
    private Context context;

    public PaymentListAdapter(
        Context context
    ) {
        this.context = context;
    }

    private void openPaymentDetails(PaymentDTO payment, View view) {
        // Navigation needs an Activity to find the nav host view, so with any other context a tap
        // does nothing.
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            // The payment travels as a Serializable under PAYMENT_DETAILS_KEY, and the details
            // destination must read it with the same key.
            bundle.putSerializable("PAYMENT_DETAILS_KEY", payment);
            Activity activity = (Activity) context;
            Navigation.findNavController(
                activity.findViewById(R.id.my_nav_host_fragment)
            ).navigate(R.id.dest_payment_details, bundle);
        }
    }

    private void setDisplayedPayments(List<PaymentDTO> chemists) {
        this.displayedPayments = chemists;
        // Null becomes an empty list so that getItemCount never dereferences null.
        if (this.displayedPayments == null) this.displayedPayments = new ArrayList<>();
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    /**
     * View holder class
     */
    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        PaymentBinding2 binding;

        public PaymentViewHolder(PaymentBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //-- Override methods
    // ADAPTER METHODS
    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        PaymentDTO val = displayedPayments.get(position);
        holder.binding.setPayment(val);
        holder.binding.executePendingBindings();

        // The listener captures this row's payment, and each rebind replaces it with the payment
        // now at that position.
        holder.itemView.setOnClickListener(
            (View view) -> openPaymentDetails(val, view)
        );
    }

    // FILTERABLE METHODS
    @Override
    public Filter getFilter() {
        // Created lazily on first use and then reused for every query.
        if (filter  == null)
            filter = new PaymentFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedPayments.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get binding
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        PaymentBinding2 binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.payment_list_item,
            parent,
            false
        );
        return new PaymentViewHolder(binding);
    }

    public void setAllPayments(List<PaymentDTO> chemists) {
        this.allPayments = chemists;
        if (this.allPayments == null) this.allPayments = new ArrayList<>();
        // Passes the original argument on; setDisplayedPayments turns a null into an empty list on
        // its own.
        setDisplayedPayments(chemists);
    }

    /**
     * Filter class for filtering payments
     */
    public class PaymentFilter extends Filter {
        private boolean matchesQuery(PaymentDTO payment, String query) {
            // Checks chemist name, creator name, creator code and collection time in that order,
            // returning true at the first field that contains the query; a null payment never
            // matches.
            if (payment == null) return false;
            // chemist
            if (null != payment.getChemist() &&
                CollectionUtils.containsText(payment.getChemist().getName(), query)
            ) return true;
            // created by
            if (null != payment.getCreatedBy()) {
                // name
                if (CollectionUtils.containsText(payment.getCreatedBy().getName(), query))
                    return true;
                // code
                if (CollectionUtils.containsText(payment.getCreatedBy().getCode(), query))
                    return true;
            }
            // Collection time
            if (CollectionUtils.containsText(payment.getCollectionTime(), query))
                return true;
            // The collection time is tried both raw and after DateUtils.formatDate, so a query can
            // match either form of the date.
            return CollectionUtils.containsText(DateUtils.formatDate(payment.getCollectionTime()), query);
        }

        //-- Override methods
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            //Initialize filter
            FilterResults results = new FilterResults();
            //Process query
            if (charSequence == null || charSequence.length() == 0) {
                // No filter data
                results.count = allPayments.size();
                // An empty or null query publishes allPayments itself, so displayedPayments and
                // allPayments then refer to the same list.
                results.values = allPayments;
            } else {
                // Has filter data
                List<PaymentDTO> filteredList = new ArrayList<>();
                // Matches are added in the order of allPayments, so the filtered rows keep that
                // order.
                String query = charSequence.toString();
                for (PaymentDTO payment: allPayments) {
                    if(matchesQuery(payment, query)) {
                        filteredList.add(payment);
                    }
                }
                // results
                results.count = filteredList.size();
                results.values = filteredList;
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The cast is unchecked, but performFiltering always puts a List of PaymentDTO in
            // values.
            setDisplayedPayments((List<PaymentDTO>) results.values);
        }
    }
}
