package app.constant;

/** A user's userType as the server sends it; organization users are ranked by their market level. */
public enum UserType {
    ORGANIZATION_USER
}
