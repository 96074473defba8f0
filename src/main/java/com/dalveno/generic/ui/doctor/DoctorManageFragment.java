/*
 * Drives the create and edit form for a doctor record. It binds a fragment-scoped DoctorViewModel
 * to the layout and observes its LiveData to redraw chips, spinners, image slots, brand slots,
 * contact inputs and the chamber list. Save validates the form and stores a DoctorDraft locally
 * through ScheduleRepository. Submit validates, builds a DoctorDTO and runs DoctorCreateTask or
 * DoctorUpdateTask; onResult then deletes the draft, re-fetches the doctor with DoctorDetailManager
 * and stores it through DoctorRepository3. Chambers live in an activity-scoped
 * ChamberListViewModel shared with the chamber screens, and the initialized flag keeps one-time
 * setup from repeating when the view is rebuilt.
 */
package com.dalveno.generic.ui.doctor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.TerritoryRef;
import app.distribution.CatalogRecord;
import app.distribution.SessionFlags;
import app.distribution.Doctor;
import app.distribution.ChamberItem;
import app.distribution.DoctorDataItem;
import app.distribution.ContactTypeItem;
import app.distribution.AttributeItem;
import app.distribution.OrderRecord;
import app.distribution.ShipmentRecord;
import app.distribution.TorbeViaFlag;
import app.distribution.AttachmentItem;
import app.distribution.ReviewRecord;
import app.distribution.AddressRecord;
import app.distribution.MessageRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.AcademicDegreeDTO;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorBrandDTO;
import com.dalveno.generic.dto.DoctorContactDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorImageDTO;
import com.dalveno.generic.dto.DoctorMarketDTO;
import com.dalveno.generic.dto.DoctorSpecialityDTO;
import com.dalveno.generic.dto.DoctorSubSegmentDTO;
import com.dalveno.generic.dto.DoctorSubSpecialityDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.InstituteDoctorDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.SpecialityDTO;
import com.dalveno.generic.dto.SubSpecialityDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.mapper.AcademicDegreeMapper;
import app.mapper.ChamberMapper;
import app.mapper.ContactTypeMapper;
import app.mapper.GalvaNixMapper;
import app.mapper.DoctorDesignationMapper;
import app.mapper.ObneBexMapper;
import app.mapper.InstituteMapper;
import app.mapper.MarketMapper;
import app.mapper.ProductBrandMapper;
import app.mapper.SpecialityMapper;
import app.mapper.SubSegmentMapper;
import mapper.SubSpecialityMapper;

import app.viewmodel.DoctorViewModel;
import app.doctor.ValueViewModel;
import app.doctor.ChamberListViewModel;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.ImageAddBinding;
import app.databinding.DetailBinding;
import app.databinding.ChamberItemBinding;
import app.databinding.BaseInputBinding;
import app.databinding.DoctorAddBrandItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.SessionHelper;
import app.util.ImageCapturer;
import app.util.BitmapCallback;

import app.repository.ScheduleRepository;
import app.repository.DoctorRepository3;

import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

import task.DoctorCreateTask;
import api.DoctorDetailManager;
import task.DoctorUpdateTask;

import app.invoice.filter.MultiSelectDialog;

import app.model3.CompetitorItem;
import model.ImageItem;

import app.segment.SegmentSelectionDialog;

import enums.MaritalStatus;
import enums.Religion;

import chamber.LoadingViewModel;

/**
 * Receives background task results through ResultListener.onResult and starts location updates
 * through the GoogleApiClient connection callbacks.
 */
