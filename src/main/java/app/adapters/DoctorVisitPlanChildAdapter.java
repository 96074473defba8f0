/*
 * Binds doctor visit plans into compact calendar rows, each showing the doctor's name and degree
 * names, with optional brand and sample lines. Callers supply data through setVisitPlans and
 * switch the brand and sample lines with setDetailsVisible; both redraw every row. A tap on a
 * row's container reaches one shared OnActionListener, which is not told which row was tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.databinding.SummaryBinding3;

import java.util.ArrayList;
import java.util.List;

public class DoctorVisitPlanChildAdapter extends RecyclerView.Adapter<DoctorVisitPlanChildAdapter.ChildViewHolder> {

  /**
   * Never null after setVisitPlans, which swaps a null list for an empty one. The passed list is
   * kept by reference, so changes made to it elsewhere show only after a notify call.
   */
  private List<DoctorVisitPlanDTO> visitPlans = new ArrayList<>();
  private OnActionListener actionListener;
  /**
   * Defaults to false, so the brand and sample lines stay hidden until setDetailsVisible(true) is
   * called.
   */
  private boolean detailsVisible;

  public DoctorVisitPlanChildAdapter(Context context) {
  }

  @Override
  public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    SummaryBinding3 binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.doctor_visit_plan_calendar_child_item,
            parent,
            false);
    return new ChildViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
    DoctorVisitPlanDTO doctorVisitPlan = visitPlans.get(position);
    // Null entries are allowed in the list; for such a row no text, visibility or click listener
    // is set here.
    if (doctorVisitPlan != null) {
      if (doctorVisitPlan.getDoctor() != null) {
        holder.binding.subtitleText.setText(doctorVisitPlan.getDoctor().getName());
        // Subtitle and value text both come from the doctor, so they are cleared when the plan
        // has no doctor.
        holder.binding.valueText.setText(degreeNames(doctorVisitPlan.getDoctor().getDoctorDegreeList()));
      } else {
        holder.binding.subtitleText.setText("");
        holder.binding.valueText.setText("");
      }
      if (doctorVisitPlan.getVisitPlanBrandList() != null) {
        // The prefix is added whenever the list is non-null, so an empty list still gives "Brand:
        // " followed by the join result for no names; the visibility check below hides that line.
        String brandNamesText = "Brand: " + brandNames(doctorVisitPlan.getVisitPlanBrandList());
        holder.binding.titleText.setText(brandNamesText);
      }
      if (doctorVisitPlan.getVisitPlanProductList() != null) {
        String productNamesText =
            "Sample: " + productNames(doctorVisitPlan.getVisitPlanProductList());
        holder.binding.footerText.setText(productNamesText);
      }

      // Text is set whenever a list exists, but it is shown only when details are on and the list
      // has entries. For example, detailsVisible true with an empty brand list still gives GONE.
      boolean showTitleText = detailsVisible && CollectionUtils.isNotEmpty(doctorVisitPlan.getVisitPlanBrandList());
      boolean showFooterText = detailsVisible && CollectionUtils.isNotEmpty(doctorVisitPlan.getVisitPlanProductList());

      holder.binding.titleText.setVisibility(showTitleText ? View.VISIBLE : View.GONE);
      holder.binding.footerText.setVisibility(showFooterText ? View.VISIBLE : View.GONE);

      // The listener gets no position or plan, only the fact that a row was tapped.
      holder.binding.container.setOnClickListener(v -> onActionClicked(v));
    }
  }

  @Override
  public int getItemCount() {
    return visitPlans.size();
  }

  public void setOnActionListener(OnActionListener actionListener) {
    this.actionListener = actionListener;
  }

  public void setDetailsVisible(boolean detailsVisible) {
    this.detailsVisible = detailsVisible;
    // A full refresh is needed because every bound row reads this flag in onBindViewHolder.
    notifyDataSetChanged();
  }

  private void notifyActionListener() {
    if (actionListener != null) {
      actionListener.onAction();
    }
  }

  public void setVisitPlans(List<DoctorVisitPlanDTO> visitPlanList) {
    this.visitPlans = visitPlanList;
    if (this.visitPlans == null) {
      this.visitPlans = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  /**
   * Collects the name of each entry that has a brand and skips entries without one, then hands the
   * names to CollectionUtils.join. For example, [A, no brand, B] joins [A, B]. A null or empty
   * input passes null to join.
   */
  private String brandNames(List<DoctorVisitPlanBrandDTO> list) {
    List<String> names = null;
    if (CollectionUtils.isNotEmpty(list)) {
      names = new ArrayList<>();
      for (DoctorVisitPlanBrandDTO visitPlanBrand : list) {
        if (visitPlanBrand.getBrand() != null) {
          names.add(visitPlanBrand.getBrand().getName());
        }
      }
    }
    return CollectionUtils.join(names);
  }
  /**
   * Same pattern as brandNames, applied to the doctor's degrees; entries without a degree are
   * skipped.
   */
  private String degreeNames(List<DoctorDegreeDTO> list) {
    List<String> names = null;
    if (CollectionUtils.isNotEmpty(list)) {
      names = new ArrayList<>();
      for (DoctorDegreeDTO doctorDegree : list) {
        if (doctorDegree.getDegree() != null) {
          names.add(doctorDegree.getDegree().getName());
        }
      }
    }
    return CollectionUtils.join(names);
  }

  private String productNames(List<DoctorVisitPlanProductDTO> list) {
    List<String> names = null;
    if (CollectionUtils.isNotEmpty(list)) {
      names = new ArrayList<>();
      for (DoctorVisitPlanProductDTO visitPlanProduct : list) {
        if (visitPlanProduct.getProduct() != null) {
          names.add(visitPlanProduct.getProduct().getName());
        }
      }
    }
    return CollectionUtils.join(names);
  }

  private void onActionClicked(View v) {
   notifyActionListener();
  }

  /**
   * Keeps the inflated binding so onBindViewHolder can reach the row's text views and container
   * directly.
   */
  public static class ChildViewHolder extends RecyclerView.ViewHolder {
    SummaryBinding3 binding;

    public ChildViewHolder(SummaryBinding3  binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Set through setOnActionListener. onAction runs on any row tap and is skipped while no listener
   * is set.
   */
  public interface OnActionListener {
    void onAction();
  }
}
