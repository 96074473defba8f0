/*
 * Room data access for the paymentMethods table, which holds RouteToggle rows; the whole table is
 * replaced at once and read back as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.RouteToggle;

@Dao
public abstract class PaymentMethodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<RouteToggle> items);

    @Query("DELETE FROM paymentMethods")
    public abstract void deleteAll();


    /**
     * Clears every row before inserting, so the table ends up holding just the given list, with
     * items sharing a key collapsed by REPLACE; both steps commit or roll back together.
     */
    @Transaction
    public void replaceAll(List<RouteToggle> items){
        deleteAll();
        insertAll(items);
    }

    @Query("SELECT * FROM paymentMethods")
    public abstract LiveData<List<RouteToggle>> getAll();

}
