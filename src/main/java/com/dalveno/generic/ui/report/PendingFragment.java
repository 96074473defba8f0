/*
 * Shows the dashboard screen: inflates pending_fragment and fills its menu container with a
 * MenuFragment built from the dashboard menu items, hosted by this fragment's child fragment
 * manager so the menu follows this fragment's lifecycle.
 */
package com.dalveno.generic.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.menu.MenuFragment;
import app.util.DashboardMenuBuilder;
import app.viewmodel2.BaseViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;

public class PendingFragment extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Obtains the BaseViewModel scoped to this fragment, creating it on the first call and
        // returning the same instance while the fragment lives.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(BaseViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pending_fragment, container, false);

        // load the menu
        MenuFragment menuFragment = MenuFragment.newInstance(
                (ArrayList) DashboardMenuBuilder.buildMenu(getContext()));
        // replace rather than add removes any menu already in the container, so recreating the
        // view never stacks two menus; commit runs asynchronously, after onCreateView has
        // returned.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_fragment_container, menuFragment);
        transaction.commit();

        return view;
    }
}
