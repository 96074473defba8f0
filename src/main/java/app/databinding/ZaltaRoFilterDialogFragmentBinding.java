/*
 * Binds a filter dialog whose scroll-view root wraps a linear layout holding two included
 * sub-layouts, which become the leftContent and rightContent child bindings. The class keeps no
 * data of its own: executeBindings, invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to both children, so the dialog rebinds and follows the lifecycle as one unit.
 * mDirtyFlags only records what happened: onFieldChange maps the two observed child slots to bits
 * 0x1 and 0x2, and 0x4 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class ZaltaRoFilterDialogFragmentBinding extends DualButtonBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ScrollView mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1;

  static {
    // IncludedLayouts(4) sizes the include table for the four binding slots. setIncludes at index
    // 1 says the LinearLayout in slot 1 contains two includes, which are placed in slots 2 and 3
    // of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[] {"filter_top_layout", "filter_month_year_layout"}, new int[] {2, 3}, new int[] {R.layout.filter_top_layout, R.layout.filter_month_year_layout});
    sViewsWithIds = null;
  }

  public ZaltaRoFilterDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ZaltaRoFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count: the two child bindings are observed as local fields 0 and 1,
    // which onFieldChange switches on.
    super(bindingComponent, root, 2
        , (FilterTopLayoutBinding) bindings[3]
        , (FilterMonthYearLayoutBinding) bindings[2]
        );
    // Makes this binding the container of each child, so a rebind requested by a child is routed
    // to this parent.
    setContainedBinding(this.leftContent);
    setContainedBinding(this.rightContent);
    // Clearing the tags that mapBindings used to find these views leaves them free for other use.
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Invalidating in the constructor sets the dirty flags and schedules the first rebind, so the
    // children bind once even if nothing else triggers them.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.rightContent.setLifecycleOwner(lifecycleOwner);
    this.leftContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view here depends on the dirty bits, so they are cleared without being read. The
        // children then run their own pending bindings immediately.
        this.mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(rightContent);
    ViewDataBinding.executeBindingsOn(leftContent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit above the two child-change bits, so a full invalidation can be told apart
        // from a child report. The children are invalidated too before the rebind is requested.
        this.mDirtyFlags = 0x4L;
    }
    this.rightContent.invalidateAll();
    this.leftContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work in this binding or in either child counts. The lock covers only this
        // binding's own flags.
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.rightContent.hasPendingBindings()) {
        return true;
    }
    if (this.leftContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTopFilterChanged((FilterMonthYearLayoutBinding) object, fieldId);
      case 1 :
        return onMonthYearChanged((FilterTopLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the all-properties id, sets bit 0x1 and returns true so that a rebind follows.
   * Any other field id is ignored and returns false.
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
  private boolean onMonthYearChanged(FilterTopLayoutBinding MonthYear, int fieldId) {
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
}
