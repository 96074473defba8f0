/*
 * Shows the summary screen: it inflates its layout, builds the report menu entries from the
 * context and hosts them in a MenuFragment, passing that fragment and the menu container id to a
 * transaction from the child fragment manager.
 */
package com.dalveno.generic.ui.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;

import app.util.ReportMenuBuilder;

import app.menu.MenuFragment;

public class SummaryFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_summary, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Add the menu fragment
    MenuFragment menuFragment =
        MenuFragment.newInstance((ArrayList) ReportMenuBuilder.buildReportMenu(getContext()));
    // The child fragment manager nests the menu fragment under this fragment, so it follows this
    // fragment's lifecycle rather than the activity's.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.menu_fragment_container, menuFragment);
    transaction.commit();
  }
}
