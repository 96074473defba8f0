/*
 * Binds file_layout, one file field of a visit form: the field's label, the name of the file
 * picked so far, a browse button and an included remark input. setFieldLabel, setEditable,
 * setFileLabel, setFileVisible and setRemark each set their own dirty bit; executeBindings writes
 * only the views whose bits are set, and passes the remark down to the included input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class FileLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"text_input_layout"}, new int[]{4}, new int[]{R.layout.text_input_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView fieldLabelView;
    private final TextView fileLabelView;
    public final Button browseButton;
    public final BaseInputBinding textInput;
    private String fieldLabel;
    private boolean editable;
    private String fileLabel;
    private boolean fileVisible;
    private String remark;
    /** 0x1 fieldLabel, 0x2 editable, 0x4 fileLabel, 0x8 fileVisible, 0x10 remark, 0x20 full refresh */
    private long mDirtyFlags = -1L;

    public FileLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FileLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fieldLabelView = (TextView) bindings[1];
        this.fieldLabelView.setTag(null);
        this.fileLabelView = (TextView) bindings[2];
        this.fileLabelView.setTag(null);
        this.browseButton = (Button) bindings[3];
        this.browseButton.setTag(null);
        this.textInput = (BaseInputBinding) bindings[4];
        setContainedBinding(this.textInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        textInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setFileLabel(String fileLabel) {
        this.fileLabel = fileLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setFileVisible(boolean fileVisible) {
        this.fileVisible = fileVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setRemark(String remark) {
        this.remark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        String fieldLabel = this.fieldLabel;
        boolean editable = this.editable;
        String fileLabel = this.fileLabel;
        boolean fileVisible = this.fileVisible;
        String remark = this.remark;
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setLocalizedText(this.fieldLabelView, fieldLabel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setLocalizedText(this.fileLabelView, fileLabel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.fileLabelView, fileVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.browseButton.setEnabled(editable);
            this.textInput.input.setEnabled(editable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.textInput.setText(remark);
        }
        executeBindingsOn(textInput);
    }
}
