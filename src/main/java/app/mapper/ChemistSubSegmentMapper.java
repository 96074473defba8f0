/*
 * Carries chemist sub-segment links through three shapes. DTO links are flattened into
 * InventoryRecord rows, those rows become AddressRecord records, and the records become
 * ChemistSubSegmentDTOs again. Unlike the product-line extractors, a link is kept even when its
 * sub-segment is missing. One pair of extractors reads ChemistDTO and the other reads the nested
 * types of ChemistFullSyncDTO; both fill the same fields, so later steps treat their rows alike.
 * The extractors return an empty list on null input, while the converters return null.
 */
package app.mapper;

import app.distribution.AddressRecord;
import app.distribution.InventoryRecord;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO;
import com.dalveno.generic.dto.ChemistFullSyncDTO.ChemistSubSegmentDto;
import com.dalveno.generic.dto.ChemistSubSegmentDTO;
import com.dalveno.generic.dto.SegmentDTO;
import com.dalveno.generic.dto.SubSegmentDTO;

import java.util.ArrayList;
import java.util.List;

public class ChemistSubSegmentMapper {

    /**
     * Expects a record built by toSubSegmentEntity, where referenceId holds the chemist-sub-segment
     * link id. SubSegmentMapper builds the nested sub-segment from the same record.
     */
    public static ChemistSubSegmentDTO toChemistSubSegmentDto(AddressRecord entity) {
        ChemistSubSegmentDTO dto = null;
        if (entity != null) {
            dto = new ChemistSubSegmentDTO();
            dto.setId(entity.getReferenceId());
            dto.setDeleted(entity.getIsDeleted());
            dto.setSubSegment(SubSegmentMapper.toDto(entity));
        }
        return dto;
    }

