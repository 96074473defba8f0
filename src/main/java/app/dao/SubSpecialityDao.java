package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.MessageRecord;

import java.util.List;

/**
 * Data access for sub-segments, read by a list of segment ids.
 */
@Dao
public abstract class SubSpecialityDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<MessageRecord> areas);

  @Query("SELECT * FROM sub_specialities WHERE specialityId IN (:segmentIds) ORDER BY name ASC")
  public abstract LiveData<List<MessageRecord>> getBySegmentIds(List<Long> segmentIds);

  @Query("DELETE FROM sub_specialities")
  public abstract void deleteAll();
}
