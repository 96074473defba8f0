/*
 * Converts TorbeVia DTOs into Amount records, storing the id in rowId along with name and code.
 * The reverse conversion carries only the id, and the list method maps each element in order.
 */
package app.mapper;

import com.dalveno.generic.dto.TorbeViaDTO;

import app.distribution.Amount;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for TorbeVia class
 */
public class TorbeViaMapper {

    /**
     * A null dto gives null. The id goes into rowId.
     */
    public static Amount toTorbeVia(TorbeViaDTO dto) {
        Amount entity = null;
        if (dto != null) {
            entity = new Amount();
            entity.setRowId(dto.getId());
            entity.setName(dto.getName());
            entity.setCode(dto.getCode());
        }
        return entity;
    }

    public static List<Amount> toTorbeViaList(List<TorbeViaDTO> dtoList) {
        List<Amount> entityList = null;
        // A null list gives null. Null elements stay as null entries in the same positions.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (TorbeViaDTO dto : dtoList) {
                Amount entity = toTorbeVia(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Only rowId comes back, as the dto's id. Name and code are not set, so a round trip keeps
     * only the identity.
     */
    public static TorbeViaDTO toTorbeViaDto(Amount entity) {
        TorbeViaDTO dto = null;
        if (entity != null) {
            dto = new TorbeViaDTO();
            dto.setId(entity.getRowId());
        }
        return dto;
    }
}
