/*
 * Binds image_add_layout. setTitle sets dirty bit 0x1 and the caption is shown only when it has
 * text; setEditable sets bit 0x2 and shows or hides the capture and pick buttons together, so a
 * read-only image has no way to be replaced. setCaptureVisible sets bit 0x8 and shows the capture
 * button on its own, editable or not. invalidateAll sets bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

public class ImageAddLayoutBinding extends ImageAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Root 0, caption 1, picture 2, capture button 3, pick button 4, all found by their tags. */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView titleView;
    private long mDirtyFlags = -1L;

    public ImageAddLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageAddLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (Button) bindings[3], (Button) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.captureButton.setTag(null);
        this.pickButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setCaptureVisible(boolean captureVisible) {
        this.captureVisible = captureVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        String title = this.title;
        boolean editable = this.editable;
        boolean captureVisible = this.captureVisible;
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setStringOrHide(this.titleView, title);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.captureButton, editable || captureVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.pickButton, editable);
        }
    }
}
