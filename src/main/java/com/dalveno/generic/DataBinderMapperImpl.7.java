package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.NoticeListFragmentBinding;
import app.databinding.OrderManageTotalCardLayoutBinding;
import app.databinding.PaymentDuringDeliverySubmitLayoutBinding;
import app.databinding.PrescriptionSavedListItemBinding;
import app.databinding.NoticeListItemBinding;
import app.databinding.OrderProductDialogFragmentBinding2;
import app.databinding.PaymentListFilterDialogFragmentBinding;
import app.databinding.PrescriptionSummaryByMarketFragmentBinding;
import app.databinding.SimpleListBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.PaymentStatBinding;
import app.databinding.OptionalSpecialCampaignSelctionDialogBinding;
import app.databinding.OrderSummaryByChemistFragmentBinding;
import app.databinding.PaymentListItemBinding;
import app.databinding.MultipleQuavoLorImageCaptureFragmentBinding;
import app.databinding.OrderDetailsCampaignListItemBinding;
import app.databinding.OrderSummaryByChemistListItemBinding;
import app.databinding.PaymentManageFragmentBinding;
import app.databinding.NameAndDeleteLayoutBinding;
import app.databinding.OrderDetailsFragmentBinding;
import app.databinding.OrderSummaryByOrderAmountFragmentBinding;
import app.databinding.PaymentTypeSpinnerLayoutBinding;
import app.databinding.NewChemistListDialogFragmentBinding;
import app.databinding.OrderDetailsListItemBinding;
import app.databinding.OrderSummaryByProductFragmentBinding;
import app.databinding.PrescriptionDetailsFragmentBinding;
import app.databinding.NewChemistListDialogItemBinding;
import app.databinding.OrderListFilterDialogFragmentBinding;
import app.databinding.OrderSummaryByProductListItemBinding;
import app.databinding.PrescriptionListFilterDialogFragmentBinding;
import app.databinding.NewDoctorListDialogFragmentBinding;
import app.databinding.OrderListFragmentBinding;
import app.databinding.OrderSummaryFilterDialogFragmentBinding;
import app.databinding.PrescriptionListFragmentBinding;
import app.databinding.NewDoctorListDialogItemBinding;
import app.databinding.OrderListItemBinding;
import app.databinding.OrderSummaryFragmentBinding2;
import app.databinding.PrescriptionListItemBinding;
import app.databinding.VisibilityBinding;
import app.databinding.AmountInputBinding;
import app.databinding.OrderSummaryBinding;
import app.databinding.PrescriptionManageFragmentBinding;
import app.databinding.NoDataWithAddLayoutBinding;
import app.databinding.OrderManageFragmentBinding;
import app.databinding.OtherDonationDoctorListItemBinding;
import app.databinding.PrescriptionOptionFragmentBinding;
import app.databinding.NoticeBoardDetailBinding;
import app.databinding.OrderManageProductLayoutBinding;
import app.databinding.PaymentDetailsFragmentBinding;
import app.databinding.PrescriptionSavedListFragmentBinding;

