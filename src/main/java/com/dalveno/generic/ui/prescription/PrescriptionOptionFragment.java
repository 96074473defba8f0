/*
 * Captures prescription images and stores each one as a ProductCatalogItem in TargetRepository.
 * There are three sources: a gallery picker whose result arrives with code 901, the system camera
 * app with code 903, and CameraXActivity with code 105. CameraXActivity is launched at once when
 * TYPE is 1. For the system camera, the number of MediaStore images is recorded in the view model
 * before launch, and on return every image beyond that count is saved. After a camera save the
 * screen navigates back.
 */
package com.dalveno.generic.ui.prescription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.ui.camerax.CameraXActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.PrescriptionOptionFragmentBinding;
import app.model3.CameraXResult;
import app.model3.FileFieldValue;
import app.distribution.ProductCatalogItem;
import enums.LogCategory;
import app.util.ImageCapturer;
import app.util.ImageCompressor;
import app.util.PrescriptionMapper;
import logging.Logger;
import app.menu.MenuFragment;
import app.prescription.filter.ItemViewModel;
import app.repository.TargetRepository;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrescriptionOptionFragment extends Fragment {

  private ItemViewModel viewModel;
  private PrescriptionOptionFragmentBinding binding;
  private Context context;
  private int type = 0;
  private ImageCapturer imagePicker;
  private boolean cameraXLaunched = false;

  // Paths of the images that come after the first beginAt rows of the cursor
  private String[] collectImagePaths(Cursor cursor, int beginAt) {
    // Returns null when no rows lie past beginAt. For example, with 40 images counted before the
    // camera opened and 42 now, count is 2 and rows 40 and 41 fill slots 0 and 1. The result is
    // right only when new images sort to the end of the cursor.
    int count = cursor.getCount() - beginAt;
    if (count <= 0) return null;
    String[] paths = new String[count];
    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
    for (int i = beginAt; i < cursor.getCount(); i++) {
      cursor.moveToPosition(i);
      paths[i - beginAt] = cursor.getString(columnIndex);
    }
    return paths;
  }

  private void openCamera() {
    Cursor cursor = queryImages();
    // The count is kept in the view model rather than in a field, so it outlives a configuration
    // change while the camera app is in front.
    viewModel.setIndex(cursor.getCount());
    cursor.close();
    Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);

    PackageManager packageManager = requireActivity().getPackageManager();
    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
    // When no app can handle the camera intent, a toast is shown and only the stored index has
    // changed.
    if (list.size() > 0) {
      startActivityForResult(intent, 903);
    } else {
      DialogUtils.showToast(context, R.string.no_camera_app);
    }
  }

  private void openGallery() {
    imagePicker = new ImageCapturer(context, this, null);
    imagePicker.captureImage();
  }

  private void onGalleryClick(View v) {
    openGallery();
  }

  private void onCameraClick(View v) {
    openCamera();
  }

  private Cursor queryImages() {
    // All images on external storage, ordered by the date they were added
    String[] projection = new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
    // The sort order names no direction, so rows come oldest first; this puts images added after
    // openCamera at the end, where collectImagePaths expects them.
    String sortOrder = MediaStore.Images.Media.DATE_ADDED;
    return requireActivity()
        .getContentResolver()
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
  }

  /**
   * Shows how many images are being saved, saves each one, and navigates back whether or not
   * anything was found; the cursor is closed before leaving.
   */
  private void saveAllImages() {
    String[] paths;

    Cursor cursor = queryImages();
    paths = collectImagePaths(cursor, viewModel.getIndex());
    if (paths != null) {
      DialogUtils.showMessage(
          context,
          String.format(getResources().getString(R.string.prescription_saving_tv), paths.length));
      for (String path : paths) {
        saveImage(path);
      }
    } else {
      DialogUtils.showToast(context, R.string.nothing_to_save);
    }
    cursor.close();
    Navigation.findNavController(binding.getRoot()).navigateUp();
  }

  private void saveImage(String imageFilePath) {
    // No copied path is passed, so gallery and system-camera images are never compressed.
    savePrescription(imageFilePath, null);
  }

  private void savePrescription(String imageFilePath, String copiedImageFilePath) {
    // The item records the current user, the current time, the image path converted by toImagePath
    // and a true discontinued flag. Any failure is logged and printed and the success toast is
    // skipped, while the other images in a loop are still saved.
    try {
      TargetRepository targetRepository =
          TargetRepository.getInstance(
              ((DalveNoApplication) requireActivity().getApplication()).getDatabase());
      ProductCatalogItem item = new ProductCatalogItem();
      item.setGuid(CollectionUtils.getCurrentUser(context));
      item.setCalendar(Calendar.getInstance());

      if (CollectionUtils.isNotEmpty(copiedImageFilePath)) {
        // Compress and shrink the image
        File file = ImageCompressor.compressImageToSize(new File(copiedImageFilePath), 100);
        if (file != null && file.exists()) item.setThumbnailImagePath(file.getAbsolutePath());
      }

      item.setImagePath(CollectionUtils.toImagePath(imageFilePath));
      if (CollectionUtils.isNotEmpty(copiedImageFilePath)) {
        item.setThumbnailImagePath(copiedImageFilePath);
      }
      item.setImageSavedFromApp(true);
      targetRepository.insert(item);
      DialogUtils.showToast(context, R.string.prescription_saved);
    } catch (Exception e) {
      Logger.log(e, "PrescriptionOptionFragment > savePrescription");
      e.printStackTrace();
    }
  }

  /**
   * Asks CameraXActivity for the back camera and a copy of each image; each FileFieldValue that
   * comes back carries the copy path as its type.
   */
  private void launchCameraX() {
    Intent intent = new Intent(context, CameraXActivity.class);
    intent.putExtra("IS_BACK_CAMERA", true);
    intent.putExtra("SHOULD_COPY_IMAGE", true);
    startActivityForResult(intent, 105);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      type = arguments.getInt("TYPE", 0);
    }
    viewModel = ViewModelProviders.of(this).get(ItemViewModel.class);
    binding.galleryButton.setOnClickListener(this::onGalleryClick);
    binding.cameraButton.setOnClickListener(this::onCameraClick);

    MenuFragment menuFragment =
        MenuFragment.newInstance((ArrayList) PrescriptionMapper.buildMenuItems(context));
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.menu_fragment_container, menuFragment);
    transaction.commit();

    // TYPE 1 opens the CameraX capture once, after the menu fragment has been committed.
    if (type == 1 && savedInstanceState == null && !cameraXLaunched) {
      cameraXLaunched = true;
      launchCameraX();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 901) {
      if (resultCode == Activity.RESULT_OK) {
        if (imagePicker != null) {
          String imageFilePath = imagePicker.getImagePath();
          saveImage(imageFilePath);
        }
      }
    } else if (requestCode == 903) {
      saveAllImages();
    } else if (requestCode == 105) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        Bundle extras = data.getExtras();
        if (extras == null) return;
        CameraXResult result = (CameraXResult) extras.getSerializable("CAMERAX_DATA");
        if (result == null) return;
        List<FileFieldValue> fileFieldValues = result.getImages();
        if (fileFieldValues != null) {
          DialogUtils.showMessage(
              context,
              String.format(
                  getResources().getString(R.string.prescription_saving_tv),
                  fileFieldValues.size()));
          // One log entry is built per image with its path and copy path, and all entries are
          // saved as one batch after the loop.
          List log = new ArrayList<>();
          for (FileFieldValue fileFieldValue : fileFieldValues) {
            if (fileFieldValue == null) continue;
            log.add(
                viewModel.createItem(
                    LogCategory.PRESCRIPTION,
                    "Rx Saved. ImagePath:  "
                        + fileFieldValue.getName()
                        + ". copiedFilePath: "
                        + fileFieldValue.getType()));
            // The name is saved as the image path and the type as the copied path.
            savePrescription(fileFieldValue.getName(), fileFieldValue.getType());
          }
          viewModel.saveItems(log);

        } else DialogUtils.showToast(context, R.string.nothing_to_save);
        Navigation.findNavController(binding.getRoot()).navigateUp();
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
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.prescription_option_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
