/*
 * Binds a bottom sheet for adding a doctor service proposal: a NestedScrollView root with a title,
 * cancel and done chips and a fragment container. Only the title is data-bound: setChipLabel
 * stores the label, marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2.
 * executeBindings hands the label to setStringOrHide whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.binding.adapters.BindingAdapters;

public class DoctorServiceProposalAddBottomSheetDialogFragmentBinding extends ProposalAddSheetBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final NestedScrollView mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The chips and the fragment container are found by id in slots 2 to 4 and never bound; slot 1
    // is the title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cpCancel, 2);
    sViewsWithIds.put(R.id.cpDone, 3);
    sViewsWithIds.put(R.id.fragment_container, 4);
  }

  public DoctorServiceProposalAddBottomSheetDialogFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DoctorServiceProposalAddBottomSheetDialogFragmentBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (Chip) bindings[2]
        , (Chip) bindings[3]
        , (FragmentContainerView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the title are bound, so only their tags are cleared.
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the full-refresh bit; it replaces the initial -1, so the first pass sees exactly
        // 0x2.
        this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setChipLabel(String ChipLabel) {
    this.chipLabel = ChipLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String chipLabel = this.chipLabel;

    // Runs on a new label (0x1) or a full refresh (0x2); for example, setChipLabel(null) still
    // reaches setStringOrHide with null.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setStringOrHide(this.statusText, chipLabel);
    }
  }
}
