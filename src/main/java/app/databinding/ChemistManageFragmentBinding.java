/*
 * Binding for the chemist form: the chemist's name, code, address, mobile, owner, credit limit and
 * division, district, thana and union, each typed into the view model's field and shown from it;
 * the credit, distribution route and chemist type spinners, the picture section, the product line
 * picker with its chosen lines, and the submit button.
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

import app.chemist2.ChemistViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class ChemistManageFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"spinner_layout", "spinner_layout", "spinner_layout", "image_add_layout"}, new int[] {12, 13, 14, 15},
                new int[] {R.layout.spinner_layout, R.layout.spinner_layout, R.layout.spinner_layout, R.layout.image_add_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_line_button, 16);
        sViewsWithIds.put(R.id.product_line_container, 17);
        sViewsWithIds.put(R.id.submit_button, 18);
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
    private final TextInputEditText mobileInput;
    @NonNull
    private final TextInputEditText ownerNameInput;
    @NonNull
    private final TextInputEditText creditLimitInput;
    @NonNull
    private final TextInputEditText divisionInput;
    @NonNull
    private final TextInputEditText districtInput;
    @NonNull
    private final TextInputEditText thanaInput;
    @NonNull
    private final TextInputEditText unionInput;
    @NonNull
    public final Button productLineButton;
    @NonNull
    public final LinearLayout productLineContainer;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final PickerBinding torbeViaSection;
    @NonNull
    public final PickerBinding creditSection;
    @NonNull
    public final PickerBinding distributionRouteSection;
    @NonNull
    public final ImageAddBinding imageSection;
    @Nullable
    private ChemistViewModel mViewModel;

    /** 0x1: viewModel, 0x2: fullName, 0x4: address, 0x8: email, 0x10: mobile, 0x20: code, 0x40: zone, 0x80: contactName, 0x100: district, 0x200: territory, 0x400: city, 0x800: full rebind. */
    private long mDirtyFlags = -1L;

    public ChemistManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ChemistManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.nameInput = (TextInputEditText) bindings[2];
        this.nameInput.setTag(null);
        this.codeInput = (TextInputEditText) bindings[3];
        this.codeInput.setTag(null);
        this.addressInput = (TextInputEditText) bindings[4];
        this.addressInput.setTag(null);
        this.mobileInput = (TextInputEditText) bindings[5];
        this.mobileInput.setTag(null);
        this.ownerNameInput = (TextInputEditText) bindings[6];
        this.ownerNameInput.setTag(null);
        this.creditLimitInput = (TextInputEditText) bindings[7];
        this.creditLimitInput.setTag(null);
        this.divisionInput = (TextInputEditText) bindings[8];
        this.divisionInput.setTag(null);
        this.districtInput = (TextInputEditText) bindings[9];
        this.districtInput.setTag(null);
        this.thanaInput = (TextInputEditText) bindings[10];
        this.thanaInput.setTag(null);
        this.unionInput = (TextInputEditText) bindings[11];
        this.unionInput.setTag(null);
        this.productLineButton = (Button) bindings[16];
        this.productLineContainer = (LinearLayout) bindings[17];
        this.submitButton = (Button) bindings[18];
        this.torbeViaSection = (PickerBinding) bindings[12];
        setContainedBinding(this.torbeViaSection);
        this.creditSection = (PickerBinding) bindings[13];
        setContainedBinding(this.creditSection);
        this.distributionRouteSection = (PickerBinding) bindings[14];
        setContainedBinding(this.distributionRouteSection);
        this.imageSection = (ImageAddBinding) bindings[15];
        setContainedBinding(this.imageSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        torbeViaSection.invalidateAll();
        creditSection.invalidateAll();
        distributionRouteSection.invalidateAll();
        imageSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (torbeViaSection.hasPendingBindings()) {
            return true;
        }
        if (creditSection.hasPendingBindings()) {
            return true;
        }
        if (distributionRouteSection.hasPendingBindings()) {
            return true;
        }
        if (imageSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChemistViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        torbeViaSection.setLifecycleOwner(lifecycleOwner);
        creditSection.setLifecycleOwner(lifecycleOwner);
        distributionRouteSection.setLifecycleOwner(lifecycleOwner);
        imageSection.setLifecycleOwner(lifecycleOwner);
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
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 7:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 8:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 9:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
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
        ChemistViewModel viewModel = mViewModel;
        ObservableField<String> fullName = null;
        ObservableField<String> address = null;
        ObservableField<String> email = null;
        ObservableField<String> mobile = null;
        ObservableField<String> code = null;
        ObservableField<String> zone = null;
        ObservableField<String> contactName = null;
        ObservableField<String> district = null;
        ObservableField<String> territory = null;
        ObservableField<String> city = null;
        if ((dirtyFlags & 0x803L) != 0) {
            if (viewModel != null) {
                fullName = viewModel.getFullName();
            }
            updateRegistration(0, fullName);
            TextViewBindingAdapter.setText(this.nameInput, fullName != null ? fullName.get() : null);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            if (viewModel != null) {
                address = viewModel.getAddress();
            }
            updateRegistration(1, address);
            TextViewBindingAdapter.setText(this.codeInput, address != null ? address.get() : null);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            if (viewModel != null) {
                email = viewModel.getEmail();
            }
            updateRegistration(2, email);
            TextViewBindingAdapter.setText(this.addressInput, email != null ? email.get() : null);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            if (viewModel != null) {
                mobile = viewModel.getMobile();
            }
            updateRegistration(3, mobile);
            TextViewBindingAdapter.setText(this.mobileInput, mobile != null ? mobile.get() : null);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            if (viewModel != null) {
                code = viewModel.getCode();
            }
            updateRegistration(4, code);
            TextViewBindingAdapter.setText(this.ownerNameInput, code != null ? code.get() : null);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            if (viewModel != null) {
                zone = viewModel.getZone();
            }
            updateRegistration(5, zone);
            TextViewBindingAdapter.setText(this.creditLimitInput, zone != null ? zone.get() : null);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            if (viewModel != null) {
                contactName = viewModel.getContactName();
            }
            updateRegistration(6, contactName);
            TextViewBindingAdapter.setText(this.divisionInput, contactName != null ? contactName.get() : null);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            if (viewModel != null) {
                district = viewModel.getDistrict();
            }
            updateRegistration(7, district);
            TextViewBindingAdapter.setText(this.districtInput, district != null ? district.get() : null);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            if (viewModel != null) {
                territory = viewModel.getTerritory();
            }
            updateRegistration(8, territory);
            TextViewBindingAdapter.setText(this.thanaInput, territory != null ? territory.get() : null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            if (viewModel != null) {
                city = viewModel.getCity();
            }
            updateRegistration(9, city);
            TextViewBindingAdapter.setText(this.unionInput, city != null ? city.get() : null);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Typed text goes back into the view model's fields.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileInputListener);
            TextViewBindingAdapter.setTextWatcher(this.ownerNameInput, null, null, null, ownerNameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.creditLimitInput, null, null, null, creditLimitInputListener);
            TextViewBindingAdapter.setTextWatcher(this.divisionInput, null, null, null, divisionInputListener);
            TextViewBindingAdapter.setTextWatcher(this.districtInput, null, null, null, districtInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thanaInput, null, null, null, thanaInputListener);
            TextViewBindingAdapter.setTextWatcher(this.unionInput, null, null, null, unionInputListener);
            this.creditSection.setTitle(getRoot().getResources().getString(R.string.label_chemist_type));
            this.distributionRouteSection.setTitle(getRoot().getResources().getString(R.string.label_distribution_route));
            this.torbeViaSection.setTitle(getRoot().getResources().getString(R.string.label_sales_center));
            this.imageSection.setTitle(getRoot().getResources().getString(R.string.label_chemist_picture));
            this.imageSection.setEditable(true);
        }
        executeBindingsOn(torbeViaSection);
        executeBindingsOn(creditSection);
        executeBindingsOn(distributionRouteSection);
        executeBindingsOn(imageSection);
    }

    private final InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getFullName() != null) {
                viewModel.getFullName().set(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };

    private final InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAddress() != null) {
                viewModel.getAddress().set(TextViewBindingAdapter.getTextString(codeInput));
            }
        }
    };

    private final InverseBindingListener addressInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getEmail() != null) {
                viewModel.getEmail().set(TextViewBindingAdapter.getTextString(addressInput));
            }
        }
    };

    private final InverseBindingListener mobileInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getMobile() != null) {
                viewModel.getMobile().set(TextViewBindingAdapter.getTextString(mobileInput));
            }
        }
    };

    private final InverseBindingListener ownerNameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getCode() != null) {
                viewModel.getCode().set(TextViewBindingAdapter.getTextString(ownerNameInput));
            }
        }
    };

    private final InverseBindingListener creditLimitInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getZone() != null) {
                viewModel.getZone().set(TextViewBindingAdapter.getTextString(creditLimitInput));
            }
        }
    };

    private final InverseBindingListener divisionInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getContactName() != null) {
                viewModel.getContactName().set(TextViewBindingAdapter.getTextString(divisionInput));
            }
        }
    };

    private final InverseBindingListener districtInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getDistrict() != null) {
                viewModel.getDistrict().set(TextViewBindingAdapter.getTextString(districtInput));
            }
        }
    };

    private final InverseBindingListener thanaInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTerritory() != null) {
                viewModel.getTerritory().set(TextViewBindingAdapter.getTextString(thanaInput));
            }
        }
    };

    private final InverseBindingListener unionInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChemistViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getCity() != null) {
                viewModel.getCity().set(TextViewBindingAdapter.getTextString(unionInput));
            }
        }
    };
}
