/*
 * Converts visit types between VisitTypeDTO and CustomerStatus records. toVisitType copies id,
 * name and the customer, doctor and site required flags. toVisitTypeDto brings back only id and
 * name, so those flags are lost on the way back.
 */
package app.mapper;

import app.distribution.CustomerStatus;

import com.dalveno.generic.dto.VisitTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class VisitTypeMapper {
    public static CustomerStatus toVisitType(VisitTypeDTO dto) {
        CustomerStatus entity = null;
        if (dto != null) {
            entity = new CustomerStatus();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setCustomerRequired(dto.getCustomerRequired());
            entity.setDoctorRequired(dto.getDoctorRequired());
            entity.setSiteRequired(dto.getSiteRequired());
        }
        return entity;
    }

    /**
     * A null list gives null, and a null item becomes a null entry.
     */
    public static List<CustomerStatus> toVisitTypeList(List<VisitTypeDTO> list) {
        List<CustomerStatus> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (VisitTypeDTO item : list) {
                resultList.add(toVisitType(item));
            }
        }
        return resultList;
    }

    public static VisitTypeDTO toVisitTypeDto(CustomerStatus entity) {
        VisitTypeDTO dto = null;
        if (entity != null) {
            dto = new VisitTypeDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
        }
        return dto;
    }

}
