/*
 * Binds a doctor summary screen in which the only data-driven part is whether a summary container
 * is visible. setHasDoctors stores a boolean, marks it dirty and schedules a rebind.
 * executeBindings then shows or hides the container. The remaining views are located by id and
 * handed to the base binding without any bound values: the header text, the expandable section,
 * the arrow icon, two RecyclerViews and a total-call text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class DoctorSummaryBinding extends DoctorSummaryBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 2 comes from setHasDoctors and bit 4 from invalidateAll; nothing in this class sets bit 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_doctors, 2);
    sViewsWithIds.put(R.id.ll_summary, 3);
    sViewsWithIds.put(R.id.ll_summary_title, 4);
    sViewsWithIds.put(R.id.iv_arrow, 5);
    sViewsWithIds.put(R.id.expandable_layout, 6);
    sViewsWithIds.put(R.id.rv_summary, 7);
    sViewsWithIds.put(R.id.tv_total_call, 8);
    sViewsWithIds.put(R.id.rv_doctor, 9);
  }

  private final NestedScrollView scrollRoot;
  private final LinearLayout summaryContainer;

  public DoctorSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: 0 is the NestedScrollView root, 1 the summary container, and 2 to 9 come from the
    // id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DoctorSummaryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observed field slots. The views from the id table reach the base class in
    // this order: expandable layout, arrow, summary, summary title, doctor list, summary list,
    // doctors text, total-call text.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    this.scrollRoot = (NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.summaryContainer = (LinearLayout) bindings[1];
    this.summaryContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is the highest bit this binding uses, so it stands for a refresh of every bound value.
        mDirtyFlags = 4L;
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
  public void setHasDoctors(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so only setHasDoctors or invalidateAll change the container's
    // visibility.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean expanded = this.mExpanded;
    // Mask 6 is 2 | 4, so either a setHasDoctors call or a full rebind reaches the visibility
    // update. For example, flags 2 give 2 & 6 = 2, and the container is updated.
    if ((dirtyFlags & 6L) != 0) {
      BindingAdapters.setVisibleIfTrue(this.summaryContainer, expanded);
    }
  }
}
