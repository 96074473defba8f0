/*
 * Converts chemist data from the ChemistDTO and ChemistFullSyncDTO shapes into the flat
 * ListingRecord model, and from ListingRecord back to ChemistDTO. Nested objects such as the
 * chemist type, price lists, route, sub-segments and markets are flattened into id and name
 * fields. Their lists are joined into single text values through CollectionUtils. Each list method
 * calls its single-record method once per element, so a list's handling of null elements comes
 * from that method. All methods are static and keep no state.
 */
package app.mapper;

import app.util2.CollectionUtils;
import app.distribution.ListingRecord;
import app.util.NameFormatter;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO.ChemistMarketDto;
import com.dalveno.generic.dto.ChemistFullSyncDTO.ChemistSubSegmentDto;
import com.dalveno.generic.dto.ChemistFullSyncDTO.ChemistTypeDto;
import com.dalveno.generic.dto.ChemistMarketDTO;
import com.dalveno.generic.dto.ChemistSubSegmentDTO;
import com.dalveno.generic.dto.ChemistTypeDTO;
import com.dalveno.generic.dto.DistributionRouteDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.ProductPriceListDTO;
import com.dalveno.generic.dto.TorbeViaDTO;
import com.dalveno.generic.dto.SubSegmentDTO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChemistMapper {

  /**
   * Copies a ChemistDTO into ListingRecord fields; toDto reads the same fields back. A null dto
   * gives null.
   */
  public static ListingRecord toModel(final ChemistDTO dto) {
    ListingRecord learner = null;
    if (dto != null) {
      learner = new ListingRecord();
      learner.setId(dto.getId());
      learner.setCode(dto.getCode());
      learner.setSecondaryCode(dto.getSecondaryCode());
      learner.setName(dto.getName());
      learner.setAddress(dto.getAddress());
      learner.setLatitude(dto.getLatitude());
      learner.setLongitude(dto.getLongitude());
      learner.setMobile(dto.getMobile());
      learner.setPhone(dto.getPhone());
      learner.setEmail(dto.getEmail());
      learner.setOwnerName(dto.getOwnerName());
      ChemistTypeDTO type = dto.getChemistType();
      if (type != null) {
        learner.setChemistTypeId(type.getId());
        learner.setChemistTypeName(type.getName());
        BaseEntityDTO priceList = type.getPriceList();
        if (priceList != null) {
          // productPriceListId first takes the chemist type's price list id.
          learner.setProductPriceListId(priceList.getId());
        }
      }
      learner.setImage(dto.getImage());
      learner.setBalance(dto.getBalance());
      learner.setCreditLimit(dto.getCreditLimit());
      // Must stay after the chemist type block: a product price list with a non-null id overrides
      // the type's price list id in productPriceListId. Without a product price list id, the
      // type's value stays.
      BaseEntityDTO priceList = dto.getProductPriceList();
      if (priceList != null && priceList.getId() != null) {
        learner.setProductPriceListId(priceList.getId());
      }
      learner.setDivision(dto.getDivision());
      learner.setDistrict(dto.getDistrict());
      learner.setThana(dto.getThana());
      learner.setUnion(dto.getUnion());
      // Process ChemistSubSegments
      List<ChemistSubSegmentDTO> chemistSubSegmentList = dto.getChemistSubSegmentList();
      // Sub-segment names are joined into subSegmentList. Null entries, null sub-segments and names
      // without text are skipped. A null or empty list leaves subSegmentList unset.
      if (CollectionUtils.isNotEmpty(chemistSubSegmentList)) {
        List<String> nameList = new ArrayList<>();
        for (ChemistSubSegmentDTO param : chemistSubSegmentList) {
          if (param != null) {
            SubSegmentDTO subSegment = param.getSubSegment();
            if (subSegment != null) {
              String name = subSegment.getName();
              if (CollectionUtils.hasText(name)) {
                nameList.add(name);
              }
            }
          }
        }
        // If the list is non-empty but every entry is skipped, nameList is empty and the setter
        // still runs with whatever join returns for an empty list. It is not left unset.
        String name = CollectionUtils.join(nameList);
        learner.setSubSegmentList(name);
      }
      // Process TorbeVia
      BaseEntityDTO salesRepresentative = dto.getTorbeVia();
      // Only the representative's id is kept. toDto rebuilds a TorbeViaDTO that holds just this
      // id.
      if (salesRepresentative != null) {
        learner.setTorbeViaId(salesRepresentative.getId());
      }
      // Process DistributionRoute
      DistributionRouteDTO distributionRoute = dto.getDistributionRoute();
      // Both the route id and the route name are kept, and toDto restores both.
      if (distributionRoute != null) {
        learner.setDistributionRouteId(distributionRoute.getId());
        learner.setDistributionRouteName(distributionRoute.getName());
      }
      // Process ChemistMarketList
      List<ChemistMarketDTO> chemistMarketList = dto.getChemistMarketList();
      // marketList gets the formatted market names. allMarketIdList gets each market's id followed
      // by its parents' ids, in list order. Example: market 5 with parents 2 and 1, then market 6
      // with parent 2, gives ids [5, 2, 1, 6, 2]. A shared parent is added once per market.
      if (CollectionUtils.isNotEmpty(chemistMarketList)) {
        List<String> nameList = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        for (ChemistMarketDTO param : chemistMarketList) {
          if (param != null) {
            MarketDTO market = param.getMarket();
            if (market != null) {
              // Names go through NameFormatter.formatMarket, not the raw market name. The
              // full-sync path uses formatChemistMarket instead.
              nameList.add(NameFormatter.formatMarket(market));
              // The market id is added even when it is null. fromFullSyncDto skips null ids
              // instead.
              idList.add(market.getId());
              // add parentIdList
              List<MarketDTO> parentList = market.getParentList();
              if (CollectionUtils.isNotEmpty(parentList)) {
                for (MarketDTO parentParam : parentList) {
                  if (parentParam != null) {
                    Long parentId = parentParam.getId();
                    // A parent with a null id still adds null to idList. Only null parent objects
                    // are left out.
                    idList.add(parentId);
                  }
                }
              }
            }
          }
        }
        String nameText = CollectionUtils.join(nameList);
        String idText = CollectionUtils.joinIds(idList);
        learner.setMarketList(nameText);
        learner.setAllMarketIdList(idText);
      }
      // set metaData
      learner.setIsApproved(dto.getIsApproved());
      learner.setCanEdit(dto.getCanEdit());
      learner.setCanApprove(dto.getCanApprove());
      // The approval list is kept as JSON text in approvalList. Gson writes a null list as the
      // text "null".
      Gson gson = new Gson();
      String approvalListText = gson.toJson(dto.getApprovalList());
      learner.setApprovalList(approvalListText);
    }
    return learner;
  }

  /**
   * Each element goes through toModel, so a null element becomes a null entry at the same
   * position. A null list gives null and an empty list gives an empty list.
   */
  public static List<ListingRecord> toModelList(final List<ChemistDTO> list) {
    List<ListingRecord> learnerList = null;
    if (list != null) {
      learnerList = new ArrayList<ListingRecord>();
      for (ChemistDTO param : list) {
        ListingRecord learner = toModel(param);
        learnerList.add(learner);
      }
    }
    return learnerList;
  }

  // --- FullSync DTO Mappers ---

  public static ListingRecord fromFullSyncDto(final ChemistFullSyncDTO dto) {
    // The record is created before the null check, so a null dto yields an empty ListingRecord
    // rather than null as in toModel. Because of this, fromFullSyncDtoList never puts null entries
    // in its result.
    ListingRecord listing = new ListingRecord();
    if (dto == null) return listing;

    listing.setId(dto.getId());
    listing.setName(dto.getName());
    listing.setCode(dto.getCode());

    listing.setAddress(dto.getAddress());
    listing.setOwnerName(dto.getOwnerName());
    listing.setDivision(dto.getDivision());
    listing.setDistrict(dto.getDistrict());
    listing.setThana(dto.getThana());
    // The full-sync DTO names the union field unionName. It fills the same union field that
    // toModel sets from getUnion.
    listing.setUnion(dto.getUnionName());
    listing.setMobile(dto.getMobile());
    listing.setPhone(dto.getPhone());
    listing.setEmail(dto.getEmail());

    listing.setLatitude(dto.getLatitude());
    listing.setLongitude(dto.getLongitude());
    // The type id comes from a flat field here, while the type name comes from the nested
    // chemistType object below. This path sets no secondary code, balance, product price list id,
    // route, TorbeVia id or approval list.
    listing.setChemistTypeId(dto.getChemistTypeId());

    // The full-sync image URL fills the same image field that toModel fills from getImage.
    listing.setImage(dto.getImageUrl());

    listing.setIsApproved(dto.getIsApproved());
    listing.setCanApprove(dto.getCanApprove());
    listing.setCanEdit(dto.getCanEdit());

    // A missing credit limit becomes 0.0, so a full-sync record never carries a null credit limit.
    // toModel copies a null credit limit as it is.
    Double maxPrice = 0.0;
    if (dto.getCreditLimit() != null) {
      maxPrice = dto.getCreditLimit();
    }
    listing.setCreditLimit(maxPrice);

    ChemistTypeDto chemistType = dto.getChemistType();
    if (chemistType != null) {
      listing.setChemistTypeName(chemistType.getName());
    }

    List<ChemistSubSegmentDto> subSegList = dto.getChemistSubSegments();
    if (CollectionUtils.isNotEmpty(subSegList)) {
      List<String> nameList = new ArrayList<>();
      for (ChemistSubSegmentDto param : subSegList) {
        if (param == null) continue;
        ChemistSubSegmentDto.SubSegmentDto sub = param.getSubSegment();
        if (sub == null) continue;
        String name = sub.getName();
        if (CollectionUtils.hasText(name)) {
          nameList.add(name);
        }
      }
      listing.setSubSegmentList(CollectionUtils.join(nameList));
    }

    List<ChemistMarketDto> chemistMarketList = dto.getChemistMarkets();
    if (CollectionUtils.isNotEmpty(chemistMarketList)) {
      List<String> nameList = new ArrayList<>();
      List<Long> idList = new ArrayList<>();
      for (ChemistMarketDto param : chemistMarketList) {
        if (param == null) continue;
        ChemistMarketDto.MarketDto market = param.getMarket();
        if (market == null) continue;
        // A market whose name has no text adds no name, but its id and parent ids still go in, so
        // names and ids need not line up by position. Example: market 5 named, then market 6
        // unnamed with parent 2, gives one name and ids [5, 6, 2].
        if (CollectionUtils.hasText(market.getName())) {
          nameList.add(NameFormatter.formatChemistMarket(market));
        }
        if (market.getId() != null) {
          idList.add(market.getId());
        }
        List<ChemistMarketDto.MarketDto.ParentDto> parentList = market.getParentMarketList();
        if (CollectionUtils.isNotEmpty(parentList)) {
          for (ChemistMarketDto.MarketDto.ParentDto p : parentList) {
            // Unlike toModel, both null parents and parents with null ids are skipped here.
            if (p != null && p.getId() != null) {
              idList.add(p.getId());
            }
          }
        }
      }
      listing.setMarketList(CollectionUtils.join(nameList));
      listing.setAllMarketIdList(CollectionUtils.joinIds(idList));
    }

    return listing;
  }

  public static List<ListingRecord> fromFullSyncDtoList(
    final List<ChemistFullSyncDTO> dtoList
  ) {
    List<ListingRecord> result = null;
    if (dtoList != null) {
      result = new ArrayList<>();
      for (ChemistFullSyncDTO dto : dtoList) {
        // A null dto still gives an empty record, so the result has one non-null record per input
        // element.
        ListingRecord listing = fromFullSyncDto(dto);
        result.add(listing);
      }
    }
    return result;
  }

  /**
   * Builds a ChemistDTO from the record's fields. Owner name, division, district, thana, union,
   * sub-segments, markets, canEdit and the approval list are not copied back.
   */
  public static ChemistDTO toDto(final ListingRecord learner) {
    ChemistDTO dto = null;
    if (learner != null) {
      dto = new ChemistDTO();
      dto.setId(learner.getId());
      dto.setCode(learner.getCode());
      dto.setSecondaryCode(learner.getSecondaryCode());
      dto.setName(learner.getName());
      dto.setAddress(learner.getAddress());
      dto.setLatitude(learner.getLatitude());
      dto.setLongitude(learner.getLongitude());
      dto.setMobile(learner.getMobile());
      dto.setPhone(learner.getPhone());
      dto.setEmail(learner.getEmail());

      // The type, its price list, the TorbeVia and the route objects are always created, even when
      // the stored ids are null. Callers therefore get non-null nested objects with null ids.
      // Passing this result back through toModel would enter its type block for that reason.
      ChemistTypeDTO type = new ChemistTypeDTO();
      type.setId(learner.getChemistTypeId());
      type.setName(learner.getChemistTypeName());

      ProductPriceListDTO priceList = new ProductPriceListDTO();
      // productPriceListId holds whichever id toModel kept, the product price list's id winning
      // over the type's. It is put back only under the type's price list, not as the DTO's product
      // price list.
      priceList.setId(learner.getProductPriceListId());
      type.setPriceList(priceList);

      dto.setChemistType(type);

      dto.setImage(learner.getImage());
      dto.setBalance(learner.getBalance());
      dto.setCreditLimit(learner.getCreditLimit());

      // TorbeVia
      TorbeViaDTO salesRepresentative = new TorbeViaDTO();
      salesRepresentative.setId(learner.getTorbeViaId());
      dto.setTorbeVia(salesRepresentative);

      // DistributionRoute
      DistributionRouteDTO distributionRoute = new DistributionRouteDTO();
      distributionRoute.setId(learner.getDistributionRouteId());
      distributionRoute.setName(learner.getDistributionRouteName());
      dto.setDistributionRoute(distributionRoute);

      dto.setIsApproved(learner.getIsApproved());
      dto.setCanApprove(learner.getCanApprove());
    }
    return dto;
  }

  // toDtoSummary method: get chemist DTO with only id, code and name
  public static ChemistDTO toDtoSummary(final ListingRecord learner) {
    ChemistDTO dto = null;
    if (learner != null) {
      dto = new ChemistDTO();
      dto.setId(learner.getId());
      dto.setCode(learner.getCode());
      dto.setName(learner.getName());
    }
    return dto;
  }
}
