package app.talbevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ItemListBinding;
import app.model3.ItemList;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The call plan's date-wise list: one call_plan_date_wise_list_item per day, titled with the date,
 * counting the distinct brands planned that day, and listing the day's doctor visit plans through
 * a DateWiseAdapter. Positions follow the days, so the screen scrolls to a day by its position.
 */
public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.DayViewHolder> {
    private final Context context;
    private List<ItemList> days = new ArrayList<>();
    /**
     * Distinct brands planned, keyed by day of month.
     */
    private Map<Integer, Integer> brandCounts = new HashMap<>();

    public VisitListAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ItemList> days, Map<Integer, Integer> brandCounts) {
        this.days = days != null ? days : new ArrayList<>();
        this.brandCounts = brandCounts != null ? brandCounts : new HashMap<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.call_plan_date_wise_list_item, parent, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        ItemList day = days.get(position);
        holder.binding.setList(day);
        holder.binding.titleText.setText(DateUtils.formatDate(day.getDate()));
        Integer brandCount = day.getDate() != null
                ? brandCounts.get(day.getDate().get(Calendar.DAY_OF_MONTH)) : null;
        holder.binding.countText.setText(context.getString(
                R.string.cp_doctor_wise_total_brands_tv, brandCount != null ? brandCount : 0));
        DateWiseAdapter plansAdapter = new DateWiseAdapter(context);
        plansAdapter.setItems(day.getVisitPlans());
        holder.binding.recyclerView.setAdapter(plansAdapter);
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        final ItemListBinding binding;

        public DayViewHolder(ItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
