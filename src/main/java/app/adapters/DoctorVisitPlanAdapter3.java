/*
 * Lists calendar entries, each an ItemList with its own nested list of visit plans shown by a
 * DoctorVisitPlanChildAdapter. The expanded state lives on the ItemList itself. A footer tap or an
 * action from the child adapter flips it, passes it to the child adapter and rebinds the row,
 * which rebuilds the child list from the model.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.RecyclerListBinding5;

import java.util.ArrayList;
import java.util.List;

import app.model3.ItemList;

public class DoctorVisitPlanAdapter3 extends RecyclerView.Adapter<DoctorVisitPlanAdapter3.DoctorVisitViewHolder> {
	private List<ItemList> items = new ArrayList<>();
	private Context context;



	public DoctorVisitPlanAdapter3(Context _context){
		this.context=_context;
	}

	/**
	 * Returning the position makes every row its own view type, so a holder is never reused for a
	 * different position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class DoctorVisitViewHolder extends RecyclerView.ViewHolder {
		RecyclerListBinding5 binding;

		public DoctorVisitViewHolder(RecyclerListBinding5 binding) {
			super(binding.getRoot());
			this.binding=binding;
		}
	}

	@NonNull
	@Override
	public DoctorVisitPlanAdapter3.DoctorVisitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerListBinding5 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.doctor_visit_plan_calendar_parent_item, parent, false);
		return new DoctorVisitViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull DoctorVisitPlanAdapter3.DoctorVisitViewHolder holder,
	                             int position) {
		ItemList apiDetails = items.get(position);


		holder.binding.setData(apiDetails);
		// The loading flag is true exactly when the entry has visit plans.
		holder.binding.setLoading(CollectionUtils.isNotEmpty(
				apiDetails.getVisitPlans()));

		// Entries without visit plans get no child adapter and no footer listener, so they cannot
		// be toggled.
		if (CollectionUtils.isNotEmpty(
				apiDetails.getVisitPlans())) {

			DoctorVisitPlanChildAdapter adapter = new DoctorVisitPlanChildAdapter(
					context);


			holder.binding.recyclerView.setLayoutManager(
					new LinearLayoutManager(holder.itemView.getContext()));
			holder.binding.recyclerView.setHasFixedSize(true);
			holder.binding.recyclerView.setAdapter(adapter);
			adapter.setVisitPlans(apiDetails.getVisitPlans());

			// Expansion of this particular parent
			adapter.setDetailsVisible(apiDetails.isExpanded());

           // The child adapter's action and the footer click both go through updateSelection, so
           // either one toggles the same entry.
           adapter.setOnActionListener(() -> onSelectionChanged(apiDetails, adapter, holder));
			holder.binding.footer.setOnClickListener(view -> onClickSelection(apiDetails,adapter,holder,view));

		} else {
			holder.binding.recyclerView.setAdapter(null);
			holder.binding.footer.setOnClickListener(null);
		}
	}

	public void setItems(List<ItemList> items) {
		this.items=items;
		if(this.items==null){
			this.items=new ArrayList<>();
		}
		notifyDataSetChanged();
	}

	private void updateSelection(ItemList parent, DoctorVisitPlanChildAdapter adapter,
	                             DoctorVisitViewHolder holder){
		// Returns without any change when the entry, its plan list or the adapter is missing.
		if(parent==null || parent.getVisitPlans() == null || adapter == null){
			return;
		}
		parent.setExpanded(!parent.isExpanded());
		adapter.setDetailsVisible(parent.isExpanded());
		// Rebinding the row recreates the child adapter, which reads the new expanded state from
		// the model.
		notifyItemChanged(holder.getAdapterPosition());
	}

	private void onSelectionChanged(ItemList parent,
	                                DoctorVisitPlanChildAdapter adapter,
	                                DoctorVisitViewHolder holder) {
		updateSelection(parent,adapter,holder);
	}

	private void onClickSelection(ItemList parent,DoctorVisitPlanChildAdapter adapter,
								 DoctorVisitViewHolder holder,
								 View view) {
		updateSelection(parent,adapter,holder);
	}

}
