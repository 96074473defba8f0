/*
 * Collects a new site's details in a data-bound form and, once every required field passes a
 * check, sends them to the server and stores the returned site locally. The view model holds all
 * form state: the spinners, the product-line dialog, the child market selector, the image capturer
 * and the location callback each write their picks into it, and submitSite reads it back into a
 * SiteDTO. The setup in onActivityCreated relies on the binding that onCreateView creates. A
 * successful submit starts a fetch of the saved site by id, and onResult saves the fetched SiteDTO
 * through SiteRepository2.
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
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SiteAddFragmentBinding;
import app.distribution.AccountRecord;
import app.distribution.ContactRecord;
import app.invoice.filter.MultiSelectDialog;
import app.mapper.MarketMapper;
import app.mapper.SiteOwnerTypeMapper;
import app.mapper.SiteTypeMapper;
import app.mapper.UserProductLineMapper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.SiteRepository2;
import app.site2.SiteAddViewModel;
import app.util.BitmapCallback;
import app.util.ImageCapturer;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ProductLineDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SiteMarketDTO;
import com.dalveno.generic.dto.SiteProductLineDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import task.SiteFetchTask;
import task.SiteSubmitTask;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.model3.ChamberType;
import app.model3.CompetitorItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the ResultListener for both the submit and the fetch task, and as the callback target
 * for the location API client.
 */
