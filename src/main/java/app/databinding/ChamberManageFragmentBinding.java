/*
 * Binding for the chamber form: the chamber's name, address, mobile, practice days and landmark,
 * each typed into the view model's field and shown from it, the chamber type spinner, the picture
 * section and the submit button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import chamber.ChamberDetailsViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class ChamberManageFragmentBinding extends ActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"image_add_layout", "spinner_layout"}, new int[] {2, 3},
                new int[] {R.layout.image_add_layout, R.layout.spinner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_button, 9);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final TextInputEditText nameInput;
    @NonNull
    private final TextInputEditText addressInput;
    @NonNull
    private final TextInputEditText mobileInput;
    @NonNull
    private final TextInputEditText practiceDaysInput;
    @NonNull
    private final TextInputEditText landmarkInput;

    /** 0x1: item, 0x2: nameField, 0x4: addressField, 0x8: mobileField, 0x10: practiceDaysField, 0x20: landmarkField, 0x40: full rebind. */
    private long mDirtyFlags = -1L;

    public ChamberManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChamberManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (Button) bindings[9]
                , (ImageAddBinding) bindings[2]
                , (PickerBinding) bindings[3]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.nameInput = (TextInputEditText) bindings[4];
        this.nameInput.setTag(null);
        this.addressInput = (TextInputEditText) bindings[5];
        this.addressInput.setTag(null);
        this.mobileInput = (TextInputEditText) bindings[6];
        this.mobileInput.setTag(null);
        this.practiceDaysInput = (TextInputEditText) bindings[7];
        this.practiceDaysInput.setTag(null);
        this.landmarkInput = (TextInputEditText) bindings[8];
        this.landmarkInput.setTag(null);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ChamberDetailsViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChamberDetailsViewModel item = this.item;
        ObservableField<String> nameField = null;
        ObservableField<String> addressField = null;
        ObservableField<String> mobileField = null;
        ObservableField<String> practiceDaysField = null;
        ObservableField<String> landmarkField = null;
        if ((dirtyFlags & 0x43L) != 0) {
            if (item != null) {
                nameField = item.getNameField();
            }
            updateRegistration(0, nameField);
            TextViewBindingAdapter.setText(this.nameInput, nameField != null ? nameField.get() : null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            if (item != null) {
                addressField = item.getChamberName();
            }
            updateRegistration(1, addressField);
            TextViewBindingAdapter.setText(this.addressInput, addressField != null ? addressField.get() : null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (item != null) {
                mobileField = item.getPinCodeField();
            }
            updateRegistration(2, mobileField);
            TextViewBindingAdapter.setText(this.mobileInput, mobileField != null ? mobileField.get() : null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (item != null) {
                practiceDaysField = item.getContactNumberField();
            }
            updateRegistration(3, practiceDaysField);
            TextViewBindingAdapter.setText(this.practiceDaysInput, practiceDaysField != null ? practiceDaysField.get() : null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (item != null) {
                landmarkField = item.getLandmarkField();
            }
            updateRegistration(4, landmarkField);
            TextViewBindingAdapter.setText(this.landmarkInput, landmarkField != null ? landmarkField.get() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Typed text goes back into the view model's fields.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileInputListener);
            TextViewBindingAdapter.setTextWatcher(this.practiceDaysInput, null, null, null, practiceDaysInputListener);
            TextViewBindingAdapter.setTextWatcher(this.landmarkInput, null, null, null, landmarkInputListener);
            this.footerInclude.setTitle(getRoot().getResources().getString(R.string.chamber_type));
            this.headerInclude.setTitle(getRoot().getResources().getString(R.string.label_chamber_picture));
            this.headerInclude.setEditable(true);
        }
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
    }

    private final InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChamberDetailsViewModel item = ChamberManageFragmentBinding.this.item;
            if (item != null && item.getNameField() != null) {
                item.getNameField().set(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };

    private final InverseBindingListener addressInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChamberDetailsViewModel item = ChamberManageFragmentBinding.this.item;
            if (item != null && item.getChamberName() != null) {
                item.getChamberName().set(TextViewBindingAdapter.getTextString(addressInput));
            }
        }
    };

    private final InverseBindingListener mobileInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChamberDetailsViewModel item = ChamberManageFragmentBinding.this.item;
            if (item != null && item.getPinCodeField() != null) {
                item.getPinCodeField().set(TextViewBindingAdapter.getTextString(mobileInput));
            }
        }
    };

    private final InverseBindingListener practiceDaysInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChamberDetailsViewModel item = ChamberManageFragmentBinding.this.item;
            if (item != null && item.getContactNumberField() != null) {
                item.getContactNumberField().set(TextViewBindingAdapter.getTextString(practiceDaysInput));
            }
        }
    };

    private final InverseBindingListener landmarkInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChamberDetailsViewModel item = ChamberManageFragmentBinding.this.item;
            if (item != null && item.getLandmarkField() != null) {
                item.getLandmarkField().set(TextViewBindingAdapter.getTextString(landmarkInput));
            }
        }
    };
}
