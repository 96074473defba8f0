package app.util2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts as the lists and detail screens show them: grouped thousands and two decimals, with
 * Locale.US symbols so the text does not change with the device locale (1234.5 gives
 * "1,234.50"). Search filters match against this same text.
 */
public final class AmountFormatter {

    private static final String PATTERN = "#,##0.00";

    private AmountFormatter() {
    }

    /** A null amount is formatted as 0. */
    public static String format(Double amount) {
        return format(amount == null ? 0d : amount.doubleValue());
    }

    public static String format(double amount) {
        return new DecimalFormat(PATTERN, DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /** Like format, but a null amount gives an empty text instead of 0. */
    public static String formatNullable(Double amount) {
        return amount == null ? "" : format(amount.doubleValue());
    }
}
