/*
 * Holds the schema of the product table: identity and type fields, prices and VAT, group, line and
 * brand, two sets of discount ranges, order availability flags, and tag and image lists in TEXT.
 * create runs the statement, and upgrade drops product and runs it again.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class ProductMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        // Both version numbers are ignored, so every upgrade drops product, and existing product
        // rows do not survive this code.
        super.dropTableThenExec(db, "product", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("product");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("name TEXT, ");
        queryBuilder.append("code TEXT, ");
        queryBuilder.append("product_type INTEGER, ");
        queryBuilder.append("product_type_name TEXT, ");
        queryBuilder.append("pack_size TEXT, ");
        // The blank lines only split the column list into groups and add nothing to the SQL
        // string.
        queryBuilder.append("trade_price DOUBLE, ");

        queryBuilder.append("vat DOUBLE, ");
        queryBuilder.append("retailer_price DOUBLE, ");
        queryBuilder.append("rp_vat DOUBLE, ");
        queryBuilder.append("product_group INTEGER, ");
        queryBuilder.append("product_group_name TEXT, ");
        queryBuilder.append("max_retail_price DOUBLE, ");
        queryBuilder.append("discount_applicable INTEGER, ");
        queryBuilder.append("only_promotional INTEGER, ");
        queryBuilder.append("product_tag_list TEXT, ");
        queryBuilder.append("product_line INTEGER, ");

        queryBuilder.append("product_brand INTEGER, ");
        queryBuilder.append("description INTEGER, ");
        queryBuilder.append("min_discount DOUBLE, ");
        queryBuilder.append("max_discount DOUBLE, ");
        queryBuilder.append("default_discount DOUBLE, ");
        // The _distributor columns repeat min, max and default discount as a second set beside the
        // three above.
        queryBuilder.append("min_discount_distributor DOUBLE, ");
        queryBuilder.append("max_discount_distributor DOUBLE, ");
        queryBuilder.append("default_discount_distributor DOUBLE, ");
        queryBuilder.append("is_available_for_primary_order INTEGER, ");
        queryBuilder.append("is_available_for_secondary_order INTEGER, ");

        // image_list closes the column list without a comma. product_tag_list and image_list are
        // plain TEXT, so the list format is left to the code that writes them.
        queryBuilder.append("image_list TEXT");

        queryBuilder.append(")");
        return queryBuilder.toString();
    }
}
