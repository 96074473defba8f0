package enums;

/** What a miscellaneous sales target is set on, as the server names it in miscellaneousType. */
public enum FilterTerritory {
    PRODUCT_BRAND,
    PRODUCT_GROUP,
    PRODUCT_TYPE
}
