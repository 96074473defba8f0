/*
 * Shows one survey record from a view model as a detail page: chamber, creation date and author,
 * prescription type, approval or rejection details, an approval status and image-related
 * indicators. setViewModel stores the model and schedules a rebind. executeBindings reads the
 * survey LiveData and registers it, so later value changes mark the binding dirty through
 * onFieldChange, then pushes derived texts and visibilities to the views. The approval views come
 * in two pairs, one shown when approved and one when rejected, and both pairs are filled from the
 * same approver and timestamp.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.PrescriptionTypeDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.binding.adapters.BindingAdapters;
import app.viewmodel.QuavoLorViewModel;
import app.util.UserPrefs;

public class QuavoLorDetailBinding extends QuavoLorDetailBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 is a new survey value, bit 2 a new view model and bit 4 a full rebind; executeBindings
   * tests all three with mask 7.
   */
  private long mDirtyFlags = -1L;

  private final ScrollView mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView10;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final TextView mboundView5;
  private final TextView mboundView6;
  private final TextView mboundView7;
  private final TextView mboundView8;
  private final TextView mboundView9;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_doctor_name, 13);
    sViewsWithIds.put(R.id.ll_accompany_with, 14);
    sViewsWithIds.put(R.id.iv_add_product, 15);
    sViewsWithIds.put(R.id.ll_product, 16);
    sViewsWithIds.put(R.id.btn_edit, 17);
  }

  public QuavoLorDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Eighteen slots: 0 is the ScrollView root, 1 to 10 the text views, 11 the left icon, 12 the
    // progress bar, and 13 to 17 views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private QuavoLorDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 tells the base class that there is one observed field slot, the survey LiveData
    // registered at index 0.
    super(bindingComponent, root, 1
        , (Button) bindings[17]
        , (ImageView) bindings[11]
        , (ImageView) bindings[15]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[16]
        , (ProgressBar) bindings[12]
        , (TextView) bindings[13]
        );
    // leftIcon and progressBar receive bound values, so their tags are cleared like those of the
    // text views.
    this.leftIcon.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
  public void setViewModel(QuavoLorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the survey LiveData, is observed; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSurveyData((LiveData<QuavoLorDTO>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSurveyData(LiveData<QuavoLorDTO> ViewModelSurveyData, int fieldId) {
    // fieldId 0 signals that the LiveData value itself changed. Setting bit 1 makes the next
    // executeBindings rerun the whole survey block.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    QuavoLorViewModel viewModel = mViewModel;
    String chamberText = null;
    // Any of bits 1, 2 and 4 recomputes everything. For example, a new survey value gives flags 1,
    // 1 & 7 = 1, and every view below is refreshed, not just a subset.
    long viewModelChanged = dirtyFlags & 7L;
    String createdAt;
    boolean rejected;
    boolean approved;
    String prescriptionTypeText;
    String rejectedByText;
    boolean noImage;
    boolean hasImage;
    String rejectedAtText;
    String approvedByText;
    Boolean isApproved;
    String approvedAtText;
    String createdByName;

    if (viewModelChanged != 0L) {
        LiveData<QuavoLorDTO> viewModelSurveyData;
        if (viewModel != null) {
          // read viewModel.surveyData
          viewModelSurveyData = viewModel.getSurvey();
        } else {
          viewModelSurveyData = null;
        }
        // Registering on every pass moves the observer to whichever LiveData the current view
        // model returns; a null argument drops the previous registration.
        updateLiveDataRegistration(0, viewModelSurveyData);

        QuavoLorDTO survey;
        if (viewModelSurveyData != null) {
          // read viewModel.surveyData.value
          survey = viewModelSurveyData.getValue();
        } else {
          survey = null;
        }

        ChamberDTO chamber;
        UserDTO approvedBy;
        PrescriptionTypeDTO prescriptionType;
        String approvedAt;
        String image;
        UserDTO user;
        // A missing view model, LiveData or value makes every survey field null. The texts below
        // then depend on what DialogUtils.displayText and the adapters produce for null.
        if (survey != null) {
          chamber = survey.getChamber();
          isApproved = survey.getIsApproved();
          approvedBy = survey.getApprovedBy();
          prescriptionType = survey.getPrescriptionType();
          createdAt = survey.getCreatedAt();
          approvedAt = survey.getApprovedAt();
          image = survey.getImage();
          user = survey.getUser();
        } else {
          user = null;
          chamber = null;
          isApproved = null;
          approvedBy = null;
          prescriptionType = null;
          createdAt = null;
          approvedAt = null;
          image = null;
        }

        String chamberName = chamber != null ? chamber.getName() : null;
        // Rejected and approved both come from the same nullable Boolean; CollectionUtils decides how
        // null maps.
        rejected = CollectionUtils.isRejected(isApproved);
        approved = CollectionUtils.isApproved(isApproved);
        // approvedAtValue fills both the approved-at and the rejected-at labels. approvedByValue,
        // further down, fills both the approved-by and the rejected-by labels.
        String approvedAtValue = DialogUtils.displayText(getRoot().getContext(), approvedAt);
        // hasImage and noImage come from two separate CollectionUtils checks on the same image
        // string. They drive the left icon, the progress bar and the no-image text.
        hasImage = CollectionUtils.hasValue(image);
        noImage = CollectionUtils.isEmpty(image);
        createdByName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
        String approvedByName = approvedBy != null ? approvedBy.getName() : null;
        String prescriptionTypeName = null;
        if (prescriptionType != null) {
          prescriptionTypeName = prescriptionType.getName();
        }
        String chamberValue = DialogUtils.displayText(getRoot().getContext(), chamberName);
        // getString with an argument formats the resource template around the display text.
        approvedAtText = mboundView6.getResources().getString(R.string.approved_at_tv, approvedAtValue);
        rejectedAtText = mboundView8.getResources().getString(R.string.rejected_at_tv, approvedAtValue);
        String approvedByValue = DialogUtils.displayText(getRoot().getContext(), approvedByName);
        String prescriptionTypeValue = DialogUtils.displayText(getRoot().getContext(), prescriptionTypeName);
        chamberText = mboundView1.getResources().getString(R.string.chamber_tv, chamberValue);
        rejectedByText = mboundView7.getResources().getString(R.string.rejected_by_tv, approvedByValue);
        approvedByText = mboundView5.getResources().getString(R.string.approved_by_tv, approvedByValue);
        prescriptionTypeText = mboundView4.getResources().getString(R.string.prescription_type_tv, prescriptionTypeValue);
    } else {
        noImage = false;
        createdByName = null;
        approvedByText = null;
        approvedAtText = null;
        prescriptionTypeText = null;
        rejectedByText = null;
        createdAt = null;
        rejectedAtText = null;
        isApproved = null;
        hasImage = false;
        rejected = false;
        approved = false;
    }
    if (viewModelChanged != 0L) {
      BindingAdapters.setVisibleIfTrue(this.leftIcon, hasImage);
      BindingAdapters.setLocalizedText(this.mboundView1, chamberText);
      BindingAdapters.setVisibleIfTrue(this.mboundView10, noImage);
      BindingAdapters.setDateStringText(this.mboundView2, createdAt);
      // The created-by label is fetched at update time and combined by setLabelWithText with the
      // formatted user name and code.
      BindingAdapters.setLabelWithText(this.mboundView3, mboundView3.getResources().getString(R.string.created_by_tv), createdByName);
      BindingAdapters.setLocalizedText(this.mboundView4, prescriptionTypeText);
      // Both approved views are shown only when approved is true, and both rejected views only
      // when rejected is true; their texts are set whether the views are visible or not.
      BindingAdapters.setVisibleIfTrue(this.mboundView5, approved);
      BindingAdapters.setLocalizedText(this.mboundView5, approvedByText);
      BindingAdapters.setVisibleIfTrue(this.mboundView6, approved);
      // Uses the library TextView adapter, which sets the text only when it differs from the
      // current one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, approvedAtText);
      BindingAdapters.setVisibleIfTrue(this.mboundView7, rejected);
      BindingAdapters.setLocalizedText(this.mboundView7, rejectedByText);
      BindingAdapters.setVisibleIfTrue(this.mboundView8, rejected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, rejectedAtText);
      // The status view receives the raw nullable Boolean rather than the derived approved or
      // rejected flags.
      BindingAdapters.setApprovalStatus(this.mboundView9, isApproved);
      BindingAdapters.setVisibleIfTrue(this.progressBar, hasImage);
    }
  }
}
