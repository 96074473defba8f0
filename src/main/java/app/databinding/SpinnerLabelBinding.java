/*
 * Binds a label above a spinner: setLabel stores the text and flags 0x1, invalidateAll flags 0x2,
 * and executeBindings pushes the label into tvLabel through BindingAdapters.setLocalizedText when
 * either bit is set. The spinner is only located and exposed to the base class, never bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class SpinnerLabelBinding extends SpinnerLabelBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spinner is found by id at binding index 2; the root layout (0) and the label (1) are
        // found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 2);
    }
    private final LinearLayout layoutRoot;
    private final TextView tvLabel;

    private long dirtyFlags = -1L;

    public SpinnerLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpinnerLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved because the label is a plain String, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (Spinner) bindings[2]
        );

        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);

        this.tvLabel = (TextView) bindings[1];
        this.tvLabel.setTag(null);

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
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        // The label is stored before the bit is set so the next executeBindings reads the new
        // value; 0x1 reruns only the label step.
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null label is passed on as is; mask 0x3 covers both a new label and a full
        // invalidation.
        String label = this.label;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(tvLabel, label);
        }
    }
}
