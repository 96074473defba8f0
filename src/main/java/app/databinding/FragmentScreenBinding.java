/*
 * Abstract binding base whose layout nests two included layouts, kept as the toolbar and content
 * bindings, around a fragment container that the constructor receives but does not store; a
 * FilterViewModel comes in through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.syvanor.FilterViewModel;

public abstract class FragmentScreenBinding extends ViewDataBinding {
  @NonNull
  public final FilterMonthYearLayoutBinding toolbar;

  @NonNull
  public final FilterSpinnerLayoutBinding content;

  protected FragmentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterMonthYearLayoutBinding toolbar, FragmentContainerView contentContainer,
      FilterSpinnerLayoutBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.content = content;
  }

  public abstract void setViewModel(FilterViewModel viewModel);
}
