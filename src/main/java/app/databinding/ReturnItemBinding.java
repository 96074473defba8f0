/*
 * Binds a return line item: product name, code, quantity label, unit amount, a damage amount, a
 * bonus chip's visibility and an included reason spinner. Six setters each store one value and set
 * their own dirty bit. executeBindings checks the snapshot against per-field masks, so only the
 * views whose inputs changed are rewritten. The included spinner binding is invalidated, checked
 * for pending work and executed together with this one, and it receives the return-reason label
 * only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.util2.DialogUtils;
import app.binding.adapters.BindingAdapters;

public class ReturnItemBinding extends ReturnItemBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit values: 1 spinner change, 2 unit price, 4 name, 8 quantity, 0x10 selected, 0x20 code, 0x40
   * total, and 0x80 full rebind set by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The view at index 6 holds an included filter_spinner_layout, whose binding lands in slot 8
    // of the array.
    sIncludes.setIncludes(6, new String[] {"filter_spinner_layout"},
        new int[] {8},
        new int[] {R.layout.filter_spinner_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chip_bonus, 9);
    sViewsWithIds.put(R.id.iv_delete, 10);
    sViewsWithIds.put(R.id.ll_quantity, 11);
    sViewsWithIds.put(R.id.ll_damage, 12);
  }

  private final LinearLayout mboundView0;
  private final TextView mboundView3;
  private final LinearLayout mboundView5;

  public ReturnItemBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 9 to 12 come from the id table, 8 is the included spinner binding, and 0, 5
    // and 6 are held in this class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ReturnItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (Chip) bindings[9]
        , (View) bindings[7]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[11]
        , (FilterSpinnerLayoutBinding) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.bonusChip.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[5];
    this.mboundView3.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[6];
    this.mboundView5.setTag(null);
    // Registering the included binding as contained makes it a child of this one, so this binding
    // drives its execution.
    setContainedBinding(this.chipBinding);
    this.quantityText.setTag(null);
    this.totalText.setTag(null);
    this.nameText.setTag(null);
    this.codeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 128L;
    }
    // Invalidating the spinner as well means a full refresh also reapplies everything inside the
    // included layout.
    chipBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside the included spinner counts as pending for this row too.
    if (chipBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setQuantity(Double Quantity) {
    this.mQuantity = Quantity;
    synchronized(this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setUnitPrice(Double Price) {
    this.mUnitPrice = Price;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setName(String ProductName) {
    this.mName = ProductName;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  @Override
  public void setTotal(Double DamageAmount) {
    this.mTotal = DamageAmount;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }
  @Override
  public void setCode(String BonusAmount) {
    this.mCode = BonusAmount;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean BonusChecked) {
    this.mSelected = BonusChecked;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReasonSpinner((FilterSpinnerLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 from the included binding sets bit 1. No mask in executeBindings tests that bit on
   * its own, but executeBindingsOn at the end still runs the spinner's pending bindings.
   */
  private boolean onChangeReasonSpinner(FilterSpinnerLayoutBinding ReasonSpinner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String quantityLabel = null;
    Double price = this.mUnitPrice;
    String productName = this.mName;
    Double quantity = this.mQuantity;
    boolean bonusChecked = this.mSelected;
    String bonusAmount = this.mCode;
    Double damageAmount = this.mTotal;
    // Each mask pairs one setter bit with 0x80. For example, after setQuantity alone the flags are
    // 8: 0x88 & 8 is nonzero, while 0x82, 0x84, 0xa0 and 0xc0 all give 0, so only the quantity
    // text is rewritten.
    long priceChanged = 0x82L & dirtyFlags;
    long productNameChanged = 0x84L & dirtyFlags;
    long quantityChanged = 0x88L & dirtyFlags;
    // The quantity is turned into text by DialogUtils.asText and then placed into the
    // common_bracket_value template.
    if (quantityChanged != 0L) {
      // Null or empty handling of the quantity is left to DialogUtils.formatValue.
      quantityLabel = DialogUtils.formatValue(getRoot().getContext(),
          quantityText.getResources().getString(R.string.common_bracket_value), DialogUtils.asText(quantity));
    }
    long bonusAmountChanged = 0xa0L & dirtyFlags;
    long damageAmountChanged = 0xc0L & dirtyFlags;
    // Mask 0x90 ties the chip's visibility to setSelected or to a full rebind.
    if ((0x90L & dirtyFlags) != 0L) {
      BindingAdapters.setVisibleIfTrue(this.bonusChip, bonusChecked);
    }
    if (damageAmountChanged != 0L) {
      BindingAdapters.setDoubleLocalizedAmount(this.mboundView3, damageAmount);
    }
    if ((dirtyFlags & 0x80L) != 0L) {
      // The reason label is fixed, so it is set only on a full rebind (bit 0x80) and not after
      // later setter calls.
      this.chipBinding.setSelectedValue(getRoot().getResources().getString(R.string.return_reason));
    }
    if (quantityChanged != 0L) {
      this.quantityText.setText(quantityLabel);
    }
    if (priceChanged != 0L) {
      BindingAdapters.setDoubleAmount(this.totalText, price);
    }
    if (productNameChanged != 0L) {
      BindingAdapters.setLocalizedText(this.nameText, productName);
    }
    if (bonusAmountChanged != 0L) {
      TextViewBindingAdapter.setText(this.codeText, bonusAmount);
    }
    // Runs on every pass, after this row's own updates, so the spinner's changes are applied
    // whether or not any bit here was set.
    executeBindingsOn(chipBinding);
  }
}
