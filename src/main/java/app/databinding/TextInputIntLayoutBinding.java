package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds text_input_int_layout, the whole-number twin of text_input_double_layout: the same card,
 * input layout and edit field in the same slots, with the field taking digits only. The text and
 * hint are bound as in TextInputDoubleLayoutBinding.
 */
public class TextInputIntLayoutBinding extends TextInputDoubleLayoutBinding {

    public TextInputIntLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
