package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.UserAttendanceReportFragmentBinding;
import app.databinding.WeekendDetailsFragmentBinding;
import app.databinding.DashboardFragmentDialogFragmentBinding;
import app.databinding.DoctorAddBrandItemBinding;
import app.databinding.DetailsSpecialSupportItemLayoutBinding;
import app.databinding.DmsOrderManageProductLayoutBinding;
import app.databinding.BarChartBinding;
import app.databinding.EffectiveDateBinding;
import app.databinding.DashboardListItemBinding;
import app.databinding.DoctorDetailsFragmentBinding;
import app.databinding.DialogTopLayoutBinding;
import app.databinding.DmsOrderPreviewDialogFragmentBinding;
import app.databinding.UserWithRoleListDialogFragmentBinding;
import app.databinding.WeekendRequestListFilterDialogFragmentBinding;
import app.databinding.DashboardMenuFragmentBinding;
import app.databinding.DoctorLastThreeMonthsPerformanceAddFragmentBinding;
import app.databinding.DmsEntryPaymentFragmentBinding;
import app.databinding.DmsOrderProductDialogFragmentBinding;
import app.databinding.UserWithRoleListItemBinding2;
import app.databinding.WeekendRequestListFragmentBinding;
import app.databinding.DashboardOrderCountItemBinding;
import app.databinding.DoctorListAddChamberLayoutBinding;
import app.databinding.DmsInvoiceItemsListBinding;
import app.databinding.DmsOrderProductDialogListItemBinding;
import app.databinding.ViewDateRangeLayoutBinding;
import app.databinding.WeekendRequestListItemBinding;
import app.databinding.DashboardPrescriberCountItemBinding;
import app.databinding.DoctorListChamberItemBinding;
import app.databinding.DmsOrderAdditionalDiscountListItemBinding;
import app.databinding.DmsOrderSummaryFilterBottomSheetDialogFragmentBinding;
import app.databinding.ViewLocationFragmentBinding;
import app.databinding.TitleCardBinding;
import app.databinding.DoctorListDialogFragmentBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.VisitDetailBinding;
import app.databinding.DmsPaymentDetailsFragmentBinding;
import app.databinding.DoctorListFilterDialogFragmentBinding;
import app.databinding.DateAndStartEndTimeForDetailsLayoutBinding;
import app.databinding.DmsOrderDetailsListItemBinding;
import app.databinding.VisitListFilterDialogFragmentBinding;
import app.databinding.DmsPaymentListFilterDialogFragmentBinding;
import app.databinding.DoctorListFragmentBinding;
import app.databinding.DateAndStartEndTimeSelectionLayoutBinding;
import app.databinding.DmsOrderItemDetailsListBinding;
import app.databinding.VisitListFragmentBinding;
import app.databinding.DmsPaymentListFragmentBinding;
import app.databinding.DoctorListItemBinding;
import app.databinding.DateCardBinding;
import app.databinding.MarketFilterBinding2;
import app.databinding.VisitListItemBinding;
import app.databinding.DmsPaymentListItemBinding;
import app.databinding.DcrProductDialogFragmentBinding;
import app.databinding.DmsOrderListFragmentBinding;
import app.databinding.UpdateChemistLocationFragmentBinding;
import app.databinding.VisitManageFragmentBinding;
import app.databinding.DailySalesTargetListItemBinding;
import app.databinding.DmsSalesReturnListFilterDialogFragmentBinding;
import app.databinding.DcrProductDialogListItemBinding;
import app.databinding.DmsOrderListItemBinding;
import app.databinding.UpdateLocationAndImageFragmentBinding;
import app.databinding.VisitMapFragmentBinding;
import app.databinding.DashboardDialogTopLayoutBinding;
import app.databinding.DmsSavedOrderListFragmentBinding;
import app.databinding.DeliveryDateBinding;
import app.databinding.InvoiceItemBinding2;
import app.databinding.UserAndRoleListItemBinding;
import app.databinding.WeekdaysListItemBinding;
import app.databinding.DashboardFeaturesListItemBinding;
import app.databinding.DmsSavedOrderListItemBinding;
import app.databinding.PerformanceBinding;
import app.databinding.DmsOrderManageFragmentBinding;

