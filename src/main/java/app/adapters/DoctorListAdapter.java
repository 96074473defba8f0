/*
 * Lists CallSummary rows for doctors in a table layout, showing the doctor's name with an optional
 * code in parentheses and the amount as an integer. The degree column is always hidden, and the
 * name, code and amount all use the white text color. Data arrives through setItems, which redraws
 * every row.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.DoctorNameBase;

import java.util.ArrayList;
import java.util.List;

import app.model3.CallSummary;

public class DoctorListAdapter
    extends RecyclerView.Adapter<DoctorListAdapter.ItemViewHolder> {

  private Context context;
  /**
   * Never null after setItems, which swaps null for an empty list; the list passed in is held by
   * reference.
   */
  private List<CallSummary> items = new ArrayList<>();

  public DoctorListAdapter(Context context) {
    this.context = context;
  }

  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    DoctorNameBase binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.promotional_plan_table_item,
            parent,
            false);
    return new ItemViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    CallSummary item = items.get(position);
    // When a summary has no doctor, the name text and amount color are not set, but the degree
    // visibility and amount still are.
    if (item.getDoctor() != null) {
      bindDoctorName(holder.binding.nameText, item.getDoctor());
      holder.binding.amountText.setTextColor(
          androidx.core.content.ContextCompat.getColor(context, R.color.colorTextWhite));
    }
    holder.binding.degreeText.setVisibility(View.GONE);
    // intValue drops the fraction, so 2.9 shows as 2; getAmount must not return null here.
    holder.binding.setAmount(item.getAmount().intValue());
  }

  public void setItems(List<CallSummary> items) {
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  private void bindDoctorName(TextView textView, DoctorDTO doctor) {
    if (textView == null || doctor == null) {
      return;
    }
    // Builds the label from spans. Name "A" with code "7" gives "A (7)"; a blank name with code
    // "7" gives " (7)" with a leading space; a blank code gives just the name.
    SpannableStringBuilder ssb = new SpannableStringBuilder();

    String part = doctor.getName();
    if (CollectionUtils.isNotBlank(part)) {
      SpannableString span = new SpannableString(part);
      // Each span covers the whole part, from 0 to its length, with no flags.
      span.setSpan(
          new ForegroundColorSpan(
              androidx.core.content.ContextCompat.getColor(context, R.color.colorTextWhite)),
          0,
          part.length(),
          0);
      ssb.append(span);
    }

    if (CollectionUtils.isNotBlank(doctor.getCode())) {

      ssb.append(" ");
      part = "(" + doctor.getCode() + ")";
      SpannableString span = new SpannableString(part);
      span.setSpan(
          new ForegroundColorSpan(
              androidx.core.content.ContextCompat.getColor(context, R.color.colorTextWhite)),
          0,
          part.length(),
          0);
      ssb.append(span);
    }

    textView.setText(ssb);
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    DoctorNameBase binding;

    public ItemViewHolder(@NonNull DoctorNameBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
