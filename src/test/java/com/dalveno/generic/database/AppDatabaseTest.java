package com.dalveno.generic.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.dao.AppLogDao;
import app.distribution.EventRecord;
import app.glide.ExecutorProvider;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Room opens AppDatabase through getInstance (so AppDatabase_Impl creates and checks all its
 * tables) and the appLog DAO writes rows and reads them back. Room refuses database work on the
 * main thread, which is the test's thread, so the DAO calls run on a worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    @Test
    public void appLogRowsAreWrittenReadBackInTimeOrderAndPrunedByAge() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication(), new ExecutorProvider());
        AppLogDao dao = db.getAppLogDao();

        EventRecord later = log("SYNC", "sync finished", 2_000L);
        EventRecord earlier = log("LOGIN", "user signed in", 1_000L);
        worker.submit(() -> dao.upsert(Arrays.asList(later, earlier))).get();

        List<EventRecord> rows = worker.submit(() -> dao.getRecords(10, 0)).get();
        assertEquals(2, rows.size());
        assertEquals("LOGIN", rows.get(0).getLogTag());
        assertEquals("user signed in", rows.get(0).getLogInfo());
        assertEquals(1_000L, rows.get(0).getTimeOfLog().getTimeInMillis());
        assertEquals("SYNC", rows.get(1).getLogTag());

        // Rows logged before the threshold go; the count of deleted rows comes back.
        int deleted = worker.submit(() -> dao.delete(1_500L)).get();
        assertEquals(1, deleted);
        List<EventRecord> left = worker.submit(() -> dao.getRecords(10, 0)).get();
        assertEquals(1, left.size());
        assertEquals("SYNC", left.get(0).getLogTag());
    }

    private static EventRecord log(String tag, String info, long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        EventRecord record = new EventRecord();
        record.setLogTag(tag);
        record.setLogInfo(info);
        record.setTimeOfLog(time);
        return record;
    }
}
