package model;

import enums.NamedEnum;

/**
 * The kinds of survey and exam questions; getName() is the question type the server sends with
 * each question.
 */
public enum QuestionType implements NamedEnum {
    HEADER,
    TEXT,
    NUMBER,
    DECIMAL_POINT,
    SINGLE_SELECTION,
    MULTIPLE_SELECTION,
    IMAGE,
    MULTIPLE_IMAGE,
    FILE,
    MULTIPLE_FILE
}
