/*
 * Turns a user's product line links into CompetitorItem id-name pairs taken from each linked
 * product line.
 */
package app.mapper;

import app.model3.CompetitorItem;

import com.dalveno.generic.dto.ProductLineDTO;
import com.dalveno.generic.dto.UserProductLineDTO;

import java.util.ArrayList;
import java.util.List;

public class UserProductLineMapper {

  public static List<CompetitorItem> toIdNameList(final List<UserProductLineDTO> list) {
    List<CompetitorItem> idNameList = null;
    if (list != null) {
      idNameList = new ArrayList<CompetitorItem>();
      for (UserProductLineDTO param : list) {
        CompetitorItem idName = toIdName(param);
        idNameList.add(idName);
      }
    }
    return idNameList;
  }

  public static CompetitorItem toIdName(UserProductLineDTO dto) {
    CompetitorItem idName = null;
    if (dto != null) {
      ProductLineDTO productLine = dto.getProductLine();
      // A null link, or a link without a product line, gives null. toIdNameList keeps that null at
      // the element's position.
      if (productLine != null) {
        idName = new CompetitorItem(productLine.getId(), productLine.getName());
      }
    }
    return idName;
  }
}
