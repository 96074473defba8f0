/*
 * Wraps two included layouts, a month-year layout and a top layout, inside a scroll view and
 * drives them as child bindings. The constructor registers both children, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach both of them. This binding has no variables
 * of its own. executeBindings only clears its flags and runs each child's pending bindings. A
 * whole-object change in either child sets that child's own dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class FilterLayoutBinding extends FilterLayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit inside slot 1 (the content layout): filter_month_year_layout goes in slot
        // 2 and filter_top_layout (the cancel and apply bar) in slot 3.
        sIncludes.setIncludes(1, new String[]{"filter_month_year_layout", "filter_top_layout"}, new int[]{2, 3}, new int[]{R.layout.filter_month_year_layout, R.layout.filter_top_layout});
        // No view is reached by id alone; every mapped view is the root, the content layout or an
        // include.
        sViewsWithIds = null;
    }

    private final LinearLayout contentLayout;
    private final ScrollView rootScrollView;
    private long mDirtyFlags = -1L;

  public FilterLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (FilterMonthYearLayoutBinding) bindings[3],
                (FilterTopLayoutBinding) bindings[2]);
        // Making each child a contained binding routes its requestRebind through this binding
        // instead of scheduling it on its own.
        this.setContainedBinding(this.buttons);
        this.setContainedBinding(this.content);
         this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since the children's bindings only
        // run inside this one's executeBindings.
        if (content.hasPendingBindings()) {
            return true;
        }
      if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated before the rebind request so that the coming pass redoes
        // everything in them.
        content.invalidateAll();
      buttons.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTopLayout((FilterTopLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeMonthYearLayout((FilterMonthYearLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopLayout(FilterTopLayoutBinding topLayout, int fieldId) {
        // Field id 0 means the whole child object changed; any narrower property change returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthYearLayout(FilterMonthYearLayoutBinding monthYearLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData inside the children be observed with the same
        // lifecycle.
        this.content.setLifecycleOwner(lifecycleOwner);
        this.buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(content);
        ViewDataBinding.executeBindingsOn(buttons);
    }

}
