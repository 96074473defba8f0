/*
 * Copies a chamber type's id and name between ChamberTypeDTO and TagRecord in both directions,
 * with null input giving null output.
 */
package app.mapper;

import app.distribution.TagRecord;

import com.dalveno.generic.dto.ChamberTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class ChamberTypeMapper {
  /**
   * The type id is kept in id; a null dto gives null.
   */
  public static TagRecord toModel(ChamberTypeDTO dto) {
    TagRecord model = null;
    if (dto != null) {
      model = new TagRecord();
      model.setId(dto.getId());
      model.setName(dto.getName());
    }
    return model;
  }

  /**
   * A null list gives null; each element goes through toModel, so null entries stay null.
   */
  public static List<TagRecord> toModelList(List<ChamberTypeDTO> dtoList) {
    List<TagRecord> modelList = null;
    if (dtoList != null) {
      modelList = new ArrayList<TagRecord>();
      for (ChamberTypeDTO dto : dtoList) {
        modelList.add(toModel(dto));
      }
    }
    return modelList;
  }

  /**
   * Copies id and name back; a null model gives null.
   */
  public static ChamberTypeDTO toDto(TagRecord model) {
    ChamberTypeDTO dto = null;
    if (model != null) {
      dto = new ChamberTypeDTO();
      dto.setId(model.getId());
      dto.setName(model.getName());
    }
    return dto;
  }
}
