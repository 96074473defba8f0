/*
 * Shows one daily sales target as a list row: a month-year date, a market name, target and
 * achieved amounts, and a progress value passed to an included bar chart binding. setVisible and
 * setTarget store their values and set dirty bits 0x1 and 0x2, and 0x4 marks a full refresh.
 * executeBindings reads the target's fields only when the target bit or the refresh bit is set. It
 * then always runs the child bar chart binding. The visible flag controls the market name and the
 * indicator view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util2.DateUtils;
import com.dalveno.generic.dto.DailySalesTargetDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DailySalesTargetListItemBinding extends DailySalesTargetBindingBase  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final DoubleValueBinding barChartItem;
    private final TextView targetDateText;
    private final TextView marketNameText;
    private final View indicatorView;
    private final TextView targetAmountText;
    private long dirtyFlags = -1L;

    static {
        // The 8 slots are 0 for the root, 1 for the content layout, 2 to 6 for the text and
        // indicator views, and 7 for the included bar chart binding. setIncludes declares that the
        // layout in slot 1 contains bar_chart_item_layout, whose binding goes in slot 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1
                , new String[]{"bar_chart_item_layout"}
                , new int[]{7}
                , new int[]{R.layout.bar_chart_item_layout});
        viewsWithIds = null;
    }

    public DailySalesTargetListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private DailySalesTargetListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.barChartItem = (DoubleValueBinding) bindings[7];
        // Marking the child as contained makes a rebind requested by the child be forwarded to
        // this binding.
        setContainedBinding(this.barChartItem);
        this.targetDateText = (TextView) bindings[2];
        this.targetDateText.setTag(null);
        this.marketNameText = (TextView) bindings[3];
        this.marketNameText.setTag(null);
        this.indicatorView = (View) bindings[4];
        this.indicatorView.setTag(null);
        this.targetAmountText = (TextView) bindings[5];
        this.targetAmountText.setTag(null);
        this.achievedAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setTarget(DailySalesTargetDTO target) {
        this.target = target;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock first, so a setter that runs during the
        // pass sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.visible;
        DailySalesTargetDTO target = this.target;
        double progress = 0.0;
        Calendar targetDateTime = null;
        Double targetTargetAmount = null;
        Double targetAchievedAmount = null;
        String targetMarketName = null;

        if ((dirtyFlags & 0x6L) != 0) {
            MarketDTO targetMarket = null;
            String targetTargetDate = null;
            if (target != null) {
                // read target.getTargetAmount()
                targetTargetAmount = target.getTargetAmount();
                // read target.getMarket()
                targetMarket = target.getMarket();
                // read target.getTargetDate()
                targetTargetDate = target.getTargetDate();
                // read target.getAchievedAmount()
                targetAchievedAmount = target.getAchievedAmount();
            }
            // safeUnbox turns a null amount into 0.0 for the arithmetic, while the text views
            // below still receive the original boxed values, which may be null.
            double targetAmountValue = ViewDataBinding.safeUnbox(targetTargetAmount);
            // parseDate is called even when the target or its date is null, and its result goes
            // straight to the month-year adapter.
            targetDateTime = DateUtils.parseDate(targetTargetDate);
            // Example: an achieved amount of 750 and a target of 1000 give a progress of 0.75. A
            // target that is 0 or null makes the double division yield Infinity, or NaN when the
            // achieved amount is also 0, and no exception is thrown.
            double achievedAmountValue = ViewDataBinding.safeUnbox(targetAchievedAmount);
            if (targetMarket != null) {
                // read target.getMarket().getName()
                targetMarketName = targetMarket.getName();
            }
            // share of the target that has been achieved
            progress = achievedAmountValue / targetAmountValue;
        }
        // 0x5 means a visibility change or a full refresh; a target change alone never touches
        // visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.marketNameText, visible);
            BindingAdapters.setVisibleIfTrue(this.indicatorView, visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // progress is handed to the child before the executeBindingsOn call below, so the
            // child's update is applied in this same pass.
            this.barChartItem.setValue(progress);
            BindingAdapters.setCalendarMonthYear(this.targetDateText, targetDateTime);
            BindingAdapters.setLocalizedText(this.marketNameText, targetMarketName);
            BindingAdapters.setDoubleMoney(this.targetAmountText, targetTargetAmount);
            BindingAdapters.setDoubleMoney(this.achievedAmountText, targetAchievedAmount);
        }
        // This runs on every pass, even when no bit here is set, so changes made directly on the
        // bar chart binding are applied too.
        executeBindingsOn(barChartItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row also counts as pending while the included bar chart still has work, not only
        // when its own bits are set.
        if (barChartItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped; 0x4 already passes
            // every mask used in executeBindings.
            dirtyFlags = 0x4L;
        }
        // The child is reset as well, so a full refresh also redraws the bar chart.
        barChartItem.invalidateAll();
        requestRebind();
    }

}
