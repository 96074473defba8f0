/*
 * A data-entry screen for one survey record: the user picks a market, a doctor and chamber, a
 * survey type, a prescription type, accompanying users, products with counts, a date and an image,
 * then submits. onActivityCreated obtains a fragment-scoped MarketViewModel, applies launch
 * arguments once, binds click handlers, registers LiveData observers and shows the market picker.
 * Observers rebuild spinners and rows from view-model state, and user actions write back into the
 * view model, which then fires the observers again. Submitting runs validateForm, then an optional
 * image upload whose callback triggers submitSurvey. QuavoLorAddHandler and DoctorListByMarketTask
 * report back through onResult, which dispatches on the result type.
 */
package com.dalveno.generic.ui.quavoLor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.AuditEntry;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.Lookup;
import app.distribution.RouteHeader;
import app.distribution.QuavoLorType;
import app.distribution.ShipmentRecord;
import app.distribution.UserAccount;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.CompetitorProductDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.PrescriptionTypeDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.QuavoLorAccompanyWithDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.QuavoLorDetailDTO;
import com.dalveno.generic.dto.QuavoLorTypeDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.DoctorListResponseData;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.databinding.ProductWithCompititorNameListItemBinding;
import app.databinding.QuavoLorManageFragmentBinding;
import app.databinding.QuestionItemBinding;

import app.mapper.MarketMapper;
import app.market.SearchableMarketFragment;
import app.prescription.PrescriptionSaver;
import app.repository.DoctorRepository3;
import app.repository.SettingRepository;
import app.util.BitmapCallback;
import app.util.ImageCapturer;
import app.util.ImageCompressor;
import app.util.ImageViewerLauncher;
import app.util.UserPrefs;
import app.viewmodel.MarketViewModel;

import app.quavolor.QuavoLorAddHandler;
import app.util2.LiveDataUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.network2.ImageUploader;
import logging.Logger;
import app.doctor.task.DoctorListByMarketTask;
import enums.ImageType;
import app.model3.OfferRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements ResultListener so the submit handler and the paged doctor download can call back into
 * onResult with this fragment as the listener.
 */
public class QuavoLorManageFragment extends Fragment implements ResultListener {
    private MarketViewModel viewModel;
    private QuavoLorManageFragmentBinding binding;
    /**
     * Set in onAttach and used for dialogs, adapters, inflation and system services, so none of
     * those calls may run before attachment.
     */
    private Context context;
    /**
     * Replaced with a fresh ImageCapturer by openImagePicker, openCamera and showImage;
     * onActivityResult forwards camera and gallery results to whichever instance is current at
     * that moment.
     */
    private ImageCapturer imagePicker;
    /**
     * Created only by loadDoctorsByMarket; restartDoctorLoader dereferences it, so a page request
     * can only follow a market load that has already started.
     */
    private DoctorListByMarketTask doctorLoader;
    /**
     * Read from the "TYPE" argument with a default of 0. A value of 0 sets today's date, and 1
     * applies the Lookup argument and forces imageChanged at upload time.
     */
    private int surveyType;
    /**
     * Guards argument parsing and the default date so they run once per fragment instance, even
     * when onActivityCreated runs again after the view is recreated.
     */
    private boolean initialized = false;
    /**
     * Set by openCamera just before capture and consumed in imageCallback, where a captured image
     * gets a path built from its code and the image directory instead of the reported one.
     */
    private boolean awaitingCapture;
    /**
     * Set when imageCallback reports a path that differs from the stored one;
     * uploadImageThenSubmit uploads only when this is true.
     */
    boolean imageChanged = false;
    /**
     * Kept so showProductSuggestions can detach the previous watcher before attaching a new one;
     * without that, each suggestion refresh would stack another watcher on the same input.
     */
    private TextWatcher productSearchWatcher;

    private void onUserAddClick(View view) {
        showUserWithRoleDialog();
    }

    /**
     * Bound to the submit layout; recomputes the confirmed flag from validity and image path
     * rather than submitting.
     */
    private void onRefreshStateClick(View view) {
        updateSubmitState();
    }

    private void applyDoctor(Doctor doctor) {
        if (doctor != null) {
            viewModel.setDoctorId(doctor.getOwnerId());
        }
    }

    private void onRotateRightClick(View view) {
        rotateImage(true);
    }

    private void onRotateLeftClick(View view) {
        rotateImage(false);
    }

    /**
     * Clears only the doctor id; the market itself stays selected.
     */
    private void onMarketClick(View view) {
        clearDoctor();
    }

    private void onResetClick(View view) {
        resetAll();
    }

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onGalleryClick(View view) {
        reopenImagePicker();
    }

    private void onClearImageClick(View view) {
        clearImage();
    }

    private void onViewImageClick(View view) {
        viewImage();
    }

    private void onProductAddClick(View view) {
        showProductDialog();
    }

    private void onAddAnotherClick(DialogInterface dialog, int which) {
        resetForm();
    }

    private void onFinishClick(DialogInterface dialog, int which) {
        navigateToHome();
    }