/**
 * Maps a layout id and the tag on its root view to the binding class for that layout. Each case
 * ties one number to one tag string and one binding class. Changing any of the three without the
 * others makes every bind of that layout throw or build the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 301 to 350 once the view's tag matches the layout.
  private final ViewDataBinding getDataBinderForLayouts301To350(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
      // Each case either returns a binding or throws, so no case falls through. The literal is
      // always the receiver of equals, so a null tag gets no NullPointerException: it fails the
      // match and throws IllegalArgumentException with "Received: null". A tag that is not a
      // String never matches either.
      switch(layoutId) {
        // Case numbers run in alphabetical order of layout name across the range, from
        // multiple_rx_survey_image_capture_fragment at 301 to
        // prescription_summary_by_market_fragment at 350. A layout placed at the wrong number
        // breaks that order.
        case 301: {
          // The tag has to equal "layout/" plus the layout name plus "_0" exactly. A different
          // suffix, a different case, or extra whitespace all fall through to the throw below.
          if ("layout/multiple_rx_survey_image_capture_fragment_0".equals(tag)) {
            return new MultipleQuavoLorImageCaptureFragmentBinding(bindingComponent, view);
          }
          // The message names the layout without the "layout/" prefix and without the "_0" suffix,
          // and appends whatever tag was received, including null.
          throw new IllegalArgumentException("The tag for multiple_rx_survey_image_capture_fragment is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/name_and_delete_layout_0".equals(tag)) {
            return new NameAndDeleteLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_and_delete_layout is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/new_chemist_list_dialog_fragment_0".equals(tag)) {
            return new NewChemistListDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_chemist_list_dialog_fragment is invalid. Received: " + tag);
        }
        case  304: {
          if ("layout/new_chemist_list_dialog_item_0".equals(tag)) {
            return new NewChemistListDialogItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_chemist_list_dialog_item is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/new_doctor_list_dialog_fragment_0".equals(tag)) {
            return new NewDoctorListDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_doctor_list_dialog_fragment is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/new_doctor_list_dialog_item_0".equals(tag)) {
            return new NewDoctorListDialogItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_doctor_list_dialog_item is invalid. Received: " + tag);
        }
        case  307: {
          // The binding class name does not follow the layout name here. no_data_layout builds
          // VisibilityBinding. Renaming the layout means changing the tag string and the message,
          // but not the class.
          if ("layout/no_data_layout_0".equals(tag)) {
            return new VisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/no_data_with_add_layout_0".equals(tag)) {
            return new NoDataWithAddLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_with_add_layout is invalid. Received: " + tag);
        }
        case  309: {
          // notice_details_fragment builds NoticeBoardDetailBinding, so searching by the layout
          // name will not find this class.
          if ("layout/notice_details_fragment_0".equals(tag)) {
            return new NoticeBoardDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_details_fragment is invalid. Received: " + tag);
        }
        case  310: {
          if ("layout/notice_list_fragment_0".equals(tag)) {
            return new NoticeListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_list_fragment is invalid. Received: " + tag);
        }
        case  311: {
          if ("layout/notice_list_item_0".equals(tag)) {
            return new NoticeListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_list_item is invalid. Received: " + tag);
        }
        case  312: {
          // notification_list_fragment builds SimpleListBinding, not a class named after the
          // layout. The tag string is what decides the match; the class name plays no part in it.
          if ("layout/notification_list_fragment_0".equals(tag)) {
            return new SimpleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_fragment is invalid. Received: " + tag);
        }
        case  313: {
          // "selction" is spelled the same way in the tag, the message, and the class name.
          // Correcting the spelling in only one of them stops the match.
          if ("layout/optional_special_campaign_selction_dialog_0".equals(tag)) {
            return new OptionalSpecialCampaignSelctionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for optional_special_campaign_selction_dialog is invalid. Received: " + tag);
        }
        case  314: {
          if ("layout/order_details_campaign_list_item_0".equals(tag)) {
            return new OrderDetailsCampaignListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_details_campaign_list_item is invalid. Received: " + tag);
        }
        case  315: {
          if ("layout/order_details_fragment_0".equals(tag)) {
            return new OrderDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
        }
        case  316: {
          if ("layout/order_details_list_item_0".equals(tag)) {
            return new OrderDetailsListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_details_list_item is invalid. Received: " + tag);
        }
        case  317: {
          if ("layout/order_list_filter_dialog_fragment_0".equals(tag)) {
            return new OrderListFilterDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_list_filter_dialog_fragment is invalid. Received: " + tag);
        }
        case  318: {
          if ("layout/order_list_fragment_0".equals(tag)) {
            return new OrderListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_list_fragment is invalid. Received: " + tag);
        }
        case  319: {
          if ("layout/order_list_item_0".equals(tag)) {
            return new OrderListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
        }
        case  320: {
          // order_list_item_layout builds AmountInputBinding. Its tag differs from order_list_item
          // in case 319 only by the "_layout" suffix, so the two cases must keep their full
          // strings to stay apart.
          if ("layout/order_list_item_layout_0".equals(tag)) {
            return new AmountInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item_layout is invalid. Received: " + tag);
        }
        case  321: {
          if ("layout/order_manage_fragment_0".equals(tag)) {
            return new OrderManageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_manage_fragment is invalid. Received: " + tag);
        }
        case  322: {
          if ("layout/order_manage_product_layout_0".equals(tag)) {
            return new OrderManageProductLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_manage_product_layout is invalid. Received: " + tag);
        }
        case  323: {
          if ("layout/order_manage_total_card_layout_0".equals(tag)) {
            return new OrderManageTotalCardLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_manage_total_card_layout is invalid. Received: " + tag);
        }
        case  324: {
          if ("layout/order_product_dialog_fragment_0".equals(tag)) {
            // The class carries a "2" suffix that the layout name does not. The tag string still
            // uses the plain layout name.
            return new OrderProductDialogFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_product_dialog_fragment is invalid. Received: " + tag);
        }
        case  325: {
          // order_product_dialog_list_item builds CheckableItemBinding, not a class named after
          // the layout.
          if ("layout/order_product_dialog_list_item_0".equals(tag)) {
            return new CheckableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_product_dialog_list_item is invalid. Received: " + tag);
        }
        case  326: {
          if ("layout/order_summary_by_chemist_fragment_0".equals(tag)) {
            return new OrderSummaryByChemistFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_by_chemist_fragment is invalid. Received: " + tag);
        }
        case  327: {
          if ("layout/order_summary_by_chemist_list_item_0".equals(tag)) {
            return new OrderSummaryByChemistListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_by_chemist_list_item is invalid. Received: " + tag);
        }
        case  328: {
          if ("layout/order_summary_by_order_amount_fragment_0".equals(tag)) {
            return new OrderSummaryByOrderAmountFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_by_order_amount_fragment is invalid. Received: " + tag);
        }
        case  329: {
          if ("layout/order_summary_by_product_fragment_0".equals(tag)) {
            return new OrderSummaryByProductFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_by_product_fragment is invalid. Received: " + tag);
        }
        case  330: {
          if ("layout/order_summary_by_product_list_item_0".equals(tag)) {
            return new OrderSummaryByProductListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_by_product_list_item is invalid. Received: " + tag);
        }
        case  331: {
          if ("layout/order_summary_filter_dialog_fragment_0".equals(tag)) {
            return new OrderSummaryFilterDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_filter_dialog_fragment is invalid. Received: " + tag);
        }
        case  332: {
          if ("layout/order_summary_fragment_0".equals(tag)) {
            return new OrderSummaryFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_fragment is invalid. Received: " + tag);
        }
        case  333: {
          // order_summary_item builds OrderSummaryBinding. The similarly named
          // order_summary_fragment in case 332 builds OrderSummaryFragmentBinding2, so the two
          // must not be swapped.
          if ("layout/order_summary_item_0".equals(tag)) {
            return new OrderSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_item is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/other_donation_doctor_list_item_0".equals(tag)) {
            return new OtherDonationDoctorListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_donation_doctor_list_item is invalid. Received: " + tag);
        }
        case  335: {
          if ("layout/payment_details_fragment_0".equals(tag)) {
            return new PaymentDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_details_fragment is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/payment_during_delivery_submit_layout_0".equals(tag)) {
            return new PaymentDuringDeliverySubmitLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_during_delivery_submit_layout is invalid. Received: " + tag);
        }
        case  337: {
          if ("layout/payment_list_filter_dialog_fragment_0".equals(tag)) {
            return new PaymentListFilterDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_list_filter_dialog_fragment is invalid. Received: " + tag);
        }
        case  338: {
          // payment_list_fragment builds PaymentStatBinding, not a class named after the layout.
          if ("layout/payment_list_fragment_0".equals(tag)) {
            return new PaymentStatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_list_fragment is invalid. Received: " + tag);
        }
        case  339: {
          if ("layout/payment_list_item_0".equals(tag)) {
            return new PaymentListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_list_item is invalid. Received: " + tag);
        }
        case  340: {
          if ("layout/payment_manage_fragment_0".equals(tag)) {
            return new PaymentManageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_manage_fragment is invalid. Received: " + tag);
        }
        case  341: {
          if ("layout/payment_type_spinner_layout_0".equals(tag)) {
            return new PaymentTypeSpinnerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_type_spinner_layout is invalid. Received: " + tag);
        }
        case  342: {
          if ("layout/prescription_details_fragment_0".equals(tag)) {
            return new PrescriptionDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_details_fragment is invalid. Received: " + tag);
        }
        case  343: {
          if ("layout/prescription_list_filter_dialog_fragment_0".equals(tag)) {
            return new PrescriptionListFilterDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_list_filter_dialog_fragment is invalid. Received: " + tag);
        }
        case  344: {
          if ("layout/prescription_list_fragment_0".equals(tag)) {
            return new PrescriptionListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_list_fragment is invalid. Received: " + tag);
        }
        case  345: {
          if ("layout/prescription_list_item_0".equals(tag)) {
            return new PrescriptionListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_list_item is invalid. Received: " + tag);
        }
        case  346: {
          if ("layout/prescription_manage_fragment_0".equals(tag)) {
            return new PrescriptionManageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_manage_fragment is invalid. Received: " + tag);
        }
        case  347: {
          if ("layout/prescription_option_fragment_0".equals(tag)) {
            return new PrescriptionOptionFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_option_fragment is invalid. Received: " + tag);
        }
        case  348: {
          if ("layout/prescription_saved_list_fragment_0".equals(tag)) {
            return new PrescriptionSavedListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_saved_list_fragment is invalid. Received: " + tag);
        }
        case  349: {
          // prescription_saved_list_item sits next to prescription_saved_list_fragment at 348. The
          // two differ only in their last word, so each tag must be compared in full.
          if ("layout/prescription_saved_list_item_0".equals(tag)) {
            return new PrescriptionSavedListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_saved_list_item is invalid. Received: " + tag);
        }
        case  350: {
          if ("layout/prescription_summary_by_market_fragment_0".equals(tag)) {
            return new PrescriptionSummaryByMarketFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_summary_by_market_fragment is invalid. Received: " + tag);
        }
        // Any layout id outside 301 to 350 gives null instead of an exception. A null result means
        // only that this method does not handle the id. It never means a tag mismatch, because
        // mismatches always throw.
        default:
          return null;
      }
  }

}
