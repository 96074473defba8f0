/*
 * Drives a screen for recording a new visit or editing an existing one. It reads the mode and
 * partner from the fragment arguments, builds form fields from the view model, and tracks location
 * through a Google API client and fused location updates. Check-in starts a chronometer and stores
 * the current coordinates. Submit stops timing, stores check-out coordinates and duration, and
 * validates. It then uploads image and file fields one at a time before sending the visit through
 * AddVisitTask or UpdateVisitTask. VisitFormViewModel holds all form state that observers, field
 * widgets and callbacks share; modes 0 and 1 act as a new visit and mode 2 as an edit.
 */
package com.dalveno.generic.ui.visit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.dto.VisitFieldDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.squareup.picasso.Picasso;

import app.databinding.BaseInputBinding;
import app.databinding.FileLayoutBinding;
import app.databinding.ImageAddBinding;
import app.databinding.VisitDetailBinding2;
import app.distribution.ChildItem;
import app.distribution.CustomerStatus;
import app.enums.FieldType;
import app.mapper.ChemistMapper;
import app.mapper.SiteMapper;
import app.mapper.VisitTypeFieldMapper;
import app.mapper.VisitTypeMapper;
import app.model3.ChamberType;
import app.model3.FileFieldValue;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network2.ImageUploader;
import app.util.BitmapCallback;
import app.util.FileUtils;
import app.util.ImageCapturer;
import app.util.MenuActionListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.visit.AddVisitTask;
import app.visit.UpdateVisitTask;
import app.visits.VisitFormViewModel;
import app.visits.VisitListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ResultListener for the visit tasks and as the connection callbacks of the
 * GoogleApiClient, so task results and the location connection both come back to this instance.
 */
