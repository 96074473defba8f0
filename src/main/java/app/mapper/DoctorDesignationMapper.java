/*
 * Converts doctor designations among three shapes: the server DTO, the local ChamberItem and the
 * CompetitorItem option pair. Each conversion copies just the id and the name, so any path between
 * the shapes keeps those two values. The list methods apply the single conversions element by
 * element and keep their order.
 */
package app.mapper;

import com.dalveno.generic.dto.DoctorDesignationDTO;

import app.distribution.ChamberItem;
import app.model3.CompetitorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for DoctorDesignation
 */
public class DoctorDesignationMapper {

    /**
     * Rebuilds a ChamberItem from an option, the reverse of toOption. A null option gives null.
     */
    public static ChamberItem toDoctorDesignationFromOption(CompetitorItem option) {
        ChamberItem entity = null;
        if (option != null) {
            entity = new ChamberItem();
            entity.setId(option.getId());
            entity.setName(option.getName());
        }
        return entity;
    }

    public static ChamberItem toDoctorDesignation(DoctorDesignationDTO dto) {
        ChamberItem entity = null;
        if (dto != null) {
            entity = new ChamberItem();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
        }
        return entity;
    }

    public static List<ChamberItem> toDoctorDesignationList(List<DoctorDesignationDTO> dtoList) {
        List<ChamberItem> entityList = null;
        // A null list gives null. Null elements become null entries, so indexes line up with the
        // input.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (DoctorDesignationDTO dto : dtoList) {
                ChamberItem entity = toDoctorDesignation(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    public static List<CompetitorItem> toOptionList(List<ChamberItem> entityList) {
        List<CompetitorItem> optionList = null;
        // Positions are kept here too: a null entity yields a null option at the same index.
        if (entityList != null) {
            optionList = new ArrayList<>();
            for (ChamberItem entity : entityList) {
                CompetitorItem option = toOption(entity);
                optionList.add(option);
            }
        }
        return optionList;
    }

    public static CompetitorItem toOption(ChamberItem entity) {
        return (entity != null) ? new CompetitorItem(entity.getId(), entity.getName()) : null;
    }

    public static DoctorDesignationDTO toDoctorDesignationDto(ChamberItem entity) {
        DoctorDesignationDTO dto = null;
        if (entity != null) {
            dto = new DoctorDesignationDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
        }
        return dto;
    }

}
