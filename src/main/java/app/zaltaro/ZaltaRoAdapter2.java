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
 * The days of the tour plan month screen: one card per day (tour_plan_item, bound to the day), and
 * inside it one tour_plan_details_item row per tour plan of that day. Tapping a day opens it in
 * ZaltaRoDetailsFragment with POSITION_KEY, the day's index in the activity's ZaltaRoListViewModel
 * that screen reads back.
 */
public class ZaltaRoAdapter2 extends RecyclerView.Adapter<ZaltaRoAdapter2.DayViewHolder> {

    private final Context context;
    private List<DateInfoModel> days = new ArrayList<>();

    public ZaltaRoAdapter2(Context context) {
        this.context = context;
    }

    /** The list is kept by reference; null becomes an empty list. */
    public void setItems(List<DateInfoModel> days) {
        this.days = days == null ? new ArrayList<>() : days;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.tour_plan_item, parent, false);
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DateInfoModel day = days.get(position);
        holder.binding.setItem(day);
        // The rows are rebuilt on every bind, as a card is reused for other days.
        holder.binding.container.removeAllViews();
        for (ZaltaRoDTO tourPlan : day.getTourPlans()) {
            ZaltaRoDetailsItemBinding row = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.tour_plan_details_item, holder.binding.container, true);
            row.setZaltaRo(tourPlan);
            row.executePendingBindings();
        }
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener((view) -> openDayDetails(holder.getAdapterPosition()));
    }

    /** Navigation needs an Activity to find the nav host; with any other context a tap does nothing. */
    private void openDayDetails(int position) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION_KEY", position);
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_tour_plan_details, bundle);
        }
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        final CardItemBinding binding;

        public DayViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
