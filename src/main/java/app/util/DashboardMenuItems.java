/*
 * Builds the dashboard's list of saved-record menu entries, adding one enabled MenuItem2 for each
 * permission check that FeatureAccess passes, in a fixed order. Each entry pairs a label, an icon
 * and a navigation destination, and some also carry a Bundle argument. The four survey entries
 * share one destination, a Bundle value tells them apart, and each picks a target-specific or a
 * generic label depending on how many survey-view permissions are held.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import menu.MenuItem2;
import enums.Permission;

import java.util.ArrayList;
import java.util.List;

public class DashboardMenuItems {

  public static List<MenuItem2> buildDashboardMenuItems(Context context) {
    List<MenuItem2> items = new ArrayList<>();
    // With no Context no permission can be checked, so an empty list is returned rather than null.
    if (context == null) {
      return items;
    }

    // DMS orders
    if (FeatureAccess.isEnabled(context, Permission.CREATE_ORDER_DMS)) {
      // This entry and the next share label and icon and differ only in destination, so a user
      // holding both order permissions sees two items with the same label.
      MenuItem2 item =
          new MenuItem2(
              R.string.order_menu_list, R.drawable.ic_order_list_new, R.id.dest_dms_saved_order_list);
      item.setEnabled(true);
      items.add(item);
    }
    // Sales orders
    if (FeatureAccess.isEnabled(context, Permission.CREATE_ORDER)) {
      MenuItem2 item =
          new MenuItem2(
              R.string.order_menu_list, R.drawable.ic_order_list_new, R.id.dest_saved_order_list);
      item.setEnabled(true);
      items.add(item);
    }
    // DCR
    if (FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR_VISIT)) {
      MenuItem2 item =
          new MenuItem2(
              R.string.doctor_visit_list,
              R.drawable.ic_dcr_list_new,
              R.id.dest_saved_doctor_visit_list);
      item.setEnabled(true);
      items.add(item);
    }
    // prescription
    if (FeatureAccess.isAnyEnabled(context, Permission.CREATE_PRESCRIPTION, Permission.SUBMIT_MULTIPLE_RX)) {
      MenuItem2 item =
          new MenuItem2(
              R.string.prescription_menu_list,
              R.drawable.ic_prescription_list,
              R.id.dest_saved_prescription_list);
      item.setEnabled(true);
      items.add(item);
    }
    // Rx survey
    if (FeatureAccess.isEnabled(context, Permission.CREATE_RX_SURVEY)) {
      MenuItem2 item =
          new MenuItem2(
              R.string.rx_survey_saved_list,
              R.drawable.ic_prescription_list,
              R.id.dest_saved_rx_survey_list);
      item.setEnabled(true);
      items.add(item);
    }
    // Doctor
    if (FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR)) {
      Bundle extra = new Bundle();
      // TYPE 5 is handed to dest_doctor_list in the item's Bundle.
      extra.putInt("TYPE", 5);

      MenuItem2 item =
          new MenuItem2(
              R.string.doctor_list,
              R.drawable.ic_feature_doctor,
              R.id.dest_doctor_list,
              extra);
      item.setEnabled(true);
      items.add(item);
    }
    // Survey Answer
    int roleCount = 0;
    if (FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER)) {
      roleCount++;
    }
    if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER)) {
      roleCount++;
    }
    if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER)) {
      roleCount++;
    }
    if (FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER)) {
      roleCount++;
    }
    // chemist
    if (FeatureAccess.isEnabled(context, Permission.CREATE_CUSTOMER_SURVEY_ANSWER)) {
      Bundle extra = new Bundle();
      // survey_for 1 to 4 (chemist, site, doctor, employee in the blocks below) tells apart
      // entries that all open dest_saved_survey_list.
      extra.putInt("survey_for", 1);

      MenuItem2 item =
          new MenuItem2(
              roleCount > 1 ? R.string.menu_survey_list_for_chemist : R.string.menu_survey_list,
              R.drawable.ic_visit_list,
              R.id.dest_saved_survey_list,
              extra);
      item.setEnabled(true);
      items.add(item);
    }
    // site
    if (FeatureAccess.isEnabled(context, Permission.CREATE_SITE_SURVEY_ANSWER)) {
      Bundle extra = new Bundle();
      extra.putInt("survey_for", 2);

      MenuItem2 item =
          new MenuItem2(
              roleCount > 1 ? R.string.menu_survey_list_for_site : R.string.menu_survey_list,
              R.drawable.ic_visit_list,
              R.id.dest_saved_survey_list,
              extra);
      item.setEnabled(true);
      items.add(item);
    }
    // doctor
    if (FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR_SURVEY_ANSWER)) {
      Bundle extra = new Bundle();
      extra.putInt("survey_for", 3);

      MenuItem2 item =
          new MenuItem2(
              roleCount > 1 ? R.string.menu_survey_list_for_doctor : R.string.menu_survey_list,
              R.drawable.ic_visit_list,
              R.id.dest_saved_survey_list,
              extra);
      item.setEnabled(true);
      items.add(item);
    }
    // employee
    if (FeatureAccess.isEnabled(context, Permission.CREATE_TEAM_SURVEY_ANSWER)) {
      Bundle extra = new Bundle();
      extra.putInt("survey_for", 4);

      MenuItem2 item =
          new MenuItem2(
              roleCount > 1 ? R.string.menu_survey_list_for_employee : R.string.menu_survey_list,
              R.drawable.ic_visit_list,
              R.id.dest_saved_survey_list,
              extra);
      item.setEnabled(true);
      items.add(item);
    }
    // List order follows the checks above, from the order entries through the employee survey
    // entry.
    return items;
  }
}
