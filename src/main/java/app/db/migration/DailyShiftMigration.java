/*
 * Creates the daily_shift table, with an id key, a name, and start and end times stored as TEXT.
 * On upgrade it drops the table and creates it again.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

@Deprecated
public class DailyShiftMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        // The version numbers are ignored, so any upgrade discards the table and recreates it from
        // createTableSql.
        super.dropTableThenExec(db, "daily_shift", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("daily_shift");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("name TEXT, ");
        queryBuilder.append("start_time TEXT, ");
        // This is the last column, so it has no trailing comma.
        queryBuilder.append("end_time TEXT");
        queryBuilder.append(")");
        return queryBuilder.toString();
    }

}
