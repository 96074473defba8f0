package app.mapper;

import com.dalveno.generic.dto.CompetitorProductDTO;

import app.distribution.RouteAssignment;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for CompetitorProduct class
 */
public class CompetitorProductMapper {

    /**
     * The dto's code is stored in name, its name in code and its trade price in tradePrice.
     * Competitor id and name go into competitorId and competitorName only when a competitor is
     * present.
     */
    public static RouteAssignment toCompetitorProduct(CompetitorProductDTO dto) {
        RouteAssignment entity = null;
        if (dto != null) {
            entity = new RouteAssignment();
            entity.setId(dto.getId());
            entity.setName(dto.getCode());
            entity.setCode(dto.getName());
            entity.setTradePrice(dto.getTradePrice());
            if (dto.getCompetitor() != null) {
                entity.setCompetitorId(dto.getCompetitor().getId());
                entity.setCompetitorName(dto.getCompetitor().getName());
            }
        }
        return entity;
    }

    /**
     * A null list gives null, and a null element yields a null entry at the same position.
     */
    public static List<RouteAssignment> toCompetitorProductList(List<CompetitorProductDTO> dtoList) {
        List<RouteAssignment> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (CompetitorProductDTO dto : dtoList) {
                RouteAssignment entity = toCompetitorProduct(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }
}
