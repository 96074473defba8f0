/*
 * Shows one site, chosen by the id in the fragment arguments, with its image and a menu built for
 * it, and refetches the site from the server on demand. SiteViewModel supplies the site as
 * LiveData, and each emission rebuilds the child menu and reloads the image. An activity-scoped
 * LoadingViewModel carries a sync flag: when it turns true, the fragment starts a SiteFetchTask
 * and resets the flag, and onResult saves the fetched SiteDTO through SiteRepository2.
 */
package com.dalveno.generic.ui.site;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SiteDetailBase;
import app.distribution.ProfileRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.SiteRepository2;
import app.site2.LoadingViewModel;
import app.util.Dialer;
import app.util.ImageViewerLauncher;
import app.util.SiteMenuBuilder;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import task.SiteFetchTask;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import app.menu.MenuFragment;

import java.util.ArrayList;

public class SiteDetailsFragment extends Fragment implements ResultListener {
    private Context context;
    private SiteViewModel viewModel;
    /**
     * Scoped to the activity, so any fragment in it can set the sync flag this one reacts to.
     */
    private LoadingViewModel sharedViewModel;
    private SiteDetailBase binding;


    public SiteDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Calling the navigation client
     */
    private void openNavigation() {
        // Passes the site's mobile value to Dialer, or null when no site is loaded yet.
        ProfileRecord site = viewModel.getSite().getValue();
        String destination = site != null ? site.getMobile() : null;
        Dialer.dial(context, destination);
    }

    private void bindClickListeners() {
        binding.mapButton.setOnClickListener(view -> onMapClick(view));
    }

    private void onMapClick(View view) {
        openNavigation();
    }

    /**
     * Opens the viewer with the same market-list string that loadSiteImage uses as the image URL.
     */
    private void onCallClick(ProfileRecord contact, View view) {
        ImageViewerLauncher.openImage(context, contact.getMarketList());
    }

    /**
     * Resetting the flag to false keeps the sync from running again when the value is delivered
     * anew, for example to an observer attached after the view is recreated.
     */
    private void onSyncRequested(Boolean value) {
        if (value) {
            syncSite();
            sharedViewModel.setLoading(false);
        }
    }

    private void bindSite(ProfileRecord site) {
        showMenuFragment(site);
        loadSiteImage(site);
    }

    private void loadSiteImage(ProfileRecord site) {
        // Returns without touching the image view when there is no site or its market-list string
        // is empty.
        if (site == null || !CollectionUtils.isNotEmpty(site.getMarketList())) return;
        String imageUrl = CollectionUtils.trimmed(site.getMarketList());
        // A failed load shows the sync-problem drawable, and the circle-crop transform shapes
        // whatever image loads.
        Picasso.get()
                .load(imageUrl)
                .error(R.drawable.baseline_sync_problem_24)
                .transform(new CircleCropTransform())
                .into(binding.siteImage);
        binding.siteImage.setOnClickListener(view -> onCallClick(site, view));
    }

    /**
     * Called on every site emission; replace swaps out the previous menu fragment instead of
     * stacking a new one.
     */
    private void showMenuFragment(ProfileRecord site) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MenuFragment siteMenuFragment = MenuFragment.newInstance((ArrayList) SiteMenuBuilder.buildSiteMenu(getContext(), site));
        // Showing the site menu in its container
        fragmentTransaction.replace(R.id.menu_fragment_container, siteMenuFragment);
        fragmentTransaction.commit();
    }

    /**
     * Fetches the site again.
     * The fetched data is saved to the local database in onResult
     */
    private void syncSite() {
        // Runs only when a site is loaded; otherwise the task is created but never executed.
        SiteFetchTask task = new SiteFetchTask(context, this);
        if (viewModel.getSite().getValue() != null) {
            task.execute(viewModel.getSite().getValue().getId());
        }
    }

    private void observeViewModels() {
        observeSite(viewModel.getSite());
        observeSyncFlag(sharedViewModel.getLoading());
    }

    private void observeSyncFlag(final LiveData<Boolean> required) {
        required.observe(getViewLifecycleOwner(), data -> onSyncRequested(data));
    }

    private void observeSite(final LiveData<ProfileRecord> required) {
        required.observe(getViewLifecycleOwner(), data -> bindSite(data));
    }

    /**
     * Only FETCH_ACTION results are handled, and an ErrorResult is thrown into the catch block,
     * which only prints it.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), SiteFetchTask.FETCH_ACTION)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof SiteDTO) {

                    SiteDTO site = (SiteDTO) result.getData();

                    // Saving to the local repository
                    SiteRepository2 siteRepository2 = SiteRepository2.getInstance(((DalveNoApplication) context.getApplicationContext()).getDatabase());
                    siteRepository2.saveSite(site);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Getting selected site id
        Bundle bundle = getArguments();
        // When the "site_id" key is absent, siteId is null and is passed to the factory as such.
        Long siteId = bundle != null && bundle.containsKey("site_id") ? Long.valueOf(bundle.getLong("site_id", 0)) : null;
        SiteViewModel.SiteViewModelFactory factory = new SiteViewModel.SiteViewModelFactory(requireActivity().getApplication(), siteId);
        viewModel = new ViewModelProvider(this, factory).get(SiteViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        bindClickListeners();
        observeViewModels();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.site_details_fragment, viewGroup, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();

    }
}
