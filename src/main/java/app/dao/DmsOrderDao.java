/*
 * Declares Room access to dms_orders: a LiveData list with the highest __id first, a single-order
 * insert that replaces a clashing row, and deletion by __id.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.DmsOrder;

import java.util.List;

@Dao
public abstract class DmsOrderDao {

    @Query("SELECT * FROM dms_orders ORDER BY __id DESC")
    public abstract LiveData<List<DmsOrder>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DmsOrder order);

    @Query("DELETE FROM dms_orders where __id == :id")
    public abstract void deleteById(Long id);

}
