package com.dalveno.generic.ui.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.model3.CameraXResult;
import app.model3.FileFieldValue;
import app.util2.CollectionUtils;
import com.dalveno.generic.ui.camerax.CameraXActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import java.io.FileOutputStream;
import app.order3.ProductQuantityDialogFragment;
import app.databinding.ProductQuantityDialogFragmentBinding;
import app.util.SessionHelper;
import com.dalveno.generic.Device;
import org.robolectric.shadows.ShadowActivity;
import static org.robolectric.Shadows.shadowOf;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrescriptionManageFragmentBinding;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RxJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    public static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName()).append(' ')
                .append(view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()))
                .append(view.isShown() ? " shown" : "")
                .append(view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "").append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + " ", out);
        }
    }

    /** The first view, depth first, of the type (and with the text, when given). */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, "", out);
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Opens a screen of the home graph for doctor 41 with the TYPE the doctor menu passes. */
    public static void openForDoctor(HomeActivity home, int destination) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("DOCTOR_ID", 41);
        Home.navController(home).navigate(destination, args);
        Home.frames(home, 25);
    }

    /** Takes a picture with the form's camera button: the camera writes the file the app named and answers OK. */
    public static void takePicture(HomeActivity home, View cameraButton) throws Exception {
        // FileProvider keeps the roots of an earlier test's data directory in a static cache.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        cameraButton.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(SessionHelper.getImagePath(home))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Home.frames(home, 5);
    }

    /** The CameraX screen the current screen opened answers with pictures it took. */
    public static void cameraXReturns(HomeActivity home, int count) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CameraXActivity.class.getName(), camera.intent.getComponent().getClassName());
        List<FileFieldValue> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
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
    }

    /** Checks the first rows of the product dialog the button opens, and confirms. */
    public static void pickProducts(HomeActivity home, Fragment screen, View button, int count) throws Exception {
        button.performClick();
        Home.frames(home, 5);
        ProductQuantityDialogFragment dialog = (ProductQuantityDialogFragment) screen.getChildFragmentManager().findFragmentByTag("product");
        RecyclerView rows = dialog.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < count; i++) {
            View box = rows.getChildAt(i).findViewById(R.id.checkbox);
            box.setPressed(true);
            box.performClick();
        }
        ((ProductQuantityDialogFragmentBinding) field(dialog, "binding")).doneButton.performClick();
        Home.frames(home, 5);
    }

    public static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Submits a Regular prescription of doctor 41 with a picture and two products, refused until both are given, and answers OK. */
    public static void submitPrescription(HomeActivity home) throws Exception {
        openForDoctor(home, R.id.dest_prescription_manage);
        Fragment form = Home.screen(home);
        PrescriptionManageFragmentBinding b = field(form, "binding");
        b.fourthSpinner.setSelection(1);
        Home.frames(home, 5);
        b.resetButton.performClick();
        takePicture(home, b.fourthIcon);
        b.resetButton.performClick();
        Home.frames(home, 5);
        pickProducts(home, form, b.headerView.icon, 2);
        b.resetButton.performClick();
        Device.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).isShowing(), 10_000);
        clickOk();
        Home.frames(home, 10);
    }

    @Test
    public void prescriptionSubmittedLeavesTheFormOnceOnOk() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        submitPrescription(home);
        assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        nav.navigate(R.id.dest_prescription_list);
        Home.frames(home, 25);
        String list = dump(Home.screen(home).getView());
        assertTrue(list, list.contains("'Institute: North General Hospital'") && list.contains("'3'"));
    }

    @Test
    public void prescriptionPicturesTakenFromTheOptionScreenAreSaved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        nav.navigate(R.id.dest_prescription_option, args);
        Home.frames(home, 10);
        cameraXReturns(home, 2);
        assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        nav.navigate(R.id.dest_saved_prescription_list);
        Home.frames(home, 25);
        assertEquals(2, find(Home.screen(home).getView(), RecyclerView.class, null).getChildCount());
    }
}
