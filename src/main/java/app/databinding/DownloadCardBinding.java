/*
 * Binds three strings onto a card with three text views and a download button, redrawing only the
 * views whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags under the
 * instance lock, notifies observers and requests a rebind. executeBindings later takes and clears
 * those bits in one locked step and updates just the matching views. invalidateAll sets a separate
 * bit that every view's mask includes, so a full refresh reaches all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.R;

public class DownloadCardBinding extends DownloadCardBindingBase {
    /**
     * There are no included layouts, and only the button is looked up by id, at binding slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_download, 4);
    }

    private final CardView cardView;
    private final TextView nameText;
    private final TextView codeText;
    private final TextView statusText;

    /**
     * Starts with every bit set so nothing is skipped; the constructor's invalidateAll then
     * replaces it with the refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public DownloadCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the root card, slots 1 to 3 are the text
        // views and slot 4 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DownloadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (TextView) bindings[2];
        this.codeText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void setUrl(String fileName) {
        this.mFileName = fileName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // register change
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setDescription(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            // register change
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        String fileName = this.mFileName;

        // Each mask pairs one setter's bit with the refresh bit 0x8: title 0x1 gives 0x9, subtitle
        // 0x2 gives 0xa and fileName 0x4 gives 0xc. After setSubtitle alone the flags are 0x2, so
        // only codeText is redrawn.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setLocalizedText(this.codeText, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLocalizedText(this.statusText, fileName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
