package app.mapper;

import app.distribution.WarehouseRef;

import com.dalveno.generic.dto.TourTypeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link WarehouseRef} and {@link TourTypeDTO}
 */
public class TourTypeMapper {
  /**
   * rowId and name hold the tour type id and name; a null dto gives null.
   */
  public static WarehouseRef toModel(TourTypeDTO dto) {
    WarehouseRef model = null;
    if (dto != null) {
      model = new WarehouseRef();
      model.setRowId(dto.getId());
      model.setName(dto.getName());
    }
    return model;
  }

  /**
   * A null list gives null; null elements map to null entries.
   */
  public static List<WarehouseRef> toModelList(List<TourTypeDTO> dtoList) {
    List<WarehouseRef> modelList = null;
    if (dtoList != null) {
      modelList = new ArrayList<WarehouseRef>();
      for (TourTypeDTO dto : dtoList) {
        modelList.add(toModel(dto));
      }
    }
    return modelList;
  }

  /**
   * Inverse of toModel.
   */
  public static TourTypeDTO toDto(WarehouseRef model) {
    TourTypeDTO dto = null;
    if (model != null) {
      dto = new TourTypeDTO();
      dto.setId(model.getRowId());
      dto.setName(model.getName());
    }
    return dto;
  }
}
