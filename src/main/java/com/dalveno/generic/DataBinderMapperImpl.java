package com.dalveno.generic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AccompanyWithAddListItemBinding;
import app.databinding.AccompanyWithListItemBinding;
import app.databinding.AccompanyWithManageDialogFragmentBinding;
import app.databinding.AddRxProductItemBinding;
import app.databinding.AlertDialogWithRadioButtonBinding;
import app.databinding.AlertDialogueWithProgressBarBinding;
import app.databinding.AlphaInvoiceDetailsFragmentBinding;
import app.databinding.AlphaInvoiceListFilterDialogFragmentBinding;
import app.databinding.AlphaInvoiceListFragmentBinding;
import app.databinding.AlphaInvoiceListItemBinding;
import app.databinding.AlphaInvoiceProductListItemLayoutBinding;
import app.databinding.AlphaOrderAddFragmentBinding;
import app.databinding.AlphaOrderAddProductLayoutBinding;
import app.databinding.AlphaOrderDetailsBinding;
import app.databinding.AlphaOrderDetailsProductItemBinding;
import app.databinding.AlphaOrderEditFragmentBinding;
import app.databinding.AlphaOrderGeneralDiscountListItemBinding;
import app.databinding.AlphaOrderListFilterDialogFragmentBinding;
import app.databinding.AlphaOrderListFragmentBinding;
import app.databinding.AlphaOrderListItemBinding;
import app.databinding.AlphaOrderListItemLayoutBinding;
import app.databinding.AlphaOrderPreviewDialogFragmentBinding;
import app.databinding.AlphaOrderProductDialogFragmentBinding;
import app.databinding.AlphaOrderProductDialogListItemBinding;
import app.databinding.AnsweringQuestionLayoutBinding;
import app.databinding.ApproveButtonsBinding;
import app.databinding.ApproveLayoutBinding;
import app.databinding.AttendanceAddFragmentBinding;
import app.databinding.AttendanceDetailsFragmentBinding;
import app.databinding.AttendanceListFragmentBinding;
import app.databinding.AttendanceListItemBinding;
import app.databinding.AttendanceMonthlyReportFragmentBinding;
import app.databinding.AttendanceSummaryByMarketFragmentBinding;
import app.databinding.AttendanceSummaryByMarketListItemBinding;
import app.databinding.AttendanceSummaryFilterDialogFragmentBinding;
import app.databinding.AttendanceSummaryFragmentBinding;
import app.databinding.BalanceDetailsLayoutBinding;
import app.databinding.BarChartItemLayoutBinding;
import app.databinding.TalbeVelBrandWiseBrandTitleBinding;
import app.databinding.TalbeVelBrandWiseCalendarTitleBinding;
import app.databinding.TalbeVelBrandWiseDoctorListItemBinding;
import app.databinding.TalbeVelBrandWiseFragmentBinding;
import app.databinding.TalbeVelDateWiseFragmentBinding;
import app.databinding.TalbeVelDateWiseListChildItemBinding;
import app.databinding.TalbeVelDateWiseListItemBinding;
import app.databinding.TalbeVelDoctorWiseFragmentBinding;
import app.databinding.TalbeVelDoctorWiseListChildItemBinding;
import app.databinding.RouteRowBinding;
import app.databinding.ProductBrandItemBinding;
import app.databinding.MarketFilterBinding;

