/*
 * Abstract binding base for a layout with two included header bindings around an action button; a
 * subclass passes in the views and implements setViewModel for the SurveyViewModel the layout
 * binds against.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.survey.ui.SurveyDetailViewModel;

public abstract class DialogFooterBinding extends ViewDataBinding {
  protected SurveyDetailViewModel viewModel;
  public final TitleListLayoutBinding firstInclude;
  public final Button actionButton;
  public final TitleListLayoutBinding secondInclude;

  /**
   * localFieldCount goes straight to ViewDataBinding and must match the number of observable slots
   * the subclass registers.
   */
  protected DialogFooterBinding(Object bindingComponent, View root, int localFieldCount
    , TitleListLayoutBinding firstInclude
    , Button actionButton
    , TitleListLayoutBinding secondInclude
    ) {
    super(bindingComponent, root, localFieldCount);
    this.firstInclude = firstInclude;
    this.actionButton = actionButton;
    this.secondInclude = secondInclude;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable SurveyDetailViewModel ViewModel);
}
