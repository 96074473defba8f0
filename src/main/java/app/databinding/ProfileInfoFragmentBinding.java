/*
 * Binds a profile screen to a CreditLimitViewModel: user details go into five text views, credit
 * figures into three groups and four amount texts, and a card is shown or hidden by the model's
 * credit-check setting. setProgress stores the model and sets bit 0x4. executeBindings then reads
 * the model's user and credit-limit LiveData and subscribes to each through
 * updateLiveDataRegistration, so later changes come back through onFieldChange as bits 0x1 and
 * 0x2. Bit 0x8 is the full-refresh bit. Each pass copies and clears the bits under the lock,
 * recomputes only the sections whose mask matches, and then writes the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.creditlimit.CreditLimitViewModel;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.CreditLimitDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserRoleDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class ProfileInfoFragmentBinding extends ProgressSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions; they are mapped into slots 14 to 21 and
        // handed to the superclass constructor.
        sViewsWithIds.put(R.id.progressbar, 14);
        sViewsWithIds.put(R.id.iv_user_profile, 15);
        sViewsWithIds.put(R.id.iv_capture_image, 16);
        sViewsWithIds.put(R.id.iv_browse_image, 17);
        sViewsWithIds.put(R.id.ll_market, 18);
        sViewsWithIds.put(R.id.tv_credit_limit, 19);
        sViewsWithIds.put(R.id.tv_booked_amount_title, 20);
        sViewsWithIds.put(R.id.menu_fragment_container, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView codeText;
    @NonNull
    private final android.widget.TextView designationText;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView mobileText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView roleText;

    public ProfileInfoFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 0 to 13 for the tagged views and 14 to 21 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ProfileInfoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the user LiveData and slot 1
        // holds the credit-limit LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.groupOne.setTag(null);
        this.groupTwo.setTag(null);
        this.groupThree.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.codeText = (android.widget.TextView) bindings[2];
        this.codeText.setTag(null);
        this.designationText = (android.widget.TextView) bindings[5];
        this.designationText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[6];
        this.cardView.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[3];
        this.mobileText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.roleText = (android.widget.TextView) bindings[4];
        this.roleText.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in the 0xd, 0xe and 0xc masks, so it forces every section to be
                // recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgress(@Nullable CreditLimitViewModel Progress) {
        this.progressState = Progress;
        synchronized(this) {
            // 0x4 is also in all three masks, because a new model may hold different LiveData
            // instances that must be read and subscribed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for the user and 1
        // for the credit limit.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.MutableLiveData<UserDTO>) object, fieldId);
            case 1 :
                return onChangeCreditLimit((LiveData<CreditLimitDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.MutableLiveData<UserDTO> UserObject, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the user section dirty; any other id is ignored and reported as
            // unhandled by returning false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCreditLimit(LiveData<CreditLimitDTO> CreditLimitObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks only the credit section (mask 0xe), so a credit update leaves the
                        // user texts and the card untouched.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formattedMobile = null;
        java.lang.Double requestProgressDataBookedAmount = null;
        java.lang.String requestProgressDataCode = null;
        java.lang.String requestProgressDataName = null;
        CreditLimitDTO requestProgressCreditLimitDataValue = null;
        boolean utilsProgressCreditCheckEnabled = false;
        java.lang.String requestProgressDataDesignation = null;
        UserRoleDTO requestProgressDataUserRole = null;
        LiveData<CreditLimitDTO> requestProgressCreditLimitData = null;
        CreditLimitViewModel requestProgress = progressState;
        java.lang.String requestProgressDataUserRoleName = null;
        LiveData<UserDTO> requestProgressUserData = null;
        java.lang.Double requestProgressDataDue = null;
        java.lang.Double requestProgressDataCreditLimit = null;
        UserDTO requestProgressUserDataValue = null;
        java.lang.String utilsFProgressDataDue = null;
        java.lang.Double utilsVProgressDataDue = null;
        java.lang.String requestProgressDataMobile = null;

        // 0xf is the union of all section bits; when none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x8|0x4|0x1, so the user section reruns on a full refresh, on a new model
                // or on a user LiveData change. Example: a user change alone gives 0x1, which
                // matches 0xd but not 0xe or 0xc.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (requestProgress != null) {
                        // read requestProgress.user
                        requestProgressUserData = requestProgress.getUser();
                    }
                    // Registration runs even when the LiveData is null, which replaces the
                    // previous subscription in slot 0, so a model swapped for null stops feeding
                    // this binding.
                    updateLiveDataRegistration(0, requestProgressUserData);


                    if (requestProgressUserData != null) {
                        // read requestProgress.user.getValue()
                        requestProgressUserDataValue = requestProgressUserData.getValue();
                    }


                    // A null model, LiveData or value leaves every user field null, and the views
                    // are then bound with nulls instead of being skipped.
                    if (requestProgressUserDataValue != null) {
                        // read requestProgress.user.getValue().name
                        requestProgressDataName = requestProgressUserDataValue.getName();
                        // read requestProgress.user.getValue().designation
                        requestProgressDataDesignation = requestProgressUserDataValue.getDesignation();
                        // read requestProgress.user.getValue().mobile
                        requestProgressDataMobile = requestProgressUserDataValue.getMobile();
                        // read requestProgress.user.getValue().code
                        requestProgressDataCode = requestProgressUserDataValue.getCode();
                        // read requestProgress.user.getValue().userRole
                        requestProgressDataUserRole = requestProgressUserDataValue.getUserRole();
                    }



                    // formatMobile is called even when the mobile is null; its result, not the raw
                    // number, is what the mobile text shows.
                    formattedMobile = DialogUtils.formatMobile(getRoot().getContext(), requestProgressDataMobile);


                    if (requestProgressDataUserRole != null) {
                        // read requestProgress.user.getValue().userRole.name
                        requestProgressDataUserRoleName = requestProgressDataUserRole.getName();
                    }
                }
                // 0xe = 0x8|0x4|0x2, so the credit section reruns on a full refresh, on a new
                // model or on a credit LiveData change.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (requestProgress != null) {
                        // read requestProgress.creditLimit
                        requestProgressCreditLimitData = requestProgress.getCreditLimit();
                    }
                    // Subscribes slot 1; later changes arrive in onChangeCreditLimit and set bit
                    // 0x2.
                    updateLiveDataRegistration(1, requestProgressCreditLimitData);


                    if (requestProgressCreditLimitData != null) {
                        // read requestProgress.creditLimit.getValue()
                        requestProgressCreditLimitDataValue = requestProgressCreditLimitData.getValue();
                    }


                    if (requestProgressCreditLimitDataValue != null) {
                        // read requestProgress.creditLimit.getValue().creditLimit
                        requestProgressDataCreditLimit = requestProgressCreditLimitDataValue.getCreditLimit();
                        // read requestProgress.creditLimit.getValue().bookedAmount
                        requestProgressDataBookedAmount = requestProgressCreditLimitDataValue.getBookedAmount();
                        // read requestProgress.creditLimit.getValue().due
                        requestProgressDataDue = requestProgressCreditLimitDataValue.getDue();
                    }


                    // The due amount feeds two views: textFour receives it converted by
                    // CollectionUtils.toAmount and shown through setDoubleMoney, while textThree
                    // receives the string from DialogUtils.formatAmount.
                    utilsVProgressDataDue = CollectionUtils.toAmount(requestProgressDataDue);
                    utilsFProgressDataDue = DialogUtils.formatAmount(getRoot().getContext(), requestProgressDataDue, true);
                }
                // 0xc has no LiveData bit because creditCheckEnabled is read straight from the
                // model, so a change to it is only seen after setProgress or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (requestProgress != null) {
                        // read requestProgress.creditCheckEnabled
                        utilsProgressCreditCheckEnabled = requestProgress.isCreditCheckEnabled();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each group's visibility is passed the raw Double of its own figure, so the
            // booked-amount, limit and due rows are toggled independently.
            BindingAdapters.setVisibleIfNotEmpty(this.groupOne, requestProgressDataBookedAmount);
            BindingAdapters.setVisibleIfNotEmpty(this.groupTwo, requestProgressDataCreditLimit);
            BindingAdapters.setVisibleIfNotEmpty(this.groupThree, requestProgressDataDue);
            BindingAdapters.setDoubleMoney(this.textOne, requestProgressDataBookedAmount);
            BindingAdapters.setDoubleMoney(this.textTwo, requestProgressDataCreditLimit);
            TextViewBindingAdapter.setText(this.textThree, utilsFProgressDataDue);
            BindingAdapters.setDoubleMoney(this.textFour, utilsVProgressDataDue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // All user texts go through setLocalizedText with values read in the same pass, so
            // they always show one snapshot of the user value.
            BindingAdapters.setLocalizedText(this.codeText, requestProgressDataCode);
            BindingAdapters.setLocalizedText(this.designationText, requestProgressDataDesignation);
            BindingAdapters.setLocalizedText(this.mobileText, formattedMobile);
            BindingAdapters.setLocalizedText(this.nameText, requestProgressDataName);
            BindingAdapters.setLocalizedText(this.roleText, requestProgressDataUserRoleName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no model the flag stays false, and false is what setVisibleIfTrue receives for
            // the card.
            BindingAdapters.setVisibleIfTrue(this.cardView, utilsProgressCreditCheckEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
