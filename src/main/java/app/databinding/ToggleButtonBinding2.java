/*
 * Abstract data-binding base for a button plus a container layout, with two boolean variables and
 * a SurveyDetailViewModel; a concrete subclass implements all four setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import survey2.SurveyDetailViewModel;

public abstract class ToggleButtonBinding2 extends ViewDataBinding {
  public final Button button;

  public final LinearLayout container;

  protected boolean mExpanded;

  protected boolean mEnabled;

  protected SurveyDetailViewModel mZaltaRo;

  protected ToggleButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setEnabled(boolean enabled);

  /**
   * No protected field here matches this setter, so whatever it stores lives in the subclass.
   */
  public abstract void setActive(boolean active);

  public abstract void setZaltaRo(SurveyDetailViewModel zaltaRo);
}
