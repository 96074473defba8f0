/*
 * Converts users between UserDTO and the UserAccount model, and turns users into CompetitorItem
 * entries of id, name and code. toModel flattens the role, the role's market level and the user's
 * markets into id fields and joined text. toDto rebuilds only the role and its market level, not
 * the markets. The list methods map element by element, keep null elements as nulls and return
 * null for a null list.
 */
package app.mapper;

import app.util2.CollectionUtils;
import app.distribution.UserAccount;
import app.model3.CompetitorItem;
import app.util.NameFormatter;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserMarketDTO;
import com.dalveno.generic.dto.UserRoleDTO;

import java.util.ArrayList;
import java.util.List;

public class UserMapper {

  /**
   * Role id and name go to userRoleId and userRoleName. The role's market level id and rank go to
   * marketLevelId and rank.
   */
  public static UserAccount toModel(final UserDTO dto) {
    UserAccount user = null;
    if (dto != null) {
      user = new UserAccount();
      user.setId(dto.getId());
      user.setName(dto.getName());
      user.setCode(dto.getCode());
      user.setDesignation(dto.getDesignation());
      // Process UserRole
      UserRoleDTO userRole = dto.getUserRole();
      if (userRole != null) {
        user.setUserRoleId(userRole.getId());
        user.setUserRoleName(userRole.getName());
        MarketLevelDTO marketLevel = userRole.getMarketLevel();
        if (marketLevel != null) {
          user.setMarketLevelId(marketLevel.getId());
          user.setRank(marketLevel.getRank());
        }
      }
      // Process UserMarketList
      List<UserMarketDTO> userMarketList = dto.getUserMarketList();
      if (CollectionUtils.isNotEmpty(userMarketList)) {
        List<String> nameList = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        // phoneList holds only each market's own id, joined with join. allMarketIdList gets own ids
        // plus parent ids via joinIds. Example: market 7 with parent 3, then market 8, gives
        // marketIdList from [7, 8] and allMarketIdList from [7, 3, 8].
        List<Long> phoneList = new ArrayList<>();
        for (UserMarketDTO param : userMarketList) {
          if (param != null) {
            MarketDTO market = param.getMarket();
            if (market != null) {
              // Market names go through NameFormatter.formatMarket, not the raw name.
              nameList.add(NameFormatter.formatMarket(market));
              idList.add(market.getId());
              phoneList.add(market.getId());
              // Process ParentMarketList
              List<MarketDTO> parentList = market.getParentList();
              if (CollectionUtils.isNotEmpty(parentList)) {
                for (MarketDTO parentParam : parentList) {
                  if (parentParam != null) {
                    // A parent with a null id adds null to idList. Only null parent objects are
                    // skipped.
                    Long parentId = parentParam.getId();
                    idList.add(parentId);
                  }
                }
              }
            }
          }
        }
        // If every entry is skipped, all three setters still run, each with an empty list.
        String phoneText = CollectionUtils.join(phoneList);
        user.setMarketIdList(phoneText);
        String nameText = CollectionUtils.join(nameList);
        user.setMarketList(nameText);
        String idText = CollectionUtils.joinIds(idList);
        user.setAllMarketIdList(idText);
      }
      // The user's image is kept as is, and toDto reads it back.
      user.setImage(dto.getImage());
    }
    return user;
  }

  public static List<UserAccount> toModelList(final List<UserDTO> list) {
    List<UserAccount> userList = null;
    if (list != null) {
      userList = new ArrayList<UserAccount>();
      for (UserDTO param : list) {
        UserAccount user = toModel(param);
        userList.add(user);
      }
    }
    return userList;
  }

  /**
   * A null list gives null, and each null user becomes a null item through toIdName.
   */
  public static List<CompetitorItem> toIdNameList(final List<UserAccount> list) {
    List<CompetitorItem> idNameList = null;
    if (list != null) {
      idNameList = new ArrayList<CompetitorItem>();
      for (UserAccount user : list) {
        CompetitorItem idName = toIdName(user);
        idNameList.add(idName);
      }
    }
    return idNameList;
  }

  /**
   * The item is built from the user's id, name and code.
   */
  public static CompetitorItem toIdName(final UserAccount user) {
    return user != null
      ? new CompetitorItem(user.getId(), user.getName(), user.getCode())
      : null;
  }

  public static UserDTO toDto(final UserAccount user) {
    UserDTO dto = null;
    if (user != null) {
      dto = new UserDTO();
      dto.setId(user.getId());
      dto.setName(user.getName());
      dto.setCode(user.getCode());
      dto.setDesignation(user.getDesignation());
      final Long teamId = user.getUserRoleId();
      // The role is rebuilt only when userRoleId is set, and its market level only when
      // marketLevelId is set. A rank without a market level id is dropped. The market lists that
      // toModel fills are not restored.
      if (teamId != null) {
        final UserRoleDTO userRole = new UserRoleDTO();
        userRole.setId(teamId);
        userRole.setName(user.getUserRoleName());

        final Long roleId = user.getMarketLevelId();
        if (roleId != null) {
          final MarketLevelDTO marketLevel = new MarketLevelDTO();
          marketLevel.setId(roleId);
          marketLevel.setRank(user.getRank());
          userRole.setMarketLevel(marketLevel);
        }
        dto.setUserRole(userRole);
      }
      dto.setImage(user.getImage());
    }
    return dto;
  }
}
