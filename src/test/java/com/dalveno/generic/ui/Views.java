package com.dalveno.generic.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalveno.generic.Home;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** What the attendance and leave tests read of a screen: its binding, the texts shown, the dialog shown last. */
public final class Views {

    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T binding(Fragment fragment) throws ReflectiveOperationException {
        Field field = fragment.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return (T) field.get(fragment);
    }

    /** The texts of the shown text views (buttons too), in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts of the dialog shown last (title, message, buttons), closed as the user closes it. */
    public static String closeDialog(HomeActivity home) throws Exception {
        Home.frames(home, 25);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = String.join(" ", texts(dialog.getWindow().getDecorView()));
        dialog.dismiss();
        return shown;
    }

    /** Picks the day in the date picker a tap on the field opens. */
    public static void pickDate(HomeActivity home, View field, Calendar day) throws Exception {
        field.performClick();
        Home.frames(home, 5);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.frames(home, 5);
    }
}
