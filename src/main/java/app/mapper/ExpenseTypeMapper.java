package app.mapper;

import app.distribution.ToggleRecord;

import com.dalveno.generic.dto.ExpenseTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class ExpenseTypeMapper {
    /**
     * The type id is kept in id, the name in name and the image-required flag in imageRequired;
     * a null dto gives null.
     */
    public static ToggleRecord toModel(ExpenseTypeDTO dto) {
        ToggleRecord model = null;
        if (dto != null) {
            model = new ToggleRecord();
            model.setId(dto.getId());
            model.setName(dto.getName());
            model.setImageRequired(dto.getImageRequired());
        }
        return model;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<ToggleRecord> toEntityList(List<ExpenseTypeDTO> dtoList) {
        List<ToggleRecord> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (ExpenseTypeDTO dto : dtoList) {
                entityList.add(toModel(dto));
            }
        }
        return entityList;
    }

    /**
     * Only id and name go back to the DTO, as a claim names its type.
     */
    public static ExpenseTypeDTO toExpenseType(ToggleRecord model) {
        ExpenseTypeDTO dto = null;
        if (model != null) {
            dto = new ExpenseTypeDTO();
            dto.setId(model.getId());
            dto.setName(model.getName());
        }
        return dto;
    }
}
