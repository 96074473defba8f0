/*
 * Builds the action menu for one chemist as a list of MenuItem2 entries, one for each action the
 * user's permissions allow. A single static method runs a fixed sequence of FeatureAccess checks.
 * Each check that passes builds a Bundle with the chemist id (and usually TYPE 1) and a navigation
 * destination, then appends the item, so the list order follows the code order. Some pairs are
 * made exclusive by else-if chains. The coordinates in the listing record choose between an
 * update-location item and a view-location item.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import app.distribution.ListingRecord;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.CollectionUtils;
import enums.Permission;
import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class ChemistMenuBuilder {

    /**
     * Returns a new list on each call. A null context gives an empty list before any permission is
     * checked. The record may be null; that only affects the location items at the end. With a
     * null record the view item is left out, and the update item then depends on permissions
     * alone.
     */
    public static List<MenuItem2> buildMenuItems(final Context context, long chemistId, ListingRecord record) {
        if (context == null) {
            return new ArrayList<>();
        }
        List<MenuItem2> items = new ArrayList<>();
// Order Alpha
        if (FeatureAccess.isAnyEnabled(context, Permission.ORDER_ALPHA_CREATE, Permission.ORDER_ALPHA_CREATE_AND_APPROVE)) {
            // Alpha order creation takes priority. If either alpha permission passes, the else
            // skips the DMS add-order check, so at most one of these two items appears.
            Bundle bundle3 = new Bundle();
            bundle3.putInt("TYPE", 1);
            bundle3.putLong("CHEMIST_ID", chemistId);
            MenuItem2 addOrderAlpha = new MenuItem2(R.string.order_menu_add,
                    R.drawable.ic_order_add, R.id.dest_alpha_order_add, bundle3);
            addOrderAlpha.setPrimary(true);
            items.add(addOrderAlpha);
        } else
// Order
            if (FeatureAccess.isEnabled(context, Permission.CREATE_ORDER_DMS)) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("TYPE", 1);
                bundle2.putLong("CHEMIST_ID", chemistId);
                MenuItem2 admManageOrder = new MenuItem2(R.string.order_menu_add,
                        R.drawable.ic_order_add, R.id.dest_dms_order_manage, bundle2);
                admManageOrder.setPrimary(true);
                items.add(admManageOrder);
            }
        // This check is not chained to the ones above. A user with CREATE_ORDER and also an alpha
        // or DMS create permission gets two add-order entries with the same label and icon but
        // different destinations.
        if (FeatureAccess.isEnabled(context, Permission.CREATE_ORDER)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 manageOrder = new MenuItem2(R.string.order_menu_add,
                    R.drawable.ic_order_add, R.id.dest_order_manage, bundle);
            manageOrder.setPrimary(true);
            items.add(manageOrder);
        }
// Order List
        if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER)) {
            // VIEW_ORDER is checked on its own, so this general order list can appear alongside
            // the alpha or DMS order list that follows.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 orderList = new MenuItem2(R.string.order_menu_list,
                    R.drawable.ic_order_list_new, R.id.dest_order_list, bundle);
            orderList.setPrimary(true);
            items.add(orderList);
        }
        // Order Alpha List
        if (FeatureAccess.isEnabled(context, Permission.ORDER_ALPHA_VIEW)) {
            // The alpha order list wins over the DMS order list through the else branch, so only
            // one of those two is added.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 alphaOrderList = new MenuItem2(R.string.order_menu_list,
                    R.drawable.ic_order_list_new, R.id.dest_alpha_order_list, bundle);
            alphaOrderList.setPrimary(true);
            items.add(alphaOrderList);
        } else
