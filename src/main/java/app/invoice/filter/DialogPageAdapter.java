/*
 * ViewPager2 adapter over a list of template fragments and a parallel list of titles, both filled
 * by addFragment.
 */
package app.invoice.filter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogPageAdapter extends FragmentStateAdapter {

  private final List<Fragment> fragments = new ArrayList<>();
  private final List<String> titles = new ArrayList<>();

  public DialogPageAdapter(Fragment fragment) {
    super(fragment);
  }

  @Override
  public Fragment createFragment(int position) {
    // Builds a new instance of the stored fragment's class, carrying over its arguments.
    Fragment stored = fragments.get(position);
    try {
      // Needs a no-argument constructor reachable by reflection; otherwise the failure is rethrown
      // as Fragment.InstantiationException.
      Fragment fresh = stored.getClass().getDeclaredConstructor().newInstance();
      Bundle args = stored.getArguments();
      if (args != null) {
        // The Bundle is copied, so the new fragment and the template never share one arguments
        // object.
        fresh.setArguments(new Bundle(args));
      }
      return fresh;
    } catch (ReflectiveOperationException e) {
      throw new Fragment.InstantiationException(
          "Unable to instantiate " + stored.getClass().getName(), e);
    }
  }

  @Override
  public int getItemCount() {
    return fragments.size();
  }

  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  public void addFragment(Fragment fragment, String title) {
    // Adding to both lists together keeps index i of titles naming page i.
    fragments.add(fragment);
    titles.add(title);
  }
}
