package app.mapper;

import app.distribution.AddressRecord;

import com.dalveno.generic.dto.SegmentDTO;
import com.dalveno.generic.dto.SubSegmentDTO;

import java.util.ArrayList;
import java.util.List;

public class SubSegmentMapper {
    /**
     * The sub-segment id is kept in id and its name in name; the parent segment's id and
     * name go to segmentId and segmentName. A null dto
     * gives null.
     */
    public static AddressRecord toModel(SubSegmentDTO dto) {
        AddressRecord model = null;
        if (dto != null) {
            model = new AddressRecord();
            model.setId(dto.getId());
            model.setName(dto.getName());
            SegmentDTO segment = dto.getSegment();
            if (segment != null) {
                model.setSegmentId(segment.getId());
                model.setSegmentName(segment.getName());
            }
        }
        return model;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<AddressRecord> toModelList(List<SubSegmentDTO> dtoList) {
        List<AddressRecord> modelList = null;
        if (dtoList != null) {
            modelList = new ArrayList<>();
            for (SubSegmentDTO dto : dtoList) {
                modelList.add(toModel(dto));
            }
        }
        return modelList;
    }

    /**
     * Reverses toModel field for field. A null model gives null.
     */
    public static SubSegmentDTO toDto(AddressRecord model) {
        SubSegmentDTO dto = null;
        if (model != null) {
            dto = new SubSegmentDTO();
            dto.setId(model.getId());
            dto.setName(model.getName());
            SegmentDTO segment = new SegmentDTO();
            segment.setId(model.getSegmentId());
            segment.setName(model.getSegmentName());
            dto.setSegment(segment);
        }
        return dto;
    }
}