/**
 * Maps a layout id and the tag on a root view to the binding for that layout. The two private
 * methods each cover one block of ids: 101 to 150 and 501 to 521. Within each block the ids are
 * consecutive and follow the alphabetical order of the layout names in the tags. For example, 101
 * is daily_sales_target_list_item and 150 is doctor_list_item.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for ids 501 to 521. A null result means the id is outside this block. A
   * known id with a tag that does not match throws instead, so the two outcomes can be told apart.
   */
  private final ViewDataBinding createUpdateVisitWeekendBinding(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so none of them falls through even without a break. A
    // new case must keep that shape. Otherwise a matching id would run on into the next case's tag
    // check and throw with the wrong layout name in the message.
    switch(localizedLayoutId) {
      case  501: {
        // The literal is the receiver of equals, so a null tag does not raise NullPointerException
        // here. It fails the match and reaches the throw below. The match is exact: both the
        // "layout/" prefix and the "_0" suffix must be present, so
        // "layout/update_chemist_location_fragment" on its own, or the same name with another
        // suffix, is rejected.
        if ("layout/update_chemist_location_fragment_0".equals(tag)) {
          return new UpdateChemistLocationFragmentBinding(component, view);
        }
        // The message names the layout the id stands for and echoes the tag as received. A null
        // tag is concatenated as the text null, giving "The tag for
        // update_chemist_location_fragment is invalid. Received: null".
        throw new IllegalArgumentException("The tag for update_chemist_location_fragment is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/update_location_and_image_fragment_0".equals(tag)) {
          return new UpdateLocationAndImageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_location_and_image_fragment is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/user_and_role_list_item_0".equals(tag)) {
          return new UserAndRoleListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_and_role_list_item is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/user_attendance_report_fragment_0".equals(tag)) {
          return new UserAttendanceReportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_attendance_report_fragment is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/user_leave_report_fragment_0".equals(tag)) {
          // The class built here does not share the layout's name. Only the id and the tag string
          // tie it to user_leave_report_fragment, so the tag cannot be worked out from the class
          // name.
          return new BarChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_leave_report_fragment is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/user_with_role_list_dialog_fragment_0".equals(tag)) {
          return new UserWithRoleListDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_with_role_list_dialog_fragment is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/user_with_role_list_item_0".equals(tag)) {
          return new UserWithRoleListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_with_role_list_item is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/view_date_range_layout_0".equals(tag)) {
          return new ViewDateRangeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_date_range_layout is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/view_location_fragment_0".equals(tag)) {
          return new ViewLocationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_location_fragment is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/visit_details_fragment_0".equals(tag)) {
          return new VisitDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_details_fragment is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/visit_list_filter_dialog_fragment_0".equals(tag)) {
          return new VisitListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/visit_list_fragment_0".equals(tag)) {
          return new VisitListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_list_fragment is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/visit_list_item_0".equals(tag)) {
          return new VisitListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_list_item is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/visit_manage_fragment_0".equals(tag)) {
          return new VisitManageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_manage_fragment is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/visit_map_fragment_0".equals(tag)) {
          return new VisitMapFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_map_fragment is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/weekdays_list_item_0".equals(tag)) {
          return new WeekdaysListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekdays_list_item is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/weekend_details_fragment_0".equals(tag)) {
          return new WeekendDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekend_details_fragment is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/weekend_manage_fragment_0".equals(tag)) {
          // As with case 505, the class name differs from the layout name weekend_manage_fragment.
          // The tag string is the only link between them.
          return new EffectiveDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekend_manage_fragment is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/weekend_request_list_filter_dialog_fragment_0".equals(tag)) {
          return new WeekendRequestListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekend_request_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/weekend_request_list_fragment_0".equals(tag)) {
          return new WeekendRequestListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekend_request_list_fragment is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/weekend_request_list_item_0".equals(tag)) {
          return new WeekendRequestListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekend_request_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches none of 501 to 521. The tag is not examined on this path,
    // so even a null tag gives null rather than an exception.
    return null;
  }

  /**
   * Builds the binding for ids 101 to 150, with the same contract as the 501 to 521 method. An
   * exact tag match returns the binding. A wrong or null tag throws IllegalArgumentException
   * naming the layout. Any id outside the block returns null.
   */
  private final ViewDataBinding createDashboardDmsDoctorBinding(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  101: {
        if ("layout/daily_sales_target_list_item_0".equals(tag)) {
          return new DailySalesTargetListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_sales_target_list_item is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/dashboard_dialog_top_layout_0".equals(tag)) {
          return new DashboardDialogTopLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_dialog_top_layout is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/dashboard_features_list_item_0".equals(tag)) {
          return new DashboardFeaturesListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_features_list_item is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/dashboard_fragment_dialog_fragment_0".equals(tag)) {
          return new DashboardFragmentDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fragment_dialog_fragment is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/dashboard_list_item_0".equals(tag)) {
          return new DashboardListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_list_item is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/dashboard_menu_fragment_0".equals(tag)) {
          return new DashboardMenuFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_menu_fragment is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/dashboard_order_count_item_0".equals(tag)) {
          return new DashboardOrderCountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_order_count_item is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/dashboard_prescriber_count_item_0".equals(tag)) {
          return new DashboardPrescriberCountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_prescriber_count_item is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/dashboard_todays_task_item_0".equals(tag)) {
          // TitleCardBinding serves dashboard_todays_task_item. Cases 112, 116, 122, 125 and 128
          // also build a class whose name differs from its layout, so search for a tag string, not
          // a class name, to find where a layout is bound.
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_todays_task_item is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/date_and_start_end_time_for_details_layout_0".equals(tag)) {
          return new DateAndStartEndTimeForDetailsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_and_start_end_time_for_details_layout is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/date_and_start_end_time_selection_layout_0".equals(tag)) {
          return new DateAndStartEndTimeSelectionLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_and_start_end_time_selection_layout is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/date_layout_0".equals(tag)) {
          return new DateCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_layout is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/dcr_product_dialog_fragment_0".equals(tag)) {
          return new DcrProductDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dcr_product_dialog_fragment is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/dcr_product_dialog_list_item_0".equals(tag)) {
          return new DcrProductDialogListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dcr_product_dialog_list_item is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/delivery_date_layout_0".equals(tag)) {
          return new DeliveryDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_date_layout is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/details_doctor_performance_list_item_0".equals(tag)) {
          return new PerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_doctor_performance_list_item is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/details_special_support_item_layout_0".equals(tag)) {
          return new DetailsSpecialSupportItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_special_support_item_layout is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_top_layout_0".equals(tag)) {
          return new DialogTopLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_layout is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/dms_entry_payment_fragment_0".equals(tag)) {
          return new DmsEntryPaymentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_entry_payment_fragment is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/dms_invoice_items_list_0".equals(tag)) {
          return new DmsInvoiceItemsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_invoice_items_list is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/dms_order_additional_discount_list_item_0".equals(tag)) {
          return new DmsOrderAdditionalDiscountListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_additional_discount_list_item is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/dms_order_details_fragment_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_details_fragment is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/dms_order_details_list_item_0".equals(tag)) {
          return new DmsOrderDetailsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_details_list_item is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/dms_order_item_details_list_0".equals(tag)) {
          return new DmsOrderItemDetailsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_item_details_list is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dms_order_list_filter_dialog_0".equals(tag)) {
          return new MarketFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_list_filter_dialog is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dms_order_list_fragment_0".equals(tag)) {
          return new DmsOrderListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_list_fragment is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/dms_order_list_item_0".equals(tag)) {
          return new DmsOrderListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_list_item is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/dms_order_list_item_layout_0".equals(tag)) {
          return new InvoiceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_list_item_layout is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/dms_order_manage_fragment_0".equals(tag)) {
          return new DmsOrderManageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_manage_fragment is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/dms_order_manage_product_layout_0".equals(tag)) {
          return new DmsOrderManageProductLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_manage_product_layout is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/dms_order_preview_dialog_fragment_0".equals(tag)) {
          return new DmsOrderPreviewDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_preview_dialog_fragment is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/dms_order_product_dialog_fragment_0".equals(tag)) {
          return new DmsOrderProductDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_product_dialog_fragment is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/dms_order_product_dialog_list_item_0".equals(tag)) {
          return new DmsOrderProductDialogListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_product_dialog_list_item is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/dms_order_summary_filter_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new DmsOrderSummaryFilterBottomSheetDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_summary_filter_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dms_payment_details_fragment_0".equals(tag)) {
          return new DmsPaymentDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_payment_details_fragment is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dms_payment_list_filter_dialog_fragment_0".equals(tag)) {
          return new DmsPaymentListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_payment_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dms_payment_list_fragment_0".equals(tag)) {
          return new DmsPaymentListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_payment_list_fragment is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dms_payment_list_item_0".equals(tag)) {
          return new DmsPaymentListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_payment_list_item is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dms_sales_return_list_filter_dialog_fragment_0".equals(tag)) {
          return new DmsSalesReturnListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_sales_return_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dms_saved_order_list_fragment_0".equals(tag)) {
          return new DmsSavedOrderListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_saved_order_list_fragment is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dms_saved_order_list_item_0".equals(tag)) {
          return new DmsSavedOrderListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_saved_order_list_item is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/doctor_add_brand_item_0".equals(tag)) {
          return new DoctorAddBrandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_add_brand_item is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/doctor_details_fragment_0".equals(tag)) {
          return new DoctorDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_details_fragment is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/doctor_last_three_months_performance_add_fragment_0".equals(tag)) {
          return new DoctorLastThreeMonthsPerformanceAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_last_three_months_performance_add_fragment is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/doctor_list_add_chamber_layout_0".equals(tag)) {
          return new DoctorListAddChamberLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_add_chamber_layout is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/doctor_list_chamber_item_0".equals(tag)) {
          return new DoctorListChamberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_chamber_item is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/doctor_list_dialog_fragment_0".equals(tag)) {
          return new DoctorListDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_dialog_fragment is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/doctor_list_filter_dialog_fragment_0".equals(tag)) {
          return new DoctorListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/doctor_list_fragment_0".equals(tag)) {
          return new DoctorListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_fragment is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/doctor_list_item_0".equals(tag)) {
          return new DoctorListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, and the tag is not examined. Ids from 151 to 500
    // fall through to null in both methods, as do ids below 101 and above 521.
    return null;
  }
}
