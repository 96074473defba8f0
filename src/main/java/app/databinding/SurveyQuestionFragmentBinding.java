/*
 * Binds a survey detail screen: the title shows the survey name from a SurveyDetailViewModel's
 * LiveData, and the view model's status decides which action buttons appear. Setters and observed
 * changes only set bits in dirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits and updates only the views whose masks match. The included approve layout shares the
 * lifecycle owner and is invalidated and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.survey.ui.SurveyDetailViewModel;
import app.binding.adapters.BindingAdapters;

public class SurveyQuestionFragmentBinding extends DialogActionBinding {
  private static final IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  /**
   * Bits: 0x1 survey LiveData, 0x2 include, 0x4 setLoading, 0x8 setEnabled, 0x10 new view model,
   * 0x20 full invalidate; 0x40 to 0x200 record the status branches. The field starts as all ones
   * until the constructor's invalidateAll replaces it with 0x20.
   */
  private long dirtyFlags = -1L;
  private final NestedScrollView scrollView;
  private final LinearLayout contentLayout;
  private final TextView titleView;
  static {
    // Eight slots in all: the content layout in slot 1 holds the approve_layout include in slot 6,
    // and ll_question, found by id rather than tag, lands in slot 7.
    includes = new IncludedLayouts(8);
    includes.setIncludes(
        1,
        new String[]{"approve_layout"},
        new int[]{6},
        new int[]{R.layout.approve_layout});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ll_question, 7);
  }
  public SurveyQuestionFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private SurveyQuestionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is the survey LiveData and 1 is the include, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (ButtonPairBinding) bindings[6]
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (Button) bindings[5]
        , (LinearLayout) bindings[7]
        );
    setContainedBinding(includedLayout);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.tertiaryButton.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onSurveyChanged(LiveData<SurveyDTO> surveyLiveData, int _internalIndex) {
    // Only a whole-object change counts; any other field id returns false, so no rebind follows.
    if (_internalIndex != com.dalveno.seliconPlus.bizPharma.BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onApproveLayoutChanged(ButtonPairBinding approveLayout, int _internalIndex) {
    if (_internalIndex != com.dalveno.seliconPlus.bizPharma.BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSurveyChanged((LiveData<SurveyDTO>) object, fieldId);
      case 1 :
        return onApproveLayoutChanged((ButtonPairBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner ties the include's LiveData observers to the same lifecycle as this
    // binding.
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setLoading(boolean isLoading) {
    this.isEnabled = isLoading;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean isEnabled) {
    this.isLoading = isEnabled;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setViewModel(SurveyDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter running during this pass marks work
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean isEnabled = this.isEnabled;
    boolean isLoading = this.isLoading;
    SurveyDetailViewModel viewModel = this.viewModel;
    Long noSelectedId = null;
    int viewModelStatus = 0;
    String surveyName;
    boolean statusIsThree;
    boolean statusIsOne;

    // 0x31 covers a survey change, a new view model or a full invalidate. Re-reading
    // getSurveyLiveData lets updateLiveDataRegistration move the slot-0 observer to the new
    // LiveData, or drop it when the view model is null.
    if ((dirtyFlags & 0x31L) != 0) {
      LiveData<SurveyDTO> surveyLiveData = null;
      if (viewModel != null) {
        surveyLiveData = viewModel.getSurveyLiveData();
      }
      updateLiveDataRegistration(0, surveyLiveData);
      SurveyDTO survey = null;
      if (surveyLiveData != null) {
        survey = surveyLiveData.getValue();
      }
      surveyName = survey != null ? survey.getName() : null;
      // Status is read only for a new view model or a full invalidate, so a survey update alone
      // leaves the buttons untouched.
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
          viewModelStatus = viewModel.getStatus();
        }
        statusIsThree = viewModelStatus == 3;
        statusIsOne = viewModelStatus == 1;
        // Status 3 with a non-null selected id shows primary and secondary, status 1 shows only
        // secondary, and status 2 hides both.
        if (statusIsThree) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
        if (statusIsOne) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      } else {
        statusIsThree = false;
        statusIsOne = false;
      }
    } else {
      surveyName = null;
      statusIsThree = false;
      statusIsOne = false;
    }

    // Secondary button shows for status 1 or 3; primary only for status 3 with a selected id
    boolean showSecondary = (dirtyFlags & 0x30L) != 0 && (statusIsOne || statusIsThree);
    // With no view model the lookup falls back to noSelectedId, which is null, so hasSelectedId is
    // false.
    boolean hasSelectedId = (dirtyFlags & 0x200L) != 0
        && (viewModel != null ? viewModel.getSelectedId() : noSelectedId) != null;
    boolean showPrimary = (dirtyFlags & 0x30L) != 0 && statusIsThree && hasSelectedId;

    // 0x24 is bit 0x4 or a full invalidate; only then is the include's enabled state pushed.
    if ((dirtyFlags & 0x24L) != 0) {
      this.includedLayout.setEnabled(isEnabled);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      BindingAdapters.setVisibleIfTrue(this.primaryButton, showPrimary);
      BindingAdapters.setVisibleIfTrue(this.secondaryButton, showSecondary);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      BindingAdapters.setVisibleIfTrue(this.tertiaryButton, isLoading);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      BindingAdapters.setLocalizedText(this.titleView, surveyName);
    }
    // The include's pending bindings run after this binding's own views, in the same pass.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
            return true;
        }
    }
    if(includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x20 is in every mask in executeBindings, so the next pass
        // refreshes every view.
        dirtyFlags = 0x20L;
    }
    this.includedLayout.invalidateAll();
    requestRebind();
  }
}
