package app.model;

import enums.NamedEnum;

/**
 * How often a doctor service proposal is paid. The server sends the frequencies a proposal type
 * allows and takes the chosen one back; the app names none of them itself, so each is kept under
 * the name the server gave it, shown in words like the app's own constants.
 */
public class PaymentFrequency implements NamedEnum {
    private String name;

    @Override
    public String name() {
        return name;
    }
}