public class DoctorManageFragment extends Fragment implements ResultListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Replaced on every onCreateView, so it always points at the current view hierarchy; every
     * render method writes into it.
     */
    private DetailBinding binding;
    private DoctorViewModel viewModel;
    /**
     * Activity-scoped, so the Doctor written in onResult after a create or update is visible to
     * other fragments of the same activity.
     */
    private ValueViewModel valueViewModel;
    /**
     * Activity-scoped, so chamber edits made on the chamber screens are still here when navigation
     * returns to this form.
     */
    private ChamberListViewModel chamberViewModel;
    private LoadingViewModel loadingViewModel;
    /**
     * Becomes true at the end of the first onActivityCreated. The fragment object outlives its
     * view, so later view rebuilds skip the name prefill, argument ids, draft and chamber-record
     * observers, the initial fetch and the chamber clearing.
     */
    private boolean initialized = false;
    private FirebaseAnalytics analytics;
    private Context context;

    /**
     * Generated once in onCreate and copied into every DTO built by this instance, so repeated
     * saves and submits from one form share the same guid.
     */
    private String guid;
    /**
     * Boxed and unboxed in observeAll, so it must be set by onCreate first; it stops the doctor
     * detail observer from being registered more than once per fragment instance.
     */
    private Boolean loaded;
    /**
     * One entry per doctor image type, matched to getDoctorImageTypesLive by index. It is built
     * with Arrays.asList, so set works but add or remove would throw.
     */
    private List<ImageItem> imageItems;
    /**
     * Keyed by image type id. It is never cleared, so entries from earlier mapDoctorImages calls
     * stay in it.
     */
    private Map<Long, DoctorImageDTO> imageMap = new HashMap<>();
    /**
     * Recreated in resetImageItems. Its position tells bitmapCallback which slot a captured or
     * picked image belongs to.
     */
    private ImageCapturer imageCapturer;

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Brands that were replaced in a slot, each marked deleted. The whole list is pushed to the
     * view model on every replacement so an update can send them as deleted.
     */
    private List<CompetitorItem> removedBrands = new ArrayList<>();

    /**
     * Receives the result from imageCapturer. Only onFieldsReady does any work: it reads the bitmap
     * back from the capturer and routes it by position.
     */
    private final BitmapCallback bitmapCallback = new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {

        }

        @Override
        public void onFieldsReady(String image, String name, String path) {
            try {
                if (imageCapturer != null) {
                    Bitmap bitmap = imageCapturer.getBitmap();
                    if (bitmap != null) {
                        // The profile buttons pass viewModel.getSelectedImagePosition() as the
                        // position, so a match means the image is the profile picture; any other
                        // position is an index into imageItems.
                        if (viewModel.getSelectedImagePosition() == imageCapturer.getPosition()) {
                            ImageItem imageItem = viewModel.getProfileImageLive().getValue();
                            if (imageItem == null) {
                                // There may be no profile image yet, so a new item is made to hold
                                // the bitmap and the encoded string.
                                imageItem = new ImageItem();
                            }
                            imageItem.setBitmap(bitmap);
                            imageItem.setImage(image);
                            viewModel.setProfileImage(imageItem);
                        } else {
                            // An out-of-range position throws here, and the catch below swallows
                            // it, so the image is dropped.
                            ImageItem imageItem = imageItems.get(imageCapturer.getPosition());
                            imageItem.setBitmap(bitmap);
                            imageItem.setImage(image);
                            // The slot views only copy the bitmap when they are drawn, so the grid
                            // is rebuilt to show the new picture.
                            renderImageGrid(viewModel.getDoctorImageTypesLive().getValue());
                        }
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    };

    /* observers start -------------------------------------------------------------------------- */

    private void observeDoctorId(LiveData<Long> doctorIdLiveData) {
        // Each new doctor id triggers loadDoctorDetails. Every observer here uses the view
        // lifecycle owner, so it is removed when the view is destroyed and must be registered
        // again by observeAll.
        doctorIdLiveData.observe(getViewLifecycleOwner(), viewModel::loadDoctor);
    }

    private void observeDoctorDetail(LiveData<Doctor> doctorLiveData) {
        // The resulting Doctor is applied to the form fields by the view model.
        doctorLiveData.observe(getViewLifecycleOwner(), viewModel::applyDetail);
    }

    private void observeDraftId(LiveData<Long> draftIdLiveData) {
        // A changed draft id is handed to the view model, which decides what to load for it.
        draftIdLiveData.observe(getViewLifecycleOwner(), viewModel::loadDoctorJson);
    }

    private void observeDraft(LiveData<DoctorDataItem> draftLiveData) {
        draftLiveData.observe(getViewLifecycleOwner(), viewModel::applyDoctorJson);
    }

    private void observeDegreeOptions(LiveData<List<TerritoryRef>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onDegreeOptionsChanged(items));
    }

    private void observeDesignationOptions(LiveData<List<ChamberItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onDesignationOptionsChanged(items));
    }

    private void observeSpecialityOptions(LiveData<List<ReviewRecord>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onSpecialityOptionsChanged(items));
    }

    private void observeSubSpecialityOptions(LiveData<List<MessageRecord>> listLiveData) {
        // Sub-speciality options go straight into the view model rather than into a render method.
        listLiveData.observe(getViewLifecycleOwner(), viewModel::applySubSpecialityOptions);
    }

    private void observeProductBrands(LiveData<List<TorbeViaFlag>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onProductBrandsChanged(items));
    }

    private void observeInstituteOptions(LiveData<List<OrderRecord>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onInstituteOptionsChanged(items));
    }

    private void observeSegments(LiveData<List<AttachmentItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onSegmentsChanged(items));
    }

    private void observeSubSegments(LiveData<List<AddressRecord>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onSubSegmentsChanged(items));
    }

    private void observeMarkets(LiveData<List<ShipmentRecord>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onMarketsChanged(items));
    }

    private void observeDegrees(LiveData<List<CompetitorItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> renderDegreeChips(items));
    }

    private void observeDesignations(LiveData<List<CompetitorItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> renderDesignationChips(items));
    }

    private void observeSpecialities(LiveData<List<CompetitorItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onSpecialitiesChanged(items));
    }

    private void observeSubSpecialities(LiveData<List<CompetitorItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> renderSubSpecialitiesChips(items));
    }

    private void observeInstitutes(LiveData<List<CompetitorItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> renderInstituteChips(items));
    }

    private void observeSubSegmentDtos(LiveData<List<DoctorSubSegmentDTO>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onSubSegmentDtosChanged(items));
    }

    private void observeChambers(LiveData<List<ChamberDTO>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onChambersChanged(items));
    }

    private void observeChamberRecords(LiveData<List<CatalogRecord>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onChamberRecordsChanged(items));
    }

    private void observeContacts(LiveData<List<SessionFlags>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> renderContactInputs(items));
    }

    private void observeDoctorMarkets(LiveData<List<AttributeItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onDoctorMarketsChanged(items));
    }

    private void observeImageTypes(LiveData<List<ContactTypeItem>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> onImageTypesChanged(items));
    }

    private void observeReload(LiveData<Boolean> booleanLiveData) {
        booleanLiveData.observe(getViewLifecycleOwner(), reload -> onReloadChanged(reload));
    }

    private void observeRefresh(LiveData<Boolean> booleanLiveData) {
        booleanLiveData.observe(getViewLifecycleOwner(), refresh -> onRefreshChanged(refresh));
    }

    private void observeDoctorImages(LiveData<List<DoctorImageDTO>> listLiveData) {
        listLiveData.observe(getViewLifecycleOwner(), items -> renderDoctorImageIfPresent(items));
    }

    private void observeReligion(LiveData<Religion> dataLiveData) {
        dataLiveData.observe(getViewLifecycleOwner(), data -> onReligionChanged(data));
    }

    private void observeMaritalStatus(LiveData<MaritalStatus> dataLiveData) {
        dataLiveData.observe(getViewLifecycleOwner(), data -> onMaritalStatusChanged(data));
    }

    private void observeProfileImage(LiveData<ImageItem> dataLiveData) {
        dataLiveData.observe(getViewLifecycleOwner(), item -> onProfileImageChanged(item));
    }

    private static void onDegreeOptionsChanged(List<TerritoryRef> items) {}

    private static void onDesignationOptionsChanged(List<ChamberItem> items) {}

    private static void onSpecialityOptionsChanged(List<ReviewRecord> items) {}

    private static void onProductBrandsChanged(List<TorbeViaFlag> items) {}

    private static void onInstituteOptionsChanged(List<OrderRecord> items) {}

    private static void onSegmentsChanged(List<AttachmentItem> items) {}

    private static void onSubSegmentsChanged(List<AddressRecord> items) {}

    private static void onMarketsChanged(List<ShipmentRecord> items) {}

    /**
     * Redraws the speciality chips, then passes the same selection to
     * viewModel.loadInstituteMappings.
     */
    private void onSpecialitiesChanged(List<CompetitorItem> items) {
        renderSpecialitiesChips(items);
        viewModel.loadInstituteMappings(items);
    }

    /**
     * Stores the DTOs and then rebuilds the segment dialog so the new fragment is built from the
     * current sub segments.
     */
    private void onSubSegmentDtosChanged(List<DoctorSubSegmentDTO> items) {
        viewModel.setSubSegmentDtos(items);
        showSegmentDialog();
    }

    /**
     * The argument is not read. The current value of getChambersLive is converted to DTOs and
     * published to the shared chamber view model. The count is only updated when at least one
     * chamber exists, so an empty result leaves the previous count.
     */
    private void onChamberRecordsChanged(List<CatalogRecord> items) {
        List<ChamberDTO> chambers = ChamberMapper.toDtoList(viewModel.getSurveys().getValue());
        chamberViewModel.setChambers(chambers);
        if (CollectionUtils.hasItems(chambers)) {
            viewModel.setSelectedCount(chambers.size());
        }
        renderChambersList();
    }

    /**
     * Modes 0 and 2 count every entry. Mode 1 skips entries flagged deleted, because removeChamber
     * only flags chambers in that mode. For example, three chambers with one deleted give 2 in
     * mode 1 and 3 in mode 0. Any other mode leaves the count alone but still redraws; a null list
     * does neither.
     */
    private void onChambersChanged(List<ChamberDTO> chambers) {
        if (chambers != null) {
            if (viewModel.getStep() != 0 && viewModel.getStep() != 2) {
                if (viewModel.getStep() == 1) {
                    int count = 0;
                    for (ChamberDTO chamberDTO : chambers) {
                        if (CollectionUtils.isTrue(chamberDTO.getDeleted())) continue;
                        count++;
                    }
                    viewModel.setSelectedCount(count);
                }
            } else {
                viewModel.setSelectedCount(chambers.size());
            }
            renderChambersList();
        }
    }

    /**
     * Stores the markets and rebuilds the market fragment so it shows them.
     */
    private void onDoctorMarketsChanged(List<AttributeItem> items) {
        viewModel.applyMarketData(items);
        showMarketDialog();
    }

    private void onImageTypesChanged(List<ContactTypeItem> imageTypes) {
        // The slot list is rebuilt before drawing so imageItems has exactly one entry per type;
        // renderImageGrid indexes it by type position.
        resetImageItems();
        renderImageGrid(imageTypes);
    }

    /**
     * A one-shot signal. After redrawing contacts and brand slots it resets the flag to FALSE, so
     * the next emission does not redraw again.
     */
    private void onReloadChanged(Boolean reload) {
        if (CollectionUtils.isTrue(reload)) {
            renderContactInputs(viewModel.getContactTypes().getValue());
            renderBrandSlots();
            viewModel.setSaved(Boolean.FALSE);
        }
    }

    /**
     * Raised through the shared loading view model. It redraws the chamber list and clears the
     * loading flag.
     */
    private void onRefreshChanged(Boolean refresh) {
        if (refresh) {
            renderChambersList();
            loadingViewModel.setLoading(Boolean.FALSE);
        }
    }

    private void onReligionChanged(Religion religion) {
        // The value is not read here. The whole spinner is rebuilt, and it finds its selection
        // from the view model.
        setupReligionSpinner();
    }

    private void onMaritalStatusChanged(MaritalStatus maritalStatus) {
        setupMaritalSpinner();
    }

    private void onProfileImageChanged(ImageItem item) {
        renderProfileImage(item);
    }

    /**
     * Registration order follows the form sections. Doctor detail is observed only on the first
     * view, because loaded becomes TRUE and is never reset. Chamber records and the draft are
     * observed only before initialized is set. After a view rebuild these three are therefore no
     * longer observed.
     */
    private void observeAll() {
        observeDoctorId(viewModel.getSelectedId());
        if (!loaded) {
            observeDoctorDetail(viewModel.getDoctorDetail());
            loaded = Boolean.TRUE;
        }
        observeDegreeOptions(viewModel.getBrands());
        observeDegrees(viewModel.getDegrees());
        observeDesignationOptions(viewModel.getChambers());
        observeDesignations(viewModel.getPrimarySpeciality());
        observeSpecialityOptions(viewModel.getSpecialityOptions());
        observeSpecialities(viewModel.getSpecialities());
        observeSubSpecialityOptions(viewModel.getSubSpecialityOptions());
        observeSubSpecialities(viewModel.getSubSpecialities());
        observeProductBrands(viewModel.getProductBrandsLive());
        observeInstituteOptions(viewModel.getInstituteOptions());
        observeInstitutes(viewModel.getInstitutes());
        observeSegments(viewModel.getSegmentsLive());
        observeSubSegments(viewModel.getSubSegmentsLive());
        observeSubSegmentDtos(viewModel.getSubSegmentDtosLive());
        observeChambers(chamberViewModel.getChambers());
        // Only on the first view. Later the shared chamber view model is the source of chambers,
        // so stored records do not overwrite edits made on the chamber screens.
        if (!initialized) {
            observeChamberRecords(viewModel.getSurveys());
        }
        observeContacts(viewModel.getContactTypes());
        observeMarkets(viewModel.getMarkets());
        observeDoctorMarkets(viewModel.getAttributes());
        observeImageTypes(viewModel.getDoctorImageTypesLive());
        observeReload(viewModel.getSaved());
        observeRefresh(loadingViewModel.getLoading());
        observeDraftId(viewModel.getLastInsertId());
        observeDoctorImages(viewModel.getImages());
        if (!initialized) {
            observeDraft(viewModel.getDoctorJson());
        }
        observeReligion(viewModel.getReligionLive());
        observeMaritalStatus(viewModel.getMaritalStatusLive());
        observeProfileImage(viewModel.getProfileImageLive());
    }

    /* observers end ---------------------------------------------------------------------------- */

    private void prefillDoctorName() {
        // Only in mode 0 and when the prefix flag is true. The name becomes the prefix resource
        // plus a space, and validateForm rejects a name equal to that prefix alone.
        if (CollectionUtils.isTrue(viewModel.getAddNamePrefix())
                && viewModel.getStep() == 0) {
            viewModel.setName(getResources().getString(R.string.doctor_name_prefix) + " ");
        }
    }

    /**
     * Runs before observeAll, so each section is drawn once from current values; the profile slot
     * always starts empty and is filled when its observer fires.
     */
    private void initViews() {
        updateToolbarTitle();
        if (!initialized) {
            prefillDoctorName();
        }
        showSegmentDialog();
        renderChambersList();
        showMarketDialog();
        setupReligionSpinner();
        setupMaritalSpinner();
        renderProfileImage(null);
        renderBrandSlots();
    }

    private void updateToolbarTitle() {
        // Only mode 1 gets the edit title; every other mode shows the create title.
        if (viewModel.getStep() == 1) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_doctor_edit);
        } else {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_doctor_create);
        }
    }

    /**
     * Each call builds a new SegmentSelectionDialog from the current sub segments and replaces
     * whatever sits in the container. Both callbacks write the choice back into the view model.
     */
    private void showSegmentDialog() {
        SegmentSelectionDialog dialog = SegmentSelectionDialog.newInstance(true, false, viewModel.getSubSegmentsLive().getValue(), false);
        dialog.setCallback(new SegmentSelectionDialog.SegmentCallback() {
            @Override
            public void onSegmentsSelected(List<AttachmentItem> segments) {
                viewModel.setSegments(segments);
            }

            @Override
            public void onSubSegmentsSelected(List<AddressRecord> subSegments) {
                viewModel.setSubSegments(subSegments);
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.segment_sub_segment_fragment_container, dialog);
        transaction.commit();
    }

    /**
     * Same pattern for markets: a new MultipleMarketFragment built from current markets, doctor
     * categories and average prescription counts replaces the old one, and its listener feeds
     * setAllOptions.
     */
    private void showMarketDialog() {
        MultipleMarketFragment dialogFragment = MultipleMarketFragment
                .newInstance(viewModel.getMarkets().getValue(),
                        viewModel.getTerritories(), viewModel.getBrandIds());
        dialogFragment.setListener(viewModel::setAllOptions);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, dialogFragment);
        transaction.commit();
    }

    /**
     * Location is only collected in mode 0. The request asks for high accuracy every 10 seconds.
     * The client is built only when a context is attached; onConnected does the actual
     * subscription.
     */
    private void startLocationClient() {
        if (viewModel.getStep() != 0) return;
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null) googleApiClient.disconnect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000); // 10 seconds
        locationRequest.setFastestInterval(10 * 1000); // 10 seconds
        if (context != null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        if (googleApiClient != null) googleApiClient.connect();
    }

    private void renderDegreeChips(List<CompetitorItem> items) {
        renderChips(items, binding.headerInclude.contentContainer);
    }

    private void renderDesignationChips(List<CompetitorItem> items) {
        renderChips(items, binding.detailInclude.contentContainer);
    }

    private void renderSpecialitiesChips(List<CompetitorItem> items) {
        renderChips(items, binding.topInclude.contentContainer);
    }

    private void renderSubSpecialitiesChips(List<CompetitorItem> items) {
        renderChips(items, binding.bottomInclude.contentContainer);
    }

    private void renderInstituteChips(List<CompetitorItem> items) {
        renderChips(items, binding.footerInclude.contentContainer);
    }

    /**
     * Clears the layout and adds one plain TextView per item that is non-null and not flagged
     * deleted. A null or empty list leaves the layout empty.
     */
    private void renderChips(List<CompetitorItem> items, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (CollectionUtils.hasItems(items)) {
            for (CompetitorItem item : items) {
                if (item != null && CollectionUtils.isNotTrue(item.getDeleted())) {
                    TextView textView = new TextView(context);
                    textView.setText(item.getName());
                    linearLayout.addView(textView);
                }
            }
        }
    }

    /**
     * Builds labels aligned with options, where position 0 is a null placeholder shown as the
     * please-select string and the rest are translated display names.
     */
    private void setupReligionSpinner() {
        List<Religion> options = viewModel.getReligions();
        if (options == null) {
            options = new ArrayList<>();
        }

        // Insert null placeholder for the default option
        if (options.isEmpty() || options.get(0) != null) {
            options.add(0, null);
        }

        List<String> labels = new ArrayList<>();
        for (Religion opt : options) {
            labels.add(opt == null ? getResources().getString(R.string.common_please_select)
                    : DialogUtils.translate(context, opt.getDisplayName()));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
        binding.leftInclude.spinner.setAdapter(adapter);

        // The current value is found by matching its display name in the labels list; with no
        // value the placeholder at 0 is used.
        int preId = viewModel.getReligionLive().getValue() != null
                ? DialogUtils.indexOf(labels, viewModel.getReligionLive().getValue().getDisplayName()) : 0;

        // If only one real item exists, select it
        int selection = options.size() == 2 ? 1 : preId;
        binding.leftInclude.spinner.setSelection(selection);

        final List<Religion> finalOptions = options;
        binding.leftInclude.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder at position 0 writes null back to the view model.
                viewModel.setReligion(finalOptions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Same procedure as the religion spinner: a null placeholder at position 0, translated labels
     * and an automatic choice when only one real option exists.
     */
    private void setupMaritalSpinner() {
        List<MaritalStatus> options = viewModel.getMaritalStatuses();
        if (options == null) {
            options = new ArrayList<>();
        }

        // Insert null placeholder for the default option
        if (options.isEmpty() || options.get(0) != null) {
            options.add(0, null);
        }

        List<String> labels = new ArrayList<>();
        for (MaritalStatus opt : options) {
            labels.add(opt == null ? getResources().getString(R.string.common_please_select)
                    : DialogUtils.translate(context, opt.getDisplayName()));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
        binding.rightInclude.spinner.setAdapter(adapter);

        int preId = viewModel.getMaritalStatusLive().getValue() != null
                ? DialogUtils.indexOf(labels, viewModel.getMaritalStatusLive().getValue().getDisplayName()) : 0;

        // If only one real item exists, select it
        int selection = options.size() == 2 ? 1 : preId;
        binding.rightInclude.spinner.setSelection(selection);

        final List<MaritalStatus> finalOptions = options;
        binding.rightInclude.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setMaritalStatus(finalOptions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Always discards the old profile slot and inflates a fresh one. rowThree is passed only for
     * layout parameters; the view is added to rowTwo. A bitmap in memory is preferred;
     * otherwise the stored image string is normalized and loaded with Picasso into the photo view.
     */
    private void renderProfileImage(ImageItem imageItem) {
        binding.rowTwo.removeAllViews();
        ImageAddBinding addBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_add_layout, binding.rowThree, false);
        addBinding.setTitle(context.getResources().getString(R.string.common_profile_image));
        addBinding.setEditable(true);
        addBinding.captureButton.setOnClickListener(this::onProfileCaptureClick);
        addBinding.pickButton.setOnClickListener(this::onProfilePickClick);
        if (imageItem != null) {
            try {
                if (imageItem.getBitmap() != null) {
                    addBinding.imageView.setImageBitmap(imageItem.getBitmap());
                } else if (imageItem.getImage() != null) {
                    Picasso.get()
                            .load(CollectionUtils.normalize(imageItem.getImage()))
                            .error(R.drawable.baseline_sync_problem_24)
                            .into(addBinding.imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.rowTwo.addView(addBinding.getRoot());
    }

    /**
     * One slot per non-null image type. The loop index is captured for the click handlers, so a
     * slot's position always equals its type's index in the list.
     */
    private void renderImageGrid(List<ContactTypeItem> imageTypes) {
        binding.rowThree.removeAllViews();
        if (CollectionUtils.hasItems(imageTypes)) {
            for (int index = 0; index < imageTypes.size(); index++) {
                ContactTypeItem imageType = imageTypes.get(index);
                if (imageType != null) {
                    ImageAddBinding addBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_add_layout, binding.rowThree, false);
                    addBinding.setTitle(imageType.getName());
                    addBinding.setEditable(true);
                    int finalIndex = index;
                    addBinding.captureButton.setOnClickListener(v -> onImageCaptureClick(finalIndex, v));
                    addBinding.pickButton.setOnClickListener(v -> onImagePickClick(finalIndex, v));
                    try {
                        // If imageItems is null or shorter than the types, this throws and the
                        // catch below lets the slot be added with no picture.
                        ImageItem imageItem = imageItems.get(index);
                        if (imageItem != null) {
                            if (imageItem.getBitmap() != null) {
                                addBinding.imageView.setImageBitmap(imageItem.getBitmap());
                            } else if (imageItem.getImage() != null) {
                                Picasso.get()
                                        .load(CollectionUtils.normalize(imageItem.getImage()))
                                        .error(R.drawable.baseline_sync_problem_24)
                                        .into(addBinding.imageView);
                            }
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    binding.rowThree.addView(addBinding.getRoot());
                }
            }
        }
    }

    /**
     * Draws getBrandLimit slots. A slot takes the item at the same index in getSelectedBrandItems
     * and stores it with putSelectedBrand. Otherwise it shows the brand already in getBrandSlots,
     * or else a numbered title. For example, with limit 3 and selected [A], slot 0 shows A and
     * slots 1 and 2 show their stored brand or titles numbered 2 and 3.
     */
    private void renderBrandSlots() {
        binding.rowOne.removeAllViews();
        List<CompetitorItem> items = viewModel.getSelectedBrandItems();
        for (int index = 0; index < viewModel.getBrandLimit(); index++) {
            DoctorAddBrandItemBinding addBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.doctor_add_brand_item, null, false);
            if (CollectionUtils.hasItems(items) && index < items.size() && items.get(index) != null) {
                CompetitorItem item = items.get(index);
                addBinding.brandName.setText(item.getName());
                viewModel.putSelectedBrand(index, item);
            } else if (viewModel.getBrandSlots().get(index) != null) {
                CompetitorItem item = viewModel.getBrandSlots().get(index);
                if (item != null && item.getName() != null) {
                    addBinding.brandName.setText(item.getName());
                }
            } else {
                // The title counts from 1, so the first slot reads 1, not 0.
                addBinding.brandName.setText(String.format(Locale.US, getResources().getString(R.string.product_brand_item_title_tv),
                        CollectionUtils.toStringValue(index + 1)));
            }
            int finalIndex = index;
            // The slot's remove button opens the single-select brand picker for that slot index.
            addBinding.removeButton.setOnClickListener(v -> onBrandClick(finalIndex, addBinding, v));
            binding.rowOne.addView(addBinding.getRoot());
        }
        // The selected list is cleared after use, so later redraws fall back to getBrandSlots
        // instead of reapplying the same selection.
        if (CollectionUtils.hasItems(items)) items.clear();
    }

    /**
     * One text input per contact type, prefilled from stored contacts. The values list is handed
     * to setContactNumbers and the TextWatchers keep writing into that same list, so typed text
     * lands at the index of its contact type.
     */
    private void renderContactInputs(List<SessionFlags> items) {
        if (items == null) return;
        binding.actionLayout.removeAllViews();
        List<String> values = mapContactValues(items);
        for (int index = 0; index < items.size(); index++) {
            BaseInputBinding addBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_input_layout, binding.actionLayout, false);
            try {
                addBinding.setLabel(items.get(index).getName());
                if (viewModel.getContactNumbers() != null) {
                    // The label comes from the numbers held before this redraw; an index beyond
                    // that list throws and is caught, leaving that input without a label.
                    addBinding.setText(viewModel.getContactNumbers().get(index));
                }
            } catch (Exception e) { e.printStackTrace(); }
            int finalIndex = index;
            addBinding.input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) values.set(finalIndex, s.toString());
                }
            });
            binding.actionLayout.addView(addBinding.getRoot());
        }
        viewModel.setContactNumbers(values);
    }

    /**
     * Produces one value per contact type, in the same order, using the stored contact for that
     * type id or an empty string when there is none.
     */
    private List<String> mapContactValues(List<SessionFlags> items) {
        List<String> values = new ArrayList<>();
        Map<Long, DoctorContactDTO> contactDtoMap = viewModel.getContactDtoMap();
        if (items != null) {
            for (SessionFlags item : items) {
                DoctorContactDTO contactDTO = contactDtoMap.get(item.getId());
                values.add(contactDTO == null ? "" : contactDTO.getContact());
            }
        }
        return values;
    }

    /**
     * The index counts every entry, including null and deleted ones, so the position given to the
     * edit and delete handlers is the index in the full chamber list. For [A deleted, B], only B
     * is drawn and it carries position 1, which matches removeChamber's lookup.
     */
    private void renderChambersList() {
        List<ChamberDTO> chambers = chamberViewModel.getChambers().getValue();
        binding.rowFour.removeAllViews();
        if (CollectionUtils.hasItems(chambers)) {
            int index = 0;
            for (ChamberDTO chamberDTO : chambers) {
                int next = index + 1;
                if (chamberDTO != null && CollectionUtils.isNotTrue(chamberDTO.getDeleted())) {
                    ChamberItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.chamber_with_address_list_item, null, false);
                    itemBinding.setChamber(ChamberMapper.toModel(chamberDTO));
                    itemBinding.setSelected(true);
                    String name = chamberDTO.getName();
                    int position = index;
                    itemBinding.editButton.setOnClickListener(view -> onChamberItemClick(chamberDTO, position, view));
                    itemBinding.checkIcon.setOnClickListener(view -> onChamberDeleteClick(position, name, view));
                    binding.rowFour.addView(itemBinding.getRoot());
                }
                index = next;
            }
        }
    }

    /**
     * Saves a draft of the form to the session before the camera opens, then sets the slot
     * position so bitmapCallback can route the result.
     */
    private void capturePhoto(final int position) {
        saveDraft();
        imageCapturer.setPosition(position);
        imageCapturer.captureImage();
    }

    /**
     * Same order as capturePhoto, but opens the picker instead of the camera.
     */
    private void pickPhoto(final int position) {
        saveDraft();
        imageCapturer.setPosition(position);
        imageCapturer.pickImage();
    }

    /* popup starts ----------------------------------------------------------------------------- */
    private void showDegreeDialog() {
        // Multi-select, preselected with the current degrees.
        showMultiSelect("degree",
                AcademicDegreeMapper.toOptionList(viewModel.getBrands().getValue()),
                viewModel.getDegrees().getValue(),
                (list, requestCode) -> applyDegreeSelection(list, requestCode));
    }

    private void showDesignationDialog() {
        // Designations open in single-select mode with no preselection; buildDoctorDto later only
        // reads the first chosen designation.
        showSelectionDialog("doctor_designation", true,
                DoctorDesignationMapper.toOptionList(viewModel.getChambers().getValue()),
                null,
                (list, requestCode) -> applyDesignationSelection(list, requestCode));
    }

    private void showInstituteDialog() {
        showMultiSelect("institute",
                InstituteMapper.toItemList(viewModel.getInstituteOptions().getValue()),
                viewModel.getInstitutes().getValue(),
                (list, requestCode) -> applyInstituteSelection(list, requestCode));
    }

    /**
     * Single or multi select depending on isSpecialitySingleSelect; sub specialities below use the
     * same flag.
     */
    private void showSpecialityDialog() {
        showSelectionDialog("speciality", viewModel.isSpecialitySingleSelect(),
                SpecialityMapper.toOptionList(viewModel.getSpecialityOptions().getValue()),
                viewModel.getSpecialities().getValue(),
                (list, requestCode) -> applySpecialitySelection(list, requestCode));
    }

    private void showSubSpecialityDialog() {
        showSelectionDialog("sub_speciality", viewModel.isSpecialitySingleSelect(),
                SubSpecialityMapper.toOptionList(viewModel.getSubSpecialityOptions().getValue()),
                viewModel.getSubSpecialities().getValue(),
                (list, requestCode) -> applySubSpecialitySelection(list, requestCode));
    }
    /* popup ends ------------------------------------------------------------------------------- */

    private void renderDoctorImageIfPresent(List<DoctorImageDTO> imageDTOList) {
        mapDoctorImages(imageDTOList);
        renderImageGrid(viewModel.getDoctorImageTypesLive().getValue());
    }

    /**
     * True when at least one non-null item has deleted null or false. For [x deleted, y with
     * deleted null] it returns true; for [x deleted] it returns false.
     */
    private boolean hasUndeletedItem(List<CompetitorItem> items) {
        if (CollectionUtils.hasItems(items)) {
            for (CompetitorItem item : items) {
                if (item != null && (item.getDeleted() == null || !item.getDeleted())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the checks in a fixed order, shows one message for the first failure and returns false;
     * true only when every check passes. A name that is empty after normalizing, or equal to the
     * bare name prefix, is rejected first.
     */
    private boolean validateForm() {
        String name = CollectionUtils.normalize(viewModel.getName().get());
        String defaultName = CollectionUtils.normalize(getResources().getString(R.string.doctor_name_prefix));
        if (CollectionUtils.isEmpty(name)
                || CollectionUtils.isSameText(CollectionUtils.normalize(name), defaultName)) {
            DialogUtils.showWarning(context, R.string.doctor_name_select_warning);
            return false;
        }
        // The code check uses isNotFalse, while the other required flags below use isTrue.
        if (CollectionUtils.isNotFalse(viewModel.isDoctorCodeRequired())
                && CollectionUtils.isEmpty(viewModel.getCode().get())) {
            DialogUtils.showWarning(context, R.string.code_select_warning);
            return false;
        }
        if (CollectionUtils.isTrue(viewModel.isDoctorDegreeRequired())
                && (CollectionUtils.isEmptyCollection(viewModel.getDegrees().getValue())
                || !hasUndeletedItem(viewModel.getDegrees().getValue()))) {
            DialogUtils.showWarning(context, R.string.degree_select_warning);
            return false;
        }
        if (CollectionUtils.isTrue(viewModel.isDoctorDesignationRequired())
                && (CollectionUtils.isEmptyCollection(viewModel.getPrimarySpeciality().getValue())
                || !hasUndeletedItem(viewModel.getPrimarySpeciality().getValue()))) {
            DialogUtils.showWarning(context, R.string.designation_select_warning);
            return false;
        }
        if (CollectionUtils.isTrue(viewModel.isDoctorSpecialityRequired())
                && (CollectionUtils.isEmptyCollection(viewModel.getSpecialities().getValue())
                || !hasUndeletedItem(viewModel.getSpecialities().getValue()))) {
            DialogUtils.showWarning(context, R.string.speciality_select_warning);
            return false;
        }

        // A non-zero brand limit needs at least that many brand items. With limit 3 and 2 items
        // the message shows 3 and validation stops.
        int requiredBrandCounts = viewModel.getBrandLimit();
        int actualBrandCounts = viewModel.getBrandItems().size();
        if (requiredBrandCounts != 0 && actualBrandCounts < requiredBrandCounts) {
            DialogUtils.showMessage(context,
                    String.format(Locale.US,
                            getResources().getString(R.string.product_brand_count_lesser_than_limit_warning_tv),
                            CollectionUtils.toStringValue(requiredBrandCounts)));
            return false;
        }
        // Also requires at least one selected brand not flagged deleted when the required flag is
        // set.
        if (requiredBrandCounts > 0
                && CollectionUtils.isTrue(viewModel.isDoctorProductBrandRequired())
                && (CollectionUtils.isEmptyCollection(viewModel.getSelectedBrandItems())
                || !hasUndeletedItem(viewModel.getSelectedBrandItems()))) {
            DialogUtils.showWarning(context, R.string.product_brand_select_warning);
            return false;
        }

        // Counted once and reused by the chamber, chamber-or-institute and location checks;
        // deleted chambers are not counted.
        int totalChamberCount = countChambers(chamberViewModel.getChambers().getValue());
        if (CollectionUtils.isTrue(viewModel.isDoctorChamberRequired()) && totalChamberCount == 0) {
            DialogUtils.showWarning(context, R.string.chamber_create_warning);
            return false;
        }
        if (CollectionUtils.isTrue(viewModel.isDoctorInstituteRequired())
                && (CollectionUtils.sizeOf(viewModel.getInstitutes().getValue()) == 0
                || !hasUndeletedItem(viewModel.getInstitutes().getValue()))) {
            DialogUtils.showWarning(context, R.string.doctor_institute_warning);
            return false;
        }
        int totalInstituteCount = countActiveInstitutes(viewModel.getInstitutes().getValue());
        // Passes when either a chamber or an institute exists; it fails only when both counts are
        // zero.
        if (CollectionUtils.isTrue(viewModel.isDoctorChamberOrInstituteRequired())
                && totalChamberCount == 0 && totalInstituteCount == 0) {
            DialogUtils.showWarning(context, R.string.doctor_chamber_institute_warning);
            return false;
        }
        // Coordinates are checked only when chambers are required; in mode 0 they come from the
        // location callback.
        if (CollectionUtils.isTrue(viewModel.isDoctorChamberRequired())
                && CollectionUtils.isInvalidLocation(viewModel.getLatitude(), viewModel.getLongitude())) {
            DialogUtils.showWarning(context, R.string.location_validation);
            return false;
        }
        // Contact numbers are matched to contact types by index. An exception anywhere in this
        // block is printed and the remaining checks still run.
        try {
            List<SessionFlags> contactTypes = viewModel.getContactTypes().getValue();
            if (CollectionUtils.hasItems(contactTypes)) {
                for (int index = 0; index < contactTypes.size(); index++) {
                    SessionFlags item = contactTypes.get(index);
                    if (item != null && CollectionUtils.isTrue(item.getRequiredForDoctor())
                            && CollectionUtils.isTrue(CollectionUtils.isEmpty(viewModel.getContactNumbers().get(index)))) {
                        DialogUtils.showMessage(context, String.format(Locale.US,
                                getResources().getString(R.string.doctor_contact_fill_warning_tv),
                                item.getName()));
                        return false;
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        // At least one market not flagged deleted is always required, whatever the flags say.
        int totalMarketCount = countActiveMarkets(viewModel.getMarkets().getValue());
        if (totalMarketCount == 0) {
            DialogUtils.showWarning(context, R.string.market_select_warning);
            return false;
        }
        // When the single-market flag is set, two or more active markets fail.
        if (CollectionUtils.isTrue(viewModel.getSingleMarket()) && totalMarketCount > 1) {
            DialogUtils.showWarning(context, R.string.single_market_select_warning);
            return false;
        }
        List<AttachmentItem> segments = viewModel.getSegmentsLive().getValue();
        List<AddressRecord> subSegments = viewModel.getSubSegmentsLive().getValue();

        // Every segment needs a sub segment at the same index. Two segments with one sub segment
        // fail here; equal counts move on to the per-index id check below.
        if (CollectionUtils.sizeOf(subSegments) < CollectionUtils.sizeOf(segments)) {
            DialogUtils.showWarning(context, R.string.validation_sub_segment);
            return false;
        }

        if (CollectionUtils.hasItems(segments) && CollectionUtils.hasItems(subSegments)) {
            for (int index = 0; index < segments.size(); index++) {
                AttachmentItem segment = segments.get(index);
                String segmentTitle = null;
                if (segment != null) segmentTitle = segment.getName();
                AddressRecord subSegment = subSegments.get(index);
                // The message names the segment at this index, or passes null when the segment
                // itself is null.
                if (subSegment == null || subSegment.getId() == null) {
                    DialogUtils.showMessage(context,
                            DialogUtils.getFormattedString(context, R.string.validation_please_set_tv, segmentTitle));
                    return false;
                }
            }
        }

        // Each address level is checked on its own required flag, in order: division, district,
        // thana, union.
        if (CollectionUtils.isTrue(viewModel.isDoctorDivisionRequired())
                && CollectionUtils.isEmpty(viewModel.getDivision().get())) {
            DialogUtils.showWarning(context, R.string.validation_division);
            return false;
        }

        if (CollectionUtils.isTrue(viewModel.isDoctorDistrictRequired())
                && CollectionUtils.isEmpty(viewModel.getDistrict().get())) {
            DialogUtils.showWarning(context, R.string.validation_district);
            return false;
        }

        if (CollectionUtils.isTrue(viewModel.isDoctorThanaRequired())
                && CollectionUtils.isEmpty(viewModel.getThana().get())) {
            DialogUtils.showWarning(context, R.string.validation_thana);
            return false;
        }

        if (CollectionUtils.isTrue(viewModel.isDoctorUnionRequired())
                && CollectionUtils.isEmpty(viewModel.getUnion().get())) {
            DialogUtils.showWarning(context, R.string.validation_union);
            return false;
        }
        // Required image types need an image string in the imageItems slot at the same index. An
        // exception here is printed and validation passes.
        try {
            List<ContactTypeItem> imageTypes = viewModel.getDoctorImageTypesLive().getValue();
            if (CollectionUtils.hasItems(imageTypes)) {
                for (int index = 0; index < imageTypes.size(); index++) {
                    ContactTypeItem item = imageTypes.get(index);
                    if (item != null && CollectionUtils.isTrue(item.getRequired()
                            && CollectionUtils.isEmpty(imageItems.get(index).getImage()))) {
                        DialogUtils.showMessage(context, String.format(Locale.US,
                                getResources().getString(R.string.doctor_image_select_warning_tv),
                                item.getName()));
                        return false;
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
        return true;
    }

    /**
     * Counts non-null chambers whose deleted flag is not true; null or empty input gives 0.
     */
    private int countChambers(List<ChamberDTO> chamberDTOS) {
        int count = 0;
        if (CollectionUtils.hasItems(chamberDTOS)) {
            for (ChamberDTO chamberDTO : chamberDTOS) {
                if (chamberDTO != null && !CollectionUtils.isTrue(chamberDTO.getDeleted())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same rule as countChambers, applied to markets.
     */
    private int countActiveMarkets(List<ShipmentRecord> markets) {
        int count = 0;
        if (CollectionUtils.hasItems(markets)) {
            for (ShipmentRecord market : markets) {
                if (market != null && CollectionUtils.isNotTrue(market.getActive())) {
                    count++;
                }
            }
        }
        return count;
    }

    private int countActiveInstitutes(List<CompetitorItem> competitorItems) {
        int count = 0;
        if (CollectionUtils.hasItems(competitorItems)) {
            for (CompetitorItem item : competitorItems) {
                if (item != null && !CollectionUtils.isTrue(item.getDeleted())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The binding names do not match the actions: deleteButton saves a draft, editButton submits,
     * shareButton adds a chamber and statusText opens the chamber list.
     */
    private void bindClickListeners() {
        binding.headerInclude.btnSelect.setOnClickListener(this::onDegreeButtonClick);
        binding.detailInclude.btnSelect.setOnClickListener(this::onDesignationButtonClick);
        binding.topInclude.btnSelect.setOnClickListener(this::onSpecialityButtonClick);
        binding.bottomInclude.btnSelect.setOnClickListener(this::onSubSpecialityButtonClick);
        binding.footerInclude.btnSelect.setOnClickListener(this::onInstituteButtonClick);
        binding.statusText.setOnClickListener(this::onChamberListClick);
        binding.shareButton.setOnClickListener(this::onChamberAddClick);
        binding.deleteButton.setOnClickListener(this::onSaveClick);
        binding.editButton.setOnClickListener(this::onSubmitClick);
        binding.discardButton.setOnClickListener(this::onDiscardClick);
    }

    private void onSaveClick(View view) {
        saveDoctor();
    }

    private void onSubmitClick(View view) {
        submitDoctor();
    }

    private void onDiscardClick(View view) {
        discardDraftAndNotify();
    }

    /**
     * Fills the image items from the loaded doctor images; call before renderImageGrid.
     * @param doctorImageDTOList doctor image list
     */
    private void mapDoctorImages(List<DoctorImageDTO> doctorImageDTOList) {
        // A null list changes nothing. Each stored image goes into imageMap by its type id, then
        // imageItems is filled by the position of that type in the current type list.
        if (doctorImageDTOList != null) {
            for (DoctorImageDTO item : doctorImageDTOList) {
                imageMap.put(item.getImageType().getId(), item);
            }
            if (viewModel.getDoctorImageTypesLive().getValue() != null) {
                int index = 0;
                for (ContactTypeItem imageType : viewModel.getDoctorImageTypesLive().getValue()) {
                    // Without imageItems, which only resetImageItems creates, the loop walks the
                    // types but writes nothing.
                    if (imageItems != null) {
                        DoctorImageDTO imageDTO = imageMap.get(imageType.getId());
                        if (imageDTO != null) {
                            ImageItem record = new ImageItem();
                            record.setId(imageDTO.getId());
                            String encoded = imageDTO.getImage();
                            record.setBitmap(CollectionUtils.toBitmap(encoded));
                            record.setImage(encoded);
                            // Only slots with a stored image are replaced; the others keep their
                            // current ImageItem. The record keeps the server id so buildDoctorDto
                            // can send it back.
                            imageItems.set(index, record);
                        }
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Creates one empty image item per image type; call before renderImageGrid.
     */
    private void resetImageItems() {
        // The list is fixed to the number of types and filled with empty items. With no types
        // loaded, imageItems keeps its previous value.
        List<ContactTypeItem> items = viewModel.getDoctorImageTypesLive().getValue();
        if (items != null) {
            imageItems = Arrays.asList(new ImageItem[items.size()]);
            for (int index = 0; index < imageItems.size(); index++) {
                imageItems.set(index, new ImageItem());
            }
        }
        // The capturer is rebuilt every time, even when there are no types, so a capture still in
        // progress reports to a new capturer whose position is the default.
        imageCapturer = new ImageCapturer(context, this, bitmapCallback);
    }

    /**
     * Reads draft JSON from the session and applies it. It runs before readArguments in
     * onActivityCreated, so the mode is set after the draft is applied.
     */
    private void loadDraft() {
        String draft = SessionHelper.loadDraft(context);
        if (draft != null) {
            DoctorDataItem doctorDraft = new Gson().fromJson(draft, DoctorDataItem.class);
            viewModel.applyDoctorJson(doctorDraft);
        }
    }

    private void onChamberAddClick(View view) { openAddChamber(); }

    /**
     * Modes 0 and 2 open the chamber screen with TYPE 2. Mode 1 uses TYPE 3 and adds DOCTOR_ID
     * when one is known. Any other mode sends only DOCTOR_ADD. The navigation draft is cleared
     * before leaving.
     */
    private void openAddChamber() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("DOCTOR_ADD", true);
        if (viewModel.getStep() != 0 && viewModel.getStep() != 2) {
            if (viewModel.getStep() == 1) {
                bundle.putInt("TYPE", 3);
                if (viewModel.getSelectedId().getValue() != null) {
                    bundle.putLong("DOCTOR_ID", viewModel.getSelectedId().getValue());
                }
            }
        } else {
            bundle.putInt("TYPE", 2);
        }
        SessionHelper.saveNavigationDraft(context, null);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_chamber_manage, bundle);
    }

    /**
     * Opens the chamber screen with TYPE 4 and the serialized chamber. The position is stored in
     * the shared chamber view model before navigating. A null model does nothing.
     */
    private void openChamberEdit(final CatalogRecord model, final int position) {
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putSerializable("CHAMBER", model);
            chamberViewModel.setSelectedIndex(position);
            Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_chamber_manage, bundle);
        }
    }

    private void openChamberList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("DOCTOR_ADD", true);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_chamber_list, bundle);
    }

    /**
     * Passes false as isCheckable; showSingleSelect passes true.
     */
    private void showMultiSelect(String key, List<CompetitorItem> options, List<CompetitorItem> selected, MultiSelectDialog.SelectionCallback callback) {
        showSelectionDialog(key, false, options, selected, callback);
    }

    private void showSingleSelect(String key, List<CompetitorItem> options, List<CompetitorItem> selected, MultiSelectDialog.SelectionCallback callback) {
        showSelectionDialog(key, true, options, selected, callback);
    }

    /**
     * show only commits the transaction, so the callback set right after it is in place before the
     * user can choose.
     */
    private void showSelectionDialog(String key, boolean isCheckable, List<CompetitorItem> options, List<CompetitorItem> selected, MultiSelectDialog.SelectionCallback callback) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        MultiSelectDialog dialogFragment = MultiSelectDialog.newInstanceWithMode(options, selected, isCheckable);
        dialogFragment.show(ft, key);
        dialogFragment.setCallback(callback);
    }

    /* call back methods start ------------------------------------------------------------------ */
    private void applyDegreeSelection(List<CompetitorItem> selectedList, int requestCode) {
        viewModel.setDegrees(selectedList);
    }

    private void applyDesignationSelection(List<CompetitorItem> selectedList, int requestCode) {
        viewModel.setPrimarySpeciality(selectedList);
    }

    private void applySpecialitySelection(List<CompetitorItem> selectedList, int requestCode) {
        viewModel.setSpecialities(selectedList);
    }

    private void applySubSpecialitySelection(List<CompetitorItem> selectedList, int requestCode) {
        viewModel.setSubSpecialities(selectedList);
    }

    private void applyInstituteSelection(List<CompetitorItem> selectedList, int requestCode) {
        viewModel.setInstitutes(selectedList);
    }

    /**
     * Uses only the first chosen item. If the slot already held a brand, that brand is flagged
     * deleted, added to removedBrands and the whole list is sent to the view model; then the slot
     * gets the new brand and its label is updated. For example, replacing X with Y in slot 1
     * leaves X in removedBrands and Y in slot 1.
     */
    private void applyBrandSelection(int position, DoctorAddBrandItemBinding addBinding, List<CompetitorItem> selectedList, int requestCode) {
        if (CollectionUtils.hasItems(selectedList)) {
            CompetitorItem selected = selectedList.get(0);
            if (selected != null) {
                if (viewModel.getBrandSlots().get(position) != null) {
                    CompetitorItem oldItem = viewModel.getBrandSlots().get(position);
                    if (oldItem != null) oldItem.setDeleted(Boolean.TRUE);
                    removedBrands.add(oldItem);
                    viewModel.setRemovedBrands(removedBrands);
                }
                viewModel.putSelectedBrand(position, selected);
                addBinding.brandName.setText(selected.getName());
            }
        }
    }
    /* call back methods end -------------------------------------------------------------------- */

    /**
     * Deletes chamber.
     * @param position int
     */
    public void removeChamber(int position) {
        List<ChamberDTO> chamberDTOS = chamberViewModel.getChambers().getValue();

        if (chamberDTOS != null && chamberDTOS.get(position) != null) {
            if (viewModel.getStep() == 1) {
                chamberDTOS.get(position).setDeleted(Boolean.TRUE);
            } else {
                chamberDTOS.remove(position);
                chamberViewModel.setChambers(chamberDTOS);
            }
        }
        Integer chamberCount = viewModel.getSelectedCount().getValue();
        if (chamberCount != null && chamberCount != 0) {
            viewModel.setSelectedCount(chamberCount - 1);
        }
        // Redrawn from the list, so positions captured by the remaining rows are recomputed.
        renderChambersList();
    }

    /**
     * Saves the current form as a draft in the session
     */
    private void saveDraft() {
        DoctorDataItem draft = new DoctorDataItem();
        draft.setId(viewModel.getLastInsertId().getValue());
        draft.setParentId(viewModel.getSelectedId().getValue());
        draft.setName(viewModel.getName().get());
        Gson gson = new Gson();
        draft.setCode(gson.toJson(buildDoctorDto()));
        SessionHelper.save(context, gson.toJson(draft));
    }

    /**
     * Validates and stores the doctor as a local draft
     */
    private void saveDoctor() {
        SessionHelper.save(context, null);
        if (!validateForm()) return;
        DoctorDataItem draft = new DoctorDataItem();
        draft.setId(viewModel.getLastInsertId().getValue());
        draft.setParentId(null);
        draft.setName(viewModel.getName().get());
        draft.setCode(new Gson().toJson(buildDoctorDto()));

        ScheduleRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase()).save(draft);
        DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.save_successful);
    }

    /**
     * Validates the form and sends the doctor to the backend.
     */
    private void submitDoctor() {
        SessionHelper.save(context, null);
        if (validateForm()) {
            if (viewModel.getStep() == 1) {
                updateDoctor();
            } else {
                createDoctor();
            }
        }
    }

    private void createDoctor() {
        // The DTO is built at click time, so it reflects the form at that moment.
        DoctorDTO item = buildDoctorDto();
        new DoctorCreateTask(context, this).submit(item);
    }

    private void updateDoctor() {
        DoctorDTO item = buildDoctorDto();
        new DoctorUpdateTask(context, this).submit(item);
    }

    private void fetchDoctor(Long selectedDoctorId) {
        new DoctorDetailManager(context, this).fetch(selectedDoctorId);
    }

    /**
     * Only mode 1 fetches at startup, using the id set by readArguments.
     */
    private void fetchDoctorIfEditing() {
        if (viewModel.getStep() == 1) {
            fetchDoctor(viewModel.getSelectedId().getValue());
        }
    }

    /**
     * Constructs the doctor DTO from the form.
     * @return DoctorDTO object
     */
    private DoctorDTO buildDoctorDto() {
        // Reads the current view model state. For each link list the item's recordId becomes the
        // link DTO id, getId becomes the nested entity id, and the deleted flag is copied. Null
        // entries are skipped, and an empty list leaves that field unset.
        DoctorDTO item = new DoctorDTO();
        item.setGuid(guid);
        item.setId(viewModel.getSelectedId().getValue());
        item.setName(CollectionUtils.normalize(viewModel.getName().get()));
        item.setCode(CollectionUtils.normalize(viewModel.getCode().get()));
        item.setAddress(CollectionUtils.normalize(viewModel.getAddress().get()));

        List<CompetitorItem> degrees = viewModel.getDegrees().getValue();
        if (CollectionUtils.hasItems(degrees)) {
            List<DoctorDegreeDTO> doctorDegreeDTOS = new ArrayList<>();
            for (CompetitorItem competitorItem : degrees) {
                if (competitorItem != null) {
                    AcademicDegreeDTO degreeDTO = new AcademicDegreeDTO();
                    degreeDTO.setId(competitorItem.getId());
                    degreeDTO.setName(competitorItem.getName());

                    DoctorDegreeDTO doctorDegreeDto = new DoctorDegreeDTO();
                    doctorDegreeDto.setId(competitorItem.getRecordId());
                    doctorDegreeDto.setDeleted(competitorItem.getDeleted());
                    doctorDegreeDto.setDegree(degreeDTO);

                    doctorDegreeDTOS.add(doctorDegreeDto);
                }
            }
            item.setDoctorDegreeList(doctorDegreeDTOS);
        }

        List<CompetitorItem> designations = viewModel.getPrimarySpeciality().getValue();
        if (CollectionUtils.hasItems(designations)) {
            // Only the first designation is sent, even if several are held.
            item.setDoctorDesignation(DoctorDesignationMapper.toDoctorDesignationDto(
                    DoctorDesignationMapper.toDoctorDesignationFromOption(designations.get(0))));
        }

        List<CompetitorItem> specialties = viewModel.getSpecialities().getValue();
        if (CollectionUtils.hasItems(specialties)) {
            List<DoctorSpecialityDTO> doctorSpecialityDTOs = new ArrayList<>();
            for (CompetitorItem specialty : specialties) {
                if (specialty != null) {
                    SpecialityDTO specialityDTO = new SpecialityDTO();
                    specialityDTO.setId(specialty.getId());
                    specialityDTO.setName(specialty.getName());

                    DoctorSpecialityDTO doctorSpecialityDTO = new DoctorSpecialityDTO();
                    doctorSpecialityDTO.setId(specialty.getRecordId());
                    doctorSpecialityDTO.setDeleted(specialty.getDeleted());
                    doctorSpecialityDTO.setSpeciality(specialityDTO);

                    doctorSpecialityDTOs.add(doctorSpecialityDTO);
                }
            }
            item.setDoctorSpecialityList(doctorSpecialityDTOs);
        }

        List<CompetitorItem> subSpecialities = viewModel.getSubSpecialities().getValue();
        if (CollectionUtils.hasItems(subSpecialities)) {
            List<DoctorSubSpecialityDTO> doctorSubSpecialityDTOS = new ArrayList<>();
            for (CompetitorItem subSpeciality : subSpecialities) {
                if (subSpeciality != null) {
                    SubSpecialityDTO subSpecialityDTO = new SubSpecialityDTO();
                    subSpecialityDTO.setId(subSpeciality.getId());
                    subSpecialityDTO.setName(subSpeciality.getName());

                    DoctorSubSpecialityDTO doctorSubSpecialityDTO = new DoctorSubSpecialityDTO();
                    doctorSubSpecialityDTO.setId(subSpeciality.getRecordId());
                    doctorSubSpecialityDTO.setDeleted(subSpeciality.getDeleted());
                    doctorSubSpecialityDTO.setSubSpeciality(subSpecialityDTO);

                    doctorSubSpecialityDTOS.add(doctorSubSpecialityDTO);
                }
            }
            item.setDoctorSubSpecialityList(doctorSubSpecialityDTOS);
        }

        List<CompetitorItem> brandItemList = viewModel.getBrandItems();
        // when editing, replaced brands are sent as deleted
        if (viewModel.getStep() == 1 && CollectionUtils.hasItems(viewModel.getRemovedBrands())) {
            // Removed brands are appended to the list returned by getBrandItems, and only in mode
            // 1.
            brandItemList.addAll(viewModel.getRemovedBrands());
        }

        if (CollectionUtils.hasItems(brandItemList)) {
            List<DoctorBrandDTO> brandDTOList = new ArrayList<>();
            // Priority starts at 1 and counts only non-null items. For [A, null, B] A gets 1 and B
            // gets 2; appended removed brands get the following numbers.
            int index = 1;
            for (CompetitorItem brandItem : brandItemList) {
                if (brandItem != null) {
                    ProductBrandDTO brandDTO = new ProductBrandDTO();
                    brandDTO.setId(brandItem.getId());
                    brandDTO.setName(brandItem.getName());

                    DoctorBrandDTO doctorBrandDTO = new DoctorBrandDTO();
                    doctorBrandDTO.setId(brandItem.getRecordId());
                    doctorBrandDTO.setDeleted(brandItem.getDeleted());
                    doctorBrandDTO.setProductBrand(brandDTO);
                    doctorBrandDTO.setPriority(index);

                    brandDTOList.add(doctorBrandDTO);
                    index++;
                }
            }
            item.setDoctorBrandList(brandDTOList);
        }

        // Stored sub segments are collected by sub segment id, and each still-selected one is
        // taken out of the map. Whatever is left is sent back flagged deleted. With stored {5, 7}
        // and selected {5, 9}, the list carries 5, 9 and a deleted 7. A null selection leaves the
        // field unset.
        List<AddressRecord> subSegments = viewModel.getSubSegmentsLive().getValue();
        Map<Long, DoctorSubSegmentDTO> segmentMap = new HashMap<>();
        if (subSegments != null) {
            List<DoctorSubSegmentDTO> subSegmentDTOS = new ArrayList<>();

            List<DoctorSubSegmentDTO> existingSubSegments = viewModel.getSubSegmentDtosLive().getValue();
            if (existingSubSegments != null) {
                for (DoctorSubSegmentDTO existing : existingSubSegments) {
                    if (existing != null && existing.getSubSegment() != null) {
                        segmentMap.put(existing.getSubSegment().getId(), existing);
                    }
                }
            }
            for (AddressRecord subSegment : subSegments) {
                if (subSegment != null) {
                    if (segmentMap.get(subSegment.getId()) != null) {
                        segmentMap.remove(subSegment.getId());
                    }

                    DoctorSubSegmentDTO doctorSubSegmentDTO = new DoctorSubSegmentDTO();
                    doctorSubSegmentDTO.setId(subSegment.getRecordId());
                    doctorSubSegmentDTO.setDeleted(subSegment.getIsDeleted());
                    doctorSubSegmentDTO.setSubSegment(SubSegmentMapper.toDto(subSegment));

                    subSegmentDTOS.add(doctorSubSegmentDTO);
                }
            }
            // sub segments no longer selected are sent as deleted
            if (!segmentMap.keySet().isEmpty()) {
                for (Long key : segmentMap.keySet()) {
                    DoctorSubSegmentDTO segmentDTO = segmentMap.get(key);
                    if (segmentDTO != null) {
                        segmentDTO.setDeleted(Boolean.TRUE);
                        subSegmentDTOS.add(segmentDTO);
                    }
                }
            }
            item.setDoctorSubSegmentList(subSegmentDTOS);
        }

        List<CompetitorItem> instituteItemList = viewModel.getInstitutes().getValue();
        if (CollectionUtils.hasItems(instituteItemList)) {
            List<InstituteDoctorDTO> instituteDTOS = new ArrayList<>();
            for (CompetitorItem instituteItem : instituteItemList) {
                if (instituteItem != null) {
                    InstituteDTO instituteDTO = new InstituteDTO();
                    instituteDTO.setId(instituteItem.getId());
                    instituteDTO.setName(instituteItem.getName());

                    InstituteDoctorDTO instituteDoctorDTO = new InstituteDoctorDTO();
                    instituteDoctorDTO.setId(instituteItem.getRecordId());
                    instituteDoctorDTO.setDeleted(instituteItem.getDeleted());
                    instituteDoctorDTO.setInstitute(instituteDTO);

                    instituteDTOS.add(instituteDoctorDTO);
                }
            }
            item.setDoctorInstituteList(instituteDTOS);
        }

        // The shared chamber list is sent as it is, including entries flagged deleted in mode 1.
        item.setChamberList(chamberViewModel.getChambers().getValue());

        // Only non-blank numbers are sent, matched to contact types by index. In mode 1 the stored
        // contact's id for that type is reused on the DTO. Any exception is printed and the
        // contact list may be left unset.
        try {
            if (viewModel.getContactNumbers() != null && viewModel.getContactTypes().getValue() != null) {
                List<DoctorContactDTO> doctorContactDTOList = new ArrayList<>();
                List<SessionFlags> contactTypes = viewModel.getContactTypes().getValue();
                for (int index = 0; index < viewModel.getContactNumbers().size(); index++) {
                    String contactNumber = viewModel.getContactNumbers().get(index);
                    if (CollectionUtils.hasText(contactNumber)) {
                        DoctorContactDTO doctorContactDTO = new DoctorContactDTO();
                        if (viewModel.getStep() == 1) {
                            SessionFlags contactType = contactTypes.get(index);
                            if (contactType != null) {
                                DoctorContactDTO contactDto = viewModel.getContactDtoMap().get(contactType.getId());
                                if (contactDto != null) {
                                    doctorContactDTO.setId(contactDto.getId());
                                }
                            }
                        }
                        doctorContactDTO.setContact(contactNumber);
                        doctorContactDTO.setContactType(ContactTypeMapper.toContactTypeDto(contactTypes.get(index)));
                        doctorContactDTO.setContact(CollectionUtils.normalize(contactNumber));
                        doctorContactDTOList.add(doctorContactDTO);
                    }
                    item.setDoctorContactList(doctorContactDTOList);
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        List<DoctorMarketDTO> doctorMarketDTOS = new ArrayList<>();
        List<ShipmentRecord> markets = viewModel.getMarkets().getValue();
        if (CollectionUtils.hasItems(markets)) {
            // The index also counts null markets, so categories and prescription counts stay
            // aligned by position with the markets list; categories need an entry for every
            // position.
            int index = 0;
            for (ShipmentRecord market : markets) {
                if (market != null) {
                    DoctorMarketDTO doctorMarketDTO = new DoctorMarketDTO();
                    doctorMarketDTO.setId(market.getVersion());
                    doctorMarketDTO.setDeleted(market.getActive());
                    doctorMarketDTO.setMarket(MarketMapper.toDto(market));
                    doctorMarketDTO.setCategory(GalvaNixMapper.toGalvaNixDto(viewModel.getTerritories().get(index)));
                    if (viewModel.getBrandIds() != null) {
                        doctorMarketDTO.setAveragePrescriptionCount(viewModel.getBrandIds().get(index));
                    }
                    doctorMarketDTOS.add(doctorMarketDTO);
                }
                index++;
            }
        }
        item.setDoctorMarketList(doctorMarketDTOS);

        item.setDivision(CollectionUtils.normalize(viewModel.getDivision().get()));
        item.setDistrict(CollectionUtils.normalize(viewModel.getDistrict().get()));
        item.setThana(CollectionUtils.normalize(viewModel.getThana().get()));
        item.setUnion(CollectionUtils.normalize(viewModel.getUnion().get()));
        item.setRemarks(CollectionUtils.normalize(viewModel.getRemark().get()));

        Religion religion = viewModel.getReligionLive().getValue();
        if (religion != null) {
            // The enum's name is sent, not the display name shown in the spinner.
            item.setReligion(religion.getName());
        }

        MaritalStatus maritalStatus = viewModel.getMaritalStatusLive().getValue();
        if (maritalStatus != null) {
            item.setMaritalStatus(maritalStatus.getName());
        }
        item.setHobby(CollectionUtils.normalize(viewModel.getHobby().get()));
        item.setYearlyBusinessCapacity(CollectionUtils.toDouble(viewModel.getSequence().get()));

        // Only slots with a non-empty image string are sent. Stored images keep the id set by
        // mapDoctorImages; the list is set whenever types exist, even if it ends up empty.
        List<ContactTypeItem> imageTypes = viewModel.getDoctorImageTypesLive().getValue();
        List<DoctorImageDTO> doctorImageDTOList = new ArrayList<>();
        if (CollectionUtils.hasItems(imageTypes)) {
            for (int index = 0; index < imageTypes.size(); index++) {
                ContactTypeItem imageType = imageTypes.get(index);
                if (imageType != null) {
                    ImageItem imageItem = imageItems.get(index);
                    if (imageItem != null && CollectionUtils.isNotEmpty(imageItem.getImage())) {
                        DoctorImageDTO doctorImageDTO = new DoctorImageDTO();
                        doctorImageDTO.setId(imageItem.getId());
                        doctorImageDTO.setImage(imageItem.getImage());
                        doctorImageDTO.setImageType(ObneBexMapper.toDto(imageType));
                        doctorImageDTOList.add(doctorImageDTO);
                    }
                }
            }
            item.setDoctorImageList(doctorImageDTOList);
        }

        ImageItem profileImage = viewModel.getProfileImageLive().getValue();
        if (profileImage != null) {
            // Sends the encoded profile image string only; the bitmap is not used here.
            item.setImage(profileImage.getImage());
        }

        return item;
    }

    private void onChamberListClick(View view) {
        openChamberList();
    }

    private void onSpecialityButtonClick(View view) {
        showSpecialityDialog();
    }

    private void onInstituteButtonClick(View view) {
        showInstituteDialog();
    }

    private void onSubSpecialityButtonClick(View view) {
        showSubSpecialityDialog();
    }

    private void onDegreeButtonClick(View view) {
        showDegreeDialog();
    }

    private void onDesignationButtonClick(View view) {
        showDesignationDialog();
    }

    private void onChamberItemClick(ChamberDTO chamberDTO, int position, View view) {
        openChamberEdit(ChamberMapper.toModel(chamberDTO), position);
    }

    private void onChamberDeleteClick(final int position, final String title, View view) {
        confirmDeleteChamber(position, title);
    }

    private void onProfileCaptureClick(View view) {
        capturePhoto(viewModel.getSelectedImagePosition());
    }

    private void onProfilePickClick(View view) {
        pickPhoto(viewModel.getSelectedImagePosition());
    }

    private void onImageCaptureClick(final int position, View view) {
        capturePhoto(position);
    }

    private void onImagePickClick(final int position, View view) {
        pickPhoto(position);
    }

    private void onBrandClick(final int position, final DoctorAddBrandItemBinding addBinding, View view) {
        pickBrand(position, addBinding);
    }

    /**
     * Single-select brand picker. It offers the brand options minus brands already chosen, and
     * writes the choice back into this slot.
     */
    private void pickBrand(final int position, final DoctorAddBrandItemBinding addBinding) {
        showSingleSelect("product_brand",
                buildProductOptions(),
                viewModel.getSelectedBrandItems(),
                (list, requestCode) -> applyBrandSelection(position, addBinding, list, requestCode));
    }

    /**
     * Shows a prompt to confirm deletion.
     * @param position int
     * @param title String
     */
    private void confirmDeleteChamber(final int position, final String title) {
        // Uses the chamber name as the prompt title; the chamber is removed only when the user
        // confirms.
        DialogUtils.showConfirmDialog(context, title, (dialog, which) -> onConfirmRemoveChamber(position, dialog, which));
    }

    private void onConfirmRemoveChamber(final int position, DialogInterface dialog, int which) {
        removeChamber(position);
    }

    /**
     * TYPE defaults to 0 when missing. DOCTOR_ID is read only on the first creation: mode 1 sets
     * the selected doctor id and mode 2 sets the last selected id.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int mode = bundle.getInt("TYPE", 0);
            viewModel.setStep(mode);
            if (mode == 1 && !initialized && bundle.containsKey("DOCTOR_ID")) {
                Long doctorId = bundle.getLong("DOCTOR_ID");
                viewModel.setSelectedId(doctorId);
            }
            if (mode == 2 && !initialized && bundle.containsKey("DOCTOR_ID")) {
                Long doctorId = bundle.getLong("DOCTOR_ID");
                viewModel.setLastInsertId(doctorId);
            }
        }
    }

    @Override
    public void onResult(Result result) {
        // Create and update results share one path. An ErrorResult is turned into an exception, so
        // the catch skips everything else and shows nothing.
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorCreateTask.TYPE)
                || CollectionUtils.isEqual(result.getType(), DoctorUpdateTask.TYPE)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // Deletes the draft, passes the new id to the shared value view model, empties the
                // shared chambers and fetches the doctor again. The id is null if the data was not
                // a Long.
                discardDraft();
                Long doctorId = null;
                if (result.getData() instanceof Long) {
                    doctorId = (Long) result.getData();
                }
                Doctor doctor = new Doctor();
                doctor.setOwnerId(doctorId);
                valueViewModel.setValue(doctor);
                chamberViewModel.clearChambers();
                viewModel.setLoading(true);
                fetchDoctor(doctorId);
            } catch (Exception e) { e.printStackTrace(); }
        } else if (CollectionUtils.isEqual(result.getType(), DoctorDetailManager.TYPE)) {
            // A fetch result must be a DoctorDTO; it is stored in DoctorRepository3 and a success
            // dialog is shown when the view model asks for it.
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                if (!(result.getData() instanceof DoctorDTO)) throw new Exception();
                DoctorDTO doctor = (DoctorDTO) result.getData();
                DoctorRepository3.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase()).saveDoctor(doctor);
                if (viewModel.shouldShowDialog()) {
                    DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.doctor_submit_successful);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed fetch still shows a success dialog, with the sync-problem message.
                if (viewModel.shouldShowDialog()) {
                    DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.doctor_submit_successful_sync_problem);
                }
            }
        }
    }

    /* super methods start ---------------------------------------------------------------------- */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DoctorViewModel.class);
        binding.setItem(viewModel);
        valueViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
        chamberViewModel = new ViewModelProvider(requireActivity()).get(ChamberListViewModel.class);
        loadingViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        binding.setSummary(chamberViewModel);
        loadDraft();
        readArguments();
        startLocationClient();
        bindClickListeners();
        initViews();
        observeAll();
        if (!initialized) {
            fetchDoctorIfEditing();
            // Only on first creation, modes 0 and 2 empty the activity-scoped chamber list so
            // leftover chambers from earlier use of that view model are not attached to this
            // doctor.
            if (viewModel.getStep() == 0 || viewModel.getStep() == 2) {
                chamberViewModel.clearChambers();
            }
        }
        initialized = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_manage_fragment, container, false);
        analytics = FirebaseAnalytics.getInstance(context);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }

                    // The mode is checked again on every batch of locations.
                    if (viewModel.getStep() != 0) return;

                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // Coordinates where either value is exactly 0.0 are skipped. Within
                            // one batch the last usable location wins.
                            if (CollectionUtils.notEquals(latitude, 0.0) &&
                                    CollectionUtils.notEquals(longitude, 0.0)) {
                                viewModel.setLatitude(latitude);
                                viewModel.setLongitude(longitude);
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
        guid = CollectionUtils.newGuid(context);
        loaded = Boolean.FALSE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null
                && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DoctorManageFragment");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 901: photo captured, 902: photo picked
        if (requestCode == 901) {
            if (resultCode == Activity.RESULT_OK) {
                if (imageCapturer != null) imageCapturer.handleCameraResult();
            }
        } else if (requestCode == 902 && resultCode == Activity.RESULT_OK) {
            if (imageCapturer != null && data != null) imageCapturer.handleGalleryResult(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for all later work, including onCreate, which runs after onAttach.
        this.context = context;
    }
    /* super methods end ------------------------------------------------------------------------ */

    /**
     * Deletes the stored draft of this doctor
     */
    private void discardDraft() {
        ScheduleRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                .deleteById(viewModel.getLastInsertId().getValue());
    }

    private void discardDraftAndNotify() {
        discardDraft();
        DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.discard_successful);
    }

    /**
     * Removes brands already held from the brand options with removeAll, which relies on
     * CompetitorItem equality.
     */
    private List<CompetitorItem> buildProductOptions() {
        List<CompetitorItem> productOptions =
                ProductBrandMapper.toSelectList(viewModel.getProductBrandsLive().getValue());
        List<CompetitorItem> selectedCompetitorItems = viewModel.getBrandItems();
        if (CollectionUtils.hasItems(selectedCompetitorItems)) {
            productOptions.removeAll(selectedCompetitorItems);
        }
        return productOptions;
    }
}
