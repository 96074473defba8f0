/*
 * One brand of the brand-wise visit plan list.
 */
package app.model3;

import com.dalveno.generic.dto.ProductBrandDTO;

public class ProductBrandItem {

    private ProductBrandDTO brand;

    public ProductBrandDTO getBrand() {
        return brand;
    }

    public void setBrand(ProductBrandDTO brand) {
        this.brand = brand;
    }
}
