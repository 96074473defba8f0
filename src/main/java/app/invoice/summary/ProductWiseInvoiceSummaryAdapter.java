/*
 * Shows product-wise invoice summaries in a RecyclerView, one data-bound row per product inflated
 * from product_wise_invoice_summary_list_item. setProducts replaces the whole list, treats null as
 * empty, and then refreshes every row.
 */
package app.invoice.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductWiseInvoiceSummaryItemBinding;

import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class ProductWiseInvoiceSummaryAdapter extends RecyclerView.Adapter<ProductWiseInvoiceSummaryAdapter.ProductWiseInvoiceSummaryViewHolder> {
    /**
     * Starts empty so getItemCount works before setProducts is called.
     */
    private List<ProductWiseInvoiceSummaryDto> products = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ProductWiseInvoiceSummaryViewHolder holder, int position) {
        ProductWiseInvoiceSummaryDto product = products.get(position);
        holder.binding.executePendingBindings();
        holder.binding.setItem(product);
    }

    @NonNull
    @Override
    public ProductWiseInvoiceSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductWiseInvoiceSummaryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_wise_invoice_summary_list_item, parent, false);
        return new ProductWiseInvoiceSummaryViewHolder(binding);
    }

    /**
     * Keeps the caller's list reference as it is. Null becomes a new empty list, so getItemCount
     * and onBindViewHolder never see null.
     */
    public void setProducts(List<ProductWiseInvoiceSummaryDto> products) {
        this.products = products;
        if (products == null) {
            this.products = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder can set the item directly on it.
     */
    public static class ProductWiseInvoiceSummaryViewHolder extends RecyclerView.ViewHolder {
        ProductWiseInvoiceSummaryItemBinding binding;

        public ProductWiseInvoiceSummaryViewHolder(@NonNull ProductWiseInvoiceSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
