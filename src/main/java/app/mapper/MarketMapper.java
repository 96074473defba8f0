/*
 * Maps markets from MarketDTO or the microservice MarketDto into ShipmentRecord and back, reusing
 * ShipmentRecord's generic fields. parentId holds the market id, code the name and label the code.
 * quantity, ownerId and unit hold the level's rank, id and name. Only the MarketDTO path also
 * fills sequence, description and groupId, and toDto restores a single parent from sequence.
 */
package app.mapper;

import app.util2.CollectionUtils;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.microservice.MarketDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketMapper {

    public static ShipmentRecord toModel(final MarketDTO dto) {
        ShipmentRecord market = null;
        if (dto != null) {
            market = new ShipmentRecord();
            market.setParentId(dto.getId());
            market.setCode(dto.getName());
            market.setLabel(dto.getCode());
            // Process MarketLevel
            MarketLevelDTO marketLevel = dto.getMarketLevel();
            if (marketLevel != null) {
                market.setQuantity(marketLevel.getRank());
                market.setOwnerId(marketLevel.getId());
                market.setUnit(marketLevel.getName());
            }
            // Process ParentMarketList
            List<MarketDTO> parentList = dto.getParentList();
            List<Long> idList = new ArrayList<Long>();
            // description holds the market's own id followed by every non-null parent's id.
            // Example: market 10 with parents 4 and 2 gives sequence 4 and description from [10,
            // 4, 2].
            idList.add(dto.getId());
            if (CollectionUtils.isNotEmpty(parentList)) {
                // Only the first parent's id goes into sequence, and only when that entry is
                // non-null. A null first entry leaves sequence unset even when later parents
                // exist.
                BaseEntityDTO param = parentList.get(0);
                if (param != null) {
                    Long parentId = param.getId();
                    market.setSequence(parentId);
                }
                for (BaseEntityDTO parentParam : parentList) {
                    if (parentParam != null) {
                        Long parentId = parentParam.getId();
                        idList.add(parentId);
                    }
                }
            }
            String description = CollectionUtils.joinIds(idList);
            market.setDescription(description);
            BaseEntityDTO priceList = dto.getEffectivePriceList();
            // groupId takes the effective price list's id only when one is present. Otherwise it
            // is left as the new ShipmentRecord has it.
            if (priceList != null) {
                market.setGroupId(priceList.getId());
            }
        }
        return market;
    }

    // --- Microservice MarketDto Mapper ---
    public static ShipmentRecord toModelFromMicroservice(final MarketDto dto) {
        ShipmentRecord market = null;
        if (dto != null) {
            market = new ShipmentRecord();
            market.setParentId(dto.getId());
            market.setCode(dto.getName());
            market.setLabel(dto.getCode());

            MarketDto.MarketLevel level = dto.getMarketLevel();
            if (level != null) {
                // The microservice level exposes its rank as levelRank. No parent, description or
                // price list data is mapped on this path.
                market.setQuantity(level.getLevelRank());
                market.setOwnerId(level.getId());
                market.setUnit(level.getName());
            }
        }
        return market;
    }

    /**
     * Each element goes through toModel, so a null element stays a null entry. A null list gives
     * null.
     */
    public static List<ShipmentRecord> toModelList(final List<MarketDTO> list) {
        List<ShipmentRecord> marketList = null;
        if (list != null) {
            marketList = new ArrayList<ShipmentRecord>();
            for (MarketDTO param : list) {
                ShipmentRecord market = toModel(param);
                marketList.add(market);
            }
        }
        return marketList;
    }

    public static MarketDTO toDto(final ShipmentRecord market) {
        MarketDTO dto = null;
        if (market != null) {
            dto = new MarketDTO();
            dto.setId(market.getParentId());
            dto.setName(market.getCode());
            dto.setCode(market.getLabel());
            // Process MarketLevel
            MarketLevelDTO marketLevel = new MarketLevelDTO();
            marketLevel.setRank(market.getQuantity());
            marketLevel.setId(market.getOwnerId());
            marketLevel.setName(market.getUnit());
            dto.setMarketLevel(marketLevel);
            // Process MarketParent
            MarketDTO parent = new MarketDTO();
            parent.setId(market.getSequence());
            dto.setParentList(Collections.singletonList(parent));
        }
        return dto;
    }
}
