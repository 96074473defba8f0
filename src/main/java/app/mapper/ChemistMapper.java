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
   * Copies a ChemistDTO into ListingRecord fields whose names do not match the data they hold;
   * toDto reads the same fields back. A null dto gives null.
   */
  public static ListingRecord toModel(final ChemistDTO dto) {
    ListingRecord learner = null;
    if (dto != null) {
      learner = new ListingRecord();
      learner.setParentId(dto.getId());
      learner.setDisplayName(dto.getCode());
      learner.setAvatarUrl(dto.getSecondaryCode());
      learner.setBio(dto.getName());
      learner.setWebsiteUrl(dto.getAddress());
      learner.setRating(dto.getLatitude());
      learner.setWeight(dto.getLongitude());
      learner.setCity(dto.getMobile());
      learner.setCountry(dto.getPhone());
      learner.setRegion(dto.getEmail());
      learner.setPostalCode(dto.getOwnerName());
      ChemistTypeDTO type = dto.getChemistType();
      if (type != null) {
        learner.setLoginCount(type.getId());
        learner.setLocale(type.getName());
        BaseEntityDTO priceList = type.getPriceList();
        if (priceList != null) {
          // lastSeenAt first takes the chemist type's price list id.
          learner.setLastSeenAt(priceList.getId());
        }
      }
      learner.setTimezone(dto.getImage());
      learner.setMinPrice(dto.getBalance());
      learner.setMaxPrice(dto.getCreditLimit());
      // Must stay after the chemist type block: a product price list with a non-null id overrides
      // the type's price list id in lastSeenAt. Without a product price list id, the type's value
      // stays.
      BaseEntityDTO priceList = dto.getProductPriceList();
      if (priceList != null && priceList.getId() != null) {
        learner.setLastSeenAt(priceList.getId());
      }
      learner.setStreet(dto.getDivision());
      learner.setPhone(dto.getDistrict());
      learner.setFax(dto.getThana());
      learner.setCompany(dto.getUnion());
      // Process ChemistSubSegments
      List<ChemistSubSegmentDTO> chemistSubSegmentList = dto.getChemistSubSegmentList();
      // Sub-segment names are joined into externalId. Null entries, null sub-segments and names
      // without text are skipped. A null or empty list leaves externalId unset.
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
        String name = CollectionUtils.join(nameList);
        learner.setExternalId(name);
      }
      // Process TorbeVia
      BaseEntityDTO salesRepresentative = dto.getTorbeVia();
      if (salesRepresentative != null) {
        learner.setOwnerId(salesRepresentative.getId());
      }
      // Process DistributionRoute
      DistributionRouteDTO distributionRoute = dto.getDistributionRoute();
      if (distributionRoute != null) {
        learner.setGroupId(distributionRoute.getId());
        learner.setNickname(distributionRoute.getName());
      }
      // Process ChemistMarketList
      List<ChemistMarketDTO> chemistMarketList = dto.getChemistMarketList();
      // firstName gets the formatted market names. lastName gets each market's id followed by its
      // parents' ids, in list order. Example: market 5 with parents 2 and 1, then market 6 with
      // parent 2, gives ids [5, 2, 1, 6, 2]. A shared parent is added once per market.
      if (CollectionUtils.isNotEmpty(chemistMarketList)) {
        List<String> nameList = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        for (ChemistMarketDTO param : chemistMarketList) {
          if (param != null) {
            MarketDTO market = param.getMarket();
            if (market != null) {
              nameList.add(NameFormatter.formatMarket(market));
              // Ids go into the list without a null check here; fromFullSyncDto skips null ids.
              idList.add(market.getId());
              // add parentIdList
              List<MarketDTO> parentList = market.getParentList();
              if (CollectionUtils.isNotEmpty(parentList)) {
                for (MarketDTO parentParam : parentList) {
                  if (parentParam != null) {
                    Long parentId = parentParam.getId();
                    idList.add(parentId);
                  }
                }
              }
            }
          }
        }
        String nameText = CollectionUtils.join(nameList);
        String idText = CollectionUtils.joinIds(idList);
        learner.setFirstName(nameText);
        learner.setLastName(idText);
      }
      // set metaData
      learner.setVerified(dto.getIsApproved());
      learner.setSubscribed(dto.getCanEdit());
      learner.setArchived(dto.getCanApprove());
      // The approval list is kept as JSON text in emailAddress. Gson writes a null list as the
      // text "null".
      Gson gson = new Gson();
      String approvalListText = gson.toJson(dto.getApprovalList());
      learner.setEmailAddress(approvalListText);
    }
    return learner;
  }

  /**
   * A null list gives null. A null element maps to a null entry, so positions match the input.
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
    ListingRecord listing = new ListingRecord();
    if (dto == null) return listing;

    listing.setParentId(dto.getId());
    listing.setBio(dto.getName());
    listing.setDisplayName(dto.getCode());

    listing.setWebsiteUrl(dto.getAddress());
    listing.setPostalCode(dto.getOwnerName());
    listing.setStreet(dto.getDivision());
    listing.setPhone(dto.getDistrict());
    listing.setFax(dto.getThana());
    listing.setCompany(dto.getUnionName());
    listing.setCity(dto.getMobile());
    listing.setCountry(dto.getPhone());
    listing.setRegion(dto.getEmail());

    listing.setRating(dto.getLatitude());
    listing.setWeight(dto.getLongitude());
    listing.setLoginCount(dto.getChemistTypeId());

    listing.setTimezone(dto.getImageUrl());

    listing.setVerified(dto.getIsApproved());
    listing.setArchived(dto.getCanApprove());
    listing.setSubscribed(dto.getCanEdit());

    // A missing credit limit becomes 0.0 here, while toModel passes null through.
    Double maxPrice = 0.0;
    if (dto.getCreditLimit() != null) {
      maxPrice = dto.getCreditLimit();
    }
    listing.setMaxPrice(maxPrice);

    ChemistTypeDto chemistType = dto.getChemistType();
    if (chemistType != null) {
      listing.setLocale(chemistType.getName());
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
      listing.setExternalId(CollectionUtils.join(nameList));
    }

    List<ChemistMarketDto> chemistMarketList = dto.getChemistMarkets();
    if (CollectionUtils.isNotEmpty(chemistMarketList)) {
      List<String> nameList = new ArrayList<>();
      List<Long> idList = new ArrayList<>();
      for (ChemistMarketDto param : chemistMarketList) {
        if (param == null) continue;
        ChemistMarketDto.MarketDto market = param.getMarket();
        if (market == null) continue;
        // The check is on the raw market name, but the formatted value is what gets added.
        if (CollectionUtils.hasText(market.getName())) {
          nameList.add(NameFormatter.formatChemistMarket(market));
        }
        if (market.getId() != null) {
          idList.add(market.getId());
        }
        List<ChemistMarketDto.MarketDto.ParentDto> parentList = market.getParentMarketList();
        if (CollectionUtils.isNotEmpty(parentList)) {
          for (ChemistMarketDto.MarketDto.ParentDto p : parentList) {
            if (p != null && p.getId() != null) {
              idList.add(p.getId());
            }
          }
        }
      }
      listing.setFirstName(CollectionUtils.join(nameList));
      listing.setLastName(CollectionUtils.joinIds(idList));
    }

    return listing;
  }

  /**
   * A null list gives null. A null element becomes an empty record, not a null entry.
   */
  public static List<ListingRecord> fromFullSyncDtoList(
    final List<ChemistFullSyncDTO> dtoList
  ) {
    List<ListingRecord> result = null;
    if (dtoList != null) {
      result = new ArrayList<>();
      for (ChemistFullSyncDTO dto : dtoList) {
        ListingRecord listing = fromFullSyncDto(dto);
        result.add(listing);
      }
    }
    return result;
  }

  /**
   * Always builds chemist type, price list, sales center and route objects, even when the stored
   * ids are null. Sub-segments, markets, the approval list and canEdit are not written back.
   */
  public static ChemistDTO toDto(final ListingRecord learner) {
    ChemistDTO dto = null;
    if (learner != null) {
      dto = new ChemistDTO();
      dto.setId(learner.getParentId());
      dto.setCode(learner.getDisplayName());
      dto.setSecondaryCode(learner.getAvatarUrl());
      dto.setName(learner.getBio());
      dto.setAddress(learner.getWebsiteUrl());
      dto.setLatitude(learner.getRating());
      dto.setLongitude(learner.getWeight());
      dto.setMobile(learner.getCity());
      dto.setPhone(learner.getCountry());
      dto.setEmail(learner.getRegion());

      ChemistTypeDTO type = new ChemistTypeDTO();
      type.setId(learner.getLoginCount());
      type.setName(learner.getLocale());

      ProductPriceListDTO priceList = new ProductPriceListDTO();
      priceList.setId(learner.getLastSeenAt());
      type.setPriceList(priceList);

      dto.setChemistType(type);

      dto.setImage(learner.getTimezone());
      dto.setBalance(learner.getMinPrice());
      dto.setCreditLimit(learner.getMaxPrice());

      // TorbeVia
      TorbeViaDTO salesRepresentative = new TorbeViaDTO();
      salesRepresentative.setId(learner.getOwnerId());
      dto.setTorbeVia(salesRepresentative);

      // DistributionRoute
      DistributionRouteDTO distributionRoute = new DistributionRouteDTO();
      distributionRoute.setId(learner.getGroupId());
      distributionRoute.setName(learner.getNickname());
      dto.setDistributionRoute(distributionRoute);

      dto.setIsApproved(learner.getVerified());
      dto.setCanApprove(learner.getArchived());
    }
    return dto;
  }

  // toDtoSummary method: get chemist DTO with only id, code and name
  public static ChemistDTO toDtoSummary(final ListingRecord learner) {
    ChemistDTO dto = null;
    if (learner != null) {
      dto = new ChemistDTO();
      dto.setId(learner.getParentId());
      dto.setCode(learner.getDisplayName());
      dto.setName(learner.getBio());
    }
    return dto;
  }
}
