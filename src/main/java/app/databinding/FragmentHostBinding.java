/*
 * Abstract data-binding base whose layout holds five included filter bindings, typed as two
 * spinner sections, a status section, a month-year section and a section layout. Each is set once
 * in the constructor and kept as a public final field, so callers reach its views directly. The
 * DoctorFilterViewModel arrives through the abstract setModel, and each subclass decides how it
 * feeds those sections.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.doctor.DoctorFilterViewModel;

/**
 * Abstract base binding used to bind a layout with multiple {@link FragmentContainerView}
 *
 */
public abstract class FragmentHostBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's binding code can read the current model.
     */
    protected DoctorFilterViewModel model;

    public final FilterSpinnerLayoutBinding headerSection;
    public final FilterStatusLayoutBinding bodySection;
    public final FilterMonthYearLayoutBinding footerSection;
    public final FilterSpinnerLayoutBinding sideSection;
    public final FilterSectionLayoutBinding toolbarSection;

    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FilterSpinnerLayoutBinding headerSection, FilterStatusLayoutBinding bodySection, FilterMonthYearLayoutBinding footerSection, FilterSpinnerLayoutBinding sideSection,
                                  FragmentContainerView headerFragment, FragmentContainerView footerFragment, FilterSectionLayoutBinding toolbarSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.sideSection = sideSection;
        this.toolbarSection = toolbarSection;
    }

    public abstract void setModel(DoctorFilterViewModel model);
}
