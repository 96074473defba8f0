/*
 * Binds a fragment layout whose root LinearLayout holds an included image-add layout, a frame
 * container and a submit button, and keeps the included binding in step with this one. The
 * constructor maps the view tree into a four-slot array, passes slots 1 to 3 to the parent class
 * and attaches the included binding as a child. One dirty bitmask, guarded by the binding's own
 * monitor, records pending work. invalidateAll sets bit 0x4, which makes executeBindings push the
 * fixed title and editable flag, while a change reported by the included binding sets bit 0x1. The
 * lifecycle owner, pending-binding checks and invalidation are all forwarded to the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class ImageAddFragmentBinding extends ButtonFrameBinding {
    /**
     * Tell mapBindings where each view lands in the bindings array: the include goes to slot 1,
     * fragment_container to slot 2, btn_submit to slot 3, and the root to slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 4 to match the bindings array; setIncludes registers the include inside the view
        // in slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] layoutNames = new String[]{"image_add_layout"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.image_add_layout};
        sIncludes.setIncludes(0, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    public ImageAddFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding, and onFieldChange routes
        // that field to onChangeImageAddLayout. The casts depend on the layout having a Button, a
        // FrameLayout and the include in exactly these slots.
        super(bindingComponent, root, 1, (Button) bindings[3], (FrameLayout) bindings[2], (ImageAddBinding) bindings[1]);
        // Links the included binding to this one, so its rebinding is driven from
        // executeBindingsOn in this binding's pass.
        setContainedBinding(content);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after the views and the contained binding are set, because it also invalidates
        // content and schedules the first rebind.
        invalidateAll();
    }

    private boolean onChangeImageAddLayout(ImageAddBinding imageAddLayout, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty; any other id returns
        // false, so the base class ignores the change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageAddLayout((ImageAddBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding has its own lifecycle owner, so without this call it would not see
        // the owner set here.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared under the lock, so bits that setters set after this point
        // are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so the title and editable flag are pushed on the
        // first pass and after each full invalidation, but not for a 0x1 change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.content.setTitle(this.getRoot()
                    .getResources().getString(R.string.common_image));
            this.content.setEditable(true);
        }
        // Runs after the values above are set, so the included layout applies the new title and
        // editable state in the same pass.
        executeBindingsOn(this.content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own mask is
        // 0.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of OR-ing into it. For example, flags 0x1 become 0x4,
            // because a full pass already covers what a 0x1 change would.
            mDirtyFlags = 0x4L;
        }
        this.content.invalidateAll();
        requestRebind();
    }
}
