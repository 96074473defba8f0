/*
 * Shows notifications from NotificationViewModel in a list view, with a search box that filters
 * the list. The view model is created in onActivityCreated and observed through the view
 * lifecycle. Each list it emits replaces the adapter with a new NotificationAdapter over that
 * data. The search listener always works on the adapter currently set, and does nothing until the
 * first list has arrived.
 */
package com.dalveno.generic.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.TorbeVia;

import ui.notification.NotificationAdapter;
import ui.notification.NotificationViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SimpleListBindingBase;

import java.util.List;

public class NotificationListFragment extends Fragment {

    private Context context;

    private SimpleListBindingBase binding;
    private NotificationViewModel model;
    private NotificationAdapter adapter;

    /**
     * Each emission builds a new adapter over the given list instead of updating the old one.
     */
    private void showList(List<TorbeVia> data) {
        adapter = new NotificationAdapter(context, data);
        binding.listView.setAdapter(adapter);
    }

    private void observeList() {
        LiveData<List<TorbeVia>> data = model.getNotifications();
        observeData(data);
    }

    private void observeData(LiveData<List<TorbeVia>> data) {
        // Observation ends with the view's lifecycle, so showList runs only while the binding's
        // view exists.
        data.observe(getViewLifecycleOwner(), v -> showList(v));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        model = new ViewModelProvider(this).get(NotificationViewModel.class);

        observeList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the notice list menu, which supplies the action_search item read below.
        inflater.inflate(R.menu.notice_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        SearchView.OnQueryTextListener listener =
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The adapter is null until the view model's first value arrives, so any
                        // input before that is ignored.
                        if (adapter != null) {
                            adapter.getFilter().filter(newText);
                        }
                        return false;
                    }
                };
        searchView.setOnQueryTextListener(listener);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =
                (SimpleListBindingBase)
                        DataBindingUtil.inflate(inflater, R.layout.notification_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Required for onCreateOptionsMenu to be called, which is what installs the search box.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
}
