/*
 * Copies id and name between GalvaNix DTOs and GalvaNixModel in both directions, so a round trip
 * keeps both values. The list method maps each element with the single conversion.
 */
package app.mapper;

import com.dalveno.generic.dto.GalvaNixDTO;

import app.distribution.GalvaNixModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for GalvaNix class
 */
public class GalvaNixMapper {

    /**
     * A null dto gives null; otherwise only the id and the name are set.
     */
    public static GalvaNixModel toGalvaNix(GalvaNixDTO dto) {
        GalvaNixModel entity = null;
        if (dto != null) {
            entity = new GalvaNixModel();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    public static List<GalvaNixModel> toGalvaNixList(List<GalvaNixDTO> dtoList) {
        List<GalvaNixModel> entityList = null;
        // A null list gives null. Null elements are kept as null entries in the same order.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (GalvaNixDTO dto : dtoList) {
                GalvaNixModel entity = toGalvaNix(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Mirror of toGalvaNix, reading the same two fields. A null entity gives null.
     */
    public static GalvaNixDTO toGalvaNixDto(GalvaNixModel entity) {
        GalvaNixDTO dto = null;
        if (entity != null) {
            dto = new GalvaNixDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
        }
        return dto;
    }
}
