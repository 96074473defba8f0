/*
 * Lists CallSummary rows for doctors in the same table layout, adding the doctor's degree names to
 * the degree column. The name is drawn in a dark text color and the parenthesized code in the list
 * value color, built from separate spans. Amounts are shown as integers, and setItems replaces the
 * data and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.DoctorNameBase;

import java.util.ArrayList;
import java.util.List;

import app.model3.CallSummary;

public class DoctorDegreeListAdapter
    extends RecyclerView.Adapter<DoctorDegreeListAdapter.ItemViewHolder> {

  private Context context;
  /**
   * Never null after setItems, which swaps null for an empty list; the list passed in is held by
   * reference.
   */
  private List<CallSummary> items = new ArrayList<>();

  public DoctorDegreeListAdapter(Context context) {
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
    DoctorDTO doctor = null;
    holder.binding.degreeText.setText(null);
    if (item.getDoctor() != null) {
      doctor = item.getDoctor();
      bindDoctorName(holder.binding.nameText, item.getDoctor());
      // degreeText is cleared above and written only when the doctor has degrees; otherwise it
      // stays empty.
      if (CollectionUtils.isNotEmpty(doctor.getDoctorDegreeList())) {
        holder.binding.degreeText.setText(formatDegrees(doctor.getDoctorDegreeList()));
      }
    }
    // intValue drops the fraction, so 3.7 shows as 3; getAmount must not return null.
    int amount = item.getAmount().intValue();
    holder.binding.setAmount(amount);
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
    // Name "A" with code "7" gives "A (7)" with the two parts in different colors; a blank name
    // leaves a leading space before the code.
    SpannableStringBuilder ssb = new SpannableStringBuilder();

    String part = doctor.getName();
    if (CollectionUtils.isNotBlank(part)) {
      SpannableString span = new SpannableString(part);
      span.setSpan(
          new ForegroundColorSpan(
              androidx.core.content.ContextCompat.getColor(context, R.color.colorTextDarkBlack)),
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
              androidx.core.content.ContextCompat.getColor(context, R.color.colorListValueText)),
          0,
          part.length(),
          0);
      ssb.append(span);
    }

    textView.setText(ssb);
  }

  /**
   * Collects the name of each entry that has a degree, skipping entries without one, and joins
   * them through CollectionUtils.join; an empty input passes null to join. onBindViewHolder calls
   * this only with a non-empty list.
   */
  private String formatDegrees(List<DoctorDegreeDTO> degrees) {
    List<String> list = null;
    if (CollectionUtils.isNotEmpty(degrees)) {
      list = new ArrayList<>();
      for (DoctorDegreeDTO doctorDegree : degrees) {
        if (doctorDegree.getDegree() != null) {
          list.add(doctorDegree.getDegree().getName());
        }
      }
    }
    return CollectionUtils.join(list);
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    DoctorNameBase binding;

    public ItemViewHolder(@NonNull DoctorNameBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
