/*
 * Maps distribution route DTOs to ChemistAddress records, copying id, name, code and the id of the
 * nested TorbeVia reference. The list method applies the single conversion to each element, and
 * the reverse direction carries only the id.
 */
package app.mapper;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.DistributionRouteDTO;

import app.distribution.ChemistAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for DistributionRoute class
 */
public class DistributionRouteMapper {

    public static ChemistAddress toDistributionRoute(DistributionRouteDTO dto) {
        ChemistAddress entity = null;
        if (dto != null) {
            entity = new ChemistAddress();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setCode(dto.getCode());
            // Only the nested reference's id is kept. When the reference is absent, torbeViaId is
            // left at whatever a new ChemistAddress starts with.
            BaseEntityDTO baseEntityDTO = dto.getTorbeVia();
            if (baseEntityDTO != null) {
                entity.setTorbeViaId(baseEntityDTO.getId());
            }
        }
        return entity;
    }

    public static List<ChemistAddress> toDistributionRouteList(List<DistributionRouteDTO> dtoList) {
        List<ChemistAddress> entityList = null;
        // A null list gives null, and null elements stay as null entries in the same positions.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (DistributionRouteDTO dto : dtoList) {
                ChemistAddress entity = toDistributionRoute(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Only the id is copied back, so the returned dto has no name, code or TorbeVia link set.
     */
    public static DistributionRouteDTO toDistributionRouteDto(ChemistAddress entity) {
        DistributionRouteDTO dto = null;
        if (entity != null) {
            dto = new DistributionRouteDTO();
            dto.setId(entity.getId());
        }
        return dto;
    }
}
