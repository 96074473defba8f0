/*
 * Lists notice board entries and offers a search filter over them. onActivityCreated creates the
 * view model and records a notification click if the arguments flag one. It then builds the
 * RecyclerView and its adapter, observes the view model's notice list, and calls loadNextPage on a
 * NoticeBoardListLoader. The loader answers through onResult, which stores the list in the view
 * model; the observer then passes that list to the adapter. The search box in the options menu
 * filters the same adapter, so typed text narrows whichever list was set last.
 */
package com.dalveno.generic.ui.notice;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.model.payment.NoticeListAdapter;
import app.model.payment.NoticeListViewModel;

import com.dalveno.generic.dto.NoticeBoardDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.common.PreferenceStore;

import app.databinding.RecyclerListBinding4;

import java.util.List;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import app.noticeboard.NoticeBoardListLoader;

import app.util2.CollectionUtils;

public class NoticeListFragment extends Fragment implements ResultListener {

    private Context context;
    private RecyclerListBinding4 binding;

    private NoticeListViewModel viewModel;
    /**
     * Created in setupRecyclerView. The observer and the search listener both check it for null,
     * because either may run before it exists.
     */
    private NoticeListAdapter adapter;

    private void handleNotificationClick() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("clicked_from_notice_notification")) {
                boolean clickedFromNoticeNotification =
                        arguments.getBoolean("clicked_from_notice_notification");
                // Only a flag that is present and true writes the timestamp; an absent or false
                // flag leaves the stored value unchanged.
                if (clickedFromNoticeNotification) {
                    // Stores the current time in milliseconds under
                    // notice_notification_click_timestamp each time onActivityCreated runs with
                    // the flag set.
                    PreferenceStore.putLong(
                            context,
                            "notice_notification_click_timestamp",
                            System.currentTimeMillis());
                }
            }
        }
    }

    private void loadNotices() {
        requestNotices();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, layoutManager.getOrientation());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new NoticeListAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupList() {
        setupRecyclerView();
    }

    private void requestNotices() {
        NoticeBoardListLoader loader = new NoticeBoardListLoader(context, this);
        // Each call makes a fresh loader; its result reaches onResult tagged with
        // NoticeBoardListLoader.tag.
        loader.loadNextPage();
    }

    private void observeNotices() {
        LiveData<List<NoticeBoardDTO>> data = viewModel.getNotices();
        observeData(data);
    }

    private void observeData(LiveData<List<NoticeBoardDTO>> data) {
        // Tied to the view lifecycle, so no updates are delivered after the view is destroyed.
        data.observe(getViewLifecycleOwner(), v -> updateList(v));
    }

    private void updateList(List<NoticeBoardDTO> data) {
        if (adapter != null) {
            // The adapter receives the whole list each time, and a null list is passed through
            // unchanged.
            adapter.setAllItems(data);
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), NoticeBoardListLoader.tag)) {
            try {
                // an error result is only logged
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Data that is not a List throws here and lands in the same catch that an error
                // result uses.
                List<NoticeBoardDTO> notices = (List<NoticeBoardDTO>) result.getData();
                // Setting the view model value triggers the observer from observeNotices, which
                // fills the adapter.
                viewModel.setNotices(notices);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(NoticeListViewModel.class);

        binding.setItems(viewModel);

        handleNotificationClick();
        // setupList runs before observeNotices so that the adapter already exists when the first
        // value arrives.
        setupList();
        observeNotices();
        // The request goes out last, after the observer is registered, so no answer can arrive
        // before there is something to receive it.
        loadNotices();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu must contain action_search with a SearchView as its action view,
        // because the cast below relies on it.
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
                        // Filtering goes through the adapter's Filter, so the list narrows to the
                        // entries that filter matches for the text.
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
                (RecyclerListBinding4)
                        DataBindingUtil.inflate(inflater, R.layout.notice_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this call, onCreateOptionsMenu is never invoked and the search action never
        // appears.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
}
