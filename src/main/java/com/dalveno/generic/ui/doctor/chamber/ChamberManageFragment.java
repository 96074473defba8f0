/*
 * Drives one screen for creating or editing a doctor's chamber, whose arguments pick one of five
 * modes (0 to 4). Those modes decide whether a submit goes to the server through ChamberCreateTask
 * or ChamberAddTask, or only into the chamber list shared with the host activity. The form lives
 * in ChamberDetailsViewModel. It is filled from a Gson draft, from fragment arguments and from
 * loaded chamber and chamber-type data. Photos come back through ImageCapturer and location fixes
 * from a fused location client. Server replies arrive in onResult, which after a create in mode 0
 * chains a doctor re-fetch and stores the doctor in DoctorRepository3.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.CatalogRecord;
import app.distribution.TagRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import chamber.ChamberDetailsViewModel;
import chamber.LoadingViewModel;

import app.doctor.ChamberListViewModel;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.mapper.ChamberTypeMapper;
import app.doctor.task.ChamberAddTask;
import task.ChamberCreateTask;
import api.DoctorDetailManager;
import app.databinding.ActionBarBinding;
import app.model3.ChamberType;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.BitmapCallback;
import app.util.ImageCapturer;
import app.util.SessionHelper;
import app.repository.DoctorRepository3;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ResultListener for its own network tasks and as the Play services connection
 * callback for the location client it builds.
 */
