package app.dao;

import app.distribution.EventRecord;

import java.util.List;

public abstract class PagedRecordDao {

    public abstract void insert(EventRecord record);

    public abstract void insertAll(List<EventRecord> records);

    /**
     * Parameter order is limit, then offset. Swapping them at a call site reads a different page.
     */
    public abstract List<EventRecord> getPage(int limit, int offset);

    public abstract void deleteByIds(List<Long> ids);

    public abstract int countById(long id);


}
