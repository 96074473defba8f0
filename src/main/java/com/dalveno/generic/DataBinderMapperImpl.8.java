package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ProductDetailsWithNameListItemBinding;
import app.databinding.ProfileInfoFragmentBinding;
import app.databinding.QuavoLorDoctorManageFragmentBinding;
import app.databinding.SummaryCountListBinding;
import app.databinding.DoctorSummaryBinding;
import app.databinding.QuavoLorDetailBinding;
import app.databinding.MarketRxCalendarBinding;
import app.databinding.ProductItemBinding;
import app.databinding.DoctorProductBinding;
import app.databinding.QuavoLorListFilterDialogFragmentBinding;
import app.databinding.PrescriptionSummaryByProductFragmentBinding;
import app.databinding.ProductQuantityDialogFragmentBinding;
import app.databinding.PromotionalPlanFragmentBinding;
import app.databinding.QuavoLorListFragmentBinding;
import app.databinding.PrescriptionSummaryByProductListItemBinding;
import app.databinding.ProductQuantityDialogListItemBinding;
import app.databinding.PromotionalPlanProductWiseListFragmentBinding;
import app.databinding.QuavoLorListItemBinding;
import app.databinding.PrescriptionSummaryByTypeFragmentBinding;
import app.databinding.ProductQuantityListItemBinding;
import app.databinding.PromotionalPlanProductWiseListItemBinding;
import app.databinding.QuavoLorManageFragmentBinding;
import app.databinding.PrescriptionSummaryByTypeListItemBinding;
import app.databinding.ProductTargetFragmentBinding;
import app.databinding.PromotionalPlanTableItemBinding;
import app.databinding.QuavoLorSavedListFragmentBinding;
import app.databinding.PrescriptionSummaryFilterDialogFragmentBinding;
import app.databinding.ProductWiseDmsOrderSummaryFragmentBinding;
import app.databinding.QuarterTargetFilterDialogFragmentBinding;
import app.databinding.SalesReturnDetailBinding;
import app.databinding.PrescriptionSummaryFragmentBinding;
import app.databinding.OrderSummaryItemBinding2;
import app.databinding.AnsweredQuestionItemBinding;
import app.databinding.ReturnItemBinding2;
import app.databinding.ProductBrandDialogFragmentBinding;
import app.databinding.ProductWiseInvoiceSummaryFragmentBinding2;
import app.databinding.RouteAddDialogFragmentBinding;
import app.databinding.SalesReturnListFragmentBinding;
import app.databinding.ProductBrandDialogListItemBinding;
import app.databinding.ProductWiseInvoiceSummaryListItemBinding;
import app.databinding.RouteManageDialogFragmentBinding;
import app.databinding.SalesReturnListItemBinding;
import app.databinding.ProductBrandListItemBinding;
import app.databinding.ProductWithCompititorNameListItemBinding;
import app.databinding.QuavoLorAccompanyWithListDialogFragmentBinding;
import app.databinding.SalesReturnManageFragmentBinding;
import app.databinding.ProductDetailsFragmentBinding;
import app.databinding.ProductWithCountListItemBinding;
import app.databinding.QuavoLorDetailBinding2;
import app.databinding.SearchRecyclerBinding;

