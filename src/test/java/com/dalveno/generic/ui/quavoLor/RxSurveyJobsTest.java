package com.dalveno.generic.ui.quavoLor;

import static com.dalveno.generic.ui.prescription.RxJobsTest.dump;
import static com.dalveno.generic.ui.prescription.RxJobsTest.field;
import static com.dalveno.generic.ui.prescription.RxJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import app.model3.CameraXResult;
import app.model3.FileFieldValue;
import app.util2.CollectionUtils;
import com.dalveno.generic.ui.camerax.CameraXActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.prescription.RxJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RxSurveyJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void rxPicturesCapturedAreSaved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        nav.navigate(R.id.dest_capture_multiple_rx);
        Home.frames(home, 10);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CameraXActivity.class.getName(), camera.intent.getComponent().getClassName());
        List<FileFieldValue> files = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(CollectionUtils.getImageDirectory(home), "rx" + i + ".jpg");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            FileFieldValue value = new FileFieldValue();
            value.setName(file.getAbsolutePath());
            files.add(value);
        }
        CameraXResult result = new CameraXResult();
        result.setImages(files);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("CAMERAX_DATA", result));
        Home.frames(home, 10);
        assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        nav.navigate(R.id.dest_saved_rx_survey_list);
        Home.frames(home, 25);
        RecyclerView saved = find(Home.screen(home).getView(), RecyclerView.class, null);
        assertEquals(2, saved.getChildCount());
    }
}
