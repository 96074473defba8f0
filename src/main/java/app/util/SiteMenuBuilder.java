/*
 * Builds the action menu for one site, given as a ProfileRecord, as a list of MenuItem2 entries
 * gated by FeatureAccess permissions. Each enabled action carries a Bundle for its destination,
 * most of them with the site's id under "site_id" and a "visit_for" or "survey_for" value of 2. A
 * null context, a null profile or a profile without an id gives an empty list.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import app.distribution.ProfileRecord;
import enums.Permission;
import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class SiteMenuBuilder {
    public static List<MenuItem2> buildSiteMenu(Context context, ProfileRecord profile) {
        List<MenuItem2> result = new ArrayList<>();
        if (context != null) {
            // The id is checked once here so that every bundle below can unbox it into putLong.
            Long siteId = profile != null ? profile.getId() : null;
            if (siteId != null) {
                if (FeatureAccess.isEnabled(context, Permission.CREATE_VISIT_FOR_SITE)) {
                    Bundle bundle = new Bundle();
                    // The add-visit and visit-list items share visit_for 2 and differ only in
                    // TYPE, 1 versus 6.
                    bundle.putInt("TYPE", 1);
                    bundle.putInt("visit_for", 2);
                    bundle.putLong("site_id", siteId);
                    MenuItem2 menuItem = new MenuItem2(R.string.menu_visit_add, R.drawable.ic_add_visit, R.id.dest_visit_manage, bundle);
                    // Only the two visit items are marked; the location and survey items are added
                    // unmarked.
                    menuItem.setMarked(true);
                    result.add(menuItem);
                }
                if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_SITE)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 6);
                    bundle.putInt("visit_for", 2);
                    bundle.putLong("site_id", siteId);
                    MenuItem2 menuItem = new MenuItem2(R.string.menu_visit_list, R.drawable.ic_visit_list, R.id.dest_visit_list, bundle);
                    menuItem.setMarked(true);
                    result.add(menuItem);
                }
                if (FeatureAccess.isEnabled(context, Permission.UPDATE_SITE_LOCATION)) {
                    Bundle bundle = new Bundle();
                    // The location update receives the whole profile rather than its id, which
                    // requires ProfileRecord to be Serializable.
                    bundle.putSerializable("site", profile);
                    MenuItem2 menuItem = new MenuItem2(R.string.menu_site_update_location, R.drawable.ic_location, R.id.dest_site_update_location, bundle);
                    result.add(menuItem);
                }
                if (FeatureAccess.isEnabled(context, Permission.CREATE_SITE_SURVEY_ANSWER)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("survey_for", 2);
                    bundle.putLong("site_id", siteId);
                    // Survey add and survey list both use the ic_visit icon but lead to different
                    // destinations, and only the list bundle carries a TYPE.
                    MenuItem2 menuItem = new MenuItem2(R.string.menu_survey_add, R.drawable.ic_visit, R.id.dest_survey_list, bundle);
                    result.add(menuItem);
                }
                if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 6);
                    bundle.putInt("survey_for", 2);
                    bundle.putLong("site_id", siteId);
                    MenuItem2 menuItem = new MenuItem2(R.string.menu_survey_list, R.drawable.ic_visit, R.id.dest_survey_answer_list, bundle);
                    result.add(menuItem);
                }
            }
        }
        return result;
    }
}
