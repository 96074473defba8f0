package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;
import app.util.DoctorMenu;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.seliconPlus.bizPharma.BR;

/**
 * One special support doctor request in the proposal form's list: the doctor's name and code,
 * the programme, the type of service, patients per day and the cost, each beside its label (the
 * labels are the base's unkept views). The icon opens the request for editing. Bit 0x1 is the
 * request, 0x2 a full refresh.
 */
public class SpecialSupportListItemBinding extends SpecialSupportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public SpecialSupportListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SpecialSupportListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest item) {
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemProgramName = null;
        String itemTypeOfService = null;
        Integer itemPatientPerDay = null;
        Double itemCost = null;
        Doctor itemSelectedDoctor = null;
        String doctorName = null;
        DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest item = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.programName
                itemProgramName = item.getProgramName();
                // read item.typeOfService
                itemTypeOfService = item.getTypeOfService();
                // read item.patientPerDay
                itemPatientPerDay = item.getPatientPerDay();
                // read item.cost
                itemCost = item.getCost();
                // read item.selectedDoctor
                itemSelectedDoctor = item.getSelectedDoctor();
            }
            // name and code of the doctor, as the doctor list shows them
            doctorName = DoctorMenu.formatDoctorName(getRoot().getContext(), itemSelectedDoctor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(doctorName);
            BindingAdapters.setTextOrHide(this.subtitleText, itemProgramName);
            BindingAdapters.setTextOrHide(this.detailText, itemTypeOfService);
            BindingAdapters.setTextOrHide(this.amountText, itemPatientPerDay);
            BindingAdapters.setDoubleAmount(this.totalText, itemCost);
        }
    }
}
