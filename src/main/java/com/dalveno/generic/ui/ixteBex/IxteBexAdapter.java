/*
 * Shows doctor orders as data-bound rows and opens the details screen for a tapped row.
 * submitOrders is the entry point: it stores the list and replaces the displayed list, using an
 * empty list in place of null, then redraws all rows. Each bound row gets its order, a bottom
 * margin only on the last row, and a click handler. The handler passes the row index and the order
 * to the details destination, which uses the index to write an updated order back into the shared
 * list.
 */
package com.dalveno.generic.ui.ixteBex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.IxteBexBinding;

import java.util.ArrayList;
import java.util.List;

public class IxteBexAdapter extends RecyclerView.Adapter<IxteBexAdapter.IxteBexViewHolder> {

    private Context context;
    /**
     * The rows shown. It is never null after setDisplayedOrders.
     */
    private List<IxteBexDTO> orders = new ArrayList<>();
    private List<IxteBexDTO> filteredOrders = new ArrayList<>();

    IxteBexAdapter(Context context) {
        this.context = context;
    }

    /**
     * Opens the order details fragment for the selected item.
     *
     * @param position index of the clicked item
     * @param order    selected {@link IxteBexDTO}
     * @param view     the view that was clicked
     */
    private void openOrderDetails(int position, IxteBexDTO order, View view) {
        // navigation needs the hosting activity
        if (context instanceof Activity) {
            // prepare arguments
            Bundle bundle = new Bundle();
            // These keys match what IxteBexDetailsFragment.loadArguments reads, and the
            // position lets that screen replace this exact element.
            bundle.putInt("POSITION_KEY", position);
            bundle.putSerializable("DOCTOR ORDER", order);
            // navigate
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_doctor_order_details, bundle);
        }
    }

    /**
     * Adjusts the bottom margin of the list item if it is the last item in the list.
     *
     * @param position the index of the item
     * @param holder   the view holder for the item
     */
    private void updateItemMargin(int position, @NonNull IxteBexViewHolder holder) {
        // Example with 5 orders: position 4 gets the extra bottom margin and positions 0–3 get 0.
        // Setting 0 explicitly matters because a recycled holder may still carry the last row's
        // margin.
        boolean isLastItem = (orders.size() - 1 == position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.root.getLayoutParams();
        if (isLastItem) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            params.bottomMargin = 0;
        }
        holder.binding.root.setLayoutParams(params);
    }

    private void setDisplayedOrders(List<IxteBexDTO> displayedList) {
        this.orders = displayedList;
        if (this.orders == null) {
            this.orders = new ArrayList<>();
        }
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull IxteBexViewHolder holder, int position) {
        // adjust bottom margin for last item
        updateItemMargin(position, holder);

        // fetch the order for this row
        IxteBexDTO order = orders.get(position);

        // bind the data to the view using DataBinding
        holder.binding.setIxteBex(order);
        holder.binding.executePendingBindings();

        // handle item click
        holder.itemView.setOnClickListener(view -> openOrderDetails(position, order, view));
    }

    @NonNull
    @Override
    public IxteBexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LayoutInflater is used to convert XML layout to a View object
        IxteBexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.doctor_order_list_item, parent, false);
        // The parent is passed so layout params are generated, but attach is false because
        // RecyclerView adds the view itself.
        return new IxteBexViewHolder(binding);
    }

    public void submitOrders(List<IxteBexDTO> filteredList) {
        this.filteredOrders = filteredList;
        if (this.filteredOrders == null) {
            this.filteredOrders = new ArrayList<>();
        }
        // The raw argument is passed; setDisplayedOrders does its own null replacement.
        setDisplayedOrders(filteredList);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class IxteBexViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can rebind recycled rows without looking up their views again.
         */
        IxteBexBinding binding;

        public IxteBexViewHolder(IxteBexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
