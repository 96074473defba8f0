/*
 * Fills a payment details screen from a SelectedPaymentViewModel. It observes the view model's
 * selected-payment LiveData and reads every field of the current PaymentDTO. It formats the date,
 * bank account and collecting user, then writes labelled text, visibility and approval state into
 * its views and into an included approve button pair. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the object
 * lock and reapplies all payment-driven views at once whenever the payment, the item or a full
 * refresh is pending. The approve pair's own bindings run at the end of every pass.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util.BankAccountFormatter;
import app.util.UserPrefs;
import payment.ui.SelectedPaymentViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.PaymentApprovalDTO;
import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class PaymentDetailsFragmentBinding extends AbstractPaymentApprovalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 14 slots: the approve layout is included inside the container at index 1
        // and lands at index 13. sViewsWithIds is null because every view here is located by its
        // binding tag rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"approve_layout"},
                        new int[] {13},
                        new int[] {R.layout.approve_layout});
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits: 0x1 means the approve layout changed, 0x2 the payment LiveData emitted,
     * 0x4 a new item was set, and 0x8 a full refresh is due. The value starts at -1 until the
     * constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;
    private final ScrollView mScrollView;
    private final LinearLayout mContainer;
    
    private final TextView mAmountTv;
    private final TextView mApprovalStatusTv;
    private final TextView mApprovalVisibleTv;
    private final TextView mBankAccountTv;
    private final TextView mChemistNameTv;
    private final TextView mCollectedByTv;
    private final TextView mCollectionDateTv;
    private final TextView mNoteTv;
    private final TextView mPaymentMethodTv;

    public PaymentDetailsFragmentBinding(DataBindingComponent bindingScope, View root) {
        this(bindingScope, root, mapBindings(bindingScope, root, 14, sIncludes, sViewsWithIds));
    }
    private PaymentDetailsFragmentBinding(DataBindingComponent bindingScope, View root, Object[] bindings) {
        // There are 2 local observable slots, matching onFieldChange. Index 13 is the approve
        // pair, 12 the edit button and 6 the approval container, which the parent class keeps as
        // fields.
        super(bindingScope, root, 2
            , (ButtonPairBinding) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Links the approve pair as a child binding. This class then drives it from
        // hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings.
        setContainedBinding(this.approvalButtons);
        this.editButton.setTag(null);
        this.approvalsContainer.setTag(null);
        // The scroll view, the container and the text views that only this class writes are kept
        // as private fields. Each setTag(null) clears the tag that mapBindings used to locate the
        // view.
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mAmountTv = (android.widget.TextView) bindings[9];
        this.mAmountTv.setTag(null);
        this.mApprovalStatusTv = (android.widget.TextView) bindings[10];
        this.mApprovalStatusTv.setTag(null);
        this.mApprovalVisibleTv = (android.widget.TextView) bindings[5];
        this.mApprovalVisibleTv.setTag(null);
        this.mBankAccountTv = (android.widget.TextView) bindings[8];
        this.mBankAccountTv.setTag(null);
        this.mChemistNameTv = (android.widget.TextView) bindings[2];
        this.mChemistNameTv.setTag(null);
        this.mCollectedByTv = (android.widget.TextView) bindings[3];
        this.mCollectedByTv.setTag(null);
        this.mCollectionDateTv = (android.widget.TextView) bindings[4];
        this.mCollectionDateTv.setTag(null);
        this.mNoteTv = (android.widget.TextView) bindings[11];
        this.mNoteTv.setTag(null);
        this.mPaymentMethodTv = (android.widget.TextView) bindings[7];
        this.mPaymentMethodTv.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x8 set, so the first pass fills every view.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any of this binding's bits is set or while the approve pair still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (approvalButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here, because the main branch tests 0xe, which includes
                // 0x8.
                mDirtyFlags = 8;
        }
        approvalButtons.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the approve pair; slot 1 is the payment LiveData registered through
        // updateLiveDataRegistration(1, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeApproveLayout(((ButtonPairBinding) object), fieldId);
            case 1 :
                return onChangePaymentData(((LiveData<PaymentDTO>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeApproveLayout(ButtonPairBinding IncludeLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Marks bit 0x1, which only leads to the nested pair being rebound, since the main
                // branch mask 0xe does not include it.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePaymentData(LiveData<PaymentDTO> PaymentData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Marks bit 0x2 when the LiveData delivers a new PaymentDTO, so the next pass
                // re-reads all of its fields.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations only deliver values once a lifecycle owner is set, so the owner
        // is passed on to the approve pair as well.
        approvalButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SelectedPaymentViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch selectedPayment from the new item and register it
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so changes that arrive during the view
            // updates leave fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectedPaymentViewModel item = this.item;
        // read selectedPayment
        LiveData<PaymentDTO> selectedPayment = null;
        // read selectedPayment.getValue()
        PaymentDTO selectedPaymentValue = null;
        // read CollectionUtils.isNotEmpty(selectedPayment.getValue().getApprovalList())
        boolean approvalListNotEmpty = false;
        // read BankAccountFormatter.getBankAccountDisplay(getRoot().getContext(), selectedPayment.getValue().getBankAccount())
        String BankAccountFormatterGetBankAccountDisplaySelectedPaymentPaymentDTOBankAccountAppUtilContextCommonBankAccountDTO = null;
        // read getRoot().getContext()
        Context RootGetContextCommon = null;
        // read UserPrefs.formatUserNameAndCode(getRoot().getContext(), selectedPayment.getValue().getUser())
        String UserPrefsFormatUserNameAndCodeSelectedPaymentPaymentDTOUserAppUtilContextCommonUserDTO = null;
        // read getRoot().getContext()
        Context RootGetContextCommon1 = null;
        // read selectedPayment.getValue().getUser()
        UserDTO SelectedPaymentPaymentDTOUserCommon = null;
        // read selectedPayment.getValue().getCollectionTime()
        String collectionTime = null;
        // read DateUtils.formatDate(selectedPayment.getValue().getCollectionTime())
        String collectionTimeText = null;
        // read selectedPayment.getValue().getApprovalList()
        List<PaymentApprovalDTO> SelectedPaymentPaymentDTOApprovalListJavaUtilList = null;
        // read safeUnbox(selectedPayment.getValue().getCanApprove())
        boolean selectedPaymentValueCanApproveJavaLangBooleanSafeUnboxed = false;
        // read selectedPayment.getValue().getCanApprove()
        Boolean SelectedPaymentPaymentDTOCanApproveJavaLangBoolean = null;
        // read selectedPayment.getValue().getCanEdit()
        Boolean SelectedPaymentPaymentDTOCanEditJavaLangBoolean = null;
        // read selectedPayment.getValue().getChemist()
        ChemistDTO SelectedPaymentPaymentDTOChemistCommon = null;
        // read selectedPayment.getValue().getIsApproved()
        Boolean SelectedPaymentPaymentDTOIsApprovedJavaLangBoolean = null;
        // read selectedPayment.getValue().getPaymentMethod()
        PaymentMethodDTO SelectedPaymentPaymentDTOPaymentMethodCommon = null;
        // read selectedPayment.getValue().getNote()
        String SelectedPaymentPaymentDTONote = null;
        // read selectedPayment.getValue().getBankAccount()
        BankAccountDTO SelectedPaymentPaymentDTOBankAccountCommon = null;
        // read selectedPayment.getValue().getBankAccount() != null
        boolean bankAccountNotNull = false;
        // read selectedPayment.getValue().getAmount()
        Double SelectedPaymentPaymentDTOAmountJavaLangDouble = null;
        // read selectedPayment.getValue().getChemist().getName()
        String SelectedPaymentPaymentDTOChemistNameJavaLangString = null;
        // read selectedPayment.getValue().getPaymentMethod().getName()
        String SelectedPaymentPaymentDTOPaymentMethodNameJavaLangString = null;

        // 0xe is 0x2, 0x4 and 0x8. Example: flags 0x1 alone, coming from the approve pair, skip
        // this block and the view updates below, so only executeBindingsOn runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (item != null) {
                    // read selectedPayment
                    selectedPayment = item.getSelectedPayment();
                }
                // Always re-registers slot 1, even with a null LiveData, so the payment stream of
                // an earlier item no longer marks bit 0x2.
                updateLiveDataRegistration(1, selectedPayment);


                if (selectedPayment != null) {
                    // read selectedPayment.getValue()
                    selectedPaymentValue = selectedPayment.getValue();
                }


                // With no current payment, every value read below stays null. The formatters and
                // adapters are then called with those nulls rather than skipped.
                if (selectedPaymentValue != null) {
                    // read selectedPayment.getValue().getApprovalList()
                    SelectedPaymentPaymentDTOApprovalListJavaUtilList = selectedPaymentValue.getApprovalList();
                    // read selectedPayment.getValue().getPaymentMethod()
                    SelectedPaymentPaymentDTOPaymentMethodCommon = selectedPaymentValue.getPaymentMethod();
                    // read selectedPayment.getValue().getCollectionTime()
                    collectionTime = selectedPaymentValue.getCollectionTime();
                    // read selectedPayment.getValue().getCanApprove()
                    SelectedPaymentPaymentDTOCanApproveJavaLangBoolean = selectedPaymentValue.getCanApprove();
                    // read selectedPayment.getValue().getNote()
                    SelectedPaymentPaymentDTONote = selectedPaymentValue.getNote();
                    // read selectedPayment.getValue().getBankAccount()
                    SelectedPaymentPaymentDTOBankAccountCommon = selectedPaymentValue.getBankAccount();
                    // read selectedPayment.getValue().getChemist()
                    SelectedPaymentPaymentDTOChemistCommon = selectedPaymentValue.getChemist();
                    // read selectedPayment.getValue().getCanEdit()
                    SelectedPaymentPaymentDTOCanEditJavaLangBoolean = selectedPaymentValue.getCanEdit();
                    // read selectedPayment.getValue().getUser()
                    SelectedPaymentPaymentDTOUserCommon = selectedPaymentValue.getUser();
                    // read selectedPayment.getValue().getAmount()
                    SelectedPaymentPaymentDTOAmountJavaLangDouble = selectedPaymentValue.getAmount();
                    // read selectedPayment.getValue().getIsApproved()
                    SelectedPaymentPaymentDTOIsApprovedJavaLangBoolean = selectedPaymentValue.getIsApproved();
                }
                // read CollectionUtils.isNotEmpty(selectedPayment.getValue().getApprovalList())
                approvalListNotEmpty = CollectionUtils.isNotEmpty(SelectedPaymentPaymentDTOApprovalListJavaUtilList);
                // read DateUtils.formatDate(selectedPayment.getValue().getCollectionTime())
                collectionTimeText = DateUtils.formatDate(collectionTime);
                // read safeUnbox(selectedPayment.getValue().getCanApprove())
                selectedPaymentValueCanApproveJavaLangBooleanSafeUnboxed = ViewDataBinding.safeUnbox(SelectedPaymentPaymentDTOCanApproveJavaLangBoolean);
                // read getRoot().getContext()
                RootGetContextCommon = getRoot().getContext();
                // read BankAccountFormatter.getBankAccountDisplay(getRoot().getContext(), selectedPayment.getValue().getBankAccount())
                BankAccountFormatterGetBankAccountDisplaySelectedPaymentPaymentDTOBankAccountAppUtilContextCommonBankAccountDTO = BankAccountFormatter.getBankAccountDisplay(RootGetContextCommon, SelectedPaymentPaymentDTOBankAccountCommon);
                // read selectedPayment.getValue().getBankAccount() != null
                bankAccountNotNull = SelectedPaymentPaymentDTOBankAccountCommon != null;
                // read getRoot().getContext()
                RootGetContextCommon1 = getRoot().getContext();
                // read UserPrefs.formatUserNameAndCode(getRoot().getContext(), selectedPayment.getValue().getUser())
                UserPrefsFormatUserNameAndCodeSelectedPaymentPaymentDTOUserAppUtilContextCommonUserDTO = UserPrefs.formatUserNameAndCode(RootGetContextCommon1, SelectedPaymentPaymentDTOUserCommon);


                // The method and chemist names are read one level deeper only when those objects
                // exist; otherwise their labels receive a null value.
                if (SelectedPaymentPaymentDTOPaymentMethodCommon != null) {
                    // read selectedPayment.getValue().getPaymentMethod().getName()
                    SelectedPaymentPaymentDTOPaymentMethodNameJavaLangString = SelectedPaymentPaymentDTOPaymentMethodCommon.getName();
                }
                if (SelectedPaymentPaymentDTOChemistCommon != null) {
                    // read selectedPayment.getValue().getChemist().getName()
                    SelectedPaymentPaymentDTOChemistNameJavaLangString = SelectedPaymentPaymentDTOChemistCommon.getName();
                }
        }
        // Uses the same mask as the reads, so every payment view is rewritten together whenever
        // the payment, item or refresh bit is set.
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null canApprove into false, so the approve pair is enabled only
            // when the payment explicitly allows approval.
            approvalButtons.setEnabled(selectedPaymentValueCanApproveJavaLangBooleanSafeUnboxed);
            // canEdit is passed boxed, so a null value reaches setVisibleIfTrue unchanged.
            BindingAdapters.setVisibleIfTrue(this.editButton, SelectedPaymentPaymentDTOCanEditJavaLangBoolean);
            // The approval container shares its flag with mApprovalVisibleTv below; both come from
            // whether the approval list has entries.
            BindingAdapters.setVisibleIfTrue(this.approvalsContainer, approvalListNotEmpty);
            // The status text depends on both the approved flag and the approval list, and the
            // adapter receives both as they are.
            BindingAdapters.setStatusOrCount(this.mApprovalStatusTv, SelectedPaymentPaymentDTOIsApprovedJavaLangBoolean, SelectedPaymentPaymentDTOApprovalListJavaUtilList);
            BindingAdapters.setLocalizedText(this.mNoteTv, SelectedPaymentPaymentDTONote);
            BindingAdapters.setLocalizedText(this.mChemistNameTv, SelectedPaymentPaymentDTOChemistNameJavaLangString);
            // Each label comes from a string resource looked up on every pass, and
            // setLabelWithText combines it with the formatted value.
            BindingAdapters.setLabelWithText(this.mCollectedByTv, this.mCollectedByTv.getResources().getString(R.string.collected_by_tv), UserPrefsFormatUserNameAndCodeSelectedPaymentPaymentDTOUserAppUtilContextCommonUserDTO);
            BindingAdapters.setLabelWithText(this.mCollectionDateTv, this.mCollectionDateTv.getResources().getString(R.string.collection_date_tv), collectionTimeText);
            BindingAdapters.setVisibleIfTrue(this.mApprovalVisibleTv, approvalListNotEmpty);
            BindingAdapters.setLabelWithText(this.mPaymentMethodTv, this.mPaymentMethodTv.getResources().getString(R.string.payment_method_tv), SelectedPaymentPaymentDTOPaymentMethodNameJavaLangString);
            // Shown only when the payment has a bank account. The label text is still written on
            // the next line even when the view is hidden.
            BindingAdapters.setVisibleIfTrue(this.mBankAccountTv, bankAccountNotNull);
            BindingAdapters.setLabelWithText(this.mBankAccountTv, this.mBankAccountTv.getResources().getString(R.string.bank_account_tv), BankAccountFormatterGetBankAccountDisplaySelectedPaymentPaymentDTOBankAccountAppUtilContextCommonBankAccountDTO);
            // The amount goes out as a boxed Double, null included.
            BindingAdapters.setPlainNumber(this.mAmountTv, SelectedPaymentPaymentDTOAmountJavaLangDouble);
        }
        // Runs the approve pair's own pending bindings, even when the main block was skipped.
        executeBindingsOn(approvalButtons);
    }
}
