package app.mapper;

import app.distribution.GroupRecord;

import com.dalveno.generic.dto.GalraToDTO;

import java.util.ArrayList;
import java.util.List;

public class GalraToMapper {
    /**
     * The server id is kept in id; a null dto gives null.
     */
    public static GroupRecord toEntity(GalraToDTO dto) {
        GroupRecord entity = null;
        if (dto != null) {
            entity = new GroupRecord();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<GroupRecord> toEntityList(List<GalraToDTO> dtoList) {
        List<GroupRecord> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (GalraToDTO dto : dtoList) {
                entityList.add(toEntity(dto));
            }
        }
        return entityList;
    }
}
