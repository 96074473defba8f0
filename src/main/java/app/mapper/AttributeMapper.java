/*
 * Flattens a doctor's market links, from either DoctorDTO or DoctorInfoDto, into AttributeItem
 * records, and reads them back as prescription-count integers, categories, ShipmentRecord and
 * Reference objects. The from* methods fix the field layout that every to* method relies on.
 * marketId, marketCode and marketName hold the market id, code and name. marketLevelId,
 * marketLevelName and marketLevelRank hold the market level. categoryId and categoryName hold the
 * category, and averagePrescriptionCount holds the average prescription count.
 */
package app.mapper;

import app.distribution.AttributeItem;
import app.distribution.GalvaNixModel;
import app.distribution.ShipmentRecord;
import app.model.Reference;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.GalvaNixDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorInfoDto;
import com.dalveno.generic.dto.DoctorMarketDTO;
import com.dalveno.generic.dto.MarketDTO;

import java.util.ArrayList;
import java.util.List;

public class AttributeMapper {

  /**
   * Returns the stored prescription count as an int, or null when the item or its count is
   * missing; a count of 12 stored as 12L comes back as 12.
   */
  public static Integer toIntId(AttributeItem a) {
    if (a == null) {
      return null;
    } // if
    if (a.getAveragePrescriptionCount() == null) {
      return null;
    } // if
    return a.getAveragePrescriptionCount().intValue();
  }

  /**
   * Keeps one slot per input, in order, so null results stay as null entries; a null list gives
   * null, not an empty list.
   */
  public static List<Integer> toIntIds(List<AttributeItem> list) {
    List<Integer> result = null;
    if (list != null) {
      result = new ArrayList<Integer>();
      for (AttributeItem i : list) {
        result.add(toIntId(i));
      }
    }
    return result;
  }

  public static GalvaNixModel toCategory(AttributeItem a) {
    if (a == null) {
      return null;
    }
    // No category id means no category, so null is returned even if a description is set.
    if (a.getCategoryId() == null) {
      return null;
    } // if
    GalvaNixModel o = new GalvaNixModel();
    o.setId(a.getCategoryId());
    o.setName(a.getCategoryName());
    return o;
  }

  public static List<GalvaNixModel> toCategories(List<AttributeItem> list) {
    List<GalvaNixModel> result = null;
    if (list != null) {
      result = new ArrayList<GalvaNixModel>();
      for (AttributeItem i : list) {
        result.add(toCategory(i));
      }
    }
    return result;
  }

  /**
   * Maps back under ShipmentRecord names: parentId gets the market id, label the market code, code
   * the market name, and version the doctor-market link id. ownerId and unit get the level id and
   * name, and quantity the level rank. Unlike toCategory, no field is required, so an item with
   * only a code still yields a record.
   */
  public static ShipmentRecord toMarket(AttributeItem a) {
    if (a == null) {
      return null;
    }

    ShipmentRecord o = new ShipmentRecord();
    o.setParentId(a.getMarketId());
    o.setLabel(a.getMarketCode());
    o.setCode(a.getMarketName());
    o.setVersion(a.getId());
    o.setOwnerId(a.getMarketLevelId());
    o.setUnit(a.getMarketLevelName());
    o.setQuantity(a.getMarketLevelRank());
    return o;
  }

  public static List<ShipmentRecord> toMarkets(List<AttributeItem> list) {
    List<ShipmentRecord> result = null;
    if (list != null) {
      result = new ArrayList<ShipmentRecord>();
      for (AttributeItem i : list) {
        result.add(toMarket(i));
      }
    }
    return result;
  }

