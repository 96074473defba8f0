package app.mapper;

import app.distribution.EventRecord;
import app.util2.DateUtils;

import com.dalveno.generic.dto.AppLogItemDTO;

import java.util.ArrayList;
import java.util.List;

public class AppLogMapper {
    /**
     * One stored log row as the upload sends it: its tag, its text and its time in the back end's
     * date-time form. A null record gives null.
     */
    public static AppLogItemDTO toLog(EventRecord record) {
        AppLogItemDTO dto = null;
        if (record != null) {
            dto = new AppLogItemDTO();
            dto.setLogTag(record.getLogTag());
            dto.setLogInfo(record.getLogInfo());
            dto.setTimeOfLog(DateUtils.toDateTime(record.getTimeOfLog()));
        }
        return dto;
    }

    /**
     * A null list gives null; null records map to null entries.
     */
    public static List<AppLogItemDTO> toLogs(List<EventRecord> records) {
        List<AppLogItemDTO> logs = null;
        if (records != null) {
            logs = new ArrayList<>();
            for (EventRecord record : records) {
                logs.add(toLog(record));
            }
        }
        return logs;
    }
}
