/*
 * Builds the ordered list of dashboard shortcuts for areas the current user may both view and
 * approve, one MenuItem2 per area. buildMenu reads the subordinate flag once, then walks a fixed
 * sequence of blocks. Each block checks permissions through FeatureAccess, and three blocks also
 * check a role through RoleChecker. When a block passes, it creates an item with a label, icon,
 * navigation destination, argument Bundle and a count key naming the counter it shows. Every block
 * also requires the subordinate flag, so a user without subordinates always gets an empty list,
 * and the last list's size is kept in a static field for getItemCount.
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

public class DashboardMenuBuilder {
    /**
     * Size of the list from the most recent buildMenu call that got past the null-context check;
     * it stays 0 until such a call, and being static, every caller sees the same value whichever
     * context built it.
     */
    private static int itemCount=0;

    /**
     * Returns a new list on every call; items are appended in the order the blocks appear below,
     * so moving a block moves its entry on the dashboard.
     */
    public static List<MenuItem2> buildMenu(Context context) {
        List<MenuItem2> menuList = new ArrayList<>();
        // Returning here also skips the itemCount update at the end, so a null context leaves the
        // previous count in place.
        if (context == null) return menuList;

        // Read once and reused by every condition below; each condition ends with it, so when it
        // is false no block adds anything.
        boolean hasSubordinate = UserPrefs.getUserHasSubordinate(context);

        // Doctor
        if (RoleChecker.hasRole(context, UserRole.DOCTOR) &&
                FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_DOCTOR) &&
                hasSubordinate) {
            // Doctor, chemist and attendance are the only blocks that also require a role; the
            // rest depend on permissions alone. TYPE is passed to the destination and differs per
            // block (4 here, 3 for chemist, 2 for weekend requests, 5 for most others).
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            MenuItem2 item = new MenuItem2(R.string.dashboard_menu_doctor, R.drawable.ic_doctor_new, R.id.dest_doctor_list, bundle);
            // Each block sets its own count key, and keys are passed exactly as written.
            item.setCountKey("PendingDoctorCount");
            item.setHasBadge(true);
            menuList.add(item);
        }

        // Chemist
        if (RoleChecker.hasRole(context, UserRole.CHEMIST) &&
                FeatureAccess.isEnabled(context, Permission.VIEW_CHEMIST) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_CHEMIST) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            // Gated on the CHEMIST role and chemist permissions, but uses the customer label and
            // customer list destination.
            MenuItem2 item = new MenuItem2(R.string.dashboard_menu_customer, R.drawable.ic_chemist, R.id.dest_customer_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingChemistCount");
            menuList.add(item);
        }

        // Attendance
        if (RoleChecker.hasRole(context, UserRole.USER_ATTENDANCE) &&
                FeatureAccess.isEnabled(context, Permission.VIEW_ATTENDANCE) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_ATTENDANCE) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            // Unlike every other block, this item never calls setHasBadge, so it keeps whatever
            // badge setting MenuItem2 starts with.
            MenuItem2 item = new MenuItem2(R.string.report_menu_attendance,  R.drawable.ic_team_attendance_list, R.id.dest_attendance_monthly_report, bundle);
            item.setCountKey("PendingAttendanceCount");
            menuList.add(item);
        }

        // Order
        if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_ORDER) &&
                hasSubordinate) {
            // Gated on permissions only and independent of the alpha and DMS blocks below, so a
            // user with order and alpha-order permissions gets two entries with the same
            // to_do_order label but different destinations.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_order, R.drawable.ic_order_list_new, R.id.dest_order_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingOrderCount");
            menuList.add(item);
        }

        // Alpha Order
        if (FeatureAccess.isEnabled(context, Permission.ORDER_ALPHA_VIEW) &&
                FeatureAccess.isEnabled(context, Permission.ORDER_ALPHA_APPROVE) &&
                hasSubordinate) {
            // The DMS block below is chained with else, so at most one of alpha-order and
            // DMS-order is added and alpha wins when both pass.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_order, R.drawable.ic_order_list_new, R.id.dest_alpha_order_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingAlphaOrderCount");
            menuList.add(item);
        }

        // DMS Order
        else if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER_DMS) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_ORDER_DMS) &&
                hasSubordinate) {
            // Reached only when the alpha-order condition is false, including when it fails just
            // because hasSubordinate is false, in which case this condition fails too.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_order, R.drawable.ic_order_list_new, R.id.dest_dms_order_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingDmsOrderCount");
            menuList.add(item);
        }

        // Doctor visits
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_DOCTOR_VISIT) &&
                hasSubordinate) {
            // Doctor visits, prescriptions, seen Rx, leave, payments and the three claim blocks
            // share one pattern: view and approve permissions plus subordinates, TYPE 5, a badge
            // and a dedicated count key.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_dcr, R.drawable.ic_dcr_list_new, R.id.dest_doctor_visit_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingDCRCount");
            menuList.add(item);
        }

        // Prescriptions
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRESCRIPTION) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_PRESCRIPTION) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_prescription, R.drawable.ic_prescription_list, R.id.dest_prescription_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingRxCount");
            menuList.add(item);
        }

        // Seen Rx
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SEEN_RX) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_SEEN_RX) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            // Uses the ic_dcr_list icon, while the doctor-visit item uses ic_dcr_list_new.
            MenuItem2 item = new MenuItem2(R.string.to_do_seen_rx, R.drawable.ic_dcr_list, R.id.dest_seen_rx_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingSynoRioCount");
            menuList.add(item);
        }

        // Leave
        if (FeatureAccess.isEnabled(context, Permission.VIEW_LEAVE) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_LEAVE) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_leave, R.drawable.ic_leave_list, R.id.dest_leave_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingUserLeaveCount");
            menuList.add(item);
        }

        // Weekend Request
        if (FeatureAccess.isEnabled(context, Permission.VIEW_WEEKEND_REQUEST) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_WEEKEND_REQUEST) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            // The only block passing TYPE 2; it reuses the ic_leave icon while the leave item uses
            // ic_leave_list.
            bundle.putInt("TYPE", 2);
            MenuItem2 item = new MenuItem2(R.string.to_do_weekend, R.drawable.ic_leave, R.id.dest_weekend_request_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingWeekendRequestCount");
            menuList.add(item);
        }

        // Payments
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PAYMENT) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_PAYMENT) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_payment, R.drawable.ic_payment_list_new, R.id.dest_payment_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingPaymentCount");
            menuList.add(item);
        }

        // TA-DA Claims
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TA_DA_CLAIM) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_TA_DA_CLAIM) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            // The TA-DA, mileage and expense claim blocks each need their own permission pair, so
            // any subset of them can appear.
            MenuItem2 item = new MenuItem2(R.string.to_do_ta_da, R.drawable.ic_ta_da_list, R.id.dest_ta_da_claim_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingPelreRaCount");
            menuList.add(item);
        }

        // Mileage Claims
        if (FeatureAccess.isEnabled(context, Permission.VIEW_MILEAGE_CLAIM) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_MILEAGE_CLAIM) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_mileage_claim, R.drawable.ic_mileage_claim_list, R.id.dest_mileage_claim_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingSyveZaCount");
            menuList.add(item);
        }

        // Expense Claims
        if (FeatureAccess.isEnabled(context, Permission.VIEW_EXPENSE_CLAIM) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_EXPENSE_CLAIM) &&
                hasSubordinate) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            MenuItem2 item = new MenuItem2(R.string.to_do_expense_claim, R.drawable.ic_expense_claim_list, R.id.dest_expense_claim_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingLanteRixCount");
            menuList.add(item);
        }

        // Visit
        int count = 0;
        // count is the number of visit kinds the user may view, whatever their approve permissions
        // or subordinates; it only picks labels. With both view permissions, count is 2 and the
        // items read to_do_visit_chemist and to_do_visit_site. With only the chemist view, count
        // is 1 and that item uses the generic to_do_visit. If both views are on but only chemist
        // approval is granted, count is still 2, so the lone item keeps the specific label.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_CHEMIST)) count++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_SITE)) count++;
        if(FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_CHEMIST) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_VISIT_FOR_CHEMIST) &&
                hasSubordinate){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            // Both visit items open dest_visit_list; visit_for, 1 in this block and 2 in the site
            // block, is what tells the two apart.
            bundle.putInt("visit_for", 1);
            MenuItem2 item = new MenuItem2(count > 1 ? R.string.to_do_visit_chemist : R.string.to_do_visit, R.drawable.ic_visit_list, R.id.dest_visit_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingChemistVisitCount");
            menuList.add(item);
        }

        if(FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_SITE) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_VISIT_FOR_SITE) &&
                hasSubordinate){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            bundle.putInt("visit_for", 2);
            MenuItem2 item = new MenuItem2(count > 1 ? R.string.to_do_visit_site : R.string.to_do_visit, R.drawable.ic_visit_list, R.id.dest_visit_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingSiteVisitCount");
            menuList.add(item);
        }

        // Survey
        count = 0;
        // Reset to 0 above and recounted over the four survey view permissions, so visit
        // permissions never affect survey labels. With two or more of these on, each survey item
        // gets its specific label; with exactly one, that item uses to_do_survey.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER)) count++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER)) count++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER)) count++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER)) count++;

        if(FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_CUSTOMER_SURVEY_ANSWER) &&
                hasSubordinate){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            // All four survey items share dest_survey_answer_list and the ic_visit icon;
            // survey_for runs 1 to 4 in block order: customer, site, doctor, team.
            bundle.putInt("survey_for", 1);
            MenuItem2 item = new MenuItem2(count > 1 ? R.string.to_do_chemist_survey : R.string.to_do_survey, R.drawable.ic_visit, R.id.dest_survey_answer_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingChemistSurveyCount");
            menuList.add(item);
        }

        if(FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_SITE_SURVEY_ANSWER) &&
                hasSubordinate){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            bundle.putInt("survey_for", 2);
            MenuItem2 item = new MenuItem2(count > 1 ? R.string.to_do_survey_site : R.string.to_do_survey, R.drawable.ic_visit, R.id.dest_survey_answer_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingSiteSurveyCount");
            menuList.add(item);
        }

        if(FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_DOCTOR_SURVEY_ANSWER) &&
                hasSubordinate){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            bundle.putInt("survey_for", 3);
            MenuItem2 item = new MenuItem2(count > 1 ? R.string.to_do_doctor_survey : R.string.to_do_survey, R.drawable.ic_visit, R.id.dest_survey_answer_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingDoctorSurveyCount");
            menuList.add(item);
        }

        if(FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER) &&
                FeatureAccess.isEnabled(context, Permission.APPROVE_TEAM_SURVEY_ANSWER) &&
                hasSubordinate){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 5);
            bundle.putInt("survey_for", 4);
            // The team permissions map to the employee survey label and the
            // PendingEmployeeSurveyCount key.
            MenuItem2 item = new MenuItem2(count > 1 ? R.string.to_do_employee_survey : R.string.to_do_survey, R.drawable.ic_visit, R.id.dest_survey_answer_list, bundle);
            item.setHasBadge(true);
            item.setCountKey("PendingEmployeeSurveyCount");
            menuList.add(item);
        }

        // Set once at the end, so getItemCount reports the previous build until this line runs.
        itemCount = menuList.size();
        return menuList;
    }

    /**
     * Returns the size saved by the last buildMenu call that reached its end, or 0 if none has; it
     * does not rebuild the menu or re-check permissions.
     */
    public static int getItemCount() {
        return itemCount;
    }
}
