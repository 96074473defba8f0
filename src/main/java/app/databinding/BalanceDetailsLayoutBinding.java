/*
 * Binds a balance summary panel in which each of five values has its own setter and dirty bit:
 * credit limit 0x1, balance details 0x2, closing balance 0x4, due amount 0x8 and opening balance
 * 0x10. Each setter stores its value, sets its bit, notifies observers and requests a rebind.
 * executeBindings then writes only the text views whose bit, or the full-invalidation bit 0x20, is
 * set, so changing one value leaves the other views untouched. Every value is written through
 * BindingAdapters.setLocalizedObject.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class BalanceDetailsLayoutBinding extends BalanceDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Title labels, guidelines and the top container have no bound expression and are found by id
    // into slots 6 to 13; slots 1 to 5 are the bound value texts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTop, 6);
    sViewsWithIds.put(R.id.glVertical, 7);
    sViewsWithIds.put(R.id.tvCreditLimitTitle, 8);
    sViewsWithIds.put(R.id.tvBalanceOrDueTitle, 9);
    sViewsWithIds.put(R.id.tvBookedAmountTitle, 10);
    sViewsWithIds.put(R.id.tvAvailableCreditLimitTitle, 11);
    sViewsWithIds.put(R.id.glVertical2, 12);
    sViewsWithIds.put(R.id.tvReturnBalanceTitle, 13);
  }

  public BalanceDetailsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0, five bound texts at 1 to 5 and eight id-mapped views at 6 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private BalanceDetailsLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes its views in its own parameter order, so these slot numbers are out of
    // sequence. Each cast must match the view type at that slot, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (Guideline) bindings[7]
        , (Guideline) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the five bound text views carry binding tags, so only they are cleared.
    this.tvBookedAmount.setTag(null);
    this.tvClosingBalance.setTag(null);
    this.tvCreditLimit.setTag(null);
    this.tvDueAmount.setTag(null);
    this.tvReturnBalance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Double creditLimit = mCreditLimit;
    com.dalveno.generic.dto.ChemistBalanceDetailsDto balanceDetails = mBalanceDetails;
    java.lang.Double closingBalance = mClosingBalance;
    java.lang.Double dueAmount = mDueAmount;
    java.lang.Double openingBalance = mOpeningBalance;
    // This stays null when balanceDetails is null, and the return-balance view then receives null.
    java.lang.Double balanceDetailsReturnBalance = null;

    // 0x22 is the balanceDetails bit 0x2 plus the full-invalidation bit 0x20. For example, after
    // setBalanceDetails the flags are 0x2: 0x2 & 0x22 is non-zero, so the return balance is read
    // and shown, while 0x2 & 0x21 is zero, so the credit-limit text is skipped.
    if ((dirtyFlags & 0x22L) != 0) {



        if (balanceDetails != null) {
            // read balanceDetails.returnBalance
            balanceDetailsReturnBalance = balanceDetails.getReturnBalance();
        }
    }

    if ((dirtyFlags & 0x21L) != 0) {

        BindingAdapters.setLocalizedObject(this.tvCreditLimit, creditLimit);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        BindingAdapters.setLocalizedObject(this.tvReturnBalance, balanceDetailsReturnBalance);
    }
    // Each remaining test pairs one setter bit with 0x20: 0x24 for the closing balance, 0x28 for
    // the due amount and 0x30 for the opening balance.
    if ((dirtyFlags & 0x24L) != 0) {

        BindingAdapters.setLocalizedObject(this.tvClosingBalance, closingBalance);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        BindingAdapters.setLocalizedObject(this.tvDueAmount, dueAmount);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        BindingAdapters.setLocalizedObject(this.tvBookedAmount, openingBalance);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough, because every view test includes it, so all five texts are
        // rewritten.
        this.mDirtyFlags = 0x20L;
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
  public void setCreditLimit(@Nullable java.lang.Double CreditLimit) {
    // The value is stored before the bit is set, so the rebind requested below reads the new
    // value.
    this.mCreditLimit = CreditLimit;
    synchronized(this) {
        this.mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told which property changed; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setBalanceDetails(@Nullable com.dalveno.generic.dto.ChemistBalanceDetailsDto BalanceDetails) {
    this.mBalanceDetails = BalanceDetails;
    synchronized(this) {
        this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setClosingBalance(@Nullable java.lang.Double ClosingBalance) {
    this.mClosingBalance = ClosingBalance;
    synchronized(this) {
        this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setDueAmount(@Nullable java.lang.Double DueAmount) {
    this.mDueAmount = DueAmount;
    synchronized(this) {
        this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setOpeningBalance(@Nullable java.lang.Double OpeningBalance) {
    this.mOpeningBalance = OpeningBalance;
    synchronized(this) {
        this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no change report is handled here.
    switch (localFieldId) {
    }
    return false;
  }
}
