/*
 * Binds an institute-visit form to a SynoRioDetailViewModel: the view model's LiveData and
 * ObservableField values drive setVisibleIfTrue on the sections, buttons and cards and fill the
 * doctor code, degree and institute labels, while the Rx-count input writes back into the view
 * model's search terms. Each change handler or setter ORs a bit into dirtyFlags, and
 * executeBindings later takes a snapshot of those bits and updates only the views whose masks
 * match. The three included layouts are invalidated, given the lifecycle owner and rebound along
 * with this binding, and their pending state counts as this binding's.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;
import app.melsavan.SynoRioDetailViewModel;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class InstituteVisitBinding extends SeenRxAddFragmentBinding {

    /**
     * Static tables handed to mapBindings: the three included layouts sit inside layoutRoot
     * (binding index 1) at indices 9 to 11, and four views are found by id at indices 12 to 15;
     * every other index is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
                , new String[]{"spinner_layout", "spinner_layout", "text_input_int_layout"}
                , new int[]{9, 10, 11}
                , new int[]{R.layout.spinner_layout
                            , R.layout.spinner_layout
                            , R.layout.text_input_int_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_institute, 12);
        sViewsWithIds.put(R.id.iv_add_product, 13);
        sViewsWithIds.put(R.id.ll_product, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }
    private final ScrollView scrollView;
    private final LinearLayout layoutRoot;
    private final CardView cardInstitute;
    private final CardView cardRxCount;
    private InverseBindingListener oldListener;
    /**
     * Two-way binding for the Rx-count input: when the included input reports a change, its
     * current text is pushed into viewModel.searchTerms, and nothing is written if the view model
     * or that field is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener textInputListener = new ViewDataBinding.PropertyChangedInverseListener(76) {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchTerms.get()
            String textInputListenerGet = inputRxCount.getText();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SynoRioDetailViewModel cViewModel = viewModel;

            viewModelJavaLangObjectNull = (cViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.searchTerms != null
                boolean viewModelSearchTermsJavaLangObjectNull = false;
                // viewModel.searchTerms
                ObservableField<String> viewModelSearchTerms = cViewModel.getSearchTerms();

                viewModelSearchTermsJavaLangObjectNull = (viewModelSearchTerms) != (null);
                if (viewModelSearchTermsJavaLangObjectNull) {
                    viewModelSearchTerms.set(textInputListenerGet);
                }
            }
        }
    };

    /**
     * Bit set of pending updates: 0x1 hasEmployee, 0x2 searchTerms, 0x4 employee and 0x20
     * hasTerritory (observed slots 0, 1, 2 and 5), 0x8, 0x10 and 0x40 for slots 3, 4 and 6, 0x80 a
     * new view model, 0x100 a full invalidation; 0x200 and 0x400 are set only inside
     * executeBindings. It starts at -1 (all bits) until the constructor's invalidateAll replaces
     * it.
     */
    private long dirtyFlags = -1L;

    public InstituteVisitBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns 16 views or included bindings
        // indexed as in the static tables; the private constructor then casts each entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private InstituteVisitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots (0 to 6) are reserved for onFieldChange, and the base class
        // receives its public views and included bindings by array index.
        super(bindingComponent, root, 7
                , (Button) bindings[15]
                , (PickerBinding) bindings[10]
                , (PickerBinding) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[13]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[14]
                , (TextInputIntLayoutBinding) bindings[11]
                , (Spinner) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        // Registers each included binding as contained by this one, so its rebinds are coordinated
        // through this parent.
        setContainedBinding(seenFromSection);
        setContainedBinding(departmentSection);
        // Clearing a tag removes the binding marker mapBindings used to find that view, leaving
        // the tag free again.
        this.selectDoctorButton.setTag(null);
        this.clearDoctorButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.cardInstitute = (CardView) bindings[2];
        this.cardInstitute.setTag(null);
        this.cardRxCount = (CardView) bindings[8];
        this.cardRxCount.setTag(null);
        setContainedBinding(inputRxCount);
        this.tvCode.setTag(null);
        this.tvDegree.setTag(null);
        this.tvInstitute.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll comes last so the
        // first executeBindings sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 instead of ORing is enough because that bit is part of every top-level
        // mask in executeBindings and also runs the resource-only step (titles, hint, inverse
        // listener).
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        // Included bindings are invalidated too, so a full rebind refreshes them along with this
        // one.
        departmentSection.invalidateAll();
        seenFromSection.invalidateAll();
        inputRxCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each included binding; any one pending makes
        // the whole form pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (departmentSection.hasPendingBindings()) {
            return true;
        }
        if (seenFromSection.hasPendingBindings()) {
            return true;
        }
        if (inputRxCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner down lets LiveData inside the included layouts be observed with
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        departmentSection.setLifecycleOwner(lifecycleOwner);
        seenFromSection.setLifecycleOwner(lifecycleOwner);
        inputRxCount.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeInstituteItem(PickerBinding InstituteItem, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the item dirty; a notification for a single
        // property returns false as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeSeenFromItem(PickerBinding SeenFromItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeDepartmentItem(TextInputIntLayoutBinding DepartmentItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeDoctor(LiveData<Doctor> Doctor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeCodeText(ObservableField<String> CodeText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCodeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDoctor((LiveData<Doctor>) object, fieldId);
            case 3 :
                return onChangeSeenFromItem((PickerBinding) object, fieldId);
            case 4 :
                return onChangeDepartmentItem((TextInputIntLayoutBinding) object, fieldId);
            case 5 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeInstituteItem((PickerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(SynoRioDetailViewModel viewModel) {
        // Stores the view model in the inherited field and flags 0x80, which reruns every branch
        // that reads from it, then notifies observers of the variable and schedules a rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving while binding sets fresh
        // bits that are kept for another pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelHasEmployeeE1 = false;
        Boolean hasEmployee = null;
        SynoRioDetailViewModel cViewModel = viewModel;
        LiveData<Boolean> data = null;
        ObservableField<String> viewModelSearchTerms1 = null;
        String codeText = null;
        LiveData<Doctor> data1 = null;
        Doctor data1E = null;
        LiveData<Boolean> viewModelHasTerritory = null;
        String degreeText = null;
        Boolean hasTerritory = null;
        String rxCountText = null;
        String doctorInstitute = null;
        boolean viewModelHasEmployee = false;
        boolean cardInstituteVisible = false;
        String doctorDegree = null;
        String doctorCode = null;
        String instituteText = null;
        boolean canViewDepartment = false;
        // 0x1a7 is the union of the view-model bit, the full-invalidation bit and the four
        // observed slots; each inner block re-reads one value and re-registers its slot, so a
        // replaced view model's old LiveData or field stops being watched.
        if ((dirtyFlags & 0x1a7L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (cViewModel != null) {
                    data = cViewModel.getHasEmployee();
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    hasEmployee = data.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing hasEmployee counts as no
                // employee: null or false gives true here, true gives false.
                viewModelHasEmployeeE1 = !ViewDataBinding.safeUnbox(hasEmployee);
                // Records the branch taken as 0x400 (no employee) or 0x200 (employee), so the
                // canViewDepartment lookup below runs only when its result is used.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelHasEmployeeE1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (cViewModel != null) {
                    viewModelSearchTerms1 = cViewModel.getSearchTerms();
                }
                updateRegistration(1, viewModelSearchTerms1);
                if (viewModelSearchTerms1 != null) {
                    rxCountText = viewModelSearchTerms1.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (cViewModel != null) {
                    data1 = cViewModel.getEmployee();
                }
                updateLiveDataRegistration(2, data1);
                if (data1 != null) {
                    data1E = data1.getValue();
                }
                if (data1E != null) {
                    doctorCode = data1E.getAlias();
                    doctorDegree = data1E.getCity();
                    doctorInstitute = data1E.getDescription();
                }
                // Labels are built even when no employee is loaded, passing null values to
                // DialogUtils; the code label comes from getAlias, the degree label from getCity
                // and the institute label from getDescription.
                Context uGetContext = getRoot().getContext();
                String codeTv = tvCode.getResources().getString(R.string.common_code_tv);
                codeText = DialogUtils.formatLabelValue(uGetContext, codeTv, doctorCode);
                Context uGetContext1 = getRoot().getContext();
                String doctorDegreeTv = tvDegree.getResources().getString(R.string.doctor_degree_tv);
                degreeText = DialogUtils.formatLabelValue(uGetContext1, doctorDegreeTv, doctorDegree);
                instituteText = DialogUtils.formatInstitute(getRoot().getContext(), doctorInstitute);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (cViewModel != null) {
                    viewModelHasTerritory = cViewModel.getHasTerritory();
                }
                updateLiveDataRegistration(5, viewModelHasTerritory);
                if (viewModelHasTerritory != null) {
                    hasTerritory = viewModelHasTerritory.getValue();
                }
                // The institute card gets true when hasTerritory is false or null, e.g. null
                // unboxes to false and is negated to true.
                cardInstituteVisible = !ViewDataBinding.safeUnbox(hasTerritory);
            }
        }
        // canViewDepartment is asked only on the no-employee branch; with an employee present it
        // keeps its default false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (cViewModel != null) {
                canViewDepartment = cViewModel.canViewDepartment();
            }
        }
        // The seen-from and department sections follow canViewDepartment only when there is no
        // employee; otherwise viewModelHasEmployee keeps its default false.
        if ((dirtyFlags & 0x181L) != 0) {
            if (viewModelHasEmployeeE1) {
                viewModelHasEmployee = canViewDepartment;
            }
        }
        // Example: hasEmployee true passes false to the sections, the select button and the Rx
        // card and the raw true to the clear button; hasEmployee null passes true to the select
        // button and Rx card and null to the clear button.
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.setVisibleIfTrue(seenFromSection.getRoot(), viewModelHasEmployee);
            BindingAdapters.setVisibleIfTrue(departmentSection.getRoot(), viewModelHasEmployee);
            BindingAdapters.setVisibleIfTrue(selectDoctorButton, viewModelHasEmployeeE1);
            BindingAdapters.setVisibleIfTrue(clearDoctorButton, hasEmployee);
            BindingAdapters.setVisibleIfTrue(cardRxCount, viewModelHasEmployeeE1);
        }
        // Titles, hint and the inverse listener depend only on resources, so they are set only on
        // a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            String seenFromName = getRoot().getResources().getString(R.string.seen_from);
            seenFromSection.setTitle(seenFromName);
            String instituteDepartmentName = getRoot().getResources().getString(R.string.institute_department);
            departmentSection.setTitle(instituteDepartmentName);
            String rxCount = getRoot().getResources().getString(R.string.rx_count);
            inputRxCount.setHint(rxCount);
            // Replaces the previous listener with the current one on the included input;
            // oldListener is updated after the other bindings so the next full pass can remove
            // this one.
            ViewDataBinding.setBindingInverseListener(inputRxCount, oldListener, textInputListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.setVisibleIfTrue(cardInstitute, cardInstituteVisible);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Writes searchTerms into the input; with a null view model or field, null text is
            // passed.
            inputRxCount.setText(rxCountText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(tvCode, codeText);
            TextViewBindingAdapter.setText(tvDegree, degreeText);
            TextViewBindingAdapter.setText(tvInstitute, instituteText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            oldListener = textInputListener;
        }
        // Included bindings run after this binding has pushed its titles, hint and text into them.
        ViewDataBinding.executeBindingsOn(departmentSection);
        ViewDataBinding.executeBindingsOn(seenFromSection);
        ViewDataBinding.executeBindingsOn(inputRxCount);
    }

}
