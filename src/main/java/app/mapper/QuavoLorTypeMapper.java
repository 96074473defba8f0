/*
 * Converts QuavoLorType DTOs into the local QuavoLorType model, copying the id into rowId along
 * with the name. The list method maps each element in order.
 */
package app.mapper;

import com.dalveno.generic.dto.QuavoLorTypeDTO;

import app.distribution.QuavoLorType;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for QuavoLorType class
 */
public class QuavoLorTypeMapper {

    /**
     * A null dto gives null. The id goes into rowId, not into a field named id.
     */
    public static QuavoLorType toQuavoLorType(QuavoLorTypeDTO dto) {
        QuavoLorType entity = null;
        if (dto != null) {
            entity = new QuavoLorType();
            entity.setRowId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    public static List<QuavoLorType> toQuavoLorTypeList(List<QuavoLorTypeDTO> dtoList) {
        List<QuavoLorType> entityList = null;
        // A null list gives null. Null elements stay as null entries in the same positions.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (QuavoLorTypeDTO dto : dtoList) {
                QuavoLorType entity = toQuavoLorType(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }
}