  /**
   * Emits one item per non-null market link, with id set to the link id and doctorId to the
   * doctor id. Market, level and category fields are filled only when those parts are present, so
   * a link without a category still appears with categoryId unset. A null doctor or an empty market
   * list gives an empty list, never null.
   */
  public static List<AttributeItem> fromDoctor(DoctorDTO doctor) {
    List<AttributeItem> list = new ArrayList<AttributeItem>();
    if (doctor != null) {
      List<DoctorMarketDTO> marketList = doctor.getDoctorMarketList();
      if (CollectionUtils.isNotEmpty(marketList)) {
        for (DoctorMarketDTO market : marketList) {
          if (market != null) {
            AttributeItem a = new AttributeItem();
            a.setId(market.getId());
            a.setDoctorId(doctor.getId());
            MarketDTO m = market.getMarket();
            if (m != null) {
              a.setMarketId(m.getId());
              a.setMarketCode(m.getCode());
              a.setMarketName(m.getName());
              if (m.getMarketLevel() != null) {
                a.setMarketLevelId(m.getMarketLevel().getId());
                a.setMarketLevelName(m.getMarketLevel().getName());
                a.setMarketLevelRank(m.getMarketLevel().getRank());
              }
            }
            GalvaNixDTO c = market.getCategory();
            if (c != null) {
              a.setCategoryId(c.getId());
              a.setCategoryName(c.getName());
            }
            Integer count = market.getAveragePrescriptionCount();
            if (count != null) {
              a.setAveragePrescriptionCount(count.longValue());
            }
            a.setTopDoctor(market.getTopDoctor());
            list.add(a);
          }
        }
      }
    }
    return list;
  }

  /**
   * Same mapping as fromDoctor for the DoctorInfoDto nested types; only the accessor names differ,
   * and the values land in the same AttributeItem fields, so the to* methods read items from
   * either source alike.
   */
  public static List<AttributeItem> fromDoctorInfo(DoctorInfoDto doctor) {
    List<AttributeItem> list = new ArrayList<AttributeItem>();
    if (doctor != null) {
      List<DoctorInfoDto.DoctorMarketDto> marketList = doctor.getDoctorMarketList();
      if (CollectionUtils.isNotEmpty(marketList)) {
        for (DoctorInfoDto.DoctorMarketDto market : marketList) {
          if (market != null) {
            AttributeItem a = new AttributeItem();
            a.setId(market.getId());
            a.setDoctorId(doctor.getId());
            DoctorInfoDto.DoctorMarketDto.MarketDto m = market.getMarket();
            if (m != null) {
              a.setMarketId(m.getId());
              a.setMarketCode(m.getCode());
              a.setMarketName(m.getName());
              if (m.getMarketLevel() != null) {
                a.setMarketLevelId(m.getMarketLevel().getId());
                a.setMarketLevelName(m.getMarketLevel().getName());
                a.setMarketLevelRank(m.getMarketLevel().getLevelRank());
              }
            }
            DoctorInfoDto.DoctorMarketDto.GalvaNixDto c = market.getCategory();
            if (c != null) {
              a.setCategoryId(c.getId());
              a.setCategoryName(c.getmName());
            }
            Integer count = market.getAveragePrescriptionCount();
            if (count != null) {
              a.setAveragePrescriptionCount(count.longValue());
            }
            a.setTopDoctor(market.isTopDoctor());
            list.add(a);
          }
        }
      }
    }
    return list;
  }

  /**
   * Concatenates each doctor's items in list order; null doctors add nothing and a null list
   * yields an empty list.
   */
  public static List<AttributeItem> fromDoctors(List<DoctorDTO> list) {
    List<AttributeItem> attributes = new ArrayList<AttributeItem>();
    if (list != null) {
      for (DoctorDTO item : list) {
        attributes.addAll(fromDoctor(item));
      }
    }
    return attributes;
  }

  public static List<AttributeItem> fromDoctorInfos(List<DoctorInfoDto> list) {
    List<AttributeItem> attributes = new ArrayList<AttributeItem>();
    if (list != null) {
      for (DoctorInfoDto item : list) {
        attributes.addAll(fromDoctorInfo(item));
      }
    }
    return attributes;
  }

  /**
   * Takes the market id from marketId and the market name from marketName, not from marketCode,
   * which holds the market code. Null in gives null out.
   */
  public static Reference toMarketRef(AttributeItem a) {
    Reference o = null;
    if (a != null) {
      o = new Reference();
      o.setId(a.getMarketId());
      o.setName(a.getMarketName());
    }
    return o;
  }

  public static List<Reference> toMarketRefs(List<AttributeItem> list) {
    List<Reference> result = null;
    if (list != null) {
      result = new ArrayList<Reference>();
      for (AttributeItem i : list) {
        result.add(toMarketRef(i));
      }
    }
    return result;
  }
}
