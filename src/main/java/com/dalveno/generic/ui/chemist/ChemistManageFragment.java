/*
 * Runs the add-or-edit screen for a chemist record, keeping all form state in a fragment-scoped
 * ChemistViewModel that the layout binds to and that LiveData observers turn into spinners, child
 * fragments and the image preview. onActivityCreated reads the arguments, starts location updates
 * and the image capturer, shows the market and segment child fragments, registers the observers,
 * and in edit mode asks the server for the chemist's details. Submitting validates the form,
 * builds a ChemistDTO and runs an add or update task. Each task replies through onResult, where a
 * successful save triggers a details fetch whose reply is written to the local ChemistRepository
 * and confirmed with a dialog.
 */
package com.dalveno.generic.ui.chemist;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.AddressRecord;
import app.distribution.Amount;
import app.distribution.AttachmentItem;
import app.distribution.ChemistAddress;
import app.distribution.PhotoRecord;
import app.distribution.InventoryRecord;
import app.distribution.InvoiceRecord;
import app.distribution.ListingRecord;
import app.distribution.OrderLink;
import app.distribution.RouteStop;
import app.distribution.ShipmentRecord;

import app.databinding.ChemistManageFragmentBinding;

import app.chemist2.ChemistViewModel;

import app.chemist3.ChemistAddTask;
import app.chemist3.ChemistDetailsTask;
import app.chemist3.ChemistUpdateTask;

import app.mapper.ChemistSubSegmentMapper;
import app.mapper.ChemistTypeMapper;
import app.mapper.DistributionRouteMapper;
import app.mapper.MarketMapper;
import app.mapper.TorbeViaMapper;
import app.mapper.UserProductLineMapper;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.repository.ChemistRepository;

import app.util.BitmapCallback;
import app.util.ImageCapturer;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistMarketDTO;
import com.dalveno.generic.dto.ChemistProductLineDTO;
import com.dalveno.generic.dto.ProductLineDTO;
import com.dalveno.generic.dto.UserProductLineDTO;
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
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.segment.SegmentSelectionDialog;

import app.invoice.filter.MultiSelectDialog;

