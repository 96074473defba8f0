/*
 * Takes one or more photos with the system camera app and hands them back to the caller as a
 * CameraXResult under CAMERAX_DATA. Each photo is kept in the app's pictures folder through
 * ImageCapturer; after each one the camera opens again, and leaving the camera ends the session.
 * Each image is a FileFieldValue whose name is the photo's path and, when SHOULD_COPY_IMAGE is set,
 * whose type is the path of a copy in the pictures folder's copies folder, which the callers
 * shrink and keep with the record while the photo itself stays as taken. The camera app opens on
 * its back camera, which IS_BACK_CAMERA asks for in both callers.
 */
package com.dalveno.generic.ui.camerax;

import android.content.Intent;
import android.os.Bundle;

import com.dalveno.generic.ui.DalveNoBaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.model3.CameraXResult;
import app.model3.FileFieldValue;
import app.util.ImageCapturer;
import app.util2.CollectionUtils;

public class CameraXActivity extends DalveNoBaseActivity {
    private static final int REQUEST_CAPTURE = 901;
    private static final String IMAGES_KEY = "CAMERAX_IMAGES";

    private ImageCapturer capturer;
    private boolean shouldCopyImage;
    /** The photos taken so far in this session; kept across a recreation of the screen. */
    private ArrayList<FileFieldValue> images = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldCopyImage = getIntent().getBooleanExtra("SHOULD_COPY_IMAGE", false);
        capturer = new ImageCapturer(this, null);
        if (savedInstanceState != null) {
            ArrayList<FileFieldValue> saved = (ArrayList<FileFieldValue>) savedInstanceState.getSerializable(IMAGES_KEY);
            if (saved != null) images = saved;
        } else {
            capturer.captureImage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(IMAGES_KEY, images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode == RESULT_OK) {
            capturer.handleCameraResult();
            addImage(capturer.getImagePath());
            capturer.captureImage();
        } else {
            finishWithImages();
        }
    }

    private void addImage(String path) {
        if (path == null || !new File(path).exists()) return;
        FileFieldValue image = new FileFieldValue();
        image.setName(path);
        if (shouldCopyImage) image.setType(copyImage(path));
        images.add(image);
    }

    /** The path of a byte copy of the photo under the same name, or null when it cannot be made. */
    private String copyImage(String path) {
        File directory = new File(CollectionUtils.getImageDirectory(this), "copies");
        if (!directory.exists() && !directory.mkdirs()) return null;
        File copy = new File(CollectionUtils.buildNewPath(path, directory.getAbsolutePath()));
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /** RESULT_OK with the photos when there are any; a session with none is a cancelled one. */
    private void finishWithImages() {
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            CameraXResult result = new CameraXResult();
            result.setImages(images);
            Intent data = new Intent();
            data.putExtra("CAMERAX_DATA", result);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
