/*
 * Contract for one table's create and version-upgrade steps.
 */
package app.converter;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {
    void create(SQLiteDatabase db);
    void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
