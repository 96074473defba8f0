/*
 * Turns the markets of one or more sites into MetricRecord rows, one per site-market entry that
 * has a market. Each row carries the entry id, the site id and the market's id, code and name, and
 * toSiteMarketModelList concatenates the per-site rows in input order.
 */
package app.mapper;

import app.distribution.MetricRecord;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SiteMarketDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the markets of a site to one MetricRecord each.
 */
public class SiteMarketMapper {
  /**
   * Never returns null: a null dto or market list gives an empty list, and null entries or entries
   * without a market are skipped.
   */
  public static List<MetricRecord> toSiteMarketModels(SiteDTO dto) {
    List<MetricRecord> modelList = new ArrayList<MetricRecord>();
    if (dto == null) return modelList;
    List<SiteMarketDTO> siteMarketList = dto.getSiteMarketList();
    if (CollectionUtils.isNotEmpty(siteMarketList)) {
      for (SiteMarketDTO smDto : siteMarketList) {
        if (smDto == null) continue;
        MarketDTO mkt = smDto.getMarket();
        if (mkt == null) continue;
        MetricRecord model = new MetricRecord();
        model.setId(smDto.getId());
        // Position holds the owning site's id, so each record links back to its site.
        model.setSiteId(dto.getId());
        model.setMarketId(mkt.getId());
        model.setMarketCode(mkt.getCode());
        model.setMarketName(mkt.getName());
        modelList.add(model);
      }
    }
    return modelList;
  }

  /**
   * A null list gives an empty list, and a null site adds no rows.
   */
  public static List<MetricRecord> toSiteMarketModelList(List<SiteDTO> list) {
    List<MetricRecord> modelList = new ArrayList<MetricRecord>();
    if (list == null) return modelList;
    for (SiteDTO dto : list) {
      modelList.addAll(toSiteMarketModels(dto));
    }
    return modelList;
  }
}
