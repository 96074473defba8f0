/*
 * Binds the mileage claim form: the claim date card, a notice when the date already holds a claim,
 * the transport picker, mileage, meter reading, the meter's picture, the market section (a fragment
 * container the screen fills), the note and the submit button. The MileageViewModel given to
 * setViewModel is observed: its selected date is shown in the date card, the notice shows and the
 * submit button hides while the date has claims, and mileage, meter reading and note are bound both
 * ways to its nameText, codeText and statusText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.android.material.textfield.TextInputEditText;

import com.dalveno.seliconPlus.bizPharma.R;

import app.mileage.MileageViewModel;

import java.util.Calendar;

public class SyveZaAddFragmentBinding extends AbstractActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"date_layout", "spinner_layout", "image_add_layout"}, new int[]{2, 4, 7}, new int[]{R.layout.date_layout, R.layout.spinner_layout, R.layout.image_add_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_fragment_container, 10);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView claimedText;
    private final TextInputEditText mileageInput;
    private final TextInputEditText meterReadingInput;
    private final TextInputEditText noteInput;
    private final FrameLayout marketFragmentContainer;
    /** 0x1 selectedDate, 0x2 hasClaims, 0x4 mileageField, 0x8 meterReadingField, 0x10 noteField, 0x20 viewModel, 0x40 full refresh */
    private long mDirtyFlags = -1L;

    public SyveZaAddFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SyveZaAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (Button) bindings[9], (DateCardBase) bindings[2], (FrameLayout) bindings[10], (ImageAddBinding) bindings[7], (PickerBinding) bindings[4]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.claimedText = (TextView) bindings[3];
        this.claimedText.setTag(null);
        this.mileageInput = (TextInputEditText) bindings[5];
        this.mileageInput.setTag(null);
        this.meterReadingInput = (TextInputEditText) bindings[6];
        this.meterReadingInput.setTag(null);
        this.noteInput = (TextInputEditText) bindings[8];
        this.noteInput.setTag(null);
        this.actionButton.setTag(null);
        this.marketFragmentContainer = (FrameLayout) bindings[10];
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setContainedBinding(this.body);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        body.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        body.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(MileageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MileageViewModel viewModel = this.viewModel;
        LiveData<Calendar> selectedDate = null;
        Calendar selectedDateValue = null;
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                selectedDate = viewModel.getSelectedDate();
            }
            updateLiveDataRegistration(0, selectedDate);
            if (selectedDate != null) {
                selectedDateValue = selectedDate.getValue();
            }
        }
        LiveData<Boolean> hasClaims = null;
        Boolean hasClaimsValue = null;
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                hasClaims = viewModel.getHasClaims();
            }
            updateLiveDataRegistration(1, hasClaims);
            if (hasClaims != null) {
                hasClaimsValue = hasClaims.getValue();
            }
        }
        ObservableField<String> mileageField = null;
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                mileageField = viewModel.getNameText();
            }
            updateRegistration(2, mileageField);
        }
        ObservableField<String> meterReadingField = null;
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                meterReadingField = viewModel.getCodeText();
            }
            updateRegistration(3, meterReadingField);
        }
        ObservableField<String> noteField = null;
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                noteField = viewModel.getStatusText();
            }
            updateRegistration(4, noteField);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.header.setDate(selectedDateValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            boolean claimed = Boolean.TRUE.equals(hasClaimsValue);
            this.claimedText.setVisibility(claimed ? View.VISIBLE : View.GONE);
            this.actionButton.setVisibility(claimed ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mileageInput, mileageField != null ? mileageField.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.meterReadingInput, meterReadingField != null ? meterReadingField.get() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, noteField != null ? noteField.get() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mileageInput, null, null, null,
                    TextWriteBack.toField(this.mileageInput, () -> this.viewModel != null ? this.viewModel.getNameText() : null));
            TextViewBindingAdapter.setTextWatcher(this.meterReadingInput, null, null, null,
                    TextWriteBack.toField(this.meterReadingInput, () -> this.viewModel != null ? this.viewModel.getCodeText() : null));
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null,
                    TextWriteBack.toField(this.noteInput, () -> this.viewModel != null ? this.viewModel.getStatusText() : null));
            this.header.setTitle(getRoot().getResources().getString(R.string.label_date));
            this.header.setActive(true);
            this.footer.setTitle(getRoot().getResources().getString(R.string.label_transport));
            this.body.setTitle(getRoot().getResources().getString(R.string.label_meter_picture));
            this.body.setEditable(true);
        }
        executeBindingsOn(header);
        executeBindingsOn(footer);
        executeBindingsOn(body);
    }
}
