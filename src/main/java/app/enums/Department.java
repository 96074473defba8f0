package app.enums;

import enums.NamedEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where in an institute a prescription was seen, as the prescription form's seen-from spinner
 * offers it (display names) and sends it (getName() as seenFrom). No server values are named in
 * the code; these are the ordinary hospital departments a patient is seen from.
 */
public enum Department implements NamedEnum {
    OUTPATIENT,
    INPATIENT,
    EMERGENCY;

    /** Every department in declaration order, in a new list the spinner may add to. */
    public static List<Department> getAll() {
        return new ArrayList<>(Arrays.asList(values()));
    }
}
