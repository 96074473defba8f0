package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.DoctorManageFragmentBinding;
import app.databinding.IxteBexDetailsFragmentBinding;
import app.databinding.IxteBexDetailsListItemBinding;
import app.databinding.IxteBexListFilterDialogFragmentBinding;
import app.databinding.IxteBexListFragmentBinding;
import app.databinding.IxteBexListItemBinding;
import app.databinding.IxteBexSummaryByDoctorFragmentBinding;
import app.databinding.IxteBexSummaryByDoctorListItemBinding;
import app.databinding.IxteBexSummaryByProductFragmentBinding;
import app.databinding.IxteBexSummaryByProductListItemBinding;
import app.databinding.IxteBexSummaryFilterDialogFragmentBinding;
import app.databinding.IxteBexSummaryFragmentBinding;
import app.databinding.DoctorPerformanceListItemBinding;
import app.databinding.DoctorProfileAddForServiceProposalFragmentBinding;
import app.databinding.WelvoViaTypeItemLayoutBinding;
import app.databinding.DoctorServiceProposalAddBottomSheetDialogFragmentBinding;
import app.databinding.DoctorServiceProposalAddFragmentBinding;
import app.databinding.DoctorServiceProposalDetailsAddFragmentBinding;
import app.databinding.DoctorServiceProposalDetailsFragmentBinding;
import app.databinding.DoctorServiceProposalListFilterFragmentBinding;
import app.databinding.DoctorServiceProposalListItemBinding;
import app.databinding.DoctorVisitCreateFragmentBinding;
import app.databinding.DoctorVisitDetailsFragmentBinding;
import app.databinding.DoctorVisitDetailsListItemBinding;
import app.databinding.DoctorVisitListFilterDialogFragmentBinding;
import app.databinding.DoctorVisitListFragmentBinding;
import app.databinding.DoctorVisitListGroupByUserItemBinding;
import app.databinding.DoctorVisitListItemBinding;
import app.databinding.DoctorVisitPlanCalendarChildItemBinding;
import app.databinding.DoctorVisitPlanCalendarFragmentBinding;
import app.databinding.DoctorVisitPlanCalendarParentItemBinding;
import app.databinding.DoctorVisitPlanDetailsFragmentBinding;
import app.databinding.DoctorVisitPlanDetailsItemBinding;
import app.databinding.DoctorVisitPlanFilterDialogFragmentBinding;
import app.databinding.DoctorVisitPlanFragmentBinding;
import app.databinding.DoctorVisitPlanItemBinding;
import app.databinding.DoctorVisitPlanManageFragmentBinding;
import app.databinding.DoctorVisitSummaryByBrandFragmentBinding2;
import app.databinding.DoctorVisitSummaryByBrandListItemBinding;
import app.databinding.DoctorVisitSummaryByDoctorFragmentBinding2;
import app.databinding.DoctorVisitSummaryByDoctorListItemBinding2;
import app.databinding.DoctorVisitSummaryByProductFragmentBinding;
import app.databinding.DoctorVisitSummaryByProductListItemBinding;
import app.databinding.DoctorVisitSummaryFilterDialogFragmentBinding;
import app.databinding.DoctorVisitSummaryFragmentBinding;
import app.databinding.ExamAnswerListFragmentBinding;
import app.databinding.ExamAnswerListItemBinding;
import app.databinding.ExamDetailsFragmentBinding;
import app.databinding.ExamListFragmentBinding;
import app.databinding.ExamListItemBinding;

