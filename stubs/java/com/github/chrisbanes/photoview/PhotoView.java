/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (com.github.chrisbanes:PhotoView, not
 * served by Maven Central). The app only inflates it and hands it pictures to show, as to any
 * ImageView; pinch zoom is not offered here.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of the photo screens. */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
