/*
 * Binding of prescription_manage_fragment, the prescription form, bound to a PrescriptionViewModel.
 * The form's three steps are topLayout (doctor, date, chamber, institute, department and chamber
 * type, market and prescription type), middleLayout (the picture) and bottomLayout (the product
 * and competitor product sections and the multiple Rx row). Icons: first/second select and clear
 * the doctor, third picks the date, fourth/fifth take a picture with the camera or the gallery,
 * sixth clears and ninth opens the picture, seventh adds the products as one more Rx and eighth
 * takes the last added Rx back. Spinners: first the chamber, second the institute, third the
 * market, fourth the prescription type; startPicker the institute department, endPicker the
 * chamber type. cancelButton goes back a step, saveButton keeps the form as a saved prescription,
 * resetButton goes on (its caption is setLabel, its enabled state setEnabled).
 * Dirty bits: 0x1 doctor, 0x2 institute, 0x4 date, 0x8 multiple Rx map, 0x10 item, 0x20 label,
 * 0x40 enabled, 0x80 full rebind.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;
import app.distribution.OrderRecord;
import app.model.SaleRecord;
import app.prescription.filter.PrescriptionViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PrescriptionManageFragmentBinding extends FormBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two spinner_layout includes sit in topLayout (slot 1), the two product sections in
        // bottomLayout (slot 8).
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1
                , new String[]{"spinner_layout", "spinner_layout"}
                , new int[]{14, 15}
                , new int[]{R.layout.spinner_layout, R.layout.spinner_layout});
        sIncludes.setIncludes(8
                , new String[]{"add_rx_product_item", "add_rx_product_item"}
                , new int[]{16, 17}
                , new int[]{R.layout.add_rx_product_item, R.layout.add_rx_product_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pick_date, 18);
        sViewsWithIds.put(R.id.spinner_institute, 19);
        sViewsWithIds.put(R.id.spinner_market, 20);
        sViewsWithIds.put(R.id.spinner_prescription_type, 21);
        sViewsWithIds.put(R.id.ll_prescription_image, 22);
        sViewsWithIds.put(R.id.iv_prescription, 23);
        sViewsWithIds.put(R.id.iv_camera, 24);
        sViewsWithIds.put(R.id.iv_clear_image, 25);
        sViewsWithIds.put(R.id.iv_view_image, 26);
        sViewsWithIds.put(R.id.btn_back, 27);
        sViewsWithIds.put(R.id.btn_save, 28);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PrescriptionManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private PrescriptionManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (Button) bindings[28]
                , (Button) bindings[27]
                , (Button) bindings[13]
                , (ImageLinearBinding) bindings[16]
                , (ImageView) bindings[23]
                , (PickerBinding) bindings[14]
                , (PickerBinding) bindings[15]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[18]
                , (ImageView) bindings[24]
                , (ImageView) bindings[9]
                , (ImageView) bindings[25]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[8]
                , (ImageLinearBinding) bindings[17]
                , (Spinner) bindings[7]
                , (Spinner) bindings[19]
                , (Spinner) bindings[20]
                , (Spinner) bindings[21]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.subtitleView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.seventhIcon.setTag(null);
        this.eighthIcon.setTag(null);
        this.firstSpinner.setTag(null);
        this.footerTextView.setTag(null);
        this.resetButton.setTag(null);
        setContainedBinding(startPicker);
        setContainedBinding(endPicker);
        setContainedBinding(headerView);
        setContainedBinding(footerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        startPicker.invalidateAll();
        endPicker.invalidateAll();
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return startPicker.hasPendingBindings()
                || endPicker.hasPendingBindings()
                || headerView.hasPendingBindings()
                || footerView.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        startPicker.setLifecycleOwner(lifecycleOwner);
        endPicker.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable PrescriptionViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    private boolean onChangeLiveData(int bit, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData(0x1, fieldId);
            case 1:
                return onChangeLiveData(0x2, fieldId);
            case 2:
                return onChangeLiveData(0x4, fieldId);
            case 3:
                return onChangeLiveData(0x8, fieldId);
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
        PrescriptionViewModel cItem = item;
        Resources resources = getRoot().getResources();
        // The doctor: name, code, the select/clear icons and the chamber choice, which is the
        // selected doctor's.
        if ((dirtyFlags & 0x91L) != 0) {
            LiveData<Doctor> doctorData = cItem != null ? cItem.getSelectedCustomerLiveData() : null;
            updateLiveDataRegistration(0, doctorData);
            Doctor doctor = doctorData != null ? doctorData.getValue() : null;
            boolean doctorSelected = doctor != null && doctor.getOwnerId() != null;
            String codeText = doctor != null && CollectionUtils.hasText(doctor.getAlias())
                    ? resources.getString(R.string.common_code_tv, doctor.getAlias())
                    : null;
            TextViewBindingAdapter.setText(titleView, doctor != null ? doctor.getDescription() : null);
            BindingAdapters.setStringOrHide(detailView, codeText);
            BindingAdapters.setVisibleIfTrue(firstIcon, !doctorSelected);
            BindingAdapters.setVisibleIfTrue(secondIcon, doctorSelected);
            BindingAdapters.setVisibleIfTrue(firstSpinner, doctorSelected);
        }
        // The department and chamber type belong to a chosen institute; the department shows
        // only with the permission to view it.
        if ((dirtyFlags & 0x92L) != 0) {
            LiveData<OrderRecord> instituteData = cItem != null ? cItem.getInstituteLiveData() : null;
            updateLiveDataRegistration(1, instituteData);
            OrderRecord institute = instituteData != null ? instituteData.getValue() : null;
            boolean instituteSelected = institute != null && institute.getId() != null;
            boolean viewDepartment = cItem != null && cItem.isViewInstituteDepartment();
            BindingAdapters.setVisibleIfTrue(startPicker.getRoot(), instituteSelected && viewDepartment);
            BindingAdapters.setVisibleIfTrue(endPicker.getRoot(), instituteSelected);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            LiveData<Calendar> calendarData = cItem != null ? cItem.getCalendarLiveData() : null;
            updateLiveDataRegistration(2, calendarData);
            Calendar calendar = calendarData != null ? calendarData.getValue() : null;
            TextViewBindingAdapter.setText(subtitleView, DateUtils.formatDisplayDate(calendar));
        }
        // The multiple Rx row shows only with the permission to submit several prescriptions.
        if ((dirtyFlags & 0x98L) != 0) {
            LiveData<Map<Integer, List<SaleRecord>>> rxData = cItem != null ? cItem.getMultipleRxMap() : null;
            updateLiveDataRegistration(3, rxData);
            Map<Integer, List<SaleRecord>> rxMap = rxData != null ? rxData.getValue() : null;
            int rxCount = rxMap == null ? 0 : rxMap.size();
            boolean multipleRx = cItem != null && cItem.isSubmitMultipleRx();
            TextViewBindingAdapter.setText(footerTextView,
                    resources.getString(R.string.rx_count_tv, String.valueOf(rxCount)));
            BindingAdapters.setVisibleIfTrue(footerTextView, multipleRx);
            BindingAdapters.setVisibleIfTrue(seventhIcon, multipleRx);
            BindingAdapters.setVisibleIfTrue(eighthIcon, multipleRx && rxCount > 0);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setVisibleIfTrue(fifthIcon, cItem != null && !cItem.isGalleryImageNotAcceptable());
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(resetButton, label);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setViewEnabled(resetButton, enabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            startPicker.setTitle(resources.getString(R.string.institute_department));
            endPicker.setTitle(resources.getString(R.string.chamber_type));
            headerView.setLabel(resources.getString(R.string.label_products));
            footerView.setLabel(resources.getString(R.string.competitor_product));
        }
        ViewDataBinding.executeBindingsOn(startPicker);
        ViewDataBinding.executeBindingsOn(endPicker);
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(footerView);
    }
}
