/*
 * Binds one list row to a MarketRxByRxFromDTO, showing its market's code and name. setItem marks
 * 0x1 and requests a rebind. executeBindings then, on 0x1 or the 0x2 full invalidation, walks from
 * item to market and passes both strings to BindingAdapters.setText. No observable fields are
 * registered, so the row changes only when setItem is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketRxByRxFromDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class PrescriptionSummaryByTypeListItemBinding extends MarketRxItemBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_type_wise_count, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    private final LinearLayout countLayout;
    private long dirtyFlags;

    public PrescriptionSummaryByTypeListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private PrescriptionSummaryByTypeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding has 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // The -1 is replaced by 0x2 in invalidateAll, so the first pass fills both texts.
        this.dirtyFlags = -1L;
        this.countLayout = (LinearLayout) bindings[0];
        this.countLayout.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(MarketRxByRxFromDTO item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0x0l;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemMarketCode = null;
        MarketDTO itemMarket = null;
        MarketRxByRxFromDTO item = mItem;
        java.lang.String itemMarketName = null;
        java.util.List<MarketRxByRxFromDTO.RxFromCount> itemRxFromList = null;
        Integer itemTotalRxCount = null;


        if ((dirtyFlags & 0x3l) != 0) {
            // A null item or a null market leaves both strings null, and setText still runs with
            // those nulls.
            if (item != null) {
                // read item.market
                itemMarket = item.getMarket();
                itemRxFromList = item.getRxFromList();
                itemTotalRxCount = item.getTotalRxCount();
            }

            if (itemMarket != null) {
                // read item.market.code
                itemMarketCode = itemMarket.getCode();
                // read item.market.name
                itemMarketName = itemMarket.getName();
            }
        }
        // Mask 0x3 means an item change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3l) != 0) {
            BindingAdapters.setLocalizedText(this.tvCode, itemMarketCode);
            BindingAdapters.setLocalizedText(this.tvName, itemMarketName);
            BindingAdapters.setCodeText(this.tvCount, itemTotalRxCount);
            this.llTypeWiseCount.removeAllViews();
            if (itemRxFromList != null) for (MarketRxByRxFromDTO.RxFromCount type : itemRxFromList) {
                View row = LayoutInflater.from(getRoot().getContext()).inflate(R.layout.prescription_summary_by_product_list_item, this.llTypeWiseCount, false);
                BindingAdapters.setLocalizedText(row.findViewById(R.id.tv_name), type.getRxFrom().getName());
                BindingAdapters.setCodeText(row.findViewById(R.id.tv_count), type.getCount());
                this.llTypeWiseCount.addView(row);
            }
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
            // 0x2 is this binding's full-invalidation bit.
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

}
