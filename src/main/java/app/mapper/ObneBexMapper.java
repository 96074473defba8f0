/*
 * Converts ObneBex DTOs to ContactTypeItem and back, copying id, name and the required flag each
 * way, so a round trip keeps all three. toEntityList applies toObneBex to every element in order.
 */
package app.mapper;

import com.dalveno.generic.dto.ObneBexDTO;

import app.distribution.ContactTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Image Type class
 */
public class ObneBexMapper {

    /**
     * A null dto gives null. The required flag is copied as it is.
     */
    public static ContactTypeItem toObneBex(ObneBexDTO dto) {
        ContactTypeItem entity = null;
        if (dto != null) {
            entity = new ContactTypeItem();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setRequired(dto.getRequired());
        }
        return entity;
    }

    public static List<ContactTypeItem> toEntityList(List<ObneBexDTO> dtoList) {
        List<ContactTypeItem> entityList = null;
        // A null list gives null. A null element yields a null entry at the same index.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (ObneBexDTO dto : dtoList) {
                ContactTypeItem entity = toObneBex(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Mirror of toObneBex. A null entity gives null.
     */
    public static ObneBexDTO toDto(ContactTypeItem entity) {
        ObneBexDTO dto = null;
        if (entity != null) {
            dto = new ObneBexDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
            dto.setRequired(entity.getRequired());
        }
        return dto;
    }

}
