/*
 * Binds a survey row: a scroll view holding the survey name, an action button and a question
 * container, driven by a SurveyDetailViewModel plus enabled and expanded flags. setZaltaRo,
 * setEnabled and setExpanded store a value, set a bit and request a rebind, while the survey
 * LiveData from the view model is observed in slot 0 and sets bit 0 when it changes.
 * executeBindings sets the name from the survey's value and decides the button's visibility from
 * the view model's editable state and the two flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import survey2.SurveyDetailViewModel;

public class SurveyBinding extends ToggleButtonBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The question LinearLayout has no binding expressions and is fetched into slot 3 by
        // resource id.
        viewIds.put(R.id.ll_question, 3);
    }

    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.TextView nameText;
    // bit 0: survey data, bit 1: expanded, bit 4: tour plan, bit 5: enabled, bit 6: invalidate all
    private long dirtyFlags = -1L;

    public SurveyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private SurveyBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // One observable slot, 0, for the survey LiveData.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.button.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 6, which lies in both masks, 0x72 and 0x51, so the name and the button are
            // rebound.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSurveyData((LiveData<SurveyDTO>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActive(boolean Active) {

    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setZaltaRo(SurveyDetailViewModel ZaltaRo) {
        this.mZaltaRo = ZaltaRo;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    private boolean onChangeSurveyData(LiveData<SurveyDTO> SurveyData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Name = null;
        boolean notEditable = false;
        boolean isCanEdit = false;
        boolean buttonVisible = false;
        boolean Expanded = mExpanded;
        androidx.lifecycle.LiveData<SurveyDTO> SurveyData = null;
        survey2.SurveyDetailViewModel zaltaRo = mZaltaRo;
        com.dalveno.generic.dto.SurveyDTO zaltaRoSurveyDataValue = null;
        boolean Enabled = mEnabled;

        // 0x73 is the union of the button mask 0x72 and the name mask 0x51.
        if ((dirtyFlags & 0x73L) != 0) {
            if ((dirtyFlags & 0x72L) != 0) {
                // A null view model counts as not editable.
                notEditable = !(zaltaRo != null ? zaltaRo.isEditable() : false);
                if ((dirtyFlags & 0x72L) != 0) {
                    if (notEditable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        // 0x200 is set only in this local copy, marking the editable case for the
                        // checks below; it never reaches the field.
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                SurveyData = (zaltaRo != null) ? zaltaRo.getSurvey() : null;
                // Registering on each pass follows the view model to whichever LiveData it returns
                // now and replaces the observer held in slot 0.
                updateLiveDataRegistration(0, SurveyData);
                zaltaRoSurveyDataValue = (SurveyData != null) ? SurveyData.getValue() : null;
                // Name stays null when the view model, the LiveData or its value is null.
                Name = (zaltaRoSurveyDataValue != null) ? zaltaRoSurveyDataValue.getName() : null;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            isCanEdit = zaltaRo != null ? zaltaRo.isEditable() : false;
            if ((dirtyFlags & 0x200L) != 0) {
                if (isCanEdit) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // isEditable is read again here; if it now returns false, Enabled is forced off and
            // the button stays hidden.
            if (!isCanEdit) {
                Enabled = false;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (Enabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            Enabled = false;
        }
        // Outside the editable case, or when not enabled, expanded is treated as false.
        if ((dirtyFlags & 0x200L) == 0 || !Enabled) {
            Expanded = false;
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // shown when not editable, otherwise only when enabled and expanded
            buttonVisible = !notEditable ? Expanded : true;
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // Example: editable, enabled true and expanded false give buttonVisible false; not
            // editable gives true whatever the flags are.
            BindingAdapters.setVisibleIfTrue(this.button, buttonVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            BindingAdapters.setLocalizedText(this.nameText, Name);
        }
    }
}
