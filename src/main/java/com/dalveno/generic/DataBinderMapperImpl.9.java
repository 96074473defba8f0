package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.SalesReturnProductDialogItemBinding;
import databinding.SavedOrderListFragmentBinding;
import databinding.SegmentSubSegmentFragmentBinding;
import databinding.SiteListFilterDialogFragmentBinding;
import app.databinding.ReturnItemBinding;
import app.databinding.DateInfoBinding2;
import app.databinding.CompetitorItemBinding;
import databinding.SiteListFragmentBinding;
import databinding.SampleStockAllocationListFilterDialogFragmentBinding;
import databinding.SavedPrescriptionGridListItemBinding;
import databinding.SelectedOptionalCampaignLayoutBinding;
import databinding.SiteListItemBinding;
import databinding.SampleStockAllocationListFragmentBinding;
import databinding.SavedRxSurveyGridListItemBinding;
import databinding.SelfDcrCountLayoutBinding;
import databinding.SiteUpdateLocationFragmentBinding;
import databinding.SampleStockAllocationListItemBinding;
import databinding.SavedSurveyListFragmentBinding;
import databinding.SelfDcrCountSectionLayoutBinding;
import databinding.SpecialSupportDoctorAddFragmentBinding;
import databinding.SampleStockListFilterDialogFragmentBinding;
import databinding.SavedSurveyListItemBinding;
import databinding.SelfOrderCountLayoutBinding;
import databinding.SpecialSupportListItemBinding;
import databinding.SampleStockListFragmentBinding;
import databinding.SearchableMarketFragmentBinding;
import databinding.SelfOrderCountSectionLayoutBinding;
import databinding.SpinnerLayoutBinding;
import app.databinding.VeldeTroItemBinding;
import app.databinding.InstituteVisitBinding;
import app.databinding.RxSummaryBinding;
import app.databinding.SpinnerLabelBinding;
import app.databinding.FilterLayoutBinding;
import app.databinding.SynoRioDetailBinding;
import app.databinding.SummaryCardBinding;
import databinding.StartOrEndPointManageDialogFragmentBinding;
import databinding.SampleStockUsageListFragmentBinding;
import databinding.SeenRxDetailsProductListItemBinding;
import databinding.SettingsFragmentBinding;
import databinding.StartingOrEndPointDoctorOrChemistListItemBinding;
import databinding.SampleStockUsageListItemBinding;
import databinding.SeenRxListFilterDialogFragmentBinding;
import databinding.SiteAddFragmentBinding;
import databinding.StockListFilterDialogFragmentBinding;
import databinding.SavedDoctorVisitListFragmentBinding;
import databinding.SeenRxListFragmentBinding;
import databinding.SiteDetailsFragmentBinding;
import app.databinding.InstituteInfoBinding;
import app.databinding.SynoRioBinding;
import app.databinding.AddressCardBinding;

