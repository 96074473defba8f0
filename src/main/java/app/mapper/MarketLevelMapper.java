package app.mapper;

import app.distribution.RouteStop;

import com.dalveno.generic.dto.MarketLevelDTO;

import java.util.ArrayList;
import java.util.List;

public class MarketLevelMapper {

  /**
   * Rank goes to rank and name to marketLevelName. A null dto gives null, and toModelList keeps
   * that null in place.
   */
  public static RouteStop toModel(final MarketLevelDTO dto) {
    RouteStop learnerType = null;
    if (dto != null) {
      learnerType = new RouteStop();
      learnerType.setId(dto.getId());
      learnerType.setRank(dto.getRank());
      learnerType.setMarketLevelName(dto.getName());
    }
    return learnerType;
  }

  public static List<RouteStop> toModelList(final List<MarketLevelDTO> list) {
    List<RouteStop> learnerTypeList = null;
    if (list != null) {
      learnerTypeList = new ArrayList<RouteStop>();
      for (MarketLevelDTO param : list) {
        RouteStop learnerType = toModel(param);
        learnerTypeList.add(learnerType);
      }
    }
    return learnerTypeList;
  }
}
