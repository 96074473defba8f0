package app.util;

import android.content.Context;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import enums.Permission;
import menu.MenuItem2;

/**
 * Builds the entries of the home screen's "more" page: the list screens that no other home menu
 * opens (field force, institutes, markets, sites, the user's own doctor visit plan calendar and
 * tour plan, a new doctor service proposal and trainings). Each entry needs the view permission
 * of its feature where the app has one.
 */
public class MenuProvider {

    /**
     * Returns a new list on each call, in the order of the checks below. A null context gives an
     * empty list.
     */
    public static List<MenuItem2> getMoreMenuItems(Context context) {
        List<MenuItem2> menuItems = new ArrayList<>();
        if (context == null) return menuItems;

        // field force: the details screen of a member opens that member's plans and surveys
        if (FeatureAccess.isEnabled(context, Permission.VIEW_USER)) {
            menuItems.add(new MenuItem2(R.string.navigation_field_force_list, R.drawable.ic_user,
                    R.id.dest_field_force_list));
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_INSTITUTE)) {
            menuItems.add(new MenuItem2(R.string.navigation_institute_list, R.drawable.ic_institute,
                    R.id.dest_institute_list));
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_MARKET)) {
            menuItems.add(new MenuItem2(R.string.navigation_market_list, R.drawable.ic_location,
                    R.id.dest_market_list));
        }

        if (FeatureAccess.isEnabled(context, Permission.VIEW_SITE)) {
            menuItems.add(new MenuItem2(R.string.navigation_site_list, R.drawable.ic_visit,
                    R.id.dest_site_list));
        }

        // Without arguments the calendar shows the user's own plan (type 0); it opens the
        // promotional, call and doctor visit plans.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT_PLAN)) {
            menuItems.add(new MenuItem2(R.string.navigation_doctor_visit_plan_calendar,
                    R.drawable.ic_doctor_visit_plan, R.id.dest_doctor_visit_plan_calendar));
        }

        // Without arguments the tour plan opens on the user's own month (type 0), as the field
        // force member's menu (MenuBuilder) picks its screen.
        if (FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN_V_3)) {
            menuItems.add(new MenuItem2(R.string.tour_plan, R.drawable.ic_dcr_list, R.id.dest_tour_plan_calendar));
        } else if (FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN)) {
            menuItems.add(new MenuItem2(R.string.tour_plan, R.drawable.ic_dcr_list, R.id.dest_tour_plan));
        }

        // A new proposal starts by picking its type, which opens the add screen.
        if (FeatureAccess.isEnabled(context, Permission.DOCTOR_SERVICE_PROPOSAL_VIEW)) {
            menuItems.add(new MenuItem2(R.string.navigation_doctor_service_proposal_type_list,
                    R.drawable.ic_doctor_service_proposal, R.id.dest_doctor_service_proposal_type_list));
        }

        // Trainings have no view permission of their own; the list's type stays 0.
        menuItems.add(new MenuItem2(R.string.navigation_training_list, R.drawable.ic_dcr_list,
                R.id.dest_training_list));

        return menuItems;
    }
}
