/*
 * Converts chamber DTOs, and the chamber lists held by doctor DTOs, into CatalogRecord models and
 * back. Name, address, remarks and practice-day count land in summary, headline, language and
 * pageCount. The chamber type id and name go to sequence and code, latitude to rating, longitude
 * to weight and image to caption. The doctor-based methods also fill ownerId from the doctor id
 * and footnote from the chamber phone. The two list-of-doctors methods just concatenate their
 * per-doctor results, and no method keeps state.
 */
package app.mapper;

import app.distribution.CatalogRecord;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.ChamberTypeDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorInfoDto;

import java.util.ArrayList;
import java.util.List;

public class ChamberMapper {
  /**
   * Returns null for a null dto; sequence and code stay unset when the chamber has no type.
   * ownerId and footnote are not filled here.
   */
  public static CatalogRecord toModel(ChamberDTO dto) {
    CatalogRecord model = null;
    if (dto != null) {
      model = new CatalogRecord();
      model.setParentId(dto.getId());
      model.setSummary(dto.getName());
      model.setHeadline(dto.getAddress());
      model.setPageCount(dto.getPracticeDayCount());
      model.setLanguage(dto.getRemarks());
      if (dto.getChamberType() != null) {
        model.setSequence(dto.getChamberType().getId());
        model.setCode(dto.getChamberType().getName());
      }
      model.setWeight(dto.getLongitude());
      model.setRating(dto.getLatitude());
      model.setCaption(dto.getImage());
    }
    return model;
  }

  /**
   * Builds one record per non-null chamber of the doctor, with ownerId set to the doctor id; never
   * returns null, and a null doctor gives an empty list. For a doctor with id 7 and chambers [id
   * 1, null, id 2], the result is two records with parentId 1 and 2, both with ownerId 7.
   */
  public static List<CatalogRecord> toChambers(DoctorDTO doctor) {
    List<CatalogRecord> model = new ArrayList<CatalogRecord>();
    if (doctor != null) {
      List<ChamberDTO> chambers = doctor.getChamberList();
      // The loop runs only when CollectionUtils.isNotEmpty accepts the chamber list; otherwise the
      // empty list is returned.
      if (CollectionUtils.isNotEmpty(chambers)) {
        for (ChamberDTO chamber : chambers) {
          if (chamber != null) {
            CatalogRecord record = new CatalogRecord();
            record.setParentId(chamber.getId());
            record.setOwnerId(doctor.getId());
            ChamberTypeDTO chamberType = chamber.getChamberType();
            if (chamberType != null) {
              record.setSequence(chamberType.getId());
              record.setCode(chamberType.getName());
            }
            record.setSummary(chamber.getName());
            record.setHeadline(chamber.getAddress());
            record.setFootnote(chamber.getPhone());
            record.setPageCount(chamber.getPracticeDayCount());
            record.setLanguage(chamber.getRemarks());
            record.setRating(chamber.getLatitude());
            record.setWeight(chamber.getLongitude());
            record.setCaption(chamber.getImage());
            model.add(record);
          }
        }
      }
    }
    return model;
  }

  /**
   * Same field mapping as toChambers, but reads the nested chamber and chamber type classes of
   * DoctorInfoDto.
   */
  public static List<CatalogRecord> toInfoChambers(DoctorInfoDto doctor) {
    List<CatalogRecord> model = new ArrayList<CatalogRecord>();
    if (doctor != null) {
      List<DoctorInfoDto.ChamberDto> chambers = doctor.getChamberList();
      if (CollectionUtils.isNotEmpty(chambers)) {
        for (DoctorInfoDto.ChamberDto chamber : chambers) {
          if (chamber != null) {
            CatalogRecord record = new CatalogRecord();
            record.setParentId(chamber.getId());
            record.setOwnerId(doctor.getId());
            DoctorInfoDto.ChamberDto.ChamberTypeDto chamberType = chamber.getChamberType();
            if (chamberType != null) {
              record.setSequence(chamberType.getId());
              record.setCode(chamberType.getName());
            }
            record.setSummary(chamber.getName());
            record.setHeadline(chamber.getAddress());
            record.setFootnote(chamber.getPhone());
            record.setPageCount(chamber.getPracticeDayCount());
            record.setLanguage(chamber.getRemarks());
            record.setRating(chamber.getLatitude());
            record.setWeight(chamber.getLongitude());
            record.setCaption(chamber.getImage());
            model.add(record);
          }
        }
      }
    }
    return model;
  }

