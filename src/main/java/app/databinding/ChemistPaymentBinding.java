/*
 * Keeps the chemist payment form in step with a JalvoRoAddViewModel. setProfile and the observers
 * registered per source raise dirty bits, and the framework later calls executeBindings. That
 * method snapshots the bits, rereads only the affected LiveData or ObservableField values,
 * re-registers observers on whatever instances the profile now returns, and then writes the views.
 * Two text inputs are two-way: their inverse listeners write edits back into the same
 * ObservableFields the forward bindings read. The included image_add_layout binding held as
 * toolbar is invalidated, given the lifecycle owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.zenbetec.JalvoRoAddViewModel;
import app.distribution.ListingRecord;
import app.util2.DateUtils;
import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecChemistDueDTO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a JalvoRoAddViewModel to the chemist payment form. Ten observed fields each own one
 * dirty bit, and executeBindings refreshes only the views whose bits are set.
 */
public class ChemistPaymentBinding extends FormBinding3 {

    /**
     * Shared by every instance; built once in the static block and handed to mapBindings so it can
     * place the included layout and the views located by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // The size 36 matches the slot count passed to mapBindings; slot 15 is the container of
        // the include and slot 17 receives the image_add_layout binding.
        includes = new ViewDataBinding.IncludedLayouts(36);
        includes.setIncludes(15, new String[]{"image_add_layout"}, new int[]{17}, new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.image_add_layout
        });
        // Views located by layout id go to slots 18 to 35, after the tagged views in 0 to 17; the
        // constructor casts each slot to a fixed type, so an entry here must keep its slot in step
        // with those casts.
        viewIds = new SparseIntArray();
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tvSelectChemistTitle, 18);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.clChemistSelection, 19);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.clTotalDueAndDate, 20);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tvChemistDueTitle, 21);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.divider, 22);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.clPaymentSection, 23);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tvAmountReceivedTitle, 24);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.layoutAmountReceived, 25);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tvValidAmount, 26);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.payment_spinner_layout, 27);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.spinner, 28);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.clAllocationSection, 29);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tvAutomaticAllocationTitle, 30);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.llAllocatedInvoice, 31);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.dividerAutomaticAllocation, 32);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tvTotalAutomaticAllocationTitle, 33);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.btnCancel, 34);
        viewIds.put(com.dalveno.seliconPlus.bizPharma.R.id.btnSubmit, 35);
    }

    private final NestedScrollView scrollView;
    private final TextView bankSectionTitle;
    private final TextView bankNameText;
    private final TextView branchText;
    private final TextView accountNumberText;
    /**
     * Public so callers can reach the amount input; its text comes from the getNoteText field, and
     * amountTextCallback writes edits back into that same field.
     */
    public final TextInputEditText amountEditText;
    public final ConstraintLayout chemistButton;
    private final TextView oldestDueDateText;
    /**
     * Installed as the text listener in the invalidate-only block of executeBindings. Each edit
     * sets the getNoteText field, which is registered as local field 7, so bit 0x80 is marked and
     * the forward setText runs again; TextViewBindingAdapter.setText leaves the view untouched
     * when the text already matches, so the cursor is not reset.
     */
    private InverseBindingListener amountTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to profile.reference
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEditText);
            // Read when the text changes rather than captured earlier, so edits go to whichever
            // profile is current, and are dropped when none is set.
            JalvoRoAddViewModel profile = ChemistPaymentBinding.this.profile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.reference
            ObservableField<String> profileAmount = null;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profileAmount = profile.getNoteText();

                if (profileAmount != null) {
                    profileAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for nameInput: edits go into getNote(), registered as local field 5, whose
     * 0x20 bit drives the forward setText on nameInput.
     */
    private InverseBindingListener referenceTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to profile.remarks
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // profile.remarks
            ObservableField<String> profileReference = null;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            JalvoRoAddViewModel profile = ChemistPaymentBinding.this.profile;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profileReference = profile.getNote();

                if (profileReference != null) {
                    profileReference.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any pass. Bit 0x1 is the included layout (local field 0), 0x2 up to 0x200 are local fields 1
     * to 9, 0x400 is a new profile and 0x800 a full invalidate.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 36-slot array using binding tags, the
     * include table and the id table; the private constructor then casts those slots into fields.
     */
    public ChemistPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewIds));
    }

    private ChemistPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching ids 0 to 9 in onFieldChange and in the
        // registration calls of executeBindings.
        super(bindingComponent, root, 10
                , (LinearLayout) bindings[7]
                , (Button) bindings[34]
                , (Button) bindings[35]
                , (ConstraintLayout) bindings[29]
                , (ConstraintLayout) bindings[19]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[20]
                , (View) bindings[22]
                , (View) bindings[32]
                , (ImageAddBinding) bindings[17]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (TextInputLayout) bindings[25]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[27]
                , (Spinner) bindings[28]
                , (TextInputEditText) bindings[6]
                , (TextView) bindings[24]
                , (TextView) bindings[30]
                , (TextView) bindings[21]
                , (TextView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[33]
                , (TextView) bindings[4]
                , (TextView) bindings[26]
        );
        // Clears the tags that mapBindings used to locate these views, so no binding markers
        // remain on them after construction.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Makes the included binding a child of this one; invalidateAll, setLifecycleOwner,
        // hasPendingBindings and executeBindings also forward to it.
        setContainedBinding(this.toolbar);
        this.photoImage.setTag(null);
        this.cameraImage.setTag(null);
        this.removeImage.setTag(null);
        this.dateLayout.setTag(null);
        // Slot 0 is the layout root.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bankSectionTitle = (TextView) bindings[10];
        this.bankSectionTitle.setTag(null);
        this.bankNameText = (TextView) bindings[11];
        this.bankNameText.setTag(null);
        this.branchText = (TextView) bindings[12];
        this.branchText.setTag(null);
        this.accountNumberText = (TextView) bindings[13];
        this.accountNumberText.setTag(null);
        this.amountEditText = (TextInputEditText) bindings[16];
        this.amountEditText.setTag(null);
        this.oldestDueDateText = (TextView) bindings[5];
        this.oldestDueDateText.setTag(null);
        // The same slot 19 view that was given to the parent constructor; it came from the id
        // table, and no tag clearing is done on it.
        this.chemistButton = (ConstraintLayout) bindings[19];
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.emailLabel.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Sets 0x800 so the first executeBindings runs every block, including the one that sets
        // the toolbar title and installs both text listeners.
        invalidateAll();
    }

    /**
     * Each handler ORs its own bit under the same lock that executeBindings holds when it takes
     * its snapshot, so a change that arrives during a pass is kept for the next one. Only fieldId
     * 0, a whole-object change, counts; any other id returns false and no rebind is requested.
     */
    private boolean onChangeImageAddLayout(ImageAddBinding ImageAddLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the getNote ObservableField; its 0x20 bit reruns the nameInput text.
     */
    private boolean onChangeRemarks(ObservableField<String> Remarks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the getChemist LiveData; 0x4 refreshes headerLayout and removeImage
     * visibility and nameLabel.
     */
    private boolean onChangeChemistDetails(LiveData<ListingRecord> ChemistDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the getChemistDue LiveData; 0x40 refreshes the amount in emailLabel.
     */
    private boolean onChangeChemistDue(LiveData<ZenbeTecChemistDueDTO> ChemistDue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, the getHasBankAccount LiveData; 0x200 reruns the visibility split between the
     * image views and the bank section.
     */
    private boolean onChangeHasBankFlag(LiveData<Boolean> HasBankFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the getNoteText ObservableField that feeds amountEditText.
     */
    private boolean onChangeReference(ObservableField<String> Reference, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the getRemark LiveData that is formatted into oldestDueDateText.
     */
    private boolean onChangeOldestDueDate(LiveData<String> OldestDueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the getSelectedBankAccount LiveData; 0x2 refreshes the three bank labels.
     */
    private boolean onChangeBankAccount(LiveData<BankAccountDTO> BankAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the getSelectedPaymentMethod LiveData; 0x100 drives contentLayout visibility.
     */
    private boolean onChangePaymentMethod(LiveData<PaymentMethodDTO> PaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the getAmount LiveData; 0x10 refreshes the amount in phoneLabel.
     */
    private boolean onChangeDueAmount(LiveData<Double> DueAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a notification to its handler by the slot id it was registered under. The casts rely
     * on executeBindings registering each slot with exactly that type, so changing a registration
     * id means changing its case here. A true result makes the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageAddLayout((ImageAddBinding) object, fieldId);
            case 1:
                return onChangeBankAccount((LiveData<BankAccountDTO>) object, fieldId);
            case 2:
                return onChangeChemistDetails((LiveData<ListingRecord>) object, fieldId);
            case 3:
                return onChangeOldestDueDate((LiveData<String>) object, fieldId);
            case 4:
                return onChangeDueAmount((LiveData<Double>) object, fieldId);
            case 5:
                return onChangeRemarks((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeChemistDue((LiveData<ZenbeTecChemistDueDTO>) object, fieldId);
            case 7:
                return onChangeReference((ObservableField<String>) object, fieldId);
            case 8:
                return onChangePaymentMethod((LiveData<PaymentMethodDTO>) object, fieldId);
            case 9:
                return onChangeHasBankFlag((LiveData<Boolean>) object, fieldId);
        }
        // Unknown slot ids are ignored and request nothing.
        return false;
    }

    /**
     * Passes the owner on so that LiveData used inside the included layout is observed under the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model and then sets 0x400, which every read mask includes, so the next pass
     * rereads and re-registers all ten sources against the new profile; re-registering a slot
     * drops its observer on the old instance.
     */
    @Override
    public void setProfile(JalvoRoAddViewModel profile) {
        this.profile = profile;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        // Announces this binding's own property change by its id; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Works in two phases: it reads sources for each group whose bits are set, then writes views,
     * so every write uses values from the same pass. Each group's mask is its own bit plus 0x400
     * and 0x800. Example: a bank account change sets 0x2; 0x2 & 0xc02 is nonzero while every other
     * group mask gives 0, so only the bank reads and the three bank labels run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock; bits that observers set while views
        // are being written stay in the field and cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so with no profile set each view receives these
        // defaults instead of keeping stale values.
        ObservableField<String> profileRemarks = null;
        String bankAccountAccountNumber = null;
        String stringUtilsMobileStringChemistDetails = null;
        String bankAccountBranch = null;
        String bankAccountBankName = null;
        LiveData<PaymentMethodDTO> profilePaymentMethod = null;
        LiveData<ZenbeTecChemistDueDTO> profileChemistDue = null;
        JalvoRoAddViewModel profile = this.profile;
        BankAccountDTO profileBankAccountGetValue = null;
        LiveData<String> profileOldestDueDate = null;
        LiveData<Boolean> profileHasBankAccount = null;
        LiveData<Double> profileDueAmount = null;
        LiveData<BankAccountDTO> profileBankAccount = null;
        Boolean profileHasBankAccountGetValue = null;
        boolean profileHasBankAccountGetValueBoolean1JavaLangBooleanFalse = false;
        String dateUtilsTMOldestDueDate = null;
        ObservableField<String> profileReference = null;
        PaymentMethodDTO profilePaymentMethodGetValue = null;
        String reference = null;
        LiveData<ListingRecord> profileChemistDetails = null;
        ZenbeTecChemistDueDTO profileChemistDueGetValue = null;
        String profileOldestDueDateGetValue = null;
        Boolean paymentMethodJavaLangObjectNullPaymentMethodGetValueBankAccountRequiredBoolean = null;
        String profileAmountGetValue = null;
        ListingRecord chemistDetailsGetValue = null;
        double chemistDueJavaLangObjectNullChemistDueDueAmountD = 0;
        boolean profileHasBankAccountGetValueBoolean1 = false;
        Double profileDueAmountGetValue = null;

        // 0xffe covers every bit except 0x1, so a change in the included layout alone skips all
        // reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xffeL) != 0) {


            if ((dirtyFlags & 0xc02L) != 0) {
                if (profile != null) {
                    // read profile.bankAccount
                    profileBankAccount = profile.getSelectedBankAccount();
                }
                // Registering before reading keeps slot 1 on the LiveData the profile returns now;
                // with no profile, null is registered and the old observer is removed.
                updateLiveDataRegistration(1, profileBankAccount);


                if (profileBankAccount != null) {
                    // read profile.bankAccount.getValue()
                    profileBankAccountGetValue = profileBankAccount.getValue();
                }


                // With no account selected all three strings stay null and are still passed to
                // setLabelWithText below.
                if (profileBankAccountGetValue != null) {
                    // read profile.bankAccount.getValue().bankName
                    bankAccountBankName = profileBankAccountGetValue.getBankName();
                    // read profile.bankAccount.getValue().accountNumber
                    bankAccountAccountNumber = profileBankAccountGetValue.getAccountNumber();
                    // read profile.bankAccount.getValue().branch
                    bankAccountBranch = profileBankAccountGetValue.getBranch();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (profile != null) {
                    // read profile.chemistDetails
                    profileChemistDetails = profile.getChemist();
                }
                updateLiveDataRegistration(2, profileChemistDetails);


                if (profileChemistDetails != null) {
                    // read profile.chemistDetails.getValue()
                    chemistDetailsGetValue = profileChemistDetails.getValue();
                }


                // Only the name goes to nameLabel; the whole record is also passed below to decide
                // header and remove-image visibility.
                if (chemistDetailsGetValue != null) {
                    // read profile.chemistDetails.getValue().name
                    stringUtilsMobileStringChemistDetails = chemistDetailsGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (profile != null) {
                    // read profile.oldestDueDate
                    profileOldestDueDate = profile.getRemark();
                }
                updateLiveDataRegistration(3, profileOldestDueDate);


                // The raw value is parsed and reformatted on each pass even when it is null, so
                // what a missing date shows is left to DateUtils.
                if (profileOldestDueDate != null) {
                    // read profile.oldestDueDate.getValue()
                    profileOldestDueDateGetValue = profileOldestDueDate.getValue();
                }


                // read DateUtils.formatDate(DateUtils.parseDate(profile.oldestDueDate.getValue()))
                dateUtilsTMOldestDueDate = DateUtils.formatDate(DateUtils.parseDate(profileOldestDueDateGetValue));
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (profile != null) {
                    // read profile.dueAmount
                    profileDueAmount = profile.getAmount();
                }
                updateLiveDataRegistration(4, profileDueAmount);


                // The Double stays boxed; setDoubleAmount receives null when there is no value.
                if (profileDueAmount != null) {
                    // read profile.dueAmount.getValue()
                    profileDueAmountGetValue = profileDueAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (profile != null) {
                    // read profile.remarks
                    profileRemarks = profile.getNote();
                }
                // updateRegistration rather than the LiveData variant, because getNote returns an
                // ObservableField.
                updateRegistration(5, profileRemarks);


                if (profileRemarks != null) {
                    // read profile.remarks.get()
                    profileAmountGetValue = profileRemarks.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (profile != null) {
                    // read profile.chemistDue
                    profileChemistDue = profile.getChemistDue();
                }
                updateLiveDataRegistration(6, profileChemistDue);


                if (profileChemistDue != null) {
                    // read profile.chemistDue.getValue()
                    profileChemistDueGetValue = profileChemistDue.getValue();
                }


                // With no due record the amount stays 0, so emailLabel still gets the
                // common_taka_tv label with 0.
                if (profileChemistDueGetValue != null) {
                    // read profile.chemistDue.getValue().dueAmount
                    chemistDueJavaLangObjectNullChemistDueDueAmountD = profileChemistDueGetValue.getDueAmount();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (profile != null) {
                    // read profile.reference
                    profileReference = profile.getNoteText();
                }
                // ObservableField registration for slot 7; the value read here is what
                // amountEditText shows.
                updateRegistration(7, profileReference);


                if (profileReference != null) {
                    // read profile.reference.get()
                    reference = profileReference.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (profile != null) {
                    // read profile.paymentMethod
                    profilePaymentMethod = profile.getSelectedPaymentMethod();
                }
                updateLiveDataRegistration(8, profilePaymentMethod);


                if (profilePaymentMethod != null) {
                    // read profile.paymentMethod.getValue()
                    profilePaymentMethodGetValue = profilePaymentMethod.getValue();
                }


                // bankAccountRequired stays null when no method is selected; it is passed as is to
                // contentLayout's visibility.
                if (profilePaymentMethodGetValue != null) {
                    // read profile.paymentMethod.getValue().bankAccountRequired
                    paymentMethodJavaLangObjectNullPaymentMethodGetValueBankAccountRequiredBoolean = profilePaymentMethodGetValue.getBankAccountRequired();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (profile != null) {
                    // read profile.hasBankAccount
                    profileHasBankAccount = profile.getHasBankAccount();
                }
                updateLiveDataRegistration(9, profileHasBankAccount);


                if (profileHasBankAccount != null) {
                    // read profile.hasBankAccount.getValue()
                    profileHasBankAccountGetValue = profileHasBankAccount.getValue();
                }


                // safeUnbox maps null to false, so the negated flag is true when the value is null
                // or false. Example: with the value null, photoImage and bankSectionTitle receive
                // true, while cameraImage and the three bank text views receive the raw null.
                profileHasBankAccountGetValueBoolean1JavaLangBooleanFalse = ViewDataBinding.safeUnbox(profileHasBankAccountGetValue);
                // read !ViewDataBinding.safeUnbox(profile.hasBankAccount.getValue())
                profileHasBankAccountGetValueBoolean1 = !profileHasBankAccountGetValueBoolean1JavaLangBooleanFalse;
            }
        }
        // View writes follow, each under the same mask as the read group that produced its values,
        // apart from the 0x800-only block.
        if ((dirtyFlags & 0xd00L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.contentLayout, paymentMethodJavaLangObjectNullPaymentMethodGetValueBankAccountRequiredBoolean);
        }
        // headerLayout and removeImage receive the record itself, so setVisibleIfNotEmpty decides
        // their visibility from it.
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.headerLayout, chemistDetailsGetValue);
            BindingAdapters.setVisibleIfNotEmpty(this.removeImage, chemistDetailsGetValue);
            TextViewBindingAdapter.setText(this.nameLabel, stringUtilsMobileStringChemistDetails);
        }
        // Runs only after invalidateAll, because only invalidateAll sets 0x800; a new profile sets
        // 0x400, which this mask lacks. One-time setup goes here: the toolbar title from resources
        // and both two-way text listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_image));
            this.toolbar.setEditable(true);
            this.toolbar.setEditable(true);
            // The three null hooks leave only the inverse listener, which is called on each text
            // change; the adapter replaces the watcher it installed earlier instead of adding a
            // second one.
            TextViewBindingAdapter.setTextWatcher(this.amountEditText, null, null, null, amountTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, referenceTextCallback);
        }
        // The image views and the bank section take opposite sides of the getHasBankAccount flag.
        if ((dirtyFlags & 0xe00L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.photoImage, profileHasBankAccountGetValueBoolean1);
            BindingAdapters.setVisibleIfTrue(this.cameraImage, profileHasBankAccountGetValue);
            BindingAdapters.setVisibleIfTrue(this.bankSectionTitle, profileHasBankAccountGetValueBoolean1);
            BindingAdapters.setVisibleIfTrue(this.bankNameText, profileHasBankAccountGetValue);
            BindingAdapters.setVisibleIfTrue(this.branchText, profileHasBankAccountGetValue);
            BindingAdapters.setVisibleIfTrue(this.accountNumberText, profileHasBankAccountGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Each label is built from a resource string and the account value; the texts update
            // even while the 0xe00 block keeps these views hidden.
            BindingAdapters.setLabelWithText(this.bankNameText, this.bankNameText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.bank_tv), bankAccountBankName);
            BindingAdapters.setLabelWithText(this.branchText, this.branchText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.bank_branch_tv), bankAccountBranch);
            BindingAdapters.setLabelWithText(this.accountNumberText, this.accountNumberText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.bank_account_number_tv), bankAccountAccountNumber);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The forward half of the loop: it shows the getNoteText value that amountTextCallback
            // writes.
            TextViewBindingAdapter.setText(this.amountEditText, reference);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The formatted getRemark date is joined with the oldest-due-date resource label.
            BindingAdapters.setLabelWithText(this.oldestDueDateText, this.oldestDueDateText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.chemist_gross_payment_oldest_due_date_tv), dateUtilsTMOldestDueDate);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // nameInput shows the getNote value, the field that referenceTextCallback writes.
            TextViewBindingAdapter.setText(this.nameInput, profileAmountGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // phoneLabel shows the getAmount value, null included.
            BindingAdapters.setDoubleAmount(this.phoneLabel, profileDueAmountGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            BindingAdapters.setLabelWithAmount(this.emailLabel, this.emailLabel.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv), chemistDueJavaLangObjectNullChemistDueDueAmountD);
        }
        // Runs the included layout's pending bindings now, after this binding's views, so both are
        // current by the end of the same pass.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Pending when this binding has any bit set or the included layout still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x800 is in every mask, so the bits it replaces would have
            // run anyway.
            dirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so a full rebind refreshes it along with this
        // binding.
        this.toolbar.invalidateAll();

        requestRebind();
    }
}
