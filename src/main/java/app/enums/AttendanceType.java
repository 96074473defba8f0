package app.enums;

import enums.NamedEnum;

/** Whether an attendance marks the start (IN) or the end (OUT) of a working day. */
public enum AttendanceType implements NamedEnum {
    IN,
    OUT;

    public static AttendanceType findByName(String name) {
        return NamedEnum.byName(values(), name);
    }
}
