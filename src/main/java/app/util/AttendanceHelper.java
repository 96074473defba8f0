/*
 * Keeps the user's latest attendance as a comma-separated text record in the session and mirrors
 * recent punches as "In" and "Out" entries in the ConfigRepository. saveAttendanceRecord and
 * saveLatestAttendance write the record as "time millis,type display name,shift name,approval
 * text". getLastAttendanceText and isLastAttendanceToday split that record back on commas, so no
 * field may contain a comma. processAttendanceList walks at most two server entries and hands each
 * qualifying one to queueAttendance. When the first entry is an IN, it calls markOut to delete the
 * "Out" entry.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.distribution.LabelEntry;
import app.enums.AttendanceType;
import app.repository.ConfigRepository;

import java.util.Calendar;
import java.util.List;

public class AttendanceHelper {
    /**
     * Removes the repository entry that queueAttendance stored under the key "Out".
     */
    public static void markOut() {
        ConfigRepository configRepository = ConfigRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
        configRepository.deleteByKey("Out");
    }

    public static String getLastAttendanceText(Context context) {
        String lastAttendance = SessionHelper.getLastAttendance(context);
        // These defaults apply when no record exists or a field is missing; the shift and approval
        // fields default to the dummy string, which later selects the no-shift format.
        String timeTxt = context.getResources().getString(R.string.dummy_string),
                typeTxt = context.getResources().getString(R.string.attendance),
                shiftName = context.getResources().getString(R.string.dummy_string),
                isApprovedTxt = context.getResources().getString(R.string.dummy_string);
        if (lastAttendance != null) {
            try {
                String[] tokens = lastAttendance.split(",");
                try {
                    if (tokens.length > 0) {
                        // Long.valueOf throws on a non-numeric first field, and the catch below
                        // then leaves all four values at their defaults, because the other fields
                        // are read after this one.
                        Calendar calendar = DateUtils.toCalendar(Long.valueOf(tokens[0]));
                        timeTxt = DateUtils.formatDateTime(calendar);
                    }
                    if (tokens.length > 1) typeTxt = tokens[1];
                    if (tokens.length > 2) shiftName = tokens[2];
                    if (tokens.length > 3) isApprovedTxt = tokens[3];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A null shift is saved as the dummy string, so a record written without a shift comes
        // back here as having no shift and uses the shorter format with only type and time.
        boolean hasShift = !CollectionUtils.matchesText(shiftName, context.getResources().getString(R.string.dummy_string));
        String s;
        if (hasShift) {
            s = context.getResources().getString(R.string.user_attendance_last_time);
            // The argument order shift, type, time, approval must match the placeholders in the
            // user_attendance_last_time string resource.
            s = String.format(s, shiftName, typeTxt, timeTxt, isApprovedTxt);
        } else {
            s = context.getResources().getString(R.string.user_attendance_last_time_without_shift);
            s = String.format(s, typeTxt, timeTxt);
        }
        return s;
    }

    /**
     * Checks if the last attendance is performed today
     *
     * @return true if last attendance is performed today
     */
    public static boolean isLastAttendanceToday(Context context) {
        String lastAttendance = SessionHelper.getLastAttendance(context);
        // Stays 0 when no record is stored or the time field cannot be parsed, so the comparison
        // below is made against the epoch instead of failing.
        long timeInMillis = 0;
        if (lastAttendance != null) {
            try {
                String[] tokens = lastAttendance.split(",");
                try {
                    timeInMillis = Long.valueOf(tokens[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Calendar lastCalendar = DateUtils.toCalendar(timeInMillis);
        // Compares the current calendar with the record's calendar through DateUtils.isSameDay.
        return DateUtils.isSameDay(Calendar.getInstance(), lastCalendar);
    }

    public static void saveLastAttendance(Context context, String serverTime) {
        // Writes through setLastAttendanceTime, a separate session value from the record that
        // setLastAttendance stores and the readers above split.
        SessionHelper.setLastAttendanceTime(context, serverTime);
    }

    /**
     * Example record: 1700000000000,<type display name>,Morning,<approval text>. A null shift name
     * is written as the dummy string.
     */
    public static void saveAttendanceRecord(Context context, long attendanceTime, String type, String shiftName, String isApprovedTxt) {
        // AttendanceType.findByName maps the server type name to the enum whose display name goes
        // into the record.
        AttendanceType t = AttendanceType.findByName(type);
        String saveText = attendanceTime +
                "," + t.getDisplayName() +
                "," + (shiftName != null ? shiftName : context.getResources().getString(R.string.dummy_string)) +
                "," + isApprovedTxt;
        SessionHelper.setLastAttendance(context, saveText);
    }

    public static void saveLatestAttendance(Context context, List<UserAttendanceDTO> changeList) {
        if (CollectionUtils.isNotEmpty(changeList)) {
            // Only the first element is saved; any later elements are ignored.
            UserAttendanceDTO userAttendance = changeList.get(0);
            if (userAttendance != null) {
                // The server time string is parsed and converted to epoch milliseconds, which
                // become the first field of the record.
                long attendanceTime = DateUtils.toMillis(DateUtils.parseServerDate(userAttendance.getAttendanceTime()));
                String type = userAttendance.getAttendanceType();
                DailyShiftDTO shift = userAttendance.getShift();
                String shiftName = shift != null ? shift.getName() : null;
                // The approval flag may be null; getApprovalText turns it into the text stored as
                // the fourth field.
                String isApprovedTxt = DialogUtils.getApprovalText(context, userAttendance.getIsApproved());
                saveAttendanceRecord(context, attendanceTime, type, shiftName, isApprovedTxt);
            }
        }
    }

    /**
     * Stores the attendance entry in the repository, labelled "In" or "Out" by its type.
     */
    public static void queueAttendance(long attendanceTime, String type, String shiftName, String isApprovedTxt) {
        // OUT is matched by its server name or by its enum constant name; any other type is
        // labelled "In".
        String label = "In";
        if (CollectionUtils.equalsText(AttendanceType.OUT.getName(), type) || CollectionUtils.equalsText(AttendanceType.OUT.name(), type)) {
            label = "Out";
        }
        AttendanceType t = AttendanceType.findByName(type);
        // Uses the same four-field layout as saveAttendanceRecord, but takes the dummy string from
        // the application instance because no Context is passed.
        String code = attendanceTime +
                "," + t.getDisplayName() +
                "," + (shiftName != null ? shiftName : DalveNoApplication.getInstance().getString(R.string.dummy_string)) +
                "," + isApprovedTxt;
        ConfigRepository configRepository = ConfigRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
        LabelEntry labelEntry = new LabelEntry();
        labelEntry.setKey(label);
        labelEntry.setValue(code);
        // The entry's key is the label and its value is the record; markOut later deletes the
        // "Out" entry by that key.
        configRepository.save(labelEntry);
    }

    /**
     * Queues the two latest attendance entries that are approved or not yet reviewed
     */
    public static void processAttendanceList(Context context, List<UserAttendanceDTO> attendanceList) {
        if (CollectionUtils.isNotEmpty(attendanceList)) {
            /* look at the latest two attendance entries at most */
            int fetchTop = 0;
            while (fetchTop < attendanceList.size()) {
                if (fetchTop == 2) break;
                // Entries with no type are skipped, and so are entries with isApproved set to
                // false; a null approval counts as accepted.
                if (attendanceList.get(fetchTop).getAttendanceType() != null) {
                    if (attendanceList.get(fetchTop).getIsApproved() == null || attendanceList.get(fetchTop).getIsApproved()) {
                        /* if attendance type is "IN" queue the punch */
                        if (CollectionUtils.equalsText(attendanceList.get(fetchTop).getAttendanceType(), AttendanceType.IN.getName())) {
                            long attendanceTime = DateUtils.toMillis(DateUtils.parseServerDate(attendanceList.get(fetchTop).getAttendanceTime()));
                            DailyShiftDTO shift = attendanceList.get(fetchTop).getShift();
                            String shiftName = shift != null ? shift.getName() : null;
                            String isApprovedTxt = DialogUtils.getApprovalText(context, attendanceList.get(fetchTop).getIsApproved());
                            /* queue attendance to its database */
                            queueAttendance(attendanceTime, attendanceList.get(fetchTop).getAttendanceType(), shiftName, isApprovedTxt);
                            /* if the latest record is an "IN", remove the stored "Out" entry and stop */
                            if (fetchTop == 0) {
                                // markOut runs after the queueing, so when the newest entry is an
                                // IN, no "Out" entry is left behind.
                                markOut();
                                break;
                            }
                        } else {
                            // Any type not matching IN's server name is queued here, and
                            // queueAttendance labels it "Out" only when it names OUT.
                            long attendanceTime = DateUtils.toMillis(DateUtils.parseServerDate(attendanceList.get(fetchTop).getAttendanceTime()));
                            DailyShiftDTO shift = attendanceList.get(fetchTop).getShift();
                            String shiftName = shift != null ? shift.getName() : null;
                            String isApprovedTxt = DialogUtils.getApprovalText(context, attendanceList.get(fetchTop).getIsApproved());
                            /* queue attendance to its database */
                            queueAttendance(attendanceTime, attendanceList.get(fetchTop).getAttendanceType(), shiftName, isApprovedTxt);
                        }
                    }
                }
                // Also reached for skipped entries, so a skipped entry still uses one of the two
                // slots.
                fetchTop++;
            }
        }
    }
}
