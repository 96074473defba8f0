/*
 * Fills the seen-Rx detail screen from a view model whose synoRio LiveData holds the record.
 * setViewModel stores the model and marks it dirty. executeBindings then reads the LiveData and
 * registers an observer on it, so later values mark the binding dirty through onChangeSynoRio. It
 * writes creator, date, count, doctor, institute, department, seen-from and approval status into
 * the text views. Two included layouts are child bindings: invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach them, and each pass ends by running their bindings. Department and
 * seen-from visibility depend on both the institute id and a view model check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.InstituteDepartmentDTO;
import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.melsavan.SynoRioViewModel;
import app.util.UserPrefs;

/**
 * Binds the seen-Rx detail screen from the view model's LiveData. Flag bits: title list 0x1,
 * synoRio LiveData 0x2, approve layout 0x4, view model 0x8, full rebind 0x10, and 0x20 or 0x40 for
 * whether an institute is present.
 */
public class SynoRioDetailBinding extends SynoRioDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both includes sit in slot 1: title_list_layout fills slot 10 and approve_layout fills
        // slot 11.
        sIncludes.setIncludes(1, new String[]{"title_list_layout", "approve_layout"}, new int[]{10, 11}, new int[]{R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        // The product layout is the only id-only view, in slot 12.
        sViewsWithIds.put(R.id.ll_product, 12);
    }

    private final LinearLayout contentLayout;
    private final TextView approvedText;
    private final TextView createdAtText;
    private final TextView createdByText;
    private final TextView departmentText;
    private final TextView doctorText;
    private final TextView instituteText;
    private final TextView rxCountText;
    private final ScrollView rootScrollView;
    private final TextView seenFromText;
  private long mDirtyFlags = -1L;
  public SynoRioDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SynoRioDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for the title list, 1 for the synoRio
        // LiveData, and 2 for the approve layout.
        super(bindingComponent, root, 3, (TitleListLayoutBinding) bindings[10],
                (ButtonPairBinding) bindings[11], (LinearLayout) bindings[12]);
        // Registers both children as contained bindings, so their rebind requests go through this
        // binding.
        this.setContainedBinding(this.approvalSection);
        this.setContainedBinding(this.actionSection);
         this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.createdByText = (TextView) bindings[2];
        this.createdByText.setTag(null);
        this.createdAtText = (TextView) bindings[3];
        this.createdAtText.setTag(null);
        this.rxCountText = (TextView) bindings[4];
        this.rxCountText.setTag(null);
        this.doctorText = (TextView) bindings[5];
        this.doctorText.setTag(null);
        this.instituteText = (TextView) bindings[6];
        this.instituteText.setTag(null);
        this.departmentText = (TextView) bindings[7];
        this.departmentText.setTag(null);
        this.seenFromText = (TextView) bindings[8];
        this.seenFromText.setTag(null);
        this.approvedText = (TextView) bindings[9];
        this.approvedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts here, because children execute only at the end of this
        // binding's pass.
        if (approvalSection.hasPendingBindings()) {
            return true;
        }
      if (actionSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidates the children before requesting the rebind, so the coming pass redoes them
        // too.
        approvalSection.invalidateAll();
      actionSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleList((TitleListLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeSynoRio((LiveData<SynoRioDTO>) object, fieldId);
            }
            case 2: {
                return onChangeApproveLayout((ButtonPairBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleList(TitleListLayoutBinding titleList, int fieldId) {
        // Field id 0 is a whole-object change; narrower property changes return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSynoRio(LiveData<SynoRioDTO> synoRio, int fieldId) {
        // A LiveData reports each new value with field id 0. Every emission therefore sets 0x2,
        // which is in mask 0x1a, so all record views are rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApproveLayout(ButtonPairBinding actionSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The synoRio LiveData registered in executeBindings is observed through this owner, and
        // the children get the same one below.
        super.setLifecycleOwner(lifecycleOwner);
        this.approvalSection.setLifecycleOwner(lifecycleOwner);
        this.actionSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SynoRioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in mask 0x1a, so a new view model makes the next pass reread its LiveData
            // and move the observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SynoRioViewModel viewModel = this.mViewModel;

        String userName = null;
        Object doctorId = null;
        String instituteName = null;
        String departmentName = null;
        String createdAt = null;
        String seenFrom = null;
        Integer rxCount = null;
        String doctorName = null;
        List<ApprovalDTO> approvalList = null;
        Boolean isApproved = null;

        boolean approvalFlag = false;
        boolean canApproveFlag = false;
        boolean hasInstitute = false;
        boolean hasDoctor = false;

        // Mask 0x1a joins the LiveData bit 0x2, the view model bit 0x8 and the full rebind 0x10.
        // Child-only changes (0x1, 0x4) skip the record views and only lead to the children
        // running.
        boolean synoRioCondition = (dirtyFlags & 0x1aL) != 0;

        if (synoRioCondition) {
            LiveData<SynoRioDTO> synoRio = null;
            if (viewModel != null) {
                synoRio = viewModel.getSynoRio();
            }
            // Moves local field 1 to the current LiveData and drops the observer on any previous
            // one. A null view model passes null, which leaves nothing observed.
            updateLiveDataRegistration(1, synoRio);
            SynoRioDTO synoRioDto = null;
            if (synoRio != null) {
                // The value is read once per pass; the observer registered above schedules the
                // next pass when it changes.
                synoRioDto = synoRio.getValue();
            }

            InstituteDTO institute = null;
            InstituteDepartmentDTO department = null;
            Boolean canApprove = null;
            DoctorDTO doctorDTO = null;
            UserDTO user = null;
            // With no record, every value stays null, and the views below are still written with
            // those nulls.
            if (synoRioDto != null) {
                institute = synoRioDto.getInstitute();
                department = synoRioDto.getDepartment();
                user = synoRioDto.getUser();
                createdAt = synoRioDto.getCreatedAt();
                seenFrom = synoRioDto.getSeenFrom();
                rxCount = synoRioDto.getRxCount();
                approvalList = synoRioDto.getApprovalList();
                canApprove = synoRioDto.getCanApprove();
                isApproved = synoRioDto.getIsApproved();
                doctorDTO = synoRioDto.getDoctor();
            }
            Long instituteId = null;
            if (institute != null) {
                instituteId = institute.getId();
                instituteName = institute.getName();
            }
            if (department != null) {
                departmentName = department.getName();
            }
            userName = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), user);
            approvalFlag = CollectionUtils.isNotEmpty(approvalList);
            // safeUnbox turns a null canApprove into false, so a missing flag leaves the action
            // section disabled.
            canApproveFlag = ViewDataBinding.safeUnbox(canApprove);
            if (doctorDTO != null) {
                doctorId = doctorDTO.getId();
                doctorName = doctorDTO.getName();
            }
            // Presence is judged by ids rather than objects: an institute or doctor without an id
            // counts as absent for visibility.
            hasInstitute = instituteId != null;
            hasDoctor = doctorId != null;

            // 0x40 marks that the department visibility has to be asked from the view model
            if (hasInstitute) {
                dirtyFlags = dirtyFlags | 0x40L;
            } else {
                dirtyFlags = dirtyFlags | 0x20L;
            }
        }

        boolean showDepartment = false;
        // Example: a full rebind (0x10) with an institute of id 5 gives flags 0x50, so the view
        // model is asked. Without an institute the flags become 0x30, and showDepartment stays
        // false.
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            showDepartment = viewModel.canViewDepartment();
        }
        long synoRioFlags = dirtyFlags & 0x1aL;
        // The department is shown only when this pass bound the synoRio data, the institute has an
        // id, and the view model allows it.
        if (synoRioFlags == 0 || !hasInstitute) {
            showDepartment = false;
        }

        // Record views are rewritten only when the record mask matched; a child-only pass leaves
        // them as they were.
        if (synoRioFlags != 0) {
            BindingAdapters.setVisibleIfTrue(this.approvalSection.getRoot(), approvalFlag);
            this.actionSection.setEnabled(canApproveFlag);
            BindingAdapters.setLabelWithText(this.createdByText,this.createdByText.getResources().getString(R.string.created_by_tv),userName);
            BindingAdapters.setLabelWithDate(this.createdAtText,this.createdAtText.getResources().getString(R.string.created_at_tv),createdAt);
            BindingAdapters.setLabelWithCode(this.rxCountText,this.rxCountText.getResources().getString(R.string.rx_count_tv),rxCount);
            BindingAdapters.setVisibleIfTrue(this.doctorText, hasDoctor);
            BindingAdapters.setLabelWithText(this.doctorText,this.doctorText.getResources().getString(R.string.doctor_tv),doctorName);
            BindingAdapters.setVisibleIfTrue(this.instituteText, hasInstitute);
            BindingAdapters.setLabelWithText(this.instituteText,this.instituteText.getResources().getString(R.string.institute_tv),instituteName);
            BindingAdapters.setVisibleIfTrue(this.departmentText, showDepartment);
            BindingAdapters.setLabelWithText(this.departmentText,this.departmentText.getResources().getString(R.string.institute_department_tv),departmentName);
            // The seen-from line shares the department visibility rather than having a flag of its
            // own.
            BindingAdapters.setVisibleIfTrue(this.seenFromText, showDepartment);
            BindingAdapters.setLabelWithText(this.seenFromText,this.seenFromText.getResources().getString(R.string.seen_from_tv),seenFrom);
            // The status text is built from both the approved flag and the approval list.
            BindingAdapters.setStatusWithCount(this.approvedText, isApproved, approvalList);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title is set only on a full rebind, since it does not depend on the record.
            this.approvalSection.setTitle(getRoot().getResources().getString(R.string.approval_list));
        }

        // Children run last, after this pass has pushed the title and the enabled state into them.
        ViewDataBinding.executeBindingsOn(approvalSection);
        ViewDataBinding.executeBindingsOn(actionSection);
    }
}
