/*
 * Lists CatalogRecords as rows and opens other screens from them. Tapping a row navigates to the
 * details destination with the record under CHAMBER, and tapping the row icon navigates to the map
 * destination with the record's rating and weight as latitude and longitude. Navigation looks up
 * the nav host through the context, so the context must be an Activity holding
 * my_nav_host_fragment.
 */
package chamber;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChamberListItemBinding2;
import app.distribution.CatalogRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class ChamberListAdapter extends RecyclerView.Adapter<ChamberListAdapter.ChamberViewHolder> {


    private List<CatalogRecord> chambers = new ArrayList<>();
    /**
     * Cast to Activity on every navigation.
     */
    private Context context;


    public ChamberListAdapter(Context context) {
       this.context = context;
    }

    private void onCallClicked(CatalogRecord chamber, View view) {
        // Opens the map screen, not a phone call.
        navigateToMap(chamber);
    }

    private void onItemClicked(CatalogRecord chamber, View view) {
        navigateToChamberDetails(chamber);
    }

    private void navigateToChamberDetails(CatalogRecord chamber) {
        // Records without a parent id are not opened.
        if (chamber == null || chamber.getParentId() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CHAMBER", chamber);
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_chamber_details, bundle);
    }

    private void navigateToMap(CatalogRecord chamber) {
        // Both coordinates are needed; a record missing either one does nothing.
        if (chamber == null || chamber.getRating() == null || chamber.getWeight() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // rating becomes the latitude and weight the longitude; putDouble unboxes both.
        bundle.putDouble("LATITUDE", chamber.getRating());
        bundle.putDouble("LONGITUDE", chamber.getWeight());
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_map, bundle);
    }

    @Override
    public int getItemCount() {
        return chambers.size();
    }

    @Override
    public void onBindViewHolder(ChamberViewHolder holder, int position) {


        final CatalogRecord chamber = chambers.get(position);


        holder.binding.setChamber(chamber);
        holder.binding.executePendingBindings();

        // Listeners are set again on each bind, so a recycled row acts on its current record.
        holder.binding.ivChamberIcon.setOnClickListener(view-> onCallClicked(chamber, view));

        holder.itemView.setOnClickListener(view-> onItemClicked(chamber, view));
    }

    @Override
    public ChamberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ChamberListItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
               R.layout.chamber_list_item, viewGroup, false);
        return new ChamberViewHolder(binding);
    }

    public void setChambers(List<CatalogRecord> chambers) {
        // The list object is kept as given, with null becoming empty; every call redraws all rows.
        this.chambers = chambers;
        if(this.chambers == null) {
            this.chambers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public static class ChamberViewHolder extends RecyclerView.ViewHolder {

        ChamberListItemBinding2 binding;

        public ChamberViewHolder(ChamberListItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }



}