import app.model3.ChamberType;
import app.model3.CompetitorItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChemistManageFragment extends Fragment
    implements ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

  /**
   * Set in onAttach, so it is available when onCreate reads the device GUID and for every later
   * dialog, adapter and task.
   */
  private Context context;
  private ChemistManageFragmentBinding binding;
  private ChemistViewModel viewModel;
  private ImageCapturer imageCapturer;
  /**
   * Device GUID read once in onCreate and sent as the guid of every DTO built here.
   */
  private String guid;

  private GoogleApiClient googleApiClient;
  private LocationRequest locationRequest;
  private FusedLocationProviderClient fusedLocationClient;
  /**
   * Created only in onConnected and only when a location permission is granted, in the same branch
   * that sets fusedLocationClient, so a non-null client always has its callback.
   */
  private LocationCallback locationCallback;

  /**
   * Handed to ImageCapturer in initImageCapturer; onBitmapReady does nothing, so a picture reaches
   * the view model only through onFieldsReady.
   */
  private final BitmapCallback bitmapCallback =
      new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {}

        @Override
        public void onFieldsReady(String imageUrl, String imageName, String state) {
          // The image is stored only when the capturer holds a bitmap, and its Base64 text is
          // the caption that buildChemistDto sends. Any exception is logged and the previously
          // stored image is kept.
          try {

            if (imageCapturer != null) {
              Bitmap bitmap = imageCapturer.getBitmap();
              if (bitmap != null) {

                ChamberType image = new ChamberType();
                image.setImage(bitmap);
                image.setCaption(imageUrl);

                viewModel.setChemistLocation(image);
              }
            }

          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      };

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.chemist_manage_fragment, container, false);

    // Uses the view lifecycle so LiveData-backed bindings stop updating once the view is
    // destroyed, even if the fragment lives on.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // ViewModelProvider(this) scopes the view model to this fragment, so the form state survives a
    // configuration change.
    viewModel = new ViewModelProvider(this).get(ChemistViewModel.class);
    binding.setViewModel(viewModel);

    // Order matters: readArguments must set the selected index and chemist ID before
    // initializeScreen picks the title and before loadDetailsIfEdit reads that ID. The image
    // capturer must exist before the buttons that use it are wired.
    readArguments();
    initImageCapturer();
    setupLocation();
    setupClickListeners();
    initializeScreen();
    observeViewModel();
    loadDetailsIfEdit();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run here, after onAttach, because getDeviceGuid needs the context.
    guid = CollectionUtils.getDeviceGuid(context);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 901 is routed to the camera handler and 902 to the gallery handler. Only the
    // gallery branch also requires a non-null Intent, because handleGalleryResult receives it.
    if (requestCode == 901) {
      if (resultCode == Activity.RESULT_OK && imageCapturer != null) {
        imageCapturer.handleCameraResult();
      }
    } else if (requestCode == 902) {
      if (resultCode == Activity.RESULT_OK && imageCapturer != null && data != null) {
        imageCapturer.handleGalleryResult(data);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the updates requested in onConnected; both fields are still null if permission was
    // never granted or the client never connected.
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    if (googleApiClient != null && googleApiClient.isConnected()) {
      googleApiClient.disconnect();
    }
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {

    // Either fine or coarse permission is enough. With neither, no client or callback is created
    // and the form never gets coordinates.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
      locationCallback =
          new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
              if (locationResult == null) return;

              for (Location location : locationResult.getLocations()) {
                if (location == null) continue;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                // Both coordinates are tested against 0.0 before being passed on. When a batch
                // holds several locations, each one that passes is handed over in turn, so the
                // last one is applied last.
                if (CollectionUtils.isDifferent(latitude, 0.0)
                    && CollectionUtils.isDifferent(longitude, 0.0)) {
                  viewModel.ignoreLatitude(latitude);
                  viewModel.ignoreLongitude(longitude);
                }
              }
            }
          };
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
  }

  /**
   * Nothing is done on suspension or failure; the form then simply receives no coordinates.
   */
  @Override
  public void onConnectionSuspended(int i) {}

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

  /**
   * Fed with getChemistDetail, the value the torbe-via spinner sets. A selection in that spinner
   * therefore leads to viewModel.loadAddresses with the chosen item.
   */
  private void observeTorbeVia(LiveData<Amount> liveData) {
    liveData.observe(getViewLifecycleOwner(), viewModel::loadAddresses);
  }

  private void observeAddresses(LiveData<List<AddressRecord>> liveData) {
    liveData.observe(getViewLifecycleOwner(), ChemistManageFragment::onAddressesChanged);
  }

  /**
   * Without arguments the selected index keeps the view model's default. TYPE defaults to 0, and
   * CHEMIST_ID is read only for TYPE 1. Example: TYPE=1 with CHEMIST_ID=42 sets index 1 and ID 42,
   * so loadDetailsIfEdit fetches chemist 42 and submit takes the update path.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments == null) return;
    int type = arguments.getInt("TYPE", 0);
    viewModel.setSelectedIndex(type);
    if (type == 1 && arguments.containsKey("CHEMIST_ID")) {

      Long serverId = arguments.getLong("CHEMIST_ID");
      viewModel.setChemistId(serverId);
    }
  }

  private void setupClickListeners() {
    binding.productLineButton.setOnClickListener(this::onProductLineClick);
    binding.imageSection.captureButton.setOnClickListener(this::onCameraClick);
    binding.imageSection.pickButton.setOnClickListener(this::onGalleryClick);
    binding.submitButton.setOnClickListener(this::onSubmitClick);
  }

  /**
   * Asks for high-accuracy fixes every 10000 ms (10 s), with the fastest rate also 10 s. Any
   * earlier client and callback are released before a new GoogleApiClient is built and connected.
   * The connection result arrives in onConnected or onConnectionFailed.
   */
  private void setupLocation() {
    locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.setInterval(10000L);
    locationRequest.setFastestInterval(10000L);

    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }
    if (googleApiClient != null) {
      googleApiClient.disconnect();
    }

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

  private void loadDetailsIfEdit() {
    if (viewModel.getSelectedIndex() == 1) {
      // The ID is null when TYPE was 1 but no CHEMIST_ID was passed; it is handed to the task as
      // is.
      fetchChemistDetails(viewModel.getChemistId().getValue());
    }
  }

  private void initImageCapturer() {
    imageCapturer = new ImageCapturer(context, this, bitmapCallback);
  }

  private void onProductLineClick(View view) {
    openProductLineDialog();
  }

  private void onCameraClick(View view) {
    openCamera();
  }

  private void onGalleryClick(View v) {
    openGallery();
  }

  private void onSubmitClick(View v) {
    onSubmitClickInternal();
  }

  private void onMarketSelected(ShipmentRecord selected) {
    // The market child fragment returns one market, which replaces the whole list.
    viewModel.setMarketList(Collections.singletonList(selected));
  }

  /**
   * The index argument from the dialog is ignored; the full selection replaces the stored product
   * lines.
   */
  private void onProductLinesSelected(List<CompetitorItem> selected, int index) {
    viewModel.setProductLineList(selected);
  }

  private void onChemistLoaded(ListingRecord data) {
    // The credit spinner is rebuilt after the fields are filled so its preselection can match the
    // loaded chemist's credit.
    viewModel.populateFields(data);
    populateCreditSpinner(viewModel.getCreditList().getValue());
  }

  private void onSubSegmentListChanged(List<InvoiceRecord> list) {
    // The market list is rebuilt from the sub-segments first, so the recreated market fragment
    // opens on the new first market.
    viewModel.updateMarketsFromSubSegments(list);
    showMarketFragment();
  }

  private void onSubSegmentOptionsChanged(List<InventoryRecord> list) {
    viewModel.updateSubSegmentOptions(list);
    showSegmentFragment();
  }

  /**
   * These four observers deliberately do nothing; the LiveData stays observed without any UI
   * reaction.
   */
  private static void onRouteStopChanged(RouteStop routeStop) {}

  private static void onAttachmentsChanged(List<AttachmentItem> attachmentItems) {}

  private static void onChemistAddressChanged(ChemistAddress chemistAddress) {}

  private static void onAddressesChanged(List<AddressRecord> addressRecords) {}

  /**
   * A null placeholder is inserted at index 0 of the given list itself, which here is the
   * LiveData's value. The get(0) != null guard keeps repeated calls from adding a second one.
   * Example: [A, B] becomes [null, A, B]; a second call leaves it unchanged. Spinner position i
   * always maps to items.get(i), so choosing position 0 sets the credit back to null.
   */
  private void populateCreditSpinner(List<OrderLink> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    if (list.isEmpty() || list.get(0) != null) {
      // add default
      list.add(0, null);
    }

    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();

    for (OrderLink item : list) {
      String name;
      if (item == null) {
        name = getResources().getString(R.string.common_please_select);
        ids.add(null);
      } else {
        ids.add(item.getId());
        name = DialogUtils.translate(context, item.getName());
      }
      names.add(name);
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.creditSection.spinner.setAdapter(adapter);

    int position = 0;

    // Preselects the row whose ID matches the current credit. DialogUtils.indexOfId searches the
    // ids list, which runs parallel to names and to items.
    if (viewModel.getChemistCredit().getValue() != null) {
      position = DialogUtils.indexOfId(ids, viewModel.getChemistCredit().getValue().getId());
    }

    binding.creditSection.spinner.setSelection(position);

    List<OrderLink> items = list;
    binding.creditSection.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            viewModel.setChemistCredit(items.get(i));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  /**
   * Uses the same placeholder-and-parallel-lists scheme as populateCreditSpinner, applied to
   * distribution routes.
   */
  private void populateDistributionRouteSpinner(List<ChemistAddress> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    if (list.isEmpty() || list.get(0) != null) {
      // add default
      list.add(0, null);
    }

    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();

    for (ChemistAddress item : list) {
      String name;
      if (item == null) {
        name = getResources().getString(R.string.common_please_select);
        ids.add(null);
      } else {
        ids.add(item.getId());
        name = DialogUtils.translate(context, item.getName());
      }
      names.add(name);
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.distributionRouteSection.spinner.setAdapter(adapter);

    int position = 0;

    if (viewModel.getChemistAddress().getValue() != null) {
      position = DialogUtils.indexOfId(ids, viewModel.getChemistAddress().getValue().getId());
    }

    // With exactly one real route, [null, R1], position 1 is forced even if another index was
    // found, so a lone route is preselected.
    if (list.size() == 2) {
      position = 1;
    }

    binding.distributionRouteSection.spinner.setSelection(position);

    List<ChemistAddress> items = list;
    binding.distributionRouteSection.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            viewModel.setChemistAddress(items.get(i));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  /**
   * A non-empty description, used as an image URL, takes precedence over the in-memory bitmap.
   * Picasso shows the sync-problem drawable if that load fails.
   */
  private void displayImage(ChamberType chemistLocation) {

    if (chemistLocation == null) return;
    if (CollectionUtils.isNotEmpty(chemistLocation.getDescription())) {

      Picasso.get()
          .load(CollectionUtils.nullIfEmpty(chemistLocation.getDescription()))
          .error(R.drawable.baseline_sync_problem_24)
          .into(binding.imageSection.imageView);
    } else if (chemistLocation.getImage() != null) {

      binding.imageSection.imageView.setImageBitmap(chemistLocation.getImage());
    }
  }

  private void showMarketFragment() {
    // The child fragment opens on the first market when one exists; otherwise it gets null.
    ShipmentRecord marketRoute =
        CollectionUtils.isNotEmpty(viewModel.getMarketList().getValue())
            ? viewModel.getMarketList().getValue().get(0)
            : null;
    MarketLevelFragment fragment =
        MarketLevelFragment.newInstanceForLevel(viewModel.getMarketLevel(), marketRoute);

    fragment.setOnMarketSelectedListener(ChemistManageFragment.this::onMarketSelected);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // replace, not add, keeps at most one market fragment in the container across repeated calls.
    transaction.replace(R.id.market_fragment_container, fragment);
    transaction.commit();
  }

  private void showProductLines(List<CompetitorItem> list) {
    // The container is cleared first, so each emission redraws the full list with one TextView per
    // non-null item.
    binding.productLineContainer.removeAllViews();
    if (CollectionUtils.isNotEmpty(list)) {
      for (CompetitorItem competitor : list) {
        if (competitor == null) {
          continue;
        }
        TextView prod = new TextView(context);
        prod.setText(competitor.getName());
        binding.productLineContainer.addView(prod);
      }
    }
  }

  /**
   * Unlike the other two spinners, this one never preselects from the current value. It opens on
   * the placeholder unless exactly one option exists, in which case position 1 is chosen.
   */
  private void populateTorbeViaSpinner(List<Amount> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    if (list.isEmpty() || list.get(0) != null) {
      // add default
      list.add(0, null);
    }

    List<String> names = new ArrayList<>();

    for (Amount dto : list) {
      String name;
      if (dto == null) {
        name = getResources().getString(R.string.common_please_select);
      } else {
        name = DialogUtils.translate(context, dto.getName());
      }
      names.add(name);
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.torbeViaSection.spinner.setAdapter(adapter);

    int position = 0;
    if (list.size() == 2) {
      position = 1;
    }
    binding.torbeViaSection.spinner.setSelection(position);

    List<Amount> items = list;
    binding.torbeViaSection.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Sets chemistDetail, which observeTorbeVia relays to loadAddresses, so each selection
            // reloads the dependent data.
            viewModel.setChemistDetail(items.get(i));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  private void showSegmentFragment() {
    // The dialog is embedded by a fragment transaction into the segment container rather than
    // shown as a floating dialog. Its choices flow back into the segment list and sub-segment
    // options.
    SegmentSelectionDialog fragment =
        SegmentSelectionDialog.newInstance(
            false,
            true,
            ChemistSubSegmentMapper.toSubSegmentEntityList(
                viewModel.getDistrictList().getValue()),
            false);
    fragment.setCallback(
        new SegmentSelectionDialog.SegmentCallback() {
          @Override
          public void onSegmentsSelected(List<AttachmentItem> selected) {
            viewModel.setSegmentList(selected);
          }

          @Override
          public void onSubSegmentsSelected(List<AddressRecord> list) {
            viewModel.setSubSegmentOptions(list);
          }
        });
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.segment_sub_segment_fragment_container, fragment);
    transaction.commit();
  }

  /**
   * Returns at the first failing rule after showing its warning, so the order of checks decides
   * which message the user sees. The result variable is never changed, so reaching the end means
   * true.
   */
  private boolean validateInputs() {

    boolean result = true;
    if (CollectionUtils.isEmpty(viewModel.getFullName().get())) {
      DialogUtils.showWarning(context, R.string.name_select_warning);
      return false;
    }

    // The code text is required only when CollectionUtils.isNull reports true for
    // isChemistCodeAuto().
    if (CollectionUtils.isNull(viewModel.isChemistCodeAuto())
        && CollectionUtils.isEmpty(viewModel.getAddress().get())) {
      DialogUtils.showWarning(context, R.string.code_select_warning);
      return false;
    }

    if (CollectionUtils.isEmpty(viewModel.getEmail().get())) {
      DialogUtils.showWarning(context, R.string.address_select_warning);
      return false;
    }

    if (CollectionUtils.isEmpty(viewModel.getMobile().get())) {
      DialogUtils.showWarning(context, R.string.mobile_select_warning);
      return false;
    }

    if (CollectionUtils.isEmpty(viewModel.getCode().get())) {
      DialogUtils.showWarning(context, R.string.owner_name_select_warning);
      return false;
    }
    if (viewModel.isChemistTypeRequired() && viewModel.getChemistCredit().getValue() == null) {
      DialogUtils.showWarning(context, R.string.chemist_type_select_warning);
      return false;
    }
    if (viewModel.isCreditLimitRequired()
        && CollectionUtils.isEmpty(viewModel.getZone().get())) {
      DialogUtils.showWarning(context, R.string.credit_limit_select_warning);
      return false;
    }

    if (CollectionUtils.isEmpty(viewModel.getMarketList().getValue())) {
      DialogUtils.showWarning(context, R.string.market_select_warning);
      return false;
    }

    // The warning embeds the required market level name from the stock detail, or an empty string
    // when there is none.
    if (viewModel.isBelowMarketLevel(viewModel.getMarketList().getValue())) {

      String marketLevel = "";
      if (viewModel.getStockDetail().getValue() != null) {
        marketLevel = viewModel.getStockDetail().getValue().getMarketLevelName();
      }

      DialogUtils.showWarning(context, R.string.chemist_market_level_select_warning, marketLevel);
      return false;
    }
    // The four location fields are required only when the district step is not ignored.
    if (!viewModel.isDistrictIgnored()) {
      if (CollectionUtils.isEmpty(viewModel.getContactName().get())) {
        DialogUtils.showWarning(context, R.string.validation_division);
        return false;
      }

      if (CollectionUtils.isEmpty(viewModel.getDistrict().get())) {
        DialogUtils.showWarning(context, R.string.validation_district);
        return false;
      }

      if (CollectionUtils.isEmpty(viewModel.getTerritory().get())) {
        DialogUtils.showWarning(context, R.string.validation_thana);
        return false;
      }

      if (CollectionUtils.isEmpty(viewModel.getCity().get())) {
        DialogUtils.showWarning(context, R.string.validation_union);
        return false;
      }
    }

    // A torbe-via choice and a distribution route are each required only when their option lists
    // contain items.
    if (DialogUtils.hasItems(viewModel.getChemistList().getValue())
        && viewModel.getChemistDetail().getValue() == null) {
      DialogUtils.showWarning(context, R.string.validation_sales_center);
      return false;
    }

    if (DialogUtils.hasItems(viewModel.getChemistAddresses().getValue())
        && viewModel.getChemistAddress().getValue() == null) {
      DialogUtils.showWarning(context, R.string.validation_distribution_route);
      return false;
    }
    // Each segment at index i needs a sub-segment at the same index with a non-null ID. Example:
    // segments [S1, S2] with sub-segments [X] fails the size check; [X, null] passes that check,
    // then fails in the loop at i = 1 with an error naming S2.
    if (viewModel.isSegmentEnabled() && viewModel.isSubSegmentEnabled()) {

      List<AttachmentItem> segments = viewModel.getSegmentList().getValue();
      List<AddressRecord> subSegments = viewModel.getSubSegmentOptions().getValue();

      if (CollectionUtils.size(subSegments) < CollectionUtils.size(segments)) {
        DialogUtils.showWarning(context, R.string.validation_sub_segment);
        return false;
      }

      if (CollectionUtils.isNotEmpty(segments) && CollectionUtils.isNotEmpty(subSegments)) {

        for (int i = 0; i < segments.size(); i++) {
          AttachmentItem segment = segments.get(i);
          String segmentName = null;
          if (segment != null) {
            segmentName = segment.getName();
          }
          AddressRecord subSegment = subSegments.get(i);
          if (subSegment == null || subSegment.getId() == null) {
            DialogUtils.showErrorMessage(
                context,
                DialogUtils.formatString(context, R.string.validation_please_set_tv, segmentName));
            return false;
          }
        }
      }
    }

    if (viewModel.isChemistImageRequired()) {
      ChamberType image = viewModel.getChemistLocation().getValue();

      // An image counts as present when it has a URL or a non-empty caption. buildChemistDto
      // sends only the caption.
      if (image == null
          || (image.getDescription() == null && CollectionUtils.isEmpty(image.getCaption()))) {
        DialogUtils.showWarning(context, R.string.image_validation);
        return false;
      }
    }

    return result;
  }

  private void openCamera() {
    imageCapturer.captureImage();
  }

  private void openGallery() {
    imageCapturer.pickImage();
  }

  private void onSubmitClickInternal() {
    // Index 1 takes the update path; any other index creates a new chemist.
    if (this.validateInputs()) {
      if (viewModel.getSelectedIndex() == 1) {
        updateExistingChemist();
      } else {
        saveNewChemist();
      }
    }
  }

  /**
   * Both child fragments are shown once at start and are replaced again whenever their source
   * LiveData changes.
   */
  private void initializeScreen() {
    updateTitle();
    showMarketFragment();
    showSegmentFragment();
  }

  /**
   * Getters map to DTO fields as written: getAddress goes to code, getEmail to address, getCode to
   * owner name, getZone to credit limit, and getContactName, getTerritory and getCity to division,
   * thana and union. Empty texts become null through nullIfEmpty.
   */
  private ChemistDTO buildChemistDto() {
    ChemistDTO dto = new ChemistDTO();
    dto.setGuid(guid);
    // Null for a new chemist unless an ID was set from the arguments.
    dto.setId(viewModel.getChemistId().getValue());
    dto.setName(CollectionUtils.nullIfEmpty(viewModel.getFullName().get()));
    dto.setCode(CollectionUtils.nullIfEmpty(viewModel.getAddress().get()));
    dto.setAddress(CollectionUtils.nullIfEmpty(viewModel.getEmail().get()));
    dto.setPhone(CollectionUtils.nullIfEmpty(viewModel.getPhone().get()));
    dto.setMobile(CollectionUtils.nullIfEmpty(viewModel.getMobile().get()));
    dto.setOwnerName(CollectionUtils.nullIfEmpty(viewModel.getCode().get()));
    dto.setCreditLimit(CollectionUtils.toDoubleOrNull(viewModel.getZone().get()));
    List<ShipmentRecord> chemistMarketList = viewModel.getMarketList().getValue();
    if (CollectionUtils.isNotEmpty(chemistMarketList)) {
      List<ChemistMarketDTO> values = new ArrayList<>();
      for (ShipmentRecord details : chemistMarketList) {
        ChemistMarketDTO item = new ChemistMarketDTO();
        item.setMarket(MarketMapper.toDto(details));
        values.add(item);
      }
      dto.setChemistMarketList(values);
    }

    dto.setDivision(CollectionUtils.nullIfEmpty(viewModel.getContactName().get()));
    dto.setDistrict(CollectionUtils.nullIfEmpty(viewModel.getDistrict().get()));
    dto.setThana(CollectionUtils.nullIfEmpty(viewModel.getTerritory().get()));
    dto.setUnion(CollectionUtils.nullIfEmpty(viewModel.getCity().get()));

    List<UserProductLineDTO> userProductLines = viewModel.getUserProductLines();
    // When the user has exactly one product line, that line is sent and any picked list is
    // ignored. If that single entry or its product line is null, an empty list is sent. With zero
    // or several user lines, the non-null picks are sent, and with no picks the field stays null.
    boolean isSingle = CollectionUtils.size(userProductLines) == 1;
    List<CompetitorItem> productLineList = viewModel.getProductLineList().getValue();

    List<ChemistProductLineDTO> products = null;
    if (isSingle) {
      products = new ArrayList<>();
      UserProductLineDTO currentUserProductLine = userProductLines.get(0);
      if (currentUserProductLine != null && currentUserProductLine.getProductLine() != null) {
        ChemistProductLineDTO chemistProductLine = new ChemistProductLineDTO();

        ProductLineDTO productLineDto = new ProductLineDTO();
        productLineDto.setId(currentUserProductLine.getProductLine().getId());
        chemistProductLine.setProductLine(productLineDto);
        products.add(chemistProductLine);
      }
    } else if (CollectionUtils.isNotEmpty(productLineList)) {
      products = new ArrayList<>();
      for (CompetitorItem productLine : productLineList) {
        if (productLine == null) {
          continue;
        }
        ChemistProductLineDTO chemistProductLine = new ChemistProductLineDTO();

        ProductLineDTO productLineDto = new ProductLineDTO();
        productLineDto.setId(productLine.getId());
        chemistProductLine.setProductLine(productLineDto);
        products.add(chemistProductLine);
      }
    }
    dto.setChemistProductLineList(products);

    dto.setTorbeVia(
        TorbeViaMapper.toTorbeViaDto(viewModel.getChemistDetail().getValue()));
    dto.setDistributionRoute(
        DistributionRouteMapper.toDistributionRouteDto(viewModel.getChemistAddress().getValue()));
    dto.setChemistSubSegmentList(
        ChemistSubSegmentMapper.toChemistSubSegmentDtoList(
            viewModel.getSubSegmentOptions().getValue()));

    dto.setChemistType(ChemistTypeMapper.toChemistTypeDto(viewModel.getChemistCredit().getValue()));

    // Only the caption is sent. A bitmap or URL without a caption leaves the image field unset.
    if (viewModel.getChemistLocation().getValue() != null) {
      dto.setImage(viewModel.getChemistLocation().getValue().getCaption());
    }

    return dto;
  }

  private void saveNewChemist() {
    ChemistDTO dto = buildChemistDto();
    // The task reports back to this fragment's onResult, matched by ChemistAddTask.taskId.
    new ChemistAddTask(context, this).addChemist(dto);
  }

  private void fetchChemistDetails(Long serverId) {
    // Used both for the initial edit load and after a successful save; the reply is handled in the
    // ChemistDetailsTask branch of onResult.
    new ChemistDetailsTask(context, this).fetchDetails(serverId);
  }

  private void updateExistingChemist() {
    ChemistDTO dto = buildChemistDto();
    // Same DTO as for adding, but the ID comes from the loaded chemist; the reply is matched by
    // ChemistUpdateTask.taskId.
    new ChemistUpdateTask(context, this).updateChemist(dto);
  }

  private void showProductLineDialog(
      String title,
      boolean isImage,
      List<CompetitorItem> items,
      List<CompetitorItem> preSelected,
      MultiSelectDialog.SelectionCallback callback) {
    // show commits the transaction, and the callback is set right after it; onProductLinesSelected
    // replaces the stored list with the user's choice.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    MultiSelectDialog fragment = MultiSelectDialog.newInstanceWithMode(items, preSelected, isImage);
    fragment.show(transaction, title);
    fragment.setCallback(callback);
  }

  private void openProductLineDialog() {
    this.showProductLineDialog(
        "product_line",
        false,
        UserProductLineMapper.toIdNameList(this.viewModel.getUserProductLines()),
        this.viewModel.getProductLineList().getValue(),
        ChemistManageFragment.this::onProductLinesSelected);
  }

  private void observeViewModel() {
    // All observers are tied to the view lifecycle. Several of them write back into the view
    // model, so one change can cascade, for example sub-segment list to markets to the market
    // fragment.
    observeChemistId(viewModel.getChemistId());
    observeChemist(viewModel.getChemistData());
    observeSubSegmentList(viewModel.getSubSegmentList());
    observeProductLines(viewModel.getProductLineList());
    observeCustomers(viewModel.getCustomerList());
    observeSalesCenters(viewModel.getChemistList());
    observeTorbeVia(viewModel.getChemistDetail());
    observeDistributionRoutes(viewModel.getChemistAddresses());
    observeCredits(viewModel.getCreditList());
    observeDistributionRoute(viewModel.getChemistAddress());
    observeAttachments(viewModel.getSegmentList());
    observeAddresses(viewModel.getSubSegmentOptions());
    observeSegmentOptions(viewModel.getDistrictList());
    observeImage(viewModel.getChemistLocation());
    observeRouteStop(viewModel.getStockDetail());
  }

  private void observeChemistId(LiveData<Long> liveData) {
    // Every change of the chemist ID triggers viewModel.loadChemistDetails, in addition to the
    // server fetch in loadDetailsIfEdit.
    liveData.observe(getViewLifecycleOwner(), viewModel::loadChemistDetails);
  }

  private void observeChemist(LiveData<ListingRecord> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onChemistLoaded);
  }

  private void observeSubSegmentList(LiveData<List<InvoiceRecord>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onSubSegmentListChanged);
  }

  private void observeCustomers(LiveData<List<PhotoRecord>> liveData) {
    // The customer list feeds viewModel.updateProductLines, whose product-line LiveData is in turn
    // drawn by showProductLines.
    liveData.observe(getViewLifecycleOwner(), viewModel::updateProductLines);
  }

  private void observeSegmentOptions(LiveData<List<InventoryRecord>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onSubSegmentOptionsChanged);
  }

  private void observeProductLines(LiveData<List<CompetitorItem>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::showProductLines);
  }

  private void observeRouteStop(LiveData<RouteStop> liveData) {
    liveData.observe(getViewLifecycleOwner(), ChemistManageFragment::onRouteStopChanged);
  }

  private void observeDistributionRoutes(LiveData<List<ChemistAddress>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::populateDistributionRouteSpinner);
  }

  private void observeImage(LiveData<ChamberType> value) {
    value.observe(getViewLifecycleOwner(), this::displayImage);
  }

  private void observeSalesCenters(LiveData<List<Amount>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::populateTorbeViaSpinner);
  }

  private void observeAttachments(LiveData<List<AttachmentItem>> liveData) {
    liveData.observe(getViewLifecycleOwner(), ChemistManageFragment::onAttachmentsChanged);
  }

  private void observeDistributionRoute(LiveData<ChemistAddress> liveData) {
    liveData.observe(getViewLifecycleOwner(), ChemistManageFragment::onChemistAddressChanged);
  }

  private void observeCredits(LiveData<List<OrderLink>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::populateCreditSpinner);
  }

  private void updateTitle() {

    // The cast requires the host to be a HomeActivity; any other host throws ClassCastException
    // here and in onResume.
    if (viewModel.getSelectedIndex() == 1) {
      ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_chemist_edit);
    } else {
      ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_chemist_add);
    }
  }

  /**
   * Dispatches on the result type. After an add or update, an ErrorResult is thrown, caught and
   * only logged, with no dialog. On success, allowEdit is set and details are fetched with the
   * returned Long ID, or with null if the data was not a Long.
   */
  @Override
  public void onResult(Result result) {

    if (result == null) {
      return;
    }

    if (CollectionUtils.isSameString(result.getType(), ChemistAddTask.taskId)
        || CollectionUtils.isSameString(result.getType(), ChemistUpdateTask.taskId)) {

      try {

        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }

        Long serverId = null;

        if (result.getData() instanceof Long) {
          serverId = (Long) result.getData();
        }
        // Setting this before the fetch makes the following details reply show a success or
        // sync-problem dialog.
        viewModel.setAllowEdit(true);

        fetchChemistDetails(serverId);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else if (CollectionUtils.isSameString(result.getType(), ChemistDetailsTask.taskId)) {

      // parse result
      try {

        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }

        // Any reply that is not a ChemistDTO, including an ErrorResult, falls into the catch
        // below.
        if (!(result.getData() instanceof ChemistDTO)) {
          throw new Exception();
        }

        ChemistDTO dto = (ChemistDTO) result.getData();
        DalveNoApplication application = (DalveNoApplication) requireActivity().getApplication();

        // The fetched chemist is written to the local database before the user is told the
        // submission succeeded.
        ChemistRepository.getInstance(application.getDatabase()).updateOne(dto);

        if (viewModel.isAllowEdit()) {

          DialogUtils.showDialog(
              context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
        }

      } catch (Exception e) {
        e.printStackTrace();
        // The save itself already succeeded, so the dialog still reports success but flags the
        // sync problem; it appears only when allowEdit is set.
        if (viewModel.isAllowEdit()) {

          DialogUtils.showDialog(
              context,
              binding.getRoot(),
              R.string.dialog_title_success,
              R.string.submit_successful_sync_problem);
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
