/*
 * Turns institute DTOs into OrderRecord models, turns those models into CompetitorItem entries,
 * and turns models back into DTOs. The way back is partial: only id and name return, while
 * address, coordinates, image and the type fields are dropped. Each method maps null to null.
 */
package app.mapper;

import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.InstituteTypeDTO;

import java.util.ArrayList;
import java.util.List;

import app.model3.CompetitorItem;
import app.distribution.OrderRecord;

/**
 * Mapper for {@link OrderRecord} and {@link InstituteDTO}
 */
public class InstituteMapper {
  /**
   * Returns null for a null dto. The institute type id and name go into instituteTypeId and
   * instituteTypeName, and the image into image. Both type fields stay unset when there is no type.
   */
  public static OrderRecord toModel(InstituteDTO dto) {
    OrderRecord model = null;
    if (dto != null) {
      model = new OrderRecord();
      model.setId(dto.getId());
      model.setName(dto.getName());
      model.setAddress(dto.getAddress());
      InstituteTypeDTO instituteType = dto.getInstituteType();
      if (instituteType != null) {
        model.setInstituteTypeId(instituteType.getId());
        model.setInstituteTypeName(instituteType.getName());
      }
      model.setLatitude(dto.getLatitude());
      model.setLongitude(dto.getLongitude());
      model.setImage(dto.getImage());
    }
    return model;
  }

  /**
   * A null list gives null; null entries pass through toModel and stay null entries.
   */
  public static List<OrderRecord> toModelList(List<InstituteDTO> dtoList) {
    List<OrderRecord> modelList = null;
    if (dtoList != null) {
      modelList = new ArrayList<OrderRecord>();
      for (InstituteDTO dto : dtoList) {
        modelList.add(toModel(dto));
      }
    }
    return modelList;
  }

  /**
   * Same null rules as toModelList, with each model passed to toItem in order.
   */
  public static List<CompetitorItem> toItemList(List<OrderRecord> modelList) {
    List<CompetitorItem> itemList = null;
    if (modelList != null) {
      itemList = new ArrayList<CompetitorItem>();
      for (OrderRecord model : modelList) {
        itemList.add(toItem(model));
      }
    }
    return itemList;
  }

  /**
   * The item is built from the model's id and name only.
   */
  public static CompetitorItem toItem(OrderRecord model) {
    return model != null ? new CompetitorItem(model.getId(), model.getName()) : null;
  }

  /**
   * Only id and name are set; every other field is left as the new InstituteDTO has it.
   */
  public static InstituteDTO toDto(OrderRecord model) {
    InstituteDTO dto = null;
    if (model != null) {
      dto = new InstituteDTO();
      dto.setId(model.getId());
      dto.setName(model.getName());
    }
    return dto;
  }
}
