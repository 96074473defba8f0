/*
 * Lets the user update a site's location and picture: it reads the site from the fragment
 * arguments into a SiteEditViewModel, tracks the device position through the fused location
 * provider, and submits the result through SitePresenter. Once the activity is created, a
 * GoogleApiClient is built and connected. Its onConnected callback requests high-accuracy updates
 * every ten seconds, and each usable fix is written to the view model and shown in a child
 * MapFragment. The camera and gallery buttons create an ImageCapturer whose callback fills the
 * view model name and the image view, and onActivityResult hands the activity results back to it.
 * The submit button validates the view model and then sends a SiteDTO, and onResult reacts to the
 * presenter's reply.
 */
package com.dalveno.generic.ui.site;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ProfileRecord;

import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.ui.map.MapFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.ButtonFrameBinding;

import siteapi.SitePresenter;

import app.util.BitmapCallback;
import app.util.ImageCapturer;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.site2.LoadingViewModel;
import app.site2.SiteEditViewModel;

public class SiteUpdateLocationFragment extends Fragment
    implements
        ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
  /**
   * Set in onCreateView; the click listeners, the picker callback, the map replacement and the
   * success dialog all read it, so they depend on a live view.
   */
  private ButtonFrameBinding binding;
  private SiteEditViewModel siteViewModel;

  /**
   * Replaced on every camera or gallery click. onActivityResult forwards to whichever instance was
   * made last and does nothing while it is null.
   */
  private ImageCapturer imagePicker;
  private BitmapCallback imagePickerListener =
      new BitmapCallback() {
        // The picker's first text field becomes the view model name, which saveSite later sends as
        // the DTO image and which validateSite requires to be non-blank.
        @Override
        public void onFieldsReady(String text1, String text2, String text3) {
          siteViewModel.setName(text1);
        }

        @Override
        public void onBitmapReady(Bitmap resizedBitmap) {
          binding.content.imageView.setImageBitmap(resizedBitmap);
        }
      };
  private LoadingViewModel sharedViewModel;
  /**
   * Captured in onAttach and used for the location client, the permission checks, the dialogs and
   * the presenter.
   */
  private Context context;

  private GoogleApiClient googleApiClient;
  private LocationRequest locationRequest;
  private LocationCallback locationCallback;
  private FusedLocationProviderClient fusedLocationClient;

  private void openCamera() {
    imagePicker = new ImageCapturer(this.context, this, imagePickerListener);
    imagePicker.captureImage();
  }

  private void openGallery() {
    imagePicker = new ImageCapturer(this.context, this, imagePickerListener);
    imagePicker.pickImage();
  }

  private void submitIfValid() {
    if (this.validateSite()) {
      this.saveSite();
    }
  }

  private void setClickListeners() {
    binding.content.pickButton.setOnClickListener(view -> this.onPickImageClick(view));
    binding.content.captureButton.setOnClickListener(view -> this.onCameraClick(view));
    binding.button.setOnClickListener(view -> this.onSubmitClick(view));
  }

  private void setupLocationClient() {
    // Returns early once a client exists, so a second onActivityCreated reuses the existing
    // connection instead of building another.
    if (googleApiClient != null) {
      return;
    }
    locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    // Interval and fastest interval are both 10 * 1000 ms, so updates arrive roughly every ten
    // seconds and no faster.
    locationRequest.setInterval(10 * 1000);
    locationRequest.setFastestInterval(10 * 1000);

    // If context is still null, no client is built, nothing connects and no location updates ever
    // start.
    if (context != null) {
      googleApiClient =
          new GoogleApiClient.Builder(context)
              .addApi(LocationServices.API)
              .addConnectionCallbacks(this)
              .addOnConnectionFailedListener(this)
              .build();
    }
    if (googleApiClient != null) {
      googleApiClient.connect();
    }
  }

  private void onPickImageClick(View view) {
    openGallery();
  }

  private void onCameraClick(View view) {
    openCamera();
  }

  private void onSubmitClick(View view) {
    submitIfValid();
  }

  /**
   * Loads only when the record's market list is non-blank. The normalized value is used as the
   * image address and shown cropped to a circle, with a sync-problem drawable if loading fails.
   */
  private void loadSiteImage(ProfileRecord site) {
    if (site != null && CollectionUtils.isNotBlank(site.getMarketList())) {
      Picasso.get()
          .load(CollectionUtils.normalize(site.getMarketList()))
          .error(R.drawable.baseline_sync_problem_24)
          .transform(new CircleCropTransform())
          .into(binding.content.imageView);
    }
  }

  /**
   * Called for every accepted location, so the map is rebuilt with the latest coordinates each
   * time. commitAllowingStateLoss lets the replace go through even after the fragment state has
   * been saved.
   */
  private void showMapFragment() {
    Fragment mapFragment =
        MapFragment.newInstance(siteViewModel.getLatitude(), siteViewModel.getLongitude());
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(binding.frame.getId(), mapFragment);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Only the id comes from the site record; latitude and longitude come from the latest location
   * fix stored in the view model.
   */
  private void saveSite() {
    SiteDTO dto = new SiteDTO();
    // saveSite is only reached after validateSite, which already rejects a missing site or id.
    if (siteViewModel.getSite() != null) {
      dto.setId(siteViewModel.getSite().getId());
    }
    dto.setLatitude(siteViewModel.getLatitude());
    dto.setLongitude(siteViewModel.getLongitude());
    dto.setImage(CollectionUtils.normalize(siteViewModel.getName().getValue()));

    SitePresenter api = new SitePresenter(context, this);
    api.updateSite(dto);
  }

  /**
   * Checks run in order and stop at the first failure, showing a single message: first the site
   * id, then the location, then the name value.
   */
  private boolean validateSite() {
    if (siteViewModel.getSite() == null || siteViewModel.getSite().getId() == null) {
      DialogUtils.showMessage(context, R.string.id_validation);
      return false;
    }
    if (CollectionUtils.isInvalidLocation(
        siteViewModel.getLatitude(), siteViewModel.getLongitude())) {
      DialogUtils.showMessage(context, R.string.location_validation);
      return false;
    }
    if (CollectionUtils.isBlank(siteViewModel.getName().getValue())) {
      DialogUtils.showMessage(context, R.string.image_validation);
      return false;
    }
    return true;
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // Only replies tagged with SitePresenter.requestId are handled; others are ignored.
    if (CollectionUtils.isEqual(result.getType(), SitePresenter.requestId)) {
      try {
        // An ErrorResult is turned into an exception, so it skips the loading flag and the dialog
        // and is only logged.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // On success the loading flag is set on the activity-scoped LoadingViewModel and a success
        // dialog is shown.
        this.sharedViewModel.setLoading(true);
        DialogUtils.showDialog(
            context, binding.getRoot(), R.string.dialog_title_success, R.string.update_successful);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The edit view model is scoped to this fragment, while LoadingViewModel is scoped to the
    // activity, so other fragments of the same activity share its loading flag.
    siteViewModel = new ViewModelProvider(this).get(SiteEditViewModel.class);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
    Bundle bundle = this.getArguments();
    if (bundle != null) {
      // The record arrives serialized under the "site" key. Without arguments the view model holds
      // no site, and validation will refuse to submit.
      ProfileRecord site = (ProfileRecord) bundle.getSerializable("site");
      siteViewModel.setSite(site);
    }
    // Runs after the site is set and after the view exists, because the listeners and the image
    // loading use the binding.
    setupLocationClient();
    setClickListeners();
    loadSiteImage(siteViewModel.getSite());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 901 goes to the camera handler and 902 to the gallery handler, each only when
    // the result is OK and a picker exists; the gallery path also needs result data.
    if (requestCode == 901) {
      if (resultCode == Activity.RESULT_OK) {
        if (imagePicker != null) {
          imagePicker.handleCameraResult();
        }
      }
    } else if (requestCode == 902) {
      if (resultCode == Activity.RESULT_OK) {
        if (imagePicker != null && data != null) {
          imagePicker.handleGalleryResult(data);
        }
      }
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {
    // Either fine or coarse permission is enough. With neither, the connection stays open but no
    // updates are requested.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
      locationCallback =
          new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
              if (locationResult == null) {
                return;
              }
              // A batch may hold several locations. Each one whose coordinates both differ from
              // 0.0 updates the view model and replaces the map, so the last valid one in the
              // batch wins.
              for (Location location : locationResult.getLocations()) {
                if (location != null) {
                  double latitude = location.getLatitude();
                  double longitude = location.getLongitude();
                  if (CollectionUtils.isNotEqual(latitude, 0.0)
                      && CollectionUtils.isNotEqual(longitude, 0.0)) {
                    siteViewModel.setLatitude(latitude);
                    siteViewModel.setLongitude(longitude);
                    showMapFragment();
                  }
                }
              }
            }
          };

      // Passing null as the looper makes the provider deliver callbacks on the calling thread.
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
  }

  /**
   * Suspension is ignored, with no reconnect attempt.
   */
  @Override
  public void onConnectionSuspended(int i) {}

  /**
   * A failed connection is ignored, so onConnected never runs and no location updates start.
   */
  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.site_update_location_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Updates are removed before the client is disconnected, so the callback stops touching the
    // view model and the map once the fragment is destroyed.
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }
    if (googleApiClient != null) {
      // A client still connecting is disconnected too, so it cannot start updates later.
      if (googleApiClient.isConnected() || googleApiClient.isConnecting()) {
        googleApiClient.disconnect();
      }
    }
  }
}
