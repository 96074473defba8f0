package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.InventoryRecord;

import java.util.List;

/**
 * Abstract data access for InventoryRecord lists per chemist. Only replaceByChemist has a body
 * here.
 */
public abstract class ProductLineDao {

    public abstract void countByChemist(Long chemistId);

    public abstract void insertAll(List<InventoryRecord> productLines);

    public abstract LiveData<List<InventoryRecord>> findByChemist(Long chemistId);

    public abstract void deleteAll();

    public void replaceByChemist(Long chemistId, List<InventoryRecord> productLines) {
        countByChemist(chemistId);
        insertAll(productLines);
    }
}
