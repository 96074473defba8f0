/*
 * Shows invoice orders, customer or distributor invoices, as rows giving distributor, customer,
 * creator, date, status and total, and narrows them by typed text. The adapter keeps two lists.
 * allItems is the full list passed to the constructor, and items is the list currently shown,
 * which is the only one getCount, getItem and getView read. InvoiceFilter builds a subset of
 * allItems in performFiltering, which Android's Filter runs on a worker thread. It swaps that
 * subset into items in publishResults and then notifies the list to redraw. An empty query
 * restores allItems.
 */
package invoice.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dalveno.generic.dto.CustomerInvoiceDTO;
import com.dalveno.generic.dto.DistributorInvoiceDTO;
import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends ArrayAdapter<OrderBaseDTO> {
  /**
   * Caches a row's child views in the row's tag, so findViewById runs only when a new row is
   * inflated.
   */
  class ViewHolder {
    TextView customerView;
    TextView statusView;
    TextView distributorView;
    TextView createdByView;
    TextView dateView;
    TextView totalView;
  }

  private LayoutInflater inflater;
  private Context context;
  /**
   * items holds the rows shown now and is replaced by each filter pass, while allItems is the
   * unfiltered source that every pass searches; both start as the same list reference.
   */
  private List<? extends OrderBaseDTO> items;
  private List<? extends OrderBaseDTO> allItems;
  private InvoiceFilter filter;

  public InvoiceAdapter(Context context, List<? extends OrderBaseDTO> items) {
    super(context, R.layout.listitem_invoice);
    this.context = context;
    this.items = items;
    this.allItems = items;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A null list becomes one empty list shared by both fields, so size and get calls never meet
    // null.
    if (this.items == null) {
      this.items = new ArrayList<>();
      this.allItems = this.items;
    }
  }

  @Override
  public OrderBaseDTO getItem(int i) {
    // Indexes the filtered list, not the full one, so positions agree with getCount.
    return items.get(i);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Filter getFilter() {
    // The filter is created once and reused, so every filter request goes through the same
    // instance.
    if (filter == null) {
      filter = new InvoiceFilter();
    }
    return filter;
  }

  @Override
  public long getItemId(int i) {
    // The id is the position in the current filtered list, so an item's id changes when a filter
    // changes the rows.
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup arg2) {
    ViewHolder holder;

    // New rows are inflated and their views cached in the tag, while recycled rows reuse the
    // cached holder.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.listitem_invoice, null);
      holder = new ViewHolder();
      holder.customerView = convertView.findViewById(R.id.tv_customer);
      holder.distributorView = convertView.findViewById(R.id.tv_distributor);
      holder.createdByView = convertView.findViewById(R.id.tv_created_by);
      holder.dateView = convertView.findViewById(R.id.tv_date);
      holder.statusView = convertView.findViewById(R.id.tv_status);
      holder.totalView = convertView.findViewById(R.id.tv_total);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    OrderBaseDTO item = getItem(position);

    if (item != null) {
      // A placeholder string is shown when the distributor or its name is missing.
      String distributor = context.getResources().getString(R.string.dummy_string);
      if (item.getDistributor() != null) {
        if (item.getDistributor().getName() != null) {
          distributor = item.getDistributor().getName();
        }
      }
      // Only customer invoices show a customer name, and for them the distributor text is wrapped
      // in the order_distributor_name format; other invoices show it bare.
      boolean hasCustomer = item instanceof CustomerInvoiceDTO;
      if (hasCustomer) {
        CustomerInvoiceDTO customerInvoice = (CustomerInvoiceDTO) item;
        holder.customerView.setVisibility(View.VISIBLE);
        holder.customerView.setText(
            customerInvoice.getCustomer() == null
                ? context.getResources().getString(R.string.dummy_string)
                : String.format("%s", customerInvoice.getCustomer().getCustomerName()));
        distributor =
            String.format(
                context.getResources().getString(R.string.order_distributor_name), distributor);
      }
      holder.distributorView.setText(String.format("%s", distributor));
      // The creator, date and total are written only when their values are present.
      if (item.getCreatedBy() != null && item.getCreatedBy().getName() != null) {
        holder.createdByView.setText(
            String.format(
                context.getResources().getString(R.string.order_created_by),
                item.getCreatedBy().getName()));
      } else {
        holder.createdByView.setText("");
      }
      if (item.getCreatedAt() != null) {
        holder.dateView.setText(
            String.format(
                context.getResources().getString(R.string.order_created_at), item.getCreatedAt()));
      } else {
        holder.dateView.setText("");
      }
      // Status is read from whichever invoice subtype the item is, and any other OrderBaseDTO
      // keeps the placeholder.
      String status = context.getResources().getString(R.string.dummy_string);
      if (item instanceof DistributorInvoiceDTO) {
        status = ((DistributorInvoiceDTO) item).getStatus();
      } else {
        if (hasCustomer) {
          status = ((CustomerInvoiceDTO) item).getStatus();
        }
      }
      holder.statusView.setVisibility(View.VISIBLE);
      holder.statusView.setText(
          DialogUtils.getFormattedText(context, R.string.common_status_tv, status));
      if (item.getTotalAmount() != null) {
        holder.totalView.setText(String.format("%s", AmountFormatter.format(item.getTotalAmount())));
      } else {
        holder.totalView.setText("");
      }
    }
    return convertView;
  }

  public class InvoiceFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      // An empty query returns the original list reference itself, so publishing it makes items
      // and allItems the same list again.
      if (charSequence == null || charSequence.length() == 0) {
        // set the Original result to return
        results.count = allItems.size();
        results.values = allItems;
      } else {
        List<OrderBaseDTO> filterList = new ArrayList<>();
        String filterString = charSequence.toString();
        // Each query searches allItems, not the previous result, so going from "ab" back to "a"
        // widens the list again.
        for (OrderBaseDTO item : allItems) {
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
     * An item matches if the query appears in its distributor name, its customer name (customer
     * invoices only), its formatted total or its creation date. These are checked in that order,
     * stopping at the first hit, and null items never match.
     */
    private boolean matches(OrderBaseDTO item, String filterString) {
      if (item == null) {
        return false;
      }
      if (item.getDistributor() != null) {
        if (CollectionUtils.containsText(item.getDistributor().getName(), filterString)) {
          return true;
        }
      }
      if (item instanceof CustomerInvoiceDTO) {
        CustomerInvoiceDTO customerInvoice = (CustomerInvoiceDTO) item;
        if (customerInvoice.getCustomer() != null) {
          if (CollectionUtils.containsText(
              customerInvoice.getCustomer().getCustomerName(), filterString)) {
            return true;
          }
        }
      }
      // The total is formatted with the same AmountFormatter call that getView uses, so the query
      // is tested against the text the user sees.
      if (CollectionUtils.containsText(AmountFormatter.format(item.getTotalAmount()), filterString)) {
        return true;
      }
      return CollectionUtils.containsText(item.getCreatedAt(), filterString);
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Takes the list the filter produced, turns a null value into an empty list so getCount
      // stays valid, then makes the list redraw from the new items.
      items = (List<OrderBaseDTO>) filterResults.values;
      if (items == null) {
        items = new ArrayList<>();
      }
      notifyDataSetChanged();
    }
  }
}
