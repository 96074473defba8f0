/*
 * Binds a chemist gross-payment detail screen to a JalvoRoDetailsViewModel, using the view
 * fields declared in ProfileDetailBinding plus three views of its own. setProfile stores the model
 * and sets a dirty bit. executeBindings() later takes and clears all pending bits under the lock, reads the
 * payment details from the model's LiveData, and writes chemist, amount, date, method, bank
 * account, note and invoice count into the views. The shared state is dirtyFlags: 0x1 is the
 * details LiveData, 0x2 the included approve/reject layout, 0x4 the model and 0x8 a full refresh
 * requested by invalidateAll(). The bits 0x10 and 0x20 are branch bits that executeBindings() derives from whether an
 * approval decision exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.zenbetec.JalvoRoDetailsViewModel;
import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.FormatUtils;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecDetailsDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class ZenbeTecDetailsFragmentBinding extends ProfileDetailBinding {

    /**
     * Declares slot 1 of the bindings array as the parent of the included
     * approve_reject_button_layout, whose binding sits in slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slot indexes 19 to 25, for views that executeBindings() never writes. The constructor
     * casts those slots, for example slot 20 (R.id.gl) becomes the Guideline.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout paymentLayout;
    @NonNull
    private final TextView amountText;
    /**
     * Bits are 0x1 details, 0x2 approve layout, 0x4 profile and 0x8 full refresh. executeBindings() adds 0x10 or
     * 0x20 only to its local copy.
     */
    private long dirtyFlags;

    static {
        // Sized to 26 slots, matching the count the public constructor passes to mapBindings().
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(1, new String[]{"approve_reject_button_layout"},
                new int[]{18}, new int[]{R.layout.approve_reject_button_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTotalPaidAmountTitle, 19);
        viewsWithIds.put(R.id.gl, 20);
        viewsWithIds.put(R.id.tvPaymentDateTitle, 21);
        viewsWithIds.put(R.id.tvPaymentMethodTitle, 22);
        viewsWithIds.put(R.id.tvInvoiceAllocationTitle, 23);
        viewsWithIds.put(R.id.llPayments, 24);
        viewsWithIds.put(R.id.tvPaymentProofTitle, 25);
    }

    public ZenbeTecDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    /**
     * The 2 passed to super is the number of observed local fields. onFieldChange() maps them as 0
     * for the details LiveData and 1 for the approve layout.
     */
    private ZenbeTecDetailsFragmentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (Guideline) bindings[20],
                (ImageView) bindings[15],
                (AbstractApproveButtonsBinding) bindings[18],
                (LinearLayout) bindings[24],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[23],
                (TextView) bindings[13],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[21],
                (TextView) bindings[8],
                (TextView) bindings[22],
                (TextView) bindings[25],
                (TextView) bindings[3],
                (TextView) bindings[19],
                (TextView) bindings[12],
                (TextView) bindings[11]);
        // Starts with every bit set. The closing invalidateAll() call narrows this to the full-refresh bit
        // 0x8.
        this.dirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.setContainedBinding(this.headerLayout);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.paymentLayout = (LinearLayout) bindings[1];
        this.paymentLayout.setTag(null);
        this.amountText = (TextView) bindings[14];
        this.amountText.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        this.addressView.setTag(null);
        this.cityView.setTag(null);
        this.stateView.setTag(null);
        this.countryView.setTag(null);
        this.zipView.setTag(null);
        this.websiteView.setTag(null);
        this.dobView.setTag(null);
        this.genderView.setTag(null);
        this.accountNoView.setTag(null);
        this.noteView.setTag(null);
        this.setRootTag(root);
        // The first pass of executeBindings() after this call sees 0x8, which lies inside the 0xD mask, so it
        // fills every bound view.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeJalvoRoData(
                        (LiveData<ZenbeTecDetailsDTO>) object, fieldId);
            case 1:
                return onChangeApproveRejectLayout(
                        (AbstractApproveButtonsBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks a change. It sets 0x1, which lies inside the 0xD mask, so the next executeBindings()
     * rereads the details.
     */
    private boolean onChangeJalvoRoData(
            LiveData<ZenbeTecDetailsDTO> data, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default:
                {
                    return false;
                }
        }
    }

    /**
     * Sets 0x2. No mask tested in executeBindings() contains 0x2, so this bit only keeps hasPendingBindings() returning true
     * until executeBindings() clears it.
     */
    private boolean onChangeApproveRejectLayout(
            AbstractApproveButtonsBinding approveLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            default:
                {
                    return false;
                }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setProfile(@Nullable JalvoRoDetailsViewModel profile) {
        this.profile = profile;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the bits in one locked step. A change flagged while this pass runs is
        // then kept for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double amount = 0;
        String address = null,
                bankName = null,
                chemistName = null,
                collectionDate = null,
                code = null,
                imageUrl = null,
                methodName = null,
                note = null,
                accountNo = null;
        Boolean isApproved = null;
        int chemistType = 0;
        JalvoRoDetailsViewModel profile = this.profile;
        boolean approveEnabled = false;
        List<ZenbeTecDetailsDTO.PaymentDTO> paymentList;
        ZenbeTecDetailsDTO.MethodDTO method;
        ZenbeTecDetailsDTO.BankAccountDTO bankAccount;
        // 0xD is 0x1 | 0x4 | 0x8: details changed, model replaced, or full refresh.
        if ((dirtyFlags & 0xDL) != 0) {
            LiveData<ZenbeTecDetailsDTO> details = null;
            if (profile != null) {
                details = profile.getDetails();
            }
            // Passes details under local field id 0, the id that onFieldChange() routes to
            // onChangeJalvoRoData.
            updateLiveDataRegistration(0, details);
            ZenbeTecDetailsDTO data = null;
            data = details != null ? details.getValue() : null;
            final ZenbeTecDetailsDTO.ChemistDTO chemist =
                    data != null ? data.getChemist() : null;
            String name = null;
            if (chemist != null) {
                name = chemist.getName();
                address = chemist.getAddress();
                code = chemist.getCode();
            }
            isApproved = data != null ? data.isApproved() : null;
            // chemistType is 1 only when no approval decision is recorded. A null data object also
            // gives a null isApproved, and so gives 1.
            chemistType = isApproved == null ? 1 : 0;
            chemistName = name;
            amount = data != null ? data.getAmount() : 0;
            imageUrl = data != null ? data.getImageUrl() : null;
            collectionDate = data != null ? data.getCollectionDate() : null;
            note = data != null ? data.getNote() : null;
            isApproved = data != null ? data.isApproved() : null;
            paymentList = data != null ? data.getPaymentList() : null;
            method = data != null ? data.getMethod() : null;
            bankAccount = data != null ? data.getBankAccount() : null;
            accountNo = bankAccount != null ? bankAccount.getAccountNo() : null;
            bankName = bankAccount != null ? bankAccount.getName() : null;
            methodName = method != null ? method.getName() : null;
            if ((dirtyFlags & 0xDL) != 0) {
                // With isApproved null, this adds 0x20, so the next block reads isApprovalEnabled.
                // With true or false, it adds 0x10 and approveEnabled stays false.
                dirtyFlags |= chemistType == 1 ? 0x20L : 0x10L;
            }
        } else {
            paymentList = null;
            method = null;
            bankAccount = null;
        }
        boolean approveLayoutVisibility = false;
        // The approve/reject buttons only depend on the view model while no decision is recorded
        if ((dirtyFlags & 0x20L) != 0) {
            approveEnabled = profile != null ? profile.isApprovePermissionEnabled() : false;
        }
        if ((dirtyFlags & 0xDL) != 0) {
            // Example: isApproved null and isApprovalEnabled true gives true, so the buttons show.
            // isApproved true gives chemistType 0, so the buttons are hidden whatever the model
            // allows.
            approveLayoutVisibility = chemistType == 1 ? approveEnabled : false;
        }
        if ((dirtyFlags & 0xDL) != 0) {
            // avatarView shows when imageUrl is non-empty and amountText shows when it is empty,
            // so only one of the two is visible.
            BindingAdapters.setVisibleIfTrue(avatarView, FormatUtils.isNotEmpty(imageUrl));
            BindingAdapters.setVisibleIfTrue(headerLayout.getRoot(), approveLayoutVisibility);
            BindingAdapters.setVisibleIfTrue(amountText, FormatUtils.isEmpty(imageUrl));
            // Receives isApproved as is, including null when no decision is recorded.
            BindingAdapters.setApprovalStatus(nameView, isApproved);
            // codeView, emailView, accountNoView and noteView are all shown or hidden by the same
            // bankAccount object, so they appear together.
            BindingAdapters.setVisibleIfNotEmpty(codeView, bankAccount);
            TextViewBindingAdapter.setText(codeView, bankName);
            BindingAdapters.setVisibleIfNotEmpty(emailView, bankAccount);
            TextViewBindingAdapter.setText(phoneView, chemistName);
            // Each of these views shows a string resource as a label followed by the value.
            BindingAdapters.setPrefixedObject(addressView,
                    addressView.getResources().getString(R.string.chemist_gross_payment_chemist_address_tv), address);
            BindingAdapters.setPrefixedObject(cityView,
                    cityView.getResources().getString(R.string.chemist_gross_payment_chemist_code_tv), code);
            BindingAdapters.setPrefixedObject(stateView,
                    stateView.getResources().getString(R.string.chemist_gross_payment_invoice_count_tv), paymentList != null ? paymentList.size() : 0);
            BindingAdapters.setVisibleIfNotEmpty(countryView, note);
            TextViewBindingAdapter.setText(countryView, note);
            BindingAdapters.setVisibleIfNotEmpty(zipView, note);
            // Takes collectionDate in the yyyy-MM-dd pattern and displays it in the MMM dd, yyyy
            // pattern.
            BindingAdapters.setFormattedIfValid(
                    websiteView, "yyyy-MM-dd", "MMM dd, yyyy", collectionDate);
            TextViewBindingAdapter.setText(dobView, methodName);
            BindingAdapters.setPrefixedObject(genderView,
                    genderView.getResources().getString(R.string.common_taka_tv), amount);
            BindingAdapters.setVisibleIfNotEmpty(accountNoView, bankAccount);
            TextViewBindingAdapter.setText(accountNoView, accountNo);
            BindingAdapters.setVisibleIfNotEmpty(noteView, bankAccount);
        }
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }
}
