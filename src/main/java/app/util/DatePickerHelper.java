/*
 * Shows a system date dialog seeded from a given Calendar and hands the picked date back through
 * DateSelectListener as a new Calendar.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerHelper {

    /**
     * 显示日期选择对话框
     */
    public static void showDatePicker(Context context, Calendar initialDate, DateSelectListener listener) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The result starts from the current moment, so only year, month and day come from
                // the dialog, and hour, minute and second are those at the time of picking. The
                // month is zero-based, matching Calendar.MONTH.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                // 调用回调接口的方法，传递选中的日期
                if (listener != null) {
                    // With a null listener the choice is dropped silently.
                    listener.onDateSelected(calendar);
                }
            }
        };

        // 如果未提供初始日期，则默认为当前日期
        if (initialDate == null) {
            initialDate = Calendar.getInstance();
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                dateSetListener,
                initialDate.get(Calendar.YEAR),
                initialDate.get(Calendar.MONTH),
                initialDate.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    /**
     * 定义一个日期回调选择回调接口
     */
    public interface DateSelectListener {
        void onDateSelected(Calendar selectedDate);
    }
}
