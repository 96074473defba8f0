package app.mapper;

import app.distribution.NoteRecord;

import com.dalveno.generic.dto.InstituteDepartmentDTO;

import java.util.ArrayList;
import java.util.List;

public class InstituteDepartmentMapper {
    /**
     * The server id is kept in id; a null dto gives null.
     */
    public static NoteRecord toEntity(InstituteDepartmentDTO dto) {
        NoteRecord entity = null;
        if (dto != null) {
            entity = new NoteRecord();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<NoteRecord> toEntityList(List<InstituteDepartmentDTO> dtoList) {
        List<NoteRecord> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (InstituteDepartmentDTO dto : dtoList) {
                entityList.add(toEntity(dto));
            }
        }
        return entityList;
    }
}
