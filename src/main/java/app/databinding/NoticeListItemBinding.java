/*
 * Binds notice_list_item: setNotice sets dirty bit 0x1 and executeBindings shows the notice's
 * title, creation date and announcement.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.NoticeBoardDTO;

import app.binding.adapters.BindingAdapters;

public class NoticeListItemBinding extends NoticeBoardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    /** 0x1 mNotice, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public NoticeListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoticeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setNotice(NoticeBoardDTO mNotice) {
        this.mNotice = mNotice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        NoticeBoardDTO mNotice = this.mNotice;
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            String createdAt = null;
            String announcement = null;
            if (mNotice != null) {
                title = mNotice.getTitle();
                createdAt = mNotice.getCreatedAt();
                announcement = mNotice.getAnnouncement();
            }
            BindingAdapters.setLocalizedText(this.titleText, title);
            BindingAdapters.setDateStringText(this.dateText, createdAt);
            BindingAdapters.setLocalizedText(this.bodyText, announcement);
        }
    }
}
