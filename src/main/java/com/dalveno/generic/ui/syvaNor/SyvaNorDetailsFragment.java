/*
 * Shows the detail page for the user id passed as "USER_ID_KEY". A view model built through
 * SyvaNorViewModelFactory supplies that user's details as LiveData, and the layout binding gets
 * the same view model. Here, only the avatar is drawn from those details. A child MenuFragment
 * fills the menu container with items built for the id, and tapping the avatar opens the full
 * image. On resume the fragment notifies its host, which must be a HomeActivity.
 */
package com.dalveno.generic.ui.syvaNor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.UserAccount;
import app.databinding.FragmentBaseBinding;
import app.util.ImageViewerLauncher;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util.MenuBuilder;
import app.menu.MenuFragment;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SyvaNorDetailsFragment extends Fragment {
    private FragmentBaseBinding binding;
    /**
     * Created in onActivityCreated; showMenuFragment and observeUser both read it, so they run
     * after that point.
     */
    private SyvaNorViewModel detailsViewModel;
    private Context context;

    private void openImage(UserAccount userAccount, View v) {
        ImageViewerLauncher.openImage(context, userAccount.getImage());
    }

    private void showUserImage(UserAccount userAccount) {
        // Users without an image are skipped, leaving the avatar and its click listener unchanged.
        if (userAccount == null || !CollectionUtils.hasText(userAccount.getImage())) return;
        Picasso.get()
                .load(CollectionUtils.buildImageUrl(userAccount.getImage()))
                .error(R.drawable.baseline_sync_problem_24)
                .transform(new CircleCropTransform())
                .into(binding.avatarView);
        // The tap handler is attached only once an image has been loaded, so there is always
        // something to open.
        binding.avatarView.setOnClickListener(v -> openImage(userAccount, v));
    }

    private void showMenuFragment() {
        // Menu items are built for the id held by the view model; the raw ArrayList cast matches
        // what MenuFragment.newInstance takes.
        ArrayList menuItems = (ArrayList) MenuBuilder.buildMenuItems(context, detailsViewModel.getSyvaNorId());
        MenuFragment fragment = MenuFragment.newInstance(menuItems);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Using replace rather than add means a second call swaps the menu instead of stacking
        // another one.
        ft.replace(R.id.menu_fragment_container, fragment);
        ft.commit();
    }

    private void setupChildren() {
        showMenuFragment();
    }

    private void observeUser() {
        final LiveData<UserAccount> details = detailsViewModel.getDetails();
        observeUserData(details);
    }

    private void observeUserData(LiveData<UserAccount> details) {
        details.observe(getViewLifecycleOwner(), this::showUserImage);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.field_force_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays null when the argument is absent. The containsKey check matters because
        // Bundle.getLong returns 0 for a missing key.
        Long userId = null;
        final Bundle args = getArguments();
        if (args != null && args.containsKey("USER_ID_KEY")) {
            userId = args.getLong("USER_ID_KEY");
        }
        // The factory passes the Application and the possibly null id to the view model.
        final SyvaNorViewModel.SyvaNorViewModelFactory factory = new SyvaNorViewModel.SyvaNorViewModelFactory(requireActivity().getApplication(), userId);
        detailsViewModel = new ViewModelProvider(this, factory).get(SyvaNorViewModel.class);
        binding.setViewModel(detailsViewModel);
        setupChildren();
        observeUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
