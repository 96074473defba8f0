/*
 * Declares the Room access for the orders table as CustomerVisitPlan objects: insert-or-replace
 * one, watch all newest __id first, and delete by __id.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.CustomerVisitPlan;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
@Dao
public abstract class OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(CustomerVisitPlan order);

    @Query("SELECT * FROM orders ORDER BY __id DESC")
    public abstract LiveData<List<CustomerVisitPlan>> findAll();

    @Query("DELETE FROM orders where __id == :id")
    public abstract void deleteById(Long id);
}
