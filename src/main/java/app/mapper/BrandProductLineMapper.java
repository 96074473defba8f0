/*
 * Flattens product brands into one AuditTrail row per brand-to-product-line link, so each row
 * names the link, its brand and its product line. extractAllProductLines runs extractProductLines
 * on each brand and appends the results, so rows follow brand order and then link order. Both
 * methods build a new list and return it empty when nothing maps.
 */
package app.mapper;

import app.distribution.AuditTrail;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.BrandProductLineDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductLineDTO;

import java.util.ArrayList;
import java.util.List;

public class BrandProductLineMapper {
    // ------------ Model Selectors ----------------------

    public static List<AuditTrail> extractProductLines(ProductBrandDTO brandDto) {
        // Never returns null. The link id goes to id, the brand id to productBrandId, the
        // product line id to productLineId and its name to productLineName. Null links and links
        // with no product line are skipped.
        List<AuditTrail> resultList = new ArrayList<>();
        if (brandDto != null) {
            List<BrandProductLineDTO> brandProductLineList = brandDto.getBrandProductLineList();
            if (CollectionUtils.isNotEmpty(brandProductLineList)) {
                for (BrandProductLineDTO brandProductLineDto : brandProductLineList) {
                    if (brandProductLineDto != null) {
                        ProductLineDTO productLineDto = brandProductLineDto.getProductLine();
                        if (productLineDto != null) {
                            AuditTrail entity = new AuditTrail();
                            entity.setId(brandProductLineDto.getId());
                            // The brand id comes from the outer DTO, so every row built in one
                            // call shares it.
                            entity.setProductBrandId(brandDto.getId());
                            entity.setProductLineId(productLineDto.getId());
                            entity.setProductLineName(productLineDto.getName());
                            resultList.add(entity);
                        }
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * A null list gives an empty list, and a null brand adds nothing because extractProductLines
     * returns an empty list for it. Two brands with 2 and 3 mappable links give 5 rows, the first
     * 2 from the first brand.
     */
    public static List<AuditTrail> extractAllProductLines(List<ProductBrandDTO> dtoList) {
        List<AuditTrail> resultList = new ArrayList<>();
        if (dtoList != null) {
            for (ProductBrandDTO dto : dtoList) {
                List<AuditTrail> temp = extractProductLines(dto);
                resultList.addAll(temp);
            }
        }
        return resultList;
    }
}