/**
 * Maps a layout id and the tag found on the view to a new binding object for that layout. It
 * covers the ids 151 to 200 declared below. Each layout maps to exactly one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids run from 151 to 200 without gaps, one per layout, in alphabetical order of the layout
   * names. Every value must stay distinct. Two constants with the same value would give duplicate
   * case labels, and the switch would not compile.
   */
  private static final int LAYOUT_DOCTORMANAGEFRAGMENT = 151;

  private static final int LAYOUT_DOCTORORDERDETAILSFRAGMENT = 152;

  private static final int LAYOUT_DOCTORORDERDETAILSLISTITEM = 153;

  private static final int LAYOUT_DOCTORORDERLISTFILTERDIALOGFRAGMENT = 154;

  private static final int LAYOUT_DOCTORORDERLISTFRAGMENT = 155;

  private static final int LAYOUT_DOCTORORDERLISTITEM = 156;

  private static final int LAYOUT_DOCTORORDERSUMMARYBYDOCTORFRAGMENT = 157;

  private static final int LAYOUT_DOCTORORDERSUMMARYBYDOCTORLISTITEM = 158;

  private static final int LAYOUT_DOCTORORDERSUMMARYBYPRODUCTFRAGMENT = 159;

  private static final int LAYOUT_DOCTORORDERSUMMARYBYPRODUCTLISTITEM = 160;

  private static final int LAYOUT_DOCTORORDERSUMMARYFILTERDIALOGFRAGMENT = 161;

  private static final int LAYOUT_DOCTORORDERSUMMARYFRAGMENT = 162;

  private static final int LAYOUT_DOCTORPERFORMANCELISTITEM = 163;

  private static final int LAYOUT_DOCTORPROFILEADDFORSERVICEPROPOSALFRAGMENT = 164;

  private static final int LAYOUT_DOCTORPROPOSALTYPEITEMLAYOUT = 165;

  private static final int LAYOUT_DOCTORSERVICEPROPOSALADDBOTTOMSHEETDIALOGFRAGMENT = 166;

  private static final int LAYOUT_DOCTORSERVICEPROPOSALADDFRAGMENT = 167;

  private static final int LAYOUT_DOCTORSERVICEPROPOSALDETAILSADDFRAGMENT = 168;

  private static final int LAYOUT_DOCTORSERVICEPROPOSALDETAILSFRAGMENT = 169;

  private static final int LAYOUT_DOCTORSERVICEPROPOSALLISTFILTERFRAGMENT = 170;

  private static final int LAYOUT_DOCTORSERVICEPROPOSALLISTITEM = 171;

  private static final int LAYOUT_DOCTORVISITCREATEFRAGMENT = 172;

  private static final int LAYOUT_DOCTORVISITDETAILSFRAGMENT = 173;

  private static final int LAYOUT_DOCTORVISITDETAILSLISTITEM = 174;

  private static final int LAYOUT_DOCTORVISITLISTFILTERDIALOGFRAGMENT = 175;

  private static final int LAYOUT_DOCTORVISITLISTFRAGMENT = 176;

  private static final int LAYOUT_DOCTORVISITLISTGROUPBYUSERITEM = 177;

  private static final int LAYOUT_DOCTORVISITLISTITEM = 178;

  private static final int LAYOUT_DOCTORVISITPLANCALENDARCHILDITEM = 179;

  private static final int LAYOUT_DOCTORVISITPLANCALENDARFRAGMENT = 180;

  private static final int LAYOUT_DOCTORVISITPLANCALENDARPARENTITEM = 181;

  private static final int LAYOUT_DOCTORVISITPLANDETAILSFRAGMENT = 182;

  private static final int LAYOUT_DOCTORVISITPLANDETAILSITEM = 183;

  private static final int LAYOUT_DOCTORVISITPLANFILTERDIALOGFRAGMENT = 184;

  private static final int LAYOUT_DOCTORVISITPLANFRAGMENT = 185;

  private static final int LAYOUT_DOCTORVISITPLANITEM = 186;

  private static final int LAYOUT_DOCTORVISITPLANMANAGEFRAGMENT = 187;

  private static final int LAYOUT_DOCTORVISITSUMMARYBYBRANDFRAGMENT = 188;

  private static final int LAYOUT_DOCTORVISITSUMMARYBYBRANDLISTITEM = 189;

  private static final int LAYOUT_DOCTORVISITSUMMARYBYDOCTORFRAGMENT = 190;

  private static final int LAYOUT_DOCTORVISITSUMMARYBYDOCTORLISTITEM = 191;

  private static final int LAYOUT_DOCTORVISITSUMMARYBYPRODUCTFRAGMENT = 192;

  private static final int LAYOUT_DOCTORVISITSUMMARYBYPRODUCTLISTITEM = 193;

  private static final int LAYOUT_DOCTORVISITSUMMARYFILTERDIALOGFRAGMENT = 194;

  private static final int LAYOUT_DOCTORVISITSUMMARYFRAGMENT = 195;

  private static final int LAYOUT_EXAMANSWERLISTFRAGMENT = 196;

  private static final int LAYOUT_EXAMANSWERLISTITEM = 197;

  private static final int LAYOUT_EXAMDETAILSFRAGMENT = 198;

  private static final int LAYOUT_EXAMLISTFRAGMENT = 199;

  private static final int LAYOUT_EXAMLISTITEM = 200;

  /**
   * Builds the binding for internalId from view and component. There are three outcomes. If the id
   * is known and the tag matches that layout, it returns a new binding. If the id is known but the
   * tag does not match, it throws IllegalArgumentException. If the id falls outside 151 to 200, it
   * returns null. A null tag counts as a mismatch, so it throws rather than returning null. Each
   * call constructs a fresh binding and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next one.
    switch(internalId) {
      // All cases follow the same pattern. Compare the tag with the one expected for this layout,
      // construct the binding on a match, and throw otherwise. When a layout is added or renamed,
      // keep four things in step: the constant, the tag literal, the binding class and the layout
      // name in the message.
      case  LAYOUT_DOCTORMANAGEFRAGMENT: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException. The comparison is exact and case-sensitive. Only the tag ending in
        // _0 is accepted for this id.
        if ("layout/doctor_manage_fragment_0".equals(tag)) {
          return new DoctorManageFragmentBinding(component, view);
        }
        // The message includes the received tag, which prints as null when the view carried none.
        // This shows which view reached an id whose layout it does not match.
        throw new IllegalArgumentException("The tag for doctor_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERDETAILSFRAGMENT: {
        if ("layout/doctor_order_details_fragment_0".equals(tag)) {
          return new IxteBexDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERDETAILSLISTITEM: {
        if ("layout/doctor_order_details_list_item_0".equals(tag)) {
          return new IxteBexDetailsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_details_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERLISTFILTERDIALOGFRAGMENT: {
        if ("layout/doctor_order_list_filter_dialog_fragment_0".equals(tag)) {
          return new IxteBexListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERLISTFRAGMENT: {
        if ("layout/doctor_order_list_fragment_0".equals(tag)) {
          return new IxteBexListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERLISTITEM: {
        if ("layout/doctor_order_list_item_0".equals(tag)) {
          return new IxteBexListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERSUMMARYBYDOCTORFRAGMENT: {
        if ("layout/doctor_order_summary_by_doctor_fragment_0".equals(tag)) {
          return new IxteBexSummaryByDoctorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_summary_by_doctor_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERSUMMARYBYDOCTORLISTITEM: {
        if ("layout/doctor_order_summary_by_doctor_list_item_0".equals(tag)) {
          return new IxteBexSummaryByDoctorListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_summary_by_doctor_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERSUMMARYBYPRODUCTFRAGMENT: {
        if ("layout/doctor_order_summary_by_product_fragment_0".equals(tag)) {
          return new IxteBexSummaryByProductFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_summary_by_product_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERSUMMARYBYPRODUCTLISTITEM: {
        if ("layout/doctor_order_summary_by_product_list_item_0".equals(tag)) {
          return new IxteBexSummaryByProductListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_summary_by_product_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERSUMMARYFILTERDIALOGFRAGMENT: {
        if ("layout/doctor_order_summary_filter_dialog_fragment_0".equals(tag)) {
          return new IxteBexSummaryFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_summary_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDERSUMMARYFRAGMENT: {
        if ("layout/doctor_order_summary_fragment_0".equals(tag)) {
          return new IxteBexSummaryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_order_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORPERFORMANCELISTITEM: {
        if ("layout/doctor_performance_list_item_0".equals(tag)) {
          return new DoctorPerformanceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_performance_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORPROFILEADDFORSERVICEPROPOSALFRAGMENT: {
        if ("layout/doctor_profile_add_for_service_proposal_fragment_0".equals(tag)) {
          return new DoctorProfileAddForServiceProposalFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_profile_add_for_service_proposal_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORPROPOSALTYPEITEMLAYOUT: {
        if ("layout/doctor_proposal_type_item_layout_0".equals(tag)) {
          return new WelvoViaTypeItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_proposal_type_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEPROPOSALADDBOTTOMSHEETDIALOGFRAGMENT: {
        if ("layout/doctor_service_proposal_add_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new DoctorServiceProposalAddBottomSheetDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_proposal_add_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEPROPOSALADDFRAGMENT: {
        if ("layout/doctor_service_proposal_add_fragment_0".equals(tag)) {
          return new DoctorServiceProposalAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_proposal_add_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEPROPOSALDETAILSADDFRAGMENT: {
        if ("layout/doctor_service_proposal_details_add_fragment_0".equals(tag)) {
          return new DoctorServiceProposalDetailsAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_proposal_details_add_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEPROPOSALDETAILSFRAGMENT: {
        if ("layout/doctor_service_proposal_details_fragment_0".equals(tag)) {
          return new DoctorServiceProposalDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_proposal_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEPROPOSALLISTFILTERFRAGMENT: {
        if ("layout/doctor_service_proposal_list_filter_fragment_0".equals(tag)) {
          return new DoctorServiceProposalListFilterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_proposal_list_filter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEPROPOSALLISTITEM: {
        if ("layout/doctor_service_proposal_list_item_0".equals(tag)) {
          return new DoctorServiceProposalListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_proposal_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITCREATEFRAGMENT: {
        if ("layout/doctor_visit_create_fragment_0".equals(tag)) {
          return new DoctorVisitCreateFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_create_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITDETAILSFRAGMENT: {
        if ("layout/doctor_visit_details_fragment_0".equals(tag)) {
          return new DoctorVisitDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITDETAILSLISTITEM: {
        if ("layout/doctor_visit_details_list_item_0".equals(tag)) {
          return new DoctorVisitDetailsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_details_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITLISTFILTERDIALOGFRAGMENT: {
        if ("layout/doctor_visit_list_filter_dialog_fragment_0".equals(tag)) {
          return new DoctorVisitListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITLISTFRAGMENT: {
        if ("layout/doctor_visit_list_fragment_0".equals(tag)) {
          return new DoctorVisitListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITLISTGROUPBYUSERITEM: {
        if ("layout/doctor_visit_list_group_by_user_item_0".equals(tag)) {
          return new DoctorVisitListGroupByUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_list_group_by_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITLISTITEM: {
        if ("layout/doctor_visit_list_item_0".equals(tag)) {
          return new DoctorVisitListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANCALENDARCHILDITEM: {
        if ("layout/doctor_visit_plan_calendar_child_item_0".equals(tag)) {
          return new DoctorVisitPlanCalendarChildItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_calendar_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANCALENDARFRAGMENT: {
        if ("layout/doctor_visit_plan_calendar_fragment_0".equals(tag)) {
          return new DoctorVisitPlanCalendarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_calendar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANCALENDARPARENTITEM: {
        if ("layout/doctor_visit_plan_calendar_parent_item_0".equals(tag)) {
          return new DoctorVisitPlanCalendarParentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_calendar_parent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANDETAILSFRAGMENT: {
        if ("layout/doctor_visit_plan_details_fragment_0".equals(tag)) {
          return new DoctorVisitPlanDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANDETAILSITEM: {
        if ("layout/doctor_visit_plan_details_item_0".equals(tag)) {
          return new DoctorVisitPlanDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANFILTERDIALOGFRAGMENT: {
        if ("layout/doctor_visit_plan_filter_dialog_fragment_0".equals(tag)) {
          return new DoctorVisitPlanFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANFRAGMENT: {
        if ("layout/doctor_visit_plan_fragment_0".equals(tag)) {
          return new DoctorVisitPlanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANITEM: {
        if ("layout/doctor_visit_plan_item_0".equals(tag)) {
          return new DoctorVisitPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITPLANMANAGEFRAGMENT: {
        if ("layout/doctor_visit_plan_manage_fragment_0".equals(tag)) {
          return new DoctorVisitPlanManageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_plan_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYBRANDFRAGMENT: {
        if ("layout/doctor_visit_summary_by_brand_fragment_0".equals(tag)) {
          // This layout is bound to DoctorVisitSummaryByBrandFragmentBinding2, whose name ends in
          // 2 unlike the layout name. The constructor call must keep using that class as imported.
          return new DoctorVisitSummaryByBrandFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_brand_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYBRANDLISTITEM: {
        if ("layout/doctor_visit_summary_by_brand_list_item_0".equals(tag)) {
          return new DoctorVisitSummaryByBrandListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_brand_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYDOCTORFRAGMENT: {
        if ("layout/doctor_visit_summary_by_doctor_fragment_0".equals(tag)) {
          // As with the brand summary, the class here is
          // DoctorVisitSummaryByDoctorFragmentBinding2 rather than a name taken directly from the
          // layout.
          return new DoctorVisitSummaryByDoctorFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_doctor_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYDOCTORLISTITEM: {
        if ("layout/doctor_visit_summary_by_doctor_list_item_0".equals(tag)) {
          // The list item for the doctor summary also uses a class ending in 2,
          // DoctorVisitSummaryByDoctorListItemBinding2.
          return new DoctorVisitSummaryByDoctorListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_doctor_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYPRODUCTFRAGMENT: {
        if ("layout/doctor_visit_summary_by_product_fragment_0".equals(tag)) {
          return new DoctorVisitSummaryByProductFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_product_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYPRODUCTLISTITEM: {
        if ("layout/doctor_visit_summary_by_product_list_item_0".equals(tag)) {
          return new DoctorVisitSummaryByProductListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_product_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYFILTERDIALOGFRAGMENT: {
        if ("layout/doctor_visit_summary_filter_dialog_fragment_0".equals(tag)) {
          return new DoctorVisitSummaryFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYFRAGMENT: {
        if ("layout/doctor_visit_summary_fragment_0".equals(tag)) {
          return new DoctorVisitSummaryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMANSWERLISTFRAGMENT: {
        if ("layout/exam_answer_list_fragment_0".equals(tag)) {
          return new ExamAnswerListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_answer_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMANSWERLISTITEM: {
        if ("layout/exam_answer_list_item_0".equals(tag)) {
          return new ExamAnswerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_answer_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMDETAILSFRAGMENT: {
        if ("layout/exam_details_fragment_0".equals(tag)) {
          return new ExamDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMLISTFRAGMENT: {
        if ("layout/exam_list_fragment_0".equals(tag)) {
          return new ExamListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMLISTITEM: {
        if ("layout/exam_list_item_0".equals(tag)) {
          return new ExamListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that match no case, since every case returns or throws. An unknown id
    // therefore gives null rather than an exception. A mismatched tag for a known id throws
    // instead.
    return null;
  }

}
