/*
 * Fills an included title_list_layout header with the market string and with the expanded value
 * held by the base class. The header binding itself is observed in slot 0, and its changes set bit
 * 1; invalidateAll sets bit 4. executeBindings sets the title only on bit 4, passes expanded
 * whenever bit 2 or bit 4 is set, and then runs the header's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class MultipleMarketFragmentBinding extends DetailCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are two slots: the root LinearLayout at 0 includes title_list_layout, whose
        // binding lands in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[]{"title_list_layout"},
                    new int[]{1},
                    new int[]{R.layout.title_list_layout});
        viewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MultipleMarketFragmentBinding(@Nullable androidx.databinding.DataBindingComponent component
            , @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private MultipleMarketFragmentBinding(androidx.databinding.DataBindingComponent component, View root
            , Object[] objects) {
        // The single observed-field slot is used for the header binding itself.
        super(component, root, 1
                , (TitleListLayoutBinding) objects[1]
        );

        setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; the header is invalidated too, so its views redraw in the
            // same pass.
            this.dirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((TitleListLayoutBinding) object, id);
        }
        return false;
    }
    private boolean onHeaderChanged(TitleListLayoutBinding header, int id) {
        // A header change arriving with id 0 sets bit 1, which is part of neither mask 4 nor mask
        // 6, so it reruns this pass without rewriting title or expanded, though the header's own
        // pass still runs at the end.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expand = this.expanded;
        if ((dirtyFlags & 4) != 0) {
            // The title resource is resolved only on bit 4, that is at construction and on
            // invalidateAll.
            this.header.setTitle(getRoot().getResources().getString(R.string.market));
        }
        if ((dirtyFlags & 6) != 0) {
            // Mask 6 is bit 2 plus refresh bit 4; for example, flags 4 set both title and
            // expanded, while flags 2 set only expanded.
            this.header.setExpanded(expand);
        }
        // The header's pass runs last, so the title and expanded values just set are applied in
        // this same pass.
        executeBindingsOn(this.header);
    }
}
