/*
 * Abstract data binding for a section with a header, a nested RecyclerView, count and amount texts
 * and a footer, bound to a CallSummary through setSectionModel. The subclass passes the views in
 * the constructor's order, and each is kept as a public final field for the owning screen.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.CallSummary;

public abstract class DoctorProductBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final TextView headerText;

    /**
     * text view for count
     */
    @NonNull
    public final TextView countText;

    /**
     * text view holding amount
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected CallSummary sectionModel;

    /**
     * All six views are stored; swapping two of the same-typed TextView arguments would compile
     * but place the wrong view in a field.
     */
    protected DoctorProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout sectionLayout, RecyclerView sectionList,
                                       TextView headerText, TextView countText, TextView amountText,
                                       TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
        this.sectionList = sectionList;
        this.headerText = headerText;
        this.countText = countText;
        this.amountText = amountText;
        this.footerText = footerText;
    }

    public abstract void setSectionModel(@Nullable CallSummary sectionModel);
}
