/*
 * Room access to the listing table: an upsert of one TorbeVia and an observable read of every
 * row ordered by id.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.distribution.TorbeVia;

@Dao
public abstract class NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(TorbeVia row);

    @Query("SELECT * FROM notification ORDER BY id DESC")
    public abstract LiveData<List<TorbeVia>> observeAll();

}
