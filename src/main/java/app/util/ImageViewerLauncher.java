/*
 * Starts the image viewer activity with the image location under the IMAGE_PATH_KEY extra.
 * openImage passes the string unchanged, while the other three methods put the file: scheme in
 * front. The options variant hands a Bundle to startActivity, and the survey variant opens
 * SurveyImageViewerActivity when isFromSurvey is true.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveno.generic.ui.imageViewer.ImageViewerActivity;
import com.dalveno.generic.ui.imageViewer.SurveyImageViewerActivity;

public class ImageViewerLauncher {
    public static void openImage(@NonNull final Context context, @Nullable final String image) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("IMAGE_PATH_KEY", image);
        context.startActivity(intent);
    }

    public static void openImageFile(@NonNull final Context context, @Nullable final String image) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        // For example, /sdcard/a.jpg is sent as file:/sdcard/a.jpg.
        intent.putExtra("IMAGE_PATH_KEY", "file:" + image);
        context.startActivity(intent);
    }

    public static void openImageFileWithOptions(@NonNull final Context context,
                                                @Nullable final String image, Bundle options) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("IMAGE_PATH_KEY", "file:" + image);
        // options is passed to Context.startActivity as the activity start options, such as
        // transition settings.
        context.startActivity(intent, options);
    }

    public static void openImageFileForSurvey(@NonNull final Context context, @Nullable final String image,
                                              boolean isFromSurvey) {
        Intent intent;
        if (isFromSurvey) intent = new Intent(context, SurveyImageViewerActivity.class);
        else intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("IMAGE_PATH_KEY", "file:" + image);
        context.startActivity(intent);
    }
}
