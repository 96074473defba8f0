/*
 * Writes application log entries to the database and reads them back by page. Writes go to a
 * private single-thread executor, so they run one at a time in the order they were submitted.
 * getPage and countOlderThan query on the caller's thread. A failed write is caught and printed,
 * which keeps the worker running for later tasks.
 */
package app.repository;

import app.distribution.EventRecord;

import com.dalveno.generic.database.AppDatabase;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import enums.LogCategory;

public class LogRepository {

    private static LogRepository instance;

    private final AppDatabase database;

    private final ExecutorService executor;

    private LogRepository(AppDatabase db) {
        database = db;
        // A single worker thread means log, update and delete tasks queue behind one another
        // rather than running in parallel.
        executor = Executors.newSingleThreadExecutor();
    }

    public static LogRepository getInstance(AppDatabase db) {
        if (instance == null) {
            synchronized (LogRepository.class) {
                if (instance == null) {
                    instance = new LogRepository(db);
                }
            }
        }
        return instance;
    }

    private void insertInDb(EventRecord record) {
        // An exception here is printed and swallowed, so the log call that queued this never
        // learns the insert failed.
        try { database.getAppLogDao().upsert(record); } catch (Exception ex) { ex.printStackTrace(); } }

    private void deleteByIdsInDb(List<Long> ids) {
        try { database.getAppLogDao().delete(ids); } catch (Exception ex) { ex.printStackTrace(); } }

    private void updateInDb(List<EventRecord> records) {
        try { database.getAppLogDao().upsert(records); } catch (Exception ex) { ex.printStackTrace(); } }

    /**
     * Runs synchronously on the caller's thread. Page number and size go to the DAO unchanged.
     */
    public List<EventRecord> getPage(int pageNumber, int pageSize)
    { return database.getAppLogDao().getRecords(pageNumber,pageSize); }

    public void update(List<EventRecord> records) {
        executor.submit(() -> updateInDb(records));
    }

    public int countOlderThan(int days) {
        // For example, days = 7 gives threshold = now − 604,800,000 ms. The DAO's delete receives
        // that cutoff, and its int result is returned directly.
        long threshold = System.currentTimeMillis() - (TimeUnit.DAYS.toMillis(days));
        return database.getAppLogDao().delete(threshold);
    }

    /**
     * Queued behind any earlier writes, so entries logged before this call are written first.
     */
    public void deleteByIds(List<Long> ids) { executor.submit(() -> deleteByIdsInDb(ids)); }

    public void log(LogCategory logType, String message) {
        EventRecord record = new EventRecord();
        record.setLogTag(logType.name());
        // The timestamp and fields are set on the caller's thread at call time, not when the
        // queued insert runs.
        record.setTimeOfLog(Calendar.getInstance());
        record.setLogInfo(message);
        executor.submit(() -> insertInDb(record));
    }

}
