/*
 * Shows one row per product, each with a styled title, totals for doctors and quantity, and a
 * nested list of that product's doctor entries. setItems replaces the backing list and redraws
 * every row. onBindViewHolder reads each CallSummary's product and doctor summaries, sums their
 * counts through totalQuantity and hands the doctor summaries to a new DoctorDegreeListAdapter.
 * setProductText builds the title from the product's name and code.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.RecyclerListBinding;

import java.util.ArrayList;
import java.util.List;

import app.model3.CallSummary;

public class ProductWiseAdapter extends RecyclerView.Adapter<ProductWiseAdapter.ProductWiseViewHolder> {
  /**
   * Never null: the constructor and setItems both fall back to an empty list.
   */
  private List<CallSummary> items;
  private Context context;

  public ProductWiseAdapter(Context context) {
    this.items = new ArrayList<>();
    this.context = context;
  }

  /**
   * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
   * notifyDataSetChanged rebinds every visible row because no finer change information is kept.
   */
  public void setItems(List<CallSummary> items) {
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ProductWiseAdapter.ProductWiseViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    RecyclerListBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.promotional_plan_product_wise_list_item,
            parent,
            false);
    return new ProductWiseViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(
      @NonNull ProductWiseAdapter.ProductWiseViewHolder holder, int position) {
    CallSummary positionItem = items.get(position);

    holder.binding.setItem(positionItem);

    if(positionItem.getProduct()!=null){
      setProductText(holder.binding.titleText,positionItem.getProduct());
    }

    // The total comes from the doctor summaries, not from the row's own count. Doctor counts 2.0
    // and 1.0 give 3.0, shown below as 3, and the subtitle then shows 2 doctors.
    Double totalQuantity=totalQuantity(positionItem.getAlternatives());

    // Both texts are written only when the total is non-zero, so a row whose doctors carry no
    // counts leaves them untouched.
    if(totalQuantity!=0) {
      holder.binding.subtitleText.setText(DialogUtils.getString(context, R.string.total_doctors_tv,
              positionItem.getAlternatives().size()));
      holder.binding.emptyText.setText(DialogUtils.getString(context,R.string.total_quantity_tv,
              totalQuantity.intValue()));
    }

    // The nested list area is hidden when there are no doctor summaries, including when that list
    // is null.
    holder.binding.container.setVisibility(CollectionUtils.isNotEmpty(positionItem.getAlternatives())
        ? View.VISIBLE : View.GONE);

    // A new child adapter and layout manager are made on every bind, so no nested list state
    // carries over between rows.
    DoctorDegreeListAdapter doctorDegreeListAdapter = new DoctorDegreeListAdapter(context);

    doctorDegreeListAdapter.setItems(positionItem.getAlternatives());
    holder.binding.recyclerView.setLayoutManager(
            new LinearLayoutManager(holder.itemView.getContext()));
    holder.binding.recyclerView.setAdapter(doctorDegreeListAdapter);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public static class ProductWiseViewHolder extends RecyclerView.ViewHolder {
    RecyclerListBinding binding;

    public ProductWiseViewHolder(@NonNull RecyclerListBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Adds the counts of the given summaries and skips null counts. A null or empty list yields 0.0,
   * which makes the caller skip the total texts.
   */
  private Double totalQuantity(List<CallSummary> calls){
    Double totalQuantities = 0d;
    if (calls != null) {
      for (CallSummary c : calls) {
        if (c.getAmount() != null) {
          totalQuantities += c.getAmount();
        }
      }
    }
    return totalQuantities;
  }

  /**
   * The title is the name followed by the code in parentheses at 70% size, both in the list title
   * colour, so name N and code C read "N (C)". A blank name leaves " (C)" with its leading space,
   * and when both are blank the view gets empty text. A null view or product returns before
   * anything is set.
   */
  private void setProductText(TextView textView, ProductDTO product) {
    if (textView == null) {
      return;
    }
    if (product == null) {
      return;
    }

    SpannableStringBuilder builder = new SpannableStringBuilder();
    String product_name = product.getName();
    if (CollectionUtils.hasText(product_name)) {
      SpannableString name = new SpannableString(product_name);
      name.setSpan(
              new RelativeSizeSpan(1f), 0, product_name.length(), 0);
      name.setSpan(
              new ForegroundColorSpan(
                      ContextCompat.getColor(context, R.color.colorBlueListTitleText)),
              0,
              product_name.length(),
              0);
      builder.append(name);
    }

    if (CollectionUtils.hasText(product.getCode())) {
      builder.append(" ");
      String product_code = "(" + product.getCode() + ")";
      SpannableString code = new SpannableString(product_code);
      code.setSpan(
              new RelativeSizeSpan(0.7f), 0, product_code.length(), 0);
      code.setSpan(
              new ForegroundColorSpan(
                      ContextCompat.getColor(context, R.color.colorBlueListTitleText)),
              0,
              product_code.length(),
              0);
      builder.append(code);
    }
    textView.setText(builder);

  }
}
