package com.dalveno.generic.ui.zaltaRo.v3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractDateInfoBinding;
import app.model.DateInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tour plan calendar's strip of days, one horizontal_calendar_list_item per day of the month.
 * The selected day is drawn on the primary colour. Tapping a day selects it and reports it to the
 * DayClickListener; the screen also moves the selection itself with setSelectedPosition or
 * updateSelected.
 */
public class ZaltaRoDayAdapter extends RecyclerView.Adapter<ZaltaRoDayAdapter.DayViewHolder> {
    private final Context context;
    private final DayClickListener listener;
    private List<DateInfoModel> items = new ArrayList<>();
    private int selectedPosition = -1;

    public ZaltaRoDayAdapter(Context context, DayClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<DateInfoModel> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Selects the row of this day; a day not in the strip clears the selection.
     */
    public void updateSelected(DateInfoModel model) {
        setSelectedPosition(items.indexOf(model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractDateInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.horizontal_calendar_list_item, parent, false);
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DateInfoModel model = items.get(position);
        holder.binding.setData(model);
        holder.binding.executePendingBindings();
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                selected ? R.color.colorPrimary : R.color.colorWhite));
        holder.itemView.setOnClickListener(v -> onDayClick(holder.getAdapterPosition()));
    }

    private void onDayClick(int position) {
        if (position < 0 || position >= items.size()) return;
        setSelectedPosition(position);
        if (listener != null) listener.onDayClicked(items.get(position));
    }

    public interface DayClickListener {
        void onDayClicked(DateInfoModel model);
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        final AbstractDateInfoBinding binding;

        public DayViewHolder(AbstractDateInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
