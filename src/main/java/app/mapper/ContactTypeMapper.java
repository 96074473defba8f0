/*
 * Converts contact types between the server ContactTypeDTO and the local SessionFlags model in
 * both directions, copying id, name and the two required-for flags each way. The list method runs
 * the single conversion over every element in order.
 */
package app.mapper;

import com.dalveno.generic.dto.ContactTypeDTO;

import app.distribution.SessionFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for ContactType data model
 */
public class ContactTypeMapper {

    /**
     * A null dto gives null. Otherwise all four fields are copied as they are, and
     * toContactTypeDto reads the same four back, so a round trip keeps every value.
     */
    public static SessionFlags toContactType(ContactTypeDTO dto) {
        SessionFlags entity = null;
        if (dto != null) {
            entity = new SessionFlags();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setRequiredForDoctor(dto.getRequiredForDoctor());
            entity.setRequiredForChemist(dto.getRequiredForChemist());
        }
        return entity;
    }

    public static List<SessionFlags> toContactTypeList(List<ContactTypeDTO> dtoList) {
        List<SessionFlags> entityList = null;
        // A null list gives null, not an empty list. A null element becomes a null entry, so the
        // output has the same size and order as the input.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (ContactTypeDTO dto : dtoList) {
                SessionFlags entity = toContactType(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    public static ContactTypeDTO toContactTypeDto(SessionFlags entity) {
        ContactTypeDTO dto = null;
        if (entity != null) {
            dto = new ContactTypeDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
            dto.setRequiredForDoctor(entity.getRequiredForDoctor());
            dto.setRequiredForChemist(entity.getRequiredForChemist());
        }
        return dto;
    }
}
