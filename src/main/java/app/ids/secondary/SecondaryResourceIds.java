/*
 * Holds three int constants, which Java copies into every class that reads them.
 */
package app.ids.secondary;

public final class SecondaryResourceIds {
    public static final int firstId = 2131296889;

    public static final int secondId = 2131297527;

    public static final int thirdId = 2131298100;
}
