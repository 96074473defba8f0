/*
 * Binds the doctor profile step of the service proposal form. The doctor's name, code, sales,
 * DCC and the adjacent-chemist notes are edit fields bound both ways to the ObservableFields of the
 * WelvoViaViewModel given to setFilter: a change in a field shows in its view, and typing writes
 * back into the field. The clear icon shows only while a doctor is selected (a LiveData). setVisible shows the adjacent chemist list, setLoading the notes field and
 * setEmpty the practicing days, as the screen sets them from the proposal type; setState keeps the
 * shared proposal view model and setValidatable the step that checks the form.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.welvovia.ServiceProposalViewModel;
import app.welvovia.Validatable;
import app.welvovia.WelvoViaViewModel;

public class DoctorProfileAddForServiceProposalFragmentBinding extends StatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPracticeDaysTitle, 6);
        sViewsWithIds.put(R.id.tvSelectChemistTitle, 20);
    }

    private final LinearLayout mboundView0;
    private final Guideline guideline1;
    private final Guideline guideline2;
    private final Guideline guideline3;
    private final TextView daysTitle;
    private final TextView dccText;
    private final LinearLayout chemistSection;
    private final TextView notesText;
    private final LinearLayout daysSection;
    private final TextView chemistsTitle;
    private ServiceProposalViewModel state;
    private Validatable validatable;
    /** 0x1 hasSelection, 0x2 doctorNameField, 0x4 codeField, 0x8 salesField, 0x10 dccField, 0x20 notesField, 0x40 filter, 0x80 state, 0x100 validatable, 0x200 visible, 0x400 loading, 0x800 empty, 0x1000 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorProfileAddForServiceProposalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DoctorProfileAddForServiceProposalFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (ImageView) bindings[18], (ImageView) bindings[13], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[17], (LinearLayout) bindings[19], (LinearLayout) bindings[14], (Spinner) bindings[11], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[20]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.guideline1 = (Guideline) bindings[1];
        this.guideline1.setTag(null);
        this.guideline2 = (Guideline) bindings[2];
        this.guideline2.setTag(null);
        this.guideline3 = (Guideline) bindings[3];
        this.guideline3.setTag(null);
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.daysTitle = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.dccText = (TextView) bindings[10];
        this.dccText.setTag(null);
        this.spinner.setTag(null);
        this.chemistSection = (LinearLayout) bindings[12];
        this.chemistSection.setTag(null);
        this.rightIcon.setTag(null);
        this.rightLayout.setTag(null);
        this.notesText = (TextView) bindings[15];
        this.notesText.setTag(null);
        this.daysSection = (LinearLayout) bindings[16];
        this.daysSection.setTag(null);
        this.leftLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.centerLayout.setTag(null);
        this.chemistsTitle = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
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
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setFilter(WelvoViaViewModel filter) {
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    public void setState(ServiceProposalViewModel state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    public void setValidatable(Validatable validatable) {
        this.validatable = validatable;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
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
        WelvoViaViewModel filter = this.filter;
        ServiceProposalViewModel state = this.state;
        Validatable validatable = this.validatable;
        boolean visible = this.visible;
        boolean loading = this.loading;
        boolean empty = this.empty;
        LiveData<Boolean> hasSelection = null;
        Boolean hasSelectionValue = null;
        if ((dirtyFlags & 0x1041L) != 0) {
            if (filter != null) {
                hasSelection = filter.getHasSelection();
            }
            updateLiveDataRegistration(0, hasSelection);
            if (hasSelection != null) {
                hasSelectionValue = hasSelection.getValue();
            }
        }
        ObservableField<String> doctorNameField = null;
        if ((dirtyFlags & 0x1042L) != 0) {
            if (filter != null) {
                doctorNameField = filter.getDoctorNameText();
            }
            updateRegistration(1, doctorNameField);
        }
        ObservableField<String> codeField = null;
        if ((dirtyFlags & 0x1044L) != 0) {
            if (filter != null) {
                codeField = filter.getCodeText();
            }
            updateRegistration(2, codeField);
        }
        ObservableField<String> salesField = null;
        if ((dirtyFlags & 0x1048L) != 0) {
            if (filter != null) {
                salesField = filter.getSalesText();
            }
            updateRegistration(3, salesField);
        }
        ObservableField<String> dccField = null;
        if ((dirtyFlags & 0x1050L) != 0) {
            if (filter != null) {
                dccField = filter.getDccText();
            }
            updateRegistration(4, dccField);
        }
        ObservableField<String> notesField = null;
        if ((dirtyFlags & 0x1060L) != 0) {
            if (filter != null) {
                notesField = filter.getNotesText();
            }
            updateRegistration(5, notesField);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.bottomIcon, hasSelectionValue);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, doctorNameField != null ? doctorNameField.get() : null);
        }
        if ((dirtyFlags & 0x1044L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, codeField != null ? codeField.get() : null);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, salesField != null ? salesField.get() : null);
        }
        if ((dirtyFlags & 0x1050L) != 0) {
            TextViewBindingAdapter.setText(this.dccText, dccField != null ? dccField.get() : null);
        }
        if ((dirtyFlags & 0x1060L) != 0) {
            TextViewBindingAdapter.setText(this.notesText, notesField != null ? notesField.get() : null);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.chemistSection, visible);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.notesText, loading);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.daysSection, empty);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null,
                    TextWriteBack.toField(this.titleText, () -> this.filter != null ? this.filter.getDoctorNameText() : null));
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null,
                    TextWriteBack.toField(this.subtitleText, () -> this.filter != null ? this.filter.getCodeText() : null));
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null,
                    TextWriteBack.toField(this.valueText, () -> this.filter != null ? this.filter.getSalesText() : null));
            TextViewBindingAdapter.setTextWatcher(this.dccText, null, null, null,
                    TextWriteBack.toField(this.dccText, () -> this.filter != null ? this.filter.getDccText() : null));
            TextViewBindingAdapter.setTextWatcher(this.notesText, null, null, null,
                    TextWriteBack.toField(this.notesText, () -> this.filter != null ? this.filter.getNotesText() : null));
        }
    }
}
