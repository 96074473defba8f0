/*
 * Abstract binding base for a form with a submit button, an included spinner layout kept as the
 * nested content binding, a Material TextInputLayout and an icon; it holds no model and declares
 * no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final FilterSpinnerLayoutBinding content;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * The argument order differs from the field order: the fragment container comes last and is not
   * stored.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, FilterSpinnerLayoutBinding content, TextInputLayout inputLayout,
      ImageView iconView, FragmentContainerView contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.content = content;
    this.inputLayout = inputLayout;
    this.iconView = iconView;
  }
}
