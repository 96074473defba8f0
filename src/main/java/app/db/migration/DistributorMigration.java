/*
 * Defines the distributor table and applies it through SqlMigrationHelper. create executes
 * createTableSql on a new database, and upgrade calls dropTableThenExec with the table name and
 * the same SQL, whatever versionBefore and versionAfter are.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class DistributorMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        super.dropTableThenExec(db, "distributor", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    /**
     * Produces one CREATE TABLE string. Because id is INTEGER PRIMARY KEY, in SQLite it is the
     * rowid, so a row inserted without an id is given one.
     */
    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("distributor");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("name TEXT, ");
        queryBuilder.append("code TEXT, ");
        queryBuilder.append("image TEXT, ");
        queryBuilder.append("owner_name TEXT, ");
        queryBuilder.append("address TEXT, ");
        queryBuilder.append("phone TEXT, ");
        queryBuilder.append("mobile TEXT, ");
        queryBuilder.append("email TEXT, ");
        queryBuilder.append("active INTEGER, ");
        queryBuilder.append("deleted INTEGER, ");
        queryBuilder.append("latitude DOUBLE, ");
        queryBuilder.append("longitude DOUBLE, ");
        queryBuilder.append("organization_id INTEGER, ");
        queryBuilder.append("distributor_type_id INTEGER, ");
        queryBuilder.append("check_credit INTEGER, ");
        queryBuilder.append("balance DOUBLE, ");
        queryBuilder.append("credit_limit DOUBLE, ");
        // The due column and the monthly amount columns are plain DOUBLE with no defaults, so a
        // row that omits them holds NULL.
        queryBuilder.append("due DOUBLE, ");
        queryBuilder.append("current_month_invoiced_amount DOUBLE, ");
        queryBuilder.append("current_month_payment_amount DOUBLE, ");
        queryBuilder.append("previous_month_invoiced_amount DOUBLE, ");
        // Only the last column lacks the trailing comma, and that must stay true when columns are
        // added.
        queryBuilder.append("previous_month_payment_amount DOUBLE");
        queryBuilder.append(")");
        return queryBuilder.toString();
    }
}
