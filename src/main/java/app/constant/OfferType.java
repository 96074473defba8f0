package app.constant;

import enums.NamedEnum;

/**
 * What a campaign offer gives, as the server names it in a campaign offer's offerType: free
 * quantity of a product, an amount or percentage off a product, or an amount or percentage off the
 * whole order.
 */
public enum OfferType implements NamedEnum {
    PRODUCT_QUANTITY_OFFER,
    AMOUNT_DISCOUNT_ON_PRODUCT_ORDER_AMOUNT,
    AMOUNT_DISCOUNT_ON_PRODUCT_UNIT_PRICE,
    PRODUCT_PERCENTAGE_DISCOUNT_OFFER,
    DISCOUNT_AMOUNT_ON_TOTAL_ORDER_AMOUNT,
    PERCENTAGE_DISCOUNT_ON_TOTAL_ORDER_AMOUNT
}
