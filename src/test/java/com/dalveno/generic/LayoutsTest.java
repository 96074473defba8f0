package com.dalveno.generic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout of the app inflates, and every bound one (its root tagged layout/<name>_0) gets
 * its binding class from the app's mapper, whose first pass runs with no variables set.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        // HomeActivity's Picasso needs the manifest's providers.
        Device.prepare(RuntimeEnvironment.getApplication());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                // Each in an activity of its own, as the app does: <fragment> tags add their
                // fragments to its fragment manager under ids that several layouts share (map).
                // activity_home's nav host starts the dashboard, which needs HomeActivity as host.
                Class<? extends AppCompatActivity> host =
                        name.equals("activity_home") ? HomeActivity.class : AppCompatActivity.class;
                AppCompatActivity activity = Robolectric.buildActivity(host).setup().get();
                LayoutInflater inflater = activity.getLayoutInflater();
                int id = R.layout.class.getField(name).getInt(null);
                View root = inflater.inflate(id, new FrameLayout(activity), false);
                if (("layout/" + name + "_0").equals(root.getTag())) {
                    ViewDataBinding binding = mapper.getDataBinder(null, root, id);
                    if (binding == null) {
                        failures.add(name + ": no binding");
                    } else {
                        binding.executePendingBindings();
                    }
                }
            } catch (Exception | Error e) {
                failures.add(name + ": " + e);
            }
        }
        Device.release();
        assertEquals("", String.join("\n", failures));
    }
}
