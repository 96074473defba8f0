/*
 * Turns competitor brand DTOs into CompetitorItem pick entries that hold the brand's id and name.
 */
package app.mapper;

import app.model3.CompetitorItem;

import com.dalveno.generic.dto.CompetitorBrandDTO;

import java.util.ArrayList;
import java.util.List;

public class CompetitorBrandMapper {
    /**
     * A null list gives null, and a null brand becomes a null entry, which keeps positions aligned
     * with the input.
     */
    public static List<CompetitorItem> toSelectList(List<CompetitorBrandDTO> list) {
        List<CompetitorItem> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (CompetitorBrandDTO dto : list) {
                resultList.add(toSelectItem(dto));
            }
        }
        return resultList;
    }

    public static CompetitorItem toSelectItem(CompetitorBrandDTO dto) {
        return dto != null ? new CompetitorItem(dto.getId(), dto.getName()) : null;
    }
}
