/*
 * Binds a date card made of a title text, a calendar date and an active flag; the flag makes the
 * container clickable and shows an icon. Each setter stores its value, sets its own bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears the bits and updates
 * only the views whose bits are set. The bits are 1 for title, 2 for active, 4 for date and 16 for
 * a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import java.util.Calendar;

public class DateCardBinding extends DateCardBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    private final CardView cardView;
    private long dirtyFlags;
    private final TextView dateText;
    private final ImageView iconImage;

    public DateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the view tree; with no includes and no id map, the
        // views are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private DateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3]);
        // Starts with every bit set; invalidateAll at the end replaces this with 16, which passes
        // every mask in executeBindings, so the first pass sets all views.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a setter called during this pass marks
        // a new bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValue = this.title;
        boolean activeValue = this.active;
        Calendar dateValue = this.date;
        // Each mask adds the refresh bit 16 to one variable's bit: 17 for title, 18 for active, 20
        // for date. Example: after setActive(true) alone the flags are 2, so 2 & 18 passes and the
        // container and icon update, while 2 & 17 and 2 & 20 are 0 and title and date stay as they
        // are.
        long j2 = 17 & j;
        long j3 = 20 & j;
        if ((j & 18) != 0) {
            this.container.setClickable(activeValue);
            BindingAdapters.setVisibleIfTrue(this.iconImage, activeValue);
        }
        if (j2 != 0) {
            BindingAdapters.setLocalizedText(this.dateText, titleValue);
        }
        if (j3 != 0) {
            BindingAdapters.setCalendarDate(this.dateView, dateValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered here, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        return false;
    }

    @Override
    public void setDate(Calendar date) {
        this.date = date;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies property listeners on this binding under id 18 before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
}
