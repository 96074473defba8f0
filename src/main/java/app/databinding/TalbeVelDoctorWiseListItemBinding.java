/*
 * Binds an expandable list row made of four text views, an expandable container and a nested
 * RecyclerView, all found by id because the layout binds no data. executeBindings reads no bits
 * and only clears the dirty flag. invalidateAll sets 0x2 and requests a rebind, so
 * hasPendingBindings stays true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.DoctorItem;

import com.dalveno.seliconPlus.bizPharma.R;

public class TalbeVelDoctorWiseListItemBinding extends RecyclerListBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 come from ids and slot 0 is the root. The parent receives them in its own
    // order, so slot 5 becomes the expandable layout and slot 6 the child list.
    sViewsWithIds.put(R.id.tv_name_and_code, 1);
    sViewsWithIds.put(R.id.tv_total_planned_doctor, 2);
    sViewsWithIds.put(R.id.tv_doctor_degree, 3);
    sViewsWithIds.put(R.id.tv_speciality_and_category, 4);
    sViewsWithIds.put(R.id.expandable_layout, 5);
    sViewsWithIds.put(R.id.rv_child, 6);
  }

  public TalbeVelDoctorWiseListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TalbeVelDoctorWiseListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange has no case.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value only has to be non-zero so that hasPendingBindings reports true;
        // executeBindings never tests it.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setList(@Nullable DoctorItem List) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
