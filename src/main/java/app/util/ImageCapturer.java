package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.util2.CollectionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Takes a picture with the camera app or picks one from the gallery for a form screen.
 * <p>
 * Most screens start it with a BitmapCallback: captureImage opens the camera under request 901
 * and pickImage the gallery under 902, and the screen hands the result to handleCameraResult or
 * handleGalleryResult. The picture is kept as a JPEG file in the app's pictures folder, and the
 * callback gets the scaled, upright bitmap through onBitmapReady and then, through onFieldsReady,
 * the picture as Base64 JPEG text, its file name and its file path; getBitmap, getImagePath and
 * getFileName read the same back. The camera file's path is also kept as SessionHelper's image
 * path, so a capturer made anew after the screen was recreated still finds the picture.
 * <p>
 * Built with a fragment, a SavedStateHandle and a key, it registers for the results itself and
 * stores the picture's path in the handle under the key, where the screen's view model observes
 * it.
 */
public class ImageCapturer {
    private static final String AUTHORITY = "com.dalveno.seliconPlus.bizPharma.provider";
    /**
     * The longer side of the bitmap handed to the screen.
     */
    private static final int MAX_SIDE = 1024;

    private final Context context;
    private final Fragment fragment;
    private BitmapCallback callback;
    private Bitmap bitmap;
    private String imagePath;
    private String fileName;
    /**
     * Which slot of the screen the picture is for; the screen sets it before starting.
     */
    private int position;

    private SavedStateHandle savedState;
    private String pathKey;
    private ActivityResultLauncher<Uri> cameraLauncher;
    private ActivityResultLauncher<String> galleryLauncher;

    public ImageCapturer(Context context, Fragment fragment, BitmapCallback callback) {
        this.context = context;
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Without a fragment the capturer starts the camera or gallery from the context when it is an
     * activity; otherwise it only handles results.
     */
    public ImageCapturer(Context context, BitmapCallback callback) {
        this(context, null, callback);
    }

    /**
     * Must be built before the fragment is started, as result launchers are registered then.
     */
    public ImageCapturer(Fragment fragment, SavedStateHandle savedState, String pathKey) {
        this.context = fragment.requireContext();
        this.fragment = fragment;
        this.savedState = savedState;
        this.pathKey = pathKey;
        cameraLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.TakePicture(), this::onPictureTaken);
        galleryLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.GetContent(), this::onContentPicked);
    }

    public static boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void captureImage(BitmapCallback callback) {
        this.callback = callback;
        captureImage();
    }

    public void pickImage(BitmapCallback callback) {
        this.callback = callback;
        pickImage();
    }

    public void captureImage() {
        File file = createImageFile();
        if (file == null) return;
        imagePath = file.getAbsolutePath();
        SessionHelper.saveImagePath(context, imagePath);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, AUTHORITY, file)
                : Uri.fromFile(file);
        if (cameraLauncher != null) {
            cameraLauncher.launch(uri);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, 901);
    }

    public void pickImage() {
        if (galleryLauncher != null) {
            galleryLauncher.launch("image/*");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, 902);
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The camera has written the picture into the file made by captureImage.
     */
    public void handleCameraResult() {
        if (imagePath == null) imagePath = SessionHelper.getImagePath(context);
        SessionHelper.saveImagePath(context, null);
        if (imagePath != null) loadImage(imagePath);
    }

    /**
     * The picked picture is copied into the pictures folder first, so it stays readable.
     */
    public void handleGalleryResult(Intent data) {
        File file = copyToPictures(data.getData());
        if (file != null) loadImage(file.getAbsolutePath());
    }

    /**
     * Reads a picture already on the device and reports it as a captured one.
     */
    public void loadImage(String path) {
        Bitmap loaded = loadBitmap(path);
        if (loaded == null) return;
        bitmap = loaded;
        imagePath = path;
        fileName = new File(path).getName();
        if (callback != null) {
            callback.onBitmapReady(bitmap);
            callback.onFieldsReady(encode(bitmap), fileName, imagePath);
        }
    }

    /**
     * The picture at the path, scaled down to at most MAX_SIDE pixels on its longer side and
     * turned upright as its EXIF orientation says; null when it cannot be read.
     */
    public Bitmap loadBitmap(String path) {
        if (path == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) return null;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                decoded = ImageCompressor.rotateBitmap(decoded, 90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                decoded = ImageCompressor.rotateBitmap(decoded, 180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                decoded = ImageCompressor.rotateBitmap(decoded, 270);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

    private void onPictureTaken(Boolean taken) {
        String path = SessionHelper.getImagePath(context);
        SessionHelper.saveImagePath(context, null);
        if (Boolean.TRUE.equals(taken) && path != null) {
            imagePath = path;
            savedState.set(pathKey, path);
        }
    }

    private void onContentPicked(Uri uri) {
        File file = copyToPictures(uri);
        if (file != null) {
            imagePath = file.getAbsolutePath();
            savedState.set(pathKey, imagePath);
        }
    }

    private File createImageFile() {
        File directory = new File(CollectionUtils.getImageDirectory(context));
        return new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private File copyToPictures(Uri uri) {
        if (uri == null) return null;
        File file = createImageFile();
        return FileUtils.copy(context, uri, file) ? file : null;
    }

    private static String encode(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
