/*
 * Captures Rx survey photos and stores each one as a Lookup record through SettingRepository. On
 * start it opens CameraXActivity; the files it returns are saved and the screen navigates back.
 * Two buttons offer alternatives: ImageCapturer for a single photo, or the system still-image
 * camera, whose new photos are found by counting media store rows before and after. That count is
 * held in the IntValueViewModel between launching the camera and handling its result, and request
 * codes 901, 903 and 105 tie each launch to its branch in onActivityResult.
 */
package com.dalveno.generic.ui.quavoLor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.databinding.DualButtonBinding;
import app.distribution.Lookup;
import app.model3.CameraXResult;
import app.model3.FileFieldValue;
import app.repository.SettingRepository;
import app.util.ImageCapturer;
import app.util.ImageCompressor;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.viewmodel.IntValueViewModel;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.ui.camerax.CameraXActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class MultipleQuavoLorImageCaptureFragment extends Fragment {
    /**
     * Set in onAttach and used for dialogs, toasts and intents; it is null until the fragment is
     * attached.
     */
    private Context context;
    private IntValueViewModel viewModel;
    /**
     * Created anew on each capture; onActivityResult reads its image path when request 901 returns
     * OK.
     */
    private ImageCapturer captureHelper;
    // data binding
    private DualButtonBinding binding;

    /**
     * Returns the paths of rows from startAt to the end, or null when no row lies past startAt.
     * Example: 12 rows with startAt 10 give a count of 2 and read positions 10 and 11 into
     * paths[0] and paths[1]; a startAt of 12 or more gives null.
     */
    private String[] getPathsFromCursor(Cursor cursor, int startAt) {
        int count = cursor.getCount() - startAt;
        if (count <= 0) return null;
        String[] paths = new String[count];

        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        for (int i = startAt; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            paths[i - startAt] = cursor.getString(dataIndex);
        }

        return paths;
    }

    private void launchCameraApp() {
        // query media store before taking photo
        Cursor cursor = queryImages();
        // Records how many images exist now; because queryImages sorts by DATE_ADDED ascending,
        // photos taken later land after this count.
        viewModel.setValue(cursor.getCount());
        cursor.close();

        // open the still image camera app
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        // Starts the camera only when some app handles the intent; otherwise a toast is shown and
        // no result will arrive.
        if (requireActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivityForResult(intent, 903);
        } else {
            DialogUtils.showToast(context, R.string.no_camera_app);
        }

    }

    // start image capturing
    private void startCapture() {
        captureHelper = new ImageCapturer(context, this, null);
        captureHelper.captureImage();
    }

    private void onCaptureButtonClick(View view) {
        // open camera
        startCapture();
    }

    private void onCameraButtonClick(View view) {
        // open camera app
        launchCameraApp();
    }

    /**
     * Queries the path and id of all external images, oldest first by DATE_ADDED, so row positions
     * follow the order in which images were added.
     */
    private Cursor queryImages() {
        String[] mediaProjection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };
        String mediaSortOrder = MediaStore.Images.Media.DATE_ADDED;
        return requireActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaProjection,
                null, null, mediaSortOrder);
    }

    /**
     * Saves every image added since launchCameraApp stored the count and shows how many were
     * found, then always navigates back, even when nothing was new.
     */
    private void saveCapturedImages() {
        // query new items in media store
        Cursor cursor = queryImages();

        String[] imagePaths = getPathsFromCursor(cursor, viewModel.getValue());
        if (imagePaths != null) {
            DialogUtils.showMessage(context,
                    String.format(getResources().getString(R.string.rx_survey_saved_multiple_images), imagePaths.length));
            for (String imagePath : imagePaths) {
                saveImage(imagePath);
            }
        } else {
            DialogUtils.showToast(context, R.string.nothing_to_save);
        }
        cursor.close();
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    private void saveImage(String imagePath) {
        saveImageRecord(imagePath, null);
    }

    /**
     * Builds a flagged Lookup record holding the user's name, the current time, the resolved image
     * URL as its description and, when a cropped path is given, a code taken from it. Any failure
     * is printed and swallowed, so one bad image does not stop the loops in the callers.
     */
    private void saveImageRecord(String imagePath, String croppedImagePath) {
        try {
            SettingRepository repository = SettingRepository.getInstance(
                    ((DalveNoApplication) requireActivity().getApplication()).getDatabase());
            Lookup setting = new Lookup();
            setting.setGuid(CollectionUtils.getUserName(context));
            setting.setCalendar(Calendar.getInstance());
            if (CollectionUtils.isPresent(croppedImagePath)) {
                File file = ImageCompressor.compressImageToSize(new File(croppedImagePath), 100);
                if (file != null && file.exists()) {
                    setting.setThumbnailImagePath(file.getAbsolutePath());
                }
            }
            setting.setImagePath(CollectionUtils.resolveImageUrl(imagePath));
            if (CollectionUtils.isPresent(croppedImagePath)) setting.setThumbnailImagePath(croppedImagePath);

            setting.setImageSavedFromApp(true);
            repository.saveSetting(setting);
            DialogUtils.showToast(context, R.string.rx_survey_image_saved);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchCameraX() {
        // Passes IS_BACK_CAMERA and SHOULD_COPY_IMAGE as true; the result arrives under request
        // 105.
        Intent intent = new Intent(context, CameraXActivity.class);
        intent.putExtra("IS_BACK_CAMERA", true);
        intent.putExtra("SHOULD_COPY_IMAGE", true);
        startActivityForResult(intent, 105);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before any launch, because launchCameraApp and
        // saveCapturedImages read and write its count.
        viewModel = new ViewModelProvider(this).get(IntValueViewModel.class);

        // The positive button captures through ImageCapturer and the negative one opens the system
        // camera app; CameraX itself opens when the fragment is first created, before the user
        // touches either button.
        binding.positiveButton.setOnClickListener(this::onCaptureButtonClick);
        binding.negativeButton.setOnClickListener(this::onCameraButtonClick);

        // launch the CameraX screen
        if (savedInstanceState == null) {
            launchCameraX();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 901 saves the single ImageCapturer photo only on RESULT_OK; 903 runs saveCapturedImages
        // whatever the result code, since new photos are detected from the media store; 105 saves
        // the CameraX files.
        if (requestCode == 901) {
            if (resultCode == Activity.RESULT_OK) {
                if (captureHelper != null) {
                    saveImage(captureHelper.getImagePath());
                }
            }
        } else if (requestCode == 903) {
            saveCapturedImages();
        } else if (requestCode == 105) {
            // collect selected files
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The CameraXResult is read from the CAMERAX_DATA extra; a missing bundle
                        // or result leaves the screen open without saving anything.
                        CameraXResult cameraXResult = (CameraXResult) bundle.getSerializable("CAMERAX_DATA");
                        if (cameraXResult != null) {
                            List<FileFieldValue> files = cameraXResult.getImages();
                            if (files != null) {
                                DialogUtils.showMessage(context,
                                        String.format(getResources().getString(R.string.rx_survey_saved_multiple_images), files.size()));
                                for (FileFieldValue file : files) {
                                    if (file != null) {
                                        // Each file's name is passed as the image path and its
                                        // type as the cropped path.
                                        saveImageRecord(file.getName(), file.getType());
                                    }
                                }
                            } else {
                                DialogUtils.showToast(context, R.string.nothing_to_save);
                            }
                            // Navigates back whether or not files were returned, but only when a
                            // CameraXResult was present.
                            Navigation.findNavController(binding.getRoot()).navigateUp();
                        }
                    }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.multiple_rx_survey_image_capture_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
