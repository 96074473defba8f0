/*
 * Builds one doctor visit record and either saves it as a local draft or submits it to the server.
 * The user picks a doctor, chamber, institute, visit type, shift, market, accompanying users,
 * brands, and gift, sample, journal and PPM product lists with quantities, and can photograph a
 * gift and a sample image. All of this state lives in VisitPlanViewModel. LiveData observers
 * rebuild the spinners and lists whenever a value changes, and click handlers only write back into
 * the model. The fused location provider fills getBudget and getMaxBudget, which are sent as
 * latitude and longitude. Submission first uploads any new images, and stock limits arrive as
 * VeldeTroListLoader pages through onResult.
 */
package com.dalveno.generic.ui.doctorVisit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import product.brand.ProductBrandDialogFragment;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitAccompanyWithDTO;
import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.DoctorVisitDetailDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPromisedBrandDTO;
import com.dalveno.generic.dto.GalraToDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.doctor.DoctorListDialogFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import app.model3.ChamberType;
import app.model3.CompetitorItem;

import app.databinding.DoctorVisitCreateFragmentBinding;
import app.databinding.EditTextDialogBinding;
import app.databinding.ImageAddBinding;

import app.doctorvisit.VisitPlanViewModel;

import app.distribution.CatalogRecord;
import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.GroupRecord;
import app.distribution.OrderRecord;
import app.distribution.TorbeViaFlag;
import app.distribution.TripRecord;
import app.distribution.UserAccount;
import app.distribution.UserProfile;
import app.distribution.ItemRecord;

import enums.ImageType;
import enums.PromotionType;

import app.invoice.filter.MultiSelectDialog;

import app.util.BitmapCallback;
import app.util.ImageCapturer;
import app.util.ImageCompressor;
import app.util.ImageViewerLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.mapper.UserMapper;
import app.mapper.UserRoleMapper;

import app.model.Reference;
import app.model.SaleRecord;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.order3.OrderProductDialogFragment;
import app.order3.ProductSelectDialogFragment;

import app.repository.TypeRepository;

import veldetro.VeldeTroListLoader;

import app.doctor.ValueViewModel;

import app.telvovex.DoctorVisitAddPresenter;

import app.network2.ImageUploader;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

/**
 * Acts as the ResultListener both for DoctorVisitAddPresenter and for VeldeTroListLoader, so both
 * kinds of result share onResult. It also receives the GoogleApiClient connection callbacks that
 * start location updates.
 */
