/*
 * Binds one product line of an order details list: name, code, quantity, three prices, amount,
 * VAT, sub-total, total, a bonus indicator and dividers. Each setter stores its value in the base
 * class, sets its own dirty bit and requests a rebind. executeBindings snapshots the bits and
 * fields, formats the code, amount and total strings first, then pushes each value to its view
 * only when that view's bit or the full-invalidate bit 0x2000 is set. No observable fields are
 * registered, so all updates come through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.FormatUtils;

public class AlphaOrderDetailsProductItemBinding
        extends AlphaOrderDetailsProductItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These four views are located by id only; the bonus chip, price title, sub-total title and
    // quantity row are passed to the base class but never bound here.
    sViewsWithIds.put(R.id.chip_bonus, 14);
    sViewsWithIds.put(R.id.tv_unit_price_title, 15);
    sViewsWithIds.put(R.id.tv_title_sub_total, 16);
    sViewsWithIds.put(R.id.ll_quantity, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout llRoot;
  @NonNull
  private final android.widget.TextView tvPriceA;
  @NonNull
  private final android.widget.TextView tvPriceB;
  @NonNull
  private final android.widget.TextView tvPriceC;
  @NonNull
  private final android.widget.TextView tvQuantity;
  @NonNull
  private final android.view.View viewSeparator;
  @NonNull
  private final android.widget.TextView tvSubTotal;

  private long dirtyFlags = -1L;

  public AlphaOrderDetailsProductItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eighteen slots: 0 to 13 are tagged views and 14 to 17 the id-located views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private AlphaOrderDetailsProductItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class receives its views in its own parameter order, so each index must match the
    // layout's tag number; a swapped index fails at the cast or binds the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[14]
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        );
    this.bonusIndicator.setTag(null);
    this.divider.setTag(null);
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.tvPriceA = (android.widget.TextView) bindings[10];
    this.tvPriceA.setTag(null);
    this.tvPriceB = (android.widget.TextView) bindings[11];
    this.tvPriceB.setTag(null);
    this.tvPriceC = (android.widget.TextView) bindings[12];
    this.tvPriceC.setTag(null);
    this.tvQuantity = (android.widget.TextView) bindings[6];
    this.tvQuantity.setTag(null);
    this.viewSeparator = (android.view.View) bindings[8];
    this.viewSeparator.setTag(null);
    this.tvSubTotal = (android.widget.TextView) bindings[9];
    this.tvSubTotal.setTag(null);
    this.tvUnit.setTag(null);
    this.tvName.setTag(null);
    this.tvVat.setTag(null);
    this.tvTotal.setTag(null);
    this.tvAmount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 8192 is 0x2000, the bit included in every mask in executeBindings, so a full
            // invalidate rewrites every view.
            dirtyFlags = 8192;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSubTotal(@Nullable java.lang.Double SubTotal) {
    this.subTotal = SubTotal;
    synchronized(this) {
        // 0x1000 pairs with 0x2000 in the 0x3000 mask that updates tvSubTotal.
        dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setUnit(@Nullable java.lang.String Unit) {
    this.unit = Unit;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setCode(@Nullable java.lang.String Code) {
    this.code = Code;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  public void setPriceB(@Nullable java.lang.Double PriceB) {
    this.priceB = PriceB;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable java.lang.String Name) {
    this.name = Name;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setPriceA(@Nullable java.lang.Double PriceA) {
    this.priceA = PriceA;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public void setVat(@Nullable java.lang.Double Vat) {
    this.vat = Vat;
    synchronized(this) {
        dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  public void setBonus(boolean Bonus) {
    this.bonus = Bonus;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

  @Override
  public void setTotal(@Nullable java.lang.Double Total) {
    this.total = Total;
    synchronized(this) {
        dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(197);
    super.requestRebind();
  }

  @Override
  public void setQuantity(@Nullable java.lang.String Quantity) {
    this.quantity = Quantity;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(211);
    super.requestRebind();
  }

  @Override
  public void setAmount(@Nullable java.lang.Double Amount) {
    this.amount = Amount;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(212);
    super.requestRebind();
  }

  @Override
  public void setPriceC(@Nullable java.lang.Double PriceC) {
    this.priceC = PriceC;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(217);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Every field is copied into a local before any view is touched, so a setter racing with this
    // pass affects only the next one.
    java.lang.String Name = name;
    java.lang.String Code = code;
    java.lang.Double Amount = amount;
    boolean Visible = visible;
    boolean Bonus = bonus;
    java.lang.String Quantity = quantity;
    java.lang.Double PriceA = priceA;
    java.lang.Double PriceB = priceB;
    java.lang.Double PriceC = priceC;
    java.lang.Double Total = total;
    java.lang.Double Vat = vat;
    java.lang.Double SubTotal = subTotal;
    java.lang.String TotalText = null;
    java.lang.String UnitText = null;
    java.lang.String AmountText = null;

    // The code is wrapped with the common_bracket_value pattern from the tvUnit resources; the
    // text is applied later, in the same pass, under the same mask.
    if ((dirtyFlags & 0x2004L) != 0) {
        UnitText = FormatUtils.formatText(getRoot().getContext(),
                this.tvUnit.getResources().getString(R.string.common_bracket_value), Code);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
        // safeUnbox turns a null Amount into 0.0, so an unset amount is still formatted with the
        // common_taka_tv pattern instead of failing.
        double amountValue = ViewDataBinding.safeUnbox(Amount);
        AmountText = FormatUtils.formatAmount(getRoot().getContext(),
                this.tvAmount.getResources().getString(R.string.common_taka_tv), amountValue);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
        // Same null-to-zero handling as the amount, driven by the total bit 0x400.
        double totalValue = ViewDataBinding.safeUnbox(Total);
        TotalText = FormatUtils.formatAmount(getRoot().getContext(),
                this.tvTotal.getResources().getString(R.string.common_taka_tv), totalValue);
    }
    if ((dirtyFlags & 0x2020L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.bonusIndicator, Bonus);
    }
    // The divider and the separator share one bit and one value, so they always show or hide
    // together.
    if ((dirtyFlags & 0x2010L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.divider, Visible);
        BindingAdapters.setVisibleIfTrue(this.viewSeparator, Visible);
    }
    // Each price has its own bit (0x80, 0x100, 0x200); for example, setPriceB sets 0x100, which
    // matches only mask 0x2100, so only tvPriceB is rewritten.
    if ((dirtyFlags & 0x2080L) != 0) {
        BindingAdapters.setDoubleMoney(this.tvPriceA, PriceA);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
        BindingAdapters.setDoubleMoney(this.tvPriceB, PriceB);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
        BindingAdapters.setDoubleMoney(this.tvPriceC, PriceC);
    }
    if ((dirtyFlags & 0x2040L) != 0) {
        TextViewBindingAdapter.setText(this.tvQuantity, Quantity);
    }
    // Sub-total and VAT take the nullable Double directly, so a null reaches setDoubleCurrency
    // unchanged, unlike amount and total, which become 0.0.
    if ((dirtyFlags & 0x3000L) != 0) {
        BindingAdapters.setDoubleCurrency(this.tvSubTotal, SubTotal);
    }
    // UnitText is non-null here only because it was computed under this same mask earlier in the
    // pass.
    if ((dirtyFlags & 0x2004L) != 0) {
        this.tvUnit.setText(UnitText);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
        BindingAdapters.setLocalizedText(this.tvName, Name);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
        BindingAdapters.setDoubleCurrency(this.tvVat, Vat);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
        this.tvTotal.setText(TotalText);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
        this.tvAmount.setText(AmountText);
    }
  }
}
