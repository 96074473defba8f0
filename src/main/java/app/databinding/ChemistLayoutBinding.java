/*
 * Binds a chemist card: the visit record supplies address, bio and a code, and a setting decides
 * whether codeText shows the code or the secondary code. setVisit marks 0x1 and invalidateAll
 * marks 0x2; executeBindings adds bit 0x4 or 0x8 to its local copy to pick which code getter runs.
 * All three texts are rebuilt together whenever either stored bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.ListingRecord;
import constant.SettingKey;
import app.util.SettingsHelper;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistLayoutBinding extends ChemistLayoutBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chemist, 4);
    }
    // views
    @NonNull
    private final CardView cardRoot;

    public ChemistLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChemistLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable ids: the visit record is a plain value and is re-read only after setVisit
        // or invalidateAll.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.addressText.setTag(null);
        this.codeText.setTag(null);
        this.bioText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChemist(@Nullable ListingRecord Visit) {
        this.visit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // visit
        ListingRecord visit = this.visit;
        // code shown in codeText, chosen by the secondary code setting
        String visitDisplayedCode = null;
        // visit?.address
        String visitAddress = null;
        // visit?.bio
        String visitBio = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // The setting is read from the root view's context on every pass, so a changed
                // setting shows on the next rebind without a new visit.
                if (SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.SHOW_CUSTOMER_SECONDARY_CODE_AS_DEFAULT)) {
                    // 0x8 and 0x4 exist only in the local dirtyFlags copy and never reach
                    // mDirtyFlags, so hasPendingBindings is not affected by them.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (visit != null) {
                visitAddress = visit.getAddress();
                visitBio = visit.getName();
            }
        }
        // visit?.code
        String visitCode = (dirtyFlags & 0x4L) != 0 && visit != null ? visit.getCode() : null;
        // visit?.secondaryCode
        String visitSecondaryCode = (dirtyFlags & 0x8L) != 0 && visit != null ? visit.getSecondaryCode() : null;
        // Example: with the setting enabled, 0x8 is set, only getSecondaryCode() is called,
        // visitCode stays null and the secondary code is shown; with it disabled, 0x4 selects the
        // plain code; a null visit gives null either way.
        if ((dirtyFlags & 0x3L) != 0) {
            visitDisplayedCode = SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.SHOW_CUSTOMER_SECONDARY_CODE_AS_DEFAULT) ? visitSecondaryCode : visitCode;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Address and code go through setLabelWithValue with their label strings; bio goes
            // through setLocalizedText.
            BindingAdapters.setLabelWithText(this.addressText, this.addressText.getResources().getString(R.string.common_address_tv), visitAddress);
            BindingAdapters.setLabelWithText(this.codeText, this.codeText.getResources().getString(R.string.common_code_tv), visitDisplayedCode);
            BindingAdapters.setLocalizedText(this.bioText, visitBio);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass after construction fills all three
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