public class DoctorVisitCreateFragment extends Fragment
    implements ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

  /**
   * Inflated in onCreateView; every setup and list method writes into it, so none of them may run
   * before the view exists.
   */
  private DoctorVisitCreateFragmentBinding binding;
  /**
   * Created in onActivityCreated. The observers, listeners and the location callback all
   * dereference it, so they are registered only after it is assigned.
   */
  private VisitPlanViewModel viewModel;
  /**
   * Assigned in onAttach and used for inflating rows, building dialogs and reading resources
   * throughout.
   */
  private Context context;
  /**
   * Built by setupLocation and handed to requestLocationUpdates in onConnected, so the connection
   * has to come after setupLocation.
   */
  private LocationRequest locationRequest;
  private GoogleApiClient googleApiClient;
  /**
   * Both this and locationCallback stay null unless onConnected finds a location permission
   * granted; onDestroy checks for that before removing updates.
   */
  private FusedLocationProviderClient fusedLocationClient;
  private LocationCallback locationCallback;
  /**
   * Replaced by a new instance on every capture. onActivityResult and bitmapCallback both read
   * this field, so they act on the most recent capture.
   */
  private ImageCapturer imageCapturer;

  /**
   * Receives the captured photo from ImageCapturer. onFieldsReady takes the bitmap from the
   * current capturer, keeps path as the caption and imageUrl as the description, and stores the
   * result in the gift or sample slot chosen by getNote. The description is what uploadGiftImage
   * and uploadSampleImage later read as the file path, and what saveDraft stores.
   */
  private BitmapCallback bitmapCallback =
      new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {
          // Nothing to do
        }

        @Override
        public void onFieldsReady(String path, String fileName, String imageUrl) {
          Bitmap bitmap = imageCapturer.getBitmap();
          if (bitmap != null) {
            ChamberType img = new ChamberType();
            img.setImage(bitmap);
            img.setCaption(path);
            img.setDescription(imageUrl);
            // getNote was set to a slot key by onGiftImageClick or onSampleImageClick just before
            // the capture started. With any other value, or null, the image is stored in neither
            // slot, though showCapturedImage is still called and then returns without drawing.
            String tmpKey = viewModel.getNote();
            if (tmpKey != null) {
              if (tmpKey.equals("GIFT_IMAGE_KEY")) {
                viewModel.setPrimaryOrder(img);
              } else if (tmpKey.equals("SAMPLE_IMAGE_KEY")) {
                viewModel.setFenroBex(img);
              }
            }
            showCapturedImage(img);
          }
        }
      };

  /**
   * Removes the local draft row keyed by getVisitId, the same id that saveDraft writes through
   * setRowId. It runs on discard and after a successful submission.
   */
  private void deleteDraft() {
    DalveNoApplication application = (DalveNoApplication) requireActivity().getApplication();
    TypeRepository repository = TypeRepository.getInstance(application.getDatabase());
    repository.delete(viewModel.getVisitId());
  }

  /**
   * Observer target for getOtherStock. isPlanned is cleared by selectJournals before the stock
   * load and set by onResult from isAllDataFetched, so the journal dialog opens with stock only
   * after the final page has been added.
   */
  private void openJournalIfPlanned(List<VeldeTroDTO> stocks) {
    if (viewModel.isPlanned()) {
      openJournalDialog(stocks);
    }
  }

  private void observeInstitutes(LiveData<List<OrderRecord>> institutes) {
    institutes.observe(getViewLifecycleOwner(), items -> setupInstituteSpinner(items));
  }

  /**
   * Builds one editable quantity row bound to item. maxValue is the stock limit for that product,
   * and null means no limit. The cancel button increases the quantity and the confirm button
   * decreases it. A null item yields a null row, and each caller skips adding it.
   */
  private View createQuantityRow(SaleRecord item, Double maxValue) {
    if (item == null) {
      return null;
    }
    // inflate view
    LayoutInflater inflater = LayoutInflater.from(context);
    EditTextDialogBinding dialogBinding =
        DataBindingUtil.inflate(inflater, R.layout.product_quantity_list_item, null, false);
    dialogBinding.setItem(item);
    dialogBinding.setLoading(true);
    dialogBinding.cancelButton.setOnClickListener(v -> onQuantityIncrease(item, maxValue, dialogBinding, v));
    dialogBinding.confirmButton.setOnClickListener(v -> onQuantityDecrease(item, dialogBinding, v));
    // Validates typed text as it changes. Text that is not a number throws into the catch and
    // leaves the quantity unchanged. A value above maxValue shows the stock message and also
    // leaves it unchanged.
    dialogBinding.inputText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing
          }

          @Override
          public void afterTextChanged(Editable s) {
            try {
              // An empty field returns here, so clearing the text keeps the previous quantity on
              // the item.
              if (s == null || s.length() == 0) return;
              double newQty = Double.parseDouble(s.toString());
              if (!validateSampleInput(newQty, maxValue)) return;
              // the quantity is kept within 1 and 100000
              Double quantity = 1d;
              boolean setNull = false;
              String quantity2 = s.toString();
              if (CollectionUtils.isNotBlank(quantity2)) {
                quantity = Double.valueOf(quantity2);
                setNull = (quantity < 1d);
                quantity = (quantity < 1) ? 1d : quantity;
                if (quantity > 100000) {
                  setNull = true;
                  quantity = 100000d;
                }
              }
              item.setQuantity(quantity);
              if (setNull) {
                dialogBinding.setItem(item);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
    // Runs on both gaining and losing focus. Unlike the text watcher it applies no stock check,
    // only the 1 to 100000 clamp. Blank text stores 1 on the item without rebinding, so the field
    // stays empty while the item holds 1.
    dialogBinding.inputText.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            Editable editable = dialogBinding.inputText.getText();
            String text = editable != null ? editable.toString() : null;
            double quantity = 1d;
            boolean setNull = false;
            if (CollectionUtils.isNotBlank(text)) {
              try {
                quantity = Double.valueOf(text);
              } catch (NumberFormatException e) {
                // Text that is not a number keeps the current quantity and shows it again.
                dialogBinding.setItem(item);
                return;
              }
              setNull = (quantity < 1d);
              quantity = (quantity < 1) ? 1d : quantity;
              if (quantity > 100000) {
                setNull = true;
                quantity = 100000d;
              }
            }
            item.setQuantity(quantity);
            if (setNull) {
              dialogBinding.setItem(item);
            }
          }
        });
    return dialogBinding.getRoot();
  }

  /**
   * Runs on every doctor emission, including the null that clearDoctor sets. Each emission reloads
   * the chamber list and the getProducts list, which feeds the market spinner.
   */
  private void onDoctorChanged(Doctor doctor) {
    viewModel.loadChambers();
    viewModel.loadProducts();
  }

  private void observeSubmit(LiveData<Boolean> isSubmitReady) {
    isSubmitReady.observe(getViewLifecycleOwner(), ready -> onSubmitReady(ready));
  }

  /**
   * A fresh capturer is made for each photo, with this fragment as host. onActivityResult forwards
   * a result with request code 901 to it, and the bitmap then reaches bitmapCallback.
   */
  private void startImageCapture() {
    imageCapturer = new ImageCapturer(context, this, bitmapCallback);
    imageCapturer.captureImage();
  }

  /**
   * Observer target for getGiftStock. It opens the gift dialog only once onResult has marked the
   * stock load as planned, which happens when all pages are fetched.
   */
  private void openGiftIfPlanned(List<VeldeTroDTO> stocks) {
    if (viewModel.isPlanned()) {
      openGiftDialog(stocks);
    }
  }

  private void observeVisitStatus(LiveData<Boolean> visitStatus) {
    visitStatus.observe(getViewLifecycleOwner(), status -> onVisitStatusChanged(status));
  }

  /**
   * Deletes the stored draft, then reports success. The form values in the view model are left as
   * they are.
   */
  private void discardVisit() {
    deleteDraft();
    DialogUtils.showSuccessDialog(
        context, binding.getRoot(), R.string.dialog_title_success, R.string.discard_successful);
  }

  private static void onGiftProductsChanged(List<CustomerProfile> products) {}

  private void observeJournalProducts(LiveData<List<CustomerProfile>> products) {
    products.observe(getViewLifecycleOwner(), items -> onJournalProductsChanged(items));
  }

  /**
   * Clears the activity-scoped ValueViewModel before showing the doctor list dialog, and does
   * nothing unless the context is an Activity. The listener is attached after show, and a pick is
   * routed to onDoctorSelected.
   */
  private void openDoctorPicker() {
    Context parentContext = context;
    if (parentContext instanceof Activity) {
      ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
      ValueViewModel valueViewModel = viewModelProvider.get(ValueViewModel.class);
      valueViewModel.setValue(null);
      FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
      DoctorListDialogFragment fragment =
          DoctorListDialogFragment.newInstance();
      fragment.show(fragmentTransaction, "doctor");
      fragment.setListener(select -> onDoctorSelected(fragment, select));
    }
  }

  /**
   * Observer target for getVisitReady. Every emission reloads both the available and the promised
   * brand lists, whatever the Boolean value is.
   */
  private void onAccompanyChanged(Boolean running) {
    viewModel.loadAvailableBrands();
    viewModel.loadPromisedBrands();
  }

  private void observeMarkets(LiveData<List<Reference>> markets) {
    markets.observe(getViewLifecycleOwner(), items -> setupMarketSpinner(items));
  }

  /**
   * Clears the doctor first and then the chamber, then reloads chambers, so the chamber spinner is
   * rebuilt with its prompt entry selected.
   */
  private void clearDoctor() {
    viewModel.selectVisit(null);
    viewModel.setSelectedChamber(null);
    viewModel.loadChambers();
  }

  /**
   * Observer target for getCanSubmit, which the image upload callbacks update through
   * updateCanSubmit. After each submit started here, resetCanSubmit is called on the model.
   */
  private void onSubmitReady(Boolean canSubmit) {
    if (canSubmit) {
      submitDoctorVisit();
      viewModel.resetCanSubmit();
    }
  }

  private void observePpmProducts(LiveData<List<CustomerProfile>> products) {
    products.observe(getViewLifecycleOwner(), items -> onPpmProductsChanged(items));
  }

  /**
   * The gift list needs at least one promised brand unless either all products or independent
   * gifts are allowed. With stock checking and the VeldeTro view both on, it clears the planned
   * flag and the old gift stock and starts a "Gift" stock load. onResult then fills getGiftStock,
   * and openGiftIfPlanned opens the dialog with that stock. Otherwise the dialog opens at once
   * with no stock limits.
   */
  private void selectGifts() {
    if (!viewModel.isAllowAllProducts() &&
        !viewModel.isGiftIndependent() &&
        CollectionUtils.isEmpty(viewModel.getPromisedBrands().getValue())) {
      DialogUtils.showWarning(context, R.string.dcr_product_brand_select_warning);
      return;
    }
    if (viewModel.isCheckStockForSample() && viewModel.isViewVeldeTro()) {
      viewModel.setPlanned(false);
      viewModel.setGiftStock(null);
      openLoaderList("Gift");
    } else {
      openGiftDialog(null);
    }
  }

  private static void onVisitStatusChanged(Boolean status) {}

  private void observePromoStock(LiveData<List<VeldeTroDTO>> stockItems) {
    stockItems.observe(getViewLifecycleOwner(), items -> openPpmIfPlanned(items));
  }

  /**
   * Same flow as selectGifts, but isAllowAllJournal relaxes the brand rule and the stock goes into
   * getOtherStock under the "Journal" tag.
   */
  private void selectJournals() {
    if (!viewModel.isAllowAllProducts() &&
        !viewModel.isAllowAllJournal() &&
        CollectionUtils.isEmpty(viewModel.getPromisedBrands().getValue())) {
      DialogUtils.showWarning(context, R.string.dcr_product_brand_select_warning);
      return;
    }
    if (viewModel.isCheckStockForSample() && viewModel.isViewVeldeTro()) {
      viewModel.setPlanned(false);
      viewModel.setOtherStock(null);
      openLoaderList("Journal");
    } else {
      openJournalDialog(null);
    }
  }

  private static void onJournalProductsChanged(List<CustomerProfile> products) {}

  private void observeBrands(LiveData<List<TorbeViaFlag>> brands) {
    brands.observe(getViewLifecycleOwner(), items -> onBrandsChanged(items));
  }

  /**
   * Same flow as selectGifts, but isAllowAllPpm relaxes the brand rule and the stock goes into
   * getPromoStock under the "Ppm" tag.
   */
  private void selectPpms() {
    if (!viewModel.isAllowAllProducts() &&
        !viewModel.isAllowAllPpm() &&
        CollectionUtils.isEmpty(viewModel.getPromisedBrands().getValue())) {
      DialogUtils.showWarning(context, R.string.dcr_product_brand_select_warning);
      return;
    }
    if (viewModel.isCheckStockForSample() && viewModel.isViewVeldeTro()) {
      viewModel.setPlanned(false);
      viewModel.setPromoStock(null);
      openLoaderList("Ppm");
    } else {
      openPpmDialog(null);
    }
  }

  private static void onPpmProductsChanged(List<CustomerProfile> products) {}

  private void observeSampleProducts(LiveData<List<CustomerProfile>> products) {
    products.observe(getViewLifecycleOwner(), items -> onSampleProductsChanged(items));
  }

  /**
   * Only isAllowAllProducts can waive the promised-brand rule here, through validateProductBrands.
   * Stock goes into getVeldeTro under the "Sample" tag.
   */
  private void selectSamples() {
    if (!validateProductBrands()) {
      return;
    }
    if (viewModel.isCheckStockForSample() && viewModel.isViewVeldeTro()) {
      viewModel.setPlanned(false);
      viewModel.setVeldeTro(null);
      openLoaderList("Sample");
    } else {
      openSampleDialog(null);
    }
  }

  /**
   * Observer target for getPromoStock. It opens the PPM dialog once the last stock page has set
   * the planned flag.
   */
  private void openPpmIfPlanned(List<VeldeTroDTO> stocks) {
    if (viewModel.isPlanned()) {
      openPpmDialog(stocks);
    }
  }

  private void observeVeldeTro(LiveData<List<VeldeTroDTO>> veldeTro) {
    veldeTro.observe(getViewLifecycleOwner(), items -> openSampleIfPlanned(items));
  }

  /**
   * Saves the form as a TripRecord in the local database after the same validateForm checks that
   * submission uses. Spinner values map as follows: getSelectedContact to visit type,
   * getSelectedInstitute to shift, getSelectedProduct to market, the chamber's getParentId to
   * chamber, and getSelectedBrand to institute. List values are stored as Gson JSON strings.
   */
  private void saveDraft() {
    if (!validateForm()) {
      return;
    }
    TripRecord localPlan = new TripRecord();
    localPlan.setRowId(viewModel.getVisitId());
    localPlan.setGuid(viewModel.getUserName());
    Doctor doctor = viewModel.getSelectedVisit().getValue();
    if (doctor != null) {
      localPlan.setDoctorId(doctor.getOwnerId());
      localPlan.setDoctorName(doctor.getDescription());
    }
    localPlan.setCreatedAt(viewModel.getVisitDate());
    if (viewModel.getSelectedContact().getValue() != null) {
      localPlan.setVisitTypeId(viewModel.getSelectedContact().getValue().getId());
    }
    if (viewModel.getSelectedInstitute().getValue() != null) {
      localPlan.setShiftId(viewModel.getSelectedInstitute().getValue().getId());
    }
    if (viewModel.getSelectedProduct().getValue() != null) {
      localPlan.setMarketId(viewModel.getSelectedProduct().getValue().getId());
    }
    if (viewModel.getSelectedChamber().getValue() != null) {
      localPlan.setChamberId(viewModel.getSelectedChamber().getValue().getParentId());
    }
    OrderRecord institute = viewModel.getSelectedBrand().getValue();
    if (institute != null) {
      localPlan.setInstituteId(institute.getId());
      localPlan.setInstituteName(institute.getName());
    }

    Gson gson = new Gson();
    // Pairing kept as submitDoctorVisit uses it: getPromoItems holds the gifted products and
    // getGiftItems the PPM products, while getPromisedBrands feeds the product brand list and
    // getGiftBrands the promised brand list.
    localPlan.setAccompanyWithList(gson.toJson(viewModel.getSelectedGifts().getValue()));
    localPlan.setProductBrandList(gson.toJson(viewModel.getPromisedBrands().getValue()));
    localPlan.setPromisedBrandList(gson.toJson(viewModel.getGiftBrands().getValue()));
    localPlan.setGiftedProductList(gson.toJson(viewModel.getPromoItems().getValue()));
    localPlan.setSampleProductList(gson.toJson(viewModel.getSampleItems().getValue()));
    localPlan.setJournalProductList(gson.toJson(viewModel.getJournalItems().getValue()));
    localPlan.setPpmProductList(gson.toJson(viewModel.getGiftItems().getValue()));
    localPlan.setComment(viewModel.getPendingRemark().get());
    // getBudget and getMaxBudget are the latitude and longitude written by the location callback.
    localPlan.setLatitude(viewModel.getBudget());
    localPlan.setLongitude(viewModel.getMaxBudget());
    // A draft keeps only each image's local path, from getDescription, and no server id, so a
    // restored draft uploads the image again on submit.
    if (viewModel.getPrimaryOrder() != null) {
      localPlan.setGiftImage(viewModel.getPrimaryOrder().getDescription());
    }
    if (viewModel.getFenroBex() != null) {
      localPlan.setSampleImage(viewModel.getFenroBex().getDescription());
    }

    // save visit to local db
    DalveNoApplication application = (DalveNoApplication) requireActivity().getApplication();
    TypeRepository repository = TypeRepository.getInstance(application.getDatabase());
    repository.insert(localPlan);
    DialogUtils.showSuccessDialog(
        context, binding.getRoot(), R.string.dialog_title_success, R.string.save_successful);
  }

  private static void onBrandsChanged(List<TorbeViaFlag> brands) {}

  private void observeCompetitors(LiveData<List<CompetitorItem>> competitors) {
    competitors.observe(getViewLifecycleOwner(), items -> setupAccompanyList(items));
  }

  /**
   * Runs the form checks first and then the image and list consistency checks, and goes no further
   * if either fails.
   */
  private void validateAndSubmit() {
    if (validateForm() && validateImages()) {
      // With no gift or sample image, the visit is submitted at once. Otherwise submission waits
      // for the upload callbacks, which store the image ids and call updateCanSubmit. The
      // canSubmit observer then performs the actual submit.
      if (viewModel.getPrimaryOrder() == null && viewModel.getFenroBex() == null) {
        submitDoctorVisit();
      } else {
        // the visit is submitted once the images are uploaded
        uploadGiftImage();
        uploadSampleImage();
      }
    }
  }

  private static void onSampleProductsChanged(List<CustomerProfile> products) {}

  private void observeGiftItems(LiveData<List<SaleRecord>> products) {
    products.observe(getViewLifecycleOwner(), items -> setupGiftList(items));
  }

  /**
   * With images mandatory, a captured gift or sample image requires at least one item in the
   * matching list. Example: a gift photo taken with no gift products selected stops submission
   * with the gift selection warning.
   */
  private boolean validateImages() {
    if (viewModel.isSampleGiftImageMandatory() &&
        viewModel.getPrimaryOrder() != null &&
        CollectionUtils.isEmpty(viewModel.getPromoItems().getValue())) {
      DialogUtils.showWarning(context, R.string.doctor_visit_gift_select_warning);
      return false;
    }
    if (viewModel.isSampleGiftImageMandatory() &&
        viewModel.getFenroBex() != null &&
        CollectionUtils.isEmpty(viewModel.getSampleItems().getValue())) {
      DialogUtils.showWarning(context, R.string.doctor_visit_sample_select_warning);
      return false;
    }
    return true;
  }

  private void openSampleIfPlanned(List<VeldeTroDTO> stocks) {
    if (viewModel.isPlanned()) {
      openSampleDialog(stocks);
    }
  }

  private void observeSelectedInstitute(LiveData<OrderRecord> selectedInstitute) {
    selectedInstitute.observe(getViewLifecycleOwner(), institute -> onInstituteChanged(institute));
  }

  /**
   * Wires every button once per activity creation. The title layout's select button opens the
   * user-role picker for accompanying users, the not-ready and ready icons pick or clear the
   * doctor, and btnVisitAction discards the draft.
   */
  private void setupClickListeners() {
    binding.titleLayout.btnSelect.setOnClickListener(this::onAddAccompanyClick);
    binding.ivVisitNotReady.setOnClickListener(this::onDoctorClick);
    binding.ivVisitReady.setOnClickListener(this::onClearDoctorClick);
    binding.brandButton.setOnClickListener(this::onBrandClick);
    binding.promisedBrandButton.setOnClickListener(this::onPromisedBrandClick);
    binding.giftButton.setOnClickListener(this::onGiftClick);
    binding.sampleButton.setOnClickListener(this::onSampleClick);
    binding.ppmButton.setOnClickListener(this::onPpmClick);
    binding.journalButton.setOnClickListener(this::onJournalClick);
    binding.saveButton.setOnClickListener(this::onSaveClick);
    binding.submitButton.setOnClickListener(this::onSubmitClick);
    binding.btnVisitAction.setOnClickListener(this::onDiscardClick);
    binding.imageAddLayoutA.captureButton.setOnClickListener(this::onGiftImageClick);
    binding.imageAddLayoutB.captureButton.setOnClickListener(this::onSampleImageClick);
  }

  /**
   * Observer target for getSelectedBrand, the institute selection. Each change reloads
   * getProducts, which the market spinner observes.
   */
  private void onInstituteChanged(OrderRecord institute) {
    viewModel.loadProducts();
  }

  private void observeJournalItems(LiveData<List<SaleRecord>> products) {
    products.observe(getViewLifecycleOwner(), items -> setupJournalList(items));
  }

  /**
   * Starts location tracking unless isDcrBrandRequired is set; validateForm skips the location
   * check in the same case. The non-null client check keeps a second call from building a second
   * client. The request asks for high accuracy every 10 seconds, with no faster updates, and a
   * successful connection continues in onConnected.
   */
  private void setupLocation() {
    if (viewModel.isDcrBrandRequired()) {
      return;
    }
    if (googleApiClient != null) {
      return;
    }
    // Create the LocationRequest object
    locationRequest = LocationRequest.create();
    // Use high accuracy
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    // Set the update interval to 10 seconds
    locationRequest.setInterval(10000L);
    locationRequest.setFastestInterval(10000L);
    Context parentContext = context;
    if (parentContext != null) {
      googleApiClient =
          new GoogleApiClient.Builder(parentContext)
              .addApi(LocationServices.API)
              .addConnectionCallbacks(this)
              .addOnConnectionFailedListener(this)
              .build();
    }
    GoogleApiClient client = googleApiClient;
    if (client != null) {
      client.connect();
    }
  }

  /**
   * Observer target for getPromisedBrands. Each change redraws the brand list and reloads the four
   * brand-filtered lists for gifts, samples, PPM and journals.
   */
  private void onBrandSelectionChanged(List<TorbeViaFlag> selectedBrands) {
    setupBrandList(selectedBrands);
    viewModel.loadGiftBrandsFiltered();
    viewModel.loadSampleBrandsFiltered();
    viewModel.loadPpmBrandsFiltered();
    viewModel.loadJournalBrandsFiltered();
  }

  private void observePpmItems(LiveData<List<SaleRecord>> products) {
    products.observe(getViewLifecycleOwner(), items -> setupOtherList(items));
  }

  /**
   * A null quantity stays null. Otherwise it increases by one only when quantity + 1 passes the
   * stock check, capped at 100000. Example: with max 5, quantity 5 shows the stock message and
   * stays 5, and 4 becomes 5. The row is rebound in every case.
   */
  private void onQuantityIncrease(SaleRecord item, Double maxValue, EditTextDialogBinding dialogBinding, View v) {
    Double quantity = item.getQuantity();
    if (quantity != null && validateSampleInput(quantity + 1, maxValue)) {
      quantity++;
      quantity = (quantity > 100000) ? 100000d : quantity;
    }
    item.setQuantity(quantity);
    dialogBinding.setItem(item);
  }

  /**
   * Observer target for getGiftBrands; redraws the promised brand list.
   */
  private void refreshPromisedBrands(List<TorbeViaFlag> brands) {
    setupPromisedBrandList(brands);
  }

  private void observeBrandSelection(LiveData<List<TorbeViaFlag>> selectedBrands) {
    selectedBrands.observe(getViewLifecycleOwner(), brands -> onBrandSelectionChanged(brands));
  }

  /**
   * No stock check applies, since the quantity only goes down. It floors at 1, so 1 stays 1 and 3
   * becomes 2, and a null quantity stays null.
   */
  private static void onQuantityDecrease(SaleRecord item, EditTextDialogBinding dialogBinding, View v) {
    Double quantity = item.getQuantity();
    if (quantity != null) {
      quantity--;
      quantity = (quantity < 1) ? 1d : quantity;
    }
    item.setQuantity(quantity);
    dialogBinding.setItem(item);
  }

  /**
   * A Long result is the server id of the gift image. Storing it before updateCanSubmit lets
   * submitDoctorVisit send it as giftImageId. Data of any other type is ignored.
   */
  private void onGiftImageUploaded(Result result) {
    try {
      // An upload error throws into the catch, so the gift image id stays unset and
      // updateCanSubmit is not called.
      if (result.getData() instanceof ErrorResult) {
        throw new Exception();
      }
      if (result.getData() instanceof Long) {
        Long imageId = (Long) result.getData();
        viewModel.setPrimaryOrderId(imageId);
        viewModel.updateCanSubmit();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void observePromisedBrands(LiveData<List<TorbeViaFlag>> promisedBrands) {
    promisedBrands.observe(getViewLifecycleOwner(), brands -> refreshPromisedBrands(brands));
  }

  /**
   * A null selection only closes the dialog and keeps the doctor that was chosen before.
   */
  private void onDoctorSelected(DoctorListDialogFragment dialog, Doctor select) {
    if (select != null) {
      viewModel.selectVisit(select.getOwnerId());
    }
    dialog.dismiss();
  }

  /**
   * Mirror of onGiftImageUploaded for the sample slot; the id later becomes sampleImageId.
   */
  private void onSampleImageUploaded(Result result) {
    try {
      // An upload error throws into the catch, so the sample image id stays unset and
      // updateCanSubmit is not called.
      if (result.getData() instanceof ErrorResult) {
        throw new Exception();
      }
      if (result.getData() instanceof Long) {
        Long imageId = (Long) result.getData();
        viewModel.setFenroBexId(imageId);
        viewModel.updateCanSubmit();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void observeSampleItems(LiveData<List<SaleRecord>> products) {
    products.observe(getViewLifecycleOwner(), items -> setupSampleList(items));
  }

  private void onAddAccompanyClick(View view) {
    openAccompanyUserDialog();
  }

  /**
   * Observer target for getSelectedGifts. It rebuilds one text row per non-null accompanying user,
   * with element_margin on every side. A long press asks for confirmation and then removes that
   * entry through removeGift.
   */
  private void setupAccompanyList(List<CompetitorItem> items) {
    binding.titleLayout.contentContainer.removeAllViews();
    if (CollectionUtils.isNotEmpty(items)) {
      int counter = 0;
      for (CompetitorItem item : items) {
        if (item != null) {
          TextView textView = new TextView(context);
          textView.setText(DialogUtils.localize(context, item.getName()));
          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          // Set margins (left, top, right, bottom)
          int pixels = context.getResources().getDimensionPixelSize(R.dimen.element_margin);
          layoutParams.setMargins(pixels, pixels, pixels, pixels);
          textView.setLayoutParams(layoutParams);
          // add view to parent
          binding.titleLayout.contentContainer.addView(textView);
          // Counts only the non-null entries and is captured per row as the removal position.
          final int ignore = counter++;
          textView.setOnLongClickListener(v -> onAccompanyLongClick(item, ignore, v));
        }
      }
    }
  }

  /**
   * Observer target for the shift list, which is read from getInstitutes.
   */
  private void observeShifts(LiveData<List<UserProfile>> shifts) {
    shifts.observe(getViewLifecycleOwner(), s -> setupShiftSpinner(s));
  }

  private void onDoctorClick(View view) {
    openDoctorPicker();
  }

  /**
   * Chamber spinner built on the shared list pattern. A null prompt entry is put at index 0 of the
   * list passed in unless one is already first, so a list that arrives again does not get a second
   * prompt. Ids come from getParentId. Example: [A(5), B(8)] becomes [null, A, B], and a stored
   * chamber with parent id 8 selects index 2.
   */
  private void setupChamberSpinner(List<CatalogRecord> chambers) {
    if (chambers == null) {
      chambers = new ArrayList<>();
    }
    if (chambers.isEmpty() || chambers.get(0) != null) {
      chambers.add(0, null);
    }
    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (CatalogRecord chamber : chambers) {
      if (chamber == null) {
        ids.add(null);
        names.add(getResources().getString(R.string.doctor_visit_chamber_select));
      } else {
        ids.add(chamber.getParentId());
        names.add(DialogUtils.localize(context, chamber.getSummary()));
      }
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.chamberSpinner.setAdapter(adapter);
    int selectedItem = 0;
    CatalogRecord selectedChamber = viewModel.getSelectedChamber().getValue();
    if (selectedChamber != null) {
      // The scan does not stop early, so if several chambers share a parent id, the last match is
      // selected. With no match the prompt at index 0 stays selected.
      for (int i = 0; i < chambers.size(); i++) {
        CatalogRecord catalogRecord = chambers.get(i);
        if (catalogRecord != null &&
            CollectionUtils.isSameId(selectedChamber.getParentId(), catalogRecord.getParentId())) {
          selectedItem = i;
        }
      }
    }
    binding.chamberSpinner.setSelection(selectedItem);
    List<CatalogRecord> items = chambers;
    binding.chamberSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Choosing the prompt stores a null chamber, which the chamber checks in validateForm
            // treat as nothing chosen.
            viewModel.setSelectedChamber(items.get(pos));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
          }
        });
  }

  /**
   * Observer target for visit types, read from getContactList.
   */
  private void observeVisitTypes(LiveData<List<GroupRecord>> visitTypes) {
    visitTypes.observe(getViewLifecycleOwner(), types -> setupVisitTypeSpinner(types));
  }

  private void onSubmitClick(View view) {
    validateAndSubmit();
  }

  /**
   * Redraws the gift rows, which come from getPromoItems. Stock limits come from getGiftStock and
   * apply only when stock checking is on. The limit map is keyed by product id and looked up by
   * getCustomer().getCustomerId(), the same id submitted as the product. Example: stock of 4 for
   * product 12 caps that row at 4, and products with no stock entry have no cap.
   */
  private void setupGiftList(List<SaleRecord> giftItems) {
    binding.giftList.removeAllViews();
    Map<Long, Double> productQuantityMap = new HashMap<>();
    if (viewModel.isCheckStockForSample() && CollectionUtils.isNotEmpty(viewModel.getGiftStock().getValue())) {
      for (VeldeTroDTO item : viewModel.getGiftStock().getValue()) {
        productQuantityMap.put(item.getProduct().getId(), item.getQuantity());
      }
    }
    if (CollectionUtils.isNotEmpty(giftItems)) {
      int counter = 0;
      for (SaleRecord giftItem : giftItems) {
        Double maxValue = productQuantityMap.get(giftItem.getCustomer().getCustomerId());
        // Captures the row's index in giftItems; onRemoveGiftItemConfirmed later removes at this
        // index.
        final int ignore = counter++;
        View rowView = createQuantityRow(giftItem, maxValue);
        if (rowView != null) {
          // add view to parent
          binding.giftList.addView(rowView);
          rowView.setOnLongClickListener(v -> onGiftItemLongClick(giftItem, giftItems, ignore, v));
        }
      }
    }
  }

  /**
   * The stored description is the local file path of the captured photo. A new image is compressed
   * and uploaded under the DCR_GIFT part name, and its id comes back through onGiftImageUploaded.
   */
  private void uploadGiftImage() {
    if (viewModel.getPrimaryOrder() == null) {
      return;
    }
    String path = viewModel.getPrimaryOrder().getDescription();
    // upload only images that are not on the server yet
    if (viewModel.getPrimaryOrder().getId() == null && CollectionUtils.isNotBlank(path)) {
      new ImageUploader(context, result -> onGiftImageUploaded(result))
          .withPartName(ImageType.DCR_GIFT.getValue())
          .uploadFile(ImageCompressor.compressImage(new File(path), context));
    }
  }

  private void onDiscardClick(View view) {
    discardVisit();
  }

  /**
   * Draws a freshly captured bitmap into the gift view for the gift key or the sample view for the
   * sample key. Any other key, or a null image or bitmap, draws nothing.
   */
  private void showCapturedImage(ChamberType image) {
    if (image != null && image.getImage() != null) {
      String key = viewModel.getNote();
      if (key != null) {
        ImageAddBinding imageBinding;
        if (key.equals("GIFT_IMAGE_KEY")) {
          imageBinding = binding.imageAddLayoutA;
        } else {
          if (!key.equals("SAMPLE_IMAGE_KEY")) {
            return;
          }
          imageBinding = binding.imageAddLayoutB;
        }
        imageBinding.imageView.setImageBitmap(image.getImage());
      }
    }
  }

  /**
   * Sample counterpart of uploadGiftImage, using the DCR_SAMPLE part name and
   * onSampleImageUploaded.
   */
  private void uploadSampleImage() {
    if (viewModel.getFenroBex() == null) {
      return;
    }
    String path = viewModel.getFenroBex().getDescription();
    // upload only images that are not on the server yet
    if (viewModel.getFenroBex().getId() == null && CollectionUtils.isNotBlank(path)) {
      new ImageUploader(context, result -> onSampleImageUploaded(result))
          .withPartName(ImageType.DCR_SAMPLE.getValue())
          .uploadFile(ImageCompressor.compressImage(new File(path), context));
    }
  }

  /**
   * The note has to be set before capture starts, because bitmapCallback reads it only when the
   * image arrives to decide which slot gets it.
   */
  private void onGiftImageClick(View view) {
    viewModel.setNote("GIFT_IMAGE_KEY");
    startImageCapture();
  }

  /**
   * Shows an image that is already stored, for example from a restored draft. The description is
   * loaded as a circle-cropped, high-priority image, and tapping the view opens it full screen. A
   * blank description, a null image or an unknown tag leaves the view unchanged.
   */
  private void loadImagePreview(ChamberType image, String tag) {
    if (image == null) return;
    String url = image.getDescription();
    // set image to image view
    if (CollectionUtils.isNotBlank(url)) {
      RequestOptions options = new RequestOptions().circleCrop().priority(Priority.HIGH);
      ImageView imageView;
      View.OnClickListener listener;
      if (tag.equals("SAMPLE_IMAGE_KEY")) {
        new ProgressImageLoader(binding.imageAddLayoutB.imageView, null).load(CollectionUtils.nullToEmpty(url), options);
        imageView = binding.imageAddLayoutB.imageView;
        listener = v -> onSampleImageOpen(url, v);
      } else {
        if (!tag.equals("GIFT_IMAGE_KEY")) {
          return;
        }
        new ProgressImageLoader(binding.imageAddLayoutA.imageView, null).load(CollectionUtils.nullToEmpty(url), options);
        imageView = binding.imageAddLayoutA.imageView;
        listener = v -> onGiftImageOpen(url, v);
      }
      imageView.setOnClickListener(listener);
    }
  }

  /**
   * Checks run in a fixed order; the first failing one shows its warning and returns false, so
   * only one message appears per attempt.
   */
  private boolean validateForm() {
    // getBudget and getMaxBudget are the values submitted as latitude and longitude. Unless
    // isDcrBrandRequired is set (no location is requested then), a null or 0.0 in either blocks
    // saving and submitting with the location warning, so no visit is sent without a position fix.
    if (!viewModel.isDcrBrandRequired()
        && (viewModel.getBudget() == null || viewModel.getMaxBudget() == null
        || CollectionUtils.isEqual(viewModel.getBudget(), 0.0)
        || CollectionUtils.isEqual(viewModel.getMaxBudget(), 0.0))) {
      DialogUtils.showWarning(context, R.string.doctor_visit_location_validation);
      return false;
    }
    // When a doctor is required, getVisitReady being false blocks the visit.
    if (CollectionUtils.isTrue(viewModel.isDcrDoctorRequired())
        && CollectionUtils.isFalse(viewModel.getVisitReady().getValue())) {
      DialogUtils.showWarning(context, R.string.doctor_select_warning);
      return false;
    }
    if (CollectionUtils.isTrue(viewModel.isDcrChamberRequired())
        && viewModel.getSelectedChamber().getValue() == null) {
      DialogUtils.showWarning(context, R.string.doctor_visit_chamber_select_warning);
      return false;
    }
    if (CollectionUtils.isTrue(viewModel.isDcrInstituteRequired())
        && viewModel.getSelectedBrand().getValue() == null) {
      DialogUtils.showWarning(context, R.string.institute_select_warning);
      return false;
    }
    // This flag accepts either a ready doctor or a chosen institute. It fails only when neither is
    // present.
    if (CollectionUtils.isTrue(viewModel.isDcrDoctorOrInstituteRequired())
        && CollectionUtils.isFalse(viewModel.getVisitReady().getValue())
        && viewModel.getSelectedBrand().getValue() == null) {
      DialogUtils.showWarning(context, R.string.doctor_visit_doctor_institute_select_warning);
      return false;
    }
    // This flag accepts either a chamber or an institute. It fails only when both are missing.
    if (CollectionUtils.isTrue(viewModel.isDcrChamberOrInstituteRequired())
        && viewModel.getSelectedChamber().getValue() == null
        && viewModel.getSelectedBrand().getValue() == null) {
      DialogUtils.showWarning(context, R.string.doctor_visit_chamber_institute_select_warning);
      return false;
    }
    // Visit type and shift are always required, and a prompt selection has a null value, which
    // fails here.
    GroupRecord visitType = viewModel.getSelectedContact().getValue();
    if (visitType == null || visitType.getId() == null) {
      DialogUtils.showWarning(context, R.string.visit_type_select_warning);
      return false;
    }
    UserProfile shift = viewModel.getSelectedInstitute().getValue();
    if (shift == null || shift.getId() == null) {
      DialogUtils.showWarning(context, R.string.shift_select_warning);
      return false;
    }
    // The market may be left out only when both a doctor and an institute are chosen. Example:
    // doctor plus institute with no market passes, but a doctor alone with no market is rejected.
    Reference market = viewModel.getSelectedProduct().getValue();
    boolean doctorAndInstituteSelected =
        viewModel.getSelectedVisit().getValue() != null && viewModel.getSelectedBrand().getValue() != null;
    if ((market == null || market.getId() == null)
        && CollectionUtils.isFalseFlag(doctorAndInstituteSelected)) {
      DialogUtils.showWarning(context, R.string.market_select_warning);
      return false;
    }
    if (viewModel.isDcrBrandRequired()
        && CollectionUtils.isEmpty(viewModel.getPromisedBrands().getValue())) {
      DialogUtils.showWarning(context, R.string.product_brand_select_warning);
      return false;
    }
    // When getOtherEnabled is false, at least one product or brand list has to be non-empty. A
    // promised brand alone is enough.
    if (CollectionUtils.isFalse(viewModel.getOtherEnabled().getValue())) {
      boolean hasProducts =
          CollectionUtils.isNotEmpty(viewModel.getPromisedBrands().getValue())
              || CollectionUtils.isNotEmpty(viewModel.getPromoItems().getValue())
              || CollectionUtils.isNotEmpty(viewModel.getSampleItems().getValue())
              || CollectionUtils.isNotEmpty(viewModel.getGiftItems().getValue())
              || CollectionUtils.isNotEmpty(viewModel.getJournalItems().getValue());
      if (!hasProducts) {
        DialogUtils.showWarning(context, R.string.doctor_visit_product_select_warning);
        return false;
      }
    }
    // Each list is checked against its own stock, with the same pairing as the list rows: samples
    // against getVeldeTro, getPromoItems against getGiftStock, getGiftItems against getPromoStock,
    // and journals against getOtherStock. Products with no stock entry are not limited. Example:
    // stock 3 with 5 entered shows the message with 3 and stops.
    if (viewModel.isCheckStockForSample() && viewModel.isViewVeldeTro()) {
      // entered quantities may not exceed the available stock
      Map<Long, Double> veldeTroMap = new HashMap<>();
      Map<Long, Double> giftStockMap = new HashMap<>();
      Map<Long, Double> ppmStockMap = new HashMap<>();
      Map<Long, Double> journalStockMap = new HashMap<>();
      if (CollectionUtils.isNotEmpty(viewModel.getVeldeTro().getValue())) {
        for (VeldeTroDTO item : viewModel.getVeldeTro().getValue()) {
          veldeTroMap.put(item.getProduct().getId(), item.getQuantity());
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getGiftStock().getValue())) {
        for (VeldeTroDTO item : viewModel.getGiftStock().getValue()) {
          giftStockMap.put(item.getProduct().getId(), item.getQuantity());
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getPromoStock().getValue())) {
        for (VeldeTroDTO item : viewModel.getPromoStock().getValue()) {
          ppmStockMap.put(item.getProduct().getId(), item.getQuantity());
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getOtherStock().getValue())) {
        for (VeldeTroDTO item : viewModel.getOtherStock().getValue()) {
          journalStockMap.put(item.getProduct().getId(), item.getQuantity());
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getSampleItems().getValue())) {
        for (SaleRecord record : viewModel.getSampleItems().getValue()) {
          Double maxValue = veldeTroMap.get(record.getCustomer().getCustomerId());
          if (maxValue != null && maxValue < record.getQuantity()) {
            DialogUtils.showMessage(
                context,
                DialogUtils.formatString(context, R.string.doctor_visit_sample_input_validation, maxValue));
            return false;
          }
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getPromoItems().getValue())) {
        for (SaleRecord record : viewModel.getPromoItems().getValue()) {
          Double maxValue = giftStockMap.get(record.getCustomer().getCustomerId());
          if (maxValue != null && maxValue < record.getQuantity()) {
            DialogUtils.showMessage(
                context,
                DialogUtils.formatString(context, R.string.doctor_visit_sample_input_validation, maxValue));
            return false;
          }
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getGiftItems().getValue())) {
        for (SaleRecord record : viewModel.getGiftItems().getValue()) {
          Double maxValue = ppmStockMap.get(record.getCustomer().getCustomerId());
          if (maxValue != null && maxValue < record.getQuantity()) {
            DialogUtils.showMessage(
                context,
                DialogUtils.formatString(context, R.string.doctor_visit_sample_input_validation, maxValue));
            return false;
          }
        }
      }
      if (CollectionUtils.isNotEmpty(viewModel.getJournalItems().getValue())) {
        for (SaleRecord record : viewModel.getJournalItems().getValue()) {
          Double maxValue = journalStockMap.get(record.getCustomer().getCustomerId());
          if (maxValue != null && maxValue < record.getQuantity()) {
            DialogUtils.showMessage(
                context,
                DialogUtils.formatString(context, R.string.doctor_visit_sample_input_validation, maxValue));
            return false;
          }
        }
      }
    }
    // With images mandatory, a non-empty gift or sample list needs its photo. Together with
    // validateImages, each photo and its list must either both be present or both be absent.
    if (viewModel.isSampleGiftImageMandatory()
        && CollectionUtils.isNotEmpty(viewModel.getPromoItems().getValue())
        && viewModel.getPrimaryOrder() == null) {
      DialogUtils.showWarning(context, R.string.doctor_visit_gift_image_validation);
      return false;
    }
    if (viewModel.isSampleGiftImageMandatory()
        && CollectionUtils.isNotEmpty(viewModel.getSampleItems().getValue())
        && viewModel.getFenroBex() == null) {
      DialogUtils.showWarning(context, R.string.doctor_visit_sample_image_validation);
      return false;
    }
    return true;
  }

  /**
   * Sample counterpart of onGiftImageClick.
   */
  private void onSampleImageClick(View view) {
    viewModel.setNote("SAMPLE_IMAGE_KEY");
    startImageCapture();
  }

  /**
   * Institute spinner built on the same prompt-first pattern. The stored getSelectedBrand id is
   * located with indexOfId. Unlike the market, shift and visit-type spinners, a single institute
   * is not selected automatically. Each choice writes getSelectedBrand, which triggers
   * onInstituteChanged.
   */
  private void setupInstituteSpinner(List<OrderRecord> institutes) {
    if (institutes == null) {
      institutes = new ArrayList<>();
    }
    if (institutes.isEmpty() || institutes.get(0) != null) {
      institutes.add(0, null);
    }
    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (OrderRecord institute : institutes) {
      if (institute == null) {
        ids.add(null);
        names.add(getResources().getString(R.string.institute_select));
      } else {
        ids.add(institute.getId());
        names.add(DialogUtils.localize(context, institute.getName()));
      }
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.instituteSpinner.setAdapter(adapter);
    int selectedItem = 0;
    if (viewModel.getSelectedBrand().getValue() != null) {
      selectedItem =
          DialogUtils.indexOfId(ids, viewModel.getSelectedBrand().getValue().getId());
    }
    binding.instituteSpinner.setSelection(selectedItem);
    List<OrderRecord> items = institutes;
    binding.instituteSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            viewModel.setSelectedBrand(items.get(pos));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
          }
        });
  }

  /**
   * Unlike the gift, journal and PPM guards, only isAllowAllProducts can waive the promised-brand
   * requirement here.
   */
  private boolean validateProductBrands() {
    if (CollectionUtils.isFalse(viewModel.isAllowAllProducts())
        && CollectionUtils.isEmpty(viewModel.getPromisedBrands().getValue())) {
      DialogUtils.showWarning(context, R.string.dcr_product_brand_select_warning);
      return false;
    }
    return true;
  }

  private void onClearDoctorClick(View view) {
    clearDoctor();
  }

  /**
   * Journal rows come from getJournalItems, and their stock limits come from getOtherStock.
   */
  private void setupJournalList(List<SaleRecord> journalItems) {
    binding.journalList.removeAllViews();
    Map<Long, Double> productQuantityMap = new HashMap<>();
    if (viewModel.isCheckStockForSample() && CollectionUtils.isNotEmpty(viewModel.getOtherStock().getValue())) {
      for (VeldeTroDTO item : viewModel.getOtherStock().getValue()) {
        productQuantityMap.put(item.getProduct().getId(), item.getQuantity());
      }
    }
    if (CollectionUtils.isNotEmpty(journalItems)) {
      int counter = 0;
      for (SaleRecord journalItem : journalItems) {
        final int ignore = counter++;
        View rowView = createQuantityRow(journalItem, productQuantityMap.get(journalItem.getCustomer().getCustomerId()));
        if (rowView != null) {
          binding.journalList.addView(rowView);
          // The index captured here is used by onRemoveJournalItemConfirmed to remove the row from
          // journalItems.
          rowView.setOnLongClickListener(v -> onJournalItemLongClick(journalItem, journalItems, ignore, v));
        }
      }
    }
  }

  /**
   * A check only runs when stock checking is on and a limit exists. A value equal to the limit
   * passes: with max 10, 10 passes and 11 shows the message.
   */
  private boolean validateSampleInput(Double value, Double maxValue) {
    if (viewModel.isCheckStockForSample() && maxValue != null && value > maxValue) {
      DialogUtils.showMessage(
          context,
          DialogUtils.formatString(context, R.string.doctor_visit_sample_input_validation, maxValue));
      return false;
    }
    return true;
  }

  private void onBrandClick(View view) {
    openBrandDialog();
  }

  /**
   * Market spinner, fed from getProducts, on the prompt-first pattern.
   */
  private void setupMarketSpinner(List<Reference> markets) {
    if (markets == null) {
      markets = new ArrayList<>();
    }
    if (markets.isEmpty() || markets.get(0) != null) {
      markets.add(0, null);
    }
    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (Reference market : markets) {
      if (market == null) {
        ids.add(null);
        names.add(getResources().getString(R.string.doctor_visit_market_select));
      } else {
        ids.add(market.getId());
        names.add(DialogUtils.localize(context, market.getName()));
      }
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.marketSpinner.setAdapter(adapter);
    int selectedItem = 0;
    if (viewModel.getSelectedProduct().getValue() != null) {
      selectedItem = DialogUtils.indexOfId(ids, viewModel.getSelectedProduct().getValue().getId());
    }
    // a single market is selected automatically
    selectedItem = (markets.size() == 2) ? 1 : selectedItem;
    binding.marketSpinner.setSelection(selectedItem);
    List<Reference> items = markets;
    binding.marketSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Writes getSelectedProduct, which saveDraft and submitDoctorVisit send as the market.
            viewModel.setSelectedProduct(items.get(pos));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
          }
        });
  }

  private void onPromisedBrandClick(View view) {
    openPromisedBrandDialog();
  }

  /**
   * PPM rows come from getGiftItems, and their stock limits come from getPromoStock.
   */
  private void setupOtherList(List<SaleRecord> orders) {
    binding.otherList.removeAllViews();
    Map<Long, Double> productQuantityMap = new HashMap<>();
    if (viewModel.isCheckStockForSample() && CollectionUtils.isNotEmpty(viewModel.getPromoStock().getValue())) {
      for (VeldeTroDTO item : viewModel.getPromoStock().getValue()) {
        productQuantityMap.put(item.getProduct().getId(), item.getQuantity());
      }
    }
    if (CollectionUtils.isNotEmpty(orders)) {
      int counter = 0;
      for (SaleRecord orderRecord : orders) {
        final int ignore = counter++;
        View rowView = createQuantityRow(orderRecord, productQuantityMap.get(orderRecord.getCustomer().getCustomerId()));
        if (rowView != null) {
          binding.otherList.addView(rowView);
          rowView.setOnLongClickListener(v -> onPpmItemLongClick(orderRecord, orders, ignore, v));
        }
      }
    }
  }

  private void onGiftClick(View view) {
    selectGifts();
  }

  /**
   * Draws the getPromisedBrands selection as plain labels. A long press confirms and then removes
   * the brand at its list index.
   */
  private void setupBrandList(List<TorbeViaFlag> brands) {
    binding.brandList.removeAllViews();
    if (CollectionUtils.isNotEmpty(brands)) {
      int counter = 0;
      for (TorbeViaFlag brand : brands) {
        // The counter also advances for null entries, so it matches the brand's index in the list
        // that onRemoveBrandConfirmed edits.
        final int ignore = counter++;
        if (brand != null) {
          TextView textView = new TextView(context);
          textView.setText(DialogUtils.localize(context, brand.getLabel()));

          // add view to parent
          binding.brandList.addView(textView);
          textView.setOnLongClickListener(v -> onBrandLongClick(brand, brands, ignore, v));
        }
      }
    }
  }

  private void onSampleClick(View view) {
    selectSamples();
  }

  /**
   * Same layout as setupBrandList, for the getGiftBrands selection.
   */
  private void setupPromisedBrandList(List<TorbeViaFlag> promisedBrands) {
    binding.promisedBrandList.removeAllViews();
    if (CollectionUtils.isNotEmpty(promisedBrands)) {
      int counter = 0;
      for (TorbeViaFlag brand : promisedBrands) {
        final int ignore = counter++;
        if (brand != null) {
          TextView textView = new TextView(context);
          textView.setText(DialogUtils.localize(context, brand.getLabel()));
          // add view to parent
          binding.promisedBrandList.addView(textView);
          textView.setOnLongClickListener(v -> onPromisedBrandLongClick(brand, promisedBrands, ignore, v));
        }
      }
    }
  }

  private void onPpmClick(View view) {
    selectPpms();
  }

  /**
   * Sample rows come from getSampleItems, and their stock limits come from getVeldeTro.
   */
  private void setupSampleList(List<SaleRecord> sampleInfos) {
    binding.sampleList.removeAllViews();
    Map<Long, Double> productQuantityMap = new HashMap<>();
    if (viewModel.isCheckStockForSample() && CollectionUtils.isNotEmpty(viewModel.getVeldeTro().getValue())) {
      for (VeldeTroDTO item : viewModel.getVeldeTro().getValue()) {
        productQuantityMap.put(item.getProduct().getId(), item.getQuantity());
      }
    }
    if (CollectionUtils.isNotEmpty(sampleInfos)) {
      int counter = 0;
      for (SaleRecord sampleInfo : sampleInfos) {
        Double maxValue = productQuantityMap.get(sampleInfo.getCustomer().getCustomerId());
        final int ignore = counter++;
        View rowView = createQuantityRow(sampleInfo, maxValue);
        if (rowView != null) {
          // add view to parent
          binding.sampleList.addView(rowView);
          rowView.setOnLongClickListener(v -> onSampleItemLongClick(sampleInfo, sampleInfos, ignore, v));
        }
      }
    }
  }

  private void onJournalClick(View view) {
    selectJournals();
  }

  /**
   * Called when a draft is restored, after applyVisitPlan, so any saved image paths show in their
   * views.
   */
  private void refreshImagePreviews() {
    loadImagePreview(viewModel.getPrimaryOrder(), "GIFT_IMAGE_KEY");
    loadImagePreview(viewModel.getFenroBex(), "SAMPLE_IMAGE_KEY");
  }

  private void onSaveClick(View view) {
    saveDraft();
  }

  /**
   * Shift spinner, fed from getInstitutes, on the prompt-first pattern. A single shift is selected
   * automatically, as with markets.
   */
  private void setupShiftSpinner(List<UserProfile> shifts) {
    if (shifts == null) {
      shifts = new ArrayList<>();
    }
    if (shifts.isEmpty() || shifts.get(0) != null) {
      shifts.add(0, null);
    }
    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (UserProfile shift : shifts) {
      if (shift == null) {
        ids.add(null);
        names.add(getResources().getString(R.string.doctor_visit_shift_select));
      } else {
        ids.add(shift.getId());
        names.add(DialogUtils.localize(context, shift.getName()));
      }
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.shiftSpinner.setAdapter(adapter);
    int selectedItem = 0;
    if (viewModel.getSelectedInstitute().getValue() != null) {
      selectedItem = DialogUtils.indexOfId(ids, viewModel.getSelectedInstitute().getValue().getId());
    }
    // a single shift is selected automatically
    selectedItem = (shifts.size() == 2) ? 1 : selectedItem;
    binding.shiftSpinner.setSelection(selectedItem);
    List<UserProfile> items = shifts;
    binding.shiftSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Writes getSelectedInstitute, which is sent as the shift.
            viewModel.setSelectedInstitute(items.get(pos));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
          }
        });
  }

  /**
   * Called only from the submit dialog for step 4. The host activity must contain
   * my_nav_host_fragment for the navigation to work.
   */
  private void navigateToDashboard(DialogInterface dialog, int which) {
    Navigation.findNavController(((Activity) getContext()).findViewById(R.id.my_nav_host_fragment))
        .navigate(R.id.dest_dashboard);
  }

  /**
   * Visit-type spinner, fed from getContactList, on the prompt-first pattern. A single visit type
   * is selected automatically.
   */
  private void setupVisitTypeSpinner(List<GroupRecord> visitTypes) {
    if (visitTypes == null) {
      visitTypes = new ArrayList<>();
    }
    if (visitTypes.isEmpty() || visitTypes.get(0) != null) {
      visitTypes.add(0, null);
    }
    List<Long> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (GroupRecord visitType : visitTypes) {
      if (visitType == null) {
        ids.add(null);
        names.add(getResources().getString(R.string.doctor_visit_type_select));
      } else {
        ids.add(visitType.getId());
        names.add(DialogUtils.localize(context, visitType.getName()));
      }
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
    binding.visitTypeSpinner.setAdapter(adapter);
    int selectedItem = 0;
    if (viewModel.getSelectedContact().getValue() != null) {
      selectedItem =
          DialogUtils.indexOfId(ids, viewModel.getSelectedContact().getValue().getId());
    }
    // a single visit type is selected automatically
    selectedItem = (visitTypes.size() == 2) ? 1 : selectedItem;
    binding.visitTypeSpinner.setSelection(selectedItem);
    List<GroupRecord> items = visitTypes;
    binding.visitTypeSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            viewModel.setSelectedContact(items.get(pos));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
          }
        });
  }

  /**
   * Receives the position from setupAccompanyList, so removeGift removes an accompanying user.
   */
  private void onRemoveGiftConfirmed(int ignore, DialogInterface dialog, int which) {
    viewModel.removeGift(ignore);
  }

  /**
   * Converts the view model into a DoctorVisitDTO. Every reference is sent by id only. Both the
   * scheduled date and the visited time derive from getVisitDate. The visit type goes on each
   * detail row through setGalraTo, not on the visit itself. Detail rows follow a fixed order: GIFT
   * from getPromoItems, then SAMPLE, JOURNAL, PPM from getGiftItems, and finally PROMO rows for
   * brands not yet covered.
   */
  private void submitDoctorVisit() {
    DoctorVisitDTO dto = new DoctorVisitDTO();
    dto.setGuid(viewModel.getUserName());
    Doctor doctor = viewModel.getSelectedVisit().getValue();
    if (doctor != null) {
      DoctorDTO doctorDTO = new DoctorDTO();
      doctorDTO.setId(doctor.getOwnerId());
      dto.setDoctor(doctorDTO);
    }
    dto.setScheduledOn(DateUtils.toDate(viewModel.getVisitDate()));
    dto.setVisitedAt(DateUtils.toDateTime(viewModel.getVisitDate()));
    dto.setLatitude(viewModel.getBudget());
    dto.setLongitude(viewModel.getMaxBudget());
    GroupRecord type = viewModel.getSelectedContact().getValue();
    GalraToDTO typeDTO = null;
    if (type != null) {
      typeDTO = new GalraToDTO();
      typeDTO.setId(type.getId());
    }
    UserProfile shift = viewModel.getSelectedInstitute().getValue();
    if (shift != null) {
      DailyShiftDTO shiftDTO = new DailyShiftDTO();
      shiftDTO.setId(shift.getId());
      dto.setShift(shiftDTO);
    }
    Reference reference = viewModel.getSelectedProduct().getValue();
    if (reference != null) {
      MarketDTO marketDTO = new MarketDTO();
      marketDTO.setId(reference.getId());
      dto.setMarket(marketDTO);
    }
    CatalogRecord chamber = viewModel.getSelectedChamber().getValue();
    if (chamber != null) {
      ChamberDTO chamberDTO = new ChamberDTO();
      chamberDTO.setId(chamber.getParentId());
      dto.setChamber(chamberDTO);
    }
    OrderRecord instituteV = viewModel.getSelectedBrand().getValue();
    if (instituteV != null) {
      InstituteDTO institute = new InstituteDTO();
      institute.setId(instituteV.getId());
      dto.setInstitute(institute);
    }
    // Accompanying users are sent as user ids only, and null entries are skipped.
    List<CompetitorItem> selectedCompetitor = viewModel.getSelectedGifts().getValue();
    if (CollectionUtils.isNotEmpty(selectedCompetitor)) {
      List<DoctorVisitAccompanyWithDTO> accompanyWithList = new ArrayList<>();
      for (CompetitorItem item : selectedCompetitor) {
        if (item != null) {
          DoctorVisitAccompanyWithDTO accompanyWithDTO = new DoctorVisitAccompanyWithDTO();
          UserDTO userDTO = new UserDTO();
          userDTO.setId(item.getUserId());
          accompanyWithDTO.setUser(userDTO);
          accompanyWithList.add(accompanyWithDTO);
        }
      }
      dto.setAccompanyWithList(accompanyWithList);
    }
    List<DoctorVisitDetailDTO> detailList = new ArrayList<>();
    // Collects getTerritoryId of every product sent below. Brands from getPromisedBrands whose
    // getTorbeViaId is already in this set get no separate PROMO row. For example, brands 7 and
    // 9 with one sample of a brand 7 product send a PROMO row only for 9.
    Set<Long> brandIdSet = new HashSet<>();
    List<SaleRecord> submit = viewModel.getPromoItems().getValue();
    if (CollectionUtils.isNotEmpty(submit)) {
      // A null record adds no row, but a record with a null product still adds a row with a
      // quantity and no product.
      for (SaleRecord record : submit) {
        if (record != null) {
          DoctorVisitDetailDTO detailDTO = new DoctorVisitDetailDTO();
          detailDTO.setPromotionType(PromotionType.GIFT.getName());
          CustomerProfile product = record.getCustomer();
          if (product != null) {
            ProductDTO productDTO = new ProductDTO();
            productDTO.setId(product.getCustomerId());
            detailDTO.setProduct(productDTO);
            brandIdSet.add(product.getTerritoryId());
          }
          detailDTO.setQuantity(record.getQuantity());
          detailDTO.setGalraTo(typeDTO);
          detailList.add(detailDTO);
        }
      }
    }
    List<SaleRecord> sampleItems = viewModel.getSampleItems().getValue();
    if (CollectionUtils.isNotEmpty(sampleItems)) {
      for (SaleRecord record : sampleItems) {
        if (record != null) {
          DoctorVisitDetailDTO detailDTO = new DoctorVisitDetailDTO();
          detailDTO.setPromotionType(PromotionType.SAMPLE.getName());
          CustomerProfile product = record.getCustomer();
          if (product != null) {
            ProductDTO productDTO = new ProductDTO();
            productDTO.setId(product.getCustomerId());
            detailDTO.setProduct(productDTO);
            brandIdSet.add(product.getTerritoryId());
          }
          detailDTO.setQuantity(record.getQuantity());
          detailDTO.setGalraTo(typeDTO);
          detailList.add(detailDTO);
        }
      }
    }
    List<SaleRecord> journalItems = viewModel.getJournalItems().getValue();
    if (CollectionUtils.isNotEmpty(journalItems)) {
      for (SaleRecord record : journalItems) {
        if (record != null) {
          DoctorVisitDetailDTO detailDTO = new DoctorVisitDetailDTO();
          detailDTO.setPromotionType(PromotionType.JOURNAL.getName());
          CustomerProfile product = record.getCustomer();
          if (product != null) {
            ProductDTO productDTO = new ProductDTO();
            productDTO.setId(product.getCustomerId());
            detailDTO.setProduct(productDTO);
            brandIdSet.add(product.getTerritoryId());
          }
          detailDTO.setQuantity(record.getQuantity());
          detailDTO.setGalraTo(typeDTO);
          detailList.add(detailDTO);
        }
      }
    }
    List<SaleRecord> ppmItems = viewModel.getGiftItems().getValue();
    if (CollectionUtils.isNotEmpty(ppmItems)) {
      for (SaleRecord record : ppmItems) {
        if (record != null) {
          DoctorVisitDetailDTO detailDTO = new DoctorVisitDetailDTO();
          detailDTO.setPromotionType(PromotionType.PPM.getName());
          CustomerProfile product = record.getCustomer();
          if (product != null) {
            ProductDTO productDTO = new ProductDTO();
            productDTO.setId(product.getCustomerId());
            detailDTO.setProduct(productDTO);
            brandIdSet.add(product.getTerritoryId());
          }
          detailDTO.setQuantity(record.getQuantity());
          detailDTO.setGalraTo(typeDTO);
          detailList.add(detailDTO);
        }
      }
    }
    /* rest of selected brands without products */
    List<TorbeViaFlag> promisedBrands = viewModel.getPromisedBrands().getValue();
    if (CollectionUtils.isNotEmpty(promisedBrands)) {
      for (TorbeViaFlag record : promisedBrands) {
        // Example: promised brands 3 and 4 with a gift product of brand 3 add one PROMO row, for
        // brand 4, which carries a brand but no quantity.
        if (record != null && !brandIdSet.contains(record.getTorbeViaId())) {
          DoctorVisitDetailDTO detailDTO = new DoctorVisitDetailDTO();
          detailDTO.setPromotionType(PromotionType.PROMO.getName());
          ProductBrandDTO brandDTO = new ProductBrandDTO();
          brandDTO.setId(record.getTorbeViaId());
          detailDTO.setBrand(brandDTO);
          detailDTO.setGalraTo(typeDTO);
          detailList.add(detailDTO);
        }
      }
    }
    dto.setDetailList(detailList);
    // promised brands
    List<DoctorVisitPromisedBrandDTO> promisedBrandList = null;
    List<TorbeViaFlag> items = viewModel.getGiftBrands().getValue();
    if (CollectionUtils.isNotEmpty(items)) {
      promisedBrandList = new ArrayList<>();
      for (TorbeViaFlag item : items) {
        if (item != null) {
          DoctorVisitPromisedBrandDTO promisedBrandV = new DoctorVisitPromisedBrandDTO();
          ProductBrandDTO brandDTO = new ProductBrandDTO();
          brandDTO.setId(item.getTorbeViaId());
          promisedBrandV.setBrand(brandDTO);
          promisedBrandList.add(promisedBrandV);
        }
      }
    }
    if (CollectionUtils.isNotEmpty(promisedBrandList)) {
      dto.setPromisedBrandList(promisedBrandList);
    }
    // A missing remark is sent as an empty string.
    dto.setRemarks(CollectionUtils.nullToEmpty(viewModel.getPendingRemark().get()));
    // These ids exist only after a successful upload in this session; a local image path is never
    // sent.
    if (viewModel.getPrimaryOrderId() != null) {
      dto.setGiftImageId(viewModel.getPrimaryOrderId().toString());
    }
    if (viewModel.getFenroBexId() != null) {
      dto.setSampleImageId(viewModel.getFenroBexId().toString());
    }
    // The outcome comes back through onResult, with DoctorVisitAddPresenter.requestId as the
    // result type.
    DoctorVisitAddPresenter presenter = new DoctorVisitAddPresenter(context, this);
    presenter.saveDoctorVisit(dto);
  }

  private boolean onAccompanyLongClick(CompetitorItem item, int position, View v) {
    DialogUtils.showConfirmDialog(context, item.getName(), (dialog, which) -> onRemoveGiftConfirmed(position, dialog, which));
    return true;
  }

  /**
   * The step tag comes back as getRequestFrom on each response, and onResult uses it to choose
   * which stock list receives the page. Only the first page is requested here.
   */
  private void openLoaderList(String step) {
    VeldeTroListLoader loader = new VeldeTroListLoader(context, this);
    loader.setRequestFrom(step);
    loader.setPaginated(true);
    loader.loadNextPage();
  }

  /**
   * Removes the row from the very list instance the rows were built from, then sets that list back
   * as getPromoItems so its observer redraws the rows.
   */
  private void onRemoveGiftItemConfirmed(List<SaleRecord> records, int position, DialogInterface dialog, int which) {
    records.remove(position);
    viewModel.setPromoItems(records);
  }

  /**
   * Observer target for getSamplePlans, which loadSamplePlans fills after a user role is picked.
   * The current accompanying selection is passed in, and whatever the user confirms replaces
   * getSelectedGifts.
   */
  private void openAccompanyPicker(List<UserAccount> items) {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    MultiSelectDialog fragment =
        MultiSelectDialog.newInstance(
            UserMapper.toIdNameList(items), viewModel.getSelectedGifts().getValue());
    fragment.show(fragmentTransaction, "accompany_with");
    fragment.setCallback((list, which) -> onAccompanyPicked(list, which));
  }

  /**
   * The confirmation text is the product's getPhone value, which may be null. Confirming removes
   * the row at counter from the list shown.
   */
  private boolean onGiftItemLongClick(SaleRecord item, List<SaleRecord> orderRecords, int counter, View view) {
    String description = null;
    try {
      if (item != null) {
        CustomerProfile customer = item.getCustomer();
        if (customer != null) {
          description = customer.getPhone();
        }
      }
      DialogUtils.showConfirmDialog(
          context,
          description,
          (dialog, which) -> onRemoveGiftItemConfirmed(orderRecords, counter, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  /**
   * First step of choosing accompanying users. The roles in getStockOptions are offered, the first
   * picked role with a user id goes to loadSamplePlans, and the resulting user list then opens
   * openAccompanyPicker.
   */
  private void openAccompanyUserDialog() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    MultiSelectDialog fragment =
        MultiSelectDialog.newInstanceWithMode(
            UserRoleMapper.toIdNameList(viewModel.getStockOptions().getValue()), null, true);
    fragment.show(fragmentTransaction, "accompany_with_user_role");
    fragment.setCallback((list, ignore) -> onAccompanyUserPicked(list, ignore));
  }

  private void onSampleImageOpen(String path, View view) {
    // Show image in full screen view
    ImageViewerLauncher.openImage(context, path);
  }

  /**
   * Offers the getAllBrands products, with the current getPromoItems preselected. stocks is null
   * when there is no stock limit. The confirmed records replace getPromoItems, which redraws the
   * gift rows.
   */
  private void openGiftDialog(List<VeldeTroDTO> stocks) {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ProductSelectDialogFragment productDialog =
        ProductSelectDialogFragment.newInstance(
            null,
            viewModel.getAllBrands().getValue(),
            viewModel.getPromoItems().getValue(),
            stocks);
    productDialog.show(fragmentTransaction, "gifted_product");
    productDialog.setConfirmListener(
        new OrderProductDialogFragment.OnSubmitListener() {
          @Override
          public void onSubmit(List<SaleRecord> records) {
            List<SaleRecord> tmpRecords = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(records)) {
              for (SaleRecord record : records) {
                if (record != null) {
                  SaleRecord tmpRecord = new SaleRecord(record.getCustomer(), record.getQuantity());
                  tmpRecords.add(tmpRecord);
                }
              }
            }
            viewModel.setPromoItems(records);
          }
        });
  }

  private void onGiftImageOpen(String path, View view) {
    // Show image in full screen view
    ImageViewerLauncher.openImage(context, path);
  }

  /**
   * Journal picker: it offers getPromoBrands and preselects getJournalItems, and the confirmed
   * records replace getJournalItems.
   */
  private void openJournalDialog(List<VeldeTroDTO> stocks) {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ProductSelectDialogFragment productDialog =
        ProductSelectDialogFragment.newInstance(
            null,
            viewModel.getPromoBrands().getValue(),
            viewModel.getJournalItems().getValue(),
            stocks);
    productDialog.show(fragmentTransaction, "journal");
    productDialog.setConfirmListener(
        new OrderProductDialogFragment.OnSubmitListener() {
          @Override
          public void onSubmit(List<SaleRecord> records) {
            List<SaleRecord> tmpRecords = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(records)) {
              for (SaleRecord record : records) {
                if (record != null) {
                  SaleRecord tmpRecord = new SaleRecord(record.getCustomer(), record.getQuantity());
                  tmpRecords.add(tmpRecord);
                }
              }
            }
            viewModel.setJournalItems(records);
          }
        });
  }

  private void onRemoveJournalItemConfirmed(List<SaleRecord> records, int position, DialogInterface dialog, int which) {
    records.remove(position);
    viewModel.setJournalItems(records);
  }

  /**
   * PPM picker: it offers getJournalBrands and preselects getGiftItems, and the confirmed records
   * replace getGiftItems.
   */
  private void openPpmDialog(List<VeldeTroDTO> stocks) {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ProductSelectDialogFragment productDialog =
        ProductSelectDialogFragment.newInstance(
            null,
            viewModel.getJournalBrands().getValue(),
            viewModel.getGiftItems().getValue(),
            stocks);
    productDialog.show(fragmentTransaction, "ppm_product");
    productDialog.setConfirmListener(
        new OrderProductDialogFragment.OnSubmitListener() {
          @Override
          public void onSubmit(List<SaleRecord> records) {
            List<SaleRecord> tmpRecords = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(records)) {
              for (SaleRecord record : records) {
                if (record != null) {
                  SaleRecord tmpRecord = new SaleRecord(record.getCustomer(), record.getQuantity());
                  tmpRecords.add(tmpRecord);
                }
              }
            }
            viewModel.setGiftItems(records);
          }
        });
  }

  private boolean onJournalItemLongClick(SaleRecord item, List<SaleRecord> orderRecords, int counter, View view) {
    String description = null;
    try {
      if (item != null) {
        CustomerProfile customer = item.getCustomer();
        if (customer != null) {
          description = customer.getPhone();
        }
      }
      DialogUtils.showConfirmDialog(
          context,
          description,
          (dialog, which) -> onRemoveJournalItemConfirmed(orderRecords, counter, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  /**
   * Offers getStockBrands with the current getPromisedBrands checked, and the chosen list replaces
   * getPromisedBrands.
   */
  private void openBrandDialog() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ProductBrandDialogFragment fragment =
        ProductBrandDialogFragment.newInstance(
            viewModel.getStockBrands().getValue(), viewModel.getPromisedBrands().getValue());
    fragment.show(fragmentTransaction, "product_brand");
    fragment.setSelectionListener(
        new ProductBrandDialogFragment.SelectionListener() {
          @Override
          public void onSelected(List<TorbeViaFlag> itemList, int position) {
            viewModel.setPromisedBrands(itemList);
          }
        });
  }

  private void onRemovePpmItemConfirmed(List<SaleRecord> records, int position, DialogInterface dialog, int which) {
    records.remove(position);
    viewModel.setGiftItems(records);
  }

  /**
   * Same options as openBrandDialog, but the selection is read from and written to getGiftBrands.
   */
  private void openPromisedBrandDialog() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ProductBrandDialogFragment fragment =
        ProductBrandDialogFragment.newInstance(
            viewModel.getStockBrands().getValue(), viewModel.getGiftBrands().getValue());
    fragment.show(fragmentTransaction, "product_promised_brand");
    fragment.setSelectionListener(
        new ProductBrandDialogFragment.SelectionListener() {
          @Override
          public void onSelected(List<TorbeViaFlag> itemList, int position) {
            viewModel.setGiftBrands(itemList);
          }
        });
  }

  private boolean onPpmItemLongClick(SaleRecord item, List<SaleRecord> orderRecords, int counter, View view) {
    String description = null;
    try {
      if (item != null) {
        CustomerProfile customer = item.getCustomer();
        if (customer != null) {
          description = customer.getPhone();
        }
      }
      DialogUtils.showConfirmDialog(
          context,
          description,
          (dialog, which) -> onRemovePpmItemConfirmed(orderRecords, counter, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  /**
   * Sample picker: it offers getSampleBrands and preselects getSampleItems, and the confirmed
   * records replace getSampleItems.
   */
  private void openSampleDialog(List<VeldeTroDTO> stocks) {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ProductSelectDialogFragment productDialog =
        ProductSelectDialogFragment.newInstance(
            null,
            viewModel.getSampleBrands().getValue(),
            viewModel.getSampleItems().getValue(),
            stocks);
    productDialog.show(fragmentTransaction, "sample_product");
    productDialog.setConfirmListener(
        new OrderProductDialogFragment.OnSubmitListener() {
          @Override
          public void onSubmit(List<SaleRecord> records) {
            List<SaleRecord> tmpRecords = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(records)) {
              for (SaleRecord record : records) {
                if (record != null) {
                  SaleRecord tmpRecord = new SaleRecord(record.getCustomer(), record.getQuantity());
                  tmpRecords.add(tmpRecord);
                }
              }
            }
            viewModel.setSampleItems(records);
          }
        });
  }

  private void onRemoveBrandConfirmed(List<TorbeViaFlag> items, int position, DialogInterface dialog, int which) {
    items.remove(position);
    viewModel.setPromisedBrands(items);
  }

  /**
   * Binds each view-model stream to its handler using the view lifecycle, so updates stop when the
   * view is destroyed. It runs last in onActivityCreated, after the model is fully prepared.
   */
  private void observeViewModel() {
    observeDoctor(viewModel.getSelectedVisit());
    observeChambers(viewModel.getDepartments());
    observeInstitutes(viewModel.getBrandOptions());
    observeSelectedInstitute(viewModel.getSelectedBrand());
    observeVisitTypes(viewModel.getContactList());
    observeShifts(viewModel.getInstitutes());
    observeMarkets(viewModel.getProducts());
    observeUserRoles(viewModel.getStockOptions());
    observeSelectedSamples(viewModel.getSamplePlans());
    observeCompetitors(viewModel.getSelectedGifts());
    observeVisitStatus(viewModel.getOtherEnabled());
    observeVisitReady(viewModel.getVisitReady());
    observeBrands(viewModel.getStockBrands());
    observeBrandSelection(viewModel.getPromisedBrands());
    observePromisedBrands(viewModel.getGiftBrands());
    observeGiftProducts(viewModel.getAllBrands());
    observeGiftItems(viewModel.getPromoItems());
    observeSampleProducts(viewModel.getSampleBrands());
    observeSampleItems(viewModel.getSampleItems());
    observeJournalProducts(viewModel.getPromoBrands());
    observeJournalItems(viewModel.getJournalItems());
    observePpmProducts(viewModel.getJournalBrands());
    observePpmItems(viewModel.getGiftItems());
    observeVeldeTro(viewModel.getVeldeTro());
    observeGiftStock(viewModel.getGiftStock());
    observePromoStock(viewModel.getPromoStock());
    observeOtherStock(viewModel.getOtherStock());
    observeSubmit(viewModel.getCanSubmit());
  }

  /**
   * The confirmation text is the brand label. Confirming removes the brand at counter from
   * getPromisedBrands.
   */
  private boolean onBrandLongClick(TorbeViaFlag item, List<TorbeViaFlag> items, int counter, View view) {
    try {
      DialogUtils.showConfirmDialog(
          context,
          item.getLabel(),
          (dialog, which) -> onRemoveBrandConfirmed(items, counter, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  private void observeSelectedSamples(LiveData<List<UserAccount>> users) {
    users.observe(getViewLifecycleOwner(), items -> openAccompanyPicker(items));
  }

  private void onRemovePromisedBrandConfirmed(List<TorbeViaFlag> items, int position, DialogInterface dialog, int which) {
    items.remove(position);
    viewModel.setGiftBrands(items);
  }

  private void observeUserRoles(LiveData<List<ItemRecord>> userRoles) {
    userRoles.observe(getViewLifecycleOwner(), items -> onUserRolesChanged(items));
  }

  /**
   * Same as onBrandLongClick, but for getGiftBrands.
   */
  private boolean onPromisedBrandLongClick(TorbeViaFlag item, List<TorbeViaFlag> items, int counter, View view) {
    try {
      DialogUtils.showConfirmDialog(
          context,
          item.getLabel(),
          (dialog, which) -> onRemovePromisedBrandConfirmed(items, counter, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  private void observeOtherStock(LiveData<List<VeldeTroDTO>> sampleStocks) {
    sampleStocks.observe(getViewLifecycleOwner(), stocks -> openJournalIfPlanned(stocks));
  }

  private void onRemoveSampleItemConfirmed(List<SaleRecord> records, int position, DialogInterface dialog, int which) {
    records.remove(position);
    viewModel.setSampleItems(records);
  }

  private void observeChambers(LiveData<List<CatalogRecord>> chambers) {
    chambers.observe(getViewLifecycleOwner(), items -> setupChamberSpinner(items));
  }

  /**
   * Sample counterpart of onGiftItemLongClick; confirming updates getSampleItems.
   */
  private boolean onSampleItemLongClick(SaleRecord item, List<SaleRecord> orderRecords, int counter, View view) {
    String description = null;
    try {
      if (item != null) {
        CustomerProfile customer = item.getCustomer();
        if (customer != null) {
          description = customer.getPhone();
        }
      }
      DialogUtils.showConfirmDialog(
          context,
          description,
          (dialog, which) -> onRemoveSampleItemConfirmed(orderRecords, counter, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  private void observeDoctor(LiveData<Doctor> visitInfo) {
    visitInfo.observe(getViewLifecycleOwner(), info -> onDoctorChanged(info));
  }

  private void onAccompanyPicked(List<CompetitorItem> items, int ignore) {
    viewModel.setSelectedGifts(items);
  }

  private void observeGiftStock(LiveData<List<VeldeTroDTO>> giftStock) {
    giftStock.observe(getViewLifecycleOwner(), items -> openGiftIfPlanned(items));
  }

  /**
   * Only the first picked entry is used, and entries with no user id start no load.
   */
  private void onAccompanyUserPicked(List<CompetitorItem> items, int which) {
    if (CollectionUtils.isNotEmpty(items)) {
      CompetitorItem item = items.get(0);
      if (item != null && item.getUserId() != null) {
        viewModel.loadSamplePlans(item.getUserId());
      }
    }
  }

  private void observeGiftProducts(LiveData<List<CustomerProfile>> products) {
    products.observe(getViewLifecycleOwner(), items -> onGiftProductsChanged(items));
  }

  private static void onUserRolesChanged(List<ItemRecord> userRoles) {}

  private void observeVisitReady(LiveData<Boolean> visitReady) {
    visitReady.observe(getViewLifecycleOwner(), ready -> onAccompanyChanged(ready));
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // Two kinds of result arrive here: the visit submission from DoctorVisitAddPresenter and stock
    // pages from VeldeTroListLoader. Any other type, and a null result, is ignored.
    if (CollectionUtils.isSameKey(result.getType(), DoctorVisitAddPresenter.requestId)) {
      // A failed submission throws into the catch, so the draft is kept and no message appears. On
      // success the draft is deleted first. A visit opened in step 4 then shows a dialog that
      // cannot be cancelled and whose OK leads to the dashboard; other steps show the shared
      // success dialog.
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        deleteDraft();
        if (getContext() != null) {
          if (viewModel.getStep() == 4) {
            new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.dialog_title_success)
                .setMessage(R.string.doctor_visit_submit_successful)
                .setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> navigateToDashboard(dialog, which))
                .create()
                .show();
          } else {
            DialogUtils.showSuccessDialog(
                getContext(),
                binding.getRoot(),
                R.string.dialog_title_success,
                R.string.doctor_visit_submit_successful);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (CollectionUtils.isSameKey(result.getType(), VeldeTroListLoader.requestId)) {
      // The planned flag is set before the page is added, because the stock observers read
      // isPlanned when their list changes. Only a page marked as all fetched lets the product
      // dialog open.
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // A page whose requestFrom matches none of the four tags is not stored anywhere, though
        // the planned flag is still updated.
        CustomPaginatedListResponse response = (CustomPaginatedListResponse) result.getData();
        viewModel.setPlanned(response.isAllDataFetched());
        if (CollectionUtils.isSameString("Sample", response.getRequestFrom())) {
          viewModel.addVeldeTro(response.getList());
        } else if (CollectionUtils.isSameString("Gift", response.getRequestFrom())) {
          viewModel.addGiftStock(response.getList());
        } else if (CollectionUtils.isSameString("Ppm", response.getRequestFrom())) {
          viewModel.addPromoStock(response.getList());
        } else if (CollectionUtils.isSameString("Journal", response.getRequestFrom())) {
          viewModel.addOtherStock(response.getList());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reads the launch mode from the "TYPE" argument, with 0 as the default. Modes 0, 1 and 4 take
   * DOCTOR_ID, which becomes 0 rather than null when the argument is missing. Mode 2 takes the
   * doctor from a visit plan, mode 3 from a saved draft, and any other mode starts with no doctor.
   * The model has to exist before setupLocation reads isDcrBrandRequired, and observers are
   * attached last.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Bundle bundle = getArguments();
    int mode = 0;
    Long doctorId = null;
    DoctorVisitPlanDTO planDto = null;
    TripRecord localPlan = null;
    if (bundle != null) {
      mode = bundle.getInt("TYPE", 0);
      if (mode == 0 || mode == 1 || mode == 4) {
        doctorId = bundle.getLong("DOCTOR_ID", 0L);
      } else if (mode == 2) {
        // visit created from a visit plan
        planDto = (DoctorVisitPlanDTO) bundle.getSerializable("DOCTOR_VISIT_PLAN");
        if (planDto != null) {
          BaseEntityDTO visitInfo = planDto.getDoctor();
          doctorId = visitInfo != null ? visitInfo.getId() : null;
        }
      } else if (mode == 3) {
        // visit restored from a locally saved draft
        localPlan = (TripRecord) bundle.getSerializable("DOCTOR_VISIT");
        if (localPlan != null) {
          // saveDraft writes the doctor's id through setDoctorId.
          doctorId = localPlan.getDoctorId();
        }
      }
    }
    // Scoped to this fragment, so the form state lasts only as long as this fragment instance.
    viewModel = new ViewModelProvider(this).get(VisitPlanViewModel.class);
    viewModel.selectVisit(doctorId);
    binding.setViewModel(viewModel);
    viewModel.setDcrConfirmed(true);
    // The step is kept on the model because onResult uses it to choose the dialog shown after
    // submitting.
    viewModel.setStep(mode);
    // load details of a planned visit
    if (mode == 2) {
      viewModel.loadPlanDetails(planDto);
    } else if (mode == 3) {
      // load details of a saved draft
      viewModel.applyVisitPlan(localPlan);
      // setDcrConfirmed is true in every mode except a restored draft, where it is switched off
      // after the draft values are applied.
      viewModel.setDcrConfirmed(false);
      refreshImagePreviews();
    }
    // bind view model to layout
    binding.setViewModel(viewModel);
    setupLocation();
    setupClickListeners();
    // observe list changes
    observeViewModel();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result with code 901, while a capturer exists, is handled, and the
    // capturer then delivers the photo to bitmapCallback.
    if (requestCode == 901 &&
        resultCode == Activity.RESULT_OK &&
        imageCapturer != null) {
      imageCapturer.handleCameraResult();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.doctor_visit_create_fragment, container, false);
    // Uses the view lifecycle so LiveData bound in the layout stops updating once the view is
    // gone.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    // Either fine or coarse permission is enough. Without one, no updates start, the coordinates
    // stay unset, and validateForm blocks the visit unless isDcrBrandRequired is set.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
      locationCallback =
          new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
              // Each batch overwrites the stored position with its last location whose coordinates
              // both pass isNotZero. Example: a batch of (0, 0) followed by (1.5, 2.5) stores 1.5
              // and 2.5.
              if (locationResult == null) {
                return;
              }
              if (viewModel.isDcrBrandRequired()) {
                return;
              }
              for (Location location : locationResult.getLocations()) {
                if (location != null) {
                  double latitude = location.getLatitude();
                  double longitude = location.getLongitude();
                  if (CollectionUtils.isNotZero(latitude, 0d)
                      && (CollectionUtils.isNotZero(longitude, 0d))) {

                    viewModel.setBudget(latitude);
                    viewModel.setMaxBudget(longitude);
                  }
                }
              }
            }
          };
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
    // nothing to do
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    // nothing to do
  }

  /**
   * Each cleanup step runs only if its object was created, since permission or isDcrBrandRequired
   * may have prevented that.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }
    if (googleApiClient != null && googleApiClient.isConnected()) {
      googleApiClient.disconnect();
    }
  }

  @Override
  public void onResume() {
    // The host activity must be a HomeActivity; the cast fails otherwise.
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
