package mapper;

import app.distribution.MessageRecord;
import app.model3.CompetitorItem;

import com.dalveno.generic.dto.SpecialityDTO;
import com.dalveno.generic.dto.SubSpecialityDTO;

import java.util.ArrayList;
import java.util.List;

public class SubSpecialityMapper {
    /**
     * The sub-speciality id is kept in id and its name in name; the parent speciality's id
     * goes to specialityId. A null dto gives null.
     */
    public static MessageRecord toSubSpeciality(SubSpecialityDTO dto) {
        MessageRecord model = null;
        if (dto != null) {
            model = new MessageRecord();
            model.setId(dto.getId());
            model.setName(dto.getName());
            SpecialityDTO speciality = dto.getSpeciality();
            if (speciality != null) {
                model.setSpecialityId(speciality.getId());
            }
        }
        return model;
    }

    /**
     * A null list gives null; null elements map to null entries.
     */
    public static List<MessageRecord> toSubSpecialityList(List<SubSpecialityDTO> dtoList) {
        List<MessageRecord> modelList = null;
        if (dtoList != null) {
            modelList = new ArrayList<>();
            for (SubSpecialityDTO dto : dtoList) {
                modelList.add(toSubSpeciality(dto));
            }
        }
        return modelList;
    }

    /**
     * Builds an option from id and name. A null model gives null.
     */
    public static CompetitorItem toOption(MessageRecord model) {
        return (model != null) ? new CompetitorItem(model.getId(), model.getName()) : null;
    }

    /**
     * A null list gives null and a null model gives a null option.
     */
    public static List<CompetitorItem> toOptionList(List<MessageRecord> modelList) {
        List<CompetitorItem> optionList = null;
        if (modelList != null) {
            optionList = new ArrayList<>();
            for (MessageRecord model : modelList) {
                optionList.add(toOption(model));
            }
        }
        return optionList;
    }
}
