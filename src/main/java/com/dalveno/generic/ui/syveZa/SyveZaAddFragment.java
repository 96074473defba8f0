/*
 * Collects one mileage claim and submits it. The claim's date, transport, mileage, meter reading,
 * meter photo, market and note all live in MileageViewModel. Each change of the selected date
 * reloads the claims for that date, the transport list fills the spinner, and a child
 * MarketLevelFragment writes the chosen market back into the view model. On submit, validateInputs
 * gates recognizeMeterReading, which uploads a freshly captured meter photo before calling
 * submitClaim. The loader and the submitter both report back through onResult, routed by request
 * code.
 */
package com.dalveno.generic.ui.syveZa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model2.Draft;
import app.databinding.AbstractActionBinding;
import app.distribution.RegionRef;
import app.util.BitmapCallback;
import app.util.DatePickerHelper;
import app.util.ImageCapturer;
import app.mapper.MarketMapper;
import app.mapper.TransportMapper;
import app.mileage.MileageViewModel;
import app.model3.ChamberType;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network2.ImageUploader;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import syveza.SyveZaListLoader;
import syveza.SyveZaSubmitter;

public class SyveZaAddFragment extends Fragment implements ResultListener {

  private static void onClaimsChanged(List<SyveZaDTO> list) {}

  private AbstractActionBinding binding;
  private MileageViewModel viewModel;
  private Context context;

  private void onCameraClick(View view) {
    openCamera();
  }

  private void onGalleryClick(View view) {
    openGallery();
  }

  private void onSubmitClick(View view) {
    onSubmit();
  }

