package enums;

/**
 * How a proposal type asks for one of the proposal form's fields: ABSENT hides the field,
 * OPTIONAL shows it, REQUIRED shows it and the form is not accepted without it.
 */
public enum Requirement {
    ABSENT,
    OPTIONAL,
    REQUIRED
}
