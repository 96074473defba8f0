package app.mapper;

import com.dalveno.generic.dto.ProductPriceListDTO;

import app.distribution.BatchItem;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Price List data model
 */
public class PriceListMapper {

    /**
     * validFrom and validTo are stored as the Calendars parseDate reads from the server text.
     * A null dto gives null.
     */
    public static BatchItem toPriceList(ProductPriceListDTO dto) {
        BatchItem entity = null;
        if (dto != null) {
            entity = new BatchItem();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setValidFrom(DateUtils.parseDate(dto.getValidFrom()));
            entity.setValidTo(DateUtils.parseDate(dto.getValidTo()));
        }
        return entity;
    }

    /**
     * A null list gives null, and null elements map to null entries in the same order.
     */
    public static List<BatchItem> toPriceLists(List<ProductPriceListDTO> dtoList) {
        List<BatchItem> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (ProductPriceListDTO dto : dtoList) {
                BatchItem entity = toPriceList(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }
}
