/*
 * Shows a list of ZaltaRoDTO items as data-bound cards in a RecyclerView and lets the user open
 * them or soft-delete them. Two permission flags combine into one editable flag, and every click
 * path checks it; each permission setter recomputes the flag and rebinds all rows. A tap navigates
 * to the manage destination with the item in a bundle. A long press asks for confirmation and
 * toggles the item's deleted flag, which onBindViewHolder shows as a red background.
 */
package app.zaltaro;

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

import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.databinding.ZaltaRoDetailsItemBinding;

import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZaltaRoAdapter extends RecyclerView.Adapter<ZaltaRoAdapter.ZaltaRoViewHolder> {

  private Context context;
  /**
   * Kept non-null: setTourPlans swaps in an empty list for null, so getItemCount and
   * onBindViewHolder can read it directly.
   */
  private List<ZaltaRoDTO> tourPlans = new ArrayList<>();

  private Boolean canManage;
  private Boolean canApprove;
  /**
   * Derived only in updateEditable from canManage and canApprove, and read by every bind and by
   * the click handlers.
   */
  private Boolean editable;

  public ZaltaRoAdapter(Context context) {
    this.context = context;
  }

  public void setCalendar(Calendar cal) {
  }

  public void setCanManage(Boolean canManage) {
    this.canManage = canManage;
    updateEditable();
  }

  public void setCanApprove(Boolean canApprove) {
    this.canApprove = canApprove;
    updateEditable();
  }

  /**
   * Stores the caller's list itself rather than a copy, so later edits to that list reach the rows
   * only after another notify call.
   */
  public void setTourPlans(List<ZaltaRoDTO> zaltaRoList) {
    this.tourPlans = zaltaRoList;
    if (tourPlans == null) {
      this.tourPlans = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  /**
   * Shared target of both the card tap and the details tap. It does nothing unless editable, and
   * navigates only when the context is an Activity, because the nav host view is looked up through
   * it; the bundle carries the row position, the item and a TYPE of 2.
   */
  private void openZaltaRoDetails(int position, ZaltaRoDTO zaltaRo) {
    if (!editable) {
      return;
    }
    if (context instanceof Activity) {
      Bundle bundle = new Bundle();
      bundle.putInt("POSITION_KEY", position);
      bundle.putSerializable("tour_plan", zaltaRo);
      bundle.putSerializable("TYPE", 2);
      Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
              .navigate(R.id.dest_tour_plan_manage, bundle);
    }
  }

  private void onDetailsClick(int position, ZaltaRoDTO zaltaRo, View view) {
    openZaltaRoDetails(position, zaltaRo);
  }

  private void onItemClick(int position, ZaltaRoDTO zaltaRo, View view) {
    openZaltaRoDetails(position, zaltaRo);
  }

  /**
   * Soft delete: the item stays in the list with deleted set to TRUE, and rebinding this row
   * paints it red.
   */
  private void markDeleted(
          ZaltaRoDTO zaltaRo, int position, DialogInterface dialogInterface, int i) {
    zaltaRo.setDeleted(Boolean.TRUE);
    notifyItemChanged(position);
  }

  private void unmarkDeleted(
          ZaltaRoDTO zaltaRo, int position, DialogInterface dialogInterface, int i) {
    // Restores the item by setting deleted back to null, which the bind treats the same as false.
    zaltaRo.setDeleted(null);
    notifyItemChanged(position);
  }

  /**
   * Returns true on every path, so the long press is consumed even when editing is off. The dialog
   * title falls back to the 1-based row number, e.g. position 0 shows "1", unless the market has a
   * name with text. An item whose deleted flag is false or null is offered for deletion; otherwise
   * it is offered for restoring.
   */
  private boolean onItemLongClick(int position, ZaltaRoDTO zaltaRo, View view) {
    if (!editable) {
      return true;
    }
    String name = Integer.toString(position + 1);
    if (zaltaRo.getMarket() != null && CollectionUtils.hasText(zaltaRo.getMarket().getName())) {
      name = zaltaRo.getMarket().getName();
    }
    if (CollectionUtils.isFalseOrNull(zaltaRo.getDeleted())) {
      DialogUtils.showDeleteConfirmation(
              context, name, (dialogInterface, i) -> markDeleted(zaltaRo, position, dialogInterface, i));
    } else {
      DialogUtils.showUndeleteConfirmation(
              context,
              name,
              (dialogInterface, i) -> unmarkDeleted(zaltaRo, position, dialogInterface, i));
    }

    return true;
  }

  @Override
  public int getItemCount() {
    return tourPlans.size();
  }

  /**
   * A full rebind follows because every row's binding and the click handlers depend on editable.
   */
  public void updateEditable() {
    editable = CollectionUtils.isTrue(canManage) && CollectionUtils.isTrue(canApprove);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull ZaltaRoViewHolder holder, int position) {
    ZaltaRoDTO zaltaRo = tourPlans.get(position);
    holder.binding.setZaltaRo(zaltaRo);
    holder.binding.setEditable(editable);
    // Rows marked deleted get the red background, and all others get the normal card colour.
    holder.binding.cardContent.setBackgroundColor(
            CollectionUtils.isFalseOrNull(zaltaRo.getDeleted())
                    ? context.getResources().getColor(R.color.colorCardViewBackground)
                    : context.getResources().getColor(R.color.colorRed));
    // Applies the bound values now rather than on the next frame, so a recycled view does not
    // briefly show the previous item.
    holder.binding.executePendingBindings();
    // The listeners capture this bind's position and item; each rebind replaces them, so they stay
    // in step after notify calls.
    holder.binding.detailsView.setOnClickListener(
            (view) -> ZaltaRoAdapter.this.onDetailsClick(position, zaltaRo, view));
    holder.itemView.setOnClickListener(
            (view) -> ZaltaRoAdapter.this.onItemClick(position, zaltaRo, view));
    holder.itemView.setOnLongClickListener(
            (view) -> ZaltaRoAdapter.this.onItemLongClick(position, zaltaRo, view));
  }

  @NonNull
  @Override
  public ZaltaRoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToParent is false because RecyclerView adds the row view itself.
    ZaltaRoDetailsItemBinding binding =
            (ZaltaRoDetailsItemBinding)
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.tour_plan_details_item,
                            parent,
                            false);
    return new ZaltaRoViewHolder(binding);
  }

  public static class ZaltaRoViewHolder extends RecyclerView.ViewHolder {

    ZaltaRoDetailsItemBinding binding;

    public ZaltaRoViewHolder(ZaltaRoDetailsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
