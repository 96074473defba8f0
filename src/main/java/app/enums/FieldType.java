package app.enums;

import enums.NamedEnum;

/** Data type of a configurable visit field, as the server names it. */
public enum FieldType implements NamedEnum {
    LONG,
    DOUBLE,
    IMAGE,
    FILE
}
