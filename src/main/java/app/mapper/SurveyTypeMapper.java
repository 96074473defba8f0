package app.mapper;

import app.distribution.TorbeViaRef;

import com.dalveno.generic.dto.SurveyTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class SurveyTypeMapper {
    /**
     * The server id is kept in torbeViaId; a null dto gives null.
     */
    public static TorbeViaRef toEntity(SurveyTypeDTO dto) {
        TorbeViaRef entity = null;
        if (dto != null) {
            entity = new TorbeViaRef();
            entity.setTorbeViaId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<TorbeViaRef> toEntityList(List<SurveyTypeDTO> dtoList) {
        List<TorbeViaRef> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (SurveyTypeDTO dto : dtoList) {
                entityList.add(toEntity(dto));
            }
        }
        return entityList;
    }
}
