/*
 * Maps invoice types from two DTO sources into SettingRecord. The id goes to parentId, the name to
 * label, cash-payment allowance to visible and credit-payment allowance to archived. Null input
 * gives null.
 */
package app.mapper;

import app.distribution.SettingRecord;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.generic.dto.dms.InvoiceTypeListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link SettingRecord} and {@link InvoiceTypeListDto}
 */
public class InvoiceTypeMapper {
  /**
   * Unlike toModel, enabled is not set here.
   */
  public static SettingRecord toModelFromAlphaOrder(AlphaOrderDetailsDto.InvoiceTypeDto dto) {
    SettingRecord model = null;
    if (dto != null) {
      model = new SettingRecord();
      model.setParentId(dto.getId());
      model.setLabel(dto.getName());
      model.setVisible(dto.isCashPaymentAllowed());
      model.setArchived(dto.isCreditPaymentAllowed());
    }
    return model;
  }

  /**
   * enabled carries the DTO's active flag.
   */
  public static SettingRecord toModel(InvoiceTypeListDto dto) {
    SettingRecord model = null;
    if (dto != null) {
      model = new SettingRecord();
      model.setParentId(dto.getId());
      model.setLabel(dto.getName());
      model.setEnabled(dto.isActive());
      model.setVisible(dto.isCashPaymentAllowed());
      model.setArchived(dto.isCreditPaymentAllowed());
    }
    return model;
  }

  /**
   * A null list gives null; each element goes through toModel, so null entries remain null.
   */
  public static List<SettingRecord> toModelList(List<InvoiceTypeListDto> dtoList) {
    List<SettingRecord> modelList = null;
    if (dtoList != null) {
      modelList = new ArrayList<SettingRecord>();
      for (InvoiceTypeListDto dto : dtoList) {
        modelList.add(toModel(dto));
      }
    }
    return modelList;
  }
}
