package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payment.ui.FormViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Form holder driven by a FormViewModel. It has name and code inputs, two images, two photo
 * footers, and included header and footer bindings.
 */
public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final FormHeaderBinding headerLayout;
    @NonNull
    public final FormFooterBinding footerLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FooterBinding firstPhoto;
    @NonNull
    public final FooterBinding secondPhoto;
    @Bindable
    protected FormViewModel viewModel;

    /**
     * Several parameters come in same-typed pairs: two inputs, two images and two FooterBinding
     * photos. Swapping a pair at the call site compiles but wires the wrong views.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Button submitButton, FormHeaderBinding headerLayout, FormFooterBinding footerLayout,
                          TextInputEditText name_input, TextInputEditText code_input, ImageView first_image,
                          ImageView second_image, FooterBinding first_photo, FooterBinding second_photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.nameInput = name_input;
        this.codeInput = code_input;
        this.firstImage = first_image;
        this.secondImage = second_image;
        this.firstPhoto = first_photo;
        this.secondPhoto = second_photo;
    }

    public abstract void setViewModel(@Nullable FormViewModel viewModel);
}
