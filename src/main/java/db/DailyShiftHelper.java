/*
 * Reads the daily_shift table of AppDatabase2 (see DailyShiftMigration): each row is a shift with
 * its name and its start and end times as stored text.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.converter.BaseDao;

import com.dalveno.generic.dto.DailyShiftDTO;

import java.util.ArrayList;
import java.util.List;

public class DailyShiftHelper extends BaseDao {

    private static final String TABLE = "daily_shift";

    public DailyShiftHelper(Context context) {
        super(context);
    }

    /**
     * Every stored shift in row order; an empty table gives an empty list.
     */
    public List<DailyShiftDTO> loadDailyShifts() {
        List<DailyShiftDTO> list = new ArrayList<>();
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                DailyShiftDTO shift = new DailyShiftDTO();
                shift.setId(getLong("id"));
                shift.setName(getString("name"));
                shift.setStartTime(getString("start_time"));
                shift.setEndTime(getString("end_time"));
                list.add(shift);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return list;
    }
}
