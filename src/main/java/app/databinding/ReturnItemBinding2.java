/*
 * Binds one returned-product row: label, code, amount, bonus and damage quantities, return reason,
 * and divider visibility. Each of the seven setters stores into a base field, sets its own dirty
 * bit, notifies the property and schedules a rebind. executeBindings takes the bits under the lock
 * and updates each view whose mask matches. setCode stores into mLabel, which is shown bracketed
 * in labelText. setName stores into mCode, which is shown in codeText. Bit 0x80 is the full rebind
 * and is part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;

public class ReturnItemBinding2 extends ReturnItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views reachable by id only: the chip in slot 8, and the quantity and damage layouts in
        // slots 9 and 10.
        sViewsWithIds.put(R.id.chip_bonus, 8);
        sViewsWithIds.put(R.id.ll_quantity, 9);
        sViewsWithIds.put(R.id.ll_damage, 10);
    }

    private final TextView returnReasonText;
    private final TextView damageText;
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public ReturnItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReturnItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the chip, the slot-7 view, both id-only layouts and the text views in
        // slots 1 to 4. Slots 5 and 6 are kept in this class as the damage and reason views.
        super(bindingComponent, root, 0, (Chip) bindings[8], (View) bindings[7],
                (LinearLayout) bindings[10], (LinearLayout) bindings[9],
                (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.chipView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.damageText = (TextView) bindings[5];
        this.damageText.setTag(null);
        this.returnReasonText = (TextView) bindings[6];
        this.returnReasonText.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.codeText.setTag(null);
        this.bonusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCode(String label) {
        this.mLabel = label;
        synchronized (this) {
            // Bit 0x4 pairs with 0x80 in mask 0x84, which also reformats the bracketed label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setName(String code) {
        this.mCode = code;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setTotalPrice(Double amount) {
        // The boxed amount, null included, is handed unchanged to setDoubleLocalizedAmount.
        this.mAmount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setFineQty(Integer bonus) {
        this.mBonus = bonus;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setDamageQty(Integer damage) {
        this.mDamage = damage;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean chipChecked) {
        this.mChipChecked = chipChecked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setReason(String returnReason) {
        this.mReturnReason = returnReason;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double amount = this.mAmount;

        boolean chipChecked = this.mChipChecked;
        Integer bonus = this.mBonus;
        Integer damage = this.mDamage;
        String label = this.mLabel;

        String returnReason = this.mReturnReason;

        String code = this.mCode;

        String labelConcat = null;

        // Example: setDamageQty(3) leaves the flags at 0x40. 0x40 & 0xc0 is nonzero, so only the
        // damage text is redrawn, while every other mask gives zero.
        boolean englishAmountCondition = (dirtyFlags & 0x81L) != 0;
        boolean englishBonusCondition = (dirtyFlags & 0x90L) != 0;
        boolean englishLabelCondition = (dirtyFlags & 0x84L) != 0;
        boolean chipCondition = (dirtyFlags & 0x88L) != 0;
        boolean nameCondition = (dirtyFlags & 0x82L) != 0;

        if (englishLabelCondition) {
            // The label is formatted only when its mask matches; otherwise labelConcat stays null
            // and labelText is left untouched below.
            labelConcat=DialogUtils.format(this.getRoot().getContext(), labelText.getResources().getString(R.string.common_bracket_value), label);
        }

            if (chipCondition) {
                // The divider's visibility follows showDivider directly.
                BindingAdapters.setVisibleIfTrue(this.divider, chipChecked);
            }
          // Damage uses bit 0x40 together with the full-rebind bit.
          if ((dirtyFlags & 0xc0L) != 0) {
              BindingAdapters.setCodeText(this.damageText, damage);
          }
          // Return reason uses bit 0x20 together with the full-rebind bit; its prefix comes from a
          // string resource.
          if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setLabelWithText(this.returnReasonText,this.returnReasonText.getResources().getString(R.string.return_reason_tv),returnReason);
          }
            if (englishLabelCondition) {
                this.labelText.setText(labelConcat);
            }
            if (englishAmountCondition) {
                BindingAdapters.setDoubleLocalizedAmount(this.amountText, amount);
            }
            if (nameCondition) {
                BindingAdapters.setLocalizedText(this.codeText, code);
            }
            if (englishBonusCondition) {
                BindingAdapters.setCodeText(this.bonusText, bonus);
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x80 makes every mask match, so the next pass redraws all seven
            // outputs.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
