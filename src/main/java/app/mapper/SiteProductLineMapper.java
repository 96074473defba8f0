/*
 * Turns each site's product-line links into RouteRecord rows, one per link whose product line is
 * present, and concatenates them across sites.
 */
package app.mapper;

import app.distribution.RouteRecord;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.ProductLineDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SiteProductLineDTO;

import java.util.ArrayList;
import java.util.List;

public class SiteProductLineMapper {

  /**
   * id gets the link id, siteId the site id, productLineId the product line id and productLineName
   * its name.
   * Links with no product line are skipped entirely, and a null site or empty list yields an empty
   * list.
   */
  public static List<RouteRecord> fromSite(SiteDTO site) {
    List<RouteRecord> list = new ArrayList<RouteRecord>();
    if (site != null) {
      List<SiteProductLineDTO> productLineList = site.getSiteProductLineList();
      if (CollectionUtils.isNotEmpty(productLineList)) {
        for (SiteProductLineDTO productLine : productLineList) {
          if (productLine != null) {
            ProductLineDTO product = productLine.getProductLine();
            if (product != null) {
              RouteRecord e = new RouteRecord();
              e.setId(productLine.getId());
              e.setSiteId(site.getId());
              e.setProductLineId(product.getId());
              e.setProductLineName(product.getName());
              list.add(e);
            }
          }
        }
      }
    }
    return list;
  }

  public static List<RouteRecord> fromSites(List<SiteDTO> site) {
    List<RouteRecord> list = new ArrayList<RouteRecord>();
    if (site != null) {
      for (SiteDTO item : site) {
        list.addAll(fromSite(item));
      }
    }
    return list;
  }
}
