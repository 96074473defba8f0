package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerVisitPlan;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
public abstract class OrderDao {

    /**
     * Stores one order. OrderDaoImpl inserts it with OR REPLACE.
     */
    public abstract void insert(CustomerVisitPlan order);

    public abstract LiveData<List<CustomerVisitPlan>> findAll();

    public abstract void deleteById(Long id);
}
