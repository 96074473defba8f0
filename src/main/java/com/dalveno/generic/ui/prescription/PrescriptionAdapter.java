/*
 * Shows a list of prescriptions in a RecyclerView, opens a details screen when a row is tapped,
 * and narrows the list by a search text. setPrescriptions stores the full list in allItems and
 * also shows it. PrescriptionFilter scans allItems on a background thread, and publishResults
 * hands the matches to setItems, so items is the shown subset while allItems keeps every loaded
 * row. Binding reads totalCount to give the last row extra bottom space, and calls
 * loadMoreListener when the list nears its end.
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

import app.databinding.ItemPrescriptionListBinding;
import com.dalveno.generic.ui.prescription.PrescriptionLoadMoreListener;

import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.PrescriptionViewHolder> implements Filterable {

	private Context context;
	/**
	 * Rows currently displayed. After filtering this is a subset of allItems; with an empty search
	 * it is the allItems list object itself.
	 */
	private List<PrescriptionDTO> items = new ArrayList<>();
	/**
	 * Every row handed to setPrescriptions. The filter always searches this list, never the
	 * filtered one.
	 */
	private List<PrescriptionDTO> allItems = new ArrayList<>();
	private PrescriptionFilter filter;
	private PrescriptionLoadMoreListener loadMoreListener;
	/**
	 * Row total set from outside. It is used only to find the last row for the bottom margin, not
	 * to size the list.
	 */
	private int totalCount;

	PrescriptionAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Does nothing unless the context is an Activity, because the nav controller is looked up from
	 * that activity's nav host view. The row's position and the DTO travel in the bundle under the
	 * two keys.
	 */
	private void onItemClick(int position, PrescriptionDTO prescription, View view) {
		if (context instanceof Activity) {
			Bundle bundle = new Bundle();
			bundle.putInt("POSITION_KEY", position);
			bundle.putSerializable("PRESCRIPTION_KEY", prescription);
			Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
					.navigate(R.id.dest_prescription_details, bundle);
		}
	}


	private void setItems(List<PrescriptionDTO> items) {
		this.items = items;
		// A null list becomes empty, so getItemCount and onBindViewHolder never dereference null.
		if (this.items == null) this.items = new ArrayList<>();
		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull PrescriptionViewHolder holder, int position) {
		PrescriptionDTO item = items.get(position);

		holder.binding.setItem(item);
		// apply the binding immediately
		holder.binding.executePendingBindings();

		// the last item gets a bottom margin above the floating add button
		boolean isLast = ((totalCount - 1) == position);
		// With totalCount 25, only position 24 gets the margin. Every other row is reset to 0, so
		// a recycled holder that was last loses the margin.
		ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
		if (isLast) {
			params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
		} else {
			params.bottomMargin = 0;
		}
		holder.binding.container.setLayoutParams(params);

		holder.itemView.setOnClickListener(view -> onItemClick(position, item, view));

		// request more items when nearing the end of the list
		if (position == items.size() - 10) {
			// The trigger sits ten rows before the end of the shown list. With 30 rows it fires
			// when position 20 is bound; with fewer than 10 rows the target is negative and it
			// never fires.
			loadMoreListener.onLoadMore(true);
		}
	}

	@Override
	public Filter getFilter() {
		// Created lazily on the first search and reused for every later one.
		if (filter == null) {
			filter = new PrescriptionFilter();
		}
		return filter;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@NonNull
	@Override
	public PrescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemPrescriptionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.prescription_list_item, parent, false);
		return new PrescriptionViewHolder(binding);
	}

	public void setPrescriptions(List<PrescriptionDTO> allItems) {
		this.allItems = allItems;
		if (this.allItems == null) this.allItems = new ArrayList<>();
		setItems(allItems);
	}

	public void setLoadMoreListener(PrescriptionLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public static class PrescriptionViewHolder extends RecyclerView.ViewHolder {
		ItemPrescriptionListBinding binding;

		public PrescriptionViewHolder(ItemPrescriptionListBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public class PrescriptionFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			// A null or empty search returns allItems itself, which restores the full list.
			if (constraint == null || constraint.length() == 0) {
				filterResults.values = allItems;
				filterResults.count = allItems.size();
			} else {
				List<PrescriptionDTO> list = new ArrayList<>();
				String filterString = constraint.toString();
				for (PrescriptionDTO item : allItems) {
					if (matches(item, filterString)) list.add(item);
				}
				filterResults.values = list;
				filterResults.count = list.size();
			}
			return filterResults;
		}

		/**
		 * Checks capture time, user name, user code, doctor name and institute name in that order,
		 * and stops at the first hit. A null item never matches, and a null user, doctor or
		 * institute is skipped.
		 */
		private boolean matches(PrescriptionDTO item, String filterString) {
			if (item == null) return false;
			if (CollectionUtils.contains(item.getCapturedAt(), filterString)) return true;
			if (item.getUser() != null) {
				if (CollectionUtils.contains(item.getUser().getName(), filterString)) return true;
				if (CollectionUtils.contains(item.getUser().getCode(), filterString)) return true;
			}
			if (item.getDoctor() != null && CollectionUtils.contains(item.getDoctor().getName(), filterString)) {
				return true;
			}
			if (item.getInstitute() != null && CollectionUtils.contains(item.getInstitute().getName(), filterString)) {
				return true;
			}
			return false;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults filterResults) {
			// Runs on the UI thread, so the adapter's list is swapped only here and never in
			// performFiltering.
			setItems((List<PrescriptionDTO>) filterResults.values);
		}
	}
}
