/*
 * Shows saved prescriptions as an image grid, opens the manage screen for a tapped card, and
 * narrows the cards by a search text. setAllItems keeps the full list in allItems and shows it.
 * SavedPrescriptionFilter searches allItems on a background thread, and publishResults passes the
 * matches to setItems, so items holds what is displayed. Each card's picture is loaded from a file
 * path through Picasso.
 */
package com.dalveno.generic.ui.prescription;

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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardImageBinding;
import app.distribution.ProductCatalogItem;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedPrescriptionAdapter extends RecyclerView.Adapter<SavedPrescriptionAdapter.SavedPrescriptionViewHolder> implements Filterable {

	private Context context;
	/**
	 * Cards now shown. With an empty search this is the allItems list object itself.
	 */
	private List<ProductCatalogItem> items = new ArrayList<>();
	/**
	 * Full list from setAllItems; every search starts from it.
	 */
	private List<ProductCatalogItem> allItems = new ArrayList<>();
	private SavedPrescriptionFilter filter;

	SavedPrescriptionAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Runs only when the context is an Activity, since the nav controller is found through that
	 * activity's nav host view. TYPE 3 and the item are passed to the manage destination.
	 */
	private void onItemClick(ProductCatalogItem prescription, View view) {
		if (context instanceof Activity) {
			Bundle bundle = new Bundle();
			bundle.putInt("TYPE", 3);
			bundle.putSerializable("PRESCRIPTION_KEY", prescription);
			Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
					.navigate(R.id.dest_prescription_manage, bundle);
		}
	}


	private void setItems(List<ProductCatalogItem> items) {
		this.items = items;
		// A null list becomes empty, so the item count is never read from null.
		if (this.items == null) this.items = new ArrayList<>();
		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull SavedPrescriptionViewHolder holder, int position) {
		ProductCatalogItem item = items.get(position);

		holder.binding.setItem(item);
		// apply the binding immediately
		holder.binding.executePendingBindings();

		// The image path comes from getThumbnailImagePath() first, then getImagePath(). Picasso
		// shows the placeholder while loading and the error drawable if the file fails.
		if (item.getThumbnailImagePath() != null && !item.getThumbnailImagePath().isEmpty()) {
			// A path is used only if it is non-null and non-empty, and it is read as a File rather
			// than as a URL.
			File file = new File(item.getThumbnailImagePath());
			Picasso.get().load(file).placeholder(R.drawable.baseline_image_24)
					.error(R.drawable.baseline_sync_problem_24).into(holder.binding.image);
		} else if (item.getImagePath() != null && !item.getImagePath().isEmpty()) {
			File file = new File(item.getImagePath());
			Picasso.get().load(file).placeholder(R.drawable.baseline_image_24)
					.error(R.drawable.baseline_sync_problem_24).into(holder.binding.image);
		} else {
			// A pending load is cancelled and the placeholder set directly, so a recycled holder does
			// not show an earlier item's image.
			Picasso.get().cancelRequest(holder.binding.image);
			holder.binding.image.setImageResource(R.drawable.baseline_image_24);
		}

		// The listener is replaced on every bind, so a recycled holder opens the item it currently
		// shows.
		holder.itemView.setOnClickListener(view -> onItemClick(item, view));

	}

	@Override
	public Filter getFilter() {
		// Built lazily on the first search and reused afterwards.
		if (filter == null) {
			filter = new SavedPrescriptionFilter();
		}
		return filter;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@NonNull
	@Override
	public SavedPrescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		CardImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.saved_prescription_grid_list_item, parent, false);
		return new SavedPrescriptionViewHolder(binding);
	}

	public void setAllItems(List<ProductCatalogItem> allItems) {
		this.allItems = allItems;
		if (this.allItems == null) this.allItems = new ArrayList<>();
		setItems(allItems);
	}


	public static class SavedPrescriptionViewHolder extends RecyclerView.ViewHolder {
		CardImageBinding binding;

		public SavedPrescriptionViewHolder(CardImageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public class SavedPrescriptionFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			// A null or empty search restores the whole list by returning allItems itself.
			if (constraint == null || constraint.length() == 0) {
				filterResults.values = allItems;
				filterResults.count = allItems.size();
			} else {
				List<ProductCatalogItem> list = new ArrayList<>();
				String filterString = constraint.toString();
				for (ProductCatalogItem item : allItems) {
					if (matches(item, filterString)) list.add(item);
				}
				filterResults.values = list;
				filterResults.count = list.size();
			}
			return filterResults;
		}

		/**
		 * Matches on the formatted calendar date, then the doctor name, then the institute
		 * department name, and returns at the first hit. A null item never matches.
		 */
		private boolean matches(ProductCatalogItem item, String filterString) {
			if (item == null) return false;
			if (CollectionUtils.contains(DateUtils.format(item.getCalendar()), filterString)) return true;
			if (CollectionUtils.contains(item.getDoctorName(), filterString)) return true;
			if (CollectionUtils.contains(item.getInstituteDepartmentName(), filterString)) return true;
			return false;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults filterResults) {
			// Called on the UI thread. This is the only place the displayed list changes after a
			// search.
			setItems((List<ProductCatalogItem>) filterResults.values);
		}
	}
}
