package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.MessageRecord;

import java.util.List;

/**
 * Data access for sub-segments, read by a list of segment ids.
 */
public abstract class SubSegmentDao {
  public abstract void insertAll(List<MessageRecord> areas);

  public abstract LiveData<List<MessageRecord>> getBySegmentIds(List<Long> segmentIds);

  public abstract void deleteAll();
}
