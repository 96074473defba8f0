/*
 * Builds the menu shown for one field force member, adding an item for each feature whose
 * permission is granted. Every item carries a Bundle of arguments for its destination, holding the
 * member's id and, for most items, a type code. Items are added in a fixed order: doctor visit
 * plan, tour plan, survey add, survey list, location tracking. This gives between zero and five
 * items.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.generic.ui.tracking.TrackingMapActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import menu.MenuItem2;
import enums.Permission;

/**
 * Utility class that constructs menu items based on user permissions.
 */
public class MenuBuilder {

    /**
     * Build menu items based on user permissions for a field force member
     *
     * @param context Application context
     * @param syvaNorId The field force ID
     * @return List of menu items
     */
    public static List<MenuItem2> buildMenuItems(Context context, Long syvaNorId) {
        // syvaNorId is unboxed by putLong in every item that carries it. A null id therefore
        // throws as soon as any of those permissions is granted.
        List<MenuItem2> menuItems = new ArrayList<>();

        // A null context returns an empty list before any id is unboxed, so a null id is harmless
        // on this path.
        if (context == null) {
            return menuItems;
        }

        // Doctor visit plan
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT_PLAN)
                || FeatureAccess.isEnabled(context, Permission.APPROVE_DOCTOR_VISIT_PLAN)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            bundle.putLong("FIELD_FORCE_ID", syvaNorId);
            menuItems.add(
                    new MenuItem2(
                            R.string.menu_doctor_visit_plan,
                            R.drawable.ic_dcr_list,
                            R.id.dest_doctor_visit_plan,
                            bundle));
        }

        // Tour plan
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN_V_3)
                || FeatureAccess.isEnabled(context, Permission.APPROVE_TOUR_PLAN)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            bundle.putLong("FIELD_FORCE_ID", syvaNorId);
            menuItems.add(
                    new MenuItem2(
                            R.string.tour_plan,
                            R.drawable.ic_dcr_list,
                            R.id.dest_tour_plan_calendar,
                            bundle));
        } else if (FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN)
                || FeatureAccess.isEnabled(context, Permission.APPROVE_TOUR_PLAN)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 3);
            bundle.putLong("FIELD_FORCE_ID", syvaNorId);
            menuItems.add(
                    new MenuItem2(
                            R.string.tour_plan,
                            R.drawable.ic_dcr_list,
                            R.id.dest_tour_plan,
                            bundle));
        }

        // Survey add
        if (FeatureAccess.isEnabled(context, Permission.CREATE_TEAM_SURVEY_ANSWER)) {
            // The survey add item uses the "survey_for" and "employee_id" keys instead of
            // FIELD_FORCE_ID, and sets no TYPE.
            Bundle bundle = new Bundle();
            bundle.putInt("survey_for", 4);
            bundle.putLong("employee_id", syvaNorId);
            menuItems.add(
                    new MenuItem2(
                            R.string.menu_survey_add,
                            R.drawable.ic_visit,
                            R.id.dest_survey_list,
                            bundle));
        }

        // Survey list
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TEAM_SURVEY_ANSWER)) {
            Bundle bundle = new Bundle();
            // This has the same survey keys as the add item, plus TYPE 8, and it opens the answer
            // list destination.
            bundle.putInt("TYPE", 8);
            bundle.putInt("survey_for", 4);
            bundle.putLong("employee_id", syvaNorId);
            menuItems.add(
                    new MenuItem2(
                            R.string.menu_survey_list,
                            R.drawable.ic_visit,
                            R.id.dest_survey_answer_list,
                            bundle));
        }

        // Location tracking
        if (FeatureAccess.isEnabled(context, Permission.VIEW_LOCATION)) {
            Bundle bundle = new Bundle();
            bundle.putLong("FIELD_FORCE_ID", syvaNorId);
            // The calendar is taken when the menu is built, so it holds the build time, not the
            // time the item is tapped.
            bundle.putSerializable("CALENDAR_KEY", Calendar.getInstance());
            // This item targets an activity class with a trailing true flag, unlike the other
            // items, which use a destination id.
            menuItems.add(
                    new MenuItem2(
                            R.string.menu_tracking, R.drawable.ic_tracking, TrackingMapActivity.class, bundle, true));
        }

        return menuItems;
    }
}
