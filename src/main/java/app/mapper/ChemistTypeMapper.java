/*
 * Converts chemist types between ChemistTypeDTO and OrderLink records, copying only id and name in
 * each direction.
 */
package app.mapper;

import app.distribution.OrderLink;

import com.dalveno.generic.dto.ChemistTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class ChemistTypeMapper {
    /**
     * Type id and name go to id and name. toChemistTypeDto reads both back, so a round trip
     * keeps them.
     */
    public static OrderLink toChemistType(ChemistTypeDTO dto) {
        OrderLink entity = null;
        if (dto != null) {
            entity = new OrderLink();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null, and a null item becomes a null entry, so the result keeps the
     * input's length and order.
     */
    public static List<OrderLink> toEntityList(List<ChemistTypeDTO> list) {
        List<OrderLink> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (ChemistTypeDTO item : list) {
                resultList.add(toChemistType(item));
            }
        }
        return resultList;
    }

    /**
     * Only id and name come back, and a null record gives null.
     */
    public static ChemistTypeDTO toChemistTypeDto(OrderLink entity) {
        ChemistTypeDTO dto = null;
        if (entity != null) {
            dto = new ChemistTypeDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
        }
        return dto;
    }
}
