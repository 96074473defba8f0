/*
 * Shows an OrderRecord as an institute row: a name, a labelled type and a labelled address, plus
 * two image views held by id only. setRecord stores the record, sets bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. Whenever either bit is present, executeBindings recomputes and
 * writes all three texts together. A null record leaves the three source values null, and they are
 * still passed through the DialogUtils helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.OrderRecord;
import app.util2.DialogUtils;
import com.dalveno.seliconPlus.bizPharma.R;

public class InstituteBinding extends AbstractInstituteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two image views have ids but no expressions. They land at indexes 4 and 5 and go to
        // the superclass.
        sViewsWithIds.put(R.id.iv_institute, 4);
        sViewsWithIds.put(R.id.iv_location, 5);
    }
    @NonNull
    private final android.widget.TextView instituteAddressText;
    @NonNull
    private final android.widget.LinearLayout instituteLayout;
    @NonNull
    private final android.widget.TextView instituteNameText;
    @NonNull
    private final android.widget.TextView instituteTypeText;
    private long mDirtyFlags = -1L;
    public InstituteBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 3 are the name, type and address TextViews, and 4
        // and 5 are the images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InstituteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.instituteLayout = (android.widget.LinearLayout) bindings[0];
        this.instituteLayout.setTag(null);
        this.instituteNameText = (android.widget.TextView) bindings[1];
        this.instituteNameText.setTag(null);
        this.instituteTypeText = (android.widget.TextView) bindings[2];
        this.instituteTypeText.setTag(null);
        this.instituteAddressText = (android.widget.TextView) bindings[3];
        this.instituteAddressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing observable is registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setRecord(@Nullable OrderRecord Record) {
        this.record = Record;
        // Locked because executeBindings swaps the flags out under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderRecord record = this.record;
        java.lang.String recordNameText = null;
        java.lang.String recordTypeText = null;
        java.lang.String recordAddressText = null;

        // 0x3 is the record bit 0x1 plus invalidate 0x2. A single setRecord or a full invalidation
        // recomputes all three texts; there is no finer-grained update per field.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String recordTypeName = null;
                java.lang.String recordDescription = null;
                java.lang.String recordLabel = null;
            if (record != null) {
                    recordTypeName = record.getInstituteTypeName();
                    recordDescription = record.getAddress();
                    recordLabel = record.getName();
            }
                // The label text comes from each TextView's Resources, while the helpers receive
                // the root view's Context.
                recordTypeText = DialogUtils.withLabel(getRoot().getContext(), instituteTypeText.getResources().getString(R.string.institute_type_tv), recordTypeName);
                recordAddressText = DialogUtils.withLabel(getRoot().getContext(), instituteAddressText.getResources().getString(R.string.common_address_tv), recordDescription);
                // The name goes through valueOrDash with no label, unlike the type and the
                // address.
                recordNameText = DialogUtils.valueOrDash(getRoot().getContext(), recordLabel);
        }
        // Same mask as the computation above, so the texts written are always those computed in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instituteNameText, recordNameText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instituteTypeText, recordTypeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instituteAddressText, recordAddressText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. The only branch mask includes 0x2, so no update is
                // lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
