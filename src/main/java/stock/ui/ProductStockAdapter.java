/*
 * Shows product stock entries as rows giving a product image, name, code and quantity, and narrows
 * them by text matched against product name or code. The constructor's list is kept in allItems
 * and the rows shown are kept in items. ProductStockFilter computes a subset of allItems and
 * publishes it into items before notifying the list. An empty query restores the full list.
 */
package stock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.ProductStockDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util.ProductHelper;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductStockAdapter extends ArrayAdapter<ProductStockDTO> {
  /**
   * Caches the row's views in its tag, so lookups happen only when a row is first inflated.
   */
  class ViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView codeView;
    TextView quantityView;
  }

  private LayoutInflater inflater;
  private Context context;
  private List<? extends ProductStockDTO> items;
  private List<? extends ProductStockDTO> allItems;
  private ProductStockFilter filter;

  public ProductStockAdapter(Context context, List<? extends ProductStockDTO> items) {
    super(context, R.layout.listitem_stock);
    this.context = context;
    this.items = items;
    this.allItems = items;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A null list is swapped for one empty list shared by both fields.
    if (this.items == null) {
      this.items = new ArrayList<>();
      this.allItems = this.items;
    }
  }

  @Override
  public ProductStockDTO getItem(int i) {
    // Reads from the filtered list, matching getCount.
    return items.get(i);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Filter getFilter() {
    // The filter is built once and reused for later requests.
    if (filter == null) {
      filter = new ProductStockFilter();
    }
    return filter;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.listitem_stock, null);
      holder = new ViewHolder();
      holder.imageView = convertView.findViewById(R.id.iv_product);
      holder.nameView = convertView.findViewById(R.id.tv_product_name);
      holder.codeView = convertView.findViewById(R.id.tv_product_code);
      holder.quantityView = convertView.findViewById(R.id.tv_quantity);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    ProductStockDTO item = getItem(position);
    // Name and code are hidden and the image reset to the default icon before binding. This way a
    // recycled row does not keep the previous product's values when the new product lacks them.
    holder.nameView.setVisibility(View.GONE);
    holder.codeView.setVisibility(View.GONE);
    holder.imageView.setImageResource(R.drawable.ic_product);
    if (item != null) {
      ProductDTO product = item.getProduct();
      if (product != null) {
        String name = product.getName();
        // A null or empty name or code leaves its view hidden.
        if (CollectionUtils.isNotEmpty(name)) {
          holder.nameView.setVisibility(View.VISIBLE);
          holder.nameView.setText(String.format("%s", name));
        }
        String code = product.getCode();
        if (CollectionUtils.isNotEmpty(code)) {
          holder.codeView.setVisibility(View.VISIBLE);
          holder.codeView.setText(
              String.format(convertView.getResources().getString(R.string.product_code_tv), code));
        }
      }
      if (item.getQuantity() != null) {
        // Printed with no decimals in US locale. For example, 12.6 becomes "13" and 12.4 becomes
        // "12". Locale.US keeps the digits the same on any device locale.
        holder.quantityView.setText(String.format(Locale.US, "%.0f", item.getQuantity()));
      } else {
        holder.quantityView.setText("");
      }
      // Picasso loads the product's first image into the row's image view, cropped to a circle by
      // CircleCropTransform, with the product icon drawable passed to both chained calls.
      Picasso.get()
          .load(ProductHelper.getFirstImageUrl(item.getProduct()))
          .placeholder(context.getResources().getDrawable(R.drawable.ic_product))
          .error(context.getResources().getDrawable(R.drawable.ic_product))
          .transform(new CircleCropTransform())
          .into(holder.imageView);
    }
    return convertView;
  }

  public class ProductStockFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      if (charSequence == null || charSequence.length() == 0) {
        // set the Original result to return
        results.count = allItems.size();
        results.values = allItems;
      } else {
        List<ProductStockDTO> filterList = new ArrayList<>();
        String filterString = charSequence.toString();
        // Every query scans the full allItems, never the previous result.
        for (ProductStockDTO item : allItems) {
          if (matches(item, filterString)) {
            filterList.add(item);
          }
        }
        results.count = filterList.size();
        results.values = filterList;
      }
      return results;
    }

    /**
     * Tests the product name first and then the code; entries without a product never match.
     */
    private boolean matches(ProductStockDTO item, String filterString) {
      if (item == null) {
        return false;
      }
      ProductDTO product = item.getProduct();
      if (product != null) {
        if (CollectionUtils.containsText(product.getName(), filterString)) {
          return true;
        }
        return CollectionUtils.containsText(product.getCode(), filterString);
      }
      return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Takes the filtered list, uses an empty list when the value is null, and redraws.
      items = (List<ProductStockDTO>) filterResults.values;
      if (items == null) {
        items = new ArrayList<>();
      }
      notifyDataSetChanged();
    }
  }
}
