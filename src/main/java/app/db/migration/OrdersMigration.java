/*
 * Defines the orders table: one row per order, with distributor and customer ids, product lists
 * kept in TEXT columns, amounts, location and creation details. It is installed through
 * SqlMigrationHelper, where create executes the SQL and upgrade drops orders and executes it
 * again.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class OrdersMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        // Any upgrade rebuilds orders regardless of the version numbers, and this code carries no
        // stored order rows across.
        super.dropTableThenExec(db, "orders", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("orders");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("distributor_id INTEGER, ");
        queryBuilder.append("customer_id INTEGER, ");
        // is_primary is INTEGER because SQLite has no boolean type, so flags are stored as
        // numbers.
        queryBuilder.append("is_primary INTEGER, ");
        queryBuilder.append("product_id_list TEXT, ");
        queryBuilder.append("product_quantity_list TEXT, ");
        queryBuilder.append("product_discount_list TEXT, ");
        queryBuilder.append("campaign_list TEXT, ");
        queryBuilder.append("additional_discount DOUBLE, ");
        queryBuilder.append("adjustment DOUBLE, ");
        queryBuilder.append("total_amount DOUBLE, ");
        queryBuilder.append("created_by TEXT, ");
        queryBuilder.append("created_at TEXT, ");
        queryBuilder.append("latitude DOUBLE, ");
        queryBuilder.append("longitude DOUBLE, ");
        queryBuilder.append("payment_type TEXT, ");
        queryBuilder.append("comment TEXT");
        queryBuilder.append(")");
        return queryBuilder.toString();
    }

}
