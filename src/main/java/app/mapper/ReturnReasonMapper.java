/*
 * Builds local return reason models from the server's return reason list DTOs, copying the id and
 * the reason text. The list method applies this to every element and keeps their order.
 */
package app.mapper;

import com.dalveno.generic.dto.dms.ReturnReasonListDto;

import app.distribution.ReturnReasonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for ReturnReason class
 */
public class ReturnReasonMapper {

    /**
     * A null dto gives null; otherwise only the id and the reason are set.
     */
    public static ReturnReasonModel toReturnReason(ReturnReasonListDto dto) {
        ReturnReasonModel entity = null;
        if (dto != null) {
            entity = new ReturnReasonModel();
            entity.setId(dto.getId());
            entity.setReason(dto.getReason());
        }
        return entity;
    }

    public static List<ReturnReasonModel> toReturnReasonList(List<ReturnReasonListDto> dtoList) {
        List<ReturnReasonModel> entityList = null;
        // A null list gives null, and null elements are kept as null entries.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (ReturnReasonListDto dto : dtoList) {
                ReturnReasonModel entity = toReturnReason(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }
}
