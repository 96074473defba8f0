/*
 * Shows sales returns in a RecyclerView and lets the user search them. setList keeps the full list
 * in allItems and shows it; the ReturnFilter from getFilter scans allItems for the chemist name,
 * depot name, creator or creation date and shows the matches, and an empty query brings the full
 * list back. Tapping a row opens the return's details screen with its id.
 */
package app.salesreturn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.dms.SalesReturnListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SalesReturnListItemBinding;
import app.util.NameCodeFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesReturnListAdapter extends RecyclerView.Adapter<SalesReturnListAdapter.ReturnViewHolder> implements Filterable {
    private final Context context;
    /**
     * Full unfiltered list; the filter always searches this one.
     */
    private List<SalesReturnListDto> allItems = new ArrayList<>();
    /**
     * The rows on screen; never null.
     */
    private List<SalesReturnListDto> items = new ArrayList<>();
    private ReturnFilter filter;

    public SalesReturnListAdapter(Context context) {
        this.context = context;
    }

    private String formatCreatedBy(SalesReturnListDto.UserDto user) {
        String name = null;
        String code = null;
        if (user != null) {
            name = user.getName();
            code = user.getCode();
        }
        return NameCodeFormatter.formatNameAndCode(context, name, code);
    }

    private void openDetails(SalesReturnListDto salesReturn, View view) {
        if (context instanceof Activity && salesReturn.getId() != null) {
            Bundle data = new Bundle();
            data.putLong("ID", salesReturn.getId());
            Activity activity = (Activity) context;
            NavController navController = Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_sales_return_details, data);
        }
    }

    private void setDisplayedItems(List<SalesReturnListDto> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setList(List<SalesReturnListDto> list) {
        this.allItems = list;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        setDisplayedItems(list);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ReturnFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnViewHolder holder, int position) {
        SalesReturnListDto salesReturn = items.get(position);
        holder.binding.setSalesReturn(salesReturn);
        holder.binding.setCreatedBy(formatCreatedBy(salesReturn.getUser()));
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openDetails(salesReturn, v));
    }

    @NonNull
    @Override
    public ReturnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SalesReturnListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.sales_return_list_item, parent, false);
        return new ReturnViewHolder(binding);
    }

    public static class ReturnViewHolder extends RecyclerView.ViewHolder {
        SalesReturnListItemBinding binding;

        public ReturnViewHolder(SalesReturnListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread.
     */
    public class ReturnFilter extends Filter {

        private boolean matchesQuery(SalesReturnListDto source, String query) {
            if (source == null) {
                return false;
            }
            if (source.getChemist() != null && CollectionUtils.containsText(source.getChemist().getName(), query)) {
                return true;
            }
            if (source.getDepot() != null && CollectionUtils.containsText(source.getDepot().getName(), query)) {
                return true;
            }
            if (source.getUser() != null && (CollectionUtils.containsText(source.getUser().getName(), query)
                    || CollectionUtils.containsText(source.getUser().getCode(), query))) {
                return true;
            }
            return CollectionUtils.containsText(DateUtils.formatDate(DateUtils.toCalendar(source.getCreatedAt())), query);
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            if (charSequence != null && charSequence.length() != 0) {
                List<SalesReturnListDto> filteredList = new ArrayList<>();
                String query = charSequence.toString();
                for (SalesReturnListDto salesReturn : allItems) {
                    if (matchesQuery(salesReturn, query)) {
                        filteredList.add(salesReturn);
                    }
                }
                result.values = filteredList;
                result.count = filteredList.size();
            } else {
                result.values = allItems;
                result.count = allItems.size();
            }
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setDisplayedItems((List<SalesReturnListDto>) results.values);
        }
    }
}
