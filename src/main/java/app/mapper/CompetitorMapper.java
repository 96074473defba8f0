/*
 * Maps competitor DTOs to Salesperson records, and maps those records to CompetitorItem pick
 * entries. The record keeps id, name and short name. The pick entry keeps only id and name, so the
 * short name goes no further.
 */
package app.mapper;

import app.distribution.Salesperson;
import app.model3.CompetitorItem;

import com.dalveno.generic.dto.CompetitorDTO;

import java.util.ArrayList;
import java.util.List;

public class CompetitorMapper {
    /**
     * Name goes to name and short name to shortName. toSelectItem shows name, so select
     * lists show the full name.
     */
    public static Salesperson toCompetitor(CompetitorDTO dto) {
        Salesperson entity = null;
        if (dto != null) {
            entity = new Salesperson();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setShortName(dto.getShortName());
        }
        return entity;
    }

    /**
     * A null list gives null, and a null item becomes a null entry.
     */
    public static List<Salesperson> toCompetitorList(List<CompetitorDTO> list) {
        List<Salesperson> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (CompetitorDTO item : list) {
                resultList.add(toCompetitor(item));
            }
        }
        return resultList;
    }

    /**
     * Same null rules as toCompetitorList; each entry is built by toSelectItem.
     */
    public static List<CompetitorItem> toSelectList(List<Salesperson> list) {
        List<CompetitorItem> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (Salesperson model : list) {
                resultList.add(toSelectItem(model));
            }
        }
        return resultList;
    }

    public static CompetitorItem toSelectItem(Salesperson model) {
        return model != null ? new CompetitorItem(model.getId(), model.getName()) : null;
    }
}
