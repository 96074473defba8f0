package app.zaltaro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;
import app.databinding.ZaltaRoDetailsItemBinding;
import app.model.DateInfoModel;

import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The month of the tour plan screen, one tour_plan_item card per day: its date, its weekday, the
 * lock while its plan may no longer be edited, and its tour plans below. Tapping a day opens the
 * day's details (ZaltaRoDetailsFragment) with the day's position in the month, which that screen
 * reads back from the activity's ZaltaRoListViewModel.
 */
public class ZaltaRoAdapter2 extends RecyclerView.Adapter<ZaltaRoAdapter2.DayViewHolder> {

  private final Context context;
  private List<DateInfoModel> days = new ArrayList<>();

  public ZaltaRoAdapter2(Context context) {
    this.context = context;
  }

  /**
   * A null list becomes empty so getItemCount always has a list to size.
   */
  public void setItems(List<DateInfoModel> days) {
    this.days = days;
    if (this.days == null) {
      this.days = new ArrayList<>();
    }
    notifyDataSetChanged();
  }

  /**
   * Navigation needs an Activity to find the nav host; with any other context a tap does nothing.
   */
  private void openDayDetails(int position) {
    if (context instanceof Activity) {
      Bundle bundle = new Bundle();
      bundle.putInt("POSITION_KEY", position);
      Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
              .navigate(R.id.dest_tour_plan_details, bundle);
    }
  }

  private void showTourPlans(CardItemBinding binding, List<ZaltaRoDTO> tourPlans) {
    binding.container.removeAllViews();
    if (tourPlans == null) return;
    for (ZaltaRoDTO zaltaRo : tourPlans) {
      if (zaltaRo == null) continue;
      ZaltaRoDetailsItemBinding row = DataBindingUtil.inflate(
              LayoutInflater.from(context), R.layout.tour_plan_details_item, binding.container, false);
      row.setZaltaRo(zaltaRo);
      row.executePendingBindings();
      binding.container.addView(row.getRoot());
    }
  }

  @Override
  public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
    DateInfoModel day = days.get(position);
    holder.binding.setItem(day);
    holder.binding.executePendingBindings();
    showTourPlans(holder.binding, day != null ? day.getTourPlans() : null);
    holder.itemView.setOnClickListener((view) -> openDayDetails(holder.getAdapterPosition()));
  }

  @NonNull
  @Override
  public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    CardItemBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.tour_plan_item, parent, false);
    return new DayViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return days.size();
  }

  public static class DayViewHolder extends RecyclerView.ViewHolder {
    final CardItemBinding binding;

    public DayViewHolder(CardItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
