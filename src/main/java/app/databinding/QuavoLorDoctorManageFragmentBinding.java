/*
 * Binds a doctor edit form to a DoctorViewModel with two-way text binding: four text inputs show
 * the model's name, chamber address, designation and mobile ObservableFields, and watchers copy typed text
 * back into those same fields. Two included title_list_layout bindings receive fixed titles and a
 * required flag on the first pass. setViewModel stores the model under bit 0x40, and executeBindings
 * reads each field and registers it in local slots 2 to 5, so that field changes come back through
 * onFieldChange as bits 0x4 to 0x20 and the text is rewritten. Invalidation, pending checks, the
 * lifecycle owner and binding passes are all forwarded to the two included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.DoctorViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class QuavoLorDoctorManageFragmentBinding extends ButtonPairBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots in all; slot 1, the form layout, holds the two included layouts at slots 6 and
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"title_list_layout", "title_list_layout"}
            , new int[] {6, 7}
            , new int[] {R.layout.title_list_layout, R.layout.title_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment containers and the submit button have no expressions; they get slots 8 to
        // 10 and are passed to the superclass.
        sViewsWithIds.put(R.id.market_fragment_container, 8);
        sViewsWithIds.put(R.id.segment_sub_segment_fragment_container, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout formLayout;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText degreeInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText designationInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText remarkInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener degreeWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after the text in degreeInput changes and writes that text into the model's name
        // field, the same field executeBindings shows in degreeInput, which closes the two-way
        // loop.
        @Override
        public void onChange() {
            // Inverse of actionItem.name.set(String)
            //         is actionItem.name.get(String)
            java.lang.String nameValue = TextViewBindingAdapter.getTextString(degreeInput);
            DoctorViewModel actionItem = QuavoLorDoctorManageFragmentBinding.this.actionItem;
            // actionItem != null
            java.lang.Boolean actionItemJavaLangObjectNull = false;
            // When no model is set, or the model's field is null, the typed text is dropped and
            // nothing is stored.
            actionItemJavaLangObjectNull = (actionItem) != (null);
            if (actionItemJavaLangObjectNull) {
                // actionItem.name != null
                java.lang.Boolean actionItemNameJavaLangObjectNull = false;
                // actionItem.name
                androidx.databinding.ObservableField<java.lang.String> actionItemName = null;
                actionItemName = actionItem.getName();
                actionItemNameJavaLangObjectNull = (actionItemName) != (null);
                if (actionItemNameJavaLangObjectNull) {



                    // Setting the field notifies the callback registered in slot 4, which sets bit
                    // 0x10 and schedules a rebind; setText then finds the same text already in the
                    // input and leaves it alone, so typing does not loop or reset the input.
                    actionItemName.set(((java.lang.String) (nameValue)));
                }
            }
        }
    };
    /**
     * Writes designationInput's text into the model's chamber address field, which the registration in slot 2
     * watches under bit 0x4.
     */
    private androidx.databinding.InverseBindingListener designationWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of actionItem.chamberAddress.set(String)
            //         is actionItem.chamberAddress.get(String)
            java.lang.String codeValue = TextViewBindingAdapter.getTextString(designationInput);
            DoctorViewModel actionItem = QuavoLorDoctorManageFragmentBinding.this.actionItem;
            // actionItem != null
            java.lang.Boolean actionItemJavaLangObjectNull = false;
            actionItemJavaLangObjectNull = (actionItem) != (null);
            if (actionItemJavaLangObjectNull) {
                // actionItem.chamberAddress != null
                java.lang.Boolean actionItemCodeJavaLangObjectNull = false;
                // actionItem.chamberAddress
                androidx.databinding.ObservableField<java.lang.String> actionItemCode = null;
                actionItemCode = actionItem.getChamberAddress();
                actionItemCodeJavaLangObjectNull = (actionItemCode) != (null);
                if (actionItemCodeJavaLangObjectNull) {



                    actionItemCode.set(((java.lang.String) (codeValue)));
                }
            }
        }
    };
    /**
     * Writes phoneInput's text into the model's designation field, which slot 3 watches under bit
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of actionItem.designation.set(String)
            //         is actionItem.designation.get(String)
            java.lang.String designationValue = TextViewBindingAdapter.getTextString(phoneInput);
            DoctorViewModel actionItem = QuavoLorDoctorManageFragmentBinding.this.actionItem;
            // actionItem != null
            java.lang.Boolean actionItemJavaLangObjectNull = false;
            actionItemJavaLangObjectNull = (actionItem) != (null);
            if (actionItemJavaLangObjectNull) {
                // actionItem.designation != null
                java.lang.Boolean actionItemDesignationJavaLangObjectNull = false;
                // actionItem.designation
                androidx.databinding.ObservableField<java.lang.String> actionItemDesignation = null;
                actionItemDesignation = actionItem.getDesignation();
                actionItemDesignationJavaLangObjectNull = (actionItemDesignation) != (null);
                if (actionItemDesignationJavaLangObjectNull) {



                    actionItemDesignation.set(((java.lang.String) (designationValue)));
                }
            }
        }
    };
    /**
     * Writes remarkInput's text into the model's mobile field, which slot 5 watches under bit
     * 0x20.
     */
    private androidx.databinding.InverseBindingListener remarkWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of actionItem.mobile.set(String)
            //         is actionItem.mobile.get(String)
            java.lang.String mobileValue = TextViewBindingAdapter.getTextString(remarkInput);
            DoctorViewModel actionItem = QuavoLorDoctorManageFragmentBinding.this.actionItem;
            // actionItem != null
            java.lang.Boolean actionItemJavaLangObjectNull = false;
            actionItemJavaLangObjectNull = (actionItem) != (null);
            if (actionItemJavaLangObjectNull) {
                // actionItem.mobile != null
                java.lang.Boolean actionItemMobileJavaLangObjectNull = false;
                // actionItem.mobile
                androidx.databinding.ObservableField<java.lang.String> actionItemMobile = null;
                actionItemMobile = actionItem.getMobile();
                actionItemMobileJavaLangObjectNull = (actionItemMobile) != (null);
                if (actionItemMobileJavaLangObjectNull) {



                    actionItemMobile.set(((java.lang.String) (mobileValue)));
                }
            }
        }
    };

    public QuavoLorDoctorManageFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the includes, so bindings[6] and bindings[7] arrive as
        // TitleListLayoutBinding instances and not as plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuavoLorDoctorManageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: slots 0 and 1 for the includes and slots 2 to 5 for the observable
        // fields.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[10]
            , (TitleListLayoutBinding) bindings[6]
            , (TitleListLayoutBinding) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            );
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.degreeInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.degreeInput.setTag(null);
        this.designationInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.designationInput.setTag(null);
        this.phoneInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.phoneInput.setTag(null);
        this.remarkInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.remarkInput.setTag(null);
        // Links each include to this binding, so a rebind requested by an include is carried out
        // through this parent.
        setContainedBinding(this.layoutDegree);
        setContainedBinding(this.layoutDesignation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every section mask and on its own selects the one-time setup block;
                // the includes are invalidated as well because they keep their own dirty state.
                mDirtyFlags = 0x80L;
        }
        layoutDegree.invalidateAll();
        layoutDesignation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since their views are bound from
        // this executeBindings.
        if (layoutDegree.hasPendingBindings()) {
            return true;
        }
        if (layoutDesignation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DoctorViewModel Action) {
        this.actionItem = Action;
        synchronized(this) {
            // 0x40 is in all four field masks, so a new model causes every field to be read and
            // registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to flags by what the code registers, not by the helper names: slot 2 (chamber address)
        // sets 0x4, slot 3 (designation) sets 0x8, slot 4 (name) sets 0x10 and slot 5 (mobile)
        // sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFirst((TitleListLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSecond((TitleListLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRemarkObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDesignationObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePhoneObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDegreeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change in an include sets only 0x1 or 0x2, bits that no section mask in executeBindings
     * contains; they make hasPendingBindings report pending work.
     */
    private boolean onChangeIncludeFirst(TitleListLayoutBinding IncludeFirstObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeSecond(TitleListLayoutBinding IncludeSecondObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2, the chamber address field, and sets bit 0x4 for fieldId 0 only.
     */
    private boolean onChangeRemarkObservable(androidx.databinding.ObservableField<java.lang.String> RemarkObservableObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDesignationObservable(androidx.databinding.ObservableField<java.lang.String> DesignationObservableObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 4, the name field, under bit 0x10.
     */
    private boolean onChangePhoneObservable(androidx.databinding.ObservableField<java.lang.String> PhoneObservableObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 5, the mobile field, under bit 0x20.
     */
    private boolean onChangeDegreeObservable(androidx.databinding.ObservableField<java.lang.String> DegreeObservableObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes receive the same owner, so any LiveData they bind is observed with this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDegree.setLifecycleOwner(lifecycleOwner);
        layoutDesignation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> actionCode = null;
        java.lang.String actionCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> actionDesignation = null;
        java.lang.String actionDesignationGet = null;
        androidx.databinding.ObservableField<java.lang.String> actionName = null;
        java.lang.String actionNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> actionMobile = null;
        java.lang.String actionMobileGet = null;
        DoctorViewModel action = actionItem;

        // 0xfc covers every bit except the include bits 0x1 and 0x2.
        if ((dirtyFlags & 0xfcL) != 0) {

                // 0xc4 = 0x80|0x40|0x4. Example: typing in designationInput sets the chamber address field,
                // which gives 0x4, so only this block and the matching setText run.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (action != null) {
                            // read action.chamberAddress
                            actionCode = action.getChamberAddress();
                        }
                        // Registering on each pass replaces the previous observable in slot 2;
                        // with a null model the null value unregisters it.
                        updateRegistration(2, actionCode);


                        if (actionCode != null) {
                            // read action.chamberAddress.get()
                            actionCodeGet = actionCode.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (action != null) {
                            // read action.designation
                            actionDesignation = action.getDesignation();
                        }
                        updateRegistration(3, actionDesignation);


                        if (actionDesignation != null) {
                            // read action.designation.get()
                            actionDesignationGet = actionDesignation.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (action != null) {
                            // read action.name
                            actionName = action.getName();
                        }
                        updateRegistration(4, actionName);


                        if (actionName != null) {
                            // read action.name.get()
                            actionNameGet = actionName.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (action != null) {
                            // read action.mobile
                            actionMobile = action.getMobile();
                        }
                        updateRegistration(5, actionMobile);


                        if (actionMobile != null) {
                            // read action.mobile.get()
                            actionMobileGet = actionMobile.get();
                        }
                }
        }
        // Only a full refresh reaches this block, so the titles and watchers are installed on the
        // first pass and again after invalidateAll, but not on every field change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.layoutDegree.setTitle(getRoot().getResources().getString(R.string.degree));
            this.layoutDegree.setRequired(true);
            this.layoutDesignation.setTitle(getRoot().getResources().getString(R.string.doctor_designation));
            this.layoutDesignation.setRequired(true);
            // Only the after-change listener is supplied; the before-change and on-change hooks
            // stay null.
            TextViewBindingAdapter.setTextWatcher(this.degreeInput, null, null, null, degreeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.designationInput, null, null, null, designationWatcher);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, remarkWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Each input is written from the field its own watcher writes back to, so both
            // directions use one field: degreeInput with name, designationInput with chamber address,
            // remarkInput with mobile and phoneInput with designation.
            TextViewBindingAdapter.setText(this.degreeInput, actionNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.designationInput, actionCodeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.remarkInput, actionMobileGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, actionDesignationGet);
        }
        // The includes are bound last, so the titles and required flags set above are applied in
        // this same pass.
        executeBindingsOn(layoutDegree);
        executeBindingsOn(layoutDesignation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
