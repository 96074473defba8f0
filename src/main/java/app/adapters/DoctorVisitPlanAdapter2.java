/*
 * Shows detailed doctor visit plan cards with brands, gift and sample products and an approval
 * label built by VisitPlanFormatter, under display flags the host sets. Tapping a card opens the
 * plan management destination with the plan, its position, the selected date and an editable flag
 * in a Bundle. When long press is enabled, a long press opens a dialog to mark the plan deleted or
 * restore it. Deleting only changes the plan's deleted flag in memory and rebinds that row; the
 * plan stays in the list and gets a different background.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.DoctorVisitPlanDetailsItemBinding2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.VisitPlanFormatter;

public class DoctorVisitPlanAdapter2
    extends RecyclerView.Adapter<DoctorVisitPlanAdapter2.DetailViewHolder> {

  /**
   * Navigation on tap happens only when this is an Activity, because openPlanDetail does nothing
   * otherwise. It also supplies the resources used for colors and formatting.
   */
  private Context context;
  private List<DoctorVisitPlanDTO> visitPlans = new ArrayList<>();

  /**
   * These Boolean fields stay null until their setters run; longPressEnabled and editable are read
   * through CollectionUtils.isTrue.
   */
  private Boolean longPressEnabled;

  private Calendar selectedDate;
  private Boolean editable;

  private Boolean showSummary;
  private Boolean showFooter;

  private Boolean showStatus;
  private Boolean showApproval;

  public DoctorVisitPlanAdapter2(Context context) {
    this.context = context;
  }

  @Override
  public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    DoctorVisitPlanDetailsItemBinding2 binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.doctor_visit_plan_details_item,
            parent, false);
    return new DetailViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
    DoctorVisitPlanDTO doctorVisitPlan = visitPlans.get(position);
    // Variables set on the binding are applied by executePendingBindings below, so the card is
    // drawn in this pass and not on a later frame.
    holder.binding.setDoctorVisitPlan(doctorVisitPlan);
    holder.binding.setShowSummary(showSummary);
    holder.binding.setShowStatus(showStatus);
    holder.binding.setShowApproval(showApproval);
    holder.binding.setBrands(VisitPlanFormatter.formatBrands(context, doctorVisitPlan));
    holder.binding.setGiftProducts(VisitPlanFormatter.formatGiftProducts(context, doctorVisitPlan));
    holder.binding.setSampleProducts(VisitPlanFormatter.formatSampleProducts(context, doctorVisitPlan));
    holder.binding.setApprovalLabel(VisitPlanFormatter.getApprovalLabel(context, doctorVisitPlan));
    holder.binding.setShowFooter(showFooter);
    // Plans marked as deleted are highlighted in red
    holder.binding.cardLayout.setBackgroundColor(
        CollectionUtils.isNotTrue(doctorVisitPlan.getDeleted())
            ? context.getResources().getColor(R.color.colorCardViewBackground)
            : context.getResources().getColor(R.color.colorRed));
    holder.binding.executePendingBindings();
    // The lambdas capture the position at bind time; it is sent as POSITION_KEY and later passed
    // to notifyItemChanged after a delete or restore.
    holder.itemView.setOnClickListener(view -> openPlanDetail(position, doctorVisitPlan, view));
    holder.itemView.setOnLongClickListener(view -> onPlanLongClick(position, doctorVisitPlan, view));
  }

  @Override
  public int getItemCount() {
    return visitPlans.size();
  }

  public void setSelectedDate(Calendar selectedDate) {
    this.selectedDate = selectedDate;
  }

  public void setLongPressEnabled(Boolean longPressEnabled) {
    this.longPressEnabled = longPressEnabled;
  }

  public void setEditable(Boolean editable) {
    this.editable = editable;
  }

  public void setVisitPlans(List<DoctorVisitPlanDTO> visitPlanList) {
    this.visitPlans = visitPlanList;
    if (this.visitPlans == null) {
      this.visitPlans = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  /**
   * The display setters don't notify, so call them before setVisitPlans, or rows already bound
   * keep the old flags until they are rebound.
   */
  public void setShowSummary(Boolean showSummary) {
    this.showSummary = showSummary;
  }

  public void setShowFooter(Boolean showFooter) {
    this.showFooter = showFooter;
  }

  public void setShowStatus(Boolean showStatus) {
    this.showStatus = showStatus;
  }

  public void setShowApproval(Boolean showApproval) {
    this.showApproval = showApproval;
  }

  private void openPlanDetail(int position, DoctorVisitPlanDTO visitPlan, View v) {
    if (context instanceof Activity) {
      Bundle extras = new Bundle();
      extras.putInt("POSITION_KEY", position);
      extras.putSerializable("DOCTOR_VISIT_PLAN", visitPlan);
      extras.putSerializable("CALENDAR_KEY", selectedDate);
      // The editable flag is resolved through CollectionUtils.isTrue before it is stored, so the
      // receiver gets a plain boolean and not the raw Boolean field.
      extras.putSerializable("IS_EDITABLE", CollectionUtils.isTrue(editable));
      // Finds the nav controller from the host activity's my_nav_host_fragment view, so that view
      // must exist in the activity's layout.
      Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
          .navigate(R.id.dest_doctor_visit_plan_manage, extras);
    }
  }

  private boolean onPlanLongClick(int index, DoctorVisitPlanDTO visitPlan, View view) {
    if (CollectionUtils.isTrue(longPressEnabled)) {
      // The dialog subject defaults to the 1-based row number (index 2 gives "3") and is replaced
      // by the doctor's name when that name has text.
      String subject = Integer.toString(index + 1);
      if (visitPlan.getDoctor() != null && CollectionUtils.hasText(visitPlan.getDoctor().getName())) {
        subject = visitPlan.getDoctor().getName();
      }
      // The plan's current deleted flag decides whether a delete or a restore dialog is offered.
      if (CollectionUtils.isNotTrue(visitPlan.getDeleted())) {
        DialogUtils.showDeleteDialog(
            context,
            subject,
            (dialog, which) -> {
              markDeleted(visitPlan, index, dialog, which);
            });
      } else {
        DialogUtils.showRestoreDialog(
            context,
            subject,
            (dialog, which) -> {
              unmarkDeleted(visitPlan, index, dialog, which);
            });
      }
    }
    // Returns true even when long press is disabled, so the long press is always consumed and
    // never passes on to other handlers.
    return true;
  }

  private void markDeleted(DoctorVisitPlanDTO dcp, int index, DialogInterface dialog, int which) {
    dcp.setDeleted(true);
    notifyItemChanged(index);
  }

  private void unmarkDeleted(
      DoctorVisitPlanDTO dcp, int index, DialogInterface dialog, int which) {
    // A restore stores null, not false, in the deleted flag; the color check in onBindViewHolder
    // reads it through CollectionUtils.isNotTrue.
    dcp.setDeleted(null);
    notifyItemChanged(index);
  }

  public static class DetailViewHolder extends RecyclerView.ViewHolder {
    DoctorVisitPlanDetailsItemBinding2 binding;

    public DetailViewHolder(@NonNull DoctorVisitPlanDetailsItemBinding2 binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
