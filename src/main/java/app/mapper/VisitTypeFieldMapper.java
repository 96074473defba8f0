/*
 * Maps visit type fields between VisitTypeFieldDTOs and ChildItem rows. toVisitTypeField and
 * toVisitTypeFieldDto copy a few fields of one item. extractFields flattens one visit type's field
 * list into full rows, and extractAllFields appends those rows for many visit types in input
 * order.
 */
package app.mapper;

import app.distribution.ChildItem;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.VisitTypeDTO;
import com.dalveno.generic.dto.VisitTypeFieldDTO;

import java.util.ArrayList;
import java.util.List;

public class VisitTypeFieldMapper {
    /**
     * Fills id, name and data type only. Required, sequence and visitTypeId are set only by
     * extractFields.
     */
    public static ChildItem toVisitTypeField(VisitTypeFieldDTO dto) {
        ChildItem entity = null;
        if (dto != null) {
            entity = new ChildItem();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setDataType(dto.getDataType());
        }
        return entity;
    }

    /**
     * Never returns null, and null fields are skipped. Each row keeps its visit type id in
     * visitTypeId. That id is what separates rows of different types in the list extractAllFields
     * builds.
     */
    public static List<ChildItem> extractFields(VisitTypeDTO visitTypeDto) {
        List<ChildItem> resultList = new ArrayList<>();
        if (visitTypeDto != null) {
            List<VisitTypeFieldDTO> fieldList = visitTypeDto.getFieldList();
            // A null or empty field list gives an empty result.
            if (CollectionUtils.isNotEmpty(fieldList)) {
                for (VisitTypeFieldDTO fieldDto : fieldList) {
                    if (fieldDto != null) {
                        ChildItem entity = new ChildItem();
                        entity.setId(fieldDto.getId());
                        entity.setName(fieldDto.getName());
                        entity.setRequired(fieldDto.getRequired());
                        entity.setDataType(fieldDto.getDataType());
                        entity.setSequence(fieldDto.getSequence());
                        entity.setVisitTypeId(visitTypeDto.getId());
                        resultList.add(entity);
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * A null list gives an empty list, and a null visit type adds nothing. Types with 3 fields and
     * 2 fields give 5 rows, and the first 3 carry the first type's id.
     */
    public static List<ChildItem> extractAllFields(List<VisitTypeDTO> dtoList) {
        List<ChildItem> resultList = new ArrayList<>();
        if (dtoList != null) {
            for (VisitTypeDTO dto : dtoList) {
                List<ChildItem> temp = extractFields(dto);
                resultList.addAll(temp);
            }
        }
        return resultList;
    }

    /**
     * Only id and name come back; required, data type, sequence and visit type id are not copied
     * to the DTO.
     */
    public static VisitTypeFieldDTO toVisitTypeFieldDto(ChildItem entity) {
        VisitTypeFieldDTO dto = null;
        if (entity != null) {
            dto = new VisitTypeFieldDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
        }
        return dto;
    }

}
