/*
 * Binds a doctor's previous-performance row. setName and setPreviousPerformance store their values
 * and mark bits 1 and 2, invalidateAll marks bit 4, and executeBindings reads the bits once and
 * refreshes only the views tied to them. A null performance shows the icon, hides the badge and
 * passes only null values to every metric adapter. The name travels on its own path into
 * detailText together with two date patterns. No fields are observed, so rebinds come only from
 * the setters or from invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorPerformanceListItemBinding
		extends PerformanceBinding2 {
	
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * The guideline and the title labels are id-only views in slots 18 to 25 of the 26-slot
	 * bindings array and are never bound. INCLUDES is null because this layout includes no other.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS;
	
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.glDoctor, 18);
		VIEWS_WITH_IDS.put(R.id.tvTargetTitle, 19);
		VIEWS_WITH_IDS.put(R.id.tvSalesTitle, 20);
		VIEWS_WITH_IDS.put(R.id.tvAchievementTitle, 21);
		VIEWS_WITH_IDS.put(R.id.tvDccSalesTitle, 22);
		VIEWS_WITH_IDS.put(R.id.tvDccPercentageTitle, 23);
		VIEWS_WITH_IDS.put(R.id.tvNoOfDccTitle, 24);
		VIEWS_WITH_IDS.put(R.id.tvRemarksTitle, 25);
	}
	
	/**
	 * Starts as -1 and the constructor's invalidateAll resets it to 4. Bit 1 is the name, 2 the
	 * performance and 4 a full invalidation.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout rootLayout;
	private final Group achievementGroup;
	private final Group dccPercentageGroup;
	private final Group dccSalesGroup;
	private final Group noOfDccGroup;
	private final Group remarksGroup;
	private final Group salesGroup;
	private final Group targetGroup;
	
	public DoctorPerformanceListItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
	}
	
	private DoctorPerformanceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 passed up declares no observed local fields, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0, (Guideline) bindings[18], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[21], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[24], (TextView) bindings[16], (TextView) bindings[25], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[12], (TextView) bindings[19], (TextView) bindings[11]);
		icon.setTag(null);
		badge.setTag(null);
		// Slot 0 is the root layout and slots 1 to 7 are the per-metric groups; only this class
		// binds them, so it keeps them as fields.
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		targetGroup = (Group) bindings[1];
		targetGroup.setTag(null);
		salesGroup = (Group) bindings[2];
		salesGroup.setTag(null);
		achievementGroup = (Group) bindings[3];
		achievementGroup.setTag(null);
		dccSalesGroup = (Group) bindings[4];
		dccSalesGroup.setTag(null);
		dccPercentageGroup = (Group) bindings[5];
		dccPercentageGroup.setTag(null);
		noOfDccGroup = (Group) bindings[6];
		noOfDccGroup.setTag(null);
		remarksGroup = (Group) bindings[7];
		remarksGroup.setTag(null);
		titleText.setTag(null);
		valueText.setTag(null);
		labelText.setTag(null);
		detailText.setTag(null);
		priceText.setTag(null);
		quantityText.setTag(null);
		totalText.setTag(null);
		noteText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// With no included bindings, pending work means only a non-zero dirty set.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 belongs to both masks 6 and 5, so one invalidation refreshes the performance
			// views and detailText.
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void setName(String name) {
		// Bit 1 only reaches mask 5, so a new name reformats detailText and touches nothing else.
		this.name = name;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(104);
		super.requestRebind();
	}
	
	@Override
	public void setPreviousPerformance(DoctorServiceProposalCreateRequest.PreviousPerformance previousPerformance) {
		// Bit 2 is in mask 6, so any new performance, null included, re-reads every metric and
		// rebinds all metric views.
		this.previousPerformance = previousPerformance;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(219);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The bits are copied and cleared in one locked step, so a setter that arrives during the
		// pass schedules another pass instead of being dropped.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		String name = this.name;
		DoctorServiceProposalCreateRequest.PreviousPerformance previousPerformance = this.previousPerformance;
		Double achievement = null;
		String remarks = null;
		Double target = null;
		Integer numberOfDcc = null;
		Double sales = null;
		Double dccSales = null;
		Double dccPercentage = null;
		boolean hasPerformance = false;
		boolean addMode = false;
		// With a null performance every metric local keeps its null default. For example, after
		// setPreviousPerformance(null), addMode is true and hasPerformance is false, so the icon
		// is shown and the badge hidden.
		if ((dirtyFlags & 6) != 0) {
			if (previousPerformance != null) {
				achievement = previousPerformance.getAchievement();
				remarks = previousPerformance.getRemarks();
				target = previousPerformance.getTarget();
				numberOfDcc = previousPerformance.getNumberOfDcc();
				sales = previousPerformance.getSales();
				dccSales = previousPerformance.getDccSales();
				dccPercentage = previousPerformance.getDccPercent();
			}
			addMode = previousPerformance == null;
			hasPerformance = previousPerformance != null;
		}
		// Each metric goes both to its group's visibility and to one value view: noteText gets
		// target, totalText sales, titleText achievement, labelText dccSales, valueText
		// dccPercentage, priceText numberOfDcc and quantityText remarks.
		if ((dirtyFlags & 6) != 0) {
			BindingAdapters.setVisibleIfTrue(icon, addMode);
			BindingAdapters.setVisibleIfTrue(badge, hasPerformance);
			BindingAdapters.setVisibleIfNotEmpty(targetGroup, target);
			BindingAdapters.setVisibleIfNotEmpty(salesGroup, sales);
			BindingAdapters.setVisibleIfNotEmpty(achievementGroup, achievement);
			BindingAdapters.setVisibleIfNotEmpty(dccSalesGroup, dccSales);
			BindingAdapters.setVisibleIfNotEmpty(dccPercentageGroup, dccPercentage);
			BindingAdapters.setVisibleIfNotEmpty(noOfDccGroup, numberOfDcc);
			BindingAdapters.setVisibleIfNotEmpty(remarksGroup, remarks);
			BindingAdapters.setTextOrHide(titleText, achievement);
			BindingAdapters.setDoubleAmount(valueText, dccPercentage);
			BindingAdapters.setTextOrHide(labelText, dccSales);
			BindingAdapters.setTextOrHide(priceText, numberOfDcc);
			BindingAdapters.setStringOrHide(quantityText, remarks);
			BindingAdapters.setTextOrHide(totalText, sales);
			BindingAdapters.setTextOrHide(noteText, target);
		}
		if ((dirtyFlags & 5) != 0) {
			// Only the name and the two pattern strings reach this adapter, so the performance
			// never affects detailText.
			BindingAdapters.setFormattedIfValid(detailText, "yyyy-MM", "MMMM, yyyy", name);
		}
	}
}
