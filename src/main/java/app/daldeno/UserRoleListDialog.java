/*
 * Shows the user list from UserListViewModel with a search box and a total count, in one of two
 * modes chosen from the IS_TRUE argument. In click mode a tap reports the user through
 * OnUserSelectListener and closes the dialog. In multi-select mode checks collect users into
 * selectedUsers, and the Confirm button, shown only then, hands that list to
 * OnUsersConfirmListener. newInstance stores only the filter date, so getBoolean yields false for
 * IS_TRUE and dialogs built by it use click mode.
 */
package app.daldeno;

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
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserWithRoleListDialogFragmentBinding;
import app.distribution.UserAccount;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class UserRoleListDialog extends DialogFragment{

    private UserListViewModel viewModel;
    private UserWithRoleListDialogFragmentBinding binding;
    private UserWithRoleAdapter adapter;
    private Context context;
    private OnUserSelectListener userSelectListener;
    private OnUsersConfirmListener confirmListener;
    /**
     * Users ticked in multi-select mode, compared by id. It is created in onActivityCreated before
     * the adapter receives it.
     */
    private List<UserAccount> selectedUsers;
    private UserWithRoleAdapter.OnItemCheckedListener selectionCallback = new UserWithRoleAdapter.OnItemCheckedListener() {

        // Returns the position of the entry with the same id as user, or -1 when user or the list
        // is null or no id matches.
        private int indexOfUser(UserAccount user){
            if(user != null && selectedUsers != null){
                for(int tmp = 0; tmp < selectedUsers.size(); tmp++){
                    UserAccount tmpUser = selectedUsers.get(tmp);
                    if(tmpUser != null && CollectionUtils.isEqual(tmpUser.getId(), user.getId())){
                        return tmp;
                    }
                }
            }
            return -1;
        }


        @Override
        public void onItemChecked(UserAccount user, Boolean isChecked) {
            if(selectedUsers == null) selectedUsers = new ArrayList<>();
            int index = indexOfUser(user);
            // Checking adds a user only if its id is absent and unchecking removes by id, so
            // repeated events for one user leave exactly one entry or none.
            if(isChecked){
                // add user
                if(index == -1) selectedUsers.add(user);
            }else{
                // remove user
                if(index != -1) {
                    final UserAccount tmpUser = selectedUsers.get(index);
                    selectedUsers.remove(index);
                }
            }
        }
    };

    protected void setListeners() {
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Without a confirm listener the button does nothing and the dialog stays open; with one,
        // the list reference itself is passed.
        if (confirmListener != null){
            confirmListener.onUsersConfirmed(selectedUsers);
            dismiss();
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public UserRoleListDialog() {
    }

    /**
     * method to create new instance of this class
     *
     * @param filterDate filter date
     * @return {@link UserRoleListDialog}
     */
    public static UserRoleListDialog newInstance(Calendar filterDate) {
        UserRoleListDialog fragment = new UserRoleListDialog();
        Bundle args = new Bundle();

        // Kept in the arguments so it survives recreation.
        args.putSerializable("FILTER_DATE", filterDate);

        fragment.setArguments(args);
        return fragment;
    }

    public void setUserSelectListener(OnUserSelectListener listener) {
        userSelectListener = listener;
    }

    public void setConfirmListener(OnUsersConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnUserSelectListener {
        void onUserSelected(UserAccount user);
    }
    public interface OnUsersConfirmListener {
        void onUsersConfirmed(List<UserAccount> selectedUsers);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_with_role_list_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Title removed before the content is set, as requestFeature requires.
            if (window != null) { window.requestFeature(Window.FEATURE_NO_TITLE); }
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created first because loadArguments stores into it and setupRecycler reads isShowAll
        // from it.
        viewModel = new ViewModelProvider(this).get(UserListViewModel.class);
        binding.setViewModel(viewModel);

        // Must be non-null before initRecycler, which hands this list to the multi-select adapter.
        if(selectedUsers == null) selectedUsers = new ArrayList<>();

        // Expands the search field at once, then drops focus so the field isn't focused when the
        // dialog opens.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens only on submit; typing alone changes nothing until the text is
                // submitted or cleared. Returning false leaves the SearchView's default submit
                // handling in place.
                if(adapter!=null){adapter.getFilter().filter(query);}
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The SearchView never submits an empty query, so clearing the text resets the filter here.
                if(adapter!=null && (newText == null || newText.isEmpty())){adapter.getFilter().filter("");}
                return false;
            }
        });

        // Read Bundle
        loadArguments();

        // Arguments are read first so isShowAll is set when the adapter mode is chosen, and
        // observation starts after the adapter exists.
        initRecycler();
        observeUsers();
        setListeners();
    }

    private void initRecycler() {
        // Init RecyclerView
        setupRecycler();
    }

    private void loadArguments() {
        // read arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            Calendar filterDate = (Calendar) bundle.getSerializable("FILTER_DATE");
            viewModel.setFilterDate(filterDate);
            boolean isTrees = bundle.getBoolean("IS_TRUE");

            // IS_TRUE both shows the Confirm button and turns on multi-select.
            binding.btnConfirm.setVisibility(isTrees? View.VISIBLE:View.GONE);
            viewModel.setShowAll(isTrees);
        }
    }

    private void observeUsers() {
        LiveData<List<UserAccount>> data = viewModel.getUsers();
        observeUserList(data);
    }

    private void observeUserList(LiveData<List<UserAccount>> data) {
        // Each list update reaches showUsers while the view is started.
        data.observe(getViewLifecycleOwner(), this::showUsers);
    }

    private void setupRecycler() {
        // context comes from onAttach, which runs before onActivityCreated.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(RecyclerView.VERTICAL);

        binding.rvUsers.setLayoutManager(llm);

        //Adapter
        if(viewModel.isShowAll()){
            // Multi-select mode: checks are reported to selectionCallback, and selectedUsers is
            // passed in.
            adapter = new UserWithRoleAdapter(context, selectionCallback, selectedUsers);
        }else {
            // Click mode: a tap goes to onUserClick.
            adapter = new UserWithRoleAdapter(context, this::onUserClick);
        }
        binding.rvUsers.setAdapter(adapter);
    }

    private void onUserClick(UserAccount user) {
        viewModel.selectUser(user);
        // The listener may be absent after the dialog is recreated; the dialog still closes.
        if (userSelectListener != null) userSelectListener.onUserSelected(user);
        dismiss();
    }

    private void showUsers(List<UserAccount> users) {
        if(users != null) {
            // The total is the full list size from the view model, not the count left after a
            // search.
            binding.tvTotalUser.setText(DialogUtils.formatString(context, R.string.tour_plan_total_user_tv, users.size()));
        }
        if (adapter != null) {
            // A null list is passed on to the adapter as is.
            adapter.setAllItems(users);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


}
