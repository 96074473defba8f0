package app.invoice.filter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogPageAdapter extends FragmentStateAdapter {

  /**
   * addFragment keeps fragments and titles parallel, so one position indexes both. A position out
   * of range throws.
   */
  private final List<Fragment> fragments = new ArrayList<>();
  private final List<String> titles = new ArrayList<>();

  public DialogPageAdapter(Fragment fragment) {
    super(fragment);
  }

  @Override
  public Fragment createFragment(int position) {
    // Returns the stored instance rather than building a new one.
    return fragments.get(position);
  }

  @Override
  public int getItemCount() {
    return fragments.size();
  }

  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }
}
