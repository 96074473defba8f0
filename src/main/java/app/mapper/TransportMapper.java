/*
 * Maps TransportDTO to RegionRef and back, carrying only the id, held as regionId, and the name; a
 * null input gives null.
 */
package app.mapper;

import app.distribution.RegionRef;

import com.dalveno.generic.dto.TransportDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link RegionRef} and {@link TransportDTO}
 */
public class TransportMapper {
    /**
     * regionId and name hold the transport id and name; a null dto gives null.
     */
    public static RegionRef toModel(TransportDTO dto) {
        RegionRef model = null;
        if (dto != null) {
            model = new RegionRef();
            model.setRegionId(dto.getId());
            model.setName(dto.getName());
        }
        return model;
    }

    /**
     * Returns null for a null list rather than an empty one; each element goes through toModel in
     * order, so null entries stay null and positions match.
     */
    public static List<RegionRef> toModelList(List<TransportDTO> dtoList) {
        List<RegionRef> modelList = null;
        if (dtoList != null) {
            modelList = new ArrayList<RegionRef>();
            for (TransportDTO dto : dtoList) {
                modelList.add(toModel(dto));
            }
        }
        return modelList;
    }

    /**
     * Reverse of toModel: regionId becomes the dto id.
     */
    public static TransportDTO toDto(RegionRef model) {
        TransportDTO dto = null;
        if (model != null) {
            dto = new TransportDTO();
            dto.setId(model.getRegionId());
            dto.setName(model.getName());
        }
        return dto;
    }
}