/**
 * Maps internal layout ids to the generated binding classes in this package. Each id from 1 to 50
 * names one layout. Given that id and an inflated root view, this class builds the matching
 * ViewDataBinding, or returns null when the id has no case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids run from 1 to 50 without gaps, in alphabetical order of the layout file names. For
   * example, approve_layout is 26 and approve_reject_button_layout is 27. No constant here is 0,
   * so a value of 0 never selects a case. Inserting a layout in the middle shifts every later
   * value, which both this switch and the lookup depend on.
   */
  private static final int LAYOUT_ACCOMPANYWITHADDLISTITEM = 1;

  private static final int LAYOUT_ACCOMPANYWITHLISTITEM = 2;

  private static final int LAYOUT_ACCOMPANYWITHMANAGEDIALOGFRAGMENT = 3;

  private static final int LAYOUT_ADDRXPRODUCTITEM = 4;

  private static final int LAYOUT_ALERTDIALOGWITHRADIOBUTTON = 5;

  private static final int LAYOUT_ALERTDIALOGUEWITHPROGRESSBAR = 6;

  private static final int LAYOUT_ALPHAINVOICEDETAILSFRAGMENT = 7;

  private static final int LAYOUT_ALPHAINVOICELISTFILTERDIALOGFRAGMENT = 8;

  private static final int LAYOUT_ALPHAINVOICELISTFRAGMENT = 9;

  private static final int LAYOUT_ALPHAINVOICELISTITEM = 10;

  private static final int LAYOUT_ALPHAINVOICEPRODUCTLISTITEMLAYOUT = 11;

  private static final int LAYOUT_ALPHAORDERADDFRAGMENT = 12;

  private static final int LAYOUT_ALPHAORDERADDPRODUCTLAYOUT = 13;

  /**
   * The constant is named for alpha_order_details_fragment. The binding created for it is
   * AlphaOrderDetailsBinding, whose name lacks the "Fragment" part.
   */
  private static final int LAYOUT_ALPHAORDERDETAILSFRAGMENT = 14;

  private static final int LAYOUT_ALPHAORDERDETAILSPRODUCTITEM = 15;

  private static final int LAYOUT_ALPHAORDEREDITFRAGMENT = 16;

  private static final int LAYOUT_ALPHAORDERGENERALDISCOUNTLISTITEM = 17;

  private static final int LAYOUT_ALPHAORDERLISTFILTERDIALOGFRAGMENT = 18;

  private static final int LAYOUT_ALPHAORDERLISTFRAGMENT = 19;

  private static final int LAYOUT_ALPHAORDERLISTITEM = 20;

  private static final int LAYOUT_ALPHAORDERLISTITEMLAYOUT = 21;

  private static final int LAYOUT_ALPHAORDERPREVIEWDIALOGFRAGMENT = 22;

  private static final int LAYOUT_ALPHAORDERPRODUCTDIALOGFRAGMENT = 23;

  private static final int LAYOUT_ALPHAORDERPRODUCTDIALOGLISTITEM = 24;

  private static final int LAYOUT_ANSWERINGQUESTIONLAYOUT = 25;

  /**
   * approve_layout and approve_reject_button_layout are separate layouts with separate ids 26 and
   * 27. The second one binds to ApproveButtonsBinding, not to a class carrying its layout name.
   */
  private static final int LAYOUT_APPROVELAYOUT = 26;

  private static final int LAYOUT_APPROVEREJECTBUTTONLAYOUT = 27;

  private static final int LAYOUT_ATTENDANCEADDFRAGMENT = 28;

  private static final int LAYOUT_ATTENDANCEDETAILSFRAGMENT = 29;

  private static final int LAYOUT_ATTENDANCELISTFRAGMENT = 30;

  private static final int LAYOUT_ATTENDANCELISTITEM = 31;

  /**
   * This constant's layout is bound by MarketFilterBinding. Its value 32 comes from the layout
   * name's alphabetical position, placing it just before the monthly report fragment at 33.
   */
  private static final int LAYOUT_ATTENDANCEMONTHLYREPORTFILTERDIALOGFRAGMENT = 32;

  private static final int LAYOUT_ATTENDANCEMONTHLYREPORTFRAGMENT = 33;

  private static final int LAYOUT_ATTENDANCESUMMARYBYMARKETFRAGMENT = 34;

  private static final int LAYOUT_ATTENDANCESUMMARYBYMARKETLISTITEM = 35;

  private static final int LAYOUT_ATTENDANCESUMMARYFILTERDIALOGFRAGMENT = 36;

  private static final int LAYOUT_ATTENDANCESUMMARYFRAGMENT = 37;

  private static final int LAYOUT_BALANCEDETAILSLAYOUT = 38;

  private static final int LAYOUT_BARCHARTITEMLAYOUT = 39;

  /**
   * This id keeps the layout name bread_crumb_list_item even though its binding class is
   * RouteRowBinding. The constant follows the layout file, not the Java class.
   */
  private static final int LAYOUT_BREADCRUMBLISTITEM = 40;

  private static final int LAYOUT_CALLPLANBRANDWISEBRANDTITLE = 41;

  private static final int LAYOUT_CALLPLANBRANDWISECALENDARTITLE = 42;

  private static final int LAYOUT_CALLPLANBRANDWISEDOCTORLISTITEM = 43;

  private static final int LAYOUT_CALLPLANBRANDWISEFRAGMENT = 44;

  /**
   * This constant's layout is bound by ProductBrandItemBinding. Its value 45 follows the layout
   * name, after the brand wise fragment at 44.
   */
  private static final int LAYOUT_CALLPLANBRANDWISELISTITEM = 45;

  private static final int LAYOUT_CALLPLANDATEWISEFRAGMENT = 46;

  private static final int LAYOUT_CALLPLANDATEWISELISTCHILDITEM = 47;

  private static final int LAYOUT_CALLPLANDATEWISELISTITEM = 48;

  private static final int LAYOUT_CALLPLANDOCTORWISEFRAGMENT = 49;

  private static final int LAYOUT_CALLPLANDOCTORWISELISTCHILDITEM = 50;

  /**
   * The capacity of 521 is only an initial size. SparseIntArray grows when more keys are put, so
   * the figure need not match the number of registered layouts. The array is static, so one copy
   * is shared by every instance of this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(521);

  // The lookup is filled by the two initializers
  static {
    // Both calls run once, when the class is first initialized, before any code can read the
    // lookup. If both put the same key, SparseIntArray keeps the value from the later put, so the
    // second initializer wins.
    registerLayoutIds();
    registerMoreLayoutIds();
  }

  // Creates the binding for an internal layout id, after checking the root view's tag
  private final ViewDataBinding getFirstLayoutsBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case label is one of the constants above. Giving two constants the same value would
    // make this switch fail to compile, since Java rejects duplicate case labels. The throw inside
    // each case is what stops control from falling through into the next case.
    switch(layoutId) {
      case  LAYOUT_ACCOMPANYWITHADDLISTITEM: {
        // The constant string sits on the left of equals, so a null tag gives false rather than a
        // NullPointerException. A root view with no tag then reaches the throw below, and the
        // message ends in "Received: null". The match is exact: both the "layout/" prefix and the
        // "_0" suffix must be present. A root tagged for another layout, or with any other suffix,
        // is rejected.
        if ("layout/accompany_with_add_list_item_0".equals(tag)) {
          return new AccompanyWithAddListItemBinding(component, view);
        }
        // Reaching this line means the root view carries a tag other than the one this id expects.
        // The received tag goes into the message so the mismatch can be traced. Every case below
        // repeats this check-then-throw shape with its own layout name.
        throw new IllegalArgumentException("The tag for accompany_with_add_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMPANYWITHLISTITEM: {
        if ("layout/accompany_with_list_item_0".equals(tag)) {
          return new AccompanyWithListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for accompany_with_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMPANYWITHMANAGEDIALOGFRAGMENT: {
        if ("layout/accompany_with_manage_dialog_fragment_0".equals(tag)) {
          return new AccompanyWithManageDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for accompany_with_manage_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRXPRODUCTITEM: {
        if ("layout/add_rx_product_item_0".equals(tag)) {
          return new AddRxProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_rx_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGWITHRADIOBUTTON: {
        if ("layout/alert_dialog_with_radio_button_0".equals(tag)) {
          return new AlertDialogWithRadioButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_with_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGUEWITHPROGRESSBAR: {
        if ("layout/alert_dialogue_with_progress_bar_0".equals(tag)) {
          return new AlertDialogueWithProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialogue_with_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAINVOICEDETAILSFRAGMENT: {
        if ("layout/alpha_invoice_details_fragment_0".equals(tag)) {
          return new AlphaInvoiceDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_invoice_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAINVOICELISTFILTERDIALOGFRAGMENT: {
        if ("layout/alpha_invoice_list_filter_dialog_fragment_0".equals(tag)) {
          return new AlphaInvoiceListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_invoice_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAINVOICELISTFRAGMENT: {
        if ("layout/alpha_invoice_list_fragment_0".equals(tag)) {
          return new AlphaInvoiceListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_invoice_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAINVOICELISTITEM: {
        if ("layout/alpha_invoice_list_item_0".equals(tag)) {
          return new AlphaInvoiceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_invoice_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAINVOICEPRODUCTLISTITEMLAYOUT: {
        if ("layout/alpha_invoice_product_list_item_layout_0".equals(tag)) {
          return new AlphaInvoiceProductListItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_invoice_product_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERADDFRAGMENT: {
        if ("layout/alpha_order_add_fragment_0".equals(tag)) {
          return new AlphaOrderAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_add_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERADDPRODUCTLAYOUT: {
        if ("layout/alpha_order_add_product_layout_0".equals(tag)) {
          return new AlphaOrderAddProductLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_add_product_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERDETAILSFRAGMENT: {
        if ("layout/alpha_order_details_fragment_0".equals(tag)) {
          // Here the binding class name does not follow the layout name. The tag string and the
          // case constant are what tie alpha_order_details_fragment to AlphaOrderDetailsBinding,
          // not the class name. Renaming either side means updating this case by hand.
          return new AlphaOrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERDETAILSPRODUCTITEM: {
        if ("layout/alpha_order_details_product_item_0".equals(tag)) {
          return new AlphaOrderDetailsProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_details_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDEREDITFRAGMENT: {
        if ("layout/alpha_order_edit_fragment_0".equals(tag)) {
          return new AlphaOrderEditFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERGENERALDISCOUNTLISTITEM: {
        if ("layout/alpha_order_general_discount_list_item_0".equals(tag)) {
          return new AlphaOrderGeneralDiscountListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_general_discount_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERLISTFILTERDIALOGFRAGMENT: {
        if ("layout/alpha_order_list_filter_dialog_fragment_0".equals(tag)) {
          return new AlphaOrderListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERLISTFRAGMENT: {
        if ("layout/alpha_order_list_fragment_0".equals(tag)) {
          return new AlphaOrderListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERLISTITEM: {
        if ("layout/alpha_order_list_item_0".equals(tag)) {
          return new AlphaOrderListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERLISTITEMLAYOUT: {
        if ("layout/alpha_order_list_item_layout_0".equals(tag)) {
          return new AlphaOrderListItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERPREVIEWDIALOGFRAGMENT: {
        if ("layout/alpha_order_preview_dialog_fragment_0".equals(tag)) {
          return new AlphaOrderPreviewDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_preview_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERPRODUCTDIALOGFRAGMENT: {
        if ("layout/alpha_order_product_dialog_fragment_0".equals(tag)) {
          return new AlphaOrderProductDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_product_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALPHAORDERPRODUCTDIALOGLISTITEM: {
        if ("layout/alpha_order_product_dialog_list_item_0".equals(tag)) {
          return new AlphaOrderProductDialogListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_order_product_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ANSWERINGQUESTIONLAYOUT: {
        if ("layout/answering_question_layout_0".equals(tag)) {
          return new AnsweringQuestionLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for answering_question_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPROVELAYOUT: {
        if ("layout/approve_layout_0".equals(tag)) {
          return new ApproveLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for approve_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPROVEREJECTBUTTONLAYOUT: {
        if ("layout/approve_reject_button_layout_0".equals(tag)) {
          // approve_reject_button_layout is bound by ApproveButtonsBinding, a class named after
          // something else. Keep the tag, the constant value 27 and the class in step when
          // changing any of them.
          return new ApproveButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for approve_reject_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCEADDFRAGMENT: {
        if ("layout/attendance_add_fragment_0".equals(tag)) {
          return new AttendanceAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_add_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCEDETAILSFRAGMENT: {
        if ("layout/attendance_details_fragment_0".equals(tag)) {
          return new AttendanceDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCELISTFRAGMENT: {
        if ("layout/attendance_list_fragment_0".equals(tag)) {
          return new AttendanceListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCELISTITEM: {
        if ("layout/attendance_list_item_0".equals(tag)) {
          return new AttendanceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCEMONTHLYREPORTFILTERDIALOGFRAGMENT: {
        if ("layout/attendance_monthly_report_filter_dialog_fragment_0".equals(tag)) {
          // attendance_monthly_report_filter_dialog_fragment is bound by MarketFilterBinding. A
          // search by binding class name alone will not lead to this layout's entry.
          return new MarketFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_monthly_report_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCEMONTHLYREPORTFRAGMENT: {
        if ("layout/attendance_monthly_report_fragment_0".equals(tag)) {
          return new AttendanceMonthlyReportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_monthly_report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCESUMMARYBYMARKETFRAGMENT: {
        if ("layout/attendance_summary_by_market_fragment_0".equals(tag)) {
          return new AttendanceSummaryByMarketFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_summary_by_market_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCESUMMARYBYMARKETLISTITEM: {
        if ("layout/attendance_summary_by_market_list_item_0".equals(tag)) {
          return new AttendanceSummaryByMarketListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_summary_by_market_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCESUMMARYFILTERDIALOGFRAGMENT: {
        if ("layout/attendance_summary_filter_dialog_fragment_0".equals(tag)) {
          return new AttendanceSummaryFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_summary_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCESUMMARYFRAGMENT: {
        if ("layout/attendance_summary_fragment_0".equals(tag)) {
          return new AttendanceSummaryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BALANCEDETAILSLAYOUT: {
        if ("layout/balance_details_layout_0".equals(tag)) {
          return new BalanceDetailsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for balance_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BARCHARTITEMLAYOUT: {
        if ("layout/bar_chart_item_layout_0".equals(tag)) {
          return new BarChartItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bar_chart_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BREADCRUMBLISTITEM: {
        if ("layout/bread_crumb_list_item_0".equals(tag)) {
          // bread_crumb_list_item is bound by RouteRowBinding. Its constant 40 sits between the
          // bar chart and call plan ids because the ids follow layout name order, not binding
          // class order.
          return new RouteRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bread_crumb_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANBRANDWISEBRANDTITLE: {
        if ("layout/call_plan_brand_wise_brand_title_0".equals(tag)) {
          return new TalbeVelBrandWiseBrandTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_brand_wise_brand_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANBRANDWISECALENDARTITLE: {
        if ("layout/call_plan_brand_wise_calendar_title_0".equals(tag)) {
          return new TalbeVelBrandWiseCalendarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_brand_wise_calendar_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANBRANDWISEDOCTORLISTITEM: {
        if ("layout/call_plan_brand_wise_doctor_list_item_0".equals(tag)) {
          return new TalbeVelBrandWiseDoctorListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_brand_wise_doctor_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANBRANDWISEFRAGMENT: {
        if ("layout/call_plan_brand_wise_fragment_0".equals(tag)) {
          return new TalbeVelBrandWiseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_brand_wise_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANBRANDWISELISTITEM: {
        if ("layout/call_plan_brand_wise_list_item_0".equals(tag)) {
          // call_plan_brand_wise_list_item is bound by ProductBrandItemBinding. This is a
          // different class from the TalbeVelBrandWise bindings used for the neighbouring brand
          // title and doctor list item layouts.
          return new ProductBrandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_brand_wise_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANDATEWISEFRAGMENT: {
        if ("layout/call_plan_date_wise_fragment_0".equals(tag)) {
          return new TalbeVelDateWiseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_date_wise_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANDATEWISELISTCHILDITEM: {
        if ("layout/call_plan_date_wise_list_child_item_0".equals(tag)) {
          return new TalbeVelDateWiseListChildItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_date_wise_list_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANDATEWISELISTITEM: {
        if ("layout/call_plan_date_wise_list_item_0".equals(tag)) {
          return new TalbeVelDateWiseListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_date_wise_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANDOCTORWISEFRAGMENT: {
        if ("layout/call_plan_doctor_wise_fragment_0".equals(tag)) {
          return new TalbeVelDoctorWiseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_doctor_wise_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANDOCTORWISELISTCHILDITEM: {
        if ("layout/call_plan_doctor_wise_list_child_item_0".equals(tag)) {
          return new TalbeVelDoctorWiseListChildItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_doctor_wise_list_child_item is invalid. Received: " + tag);
      }
    }
    // Any id with no case here, including 0 and anything above 50, reaches this line and returns
    // null instead of throwing. An unknown id therefore shows up only as a null result for the
    // caller. A layout constant added without its own case gives the same silent null.
    return null;
  }
}
