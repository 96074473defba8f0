/*
 * Copies a site type's id and name into a ContactRecord's id and name, and back again,
 * returning null for null input.
 */
package app.mapper;

import app.distribution.ContactRecord;
import com.dalveno.generic.dto.SiteTypeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * These functions used to map site type DTO to contact record POJO and vice versa
 */
public class SiteTypeMapper {

  public static ContactRecord toSiteType(SiteTypeDTO st) {
    ContactRecord o = null;
    if (st != null) {
      o = new ContactRecord();
      o.setId(st.getId());
      o.setName(st.getName());
    }
    return o;
  }

  /**
   * Returns null for a null list and keeps a null entry for each null element, so positions match
   * the input.
   */
  public static List<ContactRecord> toSiteTypeList(List<SiteTypeDTO> list) {
    List<ContactRecord> result = null;
    if (list != null) {
      result = new ArrayList<ContactRecord>();
      for (SiteTypeDTO i : list) {
        result.add(toSiteType(i));
      }
    }
    return result;
  }

  public static SiteTypeDTO toDto(ContactRecord st) {
    SiteTypeDTO o = null;
    if (st != null) {
      o = new SiteTypeDTO();
      o.setId(st.getId());
      o.setName(st.getName());
    }
    return o;
  }
}
