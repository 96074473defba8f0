/*
 * Binds the expense claim list screen: the container the screen fills with one row per claim
 * and a notice while there are none. The LanteRixViewModel2 given to setSelectionA is observed for
 * its claims; the filter state given to setSelectionB is kept for the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.LanteRixDTO;

import app.binding.adapters.BindingAdapters;
import app.expense.ui.ExpenseListFilterStateViewModel;
import app.expense.ui.LanteRixViewModel2;
import app.util2.CollectionUtils;

import java.util.List;

public class ExpenseClaimListFragmentBinding extends SelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView emptyText;
    /** 0x1 claims, 0x2 selectionA, 0x4 selectionB, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public ExpenseClaimListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpenseClaimListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[3]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            default:
                return false;
        }
    }

    @Override
    public void setSelectionA(LanteRixViewModel2 selectionA) {
        this.selectionA = selectionA;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectionB(ExpenseListFilterStateViewModel selectionB) {
        this.selectionB = selectionB;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        LanteRixViewModel2 selectionA = this.selectionA;
        ExpenseListFilterStateViewModel selectionB = this.selectionB;
        LiveData<List<LanteRixDTO>> claims = null;
        List<LanteRixDTO> claimsValue = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (selectionA != null) {
                claims = selectionA.getClaims();
            }
            updateLiveDataRegistration(0, claims);
            if (claims != null) {
                claimsValue = claims.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.emptyText, CollectionUtils.isEmpty(claimsValue));
        }
    }
}
