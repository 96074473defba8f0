package institute2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractInstituteBinding;
import app.distribution.OrderRecord;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two lists: allInstitutes is the full source for filtering, and institutes is what is
 * currently shown. Only setAllInstitutes replaces the source.
 */
public class InstituteAdapter extends RecyclerView.Adapter<InstituteAdapter.InstituteViewHolder> implements Filterable {

    private List<OrderRecord> institutes;
    private List<OrderRecord> allInstitutes;
    private InstituteFilter filter;
    private Context context;

    public InstituteAdapter(Context context) {
        institutes = new ArrayList<>();
        allInstitutes = new ArrayList<>();
        this.context = context;
    }

    private void onItemClick(OrderRecord institute, View view) {
        navigateToDetails(institute);
    }

    /**
     * Navigates only when the record has a parent id, which is passed as INSTITUTE_ID. The context
     * must be an Activity containing my_nav_host_fragment, or the cast or lookup fails.
     */
    private void navigateToDetails(OrderRecord institute) {
        if (institute != null && institute.getId() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("INSTITUTE_ID", institute.getId());
            NavController navController = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_institute_details, bundle);
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Partial bind vs full bind:
     * <p>
     * The payloads parameter is a merge list from {@link #notifyItemChanged(int, Object)} or
     * {@link #notifyItemRangeChanged(int, int, Object)}.  If the payloads list is not empty,
     * the ViewHolder is currently bound to old data and Adapter may run an efficient partial
     * update using the payload info.  If the payload is empty,  Adapter must run a full bind.
     * Adapter should not assume that the payload passed in notify methods will be received by
     * onBindViewHolder().  For example when the view is not attached to the screen, the
     * payload in notifyItemChange() will be simply dropped.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull InstituteViewHolder holder, int position) {
        // The item is captured per bind, and the click listener below is reset each time, so a
        // recycled holder always opens its current item.
        final OrderRecord institute = institutes.get(position);
        holder.binding.setRecord(institute);
        // Applies the bound values immediately, so a recycled row doesn't briefly show the
        // previous item's data.
        holder.binding.executePendingBindings();
        // set avatar
        Picasso.get()
                .load(CollectionUtils.resolveImageUrl(institute.getImage()))
                .placeholder(R.drawable.ic_institute)
                .error(R.drawable.ic_institute)
                .transform(new CircleCropTransform())
                .into(holder.binding.instituteImage);
        // set detail navigation click listener
        holder.itemView.setOnClickListener(v -> onItemClick(institute, v));
    }

    /**
     * Returns a Filter that can filter Adapter data.
     */
    @Override
    public Filter getFilter() {
        // Created once and then reused, so repeated filter calls go through the same Filter
        // instance.
        if (filter == null) {
            filter = new InstituteFilter();
        }
        return filter;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return this.institutes.size();
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public InstituteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractInstituteBinding binding = AbstractInstituteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstituteViewHolder(binding);
    }

    /**
     * Both lists start as the same data. Later filter results replace only the shown list, leaving
     * the full source intact. Null becomes an empty list.
     */
    public void setAllInstitutes(List<OrderRecord> institutes) {
        this.allInstitutes = institutes;
        if (this.allInstitutes == null) {
            this.allInstitutes = new ArrayList<>();
        }
        this.setInstitutes(institutes);
    }

    /**
     * Null becomes an empty list, so getItemCount and onBindViewHolder never see null. The full
     * refresh rebinds every visible row.
     */
    public void setInstitutes(List<OrderRecord> institutes) {
        this.institutes = institutes;
        if (this.institutes == null) {
            this.institutes = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public static class InstituteViewHolder extends RecyclerView.ViewHolder {

        AbstractInstituteBinding binding;

        public InstituteViewHolder(@NonNull AbstractInstituteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public class InstituteFilter extends Filter {

        /**
         * Null records never match. A record matches when the query is found in its name,
         * address or institute type name, checked in that order.
         */
        private boolean matches(OrderRecord institute, final String query) {

            if (institute == null) return false;

            // check if contains in `name`
            if (CollectionUtils.contains(institute.getName(), query)) return true;
            // check if contains in `address`
            if (CollectionUtils.contains(institute.getAddress(), query)) return true;
            // check if contains in `instituteTypeName`
            if (CollectionUtils.contains(institute.getInstituteTypeName(), query)) return true;

            return false;
        }

        /**
         * <p>Invoked in a worker thread to filter the data according to the
         * constraint. Subclasses must implement this method to perform the
         * filtering operation. Results computed by the filtering operation
         * must be returned as a {@link Filter.FilterResults} that
         * will then be published in the UI thread through
         * {@link #publishResults(CharSequence,
         * Filter.FilterResults)}.</p>
         *
         * <p><strong>Contract:</strong> When the constraint is null, the original
         * data must be restored.</p>
         *
         * @param constraint the constraint used to filter the data
         * @return the results of the filtering operation
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null query restores the whole source list, as the Filter contract
            // requires.
            if (constraint == null || constraint.length() == 0) {
                // send back all items
                results.values = allInstitutes;
                results.count = allInstitutes.size();
            } else {
                // filter the list based on query
                List<OrderRecord> filteredList = new ArrayList<>();
                final String query = constraint.toString();
                // This runs on a worker thread and only reads allInstitutes, building a new list
                // instead of changing the shown one.
                for (OrderRecord institute : allInstitutes) {
                    if (matches(institute, query)) {
                        filteredList.add(institute);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        /**
         * <p>Invoked in the UI thread to publish the filtering results in the
         * user interface. Subclasses must implement this method to display the
         * results computed in {@link #performFiltering}.</p>
         *
         * @param constraint the constraint used to filter the data
         * @param results    the results of the filtering operation
         * @see #filter(CharSequence)
         * @see #performFiltering(CharSequence)
         * @see Filter.FilterResults
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering only ever stores a List<OrderRecord> in
            // values. setInstitutes turns a null into an empty list.
            setInstitutes((List<OrderRecord>) results.values);
        }
    }

}
