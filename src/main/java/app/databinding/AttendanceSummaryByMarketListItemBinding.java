/*
 * Binds one market attendance summary row, writing the attended count, a formatted market name and
 * the user count into three text views. setSummary sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reads the summary whenever either bit is set (mask 3) and writes all three views
 * together. No LiveData is observed, so onFieldChange always returns false and localFieldCount is
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.NameFormatter;

import com.dalveno.generic.dto.AttendanceSummaryByMarketDTO;
import com.dalveno.generic.dto.MarketDTO;

public class AttendanceSummaryByMarketListItemBinding extends AttendanceSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public AttendanceSummaryByMarketListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // viewIdMap is null, so all four views are found by their tags: the root at 0 and the
        // three texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private AttendanceSummaryByMarketListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.presentText.setTag(null);
        this.absentText.setTag(null);
        this.leaveText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setSummary(@Nullable AttendanceSummaryByMarketDTO summary) {
        this.summary = summary;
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
        // object
        final AttendanceSummaryByMarketDTO objectSummary = this.summary;
        MarketDTO summaryMarket = null;
        Integer summaryAttendedCount = null;
        Integer summaryUserCount;
        String summaryMarket1;

        // When summary is null, both counts stay null and summaryMarket keeps its null initial
        // value, so NameFormatter.format receives null.
        if ((dirtyFlags & 3) != 0) {
            if (objectSummary != null) {
                // summary.userCount
                summaryUserCount = objectSummary.getUserCount();
                // summary.attendedCount
                summaryAttendedCount = objectSummary.getAttendedCount();
                // summary.market
                summaryMarket = objectSummary.getMarket();
            } else {
                summaryUserCount = null;
                summaryAttendedCount = null;
            }
            // Formatting runs on every dirty pass, even when there is no summary.
            summaryMarket1 = NameFormatter.formatMarket(summaryMarket);
        } else {
            summaryMarket1 = null;
            summaryUserCount = null;
        }

        if ((dirtyFlags & 3) != 0) {
            // presentText shows attendedCount, absentText the formatted market and leaveText
            // userCount, and all three are rewritten on any pass that changes anything.
            BindingAdapters.setCodeText(presentText, summaryAttendedCount);
            BindingAdapters.setLocalizedText(absentText, summaryMarket1);
            BindingAdapters.setCodeText(leaveText, summaryUserCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears the initial -1, so only the invalidate bit remains for the first
            // pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

}
