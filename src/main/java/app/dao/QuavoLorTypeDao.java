package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.QuavoLorType;

import java.util.List;

/**
 * Base DAO for rx survey type rows.
 */
public abstract class QuavoLorTypeDao {

    /**
     * Inserts a list of [QuavoLorType].
     *
     * @param value the list to insert
     */
    public abstract void insertAll(List<QuavoLorType> value);

    /**
     * Deletes all [QuavoLorType].
     */
    public abstract void deleteAll();

    /**
     * Replaces all [QuavoLorType] with the given list.
     *
     * @param value the list to insert
     */
    public void replaceAll(List<QuavoLorType> value) {
        // The delete must come first, or the new rows would be wiped too. QuavoLorTypeDaoImpl
        // makes both steps commit or roll back together.
        deleteAll();
        insertAll(value);
    }

    /**
     * Retrieves a list of [QuavoLorType].
     *
     * @return the list of [QuavoLorType]
     */
    public abstract LiveData<List<QuavoLorType>> getAll();
}
