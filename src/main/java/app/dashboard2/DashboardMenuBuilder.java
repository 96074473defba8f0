/*
 * Builds the ordered list of dashboard quick-action entries from the user's roles and enabled
 * permissions. Each block is checked independently in sequence, so the order of the blocks is the
 * display order. Several entries share one destination and differ only in their argument bundle. A
 * null context yields an empty list.
 */
package app.dashboard2;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import app.util.FeatureAccess;
import app.util.RoleChecker;

import enums.Permission;
import enums.UserRole;

import menu.MenuItem2;

public class DashboardMenuBuilder {

    /**
     * Returns a new list on every call. Roles and permissions are read at call time, so later
     * changes need a new call.
     */
    public static List<MenuItem2> buildMenuItems(Context context) {
        List<MenuItem2> items = new ArrayList<>();
        if (context == null) {
            return items;
        }

        // Prescription
        if (RoleChecker.hasRole(context, UserRole.PRESCRIPTION)
            && FeatureAccess.isAnyEnabled(context, Permission.CREATE_PRESCRIPTION, Permission.SUBMIT_MULTIPLE_RX)) {
            // The prescription entry carries TYPE 1. Its destination also triggers the
            // all-files-access check in the dialog adapter before navigation.
            Bundle arguments = new Bundle();
            arguments.putInt("TYPE", 1);
            MenuItem2 menuItem = new MenuItem2(R.string.prescription_title, R.drawable.ic_rx, R.id.dest_prescription_option, arguments);
            menuItem.setFlagged(true);
            items.add(menuItem);
        }

        // RX Survey
        if (FeatureAccess.isEnabled(context, Permission.CREATE_RX_SURVEY)) {
            // No argument bundle is given, so the three-argument constructor is used.
            MenuItem2 menuItem = new MenuItem2(R.string.navigation_rx_survey_capture, R.drawable.ic_rx, R.id.dest_capture_multiple_rx);
            menuItem.setFlagged(true);
            items.add(menuItem);
        }

        // Payment reception during delivery
        if (FeatureAccess.isEnabled(context, Permission.COLLECT_PAYMENT_DURING_DELIVERY_DMS)) {
            MenuItem2 menuItem = new MenuItem2(R.string.navigation_add_payment_during_delivery, R.drawable.ic_payment, R.id.dest_dms_invoice_dp_list_for_payment);
            menuItem.setFlagged(true);
            items.add(menuItem);
        }

        // Payment create
        if (FeatureAccess.isEnabled(context, Permission.CREATE_GROSS_PAYMENT_DMS)) {
            // Reuses the payment-during-delivery title string but opens the gross payment screen,
            // so both entries can show the same label.
            MenuItem2 menuItem = new MenuItem2(R.string.navigation_add_payment_during_delivery, R.drawable.ic_payment, R.id.dest_chemist_gross_payment_manage);
            menuItem.setFlagged(true);
            items.add(menuItem);
        }

        // DCR
        if (RoleChecker.hasRole(context, UserRole.DOCTOR_VISIT)
                && RoleChecker.hasRole(context, UserRole.DOCTOR)
                && FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR_VISIT)) {
            // The visit entry needs both the DOCTOR_VISIT and DOCTOR roles plus the permission.
            // TYPE is 7 here, not 1.
            Bundle arguments = new Bundle();
            arguments.putInt("TYPE", 7);
            MenuItem2 menuItem = new MenuItem2(R.string.doctor_menu_doctor_visit_create, R.drawable.ic_dcr_add, R.id.dest_doctor_list, arguments);
            items.add(menuItem);
        }

        // Order
        UserRole role = UserRole.CHEMIST;
        // Both flags are computed before the role check and are both placed in the bundle. For
        // example, with the alpha create permission on and DMS off, the entry gets IS_ALPHA_ORDER
        // true and IS_DMS_ORDER false.
        boolean isAlphaOrder = FeatureAccess.isAnyEnabled(context, Permission.ORDER_ALPHA_CREATE, Permission.ORDER_ALPHA_CREATE_AND_APPROVE);
        boolean isDmsOrder = FeatureAccess.isEnabled(context, Permission.CREATE_ORDER_DMS);
        if (RoleChecker.hasRole(context, role) && (isAlphaOrder || isDmsOrder)) {
            Bundle arguments = new Bundle();
            arguments.putInt("TYPE", 1);
            arguments.putBoolean("IS_DMS_ORDER", isDmsOrder);
            arguments.putBoolean("IS_ALPHA_ORDER", isAlphaOrder);
            MenuItem2 menuItem = new MenuItem2(R.string.dashboard_dialog_add_order, R.drawable.ic_order_add, R.id.dest_customer_list, arguments);
            items.add(menuItem);
        }

        if (RoleChecker.hasRole(context, role) &&
                FeatureAccess.isEnabled(context, Permission.CREATE_ORDER)) {
            // This second order entry has the same title, icon and destination but no DMS or alpha
            // flags. A chemist with CREATE_ORDER plus an alpha or DMS permission gets both order
            // entries.
            Bundle arguments = new Bundle();
            arguments.putInt("TYPE", 1);
            MenuItem2 menuItem = new MenuItem2(R.string.dashboard_dialog_add_order, R.drawable.ic_order_add, R.id.dest_customer_list, arguments);
            items.add(menuItem);
        }

        // Return without invoice
        if (FeatureAccess.isEnabled(context, Permission.DMS_ADD_RETURN_WITHOUT_INVOICE)) {
            Bundle arguments = new Bundle();
            arguments.putInt("TYPE", 1);
            // Opens the same customer list as the order entries. IS_DMS_RETURN tells the return
            // flow apart.
            arguments.putBoolean("IS_DMS_RETURN", true);
            MenuItem2 menuItem = new MenuItem2(R.string.return_add, R.drawable.ic_return, R.id.dest_customer_list, arguments);
            menuItem.setFlagged(true);
            items.add(menuItem);
        }

        // RX Survey
        if (FeatureAccess.isEnabled(context, Permission.CREATE_RX_SURVEY)) {
            // CREATE_RX_SURVEY also adds this second entry, which opens the survey manage screen
            // rather than the multiple capture screen.
            Bundle arguments = new Bundle();
            arguments.putInt("TYPE", 1);
            MenuItem2 menuItem = new MenuItem2(R.string.dashboard_dialog_arr_rx_survey, R.drawable.ic_rx, R.id.dest_rx_survey_manage, arguments);
            items.add(menuItem);
        }

        // Survey Doctor
        if (FeatureAccess.isEnabled(context, Permission.CREATE_SURVEY_DOCTOR)) {
            Bundle arguments = new Bundle();
            // The survey doctor entry passes TYPE 0.
            arguments.putInt("TYPE", 0);
            MenuItem2 menuItem = new MenuItem2(R.string.add_doctor, R.drawable.ic_feature_doctor, R.id.dest_rx_survey_doctor_manage, arguments);
            menuItem.setFlagged(true);
            items.add(menuItem);
        }

        return items;
    }

}
