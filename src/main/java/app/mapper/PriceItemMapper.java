/*
 * Flattens product price lists into ItemDiscount rows, one per product price, each tagged with the
 * id of the list it came from. toPriceItemList concatenates the rows of several lists in their
 * given order. Both methods return an empty list, never null, for null or empty input.
 */
package app.mapper;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.ProductPriceDTO;
import com.dalveno.generic.dto.ProductPriceListDTO;

import app.distribution.ItemDiscount;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Price Item data model
 */
public class PriceItemMapper {

    /**
     * Flattens a price list into one item per product price, each tagged with the list's id.
     */
    public static List<ItemDiscount> toPriceItems(ProductPriceListDTO dto) {
        // Starting with an empty list means a null dto or an empty price list still gives a list
        // the caller can iterate.
        List<ItemDiscount> entityList = new ArrayList<>();
        if (dto != null) {
            List<ProductPriceDTO> productPriceDTOList = dto.getPriceList();
            if (CollectionUtils.isNotEmpty(productPriceDTOList)) {
                for (ProductPriceDTO priceDTO : productPriceDTOList) {
                    // Null price entries are skipped, so the result can be shorter than the price
                    // list.
                    if (priceDTO == null) continue;
                    ItemDiscount entity = new ItemDiscount();
                    // Example: list id 7 with prices for products 3 and 5 gives two rows, both
                    // with parentId 7 and with refIds 3 and 5.
                    entity.setParentId(dto.getId());
                    BaseEntityDTO productDTO = priceDTO.getProduct();
                    // A price without a product is still added, with refId left unset.
                    if (productDTO != null) {
                        entity.setRefId(productDTO.getId());
                    }
                    entity.setRate(priceDTO.getPrice());
                    // The calculate-VAT flag is stored in enabled.
                    entity.setEnabled(priceDTO.getCalculateVat());
                    entityList.add(entity);
                }
            }
        }
        return entityList;
    }

    public static List<ItemDiscount> toPriceItemList(List<ProductPriceListDTO> dtoList) {
        List<ItemDiscount> entityList = new ArrayList<>();
        if (dtoList != null) {
            for (ProductPriceListDTO dto : dtoList) {
                // A null list element gives an empty part, so it adds no rows.
                List<ItemDiscount> entityPartList = toPriceItems(dto);
                entityList.addAll(entityPartList);
            }
        }
        return entityList;
    }
}
