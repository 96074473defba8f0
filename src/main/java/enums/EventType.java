package enums;

/** What a location record sent to the server was taken for; the record carries the name. */
public enum EventType {
    USER_TRACKING
}
