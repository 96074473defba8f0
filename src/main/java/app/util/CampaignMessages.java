/*
 * Turns campaign and offer data into user-facing sentences taken from string resources. Each
 * method reads a type string from its DTO and compares it, in a fixed order, against the names of
 * OfferType or CampaignType constants. It then fills the matching template with the product name
 * and numeric values. A null input or an unrecognized type yields null rather than a message, so
 * callers must handle missing text. Numbers are formatted with Locale.US and are always passed as
 * doubles.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.CampaignOfferDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Locale;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.constant.CampaignType;
import app.constant.OfferType;

public class CampaignMessages {
    /**
     * Describes what a campaign offer grants before it is applied to an order; the offer type
     * picks both the template and which of product, quantity and amount it receives.
     */
    public static String getCampaignOfferMessage(Context context, CampaignOfferDTO campaignOfferDTO) {
        String message = null;
        if (campaignOfferDTO == null) {
            return message;
        }
        String offerType = campaignOfferDTO.getOfferType();
        String product = null;
        double quantity = 0;
        double amount = 0;
        // A missing product leaves the name null, and that null is still handed to
        // DialogUtils.getDisplayValue before formatting.
        if (campaignOfferDTO.getProduct() != null) {
            product = campaignOfferDTO.getProduct().getName();
        }
        product = DialogUtils.getDisplayValue(context, product);

        // A null quantity or amount falls back to 0, because the locals are primitive doubles and
        // unboxing a null Double would throw NullPointerException.
        if (campaignOfferDTO.getQuantity() != null) {
            quantity = campaignOfferDTO.getQuantity();
        }
        if (campaignOfferDTO.getAmount() != null) {
            amount = campaignOfferDTO.getAmount();
        }

        // Every argument after the product is a double, so each template's numeric placeholders
        // must accept floating point; a %d there would throw IllegalFormatConversionException.
        // Locale.US keeps the decimal separator a period whatever the device language.
        if (CollectionUtils.isEqualString(OfferType.PRODUCT_QUANTITY_OFFER.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_offer_product_quantity), product, quantity);
        } else if (CollectionUtils.isEqualString(OfferType.AMOUNT_DISCOUNT_ON_PRODUCT_ORDER_AMOUNT.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_offer_product_amount), product, amount);
        } else if (CollectionUtils.isEqualString(OfferType.AMOUNT_DISCOUNT_ON_PRODUCT_UNIT_PRICE.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_offer_product_unit_price), product, amount);
        } else if (CollectionUtils.isEqualString(OfferType.PRODUCT_PERCENTAGE_DISCOUNT_OFFER.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_offer_product_percentage), product, amount);
        } else if (CollectionUtils.isEqualString(OfferType.DISCOUNT_AMOUNT_ON_TOTAL_ORDER_AMOUNT.getName(), offerType)) {
            // The two total-order types take only the amount, with no product argument.
            message = String.format(Locale.US, context.getString(R.string.campaign_offer_total_order_amount), amount);
        } else if (CollectionUtils.isEqualString(OfferType.PERCENTAGE_DISCOUNT_ON_TOTAL_ORDER_AMOUNT.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_offer_total_order_amount_percentage), amount);
        }
        // Stays null when offerType matches none of the six names.
        return message;
    }

    /**
     * Describes the condition a campaign sets before its offers apply; only three condition types
     * produce text.
     */
    public static String getCampaignConditionMessage(Context context, CampaignDTO campaignDTO) {
        String message = null;
        if (campaignDTO == null) {
            return message;
        }
        String conditionType = campaignDTO.getConditionType();
        String product = null;
        double quantity = 0;
        double amount = 0;
        // Unlike the offer methods, this one passes the product name to getDisplayValue at the
        // format call, and only for the two product-based types.
        if (campaignDTO.getProduct() != null) {
            product = campaignDTO.getProduct().getName();
        }
        if (campaignDTO.getQuantity() != null) {
            quantity = campaignDTO.getQuantity();
        }
        if (campaignDTO.getAmount() != null) {
            amount = campaignDTO.getAmount();
        }

        if (CollectionUtils.isEqualString(CampaignType.PRODUCT_QUANTITY_SALES_CAMPAIGN.getName(), conditionType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_condition_product_quantity), DialogUtils.getDisplayValue(context, product), quantity);
        } else if (CollectionUtils.isEqualString(CampaignType.PRODUCT_AMOUNT_SALES_CAMPAIGN.getName(), conditionType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_condition_product_amount), DialogUtils.getDisplayValue(context, product), amount);
        } else if (CollectionUtils.isEqualString(CampaignType.TOTAL_ORDER_AMOUNT_CAMPAIGN.getName(), conditionType)) {
            // The total-order condition uses only the amount; the product and quantity are read
            // but ignored here.
            message = String.format(Locale.US, context.getString(R.string.campaign_condition_total_order_amount), amount);
        }
        return message;
    }

    /**
     * Describes an offer already applied to an order by mixing two sources. The offerCount,
     * quantity and discount come from the OrderOfferDTO, while the product, offer quantity and
     * amount come from its nested CampaignOfferDTO.
     */
    public static String getOrderOfferMessage(Context context, OrderOfferDTO orderOfferDTO) {
        String message = null;
        if (orderOfferDTO == null) return message;
        // As in the other methods, each null numeric field defaults to 0 before formatting.
        double offerCount = 0;
        if (orderOfferDTO.getOfferCount() != null) {
            offerCount = orderOfferDTO.getOfferCount();
        }
        double quantity = 0;
        if (orderOfferDTO.getQuantity() != null) {
            quantity = orderOfferDTO.getQuantity();
        }
        double discount = 0;
        if (orderOfferDTO.getDiscount() != null) {
            discount = orderOfferDTO.getDiscount();
        }
        CampaignOfferDTO offer = orderOfferDTO.getOffer();
        // Without the nested offer there is no type to choose a template, so the method returns
        // null even though the order-level values were already read.
        if (offer == null) return message;
        String offerType = offer.getOfferType();
        String product = null;
        if (offer.getProduct() != null) {
            product = offer.getProduct().getName();
        }
        product = DialogUtils.getDisplayValue(context, product);
        double oQuantity = 0;
        if (offer.getQuantity() != null) {
            oQuantity = offer.getQuantity();
        }
        double amount = 0;
        if (offer.getAmount() != null) {
            amount = offer.getAmount();
        }
        // Example: a product quantity offer with offer quantity 1, offerCount 3 and order quantity
        // 3 formats with (name, 1.0, 3.0, 3.0). The argument order must match the
        // campaign_applied_offer_product_quantity template.
        if (CollectionUtils.isEqualString(OfferType.PRODUCT_QUANTITY_OFFER.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_applied_offer_product_quantity), product, oQuantity, offerCount, quantity);
        } else if (CollectionUtils.isEqualString(OfferType.AMOUNT_DISCOUNT_ON_PRODUCT_ORDER_AMOUNT.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_applied_offer_product_amount), product, amount, offerCount, discount);
        } else if (CollectionUtils.isEqualString(OfferType.AMOUNT_DISCOUNT_ON_PRODUCT_UNIT_PRICE.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_applied_offer_product_unit_price), product, amount, offerCount, discount);
        } else if (CollectionUtils.isEqualString(OfferType.PRODUCT_PERCENTAGE_DISCOUNT_OFFER.getName(), offerType)) {
            // The two percentage types leave out offerCount and pass only the rate and the
            // resulting discount.
            message = String.format(Locale.US, context.getString(R.string.campaign_applied_offer_product_percentage), product, amount, discount);
        } else if (CollectionUtils.isEqualString(OfferType.DISCOUNT_AMOUNT_ON_TOTAL_ORDER_AMOUNT.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_applied_offer_total_order_amount), amount, offerCount, discount);
        } else if (CollectionUtils.isEqualString(OfferType.PERCENTAGE_DISCOUNT_ON_TOTAL_ORDER_AMOUNT.getName(), offerType)) {
            message = String.format(Locale.US, context.getString(R.string.campaign_applied_offer_total_order_amount_percentage), amount, discount);
        }

        return message;
    }
}
