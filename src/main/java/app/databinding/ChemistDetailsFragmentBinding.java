/*
 * Binding for the chemist details screen: the chemist card, the approval rows, the container the
 * screen fills with the chemist's ledger, the approve and reject buttons, shown when the user may
 * approve the chemist, and the edit button. The chemist comes from the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.distribution.ListingRecord;
import com.dalveno.generic.ui.chemist.ChemistBalanceViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistDetailsFragmentBinding extends ChemistFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"chemist_details_layout", "title_list_layout", "approve_layout"}, new int[] {2, 3, 6},
                new int[] {R.layout.chemist_details_layout, R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.save_button, 7);
    }

    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final FrameLayout mapContainer;

    /** 0x1: chemist, 0x2: chemistDetails, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public ChemistDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChemistDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleListLayoutBinding) bindings[3]
                , (ButtonPairBinding) bindings[6]
                , (Button) bindings[7]
                , (FooterBinding) bindings[2]
                , (FrameLayout) bindings[5]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[4]);
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.mapContainer = (FrameLayout) bindings[5];
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        setContainedBinding(this.buttons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setChemist(@Nullable ChemistBalanceViewModel chemist) {
        this.chemist = chemist;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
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
        ChemistBalanceViewModel chemist = this.chemist;
        LiveData<ListingRecord> chemistDetails = null;
        ListingRecord chemistDetailsValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (chemist != null) {
                chemistDetails = chemist.getChemistDetails();
            }
            updateLiveDataRegistration(0, chemistDetails);
            if (chemistDetails != null) {
                chemistDetailsValue = chemistDetails.getValue();
            }
            this.footer.setFilter(chemistDetailsValue);
            // The record's archived flag is where the chemist mapper keeps whether the user may approve.
            this.buttons.setEnabled(chemistDetailsValue != null && safeUnbox(chemistDetailsValue.getCanApprove()));
        }
        executeBindingsOn(footer);
        executeBindingsOn(header);
        executeBindingsOn(buttons);
    }
}
