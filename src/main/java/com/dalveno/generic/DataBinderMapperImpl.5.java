package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ExamListV2ActiveItemBinding;
import databinding.ExamListV2FilterDialogFragmentBinding;
import databinding.ExamListV2FragmentBinding;
import databinding.ExamListV2ItemBinding;
import databinding.ExamProgressListFragmentBinding;
import databinding.ExamProgressListItemBinding;
import databinding.ExamQuestionFragmentBinding;
import databinding.ExamQuestionLayoutBinding;
import databinding.ExamResultFragmentBinding;
import databinding.ExamResultSummaryFragmentBinding;
import databinding.ExamV2AddFragmentBinding;
import databinding.ExamV2AddSwipeItemBinding;
import databinding.ExpenseClaimDetailsFragmentBinding;
import databinding.ExpenseClaimListFilterDialogFragmentBinding;
import databinding.ExpenseClaimListFragmentBinding;
import databinding.ExpenseClaimListItemBinding;
import databinding.ExpenseClaimManageFragmentBinding;
import databinding.ExpenseClaimSummaryDailyItemBinding;
import databinding.ExpenseClaimSummaryDailyTotalBinding;
import databinding.ExpenseClaimSummaryFilterDialogFragmentBinding;
import databinding.ExpenseClaimSummaryFragmentBinding;
import databinding.ExpenseClaimSummaryMonthlyItemBinding;
import databinding.FieldForceDetailsFragmentBinding;
import databinding.FieldForceListFilterDialogFragmentBinding;
import databinding.FieldForceListFragmentBinding;
import databinding.FieldForceListItemBinding;
import databinding.FileDisplayLayoutBinding;
import databinding.FileLayoutBinding;
import databinding.FilterApprovalLayoutBinding;
import databinding.FilterCheckboxLayoutBinding;
import databinding.FilterDateRangeLayoutBinding;
import databinding.FilterMonthYearLayoutBinding;
import databinding.FilterSpinnerLayoutBinding;
import databinding.FilterStatusLayoutBinding;
import databinding.FilterTopLayoutBinding;
import databinding.FragmentDashboardBinding;
import databinding.HorizontalCalendarListItemBinding;
import databinding.ImageAddLayoutBinding;
import databinding.ImageLayoutBinding;
import databinding.InstituteDetailsFragmentBinding;
import databinding.InstituteListFragmentBinding;
import databinding.InstituteListItemBinding;
import databinding.InvoiceAndDueReportByUserFilterDialogFragmentBinding;
import databinding.InvoiceAndDueReportByUserFragmentBinding;
import databinding.InvoiceAndDueReportByUserListItemBinding;
import databinding.InvoiceAndDueSummaryLayoutBinding;
import databinding.InvoiceDetailsFragmentBinding;
import databinding.InvoiceDpListItemForPaymentBinding;
import databinding.InvoiceForDpDetailsFragmentBinding;
import databinding.InvoiceForDpListFilterDialogFragmentBinding;