// DMS Order List
            if (FeatureAccess.isEnabled(context, Permission.VIEW_ORDER_DMS)) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                bundle.putLong("CHEMIST_ID", chemistId);
                MenuItem2 dmsOrderList = new MenuItem2(R.string.order_menu_list,
                        R.drawable.ic_order_list_new, R.id.dest_dms_order_list, bundle);
                dmsOrderList.setPrimary(true);
                items.add(dmsOrderList);
            }
        // Invoice List
        if (FeatureAccess.isEnabled(context, Permission.INVOICE_ALPHA_VIEW)) {
            // Invoices follow the same precedence. INVOICE_ALPHA_VIEW suppresses the DMS invoice
            // item, which otherwise needs either of two DMS permissions through isAnyEnabled.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 invoiceList = new MenuItem2(R.string.invoice_list, R.drawable.ic_invoice
                    , R.id.dest_alpha_invoice_list, bundle);
            invoiceList.setPrimary(true);
            items.add(invoiceList);
        } else if (FeatureAccess.isAnyEnabled(context, Permission.VIEW_INVOICE_DMS, Permission.VIEW_INVOICE_WITH_DA_DMS)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 invoiceList = new MenuItem2(R.string.invoice_list, R.drawable.ic_invoice
                    , R.id.dest_dms_invoice_list, bundle);
            invoiceList.setPrimary(true);
            items.add(invoiceList);
        }
// Delivery Person Invoice List
        if (FeatureAccess.isEnabled(context, Permission.VIEW_INVOICE_FOR_DELIVERY_PERSON_DMS)) {
            // This check is independent of the invoice pair above, so a delivery-person invoice
            // list can sit next to a regular invoice list.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 invoiceList = new MenuItem2(R.string.invoice_list_for_delivery_person, R.drawable.ic_invoice
                    , R.id.dest_dms_invoice_list_for_dp, bundle);
            invoiceList.setPrimary(true);
            items.add(invoiceList);
        }
// Order Summary
        if (FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_PRODUCT) ||
                FeatureAccess.isEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_ORDER_AMOUNT)) {
            // Either report permission is enough. Holding both still adds only one summary item.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 orderList = new MenuItem2(R.string.order_summary,
                    R.drawable.ic_order_list_new, R.id.dest_order_summary, bundle);
            orderList.setPrimary(true);
            items.add(orderList);
        }
// Payment Add
        if (FeatureAccess.isEnabled(context, Permission.CREATE_PAYMENT)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 admManagePayment = new MenuItem2(R.string.menu_payment_add,
                    R.drawable.ic_payment_add, R.id.dest_payment_manage, bundle);
            admManagePayment.setPrimary(true);
            items.add(admManagePayment);
        }
// Payment List
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PAYMENT)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 paymentList = new MenuItem2(R.string.menu_payment_list,
                    R.drawable.ic_payment_list_new, R.id.dest_payment_list, bundle);
            paymentList.setPrimary(true);
            items.add(paymentList);
        }
// Payment List
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PAYMENTS_BY_ORGANIZATION_USER)) {
            // This can coexist with the payment list above. Both entries have the same label and
            // icon and differ only in destination.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 paymentList = new MenuItem2(R.string.menu_payment_list,
                    R.drawable.ic_payment_list_new, R.id.dest_dms_payment_list, bundle);
            paymentList.setPrimary(true);
            items.add(paymentList);
        }
