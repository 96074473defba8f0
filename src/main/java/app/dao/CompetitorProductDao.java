package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.CustomerProfile;
import app.distribution.RouteAssignment;

import java.util.List;

@Dao
public abstract class CompetitorProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(RouteAssignment item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<RouteAssignment> items);

    @Query("DELETE FROM competitor_products")
    public abstract void deleteAll();

    @Query("DELETE FROM competitor_products where id=:id")
    public abstract void deleteById(Long id);

    @Query("SELECT * FROM competitor_products")
    public abstract LiveData<List<RouteAssignment>> getAll();

    @Query("SELECT id AS id, code AS code, name AS name FROM competitor_products")
    public abstract LiveData<List<CustomerProfile>> getSummaries();

    @Query("SELECT id AS id, code AS code, name AS name FROM competitor_products WHERE id IN (:list)")
    public abstract LiveData<List<CustomerProfile>> getSummariesByIds(List<Long> list);

    @Transaction
    public void replace(RouteAssignment newItem) {

        // The row is keyed by newItem's route id, which is passed to deleteById as is, even when
        // null, before the insert.
        deleteById(newItem.getId());

        insert(newItem);
    }
}
