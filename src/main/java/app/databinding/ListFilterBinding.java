/*
 * Collects the views of a filter panel over a list: an included filter top layout, apply, clear
 * and reset buttons and a floating action button. It also holds date range, approval and status
 * sections, four radio buttons in two radio groups, and a RecyclerView. Three setters bind
 * separate view models: a ZaltaRoStartEndViewModel as dateFilter, a ZaltaRoListViewModel as
 * approvalFilter and a ZaltaRoDetailViewModel as statusFilter. A subclass implements all three.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zaltaro.ZaltaRoDetailViewModel;
import app.zaltaro.ZaltaRoListViewModel;
import app.zaltaro.ZaltaRoStartEndViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFilterBinding extends ViewDataBinding {
    public final LinearLayout approvalLayout;
    public final Button applyButton;
    /**
     * Kept as the included layout's own binding object.
     */
    public final TitleListLayoutBinding filterTop;
    public final Button clearButton;
    public final LinearLayout dateRangeLayout;
    public final FloatingActionButton fab;
    public final RadioButton radioAll;
    public final RadioButton radioApproved;
    public final RadioGroup radioGroupA;
    public final RadioGroup radioGroupB;
    public final RadioButton radioPending;
    public final RadioButton radioRejected;
    public final RecyclerView recyclerView;
    public final Button resetButton;
    public final LinearLayout statusLayout;
    /**
     * Each filter has its own field and setter, so the three filters can be bound one at a time.
     */
    protected ZaltaRoListViewModel approvalFilter;
    protected ZaltaRoStartEndViewModel dateFilter;
    protected ZaltaRoDetailViewModel statusFilter;

    /**
     * Argument order decides the field each view lands in; the four radio buttons are told apart
     * only by position, in the order all, pending, approved, rejected.
     */
    protected ListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleListLayoutBinding filterTop2, Button applyButton2, Button clearButton2, FloatingActionButton fab2, LinearLayout dateRangeLayout2, LinearLayout approvalLayout2, LinearLayout statusLayout2, RadioButton radioAll2, RadioButton radioPending2, RadioButton radioApproved2, RadioButton radioRejected2, RecyclerView recyclerView2, RadioGroup radioGroupA2, RadioGroup radioGroupB2, NestedScrollView scrollView, Button resetButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterTop = filterTop2;
        this.applyButton = applyButton2;
        this.clearButton = clearButton2;
        this.fab = fab2;
        this.dateRangeLayout = dateRangeLayout2;
        this.approvalLayout = approvalLayout2;
        this.statusLayout = statusLayout2;
        this.radioAll = radioAll2;
        this.radioPending = radioPending2;
        this.radioApproved = radioApproved2;
        this.radioRejected = radioRejected2;
        this.recyclerView = recyclerView2;
        this.radioGroupA = radioGroupA2;
        this.radioGroupB = radioGroupB2;
        this.resetButton = resetButton2;
    }

    public abstract void setDateFilter(ZaltaRoStartEndViewModel zaltaRoStartEndViewModel);

    public abstract void setApprovalFilter(ZaltaRoListViewModel zaltaRoListViewModel);

    public abstract void setStatusFilter(ZaltaRoDetailViewModel zaltaRoDetailViewModel);
}
