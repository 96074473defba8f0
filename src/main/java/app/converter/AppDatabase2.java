/*
 * One shared SQLiteOpenHelper for the app's database, with a fixed file name and schema version.
 * The constructor builds an ordered array of Migration objects. onCreate asks each of them to
 * create its tables, and onUpgrade hands each of them the old and new versions so that it can
 * decide for itself what to change. BaseDao gets its writable handles from this single instance.
 */
package app.converter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.db.migration.DailyShiftMigration;
import app.db.migration.CustomerMigration;
import app.db.migration.CustomerDistributorMigration;
import app.db.migration.DistributorMigration;
import app.db.migration.LocationMigration;
import app.db.migration.MarketMigration;
import app.db.migration.OrdersMigration;
import app.db.migration.ProductMigration;

/**
 * Database for the application
 */
public class AppDatabase2 extends SQLiteOpenHelper {

    private static AppDatabase2 instance;

    private Migration[] migrations;

    private AppDatabase2(Context context) {
        // The schema version 23 drives upgrades: raising it makes SQLiteOpenHelper call onUpgrade
        // on devices that hold an older database.
        super(context, "dalveno_db", null, 23);
        // Migrations run in this array order in both onCreate and onUpgrade, so a table must come
        // after any table it depends on.
        migrations = new Migration[] {
                new DistributorMigration(),
                new CustomerMigration(),
                new CustomerDistributorMigration(),
                new ProductMigration(),
                new OrdersMigration(),
                new LocationMigration(),
                new MarketMigration(),
                new DailyShiftMigration()
        };
    }

    public static AppDatabase2 getInstance(Context context) {
        // The helper is built on the first call and then reused. A Context passed in later calls
        // is ignored.
        if (instance == null) {
            instance = new AppDatabase2(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Migration migration : migrations) {
            migration.create(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for(Migration migration : migrations){
            migration.upgrade(db, oldVersion, newVersion);
        }
    }

}
