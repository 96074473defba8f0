/*
 * Binds one calendar cell of a horizontal date strip. setItem stores an ItemList, sets a dirty bit
 * and asks for a rebind; executeBindings later reads the item's Calendar and passes it to two
 * BindingAdapters calls, one for the title text (month and year) and one for the subtitle text
 * (weekday). The dirty bits are shared state guarded by synchronized blocks: bit 1 means a new
 * item and bit 2 means a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.model3.ItemList;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class TalbeVelHorizontalCalendarListItemBinding extends CardSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // The tv_total_dr view has no binding expression, so it is found by id and placed at slot
        // 3 of the mapped array.
        viewIdIndexes.put(R.id.tv_total_dr, 3);
    }

    public TalbeVelHorizontalCalendarListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }

    private TalbeVelHorizontalCalendarListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card. The subtitle view comes from slot 1, the title view from slot
        // 2, and slot 3 is the id-only view.
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ItemList item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is OR-ed in, so a pending full invalidation (bit 2) is kept.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ItemList item;
        Calendar itemDate = null;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that runs during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.mItem;
        // Mask 3 matches either a new item or a full invalidation. With a null item, itemDate
        // stays null and both adapters receive null.
        if ((dirtyFlags & 3) != 0 && item != null) {
            itemDate = item.getDate();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setCalendarMonthYear(this.titleText, itemDate);
            BindingAdapters.setCalendarWeekday(this.subtitleText, itemDate);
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
            // The value 2 replaces the initial -1, and because executeBindings tests mask 3, it
            // alone rebinds both texts.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
