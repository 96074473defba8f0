/*
 * Binds one special-support doctor record to a list-item layout. setDto stores the record and
 * marks it dirty. executeBindings later reads the doctor's name and code, the program, the service
 * type, the patient count and the cost, and hands each to a BindingAdapters helper. Most text
 * views are fields of DoctorServiceBaseBinding and are supplied here from the mapped view array.
 * Bit 0x1 means the record changed; bit 0x2 means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class DetailsSpecialSupportItemLayoutBinding extends DoctorServiceBaseBinding {
  /**
   * There are no included layouts and no id-only views, so mapBindings finds all eleven views
   * through their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  // views
  private final LinearLayout container;

  private final TextView quantityText;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2L before any
   * binding runs.
   */
  private long dirtyFlags = -1L;

  public DetailsSpecialSupportItemLayoutBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private DetailsSpecialSupportItemLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array indices follow the layout's tag numbering, not parameter order. The cast order must
    // match DoctorServiceBaseBinding's constructor exactly, or a view lands in the wrong field.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
    );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.quantityText = (TextView) bindings[4];
    this.quantityText.setTag(null);
    // Each mapped view's tag is cleared once the view is held in a field; setRootTag then records
    // this binding on the root so it can be found from the view.
    this.costLabel.setTag(null);
    this.costText.setTag(null);
    this.codeText.setTag(null);
    this.nameText.setTag(null);
    this.patientPerDayText.setTag(null);
    this.programNameLabel.setTag(null);
    this.programNameText.setTag(null);
    this.typeOfServiceLabel.setTag(null);
    this.typeOfServiceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, so a pending 0x1 is dropped; bit 0x2 alone still passes the
      // 0x3 mask in executeBindings, so every view is rewritten.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setDto(com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto.SpecialSupportDoctorDto dto) {
    this.dto = dto;
    synchronized (this) {
      // Bit 0x1 marks only the record as changed; requestRebind schedules executeBindings instead
      // of running it now.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no change notification ever dirties
    // this binding.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setDto arriving mid-pass sets a fresh
    // bit and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer dtoPatientPerDay = null;
    java.lang.String dtoTypeOfService = null;
    com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto.DoctorDto dtoDoctor = null;
    java.lang.String dtoDoctorName = null;
    java.lang.Double dtoCost = null;
    java.lang.String dtoDoctorCode = null;
    com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto.SpecialSupportDoctorDto dto = this.dto;
    java.lang.String dtoProgramName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null record leaves every value null, and a record whose doctor is null leaves name and
        // code null; the adapters below then receive null instead of this code throwing.
        if (dto != null) {
          // read dto.patientPerDay
          dtoPatientPerDay = dto.getPatientPerDay();
          // read dto.typeOfService
          dtoTypeOfService = dto.getTypeOfService();
          // read dto.doctor
          dtoDoctor = dto.getDoctor();
          // read dto.cost
          dtoCost = dto.getCost();
          // read dto.programName
          dtoProgramName = dto.getProgramName();
        }

        if (dtoDoctor != null) {
          // read dto.doctor.name
          dtoDoctorName = dtoDoctor.getName();
          // read dto.doctor.code
          dtoDoctorCode = dtoDoctor.getCode();
        }
    }
    // Same 0x3 mask as the read phase: either a new record (0x1) or a full refresh (0x2) rewrites
    // all ten views together.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTextOrHide(this.quantityText, dtoPatientPerDay);
      BindingAdapters.setVisibleIfNotEmpty(this.costLabel, dtoCost);
      BindingAdapters.setTextOrHide(this.costText, dtoCost);
      BindingAdapters.setPrefixedObject(this.codeText, this.codeText.getResources().getString(R.string.common_bracket_tv), dtoDoctorCode);
      BindingAdapters.setStringOrHide(this.nameText, dtoDoctorName);
      BindingAdapters.setVisibleIfNotEmpty(this.patientPerDayText, dtoPatientPerDay);
      BindingAdapters.setVisibleIfNotEmpty(this.programNameLabel, dtoProgramName);
      BindingAdapters.setStringOrHide(this.programNameText, dtoProgramName);
      BindingAdapters.setVisibleIfNotEmpty(this.typeOfServiceLabel, dtoTypeOfService);
      BindingAdapters.setStringOrHide(this.typeOfServiceText, dtoTypeOfService);
    }
  }
}
