package enums;

/**
 * What a line in the app's own log is about; LogRepository stores the constant's name with the
 * line, and the log upload sends it to the server.
 */
public enum LogCategory {
    /** An uncaught exception, written by the crash reporter. */
    ERROR,
    /** A step of saving a prescription. */
    PRESCRIPTION
}
