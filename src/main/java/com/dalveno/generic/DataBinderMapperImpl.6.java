package com.dalveno.generic;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.InvoiceForDpListFragmentBinding;
import app.databinding.InvoiceForDpListItemBinding;
import app.databinding.InvoiceListFilterDialogFragmentBinding;
import app.databinding.InvoiceListForPaymentFilterDialogFragmentBinding;
import app.databinding.InvoiceListForPaymentFragmentBinding;
import app.databinding.InvoiceListFragmentBinding;
import app.databinding.InvoiceListItemBinding;
import app.databinding.InvoiceSummaryDetailsFragmentBinding;
import app.databinding.InvoiceSummaryTabHolderFragmentBinding;
import app.databinding.ItemLayoutWithDeleteBinding;
import app.databinding.KeyValueTableItemBinding2;
import app.databinding.MarketLevelBinding;
import app.databinding.InvoiceListBinding;
import app.databinding.MarketWithArrowListItemBinding;
import app.databinding.LeaveDetailsFragmentBinding;
import app.databinding.MarketListItemBinding;
import app.databinding.MarketWithCategoryDialogFragmentBinding;
import app.databinding.LeaveListFilterDialogFragmentBinding;
import app.databinding.MarketManageFragmentBinding;
import app.databinding.MarketWithCategoryListItemBinding;
import app.databinding.LeaveListFragmentBinding;
import app.databinding.MarketProductSalesOfQuarterTargetListItemBinding;
import app.databinding.SyveZaAddFragmentBinding;
import app.databinding.LeaveListItemBinding;
import app.databinding.MarketProductSalesTargetAchievementFragmentBinding;
import app.databinding.SyveZaDetailsFragmentBinding;
import app.databinding.LeaveRequestFragmentBinding;
import app.databinding.MarketProductSalesTargetAchievementOfQuarterFragmentBinding;
import app.databinding.SyveZaListFilterDialogFragmentBinding;
import app.databinding.SalesTargetBindingBase;
import app.databinding.ListSummaryCountLayoutBinding;
import app.databinding.SyveZaBinding;
import app.databinding.LockUnlockLayoutBinding;
import app.databinding.MarketProductSalesTargetListItemBinding;
import app.databinding.SyveZaListItemBinding;
import app.databinding.LoadingIndicatorBinding;
import app.databinding.MarketProductSalesTargetBinding;
import app.databinding.DateTextBinding;
import app.databinding.MarketBreadCrumbListItemBinding;
import app.databinding.MarketDialogFragmentBinding;
import app.databinding.MarketFragmentBinding;
import app.databinding.MarketListFilterDialogFragmentBinding;
import app.databinding.MarketSalesTargetAchievementFragmentBinding;
import app.databinding.MarketSalesTargetListItemBinding;
import app.databinding.MultipleMarketFragmentBinding;
import app.databinding.MultipleMarketWithCategoryFragmentBinding;
import app.databinding.ProductPhotoBinding;
import app.databinding.MultipleProductSelectionListItemBinding;
import app.databinding.MarketWiseInvoiceSummaryBinding;
import app.databinding.MarketWiseInvoiceSummaryListItemBinding;

