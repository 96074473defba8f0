/*
 * Creates the location table, which holds a time string, a latitude and a longitude per row. On
 * upgrade it drops the table and recreates it.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class LocationMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        super.dropTableThenExec(db, "location", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        // The table name and CREATE TABLE share one literal here, so renaming the table means
        // changing both this string and the name passed in upgrade.
        queryBuilder.append("CREATE TABLE location");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("time TEXT, ");
        queryBuilder.append("latitude DOUBLE, ");
        queryBuilder.append("longitude DOUBLE");
        queryBuilder.append(")");
        return queryBuilder.toString();
   }
}
