/*
 * Converts segment DTOs to AttachmentItem, copying id, name and the three flags for doctor,
 * chemist and product. toEntityList maps each element in order.
 */
package app.mapper;

import com.dalveno.generic.dto.SegmentDTO;

import app.distribution.AttachmentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Segment class
 */
public class SegmentMapper {

    /**
     * A null dto gives null. The three flags are copied as they are.
     */
    public static AttachmentItem toSegment(SegmentDTO dto) {
        AttachmentItem entity = null;
        if (dto != null) {
            entity = new AttachmentItem();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setForDoctor(dto.getForDoctor());
            entity.setForChemist(dto.getForChemist());
            entity.setForProduct(dto.getForProduct());
        }
        return entity;
    }

    public static List<AttachmentItem> toEntityList(List<SegmentDTO> dtoList) {
        List<AttachmentItem> entityList = null;
        // A null list gives null. Null elements become null entries, so positions match the input.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (SegmentDTO dto : dtoList) {
                AttachmentItem entity = toSegment(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

}
