/*
 * Shows notices in a RecyclerView with keyword search. setAllItems stores the full list and shows
 * it. The filter scans that list on a worker thread, and publishResults hands the matches to
 * setItems, which swaps the shown list and redraws everything. Each row binds its notice through
 * data binding, and a click opens the notice detail screen with the whole notice as an argument.
 */
package app.model.payment;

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

import com.dalveno.generic.dto.NoticeBoardDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.NoticeBoardBinding;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeViewHolder> implements Filterable {
    /**
     * Full unfiltered list used as the source for every filter pass; never null after construction
     * or setAllItems.
     */
    private List<NoticeBoardDTO> allItems;
    private NoticeFilter filter;
    private Context context;
    /**
     * Rows currently shown. With no keyword, this is the same object as allItems.
     */
    private List<NoticeBoardDTO> items = new ArrayList<>();

    public NoticeListAdapter(Context context) {
        allItems = new ArrayList<>();
        this.context = context;
    }

    /**
     * The whole DTO is passed as a Serializable under "notice", so the detail screen needs no
     * reload. Nothing happens when the context is not an Activity.
     */
    private void openNoticeDetails(NoticeBoardDTO dto, View v) {
        if (context instanceof Activity) {
            Bundle args = new Bundle();
            args.putSerializable("notice", dto);
            NavController navController = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_notice_details, args);
        }
    }

    /**
     * A null list becomes empty so getItemCount never dereferences null. All rows are rebound.
     */
    private void setItems(List<NoticeBoardDTO> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference, not a copy, and shows it unfiltered, dropping any active
     * search result.
     */
    public void setAllItems(List<NoticeBoardDTO> allItems) {
        this.allItems = allItems;
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
        }
        this.setItems(allItems);
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        NoticeBoardBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.notice_list_item, parent, false);
        NoticeViewHolder holder = new NoticeViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        final NoticeBoardDTO dto = items.get(position);
        holder.binding.setNotice(dto);
        holder.binding.executePendingBindings();
        // Captures the notice bound now; rebinding a recycled row replaces this listener.
        holder.itemView.setOnClickListener(v -> {
            openNoticeDetails(dto, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused for every search.
        if (filter == null) {
            filter = new NoticeFilter();
        }
        return filter;
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        NoticeBoardBinding binding;

        public NoticeViewHolder(@NonNull NoticeBoardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class NoticeFilter extends Filter {

        /**
         * Matches when the title or the announcement contains the keyword; a null entry never
         * matches.
         */
        private boolean matches(NoticeBoardDTO dto, String keyword) {
            if (dto == null) {
                return false;
            }
            if (CollectionUtils.containsText(dto.getTitle(), keyword)) {
                return true;
            }
            if (CollectionUtils.containsText(dto.getAnnouncement(), keyword)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // if the constraint is empty, return all notices
            ArrayList<NoticeBoardDTO> filteredItems;
            // A null or empty constraint returns allItems itself rather than a copy.
            if ((constraint == null) || (constraint.length() == 0)) {
                results.values = allItems;
                results.count = allItems.size();
            } else {
                filteredItems = new ArrayList<>();
                String keyword = constraint.toString();
                for (NoticeBoardDTO iterable : allItems) {
                    if (matches(iterable, keyword)) {
                        filteredItems.add(iterable);
                    }
                }
                results.values = filteredItems;
                results.count = filteredItems.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; values always holds a list of NoticeBoardDTO built by
            // performFiltering.
            setItems((List<NoticeBoardDTO>) results.values);
        }
    }
}