/**
 * Extends DataBinderMapper and holds no fields. createLayoutBinding5 is private, so only code
 * inside this class can call it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 401 to 450 once the view's tag matches the layout.
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Ids 401 to 450 run without gaps and follow the alphabetical order of the layout names, from
    // sales_return_product_dialog_item to stock_list_filter_dialog_fragment. Every case either
    // returns a binding or throws, so control never falls from one case into the next.
    switch(internalId) {
      case 401: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // IllegalArgumentException below rather than a NullPointerException. Only the exact tag
        // with the "_0" suffix is accepted. A tag with another suffix, or one belonging to a
        // different layout, is rejected even though the id matched.
        if ("layout/sales_return_product_dialog_item_0".equals(tag)) {
          // The view and component are passed through unchanged. The tag is only checked and is
          // not handed to the binding.
          return new SalesReturnProductDialogItemBinding(bindingComponent, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix. Renaming a layout therefore
        // means changing both the tag literal and this text in every case. A null tag appears here
        // as "Received: null".
        throw new IllegalArgumentException("The tag for sales_return_product_dialog_item is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/sales_return_product_list_item_0".equals(tag)) {
          // This binding class does not share its layout's name. The same holds for ids 408, 409,
          // 413, 415, 421, 422, 426, 428, 434, 435, 439 and 447, whose classes all come from
          // app.databinding while the rest come from databinding. Searching for a class by layout
          // name will not find these, so this switch is where the pairing is recorded.
          return new ReturnItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_product_list_item is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/sample_stock_allocation_list_filter_dialog_fragment_0".equals(tag)) {
          return new SampleStockAllocationListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_allocation_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/sample_stock_allocation_list_fragment_0".equals(tag)) {
          return new SampleStockAllocationListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_allocation_list_fragment is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/sample_stock_allocation_list_item_0".equals(tag)) {
          return new SampleStockAllocationListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_allocation_list_item is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/sample_stock_list_filter_dialog_fragment_0".equals(tag)) {
          return new SampleStockListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/sample_stock_list_fragment_0".equals(tag)) {
          return new SampleStockListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_list_fragment is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/sample_stock_list_item_0".equals(tag)) {
          // For example, sample_stock_list_item maps to VeldeTroItemBinding, not to a class
          // named after the layout.
          return new VeldeTroItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_list_item is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/sample_stock_usage_list_filter_dialog_fragment_0".equals(tag)) {
          // sample_stock_usage_list_filter_dialog_fragment is bound with FilterLayoutBinding. The
          // other filter dialogs in this range (403, 406, 424, 440, 450) each use a class named
          // after their own layout.
          return new FilterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_usage_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/sample_stock_usage_list_fragment_0".equals(tag)) {
          return new SampleStockUsageListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_usage_list_fragment is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/sample_stock_usage_list_item_0".equals(tag)) {
          return new SampleStockUsageListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_usage_list_item is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/saved_doctor_visit_list_fragment_0".equals(tag)) {
          return new SavedDoctorVisitListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_doctor_visit_list_fragment is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/saved_doctor_visit_list_item_0".equals(tag)) {
          return new InstituteInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_doctor_visit_list_item is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/saved_order_list_fragment_0".equals(tag)) {
          return new SavedOrderListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_order_list_fragment is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/saved_order_list_item_0".equals(tag)) {
          // saved_order_list_item is bound with DateInfoBinding2. Keep the exact class name,
          // including its trailing digit, when editing this case.
          return new DateInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_order_list_item is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/saved_prescription_grid_list_item_0".equals(tag)) {
          return new SavedPrescriptionGridListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_prescription_grid_list_item is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/saved_rx_survey_grid_list_item_0".equals(tag)) {
          return new SavedRxSurveyGridListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_rx_survey_grid_list_item is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/saved_survey_list_fragment_0".equals(tag)) {
          return new SavedSurveyListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_survey_list_fragment is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/saved_survey_list_item_0".equals(tag)) {
          return new SavedSurveyListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_survey_list_item is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/searchable_market_fragment_0".equals(tag)) {
          return new SearchableMarketFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for searchable_market_fragment is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/seen_rx_add_fragment_0".equals(tag)) {
          return new InstituteVisitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_add_fragment is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/seen_rx_details_fragment_0".equals(tag)) {
          return new SynoRioDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_details_fragment is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/seen_rx_details_product_list_item_0".equals(tag)) {
          return new SeenRxDetailsProductListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_details_product_list_item is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/seen_rx_list_filter_dialog_fragment_0".equals(tag)) {
          return new SeenRxListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/seen_rx_list_fragment_0".equals(tag)) {
          return new SeenRxListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_list_fragment is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/seen_rx_list_item_0".equals(tag)) {
          return new SynoRioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_list_item is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/segment_sub_segment_fragment_0".equals(tag)) {
          return new SegmentSubSegmentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_sub_segment_fragment is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/selected_competitor_item_0".equals(tag)) {
          return new CompetitorItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_competitor_item is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/selected_optional_campaign_layout_0".equals(tag)) {
          return new SelectedOptionalCampaignLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_optional_campaign_layout is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/self_dcr_count_layout_0".equals(tag)) {
          return new SelfDcrCountLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_dcr_count_layout is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/self_dcr_count_section_layout_0".equals(tag)) {
          return new SelfDcrCountSectionLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_dcr_count_section_layout is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/self_order_count_layout_0".equals(tag)) {
          return new SelfOrderCountLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_order_count_layout is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/self_order_count_section_layout_0".equals(tag)) {
          return new SelfOrderCountSectionLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_order_count_section_layout is invalid. Received: " + tag);
      }
      case 434: {
        if ("layout/self_prescriber_count_layout_0".equals(tag)) {
          return new RxSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_prescriber_count_layout is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/self_prescriber_section_layout_0".equals(tag)) {
          return new SummaryCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_prescriber_section_layout is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/site_add_fragment_0".equals(tag)) {
          return new SiteAddFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_add_fragment is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/site_details_fragment_0".equals(tag)) {
          return new SiteDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_details_fragment is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/site_layout_0".equals(tag)) {
          // site_layout is bound with AddressCardBinding. A change to that class affects this
          // layout even though the names share nothing.
          return new AddressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_layout is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/site_list_filter_dialog_fragment_0".equals(tag)) {
          return new SiteListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/site_list_fragment_0".equals(tag)) {
          return new SiteListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_list_fragment is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/site_list_item_0".equals(tag)) {
          return new SiteListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_list_item is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/site_update_location_fragment_0".equals(tag)) {
          return new SiteUpdateLocationFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_update_location_fragment is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/special_support_doctor_add_fragment_0".equals(tag)) {
          return new SpecialSupportDoctorAddFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_support_doctor_add_fragment is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/special_support_list_item_0".equals(tag)) {
          return new SpecialSupportListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_support_list_item is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/spinner_layout_0".equals(tag)) {
          return new SpinnerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_layout is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/spinner_layout_for_dialog_0".equals(tag)) {
          // spinner_layout_for_dialog uses SpinnerLabelBinding, while spinner_layout at 446 uses
          // SpinnerLayoutBinding. The two are different classes despite the similar layout names.
          return new SpinnerLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_layout_for_dialog is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/start_or_end_point_manage_dialog_fragment_0".equals(tag)) {
          return new StartOrEndPointManageDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for start_or_end_point_manage_dialog_fragment is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/starting_or_end_point_doctor_or_chemist_list_item_0".equals(tag)) {
          return new StartingOrEndPointDoctorOrChemistListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for starting_or_end_point_doctor_or_chemist_list_item is invalid. Received: " + tag);
      }
      // This is the highest id handled here. An id of 451 or above, or 400 or below, matches no
      // case and falls out of the switch.
      case 450: {
        if ("layout/stock_list_filter_dialog_fragment_0".equals(tag)) {
          return new StockListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId is outside 401 to 450. An id this method does not cover
    // yields null, while a covered id with a wrong or null tag always throws, so callers must tell
    // these two outcomes apart.
    return null;
  }
}
