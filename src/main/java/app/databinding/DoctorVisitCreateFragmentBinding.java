/*
 * Binds the doctor visit form. It shows the visit date, the selected doctor's code, degree and
 * description, a two-way remark field and readiness icons, plus cards whose visibility follows the
 * view model's gift, sample, PPM, journal, promised-brand, brand and chamber values. Each observed
 * LiveData or ObservableField has a local field id whose change sets one bit in mDirtyFlags;
 * setViewModel sets 0x1000 and invalidateAll sets 0x2000. executeBindings takes the bits,
 * recomputes only the groups whose mask matches, writes the views, and then runs the three
 * included layouts' bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.distribution.Doctor;
import app.doctorvisit.VisitPlanViewModel;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DoctorVisitCreateFragmentBinding extends VisitFormBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The three includes sit inside the content layout in slot 1. Their bindings land in slots
        // 17 (title list) and 18 and 19 (the two image-add layouts).
        sIncludes.setIncludes(1, new String[] {"title_list_layout", "image_add_layout", "image_add_layout"}, new int[] {17, 18, 19}, new int[] {R.layout.title_list_layout, R.layout.image_add_layout, R.layout.image_add_layout});
        // Slots 20 to 38 hold views reached by id, which brings the total to the 39 slots
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_chamber, 20);
        sViewsWithIds.put(R.id.spinner_institute, 21);
        sViewsWithIds.put(R.id.spinner_visit_type, 22);
        sViewsWithIds.put(R.id.spinner_shift, 23);
        sViewsWithIds.put(R.id.spinner_market, 24);
        sViewsWithIds.put(R.id.iv_add_item, 25);
        sViewsWithIds.put(R.id.ll_product_brand, 26);
        sViewsWithIds.put(R.id.iv_add_gift, 27);
        sViewsWithIds.put(R.id.ll_gift, 28);
        sViewsWithIds.put(R.id.iv_add_sample, 29);
        sViewsWithIds.put(R.id.ll_sample, 30);
        sViewsWithIds.put(R.id.iv_add_ppm, 31);
        sViewsWithIds.put(R.id.ll_PPM, 32);
        sViewsWithIds.put(R.id.iv_add_journal, 33);
        sViewsWithIds.put(R.id.ll_Journal, 34);
        sViewsWithIds.put(R.id.iv_add_promised_item, 35);
        sViewsWithIds.put(R.id.ll_product_promised_brand, 36);
        sViewsWithIds.put(R.id.btn_save, 37);
        sViewsWithIds.put(R.id.btn_submit, 38);
    }
    // listeners
    @NonNull
    private androidx.databinding.InverseBindingListener mEditTextListener  = new androidx.databinding.InverseBindingListener() {
        // This is the reverse half of the remark's two-way binding: text typed into etRemark is
        // pushed into the view model's pendingRemark field.
        @Override
        public void onChange() {
            // Called by the binding adapter when the remark text has changed.
            String RemarkFieldGet = TextViewBindingAdapter.getTextString(etRemark);
            // Inverse of viewModel.getPendingRemark()
            //         is viewModel.getPendingRemark().set(value)
            VisitPlanViewModel ViewModelInstance = viewModel;
            // viewModel != null
            boolean ViewModelInstanceJavaLangObjectNull = false;
            // viewModel.getPendingRemark()
            androidx.databinding.ObservableField<String> ViewModelPendingRemark = null;

            // If there is no view model, or it has no pendingRemark field, the typed text goes
            // nowhere and the field keeps its old value.
            ViewModelInstanceJavaLangObjectNull = (ViewModelInstance) != (null);
            if (ViewModelInstanceJavaLangObjectNull) {
                ViewModelPendingRemark = ViewModelInstance.getPendingRemark();

                boolean ViewModelPendingRemarkJavaLangObjectNull = false;

                ViewModelPendingRemarkJavaLangObjectNull = (ViewModelPendingRemark) != (null);
                if (ViewModelPendingRemarkJavaLangObjectNull) {
                    // When the value differs, setting the observable field notifies this binding
                    // through local field 1. That raises bit 0x2, and the next pass writes
                    // pendingRemark back into etRemark.
                    ViewModelPendingRemark.set(RemarkFieldGet);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces this with 0x2000
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionA;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionB;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionC;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionD;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionE;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionF;
    @NonNull
    private final androidx.cardview.widget.CardView cardSectionG;

    public DoctorVisitCreateFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private DoctorVisitCreateFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the count of observed local fields, ids 0 to 11 in onFieldChange.
        // The casts place each slot into the superclass views, such as slot 15 for etRemark and
        // slots 5 to 7 for the three doctor text views.
        super(bindingComponent, root, 12
            , (app.databinding.TitleListLayoutBinding) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (app.databinding.ImageAddBinding) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (app.databinding.ImageAddBinding) bindings[19]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included layout as a child of this binding, so its rebind requests are
        // routed through this binding's cycle.
        this.setContainedBinding(this.titleLayout);
        this.btnVisitAction.setTag(null);
        this.etRemark.setTag(null);
        this.setContainedBinding(this.imageAddLayoutA);
        this.ivVisitNotReady.setTag(null);
        this.ivVisitReady.setTag(null);
        // These views carry no binding of their own in the superclass, so this class keeps them as
        // private fields for the visibility and text updates in executeBindings.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cardSectionA = (androidx.cardview.widget.CardView) bindings[10];
        this.cardSectionA.setTag(null);
        this.cardSectionB = (androidx.cardview.widget.CardView) bindings[11];
        this.cardSectionB.setTag(null);
        this.cardSectionC = (androidx.cardview.widget.CardView) bindings[12];
        this.cardSectionC.setTag(null);
        this.cardSectionD = (androidx.cardview.widget.CardView) bindings[13];
        this.cardSectionD.setTag(null);
        this.cardSectionE = (androidx.cardview.widget.CardView) bindings[14];
        this.cardSectionE.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.cardSectionF = (androidx.cardview.widget.CardView) bindings[8];
        this.cardSectionF.setTag(null);
        this.cardSectionG = (androidx.cardview.widget.CardView) bindings[9];
        this.cardSectionG.setTag(null);
        this.setContainedBinding(this.imageAddLayoutB);
        this.tvCode.setTag(null);
        this.tvDegree.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 appears in every mask tested in executeBindings, so a full rebind
                // recomputes every group and also runs the one-time setup block.
                mDirtyFlags = 0x2000L;
        }
        // The included layouts are invalidated as well, because they keep dirty flags of their
        // own.
        this.titleLayout.invalidateAll();
        this.imageAddLayoutA.invalidateAll();
        this.imageAddLayoutB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending while any included layout still has work, even when this
        // binding's own flags are clear.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.imageAddLayoutA.hasPendingBindings()) {
            return true;
        }
        if (this.imageAddLayoutB.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field id n sets bit 1<<n. Going by the registrations in executeBindings, id 0 is
        // visitReady, 1 pendingRemark, 3 brandReady, 5 giftEnabled, 7 chamberReady, 8
        // sampleEnabled, 9 journalEnabled, 10 selectedVisit and 11 ppmEnabled. Ids 2, 4 and 6 are
        // the image-add and title layouts.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEditable((LiveData<Boolean>) variable, fieldId);
            case 1 :
                return onChangeRemarkText((androidx.databinding.ObservableField<String>) variable, fieldId);
            case 2 :
                return onChangeImageAddLayoutA((ImageAddBinding) variable, fieldId);
            case 3 :
                return onChangeIsSubmitted((LiveData<Boolean>) variable, fieldId);
            case 4 :
                return onChangeImageAddLayoutB((ImageAddBinding) variable, fieldId);
            case 5 :
                return onChangeIsProcessing((LiveData<Boolean>) variable, fieldId);
            case 6 :
                return onChangeTitleLayout((TitleListLayoutBinding) variable, fieldId);
            case 7 :
                return onChangeIsGiftVisible((LiveData<Boolean>) variable, fieldId);
            case 8 :
                return onChangeIsPpmVisible((LiveData<Boolean>) variable, fieldId);
            case 9 :
                return onChangeIsValid((LiveData<Boolean>) variable, fieldId);
            case 10 :
                return onChangeDegreeData((LiveData<Doctor>) variable, fieldId);
            case 11 :
                return onChangeIsSampleVisible((LiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEditable(LiveData<Boolean> IsEditable, int fieldId) {
        // Only fieldId 0, the whole-value change notice, marks the bit. Any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkText(androidx.databinding.ObservableField<String> RemarkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageAddLayoutA(ImageAddBinding ImageAddLayoutA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSubmitted(LiveData<Boolean> IsSubmitted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageAddLayoutB(ImageAddBinding ImageAddLayoutB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsProcessing(LiveData<Boolean> IsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleListLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsGiftVisible(LiveData<Boolean> IsGiftVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPpmVisible(LiveData<Boolean> IsPpmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsValid(LiveData<Boolean> IsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDegreeData(LiveData<Doctor> DegreeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSampleVisible(LiveData<Boolean> IsSampleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layouts get the same owner, so their LiveData observers follow the same
        // lifecycle as this form.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
        this.imageAddLayoutA.setLifecycleOwner(lifecycleOwner);
        this.imageAddLayoutB.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable VisitPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every group mask, so a new view model re-reads every value and
            // re-registers every observer on the new model's objects.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives while binding runs
        // sets fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VisitPlanViewModel viewModel = this.viewModel;
        boolean visitNotReady;
        boolean sampleGiftImageMandatory;
        boolean allowPromisedBrand;
        boolean hasVisitId;
        String pendingRemark;
        Boolean giftEnabled;
        Boolean sampleEnabled;
        Boolean journalEnabled;
        boolean visitReady;
        String visitDateText;
        String descriptionText;
        String degreeText;
        Boolean ppmEnabled;
        boolean dcrConfirmed;
        Boolean visitReadyValue;
        String codeText;
        boolean chamberNotReady;

        // Mask 0x3fab leaves out the included-layout bits 0x4, 0x10 and 0x40. When only those are
        // set, every value takes the defaults in the else branch and only the child bindings at
        // the end run.
        if ((dirtyFlags & 0x3fabL) != 0) {
            // Mask 0x3009 also covers brandReady's bit 0x8. A brandReady change therefore re-reads
            // visitReady, which decides whether brandReady is read at all.
            long visitReadyFlags = dirtyFlags & 0x3009L;
            if (visitReadyFlags != 0) {
                LiveData<Boolean> viewModelVisitReady;
                if (viewModel != null) {
                    // read viewModel.visitReady
                    viewModelVisitReady = viewModel.getVisitReady();
                } else {
                    viewModelVisitReady = null;
                }
                updateLiveDataRegistration(0, viewModelVisitReady);
                if (viewModelVisitReady != null) {
                    // read viewModel.visitReady.getValue()
                    visitReadyValue = viewModelVisitReady.getValue();
                } else {
                    visitReadyValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not ready.
                visitReady = ViewDataBinding.safeUnbox(visitReadyValue);
                if (visitReadyFlags != 0) {
                    // Bit 0x8000 is a derived bit that exists only inside this pass; it selects
                    // the brandReady read further down when the visit is ready.
                    if (visitReady) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // visitNotReady is computed only when visitReady itself, the view model or a full
                // rebind is dirty, which is the same mask that guards the icon updates. If only
                // brandReady changed (0x8), it stays false, but those icons are not touched in
                // that pass.
                if ((dirtyFlags & 0x3001L) != 0) {
                    visitNotReady = !visitReady;
                } else {
                    visitNotReady = false;
                }
            } else {
                visitReadyValue = null;
                visitReady = false;
                visitNotReady = false;
            }
            // These getters are plain values with no observer behind them, so they refresh only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {
                Calendar viewModelVisitDate;
                Long viewModelVisitId;
                if (viewModel != null) {
                    // read viewModel.visitDate
                    viewModelVisitDate = viewModel.getVisitDate();
                    // read viewModel.visitId
                    viewModelVisitId = viewModel.getVisitId();
                    sampleGiftImageMandatory = viewModel.isSampleGiftImageMandatory();
                    allowPromisedBrand = viewModel.isDoctorVisitAllowPromisedBrand();
                    dcrConfirmed = viewModel.isDcrConfirmed();
                } else {
                    viewModelVisitDate = null;
                    viewModelVisitId = null;
                    sampleGiftImageMandatory = false;
                    allowPromisedBrand = false;
                    dcrConfirmed = false;
                }
                visitDateText = DateUtils.formatDate(viewModelVisitDate);
                // Any non-null id counts, including 0, so the visit action button shows as soon as
                // the view model holds an id.
                hasVisitId = viewModelVisitId != null;
            } else {
                visitDateText = null;
                hasVisitId = false;
                sampleGiftImageMandatory = false;
                allowPromisedBrand = false;
                dcrConfirmed = false;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<String> viewModelPendingRemark;
                if (viewModel != null) {
                    // read viewModel.pendingRemark
                    viewModelPendingRemark = viewModel.getPendingRemark();
                } else {
                    viewModelPendingRemark = null;
                }
                // The remark is an ObservableField rather than LiveData, so it uses
                // updateRegistration instead of the LiveData variant.
                updateRegistration(1, viewModelPendingRemark);
                if (viewModelPendingRemark != null) {
                    pendingRemark = viewModelPendingRemark.get();
                } else {
                    pendingRemark = null;
                }
            } else {
                pendingRemark = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Boolean> isGiftEnabled;
                if (viewModel != null) {
                    // read viewModel.giftEnabled
                    isGiftEnabled = viewModel.getGiftEnabled();
                } else {
                    isGiftEnabled = null;
                }
                updateLiveDataRegistration(5, isGiftEnabled);
                if (isGiftEnabled != null) {
                    giftEnabled = isGiftEnabled.getValue();
                } else {
                    giftEnabled = null;
                }
            } else {
                giftEnabled = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Boolean> chamberReady;
                if (viewModel != null) {
                    // read viewModel.chamberReady
                    chamberReady = viewModel.getChamberReady();
                } else {
                    chamberReady = null;
                }
                updateLiveDataRegistration(7, chamberReady);
                // A missing view model, a null LiveData or a null value all unbox to false and
                // make chamberNotReady true. For example, chamberReady holding null shows
                // cardSectionG.
                chamberNotReady = !ViewDataBinding.safeUnbox(chamberReady != null ? chamberReady.getValue() : null);
            } else {
                chamberNotReady = false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<Boolean> isSampleEnabled;
                if (viewModel != null) {
                    // read viewModel.sampleEnabled
                    isSampleEnabled = viewModel.getSampleEnabled();
                } else {
                    isSampleEnabled = null;
                }
                updateLiveDataRegistration(8, isSampleEnabled);
                if (isSampleEnabled != null) {
                    sampleEnabled = isSampleEnabled.getValue();
                } else {
                    sampleEnabled = null;
                }
            } else {
                sampleEnabled = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<Boolean> isJournalEnabled;
                if (viewModel != null) {
                    // read viewModel.journalEnabled
                    isJournalEnabled = viewModel.getJournalEnabled();
                } else {
                    isJournalEnabled = null;
                }
                updateLiveDataRegistration(9, isJournalEnabled);
                if (isJournalEnabled != null) {
                    journalEnabled = isJournalEnabled.getValue();
                } else {
                    journalEnabled = null;
                }
            } else {
                journalEnabled = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Doctor> degreeData;
                if (viewModel != null) {
                    // read viewModel.selectedVisit
                    degreeData = viewModel.getSelectedVisit();
                } else {
                    degreeData = null;
                }
                updateLiveDataRegistration(10, degreeData);
                Doctor degreeDataDataGet;
                if (degreeData != null) {
                    degreeDataDataGet = degreeData.getValue();
                } else {
                    degreeDataDataGet = null;
                }
                String degreeDataDescription;
                String degreeDataDegree;
                String degreeDataCode;
                if (degreeDataDataGet != null) {
                    degreeDataDescription = degreeDataDataGet.getDescription();
                    degreeDataCode = degreeDataDataGet.getAlias();
                    degreeDataDegree = degreeDataDataGet.getCity();
                } else {
                    degreeDataCode = null;
                    degreeDataDegree = null;
                    degreeDataDescription = null;
                }
                // Code and degree are combined with their label strings, looked up through the
                // views' resources. Description is formatted on its own, and all three formatters
                // receive the root view's context.
                descriptionText = DialogUtils.formatDescription(getRoot().getContext(), degreeDataDescription);
                codeText = DialogUtils.formatLabelValue(getRoot().getContext(),
                        tvCode.getResources().getString(R.string.common_code_tv), degreeDataCode);
                degreeText = DialogUtils.formatLabelValue(getRoot().getContext(),
                        tvDegree.getResources().getString(R.string.doctor_degree_tv), degreeDataDegree);
            } else {
                codeText = null;
                degreeText = null;
                descriptionText = null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<Boolean> isPpmEnabled;
                if (viewModel != null) {
                    // read viewModel.ppmEnabled
                    isPpmEnabled = viewModel.getPpmEnabled();
                } else {
                    isPpmEnabled = null;
                }
                updateLiveDataRegistration(11, isPpmEnabled);
                if (isPpmEnabled != null) {
                    ppmEnabled = isPpmEnabled.getValue();
                } else {
                    ppmEnabled = null;
                }
            } else {
                ppmEnabled = null;
            }
        } else {
            // Nothing bound to the view model is dirty in this pass, so every value takes a
            // default. The later view updates are all guarded by masks that do not match here, so
            // these defaults are never written to views.
            codeText = null;
            dcrConfirmed = false;
            visitReadyValue = null;
            ppmEnabled = null;
            visitReady = false;
            pendingRemark = null;
            giftEnabled = null;
            visitNotReady = false;
            chamberNotReady = false;
            sampleEnabled = null;
            journalEnabled = null;
            visitDateText = null;
            degreeText = null;
            hasVisitId = false;
            sampleGiftImageMandatory = false;
            allowPromisedBrand = false;
            descriptionText = null;
        }
        // brandReady is only read while the visit is ready
        boolean brandNotReady;
        // brandReady is registered in slot 3 only on this path. Its bit 0x8 feeds back through the
        // 0x3009 mask above, so the next change re-enters through visitReady.
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData<Boolean> brandReady;
            if (viewModel != null) {
                // read viewModel.brandReady
                brandReady = viewModel.getBrandReady();
            } else {
                brandReady = null;
            }
            updateLiveDataRegistration(3, brandReady);
            brandNotReady = !ViewDataBinding.safeUnbox(brandReady != null ? brandReady.getValue() : null);
        } else {
            brandNotReady = false;
        }
        long visitReadyDirty = dirtyFlags & 0x3009L;
        // brandNotReady survives only when visit readiness was evaluated in this pass and came out
        // true. For example, visitReady true with brandReady false shows cardSectionF, while
        // visitReady false hides it whatever brandReady holds.
        if (visitReadyDirty == 0 || !visitReady) {
            brandNotReady = false;
        }
        // One-time setup, run only on a full rebind: it sets the title, attaches the remark
        // watcher, gives the image-add layouts their labels and sets their editable variable to
        // false.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.titleLayout.setTitle(getRoot().getResources().getString(R.string.accompany_with));
            this.titleLayout.setExpanded(true);
            // Attaching mEditTextListener here completes the two-way remark binding, and because
            // it happens only on a full rebind the watcher is not added again on each pass.
            TextViewBindingAdapter.setTextWatcher(this.etRemark, null, null, null, mEditTextListener);
            this.imageAddLayoutA.setTitle(getRoot().getResources().getString(R.string.dcr_gift_image));
            this.imageAddLayoutA.setEditable(false);
            this.imageAddLayoutB.setTitle(getRoot().getResources().getString(R.string.dcr_sample_image));
            this.imageAddLayoutB.setEditable(false);
        }
        // Because 0x2000 is inside this mask, the first pass also runs this block after the setup
        // above. The image-add roots are then shown or hidden according to
        // sampleGiftImageMandatory and made editable according to dcrConfirmed.
        if ((dirtyFlags & 0x3000L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.btnVisitAction, hasVisitId);
            BindingAdapters.setVisibleIfTrue(this.imageAddLayoutA.getRoot(), sampleGiftImageMandatory);
            this.imageAddLayoutA.setEditable(dcrConfirmed);
            BindingAdapters.setVisibleIfTrue(this.cardSectionE, allowPromisedBrand);
            TextViewBindingAdapter.setText(this.titleText, visitDateText);
            BindingAdapters.setVisibleIfTrue(this.imageAddLayoutB.getRoot(), sampleGiftImageMandatory);
            this.imageAddLayoutB.setEditable(dcrConfirmed);
        }
        // Writes the view model's remark back into the field, on a remark change, a new view model
        // or a full rebind.
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.etRemark, pendingRemark);
        }
        // The not-ready icon gets the unboxed negation, so a null value shows it. The ready icon
        // receives the raw Boolean, which may be null.
        if ((dirtyFlags & 0x3001L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.ivVisitNotReady, visitNotReady);
            BindingAdapters.setVisibleIfTrue(this.ivVisitReady, visitReadyValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardSectionA, giftEnabled);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardSectionB, sampleEnabled);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardSectionC, ppmEnabled);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardSectionD, journalEnabled);
        }
        // Updated whenever visitReady, brandReady, the view model or a full rebind is dirty, using
        // the value forced at the readiness check above.
        if (visitReadyDirty != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardSectionF, brandNotReady);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardSectionG, chamberNotReady);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, codeText);
            TextViewBindingAdapter.setText(this.tvDegree, degreeText);
            TextViewBindingAdapter.setText(this.tvDescription, descriptionText);
        }
        // The child bindings run after this binding has set their variables and visibility, so
        // those values take effect in the same frame.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(imageAddLayoutA);
        ViewDataBinding.executeBindingsOn(imageAddLayoutB);
    }
}
