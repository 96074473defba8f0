/*
 * Converts site transfer objects into ProfileRecord models and back, flattening the nested site
 * type, owner type and market lists into plain ids, names and joined strings. toSiteModelList
 * applies toSiteModel to each element, and toSiteDto goes the other way with only a few fields.
 */
package app.mapper;

import app.distribution.ProfileRecord;
import app.util.NameFormatter;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SiteMarketDTO;
import com.dalveno.generic.dto.SiteOwnerTypeDTO;
import com.dalveno.generic.dto.SiteTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class SiteMapper {
  /**
   * Returns null for a null dto; the type and owner fields stay unset when their nested objects
   * are null.
   */
  public static ProfileRecord toSiteModel(SiteDTO dto) {
    ProfileRecord model = null;
    if (dto != null) {
      model = new ProfileRecord();
      model.setId(dto.getId());
      model.setName(dto.getName());
      model.setCode(dto.getCode());
      model.setSecondaryCode(dto.getSecondaryCode());
      model.setAddress(dto.getAddress());
      model.setMobile(dto.getMobile());
      model.setLatitude(dto.getLatitude());
      model.setLongitude(dto.getLongitude());

      SiteTypeDTO siteType = dto.getSiteType();
      if (siteType != null) {
        model.setSiteTypeId(siteType.getId());
        model.setSiteTypeName(siteType.getName());
      }

      SiteOwnerTypeDTO ownerType = dto.getOwnerType();
      if (ownerType != null) {
        model.setOwnerTypeId(ownerType.getId());
        model.setOwnerTypeName(ownerType.getName());
      }
      model.setOwnerName(dto.getOwnerName());

      List<SiteMarketDTO> siteMarketList = dto.getSiteMarketList();
      // A null or empty market list leaves image and the all-market id list unset, but a list of
      // only null entries still sets both from empty lists.
      if (CollectionUtils.isNotEmpty(siteMarketList)) {
        List<String> title = new ArrayList<String>();
        List<Long> summary = new ArrayList<Long>();
        for (SiteMarketDTO smDto : siteMarketList) {
          if (smDto == null) continue;
          MarketDTO mkt = smDto.getMarket();
          if (mkt == null) continue;
          title.add(NameFormatter.formatMarket(mkt));
          // Each market's id comes before its parents' ids, and duplicates are kept: markets 5
          // (parents 2, 1) and 7 give 5, 2, 1, 7.
          summary.add(mkt.getId());
          // ids of the market's parent markets
          List<MarketDTO> parents = mkt.getParentList();
          if (CollectionUtils.isNotEmpty(parents)) {
            for (MarketDTO p : parents) {
              if (p == null) continue;
              summary.add(p.getId());
            }
          }
        }

        model.setImage(CollectionUtils.join(title));
        model.setAllMarketIdList(CollectionUtils.joinIds(summary));
      }

      model.setMarketList(dto.getImage());

      model.setIsApproved(dto.getIsApproved());
      model.setCanApprove(dto.getCanApprove());
    }
    return model;
  }

  /**
   * A null list gives null, and null elements become null entries, so size and order match the
   * input.
   */
  public static List<ProfileRecord> toSiteModelList(List<SiteDTO> list) {
    List<ProfileRecord> modelList = null;
    if (list != null) {
      modelList = new ArrayList<ProfileRecord>();
      for (SiteDTO dto : list) {
        modelList.add(toSiteModel(dto));
      }
    }
    return modelList;
  }

  /**
   * Only id, name and code are copied back.
   */
  public static SiteDTO toSiteDto(ProfileRecord model) {
    SiteDTO dto = null;
    if (model != null) {
      dto = new SiteDTO();
      dto.setId(model.getId());
      dto.setName(model.getName());
      dto.setCode(model.getCode());
    }
    return dto;
  }
}
