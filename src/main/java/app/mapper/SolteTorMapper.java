/*
 * Maps SolteTorDTO to CustomerRef and back: the DTO id travels as customerId and its purpose as
 * name, so a round trip keeps both fields. Null input gives null at each level.
 */
package app.mapper;

import app.distribution.CustomerRef;

import com.dalveno.generic.dto.SolteTorDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link CustomerRef} and {@link SolteTorDTO}
 */
public class SolteTorMapper {
  public static CustomerRef toModel(SolteTorDTO dto) {
    CustomerRef model = null;
    if (dto != null) {
      model = new CustomerRef();
      model.setCustomerId(dto.getId());
      model.setName(dto.getPurpose());
    }
    return model;
  }

  /**
   * A null list gives null rather than an empty list; null entries stay null.
   */
  public static List<CustomerRef> toModelList(List<SolteTorDTO> dtoList) {
    List<CustomerRef> modelList = null;
    if (dtoList != null) {
      modelList = new ArrayList<CustomerRef>();
      for (SolteTorDTO dto : dtoList) {
        modelList.add(toModel(dto));
      }
    }
    return modelList;
  }

  public static SolteTorDTO toDto(CustomerRef model) {
    SolteTorDTO dto = null;
    if (model != null) {
      dto = new SolteTorDTO();
      dto.setId(model.getCustomerId());
      dto.setPurpose(model.getName());
    }
    return dto;
  }
}
