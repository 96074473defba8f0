/*
 * Binds a task screen to a TodaysTaskViewModel: three LiveData sources (visit plans, date and
 * loading) drive two icons, the list's visibility, a count, date and day labels, and a flag on an
 * included no-data layout. onFieldChange turns each LiveData change into a dirty bit.
 * executeBindings takes the bits, reads only the affected sources, adds derived bits on its local
 * copy for the loading value and for whether the plan list is empty, writes the views, and then
 * runs the include's own pass. The include is kept in step by forwarding invalidateAll,
 * hasPendingBindings and setLifecycleOwner to it, and since every source is LiveData nothing
 * updates until a lifecycle owner is set.
 */
package app.databinding;

import android.view.View;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

import app.binding.adapters.BindingAdapters;
import todaystask.TodaysTaskViewModel;
import app.util2.CollectionUtils;

public class TodaysTaskFragmentBinding extends TodaysTaskLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The view in slot 3, the icon layout, contains the no_data_layout include, whose binding
    // lands in slot 8 of the bindings array.
    sIncludes.setIncludes(3, new String[] {"no_data_layout"}, new int[] {8}, new int[] {R.layout.no_data_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    // tv_title and ll_icon are found by id into slots 9 and 10, giving 11 slots in all.
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.ll_icon, 10);
  }
  // views
  @androidx.annotation.NonNull
  private final androidx.core.widget.NestedScrollView rootScroll;
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout iconLayout;
  @androidx.annotation.NonNull
  private final LayoutBinding noDataLayout;

  public TodaysTaskFragmentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private TodaysTaskFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: visit plans, date and loading, registered as slots 0–2.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.iconOn.setTag(null);
    this.iconOff.setTag(null);
    this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.iconLayout = (android.widget.LinearLayout) bindings[3];
    this.iconLayout.setTag(null);
    this.noDataLayout = (LayoutBinding) bindings[8];
    // As a contained binding, the include sends its rebind requests through this binding and is
    // run from executeBindingsOn at the end of each pass.
    setContainedBinding(this.noDataLayout);
    this.contentView.setTag(null);
    this.tvCount.setTag(null);
    this.tvDate.setTag(null);
    this.tvDay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x10 is the full-refresh bit; every mask in executeBindings includes it.
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // The include keeps its own flags, so it has to be invalidated separately.
    this.noDataLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The include's pending work counts as pending here too.
    if (this.noDataLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable TodaysTaskViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 marks a new viewModel; the masks 0x19, 0x1a and 0x1d all contain it, so every source
      // is read again from the new object.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData bound inside the include is observed with the same owner.
    this.noDataLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Slots 0 visit plans, 1 date and 2 loading match the updateLiveDataRegistration calls; only
   * whole-object notifications set a bit and trigger a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVisitPlansChanged((androidx.lifecycle.LiveData<java.util.List<DoctorVisitPlanDTO>>) object, fieldId);
      case 1 :
        return onDateChanged((androidx.lifecycle.LiveData<java.util.Calendar>) object, fieldId);
      case 2 :
        return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onVisitPlansChanged(androidx.lifecycle.LiveData<java.util.List<DoctorVisitPlanDTO>> ViewModelVisitPlans, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onDateChanged(androidx.lifecycle.LiveData<java.util.Calendar> ViewModelDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock; bits set by changes during this pass are kept for the
      // next one.
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<List<DoctorVisitPlanDTO>> ViewModelVisitPlans = null;
    boolean visitPlansEmpty = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading = null;
    java.lang.Boolean ViewModelLoadingGetValue = null;
    boolean viewModelLoadingSafeUnbox = false;
    boolean ViewModelLoadingViewDataBindingInverseBindingAdaptersnotfalse = false;
    Calendar ViewModelDateGetValue = null;
    androidx.lifecycle.LiveData<Calendar> ViewModelDate = null;
    TodaysTaskViewModel viewModel = this.viewModel;
    int size = 0;
    List<DoctorVisitPlanDTO> ViewModelVisitPlansGetValue = null;

    // 0x1f covers the three source bits, the viewModel bit and the full-refresh bit; the derived
    // bits 0x20–0x100 are added only to the local copy and never reach the field.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visitPlans
                    ViewModelVisitPlans = viewModel.getVisitPlans();
                }
                updateLiveDataRegistration(0, ViewModelVisitPlans);


                if (ViewModelVisitPlans != null) {
                    // read viewModel.visitPlans.value
                    ViewModelVisitPlansGetValue = ViewModelVisitPlans.getValue();
                }


                // read CollectionUtils.isEmpty(viewModel.visitPlans.value)
                visitPlansEmpty = CollectionUtils.isEmpty(ViewModelVisitPlansGetValue);
            // After the list is read, a derived bit records whether it is empty; 0x80 (not empty)
            // later decides whether the plan count is taken from the list.
            if((dirtyFlags & 0x19L) != 0) {
                if(visitPlansEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    ViewModelDate = viewModel.getDate();
                }
                updateLiveDataRegistration(1, ViewModelDate);


                if (ViewModelDate != null) {
                    // read viewModel.date.value
                    ViewModelDateGetValue = ViewModelDate.getValue();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, ViewModelLoading);


                if (ViewModelLoading != null) {
                    // read viewModel.loading.value
                    ViewModelLoadingGetValue = ViewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.value)
                viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoadingGetValue);
            // Loading true adds 0x40, which runs the plan re-read below; false adds 0x20.
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelLoadingSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The negated value is needed only by the icon update, whose mask 0x1c leaves out the
            // plan bit 0x1.
            if((dirtyFlags & 0x1cL) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.value)
                ViewModelLoadingViewDataBindingInverseBindingAdaptersnotfalse = !viewModelLoadingSafeUnbox;
            }
        }
    }
    // the no-data view needs the visit plans whenever loading is true
    if ((dirtyFlags & 0x40L) != 0) {
        // When only loading changed, the plans block above does not run and visitPlansEmpty would
        // keep its default false; here the list is read and registered again, so the empty check
        // and the plan count are current.
        androidx.lifecycle.LiveData<List<DoctorVisitPlanDTO>> visitPlans = viewModel != null ? viewModel.getVisitPlans() : ViewModelVisitPlans;
        updateLiveDataRegistration(0, visitPlans);
        if (visitPlans != null) {
            ViewModelVisitPlansGetValue = visitPlans.getValue();
        }
        visitPlansEmpty = CollectionUtils.isEmpty(ViewModelVisitPlansGetValue);
        if ((dirtyFlags & 0x19L) != 0) {
            if (visitPlansEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    // noDataFlags keeps the plan, loading, viewModel and full-refresh bits. Because ?: binds
    // looser than &&, noDataVisible is visitPlansEmpty only when one of those bits is set and
    // loading is true, and false otherwise. Example: loading true with an empty list gives true;
    // loading false gives false whatever the list holds.
    long noDataFlags = dirtyFlags & 0x1dL;
    // read viewModel.loading ? CollectionUtils.isEmpty(viewModel.visitPlans.value) : false
    boolean noDataVisible = noDataFlags != 0 && viewModelLoadingSafeUnbox ? visitPlansEmpty : false;
    // planCount depends on the not-empty bit 0x80. Example: a full refresh with three plans sets
    // 0x80, planCount is 3 and size becomes 3; with an empty list 0x80 is not set and size stays
    // 0.
    int planCount = (dirtyFlags & 0x80L) != 0 && ViewModelVisitPlansGetValue != null ? ViewModelVisitPlansGetValue.size() : 0;
    long countFlags = dirtyFlags & 0x19L;
    // read CollectionUtils.isEmpty(viewModel.visitPlans.value) ? 0 : viewModel.visitPlans.value.size()
    if (countFlags != 0 && !visitPlansEmpty) {
        size = planCount;
    }
    // iconOn and contentView follow the loading value itself and iconOff its negation; a null
    // value unboxes to false for iconOff.
    if ((dirtyFlags & 0x1cL) != 0) {

        BindingAdapters.setVisibleIfTrue(this.iconOn, ViewModelLoadingGetValue);
        BindingAdapters.setVisibleIfTrue(this.iconOff, ViewModelLoadingViewDataBindingInverseBindingAdaptersnotfalse);
        BindingAdapters.setVisibleIfTrue(this.contentView, ViewModelLoadingGetValue);
    }
    if (noDataFlags != 0) {

        // The include gets this pass's flag before executeBindingsOn runs it below.
        noDataLayout.setFlag(noDataVisible);
    }
    if (countFlags != 0) {

        BindingAdapters.setCodeText(this.tvCount, size);
    }
    // Date and day labels both come from the same Calendar value, which may be null.
    if ((dirtyFlags & 0x1aL) != 0) {

        BindingAdapters.setCalendarDate(this.tvDate, ViewModelDateGetValue);
        BindingAdapters.setCalendarWeekday(this.tvDay, ViewModelDateGetValue);
    }
    // The include's pending bindings run last, after setFlag, so the include sees the flag from
    // this pass.
    executeBindingsOn(noDataLayout);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.visitPlans
      flag 1 (0x2L): viewModel.date
      flag 2 (0x4L): viewModel.loading
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): safeUnbox(viewModel.loading.value) false
      flag 6 (0x40L): safeUnbox(viewModel.loading.value) true
      flag 7 (0x80L): CollectionUtils.isEmpty(viewModel.visitPlans.value) false
      flag 8 (0x100L): CollectionUtils.isEmpty(viewModel.visitPlans.value) true
    flag mapping end*/
}
