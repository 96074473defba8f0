/*
 * Turns a doctor visit plan into display strings: comma-separated brand names, gift products and
 * sample products with their quantities, and a locked or unlocked label from the approval flag.
 * The three list methods share one pattern. They skip null entries, deleted entries and entries
 * with no brand or product, join the rest with ", ", and return an empty string for a null plan or
 * an empty list.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;
import java.util.Locale;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public class VisitPlanFormatter {

    /**
     * Example: brand X, a deleted Y, an entry with no brand, then Z give "X, Z". The separator is
     * added only once the builder already holds text, so there is no leading comma.
     */
    public static String formatBrands(Context context, DoctorVisitPlanDTO visitPlan) {
        StringBuilder brandBuilder = new StringBuilder();
        if (visitPlan != null) {
            List<DoctorVisitPlanBrandDTO> visitPlanBrandList = visitPlan.getVisitPlanBrandList();
            if (CollectionUtils.isNotEmpty(visitPlanBrandList)) {
                for (DoctorVisitPlanBrandDTO visitPlanBrand : visitPlanBrandList) {
                    if (visitPlanBrand != null && CollectionUtils.isNotTrue(visitPlanBrand.getDeleted())) {
                        ProductBrandDTO brand = visitPlanBrand.getBrand();
                        if (brand == null) {
                            continue;
                        }
                        if (brandBuilder.length() > 0) {
                            brandBuilder.append(", ");
                        }
                        brandBuilder.append(DialogUtils.getDisplayText(context,brand.getName()));
                    }
                }
            }
        }

        return brandBuilder.toString();
    }

    /**
     * Writes 0.0 into each non-deleted entry's null quantity before the gift check, so the passed
     * DTO is changed even for entries that are not gifts. Each kept product is shown through
     * name_and_quantity_in_bracket, formatted with Locale.US whatever the device locale.
     */
    public static String formatGiftProducts(Context context, DoctorVisitPlanDTO visitPlan) {
        StringBuilder productBuilder = new StringBuilder();
        if (visitPlan != null) {
            List<DoctorVisitPlanProductDTO> visitPlanProductList = visitPlan.getVisitPlanProductList();
            if (CollectionUtils.isNotEmpty(visitPlanProductList)) {
                for (DoctorVisitPlanProductDTO visitPlanProduct : visitPlanProductList) {
                    if (visitPlanProduct != null && CollectionUtils.isNotTrue(visitPlanProduct.getDeleted())) {
                        ProductDTO product = visitPlanProduct.getProduct();
                        if (product == null) {
                            continue;
                        }
                        if (visitPlanProduct.getQuantity() == null) {
                            visitPlanProduct.setQuantity(0.0);
                        }
                        String displayText = String.format(Locale.US, context.getString(R.string.name_and_quantity_in_bracket),
                                DialogUtils.getDisplayText(context,product.getName()),
                                visitPlanProduct.getQuantity());

                        // Only products flagged as gifts are appended; the display text is built
                        // for every kept entry but used only here.
                        if (CollectionUtils.isTrue(product.getGift())) {
                            if (productBuilder.length() > 0) {
                                productBuilder.append(", ");
                            }
                            productBuilder.append(displayText);
                        }
                    }
                }
            }
        }

        return productBuilder.toString();
    }

    /**
     * Follows the same steps as formatGiftProducts, including writing 0.0 into null quantities,
     * but keeps products whose sample flag is true. A product flagged both gift and sample appears
     * in both strings.
     */
    public static String formatSampleProducts(Context context, DoctorVisitPlanDTO visitPlan) {
        StringBuilder productBuilder = new StringBuilder();
        if (visitPlan != null) {
            List<DoctorVisitPlanProductDTO> visitPlanProductList = visitPlan.getVisitPlanProductList();
            if (CollectionUtils.isNotEmpty(visitPlanProductList)) {
                for (DoctorVisitPlanProductDTO visitPlanProduct : visitPlanProductList) {
                    if (visitPlanProduct != null && CollectionUtils.isNotTrue(visitPlanProduct.getDeleted())) {
                        ProductDTO product = visitPlanProduct.getProduct();
                        if (product == null) {
                            continue;
                        }
                        if (visitPlanProduct.getQuantity() == null) {
                            visitPlanProduct.setQuantity(0.0);
                        }
                        String displayText = String.format(Locale.US, context.getString(R.string.name_and_quantity_in_bracket),
                                DialogUtils.getDisplayText(context,product.getName()),
                                visitPlanProduct.getQuantity());

                        if (CollectionUtils.isTrue(product.getSample())) {
                            if (productBuilder.length() > 0) {
                                productBuilder.append(", ");
                            }
                            productBuilder.append(displayText);
                        }
                    }
                }
            }
        }

        return productBuilder.toString();
    }


    /**
     * A null plan gives an empty string. An isApproved of true gives common_locked, and false or
     * null gives common_unlocked.
     */
    public static String getApprovalLabel(Context context, DoctorVisitPlanDTO visitPlanDTO) {
        String approve = "";

        if (visitPlanDTO != null) {
            approve = (visitPlanDTO.getIsApproved() != null && visitPlanDTO.getIsApproved())
                    ? context.getResources().getString(R.string.common_locked)
                    : context.getResources().getString(R.string.common_unlocked);
        }

        return approve;
    }


}
