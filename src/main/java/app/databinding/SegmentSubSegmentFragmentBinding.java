package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of segment_sub_segment_fragment, which no code of the app inflates but the mapper
 * names: it maps the layout's root and binds nothing, as StaticContentBinding does.
 */
public class SegmentSubSegmentFragmentBinding extends StaticContentBinding {

    public SegmentSubSegmentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