/**
 * Maps a layout id, plus the tag on that layout's root view, to the generated binding class for
 * the layout. Each id here is tied to exactly one tag string and one binding class. If any of the
 * three changes without the other two, building the binding for that layout fails with the
 * exception thrown in its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Builds the binding for layout ids 201 to 250 once the view's layout tag has been checked.
  private final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Only ids 201 to 250 have a case, and every other id skips the switch and reaches the null
    // return. Each case either returns or throws, so no case falls through into the next one.
    switch(layoutId) {
      // Ids in this block run in alphabetical order of layout name, from exam_list_v2_active_item
      // at 201 to invoice_for_dp_list_filter_dialog_fragment at 250.
      case  201: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. It then ends in the exception below with "Received: null". The
        // match is exact and case-sensitive, so both the "layout/" prefix and the "_0" suffix must
        // be present.
        if ("layout/exam_list_v2_active_item_0".equals(tag)) {
          // The binding is built on the same view whose tag was just checked, and bindingComponent
          // is passed through unchanged.
          return new ExamListV2ActiveItemBinding(bindingComponent, view);
        }
        // A known id with a wrong or missing tag is treated as an error, not a miss, so it throws
        // rather than returning null. The message names the expected layout and the tag actually
        // found, which makes a mismatch between a view and its layout id traceable.
        throw new IllegalArgumentException("The tag for exam_list_v2_active_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/exam_list_v2_filter_dialog_fragment_0".equals(tag)) {
          return new ExamListV2FilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/exam_list_v2_fragment_0".equals(tag)) {
          return new ExamListV2FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_fragment is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/exam_list_v2_item_0".equals(tag)) {
          return new ExamListV2ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/exam_progress_list_fragment_0".equals(tag)) {
          return new ExamProgressListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_progress_list_fragment is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/exam_progress_list_item_0".equals(tag)) {
          return new ExamProgressListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_progress_list_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/exam_question_fragment_0".equals(tag)) {
          return new ExamQuestionFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_question_fragment is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/exam_question_layout_0".equals(tag)) {
          return new ExamQuestionLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_question_layout is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/exam_result_fragment_0".equals(tag)) {
          return new ExamResultFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_result_fragment is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/exam_result_summary_fragment_0".equals(tag)) {
          return new ExamResultSummaryFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_result_summary_fragment is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/exam_v2_add_fragment_0".equals(tag)) {
          return new ExamV2AddFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_v2_add_fragment is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/exam_v2_add_swipe_item_0".equals(tag)) {
          return new ExamV2AddSwipeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_v2_add_swipe_item is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/expense_claim_details_fragment_0".equals(tag)) {
          return new ExpenseClaimDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_details_fragment is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/expense_claim_list_filter_dialog_fragment_0".equals(tag)) {
          return new ExpenseClaimListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/expense_claim_list_fragment_0".equals(tag)) {
          return new ExpenseClaimListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_list_fragment is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/expense_claim_list_item_0".equals(tag)) {
          return new ExpenseClaimListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_list_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/expense_claim_manage_fragment_0".equals(tag)) {
          return new ExpenseClaimManageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_manage_fragment is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/expense_claim_summary_daily_item_0".equals(tag)) {
          return new ExpenseClaimSummaryDailyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_daily_item is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/expense_claim_summary_daily_total_0".equals(tag)) {
          return new ExpenseClaimSummaryDailyTotalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_daily_total is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/expense_claim_summary_filter_dialog_fragment_0".equals(tag)) {
          return new ExpenseClaimSummaryFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/expense_claim_summary_fragment_0".equals(tag)) {
          return new ExpenseClaimSummaryFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_fragment is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/expense_claim_summary_monthly_item_0".equals(tag)) {
          return new ExpenseClaimSummaryMonthlyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_monthly_item is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/field_force_details_fragment_0".equals(tag)) {
          return new FieldForceDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for field_force_details_fragment is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/field_force_list_filter_dialog_fragment_0".equals(tag)) {
          return new FieldForceListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for field_force_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/field_force_list_fragment_0".equals(tag)) {
          return new FieldForceListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for field_force_list_fragment is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/field_force_list_item_0".equals(tag)) {
          return new FieldForceListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for field_force_list_item is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/file_display_layout_0".equals(tag)) {
          return new FileDisplayLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for file_display_layout is invalid. Received: " + tag);
      }
      // The ordering compares the full name character by character, which puts file_display_layout
      // ahead of file_layout.
      case  228: {
        if ("layout/file_layout_0".equals(tag)) {
          return new FileLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for file_layout is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/filter_approval_layout_0".equals(tag)) {
          return new FilterApprovalLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_approval_layout is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/filter_checkbox_layout_0".equals(tag)) {
          return new FilterCheckboxLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_checkbox_layout is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/filter_date_range_layout_0".equals(tag)) {
          return new FilterDateRangeLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_date_range_layout is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/filter_month_year_layout_0".equals(tag)) {
          return new FilterMonthYearLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_month_year_layout is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/filter_spinner_layout_0".equals(tag)) {
          return new FilterSpinnerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_spinner_layout is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/filter_status_layout_0".equals(tag)) {
          return new FilterStatusLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_status_layout is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/filter_top_layout_0".equals(tag)) {
          return new FilterTopLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_top_layout is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/horizontal_calendar_list_item_0".equals(tag)) {
          return new HorizontalCalendarListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_calendar_list_item is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/image_add_layout_0".equals(tag)) {
          return new ImageAddLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_add_layout is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/image_layout_0".equals(tag)) {
          return new ImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_layout is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/institute_details_fragment_0".equals(tag)) {
          return new InstituteDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for institute_details_fragment is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/institute_list_fragment_0".equals(tag)) {
          return new InstituteListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for institute_list_fragment is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/institute_list_item_0".equals(tag)) {
          return new InstituteListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for institute_list_item is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/invoice_and_due_report_by_user_filter_dialog_fragment_0".equals(tag)) {
          return new InvoiceAndDueReportByUserFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_report_by_user_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/invoice_and_due_report_by_user_fragment_0".equals(tag)) {
          return new InvoiceAndDueReportByUserFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_report_by_user_fragment is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/invoice_and_due_report_by_user_list_item_0".equals(tag)) {
          return new InvoiceAndDueReportByUserListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_report_by_user_list_item is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/invoice_and_due_summary_layout_0".equals(tag)) {
          return new InvoiceAndDueSummaryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_summary_layout is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/invoice_details_fragment_0".equals(tag)) {
          return new InvoiceDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_details_fragment is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/invoice_dp_list_item_for_payment_0".equals(tag)) {
          return new InvoiceDpListItemForPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_dp_list_item_for_payment is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/invoice_for_dp_details_fragment_0".equals(tag)) {
          return new InvoiceForDpDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_for_dp_details_fragment is invalid. Received: " + tag);
      }
      // This is the last case, matching the upper bound of 250 given above. A layout beyond it
      // needs its own id, tag and case.
      case  250: {
        if ("layout/invoice_for_dp_list_filter_dialog_fragment_0".equals(tag)) {
          return new InvoiceForDpListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_for_dp_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // Null means this block does not handle the given id. Callers must check for it rather than
    // assume a binding came back.
    return null;
  }

}
