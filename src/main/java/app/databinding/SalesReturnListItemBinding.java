/*
 * Fills one sales-return list row: chemist name, creator, creation date, depot and approval status
 * are written into five text views. The values come from a sales-return object and a separate
 * created-by string. Each setter marks its own bit and requests a rebind. executeBindings takes
 * and clears the bits and rewrites only the views tied to the bits that are set, so changing the
 * creator does not reformat the date or other fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.SalesReturnListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.binding.adapters.BindingAdapters;
import app.util2.DateUtils;

/**
 * Mobile application list item binding to <b>sales return</b>
 */
public class SalesReturnListItemBinding extends SalesReturnBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final android.widget.TextView tvChemistName;
  private final android.widget.TextView tvCreatedBy;
  private final android.widget.TextView tvCreatedAt;
  private final android.widget.TextView tvDepot;
  private final android.widget.TextView tvApproval;
  /**
   * Bit 0x1 is the created-by string, 0x4 the sales return and 0x8 a full invalidation; no code
   * here sets 0x2.
   */
  private long dirtyFlags = -1L;

  public SalesReturnListItemBinding(DataBindingComponent bindingComponent,
                                    View root) {
    // Slot 0 is the root layout passed to the superclass, and slots 1 to 5 are the five text views
    // kept here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SalesReturnListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (android.widget.LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.tvChemistName = (android.widget.TextView) bindings[1];
    this.tvChemistName.setTag(null);
    this.tvCreatedBy = (android.widget.TextView) bindings[2];
    this.tvCreatedBy.setTag(null);
    this.tvCreatedAt = (android.widget.TextView) bindings[3];
    this.tvCreatedAt.setTag(null);
    this.tvDepot = (android.widget.TextView) bindings[4];
    this.tvDepot.setTag(null);
    this.tvApproval = (android.widget.TextView) bindings[5];
    this.tvApproval.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCreatedBy(String value) {
    this.createdBy = value;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(214);
    super.requestRebind();
  }

  @Override
  public void setSalesReturn(SalesReturnListDto value) {
    this.salesReturn = value;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String createdAt = null;
    String chemistName = null;
    SalesReturnListDto.ChemistDto chemist = null;
    String depotName = null;
    SalesReturnListDto.DepotDto depot = null;
    Boolean approved = null;
    Calendar createdAtDate;
    String createdAtText = null;

    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    String createdByText = this.createdBy;
    SalesReturnListDto item = this.salesReturn;


    // Mask 0xc is the sales-return bit or the invalidation bit. For example, after only
    // setCreatedBy dirty is 0x1, 0x1 & 0xc is 0, and this block and its view writes are skipped.
    if ((dirty & 0xcL) != 0) {

      // With a null sales return every value stays null, and those nulls are still passed on to
      // the date helpers and views.
      if (item != null) {
        chemist = item.getChemist();
        createdAt = item.getCreatedAt();
        approved = item.getApproved();
        depot = item.getDepot();
      }


      if (chemist != null) {
        chemistName = chemist.getName();
      }

      // The creation time text is turned into a Calendar and formatted, then placed into a
      // resource format string that supplies the surrounding label.
      createdAtDate = DateUtils.toCalendar(createdAt);


      if (depot != null) {
        depotName = depot.getName();
      }

      String createdAtFormatted = DateUtils.formatDate(createdAtDate);
      createdAtText = this.tvCreatedAt.getResources().getString(R.string.created_at_tv, createdAtFormatted);
    }
    if ((dirty & 0xcL) != 0) {
      BindingAdapters.setLocalizedText(this.tvChemistName, chemistName);
      BindingAdapters.setLocalizedText(this.tvCreatedAt, createdAtText);
      TextView viewDepot = this.tvDepot;
      android.content.res.Resources resourcesDepot = viewDepot.getResources();
      String labelDepot = resourcesDepot.getString(R.string.common_depot_tv);
      BindingAdapters.setLabelWithText(viewDepot, labelDepot, depotName);
      // approved is a Boolean and is null when the item leaves it unset or the item itself is
      // null.
      BindingAdapters.setApprovalStatus(this.tvApproval, approved);
    }
    // Mask 0x9 is the created-by bit or the invalidation bit, so the creator label is refreshed by
    // its own setter or by a full pass.
    if ((dirty & 0x9L) != 0) {
      TextView viewCreatedBy = this.tvCreatedBy;
      android.content.res.Resources resourcesCreatedBy = viewCreatedBy.getResources();
      String labelCreatedBy = resourcesCreatedBy.getString(R.string.created_by_tv);
      BindingAdapters.setLabelWithText(viewCreatedBy, labelCreatedBy, createdByText);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x8 is set, which both masks 0xc and 0x9 include, so every view is rewritten.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither input is observed, so nothing but the setters triggers a rebind.
    return false;
  }

}
