/*
 * Binds a card showing the date and time of a Lookup item. Each pass reads item.getCalendar(),
 * formats it twice through DateUtils, and writes the results into two text views. setItem marks 0x1
 * and invalidateAll marks 0x2, and either bit in mask 0x3 triggers both reads and both writes
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.Lookup;
import app.util2.DateUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class CardDateBinding extends CardImageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image view is found by id (slot 3); the card root and the two text views come
        // from binding tags in slots 0 to 2.
        sViewsWithIds.put(R.id.iv_prescription, 3);
    }

    // views
    private final TextView dateText;
    private final TextView timeText;

    private long dirtyFlags = -1L;

    public CardDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots. Nothing here is watched, so updates arrive only through
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            );
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Lookup Item) {
        this.item = Item;
        // The bit is set under the lock that executeBindings takes, so an item set during a pass
        // is bound on the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Lookup item = this.item;
        Calendar itemGetDate = null;
        String dateText = null;
        String timeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the date null, which is still passed to both formatters, so
                // their handling of null decides what the card shows.
                if (item != null) {
                    // read item.getCalendar()
                    itemGetDate = item.getCalendar();
                }

                timeText = DateUtils.formatTime(itemGetDate);
                dateText = DateUtils.formatDate(itemGetDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Both text views are written in the same pass as the formatting, so the date and
                // time always come from the same Calendar.
                BindingAdapters.setLocalizedText(this.dateText, dateText);
                BindingAdapters.setLocalizedText(this.timeText, timeText);
        }
    }
}
