package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.TalbeVelDoctorWiseListItemBinding;
import app.databinding.TalbeVelFragmentBinding;
import app.databinding.TalbeVelHorizontalCalendarListItemBinding;
import app.databinding.CampaignListFragmentBinding;
import app.databinding.CampaignListItemBinding;
import app.databinding.CampaignSelectionDialogBinding;
import app.databinding.ChamberDetailBinding;
import app.databinding.DoctorChamberBinding;
import app.databinding.ChamberListItemBinding3;
import app.databinding.ChamberListItemAtDoctorDetailsBinding;
import app.databinding.ChamberManageFragmentBinding;
import app.databinding.ChamberWithAddressListItemBinding;
import app.databinding.ChangePasswordFragmentBinding;
import app.databinding.ChemistBalanceDialogFragmentBinding;
import app.databinding.ChemistDetailsFragmentBinding;
import app.databinding.ChemistDetailsLayoutBinding;
import app.databinding.ZenbeTecAllocatedInvoiceItemBinding;
import app.databinding.ZenbeTecChemistSelectionDialogFragmentBinding;
import app.databinding.ZenbeTecDetailsFragmentBinding;
import app.databinding.PaymentItemBinding;
import app.databinding.DateFilterBinding;
import app.databinding.ChemistWiseInvoiceSummaryFragmentBinding2;
import app.databinding.ZenbeTecListFragmentBinding;
import app.databinding.ChemistWiseInvoiceSummaryListItemBinding;
import app.databinding.CommonDateRangeFilterBottomSheetDialogFragmentBinding;
import app.databinding.SearchDialogBinding;
import app.databinding.CommonDialogListItemBinding;
import app.databinding.CommonDialogWithQuantityListItemBinding;
import app.databinding.CommonSingleSelectDialogFragmentBinding;
import app.databinding.CommonSingleSelectDialogListItemBinding;
import app.databinding.CommonYearMonthFilterBottomSheetDialogFragmentBinding;
import app.databinding.CompetetitorProductListFragmentBinding;
import app.databinding.CompetitorBrandDialogFragmentBinding;
import app.databinding.CompetitorProductListItemBinding;
import app.databinding.CompetitorFormBinding;
import app.databinding.CustomCheckBoxBinding;
import app.databinding.CustomRadioButtonBinding;
import app.databinding.CustomTextForExamResultBinding;
import app.databinding.DailySalesBinding;
import app.databinding.ZenbeTecListItemBinding;
import app.databinding.ChemistPaymentBinding;
import app.databinding.ChemistLayoutBinding;
import app.databinding.ChemistListDialogFragmentBinding;
import app.databinding.ChemistListFilterDialogFragmentBinding;
import app.databinding.ChemistListFragmentBinding;
import app.databinding.ChemistListItemBinding;
import app.databinding.ChemistManageFragmentBinding;
import app.databinding.ChemistSubSegmentListItemBinding;
import app.databinding.ChemistSubSegmentManageFragmentBinding;
import app.databinding.DmsOrderSummaryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are the case labels of createLayoutBinding2 and run without gaps from 51
   * to 100. Each value must stay unique, because a duplicate case label will not compile. Changing
   * a value changes which layoutId selects that layout.
   */
  private static final int LAYOUT_CALLPLANDOCTORWISELISTITEM = 51;

  private static final int LAYOUT_CALLPLANFRAGMENT = 52;

  private static final int LAYOUT_CALLPLANHORIZONTALCALENDARLISTITEM = 53;

  private static final int LAYOUT_CAMPAIGNLISTFRAGMENT = 54;

  private static final int LAYOUT_CAMPAIGNLISTITEM = 55;

  private static final int LAYOUT_CAMPAIGNSELECTIONDIALOG = 56;

  private static final int LAYOUT_CHAMBERDETAILSFRAGMENT = 57;

  private static final int LAYOUT_CHAMBERLISTFRAGMENT = 58;

  private static final int LAYOUT_CHAMBERLISTITEM = 59;

  private static final int LAYOUT_CHAMBERLISTITEMATDOCTORDETAILS = 60;

  private static final int LAYOUT_CHAMBERMANAGEFRAGMENT = 61;

  private static final int LAYOUT_CHAMBERWITHADDRESSLISTITEM = 62;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 63;

  private static final int LAYOUT_CHEMISTBALANCEDIALOGFRAGMENT = 64;

  private static final int LAYOUT_CHEMISTDETAILSFRAGMENT = 65;

  private static final int LAYOUT_CHEMISTDETAILSLAYOUT = 66;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTALLOCATEDINVOICEITEM = 67;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTCHEMISTSELECTIONDIALOGFRAGMENT = 68;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTDETAILSFRAGMENT = 69;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTDETAILSINVOICEITEM = 70;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTLISTFILTERDIALOGFRAGMENT = 71;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTLISTFRAGMENT = 72;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTLISTITEM = 73;

  private static final int LAYOUT_CHEMISTGROSSPAYMENTMANAGEFRAGMENT = 74;

  private static final int LAYOUT_CHEMISTLAYOUT = 75;

  private static final int LAYOUT_CHEMISTLISTDIALOGFRAGMENT = 76;

  private static final int LAYOUT_CHEMISTLISTFILTERDIALOGFRAGMENT = 77;

  private static final int LAYOUT_CHEMISTLISTFRAGMENT = 78;

  private static final int LAYOUT_CHEMISTLISTITEM = 79;

  private static final int LAYOUT_CHEMISTMANAGEFRAGMENT = 80;

  private static final int LAYOUT_CHEMISTSUBSEGMENTLISTITEM = 81;

  private static final int LAYOUT_CHEMISTSUBSEGMENTMANAGEFRAGMENT = 82;

  private static final int LAYOUT_CHEMISTWISEDMSORDERSUMMARYFRAGMENT = 83;

  private static final int LAYOUT_CHEMISTWISEINVOICESUMMARYFRAGMENT = 84;

  private static final int LAYOUT_CHEMISTWISEINVOICESUMMARYLISTITEM = 85;

  private static final int LAYOUT_COMMONDATERANGEFILTERBOTTOMSHEETDIALOGFRAGMENT = 86;

  private static final int LAYOUT_COMMONDIALOGFRAGMENT = 87;

  private static final int LAYOUT_COMMONDIALOGLISTITEM = 88;

  private static final int LAYOUT_COMMONDIALOGWITHQUANTITYLISTITEM = 89;

  private static final int LAYOUT_COMMONSINGLESELECTDIALOGFRAGMENT = 90;

  private static final int LAYOUT_COMMONSINGLESELECTDIALOGLISTITEM = 91;

  private static final int LAYOUT_COMMONYEARMONTHFILTERBOTTOMSHEETDIALOGFRAGMENT = 92;

  private static final int LAYOUT_COMPETETITORPRODUCTLISTFRAGMENT = 93;

  private static final int LAYOUT_COMPETITORBRANDDIALOGFRAGMENT = 94;

  private static final int LAYOUT_COMPETITORPRODUCTLISTITEM = 95;

  private static final int LAYOUT_COMPETITORPRODUCTMANAGEFRAGMENT = 96;

  private static final int LAYOUT_CUSTOMCHECKBOX = 97;

  private static final int LAYOUT_CUSTOMRADIOBUTTON = 98;

  private static final int LAYOUT_CUSTOMTEXTFOREXAMRESULT = 99;

  /**
   * This is the highest id handled in this method, so an id above 100 falls to the null return. A
   * new layout needs its own constant, a case with its tag string, and its binding class, all kept
   * in step.
   */
  private static final int LAYOUT_DAILYSALESTARGETACHIEVEMENTFRAGMENT = 100;

  // Creates the binding for layout ids 51 to 100 after checking the root view's tag;
  // returns null for any other id.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent databindingComponent, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next one.
    // The final return is therefore reached only for ids that have no case here.
    switch(layoutId) {
      // Each case pairs one constant, one "layout/<name>_0" tag and one binding class. Renaming
      // the layout means changing the constant name, the tag literal and the message together, or
      // a valid view will be rejected.
      case  LAYOUT_CALLPLANDOCTORWISELISTITEM: {
        // The literal is the receiver of equals, so a null tag gives false and ends in the
        // IllegalArgumentException below rather than a NullPointerException. The message then ends
        // in "Received: null".
        if ("layout/call_plan_doctor_wise_list_item_0".equals(tag)) {
          // The component and view are passed on unchanged. This method keeps no reference to the
          // binding it creates, so every call with a matching tag returns a new object.
          return new TalbeVelDoctorWiseListItemBinding(databindingComponent, view);
        }
        // A root view whose tag names another layout, or carries any suffix other than "_0", is
        // rejected here rather than wrapped in the wrong binding class. The received tag goes into
        // the message so the failing view can be identified.
        throw new IllegalArgumentException("The tag for call_plan_doctor_wise_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANFRAGMENT: {
        if ("layout/call_plan_fragment_0".equals(tag)) {
          return new TalbeVelFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLPLANHORIZONTALCALENDARLISTITEM: {
        if ("layout/call_plan_horizontal_calendar_list_item_0".equals(tag)) {
          return new TalbeVelHorizontalCalendarListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_horizontal_calendar_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTFRAGMENT: {
        if ("layout/campaign_list_fragment_0".equals(tag)) {
          return new CampaignListFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTITEM: {
        if ("layout/campaign_list_item_0".equals(tag)) {
          return new CampaignListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNSELECTIONDIALOG: {
        if ("layout/campaign_selection_dialog_0".equals(tag)) {
          return new CampaignSelectionDialogBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERDETAILSFRAGMENT: {
        if ("layout/chamber_details_fragment_0".equals(tag)) {
          // The class built for chamber_details_fragment is ChamberDetailBinding, whose name does
          // not follow the layout name. Only the tag check links them, so renaming either side
          // needs an edit here.
          return new ChamberDetailBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERLISTFRAGMENT: {
        if ("layout/chamber_list_fragment_0".equals(tag)) {
          // For chamber_list_fragment the binding class is DoctorChamberBinding. The class name
          // and the layout name differ, and only this case connects them.
          return new DoctorChamberBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERLISTITEM: {
        if ("layout/chamber_list_item_0".equals(tag)) {
          // ChamberListItemBinding3 is the class bound to chamber_list_item. Its trailing digit is
          // part of the class name and is kept as written.
          return new ChamberListItemBinding3(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERLISTITEMATDOCTORDETAILS: {
        if ("layout/chamber_list_item_at_doctor_details_0".equals(tag)) {
          return new ChamberListItemAtDoctorDetailsBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_list_item_at_doctor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERMANAGEFRAGMENT: {
        if ("layout/chamber_manage_fragment_0".equals(tag)) {
          return new ChamberManageFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERWITHADDRESSLISTITEM: {
        if ("layout/chamber_with_address_list_item_0".equals(tag)) {
          return new ChamberWithAddressListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_with_address_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
        if ("layout/change_password_fragment_0".equals(tag)) {
          return new ChangePasswordFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTBALANCEDIALOGFRAGMENT: {
        if ("layout/chemist_balance_dialog_fragment_0".equals(tag)) {
          return new ChemistBalanceDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_balance_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTDETAILSFRAGMENT: {
        if ("layout/chemist_details_fragment_0".equals(tag)) {
          return new ChemistDetailsFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTDETAILSLAYOUT: {
        if ("layout/chemist_details_layout_0".equals(tag)) {
          return new ChemistDetailsLayoutBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTALLOCATEDINVOICEITEM: {
        if ("layout/chemist_gross_payment_allocated_invoice_item_0".equals(tag)) {
          return new ZenbeTecAllocatedInvoiceItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_allocated_invoice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTCHEMISTSELECTIONDIALOGFRAGMENT: {
        if ("layout/chemist_gross_payment_chemist_selection_dialog_fragment_0".equals(tag)) {
          return new ZenbeTecChemistSelectionDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_chemist_selection_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTDETAILSFRAGMENT: {
        if ("layout/chemist_gross_payment_details_fragment_0".equals(tag)) {
          return new ZenbeTecDetailsFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTDETAILSINVOICEITEM: {
        if ("layout/chemist_gross_payment_details_invoice_item_0".equals(tag)) {
          // A view tagged chemist_gross_payment_details_invoice_item is bound with
          // PaymentItemBinding. The class name does not follow the layout name.
          return new PaymentItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_details_invoice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTLISTFILTERDIALOGFRAGMENT: {
        if ("layout/chemist_gross_payment_list_filter_dialog_fragment_0".equals(tag)) {
          // A view tagged chemist_gross_payment_list_filter_dialog_fragment is bound with
          // DateFilterBinding. The class name does not follow the layout name.
          return new DateFilterBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTLISTFRAGMENT: {
        if ("layout/chemist_gross_payment_list_fragment_0".equals(tag)) {
          return new ZenbeTecListFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTLISTITEM: {
        if ("layout/chemist_gross_payment_list_item_0".equals(tag)) {
          return new ZenbeTecListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTGROSSPAYMENTMANAGEFRAGMENT: {
        if ("layout/chemist_gross_payment_manage_fragment_0".equals(tag)) {
          // A view tagged chemist_gross_payment_manage_fragment is bound with
          // ChemistPaymentBinding. The class name does not follow the layout name.
          return new ChemistPaymentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTLAYOUT: {
        if ("layout/chemist_layout_0".equals(tag)) {
          return new ChemistLayoutBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTLISTDIALOGFRAGMENT: {
        if ("layout/chemist_list_dialog_fragment_0".equals(tag)) {
          return new ChemistListDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_list_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTLISTFILTERDIALOGFRAGMENT: {
        if ("layout/chemist_list_filter_dialog_fragment_0".equals(tag)) {
          return new ChemistListFilterDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTLISTFRAGMENT: {
        if ("layout/chemist_list_fragment_0".equals(tag)) {
          return new ChemistListFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTLISTITEM: {
        if ("layout/chemist_list_item_0".equals(tag)) {
          return new ChemistListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTMANAGEFRAGMENT: {
        if ("layout/chemist_manage_fragment_0".equals(tag)) {
          return new ChemistManageFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTSUBSEGMENTLISTITEM: {
        if ("layout/chemist_sub_segment_list_item_0".equals(tag)) {
          return new ChemistSubSegmentListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_sub_segment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTSUBSEGMENTMANAGEFRAGMENT: {
        if ("layout/chemist_sub_segment_manage_fragment_0".equals(tag)) {
          return new ChemistSubSegmentManageFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_sub_segment_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTWISEDMSORDERSUMMARYFRAGMENT: {
        if ("layout/chemist_wise_dms_order_summary_fragment_0".equals(tag)) {
          // A view tagged chemist_wise_dms_order_summary_fragment is bound with
          // DmsOrderSummaryBinding. The class name does not follow the layout name.
          return new DmsOrderSummaryBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_wise_dms_order_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTWISEINVOICESUMMARYFRAGMENT: {
        if ("layout/chemist_wise_invoice_summary_fragment_0".equals(tag)) {
          // ChemistWiseInvoiceSummaryFragmentBinding2 is the class bound to
          // chemist_wise_invoice_summary_fragment. The trailing digit is part of the class name.
          return new ChemistWiseInvoiceSummaryFragmentBinding2(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_wise_invoice_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHEMISTWISEINVOICESUMMARYLISTITEM: {
        if ("layout/chemist_wise_invoice_summary_list_item_0".equals(tag)) {
          return new ChemistWiseInvoiceSummaryListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_wise_invoice_summary_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDATERANGEFILTERBOTTOMSHEETDIALOGFRAGMENT: {
        if ("layout/common_date_range_filter_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new CommonDateRangeFilterBottomSheetDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_date_range_filter_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDIALOGFRAGMENT: {
        if ("layout/common_dialog_fragment_0".equals(tag)) {
          // A view tagged common_dialog_fragment is bound with SearchDialogBinding. The class name
          // does not follow the layout name.
          return new SearchDialogBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDIALOGLISTITEM: {
        if ("layout/common_dialog_list_item_0".equals(tag)) {
          return new CommonDialogListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDIALOGWITHQUANTITYLISTITEM: {
        if ("layout/common_dialog_with_quantity_list_item_0".equals(tag)) {
          return new CommonDialogWithQuantityListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_with_quantity_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSINGLESELECTDIALOGFRAGMENT: {
        if ("layout/common_single_select_dialog_fragment_0".equals(tag)) {
          return new CommonSingleSelectDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_single_select_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSINGLESELECTDIALOGLISTITEM: {
        if ("layout/common_single_select_dialog_list_item_0".equals(tag)) {
          return new CommonSingleSelectDialogListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_single_select_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONYEARMONTHFILTERBOTTOMSHEETDIALOGFRAGMENT: {
        if ("layout/common_year_month_filter_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new CommonYearMonthFilterBottomSheetDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_year_month_filter_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPETETITORPRODUCTLISTFRAGMENT: {
        // The spelling "competetitor" here must match the tag on the layout's root view exactly.
        // Correcting it only here would make every such view fail the check.
        if ("layout/competetitor_product_list_fragment_0".equals(tag)) {
          return new CompetetitorProductListFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for competetitor_product_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPETITORBRANDDIALOGFRAGMENT: {
        if ("layout/competitor_brand_dialog_fragment_0".equals(tag)) {
          return new CompetitorBrandDialogFragmentBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for competitor_brand_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPETITORPRODUCTLISTITEM: {
        if ("layout/competitor_product_list_item_0".equals(tag)) {
          return new CompetitorProductListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for competitor_product_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPETITORPRODUCTMANAGEFRAGMENT: {
        if ("layout/competitor_product_manage_fragment_0".equals(tag)) {
          // A view tagged competitor_product_manage_fragment is bound with CompetitorFormBinding.
          // The class name does not follow the layout name.
          return new CompetitorFormBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for competitor_product_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCHECKBOX: {
        if ("layout/custom_check_box_0".equals(tag)) {
          return new CustomCheckBoxBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_check_box is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMRADIOBUTTON: {
        if ("layout/custom_radio_button_0".equals(tag)) {
          return new CustomRadioButtonBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTEXTFOREXAMRESULT: {
        if ("layout/custom_text_for_exam_result_0".equals(tag)) {
          return new CustomTextForExamResultBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_text_for_exam_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYSALESTARGETACHIEVEMENTFRAGMENT: {
        if ("layout/daily_sales_target_achievement_fragment_0".equals(tag)) {
          // A view tagged daily_sales_target_achievement_fragment is bound with DailySalesBinding.
          // The class name does not follow the layout name.
          return new DailySalesBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daily_sales_target_achievement_fragment is invalid. Received: " + tag);
      }
    }
    // Null is how this method reports an id it does not handle, so callers must check for it. No
    // case falls through, so an id between 51 and 100 never gets here.
    return null;
  }
}
