/*
 * Keeps a doctor detail screen in step with a SpecialSupportViewModel in both directions:
 * executeBindings reads four text fields, a loading LiveData and a doctor LiveData and pushes them
 * into four inputs, two icons and three text views, while four inverse listeners copy user edits
 * back into the viewModel's ObservableFields. Changes from the viewModel arrive in onFieldChange,
 * which sets one bit per source in dirtyFlags. invalidateAll and setViewModel set broader bits,
 * and every rebind request later runs executeBindings, which takes and clears the bits and
 * refreshes only the views whose masks meet them. The constructor must map and store all views
 * before calling invalidateAll, so that the first pass has the 0x80 bit that also attaches the
 * text watchers.
 */
package app.databinding;

import android.view.View;

import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;
import app.welvovia.SpecialSupportViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for GuidelineBinding; the superclass holds the guideline, the icons and the
 * text views passed up from the constructor, along with the viewModel field, and this class adds
 * the four inputs and the root scroll view.
 */
public class DoctorDetailBinding2 extends GuidelineBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views found by id rather than by tag, each mapped to its slot in the bindings array: the
   * guideline to slot 10 and the title to slot 11.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.glDoctor, 10);
    sViewsWithIds.put(R.id.tvDoctorTitle, 11);
  }
  // views
  @androidx.annotation.NonNull
  private final com.google.android.material.textfield.TextInputEditText inputOne;
  @androidx.annotation.NonNull
  private final com.google.android.material.textfield.TextInputEditText inputTwo;
  @androidx.annotation.NonNull
  private final com.google.android.material.textfield.TextInputEditText inputThree;
  @androidx.annotation.NonNull
  private final com.google.android.material.textfield.TextInputEditText inputFour;
  @androidx.annotation.NonNull
  private final android.widget.ScrollView scrollView;
  // listeners
  private androidx.databinding.InverseBindingListener inputOneListener = new androidx.databinding.InverseBindingListener() {
    // Runs when inputOne's text changes, through the watcher attached in executeBindings; it
    // writes the current text into the viewModel's field, and that set() comes back through
    // onFieldChange as bit 0x1.
    @Override
    public void onChange() {
      // Inverse of viewModel.inputOne.get()
      //         is viewModel.inputOne.set(newDataValue)
      java.lang.String newDataValue = TextViewBindingAdapter.getTextString(inputOne);
      // localize variables for thread safety
      SpecialSupportViewModel viewModel = DoctorDetailBinding2.this.viewModel;
      // With a null viewModel or a null field the edit is dropped; nothing is queued to apply
      // later.
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelInput1 = viewModel.getProgramNameInput();
        if (viewModelInput1 != null) {
          viewModelInput1.set(newDataValue);
        }
      }
    }
  };
  /**
   * Same pattern as inputOneListener, for inputTwo and getServiceTypeInput(), returning through bit 0x2.
   */
  private androidx.databinding.InverseBindingListener inputTwoListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.inputTwo.get()
      //         is viewModel.inputTwo.set(newDataValue)
      java.lang.String newDataValue = TextViewBindingAdapter.getTextString(inputTwo);
      // localize variables for thread safety
      SpecialSupportViewModel viewModel = DoctorDetailBinding2.this.viewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelInput2 = viewModel.getServiceTypeInput();
        if (viewModelInput2 != null) {
          viewModelInput2.set(newDataValue);
        }
      }
    }
  };
  /**
   * Same pattern for inputThree and getPatientsPerDayInput(), returning through bit 0x10.
   */
  private androidx.databinding.InverseBindingListener inputThreeListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.inputThree.get()
      //         is viewModel.inputThree.set(newDataValue)
      java.lang.String newDataValue = TextViewBindingAdapter.getTextString(inputThree);
      // localize variables for thread safety
      SpecialSupportViewModel viewModel = DoctorDetailBinding2.this.viewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelInput3 = viewModel.getPatientsPerDayInput();
        if (viewModelInput3 != null) {
          viewModelInput3.set(newDataValue);
        }
      }
    }
  };
  /**
   * Same pattern for inputFour and getCostInput(), returning through bit 0x20.
   */
  private androidx.databinding.InverseBindingListener inputFourListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.inputFour.get()
      //         is viewModel.inputFour.set(newDataValue)
      java.lang.String newDataValue = TextViewBindingAdapter.getTextString(inputFour);
      // localize variables for thread safety
      SpecialSupportViewModel viewModel = DoctorDetailBinding2.this.viewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelInput4 = viewModel.getCostInput();
        if (viewModelInput4 != null) {
          viewModelInput4.set(newDataValue);
        }
      }
    }
  };

  /**
   * mapBindings walks the root and fills a 12-slot array, slots 10 and 11 from sViewsWithIds and
   * the others from the views' binding tags; the private constructor then casts each slot to its
   * view type.
   */
  public DoctorDetailBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DoctorDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 6 matches the observable slots 0–5 that executeBindings registers and
    // onFieldChange switches on, so these indices must stay in step with the flag mapping.
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        );
    // The tags mapBindings used to find these views are cleared once the views are held in fields.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.inputOne = (com.google.android.material.textfield.TextInputEditText) bindings[6];
    this.inputOne.setTag(null);
    this.inputTwo = (com.google.android.material.textfield.TextInputEditText) bindings[7];
    this.inputTwo.setTag(null);
    this.inputThree = (com.google.android.material.textfield.TextInputEditText) bindings[8];
    this.inputThree.setTag(null);
    this.inputFour = (com.google.android.material.textfield.TextInputEditText) bindings[9];
    this.inputFour.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    // Sets only the 0x80 bit, so the first executeBindings pass fills every view and attaches the
    // text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags rather than ORing them; 0x80 alone is enough because every mask in
    // executeBindings includes it.
    synchronized(this) {
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a pass is still owed; the lock matches the other writers of dirtyFlags.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable SpecialSupportViewModel ViewModel) {
    // A new viewModel sets bit 0x40, which every source mask in executeBindings includes, so all
    // six sources are read again and registered against the new object, or unregistered when it is
    // null.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
   * inputOne, 1 inputTwo, 2 loading, 3 detail, 4 inputThree, 5 inputFour; returning true makes the
   * caller request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onInputOneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onInputTwoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onDetailChanged((androidx.lifecycle.LiveData<Doctor>) object, fieldId);
      case 4 :
        return onInputThreeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onInputFourChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onInputOneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInput1, int fieldId) {
    // Only whole-object notifications set the bit; any other field id returns false, so no rebind
    // follows.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onInputTwoChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInput2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * loading and detail are LiveData slots, so unlike the ObservableField slots they are observed
   * only while the binding has a lifecycle owner.
   */
  private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onDetailChanged(androidx.lifecycle.LiveData<Doctor> ViewModelDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onInputThreeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInput3, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onInputFourChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInput4, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String ViewModelInput1Value = null;
    java.lang.String ViewModelInput2Value = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading = null;
    java.lang.Boolean ViewModelLoadingGetValue = null;
    java.lang.String viewModelDetailCode = null;
    Doctor ViewModelDetailGetValue = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelInput3 = null;
    java.lang.String viewModelDetailDegree = null;
    java.lang.String ViewModelInput3Value = null;
    androidx.lifecycle.LiveData<Doctor> ViewModelDetail = null;
    java.lang.String viewModelInput4Value = null;
    java.lang.String viewModelDetailName = null;
    boolean ViewModelLoadingViewDataBindingInverseBindingAdaptersnotfalse = false;
    // viewModel is read once into a local, so every source in this pass comes from the same object
    // even if setViewModel runs meanwhile.
    SpecialSupportViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelInput1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelInput2 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelInput4 = null;

    // 0xff covers all eight bits; each view update below uses a subset of it, so with no bit set
    // nothing is read or written.
    if ((dirtyFlags & 0xffL) != 0) {


        // Each mask is the source's own bit plus 0x40 (viewModel) and 0x80 (full refresh).
        // Example: an inputTwo change leaves dirtyFlags at 0x2; 0x2 & 0xc1 is 0, so inputOne is
        // skipped, while 0x2 & 0xc2 is nonzero, so inputTwo is read again.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputOne
                    viewModelInput1 = viewModel.getProgramNameInput();
                }
                // Registering on every pass moves the listener to whatever field the viewModel now
                // returns; a null field unregisters slot 0.
                updateRegistration(0, viewModelInput1);


                if (viewModelInput1 != null) {
                    // read viewModel.inputOne.get()
                    ViewModelInput1Value = viewModelInput1.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputTwo
                    viewModelInput2 = viewModel.getServiceTypeInput();
                }
                updateRegistration(1, viewModelInput2);


                if (viewModelInput2 != null) {
                    // read viewModel.inputTwo.get()
                    ViewModelInput2Value = viewModelInput2.get();
                }
        }
        // safeUnbox turns a null or missing loading value into false, so until the LiveData has a
        // value iconIdle is given true.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = viewModel.getDoctorSelected();
                }
                updateLiveDataRegistration(2, ViewModelLoading);


                if (ViewModelLoading != null) {
                    // read viewModel.loading.value
                    ViewModelLoadingGetValue = ViewModelLoading.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.value)
                ViewModelLoadingViewDataBindingInverseBindingAdaptersnotfalse = !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detail
                    ViewModelDetail = viewModel.getDoctorLive();
                }
                updateLiveDataRegistration(3, ViewModelDetail);


                if (ViewModelDetail != null) {
                    // read viewModel.detail.value
                    ViewModelDetailGetValue = ViewModelDetail.getValue();
                }


                // With no doctor value, code, name and degree stay null and are still passed to
                // the text adapters below.
                if (ViewModelDetailGetValue != null) {
                    // read viewModel.detail.value.code
                    viewModelDetailCode = ViewModelDetailGetValue.getAlias();
                    // read viewModel.detail.value.name
                    viewModelDetailName = ViewModelDetailGetValue.getDescription();
                    // read viewModel.detail.value.degree
                    viewModelDetailDegree = ViewModelDetailGetValue.getCity();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputThree
                    ViewModelInput3 = viewModel.getPatientsPerDayInput();
                }
                updateRegistration(4, ViewModelInput3);


                if (ViewModelInput3 != null) {
                    // read viewModel.inputThree.get()
                    ViewModelInput3Value = ViewModelInput3.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputFour
                    viewModelInput4 = viewModel.getCostInput();
                }
                updateRegistration(5, viewModelInput4);


                if (viewModelInput4 != null) {
                    // read viewModel.inputFour.get()
                    viewModelInput4Value = viewModelInput4.get();
                }
        }
    }
    // Views are written only after all reads, and each write uses the same mask as its read, so a
    // view changes only when its source was read in this pass.
    if ((dirtyFlags & 0xc4L) != 0) {
        BindingAdapters.setVisibleIfTrue(this.firstImage, ViewModelLoadingViewDataBindingInverseBindingAdaptersnotfalse);
        // iconIdle gets the negated, unboxed value, while iconLoading gets the raw Boolean, which
        // may be null.
        BindingAdapters.setVisibleIfTrue(this.secondImage, ViewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        TextViewBindingAdapter.setText(this.inputOne, ViewModelInput1Value);
    }
    // Watchers are attached only on a full refresh, not on each value change, so each input gets
    // its inverse listener again only after invalidateAll.
    if ((dirtyFlags & 0x80L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, inputOneListener);
        TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, inputTwoListener);
        TextViewBindingAdapter.setTextWatcher(this.inputThree, null, null, null, inputThreeListener);
        TextViewBindingAdapter.setTextWatcher(this.inputFour, null, null, null, inputFourListener);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindingAdapter.setText(this.inputTwo, ViewModelInput2Value);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        TextViewBindingAdapter.setText(this.inputThree, ViewModelInput3Value);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        TextViewBindingAdapter.setText(this.inputFour, viewModelInput4Value);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // Code and degree go through format strings from resources; the name is set as it is.
        BindingAdapters.setLabelWithText(this.firstText, this.firstText.getResources().getString(R.string.common_code_tv), viewModelDetailCode);
        BindingAdapters.setLabelWithText(this.secondText, this.secondText.getResources().getString(R.string.doctor_degree_tv), viewModelDetailDegree);
        BindingAdapters.setLocalizedText(this.thirdText, viewModelDetailName);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.inputOne
      flag 1 (0x2L): viewModel.inputTwo
      flag 2 (0x4L): viewModel.loading
      flag 3 (0x8L): viewModel.detail
      flag 4 (0x10L): viewModel.inputThree
      flag 5 (0x20L): viewModel.inputFour
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}
