/*
 * Binds one calendar row: a scroll view holding month/year and weekday texts for an ItemList's
 * date, a loading layout, an empty-text view and a child RecyclerView. setData and setLoading
 * store their value, set a dirty bit and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The invalidate-all bit lies inside
 * both masks used there, so the first pass after construction binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.model3.ItemList;

public class DoctorVisitPlanCalendarParentItemBinding extends RecyclerListBinding5 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with no binding expressions, placed by resource id into slots 5 and 6 of the array
     * that mapBindings fills.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.TextView emptyText2;

    static {
        viewIds.put(R.id.ll_full, 5);
        viewIds.put(R.id.rv_child, 6);
    }

    // bit 0: data, bit 1: loading, bit 2: invalidate all
    private long dirtyFlags = -1L;

    public DoctorVisitPlanCalendarParentItemBinding(DataBindingComponent bindingComponent,
                                                    View root) {
        // mapBindings walks the root and fills a 7-slot array: tagged views go in slots 0 to 4 and
        // the viewIds entries in 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private DoctorVisitPlanCalendarParentItemBinding(DataBindingComponent bindingComponent,
                                                     View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered and onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        // Clears the binding tag that mapBindings used to find each view.
        this.root.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.emptyText2 = (android.widget.TextView) bindings[3];
        this.emptyText2.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit and schedules the first binding
        // pass.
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
            // 4 is the invalidate-all bit; it is assigned rather than OR-ed because it already
            // falls inside both masks, 0x5 and 0x6, checked in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setData(ItemList Data) {
        this.mData = Data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the same lock as the setters means a change
            // that arrives during this pass sets a fresh bit for the next pass instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.Calendar dataDate = null;
        app.model3.ItemList data = mData;
        boolean loading = mLoading;
        boolean loadingInvert = false;

        if ((dirtyFlags & 0x5L) != 0) {


            if (data != null) {
                // read data.date
                dataDate = data.getDate();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read !loading
                loadingInvert = !loading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisibleIfTrue(this.root, loading);
            // The empty text follows only the inverse of loading: true shows the loading layout
            // and hides the empty text, false does the reverse, whatever data holds.
            BindingAdapters.setVisibleIfTrue(this.emptyText2, loadingInvert);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setCalendarMonthYear(this.countText, dataDate);
            BindingAdapters.setCalendarWeekday(this.emptyText, dataDate);
        }
    }
}