/**
 * Maps a layout's internal id and its root view tag to the binding class for that layout. Each id
 * is paired with exactly one expected tag and one binding constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for internal ids 251 to 300. The id alone picks the case. The tag is only
   * checked against the one string that case expects and is never used to look up another layout.
   * An id outside this range returns null. An id inside it with a non-matching tag throws, so
   * callers can tell "not handled here" apart from "handled but mismatched".
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids run contiguously from 251 to 300 and rise in the same order as the layout names in the
    // tags, which makes a gap easy to spot. A repeated id would not compile, since switch labels
    // must be distinct.
    switch (internalId) {
      // Each case is braced and ends in either a return or a throw, so control never falls through
      // into the next layout's case.
      case 251: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException, and a tag that is not a String never matches. Only the exact
        // string with the "_0" suffix is accepted; the same layout name with any other suffix is
        // rejected.
        if ("layout/invoice_for_dp_list_fragment_0".equals(tag)) {
          // The component and view are passed straight to the constructor; nothing here checks the
          // view.
          return new InvoiceForDpListFragmentBinding(component, view);
        }
        // A null or non-matching tag ends up here. String concatenation prints a null tag as
        // "Received: null". The layout named in the message is the one this case expects, not the
        // one the received tag refers to.
        throw new IllegalArgumentException("The tag for invoice_for_dp_list_fragment is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/invoice_for_dp_list_item_0".equals(tag)) {
          return new InvoiceForDpListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_for_dp_list_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/invoice_list_filter_dialog_fragment_0".equals(tag)) {
          return new InvoiceListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/invoice_list_for_payment_filter_dialog_fragment_0".equals(tag)) {
          return new InvoiceListForPaymentFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_for_payment_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/invoice_list_for_payment_fragment_0".equals(tag)) {
          return new InvoiceListForPaymentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_for_payment_fragment is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/invoice_list_fragment_0".equals(tag)) {
          return new InvoiceListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_fragment is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/invoice_list_item_0".equals(tag)) {
          return new InvoiceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_item is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/invoice_summary_details_fragment_0".equals(tag)) {
          return new InvoiceSummaryDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_summary_details_fragment is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/invoice_summary_tab_holder_fragment_0".equals(tag)) {
          return new InvoiceSummaryTabHolderFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_summary_tab_holder_fragment is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/item_layout_with_delete_0".equals(tag)) {
          return new ItemLayoutWithDeleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_with_delete is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/key_value_table_item_0".equals(tag)) {
          return new KeyValueTableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for key_value_table_item is invalid. Received: " + tag);
      }
      case 262: {
        // From here on, several binding classes do not share their layout's name. Only the pairing
        // inside each case links a tag to its class, so searching by layout name will not find the
        // class.
        if ("layout/leaf_market_list_item_0".equals(tag)) {
          return new MarketLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaf_market_list_item is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/leave_details_fragment_0".equals(tag)) {
          return new LeaveDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_details_fragment is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/leave_list_filter_dialog_fragment_0".equals(tag)) {
          return new LeaveListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/leave_list_fragment_0".equals(tag)) {
          return new LeaveListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_list_fragment is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/leave_list_item_0".equals(tag)) {
          return new LeaveListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_list_item is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/leave_request_fragment_0".equals(tag)) {
          return new LeaveRequestFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_request_fragment is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/list_summary_count_layout_0".equals(tag)) {
          return new ListSummaryCountLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_summary_count_layout is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/lock_unlock_layout_0".equals(tag)) {
          return new LockUnlockLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lock_unlock_layout is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/map_fragment_0".equals(tag)) {
          return new LoadingIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/market_bread_crumb_list_item_0".equals(tag)) {
          return new MarketBreadCrumbListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_bread_crumb_list_item is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/market_dialog_fragment_0".equals(tag)) {
          return new MarketDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_fragment is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/market_fragment_0".equals(tag)) {
          return new MarketFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/market_list_filter_dialog_fragment_0".equals(tag)) {
          return new MarketListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/market_list_fragment_0".equals(tag)) {
          return new InvoiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_list_fragment is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/market_list_item_0".equals(tag)) {
          return new MarketListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_list_item is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/market_manage_fragment_0".equals(tag)) {
          return new MarketManageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_manage_fragment is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/market_product_sales_of_quarter_target_list_item_0".equals(tag)) {
          return new MarketProductSalesOfQuarterTargetListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_of_quarter_target_list_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/market_product_sales_target_achievement_fragment_0".equals(tag)) {
          return new MarketProductSalesTargetAchievementFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_achievement_fragment is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/market_product_sales_target_achievement_of_quarter_fragment_0".equals(tag)) {
          return new MarketProductSalesTargetAchievementOfQuarterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_achievement_of_quarter_fragment is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/market_product_sales_target_achievement_with_remaining_fragment_0".equals(tag)) {
          return new SalesTargetBindingBase(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_achievement_with_remaining_fragment is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/market_product_sales_target_list_item_0".equals(tag)) {
          return new MarketProductSalesTargetListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_list_item is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/market_product_sales_target_with_remaining_list_item_0".equals(tag)) {
          return new MarketProductSalesTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_with_remaining_list_item is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/market_sales_target_achievement_fragment_0".equals(tag)) {
          return new MarketSalesTargetAchievementFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_sales_target_achievement_fragment is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/market_sales_target_list_item_0".equals(tag)) {
          return new MarketSalesTargetListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_sales_target_list_item is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/market_wise_invoice_summary_fragment_0".equals(tag)) {
          return new MarketWiseInvoiceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_wise_invoice_summary_fragment is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/market_wise_invoice_summary_list_item_0".equals(tag)) {
          return new MarketWiseInvoiceSummaryListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_wise_invoice_summary_list_item is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/market_with_arrow_list_item_0".equals(tag)) {
          return new MarketWithArrowListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_with_arrow_list_item is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/market_with_category_dialog_fragment_0".equals(tag)) {
          return new MarketWithCategoryDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_with_category_dialog_fragment is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/market_with_category_list_item_0".equals(tag)) {
          return new MarketWithCategoryListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_with_category_list_item is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/mileage_claim_add_fragment_0".equals(tag)) {
          return new SyveZaAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mileage_claim_add_fragment is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/mileage_claim_details_fragment_0".equals(tag)) {
          return new SyveZaDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mileage_claim_details_fragment is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/mileage_claim_list_filter_dialog_fragment_0".equals(tag)) {
          return new SyveZaListFilterDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mileage_claim_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/mileage_claim_list_fragment_0".equals(tag)) {
          return new SyveZaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mileage_claim_list_fragment is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/mileage_claim_list_item_0".equals(tag)) {
          return new SyveZaListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mileage_claim_list_item is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/month_year_view_layout_0".equals(tag)) {
          return new DateTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for month_year_view_layout is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/multiple_market_fragment_0".equals(tag)) {
          return new MultipleMarketFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_market_fragment is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/multiple_market_with_category_fragment_0".equals(tag)) {
          return new MultipleMarketWithCategoryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_market_with_category_fragment is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/multiple_product_selection_list_dialog_fragment_0".equals(tag)) {
          return new ProductPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_product_selection_list_dialog_fragment is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/multiple_product_selection_list_item_0".equals(tag)) {
          return new MultipleProductSelectionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_product_selection_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 251 to 300, since every case either returns or
    // throws. Null here means this method does not handle the id, not that the tag was bad.
    return null;
  }

}
