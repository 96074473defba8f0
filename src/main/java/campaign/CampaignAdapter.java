/*
 * Shows product campaigns in a list, one row each with name, start date and end date, and supports
 * text filtering. campaigns is the list currently shown and allCampaigns is the full source.
 * getItem and getCount read campaigns rather than the base ArrayAdapter's storage. CampaignFilter
 * searches allCampaigns, and publishResults swaps campaigns for the matches before notifying the
 * view; an empty query restores the full list.
 */
package campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ProductCampaignDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CampaignAdapter extends ArrayAdapter<ProductCampaignDTO> {

    private Context context;

    /**
     * Both start as the same list passed to the constructor. Filtering only reassigns campaigns,
     * leaving allCampaigns as the source for every later search.
     */
    private List<ProductCampaignDTO> campaigns;
    private List<ProductCampaignDTO> allCampaigns;
    private LayoutInflater inflater;
    private CampaignFilter filter;

    public CampaignAdapter(Context a_context, List<ProductCampaignDTO> a_campaigns) {
        super(a_context, R.layout.listitem_campaign);
        context = a_context;
        campaigns = a_campaigns;
        allCampaigns = a_campaigns;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null input becomes one shared empty list, so getCount returns 0 and filtering works
        // without null checks.
        if (campaigns == null) {
            campaigns = allCampaigns = new ArrayList<>();
        }
    }

    @Override
    public ProductCampaignDTO getItem(int position) {
        return campaigns.get(position);
    }

    @Override
    public int getCount() {
        return campaigns.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so repeated getFilter calls share one filter instance.
        if (filter == null) {
            filter = new CampaignFilter();
        }
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so they change whenever a filter is
        // applied.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CampaignViewHolder holder = null;
        // A recycled row already holds its CampaignViewHolder in its tag, so the findViewById
        // lookups run only when a new row is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_campaign, null);
            holder = new CampaignViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.fromView = (TextView) view.findViewById(R.id.tv_from);
            holder.toView = (TextView) view.findViewById(R.id.tv_to);
            view.setTag(holder);
        } else {
            holder = (CampaignViewHolder) view.getTag();
        }
        ProductCampaignDTO value = getItem(position);
        if (value != null) {
            holder.nameView.setText(DialogUtils.formatText(context, value.getName()));
            holder.fromView.setText(DialogUtils.formatString(context, R.string.common_from_tv, value.getStartDate()));
            holder.toView.setText(DialogUtils.formatString(context, R.string.common_to_tv, value.getEndDate()));
        }
        return view;
    }

    class CampaignViewHolder {
        TextView nameView;
        TextView fromView;
        TextView toView;
    }


    public class CampaignFilter extends Filter {

        /**
         * A campaign matches when its name, start date or end date contains the query, as decided
         * by CollectionUtils.contains. Null campaigns never match.
         */
        private boolean matches(ProductCampaignDTO campaign, String query) {
            if (campaign == null) {
                return false;
            }
            if (CollectionUtils.contains(campaign.getName(), query)) return true;
            if (CollectionUtils.contains(campaign.getStartDate(), query)) return true;
            if (CollectionUtils.contains(campaign.getEndDate(), query)) return true;
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // An empty or null query returns allCampaigns itself, not a copy, so clearing the
            // filter restores the original list.
            if ((constraint == null) || (constraint.length() == 0)) {
                result.values = allCampaigns;
                result.count = allCampaigns.size();
            } else {
                final List<ProductCampaignDTO> data = new ArrayList<>();
                for (ProductCampaignDTO p : allCampaigns) {
                    if (matches(p, constraint.toString())) {
                        data.add(p);
                    }
                }
                result.values = data;
                result.count = data.size();
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            campaigns = (List<ProductCampaignDTO>) results.values;
            // Guards against null results so that getCount and getItem keep working.
            if (campaigns == null) {
                campaigns = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

    }
}
