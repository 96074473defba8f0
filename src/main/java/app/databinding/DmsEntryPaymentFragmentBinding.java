/*
 * Binds a payment-entry layout that nests a chemist binding and a payment picker binding, driven
 * by three inputs: a title string, a hint string and a ChemistBalanceViewModel. Each input setter
 * and each observed source sets its own bit in dirtyFlags. executeBindings() takes and clears the mask, re-reads
 * only the values whose bits are set, and registers the view model's two LiveData sources in slots
 * 0 and 2. It then pushes the results into visibility, labels and the chemist binding.
 * onFieldChange sends later changes back to their bits, and hasPendingBindings() reports pending work here or in
 * either included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.payment2.ChemistBalanceViewModel;
import app.binding.adapters.BindingAdapters;
import app.distribution.ListingRecord;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class DmsEntryPaymentFragmentBinding extends FragmentDmsEntryPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout paymentLayout;
    private final LinearLayout chemistSection;
    private final TextView titleView;
    private final TextView hintView;
    /**
     * Bits: 0x1 boolean-result LiveData, 0x2 payment picker, 0x4 returns-list LiveData, 0x8
     * chemist layout, 0x10 title, 0x20 hint, 0x40 view model, 0x80 the full pass from invalidateAll(); 0x100
     * and 0x200 are only ever set on the local copy inside executeBindings().
     */
    private long dirtyFlags;
    
    public DmsEntryPaymentFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // Maps the tree into twelve slots: 0 to 5 are the local views, 6 and 7 the included
        // chemist and picker bindings, and 8 to 11 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, DmsEntryPaymentFragmentBinding.sIncludes, DmsEntryPaymentFragmentBinding.sViewsWithIds));
    }
    
    private DmsEntryPaymentFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 observable local fields match cases 0 to 3 in onFieldChange; slots 4 and 5 become
        // adjustmentLayout and amountInput, and slots 6 and 7 the included bindings.
        super(bindingComponent, root, 4, (Button)bindings[11], (ChemistLayoutBinding2)bindings[6], (LinearLayout)bindings[4], (TextInputEditText)bindings[5], (PickerBinding)bindings[7], (RadioGroup)bindings[8], (RadioButton)bindings[9], (RadioButton)bindings[10]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.chemistLayout);
        // Tags on the mapped views are cleared once the views are held in fields.
        this.adjustmentLayout.setTag(null);
        this.amountInput.setTag(null);
        this.paymentLayout = (LinearLayout)bindings[0];
        this.paymentLayout.setTag(null);
        this.chemistSection = (LinearLayout)bindings[1];
        this.chemistSection.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.hintView = (TextView)bindings[3];
        this.hintView.setTag(null);
        this.setContainedBinding(this.paymentPicker);
        this.setRootTag(root);
        // invalidateAll() replaces the -1 set above with 0x80, so the first executeBindings() pass applies every input.
        this.invalidateAll();
    }
    
    private boolean onChangeChemistLayout(final ChemistLayoutBinding2 chemistLayout, final int fieldId) {
        // Only field id 0 sets the bit and returns true; other ids leave the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeAmountField(final PickerBinding paymentPicker, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeSelectedPayment(final LiveData<ListingRecord> selectedChemist, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeEnabled(final LiveData<Boolean> booleanResult, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the LiveData registered from getBooleanResult, slot 2 the one from
        // getReturnsList, and slots 1 and 3 go to the included-binding handlers. Example: a new
        // returns-list value arrives as case 2 and sets 0x4.
        switch (localFieldId) {
            case 0: {
                return this.onChangeEnabled((LiveData<Boolean>)object, fieldId);
            }
            case 1: {
                return this.onChangeAmountField((PickerBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeSelectedPayment((LiveData<ListingRecord>)object, fieldId);
            }
            case 3: {
                return this.onChangeChemistLayout((ChemistLayoutBinding2)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so their LiveData observation follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.chemistLayout.setLifecycleOwner(lifecycleOwner);
        this.paymentPicker.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setPaymentTitle(final String paymentTitle) {
        // The value is stored before its bit is set, so the next executeBindings() pass reads it; 0x10 drives
        // the title view and the amount input.
        this.paymentTitle = paymentTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    public void setPaymentHint(final String paymentHint) {
        // 0x20 drives only the hint view's visibility and text.
        this.paymentHint = paymentHint;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setPaymentViewModel(final ChemistBalanceViewModel paymentViewModel) {
        // 0x40 sits inside every view-model mask (0xC0, 0xC1, 0xC4), so swapping the view model
        // re-reads both LiveData sources and both plain flags.
        this.paymentViewModel = paymentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(220);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during this pass marks the
            // next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inputs are read once into locals, so the whole pass uses one set of values even if a
        // setter runs meanwhile.
        final String paymentTitle = this.paymentTitle;
        final String paymentHint = this.paymentHint;
        final ChemistBalanceViewModel paymentViewModel = this.paymentViewModel;
        Boolean booleanResult = null;
        int doAdjust = 0;
        boolean validHint = false;
        boolean validTitle = false;
        boolean returnsAdjustment = false;
        LiveData<Boolean> booleanLiveData = null;
        boolean returnsListAllowed = false;
        int booleanResultValue = 0;
        boolean validValue = false;
        ListingRecord returnsList = null;
        // 0x90 is the full pass or a title change; 0xA0 is the full pass or a hint change.
        if ((dirtyFlags & 0x90L) != 0x0L) {
            validTitle = CollectionUtils.isNotEmpty(paymentTitle);
        }
        if ((dirtyFlags & 0xA0L) != 0x0L) {
            validHint = CollectionUtils.isNotEmpty(paymentHint);
        }
        // 0xC5 gathers every value taken from the view model: 0xC1 for the boolean source, 0xC4
        // for the returns list and 0xC0 for the two plain flags.
        if ((dirtyFlags & 0xC5L) != 0x0L) {
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                booleanLiveData = ((paymentViewModel != null) ? paymentViewModel.getBooleanResult() : null);
                // Registration uses slot 0, which onFieldChange sends to onChangeEnabled; with a
                // null view model the slot is given null.
                this.updateLiveDataRegistration(0, booleanLiveData);
                booleanResult = ((booleanLiveData != null) ? booleanLiveData.getValue() : null);
                // booleanResultValue is 1 when booleanResult is null; that case is recorded as
                // 0x200 for null or 0x100 for non-null, on the local mask only.
                booleanResultValue = (booleanResult == null ? 1 : 0);
                if ((dirtyFlags & 0xC1L) != 0x0L) {
                    if (booleanResultValue != 0) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                final LiveData<ListingRecord> returnsListLiveData = (paymentViewModel != null) ? paymentViewModel.getReturnsList() : null;
                this.updateLiveDataRegistration(2, returnsListLiveData);
                returnsList = ((returnsListLiveData != null) ? returnsListLiveData.getValue() : null);
            }
            // Both flags come from plain getters, not LiveData, so they refresh only on the full
            // pass or when the view model is replaced; with a null view model both stay false.
            if ((dirtyFlags & 0xC0L) != 0x0L && paymentViewModel != null) {
                returnsAdjustment = paymentViewModel.isAdjustReturnByPayment();
                returnsListAllowed = paymentViewModel.isViewChemist();
            }
        }
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // Runs only for a non-null booleanResult, so the unboxing sees a real value. Example:
            // TRUE gives validValue false, and the picker is hidden.
            validValue = !ViewDataBinding.safeUnbox(booleanResult);
        }
        // the picker stays visible while the flag is unset or false
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            // Example: with a null booleanResult, 0x200 is set, the 0x100 step is skipped and
            // validValue is forced true, so doAdjust is 1.
            if (booleanResultValue != 0) {
                validValue = true;
            }
            doAdjust = (validValue ? 1 : 0);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            // The chemist binding receives the returns-list value, null included, whenever that
            // source or the view model changes.
            this.chemistLayout.setChemist(returnsList);
        }
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            // adjustmentLayout follows isAdjustReturnByPayment, and chemistSection follows
            // isViewChemist.
            BindingAdapters.setVisibleIfTrue(this.adjustmentLayout, returnsAdjustment);
            BindingAdapters.setVisibleIfTrue(this.chemistSection, returnsListAllowed);
        }
        // The title view's visibility follows validTitle, and its text is built from
        // dms_payment_format with the title as the argument.
        if ((dirtyFlags & 0x90L) != 0x0L) {
            this.amountInput.setText(paymentTitle);
            BindingAdapters.setVisibleIfTrue(this.titleView, validTitle);
            BindingAdapters.setLabelWithText(this.titleView, this.titleView.getResources().getString(R.string.dms_payment_format), paymentTitle);
        }
        if ((dirtyFlags & 0xA0L) != 0x0L) {
            // The hint is the chemist's return balance, shown after its label.
            BindingAdapters.setVisibleIfTrue(this.hintView, validHint);
            BindingAdapters.setLabelWithThreeValues(this.hintView, this.hintView.getResources().getString(R.string.additional_fields), this.hintView.getResources().getString(R.string.label_return_balance), paymentHint);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            // Only the picker's root view is shown or hidden; its contents are still bound below.
            BindingAdapters.setVisibleIfTrue(this.paymentPicker.getRoot(), doAdjust != 0);
        }
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // The label is a constant resource, so it is set only on the full pass.
            this.paymentPicker.setTitle(this.getRoot().getResources().getString(R.string.payment_method));
        }
        // Included bindings run on every pass, after values such as the chemist have been pushed
        // into them.
        ViewDataBinding.executeBindingsOn(this.chemistLayout);
        ViewDataBinding.executeBindingsOn(this.paymentPicker);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked first; otherwise pending work in either included binding counts.
        return this.chemistLayout.hasPendingBindings() || this.paymentPicker.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x80, then resets both included bindings the same way before
            // requestRebind() is called.
            this.dirtyFlags = 128L;
        }
        this.chemistLayout.invalidateAll();
        this.paymentPicker.invalidateAll();
        this.requestRebind();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.radio_group_payment_type, 8);
        // The radio group and buttons take slots 8 to 10 and the submit button slot 11, the same
        // slots the constructor casts.
        DmsEntryPaymentFragmentBinding.sViewsWithIds.put(R.id.radio_regular_payment, 9);
        DmsEntryPaymentFragmentBinding.sViewsWithIds.put(R.id.radio_return_adjustment, 10);
        DmsEntryPaymentFragmentBinding.sViewsWithIds.put(R.id.btn_submit, 11);
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes are declared inside slot 0, the root layout, at slots 6 and 7, in the same
        // order as the layout names and resources.
        DmsEntryPaymentFragmentBinding.sIncludes.setIncludes(0, new String[] { "chemist_layout", "spinner_layout" }, new int[] { 6, 7 }, new int[] { R.layout.chemist_layout, R.layout.spinner_layout });
    }
}
