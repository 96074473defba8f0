/*
 * Binds one row of a visit summary grouped by doctor: the doctor's name and the number of visits.
 * setSummary stores the DTO and marks bit 0x1, invalidateAll marks 0x2, and executeBindings reads
 * the visit count and doctor name whenever either bit is set. A missing summary or doctor leaves
 * the matching value null, which is still passed to the adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalveno.generic.dto.DcrSummaryByDoctorDTO;
import com.dalveno.generic.dto.DoctorDTO;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;

public class DoctorVisitSummaryByDoctorListItemBinding2 extends DoctorVisitSummaryByDoctorListItemBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DoctorVisitSummaryByDoctorListItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots, no includes and no id-only views: the root, the doctor name at 1 and the visit
    // count at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DoctorVisitSummaryByDoctorListItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass fields take the visit count from slot 2 and the name from slot 1; nothing is
    // observed.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.valueText.setTag(null);
    this.titleText.setTag(null);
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
        // This is the full-refresh bit; the first pass after construction sees exactly 0x2.
        this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSummary(DcrSummaryByDoctorDTO Summary) {
    this.summary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DcrSummaryByDoctorDTO summary = this.summary;
    java.lang.String doctorName = null;
    DoctorDTO doctor = null;
    java.lang.Integer visitCount = null;

    // 0x3 is the summary bit together with the full-refresh bit, and both values are read
    // together; a summary whose doctor is null still yields its visit count.
    if ((dirtyFlags & 0x3L) != 0) {
        if (summary != null) {
          // read summary.visitCount
          visitCount = summary.getVisitCount();
          // read summary.doctor
          doctor = summary.getDoctor();
        }

        if (doctor != null) {
          // read summary.doctor.name
          doctorName = doctor.getName();
        }
    }
      if ((dirtyFlags & 0x3L) != 0) {
          // visitCount is a boxed Integer handed to setCodeText as is, while the name goes through
          // TextViewBindingAdapter.setText.
          BindingAdapters.setCodeText(this.valueText, visitCount);
          TextViewBindingAdapter.setText(this.titleText, doctorName);
      }
  }
}
