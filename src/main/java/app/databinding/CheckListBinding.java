/*
 * Collects the views of a selectable list: a header button pair, a select checkbox, a
 * summary-count footer and a RecyclerView. It also declares the setter that binds a
 * DoctorVisitListViewModel as item.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.doctorvisit.DoctorVisitListViewModel;

public abstract class CheckListBinding extends ViewDataBinding {
    public final SummaryCountLayoutBinding2 footer;
    public final ButtonPairBinding header;
    protected DoctorVisitListViewModel item;
    public final RecyclerView recyclerView;
    public final CheckBox selectCheckBox;

    /**
     * The header and footer are included layouts, so they arrive as their own binding objects, and
     * their inner views are reached through them.
     */
    protected CheckListBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonPairBinding header2, CheckBox selectCheckBox2, SummaryCountLayoutBinding2 footer2, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header2;
        this.selectCheckBox = selectCheckBox2;
        this.footer = footer2;
        this.recyclerView = recyclerView2;
    }

    public abstract void setItem(DoctorVisitListViewModel doctorVisitListViewModel);
}
