/*
 * Fills a competitor product list row from a RouteAssignment. It shows the item code with a label,
 * the title, the subtitle and the price as an amount with the common_taka_tv label. setItem stores
 * the item and sets bit 0x1, and invalidateAll() sets the full-refresh bit 0x2. executeBindings() rewrites all four text
 * views whenever either bit is pending. There are no observed fields, so onFieldChange() never
 * marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.distribution.RouteAssignment;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class CompetitorProductListItemBinding extends
        ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 5 holds the product image. It is found by id, and executeBindings() never writes to it.
        viewsWithIds.put(R.id.iv_product, 5);
    }

    private long dirtyFlags;

    public CompetitorProductListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CompetitorProductListItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange() has nothing to route.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[5],
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setItem(@Nullable RouteAssignment item) {
        this.item = item;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Double amount = null;
        String title = null;
        String subtitle = null;
        String value = null;
        RouteAssignment item = this.item;
        String strTaka = null;
        // 0x3 covers a new item (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                title = item.getCode();
                subtitle = item.getCompetitorName();
                amount = item.getTradePrice();
                value = item.getName();
            }
            double amountValue = ViewDataBinding.safeUnbox(amount);
            // With a null item the price stays null before it is converted. The label text comes
            // from the common_taka_tv resource.
            strTaka = DialogUtils.formatAmount(
                    this.getRoot().getContext(), statusView.getResources().getString(R.string.common_taka_tv), amountValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleView shows the item code after the common_code_tv label, subtitleView shows the
            // title and valueView shows the subtitle.
            BindingAdapters.setLabelWithText(titleView, titleView.getResources().getString(R.string.common_code_tv), value);
            BindingAdapters.setLocalizedText(subtitleView, title);
            BindingAdapters.setLocalizedText(valueView, subtitle);
            // Set directly because strTaka is already fully formatted.
            statusView.setText(strTaka);
        }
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
