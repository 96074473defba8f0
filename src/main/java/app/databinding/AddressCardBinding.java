/*
 * Binds a ProfileRecord to a card that shows its name, code and address. The public constructor
 * maps the inflated layout into a five-slot array. The private constructor passes slots 1 to 4 to
 * the base class and keeps slot 0 as the card. setAddress stores the record in the base field,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, writes
 * the three text views from the record.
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

import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.R;
import app.distribution.ProfileRecord;

/**
 * Layout presenter for class {@link ProfileRecord}.
 */
public class AddressCardBinding extends SiteLayoutBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_site is the only view found by id; it goes into slot 4, which the private constructor
        // casts to the base's ImageView, and slots 0 to 3 are filled without an id map.
        sViewsWithIds.put(R.id.iv_site, 4);
    }

    public AddressCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private AddressCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                bindings[4] != null ? ((ImageView)bindings[4]) : null,
                bindings[3] != null ? ((TextView)bindings[3]) : null,
                bindings[2] != null ? ((TextView)bindings[2]) : null,
                bindings[1] != null ? ((TextView)bindings[1]) : null);
        mDirtyFlags = -1L;
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once the view has been mapped into its slot, so the layout
        // tag does not stay on the view.
        this.cardView.setTag(null);
        this.addressView.setTag(null);
        this.codeView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so the first pass binds
        // every view even before setAddress is called.
        invalidateAll();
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
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        return false;
    }

    @Override
    public void setAddress(@Nullable ProfileRecord address) {
        super.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setAddress call made
            // during binding sets bit 0x1 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileRecord address = super.address;
        String addressText = null;
        String code;
        String label;
        // With a null record the code, label and address are all null, but the update block below
        // still runs, so the adapters receive nulls instead of being skipped.
        if ((dirtyFlags & 0x3L) != 0 && address != null) {
            code = address.getCode();
            addressText = address.getAddress();
            label = address.getName();
        } else {
            code = null;
            label = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLabelWithText(this.addressView, this.addressView.getResources().getString(R.string.common_address_tv), addressText);
            BindingAdapters.setLabelWithText(this.codeView, this.codeView.getResources().getString(R.string.common_code_tv), code);
            BindingAdapters.setLocalizedText(this.labelView, label);
        }
    }

}
