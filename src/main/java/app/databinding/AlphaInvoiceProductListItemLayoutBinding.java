/*
 * Binds one product line of an invoice list: the reference number as the name, remarks in a
 * bracket template, unit price and subtotal as formatted amount strings, several amounts through
 * money and currency adapters, a title, and the visibility of the divider, the icon and a second
 * view. Each setter stores its value in a superclass field, sets one dirty bit and requests a
 * rebind. Setter names and field names do not line up (setAmountSix fills amountOne, for example),
 * so the field decides which view changes. invalidateAll sets 0x2000, which every mask in
 * executeBindings includes, so a full refresh redraws every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;

public class AlphaInvoiceProductListItemLayoutBinding extends DetailFormBinding2 {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private final TextView mboundView10;

  private final TextView mboundView11;

  private final TextView mboundView12;

  private final TextView mboundView6;

  private final View mboundView8;

  private final TextView mboundView9;

  private long mDirtyFlags = -1L;

  static {
    // There are no includes; the chip, the two title labels and the quantity row are found by id
    // in slots 14 to 17 and never bound, while slots 0 to 13 hold the views bound below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chip_bonus, 14);
    sViewsWithIds.put(R.id.tv_unit_price_title, 15);
    sViewsWithIds.put(R.id.tv_title_sub_total, 16);
    sViewsWithIds.put(R.id.ll_quantity, 17);
  }

  public AlphaInvoiceProductListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private AlphaInvoiceProductListItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange always returns
    // false and all updates come through the setters.
    super(bindingComponent, root, 0
        , (Chip) bindings[14]
        , (View) bindings[13]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[17]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[16]
        , (TextView) bindings[4]
        , (TextView) bindings[15]
        );
    // Clears the layout tags that mapBindings used to locate each bound view.
    this.viewDivider.setTag(null);
    this.ivIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (View) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvBracketValue.setTag(null);
    this.tvName.setTag(null);
    this.tvQuantity.setTag(null);
    this.tvSubTotal.setTag(null);
    this.tvUnitPrice.setTag(null);
    setRootTag(root);
    // Swaps the initial -1 flags for 0x2000 alone and schedules the first bind.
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
        this.mDirtyFlags = 8192L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAmountOne(Double AmountOne) {
    // Fills bonusAmount (bit 0x1000), shown in mboundView9 through setDoubleCurrency.
    this.bonusAmount = AmountOne;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setRemarks(String Remarks) {
    // Bit 0x4; remarks end up in tvBracketValue.
    this.remarks = Remarks;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setAmountTwo(Double AmountTwo) {
    // Fills amountFive (bit 0x100), shown in mboundView11 through setDoubleMoney.
    this.amountFive = AmountTwo;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setReferenceNo(String ReferenceNo) {
    // Bit 0x2; referenceNo becomes the localized text of tvName.
    this.referenceNo = ReferenceNo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setAmountThree(Double AmountThree) {
    // Fills amountFour (bit 0x80), shown in mboundView10 through setDoubleMoney.
    this.amountFour = AmountThree;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public void setAmountFour(Double AmountFour) {
    // Fills amountThree (bit 0x800), shown in tvQuantity through setDoubleCurrency.
    this.amountThree = AmountFour;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  public void setFlagOne(boolean FlagOne) {
    // Bit 0x20; flagOne toggles the divider.
    this.flagOne = FlagOne;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

  @Override
  public void setAmountFive(Double AmountFive) {
    // Fills amountTwo (bit 0x400), formatted into tvSubTotal.
    this.amountTwo = AmountFive;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(197);
    super.requestRebind();
  }

  @Override
  public void setTitleText(String TitleText) {
    // Bit 0x40; the title text goes to mboundView6.
    this.titleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(211);
    super.requestRebind();
  }

  @Override
  public void setAmountSix(Double AmountSix) {
    // Fills amountOne (bit 0x8), formatted into tvUnitPrice.
    this.amountOne = AmountSix;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(212);
    super.requestRebind();
  }

  @Override
  public void setAmountSeven(Double AmountSeven) {
    // Fills amountSix (bit 0x200), shown in mboundView12 through setDoubleMoney.
    this.amountSix = AmountSeven;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(217);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String referenceNo = this.referenceNo;
    java.lang.String remarks = this.remarks;
    java.lang.Double amountOne = this.amountOne;
    boolean flagTwo = this.flagTwo;
    boolean flagOne = this.flagOne;
    java.lang.String titleText = this.titleText;
    java.lang.Double amountFour = this.amountFour;
    java.lang.Double amountFive = this.amountFive;
    java.lang.Double amountSix = this.amountSix;
    java.lang.Double amountTwo = this.amountTwo;
    java.lang.Double amountThree = this.amountThree;
    java.lang.Double bonusAmount = this.bonusAmount;
    java.lang.String remarksText = null;
    java.lang.String amountOneText = null;
    java.lang.String amountTwoText = null;

    // Remarks are formatted only when they changed (0x4) or on a full refresh; the template comes
    // from tvBracketValue's resources, and the text is set further down under the same mask.
    if ((dirtyFlags & 0x2004L) != 0) {
        // remarks wrapped in the bracket template
        remarksText = DialogUtils.formatValue(getRoot().getContext(),
            this.tvBracketValue.getResources().getString(R.string.common_bracket_value), remarks);
    }

    if ((dirtyFlags & 0x2008L) != 0) {
        // safeUnbox turns a null amountOne into 0.0, so a missing unit price is formatted as zero
        // instead of throwing on unboxing.
        double doubleValueOfAmountOne = safeUnbox(amountOne);
        amountOneText = DialogUtils.formatAmount(getRoot().getContext(),
            this.tvUnitPrice.getResources().getString(R.string.common_taka_tv), doubleValueOfAmountOne);
    }

    if ((dirtyFlags & 0x2400L) != 0) {
        // The same null-to-0.0 rule applies to the subtotal, gated by amountTwo's bit 0x400.
        double doubleValueOfAmountTwo = safeUnbox(amountTwo);
        amountTwoText = DialogUtils.formatAmount(getRoot().getContext(),
            this.tvSubTotal.getResources().getString(R.string.common_taka_tv), doubleValueOfAmountTwo);
    }

    // Each view update uses its own bit plus 0x2000; for example setFlagOne(false) sets 0x20, and
    // on the next pass only the divider is touched.
    if ((dirtyFlags & 0x2020L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.viewDivider, flagOne);
    }
    // The icon and mboundView8 share flagTwo and bit 0x10, so they always change visibility
    // together.
    if ((dirtyFlags & 0x2010L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.ivIcon, flagTwo);
        BindingAdapters.setVisibleIfTrue(this.mboundView8, flagTwo);
    }
    if ((dirtyFlags & 0x2080L) != 0) {
        BindingAdapters.setDoubleMoney(this.mboundView10, amountFour);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
        BindingAdapters.setDoubleMoney(this.mboundView11, amountFive);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
        BindingAdapters.setDoubleMoney(this.mboundView12, amountSix);
    }
    if ((dirtyFlags & 0x2040L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, titleText);
    }
    // 0x3000 is bonusAmount's bit 0x1000 together with the full-refresh bit.
    if ((dirtyFlags & 0x3000L) != 0) {
        BindingAdapters.setDoubleCurrency(this.mboundView9, bonusAmount);
    }
    // Applies the strings built above; the masks repeat those of the computations, so a view only
    // receives text computed in this same pass.
    if ((dirtyFlags & 0x2004L) != 0) {
        this.tvBracketValue.setText(remarksText);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
        BindingAdapters.setLocalizedText(this.tvName, referenceNo);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
        BindingAdapters.setDoubleCurrency(this.tvQuantity, amountThree);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
        this.tvSubTotal.setText(amountTwoText);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
        this.tvUnitPrice.setText(amountOneText);
    }
  }
}
