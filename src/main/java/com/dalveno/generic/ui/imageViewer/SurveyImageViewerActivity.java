/*
 * Reads an image path from the IMAGE_PATH_KEY extra and shows that image in a zoomable PhotoView,
 * with the activity_image_viewer layout and its progress bar handed to ProgressImageLoader.
 */
package com.dalveno.generic.ui.imageViewer;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.ui.DalveNoBaseActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import app.util2.CollectionUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Same viewer as ImageViewerActivity. The only difference is that the request also applies
 * diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
 */
public class SurveyImageViewerActivity extends DalveNoBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_viewer);

    PhotoView imageView = findViewById(R.id.photo_view);
    ProgressBar progressBar = findViewById(R.id.progress);
    Bundle bundle = getIntent().getExtras();
    // With no extras or no such key a single space is used; the next line does the same for a path
    // that CollectionUtils.isEmpty reports empty, so the path is never null.
    String imagePath =
        (bundle != null) ? bundle.getString("IMAGE_PATH_KEY", " ") : " ";
    imagePath = (CollectionUtils.isEmpty(imagePath)) ? " " : imagePath;
    // Keep these options in step with ImageViewerActivity apart from the diskCacheStrategy step.
    RequestOptions options =
        new RequestOptions()
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.HIGH);
    // The path becomes a URL through CollectionUtils.getImageUrl before the loader, built on the
    // image and progress views, starts the request.
    ProgressImageLoader progressImageLoader = new ProgressImageLoader(imageView, progressBar);
    progressImageLoader.load(CollectionUtils.getImageUrl(imagePath), options);
  }
}
