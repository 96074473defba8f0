/*
 * Binds a previous-performance panel: a month label and seven figures (target, sales, achievement,
 * dccSales, dccPercent, numberOfDcc and remarks), each inside a Group whose visibility follows its
 * value. setTitle and setPreviousPerformance store a value in a base-class field, set a dirty bit
 * and request a rebind. executeBindings later reads and clears the bits under the object lock and
 * pushes only the changed parts to the views. The constructor maps the layout's 23 views and
 * schedules the first full binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class PerformanceBinding extends PerformanceBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Group targetGroup;
    @NonNull
    private final Group salesGroup;
    @NonNull
    private final Group achievementGroup;
    @NonNull
    private final Group dccSalesGroup;
    @NonNull
    private final Group dccPercentageGroup;
    @NonNull
    private final Group noOfDccGroup;
    @NonNull
    private final Group remarksGroup;
    // bit 1: month, bit 2: performance, bit 4: initial binding
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The seven title views are found by id and put into slots 16 to 22 of the bindings array;
        // slots 0 to 15 hold the tagged views that get their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        // pos 16
        sViewsWithIds.put(R.id.tvTargetTitle, 16);
        // pos 17
        sViewsWithIds.put(R.id.tvSalesTitle, 17);
        // pos 18
        sViewsWithIds.put(R.id.tvAchievementTitle, 18);
        // pos 19
        sViewsWithIds.put(R.id.tvDccSalesTitle, 19);
        // pos 20
        sViewsWithIds.put(R.id.tvDccPercentageTitle, 20);
        // pos 21
        sViewsWithIds.put(R.id.tvNoOfDccTitle, 21);
        // pos 22
        sViewsWithIds.put(R.id.tvRemarksTitle, 22);
    }

    public PerformanceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 23-slot array from the root, one slot per view, locating tagged
        // views by tag and the title views by the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PerformanceBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Hands the fifteen TextViews in slots 8 to 22, the eight value views and the seven
        // titles, to the base constructor in the order it takes them; it assigns the fields used
        // below as achievement, dccPercent, monthView and the rest.
        super(bindingComponent, root, 0, (TextView) bindings[18], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[12],
                (TextView) bindings[8], (TextView) bindings[21], (TextView) bindings[14], (TextView) bindings[22],
                (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[16],
                (TextView) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared after mapping, which removes the binding marker mapBindings
        // used to locate it.
        this.rootLayout.setTag(null);
        this.targetGroup = (Group) bindings[1];
        this.targetGroup.setTag(null);
        this.salesGroup = (Group) bindings[2];
        this.salesGroup.setTag(null);
        this.achievementGroup = (Group) bindings[3];
        this.achievementGroup.setTag(null);
        this.dccSalesGroup = (Group) bindings[4];
        this.dccSalesGroup.setTag(null);
        this.dccPercentageGroup = (Group) bindings[5];
        this.dccPercentageGroup.setTag(null);
        this.noOfDccGroup = (Group) bindings[6];
        this.noOfDccGroup.setTag(null);
        this.remarksGroup = (Group) bindings[7];
        this.remarksGroup.setTag(null);
        this.achievement.setTag(null);
        this.dccPercent.setTag(null);
        this.dccSales.setTag(null);
        this.monthView.setTag(null);
        this.numberOfDcc.setTag(null);
        this.remarks.setTag(null);
        this.sales.setTag(null);
        this.target.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // invalidateAll sets the initial bit 4, which both masks in executeBindings include, so
        // the first pass binds the month and every performance figure.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so only the two setters ever
        // trigger a rebind.
        return false;
    }

    @Override
    public void setTitle(String Month) {
        this.month = Month;
        synchronized (this) {
            // Setting the month marks bit 1 and schedules a rebind even if the same string is
            // passed again.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setPreviousPerformance(DoctorServiceProposalDetailDto.PreviousPerformanceDto Performance) {
        this.performance = Performance;
        synchronized (this) {
            // Marks bit 2; a null performance is allowed and later reaches the adapters as a null
            // value for every figure.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String month = this.month;
        DoctorServiceProposalDetailDto.PreviousPerformanceDto performance = this.performance;
        final Double achievementValue;
        final Double targetValue;
        final Double salesValue;
        final Double dccSalesValue;
        final Integer numberOfDccValue;
        final String remarksValue;
        final Double dccPercentValue;
        // Each mask joins one property bit with the initial bit 4: after only setTitle the flags
        // are 1, so __INV_MONTH is 1, __INV_PERFORMANCE is 0 and only the month view is rebound;
        // after invalidateAll the flags are 4 and both parts run.
        final long __INV_MONTH = 5L & dirtyFlags;
        final long __INV_PERFORMANCE = 6L & dirtyFlags;

        // Every getter call is guarded, so a null performance yields null for all seven values
        // instead of an exception.
        if (__INV_PERFORMANCE != 0) {
            if (performance != null) {
                achievementValue = performance.getAchievement();
            } else {
                achievementValue = null;
            }
            targetValue = performance != null ? performance.getTarget() : null;
            salesValue = performance != null ? performance.getSales() : null;
            dccSalesValue = performance != null ? performance.getDccSales() : null;
            numberOfDccValue = performance != null ? performance.getNumberOfDcc() : null;
            remarksValue = performance != null ? performance.getRemarks() : null;
            dccPercentValue = performance != null ? performance.getDccPercent() : null;
        } else {
            achievementValue = null;
            targetValue = null;
            salesValue = null;
            dccSalesValue = null;
            numberOfDccValue = null;
            remarksValue = null;
            dccPercentValue = null;
        }

        if (__INV_PERFORMANCE != 0) {
            // Each group is updated together with its text view from the same value, so whether a
            // figure is shown and what it shows always come from one read of the DTO.
            BindingAdapters.setVisibleIfNotEmpty(this.targetGroup, targetValue);
            BindingAdapters.setVisibleIfNotEmpty(this.salesGroup, salesValue);
            BindingAdapters.setVisibleIfNotEmpty(this.achievementGroup, achievementValue);
            BindingAdapters.setVisibleIfNotEmpty(this.dccSalesGroup, dccSalesValue);
            BindingAdapters.setVisibleIfNotEmpty(this.dccPercentageGroup, dccPercentValue);
            BindingAdapters.setVisibleIfNotEmpty(this.noOfDccGroup, numberOfDccValue);
            BindingAdapters.setVisibleIfNotEmpty(this.remarksGroup, remarksValue);
            BindingAdapters.setDoubleLocalizedAmount(this.achievement, achievementValue);
            BindingAdapters.setPercentText(this.dccPercent, dccPercentValue);
            BindingAdapters.setDoubleLocalizedAmount(this.dccSales, dccSalesValue);
            BindingAdapters.setCodeText(this.numberOfDcc, numberOfDccValue);
            BindingAdapters.setLocalizedText(this.remarks, remarksValue);
            BindingAdapters.setDoubleLocalizedAmount(this.sales, salesValue);
            BindingAdapters.setDoubleLocalizedAmount(this.target, targetValue);
        }
        // The month is formatted only when bit 1 or the initial bit is set, independently of the
        // performance figures.
        if (__INV_MONTH != 0) {
            // reformats the month from "yyyy-MM" to "MMMM, yyyy"
            BindingAdapters.setFormattedIfValid(this.monthView, "yyyy-MM", "MMMM, yyyy", month);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 4 is in both masks, so any pending month or performance
        // bits are covered by the full pass it requests.
        synchronized (this) {
            mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
