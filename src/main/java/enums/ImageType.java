package enums;

/** What an uploaded picture is for; getValue() is the type the upload is sent under. */
public enum ImageType {
    CHEMIST_IMAGE,
    RX_SURVEY,
    DCR_GIFT,
    DCR_SAMPLE,
    PAYMENT;

    public String getValue() {
        return name();
    }
}
