package com.dalveno.generic.ui.settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.distribution.EventRecord;
import app.repository.LogRepository;
import com.dalveno.generic.DalveNoApplication;

import java.util.List;

/**
 * Reads the stored app log for the settings screen's log upload, a page at a time, and deletes
 * the entries the server has accepted.
 */
public class SettingsViewModel extends AndroidViewModel {
    private final LogRepository logRepository;

    public SettingsViewModel(@NonNull Application application) {
        super(application);
        logRepository = LogRepository.getInstance(((DalveNoApplication) application).getDatabase());
    }

    /**
     * Runs on the calling thread, so callers read it off the main thread.
     */
    public List<EventRecord> getLogs(int limit, int offset) {
        return logRepository.getPage(limit, offset);
    }

    public void deleteLogs(List<Long> ids) {
        logRepository.deleteByIds(ids);
    }
}
