package app.mapper;

import app.distribution.ItemRecord;
import app.distribution.RouteStep;
import app.model3.CompetitorItem;

import com.dalveno.generic.dto.UserRoleDTO;

import java.util.ArrayList;
import java.util.List;

public class UserRoleMapper {
    /**
     * Role rank is kept as the step sequence. Null input gives null.
     */
    public static RouteStep toUserRole(UserRoleDTO dto) {
        RouteStep entity = null;
        if (dto != null) {
            entity = new RouteStep();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            entity.setRank(dto.getRank());
        }
        return entity;
    }

    /**
     * A null list gives null. Null elements map to null entries.
     */
    public static List<RouteStep> toUserRoleList(List<UserRoleDTO> list) {
        List<RouteStep> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (UserRoleDTO item : list) {
                resultList.add(toUserRole(item));
            }
        }
        return resultList;
    }

    /**
     * The same roles as accompany-with rows: the role id in the id column and its name. A null
     * list gives null, and null elements map to null entries.
     */
    public static List<ItemRecord> toAccompanyWithUserRoleList(List<UserRoleDTO> list) {
        List<ItemRecord> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (UserRoleDTO item : list) {
                ItemRecord entity = null;
                if (item != null) {
                    entity = new ItemRecord();
                    entity.setId(item.getId());
                    entity.setName(item.getName());
                }
                resultList.add(entity);
            }
        }
        return resultList;
    }

    /**
     * Accompany-with roles as pick-list entries: the role id (the row's id column) and its name.
     * The role id is also the entry's userId, which the accompany pickers load the role's users
     * by. A null list gives null, and null rows map to null entries.
     */
    public static List<CompetitorItem> toIdNameList(List<ItemRecord> list) {
        List<CompetitorItem> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (ItemRecord item : list) {
                CompetitorItem option = null;
                if (item != null) {
                    option = new CompetitorItem(item.getId(), item.getName());
                    option.setUserId(item.getId());
                }
                resultList.add(option);
            }
        }
        return resultList;
    }
}
