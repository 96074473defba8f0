/*
 * Shows customer profiles as checkbox rows and reports user taps to a listener. A row is checked
 * when the caller's record list holds a live record for the same customer id, so changes the
 * caller makes to that list show up on the next bind. A Filter narrows the rows by phone or name,
 * always searching the full list kept from construction. It publishes each result back through
 * setProducts, which refreshes the whole view.
 */
package app.order3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckBoxItemBinding;
import app.distribution.CustomerProfile;
import app.model.SaleRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductQuantityAdapter extends RecyclerView.Adapter<ProductQuantityAdapter.ItemViewHolder>
    implements Filterable {

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    CheckBoxItemBinding binding;

    public ItemViewHolder(CheckBoxItemBinding b) {
      super(b.getRoot());
      this.binding = b;
    }
  }

  public interface OnProductCheckedListener {
    public void onProductChecked(CustomerProfile product, Boolean isChecked);
  }

  /**
   * Rows currently shown. Each filter result replaces this list, and it is never null after
   * setProducts.
   */
  private List<CustomerProfile> products;
  /**
   * Full list that the filter searches. When the constructor receives null, this becomes its own
   * empty list, separate from products.
   */
  private List<CustomerProfile> allProducts;
  /**
   * Records read to decide each row's checked state; the adapter only reads this list and never
   * edits it.
   */
  private List<SaleRecord> selectedItems;
  private OnProductCheckedListener listener;
  private ProductFilter productFilter;

  public ProductQuantityAdapter(
      Context context,
      OnProductCheckedListener l,
      List<CustomerProfile> products,
      List<SaleRecord> selectedItems) {
    super();
    this.listener = l;
    this.setProducts(products);
    this.allProducts = products;
    this.selectedItems = selectedItems;
    if (this.allProducts == null) {
      this.allProducts = new ArrayList<>();
    }
    if (this.selectedItems == null) {
      this.selectedItems = new ArrayList<>();
    }
  }

  private void setProducts(List<CustomerProfile> products) {
    this.products = products;
    if (this.products == null) {
      this.products = new ArrayList<>();
    }
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(final ItemViewHolder holder, final int position) {
    final CustomerProfile product = products.get(position);
    holder.binding.setViewModel(product);
    holder.binding.executePendingBindings();
    boolean isChecked = false;
    // A row is checked when a record with the same customer id is not flagged deleted. Records
    // marked with setActive(true) therefore show unchecked.
    if (CollectionUtils.isNotEmpty(selectedItems)) {
      for (SaleRecord i : selectedItems) {
        if (i == null || CollectionUtils.isTrue(i.isActive())) {
          continue;
        }
        CustomerProfile c = i.getCustomer();
        if (c == null) {
          continue;
        }
        if (CollectionUtils.isEqual(product.getCustomerId(), c.getCustomerId())) {
          isChecked = true;
          break;
        }
      }
    }
    // The checked state is set before the new listener is attached, so a recycled row's previous
    // listener can still fire here. The isPressed check below keeps such programmatic changes from
    // reaching the listener.
    holder.binding.checkBox.setChecked(isChecked);
    holder.binding.checkBox.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {

          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only user presses are forwarded, because setChecked during binding leaves isPressed
            // false.
            if (buttonView.isPressed()) {
              listener.onProductChecked(product, isChecked);
            }
          }
        });
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    CheckBoxItemBinding b =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.product_quantity_dialog_list_item,
            parent,
            false);
    return new ItemViewHolder(b);
  }

  @Override
  public Filter getFilter() {
    // One filter is created lazily and reused for every query.
    if (this.productFilter == null) {
      this.productFilter = new ProductFilter();
    }
    return this.productFilter;
  }

  @Override
  public int getItemCount() {
    return this.products.size();
  }

  public class ProductFilter extends Filter {

    /**
     * A product matches when CollectionUtils.contains finds the query in its phone or, failing
     * that, in its customer name. Null products never match.
     */
    private boolean matchesQuery(CustomerProfile product, String query) {
      if (product == null) {
        return false;
      }
      if (CollectionUtils.contains(product.getPhone(), query)) {
        return true;
      }
      if (CollectionUtils.contains(product.getCustomerName(), query)) {
        return true;
      }
      return false;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();

      int count = 0;
      // Runs on the Filter's worker thread. A null or empty query restores every product. For
      // query "55", only products whose phone or name contain "55" are kept, and count is their
      // number.
      if (constraint != null && constraint.length() != 0) {
        List<CustomerProfile> values = new ArrayList<>();
        String query = constraint.toString();
        for (CustomerProfile product : allProducts) {
          if (matchesQuery(product, query)) {
            values.add(product);
          }
        }
        results.values = values;
        count = values.size();
      } else {
        results.values = allProducts;
        count = allProducts.size();
      }
      results.count = count;
      return results;
    }

    @Override
    protected void publishResults(CharSequence contraint, FilterResults results) {
      // Runs on the UI thread. The values are always a List of CustomerProfile built above, and
      // setProducts calls notifyDataSetChanged.
      setProducts((List<CustomerProfile>) results.values);
    }
  }
}
