package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of test, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class TestBinding extends StaticContentBinding {

    public TestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
