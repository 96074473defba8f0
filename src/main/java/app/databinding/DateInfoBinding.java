/*
 * Shows a titled date and time: setText and setData each set one dirty bit, and executeBindings
 * splits the model's Calendar into a date view and a time view and writes the title through a
 * localized-text adapter. Neither input is observed, so updates reach the views only through the
 * setters or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import app.model.DateInfoModel;

public class DateInfoBinding extends AbstractDateInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both null: views are found by binding tags alone, with no includes and no id lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView timeView;
    // variables
    private long mDirtyFlags = -1L;

    public DateInfoBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DateInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the title view comes from slot 3, while the container, date and time
        // views fill slots 0 to 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dateView = (android.widget.TextView) bindings[1];
        this.dateView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String Title) {
        this.text = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls only in mask 0x6, which rereads the Calendar and rewrites both the date and
     * time views.
     */
    @Override
    public void setData(@Nullable DateInfoModel DateModel) {
        this.data = DateModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 title, 0x2 model, 0x4 full refresh. Example: after invalidateAll the snapshot is
     * 0x4, which matches both 0x6 and 0x5, so all three views are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.text;
        Calendar dateTemp = null;
        DateInfoModel dateModel = this.data;
        if ((dirtyFlags & 0x6L) != 0) {
            // read dateModel.date
            if (dateModel != null) {
                dateTemp = dateModel.getDate();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.adapters.BindingAdapters.setCalendarDate(this.dateView, dateTemp);
            app.binding.adapters.BindingAdapters.setCalendarTime(this.timeView, dateTemp);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.binding.adapters.BindingAdapters.setLocalizedText(this.titleView, title);
        }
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
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
