/*
 * Maps a summary card's views (holder layout and the amount, count and doctors texts) for the
 * superclass but binds no variables, so executeBindings only clears the dirty flag. The root card
 * comes from slot 0 and the other four views from the id table. hasPendingBindings reports true
 * from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class CardSummaryBinding4 extends CardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    // bit 0: full rebind
    private long dirtyFlags = -1;

    static {
        // These ids fill slots 1 to 4; slot 0 is the root card, which is found from its tag.
        viewIdsToIndex.put(R.id.ll_holder, 1);
        viewIdsToIndex.put(R.id.tv_amount, 2);
        viewIdsToIndex.put(R.id.tv_count, 3);
        viewIdsToIndex.put(R.id.tv_doctors, 4);
    }

    public CardSummaryBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsToIndex));
    }

    private CardSummaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);

        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag is what lets hasPendingBindings turn false
        // after the first pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit in use; the constructor sets it, so a fresh binding reports
            // pending work until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
