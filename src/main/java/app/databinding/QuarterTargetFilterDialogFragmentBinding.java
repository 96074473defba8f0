/*
 * Binds the quarter target filter dialog, which holds only two included layouts: a month-year top
 * layout and a quarter spinner. It has no variables of its own. Its only bound value is the
 * quarter spinner's fixed label, taken from a string resource and written on full invalidation.
 * Change callbacks from the two children set dirty bits and request a rebind, and executeBindings
 * then runs both child bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class QuarterTargetFilterDialogFragmentBinding
  extends QuarterTargetFilterDialogBinding
{
  /**
   * Four slots in all: the includes sit in slots 2 and 3 under the content layout in slot 1. There
   * is no id map, so viewsWithIds stays null.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags = -1L;
  private final NestedScrollView scrollView;
  private final LinearLayout contentLayout;
  
  static
  {
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts = includes;
    includes.setIncludes(1, new String[] { "filter_top_layout", "filter_spinner_layout" }, new int[] { 2, 3 }, new int[] { R.layout.filter_top_layout, R.layout.filter_spinner_layout });
  }
  
  public QuarterTargetFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  
  private QuarterTargetFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Two local observable ids, 0 for the month-year layout and 1 for the quarter spinner, match
    // onFieldChange.
    super(bindingComponent, root, 2, (FilterMonthYearLayoutBinding)bindings[2], (FilterSpinnerLayoutBinding)bindings[3]);
    setContainedBinding(this.actions);
    this.scrollView = (NestedScrollView)bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout)bindings[1];
    this.contentLayout.setTag(null);
    setContainedBinding(this.content);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Only field id 0 sets a bit. Bits 0x1 and 0x2 are never tested in executeBindings, so their
   * effect is the rebind that re-executes the children.
   */
  private boolean onTopFilterChanged(FilterMonthYearLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onSpinnerChanged(FilterSpinnerLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 0 goes to the month-year callback and id 1 to the spinner callback; any other id returns
   * false and causes no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      return onSpinnerChanged((FilterSpinnerLayoutBinding)object, fieldId);
    }
    return onTopFilterChanged((FilterMonthYearLayoutBinding)object, fieldId);
  }
  
  /**
   * Forwards the owner to both children so that their LiveData observers follow this lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.actions.setLifecycleOwner(lifecycleOwner);
    this.content.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only bit 0x4, which invalidateAll sets, writes the label; a change in a child alone skips
    // it.
    if ((dirty & 0x4) != 0L) {
      this.content.setSelectedValue(getRoot().getResources().getString(R.string.common_quarter));
    }
    // The children run after the label write, so their pending changes land in the same pass.
    ViewDataBinding.executeBindingsOn(this.actions);
    ViewDataBinding.executeBindingsOn(this.content);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The binding is pending if it has its own dirty bits or if either child still has work.
    return this.actions.hasPendingBindings() ? true : this.content.hasPendingBindings() ? true : false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x4 is the only bit that executeBindings tests, so it alone is enough for a full refresh.
      this.dirtyFlags = 4L;
    }
    this.actions.invalidateAll();
    this.content.invalidateAll();
    requestRebind();
  }
}
