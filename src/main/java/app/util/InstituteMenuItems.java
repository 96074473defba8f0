/*
 * Builds the institute screen's menu, which holds at most one enabled entry, for updating location
 * and image, added when either the edit or the update-image-and-location permission is granted.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import menu.MenuItem2;
import enums.Permission;

import java.util.ArrayList;
import java.util.List;

public class InstituteMenuItems {

  public static List<MenuItem2> buildInstituteMenuItems(
      Context context, Long id) {
    List<MenuItem2> items = new ArrayList<>();
    if (context == null) {
      return items;
    }

    // update location and image
    if (FeatureAccess.isEnabled(context, Permission.EDIT_INSTITUTE) ||
        FeatureAccess.isEnabled(context, Permission.UPDATE_INSTITUTE_IMAGE_AND_LOCATION)) {
      Bundle extra = new Bundle();
      // id is unboxed here, so a null id throws NullPointerException when either permission is
      // granted; with neither granted it is never read.
      extra.putLong("ID", id);
      extra.putInt("TYPE", 6);

      MenuItem2 item =
          new MenuItem2(
              R.string.update_location_and_image,
              R.drawable.ic_location,
              R.id.dest_update_location_and_image,
              extra);
      item.setEnabled(true);
      items.add(item);
    }
    return items;
  }
}
