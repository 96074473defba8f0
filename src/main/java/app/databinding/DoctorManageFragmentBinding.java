/*
 * Binding for the doctor form: the doctor's name, code, address, division, district, thana, union,
 * hobby, yearly business capacity and remarks, each typed into the view model's field and shown
 * from it; the profile picture slot (rowTwo), the degree, designation, speciality, sub-speciality
 * and institute lists with their add buttons, the religion and marital status spinners, the
 * contact inputs (actionLayout), the brand slots (rowOne), the picture grid (rowThree), the chamber
 * list (statusText opens it, shareButton adds one, rowFour holds them) and the discard, save and
 * submit buttons. The screen fills the containers itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.doctor.ChamberListViewModel;
import app.viewmodel.DoctorViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class DoctorManageFragmentBinding extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[] {"title_list_layout", "title_list_layout", "title_list_layout", "title_list_layout", "title_list_layout", "spinner_layout", "spinner_layout"}, new int[] {23, 24, 25, 26, 27, 28, 29},
                new int[] {R.layout.title_list_layout, R.layout.title_list_layout, R.layout.title_list_layout, R.layout.title_list_layout, R.layout.title_list_layout, R.layout.spinner_layout, R.layout.spinner_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final TextInputEditText nameInput;
    @NonNull
    private final TextInputEditText codeInput;
    @NonNull
    private final TextInputEditText addressInput;
    @NonNull
    private final TextInputEditText divisionInput;
    @NonNull
    private final TextInputEditText districtInput;
    @NonNull
    private final TextInputEditText thanaInput;
    @NonNull
    private final TextInputEditText unionInput;
    @NonNull
    private final TextInputEditText hobbyInput;
    @NonNull
    private final TextInputEditText capacityInput;
    @NonNull
    private final TextInputEditText remarkInput;
    @Nullable
    private ChamberListViewModel summary;

    /** 0x1: item, 0x2: summary, 0x4: name, 0x8: code, 0x10: address, 0x20: division, 0x40: district, 0x80: thana, 0x100: union, 0x200: hobby, 0x400: sequence, 0x800: remark, 0x1000: full rebind. */
    private long mDirtyFlags = -1L;

    public DoctorManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private DoctorManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (Button) bindings[22]
                , (Button) bindings[21]
                , (Button) bindings[18]
                , (LinearLayout) bindings[14]
                , (TitleListLayoutBinding) bindings[23]
                , (TitleListLayoutBinding) bindings[24]
                , (TitleListLayoutBinding) bindings[27]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[19]
                , (PickerBinding) bindings[28]
                , null
                , (PickerBinding) bindings[29]
                , null
                , (TitleListLayoutBinding) bindings[25]
                , (TitleListLayoutBinding) bindings[26]
                , (TextView) bindings[17]
                , (Button) bindings[20]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.photoImage.setTag(null);
        this.nameInput = (TextInputEditText) bindings[3];
        this.nameInput.setTag(null);
        this.codeInput = (TextInputEditText) bindings[4];
        this.codeInput.setTag(null);
        this.addressInput = (TextInputEditText) bindings[5];
        this.addressInput.setTag(null);
        this.divisionInput = (TextInputEditText) bindings[6];
        this.divisionInput.setTag(null);
        this.districtInput = (TextInputEditText) bindings[7];
        this.districtInput.setTag(null);
        this.thanaInput = (TextInputEditText) bindings[8];
        this.thanaInput.setTag(null);
        this.unionInput = (TextInputEditText) bindings[9];
        this.unionInput.setTag(null);
        this.hobbyInput = (TextInputEditText) bindings[10];
        this.hobbyInput.setTag(null);
        this.capacityInput = (TextInputEditText) bindings[11];
        this.capacityInput.setTag(null);
        this.remarkInput = (TextInputEditText) bindings[12];
        this.remarkInput.setTag(null);
        this.rowTwo.setTag(null);
        this.actionLayout.setTag(null);
        this.rowOne.setTag(null);
        this.rowThree.setTag(null);
        this.statusText.setTag(null);
        this.shareButton.setTag(null);
        this.rowFour.setTag(null);
        this.discardButton.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.detailInclude);
        setContainedBinding(this.topInclude);
        setContainedBinding(this.bottomInclude);
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.leftInclude);
        setContainedBinding(this.rightInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        headerInclude.invalidateAll();
        detailInclude.invalidateAll();
        topInclude.invalidateAll();
        bottomInclude.invalidateAll();
        footerInclude.invalidateAll();
        leftInclude.invalidateAll();
        rightInclude.invalidateAll();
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
        if (detailInclude.hasPendingBindings()) {
            return true;
        }
        if (topInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        if (rightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DoctorViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable ChamberListViewModel summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        detailInclude.setLifecycleOwner(lifecycleOwner);
        topInclude.setLifecycleOwner(lifecycleOwner);
        bottomInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        leftInclude.setLifecycleOwner(lifecycleOwner);
        rightInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 7:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 8:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 9:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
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
        DoctorViewModel item = this.item;
        ObservableField<String> name = null;
        ObservableField<String> code = null;
        ObservableField<String> address = null;
        ObservableField<String> division = null;
        ObservableField<String> district = null;
        ObservableField<String> thana = null;
        ObservableField<String> union = null;
        ObservableField<String> hobby = null;
        ObservableField<String> sequence = null;
        ObservableField<String> remark = null;
        if ((dirtyFlags & 0x1005L) != 0) {
            if (item != null) {
                name = item.getName();
            }
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.nameInput, name != null ? name.get() : null);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            if (item != null) {
                code = item.getCode();
            }
            updateRegistration(1, code);
            TextViewBindingAdapter.setText(this.codeInput, code != null ? code.get() : null);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            if (item != null) {
                address = item.getAddress();
            }
            updateRegistration(2, address);
            TextViewBindingAdapter.setText(this.addressInput, address != null ? address.get() : null);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            if (item != null) {
                division = item.getDivision();
            }
            updateRegistration(3, division);
            TextViewBindingAdapter.setText(this.divisionInput, division != null ? division.get() : null);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            if (item != null) {
                district = item.getDistrict();
            }
            updateRegistration(4, district);
            TextViewBindingAdapter.setText(this.districtInput, district != null ? district.get() : null);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            if (item != null) {
                thana = item.getThana();
            }
            updateRegistration(5, thana);
            TextViewBindingAdapter.setText(this.thanaInput, thana != null ? thana.get() : null);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            if (item != null) {
                union = item.getUnion();
            }
            updateRegistration(6, union);
            TextViewBindingAdapter.setText(this.unionInput, union != null ? union.get() : null);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            if (item != null) {
                hobby = item.getHobby();
            }
            updateRegistration(7, hobby);
            TextViewBindingAdapter.setText(this.hobbyInput, hobby != null ? hobby.get() : null);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            if (item != null) {
                sequence = item.getSequence();
            }
            updateRegistration(8, sequence);
            TextViewBindingAdapter.setText(this.capacityInput, sequence != null ? sequence.get() : null);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            if (item != null) {
                remark = item.getRemark();
            }
            updateRegistration(9, remark);
            TextViewBindingAdapter.setText(this.remarkInput, remark != null ? remark.get() : null);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Typed text goes back into the view model's fields.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputListener);
            TextViewBindingAdapter.setTextWatcher(this.divisionInput, null, null, null, divisionInputListener);
            TextViewBindingAdapter.setTextWatcher(this.districtInput, null, null, null, districtInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thanaInput, null, null, null, thanaInputListener);
            TextViewBindingAdapter.setTextWatcher(this.unionInput, null, null, null, unionInputListener);
            TextViewBindingAdapter.setTextWatcher(this.hobbyInput, null, null, null, hobbyInputListener);
            TextViewBindingAdapter.setTextWatcher(this.capacityInput, null, null, null, capacityInputListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, remarkInputListener);
            this.headerInclude.setTitle(getRoot().getResources().getString(R.string.degree));
            this.headerInclude.setRequired(true);
            this.detailInclude.setTitle(getRoot().getResources().getString(R.string.doctor_designation));
            this.detailInclude.setRequired(true);
            this.topInclude.setTitle(getRoot().getResources().getString(R.string.label_speciality));
            this.topInclude.setRequired(true);
            this.bottomInclude.setTitle(getRoot().getResources().getString(R.string.label_sub_speciality));
            this.bottomInclude.setRequired(true);
            this.footerInclude.setTitle(getRoot().getResources().getString(R.string.institute));
            this.footerInclude.setRequired(true);
            this.leftInclude.setTitle(getRoot().getResources().getString(R.string.label_religion));
            this.rightInclude.setTitle(getRoot().getResources().getString(R.string.label_marital_status));
        }
        executeBindingsOn(headerInclude);
        executeBindingsOn(detailInclude);
        executeBindingsOn(topInclude);
        executeBindingsOn(bottomInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(leftInclude);
        executeBindingsOn(rightInclude);
    }

    private final InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getName() != null) {
                item.getName().set(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };

    private final InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getCode() != null) {
                item.getCode().set(TextViewBindingAdapter.getTextString(codeInput));
            }
        }
    };

    private final InverseBindingListener addressInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getAddress() != null) {
                item.getAddress().set(TextViewBindingAdapter.getTextString(addressInput));
            }
        }
    };

    private final InverseBindingListener divisionInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getDivision() != null) {
                item.getDivision().set(TextViewBindingAdapter.getTextString(divisionInput));
            }
        }
    };

    private final InverseBindingListener districtInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getDistrict() != null) {
                item.getDistrict().set(TextViewBindingAdapter.getTextString(districtInput));
            }
        }
    };

    private final InverseBindingListener thanaInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getThana() != null) {
                item.getThana().set(TextViewBindingAdapter.getTextString(thanaInput));
            }
        }
    };

    private final InverseBindingListener unionInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getUnion() != null) {
                item.getUnion().set(TextViewBindingAdapter.getTextString(unionInput));
            }
        }
    };

    private final InverseBindingListener hobbyInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getHobby() != null) {
                item.getHobby().set(TextViewBindingAdapter.getTextString(hobbyInput));
            }
        }
    };

    private final InverseBindingListener capacityInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getSequence() != null) {
                item.getSequence().set(TextViewBindingAdapter.getTextString(capacityInput));
            }
        }
    };

    private final InverseBindingListener remarkInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            DoctorViewModel item = DoctorManageFragmentBinding.this.item;
            if (item != null && item.getRemark() != null) {
                item.getRemark().set(TextViewBindingAdapter.getTextString(remarkInput));
            }
        }
    };
}
