/*
 * Binds one market row of an Rx calendar from a MarketRxCalendarDTO and a highlight flag.
 * setChamberRxVisible sets bit 0x1, setMarketRxCalendar sets 0x2 and invalidateAll sets 0x8.
 * executeBindings reads the counts, the market and the market level name from the DTO, formats the
 * market name with NameFormatter, and writes them through BindingAdapters. The highlight flag
 * controls the visibility of both the highlight view and the chamber Rx text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.NameFormatter;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.MarketRxCalendarDTO;

public class MarketRxCalendarBinding extends MarketRxCalendarBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = null;
    }

    public MarketRxCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, all 7 slots are filled from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private MarketRxCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.viewHighlight.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalRx.setTag(null);
        this.tvChamberRx.setTag(null);
        this.tvMarketLevel.setTag(null);
        this.tvMarketName.setTag(null);
        this.tvTotalPrescriber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks in executeBindings (0x9 and 0xa), so a refresh rewrites
            // every view.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setChamberRxVisible(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setMarketRxCalendar(MarketRxCalendarDTO Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer Item = null;
        boolean Highlighted = ((dirtyFlags & 0x9L) != 0) ? this.highlighted : false;
        MarketRxCalendarDTO item = this.item;
        String marketName = null;
        String marketLevelName = null;
        Integer totalPrescriberCount = null;
        MarketDTO market = null;
        Integer ParentItemTotalRxCount = null;
        Integer ParentItemTotalChamberRxCount = null;
        Integer PrescriberCount = null;

        // 0xa means either a new DTO (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            if (item != null) {
                totalPrescriberCount = item.getTotalPrescriberCount();
                Item = item.getTotalChamberRxCount();
                market = item.getMarket();
                PrescriberCount = item.getTotalRxCount();
            }
            MarketLevelDTO marketGetMarketLevel = null;
            if (market != null) {
                marketGetMarketLevel = market.getMarketLevel();
            }
            // A null market or null market level leaves the level name null.
            marketLevelName = marketGetMarketLevel != null ? marketGetMarketLevel.getName() : null;
            // The formatter receives the market object itself, which is null when the DTO or its
            // market is null.
            marketName = NameFormatter.formatMarket(market);


            // The local names do not match their contents: after this block, Item holds
            // getTotalRxCount for tvTotalRx, ParentItemTotalChamberRxCount holds
            // getTotalChamberRxCount for tvChamberRx, and ParentItemTotalRxCount holds
            // getTotalPrescriberCount for tvTotalPrescriber.
            ParentItemTotalRxCount = totalPrescriberCount;
            ParentItemTotalChamberRxCount = Item;


            // Item's earlier value, the chamber count, was already copied on the line before, so
            // reusing Item here loses nothing.
            Item = PrescriberCount;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // tvChamberRx gets its visibility from this flag and its text from the DTO block, and
            // on a full refresh both blocks run.
            BindingAdapters.setVisibleIfTrue(this.viewHighlight, Highlighted);
            BindingAdapters.setVisibleIfTrue(this.tvChamberRx, Highlighted);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setCodeText(this.tvTotalRx, Item);

            BindingAdapters.setCodeText(this.tvChamberRx, ParentItemTotalChamberRxCount);
            BindingAdapters.setLocalizedText(this.tvMarketLevel, marketLevelName);

            BindingAdapters.setLocalizedText(this.tvMarketName, marketName);

            BindingAdapters.setCodeText(this.tvTotalPrescriber, ParentItemTotalRxCount);
        }
    }
}
