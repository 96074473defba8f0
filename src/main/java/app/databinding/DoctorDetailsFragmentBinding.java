/*
 * Binding for the doctor details screen on DoctorDetailsBinding. From the view model's doctor it
 * shows the name and code (nameLabel), degree (codeLabel), designation (emailLabel), speciality
 * (amountLabel), institutes (noteLabel), address (addressLabel) and approval status (statusLabel),
 * and shows the approve bar (toolbarContent) when the doctor can be approved. The screen fills the
 * rest by the base's names: the photo (editIcon) and top-doctor badge (deleteIcon), the edit
 * button (saveButton), the sections for categories (nameSection), average counts (codeSection),
 * brands (phoneSection), sub-segments (headerSection), contacts (searchBar), additional fields
 * (addressSection), pictures (contentLayout) and chambers (actionSection) with its header
 * (countLabel), view-all link (dateLabel) and add icon (addIcon); the menu goes into
 * menu_fragment_container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;
import app.util.DoctorMenu;
import app.util2.CollectionUtils;
import com.dalveno.generic.ui.doctor.DoctorViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorDetailsFragmentBinding extends DoctorDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"title_list_layout", "approve_layout"}, new int[] {23, 24},
                new int[] {R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_fragment_container, 12);
    }

    @NonNull
    private final LinearLayout contentRoot;
    @NonNull
    private final FrameLayout menuContainer;

    /** 0x1: viewModel, 0x2: doctor, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public DoctorDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DoctorDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ButtonPairBinding) bindings[24]
                , (Button) bindings[11]
                , (TitleListLayoutBinding) bindings[23]
                , null
                , (ImageView) bindings[20]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[22]
                , (FrameLayout) bindings[12]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.scrollView.setTag(null);
        this.contentRoot = (LinearLayout) bindings[1];
        this.contentRoot.setTag(null);
        this.editIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.nameLabel.setTag(null);
        this.codeLabel.setTag(null);
        this.emailLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.addressLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.saveButton.setTag(null);
        this.menuContainer = (FrameLayout) bindings[12];
        this.nameSection.setTag(null);
        this.codeSection.setTag(null);
        this.phoneSection.setTag(null);
        this.headerSection.setTag(null);
        this.addressSection.setTag(null);
        this.contentLayout.setTag(null);
        this.countLabel.setTag(null);
        this.addIcon.setTag(null);
        this.dateLabel.setTag(null);
        this.actionSection.setTag(null);
        setContainedBinding(this.searchBar);
        setContainedBinding(this.toolbarContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        searchBar.invalidateAll();
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DoctorViewModel viewModel) {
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
        searchBar.setLifecycleOwner(lifecycleOwner);
        toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        DoctorViewModel viewModel = mViewModel;
        Doctor doctor = null;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Doctor> doctorLiveData = null;
            if (viewModel != null) {
                doctorLiveData = viewModel.getDoctor();
            }
            updateLiveDataRegistration(0, doctorLiveData);
            if (doctorLiveData != null) {
                doctor = doctorLiveData.getValue();
            }
            String degree = null;
            String designation = null;
            String speciality = null;
            String institutes = null;
            String address = null;
            Boolean approved = null;
            boolean canApprove = false;
            if (doctor != null) {
                degree = doctor.getCity();
                designation = doctor.getStatus();
                speciality = doctor.getPath();
                institutes = doctor.getLabel();
                address = doctor.getReference();
                approved = doctor.getEnabled();
                canApprove = CollectionUtils.isTrue(doctor.getLocked());
            }
            BindingAdapters.setLocalizedText(this.nameLabel, DoctorMenu.formatDoctorName(getRoot().getContext(), doctor));
            BindingAdapters.setLabelWithText(this.codeLabel, this.codeLabel.getResources().getString(R.string.doctor_degree_tv), degree);
            BindingAdapters.setLabelWithText(this.emailLabel, this.emailLabel.getResources().getString(R.string.designation_tv), designation);
            BindingAdapters.setLabelWithText(this.amountLabel, this.amountLabel.getResources().getString(R.string.doctor_speciality_tv), speciality);
            BindingAdapters.setLabelWithText(this.noteLabel, this.noteLabel.getResources().getString(R.string.doctor_institute_tv), institutes);
            BindingAdapters.setLabelWithText(this.addressLabel, this.addressLabel.getResources().getString(R.string.common_address_tv), address);
            BindingAdapters.setApprovalStatus(this.statusLabel, approved);
            // The approve bar shows only for a doctor the user may approve (canApprove).
            this.toolbarContent.setEnabled(canApprove);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchBar.setTitle(getRoot().getResources().getString(R.string.label_contacts));
            this.searchBar.setShowDivider(false);
        }
        executeBindingsOn(searchBar);
        executeBindingsOn(toolbarContent);
    }
}
