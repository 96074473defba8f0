package app.mapper;

import app.distribution.ReviewRecord;
import app.model3.CompetitorItem;

import com.dalveno.generic.dto.SpecialityDTO;

import java.util.ArrayList;
import java.util.List;

public class SpecialityMapper {
    /**
     * The speciality id is kept in id; a null dto gives null.
     */
    public static ReviewRecord toModel(SpecialityDTO dto) {
        ReviewRecord model = null;
        if (dto != null) {
            model = new ReviewRecord();
            model.setId(dto.getId());
            model.setName(dto.getName());
        }
        return model;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<ReviewRecord> toModelList(List<SpecialityDTO> dtoList) {
        List<ReviewRecord> modelList = null;
        if (dtoList != null) {
            modelList = new ArrayList<>();
            for (SpecialityDTO dto : dtoList) {
                modelList.add(toModel(dto));
            }
        }
        return modelList;
    }

    /**
     * Builds an option from id and name. A null model gives null.
     */
    public static CompetitorItem toOption(ReviewRecord model) {
        return (model != null) ? new CompetitorItem(model.getId(), model.getName()) : null;
    }

    /**
     * A null list gives null and a null model gives a null option.
     */
    public static List<CompetitorItem> toOptionList(List<ReviewRecord> modelList) {
        List<CompetitorItem> optionList = null;
        if (modelList != null) {
            optionList = new ArrayList<>();
            for (ReviewRecord model : modelList) {
                optionList.add(toOption(model));
            }
        }
        return optionList;
    }
}