    /**
     * A null list gives null. A null record becomes a null entry, so the output lines up with the
     * input by index.
     */
    public static List<ChemistSubSegmentDTO> toChemistSubSegmentDtoList(
            List<AddressRecord> list) {
        List<ChemistSubSegmentDTO> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (AddressRecord entity : list) {
                resultList.add(toChemistSubSegmentDto(entity));
            }
        }
        return resultList;
    }

    /**
     * Sub-segment id and name go to id and name. Segment id and name go to segmentId and
     * segmentName. The link id goes to referenceId. Keep this in line with the extractors.
     */
    public static AddressRecord toSubSegmentEntity(InventoryRecord model) {
        AddressRecord entity = null;
        if (model != null) {
            // The row's chemistId is not copied, so the record no longer shows which chemist the
            // link came from.
            entity = new AddressRecord();
            entity.setId(model.getSubSegmentId());
            entity.setName(model.getSubSegmentName());
            entity.setSegmentId(model.getSegmentId());
            entity.setSegmentName(model.getSegmentName());
            // The link id moves to referenceId because id now holds the sub-segment id, and
            // toChemistSubSegmentDto reads it back from there. For link 7 to sub-segment 42 in
            // segment 3, the record gets id 42, segmentId 3 and referenceId 7.
            entity.setReferenceId(model.getId());
        }
        return entity;
    }

    /**
     * A null list gives null, and a null row gives a null entry, so the output has the input's
     * length.
     */
    public static List<AddressRecord> toSubSegmentEntityList(List<InventoryRecord> list) {
        List<AddressRecord> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (InventoryRecord model : list) {
                resultList.add(toSubSegmentEntity(model));
            }
        }
        return resultList;
    }

    // ------------- Model Extractors ------------------------------------------------

    public static List<InventoryRecord> extractSubSegments(ChemistDTO chemistDto) {
        // Never returns null. Each row keeps the link id in id and the chemist id in
        // chemistId. Only null links are skipped.
        List<InventoryRecord> resultList = new ArrayList<>();
        if (chemistDto != null) {
            List<ChemistSubSegmentDTO> chemistSubSegmentList = chemistDto.getChemistSubSegmentList();
            // A null or empty link list gives an empty result.
            if (CollectionUtils.isNotEmpty(chemistSubSegmentList)) {
                for (ChemistSubSegmentDTO chemistSubSegmentDto : chemistSubSegmentList) {
                    if (chemistSubSegmentDto != null) {
                        InventoryRecord entity = new InventoryRecord();
                        // The link id goes to id here, and toSubSegmentEntity later moves it to
                        // referenceId.
                        entity.setId(chemistSubSegmentDto.getId());
                        entity.setChemistId(chemistDto.getId());
                        // A link with no sub-segment is still added, with only id and
                        // chemistId set. A sub-segment with no segment leaves segmentId and
                        // segmentName unset.
                        SubSegmentDTO subSegmentDto = chemistSubSegmentDto.getSubSegment();
                        if (subSegmentDto != null) {
                            entity.setSubSegmentId(subSegmentDto.getId());
                            entity.setSubSegmentName(subSegmentDto.getName());

                            SegmentDTO segmentDto = subSegmentDto.getSegment();
                            if (segmentDto != null) {
                                entity.setSegmentId(segmentDto.getId());
                                entity.setSegmentName(segmentDto.getName());
                            }
                        }

                        resultList.add(entity);
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Appends each chemist's rows in input order, and a null chemist adds nothing. Chemists with 2
     * links and 0 links give 2 rows.
     */
    public static List<InventoryRecord> extractAllSubSegments(List<ChemistDTO> dtoList) {
        List<InventoryRecord> resultList = new ArrayList<>();
        if (dtoList != null) {
            for (ChemistDTO dto : dtoList) {
                List<InventoryRecord> temp = extractSubSegments(dto);
                resultList.addAll(temp);
            }
        }
        return resultList;
    }

    /**
     * Full-sync version of extractAllSubSegments, with the same ordering and null rules.
     */
    public static List<InventoryRecord> extractAllFullSyncSubSegments(List<ChemistFullSyncDTO> dtoList) {
        List<InventoryRecord> resultList = new ArrayList<>();
        if (dtoList != null) {
            for (ChemistFullSyncDTO dto : dtoList) {
                List<InventoryRecord> temp = extractFullSyncSubSegments(dto);
                resultList.addAll(temp);
            }
        }
        return resultList;
    }

    /**
     * Follows the rules of extractSubSegments: only null links are skipped, and a missing
     * sub-segment or segment just leaves those fields unset.
     */
    public static List<InventoryRecord> extractFullSyncSubSegments(ChemistFullSyncDTO chemistDto) {
        List<InventoryRecord> resultList = new ArrayList<>();
        if (chemistDto != null) {
            List<ChemistSubSegmentDto> chemistSubSegmentList = chemistDto.getChemistSubSegments();
            if (CollectionUtils.isNotEmpty(chemistSubSegmentList)) {
                for (ChemistSubSegmentDto chemistSubSegmentDto : chemistSubSegmentList) {
                    if (chemistSubSegmentDto != null) {
                        InventoryRecord entity = new InventoryRecord();
                        entity.setId(chemistSubSegmentDto.getId());
                        entity.setChemistId(chemistDto.getId());
                        ChemistSubSegmentDto.SubSegmentDto subSegmentDto =
                                chemistSubSegmentDto.getSubSegment();
                        // Without a sub-segment the row keeps only id and chemistId, as in
                        // extractSubSegments.
                        if (subSegmentDto != null) {
                            entity.setSubSegmentId(subSegmentDto.getId());
                            entity.setSubSegmentName(subSegmentDto.getName());

                            ChemistSubSegmentDto.SubSegmentDto.SegmentDto segmentDto =
                                    chemistSubSegmentDto.getSubSegment().getSegment();
                            if (segmentDto != null) {
                                entity.setSegmentId(segmentDto.getId());
                                entity.setSegmentName(segmentDto.getName());
                            }
                        }

                        resultList.add(entity);
                    }
                }
            }
        }
        return resultList;
    }

}
