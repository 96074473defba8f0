package app.mapper;

import com.dalveno.generic.dto.AcademicDegreeDTO;

import app.distribution.TerritoryRef;
import app.model3.CompetitorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for AcademicDegree class
 */
public class AcademicDegreeMapper {

    /**
     * The degree's id and name are stored as territoryId and name. toOption reads those
     * same fields back.
     */
    public static TerritoryRef toAcademicDegree(AcademicDegreeDTO dto) {
        TerritoryRef entity = null;
        if (dto != null) {
            entity = new TerritoryRef();
            entity.setTerritoryId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    /**
     * A null list gives null, and null elements become null entries.
     */
    public static List<TerritoryRef> toAcademicDegreeList(List<AcademicDegreeDTO> dtoList) {
        List<TerritoryRef> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (AcademicDegreeDTO dto : dtoList) {
                TerritoryRef entity = toAcademicDegree(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Same one-to-one rule: a null list gives null and a null entity gives a null option.
     */
    public static List<CompetitorItem> toOptionList(List<TerritoryRef> entityList) {
        List<CompetitorItem> optionList = null;
        if (entityList != null) {
            optionList = new ArrayList<>();
            for (TerritoryRef entity : entityList) {
                CompetitorItem option = toOption(entity);
                optionList.add(option);
            }
        }
        return optionList;
    }

    /**
     * Builds an option from territoryId and name. A null entity gives null.
     */
    public static CompetitorItem toOption(TerritoryRef entity) {
        return (entity != null) ? new CompetitorItem(entity.getTerritoryId(), entity.getName()) : null;
    }
}
