package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.DmsOrder;

import java.util.List;

/**
 * Order storage. The implementation returns getAll newest __id first.
 */
public abstract class DmsOrderDao {

    public abstract LiveData<List<DmsOrder>> getAll();

    public abstract void insert(DmsOrder order);

    public abstract void deleteById(Long id);

}
