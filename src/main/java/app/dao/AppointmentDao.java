package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerProfile;
import app.distribution.RouteAssignment;

import java.util.List;

public abstract class AppointmentDao {

    public abstract void insert(RouteAssignment item);

    public abstract void insertAll(List<RouteAssignment> items);

    public abstract void deleteAll();

    public abstract void deleteById(Long id);

    public abstract LiveData<List<RouteAssignment>> getAll();

    public abstract LiveData<List<CustomerProfile>> getSummaries();

    public abstract LiveData<List<CustomerProfile>> getSummariesByIds(List<Long> list);

    public void replace(RouteAssignment newItem) {

        // The row is keyed by newItem's route id, which is passed to deleteById as is, even when
        // null, before the insert.
        deleteById(newItem.getRouteId());

        insert(newItem);
    }
}
