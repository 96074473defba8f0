/*
 * Abstract binding around a ProgressBar whose single variable is a primitive loading flag. The
 * flag is false by default and changed through setLoading, and the ProgressBar is exposed for
 * direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ProgressBinding extends ViewDataBinding {

  protected boolean loading;
  public final ProgressBar progressBar;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView spareFragmentContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setLoading(boolean loading);
}
