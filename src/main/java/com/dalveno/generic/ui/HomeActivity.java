/*
 * The home screen, which the sync screen opens, and the host of the app's screens. Its layout holds
 * the toolbar, the nav host (my_nav_host_fragment) that shows the destinations of nav_graph,
 * starting at the dashboard, and the bottom navigation between the home pages (dashboard, report,
 * summary, pending and more), whose menus open every other screen. The toolbar takes each
 * destination's label, with an up button below the home pages, and shows the signed-in user's
 * photo, name and designation. Every screen calls onFragmentResumed from its onResume.
 */
package com.dalveno.generic.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalveno.generic.dto.OrganizationDTO;
import com.dalveno.generic.ui.login.LoginActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;

import app.callback.DashboardCallback;
import app.callback.HostListener;
import app.callback.Refreshable;
import app.common.PreferenceStore;
import app.databinding.HomeToolbarBinding;
import app.util.UserPrefs;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

public class HomeActivity extends DalveNoBaseActivity implements DashboardCallback, HostListener, Refreshable {

    private HomeToolbarBinding toolbarBinding;

    /**
     * Opens the organization's download link of the newer app version in a browser. Without a
     * stored link nothing opens.
     */
    private void openAppUpdate() {
        OrganizationDTO organization = UserPrefs.getOrganization(this);
        if (organization == null || CollectionUtils.isBlank(organization.getAndroidAppUrl())) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(organization.getAndroidAppUrl())));
    }

    /**
     * Each screen calls this from its onResume. The toolbar is shown (the dashboard, which has a
     * toolbar of its own, hides it while on screen), its user header is read again, and the options
     * menu is rebuilt, so that it holds the items of the screen now shown. The title and the up
     * button follow the destination when it is navigated to, and a screen's own title set with
     * setToolbarTitle before it resumes stays.
     */
    public void onFragmentResumed() {
        getSupportActionBar().show();
        refreshContent();
        invalidateOptionsMenu();
    }

    /**
     * Shows the given text as the toolbar title, in place of the destination's label (add and edit
     * screens name their mode so).
     */
    public void setToolbarTitle(int titleId) {
        toolbarBinding.getToolbar().setTitle(titleId);
    }

    /**
     * The dashboard's update dialog calls this from its install button, and the dashboard then stops
     * offering the update: the download link of the update opens.
     */
    @Override
    public void setUpdateSkipped(boolean skipped) {
        if (skipped) openAppUpdate();
    }

    /**
     * The settings screen's update button, shown once a newer version is known, asks for the
     * update: its download link opens.
     */
    @Override
    public void onHostAction(boolean requested) {
        if (requested) openAppUpdate();
    }

    /**
     * The server has confirmed the logout (the more page's and the dashboard's): the stored
     * session is wiped and the login screen replaces every screen of the app.
     */
    @Override
    public void refresh() {
        PreferenceStore.clear(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        toolbarBinding = HomeToolbarBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar(toolbarBinding.getToolbar());
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        // The bottom navigation's pages are the top-level destinations, which show no up button.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(bottomNavigation.getMenu()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
    }

    /**
     * Fills the toolbar's user header from the stored user: name, designation and the round
     * profile photo, with the default picture while it loads or when there is none.
     */
    @Override
    protected void refreshContent() {
        super.refreshContent();
        toolbarBinding.nameTv.setText(UserPrefs.getUserName(this));
        toolbarBinding.designationTv.setText(UserPrefs.getUserDesignation(this));
        Picasso.get()
                .load(CollectionUtils.resolveImageUrl(UserPrefs.getUserImageUrl(this)))
                .placeholder(R.drawable.ic_profile_new)
                .error(R.drawable.ic_profile_new)
                .transform(new CircleCropTransform())
                .into(toolbarBinding.profileImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initActivity, whose hooks look its views up.
        setContentView(R.layout.activity_home);
        initActivity();
    }
}
