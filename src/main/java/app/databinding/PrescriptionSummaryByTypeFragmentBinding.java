package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of prescription_summary_by_type_fragment, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class PrescriptionSummaryByTypeFragmentBinding extends StaticContentBinding {

    public PrescriptionSummaryByTypeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
