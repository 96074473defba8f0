/*
 * Moves product brands between DTOs, TorbeViaFlag models and CompetitorItem pick entries.
 * extractActiveBrands takes the brands from visit-plan links that are not flagged deleted. The
 * model converters copy id, name and the commercial flag in both directions, and extractBrandIds
 * collects the non-null ids from models. The list converters return null on a null list, while
 * extractBrandIds returns an empty list.
 */
package app.mapper;

import app.distribution.TorbeViaFlag;
import app.model3.CompetitorItem;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.ProductBrandDTO;

import java.util.ArrayList;
import java.util.List;

public class ProductBrandMapper {
    // -------------- Model Extractors ----------------------------------

    public static List<ProductBrandDTO> extractActiveBrands(List<DoctorVisitPlanBrandDTO> list) {
        List<ProductBrandDTO> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (DoctorVisitPlanBrandDTO dto : list) {
                // Null links and links flagged deleted are skipped. A kept link's brand is added
                // without a check, so a link with no brand adds a null entry.
                if ((dto != null) && (!CollectionUtils.isTrue(dto.getDeleted()))) {
                    resultList.add(dto.getBrand());
                }
            }
        }
        return resultList;
    }

    /**
     * Brand id goes to torbeViaId and the commercial flag to enabled. toProductBrandDto
     * reverses both mappings.
     */
    public static TorbeViaFlag toProductBrandModel(ProductBrandDTO dto) {
        TorbeViaFlag model = null;
        if (dto != null) {
            model = new TorbeViaFlag();
            model.setTorbeViaId(dto.getId());
            // The brand name becomes the label, which toSelectItem shows.
            model.setLabel(dto.getName());
            model.setEnabled(dto.isCommercial());
        }
        return model;
    }

    public static List<TorbeViaFlag> toProductBrandModelList(List<ProductBrandDTO> list) {
        List<TorbeViaFlag> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (ProductBrandDTO dto : list) {
                resultList.add(toProductBrandModel(dto));
            }
        }
        return resultList;
    }

    /**
     * A null list gives null, and a null model becomes a null entry.
     */
    public static List<CompetitorItem> toSelectList(List<TorbeViaFlag> list) {
        List<CompetitorItem> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (TorbeViaFlag model : list) {
                resultList.add(toSelectItem(model));
            }
        }
        return resultList;
    }

    public static CompetitorItem toSelectItem(TorbeViaFlag model) {
        // The entry's id is the brand id kept in torbeViaId, and its text is the label.
        return model != null ? new CompetitorItem(model.getTorbeViaId(), model.getLabel()) : null;
    }

    public static ProductBrandDTO toProductBrandDto(TorbeViaFlag model) {
        ProductBrandDTO dto = null;
        if (model != null) {
            dto = new ProductBrandDTO();
            dto.setId(model.getTorbeViaId());
            dto.setName(model.getLabel());
            dto.setCommercial(model.getEnabled());
        }
        return dto;
    }

    /**
     * A null or empty list gives an empty list. Models that are null or have no id are skipped,
     * and duplicates are kept, so models with ids 5, null and 9 give [5, 9].
     */
    public static List<Long> extractBrandIds(List<TorbeViaFlag> list) {
        List<Long> resultList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (TorbeViaFlag model : list) {
                if (model != null && model.getTorbeViaId() != null) {
                    resultList.add(model.getTorbeViaId());
                }
            }
        }
        return resultList;
    }
}
