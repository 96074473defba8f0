package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import app.distribution.BatchItem;

import java.util.List;

@Dao
public abstract class ProductPriceListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsert(List<BatchItem> list);

    @Query("DELETE FROM product_price_lists")
    public abstract void delete();

    // --- Wrapper ---
    @Transaction
    public void replace(List<BatchItem> list) {
        // Delete must come before insert, or the new rows would be wiped.
        delete();
        upsert(list);
    }

}
