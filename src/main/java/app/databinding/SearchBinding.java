/*
 * Abstract binding for a search screen that exposes an included toolbar and a SearchView and takes
 * a SetupViewModel through setItem. The toolbar is kept as a ButtonsBinding, so its own views are
 * reached through toolbarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import app.chemist2.SetupViewModel;

public abstract class SearchBinding extends ViewDataBinding {

  public final ButtonsBinding toolbarBinding;
  public final SearchView searchView;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonsBinding toolbarBinding,
      FrameLayout spareFrameLayout, ImageView spareImageView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.searchView = searchView;
  }

  public abstract void setItem(SetupViewModel item);
}
