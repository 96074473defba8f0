package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of self_dcr_count_layout, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class SelfDcrCountLayoutBinding extends StaticContentBinding {

    public SelfDcrCountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
