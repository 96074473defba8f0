package app.talbevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.CardSummaryBinding;
import app.model3.ItemList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The call plan's strip of days, one call_plan_horizontal_calendar_list_item per calendar day.
 * The selected day's card is drawn on the primary colour. Tapping a day selects it and reports
 * its date to the DateSelectListener.
 */
public class DateListAdapter extends RecyclerView.Adapter<DateListAdapter.DateViewHolder> {
    private final Context context;
    private final DateSelectListener listener;
    private List<ItemList> items = new ArrayList<>();
    private int selectedPosition = -1;

    public DateListAdapter(Context context, DateSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ItemList> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardSummaryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.call_plan_horizontal_calendar_list_item, parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.colorPrimary : R.color.colorWhite));
        holder.itemView.setOnClickListener(v -> onDateClick(holder.getAdapterPosition()));
    }

    private void onDateClick(int position) {
        if (position < 0 || position >= items.size()) return;
        setSelectedPosition(position);
        if (listener != null) listener.onDateSelected(items.get(position).getDate());
    }

    public interface DateSelectListener {
        void onDateSelected(Calendar date);
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        final CardSummaryBinding binding;

        public DateViewHolder(CardSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