  /**
   * Concatenates toChambers for each doctor in list order, so doctors with 2 and 1 chambers give 3
   * records; null doctors add nothing, and a null list gives an empty list.
   */
  public static List<CatalogRecord> toChambersFromDoctors(List<DoctorDTO> doctors) {
    List<CatalogRecord> model = new ArrayList<CatalogRecord>();
    if (doctors != null) {
      for (DoctorDTO doctor : doctors) {
        model.addAll(toChambers(doctor));
      }
    }
    return model;
  }

  /**
   * Same concatenation as toChambersFromDoctors, built on toInfoChambers.
   */
  public static List<CatalogRecord> toChambersFromInfos(List<DoctorInfoDto> doctors) {
    List<CatalogRecord> model = new ArrayList<CatalogRecord>();
    if (doctors != null) {
      for (DoctorInfoDto doctor : doctors) {
        model.addAll(toInfoChambers(doctor));
      }
    }
    return model;
  }

  /**
   * Maps each element with the same fields as toModel; a null list gives an empty list rather than
   * null.
   */
  public static List<CatalogRecord> toModelList(List<ChamberDTO> dtoList) {
    List<CatalogRecord> modelList = new ArrayList<CatalogRecord>();
    if (dtoList != null) {
      for (ChamberDTO dto : dtoList) {
        CatalogRecord model = new CatalogRecord();
        model.setParentId(dto.getId());
        model.setSummary(dto.getName());
        model.setHeadline(dto.getAddress());
        model.setPageCount(dto.getPracticeDayCount());
        model.setLanguage(dto.getRemarks());
        if (dto.getChamberType() != null) {
          model.setSequence(dto.getChamberType().getId());
          model.setCode(dto.getChamberType().getName());
        }
        model.setWeight(dto.getLongitude());
        model.setRating(dto.getLatitude());
        model.setCaption(dto.getImage());
        modelList.add(model);
      }
    }
    return modelList;
  }

  /**
   * Always attaches a new DoctorDTO carrying only ownerId, even when ownerId is null. A chamber
   * type is created only when sequence is non-null, so a record with no type gives a dto with no
   * chamber type. A null model gives null.
   */
  public static ChamberDTO toDto(CatalogRecord model) {
    ChamberDTO dto = null;
    if (model != null) {
      dto = new ChamberDTO();
      dto.setId(model.getParentId());
      dto.setName(model.getSummary());
      dto.setAddress(model.getHeadline());
      dto.setRemarks(model.getLanguage());
      dto.setPracticeDayCount(model.getPageCount());
      dto.setImage(model.getCaption());
      dto.setPhone(model.getFootnote());
      dto.setLatitude(model.getRating());
      dto.setLongitude(model.getWeight());
      DoctorDTO doctor = new DoctorDTO();
      doctor.setId(model.getOwnerId());
      dto.setDoctor(doctor);
      Long chamberTypeId = model.getSequence();
      if (chamberTypeId != null) {
        ChamberTypeDTO chamberType = new ChamberTypeDTO();
        chamberType.setId(chamberTypeId);
        chamberType.setName(model.getCode());
        dto.setChamberType(chamberType);
      }
    }
    return dto;
  }

  /**
   * A null list gives null, not an empty list; null entries become null dtos through toDto.
   */
  public static List<ChamberDTO> toDtoList(List<CatalogRecord> modelList) {
    List<ChamberDTO> dtoList = null;
    if (modelList != null) {
      dtoList = new ArrayList<ChamberDTO>();
      for (CatalogRecord model : modelList) {
        dtoList.add(toDto(model));
      }
    }
    return dtoList;
  }
}
