/*
 * Shows a start and an end date for a filter and lets the user change either one in a
 * DatePickerDialog opened from that date's icon. A click goes through pickDate, which chooses the
 * stored Calendar to seed the dialog. showDatePicker's callback then writes the picked day into
 * that Calendar, refreshes its text and reports both dates to the host. The host hears of picks
 * only if it implements DateRangeListener, checked in onAttach. setDateRange lets the host push a
 * range in before or after the view exists.
 */
package com.dalveno.generic.ui.fragment.filter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DateUtils;

import java.util.Calendar;

public class FilterDateRangeFragment extends Fragment {

  private TextView startDateText;
  private TextView endDateText;
  private ImageView startDateIcon;
  private ImageView endDateIcon;

  private Calendar startDate;
  private Calendar endDate;

  private DateRangeListener listener;
  private Context context;

  public interface DateRangeListener {
    public void onDateRangeSet(Calendar startDate, Calendar endDate);
  }

  private void showDatePicker(final int viewId, Calendar date) {
    DatePickerDialog.OnDateSetListener onDateSet =
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The icon id tells which end the dialog was opened for. A missing Calendar is created
            // from the current time, and only year, month and day are overwritten, so its time
            // fields keep what the Calendar already held.
            if (viewId == startDateIcon.getId()) {
              if (startDate == null) {
                startDate = Calendar.getInstance();
              }
              // DatePicker months are zero-based like Calendar.MONTH, so picking 5 March arrives
              // as monthOfYear 2 and is stored unchanged.
              startDate.set(Calendar.YEAR, year);
              startDate.set(Calendar.MONTH, monthOfYear);
              startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
              updateStartDateText();
            } else if (viewId == endDateIcon.getId()) {
              if (endDate == null) {
                endDate = Calendar.getInstance();
              }
              endDate.set(Calendar.YEAR, year);
              endDate.set(Calendar.MONTH, monthOfYear);
              endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
              updateEndDateText();
            }
            // Both ends are sent every time, so after the first pick on one side the other may
            // still be null.
            if (listener != null) {
              listener.onDateRangeSet(startDate, endDate);
            }
          }
        };
    // The dialog opens on the stored date, or on today when that end has no date yet; the values
    // are read from a copy.
    Calendar calendar = (date == null) ? Calendar.getInstance() : (Calendar) date.clone();
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            context,
            onDateSet,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  private void pickDate(int viewId) {
    Calendar date =
        (viewId == startDateIcon.getId())
            ? startDate
            : ((viewId == endDateIcon.getId()) ? endDate : null);
    showDatePicker(viewId, date);
  }

  private void onStartDateClick(View view) {
    pickDate(startDateIcon.getId());
  }

  private void onEndDateClick(View view) {
    pickDate(endDateIcon.getId());
  }

  private void updateEndDateText() {
    if (endDate != null && endDateText != null) {
      endDateText.setText(String.format("%s", DateUtils.formatDate(endDate)));
    }
  }

  private void updateStartDateText() {
    if (startDate != null && startDateText != null) {
      startDateText.setText(String.format("%s", DateUtils.formatDate(startDate)));
    }
  }

  private void updateDateTexts() {
    updateStartDateText();
    updateEndDateText();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
    try {
      // If the host does not implement DateRangeListener, the cast fails, the trace is printed and
      // listener stays null. Picks then still update the texts but reach no one.
      listener = (DateRangeListener) context;
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_filter_date_range, container, false);
    startDateText = view.findViewById(R.id.tv_start_date);
    endDateText = view.findViewById(R.id.tv_end_date);
    startDateIcon = view.findViewById(R.id.iv_start_date);
    endDateIcon = view.findViewById(R.id.iv_end_date);
    startDateIcon.setOnClickListener(v -> onStartDateClick(v));
    endDateIcon.setOnClickListener(v -> onEndDateClick(v));
    // Shows a range given through setDateRange before the view was inflated.
    updateDateTexts();
    return view;
  }

  /**
   * Keeps the caller's Calendar objects themselves, so later picks change them in place. The null
   * checks in the update methods let this run before onCreateView.
   */
  public void setDateRange(Calendar startDate, Calendar endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    updateDateTexts();
  }
}
