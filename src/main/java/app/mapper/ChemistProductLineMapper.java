/*
 * Turns chemists' product-line links into flat PhotoRecord rows, and turns those rows into
 * CompetitorItem pick entries. One pair of extractors reads ChemistDTO link lists and the other
 * reads the nested types of ChemistFullSyncDTO. Each "All" method appends the per-chemist results
 * in input order. Both paths fill the same four fields, so toItem and toItemList read rows from
 * either path alike. The extractors return an empty list on null input, while the item converters
 * return null.
 */
package app.mapper;

import app.distribution.PhotoRecord;
import app.model3.CompetitorItem;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO.ChemistProductLineDto;
import com.dalveno.generic.dto.ChemistProductLineDTO;
import com.dalveno.generic.dto.ProductLineDTO;

import java.util.ArrayList;
import java.util.List;

public class ChemistProductLineMapper {

    /**
     * A null list gives null rather than an empty list. A null row gives a null entry, so the
     * result has the input's size and order.
     */
    public static List<CompetitorItem> toItemList(List<PhotoRecord> list) {
        List<CompetitorItem> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (PhotoRecord entity : list) {
                resultList.add(toItem(entity));
            }
        }
        return resultList;
    }

    /**
     * Reads back what the extractors fill in. productLineId holds the product line id,
     * productLineName its name and id the link id. chemistId, which holds the chemist id, is not
     * carried over.
     */
    public static CompetitorItem toItem(PhotoRecord entity) {
        CompetitorItem dto = null;
        if (entity != null) {
            dto = new CompetitorItem();
            dto.setId(entity.getProductLineId());
            dto.setName(entity.getProductLineName());
            dto.setParentId(entity.getId());
        }
        return dto;
    }

    /**
     * Never returns null. Each row keeps the link id in id, the chemist id in chemistId and
     * the product line id in productLineId. Links that are null or have no product line are
     * skipped, so the result can be shorter than the input.
     */
    public static List<PhotoRecord> extractProductLines(ChemistDTO chemistDto) {
        List<PhotoRecord> resultList = new ArrayList<>();
        if (chemistDto != null) {
            List<ChemistProductLineDTO> chemistProductLineList = chemistDto.getChemistProductLineList();
            if (CollectionUtils.isNotEmpty(chemistProductLineList)) {
                for (ChemistProductLineDTO chemistProductLineDto : chemistProductLineList) {
                    if (chemistProductLineDto != null) {
                        ProductLineDTO productLineDto = chemistProductLineDto.getProductLine();
                        if (productLineDto != null) {
                            PhotoRecord entity = new PhotoRecord();
                            entity.setId(chemistProductLineDto.getId());
                            entity.setChemistId(chemistDto.getId());
                            entity.setProductLineId(productLineDto.getId());
                            entity.setProductLineName(productLineDto.getName());
                            resultList.add(entity);
                        }
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Appends each chemist's rows in order, and a null chemist adds nothing. Chemists with 1 and 4
     * mappable links give 5 rows, the first from the first chemist.
     */
    public static List<PhotoRecord> extractAllProductLines(List<ChemistDTO> dtoList) {
        List<PhotoRecord> resultList = new ArrayList<>();
        if (dtoList != null) {
            for (ChemistDTO dto : dtoList) {
                List<PhotoRecord> temp = extractProductLines(dto);
                resultList.addAll(temp);
            }
        }
        return resultList;
    }

    /**
     * Same as extractAllProductLines, but for full-sync chemists, each handled by
     * extractFullSyncProductLines.
     */
    public static List<PhotoRecord> extractAllFullSyncProductLines(List<ChemistFullSyncDTO> dtoList) {
        List<PhotoRecord> resultList = new ArrayList<>();
        if (dtoList != null) {
            for (ChemistFullSyncDTO dto : dtoList) {
                List<PhotoRecord> temp = extractFullSyncProductLines(dto);
                resultList.addAll(temp);
            }
        }
        return resultList;
    }

    /**
     * Keeps the skip rules of extractProductLines: null links and links without a product line add
     * no row. The id written to chemistId belongs to the outer chemist, so every row from one call
     * shares it.
     */
    public static List<PhotoRecord> extractFullSyncProductLines(ChemistFullSyncDTO chemistDto) {
        List<PhotoRecord> resultList = new ArrayList<>();
        if (chemistDto != null) {
            List<ChemistProductLineDto> chemistProductLineList = chemistDto.getChemistProductLines();
            if (CollectionUtils.isNotEmpty(chemistProductLineList)) {
                for (ChemistProductLineDto chemistProductLineDto : chemistProductLineList) {
                    if (chemistProductLineDto != null) {
                        ChemistProductLineDto.ProductLineDto productLineDto =
                                chemistProductLineDto.getProductLine();
                        // A link whose nested product line is null is dropped here instead of
                        // being kept with blank fields.
                        if (productLineDto != null) {
                            PhotoRecord entity = new PhotoRecord();
                            entity.setId(chemistProductLineDto.getId());
                            entity.setChemistId(chemistDto.getId());
                            entity.setProductLineId(productLineDto.getId());
                            entity.setProductLineName(productLineDto.getName());
                            resultList.add(entity);
                        }
                    }
                }
            }
        }
        return resultList;
    }
}
