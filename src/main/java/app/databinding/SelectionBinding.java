/*
 * Wraps one LinearLayout container and takes two independent values, a LanteRixViewModel2 as
 * selectionA and an ExpenseListFilterStateViewModel as selectionB, each through its own abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.expense.ui.LanteRixViewModel2;
import app.expense.ui.ExpenseListFilterStateViewModel;

public abstract class SelectionBinding extends ViewDataBinding {
    public final LinearLayout container;
    protected LanteRixViewModel2 selectionA;
    protected ExpenseListFilterStateViewModel selectionB;

    protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
    }

    /**
     * Implemented by a subclass, which keeps the value in selectionB.
     */
    public abstract void setSelectionB(ExpenseListFilterStateViewModel expenseListFilterStateViewModel);

    public abstract void setSelectionA(LanteRixViewModel2 lanteRixViewModel2);
}
