/*
 * Shows invoice summary rows in a RecyclerView using data binding. Each row inflates the
 * chemist-wise item layout and binds one ChemistWiseInvoiceSummaryDto as the layout's item.
 * setItems replaces the whole list and redraws every row.
 */
package app.invoice.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ChemistWiseInvoiceSummaryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ChemistWiseInvoiceAdapter
        extends RecyclerView.Adapter<ChemistWiseInvoiceAdapter.ChemistWiseViewHolder> {

    /**
     * Holds the caller's list reference as given, not a copy. It is never null: the constructor
     * and setItems both fall back to an empty list, so getItemCount and onBindViewHolder need no
     * null check.
     */
    private List<ChemistWiseInvoiceSummaryDto> items;

    public ChemistWiseInvoiceAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ChemistWiseViewHolder holder, int position) {
        ChemistWiseInvoiceSummaryDto dto = items.get(position);
        holder.binding.setItem(dto);
        // Runs the binding now rather than on the next frame, so a recycled row shows the new item
        // before it is measured.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ChemistWiseViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        ChemistWiseInvoiceSummaryItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.chemist_wise_invoice_summary_list_item,
                        parent,
                        false);

        return new ChemistWiseViewHolder(binding);
    }

    public void setItems(List<ChemistWiseInvoiceSummaryDto> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Every row is rebound, with no per-item change animation, because the old and new lists
        // are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ChemistWiseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's binding so onBindViewHolder can set a new item without looking views up
         * again.
         */
        ChemistWiseInvoiceSummaryItemBinding binding;

        public ChemistWiseViewHolder(ChemistWiseInvoiceSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
