package app.mapper;

import app.distribution.LinkRecord;

import com.dalveno.generic.dto.AllowedPromotionTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class AllowedPromotionTypeMapper {
    /**
     * The server id is kept in id; a null dto gives null.
     */
    public static LinkRecord toEntity(AllowedPromotionTypeDTO dto) {
        LinkRecord entity = null;
        if (dto != null) {
            entity = new LinkRecord();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<LinkRecord> toEntityList(List<AllowedPromotionTypeDTO> dtoList) {
        List<LinkRecord> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (AllowedPromotionTypeDTO dto : dtoList) {
                entityList.add(toEntity(dto));
            }
        }
        return entityList;
    }
}