  /**
   * Upload callback. An ErrorResult stops the submission: the thrown exception is caught and only
   * printed. A Long becomes the photo's id, so submitClaim sends it as the meter image. Any other
   * data still submits, but with no image id.
   */
  private void applyMeterReading(final ChamberType filterState, Result result) {
    try {
      if (result.getData() instanceof ErrorResult) throw new Exception();
      else if (result.getData() instanceof Long) {
        filterState.setId((Long) result.getData());
      }
      submitClaim();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void showMarketFragment() {
    // The child fragment is seeded with the current market and writes the user's choice back
    // through setMarket, which validateInputs and submitClaim later read.
    MarketLevelFragment fragment = MarketLevelFragment.newInstance(viewModel.getMarket().getValue());
    fragment.setOnMarketSelectedListener(viewModel::setMarket);
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.market_fragment_container, fragment);
    transaction.commit();
  }

  /**
   * Builds the spinner from the region list, with a null entry at position 0 acting as the "please
   * select" placeholder.
   */
  private void setupTransportSpinner(List<RegionRef> regions) {
    if (regions == null) {
      regions = new ArrayList<>();
    }
    // The placeholder is added unless the first element is already null, so a repeated call with
    // the same list does not stack placeholders. A null or empty list ends up as just [null].
    if (regions.isEmpty() || regions.get(0) != null) {
      regions.add(0, null);
    }
    final List<RegionRef> tempList = regions;
    List<String> labels = new ArrayList<>();
    for (RegionRef item : tempList) {
      String name =
          item == null
              ? getResources().getString(R.string.common_please_select)
              : DialogUtils.formatLabel(context, item.getName());
      labels.add(name);
    }

    // Creating adapter for spinner
    ArrayAdapter<String> areaAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
    binding.footer.spinner.setAdapter(areaAdapter);
    // When there is exactly one real option, it is preselected. For example, [null, A] has size 2,
    // so index 1 (A) is selected. In every other case the placeholder stays selected.
    int selectedIndex = tempList.size() == 2 ? 1 : 0;
    binding.footer.spinner.setSelection(selectedIndex);
    binding.footer.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {

          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Labels and tempList share indices, so the position maps straight to a region.
            // Picking the placeholder stores null, which validateInputs rejects.
            RegionRef item = tempList.get(position);
            viewModel.setSelectedItem(item);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  private void initMarketSection() {
    showMarketFragment();
  }

  /**
   * Generated once in onCreate and sent with every claim this fragment instance submits.
   */
  private String guid;

  /**
   * Builds the DTO from view-model state. It runs only after validation passes and after any
   * pending photo upload has finished.
   */
  private void submitClaim() {
    SyveZaDTO item = new SyveZaDTO();
    item.setGuid(guid);
    item.setClaimDate(DateUtils.formatDate(viewModel.getSelectedDate().getValue()));
    item.setTransport(TransportMapper.toDto(viewModel.getSelectedItem().getValue()));
    item.setMileage(CollectionUtils.parseNumber(viewModel.getNameText().get()));
    item.setMeterReading(CollectionUtils.parseNumber(viewModel.getCodeText().get()));
    ChamberType filterState = viewModel.getFilterState();
    // Only a photo that already has an id contributes a meter image, sent as the id's string form.
    // A photo with just a local path is left out.
    if (filterState != null && filterState.getId() != null) {
      item.setMeterImage(filterState.getId().toString());
    }
    item.setMarket(MarketMapper.toDto(viewModel.getMarket().getValue()));
    item.setNote(CollectionUtils.trimOrNull(viewModel.getStatusText().get()));
    SyveZaSubmitter submitter = new SyveZaSubmitter(context, this);
    submitter.submitClaim(item);
  }

  /**
   * Runs on every change of the selected date. It loads the first page of claims for that date
   * with a fixed role level of 1, and the reply is stored through setClaims in onResult.
   */
  private void showDatePicker(Calendar date) {
    Draft filterCriteria = new Draft();
    filterCriteria.setDate(date);
    SyveZaListLoader loader = new SyveZaListLoader(context, this);
    loader.setRoleLevel(1);
    loader.setFilterCriteria(filterCriteria);
    loader.loadNextPage();
  }

  private void observeData() {
    observeDate(viewModel.getSelectedDate());
    observeClaims(viewModel.getClaims());
    observeTransports(viewModel.getItems());
  }

  private void observeDate(LiveData<Calendar> data) {
    data.observe(getViewLifecycleOwner(), dt -> showDatePicker(dt));
  }

  private void observeTransports(LiveData<List<RegionRef>> data) {
    data.observe(getViewLifecycleOwner(), regions -> setupTransportSpinner(regions));
  }

  private void observeClaims(LiveData<List<SyveZaDTO>> data) {
    data.observe(getViewLifecycleOwner(), data1 -> onClaimsChanged(data1));
  }

  private void setupMenu() {}

  /**
   * When the photo has a local path in its caption but no id yet, the upload starts and submission
   * is deferred to applyMeterReading. An already uploaded photo, or one with no usable path, is
   * submitted at once.
   */
  private void recognizeMeterReading() {
    final ChamberType filterState = viewModel.getFilterState();
    boolean isSuccess = false;
    if (filterState != null
        && filterState.getId() == null
        && CollectionUtils.hasText(filterState.getCaption())) {
      isSuccess = true;
      new ImageUploader(context, (Result result) -> applyMeterReading(filterState, result))
          .uploadFilePath(filterState.getCaption());
    }
    // isSuccess only records that an upload was started, so exactly one of the two paths calls
    // submitClaim.
    if (!isSuccess) {
      submitClaim();
    }
  }

  /**
   * Checks fields in a fixed order and warns about the first missing one only: transport, mileage,
   * meter reading, meter photo, market. The photo check passes if the photo has either a local
   * path or an id.
   */
  private boolean validateInputs() {
    if (viewModel.getSelectedItem().getValue() == null) {
      DialogUtils.showWarning(context, R.string.validation_transport);
      return false;
    } else if (CollectionUtils.isBlank(viewModel.getNameText().get())) {
      DialogUtils.showWarning(context, R.string.validation_mileage);
      return false;
    } else if (CollectionUtils.isBlank(viewModel.getCodeText().get())) {
      DialogUtils.showWarning(context, R.string.validation_meter_reading);
      return false;
    } else if (viewModel.getFilterState() == null
        || (CollectionUtils.isBlank(viewModel.getFilterState().getCaption())
            && viewModel.getFilterState().getId() == null)) {
      DialogUtils.showWarning(context, R.string.validation_meter_image);
      return false;
    } else if (viewModel.getMarket().getValue() == null) {
      DialogUtils.showWarning(context, R.string.market_select_warning);
      return false;
    }
    return true;
  }

  private void onDateClick(View v) {
    Calendar date = viewModel.getSelectedDate().getValue();
    DatePickerHelper.showDatePicker(context, date, viewModel::setSelectedDate);
  }

  private ImageCapturer photoHelper;

  /**
   * For a non-null bitmap, replaces the view model's photo with a new ChamberType that holds only
   * imagePath as its caption and a null id. The next submit therefore uploads it again, and the
   * preview shows the bitmap.
   */
  private BitmapCallback photoCallback =
      new BitmapCallback() {
        @Override
        public void onFieldsReady(String filePath, String statusText, String imagePath) {
          try {
            if (photoHelper != null) {
              final Bitmap cameraBitmap = photoHelper.getBitmap();
              if (cameraBitmap != null) {
                ChamberType chamberType = new ChamberType();
                chamberType.setCaption(imagePath);
                viewModel.setFilterState(chamberType);
                binding.body.imageView.setImageBitmap(cameraBitmap);
              }
            }
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }

        @Override
        public void onBitmapReady(Bitmap bitmap) {}
      };

  /**
   * photoHelper is created in onActivityCreated before the click listeners are set, so these
   * clicks see it non-null.
   */
  private void openCamera() {
    photoHelper.captureImage();
  }

  private void openGallery() {
    photoHelper.pickImage();
  }

  private void onSubmit() {
    boolean valid = validateInputs();
    if (valid) {
      recognizeMeterReading();
    }
  }

  private void setClickListeners() {
    binding.header.container.setOnClickListener(view -> onDateClick(view));
    binding.body.captureButton.setOnClickListener(view -> onCameraClick(view));
    binding.body.pickButton.setOnClickListener(view -> onGalleryClick(view));
    binding.actionButton.setOnClickListener(view -> onSubmitClick(view));
  }

  private void createPhotoHelper() {
    photoHelper = new ImageCapturer(context, this, photoCallback);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    // On errors, both branches only print the exception; the user sees no dialog.
    if (CollectionUtils.isSameType(result.getType(), SyveZaSubmitter.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        DialogUtils.showInfoDialog(
            context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (CollectionUtils.isSameType(result.getType(), SyveZaListLoader.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        // The loader's data is cast unchecked to a claim list and replaces the view model's
        // claims.
        List<SyveZaDTO> list = (List<SyveZaDTO>) result.getData();
        viewModel.setClaims(list);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The view model must exist before binding, observers and the market fragment use it. The
    // photo helper is created before the listeners that call it.
    viewModel = new ViewModelProvider(this).get(MileageViewModel.class);
    binding.setViewModel(viewModel);
    createPhotoHelper();
    setClickListeners();
    observeData();
    initMarketSection();
    setupMenu();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 901 goes to camera handling only with RESULT_OK. Code 902 goes to gallery handling and
    // also needs non-null intent data.
    if (requestCode == 901) {
      if (resultCode == Activity.RESULT_OK && photoHelper != null) {
        photoHelper.handleCameraResult();
      }
    } else if (requestCode == 902
        && resultCode == Activity.RESULT_OK
        && photoHelper != null
        && data != null) {
      photoHelper.handleGalleryResult(data);
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onAttach runs before onCreate, so context is already set here.
    guid = CollectionUtils.generateGuid(context);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding =
        (AbstractActionBinding)
            DataBindingUtil.inflate(inflater, R.layout.mileage_claim_add_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The cast requires the host activity to be HomeActivity; any other host throws
    // ClassCastException.
    HomeActivity activity = (HomeActivity) requireActivity();
    activity.onFragmentResumed();
  }
}
