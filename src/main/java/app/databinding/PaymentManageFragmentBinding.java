/*
 * Binds a payment entry form to a FormViewModel: a chemist header, two pickers, a collection date
 * card, amount and note inputs, and a bank account card. Each view-model value is a LiveData or
 * ObservableField registered under a local slot from 0 to 10. A change arrives in onFieldChange,
 * which maps the slot to one dirty bit. executeBindings then re-reads only the values whose own
 * bit, the view-model bit 0x800 or the full-rebind bit 0x1000 is set, re-registers their
 * observers, updates the views and finally runs the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.distribution.ListingRecord;
import payment.ui.FormViewModel;

public class PaymentManageFragmentBinding extends FormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are sixteen binding slots. The container at index 1 holds four included layouts,
        // mapped to slots 11 to 14 in the order chemist, spinner, spinner, date.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"chemist_layout", "spinner_layout", "spinner_layout", "date_layout"}, new int[]{11, 12, 13, 14}, new int[]{R.layout.chemist_layout, R.layout.spinner_layout, R.layout.spinner_layout, R.layout.date_layout});
        sViewsWithIds = new SparseIntArray();
        // The submit button is located by its resource ID and placed in slot 15.
        sViewsWithIds.put(R.id.btn_submit, 15);
    }

    // views
    @NonNull
    private final ScrollView mScrollRoot;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mAccountView;
    @NonNull
    private final TextView mBankLabelView;
    @NonNull
    private final TextView mBankNameView;
    @NonNull
    private final androidx.cardview.widget.CardView mCardView;
    @NonNull
    private final TextView mBankBranchView;
    // listeners
    private InverseBindingListener mDateTextWatcher = new InverseBindingListener() {
        // Two-way path for etAmount: whenever its text changes, the current text is written into
        // viewModel.amountInput. If the view model or that field is null, the edit is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.amountInput.get()
            String viewModelAmountInputGet = TextViewBindingAdapter.getTextString(etAmount);
            // viewModel
            FormViewModel viewModel = PaymentManageFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountInput
            ObservableField<String> viewModelAmountInput = null;
            // viewModel.amountInput != null
            boolean viewModelAmountInputJavaLangObjectNull = false;

            // The write fires the amountInput observer (slot 4, bit 0x10), which schedules a
            // rebind that sets the same text back on etAmount. TextViewBindingAdapter.setText
            // leaves equal text unchanged, so this does not loop.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmountInput = viewModel.getAmountInput();

                viewModelAmountInputJavaLangObjectNull = (viewModelAmountInput) != (null);
                if (viewModelAmountInputJavaLangObjectNull) {
                    viewModelAmountInput.set(viewModelAmountInputGet);
                }
            }
        }
    };
    private InverseBindingListener mReferenceTextWatcher = new InverseBindingListener() {
        // Same two-way path for etNote, writing its text into viewModel.noteInput. That field
        // is observed in slot 6, so the write marks bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.noteInput.get()
            String viewModelNoteInputGet = TextViewBindingAdapter.getTextString(etNote);
            // viewModel
            FormViewModel viewModel = PaymentManageFragmentBinding.this.viewModel;
            // viewModel.noteInput
            ObservableField<String> viewModelNoteInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.noteInput != null
            boolean viewModelNoteInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNoteInput = viewModel.getNoteInput();

                viewModelNoteInputJavaLangObjectNull = (viewModelNoteInput) != (null);
                if (viewModelNoteInputJavaLangObjectNull) {
                    viewModelNoteInput.set(viewModelNoteInputGet);
                }
            }
        }
    };
    // 0x1-0x400: observed includes and fields, 0x800: view model, 0x1000: full rebind
    private long mDirtyFlags = -1;

    public PaymentManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PaymentManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding tracks, matching localFieldId 0 to 10
        // in onFieldChange.
        super(bindingComponent, root, 11
                , (android.widget.Button) bindings[15]
                , (ChemistLayoutBinding2) bindings[11]
                , (DateCardBase) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (PickerBinding) bindings[12]
                , (PickerBinding) bindings[13]
        );
        // Makes each included binding forward its rebind requests to this binding, so all of them
        // are executed in one pass from executeBindings.
        setContainedBinding(layoutChemist);
        setContainedBinding(layoutCollectionDate);
        etAmount.setTag(null);
        etNote.setTag(null);
        this.btnBankAccount.setTag(null);
        this.btnClearBankAccount.setTag(null);
        setContainedBinding(layoutMarket);
        // The remaining tagged views come straight from their slots: the scroll root at 0, the
        // container at 1, the card at 2 and the bank text views at 5 to 8.
        mScrollRoot = (android.widget.ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        mRoot = (android.widget.LinearLayout) bindings[1];
        mRoot.setTag(null);
        mCardView = (androidx.cardview.widget.CardView) bindings[2];
        mCardView.setTag(null);
        mBankNameView = (TextView) bindings[5];
        mBankNameView.setTag(null);
        mBankLabelView = (TextView) bindings[6];
        mBankLabelView.setTag(null);
        mBankBranchView = (TextView) bindings[7];
        mBankBranchView.setTag(null);
        mAccountView = (TextView) bindings[8];
        mAccountView.setTag(null);
        setContainedBinding(layoutPaymentMethod);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout also counts, because those bindings are executed
        // from this binding's executeBindings.
        if (layoutChemist.hasPendingBindings()) {
            return true;
        }
        if (layoutMarket.hasPendingBindings()) {
            return true;
        }
        if (layoutPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (layoutCollectionDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1000 alone is enough, because every mask in executeBindings contains it,
            // so the next pass recomputes every value and reinstalls the titles and text watchers.
            // The includes are invalidated too, so they redraw in the same pass.
            mDirtyFlags = 0x1000L;
        }
        layoutChemist.invalidateAll();
        layoutMarket.invalidateAll();
        layoutPaymentMethod.invalidateAll();
        layoutCollectionDate.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange helper reacts only when fieldId is 0, and then sets exactly one bit. Any other
     * fieldId returns false, meaning the change is ignored.
     */
    private boolean onChangeMarketItem(ChemistLayoutBinding2 MarketItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x100, and the same holds for 0x1, 0x8 and 0x80
                // from the other included layouts. These bits only make the binding pending, and
                // the include still refreshes itself through executeBindingsOn at the end of the
                // pass.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem(DateCardBase DateItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerPaymentItem(PickerBinding SpinnerPaymentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerMarketItem(PickerBinding SpinnerMarketItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReferenceField(ObservableField<String> ReferenceField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds viewModel.paymentData. Its bit 0x4, together with 0x800 and 0x1000, forms the
     * 0x1804 mask that refreshes the header.
     */
    private boolean onChangeChemistData(LiveData<ListingRecord> ChemistData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds viewModel.collectionTime, and bit 0x20 drives the 0x1820 block that passes the
     * Calendar to layoutCollectionDate.
     */
    private boolean onChangeDateData(LiveData<java.util.Calendar> DateData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateField(ObservableField<String> DateField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBankRequiredFlag(LiveData<Boolean> BankRequiredFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds viewModel.selectedBankAccount, and bit 0x2 causes the name, branch and account
     * number to be read again.
     */
    private boolean onChangeBankAccountData(LiveData<com.dalveno.generic.dto.BankAccountDTO> BankAccountData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds selectedPaymentMethod, and bit 0x200 causes its bankAccountRequired flag to be
     * read again.
     */
    private boolean onChangePaymentMethodData(LiveData<com.dalveno.generic.dto.PaymentMethodDTO> PaymentMethodData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
        // Example: a new value in viewModel.bankAccountSelected arrives as slot 10 and sets 0x400,
        // so only the 0x1c00 visibility block runs on the next pass.
        switch (localFieldId) {
            case 0:
                return onChangeDateItem((DateCardBase) object, fieldId);
            case 1:
                return onChangeBankAccountData((LiveData<BankAccountDTO>) object, fieldId);
            case 2:
                return onChangeChemistData((LiveData<ListingRecord>) object, fieldId);
            case 3:
                return onChangeSpinnerMarketItem((PickerBinding) object, fieldId);
            case 4:
                return onChangeReferenceField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDateData((LiveData<java.util.Calendar>) object, fieldId);
            case 6:
                return onChangeDateField((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeSpinnerPaymentItem((PickerBinding) object, fieldId);
            case 8:
                return onChangeMarketItem((ChemistLayoutBinding2) object, fieldId);
            case 9:
                return onChangePaymentMethodData((LiveData<PaymentMethodDTO>) object, fieldId);
            case 10:
                return onChangeBankRequiredFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutChemist.setLifecycleOwner(lifecycleOwner);
        layoutMarket.setLifecycleOwner(lifecycleOwner);
        layoutPaymentMethod.setLifecycleOwner(lifecycleOwner);
        layoutCollectionDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable FormViewModel ViewModel) {
        // Setting 0x800 pulls in every view-model block, since each mask below includes it. During
        // that pass, the observers move over to the new view model's LiveData and fields.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankAccountDataEBankName = null;
        java.lang.String viewModelAmountInputGet = null;
        com.dalveno.generic.dto.BankAccountDTO viewModelBankAccountDataE = null;
        java.util.Calendar viewModelCollectionTimeE = null;
        androidx.lifecycle.LiveData<java.util.Calendar> viewModelCollectionTime = null;
        FormViewModel viewModel = this.viewModel;
        java.lang.String viewModelBankAccountDataEAccountNumber = null;
        androidx.lifecycle.LiveData<com.dalveno.generic.dto.PaymentMethodDTO> viewModelSelectedPaymentMethod = null;
        java.lang.Boolean viewModelBankAccountDataEBankRequired = null;
        java.lang.Boolean viewModelBankAccountSelectedE = null;
        ObservableField<java.lang.String> viewModelAmountInput = null;
        java.lang.String viewModelBankAccountDataEBranch = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBankAccountSelected = null;
        com.dalveno.generic.dto.PaymentMethodDTO viewModelSelectedPaymentMethodE = null;
        androidx.lifecycle.LiveData<com.dalveno.generic.dto.BankAccountDTO> viewModelBankAccountData = null;
        boolean viewModelBankAccountSelectedF = false;
        androidx.lifecycle.LiveData<app.distribution.ListingRecord> viewModelPaymentData = null;
        app.distribution.ListingRecord viewModelPaymentDataE = null;
        java.lang.String viewModelNoteInputGet = null;
        ObservableField<java.lang.String> viewModelNoteInput = null;

        // Each mask is one value's bit plus 0x800 and 0x1000. Example: 0x1c00 = 0x400
        // (bankAccountSelected) | 0x800 | 0x1000, and 0x1a00 = 0x200 (selectedPaymentMethod) |
        // 0x800 | 0x1000.
        long dirtyFlagsOnViewModel = dirtyFlags & 0x1804L;
        long dirtyFlagsOnViewModelBankAccountSelected = dirtyFlags & 0x1c00L;
        long dirtyFlagsOnViewModelPaymentMethod = dirtyFlags & 0x1a00L;
        if (dirtyFlagsOnViewModel != 0) {

            if (viewModel != null) {
                // read viewModel.paymentData
                viewModelPaymentData = viewModel.getPaymentData();
            }
            // Registration runs even when the view model is null, with a null LiveData, which
            // drops any observer on an earlier paymentData. The value is read only after
            // registering.
            updateLiveDataRegistration(2, viewModelPaymentData);


            if (viewModelPaymentData != null) {
                // read viewModel.paymentData.getValue()
                viewModelPaymentDataE = viewModelPaymentData.getValue();
            }
        }
        long dirtyFlagsOnViewModelAmountInput = dirtyFlags & 0x1810L;
        if (dirtyFlagsOnViewModelAmountInput != 0) {

            if (viewModel != null) {
                // read viewModel.amountInput
                viewModelAmountInput = viewModel.getAmountInput();
            }
            // amountInput is an ObservableField, so it uses updateRegistration in slot 4, and its
            // changes return through onChangeReferenceField as bit 0x10.
            updateRegistration(4, viewModelAmountInput);


            if (viewModelAmountInput != null) {
                // read viewModel.amountInput.get()
                viewModelAmountInputGet = viewModelAmountInput.get();
            }
        }
        long dirtyFlagsOnViewModelBankAccountData = dirtyFlags & 0x1802L;
        if (dirtyFlagsOnViewModelBankAccountData != 0) {

            if (viewModel != null) {
                // read viewModel.selectedBankAccount
                viewModelBankAccountData = viewModel.getSelectedBankAccount();
            }
            updateLiveDataRegistration(1, viewModelBankAccountData);


            if (viewModelBankAccountData != null) {
                // read viewModel.selectedBankAccount.getValue()
                viewModelBankAccountDataE = viewModelBankAccountData.getValue();
            }


            // All three bank strings stay null when no account is selected, and the labelled views
            // are then set with null values.
            if (viewModelBankAccountDataE != null) {
                // read viewModel.selectedBankAccount.getValue().bankName
                viewModelBankAccountDataEBankName = viewModelBankAccountDataE.getBankName();
                // read viewModel.selectedBankAccount.getValue().accountNumber
                viewModelBankAccountDataEAccountNumber = viewModelBankAccountDataE.getAccountNumber();
                // read viewModel.selectedBankAccount.getValue().branch
                viewModelBankAccountDataEBranch = viewModelBankAccountDataE.getBranch();
            }
        }
        long dirtyFlagsOnViewModelCollectionTime = dirtyFlags & 0x1820L;
        if (dirtyFlagsOnViewModelCollectionTime != 0) {

            if (viewModel != null) {
                // read viewModel.collectionTime
                viewModelCollectionTime = viewModel.getCollectionTime();
            }
            updateLiveDataRegistration(5, viewModelCollectionTime);


            if (viewModelCollectionTime != null) {
                // read viewModel.collectionTime.getValue()
                viewModelCollectionTimeE = viewModelCollectionTime.getValue();
            }
        }
        long dirtyFlagsOnViewModelNoteInput = dirtyFlags & 0x1840L;
        if (dirtyFlagsOnViewModelNoteInput != 0) {

            if (viewModel != null) {
                // read viewModel.noteInput
                viewModelNoteInput = viewModel.getNoteInput();
            }
            // noteInput is observed in slot 6, and onChangeDateField maps its changes to 0x40, the
            // bit in the 0x1840 mask.
            updateRegistration(6, viewModelNoteInput);


            if (viewModelNoteInput != null) {
                // read viewModel.noteInput.get()
                viewModelNoteInputGet = viewModelNoteInput.get();
            }
        }
        if (dirtyFlagsOnViewModelPaymentMethod != 0) {

            if (viewModel != null) {
                // read viewModel.selectedPaymentMethod
                viewModelSelectedPaymentMethod = viewModel.getSelectedPaymentMethod();
            }
            updateLiveDataRegistration(9, viewModelSelectedPaymentMethod);


            if (viewModelSelectedPaymentMethod != null) {
                // read viewModel.selectedPaymentMethod.getValue()
                viewModelSelectedPaymentMethodE = viewModelSelectedPaymentMethod.getValue();
            }


            // bankAccountRequired stays null when no payment method is selected, and mCardView's
            // visibility is then set from that null.
            if (viewModelSelectedPaymentMethodE != null) {
                // read viewModel.selectedPaymentMethod.getValue().bankAccountRequired
                viewModelBankAccountDataEBankRequired = viewModelSelectedPaymentMethodE.getBankAccountRequired();
            }
        }
        if (dirtyFlagsOnViewModelBankAccountSelected != 0) {

            if (viewModel != null) {
                // read viewModel.bankAccountSelected
                viewModelBankAccountSelected = viewModel.getBankAccountSelected();
            }
            // Slot 10 is registered before its value is read, so later emissions arrive as bit
            // 0x400.
            updateLiveDataRegistration(10, viewModelBankAccountSelected);


            if (viewModelBankAccountSelected != null) {
                // read viewModel.bankAccountSelected.getValue()
                viewModelBankAccountSelectedE = viewModelBankAccountSelected.getValue();
            }


            // safeUnbox maps a missing selection to false, so with no value yet F is true. F
            // drives btnBankAccount and the bank name view, while the raw Boolean drives btnClearBankAccount
            // and the three labelled bank views.
            viewModelBankAccountSelectedF = !ViewDataBinding.safeUnbox(viewModelBankAccountSelectedE);
        }
        if ((dirtyFlagsOnViewModel) != 0) {
            // The header gets the value of paymentData, or null when the view model or its
            // LiveData is missing.
            layoutChemist.setChemist(viewModelPaymentDataE);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The titles, the collection-date label and the selected state are fixed values, so
            // they are set only on a full rebind. The text watchers are installed here too,
            // reusing the same two listener fields each time.
            layoutMarket.setTitle(getRoot().getResources().getString(R.string.common_market));
            layoutPaymentMethod.setTitle(getRoot().getResources().getString(R.string.payment_method));

            layoutCollectionDate.setTitle(getRoot().getResources().getString(R.string.collection_date));
            layoutCollectionDate.setActive(true);
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, mDateTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNote, null, null, null, mReferenceTextWatcher);
        }
        if ((dirtyFlagsOnViewModelAmountInput) != 0) {
            // etAmount shows amountInput and etNote shows noteInput, the same fields the two
            // inverse listeners write to.
            TextViewBindingAdapter.setText(this.etAmount, viewModelAmountInputGet);
        }
        if ((dirtyFlagsOnViewModelNoteInput) != 0) {
            TextViewBindingAdapter.setText(this.etNote, viewModelNoteInputGet);
        }
        if ((dirtyFlagsOnViewModelCollectionTime) != 0) {
            // layoutCollectionDate gets the collection time, or null when none is set.
            layoutCollectionDate.setDate(viewModelCollectionTimeE);
        }
        if ((dirtyFlagsOnViewModelBankAccountSelected) != 0) {
            BindingAdapters.setVisibleIfTrue(this.btnBankAccount, viewModelBankAccountSelectedF);
            BindingAdapters.setVisibleIfTrue(this.btnClearBankAccount, viewModelBankAccountSelectedE);
            BindingAdapters.setVisibleIfTrue(this.mBankNameView, viewModelBankAccountSelectedF);
            BindingAdapters.setVisibleIfTrue(this.mBankLabelView, viewModelBankAccountSelectedE);
            BindingAdapters.setVisibleIfTrue(this.mBankBranchView, viewModelBankAccountSelectedE);
            BindingAdapters.setVisibleIfTrue(this.mAccountView, viewModelBankAccountSelectedE);
        }
        if ((dirtyFlagsOnViewModelPaymentMethod) != 0) {
            // The bank card's visibility follows the selected payment method's bankAccountRequired
            // flag.
            BindingAdapters.setVisibleIfTrue(this.mCardView, viewModelBankAccountDataEBankRequired);
        }
        if ((dirtyFlagsOnViewModelBankAccountData) != 0) {
            // Each bank view shows a localized label combined with the selected account's value
            // through setLabelWithText.
            BindingAdapters.setLabelWithText(this.mBankLabelView, this.mBankLabelView.getResources().getString(R.string.bank_tv), viewModelBankAccountDataEBankName);
            BindingAdapters.setLabelWithText(this.mBankBranchView, this.mBankBranchView.getResources().getString(R.string.bank_branch_tv), viewModelBankAccountDataEBranch);
            BindingAdapters.setLabelWithText(this.mAccountView, this.mAccountView.getResources().getString(R.string.bank_account_number_tv), viewModelBankAccountDataEAccountNumber);
        }
        // The included bindings run last, after this pass has handed them their new chemist,
        // titles and date, so they show those values in the same pass.
        ViewDataBinding.executeBindingsOn(layoutChemist);
        ViewDataBinding.executeBindingsOn(layoutMarket);
        ViewDataBinding.executeBindingsOn(layoutPaymentMethod);
        ViewDataBinding.executeBindingsOn(layoutCollectionDate);
    }
}
