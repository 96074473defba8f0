/*
 * The location table of AppDatabase2 (see LocationMigration) as a queue of tracked positions:
 * LocationMonitoringService adds each fix with the time it was taken, LocationBroadcastReceiver
 * reads the pending ones for upload and clears them once the server has taken them.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.converter.BaseDao;

import com.dalveno.generic.dto.TrackingLocationDTO;

import java.util.ArrayList;
import java.util.List;

public class LocationDatabase extends BaseDao {

    private static final String TABLE = "location";

    public LocationDatabase(Context context) {
        super(context);
    }

    /**
     * The time is stored as epoch milliseconds in text, which is how the receiver parses it.
     */
    public void saveLocation(double latitude, double longitude) {
        SQLiteDatabase db = openWritableDb();
        try {
            ContentValues values = new ContentValues();
            values.put("time", String.valueOf(System.currentTimeMillis()));
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            db.insert(TABLE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Every stored position, oldest first.
     */
    public List<TrackingLocationDTO> getPendingLocations() {
        List<TrackingLocationDTO> list = new ArrayList<>();
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, null, null, null, null, "id ASC");
            while (cursor.moveToNext()) {
                TrackingLocationDTO location = new TrackingLocationDTO();
                location.setLocationTime(getString("time"));
                location.setLatitude(getDouble("latitude"));
                location.setLongitude(getDouble("longitude"));
                list.add(location);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return list;
    }

    public void clear() {
        clearTable(TABLE);
    }
}
