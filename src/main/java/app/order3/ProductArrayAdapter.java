/*
 * Shows ProductDTO rows, each with a name, a code and a round image, and filters them by fuzzy
 * score. The full list stays in allItems while items holds what is shown. getItem and getCount
 * read items, so the filter changes the visible rows by swapping that list and calling
 * notifyDataSetChanged. The filter scores every product against the typed words and orders the
 * matches by ScoredItem's sort order.
 */
package app.order3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FuzzyMatcher;
import app.util.ProductHelper;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import app.model.ScoredItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductArrayAdapter extends ArrayAdapter<ProductDTO> {
    private Context context;
    /**
     * The list the filter always searches; it is assigned only in the constructor.
     */
    private List<ProductDTO> allItems;
    private ProductFilter filter;
    /**
     * The list currently shown. It starts as the same object as allItems and is replaced by each
     * filter result.
     */
    private List<ProductDTO> items;
    private LayoutInflater inflater;

    public ProductArrayAdapter(Context context, List<ProductDTO> items) {
        super(context, R.layout.listitem_product, items);
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes one shared empty list for both fields.
        if (this.items == null) {
            this.items = this.allItems = new ArrayList<>();
        }
    }

    @Override
    public ProductDTO getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProductFilter();
        }
        return filter;
    }

    /**
     * Ids are positions, so the same product gets a different id after filtering.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // Rows are recycled: a new view caches its children in a ProductViewHolder stored as the
        // view's tag, and a reused view takes that holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_product, null);
            holder = new ProductViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_product);
            holder.nameText = convertView.findViewById(R.id.tv_product_name);
            holder.codeText = convertView.findViewById(R.id.tv_product_code);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        ProductDTO item = getItem(position);
        // Resetting visibility and the icon first stops a recycled row from showing the previous
        // product's name, code or image when this item lacks them.
        holder.nameText.setVisibility(View.GONE);
        holder.codeText.setVisibility(View.GONE);
        holder.icon.setImageResource(R.drawable.ic_product);
        if (item != null) {
            String name = item.getName();
            if (name != null && name.length() > 0) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(String.format("%s", name));
            }
            // code
            String code = item.getCode();
            if (code != null && code.length() > 0) {
                holder.codeText.setVisibility(View.VISIBLE);
                holder.codeText.setText(String.format(convertView.getResources().getString(R.string.product_code_tv), code));
            }
            // image
            Picasso.get().load(CollectionUtils.toUrl(
                            ProductHelper.getFirstImageUrl(item)))
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_product))
                    .error(context.getResources().getDrawable(R.drawable.ic_product))
                    .transform(new CircleCropTransform())
                    .into(holder.icon);
        }
        return convertView;
    }

    class ProductViewHolder {
        TextView nameText;
        TextView codeText;
        ImageView icon;
    }

    public class ProductFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List filteredProducts;
            // Example: "amox 500" splits on single spaces into two words. Each product is scored
            // on its name and code, kept only when the score is above 0, and the kept items are
            // then sorted.
            if (constraint != null && constraint.length() != 0) {
                List scoredList = new ArrayList<>();
                String filterString = constraint.toString();
                String[] filterList = filterString.split(" ");
                for (ProductDTO m : allItems) {
                    double score = score(m, filterList);
                    if (CollectionUtils.isGreater(score, 0d)) {
                        scoredList.add(new ScoredItem(m, score));
                    }
                }
                Collections.sort(scoredList);
                filteredProducts = FuzzyMatcher.toItemList(scoredList);
            } else {
                // An empty or null query restores the full list object itself.
                filteredProducts = allItems;
            }
            filterResults.values = filteredProducts;
            filterResults.count = filteredProducts.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null value falls back to an empty list, so getCount and getItem never read null.
            items = (List<ProductDTO>) results.values;
            if (items == null) {
                items = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        private double score(ProductDTO product, String[] filterList) {
            // A fresh FuzzyMatcher per product keeps scores from carrying over; a null product is
            // scored without any match call.
            FuzzyMatcher matcher = new FuzzyMatcher(filterList);
            if (product != null) {
                matcher.match(product.getName(), product.getCode());
            }
            return matcher.getScore();
        }
    }
}
