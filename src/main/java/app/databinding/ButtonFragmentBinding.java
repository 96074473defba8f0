/*
 * Abstract base binding with no fields or variables of its own; its constructor forwards only the
 * component, root and observable-slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

abstract public class ButtonFragmentBinding extends ViewDataBinding {

    protected ButtonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button firstButton
            , ImageView firstBadge
            , FragmentContainerView marketFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
