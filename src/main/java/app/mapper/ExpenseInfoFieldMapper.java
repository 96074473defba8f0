package app.mapper;

import app.distribution.FlaggedRecord;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ExpenseInfoFieldDTO;
import com.dalveno.generic.dto.ExpenseTypeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the info fields an expense type asks for (its FieldList) to expense_fields rows and back.
 */
public class ExpenseInfoFieldMapper {
    /**
     * The field id is kept in id, its name in fieldName and its required flag in required; a null
     * dto gives null.
     */
    public static FlaggedRecord toModel(ExpenseInfoFieldDTO dto) {
        FlaggedRecord model = null;
        if (dto != null) {
            model = new FlaggedRecord();
            model.setId(dto.getId());
            model.setFieldName(dto.getFieldName());
            model.setRequired(dto.getRequired());
        }
        return model;
    }

    /**
     * One row per field of every type, in input order, each keeping its expense type id in
     * expenseTypeId. Null types and null fields are skipped; a null list gives an empty result.
     */
    public static List<FlaggedRecord> toEntityList(List<ExpenseTypeDTO> dtoList) {
        List<FlaggedRecord> entityList = new ArrayList<>();
        if (dtoList != null) {
            for (ExpenseTypeDTO typeDto : dtoList) {
                if (typeDto == null || CollectionUtils.isEmpty(typeDto.getFieldList())) continue;
                for (ExpenseInfoFieldDTO fieldDto : typeDto.getFieldList()) {
                    if (fieldDto != null) {
                        FlaggedRecord entity = toModel(fieldDto);
                        entity.setExpenseTypeId(typeDto.getId());
                        entityList.add(entity);
                    }
                }
            }
        }
        return entityList;
    }

    /**
     * Id, name and required flag go back to the DTO.
     */
    public static ExpenseInfoFieldDTO toField(FlaggedRecord model) {
        ExpenseInfoFieldDTO dto = null;
        if (model != null) {
            dto = new ExpenseInfoFieldDTO();
            dto.setId(model.getId());
            dto.setFieldName(model.getFieldName());
            dto.setRequired(model.getRequired());
        }
        return dto;
    }
}
