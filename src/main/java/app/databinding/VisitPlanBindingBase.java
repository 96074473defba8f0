/*
 * Abstract binding of the doctor visit plan day screen: the day and status texts, the select-all
 * box, the plans list in a scroll view, the delete, save and submit buttons and the add button.
 * The DoctorVisitPlanViewModel2 given to setViewModel is kept in viewModel; the concrete subclass
 * (DoctorVisitPlanFragmentBinding) observes it and shows or hides the controls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.DoctorVisitPlanViewModel2;

public abstract class VisitPlanBindingBase extends ViewDataBinding {
    public final Button deleteButton;

    public final Button saveButton;

    public final Button submitButton;

    public final CheckBox approvalCheckBox;

    public final FloatingActionButton addFab;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final TextView dateTextView;

    public final TextView statusTextView;

    protected DoctorVisitPlanViewModel2 viewModel;

    protected VisitPlanBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button deleteButton, Button saveButton, Button submitButton,
                                   CheckBox approvalCheckBox, FloatingActionButton addFab,
                                   NestedScrollView scrollView, RecyclerView recyclerView,
                                   TextView dateTextView, TextView statusTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.approvalCheckBox = approvalCheckBox;
        this.addFab = addFab;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.dateTextView = dateTextView;
        this.statusTextView = statusTextView;
    }

    public abstract void setViewModel(DoctorVisitPlanViewModel2 viewModel);
}
