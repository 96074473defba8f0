/*
 * Shows a screen whose body is a child MenuFragment filled with the dashboard menu entries built
 * from the host context. The fragment inflates its own layout, then places the menu into
 * menu_fragment_container through its child fragment manager. It also obtains a SavedInfoViewModel
 * scoped to itself.
 */
package com.dalveno.generic.ui.saved;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;

import app.util.DashboardMenuItems;


import app.menu.MenuFragment;

public class SavedInfoFragment extends Fragment {

    private Context context;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_info_fragment, container, false);
        // The context used here was stored in onAttach, which the framework runs before
        // onCreateView, so it is already set at this point.
        MenuFragment fragment = MenuFragment.newInstance(
                (ArrayList) DashboardMenuItems.buildDashboardMenuItems(context));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so a recreated view ends up with
        // only one menu child.
        transaction.replace(R.id.menu_fragment_container, fragment);
        transaction.commit();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SavedInfoViewModel mViewModel = ViewModelProviders.of(this).get(SavedInfoViewModel.class);
        // TODO: Use the ViewModel
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
