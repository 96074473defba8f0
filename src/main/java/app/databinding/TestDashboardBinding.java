package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of test_dashboard, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class TestDashboardBinding extends StaticContentBinding {

    public TestDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
