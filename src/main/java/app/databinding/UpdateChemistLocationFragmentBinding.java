/*
 * Binds a status text, a disabled flag and a highlighted flag onto a fragment's views, with no
 * observable data of its own. Each setter stores its value, marks one dirty bit (0x2 disabled, 0x4
 * highlighted, 0x8 status) and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views tied to them. invalidateAll sets 0x20, which
 * every mask in executeBindings includes, so the first pass after construction pushes all three
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.binding.adapters.BindingAdapters;
import app.chemist2.ChemistLocationViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class UpdateChemistLocationFragmentBinding extends FragmentUpdateChemistLocationBinding  {

    /**
     * No included layouts here, so mapBindings resolves only tagged views and the ids listed
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 5 to 10 of the 11-slot bindings array by view id; the superclass receives
        // these views, while slots 0 to 4 are reached through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_attendance, 5);
        sViewsWithIds.put(R.id.llWaiting, 6);
        sViewsWithIds.put(R.id.iv_geo_address_fetch, 7);
        sViewsWithIds.put(R.id.clImage, 8);
        sViewsWithIds.put(R.id.ivCamera, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout waitingLayout;
    @NonNull
    private final TextView hintText;

    public UpdateChemistLocationFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UpdateChemistLocationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (FragmentContainerView) bindings[5]
            );
        // mapBindings found these views through their layout tags, so the tags are cleared once
        // the views are held in fields.
        this.etAddress.setTag(null);
        this.ivImage.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.waitingLayout = (LinearLayout) bindings[1];
        this.waitingLayout.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        setRootTag(root);
        // Must come after every field assignment above, because it schedules the first full bind
        // that reads those view fields.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is registered as an observable, so no change can mark a bit here.
        return false;
    }

    @Override
    public void setAddress(@Nullable String Status) {
        this.status = Status;
        synchronized(this) {
            // Bit 0x8 is the one executeBindings tests (together with 0x20) before pushing status
            // into editText; the property listeners are told before the rebind is scheduled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHasImage(boolean Disabled) {
        this.disabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setHasLocation(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChemistLocationViewModel Handler) {
        // The handler variable is not bound in this layout.
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean disabledBoolean = disabled;
        boolean highlightedBoolean = highlighted;
        String status = this.status;

        boolean disabled1 = false;
        boolean highlighted1 = false;
        // Example: setDisabled(true) marks 0x2; 0x2 & 0x22 is nonzero, so disabled1 becomes false,
        // imageView gets true and hintText gets false, so the two views always receive opposite
        // flags.
        if ((dirtyFlags & 0x22L) != 0) {
            // read !disabled
            disabled1 = !disabledBoolean;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read !highlighted
            highlighted1 = !highlightedBoolean;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setLocalizedText(this.etAddress, status);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.ivImage, disabledBoolean);
            BindingAdapters.setVisibleIfTrue(this.hintText, disabled1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // waitingLayout gets the inverse of highlighted: setHighlighted(false) gives it true.
            BindingAdapters.setVisibleIfTrue(this.waitingLayout, highlighted1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as -1 (every bit set) and is replaced here by 0x20, which
                // still selects every update in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
