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
   * Role id and name go to teamId and teamName. The role's market level id and rank go to roleId
   * and level.
   */
  public static UserAccount toModel(final UserDTO dto) {
    UserAccount user = null;
    if (dto != null) {
      user = new UserAccount();
      user.setUserId(dto.getId());
      user.setFirstName(dto.getName());
      user.setLastName(dto.getCode());
      user.setEmail(dto.getDesignation());
      // Process UserRole
      UserRoleDTO userRole = dto.getUserRole();
      if (userRole != null) {
        user.setTeamId(userRole.getId());
        user.setTeamName(userRole.getName());
        MarketLevelDTO marketLevel = userRole.getMarketLevel();
        if (marketLevel != null) {
          user.setRoleId(marketLevel.getId());
          user.setLevel(marketLevel.getRank());
        }
      }
      // Process UserMarketList
      List<UserMarketDTO> userMarketList = dto.getUserMarketList();
      if (CollectionUtils.isNotEmpty(userMarketList)) {
        List<String> nameList = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        // phoneList holds only each market's own id, joined with join. username gets own ids plus
        // parent ids via joinIds. Example: market 7 with parent 3, then market 8, gives phone from
        // [7, 8] and username from [7, 3, 8].
        List<Long> phoneList = new ArrayList<>();
        for (UserMarketDTO param : userMarketList) {
          if (param != null) {
            MarketDTO market = param.getMarket();
            if (market != null) {
              nameList.add(NameFormatter.formatMarket(market));
              idList.add(market.getId());
              phoneList.add(market.getId());
              // Process ParentMarketList
              List<MarketDTO> parentList = market.getParentList();
              if (CollectionUtils.isNotEmpty(parentList)) {
                for (MarketDTO parentParam : parentList) {
                  if (parentParam != null) {
                    Long parentId = parentParam.getId();
                    idList.add(parentId);
                  }
                }
              }
            }
          }
        }
        String phoneText = CollectionUtils.join(phoneList);
        user.setPhone(phoneText);
        String nameText = CollectionUtils.join(nameList);
        user.setRoleName(nameText);
        String idText = CollectionUtils.joinIds(idList);
        user.setUsername(idText);
      }
      // The user's image is kept in passwordHash, and toDto reads it back from there.
      user.setPasswordHash(dto.getImage());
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
   * The item is built from userId, firstName (the user's name) and lastName (the user's code).
   */
  public static CompetitorItem toIdName(final UserAccount user) {
    return user != null
      ? new CompetitorItem(user.getUserId(), user.getFirstName(), user.getLastName())
      : null;
  }

  /**
   * A role is rebuilt only when teamId is non-null, and its market level only when roleId is also
   * non-null. Market lists are not written back.
   */
  public static UserDTO toDto(final UserAccount user) {
    UserDTO dto = null;
    if (user != null) {
      dto = new UserDTO();
      dto.setId(user.getUserId());
      dto.setName(user.getFirstName());
      dto.setCode(user.getLastName());
      dto.setDesignation(user.getEmail());
      final Long teamId = user.getTeamId();
      if (teamId != null) {
        final UserRoleDTO userRole = new UserRoleDTO();
        userRole.setId(teamId);
        userRole.setName(user.getTeamName());

        final Long roleId = user.getRoleId();
        if (roleId != null) {
          final MarketLevelDTO marketLevel = new MarketLevelDTO();
          marketLevel.setId(roleId);
          marketLevel.setRank(user.getLevel());
          userRole.setMarketLevel(marketLevel);
        }
        dto.setUserRole(userRole);
      }
      dto.setImage(user.getPasswordHash());
    }
    return dto;
  }
}
