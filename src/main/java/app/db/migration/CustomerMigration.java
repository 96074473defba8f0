/*
 * Holds the SQLite schema for the customer table and runs it through helpers inherited from
 * SqlMigrationHelper. create runs the CREATE TABLE statement on a new database. upgrade drops
 * customer and runs the same statement again, so both paths end with the same columns.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class CustomerMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        // Neither version number is read, so every upgrade rebuilds the table, and nothing here
        // copies the old rows back.
        super.dropTableThenExec(db, "customer", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("customer");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("name TEXT, ");
        queryBuilder.append("code TEXT, ");
        queryBuilder.append("image TEXT, ");
        queryBuilder.append("mobile TEXT, ");
        queryBuilder.append("owner_name TEXT, ");
        queryBuilder.append("owner_phone TEXT, ");
        queryBuilder.append("customer_phone TEXT, ");
        queryBuilder.append("latitude DOUBLE, ");
        queryBuilder.append("longitude DOUBLE, ");
        queryBuilder.append("balance DOUBLE, ");
        queryBuilder.append("address TEXT, ");
        queryBuilder.append("due DOUBLE, ");
        queryBuilder.append("credit_limit DOUBLE, ");
        queryBuilder.append("customer_type INTEGER, ");
        queryBuilder.append("organization_id INTEGER, ");
        queryBuilder.append("market_id_list TEXT, ");
        queryBuilder.append("market_name_list TEXT, ");
        queryBuilder.append("market_level_name_list TEXT, ");
        queryBuilder.append("current_month_invoiced_amount DOUBLE, ");
        // The last column has no trailing comma, so a column added after it needs a comma put on
        // this line first.
        queryBuilder.append("current_month_payment_amount DOUBLE");
        queryBuilder.append(")");
        return queryBuilder.toString();
    }
}
