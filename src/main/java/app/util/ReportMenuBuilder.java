/*
 * Builds the report section of a menu as a list of MenuItem2 entries, one for each report group
 * the user may open according to FeatureAccess.isEnabled. Most groups appear when either of two
 * related permissions is enabled. The list order follows the order of the checks below.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import enums.Permission;
import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class ReportMenuBuilder {
    public static List<MenuItem2> buildReportMenu(Context context) {
        List<MenuItem2> result = new ArrayList<>();
        // With a null context no permission can be checked, so an empty list is returned.
        if (context != null) {
            // Either the by-chemist or the by-product summary permission is enough to show the
            // order item.
            if (FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_CHEMIST) || FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_PRODUCT)) {
                Bundle bundle = new Bundle();
                // The order summary destination receives "TYPE" 0 in its bundle, while the
                // doctor-order item below gets an empty bundle.
                bundle.putInt("TYPE", 0);
                MenuItem2 menuItem = new MenuItem2(R.string.order, R.drawable.ic_order_list_new, R.id.dest_order_summary, bundle);
                menuItem.setMarked(true);
                result.add(menuItem);
            }
            if (FeatureAccess.isEnabled(context, Permission.DOCTOR_ORDER_SUMMARY_REPORT) || FeatureAccess.isEnabled(context, Permission.REPORT_DOCTOR_ORDER_PRODUCT_SUMMARY)) {
                Bundle bundle = new Bundle();
                MenuItem2 menuItem = new MenuItem2(R.string.doctor_order, R.drawable.ic_order_list_new, R.id.dest_doctor_order_summary, bundle);
                menuItem.setMarked(true);
                result.add(menuItem);
            }
            if (FeatureAccess.isEnabled(context, Permission.REPORT_DCR_SUMMARY_BY_DOCTOR) || FeatureAccess.isEnabled(context, Permission.REPORT_DCR_SUMMARY_BY_PRODUCT)) {
                // Items without a bundle use the three-argument MenuItem2 constructor.
                MenuItem2 menuItem = new MenuItem2(R.string.doctor_visit, R.drawable.ic_dcr_list_new, R.id.dest_doctor_visit_summary);
                menuItem.setMarked(true);
                result.add(menuItem);
            }
            if (FeatureAccess.isEnabled(context, Permission.REPORT_MARKET_RX_CALENDAR) || FeatureAccess.isEnabled(context, Permission.REPORT_PRODUCT_RX_CALENDAR)) {
                MenuItem2 menuItem = new MenuItem2(R.string.prescription, R.drawable.ic_prescription_list, R.id.dest_prescription_summary);
                menuItem.setMarked(true);
                result.add(menuItem);
            }
            if (FeatureAccess.isEnabled(context, Permission.REPORT_MONTHLY_TA_DA_AND_MILEAGE_OF_USER)) {
                MenuItem2 menuItem = new MenuItem2(R.string.menu_expense_claim_summary, R.drawable.ic_expense_claim_list, R.id.dest_expense_claim_summary);
                menuItem.setMarked(true);
                result.add(menuItem);
            }
            if (FeatureAccess.isEnabled(context, Permission.REPORT_ATTENDANCE_SUMMARY_BY_MARKET)) {
                // The attendance summary is the only item here that is not passed to
                // setMarked(true).
                MenuItem2 menuItem = new MenuItem2(R.string.menu_attendance_summary, R.drawable.ic_attendance, R.id.dest_attendance_summary);
                result.add(menuItem);
            }
        }
        return result;
    }
}
