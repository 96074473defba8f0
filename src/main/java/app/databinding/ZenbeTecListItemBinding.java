/*
 * Binds one chemist gross payment row. executeBindings copies the payment's id, chemist code and
 * name, method name, amount and collection date into six text views, and shows or hides an
 * included approve/reject button layout. setIsSelected, setZenbeTec, invalidateAll and
 * a whole-change notice from the include each set a bit in mDirtyFlags. requestRebind later runs
 * executeBindings, which updates only the views those bits cover. The include is invalidated,
 * checked for pending work and executed together with this binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class ZenbeTecListItemBinding extends ZenbeTecListItemBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means the included buttons changed, 0x2 means isSelected was set, 0x4 means the
     * payment was set, and 0x8 means a full invalidation. Starting at all ones marks everything
     * dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"approve_reject_button_layout"}, new int[]{7},
                new int[]{R.layout.approve_reject_button_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glEnd, 8);
    }

    public ZenbeTecListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private ZenbeTecListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field id 0 is the included button binding, which onFieldChange
        // routes to onChangeButtonLayout. Each cast picks the view mapBindings stored at that
        // slot.
        super(bindingComponent, root, 1
            , (AbstractApproveButtonsBinding) bindings[7]
            , (Guideline) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Makes this binding the include's container, so rebinds of the include are scheduled
        // through this one.
        setContainedBinding(approveButtons);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.chemistCodeText.setTag(null);
        this.chemistNameText.setTag(null);
        this.collectionDateText.setTag(null);
        this.paymentIdText.setTag(null);
        this.methodNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object notice (field id 0) counts. Any other field id returns false and leaves
     * the flags untouched.
     */
    private boolean onChangeButtonLayout(AbstractApproveButtonsBinding ButtonLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeButtonLayout((AbstractApproveButtonsBinding) object, fieldId);
    }

    @Override
    public void setShowActions(boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setItem(ZenbeTecListDTO ZenbeTec) {
        this.zenbeTec = ZenbeTec;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter called during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = this.isSelected;
        double amount = 0.0;
        ZenbeTecListDTO zenbeTec = this.zenbeTec;
        // 0xe covers isSelected, the payment and invalidation. Example: after only setIsSelected
        // the flags are 0x2. 0x2 & 0xe is nonzero, so visibility is recomputed, while 0x2 & 0xc is
        // zero, so the text views keep their old text.
        long approvalFlags = dirtyFlags & 0xeL;
        String collectionDate;
        boolean awaitingApproval;
        String methodName;
        String chemistCode;
        Long paymentId;
        String chemistName;
        if (approvalFlags != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                ZenbeTecListDTO.ChemistDTO chemist;
                ZenbeTecListDTO.MethodDTO method;
                // A null payment, chemist or method gives null text and a 0.0 amount rather than
                // an exception.
                if (zenbeTec != null) {
                    // read zenbeTec.id
                    paymentId = zenbeTec.getId();
                    // read zenbeTec.chemist
                    chemist = zenbeTec.getChemist();
                    // read zenbeTec.method
                    method = zenbeTec.getMethod();
                    // read zenbeTec.amount
                    amount = zenbeTec.getAmount();
                    // read zenbeTec.collectionDate
                    collectionDate = zenbeTec.getCollectionDate();
                } else {
                    amount = 0.0;
                    paymentId = null;
                    chemist = null;
                    method = null;
                    collectionDate = null;
                }
                if (chemist != null) {
                    // read zenbeTec.chemist.code
                    chemistCode = chemist.getCode();
                    // read zenbeTec.chemist.name
                    chemistName = chemist.getName();
                } else {
                    chemistName = null;
                    chemistCode = null;
                }
                // read zenbeTec.method.name
                methodName = method != null ? method.getName() : null;
            } else {
                amount = 0.0;
                paymentId = null;
                chemistName = null;
                methodName = null;
                collectionDate = null;
                chemistCode = null;
            }
            // read (zenbeTec.isApproved == null)
            Boolean isApproved = zenbeTec != null ? zenbeTec.getIsApproved() : null;
            // Any non-null isApproved, true or false, counts as already decided. Example:
            // isApproved false gives awaitingApproval false, so the buttons stay hidden even on a
            // selected row.
            awaitingApproval = isApproved == null;
            if (approvalFlags != 0) {
                dirtyFlags |= awaitingApproval ? 0x20L : 0x10L;
            }
        } else {
            paymentId = null;
            collectionDate = null;
            chemistCode = null;
            methodName = null;
            chemistName = null;
            awaitingApproval = false;
        }
        long visibilityFlags = 0xeL & dirtyFlags;
        // the approve/reject buttons show only for a selected payment that is not yet approved or rejected
        boolean showApproveButtons = visibilityFlags != 0 ? (awaitingApproval ? isSelected : false) : false;
        if (visibilityFlags != 0) {
            // Skipped when no relevant bit is set, so binds that concern only the included buttons
            // do not call the adapter.
            BindingAdapters.setVisibleIfTrue(this.approveButtons.getRoot(), showApproveButtons);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.amountText, chemistName);
            // Writes the amount with the currency prefix string from resources. The amount
            // defaults to 0.0 when there is no payment.
            BindingAdapters.setPrefixedObject(this.amountText, this.amountText.getResources().getString(R.string.common_taka_tv), amount);
            BindingAdapters.setPrefixedObject(this.chemistCodeText, this.chemistCodeText.getResources().getString(R.string.chemist_gross_payment_chemist_code_tv), chemistCode);
            TextViewBindingAdapter.setText(this.chemistNameText, chemistName);
            // Passes the raw collection date along with its stored pattern and the display
            // pattern.
            BindingAdapters.setFormattedIfValid(this.collectionDateText, "yyyy-MM-dd", "MMM dd, yyyy", collectionDate);
            BindingAdapters.setPrefixedObject(this.paymentIdText, this.paymentIdText.getResources().getString(R.string.chemist_gross_payment_payment_id_tv), paymentId);
            TextViewBindingAdapter.setText(this.methodNameText, methodName);
        }
        executeBindingsOn(approveButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (approveButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 lies inside both masks 0xe and 0xc, so the next bind
            // refreshes every view; the include is invalidated too.
            mDirtyFlags = 0x8L;
        }
        approveButtons.invalidateAll();
        requestRebind();
    }
}
