/*
 * Binds a doctor entry card. Eight setters store flags and a Doctor model into inherited fields,
 * and each one ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * a snapshot of those bits, clears them under the lock, and updates only the views whose masks
 * share a bit with them. Bit 0x400, set by invalidateAll, is in every mask, so a full invalidation
 * refreshes every view. The included chamber layout is held as header, observed as local field 0,
 * invalidated together with this binding and executed last in every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;
import model.DoctorListItem;
import app.util.DoctorMenu;
import app.util2.CollectionUtils;

public class DoctorListItemBinding
		extends CheckableCardBinding {
	
	/**
	 * Slot 2 of the 17-slot bindings array (chamberDetailsLayout) hosts the included chamber
	 * layout, whose binding lands in slot 13. The three id-only views take slots 14 to 16 and
	 * never receive bound values.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;
	
	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(17);
		INCLUDES.setIncludes(2, new String[]{"doctor_list_add_chamber_layout"}, new int[]{13}, new int[]{R.layout.doctor_list_add_chamber_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.gl_start, 14);
		VIEWS_WITH_IDS.put(R.id.iv_doctor, 15);
		VIEWS_WITH_IDS.put(R.id.iv_badge, 16);
	}
	
	/**
	 * Starts as -1 (all bits set) and the constructor's invalidateAll overwrites it with 0x400.
	 * Bits 0x800 and 0x1000 are never stored here; they are only added to the local copy in
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout chamberDetailsLayout;
	private final LinearLayout chamberLayout;
	private final View dividerBottom;
	private final View dividerTop;
	/** Set by setEnabled: whether the chamber list (contentLayout) shows. */
	private boolean enabledFlag;
	
	public DoctorListItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
	}
	
	private DoctorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 passed up is the count of observed local fields, which matches the single case in
		// onFieldChange. Each cast takes the slot that mapBindings filled for that view.
		super(bindingComponent, root, 1, (ChamberLayoutBinding) bindings[13], (Button) bindings[11], (Button) bindings[12], (CardView) bindings[0], (Guideline) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
		setContainedBinding(header);
		// Tags are cleared once mapBindings has used them to locate the views, and setRootTag then
		// ties the root view to this binding.
		firstButton.setTag(null);
		secondButton.setTag(null);
		doctorCard.setTag(null);
		contentLayout.setTag(null);
		actionLayout.setTag(null);
		chamberLayout = (LinearLayout) bindings[10];
		chamberLayout.setTag(null);
		chamberDetailsLayout = (LinearLayout) bindings[2];
		chamberDetailsLayout.setTag(null);
		dividerTop = (View) bindings[7];
		dividerTop.setTag(null);
		dividerBottom = (View) bindings[9];
		dividerBottom.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		detailText.setTag(null);
		statusText.setTag(null);
		setRootTag(root);
		// Runs last, so every view field is already assigned when the first full rebind is
		// scheduled.
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		// Own bits are checked under the lock first, and the included header is consulted only
		// when this binding has nothing pending.
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1024;
		}
		// Assigning 0x400 is enough because that bit alone selects every view group in
		// executeBindings. The header is invalidated separately because its bits live in its own
		// binding.
		header.invalidateAll();
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChamberChanged((ChamberLayoutBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChamberChanged(ChamberLayoutBinding object, int fieldId) {
		// Only field id 0 from the header marks bit 1; any other id returns false and requests
		// nothing. Bit 1 is in no executeBindings mask, so the header's update comes from
		// executeBindingsOn(header) at the end.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setStatus(DoctorListItem status) {
	}
	
	@Override
	public void setActive(boolean active) {
		// Stores into enabled and marks 0x200, the bit that, together with 0x400 in mask 1536,
		// drives firstButton's visibility.
		this.enabled = active;
		synchronized (this) {
			this.mDirtyFlags |= 0x200;
		}
		notifyPropertyChanged(65);
		super.requestRebind();
	}
	
	@Override
	public void setEditable(boolean editable) {
		// Bit 2 only reaches mask 1026, which toggles secondButton from the selected field.
		this.selected = editable;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}
	
	@Override
	public void setChecked(boolean checked) {
		// Bit 0x80 is part of mask 1408, so a change recomputes inactive and titleText's
		// visibility.
		this.active = checked;
		synchronized (this) {
			this.mDirtyFlags |= 0x80;
		}
		notifyPropertyChanged(137);
		super.requestRebind();
	}
	
	@Override
	public void setExpanded(boolean expanded) {
		// Bit 8 reaches mask 1032, which toggles the included header's root view.
		this.expanded = expanded;
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		notifyPropertyChanged(145);
		super.requestRebind();
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Bit 4 reaches mask 1028, which toggles chamberLayout and dividerBottom together.
		this.editable = visible;
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(146);
		super.requestRebind();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// Bit 0x10 reaches mask 1040, which toggles contentLayout.
		this.enabledFlag = enabled;
		synchronized (this) {
			this.mDirtyFlags |= 0x10;
		}
		notifyPropertyChanged(154);
		super.requestRebind();
	}
	
	@Override
	public void setSelected(boolean selected) {
		// Bit 0x40 reaches mask 1088, which toggles dividerTop.
		this.visible = selected;
		synchronized (this) {
			this.mDirtyFlags |= 0x40;
		}
		notifyPropertyChanged(188);
		super.requestRebind();
	}
	
	@Override
	public void setModel(Doctor model) {
		// Bit 0x100 is in masks 1280 and 1408, so a new model refreshes the texts, the flags
		// derived from them and the theme check.
		this.model = model;
		synchronized (this) {
			this.mDirtyFlags |= 0x100;
		}
		notifyPropertyChanged(219);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Reading and zeroing the bits in one locked step means a setter that runs during the pass
		// lands in a fresh set and schedules its own pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Fields are copied into locals once, so the whole pass works on one snapshot even if a
		// setter changes a field midway.
		boolean selected = this.selected;
		boolean editable = this.editable;
		boolean expanded = this.expanded;
		boolean enabled = this.enabledFlag;
		boolean visible = this.visible;
		boolean active = this.active;
		Doctor model = this.model;
		boolean enabledValue = this.enabled;
		String theme = null;
		String city = null;
		String label = null;
		String name = null;
		String title = null;
		boolean hasAddress = false;
		boolean hasDetail = false;
		boolean hasSubtitle = false;
		boolean inactive = false;
		// 1408 is 0x400|0x100|0x80. When any of those changed, inactive is recomputed and a branch
		// bit is added to the local copy: 0x1000 when inactive and 0x800 otherwise.
		long inactiveOrTheme = dirtyFlags & 1408;
		if (inactiveOrTheme != 0) {
			inactive = !active;
			if (inactiveOrTheme != 0) {
				if (inactive) {
					dirtyFlags |= 4096;
				} else {
					dirtyFlags |= 2048;
				}
			}
		}
		if ((dirtyFlags & 1280) != 0) {
			// Getters run only on a non-null model, so a null model leaves city, label and title
			// null. formatDoctorName is still called with that null model.
			if (model != null) {
				city = model.getCity();
				label = model.getLabel();
				title = model.getTitle();
			}
			name = DoctorMenu.formatDoctorName(getRoot().getContext(), model);
			hasAddress = CollectionUtils.isNotEmpty(city);
			hasDetail = CollectionUtils.isNotEmpty(label);
			hasSubtitle = CollectionUtils.isNotEmpty(title);
		}
		boolean hasTheme = false;
		// The theme is read only on the inactive branch. For example, with the checked flag false
		// and a non-empty theme, hasTheme becomes true; with the flag true, the theme is never
		// read and hasTheme stays false.
		if ((dirtyFlags & 4096) != 0) {
			if (model != null) {
				theme = model.getTheme();
			}
			hasTheme = CollectionUtils.isNotEmpty(theme);
		}
		boolean isInactiveAndHasTheme = false;
		if ((dirtyFlags & 1408) != 0) {
			// Example: inactive true and hasTheme true give true, which shows titleText below;
			// every other combination leaves it false.
			if (inactive) {
				isInactiveAndHasTheme = hasTheme;
			}
		}
		if ((dirtyFlags & 1032) != 0) {
			BindingAdapters.setVisibleIfTrue(header.getRoot(), expanded);
		}
		if ((dirtyFlags & 1536) != 0) {
			BindingAdapters.setVisibleIfTrue(firstButton, enabledValue);
		}
		if ((dirtyFlags & 1026) != 0) {
			BindingAdapters.setVisibleIfTrue(secondButton, selected);
		}
		long inactiveAndHasTitle = dirtyFlags & 1040;
		if (inactiveAndHasTitle != 0) {
			BindingAdapters.setVisibleIfTrue(contentLayout, enabled);
		}
		// actionLayout follows a non-empty title, subtitleText a non-empty city and detailText a
		// non-empty label, while statusText receives the formatted name.
		if ((dirtyFlags & 1280) != 0) {
			BindingAdapters.setVisibleIfTrue(actionLayout, hasSubtitle);
			BindingAdapters.setVisibleIfTrue(subtitleText, hasAddress);
			BindingAdapters.setVisibleIfTrue(detailText, hasDetail);
			BindingAdapters.setLocalizedText(statusText, name);
		}
		if ((dirtyFlags & 1028) != 0) {
			BindingAdapters.setVisibleIfTrue(chamberLayout, editable);
			BindingAdapters.setVisibleIfTrue(dividerBottom, editable);
		}
		long inactiveAndHasDetailAndHasTheme = dirtyFlags & 1088;
		if (inactiveAndHasDetailAndHasTheme != 0) {
			BindingAdapters.setVisibleIfTrue(dividerTop, visible);
		}
		if ((dirtyFlags & 1408) != 0) {
			BindingAdapters.setVisibleIfTrue(titleText, isInactiveAndHasTheme);
		}
		// The header is executed on every pass whatever bits were set, so its own pending changes
		// are flushed here.
		ViewDataBinding.executeBindingsOn(header);
	}
}
