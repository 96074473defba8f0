/*
 * Binds a filter dialog whose NestedScrollView root wraps a LinearLayout holding three included
 * sub-layouts and two fragment containers. The includes become the navBar, contentHost and
 * footerBar child bindings; the lifecycle owner, invalidation, pending checks and executeBindings
 * are forwarded to all three, so the dialog acts as one binding. Its own work is a single
 * constant: on a full invalidation (bit 0x10) it sets navBar's selected value (its title) to the
 * chemist_type string. Bits 0x1, 0x2 and 0x4 record which observed child reported a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.chemist2.ChemistFilterViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistListFilterDialogFragmentBinding extends FragmentHostBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1;

  static {
    // Seven slots in total. setIncludes on slot 1 places the three included layouts at slots 2, 3
    // and 4, and the two fragment containers are found by id at slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_status_layout", "filter_spinner_layout"}, new int[] {2, 3, 4}, new int[] {R.layout.filter_top_layout, R.layout.filter_status_layout, R.layout.filter_spinner_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.market_fragment_container, 5);
    sViewsWithIds.put(R.id.segment_sub_segment_fragment_container, 6);
  }

  public ChemistListFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ChemistListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 3: the child bindings are observed as local fields 0 to 2, which
    // onFieldChange matches.
    super(bindingComponent, root, 3
        , (FilterSpinnerLayoutBinding) bindings[4]
        , (FilterStatusLayoutBinding) bindings[3]
        , (FilterMonthYearLayoutBinding) bindings[2]
        , (FragmentContainerView) bindings[5]
        , (FragmentContainerView) bindings[6]
        );
    // Makes this binding the container of each child, so the children's rebind requests are routed
    // here.
    setContainedBinding(this.footerBar);
    setContainedBinding(this.contentHost);
    setContainedBinding(this.navBar);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children get the same lifecycle owner, so any LiveData they bind is observed for the
    // same scope.
    super.setLifecycleOwner(lifecycleOwner);
    this.navBar.setLifecycleOwner(lifecycleOwner);
    this.contentHost.setLifecycleOwner(lifecycleOwner);
    this.footerBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // Only a full invalidation sets 0x10; the child-change bits 0x1 to 0x4 never pass this test,
    // so the label is written once per invalidateAll and not on each child change.
    if ((dirtyFlags & 0x10L) != 0) {

        this.navBar.setSelectedValue(getRoot().getResources().getString(R.string.chemist_type));
    }
    // Each child then runs its own pending bindings, in the same order in which invalidateAll
    // touches them.
    executeBindingsOn(navBar);
    executeBindingsOn(contentHost);
    executeBindingsOn(footerBar);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending child-change bits with 0x10, then invalidates each child so that
        // the whole tree rebinds.
        this.mDirtyFlags = 0x10L;
    }
    navBar.invalidateAll();
    contentHost.invalidateAll();
    footerBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work queued in this binding or in any child counts. The lock is held only around this
    // binding's own flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (navBar.hasPendingBindings()) {
        return true;
    }
    if (contentHost.hasPendingBindings()) {
        return true;
    }
    if (footerBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setState(@Nullable ChemistFilterViewModel State) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTopFilterChanged((FilterMonthYearLayoutBinding) object, fieldId);
      case 1 :
        return onStatusChanged((FilterStatusLayoutBinding) object, fieldId);
      case 2 :
        return onSpinnerChanged((FilterSpinnerLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0, the all-properties id, sets bit 0x1 and returns true so that a rebind follows; any
   * other field id is ignored.
   */
  private boolean onTopFilterChanged(FilterMonthYearLayoutBinding TopFilter, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern for local field 1, setting bit 0x2.
   */
  private boolean onStatusChanged(FilterStatusLayoutBinding Status, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern for local field 2, setting bit 0x4.
   */
  private boolean onSpinnerChanged(FilterSpinnerLayoutBinding Spinner, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
}
