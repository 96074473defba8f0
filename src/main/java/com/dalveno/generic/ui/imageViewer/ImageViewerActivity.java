/*
 * Opens one image full screen in a zoomable PhotoView. It takes the path from the IMAGE_PATH_KEY
 * extra and hands a circle-cropped, high-priority Glide request to ProgressImageLoader together
 * with the progress bar.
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

public class ImageViewerActivity extends DalveNoBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_viewer);

    PhotoView imageView = findViewById(R.id.photo_view);
    ProgressBar progressBar = findViewById(R.id.progress);
    Bundle bundle = getIntent().getExtras();
    // getString with a non-null default never returns null, and the next line turns a path that
    // CollectionUtils.isEmpty calls empty into a single space, so getImageUrl never receives null.
    String imagePath = (bundle != null) ? bundle.getString("IMAGE_PATH_KEY", " ") : " ";
    imagePath = (CollectionUtils.isEmpty(imagePath)) ? " " : imagePath;
    RequestOptions options =
            new RequestOptions()
                    .circleCrop()
                    .priority(Priority.HIGH);
    ProgressImageLoader progressImageLoader = new ProgressImageLoader(imageView, progressBar);
    progressImageLoader.load(CollectionUtils.getImageUrl(imagePath), options);
  }
}