/*
 * Maps a layout id and its tag to the matching data binding object for a set of screens
 * covering prescriptions, products, promotional plans, rx surveys and sales returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns the binding for one inflated layout root. Both the layoutId and the view's tag must
   * name the same layout. A known id with a wrong or missing tag throws. An id outside 351 to 400
   * returns null. The bindingComponent and view go to the binding constructor unchecked here.
   */
  private final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Each case accepts exactly one tag, of the form "layout/<layout name>_0". For example, id 352
    // with tag "layout/prescription_summary_by_product_fragment_0" yields a
    // PrescriptionSummaryByProductFragmentBinding. Id 352 with
    // "layout/prescription_summary_fragment_0" throws, even though id 357 accepts that tag.
    switch(layoutId) {
      case  351: {
        // The literal sits on the left so a null tag compares false instead of throwing
        // NullPointerException. A null tag then reaches the throw below, and the message reads
        // "Received: null".
        if ("layout/prescription_summary_by_market_list_item_0".equals(tag)) {
          // The binding class name does not follow the layout name here, because this layout maps
          // to MarketRxCalendarBinding. The tag string decides the match, not the class name, so a
          // rename must change the tag, the case and the constructor together.
          return new MarketRxCalendarBinding(bindingComponent, view);
        }
        // Throwing here stops a view tagged for another layout from being handed a binding class
        // built for this one. The message names the layout this id expects and echoes the tag it
        // got.
        throw new IllegalArgumentException("The tag for prescription_summary_by_market_list_item is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/prescription_summary_by_product_fragment_0".equals(tag)) {
          return new PrescriptionSummaryByProductFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prescription_summary_by_product_fragment is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/prescription_summary_by_product_list_item_0".equals(tag)) {
          return new PrescriptionSummaryByProductListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prescription_summary_by_product_list_item is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/prescription_summary_by_type_fragment_0".equals(tag)) {
          return new PrescriptionSummaryByTypeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prescription_summary_by_type_fragment is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/prescription_summary_by_type_list_item_0".equals(tag)) {
          return new PrescriptionSummaryByTypeListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prescription_summary_by_type_list_item is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/prescription_summary_filter_dialog_fragment_0".equals(tag)) {
          return new PrescriptionSummaryFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prescription_summary_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/prescription_summary_fragment_0".equals(tag)) {
          return new PrescriptionSummaryFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prescription_summary_fragment is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/product_brand_dialog_fragment_0".equals(tag)) {
          return new ProductBrandDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_brand_dialog_fragment is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/product_brand_dialog_list_item_0".equals(tag)) {
          return new ProductBrandDialogListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_brand_dialog_list_item is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/product_brand_list_item_0".equals(tag)) {
          return new ProductBrandListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_brand_list_item is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/product_details_fragment_0".equals(tag)) {
          return new ProductDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_details_fragment is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/product_details_with_name_list_item_0".equals(tag)) {
          return new ProductDetailsWithNameListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_details_with_name_list_item is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/product_list_fragment_0".equals(tag)) {
          // The product_list_fragment layout maps to SummaryCountListBinding. Searching by layout
          // name alone will not find this class.
          return new SummaryCountListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/product_list_item_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/product_quantity_dialog_fragment_0".equals(tag)) {
          return new ProductQuantityDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_quantity_dialog_fragment is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/product_quantity_dialog_list_item_0".equals(tag)) {
          return new ProductQuantityDialogListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_quantity_dialog_list_item is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/product_quantity_list_item_0".equals(tag)) {
          return new ProductQuantityListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_quantity_list_item is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/product_target_fragment_0".equals(tag)) {
          return new ProductTargetFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_target_fragment is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/product_wise_dms_order_summary_fragment_0".equals(tag)) {
          return new ProductWiseDmsOrderSummaryFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_wise_dms_order_summary_fragment is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/product_wise_dms_order_summary_item_0".equals(tag)) {
          // The product_wise_dms_order_summary_item layout maps to OrderSummaryItemBinding2, not
          // to a class named after the layout.
          return new OrderSummaryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_wise_dms_order_summary_item is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/product_wise_invoice_summary_fragment_0".equals(tag)) {
          // The 2 suffix is part of the class name for this layout. Other classes with similar
          // names are separate types, so keep the suffix when editing this case.
          return new ProductWiseInvoiceSummaryFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_wise_invoice_summary_fragment is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/product_wise_invoice_summary_list_item_0".equals(tag)) {
          return new ProductWiseInvoiceSummaryListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_wise_invoice_summary_list_item is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/product_with_compititor_name_list_item_0".equals(tag)) {
          return new ProductWithCompititorNameListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_with_compititor_name_list_item is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/product_with_count_list_item_0".equals(tag)) {
          return new ProductWithCountListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_with_count_list_item is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/profile_info_fragment_0".equals(tag)) {
          return new ProfileInfoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_info_fragment is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/promotional_plan_doctor_wise_list_fragment_0".equals(tag)) {
          // The promotional_plan_doctor_wise_list_fragment layout maps to DoctorSummaryBinding.
          return new DoctorSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_doctor_wise_list_fragment is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/promotional_plan_doctor_wise_list_item_0".equals(tag)) {
          // The promotional_plan_doctor_wise_list_item layout maps to DoctorProductBinding, which
          // is paired with the fragment binding in case 376.
          return new DoctorProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_doctor_wise_list_item is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/promotional_plan_fragment_0".equals(tag)) {
          return new PromotionalPlanFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_fragment is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/promotional_plan_product_wise_list_fragment_0".equals(tag)) {
          return new PromotionalPlanProductWiseListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_product_wise_list_fragment is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/promotional_plan_product_wise_list_item_0".equals(tag)) {
          return new PromotionalPlanProductWiseListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_product_wise_list_item is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/promotional_plan_table_item_0".equals(tag)) {
          return new PromotionalPlanTableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_table_item is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/quarter_target_filter_dialog_fragment_0".equals(tag)) {
          return new QuarterTargetFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quarter_target_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/question_or_answer_list_item_0".equals(tag)) {
          // The question_or_answer_list_item layout maps to AnsweredQuestionItemBinding.
          return new AnsweredQuestionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_or_answer_list_item is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/route_add_dialog_fragment_0".equals(tag)) {
          return new RouteAddDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_add_dialog_fragment is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/route_manage_dialog_fragment_0".equals(tag)) {
          return new RouteManageDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_manage_dialog_fragment is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/rx_survey_accompany_with_list_dialog_fragment_0".equals(tag)) {
          return new QuavoLorAccompanyWithListDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_accompany_with_list_dialog_fragment is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/rx_survey_details_fragment_0".equals(tag)) {
          // The rx_survey_details_fragment layout maps to QuavoLorDetailBinding2, and
          // rx_survey_edit_fragment in case 389 maps to QuavoLorDetailBinding. The two similar
          // names belong to different layouts, so swapping them would bind a view to the wrong
          // class.
          return new QuavoLorDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_details_fragment is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/rx_survey_doctor_manage_fragment_0".equals(tag)) {
          return new QuavoLorDoctorManageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_doctor_manage_fragment is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/rx_survey_edit_fragment_0".equals(tag)) {
          // This is the unsuffixed QuavoLorDetailBinding, tied to the edit layout rather than the
          // details layout in case 387.
          return new QuavoLorDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_edit_fragment is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/rx_survey_list_filter_dialog_fragment_0".equals(tag)) {
          return new QuavoLorListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/rx_survey_list_fragment_0".equals(tag)) {
          return new QuavoLorListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_list_fragment is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/rx_survey_list_item_0".equals(tag)) {
          return new QuavoLorListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_list_item is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/rx_survey_manage_fragment_0".equals(tag)) {
          return new QuavoLorManageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_manage_fragment is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/rx_survey_saved_list_fragment_0".equals(tag)) {
          return new QuavoLorSavedListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rx_survey_saved_list_fragment is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/sales_return_details_fragment_0".equals(tag)) {
          // The sales_return_details_fragment layout maps to SalesReturnDetailBinding, and its
          // product item in case 396 maps to ReturnItemBinding2.
          return new SalesReturnDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_details_fragment is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/sales_return_details_product_item_0".equals(tag)) {
          return new ReturnItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_details_product_item is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/sales_return_list_fragment_0".equals(tag)) {
          return new SalesReturnListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_list_fragment is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/sales_return_list_item_0".equals(tag)) {
          return new SalesReturnListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_list_item is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/sales_return_manage_fragment_0".equals(tag)) {
          return new SalesReturnManageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_manage_fragment is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/sales_return_product_dialog_fragment_0".equals(tag)) {
          // The sales_return_product_dialog_fragment layout maps to SearchRecyclerBinding, a name
          // that does not mention sales returns.
          return new SearchRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_product_dialog_fragment is invalid. Received: " + tag);
      }
      // Ids not handled above leave the switch quietly instead of throwing. Null is therefore the
      // only signal for an unknown id, and callers must check for it before using the result.
      default: {
    }
    }
    // Only the default branch reaches this line, because every listed case either returns a
    // binding or throws.
    return null;
  }

}
