/*
 * Binds a list row made of an id-located logo image and two texts. setTitle and setSubtitle each
 * store a string, set bit 0x1 or 0x2 and request a rebind. executeBindings applies only the text
 * whose bit, or the full-invalidate bit 0x4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class ToDoListItemBinding extends TitleSubtitleBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;
    private long dirtyFlags;


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_logo, 3);
    }


    public ToDoListItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includes, viewsWithIds));
    }


    private ToDoListItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base class gets the logo at slot 3 and the row layout at slot 0. The text views at
        // slots 1 and 2 are private to this class.
        super(dataBindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0]);
        dirtyFlags = -1L;
        layout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 appears in both masks in executeBindings, so a full invalidate sets both texts.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 202. The subtitle setter uses 31.
        notifyPropertyChanged(202);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // Worked case: calling only setTitle since the last pass gives 0x1. 0x1 & 0x6 is 0, so the
        // subtitle is skipped, and 0x1 & 0x5 is 1, so the title is applied. The title goes through
        // TextViewBindingAdapter.setText, while the subtitle uses BindingAdapters.setLocalizedText.
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.adapters.BindingAdapters.setLocalizedText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

}
