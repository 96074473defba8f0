package app.util;

import android.content.Context;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.ProductImageDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.util2.CollectionUtils;
import app.distribution.CustomerProfile;

/** Helper for product-related operations. */
public class ProductHelper {

  /**
   * Get the string list held by a product.
   *
   * @return List of strings
   */
  public static List<String> getProductNames(CustomerProfile customerProfile) {
    // Reads the profile's getAddress list, so a null customerProfile throws here.
    return CollectionUtils.toList(customerProfile.getAddress());
  }

  /**
   * Get formatted display name for a product.
   *
   * @param context Application context
   * @return Formatted product name
   */
  public static String getProductDisplayName(Context context, ProductDTO product) {
    // A null product passes a null name and code to the formatter.
    String name = product != null ? product.getName() : null;
    String code = product != null ? product.getCode() : null;
    return NameCodeFormatter.formatNameAndCode(context, name, code);
  }

  /**
   * Get product tags (Sample, Gift, PPM).
   *
   * @param context Application context
   * @return Tags as multi-line string
   */
  public static String getProductTags(Context context, ProductDTO product) {
    // A null product, or one with no flag set, gives an empty string.
    String productTags = "";
    if (product != null) {
      // Tags appear in the order sample, gift, PPM. A newline goes only before a tag that follows
      // another, so there is no leading or trailing newline. For example, sample plus PPM gives
      // two lines with sample first.
      int countProductTag = 0;
      if (CollectionUtils.isTrue(product.getSample())) {
        productTags +=
            countProductTag == 0
                ? context.getResources().getString(R.string.sample)
                : "\n" + context.getResources().getString(R.string.sample);
        countProductTag++;
      }
      if (CollectionUtils.isTrue(product.getGift())) {
        productTags +=
            countProductTag == 0
                ? context.getResources().getString(R.string.gift)
                : "\n" + context.getResources().getString(R.string.gift);
        countProductTag++;
      }
      // No increment after PPM because it is the last tag.
      if (CollectionUtils.isTrue(product.getPpm())) {
        productTags +=
            countProductTag == 0
                ? context.getResources().getString(R.string.ppm)
                : "\n" + context.getResources().getString(R.string.ppm);
      }
    }
    return productTags;
  }

  /**
   * Get first product image URL.
   *
   * @return First image URL or null
   */
  public static String getFirstProductImage(CustomerProfile customerProfile) {
    // Same result as getFirstOf on the profile's list, so a null profile throws.
    List<String> images = getProductNames(customerProfile);
    return getFirstOf(images);
  }

  /**
   * Get first product image URL from ProductDTO.
   *
   * @return First image URL or null
   */
  public static String getFirstImageUrl(ProductDTO product) {
    if (product != null) {
      List<ProductImageDTO> images = product.getProductImageList();
      // Only the first image is checked. If it is null or has no text, null is returned even when
      // later images have one.
      if (CollectionUtils.isNotEmpty(images)) {
        ProductImageDTO image = images.get(0);
        if (image != null && CollectionUtils.hasText(image.getImage())) {
          return CollectionUtils.toUrl(image.getImage());
        }
      }
    }
    return null;
  }

  /**
   * Get first element from list safely.
   *
   * @return Converted first element or null
   */
  public static String getFirstOf(List<String> list) {
    // A null or empty list gives null. Otherwise the first element is passed through toUrl.
    if (CollectionUtils.isNotEmpty(list)) {
      return CollectionUtils.toUrl(list.get(0));
    }
    return null;
  }
}
