package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of title_edit_layout, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class TitleEditLayoutBinding extends StaticContentBinding {

    public TitleEditLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