// Return Add
        if (FeatureAccess.isEnabled(context, Permission.DMS_ADD_RETURN_WITHOUT_INVOICE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 admManageSalesReturn = new MenuItem2(R.string.return_add,
                    R.drawable.ic_return, R.id.dest_manage_sales_return, bundle);
            admManageSalesReturn.setPrimary(true);
            items.add(admManageSalesReturn);
        }
// Sales Return List
        if (FeatureAccess.isEnabled(context, Permission.DMS_VIEW_RETURNS)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 salesReturnList = new MenuItem2(R.string.navigation_sales_return_list,
                    R.drawable.ic_return, R.id.dest_sales_return_list, bundle);
            salesReturnList.setPrimary(true);
            items.add(salesReturnList);
        }
// Chemist Sub Segment
        if (FeatureAccess.isEnabled(context, Permission.EDIT_CHEMIST) || FeatureAccess.isEnabled(context, Permission.UPDATE_CHEMIST_GROUP_SUB_GROUP)) {
            // Unlike the neighbouring items, this bundle carries no TYPE. The item is built with
            // the constructor that takes a boolean instead of calling setPrimary.
            Bundle bundle2 = new Bundle();
            bundle2.putLong("CHEMIST_ID", chemistId);
            items.add(new MenuItem2(R.string.menu_sub_segment_manage, R.drawable.baseline_group_work_24
                    , true, R.id.dest_chemist_sub_segment_manage, bundle2));
        }

// Visit
        if (FeatureAccess.isEnabled(context, Permission.CREATE_VISIT_FOR_CHEMIST)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            // visit for chemist
            bundle.putInt("visit_for", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 admManageVisit = new MenuItem2(R.string.menu_visit_add,
                    R.drawable.ic_add_visit, R.id.dest_visit_manage, bundle);
            admManageVisit.setPrimary(true);
            items.add(admManageVisit);
        }
// Visit List
        if (FeatureAccess.isEnabled(context, Permission.VIEW_VISIT_FOR_CHEMIST)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            // The list bundle repeats visit_for 1, so the list destination receives the same value
            // as the add screen above.
            bundle.putInt("visit_for", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 visitList = new MenuItem2(R.string.menu_visit_list, R.drawable.ic_visit_list
                    , R.id.dest_visit_list, bundle);
            visitList.setPrimary(true);
            items.add(visitList);
        }
// Customer Survey (Chemist)
        if (FeatureAccess.isEnabled(context, Permission.CREATE_CUSTOMER_SURVEY_ANSWER)) {
            // The survey add bundle carries survey_for and the chemist id but no TYPE, unlike the
            // survey list below. Despite its add label, it navigates to dest_survey_list.
            Bundle bundle2 = new Bundle();
            bundle2.putInt("survey_for", 1);
            bundle2.putLong("CHEMIST_ID", chemistId);
            MenuItem2 surveyAdd = new MenuItem2(R.string.menu_survey_add,
                    R.drawable.ic_visit_list, R.id.dest_survey_list, bundle2);
            surveyAdd.setPrimary(true);
            items.add(surveyAdd);
        }

// Customer Survey List (Chemist)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putInt("survey_for", 1);
            bundle.putLong("CHEMIST_ID", chemistId);
            MenuItem2 surveyList = new MenuItem2(R.string.menu_survey_list,
                    R.drawable.ic_visit_list, R.id.dest_survey_answer_list, bundle);
            surveyList.setPrimary(true);
            items.add(surveyList);
        }

        // Starts as false, so a null record is treated the same as a record whose coordinates are
        // missing.
        boolean isLocationAvailable = false;
        if (record != null) {
            // getLatitude() and getLongitude() are read here as latitude and longitude. The view
            // branch below reads them the same way.
            Double latitude = record.getLatitude();
            Double longitude = record.getLongitude();
            // Whether null or zero coordinates count as missing is decided by
            // CollectionUtils.isLocationMissing.
            isLocationAvailable = !CollectionUtils.isLocationMissing(latitude, longitude);
        }
// Update Chemist Location (Action item)
        if (!isLocationAvailable && FeatureAccess.areAllEnabled(context, Permission.UPDATE_CHEMIST_LOCATION, Permission.UPDATE_CHEMIST_LOCATION_WITH_IMAGE)) {
            Bundle bundle2 = new Bundle();
            bundle2.putLong("CHEMIST_ID", chemistId);
            MenuItem2 updateChemistLocation = new MenuItem2(
                    R.string.menu_update_chemist_location,
                    R.drawable.ic_location,
                    R.id.dest_update_chemist_location,
                    bundle2);
            updateChemistLocation.setPrimary(true);
            items.add(updateChemistLocation);
        }
//View Chemist Location (Action item)
        if (isLocationAvailable) {
            Bundle bundle2 = new Bundle();
            Double latitude = record.getLatitude();
            Double longitude = record.getLongitude();
            // Bundle.putDouble takes a primitive double, and unboxing a null Double would throw,
            // so each null coordinate is first replaced by 0. For example, latitude 12.5 with a
            // null longitude is passed as 12.5 and 0.0.
            if (latitude == null) {
                latitude = 0d;
            }
            if (longitude == null) {
                longitude = 0d;
            }
            // This bundle holds only the two coordinates and no CHEMIST_ID.
            bundle2.putDouble("LATITUDE", latitude);
            bundle2.putDouble("LONGITUDE", longitude);
            MenuItem2 viewChemistLocation = new MenuItem2(
                    R.string.menu_view_chemist_location,
                    R.drawable.ic_location,
                    R.id.dest_view_location,
                    bundle2);
            viewChemistLocation.setPrimary(true);
            items.add(viewChemistLocation);
        }
        // Items stay in insertion order, which matches the order of the checks above.
        return items;
    }
}