public class VisitManageFragment extends Fragment implements ResultListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private VisitDetailBinding2 binding;
    private VisitFormViewModel visitViewModel;
    private VisitListViewModel sharedViewModel;
    private Context context;
    /**
     * Generated once in onCreate and set as the visit's guid on every submit from this instance,
     * so repeated submits carry the same value.
     */
    private String guid;
    /**
     * Created in initPickers; the image and file field buttons call into these, and
     * onActivityResult passes their results back.
     */
    private ImageCapturer imagePicker;
    private FileUtils filePicker;

    private LocationRequest locationRequest;
    /**
     * Set only by startLocationUpdates and onConnected, so they stay null in mode 2 or when
     * permission is missing; onDestroy checks for that.
     */
    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    /**
     * elapsedRealtime at check-in, or 0 before check-in; kept across view and configuration
     * recreation so the chronometer carries on from it.
     */
    private long checkInBase;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.visit_manage_fragment, container, false);
        // Lets the data-bound views observe LiveData in the view model for the view's
        // lifetime.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept because onCreate needs it for the guid, and the pickers, field views and location
        // client all use it later.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guid = CollectionUtils.generateGuid(context);
        if (savedInstanceState != null) {
            checkInBase = savedInstanceState.getLong("check_in_base", 0L);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("check_in_base", checkInBase);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Form state is scoped to this fragment, while the list view model is scoped to the
        // activity so the list screen can see the refresh request.
        visitViewModel = new ViewModelProvider(this).get(VisitFormViewModel.class);
        binding.setViewModel(visitViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(VisitListViewModel.class);
        // Arguments must be read first, because the mode they set decides whether location
        // tracking starts and which toolbar title is shown.
        readArguments();
        initPickers();
        if (visitViewModel.getMode() == 0
                || visitViewModel.getMode() == 1) {
            startLocationUpdates();
        }
        setupClickListeners();
        setupToolbar();
        // Observers are attached last, after the pickers exist, because the field widgets they
        // render use those pickers.
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks are needed because these objects are never created in mode 2 or when
        // location permission is missing.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null
                && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.disconnect();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments, the mode and partner type keep whatever defaults the view model has.
        if (bundle == null) {
            return;
        }
        int type = bundle.getInt("TYPE", 0);
        visitViewModel.setMode(type);
        int visitFor = bundle.getInt("visit_for", 0);
        visitViewModel.setPartnerType(visitFor);
        // For a new visit only an id is passed, and a missing key gives null rather than getLong's
        // default of 0. Partner type 1 selects a chemist and 2 a site, the same values
        // validateVisit checks.
        if (type == 0
                || type == 1) {
            if (visitFor == 1) {
                Long chemistId = bundle.containsKey("CHEMIST_ID")
                        ? bundle.getLong("CHEMIST_ID")
                        : null;
                visitViewModel.setChemistId(chemistId);
            } else if (visitFor == 2) {
                Long siteId = bundle.containsKey("site_id")
                        ? bundle.getLong("site_id")
                        : null;
                visitViewModel.setSiteId(siteId);
            }
        } else if (type == 2) {
            // In edit mode the whole visit arrives serialized, and the view model fills the form
            // from it.
            VisitDTO dto = (VisitDTO) bundle.getSerializable("visit");
            visitViewModel.loadVisit(dto);
        }
    }

    private void setupClickListeners() {
        binding.checkInButton.setOnClickListener(this::onCheckInClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onCheckInClicked(View view) {
        // Setting submitted to true triggers onCheckInStatusChanged through the observer, which
        // starts the chronometer and records check-in coordinates.
        visitViewModel.setSubmitted(Boolean.TRUE);
    }

    private void onSubmitClicked(View view) {
        submitVisit();
    }

    private void submitVisit() {
        // Runs before validation, so check-out coordinates and duration are recorded even when
        // validation then fails.
        stopChronometer();
        boolean isValid = validateVisit();
        if (!isValid) {
            return;
        }
        uploadPendingFiles();
    }

    private void stopChronometer() {
        int mode = visitViewModel.getMode();
        if (mode == 1
                || mode == 0) {
            visitViewModel.setCheckOutLatitude(visitViewModel.getCurrentLatitude());
            visitViewModel.setCheckOutLongitude(visitViewModel.getCurrentLongitude());
            // The base was set to elapsedRealtime at check-in, so the difference is elapsed
            // milliseconds. For example, base 100000 and now 165500 give 65500 ms, which integer
            // division turns into 65 seconds.
            int duration = (int) ((SystemClock.elapsedRealtime() - binding.chronometer.getBase()) / 1000);
            visitViewModel.setDuration(duration);
        }
    }

    // Uploads the first pending file or image; the upload result calls back here for the next one,
    // and once nothing is left the visit itself is submitted.
    private void uploadPendingFiles() {
        List<ChildItem> fieldList = visitViewModel.getFieldList().getValue();
        // With no fields there is nothing to upload, so the visit is sent at once according to the
        // mode.
        if (!CollectionUtils.isNotEmpty(fieldList)) {
            if (visitViewModel.getMode() == 1 || visitViewModel.getMode() == 0) {
                submitNewVisit();
            } else if (visitViewModel.getMode() == 2) {
                submitEditVisit();
            }
            return;
        }
        for (ChildItem field : fieldList) {
            if (field == null) {
                continue;
            }
            // A field counts as an image or file only by its note text; no other field type ever
            // needs an upload.
            boolean isImage = CollectionUtils.isSameText(field.getDataType(), FieldType.IMAGE.getName());
            boolean isFile = CollectionUtils.isSameText(field.getDataType(), FieldType.FILE.getName());
            if (!isImage && !isFile) {
                continue;
            }
            Object fieldValue = visitViewModel.getFieldValue(field);
            if (fieldValue == null) {
                continue;
            }
            // Only values without a server id need uploading. A file uses its name as the local
            // path and an image uses its caption. A value that already has an id leaves filePath
            // null and is skipped.
            String filePath = null;
            if (isFile && fieldValue instanceof FileFieldValue) {
                FileFieldValue fileField = (FileFieldValue) fieldValue;
                if (fileField.getId() == null) {
                    filePath = fileField.getName();
                }
            } else if (isImage && fieldValue instanceof ChamberType) {
                ChamberType imageValue = (ChamberType) fieldValue;
                if (imageValue.getId() == null) {
                    filePath = imageValue.getCaption();
                }
            }
            if (CollectionUtils.isNullOrEmpty(filePath)) {
                continue;
            }
            // Only one upload starts per call: the return ends the loop, and onUploadResult calls
            // this method again after storing the id. With two new images, the first call uploads
            // image one. The second call skips it and uploads image two, and the third finds
            // nothing pending and submits.
            new ImageUploader(context,
                    result -> onUploadResult(isFile, fieldValue, field, isImage, result))
                    .uploadFilePath(filePath);
            return;
        }
        // Reached only when no file or image field still needs an upload, so the built DTO refers
        // to uploaded ids.
        if (visitViewModel.getMode() == 1 || visitViewModel.getMode() == 0) {
            submitNewVisit();
        } else if (visitViewModel.getMode() == 2) {
            submitEditVisit();
        }
    }

    private void onUploadResult(boolean isFile, Object fieldValue, ChildItem field, boolean isImage, Result result) {
        try {
            // An ErrorResult or a failed cast is caught below and only logged, so the chain ends
            // here and the visit is not submitted.
            if (result.getData() instanceof ErrorResult) {
                throw new Exception();
            }
            // The id is written into the same value object and stored again; that id is what makes
            // uploadPendingFiles skip this field next time.
            Long fileId = (Long) result.getData();
            if (isFile && fieldValue instanceof FileFieldValue) {
                FileFieldValue fileField = (FileFieldValue) fieldValue;
                fileField.setId(fileId);
                visitViewModel.putFieldValue(field, fileField);
            } else if (isImage && fieldValue instanceof ChamberType) {
                ChamberType imageValue = (ChamberType) fieldValue;
                imageValue.setId(fileId);
                visitViewModel.putFieldValue(field, imageValue);
            }
            uploadPendingFiles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collects the form into a DTO, including the guid, mapped partner and visit type, duration
     * and both coordinate pairs; fields with a null value are left out.
     */
    private VisitDTO buildVisitDto() {
        VisitDTO visit = new VisitDTO();
        visit.setGuid(guid);
        visit.setId(visitViewModel.getVisitId());
        visit.setChemist(ChemistMapper.toDto(visitViewModel.getChemist().getValue()));
        visit.setSite(SiteMapper.toSiteDto(visitViewModel.getSite().getValue()));
        visit.setNote(CollectionUtils.normalize(visitViewModel.getNote().get()));
        visit.setVisitType(VisitTypeMapper.toVisitTypeDto(visitViewModel.getVisitType().getValue()));
        visit.setDuration(visitViewModel.getDuration());
        visit.setCheckInLatitude(visitViewModel.getCheckInLatitude());
        visit.setCheckInLongitude(visitViewModel.getCheckInLongitude());
        visit.setCheckOutLatitude(visitViewModel.getCheckOutLatitude());
        visit.setCheckOutLongitude(visitViewModel.getCheckOutLongitude());
        List<ChildItem> fieldList = visitViewModel.getFieldList().getValue();
        if (!CollectionUtils.isNotEmpty(fieldList)) {
            return visit;
        }
        List<VisitFieldDTO> fieldDtoList = new ArrayList<>();
        for (ChildItem field : fieldList) {
            if (field == null) {
                continue;
            }
            Object fieldValue = visitViewModel.getFieldValue(field);
            if (fieldValue == null) {
                continue;
            }
            VisitFieldDTO fieldDto = new VisitFieldDTO();
            fieldDto.setId(visitViewModel.getFieldId(field));
            fieldDto.setField(VisitTypeFieldMapper.toVisitTypeFieldDto(field));
            // A file sends its server id as text and its remark as the description. An image sends
            // only its id, and any other value sends its toString. A file or image without an id
            // still adds an entry, with a null value.
            String text = null;
            String textDescription = null;
            if (CollectionUtils.isSameText(field.getDataType(), FieldType.FILE.getName())
                    && fieldValue instanceof FileFieldValue) {
                FileFieldValue fileField = (FileFieldValue) fieldValue;
                if (fileField.getId() != null) {
                    text = fileField.getId().toString();
                    textDescription = fileField.getRemark();
                }
            } else if (CollectionUtils.isSameText(field.getDataType(), FieldType.IMAGE.getName()) && fieldValue instanceof ChamberType) {
                ChamberType imageValue = (ChamberType) fieldValue;
                if (imageValue.getId() != null) {
                    text = imageValue.getId().toString();
                }
            } else {
                text = fieldValue.toString();
            }
            fieldDto.setValue(text);
            fieldDto.setFieldDescription(CollectionUtils.normalize(textDescription));
            fieldDtoList.add(fieldDto);
        }
        visit.setFieldList(fieldDtoList);
        return visit;
    }

    private boolean validateVisit() {
        // Checks run in a fixed order and stop at the first failure, showing one message.
        // Check-out coordinates were just copied from the current location by stopChronometer, so
        // a missing current fix shows up here.
        if (CollectionUtils.isLocationMissing(visitViewModel.getCheckInLatitude(),
                visitViewModel.getCheckInLongitude())) {
            DialogUtils.showToast(context, R.string.location_validation);
            return false;
        }
        if (CollectionUtils.isLocationMissing(visitViewModel.getCheckOutLatitude(),
                visitViewModel.getCheckOutLongitude())) {
            DialogUtils.showToast(context, R.string.location_validation);
            return false;
        }
        if (visitViewModel.getVisitType().getValue() == null) {
            DialogUtils.showToast(context, R.string.validation_visit_type);
            return false;
        }
        // A chemist or site counts only when its parent id is set; partner types other than 1 and
        // 2 need neither.
        int partnerType = visitViewModel.getPartnerType();
        if (partnerType == 1
                && (visitViewModel.getChemist().getValue() == null
                || visitViewModel.getChemist().getValue().getId() == null)) {
            DialogUtils.showToast(context, R.string.validation_chemist);
            return false;
        } else if (partnerType == 2
                && (visitViewModel.getSite().getValue() == null
                || visitViewModel.getSite().getValue().getId() == null)) {
            DialogUtils.showToast(context, R.string.validation_site);
            return false;
        }
        List<ChildItem> fieldList = visitViewModel.getFieldList().getValue();
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (ChildItem field : fieldList) {
                // Only active fields are required; an inactive field may stay empty.
                if (field == null
                        || !CollectionUtils.isTrue(field.getRequired())) {
                    continue;
                }
                Object fieldValue = visitViewModel.getFieldValue(field);
                if (fieldValue == null) {
                    // The alert names the first active field that still has no value.
                    String msg = DialogUtils.getFormattedString(context, R.string.validation_please_set_tv, field.getName());
                    DialogUtils.showAlert(context, msg);
                    return false;
                }
            }
        }
        return true;
    }

    private void submitNewVisit() {
        // A new AddVisitTask is made for each submit and reports back to onResult with its request
        // tag.
        VisitDTO visit = buildVisitDto();
        new AddVisitTask(context, this).submitVisit(visit);
    }

    private void submitEditVisit() {
        VisitDTO visit = buildVisitDto();
        new UpdateVisitTask(context, this).updateVisit(visit);
    }

    private void observeViewModel() {
        // Each observer reloads dependent data. A new chemist id reloads the chemist, and a new
        // site id reloads the site. A new visit type reloads its fields, and the changed field
        // list then redraws them through renderFields.
        observeDuration(visitViewModel.getChemistId());
        observeChemistId(visitViewModel.getSiteId());
        observeEditable(visitViewModel.getSubmitted());
        observeVisitTypes(visitViewModel.getVisitTypes());
        observeVisitType(visitViewModel.getVisitType());
        observeFields(visitViewModel.getFieldList());
    }

    private void observeDuration(LiveData<Long> durationLiveData) {
        durationLiveData.observe(getViewLifecycleOwner(), visitViewModel::loadChemist);
    }

    private void observeVisitType(LiveData<CustomerStatus> visitTypeLiveData) {
        visitTypeLiveData.observe(getViewLifecycleOwner(), visitViewModel::loadFields);
    }

    private void observeChemistId(LiveData<Long> chemistIdLiveData) {
        chemistIdLiveData.observe(getViewLifecycleOwner(), visitViewModel::loadSite);
    }

    private void observeEditable(LiveData<Boolean> editableLiveData) {
        editableLiveData.observe(getViewLifecycleOwner(), this::onCheckInStatusChanged);
    }

    private void observeFields(LiveData<List<ChildItem>> fieldsLiveData) {
        fieldsLiveData.observe(getViewLifecycleOwner(), this::renderFields);
    }

    private void observeVisitTypes(LiveData<List<CustomerStatus>> visitTypesLiveData) {
        visitTypesLiveData.observe(getViewLifecycleOwner(), this::setupVisitTypeSpinner);
    }

    private void onCheckInStatusChanged(Boolean checkedIn) {
        // Null or false leaves the chronometer untouched, so only a check-in starts it.
        if (CollectionUtils.isTrue(checkedIn)) {
            updateChronometer();
        }
    }

    private void updateChronometer() {
        VisitFormViewModel vm = visitViewModel;
        int mode = vm.getMode();
        if (mode == 1
                || mode == 0) {
            // New visits time from the first check-in and take check-in coordinates from the
            // latest fix at that moment, replacing any the location callback set earlier.
            if (checkInBase == 0) {
                checkInBase = SystemClock.elapsedRealtime();
                vm.setCheckInLatitude(vm.getCurrentLatitude());
                vm.setCheckInLongitude(vm.getCurrentLongitude());
            }
            binding.chronometer.setBase(checkInBase);
            binding.chronometer.start();
        } else if (mode == 2) {
            // Edit mode does not start the chronometer; it moves the base back by the stored
            // duration so the display shows that time. For example, 90 seconds puts the base 90000
            // ms before now, and a null duration counts as 0.
            int duration = vm.getDuration() != null ? vm.getDuration() : 0;
            binding.chronometer.setBase(SystemClock.elapsedRealtime() - duration * 1000);
        }
    }

    private void setupToolbar() {
        updateToolbarTitle();
    }

    private void updateToolbarTitle() {
        // Only modes 0, 1 and 2 set a title; any other mode leaves the toolbar as it was.
        HomeActivity homeActivity;
        if (visitViewModel.getMode() == 1
                || visitViewModel.getMode() == 0) {
            homeActivity = (HomeActivity) requireActivity();
            homeActivity.setToolbarTitle(R.string.navigation_visit_add);
        } else if (visitViewModel.getMode() == 2) {
            homeActivity = (HomeActivity) requireActivity();
            homeActivity.setToolbarTitle(R.string.navigation_visit_edit);
        }
    }

    private void setupVisitTypeSpinner(List<CustomerStatus> visitTypes) {
        if (visitTypes == null) {
            visitTypes = new ArrayList<>();
        }
        // A null placeholder is inserted at index 0 of the list itself; once there, it is not
        // added again if the same list is delivered again.
        if (visitTypes.isEmpty() || visitTypes.get(0) != null) {
            visitTypes.add(0, null);
        }
        // The id and text lists stay index-aligned with visitTypes, so a spinner position maps
        // straight back to its item.
        List<Long> itemIdList = new ArrayList<>();
        List<String> itemTextList = new ArrayList<>();
        for (CustomerStatus visitType : visitTypes) {
            String text;
            if (visitType == null) {
                itemIdList.add(null);
                text = getResources().getString(R.string.common_please_select);
            } else {
                itemIdList.add(visitType.getId());
                text = DialogUtils.translateName(context, visitType.getName());
            }
            itemTextList.add(text);
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item,
                itemTextList);
        binding.spinnerLayout.spinner.setAdapter(spinnerAdapter);
        int selectedIndex = 0;
        if (visitViewModel.getVisitType().getValue() != null) {
            selectedIndex = DialogUtils.indexOfId(itemIdList,
                    visitViewModel.getVisitType().getValue().getId());
        }
        // With one real type plus the placeholder, that type is chosen automatically; for [null,
        // A] the selection becomes 1, overriding any index found above.
        if (visitTypes.size() == 2) {
            selectedIndex = 1;
        }
        binding.spinnerLayout.spinner.setSelection(selectedIndex);
        List<CustomerStatus> items = visitTypes;
        // Picking the placeholder stores null as the visit type, which validateVisit then rejects.
        binding.spinnerLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                visitViewModel.setVisitType(items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void renderFields(List<ChildItem> fieldList) {
        // Every delivery of the field list rebuilds the views from scratch, so each widget starts
        // from the value now stored in the view model.
        binding.fieldContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(fieldList)) {
            return;
        }
        for (ChildItem field : fieldList) {
            if (field == null) {
                continue;
            }
            // The field's note holds its type. Image and file fields get their own widgets, and
            // everything else, numbers included, becomes a text input.
            if (CollectionUtils.isSameText(field.getDataType(), FieldType.IMAGE.getName())) {
                addImageField(field);
            } else if (CollectionUtils.isSameText(field.getDataType(), FieldType.FILE.getName())) {
                addFileField(field);
            } else {
                addTextField(field);
            }
        }
    }

    private void addImageField(ChildItem field) {
        if (field == null) {
            return;
        }
        ImageAddBinding imageAddBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.image_add_layout, binding.fieldContainer, false);
        imageAddBinding.setTitle(field.getName());
        imageAddBinding.setEditable(true);
        imageAddBinding.setCaptureVisible(true);
        Object imageValue = visitViewModel.getFieldValue(field);
        if (imageValue instanceof ChamberType) {
            ChamberType imageField = (ChamberType) imageValue;
            // A stored description is used as the image location; otherwise the caption is treated
            // as a local path with the file scheme prefixed.
            String path = imageField.getDescription();
            if (CollectionUtils.isNullOrEmpty(path)) {
                path = "file:" + imageField.getCaption();
            }
            if (CollectionUtils.isValidPath(path)) {
                Picasso.get()
                        .load(CollectionUtils.normalize(path))
                        .error(R.drawable.baseline_sync_problem_24)
                        .into(imageAddBinding.imageView);
            }
        }
        BitmapCallback callback = new BitmapCallback() {
            @Override
            public void onFieldsReady(String latitude, String longitude, String timestamp) {
                try {
                    if (imagePicker == null) {
                        return;
                    }
                    Bitmap bitmap = imagePicker.getBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    ChamberType imageField = new ChamberType();
                    imageField.setImage(bitmap);
                    imageField.setTitle(latitude);
                    String caption = imagePicker.getImagePath();
                    imageField.setCaption(caption);
                    visitViewModel.putFieldValue(field, imageField);
                    imageAddBinding.imageView.setImageBitmap(bitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
            }
        };
        imageAddBinding.captureButton.setOnClickListener(v -> onImageCaptureClicked(callback, v));
        imageAddBinding.pickButton.setOnClickListener(v -> onImageGalleryClicked(callback, v));
        binding.fieldContainer.addView(imageAddBinding.getRoot());
    }

    private void onImageCaptureClicked(BitmapCallback callback, View v) {
        imagePicker.captureImage(callback);
    }

    private void onImageGalleryClicked(BitmapCallback callback, View v) {
        imagePicker.pickImage(callback);
    }

    private void addTextField(ChildItem field) {
        if (field == null) {
            return;
        }
        BaseInputBinding baseInputBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.text_input_layout,
                binding.fieldContainer, false);
        baseInputBinding.setLabel(field.getName());
        // setText gets the field's name and setLabel the stored value, which is cast to String, so
        // a text field's value must have been stored as text.
        baseInputBinding.setText((String) visitViewModel.getFieldValue(field));
        // LONG fields accept digits only and DOUBLE fields accept digits with a decimal point;
        // other types keep the layout's own input type.
        if (CollectionUtils.isSameText(field.getDataType(), FieldType.LONG.getName())) {
            baseInputBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (CollectionUtils.isSameText(field.getDataType(), FieldType.DOUBLE.getName())) {
            baseInputBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        baseInputBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Every edit stores the whole current text as a String, so numeric fields also
                // reach buildVisitDto as text.
                visitViewModel.putFieldValue(field, s.toString());
            }
        });
        binding.fieldContainer.addView(baseInputBinding.getRoot());
    }

    private void addFileField(ChildItem field) {
        if (field == null) {
            return;
        }
        FileLayoutBinding fileLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.file_layout, binding.fieldContainer, false);
        fileLayoutBinding.setFieldLabel(field.getName());
        fileLayoutBinding.setEditable(true);
        Object value = visitViewModel.getFieldValue(field);
        if (value instanceof FileFieldValue) {
            FileFieldValue fileFieldValue = (FileFieldValue) value;
            // An existing value shows its name and remark; after a new pick, the label shows the
            // file's code instead.
            fileLayoutBinding.setFileLabel(fileFieldValue.getName());
            fileLayoutBinding.setFileVisible(true);
            fileLayoutBinding.setRemark(fileFieldValue.getRemark());
        }
        MenuActionListener actionListener = new MenuActionListener() {
            @Override
            public void onMenuItemSelected(FileFieldValue file) {
                // The picked file is stored even when null, which clears the field's value, but
                // the label changes only for a non-null file.
                visitViewModel.putFieldValue(field, file);
                if (file != null) {
                    fileLayoutBinding.setFileLabel(file.getCode());
                    fileLayoutBinding.setFileVisible(true);
                }
            }
        };
        fileLayoutBinding.browseButton.setOnClickListener(v -> onFilePickClicked(actionListener, v));
        fileLayoutBinding.textInput.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // The remark is kept only on an existing file value, so text typed before a file
                // is picked is not stored.
                Object value = visitViewModel.getFieldValue(field);
                if (value instanceof FileFieldValue) {
                    FileFieldValue fileFieldValue = (FileFieldValue) value;
                    fileFieldValue.setRemark(s.toString());
                    visitViewModel.putFieldValue(field, fileFieldValue);
                }
            }
        });

        binding.fieldContainer.addView(fileLayoutBinding.getRoot());
    }

    private void onFilePickClicked(MenuActionListener actionListener, View v) {
        filePicker.pickFile(actionListener);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Results are told apart by request tag. An ErrorResult is only logged, with no message to
        // the user.
        if (CollectionUtils.isTagEqual(result.getType(), AddVisitTask.requestTag)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccess(context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isTagEqual(result.getType(), UpdateVisitTask.requestTag)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccess(context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.edit_successful);
                // Only an edit asks the shared list to refresh; a new visit shows its success
                // dialog without that.
                sharedViewModel.setRefresh(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void startLocationUpdates() {
        if (googleApiClient != null) {
            return;
        }
        // Requests high accuracy every 10000 ms, as both the normal and the fastest interval. The
        // request is only made once the client connects and onConnected runs.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(10000);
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

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without either fine or coarse permission it returns without requesting updates, so this
        // fragment never records a current location.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Initializing FusedLocationClient and LocationCallback
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location == null) {
                        continue;
                    }
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // A fix is skipped when CollectionUtils.isNonZero rejects either coordinate
                    // against 0.0, so such a fix never becomes the current or check-in location.
                    if (!CollectionUtils.isNonZero(latitude, 0.0)
                            || !CollectionUtils.isNonZero(longitude, 0.0)) {
                        continue;
                    }
                    visitViewModel.setCurrentLatitude(latitude);
                    visitViewModel.setCurrentLongitude(longitude);

                    // True while no check-in location exists yet, so only the first usable fix
                    // fills it; later fixes only update the current location.
                    boolean isCheckInAvailable = CollectionUtils
                            .isLocationMissing(visitViewModel.getCheckInLatitude(),
                                    visitViewModel.getCheckInLongitude());
                    if (!isCheckInAvailable) {
                        continue;
                    }
                    visitViewModel.setCheckInLatitude(latitude);
                    visitViewModel.setCheckInLongitude(longitude);
                }
            }
        };

        // Requesting Location Updates
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Left empty, so a suspended or failed connection leaves the current coordinates as they were.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    private void initPickers() {
        // Both pickers are built with the context and this fragment; their results arrive through
        // onActivityResult below.
        imagePicker = new ImageCapturer(context, this, null);
        filePicker = new FileUtils(context, this, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 901 goes to the image picker's capture handler, 902 to its gallery handler and 951
        // to the file picker. Any result other than OK is ignored, and a gallery result also needs
        // non-null data.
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
        } else if (requestCode == 951) {
            if (resultCode == Activity.RESULT_OK) {
                if (filePicker != null) {
                    filePicker.handleFileResult(data);
                }
            }
        }
    }
}
