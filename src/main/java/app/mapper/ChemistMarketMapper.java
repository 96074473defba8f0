/*
 * Turns each chemist-market entry of a chemist, from ChemistDTO or ChemistFullSyncDTO, into one
 * InvoiceRecord, and maps InvoiceRecords into ShipmentRecord market models. Each InvoiceRecord
 * carries the chemist id, the entry id, and the market's id, code and name. Its allMarketIdList
 * holds the market id followed by its parent ids, joined into text. fromChemistDtoList and
 * fromFullSyncDtoList flatten the per-chemist results into one list and never return null.
 */
package app.mapper;

import app.util2.CollectionUtils;
import app.distribution.InvoiceRecord;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO.ChemistMarketDto;
import com.dalveno.generic.dto.ChemistMarketDTO;
import com.dalveno.generic.dto.MarketDTO;

import java.util.ArrayList;
import java.util.List;

public class ChemistMarketMapper {

  /**
   * marketId (the market id) becomes parentId. fromChemistDto stores the market code in marketCode
   * and the name in marketName. The swap here matches MarketMapper.toModel, which puts the name in
   * code and the code in label. version takes id, the chemist-market entry's id.
   */
  public static ShipmentRecord toModel(final InvoiceRecord list) {
    if (list == null) return null;
    ShipmentRecord market = new ShipmentRecord();
    market.setParentId(list.getMarketId());
    market.setLabel(list.getMarketCode());
    market.setCode(list.getMarketName());
    market.setVersion(list.getId());
    return market;
  }

  /**
   * A null input list gives null, and each null element becomes a null entry, because toModel
   * returns null for it.
   */
  public static List<ShipmentRecord> toMarketList(final List<InvoiceRecord> list) {
    List<ShipmentRecord> marketList = null;
    if (list != null) {
      marketList = new ArrayList<ShipmentRecord>();
      for (InvoiceRecord param : list) {
        ShipmentRecord market = toModel(param);
        marketList.add(market);
      }
    }
    return marketList;
  }

  /**
   * Emits one record per chemist-market entry that has a market. chemistId is the chemist id,
   * id the entry id, marketId the market id. A null dto gives an empty list, never null.
   */
  public static List<InvoiceRecord> fromChemistDto(final ChemistDTO dto) {
    List<InvoiceRecord> list = new ArrayList<>();
    if (dto == null) return list;
    List<ChemistMarketDTO> chemistMarketList = dto.getChemistMarketList();
    if (CollectionUtils.isNotEmpty(chemistMarketList)) {
      for (ChemistMarketDTO param : chemistMarketList) {
        if (param == null) continue;
        MarketDTO market = param.getMarket();
        if (market == null) continue;
        InvoiceRecord entity = new InvoiceRecord();
        entity.setId(param.getId());
        entity.setChemistId(dto.getId());
        entity.setMarketId(market.getId());
        entity.setMarketCode(market.getCode());
        entity.setMarketName(market.getName());
        // The effective TorbeVia id is set only when the market carries one. The full-sync path
        // never sets it.
        BaseEntityDTO torbeVia = market.getEffectiveTorbeVia();
        if (torbeVia != null) {
          entity.setEffectiveTorbeViaId(torbeVia.getId());
        }
        // allMarketIdList here holds only this entry's market and its parents.
        // ChemistMapper.toModel instead joins the ids of all the chemist's markets into one value.
        // Example: market 5 with parents 2 and 1 gives [5, 2, 1].
        List<Long> parentIdList = new ArrayList<>();
        parentIdList.add(market.getId());
        List<MarketDTO> parentList = market.getParentList();
        if (CollectionUtils.isNotEmpty(parentList)) {
          for (BaseEntityDTO parentParam : parentList) {
            if (parentParam != null) {
              // A parent with a null id still adds null to the list. Only null parent objects are
              // skipped.
              Long id = parentParam.getId();
              parentIdList.add(id);
            }
          }
        }
        String description = CollectionUtils.joinIds(parentIdList);
        entity.setAllMarketIdList(description);
        list.add(entity);
      }
    }
    return list;
  }

  public static List<InvoiceRecord> fromChemistDtoList(final List<ChemistDTO> dtoList) {
    List<InvoiceRecord> list = new ArrayList<>();
    if (dtoList != null) {
      for (ChemistDTO dto : dtoList) {
        // A null dto adds nothing, because fromChemistDto returns an empty list for it.
        list.addAll(fromChemistDto(dto));
      }
    }
    return list;
  }

  // --- FullSync DTO Mappers ---

  public static List<InvoiceRecord> fromFullSyncDto(final ChemistFullSyncDTO dto) {
    List<InvoiceRecord> list = new ArrayList<>();
    if (dto == null) return list;

    List<ChemistMarketDto> chemistMarketList = dto.getChemistMarkets();
    if (CollectionUtils.isNotEmpty(chemistMarketList)) {
      for (ChemistMarketDto param : chemistMarketList) {
        if (param == null) continue;
        ChemistMarketDto.MarketDto market = param.getMarket();
        if (market == null) continue;
        InvoiceRecord entity = new InvoiceRecord();
        entity.setId(param.getId());
        entity.setChemistId(dto.getId());
        entity.setMarketId(market.getId());
        entity.setMarketCode(market.getCode());
        entity.setMarketName(market.getName());

        List<Long> parentIdList = new ArrayList<>();
        // The market id and parent ids go in even when they are null, while
        // ChemistMapper.fromFullSyncDto skips null ids. Only null parent objects are left out.
        parentIdList.add(market.getId());
        List<ChemistMarketDto.MarketDto.ParentDto> parentList = market.getParentMarketList();
        if (CollectionUtils.isNotEmpty(parentList)) {
          for (ChemistMarketDto.MarketDto.ParentDto parentParam : parentList) {
            if (parentParam != null) {
              parentIdList.add(parentParam.getId());
            }
          }
        }
        String description = CollectionUtils.joinIds(parentIdList);
        entity.setAllMarketIdList(description);
        list.add(entity);
      }
    }
    return list;
  }

  public static List<InvoiceRecord> fromFullSyncDtoList(
    final List<ChemistFullSyncDTO> dtoList
  ) {
    List<InvoiceRecord> list = new ArrayList<>();
    if (dtoList != null) {
      for (ChemistFullSyncDTO dto : dtoList) {
        // A null ChemistFullSyncDTO contributes nothing, since fromFullSyncDto returns an empty
        // list for it.
        list.addAll(fromFullSyncDto(dto));
      }
    }
    return list;
  }
}
