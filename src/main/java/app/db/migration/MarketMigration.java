/*
 * Creates the market table, with name, code, rank, level and parent_market_id columns. On any
 * upgrade it drops the table and recreates it from the same SQL.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import app.converter.Migration;
import app.converter.SqlMigrationHelper;

public class MarketMigration extends SqlMigrationHelper implements Migration {

    @Override
    public void upgrade(SQLiteDatabase db, int versionBefore, int versionAfter) {
        super.dropTableThenExec(db, "market", createTableSql());
    }

    @Override
    public void create(SQLiteDatabase db) {
        super.execSql(db, createTableSql());
    }

    public String createTableSql() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("CREATE TABLE ");
        queryBuilder.append("market");
        queryBuilder.append("(");
        queryBuilder.append("id INTEGER PRIMARY KEY, ");
        queryBuilder.append("name TEXT, ");
        queryBuilder.append("code TEXT, ");
        queryBuilder.append("rank INTEGER, ");
        queryBuilder.append("market_level_id INTEGER, ");
        queryBuilder.append("market_level_name TEXT, ");
        // parent_market_id is a plain INTEGER with no FOREIGN KEY clause, so the schema itself
        // does not check that it names an existing market row.
        queryBuilder.append("parent_market_id INTEGER");
        queryBuilder.append(")");
        return queryBuilder.toString();
    }

}
