/*
 * Binds a doctor visit plan screen to three inputs: a DoctorVisitPlanViewModel2, a
 * PromotionalPlanViewModel presenter and a Loading flag. The screen shows a header date, the
 * doctor's code and name, an action button and four included title-list sections. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Five Boolean LiveData from the view model drive section visibility and editability, while the
 * presenter supplies the doctor and date. Every pass ends by flushing the included bindings so
 * they apply the values pushed into them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.DoctorVisitPlanViewModel2;
import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.ui.doctorVisitPlan.PromotionalPlanViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DoctorVisitPlanManageFragmentBinding
    extends DoctorVisitPlanManageBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Ten binding slots. Slot 1, the content layout, includes four title_list_layout copies, and
    // their bindings land in slots 6 to 9.
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(
        1,
        new String[] {"title_list_layout", "title_list_layout", "title_list_layout",
            "title_list_layout"},
        new int[] {6, 7, 8, 9},
        new int[] {R.layout.title_list_layout, R.layout.title_list_layout,
            R.layout.title_list_layout, R.layout.title_list_layout});
    // No view is looked up by id alone; every captured view is reached through its binding tag.
    viewsWithIds = null;
  }

  // views
  private final ScrollView scrollView;
  private final LinearLayout contentLayout;
  private final TextView titleView;

  // each bit marks a binding whose value must be refreshed
  private long dirtyFlags = -1L;

  public DoctorVisitPlanManageFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated tree once and fills a 10-element array with the tagged views
    // and included bindings, indexed as declared in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private DoctorVisitPlanManageFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nine local fields are reserved, one per id handled in onFieldChange. Slot 5 is the button,
    // slots 6 to 9 are the included sections, and slots 3 and 2 are the two text views.
    super(bindingComponent, root, 9, (Button) bindings[5],
        (app.databinding.TitleListLayoutBinding) bindings[7],
        (app.databinding.TitleListLayoutBinding) bindings[9],
        (app.databinding.TitleListLayoutBinding) bindings[6],
        (app.databinding.TitleListLayoutBinding) bindings[8], (TextView) bindings[3],
        (TextView) bindings[2]);

    // Binding tags used by mapBindings are cleared once each view has been captured.
    this.saveButton.setTag(null);
    // Registering an include as contained routes its changes into onFieldChange and ties it to
    // this binding's lifecycle.
    this.setContainedBinding(this.giftSection);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleView = (TextView) bindings[4];
    this.titleView.setTag(null);
    this.setContainedBinding(this.ppmSection);
    this.setContainedBinding(this.brandSection);
    this.setContainedBinding(this.sampleSection);
    this.codeView.setTag(null);
    this.nameView.setTag(null);
    // setRootTag stores this binding on the root so the view can be mapped back to it;
    // invalidateAll then forces the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Local field ids are the registration slots, each mapped to one dirty bit: 0 visit 0x1, 1
   * sample 0x2, 2 gift 0x4, 3 ppm 0x8, 4 brandSection 0x10, 5 doctor title 0x20, 6 selected 0x40, 7
   * sampleSection 0x80, 8 giftSection 0x100. Setter bits follow: Loading 0x200, viewModel 0x400 and
   * presenter 0x800. The bit 0x1000 means a full invalidate. An unknown id returns false, so no
   * rebind is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVisitFlag((LiveData<Boolean>) object,
            fieldId);
      case 1:
        return onChangeSampleFlag((LiveData<Boolean>) object,
            fieldId);
      case 2:
        return onChangeGiftFlag((LiveData<Boolean>) object,
            fieldId);
      case 3:
        return onChangePpmFlag((LiveData<Boolean>) object,
            fieldId);
      case 4:
        return onChangeBrandTitle(((app.databinding.TitleListLayoutBinding) object),
            fieldId);
      case 5:
        return onChangeDoctorTitle(((app.databinding.TitleListLayoutBinding) object),
            fieldId);
      case 6:
        return onChangeSelectedFlag((LiveData<Boolean>) object,
            fieldId);
      case 7:
        return onChangeSampleTitle(((app.databinding.TitleListLayoutBinding) object),
            fieldId);
      case 8:
        return onChangeGiftTitle(((app.databinding.TitleListLayoutBinding) object),
            fieldId);
      default:
        return false;
    }
  }

  /**
   * All the handlers below share one pattern. Only fieldId 0, the whole-object change, marks the
   * bit and returns true, which makes the base class schedule a rebind; any other field id is
   * ignored.
   */
  private boolean onChangeGiftTitle(app.databinding.TitleListLayoutBinding objectTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDoctorTitle(app.databinding.TitleListLayoutBinding objectTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBrandTitle(app.databinding.TitleListLayoutBinding objectTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSampleTitle(app.databinding.TitleListLayoutBinding objectTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeGiftFlag(LiveData<Boolean> objectGiftFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSampleFlag(LiveData<Boolean> objectSampleFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisitFlag(LiveData<Boolean> objectVisitFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePpmFlag(LiveData<Boolean> objectPpmFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSelectedFlag(LiveData<Boolean> objectSelectedFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Propagated to the four sections so their own LiveData observations follow the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.brandSection.setLifecycleOwner(lifecycleOwner);
    this.giftSection.setLifecycleOwner(lifecycleOwner);
    this.sampleSection.setLifecycleOwner(lifecycleOwner);
    this.ppmSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setEditable(boolean Loading) {
    // Each setter stores the value, marks its bit, notifies the generated property id and
    // schedules executeBindings; no view is touched here.
    this.Loading = Loading;
    synchronized (this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setViewModel(DoctorVisitPlanViewModel2 viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }

  @Override
  public void setPresenter(PromotionalPlanViewModel presenter) {
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if any own bit is still set or if any of the four sections still has work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (brandSection.hasPendingBindings()) {
      return true;
    }
    if (giftSection.hasPendingBindings()) {
      return true;
    }
    if (sampleSection.hasPendingBindings()) {
      return true;
    }
    if (ppmSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR. 0x1000 is in every mask checked by executeBindings, so this bit alone
      // refreshes everything, including the section titles that are set only on this bit.
      dirtyFlags = 0x1000L;
    }
    brandSection.invalidateAll();
    giftSection.invalidateAll();
    sampleSection.invalidateAll();
    ppmSection.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and reset under the lock, so a change arriving during the pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean loading = this.Loading;
    DoctorVisitPlanViewModel2 viewModel = this.viewModel;
    PromotionalPlanViewModel presenter = this.presenter;
    Boolean visitFlag;
    Boolean sampleFlag;
    Boolean giftFlag;
    Boolean ppmFlag;
    boolean selected;
    // 0x164f covers the five flag bits, Loading, the view model and a full invalidate; when none
    // is set, every flag value stays null or false.
    if ((dirtyFlags & 0x164fL) != 0L) {
      // Each flag branch reruns when its own LiveData fired, when the view model was replaced
      // (0x400) or on a full invalidate. For example, a visitFlag emission sets only 0x1, so just
      // this branch rereads and reregisters; setViewModel sets 0x400, so all five branches rerun.
      if ((dirtyFlags & 0x1401L) != 0L) {
        LiveData<Boolean> visitFlagData;
        if (viewModel != null) {
          visitFlagData = viewModel.getBrandAllowed();
        } else {
          visitFlagData = null;
        }
        // Registering slot 0 moves the observer to the current LiveData, or drops it when there is
        // no view model, so that later emissions set 0x1.
        updateLiveDataRegistration(0, visitFlagData);
        if (visitFlagData != null) {
          visitFlag = visitFlagData.getValue();
        } else {
          visitFlag = null;
        }
      } else {
        visitFlag = null;
      }
      if ((dirtyFlags & 0x1402L) != 0L) {
        LiveData<Boolean> sampleFlagData;
        if (viewModel != null) {
          sampleFlagData = viewModel.getSampleAllowed();
        } else {
          sampleFlagData = null;
        }
        updateLiveDataRegistration(1, sampleFlagData);
        if (sampleFlagData != null) {
          sampleFlag = sampleFlagData.getValue();
        } else {
          sampleFlag = null;
        }
      } else {
        sampleFlag = null;
      }
      if ((dirtyFlags & 0x1404L) != 0L) {
        LiveData<Boolean> giftFlagData;
        if (viewModel != null) {
          giftFlagData = viewModel.getGiftAllowed();
        } else {
          giftFlagData = null;
        }
        updateLiveDataRegistration(2, giftFlagData);
        if (giftFlagData != null) {
          giftFlag = giftFlagData.getValue();
        } else {
          giftFlag = null;
        }
      } else {
        giftFlag = null;
      }
      if ((dirtyFlags & 0x1408L) != 0L) {
        LiveData<Boolean> ppmFlagData;
        if (viewModel != null) {
          ppmFlagData = viewModel.getPpmAllowed();
        } else {
          ppmFlagData = null;
        }
        updateLiveDataRegistration(3, ppmFlagData);
        if (ppmFlagData != null) {
          ppmFlag = ppmFlagData.getValue();
        } else {
          ppmFlag = null;
        }
      } else {
        ppmFlag = null;
      }
      // Unlike the other flags, this mask also includes Loading (0x200) because selected and
      // Loading are combined below.
      long selectedFlagDirty = dirtyFlags & 0x1640L;
      if (selectedFlagDirty != 0L) {
        LiveData<Boolean> selectedFlagData;
        if (viewModel != null) {
          selectedFlagData = viewModel.getFutureDay();
        } else {
          selectedFlagData = null;
        }
        updateLiveDataRegistration(6, selectedFlagData);
        // safeUnbox turns a missing view model, a missing LiveData or a null value into false.
        selected = ViewDataBinding.safeUnbox(selectedFlagData != null ? selectedFlagData.getValue() : null);
        if (selectedFlagDirty != 0L) {
          dirtyFlags |= selected ? 0x4000L : 0x2000L;
        }
      } else {
        selected = false;
      }
    } else {
      selected = false;
      visitFlag = null;
      sampleFlag = null;
      ppmFlag = null;
      giftFlag = null;
    }
    // 0x1800 means the presenter was set or everything was invalidated.
    long presenterDirty = dirtyFlags & 0x1800L;
    String doctorName;
    Calendar headerDate;
    String doctorCode;
    if (presenterDirty != 0L) {
      DoctorVisitPlanDTO planDTO;
      if (presenter != null) {
        planDTO = presenter.getDoctorVisitPlan();
        headerDate = presenter.getCalendar();
      } else {
        headerDate = null;
        planDTO = null;
      }
      DoctorDTO doctorDTO;
      // A null presenter, plan or doctor leaves both the doctor name and the doctor code null.
      if (planDTO != null) {
        doctorDTO = planDTO.getDoctor();
      } else {
        doctorDTO = null;
      }
      if (doctorDTO != null) {
        doctorName = doctorDTO.getName();
        doctorCode = doctorDTO.getCode();
      } else {
        doctorCode = null;
        doctorName = null;
      }
    } else {
      doctorCode = null;
      headerDate = null;
      doctorName = null;
    }
    long editDirty = dirtyFlags & 0x1640L;
    // The button and section editing are enabled only when Loading and selected are both true. For
    // example, Loading true with selected false gives false, which hides the button and makes all
    // four sections read-only.
    if (editDirty == 0L || !selected) {
      loading = false;
    }
    if (editDirty != 0L) {
      BindingAdapters.setVisibleIfTrue(this.saveButton, loading);
      this.giftSection.setRequired(loading);
      this.ppmSection.setRequired(loading);
      this.brandSection.setRequired(loading);
      this.sampleSection.setRequired(loading);
    }
    if ((dirtyFlags & 0x1404L) != 0L) {
      BindingAdapters.setVisibleIfTrue(this.giftSection.getRoot(), giftFlag);
    }
    // Section titles come from string resources and are written only on a full invalidate.
    if ((dirtyFlags & 0x1000L) != 0L) {
      this.giftSection.setTitle(getRoot().getResources().getString(R.string.gift));
      this.ppmSection.setTitle(getRoot().getResources().getString(R.string.doctor_visit_ppm_title));
      this.brandSection.setTitle(getRoot().getResources().getString(R.string.dcr_product_brand));
      this.sampleSection.setTitle(getRoot().getResources().getString(R.string.sample));
    }
    if (presenterDirty != 0L) {
      BindingAdapters.setCalendarDate(this.titleView, headerDate);
      // The code view shows the common code label resource followed by the doctor's code.
      BindingAdapters.setLabelWithText(this.codeView, this.codeView.getResources().getString(R.string.common_code_tv), doctorCode);
      BindingAdapters.setLocalizedText(this.nameView, doctorName);
    }
    if ((dirtyFlags & 0x1408L) != 0L) {
      BindingAdapters.setVisibleIfTrue(this.ppmSection.getRoot(), ppmFlag);
    }
    if ((dirtyFlags & 0x1401L) != 0L) {
      // The brand section's visibility follows the visit flag.
      BindingAdapters.setVisibleIfTrue(this.brandSection.getRoot(), visitFlag);
    }
    if ((dirtyFlags & 0x1402L) != 0L) {
      BindingAdapters.setVisibleIfTrue(this.sampleSection.getRoot(), sampleFlag);
    }
    // The sections are flushed last, so the titles, editable state and visibility pushed into them
    // above are applied in this same pass.
    ViewDataBinding.executeBindingsOn(this.brandSection);
    ViewDataBinding.executeBindingsOn(this.giftSection);
    ViewDataBinding.executeBindingsOn(this.sampleSection);
    ViewDataBinding.executeBindingsOn(this.ppmSection);
  }
}
