package enums;

/**
 * What a doctor visit hands out for a brand; getName() is the promotion type a visit detail and
 * the allowed promotion types carry.
 */
public enum PromotionType implements NamedEnum {
    PROMO,
    GIFT,
    JOURNAL,
    SAMPLE,
    PPM,
    OTHER
}
