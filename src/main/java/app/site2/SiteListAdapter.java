/*
 * Shows site summaries in a RecyclerView and filters them by text. setSites keeps the full list in
 * allSites and displays it. SiteFilter searches allSites and replaces only the displayed list, so
 * clearing the search restores every site. Binding loads each site's icon with Picasso, gives the
 * last row extra bottom margin, and makes a tap open the site details destination with the site
 * id.
 */
package app.site2;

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

import app.distribution.ProfileRecord;
import app.databinding.ImageListSummaryBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.SiteViewHolder>
        implements Filterable {

    private final Context context;
    // The list currently shown; getItemCount and binding read only this list.
    private List<ProfileRecord> sites = new ArrayList<>();
    // The unfiltered source for SiteFilter, replaced only by setSites.
    private List<ProfileRecord> allSites = new ArrayList<>();
    private SiteFilter siteFilter;

    public SiteListAdapter(Context context) {
        this.context = context;
    }

    private void openSiteDetails(ProfileRecord selectedSite, View view) {
        // Navigation is tried only when the adapter was built with an activity context, since the
        // nav host view is looked up in that activity.
        if(context instanceof Activity){
            Bundle bundle = new Bundle();
            // With a null site the details destination opens without a site_id argument.
            if(selectedSite!=null){
                bundle.putLong("site_id", selectedSite.getId());
            }
            NavController navController = Navigation.findNavController(((Activity)context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_site_details, bundle);
        }
    }

    private void updateItemMargin(int position, @NonNull SiteViewHolder holder) {
        // For example, with five sites only position 4 gets the large bottom margin.
        boolean isLastItem = (sites.size() - 1) == position;
        View itemView = holder.binding.itemContainer;
        RecyclerView.LayoutParams params =  (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if(isLastItem){
            // if last item, provide a large margin at bottom
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        }else{
            // Reset explicitly because a recycled holder may still carry the margin from when it
            // was the last row.
            params.bottomMargin = 0;
        }
        itemView. setLayoutParams(params);
    }

    // A null list is replaced by an empty one so getItemCount never fails; the whole list is
    // redrawn because no diff is computed.
    private void setDisplayedSites(List<ProfileRecord> displayedSites) {
        this.sites = displayedSites;
        if (this.sites == null) {
            this.sites = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        // set margin
        updateItemMargin(position, holder);
        ProfileRecord site = sites.get(position);
        holder.binding.setSite(site);
        holder.binding.executePendingBindings();
        if (site != null && CollectionUtils.hasText(site.getMarketList())) {
            String iconUrl = CollectionUtils.toIconUrl(site.getMarketList());
            Picasso.get()
                    .load(iconUrl)
                    .error(R.drawable.baseline_sync_problem_24)
                    .transform(new CircleCropTransform())
                    .into(holder.binding.siteImage);
        } else {
            // A recycled holder must not keep, or later receive, an earlier site's icon.
            Picasso.get().cancelRequest(holder.binding.siteImage);
            holder.binding.siteImage.setImageDrawable(null);
        }
        // Captures this row's site, so a recycled holder gets a fresh listener for its new site on
        // each bind.
        holder.itemView.setOnClickListener(view -> openSiteDetails(site, view));
    }

    // Created lazily and reused, so every call returns the same SiteFilter instance.
    @Override
    public Filter getFilter() {
        if (siteFilter == null) {
            siteFilter = new SiteFilter();
        }
        return siteFilter;
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }


    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ImageListSummaryBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.site_list_item, parent, false);
        return new SiteViewHolder(binding);
    }

    public void setSites(List<ProfileRecord> sites) {
        // The given list is stored by reference, not copied, and is also the displayed list until
        // a filter runs.
        allSites = sites;
        if (allSites == null) {
            allSites = new ArrayList<>();
        }
        setDisplayedSites(sites);
    }

    public static class SiteViewHolder extends RecyclerView.ViewHolder {
        ImageListSummaryBinding binding;

        public SiteViewHolder(@NonNull ImageListSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SiteFilter extends Filter {


        /**
         * Returns true at the first of six fields, checked from name through owner type name, for
         * which CollectionUtils.containsIgnoreCase accepts the text; a null site never matches.
         */
        private boolean matchesSite(ProfileRecord site, String text) {
            if (site == null) return false;
            if (CollectionUtils.containsIgnoreCase(site.getName(), text)) {
                return true;
            }
            if (CollectionUtils.containsIgnoreCase(site.getCode(), text)) {
                return true;
            }
            if (CollectionUtils.containsIgnoreCase(site.getAddress(), text)) {
                return true;
            }
            if (CollectionUtils.containsIgnoreCase(site.getImage(), text)) {
                return true;
            }
            if (CollectionUtils.containsIgnoreCase(site.getSiteTypeName(), text)) {
                return true;
            }
            if (CollectionUtils.containsIgnoreCase(site.getOwnerTypeName(), text)) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ProfileRecord> list = new ArrayList<>();
            int count = 0;
            // A null or empty constraint returns allSites itself, so the displayed list becomes
            // the same object as the full list.
            if (constraint == null || constraint.length() == 0) {
                list = allSites;
                count = allSites.size();
            } else {
                String text = constraint.toString();
                // Android runs performFiltering on a worker thread, so allSites is read here while
                // publishResults later runs on the main thread.
                for (ProfileRecord site : allSites) {
                    if (matchesSite(site, text)) {
                        list.add(site);
                    }
                }
                count = list.size();
            }
            results.values = list;
            results.count = count;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setDisplayedSites((List<ProfileRecord>) results.values);
        }
    }
}
