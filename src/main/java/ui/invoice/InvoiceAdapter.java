/*
 * Shows a searchable list of invoices in a RecyclerView, binding each row to an invoice, its
 * user's name and code, a status line and a due or paid label. setAllInvoices stores the full list
 * and shows it. InvoiceFilter searches that full list and passes the matches to setInvoices, which
 * replaces the shown list and redraws every row. Tapping a row opens the invoice detail
 * destination with the invoice id.
 */
package ui.invoice;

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

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.databinding.InvoiceItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import enums.InvoiceStatus;

/**
 * Invoice adapter
 */
public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> implements Filterable {

  /**
   * Rows currently shown; getItemCount and onBindViewHolder index into this list, and it is the
   * same object as allInvoices whenever no search term is active.
   */
  private List<InvoiceListDto> invoices = new ArrayList<>();
  /**
   * Unfiltered search source, replaced by an empty list when setAllInvoices gets null.
   */
  private List<InvoiceListDto> allInvoices = new ArrayList<>();
  private InvoiceFilter filter;
  private Context context;

  public InvoiceAdapter(Context context) {
    this.context = context;
  }

  /**
   * Compares the raw status with the names of IN_DELIVERY, DELIVERED and REJECTED in turn; a
   * status matching none of them, such as ALL, gives an empty name, which is then inserted into
   * the common_order_status_tv template.
   */
  private String formatStatus(Context context, String status) {
    String result = null;
    InvoiceStatus statusTemp = InvoiceStatus.IN_DELIVERY;
    if (CollectionUtils.isEqual(status, statusTemp.name())) {
      result = statusTemp.getDisplayName();
    } else {
      statusTemp = InvoiceStatus.DELIVERED;
      if (CollectionUtils.isEqual(status, statusTemp.name())) {
        result = statusTemp.getDisplayName();
      } else {
        statusTemp = InvoiceStatus.REJECTED;
        if (CollectionUtils.isEqual(status, statusTemp.name())) {
          result = statusTemp.getDisplayName();
        }
      }
    }
    if (result == null) {
      result = "";
    }
    return DialogUtils.formatString(context, R.string.common_order_status_tv, result);
  }

  /**
   * Fills the name_and_code_tv template with the user's name and code, each passed through
   * DialogUtils.displayText; a null user passes null for both, and Locale.US fixes the format
   * locale.
   */
  public static String formatUser(Context context, InvoiceListDto.UserDto user) {
    String name = null;
    String code = null;
    if (user != null) {
      name = user.getName();
      code = user.getCode();
    }
    return String.format(
        Locale.US,
        context.getString(R.string.name_and_code_tv),
        DialogUtils.displayText(context, name),
        DialogUtils.displayText(context, code));
  }

  /**
   * Searches allInvoices on the framework's worker thread and hands the matches to the adapter on
   * the UI thread.
   */
  public class InvoiceFilter extends Filter {

    /**
     * Checks chemist name, user name, user code, the reformatted creation date and the formatted
     * net payable, returning on the first hit; date and amount are matched in their display form,
     * so the term must match what the row shows.
     */
    private boolean matches(InvoiceListDto invoice, String term) {
      if (invoice == null) return false;
      // Chemist name
      if ((invoice.getChemist() != null && CollectionUtils.contains(invoice.getChemist().getName(), term))) {
        return true;
      }
      // User name
      // User code
      if (invoice.getUser() != null) {
        if (CollectionUtils.contains(invoice.getUser().getName(), term)) {
          return true;
        }
        if (CollectionUtils.contains(invoice.getUser().getCode(), term)) {
          return true;
        }
      }
      // Invoice date
      if (CollectionUtils.contains(
          DateUtils.formatDate(DateUtils.parseDateTime(invoice.getCreatedAt())), term)) {
        return true;
      }
      // Net Payable
      if (CollectionUtils.contains(AmountFormatter.format(invoice.getNetPayable()), term)) {
        return true;
      }
      return false;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      // A null or empty term returns allInvoices itself rather than a copy.
      if (constraint == null || constraint.length() == 0) {
        filterResults.values = allInvoices;
        filterResults.count = allInvoices.size();
      } else {
        List<InvoiceListDto> filteredItems = new ArrayList<>();
        String term = constraint.toString();
        for (InvoiceListDto invoice : allInvoices) {
          if (matches(invoice, term)) {
            filteredItems.add(invoice);
          }
        }
        filterResults.values = filteredItems;
        filterResults.count = filteredItems.size();
      }
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // The cast holds because both branches of performFiltering store a list of invoices.
      setInvoices((List<InvoiceListDto>) results.values);
    }
  }

  /**
   * Navigates only when the context is an Activity, finding the nav controller through
   * my_nav_host_fragment; with any other context a tap does nothing.
   */
  private void openDetails(InvoiceListDto invoice, View view) {

    if (context instanceof Activity) {
      Bundle bundle = new Bundle();
      bundle.putLong("ID", invoice.getId());
      Navigation.findNavController(
              ((Activity) context)
                  .findViewById(R.id.my_nav_host_fragment))
          .navigate(R.id.dest_dms_invoice_details_for_dp, bundle);
    }
  }

  /**
   * Only the last row gets the dimension-resource bottom margin and every other row is reset to 0,
   * which matters because holders are recycled; with five rows, position 4 gets the margin and
   * positions 0 to 3 get 0.
   */
  private void updateBottomMargin(int position, InvoiceViewHolder holder) {
    boolean lastItem = (invoices.size() - 1 == position);
    RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) holder.binding.layout.getLayoutParams();
    if (lastItem) {
      params.bottomMargin =
          context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
    } else {
      params.bottomMargin = 0;
    }
    holder.binding.layout.setLayoutParams(params);
  }

  /**
   * Null becomes an empty list so getItemCount never fails.
   */
  private void setInvoices(List<InvoiceListDto> invoices) {
    this.invoices = invoices;
    if (this.invoices == null) {
      this.invoices = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new InvoiceFilter();
    }
    return filter;
  }

  @Override
  public int getItemCount() {
    return this.invoices.size();
  }

  @Override
  public void onBindViewHolder(InvoiceViewHolder holder, int position) {
    updateBottomMargin(position, holder);
    InvoiceListDto invoice = invoices.get(position);
    holder.binding.setInvoice(invoice);
    // Applies the bound invoice now, so a recycled row does not show the previous invoice until
    // the next frame.
    holder.binding.executePendingBindings();
    String user = InvoiceAdapter.formatUser(context, invoice.getUser());
    holder.binding.setTitle(user);
    String status = formatStatus(context, invoice.getStatus());
    holder.binding.setSubtitle(status);
    // Due
    if (invoice.getDueAmount() != null) {
      double dueAmount = invoice.getDueAmount();
      if (dueAmount > 0) {
        holder.binding.dateView.setText(
            DialogUtils.formatAmount(context, R.string.invoice_due_tk_tv, invoice.getDueAmount()));
        holder.binding.dateView.setTextColor(context.getResources().getColor(R.color.colorRed));
      } else {
        holder.binding.dateView.setText(R.string.invoice_due_paid);
        holder.binding.dateView.setTextColor(context.getResources().getColor(R.color.colorGreen));
      }
    } else {
      holder.binding.dateView.setText("");
    }
    // Replaced on every bind so a recycled row opens the invoice it now shows.
    holder.itemView.setOnClickListener(v -> openDetails(invoice, v));
  }

  @Override
  public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    InvoiceItemBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.invoice_for_dp_list_item,
            parent,
            false);
    return new InvoiceViewHolder(binding);
  }

  /**
   * All invoices
   *
   * @param invoices the invoices to set
   */
  public void setAllInvoices(List<InvoiceListDto> invoices) {
    // The original argument goes to setInvoices, which does its own null check, so both lists
    // refer to the same object until a search runs.
    this.allInvoices = invoices;
    if (this.allInvoices == null) {
      this.allInvoices = new ArrayList<>();
    }
    setInvoices(invoices);
  }

  public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
    InvoiceItemBinding binding;

    public InvoiceViewHolder(InvoiceItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
