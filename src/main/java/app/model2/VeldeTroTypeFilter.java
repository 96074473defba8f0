package app.model2;

/**
 * Filter of the sample stock list: the product type picked (the localized sample, gift or PPM
 * text), or null for all types.
 */
public class VeldeTroTypeFilter {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