public class SiteAddFragment extends Fragment implements ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private Context context;
    private SiteAddViewModel viewModel;
    private SiteAddFragmentBinding binding;
    /**
     * Device identifier read in onCreate and copied into every submitted DTO.
     */
    private String guid;
    private ImageCapturer imagePicker;
    /**
     * Only onFieldsReady acts on a capture; onBitmapReady does nothing.
     */
    private BitmapCallback imageListener = new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {

        }

        // Reads the bitmap back from imagePicker, wraps it in a ChamberType with the name as
        // caption, stores it as the selected item and shows it. The caption is what isValid checks
        // and what submitSite sends as the image, so a capture that yields no bitmap leaves the
        // previous selection in place. Exceptions are printed, and the form keeps its old image.
        @Override
        public void onFieldsReady(String name, String displayName, String extension) {
            try {
                if (imagePicker != null) {
                    Bitmap bitmap = imagePicker.getBitmap();
                    if (bitmap != null) {
                        // Setting the captured image
                        ChamberType selection = new ChamberType();
                        selection.setImage(bitmap);
                        selection.setCaption(name);
                        viewModel.setSelectedItem(selection);
                        binding.imageView.setImageBitmap(bitmap);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * locationRequest is built in connectLocationClient and used in onConnected; locationClient
     * and locationCallback are set only when a location permission is granted, so onDestroy
     * null-checks locationClient.
     */
    private LocationRequest locationRequest;
    private GoogleApiClient apiClient;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    public SiteAddFragment() {
    }

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onGalleryClick(View view) {
        openGallery();
    }

    private void onSubmitClick(View view) {
        submitIfValid();
    }

    private void onProductLinesPicked(List<CompetitorItem> selectedItems, int action) {
        viewModel.postProductLines(selectedItems);
    }

    /**
     * A market picked in the child selector is posted as the view model's site value, which
     * isValid requires and submitSite maps into the single market entry. Because the transaction
     * uses replace, repeated calls leave one selector in the container.
     */
    private void showMarketFragment() {
        MarketLevelFragment marketLevelFragment = MarketLevelFragment.newInstance();
        marketLevelFragment.setOnMarketSelectedListener(shipmentRecord -> viewModel.postSite(shipmentRecord));
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, marketLevelFragment);
        fragmentTransaction.commit();
    }

    /**
     * Clears the container first, so each emission replaces the shown lines instead of appending
     * to them. A null or empty list leaves the container empty, and null entries are skipped.
     */
    private void showProductLines(List<CompetitorItem> selectedItems) {
        binding.productLinesContainer.removeAllViews();
        if (!CollectionUtils.hasItems(selectedItems)) {
            return;
        }
        for (CompetitorItem item : selectedItems) {
            if (item == null) {
                continue;
            }
            TextView categoryFilterView = new TextView(context);
            categoryFilterView.setText(item.getName());
            binding.productLinesContainer.addView(categoryFilterView);
        }
    }

    /**
     * Puts a "please select" entry at index 0, represented by null, so positions in the adapter
     * and in the record list match one to one.
     */
    private void bindOwnerTypeSpinner(@Nullable List<AccountRecord> ownerTypes) {
        // Safety check for list of NULL
        if (ownerTypes == null) {
            ownerTypes = new ArrayList<>();
        }
        // The placeholder is inserted into the list object itself, so if the same list is
        // delivered again, its first item is already null and no second placeholder is added.
        if (ownerTypes.isEmpty() || ownerTypes.get(0) != null) {
            ownerTypes.add(0, null);
        }

        // Setting up the adapter
        List<String> adapterList = new ArrayList<>();
        for (AccountRecord ownerType : ownerTypes) {
            String description = ownerType == null ? getResources().getString(R.string.common_please_select) : DialogUtils.localize(context, ownerType.getName());
            adapterList.add(description);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, adapterList);
        binding.ownerTypeSpinner.setAdapter(arrayAdapter);
        // With exactly one real option the list has size 2, so index 1 is preselected; for
        // example, [null, A] selects A. Otherwise the placeholder at index 0 stays selected.
        int selection = ownerTypes.size() == 2 ? 1 : 0;
        binding.ownerTypeSpinner.setSelection(selection);

        final List<AccountRecord> finalOwnerTypes = ownerTypes;
        binding.ownerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight into finalOwnerTypes because adapterList was built in
                // the same order. Picking the placeholder posts null, which isValid rejects with
                // the owner-type warning.
                viewModel.postArea(finalOwnerTypes.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Same placeholder and preselection scheme as the owner-type spinner; the picked record is
     * posted as the territory, and null fails the site-type check in isValid.
     */
    private void bindSiteTypeSpinner(List<ContactRecord> siteTypes) {
        // Safety check for list of NULL
        if (siteTypes == null) {
            siteTypes = new ArrayList<>();
        }
        if (siteTypes.isEmpty() || siteTypes.get(0) != null) {
            siteTypes.add(0, null);
        }

        // Setting up the adapter
        List<String> adapterList = new ArrayList<>();
        for (ContactRecord siteType : siteTypes) {
            String description = siteType == null ? getResources().getString(R.string.common_please_select) : DialogUtils.localize(context, siteType.getName());
            adapterList.add(description);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, adapterList);
        binding.siteTypeSpinner.setAdapter(arrayAdapter);
        int selection = siteTypes.size() == 2 ? 1 : 0;
        binding.siteTypeSpinner.setSelection(selection);

        final List<ContactRecord> finalSiteTypes = siteTypes;
        binding.siteTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                viewModel.postTerritory(finalSiteTypes.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Besides setting the keyboards for the phone and email fields, this attaches the market
     * selector, so it must run after the binding exists.
     */
    private void setupInputTypes() {
        binding.mobileField.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.ownerMobileField.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.ownerEmailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Showing the market selector
        showMarketFragment();
    }

    /**
     * Text fields are trimmed before sending. The owner name, owner mobile and owner email come
     * from the view model's email, fax and notes fields. The market list always holds exactly one
     * entry.
     */
    private void submitSite() {
        // Preparing the DTO
        SiteDTO dto = new SiteDTO();
        dto.setGuid(guid);
        dto.setName(CollectionUtils.trimmed(viewModel.getName().get()));
        dto.setCode(CollectionUtils.trimmed(viewModel.getCode().get()));
        dto.setAddress(CollectionUtils.trimmed(viewModel.getAddress().get()));
        dto.setMobile(CollectionUtils.trimmed(viewModel.getPhone().get()));
        dto.setSiteType(SiteTypeMapper.toDto(viewModel.getTerritory().getValue()));
        dto.setOwnerType(SiteOwnerTypeMapper.toSiteOwnerTypeDto(viewModel.getArea().getValue()));
        dto.setOwnerName(CollectionUtils.trimmed(viewModel.getEmail().get()));
        dto.setOwnerMobile(CollectionUtils.trimmed(viewModel.getFax().get()));
        dto.setOwnerEmail(CollectionUtils.trimmed(viewModel.getNotes().get()));
        // Market list
        SiteMarketDTO siteMarketDTO = new SiteMarketDTO();
        siteMarketDTO.setMarket(MarketMapper.toDto(viewModel.getSite().getValue()));
        dto.setSiteMarketList(Collections.singletonList(siteMarketDTO));
        // Product Line list
        List<CompetitorItem> productLines = viewModel.getProductLines().getValue();
        // Each product line is sent by id only; when none are picked, the product-line list on the
        // DTO is left unset.
        if (CollectionUtils.hasItems(productLines)) {
            List<SiteProductLineDTO> siteProductLines = new ArrayList<>();
            for (CompetitorItem productLine : productLines) {
                if (productLine == null) continue;
                SiteProductLineDTO siteProductLineDTO = new SiteProductLineDTO();
                ProductLineDTO productLineDTO = new ProductLineDTO();
                productLineDTO.setId(productLine.getId());
                siteProductLineDTO.setProductLine(productLineDTO);
                siteProductLines.add(siteProductLineDTO);
            }
            dto.setSiteProductLineList(siteProductLines);
        }
        // Attaching the photo
        if (viewModel.getSelectedItem() != null) {
            dto.setImage(viewModel.getSelectedItem().getCaption());
        }

        // Submitting
        SiteSubmitTask siteSubmitTask = new SiteSubmitTask(context, this);
        siteSubmitTask.execute(dto);
    }

    /**
     * The fetched site returns to onResult under FETCH_ACTION.
     */
    private void loadSite(Long siteId) {
        SiteFetchTask task = new SiteFetchTask(context, this);
        task.execute(siteId);
    }

    /**
     * The tag identifies the dialog in the child fragment manager. The callback is attached right
     * after show, on the dialog instance.
     */
    private void showProductLinePicker(
            String tag,
            boolean singleSelect,
            List<CompetitorItem> allItems,
            List<CompetitorItem> selectedItems,
            MultiSelectDialog.SelectionCallback callback
    ) {
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MultiSelectDialog dialog = MultiSelectDialog.newInstanceWithMode(allItems, selectedItems, singleSelect);
        dialog.show(fragmentTransaction, tag);
        dialog.setCallback(callback);
    }

    /**
     * Offers the user's product lines as id-name items, with the current picks preselected, in
     * multi-select mode.
     */
    private void openProductLinePicker() {
        showProductLinePicker("product_line", false,
                UserProductLineMapper.toIdNameList(viewModel.getUserProductLines()),
                viewModel.getProductLines().getValue(),
                (list, i) -> onProductLinesPicked(list, i));
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * attached again each time onActivityCreated runs.
     */
    private void observeLiveData() {
        observeSiteTypes(viewModel.getTerritories());
        observeOwnerTypes(viewModel.getAreas());
        observeProductLines(viewModel.getProductLines());
    }

    private void observeProductLines(final LiveData<List<CompetitorItem>> required) {
        required.observe(getViewLifecycleOwner(), data -> showProductLines(data));
    }

    private void observeOwnerTypes(final LiveData<List<AccountRecord>> required) {
        required.observe(getViewLifecycleOwner(), data -> bindOwnerTypeSpinner(data));
    }

    private void observeSiteTypes(final LiveData<List<ContactRecord>> required) {
        required.observe(getViewLifecycleOwner(), data -> bindSiteTypeSpinner(data));
    }


    /**
     * Checks run in a fixed order, and the first failure shows its warning and returns false, so
     * the user sees one warning at a time. The code is required only when the view model does not
     * auto-generate it.
     */
    private boolean isValid() {
        if (CollectionUtils.isEmpty(viewModel.getName().get())) {
            DialogUtils.showWarning(context, R.string.name_select_warning);
            return false;
        }
        if (CollectionUtils.isFalse(viewModel.isAutoGenerateCode()) && CollectionUtils.isEmpty(viewModel.getCode().get())) {
            DialogUtils.showWarning(context, R.string.code_select_warning);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getAddress().get())) {
            DialogUtils.showWarning(context, R.string.address_select_warning);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getPhone().get())) {
            DialogUtils.showWarning(context, R.string.mobile_select_warning);
            return false;
        }
        if (viewModel.getTerritory().getValue() == null) {
            DialogUtils.showWarning(context, R.string.validation_site_type);
            return false;
        }
        if (viewModel.getArea().getValue() == null) {
            DialogUtils.showWarning(context, R.string.validation_site_owner_type);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getEmail().get())) {
            DialogUtils.showWarning(context, R.string.owner_name_select_warning);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getFax().get())) {
            DialogUtils.showWarning(context, R.string.owner_mobile_select_warning);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getNotes().get())) {
            DialogUtils.showWarning(context, R.string.owner_email_select_warning);
            return false;
        }
        if (viewModel.getSite().getValue() == null) {
            DialogUtils.showWarning(context, R.string.market_select_warning);
            return false;
        }
        // A photo counts only when a selected item exists and its caption is non-empty.
        if (viewModel.getSelectedItem() == null || CollectionUtils.isEmpty(viewModel.getSelectedItem().getCaption())) {
            DialogUtils.showWarning(context, R.string.image_validation);
            return false;
        }
        return true;
    }

    /**
     * imagePicker is created in onActivityCreated before the click listeners are bound, so it is
     * set by the time a button is pressed.
     */
    private void openCamera() {
        imagePicker.captureImage();
    }

    private void openGallery() {
        imagePicker.pickImage();
    }

    /**
     * Submits the form if the data is valid
     */
    private void submitIfValid() {
        if (!isValid()) return;
        submitSite();
    }

    /**
     * An ErrorResult is thrown into the catch block, which only prints it, so a failed submit or
     * fetch shows no message.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), SiteSubmitTask.SUBMIT_ACTION)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // siteId stays null when the data is not a Long, and it is passed to loadSite as
                // is.
                Long siteId = null;
                if (result.getData() instanceof Long) {
                    siteId = (Long) result.getData();
                }
                // Fetching the site
                loadSite(siteId);

                // The success dialog appears as soon as the fetch starts, not when it completes.
                DialogUtils.showSuccess(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), SiteFetchTask.FETCH_ACTION)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Data of any other type is ignored.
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

    private void bindClickListeners() {
        binding.productLineButton.setOnClickListener(view -> onProductLineClick(view));
        binding.cameraButton.setOnClickListener(view -> onCameraClick(view));
        binding.galleryButton.setOnClickListener(view -> onGalleryClick(view));
        binding.submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * The view model must exist before binding.setViewModel. The image picker must be created
     * before the click listeners, and the location request before the client connects, because
     * onConnected uses it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SiteAddViewModel.class);
        binding.setViewModel(viewModel);
        // Setting up the image picker
        createImagePicker();
        // Setting up the location
        connectLocationClient();
        bindClickListeners();
        setupInputTypes();
        observeLiveData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling the image capturing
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

    /**
     * The context kept here is used by onCreate for the guid and later for views, dialogs and
     * tasks.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Updates are requested only if fine or coarse location is already granted. This method asks
     * for neither, so without one of them the view model never receives coordinates.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // Each location in the batch is written to the view model only when both
                    // coordinates are non-zero, so the last such location wins. For example, a fix
                    // at latitude 0 is skipped entirely.
                    double latitude = 0;
                    double longitude = 0;
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            if (CollectionUtils.isNotEqual(latitude, 0) && CollectionUtils.isNotEqual(longitude, 0)) {
                                viewModel.setLatitude(latitude);
                                viewModel.setLongitude(longitude);
                            }
                        }
                    }
                }
            };
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * The null guard keeps one client per fragment. Both intervals are 10000 ms, so updates are
     * requested about every 10 s. If context is null, no client is built and nothing connects.
     */
    private void connectLocationClient() {
        if (apiClient != null) {
            return;
        }
        // Create the location request to start receiving updates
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

    /**
     * onCreate follows onAttach, so context is already set for the guid lookup.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guid = CollectionUtils.getDeviceGuid(context);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.site_add_fragment, viewGroup, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    /**
     * Stops location updates, then disconnects the client only while it is connected or
     * connecting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (apiClient != null && (apiClient.isConnected() || apiClient.isConnecting())) {
            apiClient.disconnect();
        }
    }

    private void createImagePicker() {
        imagePicker = new ImageCapturer(context, this, imageListener);
    }

    /**
     * The cast means this fragment can only be hosted by HomeActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    private void onProductLineClick(View view) {
        openProductLinePicker();
    }
}