public class ChamberManageFragment extends Fragment implements ResultListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private ChamberDetailsViewModel chamberViewModel;
    private LoadingViewModel refreshViewModel;
    private ChamberListViewModel chamberListViewModel;
    private ActionBarBinding binding;

    private Context context;
    private ImageCapturer imagePickerHelper;

    /**
     * Set once in onCreate and not kept in any saved-state bundle, so a recreated fragment sends a
     * different guid in buildChamberDto.
     */
    private String chamberGuid;

    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    private BitmapCallback imagePickerCallback = new BitmapCallback() {
        // Runs when ImageCapturer reports a capture, reading the bitmap from the helper rather
        // than from the arguments. The bitmap and the orientation string go into a ChamberType
        // kept as the selected order, whose title validateInput and buildChamberDto later read as
        // the image.
        @Override
        public void onFieldsReady(String orientation, String remark, String imagePath) {
            try {
                if (imagePickerHelper != null) {
                    Bitmap bitmap = imagePickerHelper.getBitmap();
                    if (bitmap != null) {
                        ChamberType chamberType = new ChamberType();
                        chamberType.setImage(bitmap);
                        chamberType.setTitle(orientation);
                        chamberViewModel.setSelectedOrder(chamberType);
                        binding.headerInclude.imageView.setImageBitmap(bitmap);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onBitmapReady(Bitmap bitmap) {
        }
    };

    /**
     * The binding already exists from onCreateView, so it can be bound to the view model here; the
     * order of the calls below matters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chamberViewModel = new ViewModelProvider(this).get(ChamberDetailsViewModel.class);
        binding.setItem(chamberViewModel);

        // The loading and chamber-list view models are scoped to the activity, so the screen that
        // opened this one sees the flag and list changes made here.
        refreshViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        chamberListViewModel = new ViewModelProvider(requireActivity()).get(ChamberListViewModel.class);
        // The draft is restored before the arguments are read, so a mode 4 chamber record from the
        // arguments overwrites draft values. showChamberImage runs after both so it sees their
        // image value.
        restoreDraft();
        readArguments();
        initImagePicker();
        setupLocationClient();
        setToolbarTitle();
        showChamberImage();
        setClickListeners();
        observeViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 901 goes to the camera handler and needs no intent; 902 goes to the gallery handler
        // and is skipped when the intent is null.
        if (requestCode == 901) {
            if (resultCode == Activity.RESULT_OK) {
                if (imagePickerHelper != null) {
                    imagePickerHelper.handleCameraResult();
                }
            }
        } else if (requestCode == 902) {
            if (resultCode == Activity.RESULT_OK) {
                if (imagePickerHelper != null && data != null) {
                    imagePickerHelper.handleGalleryResult(data);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the rest of the lifecycle; onCreate relies on it because onAttach runs before
        // onCreate.
        this.context = context;
    }

    /**
     * Called once googleApiClient connects. With neither fine nor coarse location granted it does
     * nothing, so fusedLocationClient stays null and the form gets no coordinates.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // Every fix in the batch is checked in turn, so the last acceptable fix in a
                    // batch is the one that stays in the view model.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // A fix is stored only when CollectionUtils.isNotEqual reports both
                            // latitude and longitude as different from 0.0, so a partial zero fix
                            // leaves the previous coordinates.
                            if(CollectionUtils.isNotEqual(latitude,0.0) && CollectionUtils.isNotEqual(longitude,0.0)){
                                chamberViewModel.setLatitude(latitude);
                                chamberViewModel.setLongitude(longitude);
                            }
                        }
                    }
                }
            };
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context stored in onAttach.
        this.chamberGuid = CollectionUtils.generateGuid(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.chamber_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Updates are removed only when onConnected created the client, which is also the only
        // case where locationCallback is set.
        super.onDestroy();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null
                && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.disconnect();
        }
    }

    /**
     * The cast requires the host activity to be a HomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // inform The Host Activity
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    /**
     * Receives the results of ChamberCreateTask, ChamberAddTask and DoctorDetailManager, telling them
     * apart by the result type.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), ChamberCreateTask.taskId) || CollectionUtils.isEqual(result.getType(), ChamberAddTask.taskId)) {
            try {
                // Throwing here only jumps to the catch, which prints the stack trace, so a failed
                // create or update shows no dialog.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // In mode 0, getChamberId holds the DOCTOR_ID argument, so success starts a doctor
                // re-fetch whose result comes back through the DoctorDetailManager branch below. With
                // no id stored, nothing is shown.
                if (chamberViewModel.getSelectedIndex() == 0) {
                    if (chamberViewModel.getChamberId() != null) {
                        syncDoctor(chamberViewModel.getChamberId());
                    }
                } else {
                    // Other modes only set the shared loading flag to TRUE for the activity-scoped
                    // observers and show the success dialog.
                    refreshViewModel.setLoading(Boolean.TRUE);
                    DialogUtils.showMessageDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (CollectionUtils.isEqual(result.getType(), DoctorDetailManager.TYPE)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (!(result.getData() instanceof DoctorDTO)) {
                    throw new Exception();
                }
                DoctorDTO doctorDTO = (DoctorDTO) result.getData();
                // The fetched doctor is written to the local database before the success dialog
                // appears.
                DoctorRepository3.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase()).saveDoctor(doctorDTO);
                DialogUtils.showMessageDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
                // The chamber was already saved, so any failure here still uses the success title,
                // paired with a message about the sync problem.
                DialogUtils.showMessageDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.chamber_submit_successful_sync_problem);
            }
        }
    }

    private void onSaveAndNewClick(View view) {
        saveAndNew();
    }

    private void onSaveAndCloseClick(View view) {
        saveAndClose();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    /**
     * Loading a chamber also rebuilds the type spinner, so the spinner can preselect the stored
     * type.
     */
    private void onChamberLoaded(CatalogRecord catalogRecord) {
        chamberViewModel.setChamber(catalogRecord);
        populateChamberTypeSpinner(chamberViewModel.getChamberProducts().getValue());
    }

    /**
     * Mode 4 chambers come complete from the arguments, so a chamber id change does not trigger a
     * reload for them.
     */
    private void onChamberIdChanged(Long chamberId) {
        if (chamberViewModel.getSelectedIndex() != 4) {
            chamberViewModel.loadChamber(chamberId);
        }
    }

    /**
     * Builds the spinner from the chamber types. Ids and labels are kept in parallel lists that
     * share positions with the spinner rows.
     */
    private void populateChamberTypeSpinner(List<TagRecord> chamberProducts) {
        if (chamberProducts == null) {
            chamberProducts = new ArrayList<>();
        }
        // a leading null entry stands for the "please select" item
        if (chamberProducts.isEmpty() || chamberProducts.get(0) != null) {
            // The null is inserted into the given list itself, so a later call with the same list
            // finds null at the front and adds no second placeholder.
            chamberProducts.add(0, null);
        }
        List<Long> chamberIds = new ArrayList<>();
        List<String> chamberNames = new ArrayList<>();
        for (TagRecord chamberProduct : chamberProducts) {
            String name;
            if (chamberProduct == null) {
                name = getResources().getString(R.string.common_please_select);
                chamberIds.add(null);
            } else {
                name = DialogUtils.translate(context, chamberProduct.getName());
                chamberIds.add(chamberProduct.getId());
            }
            chamberNames.add(name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, chamberNames);
        binding.footerInclude.spinner.setAdapter(adapter);
        int spinnerPosition = 0;
        // With a single real type, e.g. [null, A] of size 2, row 1 is preselected instead of the
        // placeholder.
        if (chamberProducts.size() == 2) {
            spinnerPosition = 1;
        }
        // A type already chosen takes precedence and is found by matching its parent id against
        // the chamberIds list.
        if (chamberViewModel.getSelectedProductLiveData().getValue() != null) {
            spinnerPosition = DialogUtils.indexOf(chamberIds, chamberViewModel.getSelectedProductLiveData().getValue().getId());
        }
        binding.footerInclude.spinner.setSelection(spinnerPosition);
        List<TagRecord> finalChamberProducts = chamberProducts;
        binding.footerInclude.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing row 0 passes null to addProduct, which validateInput then rejects as a
                // missing type.
                TagRecord selectedChamber = finalChamberProducts.get(position);
                chamberViewModel.addProduct(selectedChamber);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * An image value that CollectionUtils.decodeBitmap can turn into a bitmap is shown directly.
     * Any other value is normalized and handed to Picasso, with baseline_sync_problem_24 passed as
     * a drawable.
     */
    private void showChamberImage() {
        if (chamberViewModel.getAddress() != null) {
            if (CollectionUtils.decodeBitmap(chamberViewModel.getAddress()) != null) {
                binding.headerInclude.imageView.setImageBitmap(CollectionUtils.decodeBitmap(chamberViewModel.getAddress()));
            } else {
                Picasso.get().load(CollectionUtils.normalize(chamberViewModel.getAddress())).error(R.drawable.baseline_sync_problem_24)
                        .into(binding.headerInclude.imageView);
            }
        }
    }

    /**
     * Modes 1 and 4 edit an existing chamber; all other modes, including an unknown value, use the
     * create title.
     */
    private void setToolbarTitle() {
        if (chamberViewModel.getSelectedIndex() == 1 || chamberViewModel.getSelectedIndex() == 4) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_chamber_edit);
        } else {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_chamber_create);
        }
    }

    /**
     * Mode 0 path: the server reply comes back through onResult.
     */
    private void createChamber() {
        ChamberDTO chamberDTO = buildChamberDto();
        new ChamberCreateTask(context, this).createChamber(chamberDTO);
    }

    /**
     * Modes 2 and 3 only append the built chamber to the activity-scoped list; nothing is sent to
     * the server here.
     */
    private void saveChamberLocally() {
        ChamberDTO chamberDTO = buildChamberDto();
        List<ChamberDTO> chambers = chamberListViewModel.getChambers().getValue();
        if (chambers == null) {
            chambers = new ArrayList<>();
        }
        chambers.add(chamberDTO);
        chamberListViewModel.setChambers(chambers);
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    /**
     * Mode 1 path: ChamberAddTask sends the edited chamber and replies through onResult.
     */
    private void updateChamber() {
        ChamberDTO chamberDTO = buildChamberDto();
        new ChamberAddTask(context, this).addChamber(chamberDTO);
    }

    /**
     * Mode 4 path: the entry at the chamber-list view model's selected index is replaced in place,
     * and the loading flag is raised so observers refresh.
     */
    private void updateChamberLocally() {
        ChamberDTO chamberDTO = buildChamberDto();
        List<ChamberDTO> chambers = chamberListViewModel.getChambers().getValue();
        int selectedIndex = chamberListViewModel.getSelectedIndex();
        if (chambers != null && chambers.size() >= selectedIndex) {
            chambers.set(selectedIndex, chamberDTO);
        }
        refreshViewModel.setLoading(Boolean.TRUE);
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    /**
     * Starts the second step after a mode 0 create; its result is handled in onResult.
     */
    private void syncDoctor(Long doctorId) {
        new DoctorDetailManager(context, this).fetch(doctorId);
    }

    private void setupLocationClient() {
        if (googleApiClient != null) {
            return;
        }
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Both the normal and the fastest update interval are 10000 ms, so fixes are not delivered
        // more often than every 10 seconds.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(10000);

        // The client is only built and connected when onAttach has supplied a context; onConnected
        // then registers for location updates.
        if (context != null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * The helper gets this fragment, and its callback reports finished images to
     * imagePickerCallback.
     */
    private void initImagePicker() {
        imagePickerHelper = new ImageCapturer(context, this, imagePickerCallback);
    }

    /**
     * Stores the form as JSON in the session before the camera or gallery is opened. The fields go
     * into CatalogRecord slots such as headline for the address and footnote for the phone, and
     * restoreDraft reads them back through setChamber.
     */
    private void saveDraft() {
        CatalogRecord catalogRecord = new CatalogRecord();
        catalogRecord.setParentId(chamberViewModel.getSelectedChamberLiveData().getValue());
        catalogRecord.setSummary(chamberViewModel.getNameField().get());
        catalogRecord.setHeadline(chamberViewModel.getChamberName().get());
        if (chamberViewModel.getContactNumberField() != null && chamberViewModel.getContactNumberField().get() != null) {
            try {
                // A non-numeric contact value is dropped silently, so the draft simply lacks
                // pageCount.
                catalogRecord.setPageCount(Integer.valueOf(chamberViewModel.getContactNumberField().get()));
            } catch (NumberFormatException ignored) {
            }
        }
        catalogRecord.setFootnote(chamberViewModel.getPinCodeField().get());
        if (chamberViewModel.getSelectedProductLiveData().getValue() != null) {
            catalogRecord.setSequence(chamberViewModel.getSelectedProductLiveData().getValue().getId());
            catalogRecord.setCode(chamberViewModel.getSelectedProductLiveData().getValue().getName());
        }
        catalogRecord.setLanguage(chamberViewModel.getLandmarkField().get());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(catalogRecord);
        SessionHelper.saveChamberDraft(context, jsonStr);
    }

    /**
     * All three observers are tied to the view lifecycle owner, so they need the view created in
     * onCreateView.
     */
    private void observeViewModel() {
        observeChamberId(chamberViewModel.getSelectedChamberLiveData());
        observeChamber(chamberViewModel.getChamberLiveData());
        observeChamberTypes(chamberViewModel.getChamberProducts());
    }

    private void observeChamber(LiveData<CatalogRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(),
                (catalogRecord) -> {
                    onChamberLoaded(catalogRecord);
                });
    }

    private void observeChamberTypes(LiveData<List<TagRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(),
                (chamberTypes) -> {
                    populateChamberTypeSpinner(chamberTypes);
                });
    }

    private void observeChamberId(LiveData<Long> liveData) {
        liveData.observe(getViewLifecycleOwner(),
                (chamberId) -> {
                    onChamberIdChanged(chamberId);
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one warning: name,
     * address, type, image, location, then phone.
     */
    private boolean validateInput() {
        if (CollectionUtils.isEmpty(chamberViewModel.getNameField().get())) {
            DialogUtils.showWarning(context, R.string.chamber_name_select_warning);
            return false;
        }
        if (CollectionUtils.isEmpty(chamberViewModel.getChamberName().get())) {
            DialogUtils.showWarning(context, R.string.chamber_address_select_warning);
            return false;
        }
        if (chamberViewModel.getSelectedProductLiveData().getValue() == null) {
            DialogUtils.showWarning(context, R.string.chamber_type_select_warning);
            return false;
        }
        // image required validation
        if (CollectionUtils.isTrue(chamberViewModel.isImageRequired()) && chamberViewModel.getSelectedIndex() != 1) {
            if (chamberViewModel.getSelectedOrder() == null
                    || CollectionUtils.isEmpty(chamberViewModel.getSelectedOrder().getTitle())) {
                DialogUtils.showWarning(context, R.string.image_validation);
                return false;
            }
        }

        // Mode 1 edits skip both the image check and the location check.
        if (CollectionUtils.isMissingLocation(chamberViewModel.getLatitude(), chamberViewModel.getLongitude()) && chamberViewModel.getSelectedIndex() != 1) {
            DialogUtils.showWarning(context, R.string.location_validation);
            return false;
        }

        // Mobile number digit count check
        String mCurrentPhone = chamberViewModel.getPinCodeField().get();
        // Example: with a maximum of 11 digits, the value 01234 has length 5, not 11, and is
        // rejected. A maximum of 0 turns this check off.
        if (CollectionUtils.isNotEmpty(mCurrentPhone) && chamberViewModel.getMaxMobileDigits() != 0 && mCurrentPhone.length() != chamberViewModel.getMaxMobileDigits()) {
            DialogUtils.showWarningMessage(context, String.format(getResources().getString(R.string.customer_validation_mobile_digit), chamberViewModel.getMaxMobileDigits()));
            return false;
        }

        // Mobile number starts with zero check
        if (CollectionUtils.isNotEmpty(mCurrentPhone) && !mCurrentPhone.startsWith("0")) {
            DialogUtils.showWarning(context, R.string.chamber_validation_mobile_number_starts_with);
            return false;
        }
        return true;
    }

    /**
     * A missing draft leaves the view model untouched. A stored one goes through setChamber, the
     * same path used for loaded chambers.
     */
    private void restoreDraft() {
        String json = SessionHelper.getChamberDraft(context);
        if (json != null) {
            Gson gson = new Gson();
            CatalogRecord catalogRecord = gson.fromJson(json, CatalogRecord.class);
            chamberViewModel.setChamber(catalogRecord);
        }
    }

    /**
     * Assembles the payload for every submit path from the current view-model state.
     */
    private ChamberDTO buildChamberDto() {
        DoctorDTO doctorDTO = new DoctorDTO();
        // In modes 0 and 3, readArguments stores the DOCTOR_ID argument through setChamberId, so
        // that id is what links the chamber to its doctor here.
        doctorDTO.setId(chamberViewModel.getChamberId());

        ChamberDTO chamberDTO = new ChamberDTO();
        chamberDTO.setId(chamberViewModel.getSelectedChamberLiveData().getValue());
        chamberDTO.setGuid(chamberGuid);
        chamberDTO.setDoctor(doctorDTO);

        String chamberName = CollectionUtils.normalize(chamberViewModel.getNameField().get());
        String chamberAddress = CollectionUtils.normalize(chamberViewModel.getChamberName().get());
        String chamberDescription = CollectionUtils.normalize(chamberViewModel.getLandmarkField().get());
        // The contact field is parsed as the practice day count only when CollectionUtils.hasValue
        // accepts it.
        String sWorkingDay = CollectionUtils.normalize(chamberViewModel.getContactNumberField().get());
        Integer workingDay = null;
        if (CollectionUtils.hasValue(sWorkingDay)) {
            workingDay = Integer.valueOf(sWorkingDay);
        }
        String chamberPhone = null;
        if (CollectionUtils.hasValue(chamberViewModel.getPinCodeField().get())) {
            chamberPhone = chamberViewModel.getPinCodeField().get();
        }
        chamberDTO.setName(chamberName);
        chamberDTO.setAddress(chamberAddress);
        chamberDTO.setPracticeDayCount(workingDay);
        chamberDTO.setRemarks(chamberDescription);
        chamberDTO.setPhone(chamberPhone);

        chamberDTO.setChamberType(ChamberTypeMapper.toDto(chamberViewModel.getSelectedProductLiveData().getValue()));

        // A freshly captured image (its title) takes precedence over the existing image value from
        // the view model.
        String chamberImage = null;
        if (chamberViewModel.getSelectedOrder() != null) {
            chamberImage = chamberViewModel.getSelectedOrder().getTitle();
        } else {
            chamberImage = chamberViewModel.getAddress();
        }
        chamberDTO.setImage(chamberImage);

        chamberDTO.setLatitude(chamberViewModel.getLatitude());
        chamberDTO.setLongitude(chamberViewModel.getLongitude());
        return chamberDTO;
    }

    /**
     * Saves the draft first, so the form can be restored after the camera result returns.
     */
    private void saveAndNew() {
        saveDraft();
        imagePickerHelper.captureImage();
    }

    /**
     * Same draft step as saveAndNew, but opens the gallery instead of the camera.
     */
    private void saveAndClose() {
        saveDraft();
        imagePickerHelper.pickImage();
    }

    /**
     * Dispatch on the mode from the arguments: 1 updates on the server, 2 and 3 append locally, 4
     * replaces locally, and anything else creates on the server.
     */
    private void submit() {
        if (validateInput()) {
            // The draft is cleared only after validation passes, so an invalid submit keeps it.
            SessionHelper.saveChamberDraft(context, null);
            if (chamberViewModel.getSelectedIndex() == 1) {
                updateChamber();
            } else if (chamberViewModel.getSelectedIndex() == 2 || chamberViewModel.getSelectedIndex() == 3) {
                saveChamberLocally();
            } else if (chamberViewModel.getSelectedIndex() == 4) {
                updateChamberLocally();
            } else {
                createChamber();
            }
        }
    }

    /**
     * Without arguments the mode stays at the view model's default and nothing is preset.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("TYPE", 0);
            chamberViewModel.setSelectedIndex(type);

            // Mode 1 loads an existing chamber by id and keeps the form editable.
            if (type == 1 && bundle.containsKey("CHAMBER_ID")) {
                Long mChamberId = bundle.getLong("CHAMBER_ID");
                chamberViewModel.setSelectedChamberId(mChamberId);
                chamberViewModel.setEditable(true);
            }
            // Mode 4 takes the whole chamber record from the arguments and rebuilds the spinner
            // right away. The form is set read-only even when the record is null.
            if (type == 4 && bundle.containsKey("CHAMBER")) {
                CatalogRecord catalogRecord = (CatalogRecord) bundle.get("CHAMBER");
                if (catalogRecord != null) {
                    chamberViewModel.setSelectedChamberId(catalogRecord.getParentId());
                    chamberViewModel.setChamber(catalogRecord);
                    populateChamberTypeSpinner(chamberViewModel.getChamberProducts().getValue());
                }
                chamberViewModel.setEditable(false);
            }
            // Modes 0 and 3 both store the doctor id; only mode 0 keeps the form editable.
            if (type == 0 && bundle.containsKey("DOCTOR_ID")) {
                Long mDoctorId = bundle.getLong("DOCTOR_ID");
                chamberViewModel.setChamberId(mDoctorId);
                chamberViewModel.setEditable(true);
            }
            if (type == 3 && bundle.containsKey("DOCTOR_ID")) {
                Long mDoctorId = bundle.getLong("DOCTOR_ID");
                chamberViewModel.setChamberId(mDoctorId);
                chamberViewModel.setEditable(false);
            }
            if (type == 2) {
                chamberViewModel.setEditable(false);
            }
        }
    }

    /**
     * Buttons are wired last, once the image helper and view model exist. The camera and gallery
     * handlers keep their saveAndNew and saveAndClose names.
     */
    private void setClickListeners() {
        binding.headerInclude.captureButton.setOnClickListener(
                (v) -> onSaveAndNewClick(v));
        binding.headerInclude.pickButton.setOnClickListener(
                (v) -> onSaveAndCloseClick(v));
        binding.submitButton.setOnClickListener(
                (v) -> onSubmitClick(v));
    }
}
