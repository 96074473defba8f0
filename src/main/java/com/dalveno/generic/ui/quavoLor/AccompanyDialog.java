/*
 * Shows a searchable, checkable list of users and gives the checked users back through
 * AccompanyListener when Done is pressed. The caller supplies the list and the listener with
 * setData, and the preselected ids through newInstance, which stores them in the arguments bundle
 * as AccompanyData. The users list is shared: it starts as the caller's list, is handed to the
 * adapter, is edited in place as rows are checked or unchecked, and is then passed whole to the
 * listener. Records from the view model are narrowed to those linked to a selected id and handed
 * to setSearchResults. Whatever getSearchResults emits sets the adapter's items and the count
 * label.
 */
package com.dalveno.generic.ui.quavoLor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AccompanyWithListBinding;
import app.distribution.UserAccount;
import app.daldeno.UserWithRoleAdapter;
import app.viewmodel.RecordListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import model.AccompanyData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccompanyDialog extends DialogFragment {

    private RecordListViewModel viewModel;
    private AccompanyWithListBinding binding;
    private List<UserAccount> users;
    private AccompanyListener listener;
    private UserWithRoleAdapter userAdapter;
    private Context context;
    /**
     * Holds the ids that make a record count as linked. loadSelectedUserIds fills it and it is
     * never null after that call, which filterUsersBySelectedIds relies on when it calls isEmpty.
     */
    private Set<Long> selectedUserIds;

    /**
     * Keeps users in step with the checkboxes. Matching is by id, so checking a user already
     * present by id adds nothing, and unchecking a user that is absent removes nothing.
     */
    private UserWithRoleAdapter.OnItemCheckedListener userAdapterListener = new UserWithRoleAdapter.OnItemCheckedListener() {

        // Matches by id through isSameId, skipping null entries; returns -1 when absent or
        // when the argument or list is null.
        private int indexOfUser(UserAccount userAccount) {
            if (userAccount == null || users == null) return -1;
            for (int i = 0; i < users.size(); i++) {
                UserAccount ua = users.get(i);
                if (ua == null) continue;
                if (CollectionUtils.isSameId(ua.getId(), userAccount.getId())) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void onItemChecked(UserAccount userAccount, Boolean checked) {
            // Creates the list if none exists yet, so the add below has a target.
            if (users == null) {
                users = new ArrayList<>();
            }
            int index = indexOfUser(userAccount);
            // checked must not be null, because unboxing a null Boolean throws
            // NullPointerException here.
            if (checked) {
                if (index == -1) {
                    users.add(userAccount);
                }
            } else {
                if (index != -1) {
                    UserAccount removed = users.get(index);
                    users.remove(index);
                }
            }
        }
    };

    public interface AccompanyListener {
        void onUsersSelected(List<UserAccount> selectedUsers);
    }

    /**
     * Must be called before onActivityCreated for this list to reach the adapter. The list is kept
     * by reference and edited in place as rows change.
     */
    public void setData(List<UserAccount> users, AccompanyListener listener) {
        this.users = users;
        this.listener = listener;
    }

    /**
     * The ids go into the arguments bundle, so they survive fragment re-creation. Values from
     * setData live only in fields and do not.
     */
    public static AccompanyDialog newInstance(Set<Long> selectedUserIds) {
        AccompanyDialog dialog = new AccompanyDialog();
        Bundle args = new Bundle();
        AccompanyData data = new AccompanyData();
        data.setSelectedUserIds(selectedUserIds);
        args.putSerializable("FRAGMENT_DATA_HOLDER", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecordListViewModel.class);
        binding.setViewModel(viewModel);
        // A dialog shown without setData still gets an empty list, so the adapter and the add in
        // onItemChecked have something to work on.
        if (users == null) {
            users = new ArrayList<>();
        }
        // Expanding the search view and then clearing focus leaves the field open but unfocused.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // This listener is installed before initUserList creates the adapter, hence the
                // null check. Filtering goes through the adapter's own Filter.
                if (userAdapter != null) {
                    userAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        // Order matters. Selected ids must be loaded before observeData, whose records callback
        // calls selectedUserIds.isEmpty(). The adapter must also exist before observeData so that
        // count updates reach it.
        loadSelectedUserIds();
        initUserList();
        observeData();
        setupListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features can only be requested before content is set, so the no-title request is
        // made here, before the dialog receives this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_accompany_with_list_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    private void loadSelectedUserIds() {
        Bundle args = getArguments();
        if (args != null) {
            AccompanyData data = (AccompanyData) args.getSerializable("FRAGMENT_DATA_HOLDER");
            if (data != null) {
                selectedUserIds = data.getSelectedUserIds();
            }
        }
        if (selectedUserIds == null) {
            selectedUserIds = new HashSet<>();
        }
    }

    protected void setupListeners() {
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.btnDone.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Sends the shared users list itself, not a copy, and dismisses only when a listener is set;
     * without one the button does nothing.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onUsersSelected(users);
            dismiss();
        }
    }

    private void initUserList() {
        setupUserList();
    }

    private void setupUserList() {
        // Uses the Context stored in onAttach, so this must run after attach.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvUsers.setLayoutManager(manager);
        userAdapter = new UserWithRoleAdapter(context, userAdapterListener, users);
        binding.rvUsers.setAdapter(userAdapter);
    }

    private void observeData() {
        observeFilteredUsers(viewModel.getRecords());
        observeUsers(viewModel.getSearchResults());
    }

    private void observeFilteredUsers(LiveData<List<UserAccount>> list) {
        list.observe(getViewLifecycleOwner(), result -> {
            filterUsersBySelectedIds(result);
        });
    }
    private void observeUsers(LiveData<List<UserAccount>> list) {
        list.observe(getViewLifecycleOwner(), result -> {
            updateUserCount(result);
        });
    }

    /**
     * A null result leaves the count text unchanged but is still passed on to setAllItems.
     */
    private void updateUserCount(List<UserAccount> result) {
        if(result != null) {
            binding.tvUserCount.setText(DialogUtils.formatString(context, R.string.tour_plan_user_tv, result.size()));
        }

        if(userAdapter != null) {
            userAdapter.setAllItems(result);
        }
    }

    /**
     * Keeps a record when any comma-separated entry of its getMarketIdList parses to a selected
     * id. With selected ids {5, 9} and the text "3, 9,x": "3" misses, " 9" trims to 9 and matches,
     * so the record is kept; "x" would be skipped by the catch. A null or empty result, or an
     * empty id set, gives an empty list.
     */
    private void filterUsersBySelectedIds(List<UserAccount> result) {
        List<UserAccount> searchResults = new ArrayList<>();
        if (CollectionUtils.isNotEmptyList(result) && !selectedUserIds.isEmpty()) {
            for (UserAccount user : result) {
                if (user == null) continue;
                boolean isAccompanyUser = false;
                if(CollectionUtils.isNotBlank(user.getMarketIdList())) {
                    String accompanyUserIdsText = user.getMarketIdList();
                    String[] accompanyUserIdArray = accompanyUserIdsText.split(",");
                    for(String accompanyUserIdText : accompanyUserIdArray) {
                        Long accompanyUserId;
                        try {
                            accompanyUserId = Long.parseLong(accompanyUserIdText.trim());
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if(selectedUserIds.contains(accompanyUserId)) {
                            isAccompanyUser = true;
                            break;
                        }
                    }
                }
                if(isAccompanyUser) {
                    searchResults.add(user);
                }
            }
        }
        // Called on every records emission, even when the list is empty.
        viewModel.setSearchResults(searchResults);
    }
}
