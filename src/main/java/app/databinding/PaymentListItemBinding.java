/*
 * Binds one payment row. Each pass reads the held payment's collection time, approval state,
 * chemist, collecting user, approval list and amount, formats them, and hands them to shared
 * BindingAdapters methods that fill five text views. Changes enter through setPayment, which marks
 * bit 0x1 and schedules a rebind, while invalidateAll marks bit 0x2 for a full pass.
 * executeBindings later takes and clears the flags under the object lock. Any set bit in mask 0x3
 * rewrites all five views together, since they all derive from the one payment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util2.DateUtils;
import app.util.UserPrefs;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.PaymentApprovalDTO;
import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class PaymentListItemBinding extends PaymentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView approvalStatusText;
    private final TextView amountText;
    private final TextView chemistNameText;
    private final TextView collectedByText;
    private final TextView collectionDateText;

    // bit 0: payment changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public PaymentListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a six-slot array: slot 0 is the root
        // layout and slots 1 to 5 are the tagged text views, in the order the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in a field; setRootTag then
        // marks the root as owned by this binding, and invalidateAll forces the first full bind.
        this.rootLayout.setTag(null);
        this.chemistNameText = (TextView) bindings[1];
        this.chemistNameText.setTag(null);
        this.collectedByText = (TextView) bindings[2];
        this.collectedByText.setTag(null);
        this.collectionDateText = (TextView) bindings[3];
        this.collectionDateText.setTag(null);
        this.approvalStatusText = (TextView) bindings[4];
        this.approvalStatusText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; there are no included layouts to
            // ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change callback is declined.
        return false;
    }

    @Override
    public void setPayment(PaymentDTO Payment) {
        this.payment = Payment;
        // The bit is set under the same lock that executeBindings uses to take the flags, so a
        // payment set during a pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so anything marked afterwards waits for
        // the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentDTO payment = this.payment;
        String chemistName = null;
        String collectionDate = null;
        String userFormatUserNameAndCodeUserAndroidContent = null;
        ChemistDTO chemist = null;
        String collectionTime = null;
        List<PaymentApprovalDTO> approvalList = null;
        Boolean IsApprovedPayment = null;
        UserDTO user = null;
        Double amount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null payment every read value stays null, yet the formatters below are
                // still called with those nulls, so the views show whatever DateUtils and
                // UserPrefs return for missing input.
                if (payment != null) {
                    // read payment.getCollectionTime()
                    collectionTime = payment.getCollectionTime();
                    // read payment.getIsApproved()
                    IsApprovedPayment = payment.getIsApproved();
                    // read payment.getChemist()
                    chemist = payment.getChemist();
                    // read payment.getUser()
                    user = payment.getUser();
                    // read payment.getApprovalList()
                    approvalList = payment.getApprovalList();
                    // read payment.getAmount()
                    amount = payment.getAmount();
                }

                collectionDate = DateUtils.formatDate(collectionTime);
                // The context comes from the root view, so the user label is built with that
                // view's resources.
                userFormatUserNameAndCodeUserAndroidContent = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
            if(chemist != null) {
                // read chemist.getName()
                chemistName = chemist.getName();
            }
        }
        // This uses the same mask as the block above, so views are written only in passes where
        // their values were recomputed; for example, flags 0x1 from setPayment give 0x1 & 0x3 = 1,
        // and all five views update.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setLocalizedText(this.chemistNameText, chemistName);
                BindingAdapters.setLabelWithText(this.collectedByText, this.collectedByText.getResources().getString(R.string.collected_by_tv), userFormatUserNameAndCodeUserAndroidContent);
                BindingAdapters.setLabelWithText(this.collectionDateText, this.collectionDateText.getResources().getString(R.string.collection_date_tv), collectionDate);
                // The status text is worked out in BindingAdapters from both the approval flag and
                // the approval list.
                BindingAdapters.setStatusOrCount(this.approvalStatusText, IsApprovedPayment, approvalList);
                BindingAdapters.setDoubleCurrency(this.amountText, amount);
        }
    }
}
