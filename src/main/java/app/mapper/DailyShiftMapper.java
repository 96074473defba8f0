package app.mapper;

import com.dalveno.generic.dto.DailyShiftDTO;

import app.distribution.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * DailyShift Mapper
 */
public class DailyShiftMapper {

    /**
     * Start time is stored in startTime, end time in endTime and the name in name.
     * toDailyShiftDto reads the same fields back, so a round trip keeps all four values.
     */
    public static UserProfile toDailyShift(DailyShiftDTO dto) {
        UserProfile entity = null;
        if (dto != null) {
            entity = new UserProfile();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setStartTime(dto.getStartTime());
            entity.setEndTime(dto.getEndTime());
        }
        return entity;
    }

    /**
     * A null list gives null, and null elements stay as null entries.
     */
    public static List<UserProfile> toDailyShiftList(List<DailyShiftDTO> dtoList) {
        List<UserProfile> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (DailyShiftDTO dto : dtoList) {
                UserProfile entity = toDailyShift(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Inverse of toDailyShift. A null entity gives null.
     */
    public static DailyShiftDTO toDailyShiftDto(UserProfile entity) {
        DailyShiftDTO dto = null;
        if (entity != null) {
            dto = new DailyShiftDTO();
            dto.setId(entity.getId());
            dto.setName(entity.getName());
            dto.setStartTime(entity.getStartTime());
            dto.setEndTime(entity.getEndTime());
        }
        return dto;
    }

}
