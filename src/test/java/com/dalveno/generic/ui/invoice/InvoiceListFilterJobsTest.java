package com.dalveno.generic.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.Spinner;

import app.model2.Plan;
import app.util2.DateUtils;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.InvoiceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The filter screen of the distributor and customer invoice list. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListFilterJobsTest {

    private static void pickDate(InvoiceListFilterActivity filter, int icon, int year, int month, int day) {
        filter.findViewById(icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneReturnsTheChosenDateRangeAndStatusToTheList() {
        InvoiceListFilterActivity filter = Robolectric.buildActivity(InvoiceListFilterActivity.class).setup().get();
        pickDate(filter, R.id.iv_start_date, 2026, 11, 1);
        pickDate(filter, R.id.iv_end_date, 2026, 11, 15);
        ((Spinner) filter.findViewById(R.id.spinner_status)).setSelection(InvoiceStatus.DELIVERED.ordinal());
        filter.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // A device hands the result back to the list screen through a parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(filter).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        Plan chosen = (Plan) result.getSerializableExtra("FILTER_DETAILS");
        assertEquals("2026-12-01", DateUtils.formatDate(chosen.getStartDate()));
        assertEquals("2026-12-15", DateUtils.formatDate(chosen.getEndDate()));
        assertEquals("DELIVERED", chosen.getName());
    }
}
