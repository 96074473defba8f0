/*
 * Home report screen: inflates fragment_report and places a MenuFragment holding the home menu
 * items in its menu container through the child fragment manager, so the menu follows this
 * fragment's lifecycle.
 */
package com.dalveno.generic.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.menu.MenuFragment;
import app.util.HomeMenuBuilder;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;

public class ReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report, container, false);

        // load home menu
        MenuFragment menuFragment = MenuFragment.newInstance(
                (ArrayList) HomeMenuBuilder.buildMenuItems(getContext()));
        // replace drops any menu left in the container from an earlier view, so each new view
        // holds exactly one menu.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_fragment_container, menuFragment);
        transaction.commit();

        return view;
    }
}
