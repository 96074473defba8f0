/*
 * Builds the CREATE TABLE statement for customer_distributor and applies it with the inherited
 * SqlMigrationHelper methods. create executes it, and upgrade drops the table by that name and
 * executes it again, whatever the two version numbers are.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class CustomerDistributorMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        // This table name must match the one in createTableSql, or the drop and the create would
        // reach different tables.
        super.dropTableThenExec(db, "customer_distributor", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("customer_distributor");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("customer_id INTEGER, ");
        queryBuilder.append("distributor_id INTEGER, ");
        queryBuilder.append("name TEXT, ");
        queryBuilder.append("code TEXT, ");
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
        // Columns are appended in order, and each ends with a comma and a space except this final
        // one, which is followed directly by the closing parenthesis.
        queryBuilder.append("credit_limit DOUBLE");
        queryBuilder.append(")");
        return queryBuilder.toString();

    }

}
