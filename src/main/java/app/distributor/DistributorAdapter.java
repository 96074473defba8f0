/*
 * Backs a searchable list of distributors, where each row shows an icon, a name and a formatted
 * code, and typed text narrows the list by fuzzy matching. The adapter holds two lists: the full
 * set given to the constructor and the set currently shown. getCount, getItem and getView read
 * only the shown set. DistributorFilter scores the full set in performFiltering on a worker
 * thread. publishResults then swaps in the shown list and calls notifyDataSetChanged, and an empty
 * query restores the full list.
 */
package app.distributor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.FuzzyMatcher;

import app.model.ScoredItem;

public class DistributorAdapter extends ArrayAdapter<DistributorDTO> {

    private Context context;
    /**
     * The full list is the caller's own list reference, and performFiltering searches it in both
     * branches, so a new query never narrows only the previous result.
     */
    private List<DistributorDTO> allItems;
    /**
     * The shown list starts as the same reference as allItems and is replaced by each published
     * filter result.
     */
    private List<DistributorDTO> items;
    private DistributorFilter filter;
    private LayoutInflater inflater;

    /**
     * A null list is replaced by one empty list that serves as both the shown and the full list,
     * so getCount and filtering never see null.
     */
    public DistributorAdapter(Context context, List<DistributorDTO> items) {
        super(context, R.layout.listitem_distributor, items);
        this.context = context;
        this.items = items;
        this.allItems = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (this.items == null) {
            this.items = new ArrayList<>();
            this.allItems = this.items;
        }
    }

    class ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView codeText;
    }

    /**
     * This indexes the filtered list rather than ArrayAdapter's own storage, so positions agree
     * with getCount after filtering.
     */
    @Override
    public DistributorDTO getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and then reused, so every query goes through
        // the same instance.
        if (filter == null) {
            filter = new DistributorFilter();
        }
        return filter;
    }

    public class DistributorFilter extends Filter {

        /**
         * A fresh matcher is built for the query terms and fed the distributor's name and code; a
         * null distributor is never matched and gets whatever score the untouched matcher reports.
         */
        private double score(DistributorDTO value, String[] targetTexts) {
            FuzzyMatcher fuzzyMatcher = new FuzzyMatcher(targetTexts);
            if (value != null) {
                fuzzyMatcher.match(value.getName(), value.getCode());
            }
            return fuzzyMatcher.getScore();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<DistributorDTO> result = null;
            // A null or empty query publishes the full list unchanged, with no scoring.
            if (constraint == null || constraint.length() == 0) {
                results.values = allItems;
                result = allItems;
            } else {
                // Score every distributor against the space-separated search terms and keep the matches, best first
                List<ScoredItem<DistributorDTO>> tmpItems = new ArrayList<>();
                // The query splits on single spaces, so "ab cd" gives two terms, while "ab  cd"
                // also yields an empty middle term.
                String[] targetTexts = constraint.toString().split(" ");
                for (DistributorDTO item : allItems) {
                    double score = score(item, targetTexts);
                    // A distributor is kept only when CollectionUtils.isGreater reports its score
                    // above zero.
                    if (CollectionUtils.isGreater(score, 0)) {
                        tmpItems.add(new ScoredItem<>(item, score));
                    }
                }
                Collections.sort(tmpItems);
                // FuzzyMatcher.toItemList turns the sorted scored entries into the plain
                // distributor list that gets published.
                result = FuzzyMatcher.toItemList(tmpItems);
                results.values = result;
            }

            results.count = result.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // This runs on the main thread, and a null result becomes an empty list so that
            // getCount stays valid.
            items = (List<DistributorDTO>) results.values;
            if (items == null) {
                items = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so an id changes whenever filtering
        // moves a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three views are cached in a ViewHolder tag; recycled rows
        // reuse that tag and skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_distributor, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_distributor);
            holder.nameText = convertView.findViewById(R.id.tv_distributor_name);
            holder.codeText = convertView.findViewById(R.id.tv_distributor_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DistributorDTO distributor = getItem(position);

        // The row is reset to hidden fields and the default icon first, because a recycled row
        // still holds the previous distributor's text and image. A null distributor or a missing
        // field leaves the row in this reset state.
        holder.nameText.setVisibility(View.GONE);
        holder.codeText.setVisibility(View.GONE);
        holder.icon.setImageResource(R.drawable.ic_distributor);

        if (distributor != null) {
            if (CollectionUtils.hasText(distributor.getName())) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(String.format("%s", distributor.getName()));
            }
            if (CollectionUtils.hasText(distributor.getCode())) {
                holder.codeText.setVisibility(View.VISIBLE);
                // The code is inserted into the localized distributor_code_tv format string.
                holder.codeText.setText(String.format(convertView.getResources().getString(R.string.distributor_code_tv), distributor.getCode()));
            }
            // Picasso loads the image asynchronously, shows the default icon while loading and on
            // error, and crops the image to a circle. A new load into the same ImageView replaces
            // the recycled row's earlier request.
            Picasso.get().load(CollectionUtils.getImageUrl(distributor.getImage()))
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_distributor))
                    .error(context.getResources().getDrawable(R.drawable.ic_distributor))
                    .transform(new CircleCropTransform())
                    .into(holder.icon);
        }

        return convertView;
    }
}
