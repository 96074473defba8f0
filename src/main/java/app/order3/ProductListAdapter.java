/*
 * Lists CustomerProfile entries in a RecyclerView through data binding, each with a round image
 * and a tap that navigates to a details destination. allItems holds the full list given to
 * setAllItems, and items holds the rows shown. The filter searches allItems and publishes its
 * result into items through setItems. Each bind also sets the row's bottom margin according to
 * whether it is the last row.
 */
package app.order3;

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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.CustomerProfile;
import app.databinding.ProductItemBindingBase;
import app.util.ProductHelper;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> implements Filterable {
    private Context context;
    private List<CustomerProfile> items;
    private List<CustomerProfile> allItems;

    private ProductFilter filter;

    public ProductListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.context = context;
    }

    /**
     * Works only when the context is an Activity, because the nav controller is found from the
     * host fragment view; the customer id travels under "PRODUCT_ID". With any other context a tap
     * does nothing.
     */
    private void navigateToDetails(CustomerProfile item, View view) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PRODUCT_ID", item.getCustomerId());
            Navigation.findNavController(
                            ((Activity) context)
                                    .findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_product_details, bundle);
        }
    }

    /**
     * Only the last row gets the margin_bottom_above_floating_add_button dimension. The other rows
     * are set to 0 because holders are reused, and a former last row would otherwise keep its
     * margin. Example: with 5 items, position 4 gets the margin and positions 0 to 3 get 0.
     */
    private void updateMargin(int position, ViewHolder holder) {
        boolean isLast = (items.size() - 1) == position;
        ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerView.LayoutParams) holder.binding.itemLayout.getLayoutParams();
        if (isLast) {
            int bottomMargin =
                    context
                            .getResources()
                            .getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
            layoutParams.bottomMargin = bottomMargin;
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.binding.itemLayout.setLayoutParams(layoutParams);
    }

    /**
     * Null becomes an empty list, so getItemCount and onBindViewHolder read items without checks.
     */
    private void setItems(List<CustomerProfile> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        updateMargin(position, holder);
        CustomerProfile item = items.get(position);
        holder.binding.setProduct(item);
        // Applies the binding immediately so the row shows this item before layout, not on a later
        // frame.
        holder.binding.executePendingBindings();
        // image
        Picasso.get().load(CollectionUtils.toUrl(
                        ProductHelper.getFirstProductImage(item)))
                .placeholder(R.drawable.ic_product)
                .error(R.drawable.baseline_sync_problem_24)
                .transform(new CircleCropTransform())
                .into(holder.binding.productImage);

        // The lambda captures this item, so a reused holder navigates for the item it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> navigateToDetails(item, v));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProductFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ProductItemBindingBase binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.product_list_item, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * The master list and the shown list become the same object. Filter text already in use is not
     * applied again, so every item shows until the filter next runs.
     */
    public void setAllItems(List<CustomerProfile> items) {
        this.allItems = items;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setItems(items);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ProductItemBindingBase binding;

        public ViewHolder(ProductItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Example: "017" keeps every profile whose phone or name contains that text under
            // CollectionUtils.containsText; an empty query returns allItems itself.
            if (constraint != null && constraint.length() != 0) {
                List<CustomerProfile> filteredProducts = new ArrayList<>();
                String filterString = constraint.toString();
                for (CustomerProfile m : allItems) {
                    if (matches(m, filterString)) {
                        filteredProducts.add(m);
                    }
                }
                filterResults.values = filteredProducts;
                filterResults.count = filteredProducts.size();
            } else {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            }
            return filterResults;
        }

        /**
         * The phone is tested before the name; null entries never match.
         */
        private boolean matches(CustomerProfile product, String filterString) {
            if (product == null) {
                return false;
            }
            if (CollectionUtils.containsText(product.getPhone(), filterString)) {
                return true;
            }
            if (CollectionUtils.containsText(product.getCustomerName(), filterString)) {
                return true;
            }
            return false;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Goes through setItems, so a null result shows as an empty list.
            setItems((List<CustomerProfile>) results.values);
        }
    }
}
