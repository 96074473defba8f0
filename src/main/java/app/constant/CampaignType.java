package app.constant;

import enums.NamedEnum;

/**
 * What an order must reach for a campaign to apply, as the server names it in a campaign's
 * conditionType: a quantity of a product, an amount of a product, or a total order amount.
 */
public enum CampaignType implements NamedEnum {
    PRODUCT_QUANTITY_SALES_CAMPAIGN,
    PRODUCT_AMOUNT_SALES_CAMPAIGN,
    TOTAL_ORDER_AMOUNT_CAMPAIGN
}