    /**
     * Runs only when the attached context is an Activity. The dialog gets the view model's
     * ancestor ids, then the current selection and a callback that replaces the whole selection
     * and dismisses the dialog.
     */
    private void showUserWithRoleDialog() {
        if (context instanceof Activity) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            AccompanyDialog dialog = AccompanyDialog.newInstance(viewModel.getAncestorIds());
            dialog.show(transaction, "User With Role Add");
            dialog.setData(viewModel.getSelectedItems().getValue(), selected -> onUserSelected(dialog, selected));
        }
    }

    private void onDateClick(View view) {
        showDatePicker(viewModel.getDate().getValue());
    }

    /**
     * Opens at the stored date, or today when none is stored. DatePicker months and Calendar.MONTH
     * are both zero-based, so the month passes through unchanged; picking 5 March gives year, 2
     * and 5.
     */
    private void showDatePicker(Calendar value) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // getInstance keeps the current time of day; only year, month and day are replaced
                // before the date is stored.
                Calendar result = Calendar.getInstance();
                result.set(Calendar.YEAR, year);
                result.set(Calendar.MONTH, month);
                result.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                setSurveyDate(result);
            }
        };
        Calendar calendar = (value != null) ? value : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void onSubmitClick(View view) {
        submitIfValid();
    }

    /**
     * Shows a confirm dialog titled with the product name; on confirmation the product and its row
     * position go to removeProductConfirmed. Exceptions are printed and the cart is left as it
     * was.
     */
    private void confirmRemoveProduct(int position, OfferRecord product) {
        try {
            DialogInterface.OnClickListener onClickListener = (dialog, which) ->
                    removeProductConfirmed(product, position, dialog, which);
            DialogUtils.showConfirmDialog(context, product.getTitle(), onClickListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onAddProductClick(View view) {
        showProductDialog();
    }

    /**
     * The dialog starts from the current cart map and the view model's file path; on selection the
     * listener replaces the cart map as a whole with the returned map.
     */
    private void showProductDialog() {
        String imagePath = viewModel.getCodeFilter().getValue();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Map<Long, OfferRecord> items = viewModel.getCartItems();
        ProductSelectionDialog dialog = ProductSelectionDialog.newInstance(items, viewModel.getFilePath());

        dialog.show(transaction, "product");
        dialog.setListener(new ProductSelectionDialog.ProductSelectionListener() {
            @Override
            public void onProductsSelected(Map<Long, OfferRecord> selectedItems) {
                viewModel.setCartItems(selectedItems);
            }
        });
    }

    private void onDoctorClick(View view) {
        navigateToDoctorManage();
    }

    /**
     * Each pick gets a new capturer wired to imageCallback, so the result lands in the shared
     * callback regardless of which button started it.
     */
    private void openImagePicker() {
        imagePicker = new ImageCapturer(context, this, imageCallback);
        imagePicker.pickImage();
    }

    /**
     * Registers every observer against the view lifecycle owner. LiveData delivers its latest
     * value to a newly active observer, so spinners and rows rebuild from stored state after the
     * view is recreated.
     */
    private void observeViewModel() {
        observeDoctor(viewModel.getSelectedProduct());
        observeChambers(viewModel.getDoctors());
        observeSurveyTypes(viewModel.getBrands());
        observePrescriptionTypes(viewModel.getAvailableProducts());
        observeImagePath(viewModel.getCodeFilter());
        observeProducts(viewModel.getCartList());
        observeAccompanies(viewModel.getSelectedItems());
        observeAccompanyList(viewModel.getDrafts());
        observeDoctorList(viewModel.getProducts());
        observeProductNames(viewModel.getDisplayNames());
        observeFormValid(viewModel.getValid());
        observeImageIds(viewModel.getMarketIds());
        observeCanUpload(viewModel.getConfirmed());
    }

    private void observeChambers(LiveData<List<CatalogRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), list -> showChambers(list));
    }

    /**
     * The selected-product LiveData holds a Doctor; each change calls loadDoctors, whose result
     * arrives through getDoctors and fills the chamber spinner.
     */
    private void observeDoctor(LiveData<Doctor> liveData) {
        liveData.observe(getViewLifecycleOwner(), doctor -> onDoctorSelected(doctor));
    }

    private void observeProductNames(LiveData<List<String>> liveData) {
        liveData.observe(getViewLifecycleOwner(), productCodes -> showProductSuggestions(productCodes));
    }

    /**
     * Doctor lists from getProducts are turned into display names by the view model, which come
     * back through getDisplayNames as search suggestions.
     */
    private void observeDoctorList(LiveData<List<Doctor>> liveData) {
        liveData.observe(getViewLifecycleOwner(), viewModel::updateDisplayNames);
    }

    /**
     * A non-empty id list makes the view model clear the matching database rows in the background;
     * an empty or absent list is ignored.
     */
    private void observeImageIds(LiveData<List<Long>> liveData) {
        liveData.observe(getViewLifecycleOwner(), ids -> onImageIdsChanged(ids));
    }

    private void observeImagePath(LiveData<String> liveData) {
        liveData.observe(getViewLifecycleOwner(), path -> onImagePathChanged(path));
    }

    private void observeFormValid(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), valid -> onCanSubmitChanged(valid));
    }

    private void observeAccompanyList(LiveData<List<AuditEntry>> liveData) {
        liveData.observe(getViewLifecycleOwner(), drafts -> onAccompanyListChanged(drafts));
    }

    /**
     * The confirmed flag drives image-button visibility and, the first time it turns true, the
     * market-dependent loading in onCanUploadChanged.
     */
    private void observeCanUpload(LiveData<Boolean> canUpload) {
        canUpload.observe(getViewLifecycleOwner(), confirmed -> {
            onCanUploadChanged(confirmed);
        });
    }

    private void observePrescriptionTypes(LiveData<List<RouteHeader>> liveData) {
        liveData.observe(getViewLifecycleOwner(), list -> showPrescriptionTypes(list));
    }

    private void observeSurveyTypes(LiveData<List<QuavoLorType>> liveData) {
        liveData.observe(getViewLifecycleOwner(), list -> showSurveyTypes(list));
    }

    private void observeAccompanies(LiveData<List<UserAccount>> liveData) {
        liveData.observe(getViewLifecycleOwner(), list -> {
            showAccompanies(list);
        });
    }

    private void observeProducts(LiveData<List<OfferRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), products -> onProductsChanged(products));
    }

    /**
     * Removes by the position captured in showAccompanies, which counts only the non-null users
     * that got a row.
     */
    private void removeAccompanyConfirmed(int position, DialogInterface dialog, int which) {
        viewModel.removeSelectedItem(position);
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private boolean onAccompanyLongClick(UserAccount user, int position, View view) {
        DialogInterface.OnClickListener clickListener = (dialog, which) -> removeAccompanyConfirmed(position, dialog, which);
        DialogUtils.showConfirmDialog(context, user.getName(), clickListener);
        return true;
    }

    /**
     * Shows the whole suggestion list as soon as the field gains focus, without waiting for the
     * one-character threshold.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.productSearchInput.showDropDown();
        }
    }


    private void onSearchClick(View view) {
        binding.productSearchInput.showDropDown();
    }

    /**
     * Shared by every ImageCapturer this fragment creates. onFieldsReady stores the text and, for
     * a new path, records it, copies it to the cache and marks the image as changed; onBitmapReady
     * keeps the bitmap that rotateImage works from.
     */
    private BitmapCallback imageCallback =

            new BitmapCallback() {
                @Override
                public void onFieldsReady(String text, String path, String code) {
                    viewModel.setSearchText(text);
                    // When the reported code equals the stored path nothing changes, so
                    // imageChanged keeps its earlier value.
                    if (viewModel.getCodeFilter() != null
                            && !CollectionUtils.isSame(viewModel.getCodeFilter().getValue(), code)) {
                        viewModel.setCodeFilter(code);
                        viewModel.copyImageToCache(code, context);
                        // True only after openCamera; clearing it here means a later gallery pick
                        // keeps its own path.
                        if (awaitingCapture) {
                            String newPath = CollectionUtils.buildNewPath(code, CollectionUtils.getImageDirectory(context));
                            awaitingCapture = false;
                            viewModel.setCodeFilter(newPath);
                        } else {
                            viewModel.setCodeFilter(code);
                        }
                        imageChanged = true;
                    }
                }

                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    // Stored unrotated; rotateImage always rotates this bitmap by the total angle,
                    // so repeated turns do not compound.
                    viewModel.setImage(bitmap);
                    binding.imageView.setImageBitmap(bitmap);
                }
            };

    private void onSuggestionSelected(ArrayAdapter<String> adapter, AdapterView<?> parent, View view, int position, long id) {
        // With no parentheses in the suggestion, lastIndexOf returns -1 and substring throws; the
        // empty catch leaves the field cleared and no doctor applied.
        try {
            binding.productSearchInput.setText("");
            String selected = adapter.getItem(position);
            // For "Clinic (X12)" the substring between the last "(" and the last ")" is "X12",
            // which is then normalized and looked up by code.
            if (selected != null) {
                // Takes the code inside the last "(...)" of the "name (code)" suggestion.
                String doctorCode = CollectionUtils.normalizePath(selected.substring(selected.lastIndexOf("(") + 1, selected.lastIndexOf(")")));
                hideKeyboard();
                // The observer removes itself after the first result, so later database changes
                // do not apply the doctor again.
                LiveDataUtils.observeOnce(DoctorRepository3.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                        .findByCode(doctorCode), this, this::applyDoctor);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Null products are ignored. The same instance is put into the cart map under its parent id,
     * so the row, the list and the map all see the new count.
     */
    private void setProductQuantity(OfferRecord product, int quantity) {
        if (product == null) {
            return;
        }
        product.setCount(quantity);
        viewModel.getCartItems().put(product.getParentId(), product);
    }

    private boolean onProductLongClick(int position, OfferRecord product, View view) {
        confirmRemoveProduct(position, product);
        return true;
    }

    /**
     * Uploads only when no image id is stored yet, the path has text and the image changed;
     * otherwise it submits straight away. Once an upload has stored an id, a later submit skips
     * the upload. Survey type 1 always counts as changed.
     */
    private void uploadImageThenSubmit() {
        boolean requested = false;
        String imgPath = viewModel.getCodeFilter().getValue();
        Logger.log("image path on upload: " + imgPath);
        Long marketId = viewModel.getMarketId();
        if (CollectionUtils.isSameCode(surveyType, 1)) {
            imageChanged = true;
        }
        if (marketId == null && CollectionUtils.hasText(imgPath) && imageChanged) {
            new ImageUploader(context, data -> onImageUploaded(data))
                    .withPartName(ImageType.RX_SURVEY.getValue())
                    .uploadFile(ImageCompressor.compressImage(new File(imgPath), context));
            requested = true;
        }
        if (!requested) {
            submitSurvey();
        }
    }

    /**
     * At the top row the first index becomes -1, so swapProducts leaves the list unchanged.
     */
    private void onMoveUpClick(int position, List<OfferRecord> list, View view) {
        swapProducts(position - 1, position, list);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: market, doctor (the
     * selected product), chamber (the selected doctor), prescription type, search text or image
     * path, a non-empty product list, then product counts.
     */
    private boolean validateForm() {
        if (viewModel.getSelectedMarket().getValue() == null) {
            DialogUtils.showMessageDialog(context, R.string.rx_survey_select_market);
            return false;
        } else if (viewModel.getSelectedProduct().getValue() == null) {
            DialogUtils.showMessageDialog(context, R.string.prescription_doctor_select_warning);
            return false;
        }
        if (viewModel.getSelectedDoctor().getValue() == null) {
            DialogUtils.showMessageDialog(context, R.string.prescription_chamber_select_warning);
            return false;
        } else if (viewModel.getSelectedOffer().getValue() == null) {
            DialogUtils.showMessageDialog(context, R.string.prescription_type_mandatory);
            return false;
        } else if (CollectionUtils.isBlank(viewModel.getSearchText().getValue())
                && CollectionUtils.isBlank(viewModel.getCodeFilter().getValue())) {
            DialogUtils.showMessageDialog(context, R.string.image_validation);
            return false;
        } else if (CollectionUtils.isEmpty(viewModel.getCartList().getValue())) {
            DialogUtils.showMessageDialog(context, R.string.product_validation);
            return false;
        } else if (hasLargeQuantity()) {
            DialogUtils.showMessageDialog(context, R.string.rx_survey_product_quantity_validation);
            return false;
        }
        return true;
    }

    /**
     * At the last row the second index equals the list size, so swapProducts leaves the list
     * unchanged.
     */
    private void onMoveDownClick(int position, List<OfferRecord> list, View view) {
        swapProducts(position, position + 1, list);
    }


    private void onUserSelected(AccompanyDialog dialog, List<UserAccount> selected) {
        viewModel.setSelectedItems(selected);
        dialog.dismiss();
    }

    /**
     * Removes the product from the cart map by parent id and from the list by row position, then
     * posts the same list so observers rebuild the rows and resync the map. The position indexes
     * the full list, including rows that showProducts skipped.
     */
    private void removeProductConfirmed(OfferRecord product, int position, DialogInterface dialog, int which) {
        List<OfferRecord> list = viewModel.getCartList().getValue();
        viewModel.removeCartItem(product.getParentId());
        if (list != null) {
            list.remove(position);
            viewModel.setCartList(list);
        }

    }

    /**
     * The doctor argument is not read; any change reloads chambers for whatever doctor the view
     * model now holds.
     */
    private void onDoctorSelected(Doctor doctor) {
        viewModel.loadDoctors();
    }

    private void onImageIdsChanged(List<Long> imageIds) {
        if (CollectionUtils.hasItems(imageIds)) {
            viewModel.clearDatabaseAsync(imageIds);
        }
    }

    /**
     * Submit visibility depends on the path, so it is refreshed before the image is shown.
     */
    private void onImagePathChanged(String path) {
        updateSubmitVisibility();
        showImage(path);
    }

    /**
     * Out-of-range indexes leave the list alone. The list is changed in place and posted back, so
     * [A, B, C] with the third row moved up becomes [A, C, B].
     */
    private void swapProducts(int first, int second, List<OfferRecord> list) {
        try {
            if (first == -1 || second > list.size() - 1) {
                return;
            }
            OfferRecord temp = list.get(first);
            list.set(first, list.get(second));
            list.set(second, temp);
            viewModel.setCartList(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onCanSubmitChanged(Boolean valid) {
        updateSubmitVisibility();
    }

    /**
     * Blank paths are skipped. Only a successful delete triggers a media rescan, done through both
     * scanFile and a scan broadcast; rescan failures are swallowed.
     */
    private void deleteImageFile(String path) {
        if (CollectionUtils.hasText(path)) {
            try {
                File file = new File(path);
                boolean deleted = file.delete();
                Logger.log("File deleted (" + deleted + "):" + path);
                // Rescan so the gallery drops the deleted file
                if (deleted) {
                    try {
                        MediaScannerConnection.scanFile(context, new String[]{path}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Logger.log("Scanned path: %s", path);
                                        Logger.log("Scanned uri: %s", uri);
                                    }
                                });
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        requireActivity().sendBroadcast(mediaScanIntent);
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onAccompanyListChanged(List<AuditEntry> drafts) {
        viewModel.loadDrafts(drafts);
    }

    /**
     * The image, note and file-path files are deleted only when the image was saved by this app or
     * deletion is enabled; a camera capture sets enabled in onActivityResult. The settings row
     * keyed by the last market id is always deleted.
     */
    private void cleanupAfterSubmit() {
        if (CollectionUtils.isTrue(viewModel.getEnabled().getValue()) || viewModel.isDeleteImageEnabled()) {
            deleteImageFile(viewModel.getCodeFilter().getValue());
            deleteImageFile(viewModel.getNote());
            deleteImageFile(viewModel.getFilePath());
        }
        SettingRepository.getInstance(((DalveNoApplication) requireActivity().getApplication())
                        .getDatabase())
                .deleteSettingById(viewModel.getLastMarketId());
    }

    /**
     * The first time confirmed turns true while not dirty, a parent market loads its products and
     * saves a draft, and any other market starts the doctor download. Setting dirty stops this
     * branch from running again while the flag stays set.
     */
    private void onCanUploadChanged(Boolean confirmed) {
        updateSubmitVisibility();
        if (CollectionUtils.isTrue(confirmed) && !viewModel.isDirty()) {
            if (viewModel.isSelectedMarketParent()) {
                viewModel.loadMarketProducts();
                viewModel.saveDraft();
                updateImageButtonVisibility(Boolean.TRUE);
            } else {
                loadDoctorsIfMarketSelected();
            }
            viewModel.setDirty(true);
        } else {
            updateImageButtonVisibility(confirmed);
        }
    }

    /**
     * Rows are rebuilt first, then the cart map is refilled from the list so the map matches the
     * list's current contents.
     */
    private void onProductsChanged(List<OfferRecord> list) {
        showProducts(list);
        syncProductsToViewModel(list);
    }

    /**
     * Null markets are ignored. The task requests one market with 100 doctors per page, starting
     * at page -1 because restartDoctorLoader advances the page with nextPage before every request.
     */
    @SuppressLint("CheckResult")
    private void loadDoctorsByMarket(Context context, ShipmentRecord market) {
        if (market != null) {
            doctorLoader = new DoctorListByMarketTask(context, this);
            List<Long> marketIds = new ArrayList<>(Collections.singletonList(market.getParentId()));
            doctorLoader.setMarketIds(marketIds);
            doctorLoader.setPage(-1);
            doctorLoader.setPageSize(100);
            restartDoctorLoader();
        }
    }

    /**
     * An ErrorResult is thrown and caught, so it is printed and no submission follows. A Long
     * result becomes the stored image id that buildSurveyDto sends as the image field; any other
     * data submits without an id.
     */
    private void onImageUploaded(Result result) {
        try {
            if (result.getData() instanceof ErrorResult) {
                throw new Exception();
            } else if (result.getData() instanceof Long) {
                Long id = (Long) result.getData();
                viewModel.setMarketId(id);
            }
            submitSurvey();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the request from view-model state only. The chamber is nested under the doctor check,
     * so it is sent only when a doctor is also set. The id comes from the view model's doctor id,
     * which applyDoctor sets and clearDoctor resets.
     */
    private QuavoLorDTO buildSurveyDto() {
        QuavoLorDTO dto = new QuavoLorDTO();
        dto.setGuid(viewModel.getUserKey());
        UserDTO userDto = new UserDTO();
        userDto.setId(UserPrefs.getUser(context).getId());
        dto.setUser(userDto);
        dto.setId(viewModel.getDoctorId());
        dto.setMarket(MarketMapper.toDto(viewModel.getSelectedMarket().getValue()));

        Doctor doctor = viewModel.getSelectedProduct().getValue();
        if (doctor != null) {
            DoctorDTO doctorDto = new DoctorDTO();
            doctorDto.setId(doctor.getOwnerId());
            doctorDto.setName(doctor.getDescription());
            dto.setDoctor(doctorDto);

            CatalogRecord chamber = viewModel.getSelectedDoctor().getValue();
            if (chamber != null) {
                ChamberDTO chamberDto = new ChamberDTO();
                chamberDto.setId(chamber.getParentId());
                chamberDto.setName(chamber.getSummary());
                dto.setChamber(chamberDto);
            }
        }

        QuavoLorType type = viewModel.getSelectedBrand().getValue();
        if (type != null) {
            QuavoLorTypeDTO typeDTO = new QuavoLorTypeDTO();
            typeDTO.setId(type.getRowId());
            typeDTO.setName(type.getName());
            dto.setType(typeDTO);
        }

        RouteHeader offer = viewModel.getSelectedOffer().getValue();
        if (offer != null) {
            PrescriptionTypeDTO prescriptionTypeDTO = new PrescriptionTypeDTO();
            prescriptionTypeDTO.setId(offer.getId());
            prescriptionTypeDTO.setName(offer.getName());
            dto.setPrescriptionType(prescriptionTypeDTO);
        }

        List<UserAccount> users = viewModel.getSelectedItems().getValue();
        // Stays null when no accompanying users are stored, while an empty selection gives an
        // empty list; the two cases reach the request differently.
        List<QuavoLorAccompanyWithDTO> accompanyWithList = null;
        if (users != null) {
            accompanyWithList = new ArrayList<>();
            for (UserAccount user : users) {
                QuavoLorAccompanyWithDTO accompany = new QuavoLorAccompanyWithDTO();
                UserDTO userDTO = new UserDTO();
                userDTO.setId(user.getId());
                userDTO.setName(user.getName());
                accompany.setAccompanyWith(userDTO);
                accompanyWithList.add(accompany);
            }
        }
        dto.setAccompanyWithList(accompanyWithList);

        Long marketId = viewModel.getMarketId();
        if (marketId != null) {
            dto.setImage(marketId.toString());
        }

        List<QuavoLorDetailDTO> detailList = null;
        List<OfferRecord> products = viewModel.getCartList().getValue();
        // Serial numbers start at 1 and advance only for non-null products, so [A, null, B] yields
        // serials 1 and 2.
        if (CollectionUtils.hasItems(products)) {
            detailList = new ArrayList<>();
            int index = 1;
            for (OfferRecord selectedProduct : products) {
                if (selectedProduct != null) {
                    QuavoLorDetailDTO item = new QuavoLorDetailDTO();
                    // Enabled products are sent as competitor products and all others as own
                    // products, both keyed by parent id.
                    if (selectedProduct.isEnabled()) {
                        CompetitorProductDTO productDTO = new CompetitorProductDTO();
                        productDTO.setId(selectedProduct.getParentId());
                        productDTO.setName(selectedProduct.getTitle());
                        item.setCompetitorProduct(productDTO);
                    } else {
                        ProductDTO productDTO = new ProductDTO();
                        productDTO.setId(selectedProduct.getParentId());
                        productDTO.setName(selectedProduct.getTitle());
                        item.setProduct(productDTO);
                    }
                    item.setCount(selectedProduct.getCount());
                    item.setSerial(index);
                    detailList.add(item);
                    index++;
                }
            }
        }
        dto.setDetailList(detailList);

        Calendar c = viewModel.getDate().getValue();
        if (c != null) {
            dto.setDate(DateUtils.formatDate(c));
        }
        return dto;
    }

    /**
     * Index 0 is the placeholder row that each spinner builder inserts, so the prescription type
     * is effectively unset before the image and view model are cleared.
     */
    private void resetForm() {
        binding.prescriptionTypeSpinner.setSelection(0);
        clearImage();
        viewModel.reset();
    }

    /**
     * Rebuilds every row. Null users are skipped without advancing the index, so each captured
     * position matches only the non-null entries.
     */
    private void showAccompanies(List<UserAccount> accompanies) {
        binding.toolbar.contentContainer.removeAllViews();
        if (CollectionUtils.hasItems(accompanies)) {
            int index = 0;
            for (UserAccount userAccount : accompanies) {
                if (userAccount == null) {
                    continue;
                }
                QuestionItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.user_and_role_list_item, null, false);
                rowBinding.setItem(userAccount);
                int currentIndex = index;
                rowBinding.container.setOnLongClickListener(v -> onAccompanyLongClick(userAccount, currentIndex, v));
                binding.toolbar.contentContainer.addView(rowBinding.getRoot());
                index++;
            }
        }
    }

    /**
     * Passes the text typed into the search field under "RX_SURVEY" so the doctor screen can start
     * from it.
     */
    private void navigateToDoctorManage() {
        Bundle args = new Bundle();
        args.putString("RX_SURVEY", binding.productSearchInput.getText().toString());
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_rx_survey_doctor_manage, args);
    }

    /**
     * A null placeholder goes first unless one is already there, so repeated calls on the same
     * list do not stack placeholders. Selecting the placeholder stores null as the chamber.
     */
    private void showChambers(List<CatalogRecord> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<Long> ids = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (CatalogRecord item : list) {
            String title;
            if (item == null) {
                ids.add(null);
                title = getResources().getString(R.string.rx_survey_select_chamber);
            } else {
                ids.add(item.getParentId());
                title = DialogUtils.translate(context, item.getSummary());
            }
            values.add(title);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.context,
                android.R.layout.simple_spinner_dropdown_item, values);
        // Setting ArrayAdapter data on the Spinner
        binding.chamberSpinner.setAdapter(arrayAdapter);
        // With exactly one real chamber the list is [null, X], size 2, so index 1 is chosen
        // automatically; a stored chamber overrides this with its index found by id.
        int selectedIndex = (list.size() == 2) ? 1 : 0;
        if (viewModel.getSelectedDoctor().getValue() != null) {
            Long selectedId = viewModel.getSelectedDoctor().getValue().getParentId();
            selectedIndex = DialogUtils.indexOfId(ids, selectedId);
        }
        binding.chamberSpinner.setSelection(selectedIndex);
        List<CatalogRecord> chambers = list;
        binding.chamberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener indexes the same list that built the adapter, so the positions of
                // the ids, titles and records line up.
                viewModel.setSelectedDoctor(chambers.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The flag must be set before capture so imageCallback can tell a camera result from a gallery
     * pick.
     */
    private void openCamera() {
        imagePicker = new ImageCapturer(context, this, imageCallback);
        awaitingCapture = true;
        imagePicker.captureImage();
    }

    /**
     * Replaces the adapter on each refresh and re-registers the listeners. The watcher shows the
     * doctor container only when no suggestion contains the typed text, ignoring case; typing "zz"
     * against ["Alpha (A1)"] shows it, and empty text matches every entry.
     */
    private void showProductSuggestions(List<String> productCodes) {
        // Set the adapter for AutoCompleteTextView
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, productCodes);
        binding.productSearchInput.setAdapter(adapter);
        binding.productSearchInput.setThreshold(1); // Start matching after 1 character

        binding.productSearchInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        binding.productSearchInput.setOnClickListener(this::onSearchClick);

        if (productSearchWatcher != null) {
            binding.productSearchInput.removeTextChangedListener(productSearchWatcher);
        }
        productSearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No implementation needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No implementation needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter the list of product codes based on user input
                String searchText = s.toString();
                List<String> filteredList = new ArrayList<>();
                for (String code : productCodes) {
                    if (code.toLowerCase().contains(searchText.toLowerCase())) {
                        filteredList.add(code);
                    }
                }

                // Show the doctor container only when nothing matches
                if (filteredList.isEmpty()) {
                    // Clicking this container opens the doctor screen with the typed text, as a
                    // way to reach doctors missing from the suggestions.
                    binding.doctorContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.doctorContainer.setVisibility(View.GONE);
                }
            }
        };
        binding.productSearchInput.addTextChangedListener(productSearchWatcher);

        // Handle item selection
        binding.productSearchInput.setOnItemClickListener(
                (p, v, pos, id) -> onSuggestionSelected(adapter, p, v, pos, id)
        );
    }

    private void reopenImagePicker() {
        openImagePicker();
    }

    /**
     * URLs are normalized and loaded with Picasso, showing an error drawable on failure. Local
     * paths go through a new capturer, which reports back through imageCallback.
     */
    private void showImage(String path) {
        imagePicker = new ImageCapturer(context, this, imageCallback);
        if (ImageCapturer.isUrl(path)) {
            path = CollectionUtils.normalizePath(path);
            Picasso.get().load(path)
                    .error(R.drawable.baseline_sync_problem_24)
                    .into(binding.imageView);
        } else {
            imagePicker.loadImage(path);
        }
    }

    private void clearDoctor() {
        viewModel.setDoctorId(null);
    }

    /**
     * Replaces the child container with a market picker seeded with the current market; its
     * selection goes straight into the view model.
     */
    private void showMarketFragment() {
        SearchableMarketFragment fragment = SearchableMarketFragment.newInstance(viewModel.getSelectedMarket().getValue());
        fragment.setListener(viewModel::setSelectedMarket);
        FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        ft.replace(R.id.market_fragment_container, fragment);
        ft.commit();
    }

    private void navigateToHome() {
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    /**
     * The submit area is visible only when the form is valid and an image path has text.
     */
    private void updateSubmitVisibility() {
        Boolean valid = viewModel.getValid().getValue();
        Boolean confirmed = viewModel.getConfirmed().getValue();
        String path = viewModel.getCodeFilter().getValue();

        if (CollectionUtils.isTrue(valid) && CollectionUtils.hasText(path)) {
            binding.submitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.submitLayout.setVisibility(View.GONE);
        }
    }

    private void viewImage() {
        if (viewModel.getCodeFilter() != null && CollectionUtils.hasText(viewModel.getCodeFilter().getValue())) {
            ImageViewerLauncher.openImageFileForSurvey(context, viewModel.getCodeFilter().getValue(), true);
        }
    }

    /**
     * The image buttons show only when an image path is stored and canUpload is true.
     */
    private void updateImageButtonVisibility(Boolean canUpload) {
        int visibility = CollectionUtils.isNotEmpty(viewModel.getCodeFilter().getValue())
                && CollectionUtils.isTrue(canUpload) ? View.VISIBLE : View.GONE;
        binding.imageButtonContainer.setVisibility(visibility);
    }

    /**
     * Clears the chamber, doctor id, accompanying users, confirmed flag and market, then re-adds
     * the market picker so it shows no selection.
     */
    private void resetAll() {
        viewModel.setSelectedDoctor(null);
        viewModel.setDoctorId(null);
        viewModel.setSelectedItems(null);
        viewModel.setSelectedDoctor(null);
        viewModel.setConfirmed(false);
        viewModel.setSelectedMarket(null);
        showMarketFragment();
    }

    /**
     * Follows the same placeholder and auto-select rules as the chamber spinner, matching a stored
     * prescription type by getId.
     */
    private void showPrescriptionTypes(List<RouteHeader> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<Long> ids = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (RouteHeader item : list) {
            String title;
            if (item == null) {
                ids.add(null);
                title = getResources().getString(R.string.prescription_type_select);
            } else {
                ids.add(item.getId());
                title = DialogUtils.translate(context, item.getName());
            }
            values.add(title);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.context,
                android.R.layout.simple_spinner_dropdown_item, values);
        // Setting ArrayAdapter data on the Spinner
        binding.prescriptionTypeSpinner.setAdapter(arrayAdapter);
        int selectedIndex = (list.size() == 2) ? 1 : 0;
        if (viewModel.getSelectedOffer().getValue() != null) {
            Long selectedId = viewModel.getSelectedOffer().getValue().getId();
            selectedIndex = DialogUtils.indexOfId(ids, selectedId);
        }
        binding.prescriptionTypeSpinner.setSelection(selectedIndex);
        List<RouteHeader> prescriptionTypes = list;
        binding.prescriptionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setSelectedOffer(prescriptionTypes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Writing confirmed triggers onCanUploadChanged through its observer, so this click can start
     * the market-dependent loading.
     */
    private void updateSubmitState() {
        Boolean valid = viewModel.getValid().getValue();
        Boolean confirmed = viewModel.getConfirmed().getValue();
        String path = viewModel.getCodeFilter().getValue();

        if (CollectionUtils.isTrue(valid) && CollectionUtils.hasText(path)) {
            viewModel.setConfirmed(Boolean.TRUE);
        } else {
            viewModel.setConfirmed(Boolean.FALSE);
        }
    }

    /**
     * Only non-null products that are marked visible get a row. The index advances before the
     * skip, so each captured position is the product's index in the full list, as removal and
     * swapping expect.
     */
    private void showProducts(List<OfferRecord> list) {
        binding.productsContainer.removeAllViews();
        if (CollectionUtils.hasItems(list)) {
            int index = 0;
            for (OfferRecord product : list) {
                int currentIndex = index;
                index++;
                if (product == null || !CollectionUtils.isSet(product.isVisible())) {
                    continue;
                }
                ProductWithCompititorNameListItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.product_with_compititor_name_list_item, null, false);
                rowBinding.setCountEnabled(true);
                rowBinding.setCount(product.getCount() != null ? product.getCount().toString() : "");
                rowBinding.countInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // No implementation needed
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String quantityString = s.toString();
                        // Empty text counts as 0. Text beyond the int range, for example
                        // "9999999999", counts as Integer.MAX_VALUE.
                        int quantity = CollectionUtils.isNotEmpty(quantityString) ? parseQuantity(quantityString) : 0;
                        // The field shows an error above 999, but the count is still stored by
                        // afterTextChanged; hasLargeQuantity then blocks submission.
                        if (quantity > 999) {
                            rowBinding.countInput.setEnabled(true);
                            String errorMessage = context.getResources().getString(R.string.rx_survey_product_quantity_validation);
                            rowBinding.countInput.setError(errorMessage);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field leaves the previously stored count in place.
                        if (CollectionUtils.hasText(s.toString())) {
                            int quantity = parseQuantity(s.toString());
                            setProductQuantity(product, quantity);
                        }
                    }
                });

                rowBinding.setTitle(product.getTitle());
                rowBinding.setCode(product.getCode());
                rowBinding.setRemarks(product.getRemarks());
                String codeAndCompany = "(" + product.getCode() + ")";
                rowBinding.setRemarks(product.getRemarks());
                // The product title is drawn at 14dp in dark text, followed by " (code)" at 11dp
                // in gray. For title "Alpha" and code "A1", the gray span starts at index 5.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(product.getTitle());
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTitleTextDarkBlack)),
                        0, product.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(14, true),
                        0, product.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int startSecond = builder.length();
                builder.append(" " + codeAndCompany);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextGray)),
                        startSecond, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(11, true),
                        startSecond, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rowBinding.titleText.setText(builder);
                rowBinding.rowContainer.setOnLongClickListener(view -> onProductLongClick(currentIndex, product, view));
                // The up and down buttons share the same list instance, so a swap changes the list
                // that later row actions read from.
                rowBinding.upButton.setOnClickListener(v -> onMoveUpClick(currentIndex, list, v));
                rowBinding.downButton.setOnClickListener(v -> onMoveDownClick(currentIndex, list, v));
                binding.productsContainer.addView(rowBinding.getRoot());
            }
        }
    }

    private void setSurveyDate(Calendar date) {
        viewModel.setDate(date);
    }

    /**
     * Negative text such as "-5" parses normally; anything parseInt rejects becomes
     * Integer.MAX_VALUE and so always fails the 999 limit.
     */
    private static int parseQuantity(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Follows the same placeholder and auto-select rules as the other spinners, matching a stored
     * type by row id and storing the choice through setSelectedBrand.
     */
    private void showSurveyTypes(List<QuavoLorType> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<Long> ids = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (QuavoLorType item : list) {
            String title;
            if (item == null) {
                ids.add(null);
                title = getResources().getString(R.string.rx_survey_type_select);
            } else {
                ids.add(item.getRowId());
                title = DialogUtils.translate(context, item.getName());
            }
            values.add(title);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.context,
                android.R.layout.simple_spinner_dropdown_item, values);
        // Setting ArrayAdapter data on the Spinner
        binding.surveyTypeSpinner.setAdapter(arrayAdapter);
        int selectedIndex = (list.size() == 2) ? 1 : 0;
        if (viewModel.getSelectedBrand().getValue() != null) {
            Long selectedId = viewModel.getSelectedBrand().getValue().getRowId();
            selectedIndex = DialogUtils.indexOfId(ids, selectedId);
        }
        binding.surveyTypeSpinner.setSelection(selectedIndex);
        List<QuavoLorType> surveyTypes = list;
        binding.surveyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setSelectedBrand(surveyTypes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * selectedIndex holds the rotation angle used by rotateImage, so resetting it to 0 makes the
     * next image start unrotated.
     */
    private void clearImage() {
        viewModel.setSearchText(null);
        viewModel.setCodeFilter(null);
        viewModel.setSelectedIndex(0);
        binding.imageView.setImageResource(R.drawable.baseline_image_24);
    }

    private void setToolbarTitle() {
        ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_rx_survey_add);
    }

    private void submitIfValid() {
        if (validateForm()) {
            uploadImageThenSubmit();
        }
    }

    private void setupScreen() {
        setToolbarTitle();
        showMarketFragment();
    }

    private void hideKeyboard() {
        // A throwaway View is used when nothing has focus because hideSoftInputFromWindow needs a
        // window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(requireActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * A null map means nothing is synced. Otherwise the map is cleared and refilled keyed by
     * parent id; when two products share a parent id the later one wins, and a null list leaves
     * the map empty.
     */
    private void syncProductsToViewModel(List<OfferRecord> list) {
        Map<Long, OfferRecord> cartItems = viewModel.getCartItems();
        if (cartItems == null) {
            return;
        }
        cartItems.clear();
        if (list == null) {
            return;
        }
        for (OfferRecord product : list) {
            if (product == null) {
                continue;
            }
            viewModel.putCartItem(product.getParentId(), product);
        }
    }

    private void bindClickListeners() {
        binding.toolbar.btnSelect.setOnClickListener(this::onUserAddClick);
        binding.submitLayout.setOnClickListener(this::onRefreshStateClick);
        binding.marketButton.setOnClickListener(this::onMarketClick);
        binding.resetButton.setOnClickListener(this::onResetClick);
        binding.cameraButton.setOnClickListener(this::onCameraClick);
        binding.galleryButton.setOnClickListener(this::onGalleryClick);
        binding.clearImageButton.setOnClickListener(this::onClearImageClick);
        binding.imageView.setOnClickListener(this::onViewImageClick);
        binding.productAddButton.setOnClickListener(this::onProductAddClick);
        binding.rotateLeftButton.setOnClickListener(this::onRotateLeftClick);
        binding.rotateRightButton.setOnClickListener(this::onRotateRightClick);
        binding.dateButton.setOnClickListener(this::onDateClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.addProductButton.setOnClickListener(this::onAddProductClick);
        binding.doctorContainer.setOnClickListener(this::onDoctorClick);
    }

    /**
     * Only survey type 0 defaults to today; type 1 takes its date from the Lookup argument.
     */
    private void initDefaultDate(){
        if(surveyType == 0){
            viewModel.setDate(Calendar.getInstance());
        }
    }

    /**
     * The outcome comes back to onResult under QuavoLorAddHandler.requestId.
     */
    private void submitSurvey() {
        QuavoLorDTO dto = buildSurveyDto();
        new QuavoLorAddHandler(context, this).submitQuavoLor(dto);
    }

    /**
     * Products with no count are ignored; a count of 1000 or more returns true.
     */
    private boolean hasLargeQuantity() {
        List<OfferRecord> list = viewModel.getCartList().getValue();
        if (CollectionUtils.hasItems(list)) {
            for (OfferRecord selectedProduct : list) {
                if (selectedProduct.getCount() != null && selectedProduct.getCount() > 999) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs both a stored bitmap and a path. The angle builds up in 90-degree steps, so two right
     * turns give 180 and one left turn from 0 gives -90; the rotated result overwrites the image
     * file.
     */
    private void rotateImage(boolean clockwise) {
        if (viewModel.getImage() == null || viewModel.getCodeFilter().getValue() == null) {
            return;
        }

        int angle = viewModel.getSelectedIndex();
        if (clockwise) {
            angle += 90;
        } else {
            angle -= 90;
        }

        Logger.log("angle: " + angle);
        viewModel.setSelectedIndex(angle);

        Bitmap rotated = CollectionUtils.rotateBitmap(viewModel.getImage(), angle);
        binding.imageView.setImageBitmap(rotated);

        if (viewModel.getCodeFilter().getValue() != null) {
            File file = saveRotatedImage(rotated, viewModel.getCodeFilter().getValue());
            if (file != null) {
                Log.d("Rotate", "image path after rotation: " + file.getAbsolutePath());
            }
        }
    }


    /**
     * createNewFile has no effect when the file already exists. The bitmap is encoded in memory as
     * JPEG at quality 100 and then written, and the stream is closed in finally. I/O errors are
     * printed and the File is returned anyway.
     */
    public File saveRotatedImage(Bitmap bitmap, String imagePath) {
        File file = new File(imagePath);
        try {
            file.createNewFile();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytesArray = stream.toByteArray();

            FileOutputStream outputStream;
            outputStream = new FileOutputStream(file);

            try {
                outputStream.write(bytesArray);

                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Starts the download only for a selected market while the view model is not dirty, and sets
     * dirty either way.
     */
    public void loadDoctorsIfMarketSelected() {
        ShipmentRecord market = viewModel.getSelectedMarket().getValue();
        if (market != null && !viewModel.isDirty()) {
            loadDoctorsByMarket(context, market);
        }
        viewModel.setDirty(true);
    }

    /**
     * Null input is ignored. The Lookup id becomes the last market id that cleanupAfterSubmit
     * deletes, and the saved-from-app flag decides whether image files are deleted after submit.
     * The raw image path is copied to the cache while its normalized form is stored.
     */
    public void applySurveyArguments(Lookup lookup) {
        if (lookup == null) {
            return;
        }

        viewModel.setLastMarketId(lookup.getId());
        if (lookup.getGuid() != null) {
            viewModel.setUserKey(lookup.getGuid());
        }
        if (lookup.getCalendar() != null) {
            viewModel.setDate(lookup.getCalendar());
        }
        viewModel.setCodeFilter(CollectionUtils.normalizePath(lookup.getImagePath()));
        viewModel.copyImageToCache(lookup.getImagePath(), context);
        viewModel.setNote(CollectionUtils.normalizePath(lookup.getThumbnailImagePath()));
        viewModel.setEnabled(lookup.getImageSavedFromApp());
    }

    /**
     * Dispatches on the result type. For a submit, success cleans up and offers "add another"
     * (resetForm) or "finish" (navigate up). For a save, success cleans up and shows a snackbar.
     * For a doctor page, the page is stored and the next one requested until the last page
     * arrives. Errors are only printed.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isSameCode(result.getType(), QuavoLorAddHandler.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                cleanupAfterSubmit();
                DialogUtils.showSuccessDialog(
                        context, R.string.dialog_title_success, R.string.rx_survey_submit_successful,
                        false,
                        R.string.rx_survey_add_another, (dialog, which) -> onAddAnotherClick(dialog, which),
                        R.string.rx_survey_finish, (dialog, which) -> onFinishClick(dialog, which)
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameCode(result.getType(), PrescriptionSaver.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                cleanupAfterSubmit();
                DialogUtils.showSnackbar(context,
                        binding.getRoot(), R.string.dialog_title_success,
                        R.string.edit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameCode(result.getType(), DoctorListByMarketTask.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else {
                    DoctorListResponseData response = (DoctorListResponseData) result.getData();
                    if (response != null) {
                        List<DoctorDTO> data = response.getContent();
                        viewModel.saveDoctors(data);
                        // After the last page, market products load, a draft is saved and the
                        // image buttons follow the current confirmed flag.
                        if (CollectionUtils.isTrue(response.getLast())) {
                            viewModel.loadMarketProducts();
                            viewModel.saveDraft();
                            updateImageButtonVisibility(viewModel.getConfirmed().getValue());
                        } else {
                            restartDoctorLoader();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and must exist before arguments are applied,
        // listeners bound or observers registered.
        viewModel = new ViewModelProvider(this).get(MarketViewModel.class);
        binding.setItem(viewModel);
        if (!initialized) {
            Bundle args = getArguments();
            if (args != null) {
                surveyType = args.getInt("TYPE", 0);
                if (surveyType == 1) {
                    applySurveyArguments((Lookup) args.getSerializable("RX_SURVEY"));
                }
            }
            initDefaultDate();
            initialized = true;
        }
        bindClickListeners();
        observeViewModel();
        setupScreen();
    }

    /**
     * For request 901 with RESULT_OK, the current capturer handles the camera result and enabled
     * is set so the files are deleted after submit. For 902 with data, the gallery result is
     * handled. For 1286 on Android 11 or later, the picker opens only when all-files access is
     * granted; otherwise a warning is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 901) {
            if (resultCode == Activity.RESULT_OK) {
                if (imagePicker != null) {
                    imagePicker.handleCameraResult();
                }
                viewModel.setEnabled(true);
            }
        } else if (requestCode == 902) {
            if (resultCode == Activity.RESULT_OK) {
                if (imagePicker != null && data != null) {
                    imagePicker.handleGalleryResult(data);
                }
            }
        } else if (requestCode == 1286) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    DialogUtils.showWarningDialog(context,
                            R.string.dialog_title_warning, R.string.permission_allow_all_file_access);
                } else {
                    openImagePicker();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Binding to the view lifecycle stops data-bound LiveData updates once the view is
        // destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    /**
     * Advances the page before loading, so the -1 start set in loadDoctorsByMarket leads to the
     * first requested page.
     */
    public void restartDoctorLoader() {
        doctorLoader.nextPage();
        doctorLoader.loadNextPage();
    }
}
