/*
 * Binds the month-year filter bar, whose two included spinner layouts become child bindings. The
 * parent keeps them in step by forwarding invalidation, pending checks, the lifecycle owner and
 * execution. On a full refresh it sets the children's selected values from the month and year
 * string resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class MonthYearFilterBinding extends FilterTopLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  static {
    // Three slots: the root at 0 and the two included spinner layouts at 1 and 2, both inflated
    // from the same layout resource.
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0,
        new String[] {"filter_spinner_layout", "filter_spinner_layout"},
        new int[] {1, 2},
        new int[] {R.layout.filter_spinner_layout, R.layout.filter_spinner_layout});
  }
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final LinearLayout root;

  private long dirtyFlags = -1L;

  public MonthYearFilterBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private MonthYearFilterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 gives each child an observer slot, so a change reported by a child
    // arrives in onFieldChange as slot 0 or 1.
    super(bindingComponent, root, 2
        , (FilterSpinnerLayoutBinding) bindings[1]
        , (FilterSpinnerLayoutBinding) bindings[2]
    );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Links each child to this parent, so the children's rebinds run through this binding.
    setContainedBinding(this.monthFilter);
    setContainedBinding(this.yearFilter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the full-refresh bit. The children are invalidated too because their state is
      // separate from these flags.
      dirtyFlags = 4L;
    }
    monthFilter.invalidateAll();
    yearFilter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending for the parent.
    if (monthFilter.hasPendingBindings()) {
      return true;
    }
    if (yearFilter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded so the children observe their own LiveData against the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    monthFilter.setLifecycleOwner(lifecycleOwner);
    yearFilter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMonthFilterChanged((FilterSpinnerLayoutBinding) object, fieldId);
      case 1 :
        return onYearFilterChanged((FilterSpinnerLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMonthFilterChanged(FilterSpinnerLayoutBinding MonthFilter, int fieldId) {
    // Child changes set bits 0x1 and 0x2. executeBindings acts only on 0x4, so these bits just
    // schedule a pass that re-executes the children.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onYearFilterChanged(FilterSpinnerLayoutBinding YearFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full refresh resets the selected values, so a child's own change does not overwrite
    // its selection.
    if ((dirtyFlags & 0x4L) != 0) {
        this.monthFilter.setSelectedValue(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.month));
        this.yearFilter.setSelectedValue(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.year));
    }
    // The children run on every pass, after the parent's writes, so the values set above are
    // applied in the same pass.
    executeBindingsOn(monthFilter);
    executeBindingsOn(yearFilter);
  }
}
