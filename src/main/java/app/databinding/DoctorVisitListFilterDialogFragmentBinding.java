/*
 * Binds the doctor-visit filter dialog, which holds five included filter layouts and a fragment
 * container inside a scroll view. A filter view model supplies a LiveData of Session whose start
 * and end times go to headerInclude. A status view model supplies a Boolean LiveData that toggles
 * overlayInclude's visibility, and fixed titles come from string resources. Eight local fields are
 * observed: the includes, both LiveData objects and the current Session, each mapped to its own
 * dirty bit. executeBindings re-registers the observers, pushes the values and then runs every
 * include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.binding.adapters.BindingAdapters;
import app.doctorvisit.DoctorVisitFilterViewModel;
import app.doctorvisit.DoctorVisitStatusViewModel;
import app.model2.Session;

public class DoctorVisitListFilterDialogFragmentBinding
		extends DoctorVisitFilterDialogBinding {
	
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;
	
	static {
		// The LinearLayout in slot 1 hosts the five included layouts, whose bindings fill slots 2
		// to 6. The fragment container, found by id, takes slot 7.
		INCLUDES =
				new ViewDataBinding.IncludedLayouts(
						8);
		INCLUDES.setIncludes(
				1, new String[] {"filter_top_layout", "filter_status_layout", "filter_spinner_layout", "filter_spinner_layout", "filter_date_range_layout"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.filter_top_layout, R.layout.filter_status_layout,
						R.layout.filter_spinner_layout, R.layout.filter_spinner_layout, R.layout.filter_date_range_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.market_fragment_container, 7);
	}
	
	/**
	 * Starts as -1 and invalidateAll resets it to 0x1000. Bits 0x1 to 0x80 are the eight observed
	 * fields, 0x100 and 0x200 the two view models, and 0x400 and 0x800 the Session property
	 * changes with ids 193 and 55.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout contentLayout;
	private final NestedScrollView scrollView;
	
	public DoctorVisitListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
	}
	
	private DoctorVisitListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 8 is the number of observed local fields, which matches cases 0 to 7 in onFieldChange.
		super(bindingComponent, root, 8, (FilterDateRangeLayoutBinding) bindings[6], (FilterStatusLayoutBinding) bindings[3], (FilterMonthYearLayoutBinding) bindings[2], (FilterSpinnerLayoutBinding) bindings[5], (FragmentContainerView) bindings[7], (FilterSpinnerLayoutBinding) bindings[4]);
		setContainedBinding(headerInclude);
		setContainedBinding(bodyInclude);
		setContainedBinding(footerInclude);
		setContainedBinding(sideInclude);
		scrollView = (NestedScrollView) bindings[0];
		scrollView.setTag(null);
		contentLayout = (LinearLayout) bindings[1];
		contentLayout.setTag(null);
		setContainedBinding(overlayInclude);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Own bits are checked first, then each include in turn; the first one with pending work
		// returns true.
		if (footerInclude.hasPendingBindings()) {
			return true;
		}
		if (bodyInclude.hasPendingBindings()) {
			return true;
		}
		if (overlayInclude.hasPendingBindings()) {
			return true;
		}
		if (sideInclude.hasPendingBindings()) {
			return true;
		}
		if (headerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1000 is in every mask in executeBindings, so this single bit refreshes the times,
			// the titles and the overlay visibility. The includes are invalidated separately
			// because their bits live in their own bindings.
			this.mDirtyFlags = 0x1000;
		}
		footerInclude.invalidateAll();
		bodyInclude.invalidateAll();
		overlayInclude.invalidateAll();
		sideInclude.invalidateAll();
		headerInclude.invalidateAll();
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots 2, 5 and 7 are the ones registered in executeBindings, and the other slots are
		// includes. Each handler turns field id 0 into one dirty bit.
		switch (localFieldId) {
			case 0:
				return onChangeFilterDate((FilterSpinnerLayoutBinding) object, fieldId);
			case 1:
				return onChangeFilterStatus((FilterMonthYearLayoutBinding) object, fieldId);
			case 2:
				return onChangeFilterData((LiveData<Session>) object, fieldId);
			case 3:
				return onChangeFilterDateRange((FilterSpinnerLayoutBinding) object, fieldId);
			case 4:
				return onChangeFilterTop((FilterDateRangeLayoutBinding) object, fieldId);
			case 5:
				return onChangeDateRangeEnabled((LiveData<Boolean>) object, fieldId);
			case 6:
				return onChangeFilterSpinner((FilterStatusLayoutBinding) object, fieldId);
			case 7:
				return onChangeFilterValue((Session) object, fieldId);
		}
		return false;
	}
	
	/**
	 * Bits 1, 2, 8, 0x10 and 0x40 from the includes appear in no mask, so those includes refresh
	 * only through executeBindingsOn at the end of each pass.
	 */
	private boolean onChangeFilterTop(FilterDateRangeLayoutBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeFilterSpinner(FilterStatusLayoutBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeFilterStatus(FilterMonthYearLayoutBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeFilterDateRange(FilterSpinnerLayoutBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 0x20 lies in mask 4640, so a new loading value reapplies overlayInclude's visibility.
	 */
	private boolean onChangeDateRangeEnabled(LiveData<Boolean> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeFilterDate(FilterSpinnerLayoutBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 4 lies in masks 7556, 5508 and 6532, so a new Session in the LiveData re-reads both
	 * times.
	 */
	private boolean onChangeFilterData(LiveData<Session> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Id 0 marks 0x80, which refreshes both times. Id 193 marks 0x400, which is only in masks 7556
	 * and 5508, so only the end time is re-read. Id 55 marks 0x800, which is only in 7556 and
	 * 6532, so only the start time is re-read. Other ids are ignored.
	 */
	private boolean onChangeFilterValue(Session object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x80;
			}
			return true;
		}
		if (fieldId == 193) {
			synchronized (this) {
				this.mDirtyFlags |= 0x400;
			}
			return true;
		}
		if (fieldId == 55) {
			synchronized (this) {
				this.mDirtyFlags |= 0x800;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// LiveData registrations deliver updates only while a lifecycle owner is set, so every
		// include gets the same owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		footerInclude.setLifecycleOwner(lifecycleOwner);
		bodyInclude.setLifecycleOwner(lifecycleOwner);
		overlayInclude.setLifecycleOwner(lifecycleOwner);
		sideInclude.setLifecycleOwner(lifecycleOwner);
		headerInclude.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public void setSecondModel(DoctorVisitStatusViewModel secondModel) {
		this.secondModel = secondModel;
		synchronized (this) {
			// 0x200 is in mask 4640, so the overlay visibility is recomputed from the new model's
			// loading LiveData.
			this.mDirtyFlags |= 0x200;
		}
		notifyPropertyChanged(141);
		super.requestRebind();
	}
	
	@Override
	public void setFirstModel(DoctorVisitFilterViewModel firstModel) {
		this.firstModel = firstModel;
		synchronized (this) {
			// 0x100 is in masks 7556, 5508 and 6532, so swapping the filter model re-registers its
			// LiveData and re-reads both times.
			this.mDirtyFlags |= 0x100;
		}
		notifyPropertyChanged(219);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// Copying and clearing the bits under one lock keeps changes that arrive mid-pass for
			// the next pass.
			this.mDirtyFlags = 0;
		}
		DoctorVisitFilterViewModel firstModel = this.firstModel;
		DoctorVisitStatusViewModel secondModel = this.secondModel;
		LiveData<Session> filterData = null;
		Calendar startTime = null;
		Calendar endTime = null;
		Session filterValue = null;
		Boolean dateRangeEnabledValue = null;
		LiveData<Boolean> dateRangeEnabled = null;
		// 7556 is 0x1000|0x800|0x400|0x100|0x80|0x4. The LiveData and its Session are fetched and
		// re-registered whenever any of these changed, so observation follows a swapped model or
		// Session. A null model or null value registers null and leaves both times null.
		if ((dirtyFlags & 7556) != 0) {
			if (firstModel != null) {
				filterData = firstModel.getFilter();
			}
			updateLiveDataRegistration(2, filterData);
			if (filterData != null) {
				filterValue = filterData.getValue();
			}
			updateRegistration(7, filterValue);
			// Example: a change with id 193 leaves only 0x400 set, which hits 5508 but not 6532,
			// so only getEndTime is called.
			if ((dirtyFlags & 5508) != 0) {
				if (filterValue != null) {
					endTime = filterValue.getEndTime();
				}
			}
			if ((dirtyFlags & 6532) != 0) {
				if (filterValue != null) {
					startTime = filterValue.getStartTime();
				}
			}
		}
		// 4640 is 0x1000|0x200|0x20. A null model or null LiveData leaves the Boolean null, and it
		// is passed to the adapter unchanged.
		if ((dirtyFlags & 4640) != 0) {
			if (secondModel != null) {
				dateRangeEnabled = secondModel.getLoading();
			}
			updateLiveDataRegistration(5, dateRangeEnabled);
			if (dateRangeEnabled != null) {
				dateRangeEnabledValue = dateRangeEnabled.getValue();
			}
		}
		if ((dirtyFlags & 5508) != 0) {
			headerInclude.setEndDate(endTime);
		}
		if ((dirtyFlags & 6532) != 0) {
			headerInclude.setStartDate(startTime);
		}
		// The titles depend on no model, so they are set only on a full invalidation.
		if ((dirtyFlags & 4096) != 0) {
			sideInclude.setSelectedValue(getRoot().getResources().getString(R.string.with_accompany_title));
			overlayInclude.setSelectedValue(getRoot().getResources().getString(R.string.user_role));
		}
		if ((dirtyFlags & 4640) != 0) {
			BindingAdapters.setVisibleIfTrue(overlayInclude.getRoot(), dateRangeEnabledValue);
		}
		// All five includes are executed on every pass, after the times and titles above have been
		// handed to them.
		ViewDataBinding.executeBindingsOn(footerInclude);
		ViewDataBinding.executeBindingsOn(bodyInclude);
		ViewDataBinding.executeBindingsOn(overlayInclude);
		ViewDataBinding.executeBindingsOn(sideInclude);
		ViewDataBinding.executeBindingsOn(headerInclude);
	}
}
