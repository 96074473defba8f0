package enums;

/** Modules a user's role may subscribe to; the menus and tabs show a module only when it does. */
public enum UserRole implements NamedEnum {
    DOCTOR,
    DOCTOR_VISIT,
    CHEMIST,
    ORDER,
    PRESCRIPTION,
    USER_ATTENDANCE
}
