/*
 * Abstract binding with no view fields and one primitive boolean, flag, which stays false until a
 * subclass's setFlag changes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

  protected boolean flag;

  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFlag(boolean flag);
}
