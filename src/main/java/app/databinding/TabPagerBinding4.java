/*
 * Abstract binding with no variables that exposes a TabLayout and a ViewPager as public fields, so
 * the owning code works with both directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {

  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  protected TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
