package app.mapper;

import app.model.Reference;
import app.distribution.SensorRecord;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.InstituteMarketDTO;
import com.dalveno.generic.dto.MarketDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link SensorRecord} and {@link InstituteDTO}. Handles the market list
 * of an institute
 */
public class InstituteMarketMapper {

  /**
   * One record per institute-market link: id is the link id, instituteId the institute id,
   * marketId the market id and marketName the market name. Null links and links without a market
   * are skipped; never returns null.
   */
  public static List<SensorRecord> toInstituteMarkets(InstituteDTO dto) {
    List<SensorRecord> modelList = new ArrayList<SensorRecord>();
    if (dto != null) {
      List<InstituteMarketDTO> instituteMarketList = dto.getInstituteMarketList();
      if (CollectionUtils.isNotEmpty(instituteMarketList)) {
        for (InstituteMarketDTO instituteMarket : instituteMarketList) {
          if (instituteMarket != null) {
            MarketDTO market = instituteMarket.getMarket();
            if (market != null) {
              SensorRecord model = new SensorRecord();
              model.setId(instituteMarket.getId());
              model.setInstituteId(dto.getId());
              model.setMarketId(market.getId());
              model.setMarketName(market.getName());
              modelList.add(model);
            }
          }
        }
      }
    }
    return modelList;
  }

  /**
   * Flattens the links of all institutes into one list; never null.
   */
  public static List<SensorRecord> toInstituteMarketList(List<InstituteDTO> dtoList) {
    List<SensorRecord> modelList = new ArrayList<SensorRecord>();
    if (dtoList != null) {
      for (InstituteDTO dto : dtoList) {
        modelList.addAll(toInstituteMarkets(dto));
      }
    }
    return modelList;
  }

  /**
   * Only the market id and name come back; the link and institute ids are dropped.
   */
  public static Reference toMarket(SensorRecord model) {
    Reference dto = null;
    if (model != null) {
      dto = new Reference();
      dto.setId(model.getMarketId());
      dto.setName(model.getMarketName());
    }
    return dto;
  }

  /**
   * A null list gives null; null records become null entries.
   */
  public static List<Reference> toMarketList(List<SensorRecord> modelList) {
    List<Reference> dtoList = null;
    if (modelList != null) {
      dtoList = new ArrayList<Reference>();
      for (SensorRecord model : modelList) {
        dtoList.add(toMarket(model));
      }
    }
    return dtoList;
  }
}
