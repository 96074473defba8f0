/*
 * Binds a CustomerVisitPlan into a container of four TextViews: a name, a date, an amount and a
 * fourth view whose visibility depends on the plan. setOrder stores the plan and sets a dirty bit.
 * executeBindings reads four getters and passes each result to a BindingAdapters helper. Both
 * setOrder and invalidateAll reach the same single update pass through requestRebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

import app.distribution.CustomerVisitPlan;
import app.binding.adapters.BindingAdapters;

public class DateInfoBinding2 extends DateInfoBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 is set by setOrder and bit 2 by invalidateAll. executeBindings reads and clears both
   * under the lock, so a setOrder that runs during a pass still leaves a bit for the next one.
   */
  private long mDirtyFlags = -1L;

  private final TextView mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DateInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root container passed to the base class, and 1 to 4 are the text views;
    // none is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DateInfoBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    this.mboundView0 = (TextView) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[4];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setOrder(CustomerVisitPlan Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields inside the plan are observed, so only setOrder or invalidateAll refresh these
    // views.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CustomerVisitPlan item = this.item;
    boolean hasAddress = false;
    String itemAddress = null;
    String itemName = null;
    // Mask 3 covers both the setOrder bit and the full-rebind bit.
    long itemChanged = dirtyFlags & 3L;
    Calendar itemPlanDate;
    Double itemAmount;

    if (itemChanged != 0L) {
            // The values come from getCampaignList, getCreatedAt, getChemistName and getTotal, in
            // that order, whatever the read comments call them.
            if (item != null) {
              // read item.address
              itemAddress = item.getCampaignList();
              // read item.planDate
              itemPlanDate = item.getCreatedAt();
              // read item.name
              itemName = item.getChemistName();
              // read item.amount
              itemAmount = item.getTotal();
            } else {
              itemPlanDate = null;
              itemAmount = null;
            }

            // The fourth view is shown only when getCampaignList returns non-null; a null plan
            // leaves hasAddress false and hides it.
            if (itemAddress != null) {
              hasAddress = true;
            }
    } else {
        // These defaults only satisfy definite assignment. With no dirty bit the adapters below
        // are not called, so the views keep their last values.
        itemPlanDate = null;
        itemAmount = null;
    }
    if (itemChanged != 0L) {
      // A null plan passes a null name, date and amount to the adapters, which decide how empty
      // values are displayed.
      BindingAdapters.setLocalizedText(this.mboundView0, itemName);
      BindingAdapters.setCalendarText(this.mboundView1, itemPlanDate);
      BindingAdapters.setDoubleAmount(this.mboundView2, itemAmount);
      BindingAdapters.setVisibleIfTrue(this.mboundView3, hasAddress);
    }
  }
}
