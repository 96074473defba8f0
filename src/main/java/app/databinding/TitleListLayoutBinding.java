package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Binds title_list_layout: a title, a required mark beside it, the content container that the
 * including screens fill with their rows, and a divider under it. A required title is one the
 * form asks the user to choose, so the select button shows with the required mark. Dirty bits are 0x1 title, 0x2
 * required, 0x4 expanded, 0x8 showDivider and 0x10 for a full rebind. The content shows unless
 * expanded is set false, and the divider unless showDivider is set false.
 */
public class TitleListLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.btn_select, 5);
    }

    public final LinearLayout contentContainer;
    public final Button btnSelect;
    private final LinearLayout layoutRoot;
    private final TextView tvTitle;
    private final TextView tvRequired;
    private final View divider;
    protected String title;
    protected Boolean required;
    protected Boolean expanded;
    protected Boolean showDivider;

    private long dirtyFlags = -1L;

    public TitleListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvRequired = (TextView) bindings[2];
        this.tvRequired.setTag(null);
        this.contentContainer = (LinearLayout) bindings[3];
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.btnSelect = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setRequired(Boolean required) {
        this.required = required;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.required);
        super.requestRebind();
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    public void setShowDivider(Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        Boolean required = this.required;
        Boolean expanded = this.expanded;
        Boolean showDivider = this.showDivider;
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setVisibleIfTrue(tvRequired, required);
            BindingAdapters.setVisibleIfTrue(btnSelect, required);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            contentContainer.setVisibility(Boolean.FALSE.equals(expanded) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            divider.setVisibility(Boolean.FALSE.equals(showDivider) ? View.GONE : View.VISIBLE);
        }
    }
}
