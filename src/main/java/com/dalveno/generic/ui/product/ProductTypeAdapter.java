/*
 * Shows a list of product type names, sorted without regard to case, where each row can be
 * expanded to show that type's products in a list inside the row. The constructor sorts the type
 * list once. getView binds each row through its ViewHolder, and wires the name and the more icon
 * to fill and show the nested list, and the less icon to hide and empty it. Product rows are
 * inflated fresh on every expand from the productsByType map. A tap on a product row goes to the
 * OnProductClickListener, if one was given.
 */
package com.dalveno.generic.ui.product;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.util.ProductHelper;

public class ProductTypeAdapter extends ArrayAdapter<String> {

    /**
     * Receives the product whose row was tapped in an expanded group.
     */
    public interface OnProductClickListener {
        void onProductSelected(ProductDTO product);
    }

    private LayoutInflater inflater;
    private Context context;
    private OnProductClickListener listener;
    private List<String> items;
    /**
     * Keyed by the same strings as items; addProductViews looks up a group's products here when
     * that group is expanded.
     */
    private Map<String, List<ProductDTO>> productsByType;

    public ProductTypeAdapter(
            Context context,
            OnProductClickListener listener,
            List<String> items,
            Map<String, List<ProductDTO>> productsByType) {
        super(context, R.layout.listitem_product_type, items);
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.productsByType = productsByType;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (this.items == null) this.items = new ArrayList<String>();
        // Sorts the caller's list in place. That is the same list passed to super, so getItem and
        // the base adapter see the same order; for example Beta, alpha, Gamma become alpha, Beta,
        // Gamma.
        Collections.sort(
                this.items,
                new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return o1.compareToIgnoreCase(o2);
                    }
                });
    }

    private void addProductViews(LinearLayout productList, String productType) {
        // Clears the rows from any earlier expand, so expanding again does not stack a second copy
        // of the product views.
        productList.removeAllViews();
        List<ProductDTO> dtoList = productsByType.get(productType);
        for (ProductDTO dto : dtoList) {
            // Null entries in the list are skipped rather than shown as blank rows.
            if (dto == null) continue;
            View productView = inflater.inflate(R.layout.listitem_product, null);
            TextView productNameView = productView.findViewById(R.id.tv_product_name);
            TextView productCodeView = productView.findViewById(R.id.tv_product_code);
            ImageView productImage = productView.findViewById(R.id.iv_product);

            productNameView.setText(dto.getName());
            // Sets the product name back to normal weight on every row this loop builds.
            productNameView.setTypeface(null,Typeface.NORMAL);
            productCodeView.setText(dto.getCode());
            //load image
            Picasso.get()
                    .load(CollectionUtils.getFullUrl(ProductHelper.getFirstImageUrl(dto)))
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_product))
                    .error(context.getResources().getDrawable(R.drawable.ic_product))
                    .transform(new CircleCropTransform())
                    .into(productImage);
            // The lambda captures this product, so each row reports its own DTO.
            productView.setOnClickListener(e->onProductClick(dto,e));
            productList.addView(productView);
        }
    }

    private void onProductClick(ProductDTO dto, View e) {
        // With no listener set, taps on products are ignored.
        if(listener != null){
            listener.onProductSelected(dto);
        }
    }

    private void expandGroup(final ViewHolder holder, final String productType, View e) {
        holder.moreIcon.setVisibility(View.GONE);
        holder.lessIcon.setVisibility(View.VISIBLE);
        addProductViews(holder.productList, productType);
        holder.productList.setVisibility(View.VISIBLE);
    }

    /**
     * Has the same effect as expandGroup: it swaps the more icon for the less icon, then builds
     * and shows the product list.
     */
    private void onMoreClick(final ViewHolder holder, String productType, View e) {
        holder.moreIcon.setVisibility(View.GONE);
        holder.lessIcon.setVisibility(View.VISIBLE);
        addProductViews(holder.productList, productType);
        holder.productList.setVisibility(View.VISIBLE);
    }

    private static void collapseGroup(final ViewHolder holder, View e) {
        holder.moreIcon.setVisibility(View.VISIBLE);
        holder.lessIcon.setVisibility(View.GONE);
        holder.productList.setVisibility(View.GONE);
        // Removes the product rows as well as hiding them, so the next expand rebuilds them from
        // the map.
        holder.productList.removeAllViews();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow the sorted order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a fresh row inflates its layout and looks up its views; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_product_type, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_more);
            holder.lessIcon = (ImageView) convertView.findViewById(R.id.iv_less);
            holder.productList = (LinearLayout) convertView.findViewById(R.id.ll_product_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String productType = getItem(position);
        holder.nameView.setVisibility(View.GONE);
        // A recycled row may come from a group that was expanded, so the nested list is hidden
        // before the row is bound again.
        collapseGroup(holder, convertView);

        // An empty or missing type name leaves the name view hidden, so the row shows only its
        // icons.
        if (CollectionUtils.isNotEmpty(productType)) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(String.format("%s", productType));
        }
        // Listeners are set on every bind, so a recycled row acts on its current type and holder
        // rather than the ones it was first made for.
        holder.nameView.setOnClickListener(e -> expandGroup(holder, productType, e));
        holder.moreIcon.setOnClickListener(e -> onMoreClick(holder, productType, e));
        holder.lessIcon.setOnClickListener(e -> collapseGroup(holder, e));
        return convertView;
    }

    /**
     * Holds a row's child views so they are looked up only once for each inflated row.
     */
    class ViewHolder {
        TextView nameView;
        ImageView moreIcon;
        ImageView lessIcon;
        LinearLayout productList;
    }
}
