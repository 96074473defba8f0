/*
 * Binds a campaign selection dialog layout whose root holds a campaign container plus cancel and
 * done buttons, all found by id. No values are bound, so executeBindings only clears the dirty
 * mask. hasPendingBindings is true only between invalidateAll, which sets bit 0x1, and the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class CampaignSelectionDialogBinding extends CampaignSelectionBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from view ids, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.ll_campaign, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_done, 3);
    }

    public CampaignSelectionDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CampaignSelectionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects cancel (slot 2), then done (slot 3), then the campaign container
        // (slot 1).
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[3],
                (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask under the same lock that invalidateAll and hasPendingBindings use;
        // without this step hasPendingBindings would keep returning true.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // The exact value does not matter, because the mask is only ever tested for being
            // nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
