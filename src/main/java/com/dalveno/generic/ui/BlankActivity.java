/*
 * Shows a warning that location/GPS is turned off, with the app name in the message, and closes
 * the activity when the user presses OK. It opens no view of its own and does nothing besides
 * showing this dialog.
 */
package com.dalveno.generic.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalveno.seliconPlus.bizPharma.R;

public class BlankActivity extends AppCompatActivity {
    /**
     * Closes the activity; the OK button's lambda calls it.
     */
    private void finishOnOk(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BlankActivity", "Activity onCreate()");
        try {
            // Keeps a reference to the activity for the lambda below to call finishOnOk on.
            BlankActivity blankActivity = this;
            // The location message is a format string, and the app name fills its placeholder.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_warning)
                    .setMessage(String.format(getResources().getString(R.string.location_gps_turned_off),
                            getResources().getString(R.string.app_name)))
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> finish())
                    .setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> blankActivity.finishOnOk(dialog, which))
                    .create()
                    .show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed, so the activity
            // stays open without a dialog.
            e.printStackTrace();
        }
    }

}
