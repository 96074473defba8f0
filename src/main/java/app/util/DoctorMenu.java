/*
 * Builds the per-doctor action menu and holds small display helpers for doctors. buildDoctorMenu
 * adds one MenuItem2 for each permission that FeatureAccess allows, in a fixed order, and each
 * item carries a bundle with the doctor id for its destination. formatDoctorName renders a name
 * and code pair. hasActiveItems and hasActiveEntries scan attribute lists for a set top-doctor
 * flag.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.bizPharma.R;

import model.DoctorListItem;

import app.distribution.AttributeItem;
import app.distribution.Doctor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import enums.Permission;
import menu.MenuItem2;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public class DoctorMenu {

    /**
     * Returns a fresh list, and a null context gives an empty one. doctorId is passed through
     * unchanged as DOCTOR_ID in every item's bundle and is not validated here.
     */
    public static List<MenuItem2> buildDoctorMenu(Context context, long doctorId) {
        List<MenuItem2> menuItems = new ArrayList<>();
        if (context == null) {
            return menuItems;
        }

        // Each block stands alone: an item appears only if its own check passes, and the list
        // keeps this block order.
        if (FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR_VISIT)) {
            // Every entry up to the rx survey list puts TYPE 1 alongside DOCTOR_ID. The two survey
            // entries at the end use survey_for instead.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.doctor_menu_doctor_visit_create, R.drawable.ic_dcr_add, R.id.dest_doctor_visit_create, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.doctor_visit_list, R.drawable.ic_dcr_list_new, R.id.dest_doctor_visit_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_ORDER)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.doctor_order_list, R.drawable.ic_order_list_new, R.id.dest_doctor_order_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Gated on CREATE_PRESCRIPTION and SUBMIT_MULTIPLE_RX together through areAllEnabled,
        // unlike the single-permission checks.
        if (FeatureAccess.areAllEnabled(context, Permission.CREATE_PRESCRIPTION, Permission.SUBMIT_MULTIPLE_RX)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);

            MenuItem2 menuItem = new MenuItem2(R.string.doctor_menu_prescription_create, R.drawable.ic_add_prescription, R.id.dest_prescription_manage, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRESCRIPTION)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.prescription_menu_list, R.drawable.ic_prescription_list, R.id.dest_prescription_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.CREATE_SEEN_RX)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.menu_seen_rx_add, R.drawable.ic_dcr_add, R.id.dest_seen_rx_add, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_SEEN_RX)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.menu_seen_rx_list, R.drawable.ic_dcr_list_new, R.id.dest_seen_rx_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT_PLAN)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.menu_doctor_visit_plan, R.drawable.ic_doctor_visit_plan, R.id.dest_doctor_visit_plan, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        // Here the rx survey list destination is opened with TYPE 1, while the dashboard menu
        // opens the same destination with TYPE 2.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_RX_SURVEY)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.menu_rx_survey_list, R.drawable.ic_visit_list, R.id.dest_rx_survey_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }

        if (FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR_SURVEY_ANSWER)) {
            Bundle bundle = new Bundle();
            // This entry carries survey_for 3 and DOCTOR_ID but no TYPE key, unlike the answer
            // list below, which adds TYPE 7.
            bundle.putInt("survey_for", 3);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.menu_survey_add, R.drawable.ic_visit_list, R.id.dest_survey_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_SURVEY_ANSWER)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 7);
            bundle.putInt("survey_for", 3);
            bundle.putLong("DOCTOR_ID", doctorId);
            MenuItem2 menuItem = new MenuItem2(R.string.menu_survey_list, R.drawable.ic_visit_list, R.id.dest_survey_answer_list, bundle);
            menuItem.setEnabled(true);
            menuItems.add(menuItem);
        }
        return menuItems;
    }

    /**
     * Fills the name_and_code_tv format string, using Locale.US, with the description as name and
     * the alias as code. A null doctor leaves both null and lets DialogUtils.getDisplayText decide
     * what to show. The context must be non-null because getString is called on it directly.
     */
    public static String formatDoctorName(Context context, Doctor doctor) {
        String name = null;
        String code = null;
        if (doctor != null) {
            name = doctor.getDescription();
            code = doctor.getAlias();

        }

        String doctorDisplay = String.format(Locale.US, context.getString(R.string.name_and_code_tv),
                DialogUtils.getDisplayText(context, name),
                DialogUtils.getDisplayText(context, code));
        return doctorDisplay;

    }

    /**
     * A null item gives false; otherwise the result is that of hasActiveEntries on the item's
     * attributes.
     */
    public static boolean hasActiveItems(DoctorListItem item) {
        if (item == null) {
            return false;
        }
        return hasActiveEntries(item.getAttributes());
    }

    /**
     * Returns true at the first non-null entry whose getTopDoctor value CollectionUtils.isTrue
     * accepts. It returns false when the list fails isNotEmpty or no entry qualifies. Example:
     * [null, entry with false, entry with true] skips the first two entries and returns true on
     * the third.
     */
    public static boolean hasActiveEntries(List<AttributeItem> entries) {
        if (CollectionUtils.isNotEmpty(entries)) {
            for (AttributeItem entry : entries) {
                if (entry != null && CollectionUtils.isTrue(entry.getTopDoctor())) {
                    return true;
                }
            }
        }
        return false;
    }

}
