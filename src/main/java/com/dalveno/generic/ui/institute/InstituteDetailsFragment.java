/*
 * Shows one institute's details (photo, map link and a child menu) for the id passed in the
 * INSTITUTE_ID argument. onActivityCreated wires it up once the binding exists. A fragment-scoped
 * InstituteViewModel supplies the record as LiveData, and an activity-scoped
 * InstituteDetailsViewModel holds the id and a loading flag. Each record emission redraws the
 * photo. A true loading flag starts InstituteDetailsLoader, whose result returns through onResult
 * and is written to InstituteSyncRepository. The host must be a HomeActivity that contains the
 * navigation host view.
 */
package com.dalveno.generic.ui.institute;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.OrderRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.CircleCropTransform;

import app.databinding.InstituteDetailBindingBase;

import java.util.ArrayList;

import app.util.ImageViewerLauncher;
import app.util.InstituteMenuItems;

import app.repository.InstituteSyncRepository;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import institute.InstituteDetailsLoader;

import institute2.InstituteDetailsViewModel;

import app.menu.MenuFragment;

public class InstituteDetailsFragment extends Fragment implements ResultListener {

  private InstituteDetailBindingBase binding;
  private InstituteViewModel viewModel;
  private InstituteDetailsViewModel sharedViewModel;
  private Context context;

  private void bindListeners() {
    binding.locationImage.setOnClickListener(v -> onMapButtonClick(v));
  }

  private void onMapButtonClick(View view) {
    openMap();
  }

  private void onPhotoClick(OrderRecord institute, View view) {
    ImageViewerLauncher.openImage(context, institute.getImage());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.institute_details_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  private void onSyncFinished(Boolean isUpdated) {
    // Only a true flag acts: the reload starts and the flag is set back to false. The observer's
    // next call with false then does nothing, and re-observing the latest value later does not
    // start a second load.
    if (isUpdated) {
      showSyncDialog();
      sharedViewModel.setLoading(false);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A missing argument leaves the id at 0, which is still passed to both view models.
    long instituteId = 0L;
    Bundle bundle = getArguments();
    if (bundle != null) {
      instituteId = bundle.getLong("INSTITUTE_ID", 0L);
    }
    InstituteViewModel.InstituteViewModelFactory factory =
        new InstituteViewModel.InstituteViewModelFactory(
            requireActivity().getApplication(), instituteId);
    // Scoped to this fragment, so each details screen keeps its own model. The factory is needed
    // because the model's constructor takes the id.
    viewModel = new ViewModelProvider(InstituteDetailsFragment.this, factory).get(
        InstituteViewModel.class);
    // Scoped to the activity, so its id and loading flag are shared with anything else that uses
    // the same activity; the menu and the loader read the id from here.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(
        InstituteDetailsViewModel.class);
    sharedViewModel.setInstituteId(instituteId);
    binding.setInstitute(viewModel);
    bindListeners();
    observeData();
    setupMenuFragment();
  }

  private void openMap() {
    OrderRecord institute = viewModel.getInstitute().getValue();
    // Latitude and longitude are boxed and may be null. Returning early keeps putDouble from
    // unboxing null and skips the map until the record has loaded.
    if (institute == null || institute.getLatitude() == null || institute.getLongitude() == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putDouble("LATITUDE", institute.getLatitude());
    bundle.putDouble("LONGITUDE", institute.getLongitude());
    // The context stored in onAttach is the host activity. The nav controller is found from its
    // my_nav_host_fragment view, not from this fragment.
    Activity activity = (Activity) context;
    Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment))
        .navigate(R.id.dest_map, bundle);
  }

  private void loadPhoto(OrderRecord institute) {
    // No request is made and no click listener is set when there is no record or no image path.
    if (institute != null && CollectionUtils.isNotEmpty(institute.getImage())) {
      Picasso
          .get()
          .load(CollectionUtils.getImageUrl(institute.getImage()))
          .error(R.drawable.baseline_sync_problem_24)
          .transform(new CircleCropTransform())
          .into(binding.instituteImage);
      binding.instituteImage.setOnClickListener(v -> onPhotoClick(institute, v));
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onResume() {
    // The cast requires a HomeActivity host; any other activity makes it throw.
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }

  private void setupMenuFragment() {
    ArrayList items = (ArrayList) InstituteMenuItems
            .buildInstituteMenuItems(getContext(), sharedViewModel.getInstituteId());
    MenuFragment menuFragment =
        MenuFragment.newInstance(items);
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    // Using replace on the child manager means running this again swaps the menu rather than
    // stacking a second one.
    ft.replace(R.id.menu_fragment_container, menuFragment);
    ft.commit();
  }

  private void showSyncDialog() {
    InstituteDetailsLoader sync = new InstituteDetailsLoader(context, this);
    sync.loadDetails(sharedViewModel.getInstituteId());
  }

  private void observeData() {
    observeLoading(sharedViewModel.getLoading());
    observeInstitute(viewModel.getInstitute());
  }

  private void observeLoading(LiveData<Boolean> data) {
    data.observe(
        getViewLifecycleOwner(),
        isLoading ->
            onSyncFinished(isLoading));
  }

  private void observeInstitute(LiveData<OrderRecord> data) {
    data.observe(
        getViewLifecycleOwner(),
        institute ->
            loadPhoto(institute));
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), InstituteDetailsLoader.requestId)) {
      try {
        // An ErrorResult, or data that is not an InstituteDTO, lands in the catch block and is
        // only printed; updateInstitute is not called.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        InstituteDTO institute = (InstituteDTO) result.getData();
        InstituteSyncRepository repository =
                InstituteSyncRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
        repository.updateInstitute(institute);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
