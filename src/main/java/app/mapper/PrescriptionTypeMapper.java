/*
 * Copies prescription type DTOs into RouteHeader records, keeping only id and name.
 */
package app.mapper;

import app.distribution.RouteHeader;

import com.dalveno.generic.dto.PrescriptionTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionTypeMapper {
    /**
     * Only id and name are mapped, into id and name. Null input gives null.
     */
    public static RouteHeader toPrescriptionType(PrescriptionTypeDTO dto) {
        RouteHeader entity = null;
        if (dto != null) {
            entity = new RouteHeader();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null. Each item goes through toPrescriptionType, so a null item becomes a
     * null entry in the same position.
     */
    public static List<RouteHeader> toEntityList(List<PrescriptionTypeDTO> list) {
        List<RouteHeader> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (PrescriptionTypeDTO item : list) {
                resultList.add(toPrescriptionType(item));
            }
        }
        return resultList;
    }

}
