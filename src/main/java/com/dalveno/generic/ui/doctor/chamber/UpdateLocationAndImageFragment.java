/*
 * Lets the user attach a current GPS position and a photo to an existing record and submit them.
 * The arguments supply the record id, a doctor id and a type. Fused location updates fill the view
 * model's coordinates and redraw a child map. The camera or gallery flow supplies a preview bitmap
 * and an image string. On submit the three values are validated and sent as an InstituteDTO or a
 * ChamberDTO, depending on the type. onResult then handles the task callbacks, sometimes fetching
 * and caching the doctor before it shows the success dialog.
 */
package com.dalveno.generic.ui.doctor.chamber;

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
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import chamber.LoadingViewModel;
import chamber.MapViewModel;
import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.map.MapFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.databinding.ButtonFrameBinding;
import institute.InstituteSaver;
import institute2.InstituteDetailsViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.DoctorRepository3;
import app.doctor.task.ChamberAddTask;
import api.DoctorDetailManager;
import app.util.BitmapCallback;
import app.util.ImageCapturer;

/**
 * Serves as the ResultListener for its save and fetch tasks and as the GoogleApiClient callback
 * target, and location updates start in onConnected.
 */
public class UpdateLocationAndImageFragment extends Fragment
    implements ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

  /**
   * This view model is activity-scoped, so setting loading on it after a chamber save is visible
   * to other fragments of the same activity.
   */
  private LoadingViewModel chamberSharedViewModel;
  private InstituteDetailsViewModel doctorSharedViewModel;
  /**
   * This view model is fragment-scoped and holds the record id (customerId), the doctor id
   * (productId), the type (distance), the coordinates and the image string (message).
   */
  private MapViewModel viewModel;
  private Context context;
  private ButtonFrameBinding binding;
  /**
   * A new picker replaces this one on every camera or gallery click, so onActivityResult forwards
   * to the most recent picker; it is null until the first click.
   */
  private ImageCapturer imagePicker;
  private GoogleApiClient apiClient;
  private LocationRequest locationRequest;

  /**
   * Set together with locationCallback in onConnected, and only when a location permission is
   * granted.
   */
  private FusedLocationProviderClient fusedLocationClient;
  private LocationCallback locationCallback;

  /**
   * The checks run in a fixed order and only the first failure is reported: missing id, then
   * invalid coordinates, then an empty image string. A message id of 0 means all checks passed,
   * which works because Android resource ids are never 0.
   */
  private boolean validateInput() {
    @StringRes int errorMessageId = 0;
    if (viewModel.getCustomerId() == null) {
      errorMessageId = R.string.id_validation;
    } else if (CollectionUtils.isLocationInvalid(viewModel.getLatitude(), viewModel.getLongitude())) {
      // location
      errorMessageId = R.string.location_validation;
    } else if (CollectionUtils.isEmpty(viewModel.getMessage().getValue())) {
      // image
      errorMessageId = R.string.image_validation;
    }

    if (errorMessageId != 0) {
      DialogUtils.showMessage(context, errorMessageId);
      return false;
    }
    return true;
  }

  /**
   * Only the preview uses the bitmap, while the first string of onFieldsReady becomes the
   * submitted image. The other two strings are dropped.
   */
  private final BitmapCallback imageListener =
      new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {
          binding.content.imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onFieldsReady(String string, String string2, String string3) {
          viewModel.postMessage(string);
        }
      };

  /**
   * Code 901 goes to the camera handler and 902 to the gallery handler. Cancelled results and
   * gallery results without an Intent are ignored, and the null check covers results that arrive
   * when no picker was started here.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 901) {
      if (resultCode == Activity.RESULT_OK) {
        if (imagePicker != null) imagePicker.handleCameraResult();
      }
    } else if (requestCode == 902) {
      if (resultCode == Activity.RESULT_OK) {
        if (imagePicker != null && data != null) imagePicker.handleGalleryResult(data);
      }
    }
  }

  private void startCameraCapture() {
    imagePicker = new ImageCapturer(context, this, imageListener);
    imagePicker.captureImage();
  }

  private void startGalleryPick() {
    imagePicker = new ImageCapturer(context, this, imageListener);
    imagePicker.pickImage();
  }

  /**
   * Type 6 (the TYPE argument, read through getDistance) saves an institute. Every other value
   * saves a chamber, including -1 when TYPE was absent; for example, TYPE 5 saves a chamber and
   * then triggers a doctor fetch in onResult.
   */
  private void submitForm() {
    if (validateInput()) {
      if (viewModel.getDistance() == 6) {
        saveInstitute();
      } else {
        saveChamber();
      }
    }
  }

  /**
   * The order matters: the view models must exist before readArguments writes into them, and
   * binding from onCreateView must exist before the listeners are attached. context was already
   * set by onAttach, which runs earlier in the lifecycle.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    viewModel = new ViewModelProvider(this).get(MapViewModel.class);
    chamberSharedViewModel =
        new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
    doctorSharedViewModel =
        new ViewModelProvider(requireActivity()).get(InstituteDetailsViewModel.class);

    readArguments();
    setupLocationClient();
    bindClickListeners();
  }

  private void bindClickListeners() {
    binding.content.pickButton.setOnClickListener(this::onGalleryClicked);
    binding.content.captureButton.setOnClickListener(this::onCameraClicked);
    binding.button.setOnClickListener(this::onSubmitClicked);
  }

  /**
   * Asks for high-accuracy fixes every 10000 ms, with the fastest interval set to the same value.
   * Updates only start once the client connects and onConnected runs.
   */
  private void setupLocationClient() {
    locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    locationRequest.setInterval(10000);
    locationRequest.setFastestInterval(10000);

    if (context != null) {
      apiClient = new GoogleApiClient.Builder(context)
              .addApi(LocationServices.API)
              .addConnectionCallbacks(this)
              .addOnConnectionFailedListener(this)
              .build();
    }
    if (apiClient != null) {
      apiClient.connect();
    }
  }

  private void onGalleryClicked(View view) {
    startGalleryPick();
  }

  private void onCameraClicked(View view) {
    startCameraCapture();
  }

  private void onSubmitClicked(View view) {
    submitForm();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Either fine or coarse permission is enough. Nothing in this class asks for permission, so
   * without it no updates are requested and the coordinates keep their earlier values.
   */
  @Override
  public void onConnected(@Nullable Bundle bundle) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

      fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

      locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
          if (locationResult == null) {
            return;
          }
          for (Location location : locationResult.getLocations()) {
            if (location != null) {
              double latitude = location.getLatitude();
              double longitude = location.getLongitude();

              // A fix with latitude or longitude exactly 0 is skipped. For example, (23.8, 0.0)
              // changes nothing, while (23.8, 90.4) overwrites the coordinates and rebuilds the
              // map, once for each accepted fix in a batch.
              if (CollectionUtils.isNotEqual(latitude, 0D)
                      && CollectionUtils.isNotEqual(longitude, 0D)) {
                viewModel.setLatitude(latitude);
                viewModel.setLongitude(longitude);
                showLocationMap();
              }
            }
          }
        }
      };

      // Start receiving location updates
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);

    }
  }

  /**
   * Builds a fresh MapFragment for the stored coordinates and puts it in the container view
   * through the child fragment manager, so this runs again on every accepted fix.
   */
  private void showLocationMap() {
    Fragment locationFragment = MapFragment.newInstance(viewModel.getLatitude(), viewModel.getLongitude());

    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(binding.frame.getId(), locationFragment);
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void onConnectionSuspended(int i) {}

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

  /**
   * A missing ID becomes null, so validateInput blocks submission. A missing DOCTOR_ID or TYPE
   * stays -1, and with no bundle nothing is set at all.
   */
  private void readArguments() {
      Bundle bundle = getArguments();
      if (bundle != null) {
        Long id = bundle.getLong("ID", -1L);
        Long doctorId = bundle.getLong("DOCTOR_ID", -1L);
        int type = bundle.getInt("TYPE", -1);

        if (id == -1L) {
          id = null;
        }
        viewModel.setCustomerId(id);
        viewModel.setProductId(doctorId);
        viewModel.setDistance(type);
      }
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.update_location_and_image_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  /**
   * Removes the location callback before disconnecting the client. Both location fields are
   * non-null exactly when onConnected passed its permission check.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    if (apiClient != null) {
      apiClient.disconnect();
    }
  }

  /**
   * Assumes the host activity is HomeActivity; any other host makes this cast throw.
   */
  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }

  /**
   * Dispatches on the result type. An ErrorResult, or a doctor-fetch payload that is not a
   * DoctorDTO, jumps to the catch block, which only prints the stack trace, so no dialog appears.
   * For a type 5 chamber save, the success dialog waits until the doctor has been fetched and
   * cached.
   */
  @Override
  public void onResult(Result result) {
    if (result == null) return;

    try {
      if (CollectionUtils.isEqual(result.getType(), ChamberAddTask.taskId)) {

        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        } else {
          if (viewModel.getDistance() == 5) {
            loadDoctor(viewModel.getProductId());
          } else {
            chamberSharedViewModel.setLoading(true);
            DialogUtils.showDialog(
                    context,
                    binding.getRoot(),
                    R.string.dialog_title_success,
                    R.string.update_successful);
          }
        }
      } else if (CollectionUtils.isEqual(result.getType(), InstituteSaver.requestId)) {

        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        } else {
          doctorSharedViewModel.setLoading(true);

          DialogUtils.showDialog(
                  context,
                  binding.getRoot(),
                  R.string.dialog_title_success,
                  R.string.update_successful);
        }

      } else if (CollectionUtils.isEqual(result.getType(), DoctorDetailManager.TYPE)) {

        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        } else if (!(result.getData() instanceof DoctorDTO)) {
          throw new Exception();
        } else {
          DoctorDTO doctor = (DoctorDTO) result.getData();
          // Stores the fetched doctor in the application's local database before confirming, which
          // requires the application to be a DalveNoApplication.
          DoctorRepository3.getInstance(
                      ((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                  .saveDoctor(doctor);
          DialogUtils.showDialog(
              context,
              binding.getRoot(),
              R.string.dialog_title_success,
              R.string.update_successful);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void saveChamber() {
    ChamberDTO chamberDTO = new ChamberDTO();

    chamberDTO.setId(viewModel.getCustomerId());
    chamberDTO.setLatitude(viewModel.getLatitude());
    chamberDTO.setLongitude(viewModel.getLongitude());
    chamberDTO.setImage(CollectionUtils.parseString(viewModel.getMessage().getValue()));

    ChamberAddTask chamberAddTask = new ChamberAddTask(context, this);
    chamberAddTask.addChamber(chamberDTO);
  }

  /**
   * Only onResult calls this, after a successful type 5 chamber save. doctorId is the DOCTOR_ID
   * argument and may be -1 if that argument was absent.
   */
  private void loadDoctor(Long doctorId) {
    DoctorDetailManager task = new DoctorDetailManager(context, this);
    task.fetch(doctorId);
  }

  private void saveInstitute() {
    InstituteDTO instituteDTO = new InstituteDTO();
    instituteDTO.setId(viewModel.getCustomerId());
    instituteDTO.setLatitude(viewModel.getLatitude());
    instituteDTO.setLongitude(viewModel.getLongitude());
    instituteDTO.setImage(CollectionUtils.parseString(viewModel.getMessage().getValue()));

    InstituteSaver saver = new InstituteSaver(context, this);
    saver.saveInstitute(instituteDTO);
  }
}
