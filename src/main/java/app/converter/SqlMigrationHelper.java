/*
 * Runs raw SQL on a given database, optionally dropping a table first so that it can be rebuilt
 * from scratch.
 */
package app.converter;

import android.database.sqlite.SQLiteDatabase;

/**
 * Helper for migration
 */
public class SqlMigrationHelper {

    public SqlMigrationHelper() {
    }

    public void execSql(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public void dropTableThenExec(SQLiteDatabase db, String table, String sql) {
        // IF EXISTS lets this run on a fresh database where the table was never created. Any rows
        // in the table are lost before the new SQL runs.
        db.execSQL("DROP TABLE IF EXISTS " + table);
        execSql(db, sql);
    }

}
