/*
 * Lets the user choose one day and returns it to the caller. The day arrives as the FILTER_DATE
 * extra, or defaults to now, and is held in selectedDate. The date icon opens a picker preset to
 * that day, and each pick updates the field and the label. The done button returns the day under
 * the same key with RESULT_OK and closes the screen.
 */
package com.dalveno.generic.ui.attendance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DateUtils;

import app.binding.adapters.ToolbarActivity;

import java.util.Calendar;

/**
 * Lets the user pick the date to filter the attendance list by.
 */
public class AttendanceListFilterActivity extends ToolbarActivity {

    // Views
    private TextView dateText;
    private ImageView dateIcon;
    private Button doneButton;

    /**
     * Changed in place by the picker; never null after onSetupViews.
     */
    private Calendar selectedDate;

    private void onDateClick() {
        showDatePicker();
    }

    private void applyFilter() {
        Intent intent = new Intent();
        intent.putExtra("FILTER_DATE", selectedDate);
        // AttendanceListActivity checks for RESULT_OK and the FILTER_DATE extra before it reloads.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onDateIconClick(View view) {
        onDateClick();
    }

    private void onDoneClick(View view) {
        applyFilter();
    }
    
    private void updateDateText() {
        dateText.setText(String.format("%s", DateUtils.formatDate(selectedDate)));
    }

    private void showDatePicker() {
        DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day change, so the time of day is kept. The picker's month
                // is zero-based like Calendar.MONTH, so it is stored as is.
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, monthOfYear);
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateText();
            }
        };
        // The picker opens on the current selection.
        DatePickerDialog dialog = new DatePickerDialog(AttendanceListFilterActivity.this,
                datePicker, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedDate = (Calendar) extras.getSerializable("FILTER_DATE");
        }
        // Covers both a missing bundle and a missing key, so the later code uses selectedDate
        // without null checks.
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        dateIcon.setOnClickListener(this::onDateIconClick);
        doneButton.setOnClickListener(this::onDoneClick);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_attendance_list_filter);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        dateText = (TextView) findViewById(R.id.tv_date);
        dateIcon = (ImageView) findViewById(R.id.iv_date);
        doneButton = (Button) findViewById(R.id.btn_done);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        updateDateText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
