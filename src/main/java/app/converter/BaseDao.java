/*
 * Shared base for DAOs: it opens the app's writable database through the AppDatabase2 singleton
 * and offers delete helpers that always close that handle. It also reads typed column values from
 * the protected cursor field and turns values into strings for SQL arguments. A subclass must
 * assign and position cursor before calling any column getter. The comma-joined helpers let a list
 * be stored in a single text column and read back.
 */
package app.converter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the DAO classes.
 */
public class BaseDao {

    /**
     * Every column getter below reads from this cursor, so a subclass must set it and move it to a
     * row first.
     */
    protected Cursor cursor;

    private Context context;

    protected BaseDao(Context context) {
        this.context = context;
    }

    /**
     * deletes a record from db
     */
    protected void deleteById(String table, Long id) {
        // A null id returns before any database is opened, so nothing is deleted.
        if (id == null) return;
        SQLiteDatabase db = openWritableDb();
        try {
            // The id is passed as a bound argument, not spliced into the SQL.
            db.delete(table, "id=?",
                    new String[] { "" + id });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The handle is closed in finally, so it is released even when the delete fails.
            // Errors are only printed and never reach the caller.
            db.close();
        }
    }

    protected void clearTable(String table) {
        SQLiteDatabase db = openWritableDb();
        try {
            db.execSQL("DELETE FROM " + table);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    protected String[] getStringArray(String name) {
        String str = getString(name);
        // Splits on commas with no trimming, so "a,b" gives ["a","b"] and an empty string gives
        // [""].
        return str.split(",");
    }

    @Deprecated
    protected Long[] getLongArray(String name) {
        String str = getString(name);
        String[] ids = str.split(",");
        Long[] result = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = Long.valueOf(ids[i].trim());
        }
        return result;
    }

    @Deprecated
    protected boolean getBooleanFromCursor(Cursor cursor, String colName) {
        // Only the stored value 1 counts as true; 0, 2 or -1 all give false.
        return cursor.getInt(cursor.getColumnIndex(colName)) == 1;
    }

    protected boolean getBoolean(String colName) {
        return cursor.getInt(cursor.getColumnIndex(colName)) == 1;
    }

    protected SQLiteDatabase openWritableDb() {
        // Every call goes through the one shared helper instance. Each caller that opens a handle
        // here closes it when done, as deleteById and clearTable do.
        AppDatabase2 appDb = AppDatabase2.getInstance(context);
        return appDb.getWritableDatabase();
    }

    protected Double getDouble(String colName) {
        return cursor.getDouble(cursor.getColumnIndex(colName));
    }

    protected Integer getInt(String colName) {
        return cursor.getInt(cursor.getColumnIndex(colName));
    }

    protected <T> String joinList(List<T> list){
        StringBuilder sb = new StringBuilder();
        // Null elements are skipped, so [1, null, 2] gives "1, 2". A list that
        // CollectionUtils.isNotEmpty rejects gives an empty string.
        if(CollectionUtils.isNotEmpty(list)){
            for(T t : list){
                if(t != null){
                    if(sb.length() > 0){
                        sb.append(", ");
                    }
                    sb.append(t);
                }
            }
        }
        return sb.toString();
    }

    protected List<Long> getLongList(String columnName){
        List<Long> list = new ArrayList<>();
        String joinedIds = getString(columnName);
        String[] ids = joinedIds.split(",");
        for(String id : ids){
            try{
                // Parts that CollectionUtils.hasText rejects are skipped. Parts that Long.valueOf
                // cannot parse are printed and skipped, so "3,x,5" gives [3, 5].
                if(CollectionUtils.hasText(id)){
                    list.add(Long.valueOf(id.trim()));
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return list;
    }

    protected Long getLong(String colName) {
        int columnIndex = cursor.getColumnIndex(colName);
        // The isNull check makes a SQL NULL come back as null, not as a number from getLong.
        if (cursor.isNull(columnIndex))
            return null;
        return cursor.getLong(columnIndex);
    }

    protected String appendCondition(String where, String colName) {
        // Clauses are joined with AND, so "" with "id" gives "id=?" and "a=?" with "b" gives "a=?
        // AND b=?". Callers supply the matching argument for each new placeholder.
        if (!CollectionUtils.isEmpty(where))
            where += " AND ";
        where += (colName + "=?");
        return where;
    }

    protected String getString(String colName) {
        return cursor.getString(cursor.getColumnIndex(colName));
    }

    /**
     * Returns a boolean value as string
     *
     * @param value boolean value
     * @return 1 if true and 0 if false and empty string for null
     */
    protected String booleanToString(Boolean value) {
        if (value == null) {
            return "";
        } else {
            return value ? "1" : "0";
        }
    }

    /**
     * Returns an integer value as string for database
     *
     * @param value integer value
     * @return blank string if value is null
     */
    protected String intToString(Integer value) {
        if (value == null) {
            return "";
        }
        try {
            return String.valueOf(value);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return "";
    }

    /**
     * Returns a long value as string for database
     *
     * @param value long value
     * @return blank string if value is null
     */
    protected String longToString(Long value) {
        if (value == null) {
            return "";
        }
        try {
            return String.valueOf(value);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return "";
    }

}
