/*
 * Computes per-line sale values from a SaleRecord's quantity, its customer's figures and its
 * optional product rate. Each method returns 0 for a null record or customer. Any null number is
 * treated as 0, so the arithmetic never unboxes null.
 */
package app.util;

import app.util2.CollectionUtils;
import app.distribution.CustomerProfile;
import app.distribution.ItemDiscount;
import app.model.SaleRecord;

public class OrderCalculator {
    public static double calculateTaxValue(SaleRecord record, boolean commonDiscountApplicable) {
        if (record == null) return 0;
        CustomerProfile customer = record.getCustomer();
        ItemDiscount product = record.getProduct();

        if (customer == null) return 0;

        Double discount = 0d;
        // The customer's discount counts only when commonDiscountApplicable is true and either
        // there is no product or the product's enabled flag passes CollectionUtils.isFlagSet;
        // otherwise it stays 0. The result is quantity times that discount.
        if (commonDiscountApplicable && (product == null || CollectionUtils.isFlagSet(product.getEnabled()))) {
            discount = customer.getDiscount();
        }
        Double cq = record.getQuantity();
        if (cq == null) {
            cq = 0d;
        }
        if (discount == null) {
            discount = 0d;
        }
        return cq * discount;
    }

    public static double calculateGrossValue(SaleRecord record, boolean commonDiscountApplicable) {
        if (record == null) return 0;
        CustomerProfile customer = record.getCustomer();
        if (customer == null) return 0;
        ItemDiscount product = record.getProduct();
        Double tp = customer.getCreditLimit();
        // The product rate replaces the customer's credit limit whenever a product is present.
        // This holds even if that rate is null, in which case the price becomes 0 instead of
        // falling back to the credit limit.
        if (product != null) tp = product.getRate();

        Double cq = record.getQuantity();
        if (cq == null) {
            cq = 0d;
        }
        if (tp == null) {
            tp = 0d;
        }
        return cq * tp;
    }

    public static double calculateNetValue(SaleRecord record, boolean commonDiscountApplicable) {
        if (record == null) return 0;
        CustomerProfile customer = record.getCustomer();
        ItemDiscount product = record.getProduct();

        if (customer == null) return 0;

        Double tp = customer.getCreditLimit();
        if (product != null) {
            tp = product.getRate();
        }

        Double discount = 0d;
        if (commonDiscountApplicable && (product == null || CollectionUtils.isFlagSet(product.getEnabled()))) {
            discount = customer.getDiscount();
        }
        Double tax = customer.getTaxRate();
        Double cq = record.getQuantity();

        if (tp == null) tp = 0d;
        if (discount == null) discount = 0d;
        if (tax == null) tax = 0d;
        if (cq == null) {
            cq = 0d;
        }

        // The result is quantity times price, plus quantity times discount, minus the tax
        // percentage of quantity times price. Example: quantity 2, price 50, discount 3 and tax 10
        // give 100 + 6 - 10 = 96.
        return (cq * tp) + (cq * discount) - (cq * tp * tax / 100);
    }
}
