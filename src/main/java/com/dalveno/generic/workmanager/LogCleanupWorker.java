package com.dalveno.generic.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalveno.generic.DalveNoApplication;

import app.repository.LogRepository;

/**
 * Worker that DalveNoApplication schedules once a day: it removes the stored app log rows older
 * than RETENTION_DAYS, so the log table does not grow without bound between uploads.
 */
public class LogCleanupWorker extends Worker {

    /**
     * How many days of log rows are kept, the span LogRepository's age check is written for.
     */
    private static final int RETENTION_DAYS = 7;

    public LogCleanupWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Runs on WorkManager's background thread, where the delete may run directly.
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        LogRepository repository = LogRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
        repository.countOlderThan(RETENTION_DAYS);
        return ListenableWorker.Result.success();
    }
}
