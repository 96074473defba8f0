/*
 * Builds the ordered list of home-screen menu entries for the current user from stored permission
 * flags, one role check and whether the user has subordinates. Each entry is gated by
 * FeatureAccess checks and appended in a fixed sequence, so the list order is the order of the
 * blocks below. Many features come as a pair: an own entry with TYPE 2, and a team entry with TYPE
 * 4 that also needs subordinates and opens the same destination. The alpha and DMS variants of the
 * order and invoice lists exclude each other, and visit and survey labels change when more than
 * one variant is enabled.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import enums.Permission;
import enums.UserRole;
import menu.MenuItem2;

public class HomeMenuBuilder {

    /**
     * Returns a new list on every call. Entries are added only when their conditions hold, so with
     * no flags set the list is empty.
     */
    @NonNull
    public static List<MenuItem2> buildMenuItems(@Nullable Context context) {
        List<MenuItem2> menuItems = new ArrayList<>();
        MenuItem2 menuItem;
        // Checked before any preference read; the empty list keeps the result non-null, as the
        // NonNull annotation promises.
        if (context == null) return menuItems;

        Bundle bundle;
        int bundleType;

        // Read once and reused by every team entry below. A team entry needs this and its own
        // permission: for example, VIEW_LEAVE on with no subordinates adds only the own leave
        // entry.
        boolean userHasSubordinate = UserPrefs.getUserHasSubordinate(context);

        // chemist gross payment
        if (FeatureAccess.isEnabled(context, Permission.VIEW_GROSS_PAYMENT_DMS)) {
            // Entries without a Bundle use the three-argument constructor and are enabled through
            // setEnabled before being added.
            menuItem = new MenuItem2(
                    R.string.navigation_chemist_gross_payment_list,
                    R.drawable.ic_doctor_service_proposal,
                    R.id.dest_chemist_gross_payment_list
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // doctor service/proposal
        if (FeatureAccess.isEnabled(context, Permission.DOCTOR_SERVICE_PROPOSAL_VIEW)) {
            menuItem = new MenuItem2(
                    R.string.navigation_doctor_proposal_list,
                    R.drawable.ic_doctor_service_proposal,
                    R.id.dest_doctor_service_proposal_list
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Own attendance needs both the USER_ATTENDANCE role and the VIEW_ATTENDANCE flag; either
        // one alone adds nothing.
        if (RoleChecker.hasUserRole(context, UserRole.USER_ATTENDANCE) &&
                FeatureAccess.isEnabled(context, Permission.VIEW_ATTENDANCE)) {
            bundle = new Bundle();
            // TYPE 2 here and TYPE 3 in the next block tell apart the two attendance entries,
            // which share dest_attendance_monthly_report.
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.report_menu_attendance,
                    R.drawable.ic_attendance_list,
                    R.id.dest_attendance_monthly_report,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Team attendance repeats both checks and adds the subordinate condition; unlike the other
        // team entries it uses TYPE 3, not 4.
        if (RoleChecker.hasUserRole(context, UserRole.USER_ATTENDANCE)
                && FeatureAccess.isEnabled(context, Permission.VIEW_ATTENDANCE)
                && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            menuItem = new MenuItem2(
                    R.string.report_menu_team_attendance,
                    R.drawable.ic_team_attendance_list,
                    R.id.dest_attendance_monthly_report,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        //***** order module
        // own order
        if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            // Uses the overload with a boolean third argument and has no setEnabled call, unlike
            // most blocks here.
            menuItems.add(new MenuItem2(
                    R.string.order_menu_list,
                    R.drawable.ic_order_list_new,
                    true,
                    R.id.dest_order_list,
                    bundle));
        }
        // alpha order
        if (FeatureAccess.isEnabled(context, Permission.ORDER_ALPHA_VIEW)) {
            // ORDER_ALPHA_VIEW takes precedence over VIEW_ORDER_DMS. Because of the else-if, at
            // most one of these two entries is added, so with both flags on only the alpha list
            // appears.
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.order_menu_list,
                    R.drawable.ic_order_list_new,
                    R.id.dest_alpha_order_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // dms order
        else if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER_DMS)) {
            // Reached only when ORDER_ALPHA_VIEW is off. Both variants reuse the order_menu_list
            // label of the own order entry above, so with VIEW_ORDER and a variant on, two entries
            // carry the same label with different destinations.
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.order_menu_list,
                    R.drawable.ic_order_list_new,
                    R.id.dest_dms_order_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Sits outside the alpha/DMS chain, so the doctor order entry can appear beside either
        // variant.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_ORDER)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.doctor_order_menu_list,
                    R.drawable.ic_order_list_new,
                    R.id.dest_doctor_order_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // bundleType is a plain local holding the TYPE value. Every block that uses it assigns it
        // first, so no value carries over between blocks.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER) && userHasSubordinate) {
            bundle = new Bundle();
            bundleType = 4;
            bundle.putInt("TYPE", bundleType);
            menuItem = new MenuItem2(
                    R.string.order_menu_team_list,
                    R.drawable.ic_order_list_new,
                    R.id.dest_order_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        //***** invoice module
        // invoice list
        // alpha invoice list
        if (FeatureAccess.isEnabled(context, Permission.INVOICE_ALPHA_VIEW)) {
            // Same precedence as for orders: when the alpha invoice entry is added, the DMS
            // invoice branch is skipped.
            menuItem = new MenuItem2(
                    R.string.invoice_list,
                    R.drawable.ic_invoice,
                    R.id.dest_alpha_invoice_list
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // dms invoice list
        else if (FeatureAccess.isAnyEnabled(context, Permission.VIEW_INVOICE_DMS, Permission.VIEW_INVOICE_WITH_DA_DMS)) {
            // isAnyEnabled lets either VIEW_INVOICE_DMS or VIEW_INVOICE_WITH_DA_DMS add the DMS
            // invoice entry, and with both flags on it is still added only once.
            menuItem = new MenuItem2(
                    R.string.invoice_list,
                    R.drawable.ic_invoice,
                    R.id.dest_dms_invoice_list
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // dp invoice list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_INVOICE_FOR_DELIVERY_PERSON_DMS)) {
            // Sits outside the alpha/DMS chain, so this entry can appear alongside one of them
            // with the same invoice_list label but its own destination.
            menuItem = new MenuItem2(
                    R.string.invoice_list,
                    R.drawable.ic_invoice,
                    R.id.dest_dms_invoice_list_for_dp
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // payment list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PAYMENTS_BY_ORGANIZATION_USER)) {
            // Shares the menu_payment_list label with the own payment entry further down, which is
            // gated by VIEW_PAYMENT and opens dest_payment_list instead.
            menuItem = new MenuItem2(
                    R.string.menu_payment_list,
                    R.drawable.ic_payment_list_new,
                    R.id.dest_dms_payment_list
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // sales return list
        if (FeatureAccess.isEnabled(context, Permission.DMS_VIEW_RETURNS)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.navigation_sales_return_list,
                    R.drawable.ic_return,
                    R.id.dest_sales_return_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        //***** survey module
        // rx survey list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_RX_SURVEY)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.navigation_rx_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_rx_survey_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // doctor visit list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT)) {
            // Own doctor visits pass no Bundle and use the boolean overload. The team entry below
            // opens the same destination with TYPE 4.
            menuItem = new MenuItem2(
                    R.string.doctor_visit_list,
                    R.drawable.ic_dcr_list_new,
                    true,
                    R.id.dest_doctor_visit_list
            );
            menuItems.add(menuItem);
        }

        // doctor visit team list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT) && userHasSubordinate) {
            bundle = new Bundle();
            bundleType = 4;
            bundle.putInt("TYPE", bundleType);
            menuItem = new MenuItem2(
                    R.string.doctor_visit_team_list,
                    R.drawable.ic_dcr_list_new,
                    R.id.dest_doctor_visit_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // prescription list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRESCRIPTION)) {
            // Same pattern as doctor visits: no Bundle for the own prescription entry, and TYPE 4
            // for the team one that follows.
            menuItem = new MenuItem2(
                    R.string.prescription_menu_list,
                    R.drawable.ic_prescription_list,
                    true,
                    R.id.dest_prescription_list);
            menuItems.add(menuItem);
        }

        // prescription team list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRESCRIPTION) && userHasSubordinate) {
            bundle = new Bundle();
            bundleType = 4;
            bundle.putInt("TYPE", bundleType);
            menuItem = new MenuItem2(
                    R.string.prescription_menu_team_list,
                    R.drawable.ic_prescription_list,
                    R.id.dest_prescription_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // seen rx list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SEEN_RX)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.menu_seen_rx_list,
                    R.drawable.ic_dcr_list_new,
                    R.id.dest_seen_rx_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // seen rx team list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SEEN_RX) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItem = new MenuItem2(
                    R.string.menu_team_seen_rx_list,
                    R.drawable.ic_dcr_list_new,
                    R.id.dest_seen_rx_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        //***** miscellaneous module
        if (FeatureAccess.isEnabled(context, Permission.VIEW_LEAVE)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.leave_list,
                    R.drawable.ic_leave_list,
                    R.id.dest_leave_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team leave
        if (FeatureAccess.isEnabled(context, Permission.VIEW_LEAVE) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItem = new MenuItem2(
                    R.string.leave_list_team,
                    R.drawable.ic_leave_list,
                    R.id.dest_leave_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team weekend
        if (FeatureAccess.isEnabled(context, Permission.VIEW_WEEKEND_REQUEST) && userHasSubordinate) {
            // Weekend requests have only a team entry, and it uses TYPE 1 rather than 4.
            bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            menuItem = new MenuItem2(
                    R.string.menu_team_weekend,
                    R.drawable.ic_leave_list,
                    R.id.dest_weekend_request_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Own Payment
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PAYMENT)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            menuItem = new MenuItem2(
                    R.string.menu_payment_list,
                    R.drawable.ic_payment_list_new,
                    R.id.dest_payment_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Team Payment
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PAYMENT) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItem = new MenuItem2(
                    R.string.menu_team_payment_list,
                    R.drawable.ic_payment_list_new,
                    R.id.dest_payment_list,
                    bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // stock
        if (FeatureAccess.isEnabled(context, Permission.VIEW_STOCK)) {
            // The three stock entries pass no Bundle, use the boolean overload and form no
            // own/team pair; each depends only on its own flag.
            menuItem = new MenuItem2(
                    R.string.menu_stock,
                    R.drawable.ic_stock,
                    true,
                    R.id.dest_stock_list);
            menuItems.add(menuItem);
        }
        // sample stock
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SAMPLE_STOCK)) {
            menuItem = new MenuItem2(
                    R.string.menu_sample_stock,
                    R.drawable.ic_stock,
                    true,
                    R.id.dest_sample_stock_list);
            menuItems.add(menuItem);
        }
        // sample stock usage report
        if (FeatureAccess.isEnabled(context, Permission.SAMPLE_STOCK_USAGE_REPORT)) {
            menuItem = new MenuItem2(
                    R.string.menu_sample_stock_usage,
                    R.drawable.ic_stock,
                    true,
                    R.id.dest_sample_stock_usage_report);
            menuItems.add(menuItem);
        }

        // own ta da claim
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TA_DA_CLAIM)) {
            bundle = new Bundle();
            // Same own-entry value as the literal 2 used in other blocks, set through bundleType.
            bundleType = 2;
            bundle.putInt("TYPE", bundleType);
            menuItem = new MenuItem2(
                    R.string.menu_ta_da_claim_list,
                    R.drawable.ic_ta_da_list,
                    R.id.dest_ta_da_claim_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team ta da claim
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TA_DA_CLAIM) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItem = new MenuItem2(
                    R.string.menu_team_ta_da_claim_list,
                    R.drawable.ic_ta_da_list,
                    R.id.dest_ta_da_claim_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // own mileage claim
        if (FeatureAccess.isEnabled(context, Permission.VIEW_MILEAGE_CLAIM)) {
            bundle = new Bundle();
            bundleType = 2;
            bundle.putInt("TYPE", bundleType);
            menuItem = new MenuItem2(
                    R.string.menu_mileage_claim_list,
                    R.drawable.ic_mileage_claim_list,
                    R.id.dest_mileage_claim_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team mileage claim
        if (FeatureAccess.isEnabled(context, Permission.VIEW_MILEAGE_CLAIM) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItem = new MenuItem2(
                    R.string.menu_team_mileage_claim_list,
                    R.drawable.ic_mileage_claim_list,
                    R.id.dest_mileage_claim_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // own expense claim
        if (FeatureAccess.isEnabled(context, Permission.VIEW_EXPENSE_CLAIM)) {
            bundle = new Bundle();
            bundleType = 2;
            bundle.putInt("TYPE", bundleType);
            menuItem = new MenuItem2(
                    R.string.menu_expense_claim_list,
                    R.drawable.ic_expense_claim_list,
                    R.id.dest_expense_claim_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team expense claim
        if (FeatureAccess.isEnabled(context, Permission.VIEW_EXPENSE_CLAIM) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItem = new MenuItem2(
                    R.string.menu_team_expense_claim_list,
                    R.drawable.ic_expense_claim_list,
                    R.id.dest_expense_claim_list,
                    bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Counts the enabled visit variants before building any of them so each label can be
        // chosen up front. With both chemist and site on, the count is 2 and each entry gets its
        // specific label. With only one on, the count is 1 and the generic menu_visit_list or
        // menu_team_visit_list label is used.
        int visitMenuCount = 0;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_CHEMIST)) visitMenuCount++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_SITE)) visitMenuCount++;
        // visit (for chemist)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_CHEMIST)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            // visit_for 1 and 2 separate the chemist and site lists, and TYPE separates own from
            // team, so up to four entries open dest_visit_list with different extras.
            bundle.putInt("visit_for", 1);
            menuItem = new MenuItem2(
                    visitMenuCount > 1 ? R.string.menu_visit_list_for_chemist : R.string.menu_visit_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_visit_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team visit (for chemist)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_CHEMIST) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("visit_for", 1);
            menuItem = new MenuItem2(
                    visitMenuCount > 1 ? R.string.menu_team_visit_list_for_chemist : R.string.menu_team_visit_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_visit_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // visit (for site)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_SITE)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            bundle.putInt("visit_for", 2);
            menuItem = new MenuItem2(
                    visitMenuCount > 1 ? R.string.menu_visit_list_for_site : R.string.menu_visit_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_visit_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // team visit (for site)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_SITE) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("visit_for", 2);
            menuItem = new MenuItem2(
                    visitMenuCount > 1 ? R.string.menu_team_visit_list_for_site : R.string.menu_team_visit_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_visit_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Same scheme for four survey variants. For example, with only VIEW_DOCTOR_SURVEY_ANSWER
        // on, the count is 1 and the generic survey label is used; turning on
        // VIEW_SITE_SURVEY_ANSWER raises it to 2 and both entries switch to their specific labels.
        int surveyMenuCount = 0;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER))
            surveyMenuCount++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER))
            surveyMenuCount++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER))
            surveyMenuCount++;
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER))
            surveyMenuCount++;
        // survey (for chemist)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            // survey_for values 1 to 4 go with the chemist, site, doctor and employee blocks,
            // which all open dest_survey_answer_list.
            bundle.putInt("survey_for", 1);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_survey_list_for_chemist : R.string.menu_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // team survey (for chemist)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("survey_for", 1);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_team_survey_list_for_chemist : R.string.menu_team_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // survey (for site)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            bundle.putInt("survey_for", 2);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_survey_list_for_site : R.string.menu_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // team survey (for site)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE_SURVEY_ANSWER) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("survey_for", 2);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_team_survey_list_for_site : R.string.menu_team_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // survey (for doctor)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER)) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            bundle.putInt("survey_for", 3);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_survey_list_for_doctor : R.string.menu_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // team survey (for doctor)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("survey_for", 3);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_team_survey_list_for_doctor : R.string.menu_team_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // survey (for employee)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER)) {
            // The employee variant is gated by VIEW_TEAM_SURVEY_ANSWER for both its own (TYPE 2)
            // and team (TYPE 4) entries; the team entry also needs subordinates.
            bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            bundle.putInt("survey_for", 4);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_survey_list_for_employee : R.string.menu_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        // team survey (for employee)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER) && userHasSubordinate) {
            bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putInt("survey_for", 4);
            menuItem = new MenuItem2(
                    surveyMenuCount > 1 ? R.string.menu_team_survey_list_for_employee : R.string.menu_team_survey_list,
                    R.drawable.ic_visit_list,
                    R.id.dest_survey_answer_list, bundle
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // user wise invoice and due report
        if (FeatureAccess.isEnabled(context, Permission.USER_WISE_INVOICE_AND_DUE_REPORT)) {
            // The two report entries at the end have no Bundle and no own/team pair.
            menuItem = new MenuItem2(
                    R.string.menu_invoice_and_due_report,
                    R.drawable.ic_invoice,
                    R.id.dest_invoice_and_due_report
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // invoice summary for app dms
        if (FeatureAccess.isEnabled(context, Permission.INVOICE_SUMMARY_FOR_APP_DMS)) {
            menuItem = new MenuItem2(
                    R.string.menu_invoice_summary,
                    R.drawable.ic_invoice,
                    R.id.dest_invoice_summary
            );
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Holds only the entries whose conditions held, in block order, and may be empty.
        return menuItems;
    }

}
