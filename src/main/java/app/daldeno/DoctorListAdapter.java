/*
 * A RecyclerView adapter that shows doctors by name, with the alias in smaller, differently
 * coloured text, and supports text search. setDoctorSource stores the full list in allDoctors and
 * the shown list in doctors. DoctorFilter searches allDoctors and publishes the matches into
 * doctors, so clearing the query brings the full list back. Row taps go to
 * OnDoctorSelectedListener.
 */
package app.daldeno;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseCheckItemBinding;
import app.distribution.Doctor;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

/** Doctor List Adapter */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder>
    implements Filterable {
  /**
   * The rows currently shown: either the full source list or the last filter result. It is never
   * null, because updateDoctors replaces null with an empty list.
   */
  private List<Doctor> doctors = new ArrayList<>();
  /**
   * The full, unfiltered list that every search starts from.
   */
  private List<Doctor> allDoctors = new ArrayList<>();
  /**
   * Created on first use by getFilter and reused after that.
   */
  private DoctorFilter filter;
  private Context context;

  // listener
  private OnDoctorSelectedListener doctorSelectedListener;

  public DoctorListAdapter(
      Context context, OnDoctorSelectedListener onDoctorSelectedListener) {
    this.context = context;
    this.doctorSelectedListener = onDoctorSelectedListener;
  }

  /**
   * Forwards the tap only when the adapter's context is an Activity; any other context ignores it.
   * The listener is used without a null check.
   */
  private void onItemClick(Doctor item, View view) {
    if (context instanceof Activity) {
      doctorSelectedListener.onDoctorSelected(item);
    }
  }

  /**
   * Builds "Description (Alias)", with the alias at 70% size in the count colour. Either part is
   * left out when it is empty, and the space is added only with an alias. For example, description
   * A and alias B give "A (B)".
   */
  private void bindDoctorName(TextView view, Doctor item) {
    if (view == null || item == null) return;
    SpannableStringBuilder ssb = new SpannableStringBuilder();

    // name
    String doctorName = item.getDescription();
    if (CollectionUtils.isNotEmpty(doctorName)) {
      SpannableString productName = new SpannableString(doctorName);
      productName.setSpan(
          new RelativeSizeSpan(1f), 0, doctorName.length(), 0);
      productName.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(
                  context, R.color.colorTitleTextDarkBlack)),
          0,
          doctorName.length(),
          0);
      ssb.append(productName);
    }

    if (CollectionUtils.isNotEmpty(item.getAlias())) {
      // space
      ssb.append(" ");
      // identity
      String doctorAlias = "(" + item.getAlias() + ")";
      SpannableString productTags = new SpannableString(doctorAlias);
      productTags.setSpan(
          new RelativeSizeSpan(0.70f), 0, doctorAlias.length(), 0);
      productTags.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(context, R.color.colorListTitleCountText)),
          0,
          doctorAlias.length(),
          0);
      ssb.append(productTags);
    }

    view.setText(ssb);
  }

  /**
   * Redraws the whole list on every change, since no per-item diff is computed.
   */
  private void updateDoctors(List<Doctor> doctors) {
    this.doctors = doctors;
    if (this.doctors == null) {
      this.doctors = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public DoctorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseCheckItemBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.new_doctor_list_dialog_item,
            parent,
            false);
    return new DoctorViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull DoctorViewHolder holder, int position) {
    Doctor item = doctors.get(position);
    holder.binding.setItem(item);
    holder.binding.executePendingBindings();
    bindDoctorName(holder.binding.tvDescription, item);
    // The click listener is set on every bind because holders are recycled for other positions.
    holder.itemView.setOnClickListener(v -> onItemClick(item, v));
  }

  @Override
  public int getItemCount() {
    return doctors.size();
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new DoctorFilter();
    }
    return filter;
  }

  /**
   * Apart from the null case, allDoctors and doctors point to the same list object until the first
   * filter result replaces doctors.
   */
  public void setDoctorSource(List<Doctor> doctors) {
    this.allDoctors = doctors;
    if (this.allDoctors == null) {
      this.allDoctors = new ArrayList<>();
    }
    updateDoctors(doctors);
  }

  public static class DoctorViewHolder extends RecyclerView.ViewHolder {
    public DoctorViewHolder(@NonNull BaseCheckItemBinding v) {
      super(v.getRoot());
      binding = v;
    }

    BaseCheckItemBinding binding;
  }

  // *** Filter Classes ***
  public class DoctorFilter extends Filter {

    /**
     * Matches on the description only; the alias is not searched, and how text is compared depends
     * on CollectionUtils.containsText.
     */
    private boolean matchesDoctor(Doctor doctor, String filterPattern) {
      if (doctor == null) return false;
      // by name
      if (CollectionUtils.containsText(
          doctor.getDescription(), filterPattern)) return true;
      return false;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      if (constraint == null || constraint.length() == 0) {
        filterResults.values = allDoctors;
        filterResults.count = allDoctors.size();
      } else {
        List<Doctor> filteredDoctors = new ArrayList<>();
        String filterPattern = constraint.toString();
        for (Doctor doctor : allDoctors) {
          if (matchesDoctor(doctor, filterPattern))
            filteredDoctors.add(doctor);
        }
        filterResults.values = filteredDoctors;
        filterResults.count = filteredDoctors.size();
      }
      return filterResults;
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // The unchecked cast holds because performFiltering only stores List<Doctor> in values.
      updateDoctors((List<Doctor>) results.values);
    }
  }

  public interface OnDoctorSelectedListener {
    void onDoctorSelected(Doctor item);
  }
}
