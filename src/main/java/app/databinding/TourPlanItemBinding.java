package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of tour_plan_item, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class TourPlanItemBinding extends StaticContentBinding {

    public TourPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
