/*
 * Builds the ordered list of dashboard entries, each a MenuItem2 pairing a string, an icon and a
 * navigation destination. An entry appears only when FeatureAccess allows its permission, and the
 * doctor and customer entries also need a RoleChecker role. The menu order follows the order of
 * the checks, so moving a block reorders the menu.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import enums.Permission;
import enums.UserRole;
import menu.MenuItem2;
import app.util2.CollectionUtils;

/**
 * 用于构建仪表盘主菜单列表的帮助类.
 */
public class DashboardMenu {


    /**
     * Returns a new list on every call. A null context yields an empty list instead of reaching
     * the checks below.
     */
    public static List<MenuItem2> buildDashboardMenu(Context context) {
        List<MenuItem2> menuItems = new ArrayList<>();
        if (context == null) {
            return menuItems;
        }

        // Doctor and customer entries need both the role and the permission; with only one of the
        // two, the entry is left out.
        if (RoleChecker.hasRole(context, UserRole.DOCTOR) && FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR)) {
            MenuItem2 menuItem = new MenuItem2(R.string.dashboard_menu_doctor, R.drawable.ic_feature_doctor, R.id.dest_doctor_list);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (RoleChecker.hasRole(context, UserRole.CHEMIST) && FeatureAccess.isEnabled(context, Permission.VIEW_CHEMIST)) {
            MenuItem2 menuItem = new MenuItem2(R.string.dashboard_menu_customer, R.drawable.ic_chemist, R.id.dest_customer_list);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.CREATE_RX_SURVEY)) {
            // The bundle handed to each destination carries TYPE 0 here and TYPE 2 in the survey
            // list entry below.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 0);
            MenuItem2 menuItem = new MenuItem2(R.string.dashboard_dialog_arr_rx_survey, R.drawable.ic_rx, R.id.dest_rx_survey_manage,bundle);

            menuItems.add(menuItem);

        }
        if (FeatureAccess.isEnabled(context, Permission.VIEW_RX_SURVEY)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",2);
            MenuItem2 menuItem = new MenuItem2(R.string.navigation_rx_survey_list, R.drawable.ic_visit_list, R.id.dest_rx_survey_list,bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);

        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRODUCT)) {
            menuItems.add(new MenuItem2(R.string.menu_product, R.drawable.ic_product, true, R.id.dest_product_list));
        }
        if (FeatureAccess.isEnabled(context, Permission.VIEW_COMPETITOR_PRODUCT)) {
            menuItems.add(new MenuItem2(R.string.competitor_product, R.drawable.ic_product, true, R.id.dest_competitor_product_list));
        }

        // The saved-info entry is added only when DashboardMenuItems.buildDashboardMenuItems
        // returns a non-empty list. That list serves only as a test, and its items are not added
        // here.
        List<MenuItem2> dashboardMenuItems = DashboardMenuItems.buildDashboardMenuItems(context);
        if (CollectionUtils.isNotEmpty(dashboardMenuItems)) {
            MenuItem2 menuItem = new MenuItem2(R.string.saved_info, R.drawable.ic_saved_info, R.id.dest_saved_info);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        return menuItems;
    }
}
