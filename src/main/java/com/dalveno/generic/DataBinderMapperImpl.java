/*
 * Turns a layout resource id and an inflated root view into the generated ViewDataBinding for that
 * layout. A static SparseIntArray, filled once while the class initializes, maps each R.layout id
 * to an internal number from 1 to 521. The public getDataBinder looks that number up, requires the
 * view to carry a tag, and hands the number to one of eleven private helpers chosen by (number -
 * 1) / 50. Each helper's switch compares the tag with one exact "layout/<name>_0" string, then
 * either constructs the binding class for that case or throws IllegalArgumentException. Unknown
 * resource ids give null, the View[] overload never builds a binding, and collectDependencies adds
 * the library's base-adapters mapper.
 */
package com.dalveno.generic;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AccompanyWithAddListItemBinding;
import app.databinding.SalesTargetBinding;
import app.databinding.InvoiceDetailBinding;
import app.databinding.InvoiceDetailBindingImpl;
import app.databinding.InvoiceListItemBinding2;
import app.databinding.InstituteDetailBinding;
import app.databinding.SyvaNorDetailBinding;
import app.databinding.LanteRixBinding;
import app.databinding.MarketCardBinding;
import app.databinding.InstituteBinding;
import app.databinding.DateInfoBinding;
import app.databinding.SurveyBinding;
import app.databinding.StaticContentBinding;
import app.databinding.InvoiceAndDueSummaryBinding;
import app.databinding.DownloadCardBinding;
import app.databinding.NameCodeBinding;
import app.databinding.ApproveStatusBinding;
import app.databinding.FilterStatusLayoutBindingImpl;
import app.databinding.FilterSpinnerLayoutBindingImpl;
import app.databinding.MonthYearFilterBinding;
import app.databinding.CancelDoneBinding;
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
import app.databinding.ImageAddFragmentBinding;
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
import app.databinding.ExamQuestionLayoutBinding;
import app.databinding.ExpenseClaimListFilterDialogFragmentBinding;
import app.databinding.ExpenseClaimListFragmentBinding;
import app.databinding.ExpenseClaimListItemBinding;
import app.databinding.ExpenseClaimManageFragmentBinding;
import app.databinding.ExpenseClaimSummaryDailyItemBinding;
import app.databinding.ExpenseClaimSummaryDailyTotalBinding;
import app.databinding.MonthFilterBinding;
import app.databinding.MonthYearSummaryBinding;
import app.databinding.MonthlyAllowanceItemBindingImpl;
import app.databinding.FieldForceListFilterDialogFragmentBinding;
import app.databinding.FieldForceListFragmentBinding;
import app.databinding.PharmaItemBinding;
import app.databinding.FileLayoutBinding;
import app.databinding.FilterCheckboxLayoutBinding;
import app.databinding.FilterDateRangeLayoutBinding;
import app.databinding.FilterMonthYearLayoutBinding;
import app.databinding.FilterSpinnerLayoutBinding;
import app.databinding.FilterStatusLayoutBinding;
import app.databinding.FilterTopLayoutBinding;
import app.databinding.FragmentDashboardBinding;
import app.databinding.ImageAddLayoutBinding;
import app.databinding.InstituteListFragmentBinding;
import app.databinding.InvoiceAndDueReportByUserFilterDialogFragmentBinding;
import app.databinding.CardInvoiceSummaryBinding;
import app.databinding.InvoiceAndDueSummaryLayoutBinding;
import app.databinding.InvoiceForDpListFilterDialogFragmentBinding;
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
import app.databinding.MarketProductSalesTargetListItemBinding;
import app.databinding.SyveZaListItemBinding;
import app.databinding.LoadingIndicatorBinding;
import app.databinding.MarketProductSalesTargetBinding;
import app.databinding.DateTextBinding;
import app.databinding.MarketBreadCrumbListItemBinding;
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
import app.databinding.OrderManageFragmentBinding;
import app.databinding.OtherDonationDoctorListItemBinding;
import app.databinding.PrescriptionOptionFragmentBinding;
import app.databinding.NoticeBoardDetailBinding;
import app.databinding.OrderManageProductLayoutBinding;
import app.databinding.PaymentDetailsFragmentBinding;
import app.databinding.PrescriptionSavedListFragmentBinding;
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
import app.databinding.ReturnItemBinding3;
import app.databinding.SavedOrderListFragmentBinding;
import app.databinding.SegmentSubSegmentFragmentBinding;
import app.databinding.SiteListFilterDialogFragmentBinding;
import app.databinding.ReturnItemBinding;
import app.databinding.DateInfoBinding2;
import app.databinding.CompetitorItemBinding;
import app.databinding.RefreshListBinding;
import app.databinding.PrescriptionItemBinding;
import app.databinding.ItemTextBinding;
import app.databinding.SiteItemBinding;
import app.databinding.SampleListBinding;
import app.databinding.CardDateBinding;
import app.databinding.CardSummaryBinding3;
import app.databinding.SampleAllocationItemBinding;
import app.databinding.RecyclerListBinding7;
import app.databinding.CardSummaryBinding4;
import app.databinding.DoctorDetailBinding2;
import app.databinding.SampleStockListFilterDialogFragmentBinding;
import app.databinding.SavedSurveyListItemBinding;
import app.databinding.SelfOrderCountLayoutBinding;
import app.databinding.SpecialSupportListItemBinding;
import app.databinding.VeldeTroListBinding;
import app.databinding.SearchableMarketFragmentBinding;
import app.databinding.OrderItemBinding;
import app.databinding.SpinnerItemBinding;
import app.databinding.VeldeTroItemBinding;
import app.databinding.InstituteVisitBinding;
import app.databinding.RxSummaryBinding;
import app.databinding.SpinnerLabelBinding;
import app.databinding.FilterLayoutBinding;
import app.databinding.SynoRioDetailBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.TitleButtonBinding;
import app.databinding.VeldeTroUsageReportBinding;
import app.databinding.SynoRioDetailBinding2;
import app.databinding.SyncSettingsBinding;
import app.databinding.StartingOrEndPointDoctorOrChemistListItemBinding;
import app.databinding.VeldeTroUsageItemBinding;
import app.databinding.MarketFragmentBinding2;
import app.databinding.SiteAddFragmentBinding;
import app.databinding.StockListFilterDialogFragmentBinding;
import app.databinding.RecyclerListBinding10;
import app.databinding.SimpleListBinding2;
import app.databinding.SiteDetailBinding;
import app.databinding.InstituteInfoBinding;
import app.databinding.SynoRioBinding;
import app.databinding.AddressCardBinding;
import app.databinding.StockListFragmentBinding;
import app.databinding.StockItemBinding;
import app.databinding.SummaryCountLayoutBinding;
import app.databinding.SurveyAnswerListFilterDialogFragmentBinding;
import app.databinding.SurveyAnswerListFragmentBinding;
import app.databinding.SurveyRespondentDetailBinding;
import app.databinding.SurveyDetailsFragmentBinding;
import app.databinding.SurveyFileLayoutBinding;
import app.databinding.SurveyImageLayoutBinding;
import app.databinding.SurveyListFragmentBinding;
import app.databinding.SurveyListItemBinding;
import app.databinding.SurveyQuestionFragmentBinding;
import app.databinding.SurveyQuestionLayoutBinding;
import app.databinding.SyncListItemBinding;
import app.databinding.PelreRaDetailsFragmentBinding;
import app.databinding.PelreRaFragmentBinding;
import app.databinding.PelreRaListFilterDialogFragmentBinding;
import app.databinding.PelreRaListFragmentBinding;
import app.databinding.PelreRaListItemBinding;
import app.databinding.TaDaLocationUpdateFragmentBinding;
import app.databinding.FilterMonthYearBinding;
import app.databinding.TargetFragmentBinding;
import app.databinding.TestBinding;
import app.databinding.TestDashboardBinding;
import app.databinding.TextInputDoubleLayoutBinding;
import app.databinding.TextInputCardBinding;
import app.databinding.InputFieldBinding;
import app.databinding.TextLayoutBinding;
import app.databinding.TitleEditLayoutBinding;
import app.databinding.TitleListLayoutBinding2;
import app.databinding.ToDoListItemBinding;
import app.databinding.TodaysTaskDoctorVisitPlanItemBinding;
import app.databinding.TodaysTaskFragmentBinding;
import app.databinding.TodaysTaskZaltaRoFragmentBinding;
import app.databinding.TodaysTaskZaltaRoItemBinding;
import app.databinding.ZaltaRoCalendarFragmentBinding;
import app.databinding.ZaltaRoDetailsFragmentBinding;
import app.databinding.ZaltaRoDetailsItemBinding;
import app.databinding.ZaltaRoDoctorOrChemistListItemBinding;
import app.databinding.ZaltaRoFilterDialogFragmentBinding;
import app.databinding.ZaltaRoFragmentBinding;
import app.databinding.TourPlanItemBinding;
import app.databinding.ZaltaRoManageFragmentBinding2;
import app.databinding.ZaltaRoRoutListItemBinding;
import app.databinding.TrainingActivityListItemBinding;
import app.databinding.TrainingDetailsFragmentBinding;
import app.databinding.TrainingListFragmentBinding;
import app.databinding.TrainingListItemBinding;
import app.databinding.UnderstandingWithDoctorAddFragmentBinding;
import app.databinding.UpdateAttendanceLocationFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps internal layout ids to the generated binding classes in this package. Each id from 1 to 50
 * names one layout. Given that id and an inflated root view, this class builds the matching
 * ViewDataBinding, or returns null when the id has no case.
 *
 * Maps a layout id and the tag on a root view to the binding for that layout. The two private
 * methods each cover one block of ids: 101 to 150 and 501 to 521. Within each block the ids are
 * consecutive and follow the alphabetical order of the layout names in the tags. For example, 101
 * is daily_sales_target_list_item and 150 is doctor_list_item.
 *
 * Maps a layout id and the tag found on the view to a new binding object for that layout. It
 * covers the ids 151 to 200 declared below. Each layout maps to exactly one binding class.
 *
 * Maps a layout id, plus the tag on that layout's root view, to the generated binding class for
 * the layout. Each id here is tied to exactly one tag string and one binding class. If any of the
 * three changes without the other two, building the binding for that layout fails with the
 * exception thrown in its case.
 *
 * Maps a layout's internal id and its root view tag to the binding class for that layout. Each id
 * is paired with exactly one expected tag and one binding constructor.
 *
 * Maps a layout id and the tag on its root view to the binding class for that layout. Each case
 * ties one number to one tag string and one binding class. Changing any of the three without the
 * others makes every bind of that layout throw or build the wrong class.
 *
 * Maps a layout id and its tag to the matching data binding object for a set of screens
 * covering prescriptions, products, promotional plans, rx surveys and sales returns.
 *
 * createLayoutBinding5 is private, so only code inside this class can call it.
 *
 * Data binding mapper that turns a numeric layout id plus the root view's tag into the matching
 * generated binding object. The method shown covers the block of ids from 451 to 500 only.
 *
 * Keeps one static table from layout resource id to a small int index, shared by every instance of
 * this mapper. SparseIntArray has no internal locking, so all puts must finish before any other
 * thread reads the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants from 1 to 50 serve only as case labels in getFirstLayoutsBinding, and
   * each must hold the same number that populateLayoutIds puts for its layout. Suppose this one
   * became 60 while accompany_with_add_list_item stayed at 1. getDataBinder would still route 1
   * there, because (1 - 1) / 50 = 0, but no case would match, and the bind would return null
   * instead of a binding.
   */
  private static final int LAYOUT_ACCOMPANYWITHADDLISTITEM = 1;

  private static final int LAYOUT_ACCOMPANYWITHLISTITEM = 2;

  /**
   * Only the numeric value ties a constant to the table; the name is never read at run time. A
   * misnamed constant with the right number still binds correctly, while a correctly named one
   * with the wrong number sends the view to another case, where the tag check throws.
   */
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
   * Number 14 stands for alpha_order_details_fragment, yet its case builds
   * AlphaOrderDetailsBinding, which lacks the Fragment word. The constant follows the layout name,
   * not the binding class, so searching for the class name will not find this constant.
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

  private static final int LAYOUT_APPROVELAYOUT = 26;

  /**
   * Number 27 is approve_reject_button_layout, and its case builds ApproveButtonsBinding; number
   * 26 is approve_layout with ApproveLayoutBinding. They are two independent entries, each with
   * its own tag string and class.
   */
  private static final int LAYOUT_APPROVEREJECTBUTTONLAYOUT = 27;

  private static final int LAYOUT_ATTENDANCEADDFRAGMENT = 28;

  private static final int LAYOUT_ATTENDANCEDETAILSFRAGMENT = 29;

  private static final int LAYOUT_ATTENDANCELISTFRAGMENT = 30;

  private static final int LAYOUT_ATTENDANCELISTITEM = 31;

  /**
   * Number 32 is attendance_monthly_report_filter_dialog_fragment, and its case builds
   * MarketFilterBinding, the only case in this mapper that uses that class. The DMS order filter
   * at 125 uses the separate MarketFilterBinding2.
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
   * Number 40 is bread_crumb_list_item, bound by RouteRowBinding. The similarly named
   * market_bread_crumb_list_item is number 271 with its own class, so the two entries must stay
   * separate.
   */
  private static final int LAYOUT_BREADCRUMBLISTITEM = 40;

  private static final int LAYOUT_CALLPLANBRANDWISEBRANDTITLE = 41;

  private static final int LAYOUT_CALLPLANBRANDWISECALENDARTITLE = 42;

  private static final int LAYOUT_CALLPLANBRANDWISEDOCTORLISTITEM = 43;

  private static final int LAYOUT_CALLPLANBRANDWISEFRAGMENT = 44;

  /**
   * Number 45 is the one call_plan_brand_wise layout whose case does not build a TalbeVelBrandWise
   * class, as its case below shows.
   */
  private static final int LAYOUT_CALLPLANBRANDWISELISTITEM = 45;

  private static final int LAYOUT_CALLPLANDATEWISEFRAGMENT = 46;

  private static final int LAYOUT_CALLPLANDATEWISELISTCHILDITEM = 47;

  private static final int LAYOUT_CALLPLANDATEWISELISTITEM = 48;

  private static final int LAYOUT_CALLPLANDOCTORWISEFRAGMENT = 49;

  /**
   * Value 50 closes the first block: (50 - 1) / 50 = 0 keeps it in getFirstLayoutsBinding, while
   * 51 gives (51 - 1) / 50 = 1 and starts createLayoutBinding2. Each value must stay unique and
   * agree across constant, case and put. Inserting a layout by hand in the middle of the numbering
   * would therefore mean renumbering every later constant, case label and put together.
   */
  private static final int LAYOUT_CALLPLANDOCTORWISELISTCHILDITEM = 50;

  /**
   * The capacity of 521 is only an initial size. SparseIntArray grows when more keys are put, so
   * the figure need not match the number of registered layouts. The array is static, so one copy
   * is shared by every instance of this mapper.
   * The capacity of 521 is above the 500 entries put below, so the backing arrays never grow while
   * the table is filled. That leaves 21 free slots before the first regrowth.
   * The initial capacity of 521 matches the highest internal number registered.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(521);

  // The lookup is filled by the two initializers
  static {
    // This call must run after the layoutIds initializer. Static initializers run in textual
    // order, so moving this block above the field declaration would call put on a still-null field
    // and fail class initialization. The two calls fill disjoint ranges of values, 1 to 500 and
    // 501 to 521, under distinct layout keys, so their order relative to each other does not
    // change the table.
    populateLayoutIds();
    // All puts happen during class initialization, and the JVM completes that before any thread
    // can call getDataBinder. The unsynchronized SparseIntArray is therefore only read once it is
    // full. Only these two private methods write to layoutIds, and only this static block calls
    // them.
    registerLayoutIds501To521();
  }

  // Creates the binding for an internal layout id, after checking the root view's tag
  private final ViewDataBinding getFirstLayoutsBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every number that reaches this switch satisfies (n - 1) / 50 == 0, so it lies in 1 to 50,
    // and each of those 50 values has a case. Every case has the same shape: compare the root
    // view's tag with one literal, construct the binding on a match, and throw otherwise. Nothing
    // is built before the tag passes, so a view that does not belong to the layout never reaches a
    // binding constructor.
    switch(layoutId) {
      // Worked example: populateLayoutIds puts accompany_with_add_list_item as 1, getDataBinder
      // computes (1 - 1) / 50 = 0 and calls this method, and the switch lands here. The tag
      // literal, the message text and the put all spell the same layout name; changing one of them
      // alone breaks every bind of this layout.
      case  LAYOUT_ACCOMPANYWITHADDLISTITEM: {
        // The literal is the receiver of equals, so a tag of any type can be passed in, and a
        // non-String tag such as an Integer simply compares unequal. The match is exact and
        // case-sensitive: a tag with different capitals, or the same name with any suffix other
        // than _0, fails and goes to the throw.
        if ("layout/accompany_with_add_list_item_0".equals(tag)) {
          return new AccompanyWithAddListItemBinding(component, view);
        }
        // The message adds the tag through string concatenation, which uses String.valueOf, so a
        // non-String tag shows its toString text. A null tag cannot reach this point, because
        // getDataBinder throws RuntimeException for it first.
        throw new IllegalArgumentException("The tag for accompany_with_add_list_item is invalid. Received: " + tag);
      }
      // Number 2 differs from number 1 only by the _add_ part of the name. If the table ever sent
      // this layout's number to case 1, that case's equals test would fail on the missing _add_
      // and throw. The tag comparison is what catches a mismatch between the table and the switch.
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
      // The constant and the tag both keep the alert_dialogue spelling, while number 5 uses
      // alert_dialog. The literal must match the layout file's name exactly, so correcting the
      // spelling in one place only would make this case throw for every real view.
      case  LAYOUT_ALERTDIALOGUEWITHPROGRESSBAR: {
        if ("layout/alert_dialogue_with_progress_bar_0".equals(tag)) {
          return new AlertDialogueWithProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialogue_with_progress_bar is invalid. Received: " + tag);
      }
      // Numbers 7 to 11 are the alpha_invoice layouts. Each builds the class whose name mirrors
      // its layout, so here the binding class can be read off the name, unlike the cases at 14 and
      // 27.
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
      // The tag names alpha_order_details_fragment, but the constructor below is
      // AlphaOrderDetailsBinding. Renaming the layout means editing this literal, the message text
      // and the matching put together; renaming the class touches only the constructor call.
      case  LAYOUT_ALPHAORDERDETAILSFRAGMENT: {
        if ("layout/alpha_order_details_fragment_0".equals(tag)) {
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
      // alpha_order_list_item (20) and alpha_order_list_item_layout (21) are separate layouts with
      // separate classes. Because equals compares whole strings, the shorter tag never satisfies
      // the longer layout's test, and the longer tag never satisfies this one.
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
      // approve_reject_button_layout builds ApproveButtonsBinding, a class whose name shares no
      // words with the layout beyond approve. Code that inflates this layout and casts the result
      // must cast to ApproveButtonsBinding, or a ClassCastException follows.
      case  LAYOUT_APPROVEREJECTBUTTONLAYOUT: {
        if ("layout/approve_reject_button_layout_0".equals(tag)) {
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
      // The attendance monthly report filter builds MarketFilterBinding, while the report fragment
      // at 33 builds AttendanceMonthlyReportFragmentBinding. Both live in the attendance group,
      // but their classes come from different naming families.
      case  LAYOUT_ATTENDANCEMONTHLYREPORTFILTERDIALOGFRAGMENT: {
        if ("layout/attendance_monthly_report_filter_dialog_fragment_0".equals(tag)) {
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
      // bread_crumb_list_item produces RouteRowBinding. The market bread crumb item at 271 is a
      // different layout bound to MarketBreadCrumbListItemBinding, so the two classes are not
      // interchangeable even though their layouts have similar names.
      case  LAYOUT_BREADCRUMBLISTITEM: {
        if ("layout/bread_crumb_list_item_0".equals(tag)) {
          return new RouteRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bread_crumb_list_item is invalid. Received: " + tag);
      }
      // Numbers 41 to 50 are the call_plan layouts of this block. Apart from 45, each builds a
      // TalbeVel class named after the rest of its layout name, so brand_wise_brand_title maps to
      // TalbeVelBrandWiseBrandTitleBinding.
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
      // This is the highest number this helper receives: (50 - 1) / 50 = 0. The next layout in the
      // table, call_plan_doctor_wise_list_item, is number 51 and is built in createLayoutBinding2,
      // so the doctor-wise child item and list item are handled by different helpers.
      case  LAYOUT_CALLPLANDOCTORWISELISTCHILDITEM: {
        if ("layout/call_plan_doctor_wise_list_child_item_0".equals(tag)) {
          return new TalbeVelDoctorWiseListChildItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_doctor_wise_list_child_item is invalid. Received: " + tag);
      }
    }
    // Cases cover every value from 1 to 50, and getDataBinder only sends values in that range, so
    // on that path this return is not reached. Returning null rather than throwing keeps the same
    // outcome as the other helpers for a number outside their block.
    return null;
  }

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

  private static final int LAYOUT_DAILYSALESTARGETACHIEVEMENTFRAGMENT = 100;

  // Creates the binding for layout ids 51 to 100 after checking the root view's tag;
  // returns null for any other id.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent databindingComponent, View view,
      int layoutId, Object tag) {
    // getDataBinder sends a number here only when (n - 1) / 50 == 1, that is 51 to 100, and each
    // of those has a case. The first parameter is named databindingComponent rather than
    // component, but it plays the same role: it is passed, as given, to whichever binding
    // constructor the case selects.
    switch(layoutId) {
      // Worked example: call_plan_doctor_wise_list_item is put as 51, and (51 - 1) / 50 = 1, so
      // getDataBinder calls this method instead of getFirstLayoutsBinding. Values 51 to 100 have
      // named constants just like the first block, so this switch reads the same way.
      case  LAYOUT_CALLPLANDOCTORWISELISTITEM: {
        if ("layout/call_plan_doctor_wise_list_item_0".equals(tag)) {
          return new TalbeVelDoctorWiseListItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for call_plan_doctor_wise_list_item is invalid. Received: " + tag);
      }
      // call_plan_fragment (52) builds TalbeVelFragmentBinding, and the horizontal calendar item
      // at 53 builds TalbeVelHorizontalCalendarListItemBinding, continuing the TalbeVel family
      // begun at 41.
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
      // The three chamber layouts 57 to 59 use three differently named classes:
      // ChamberDetailBinding for the details fragment, DoctorChamberBinding for the list fragment,
      // and ChamberListItemBinding3 for the list item. The classes cannot be found by taking the
      // layout name and appending Binding.
      case  LAYOUT_CHAMBERDETAILSFRAGMENT: {
        if ("layout/chamber_details_fragment_0".equals(tag)) {
          return new ChamberDetailBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMBERLISTFRAGMENT: {
        if ("layout/chamber_list_fragment_0".equals(tag)) {
          return new DoctorChamberBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chamber_list_fragment is invalid. Received: " + tag);
      }
      // chamber_list_item maps to ChamberListItemBinding3, while
      // chamber_list_item_at_doctor_details (60) maps to ChamberListItemAtDoctorDetailsBinding.
      // Equals over the full tag keeps the two apart even though one name begins with the other.
      case  LAYOUT_CHAMBERLISTITEM: {
        if ("layout/chamber_list_item_0".equals(tag)) {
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
      // Numbers 67 to 74 cover the chemist_gross_payment layouts. Most build ZenbeTec classes, but
      // 70 builds PaymentItemBinding, 71 builds DateFilterBinding and 74 builds
      // ChemistPaymentBinding, so the class cannot be guessed from the layout prefix.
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
      // The details invoice item (70) builds PaymentItemBinding. The allocated invoice item at 67
      // builds ZenbeTecAllocatedInvoiceItemBinding, so the two invoice items in this group have
      // unrelated classes.
      case  LAYOUT_CHEMISTGROSSPAYMENTDETAILSINVOICEITEM: {
        if ("layout/chemist_gross_payment_details_invoice_item_0".equals(tag)) {
          return new PaymentItemBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_gross_payment_details_invoice_item is invalid. Received: " + tag);
      }
      // The list filter dialog for this group builds DateFilterBinding. Code that receives this
      // binding sees only that class, not a ZenbeTec one, so casts elsewhere must match it.
      case  LAYOUT_CHEMISTGROSSPAYMENTLISTFILTERDIALOGFRAGMENT: {
        if ("layout/chemist_gross_payment_list_filter_dialog_fragment_0".equals(tag)) {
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
      // The manage fragment (74) builds ChemistPaymentBinding, the last of the
      // chemist_gross_payment cases. The next number, 75, is chemist_layout.
      case  LAYOUT_CHEMISTGROSSPAYMENTMANAGEFRAGMENT: {
        if ("layout/chemist_gross_payment_manage_fragment_0".equals(tag)) {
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
      // chemist_wise_dms_order_summary_fragment builds DmsOrderSummaryBinding. The product-wise
      // DMS summary at 369 builds ProductWiseDmsOrderSummaryFragmentBinding, so the two summary
      // screens do not share a class.
      case  LAYOUT_CHEMISTWISEDMSORDERSUMMARYFRAGMENT: {
        if ("layout/chemist_wise_dms_order_summary_fragment_0".equals(tag)) {
          return new DmsOrderSummaryBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chemist_wise_dms_order_summary_fragment is invalid. Received: " + tag);
      }
      // The chemist-wise invoice summary fragment builds
      // ChemistWiseInvoiceSummaryFragmentBinding2, while its list item at 85 builds the unsuffixed
      // ChemistWiseInvoiceSummaryListItemBinding. The suffix belongs to the class name and does
      // not change the tag.
      case  LAYOUT_CHEMISTWISEINVOICESUMMARYFRAGMENT: {
        if ("layout/chemist_wise_invoice_summary_fragment_0".equals(tag)) {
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
      // common_dialog_fragment builds SearchDialogBinding, while the common list items at 88 and
      // 89 build classes named after their layouts.
      case  LAYOUT_COMMONDIALOGFRAGMENT: {
        if ("layout/common_dialog_fragment_0".equals(tag)) {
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
      // The tag keeps the competetitor spelling of the layout file, while 94 to 96 use competitor.
      // Each literal must match its own file name, so the two spellings cannot be unified in this
      // switch alone.
      case  LAYOUT_COMPETETITORPRODUCTLISTFRAGMENT: {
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
      // competitor_product_manage_fragment builds CompetitorFormBinding. Number 428,
      // selected_competitor_item, builds CompetitorItemBinding, which is a different class.
      case  LAYOUT_COMPETITORPRODUCTMANAGEFRAGMENT: {
        if ("layout/competitor_product_manage_fragment_0".equals(tag)) {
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
      // Number 100 is the top of this block: (100 - 1) / 50 = 1. The next layout,
      // daily_sales_target_list_item, is 101, where (101 - 1) / 50 = 2 sends it to
      // createDashboardDmsDoctorBinding. The achievement fragment here builds DailySalesBinding.
      case  LAYOUT_DAILYSALESTARGETACHIEVEMENTFRAGMENT: {
        if ("layout/daily_sales_target_achievement_fragment_0".equals(tag)) {
          return new DailySalesBinding(databindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daily_sales_target_achievement_fragment is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 100 has a case, so a call from getDataBinder does not reach this
    // line. Only a number outside the block would fall through to null.
    return null;
  }

  /**
   * Handles the last block, numbers 501 to 521: (501 - 1) / 50 = 10 and (521 - 1) / 50 = 10, so
   * getDataBinder sends all of them here. Values 522 to 550 would also give 10, but
   * registerLayoutIds501To521 puts nothing above 521, so such numbers never arrive; one that did
   * would match no case and return null.
   */
  private final ViewDataBinding createUpdateVisitWeekendBinding(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Cases here are bare numbers rather than named constants. Each literal is tied to the table
    // only by being equal to the value put for the same layout in registerLayoutIds501To521, so
    // any renumbering has to edit both places by hand.
    switch(localizedLayoutId) {
      // Worked example: update_chemist_location_fragment is put as 501, one past the last value
      // populateLayoutIds uses (500), so it is the lowest case of this block.
      case  501: {
        if ("layout/update_chemist_location_fragment_0".equals(tag)) {
          return new UpdateChemistLocationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_chemist_location_fragment is invalid. Received: " + tag);
      }
      // update_location_and_image_fragment builds ImageAddFragmentBinding, the same class that
      // site_update_location_fragment builds at 443. Two different layouts therefore produce
      // instances of one class, and only the tag decides which case is taken.
      case  502: {
        if ("layout/update_location_and_image_fragment_0".equals(tag)) {
          return new ImageAddFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_location_and_image_fragment is invalid. Received: " + tag);
      }
      // user_and_role_list_item builds UserAndRoleListItemBinding, while user_with_role_list_item
      // at 507 builds UserWithRoleListItemBinding2. The layouts are distinct, and their tags
      // differ in the middle word.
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
      // user_leave_report_fragment builds BarChartBinding, whose name does not mention leave or
      // report. Callers that inflate the leave report must expect this class.
      case  505: {
        if ("layout/user_leave_report_fragment_0".equals(tag)) {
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
      // visit_details_fragment builds VisitDetailBinding, the singular Detail form, while the
      // other visit layouts, 511 to 515, build classes named after their layouts.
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
      // weekend_manage_fragment builds EffectiveDateBinding. The neighbouring weekend layouts at
      // 517 and 519 to 521 use Weekend-named classes, so this is the one outlier in the group.
      case  518: {
        if ("layout/weekend_manage_fragment_0".equals(tag)) {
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
      // Number 521 is the highest value put in the table and the last case any helper handles. It
      // is also the initial capacity given to layoutIds.
      case  521: {
        if ("layout/weekend_request_list_item_0".equals(tag)) {
          return new WeekendRequestListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekend_request_list_item is invalid. Received: " + tag);
      }
    }
    // Each number from 501 to 521 has a case, so a registered layout reaching this helper ends in
    // a binding or an exception, not here.
    return null;
  }

  /**
   * Handles numbers 101 to 150, where (n - 1) / 50 == 2; for example, dashboard_menu_fragment is
   * 106, and (106 - 1) / 50 = 2. Like the last block, it uses bare numbers for cases, so each
   * literal must equal the value put for its layout in populateLayoutIds.
   */
  private final ViewDataBinding createDashboardDmsDoctorBinding(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The parameter is localizedLayoutId, the internal number from the table, not the R.layout
    // resource id; the two are different integers, and passing the resource id here would match no
    // case.
    switch(localizedLayoutId) {
      // Worked example: daily_sales_target_list_item is put as 101, and (101 - 1) / 50 = 2, so it
      // is the first case of this block. Its achievement fragment counterpart is 100 and sits in
      // createLayoutBinding2.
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
      // dashboard_todays_task_item builds TitleCardBinding, while the todays_task layouts at 482
      // to 485 build TodaysTask classes. Code expecting a TodaysTask binding for this dashboard
      // item would fail its cast.
      case  109: {
        if ("layout/dashboard_todays_task_item_0".equals(tag)) {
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
      // date_layout builds DateCardBinding, whereas delivery_date_layout at 115 builds
      // DeliveryDateBinding. Both names end in _layout, but their classes follow different
      // patterns.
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
      // details_doctor_performance_list_item builds PerformanceBinding. The plain
      // doctor_performance_list_item at 163 builds DoctorPerformanceListItemBinding, so the two
      // performance items bind to different classes.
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
      // dialog_top_layout (118) and dashboard_dialog_top_layout (102) are separate layouts with
      // DialogTopLayoutBinding and DashboardDialogTopLayoutBinding respectively; neither tag
      // matches the other's literal.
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
      // dms_order_details_fragment builds OrderDetailsBinding, while order_details_fragment at 315
      // builds OrderDetailsFragmentBinding. The similar class names belong to different layouts
      // and cannot be swapped.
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
      // This tag has no _fragment part, dms_order_list_filter_dialog_0. It builds
      // MarketFilterBinding2, distinct from the MarketFilterBinding used at 32, and the string
      // must match this exact name.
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
      // dms_order_list_item (127) and dms_order_list_item_layout (128) are two layouts; the first
      // builds DmsOrderListItemBinding and the second builds InvoiceItemBinding2.
      case  127: {
        if ("layout/dms_order_list_item_0".equals(tag)) {
          return new DmsOrderListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dms_order_list_item is invalid. Received: " + tag);
      }
      // InvoiceItemBinding2 is built for a DMS order list layout, despite the invoice in its name.
      // Only this case produces that class.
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
      // Number 150 is the top of this block: (150 - 1) / 50 = 2. doctor_manage_fragment, at 151,
      // gives (151 - 1) / 50 = 3 and moves to internalGetViewDataBinding3.
      case  150: {
        if ("layout/doctor_list_item_0".equals(tag)) {
          return new DoctorListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_item is invalid. Received: " + tag);
      }
    }
    // All 50 numbers in this block have cases, so a number routed from getDataBinder ends in a
    // binding or an exception before this line.
    return null;
  }

  /**
   * Constants 151 to 200 are declared here, between helper methods. As compile-time constants they
   * work as case labels anywhere in the class, whatever their textual position. Their values must
   * equal the puts for doctor_manage_fragment through exam_list_item.
   */
  private static final int LAYOUT_DOCTORMANAGEFRAGMENT = 151;

  /**
   * Numbers 152 to 162 are the doctor_order layouts, and their cases build IxteBex classes named
   * after the rest of each layout name. For example, doctor_order_list_item builds
   * IxteBexListItemBinding.
   */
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

  /**
   * Number 165, doctor_proposal_type_item_layout, builds WelvoViaTypeItemLayoutBinding. It is the
   * only WelvoVia class in the mapper.
   */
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

  /**
   * Numbers 188, 190 and 191 build classes with a 2 suffix, while 189 and 192 to 195 do not. The
   * suffix is part of the class name only; the tags carry no suffix beyond _0.
   */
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

  /**
   * Number 200 closes the block: (200 - 1) / 50 = 3. exam_list_v2_active_item is 201, and (201 -
   * 1) / 50 = 4 routes it to the four-argument private getDataBinder.
   */
  private static final int LAYOUT_EXAMLISTITEM = 200;

  /**
   * Builds bindings for numbers 151 to 200, the block where (n - 1) / 50 == 3. The parameter is
   * named internalId, but it carries the same internal number that other helpers name layoutId or
   * localizedLayoutId.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This switch uses the named constants declared just above. Each constant resolves to a
    // literal at compile time, so the cases behave exactly like the bare-number switches
    // elsewhere.
    switch(internalId) {
      // Worked example: doctor_manage_fragment is put as 151, and (151 - 1) / 50 = 3, so this
      // first case handles it, building DoctorManageFragmentBinding when the tag matches.
      case  LAYOUT_DOCTORMANAGEFRAGMENT: {
        if ("layout/doctor_manage_fragment_0".equals(tag)) {
          return new DoctorManageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_manage_fragment is invalid. Received: " + tag);
      }
      // From here through 162, each doctor_order layout builds the IxteBex class for its suffix;
      // details_fragment becomes IxteBexDetailsFragmentBinding. A view from any other layout fails
      // the tag test and throws before a class is built.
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
      // doctor_performance_list_item (163) builds DoctorPerformanceListItemBinding. The details
      // variant at 116 builds PerformanceBinding, a separate class from a separate layout.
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
      // doctor_proposal_type_item_layout builds WelvoViaTypeItemLayoutBinding, so code showing
      // proposal types must cast to that class, not to a DoctorProposal-named one.
      case  LAYOUT_DOCTORPROPOSALTYPEITEMLAYOUT: {
        if ("layout/doctor_proposal_type_item_layout_0".equals(tag)) {
          return new WelvoViaTypeItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_proposal_type_item_layout is invalid. Received: " + tag);
      }
      // The bottom sheet variant (166) and the plain add fragment (167) are separate layouts with
      // separate classes. The bottom sheet tag is longer, and equals rejects either tag for the
      // other case.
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
      // The summary-by-brand fragment and the summary-by-doctor fragment and list item build
      // 2-suffixed classes, while the by-brand list item below builds an unsuffixed one. Each case
      // names its class explicitly, so the suffixes cannot be inferred.
      case  LAYOUT_DOCTORVISITSUMMARYBYBRANDFRAGMENT: {
        if ("layout/doctor_visit_summary_by_brand_fragment_0".equals(tag)) {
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
          return new DoctorVisitSummaryByDoctorFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_visit_summary_by_doctor_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVISITSUMMARYBYDOCTORLISTITEM: {
        if ("layout/doctor_visit_summary_by_doctor_list_item_0".equals(tag)) {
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
      // exam_list_item is number 200, the last of this block, and it builds ExamListItemBinding.
      // The v2 exam list item at 204 builds StaticContentBinding instead.
      case  LAYOUT_EXAMLISTITEM: {
        if ("layout/exam_list_item_0".equals(tag)) {
          return new ExamListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_item is invalid. Received: " + tag);
      }
    }
    // Every constant from 151 to 200 has a case, so a number routed here from getDataBinder ends
    // in a binding or an exception before this line.
    return null;
  }

  // Builds the binding for layout ids 201 to 250 once the view's layout tag has been checked.
  private final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // This helper shares its name with the public getDataBinder but takes four parameters, so Java
    // picks it by arity. The public three-argument method calls it for block 4, numbers 201 to
    // 250. Only the extra Object tag parameter separates the two, so adding a three-argument
    // private method with the same types would clash with the public one.
    switch(layoutId) {
      // Worked example: exam_list_v2_active_item is put as 201, and (201 - 1) / 50 = 4. Cases 201
      // to 206, 209 to 212, 269, 272 and 308 all build StaticContentBinding, which makes 13
      // layouts that share one class.
      case  201: {
        if ("layout/exam_list_v2_active_item_0".equals(tag)) {
          // Since one class serves 13 layouts, its type cannot tell callers which layout was
          // inflated. Only the tag check in each case makes sure the view really comes from the
          // layout for that number.
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_active_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/exam_list_v2_filter_dialog_fragment_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/exam_list_v2_fragment_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_fragment is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/exam_list_v2_item_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_v2_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/exam_progress_list_fragment_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_progress_list_fragment is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/exam_progress_list_item_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_progress_list_item is invalid. Received: " + tag);
      }
      // exam_question_fragment builds SurveyBinding, the only case that produces that class.
      // survey_question_fragment at 462 builds SurveyQuestionFragmentBinding, a different class.
      case  207: {
        if ("layout/exam_question_fragment_0".equals(tag)) {
          return new SurveyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_question_fragment is invalid. Received: " + tag);
      }
      // Among numbers 201 to 212, only 207 and 208 build classes other than StaticContentBinding.
      // Here that is ExamQuestionLayoutBinding, named after its layout.
      case  208: {
        if ("layout/exam_question_layout_0".equals(tag)) {
          return new ExamQuestionLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_question_layout is invalid. Received: " + tag);
      }
      // Numbers 209 to 212, the exam result and exam v2 layouts, return to StaticContentBinding,
      // so from the caller's side they are indistinguishable from 201 to 206.
      case  209: {
        if ("layout/exam_result_fragment_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_result_fragment is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/exam_result_summary_fragment_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_result_summary_fragment is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/exam_v2_add_fragment_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_v2_add_fragment is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/exam_v2_add_swipe_item_0".equals(tag)) {
          return new StaticContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exam_v2_add_swipe_item is invalid. Received: " + tag);
      }
      // expense_claim_details_fragment builds LanteRixBinding. The other expense_claim layouts,
      // 214 to 219, build classes that start with ExpenseClaim.
      case  213: {
        if ("layout/expense_claim_details_fragment_0".equals(tag)) {
          return new LanteRixBinding(bindingComponent, view);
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
      // The expense claim summary filter dialog builds MonthFilterBinding, the summary fragment at
      // 221 builds MonthYearSummaryBinding, and the monthly item at 222 builds
      // MonthlyAllowanceItemBindingImpl. These are three unrelated class names for one summary
      // screen family.
      case  220: {
        if ("layout/expense_claim_summary_filter_dialog_fragment_0".equals(tag)) {
          return new MonthFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/expense_claim_summary_fragment_0".equals(tag)) {
          return new MonthYearSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_fragment is invalid. Received: " + tag);
      }
      // This case constructs MonthlyAllowanceItemBindingImpl, an Impl class, directly rather than
      // a base binding type. Code that receives the result as a ViewDataBinding can cast it to
      // that Impl class.
      case  222: {
        if ("layout/expense_claim_summary_monthly_item_0".equals(tag)) {
          return new MonthlyAllowanceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_claim_summary_monthly_item is invalid. Received: " + tag);
      }
      // field_force_details_fragment builds SyvaNorDetailBinding, and field_force_list_item at 226
      // builds PharmaItemBinding. Only the filter and list fragments at 224 and 225 use FieldForce
      // class names.
      case  223: {
        if ("layout/field_force_details_fragment_0".equals(tag)) {
          return new SyvaNorDetailBinding(bindingComponent, view);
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
          return new PharmaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for field_force_list_item is invalid. Received: " + tag);
      }
      // file_display_layout builds DownloadCardBinding, while file_layout at 228 builds
      // FileLayoutBinding. Both tags start with file_, and equals on the full string keeps them
      // apart.
      case  227: {
        if ("layout/file_display_layout_0".equals(tag)) {
          return new DownloadCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for file_display_layout is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/file_layout_0".equals(tag)) {
          return new FileLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for file_layout is invalid. Received: " + tag);
      }
      // filter_approval_layout builds ApproveStatusBinding. This is unrelated to approve_layout at
      // 26, which builds ApproveLayoutBinding.
      case  229: {
        if ("layout/filter_approval_layout_0".equals(tag)) {
          return new ApproveStatusBinding(bindingComponent, view);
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
      // filter_month_year_layout builds MonthYearFilterBinding, while
      // target_filter_dialog_fragment at 471 builds FilterMonthYearBinding. The two class names
      // use the same words in a different order and are not interchangeable.
      case  232: {
        if ("layout/filter_month_year_layout_0".equals(tag)) {
          return new MonthYearFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_month_year_layout is invalid. Received: " + tag);
      }
      // Cases 233 and 234 construct FilterSpinnerLayoutBindingImpl and
      // FilterStatusLayoutBindingImpl, the Impl classes, so any code that inflates these layouts
      // gets those concrete types.
      case  233: {
        if ("layout/filter_spinner_layout_0".equals(tag)) {
          return new FilterSpinnerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_spinner_layout is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/filter_status_layout_0".equals(tag)) {
          return new FilterStatusLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_status_layout is invalid. Received: " + tag);
      }
      // filter_top_layout builds CancelDoneBinding. The top bar used by filter dialogs is
      // therefore reached through that class, not through a FilterTop-named one.
      case  235: {
        if ("layout/filter_top_layout_0".equals(tag)) {
          return new CancelDoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_top_layout is invalid. Received: " + tag);
      }
      // fragment_dashboard is the only layout in this block whose name begins with fragment_. It
      // builds FragmentDashboardBinding, distinct from the dashboard_ layouts at 102 to 109.
      case  236: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // horizontal_calendar_list_item builds DateInfoBinding, while saved_order_list_item at 415
      // builds DateInfoBinding2; the two classes belong to unrelated layouts.
      case  237: {
        if ("layout/horizontal_calendar_list_item_0".equals(tag)) {
          return new DateInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_calendar_list_item is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/image_add_layout_0".equals(tag)) {
          return new ImageAddLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_add_layout is invalid. Received: " + tag);
      }
      // image_layout builds NameCodeBinding, while image_add_layout at 238 builds
      // ImageAddLayoutBinding.
      case  239: {
        if ("layout/image_layout_0".equals(tag)) {
          return new NameCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_layout is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/institute_details_fragment_0".equals(tag)) {
          return new InstituteDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for institute_details_fragment is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/institute_list_fragment_0".equals(tag)) {
          return new InstituteListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for institute_list_fragment is invalid. Received: " + tag);
      }
      // institute_list_item builds InstituteBinding, and institute_details_fragment at 240 builds
      // InstituteDetailBinding. Only the list fragment, 241, uses the full
      // InstituteListFragmentBinding name.
      case  242: {
        if ("layout/institute_list_item_0".equals(tag)) {
          return new InstituteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for institute_list_item is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/invoice_and_due_report_by_user_filter_dialog_fragment_0".equals(tag)) {
          return new InvoiceAndDueReportByUserFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_report_by_user_filter_dialog_fragment is invalid. Received: " + tag);
      }
      // The invoice-and-due report fragment (244) builds InvoiceAndDueSummaryBinding, the list
      // item (245) builds CardInvoiceSummaryBinding, and the summary layout (246) builds
      // InvoiceAndDueSummaryLayoutBinding. Three similar names map to three separate classes.
      case  244: {
        if ("layout/invoice_and_due_report_by_user_fragment_0".equals(tag)) {
          return new InvoiceAndDueSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_report_by_user_fragment is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/invoice_and_due_report_by_user_list_item_0".equals(tag)) {
          return new CardInvoiceSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_report_by_user_list_item is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/invoice_and_due_summary_layout_0".equals(tag)) {
          return new InvoiceAndDueSummaryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_and_due_summary_layout is invalid. Received: " + tag);
      }
      // invoice_details_fragment builds InvoiceDetailBindingImpl, while
      // invoice_for_dp_details_fragment at 249 builds the plain InvoiceDetailBinding. Swapping the
      // two constructors would hand each layout's view to the other's class.
      case  247: {
        if ("layout/invoice_details_fragment_0".equals(tag)) {
          return new InvoiceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_details_fragment is invalid. Received: " + tag);
      }
      // invoice_dp_list_item_for_payment builds InvoiceListItemBinding2, and invoice_list_item at
      // 257 builds InvoiceListItemBinding, so the 2 suffix separates two distinct layouts.
      case  248: {
        if ("layout/invoice_dp_list_item_for_payment_0".equals(tag)) {
          return new InvoiceListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_dp_list_item_for_payment is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/invoice_for_dp_details_fragment_0".equals(tag)) {
          return new InvoiceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_for_dp_details_fragment is invalid. Received: " + tag);
      }
      // Number 250 ends this block: (250 - 1) / 50 = 4. invoice_for_dp_list_fragment at 251 gives
      // (251 - 1) / 50 = 5 and goes to createLayoutBinding3.
      case  250: {
        if ("layout/invoice_for_dp_list_filter_dialog_fragment_0".equals(tag)) {
          return new InvoiceForDpListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_for_dp_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // All numbers from 201 to 250 have cases, so a call from the public getDataBinder ends in a
    // binding or an exception before reaching this null.
    return null;
  }

  /**
   * Handles numbers 251 to 300, where (n - 1) / 50 == 5. The parameter internalId is the number
   * from layoutIds, not the R.layout resource id, and every case label below is a bare literal
   * that must equal its put in populateLayoutIds.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      // Worked example: invoice_for_dp_list_fragment is put as 251, and (251 - 1) / 50 = 5, so
      // getDataBinder calls this method. Its filter dialog, 250, is handled by the previous
      // helper, so one screen's layouts can sit in two helpers.
      case 251: {
        if ("layout/invoice_for_dp_list_fragment_0".equals(tag)) {
          return new InvoiceForDpListFragmentBinding(component, view);
        }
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
      // key_value_table_item builds KeyValueTableItemBinding2. No case in this mapper builds an
      // unsuffixed KeyValueTableItemBinding.
      case 261: {
        if ("layout/key_value_table_item_0".equals(tag)) {
          return new KeyValueTableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for key_value_table_item is invalid. Received: " + tag);
      }
      // leaf_market_list_item builds MarketLevelBinding. The other market list items at 276 and
      // 288 build MarketCardBinding and MarketWithArrowListItemBinding.
      case 262: {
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
      // lock_unlock_layout is one of the 13 layouts that build StaticContentBinding; the others in
      // this block are 272, and the rest sit at 201 to 212 and 308.
      case 269: {
        if ("layout/lock_unlock_layout_0".equals(tag)) {
          return new StaticContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lock_unlock_layout is invalid. Received: " + tag);
      }
      // map_fragment builds LoadingIndicatorBinding, while visit_map_fragment at 515 builds
      // VisitMapFragmentBinding. The two map screens have unrelated classes.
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
      // market_dialog_fragment also builds StaticContentBinding. The market fragments at 273 and
      // 277 build classes named after their layouts.
      case 272: {
        if ("layout/market_dialog_fragment_0".equals(tag)) {
          return new StaticContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_fragment is invalid. Received: " + tag);
      }
      // market_fragment builds MarketFragmentBinding, while seen_rx_list_filter_dialog_fragment at
      // 424 builds MarketFragmentBinding2. The names are close, but the layouts differ.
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
      // market_list_fragment builds InvoiceListBinding, even though it is a market layout. Callers
      // inflating the market list must cast to InvoiceListBinding.
      case 275: {
        if ("layout/market_list_fragment_0".equals(tag)) {
          return new InvoiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_list_fragment is invalid. Received: " + tag);
      }
      // market_list_item builds MarketCardBinding, one of several market item classes: compare
      // 262, MarketLevelBinding, and 288, MarketWithArrowListItemBinding.
      case 276: {
        if ("layout/market_list_item_0".equals(tag)) {
          return new MarketCardBinding(component, view);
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
      // market_product_sales_target_achievement_with_remaining_fragment builds SalesTargetBinding,
      // whereas the plain achievement fragment at 279 builds
      // MarketProductSalesTargetAchievementFragmentBinding.
      case 281: {
        if ("layout/market_product_sales_target_achievement_with_remaining_fragment_0".equals(tag)) {
          return new SalesTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_achievement_with_remaining_fragment is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/market_product_sales_target_list_item_0".equals(tag)) {
          return new MarketProductSalesTargetListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for market_product_sales_target_list_item is invalid. Received: " + tag);
      }
      // market_product_sales_target_with_remaining_list_item builds
      // MarketProductSalesTargetBinding. The plain list item at 282 builds
      // MarketProductSalesTargetListItemBinding, so the with-remaining variants use shorter class
      // names.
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
      // Numbers 291 to 295 are the mileage_claim layouts, and they build SyveZa classes. The list
      // fragment at 294 builds plain SyveZaBinding, not a SyveZaListFragmentBinding.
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
      // month_year_view_layout builds DateTextBinding. It is the only case that produces that
      // class.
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
      // multiple_product_selection_list_dialog_fragment builds ProductPhotoBinding, while its list
      // item at 300 builds MultipleProductSelectionListItemBinding.
      case 299: {
        if ("layout/multiple_product_selection_list_dialog_fragment_0".equals(tag)) {
          return new ProductPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_product_selection_list_dialog_fragment is invalid. Received: " + tag);
      }
      // Number 300 closes this block: (300 - 1) / 50 = 5.
      // multiple_rx_survey_image_capture_fragment at 301 gives (301 - 1) / 50 = 6 and moves to
      // getDataBinderForLayouts301To350.
      case 300: {
        if ("layout/multiple_product_selection_list_item_0".equals(tag)) {
          return new MultipleProductSelectionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_product_selection_list_item is invalid. Received: " + tag);
      }
    }
    // Every number from 251 to 300 has a case, so this null is only reached by a number outside
    // the block.
    return null;
  }

  // Creates the binding for layout ids 301 to 350 once the view's tag matches the layout.
  private final ViewDataBinding getDataBinderForLayouts301To350(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
      // This helper returns null from a default branch inside the switch rather than after it. The
      // effect is the same as in the other helpers: any unmatched number gives null, and every
      // case ends in a return or a throw, so no case falls through to the next.
      switch(layoutId) {
        // Worked example: multiple_rx_survey_image_capture_fragment is put as 301, and (301 - 1) /
        // 50 = 6, so getDataBinder calls this method. It builds
        // MultipleQuavoLorImageCaptureFragmentBinding, one of the QuavoLor classes that also cover
        // rx_survey layouts at 386 to 394.
        case 301: {
          if ("layout/multiple_rx_survey_image_capture_fragment_0".equals(tag)) {
            return new MultipleQuavoLorImageCaptureFragmentBinding(bindingComponent, view);
          }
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
        // no_data_layout builds VisibilityBinding, while no_data_with_add_layout at 308 builds
        // StaticContentBinding. The two empty-state layouts therefore return different classes.
        case  307: {
          if ("layout/no_data_layout_0".equals(tag)) {
            return new VisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
        }
        // This is the last of the 13 StaticContentBinding layouts, by number. The class is also
        // built at 201 to 206, 209 to 212, 269 and 272.
        case  308: {
          if ("layout/no_data_with_add_layout_0".equals(tag)) {
            return new StaticContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_with_add_layout is invalid. Received: " + tag);
        }
        // notice_details_fragment builds NoticeBoardDetailBinding, while the notice list fragment
        // and item, 310 and 311, build classes named after their layouts.
        case  309: {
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
        // notification_list_fragment builds SimpleListBinding, and seen_rx_list_fragment at 425
        // builds SimpleListBinding2. The suffixed and unsuffixed classes belong to different
        // layouts.
        case  312: {
          if ("layout/notification_list_fragment_0".equals(tag)) {
            return new SimpleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_fragment is invalid. Received: " + tag);
        }
        // The tag keeps the selction spelling of the layout file,
        // optional_special_campaign_selction_dialog. Correcting the spelling in the literal alone
        // would make every bind of this layout throw.
        case  313: {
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
        // order_list_item_layout builds AmountInputBinding, while order_list_item at 319 builds
        // OrderListItemBinding. Equals on the full string separates the two tags.
        case  320: {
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
        // order_product_dialog_fragment builds OrderProductDialogFragmentBinding2, and its list
        // item at 325 builds CheckableItemBinding. Neither mirrors the naming of the DMS and alpha
        // product dialogs.
        case  324: {
          if ("layout/order_product_dialog_fragment_0".equals(tag)) {
            return new OrderProductDialogFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_product_dialog_fragment is invalid. Received: " + tag);
        }
        case  325: {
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
        // order_summary_fragment builds OrderSummaryFragmentBinding2, and order_summary_item at
        // 333 builds OrderSummaryBinding. The class without Item in its name belongs to the item
        // layout.
        case  332: {
          if ("layout/order_summary_fragment_0".equals(tag)) {
            return new OrderSummaryFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_fragment is invalid. Received: " + tag);
        }
        case  333: {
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
        // payment_list_fragment builds PaymentStatBinding, while payment_list_item at 339 builds
        // PaymentListItemBinding.
        case  338: {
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
        // prescription_option_fragment (347) sits between the manage fragment (346) and the saved
        // list fragment (348). Each builds the class named after its layout, so in this run the
        // class follows the name.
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
          if ("layout/prescription_saved_list_item_0".equals(tag)) {
            return new PrescriptionSavedListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_saved_list_item is invalid. Received: " + tag);
        }
        // Number 350 ends this block: (350 - 1) / 50 = 6. The market summary's list item at 351
        // gives (351 - 1) / 50 = 7 and goes to getDataBinderForLayouts351To400.
        case  350: {
          if ("layout/prescription_summary_by_market_fragment_0".equals(tag)) {
            return new PrescriptionSummaryByMarketFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prescription_summary_by_market_fragment is invalid. Received: " + tag);
        }
        // Every number from 301 to 350 has a case above, so a number routed from the public
        // getDataBinder never takes this branch.
        default:
          return null;
      }
  }

  /**
   * Handles numbers 351 to 400, where (n - 1) / 50 == 7. Case labels are bare literals that must
   * each equal the put for the same layout in populateLayoutIds.
   */
  private final ViewDataBinding getDataBinderForLayouts351To400(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Worked example: prescription_summary_by_market_list_item is put as 351, and (351 - 1) / 50
      // = 7. It builds MarketRxCalendarBinding, although its fragment at 350 builds
      // PrescriptionSummaryByMarketFragmentBinding.
      case  351: {
        if ("layout/prescription_summary_by_market_list_item_0".equals(tag)) {
          return new MarketRxCalendarBinding(bindingComponent, view);
        }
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
      // product_list_fragment builds SummaryCountListBinding, and product_list_item at 364 builds
      // ProductItemBinding. Neither follows the layout name.
      case  363: {
        if ("layout/product_list_fragment_0".equals(tag)) {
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
      // product_wise_dms_order_summary_item builds OrderSummaryItemBinding2. Its fragment at 369
      // builds ProductWiseDmsOrderSummaryFragmentBinding, so the fragment and item classes come
      // from different naming families.
      case  370: {
        if ("layout/product_wise_dms_order_summary_item_0".equals(tag)) {
          return new OrderSummaryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_wise_dms_order_summary_item is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/product_wise_invoice_summary_fragment_0".equals(tag)) {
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
      // promotional_plan_doctor_wise_list_fragment builds DoctorSummaryBinding, and its list item
      // at 377 builds DoctorProductBinding. The product-wise pair at 379 and 380 builds
      // PromotionalPlan-named classes instead.
      case  376: {
        if ("layout/promotional_plan_doctor_wise_list_fragment_0".equals(tag)) {
          return new DoctorSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promotional_plan_doctor_wise_list_fragment is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/promotional_plan_doctor_wise_list_item_0".equals(tag)) {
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
      // question_or_answer_list_item builds AnsweredQuestionItemBinding. answering_question_layout
      // at 25 builds AnsweringQuestionLayoutBinding, a different class.
      case  383: {
        if ("layout/question_or_answer_list_item_0".equals(tag)) {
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
      // Numbers 386 to 394 are the rx_survey layouts, and they build QuavoLor classes, with 387
      // and 389 pairing details and edit as the comments there describe.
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
          return new SalesReturnDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_details_fragment is invalid. Received: " + tag);
      }
      // sales_return_details_product_item builds ReturnItemBinding2. The product dialog item at
      // 401 builds ReturnItemBinding3 and the product list item at 402 builds ReturnItemBinding,
      // three suffixes for three layouts.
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
      // Number 400 ends this block, (400 - 1) / 50 = 7, and sales_return_product_dialog_fragment
      // builds SearchRecyclerBinding. The dialog's item, 401, is handled by createLayoutBinding5.
      case  400: {
        if ("layout/sales_return_product_dialog_fragment_0".equals(tag)) {
          return new SearchRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_product_dialog_fragment is invalid. Received: " + tag);
      }
      // The default branch is empty, so an unmatched number leaves the switch and reaches the
      // return null below. Numbers 351 to 400 all have cases, so the public getDataBinder does not
      // take this path.
      default: {
    }
    }
    return null;
  }

  // Creates the binding for layout ids 401 to 450 once the view's tag matches the layout.
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Handles numbers 401 to 450, where (n - 1) / 50 == 8. The first parameter is named
    // bindingComponent, and it is passed unchanged to the chosen constructor, just as in the other
    // helpers.
    switch(internalId) {
      // Worked example: sales_return_product_dialog_item is put as 401, and (401 - 1) / 50 = 8, so
      // this method builds ReturnItemBinding3 for it.
      case 401: {
        if ("layout/sales_return_product_dialog_item_0".equals(tag)) {
          return new ReturnItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_product_dialog_item is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/sales_return_product_list_item_0".equals(tag)) {
          return new ReturnItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sales_return_product_list_item is invalid. Received: " + tag);
      }
      // sample_stock_allocation_list_filter_dialog_fragment builds FilterLayoutBinding, and
      // sample_stock_usage_list_filter_dialog_fragment at 409 builds the same class. Two layouts
      // share it, and only the tag selects the case.
      case 403: {
        if ("layout/sample_stock_allocation_list_filter_dialog_fragment_0".equals(tag)) {
          return new FilterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_allocation_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      // The allocation list fragment builds SampleListBinding and its item at 405 builds
      // SampleAllocationItemBinding. Only the allocation filter at 403 shares its class with
      // another layout.
      case 404: {
        if ("layout/sample_stock_allocation_list_fragment_0".equals(tag)) {
          return new SampleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_allocation_list_fragment is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/sample_stock_allocation_list_item_0".equals(tag)) {
          return new SampleAllocationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_allocation_list_item is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/sample_stock_list_filter_dialog_fragment_0".equals(tag)) {
          return new SampleStockListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      // Numbers 407, 408, 410 and 411 build VeldeTro classes for the sample stock list and usage
      // layouts. The stock list filter at 406 keeps a SampleStock-named class.
      case 407: {
        if ("layout/sample_stock_list_fragment_0".equals(tag)) {
          return new VeldeTroListBinding(bindingComponent, view);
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
      // This is the second layout that builds FilterLayoutBinding; the first is 403. Any code that
      // inflates either filter dialog receives the same class.
      case 409: {
        if ("layout/sample_stock_usage_list_filter_dialog_fragment_0".equals(tag)) {
          return new FilterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_usage_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/sample_stock_usage_list_fragment_0".equals(tag)) {
          return new VeldeTroUsageReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_usage_list_fragment is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/sample_stock_usage_list_item_0".equals(tag)) {
          return new VeldeTroUsageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_stock_usage_list_item is invalid. Received: " + tag);
      }
      // saved_doctor_visit_list_fragment builds RecyclerListBinding10, and
      // saved_survey_list_fragment at 418 builds RecyclerListBinding7. The numbered suffixes do
      // not relate to the internal numbers.
      case 412: {
        if ("layout/saved_doctor_visit_list_fragment_0".equals(tag)) {
          return new RecyclerListBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_doctor_visit_list_fragment is invalid. Received: " + tag);
      }
      // saved_doctor_visit_list_item builds InstituteInfoBinding, a class name that does not
      // mention doctors or visits.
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
      // saved_order_list_item builds DateInfoBinding2. horizontal_calendar_list_item at 237 builds
      // the unsuffixed DateInfoBinding.
      case 415: {
        if ("layout/saved_order_list_item_0".equals(tag)) {
          return new DateInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_order_list_item is invalid. Received: " + tag);
      }
      // The two saved grid items build PrescriptionItemBinding (416) and CardDateBinding (417).
      // The rx survey grid item thus does not use a QuavoLor class.
      case 416: {
        if ("layout/saved_prescription_grid_list_item_0".equals(tag)) {
          return new PrescriptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_prescription_grid_list_item is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/saved_rx_survey_grid_list_item_0".equals(tag)) {
          return new CardDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_rx_survey_grid_list_item is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/saved_survey_list_fragment_0".equals(tag)) {
          return new RecyclerListBinding7(bindingComponent, view);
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
      // Numbers 421 to 426 are the seen_rx layouts. The add fragment builds InstituteVisitBinding,
      // details and details item build SynoRioDetailBinding and SynoRioDetailBinding2, the filter
      // builds MarketFragmentBinding2, the list builds SimpleListBinding2, and the item builds
      // SynoRioBinding.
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
      // The 2 suffix here marks the product list item. The details fragment at 422 builds the
      // unsuffixed SynoRioDetailBinding, and swapping them would bind each view to the other's
      // class.
      case 423: {
        if ("layout/seen_rx_details_product_list_item_0".equals(tag)) {
          return new SynoRioDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_details_product_list_item is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/seen_rx_list_filter_dialog_fragment_0".equals(tag)) {
          return new MarketFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seen_rx_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/seen_rx_list_fragment_0".equals(tag)) {
          return new SimpleListBinding2(bindingComponent, view);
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
      // selected_competitor_item builds CompetitorItemBinding, and
      // selected_optional_campaign_layout at 429 builds ItemTextBinding.
      case 428: {
        if ("layout/selected_competitor_item_0".equals(tag)) {
          return new CompetitorItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_competitor_item is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/selected_optional_campaign_layout_0".equals(tag)) {
          return new ItemTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_optional_campaign_layout is invalid. Received: " + tag);
      }
      // self_dcr_count_layout builds CardSummaryBinding3, and self_dcr_count_section_layout at 431
      // builds CardSummaryBinding4. The suffixes are the only difference in class name.
      case 430: {
        if ("layout/self_dcr_count_layout_0".equals(tag)) {
          return new CardSummaryBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_dcr_count_layout is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/self_dcr_count_section_layout_0".equals(tag)) {
          return new CardSummaryBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_dcr_count_section_layout is invalid. Received: " + tag);
      }
      // self_order_count_layout builds SelfOrderCountLayoutBinding, but its section layout at 433
      // builds OrderItemBinding. Unlike the DCR pair above, the order pair does not share a class
      // stem.
      case 432: {
        if ("layout/self_order_count_layout_0".equals(tag)) {
          return new SelfOrderCountLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_order_count_layout is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/self_order_count_section_layout_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_order_count_section_layout is invalid. Received: " + tag);
      }
      // self_prescriber_count_layout builds RxSummaryBinding, and self_prescriber_section_layout
      // at 435 builds SummaryCardBinding.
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
      // settings_fragment builds SyncSettingsBinding. It is the only case in this mapper that
      // produces that class.
      case 436: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SyncSettingsBinding(bindingComponent, view);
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
          return new SiteDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_details_fragment is invalid. Received: " + tag);
      }
      // site_layout builds AddressCardBinding, and site_list_fragment at 441 builds
      // RefreshListBinding. The site add, details, filter and item layouts use Site-named classes.
      case 439: {
        if ("layout/site_layout_0".equals(tag)) {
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
          return new RefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_list_fragment is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/site_list_item_0".equals(tag)) {
          return new SiteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_list_item is invalid. Received: " + tag);
      }
      // site_update_location_fragment builds ImageAddFragmentBinding, the same class as
      // update_location_and_image_fragment at 502. The two shared cases sit in different helpers,
      // createLayoutBinding5 and createUpdateVisitWeekendBinding.
      case 443: {
        if ("layout/site_update_location_fragment_0".equals(tag)) {
          return new ImageAddFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_update_location_fragment is invalid. Received: " + tag);
      }
      // special_support_doctor_add_fragment builds DoctorDetailBinding2. It is the only case that
      // produces that class.
      case 444: {
        if ("layout/special_support_doctor_add_fragment_0".equals(tag)) {
          return new DoctorDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_support_doctor_add_fragment is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/special_support_list_item_0".equals(tag)) {
          return new SpecialSupportListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_support_list_item is invalid. Received: " + tag);
      }
      // spinner_layout_0 and spinner_layout_for_dialog_0 share a prefix, but equals compares the
      // whole string. A view tagged for the dialog variant therefore fails here and passes only at
      // 447.
      case 446: {
        if ("layout/spinner_layout_0".equals(tag)) {
          return new SpinnerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_layout is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/spinner_layout_for_dialog_0".equals(tag)) {
          // spinner_layout_for_dialog uses SpinnerLabelBinding, while spinner_layout at 446 uses
          // SpinnerItemBinding. The two are different classes despite the similar layout names.
          return new SpinnerLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_layout_for_dialog is invalid. Received: " + tag);
      }
      // start_or_end_point_manage_dialog_fragment builds TitleButtonBinding, while the related
      // list item at 449 builds StartingOrEndPointDoctorOrChemistListItemBinding.
      case 448: {
        if ("layout/start_or_end_point_manage_dialog_fragment_0".equals(tag)) {
          return new TitleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for start_or_end_point_manage_dialog_fragment is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/starting_or_end_point_doctor_or_chemist_list_item_0".equals(tag)) {
          return new StartingOrEndPointDoctorOrChemistListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for starting_or_end_point_doctor_or_chemist_list_item is invalid. Received: " + tag);
      }
      // Number 450 ends this block: (450 - 1) / 50 = 8. stock_list_fragment is 451, where (451 -
      // 1) / 50 = 9 sends it to getBindingForLayouts451To500.
      case 450: {
        if ("layout/stock_list_filter_dialog_fragment_0".equals(tag)) {
          return new StockListFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_list_filter_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // All numbers from 401 to 450 have cases, so a number routed from getDataBinder ends in a
    // binding or an exception before this null.
    return null;
  }

    // Creates the binding for layout ids 451 to 500 after checking that the view's tag matches the layout.
    private final ViewDataBinding getBindingForLayouts451To500(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // This helper tests the opposite condition: it throws when the tag differs, then
        // constructs the binding. The behaviour matches the other helpers. Each case ends in a
        // throw or a return, so no case falls through to the next.
        switch (layoutId) {
            // Worked example: stock_list_fragment is put as 451, and (451 - 1) / 50 = 9, so
            // getDataBinder calls this method. A matching tag skips the throw and builds
            // StockListFragmentBinding.
            case 451:
                // The negated equals keeps the literal as the receiver, so a null tag would only
                // give a failed match here. getDataBinder has already rejected null tags before
                // any helper runs.
                if (!"layout/stock_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for stock_list_fragment is invalid. Received: " + tag);
                }
                return new StockListFragmentBinding(bindingComponent, view);
            case 452:
                if (!"layout/stock_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for stock_list_item is invalid. Received: " + tag);
                }
                return new StockItemBinding(bindingComponent, view);
            case 453:
                if (!"layout/summary_count_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for summary_count_layout is invalid. Received: " + tag);
                }
                return new SummaryCountLayoutBinding(bindingComponent, view);
            case 454:
                if (!"layout/survey_answer_list_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_answer_list_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new SurveyAnswerListFilterDialogFragmentBinding(bindingComponent, view);
            case 455:
                if (!"layout/survey_answer_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_answer_list_fragment is invalid. Received: "
                            + tag);
                }
                return new SurveyAnswerListFragmentBinding(bindingComponent, view);
            // survey_answer_list_item builds SurveyRespondentDetailBinding. The other survey
            // answer layouts, 454 and 455, build SurveyAnswer-named classes.
            case 456:
                if (!"layout/survey_answer_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_answer_list_item is invalid. Received: " + tag);
                }
                return new SurveyRespondentDetailBinding(bindingComponent, view);
            case 457:
                if (!"layout/survey_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_details_fragment is invalid. Received: " + tag);
                }
                return new SurveyDetailsFragmentBinding(bindingComponent, view);
            case 458:
                if (!"layout/survey_file_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_file_layout is invalid. Received: " + tag);
                }
                return new SurveyFileLayoutBinding(bindingComponent, view);
            case 459:
                if (!"layout/survey_image_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_image_layout is invalid. Received: " + tag);
                }
                return new SurveyImageLayoutBinding(bindingComponent, view);
            case 460:
                if (!"layout/survey_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_list_fragment is invalid. Received: " + tag);
                }
                return new SurveyListFragmentBinding(bindingComponent, view);
            case 461:
                if (!"layout/survey_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_list_item is invalid. Received: " + tag);
                }
                return new SurveyListItemBinding(bindingComponent, view);
            case 462:
                if (!"layout/survey_question_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_question_fragment is invalid. Received: " + tag);
                }
                return new SurveyQuestionFragmentBinding(bindingComponent, view);
            case 463:
                if (!"layout/survey_question_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_question_layout is invalid. Received: " + tag);
                }
                return new SurveyQuestionLayoutBinding(bindingComponent, view);
            case 464:
                if (!"layout/sync_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for sync_list_item is invalid. Received: " + tag);
                }
                return new SyncListItemBinding(bindingComponent, view);
            // Numbers 465 to 469 are the ta_da_claim layouts, and they build PelreRa classes.
            // ta_da_location_update_fragment at 470 builds TaDaLocationUpdateFragmentBinding, so
            // the PelreRa naming stops there.
            case 465:
                if (!"layout/ta_da_claim_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_details_fragment is invalid. Received: "
                            + tag);
                }
                return new PelreRaDetailsFragmentBinding(bindingComponent, view);
            case 466:
                if (!"layout/ta_da_claim_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_fragment is invalid. Received: " + tag);
                }
                return new PelreRaFragmentBinding(bindingComponent, view);
            case 467:
                if (!"layout/ta_da_claim_list_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_list_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new PelreRaListFilterDialogFragmentBinding(bindingComponent, view);
            case 468:
                if (!"layout/ta_da_claim_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_list_fragment is invalid. Received: "
                            + tag);
                }
                return new PelreRaListFragmentBinding(bindingComponent, view);
            case 469:
                if (!"layout/ta_da_claim_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_list_item is invalid. Received: " + tag);
                }
                return new PelreRaListItemBinding(bindingComponent, view);
            case 470:
                if (!"layout/ta_da_location_update_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_location_update_fragment is invalid. Received: "
                            + tag);
                }
                return new TaDaLocationUpdateFragmentBinding(bindingComponent, view);
            // target_filter_dialog_fragment builds FilterMonthYearBinding, while
            // filter_month_year_layout at 232 builds MonthYearFilterBinding. The two classes use
            // the same words in a different order and are not interchangeable.
            case 471:
                if (!"layout/target_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for target_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new FilterMonthYearBinding(bindingComponent, view);
            case 472:
                if (!"layout/target_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for target_fragment is invalid. Received: " + tag);
                }
                return new TargetFragmentBinding(bindingComponent, view);
            // The tag for the layout named test is layout/test_0. test_dashboard_0 is a different
            // string and matches only at 474, even though it starts with the same word.
            case 473:
                if (!"layout/test_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
                }
                return new TestBinding(bindingComponent, view);
            case 474:
                if (!"layout/test_dashboard_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for test_dashboard is invalid. Received: " + tag);
                }
                return new TestDashboardBinding(bindingComponent, view);
            case 475:
                if (!"layout/text_input_double_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_input_double_layout is invalid. Received: " + tag);
                }
                return new TextInputDoubleLayoutBinding(bindingComponent, view);
            // text_input_int_layout builds TextInputCardBinding, and text_input_layout at 477
            // builds InputFieldBinding. text_input_double_layout at 475 keeps the class named
            // after its layout.
            case 476:
                if (!"layout/text_input_int_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_input_int_layout is invalid. Received: " + tag);
                }
                return new TextInputCardBinding(bindingComponent, view);
            case 477:
                if (!"layout/text_input_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_input_layout is invalid. Received: " + tag);
                }
                return new InputFieldBinding(bindingComponent, view);
            case 478:
                if (!"layout/text_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
                }
                return new TextLayoutBinding(bindingComponent, view);
            case 479:
                if (!"layout/title_edit_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for title_edit_layout is invalid. Received: " + tag);
                }
                return new TitleEditLayoutBinding(bindingComponent, view);
            // title_list_layout builds TitleListLayoutBinding2. It is the only case that produces
            // that class.
            case 480:
                if (!"layout/title_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for title_list_layout is invalid. Received: " + tag);
                }
                return new TitleListLayoutBinding2(bindingComponent, view);
            case 481:
                if (!"layout/to_do_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for to_do_list_item is invalid. Received: " + tag);
                }
                return new ToDoListItemBinding(bindingComponent, view);
            case 482:
                if (!"layout/todays_task_doctor_visit_plan_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_doctor_visit_plan_item is invalid. Received: "
                            + tag);
                }
                return new TodaysTaskDoctorVisitPlanItemBinding(bindingComponent, view);
            case 483:
                if (!"layout/todays_task_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_fragment is invalid. Received: " + tag);
                }
                return new TodaysTaskFragmentBinding(bindingComponent, view);
            // todays_task_tour_plan_fragment and its item at 485 build TodaysTaskZaltaRo classes,
            // while the doctor visit plan item at 482 keeps the
            // TodaysTaskDoctorVisitPlanItemBinding name.
            case 484:
                if (!"layout/todays_task_tour_plan_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_tour_plan_fragment is invalid. Received: "
                            + tag);
                }
                return new TodaysTaskZaltaRoFragmentBinding(bindingComponent, view);
            case 485:
                if (!"layout/todays_task_tour_plan_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_tour_plan_item is invalid. Received: "
                            + tag);
                }
                return new TodaysTaskZaltaRoItemBinding(bindingComponent, view);
            // Numbers 486 to 494 are the tour_plan layouts. Most build ZaltaRo classes, but 492
            // builds TourPlanItemBinding and 493 builds ZaltaRoManageFragmentBinding2, so the
            // class cannot be derived from the layout name alone.
            case 486:
                if (!"layout/tour_plan_calendar_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_calendar_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoCalendarFragmentBinding(bindingComponent, view);
            case 487:
                if (!"layout/tour_plan_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_details_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoDetailsFragmentBinding(bindingComponent, view);
            case 488:
                if (!"layout/tour_plan_details_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_details_item is invalid. Received: " + tag);
                }
                return new ZaltaRoDetailsItemBinding(bindingComponent, view);
            case 489:
                if (!"layout/tour_plan_doctor_or_chemist_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_doctor_or_chemist_list_item is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoDoctorOrChemistListItemBinding(bindingComponent, view);
            case 490:
                if (!"layout/tour_plan_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoFilterDialogFragmentBinding(bindingComponent, view);
            case 491:
                if (!"layout/tour_plan_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_fragment is invalid. Received: " + tag);
                }
                return new ZaltaRoFragmentBinding(bindingComponent, view);
            // tour_plan_item is the one tour_plan layout whose case builds a class named TourPlan
            // rather than ZaltaRo.
            case 492:
                if (!"layout/tour_plan_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_item is invalid. Received: " + tag);
                }
                // TourPlanItemBinding and ZaltaRoManageFragmentBinding2 come from the databinding
                // package, unlike the other tour plan bindings. Keep their imports in step with
                // their package.
                return new TourPlanItemBinding(bindingComponent, view);
            // tour_plan_manage_fragment builds ZaltaRoManageFragmentBinding2. No case in this
            // mapper builds an unsuffixed ZaltaRoManageFragmentBinding.
            case 493:
                if (!"layout/tour_plan_manage_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_manage_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoManageFragmentBinding2(bindingComponent, view);
            case 494:
                if (!"layout/tour_plan_rout_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_rout_list_item is invalid. Received: " + tag);
                }
                return new ZaltaRoRoutListItemBinding(bindingComponent, view);
            case 495:
                if (!"layout/training_activity_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_activity_list_item is invalid. Received: "
                            + tag);
                }
                return new TrainingActivityListItemBinding(bindingComponent, view);
            case 496:
                if (!"layout/training_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_details_fragment is invalid. Received: "
                            + tag);
                }
                return new TrainingDetailsFragmentBinding(bindingComponent, view);
            case 497:
                if (!"layout/training_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_list_fragment is invalid. Received: " + tag);
                }
                return new TrainingListFragmentBinding(bindingComponent, view);
            case 498:
                if (!"layout/training_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_list_item is invalid. Received: " + tag);
                }
                return new TrainingListItemBinding(bindingComponent, view);
            case 499:
                if (!"layout/understanding_with_doctor_add_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for understanding_with_doctor_add_fragment is invalid. Received: "
                            + tag);
                }
                return new UnderstandingWithDoctorAddFragmentBinding(bindingComponent, view);
            // Number 500 is the top of this block and the last value put by populateLayoutIds:
            // (500 - 1) / 50 = 9. Number 501 gives (501 - 1) / 50 = 10 and belongs to
            // createUpdateVisitWeekendBinding.
            case 500:
                if (!"layout/update_attendance_location_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for update_attendance_location_fragment is invalid. Received: "
                            + tag);
                }
                return new UpdateAttendanceLocationFragmentBinding(bindingComponent, view);
            // Every number from 451 to 500 has a case, so this default is reached only by a number
            // outside the block.
            default:
                return null;
        }
    }


  // Maps layout resource ids to their binding indices.
  private static void populateLayoutIds() {
    // Keys are R.layout resource ids and values are the internal numbers the helpers switch on.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. A second put with the same key would replace the earlier value
    // rather than add an entry.
    layoutIds.put(R.layout.accompany_with_add_list_item, 1);
    layoutIds.put(R.layout.accompany_with_list_item, 2);
    layoutIds.put(R.layout.accompany_with_manage_dialog_fragment, 3);
    layoutIds.put(R.layout.add_rx_product_item, 4);
    layoutIds.put(R.layout.alert_dialog_with_radio_button, 5);
    layoutIds.put(R.layout.alert_dialogue_with_progress_bar, 6);
    layoutIds.put(R.layout.alpha_invoice_details_fragment, 7);
    layoutIds.put(R.layout.alpha_invoice_list_filter_dialog_fragment, 8);
    layoutIds.put(R.layout.alpha_invoice_list_fragment, 9);
    layoutIds.put(R.layout.alpha_invoice_list_item, 10);
    layoutIds.put(R.layout.alpha_invoice_product_list_item_layout, 11);
    layoutIds.put(R.layout.alpha_order_add_fragment, 12);
    layoutIds.put(R.layout.alpha_order_add_product_layout, 13);
    layoutIds.put(R.layout.alpha_order_details_fragment, 14);
    layoutIds.put(R.layout.alpha_order_details_product_item, 15);
    layoutIds.put(R.layout.alpha_order_edit_fragment, 16);
    layoutIds.put(R.layout.alpha_order_general_discount_list_item, 17);
    layoutIds.put(R.layout.alpha_order_list_filter_dialog_fragment, 18);
    layoutIds.put(R.layout.alpha_order_list_fragment, 19);
    layoutIds.put(R.layout.alpha_order_list_item, 20);
    layoutIds.put(R.layout.alpha_order_list_item_layout, 21);
    layoutIds.put(R.layout.alpha_order_preview_dialog_fragment, 22);
    layoutIds.put(R.layout.alpha_order_product_dialog_fragment, 23);
    layoutIds.put(R.layout.alpha_order_product_dialog_list_item, 24);
    layoutIds.put(R.layout.answering_question_layout, 25);
    layoutIds.put(R.layout.approve_layout, 26);
    layoutIds.put(R.layout.approve_reject_button_layout, 27);
    layoutIds.put(R.layout.attendance_add_fragment, 28);
    layoutIds.put(R.layout.attendance_details_fragment, 29);
    layoutIds.put(R.layout.attendance_list_fragment, 30);
    layoutIds.put(R.layout.attendance_list_item, 31);
    layoutIds.put(R.layout.attendance_monthly_report_filter_dialog_fragment, 32);
    layoutIds.put(R.layout.attendance_monthly_report_fragment, 33);
    layoutIds.put(R.layout.attendance_summary_by_market_fragment, 34);
    layoutIds.put(R.layout.attendance_summary_by_market_list_item, 35);
    layoutIds.put(R.layout.attendance_summary_filter_dialog_fragment, 36);
    layoutIds.put(R.layout.attendance_summary_fragment, 37);
    layoutIds.put(R.layout.balance_details_layout, 38);
    layoutIds.put(R.layout.bar_chart_item_layout, 39);
    layoutIds.put(R.layout.bread_crumb_list_item, 40);
    layoutIds.put(R.layout.call_plan_brand_wise_brand_title, 41);
    layoutIds.put(R.layout.call_plan_brand_wise_calendar_title, 42);
    layoutIds.put(R.layout.call_plan_brand_wise_doctor_list_item, 43);
    layoutIds.put(R.layout.call_plan_brand_wise_fragment, 44);
    layoutIds.put(R.layout.call_plan_brand_wise_list_item, 45);
    layoutIds.put(R.layout.call_plan_date_wise_fragment, 46);
    layoutIds.put(R.layout.call_plan_date_wise_list_child_item, 47);
    layoutIds.put(R.layout.call_plan_date_wise_list_item, 48);
    layoutIds.put(R.layout.call_plan_doctor_wise_fragment, 49);
    // The value 50 here is the last one that getFirstLayoutsBinding receives, and it must equal
    // LAYOUT_CALLPLANDOCTORWISELISTCHILDITEM.
    layoutIds.put(R.layout.call_plan_doctor_wise_list_child_item, 50);
    // From 51 the values go to createLayoutBinding2: (51 - 1) / 50 = 1. This value must equal
    // LAYOUT_CALLPLANDOCTORWISELISTITEM, or the case there will never match this layout.
    layoutIds.put(R.layout.call_plan_doctor_wise_list_item, 51);
    layoutIds.put(R.layout.call_plan_fragment, 52);
    layoutIds.put(R.layout.call_plan_horizontal_calendar_list_item, 53);
    layoutIds.put(R.layout.campaign_list_fragment, 54);
    layoutIds.put(R.layout.campaign_list_item, 55);
    layoutIds.put(R.layout.campaign_selection_dialog, 56);
    layoutIds.put(R.layout.chamber_details_fragment, 57);
    layoutIds.put(R.layout.chamber_list_fragment, 58);
    layoutIds.put(R.layout.chamber_list_item, 59);
    layoutIds.put(R.layout.chamber_list_item_at_doctor_details, 60);
    layoutIds.put(R.layout.chamber_manage_fragment, 61);
    layoutIds.put(R.layout.chamber_with_address_list_item, 62);
    layoutIds.put(R.layout.change_password_fragment, 63);
    layoutIds.put(R.layout.chemist_balance_dialog_fragment, 64);
    layoutIds.put(R.layout.chemist_details_fragment, 65);
    layoutIds.put(R.layout.chemist_details_layout, 66);
    layoutIds.put(R.layout.chemist_gross_payment_allocated_invoice_item, 67);
    layoutIds.put(R.layout.chemist_gross_payment_chemist_selection_dialog_fragment, 68);
    layoutIds.put(R.layout.chemist_gross_payment_details_fragment, 69);
    layoutIds.put(R.layout.chemist_gross_payment_details_invoice_item, 70);
    layoutIds.put(R.layout.chemist_gross_payment_list_filter_dialog_fragment, 71);
    layoutIds.put(R.layout.chemist_gross_payment_list_fragment, 72);
    layoutIds.put(R.layout.chemist_gross_payment_list_item, 73);
    layoutIds.put(R.layout.chemist_gross_payment_manage_fragment, 74);
    layoutIds.put(R.layout.chemist_layout, 75);
    layoutIds.put(R.layout.chemist_list_dialog_fragment, 76);
    layoutIds.put(R.layout.chemist_list_filter_dialog_fragment, 77);
    layoutIds.put(R.layout.chemist_list_fragment, 78);
    layoutIds.put(R.layout.chemist_list_item, 79);
    layoutIds.put(R.layout.chemist_manage_fragment, 80);
    layoutIds.put(R.layout.chemist_sub_segment_list_item, 81);
    layoutIds.put(R.layout.chemist_sub_segment_manage_fragment, 82);
    layoutIds.put(R.layout.chemist_wise_dms_order_summary_fragment, 83);
    layoutIds.put(R.layout.chemist_wise_invoice_summary_fragment, 84);
    layoutIds.put(R.layout.chemist_wise_invoice_summary_list_item, 85);
    layoutIds.put(R.layout.common_date_range_filter_bottom_sheet_dialog_fragment, 86);
    layoutIds.put(R.layout.common_dialog_fragment, 87);
    layoutIds.put(R.layout.common_dialog_list_item, 88);
    layoutIds.put(R.layout.common_dialog_with_quantity_list_item, 89);
    layoutIds.put(R.layout.common_single_select_dialog_fragment, 90);
    layoutIds.put(R.layout.common_single_select_dialog_list_item, 91);
    layoutIds.put(R.layout.common_year_month_filter_bottom_sheet_dialog_fragment, 92);
    layoutIds.put(R.layout.competetitor_product_list_fragment, 93);
    layoutIds.put(R.layout.competitor_brand_dialog_fragment, 94);
    layoutIds.put(R.layout.competitor_product_list_item, 95);
    layoutIds.put(R.layout.competitor_product_manage_fragment, 96);
    layoutIds.put(R.layout.custom_check_box, 97);
    layoutIds.put(R.layout.custom_radio_button, 98);
    layoutIds.put(R.layout.custom_text_for_exam_result, 99);
    // Value 100 is the last for createLayoutBinding2, since (100 - 1) / 50 = 1, and it must equal
    // LAYOUT_DAILYSALESTARGETACHIEVEMENTFRAGMENT.
    layoutIds.put(R.layout.daily_sales_target_achievement_fragment, 100);
    // Values 101 to 150 have no named constants; they pair only with the literal cases in
    // createDashboardDmsDoctorBinding, which (101 - 1) / 50 = 2 selects.
    layoutIds.put(R.layout.daily_sales_target_list_item, 101);
    layoutIds.put(R.layout.dashboard_dialog_top_layout, 102);
    layoutIds.put(R.layout.dashboard_features_list_item, 103);
    layoutIds.put(R.layout.dashboard_fragment_dialog_fragment, 104);
    layoutIds.put(R.layout.dashboard_list_item, 105);
    layoutIds.put(R.layout.dashboard_menu_fragment, 106);
    layoutIds.put(R.layout.dashboard_order_count_item, 107);
    layoutIds.put(R.layout.dashboard_prescriber_count_item, 108);
    layoutIds.put(R.layout.dashboard_todays_task_item, 109);
    layoutIds.put(R.layout.date_and_start_end_time_for_details_layout, 110);
    layoutIds.put(R.layout.date_and_start_end_time_selection_layout, 111);
    layoutIds.put(R.layout.date_layout, 112);
    layoutIds.put(R.layout.dcr_product_dialog_fragment, 113);
    layoutIds.put(R.layout.dcr_product_dialog_list_item, 114);
    layoutIds.put(R.layout.delivery_date_layout, 115);
    layoutIds.put(R.layout.details_doctor_performance_list_item, 116);
    layoutIds.put(R.layout.details_special_support_item_layout, 117);
    layoutIds.put(R.layout.dialog_top_layout, 118);
    layoutIds.put(R.layout.dms_entry_payment_fragment, 119);
    layoutIds.put(R.layout.dms_invoice_items_list, 120);
    layoutIds.put(R.layout.dms_order_additional_discount_list_item, 121);
    layoutIds.put(R.layout.dms_order_details_fragment, 122);
    layoutIds.put(R.layout.dms_order_details_list_item, 123);
    layoutIds.put(R.layout.dms_order_item_details_list, 124);
    // The layout dms_order_list_filter_dialog has no _fragment suffix. The key here and the tag
    // literal in case 125 must both use this exact name.
    layoutIds.put(R.layout.dms_order_list_filter_dialog, 125);
    layoutIds.put(R.layout.dms_order_list_fragment, 126);
    layoutIds.put(R.layout.dms_order_list_item, 127);
    layoutIds.put(R.layout.dms_order_list_item_layout, 128);
    layoutIds.put(R.layout.dms_order_manage_fragment, 129);
    layoutIds.put(R.layout.dms_order_manage_product_layout, 130);
    layoutIds.put(R.layout.dms_order_preview_dialog_fragment, 131);
    layoutIds.put(R.layout.dms_order_product_dialog_fragment, 132);
    layoutIds.put(R.layout.dms_order_product_dialog_list_item, 133);
    layoutIds.put(R.layout.dms_order_summary_filter_bottom_sheet_dialog_fragment, 134);
    layoutIds.put(R.layout.dms_payment_details_fragment, 135);
    layoutIds.put(R.layout.dms_payment_list_filter_dialog_fragment, 136);
    layoutIds.put(R.layout.dms_payment_list_fragment, 137);
    layoutIds.put(R.layout.dms_payment_list_item, 138);
    layoutIds.put(R.layout.dms_sales_return_list_filter_dialog_fragment, 139);
    layoutIds.put(R.layout.dms_saved_order_list_fragment, 140);
    layoutIds.put(R.layout.dms_saved_order_list_item, 141);
    layoutIds.put(R.layout.doctor_add_brand_item, 142);
    layoutIds.put(R.layout.doctor_details_fragment, 143);
    layoutIds.put(R.layout.doctor_last_three_months_performance_add_fragment, 144);
    layoutIds.put(R.layout.doctor_list_add_chamber_layout, 145);
    layoutIds.put(R.layout.doctor_list_chamber_item, 146);
    layoutIds.put(R.layout.doctor_list_dialog_fragment, 147);
    layoutIds.put(R.layout.doctor_list_filter_dialog_fragment, 148);
    layoutIds.put(R.layout.doctor_list_fragment, 149);
    // Value 150 is the last for createDashboardDmsDoctorBinding, since (150 - 1) / 50 = 2.
    layoutIds.put(R.layout.doctor_list_item, 150);
    // From 151, values pair with the named constants handled by internalGetViewDataBinding3, which
    // (151 - 1) / 50 = 3 selects. Each value here must equal its LAYOUT_ constant.
    layoutIds.put(R.layout.doctor_manage_fragment, 151);
    layoutIds.put(R.layout.doctor_order_details_fragment, 152);
    layoutIds.put(R.layout.doctor_order_details_list_item, 153);
    layoutIds.put(R.layout.doctor_order_list_filter_dialog_fragment, 154);
    layoutIds.put(R.layout.doctor_order_list_fragment, 155);
    layoutIds.put(R.layout.doctor_order_list_item, 156);
    layoutIds.put(R.layout.doctor_order_summary_by_doctor_fragment, 157);
    layoutIds.put(R.layout.doctor_order_summary_by_doctor_list_item, 158);
    layoutIds.put(R.layout.doctor_order_summary_by_product_fragment, 159);
    layoutIds.put(R.layout.doctor_order_summary_by_product_list_item, 160);
    layoutIds.put(R.layout.doctor_order_summary_filter_dialog_fragment, 161);
    layoutIds.put(R.layout.doctor_order_summary_fragment, 162);
    layoutIds.put(R.layout.doctor_performance_list_item, 163);
    layoutIds.put(R.layout.doctor_profile_add_for_service_proposal_fragment, 164);
    layoutIds.put(R.layout.doctor_proposal_type_item_layout, 165);
    layoutIds.put(R.layout.doctor_service_proposal_add_bottom_sheet_dialog_fragment, 166);
    layoutIds.put(R.layout.doctor_service_proposal_add_fragment, 167);
    layoutIds.put(R.layout.doctor_service_proposal_details_add_fragment, 168);
    layoutIds.put(R.layout.doctor_service_proposal_details_fragment, 169);
    layoutIds.put(R.layout.doctor_service_proposal_list_filter_fragment, 170);
    layoutIds.put(R.layout.doctor_service_proposal_list_item, 171);
    layoutIds.put(R.layout.doctor_visit_create_fragment, 172);
    layoutIds.put(R.layout.doctor_visit_details_fragment, 173);
    layoutIds.put(R.layout.doctor_visit_details_list_item, 174);
    layoutIds.put(R.layout.doctor_visit_list_filter_dialog_fragment, 175);
    layoutIds.put(R.layout.doctor_visit_list_fragment, 176);
    layoutIds.put(R.layout.doctor_visit_list_group_by_user_item, 177);
    layoutIds.put(R.layout.doctor_visit_list_item, 178);
    layoutIds.put(R.layout.doctor_visit_plan_calendar_child_item, 179);
    layoutIds.put(R.layout.doctor_visit_plan_calendar_fragment, 180);
    layoutIds.put(R.layout.doctor_visit_plan_calendar_parent_item, 181);
    layoutIds.put(R.layout.doctor_visit_plan_details_fragment, 182);
    layoutIds.put(R.layout.doctor_visit_plan_details_item, 183);
    layoutIds.put(R.layout.doctor_visit_plan_filter_dialog_fragment, 184);
    layoutIds.put(R.layout.doctor_visit_plan_fragment, 185);
    layoutIds.put(R.layout.doctor_visit_plan_item, 186);
    layoutIds.put(R.layout.doctor_visit_plan_manage_fragment, 187);
    layoutIds.put(R.layout.doctor_visit_summary_by_brand_fragment, 188);
    layoutIds.put(R.layout.doctor_visit_summary_by_brand_list_item, 189);
    layoutIds.put(R.layout.doctor_visit_summary_by_doctor_fragment, 190);
    layoutIds.put(R.layout.doctor_visit_summary_by_doctor_list_item, 191);
    layoutIds.put(R.layout.doctor_visit_summary_by_product_fragment, 192);
    layoutIds.put(R.layout.doctor_visit_summary_by_product_list_item, 193);
    layoutIds.put(R.layout.doctor_visit_summary_filter_dialog_fragment, 194);
    layoutIds.put(R.layout.doctor_visit_summary_fragment, 195);
    layoutIds.put(R.layout.exam_answer_list_fragment, 196);
    layoutIds.put(R.layout.exam_answer_list_item, 197);
    layoutIds.put(R.layout.exam_details_fragment, 198);
    layoutIds.put(R.layout.exam_list_fragment, 199);
    // Value 200 must equal LAYOUT_EXAMLISTITEM and is the last for internalGetViewDataBinding3.
    layoutIds.put(R.layout.exam_list_item, 200);
    // Values 201 to 250 go to the four-argument getDataBinder, which (201 - 1) / 50 = 4 selects;
    // this value and the next five all reach StaticContentBinding.
    layoutIds.put(R.layout.exam_list_v2_active_item, 201);
    layoutIds.put(R.layout.exam_list_v2_filter_dialog_fragment, 202);
    layoutIds.put(R.layout.exam_list_v2_fragment, 203);
    layoutIds.put(R.layout.exam_list_v2_item, 204);
    layoutIds.put(R.layout.exam_progress_list_fragment, 205);
    layoutIds.put(R.layout.exam_progress_list_item, 206);
    layoutIds.put(R.layout.exam_question_fragment, 207);
    layoutIds.put(R.layout.exam_question_layout, 208);
    layoutIds.put(R.layout.exam_result_fragment, 209);
    layoutIds.put(R.layout.exam_result_summary_fragment, 210);
    layoutIds.put(R.layout.exam_v2_add_fragment, 211);
    layoutIds.put(R.layout.exam_v2_add_swipe_item, 212);
    layoutIds.put(R.layout.expense_claim_details_fragment, 213);
    layoutIds.put(R.layout.expense_claim_list_filter_dialog_fragment, 214);
    layoutIds.put(R.layout.expense_claim_list_fragment, 215);
    layoutIds.put(R.layout.expense_claim_list_item, 216);
    layoutIds.put(R.layout.expense_claim_manage_fragment, 217);
    layoutIds.put(R.layout.expense_claim_summary_daily_item, 218);
    layoutIds.put(R.layout.expense_claim_summary_daily_total, 219);
    layoutIds.put(R.layout.expense_claim_summary_filter_dialog_fragment, 220);
    layoutIds.put(R.layout.expense_claim_summary_fragment, 221);
    layoutIds.put(R.layout.expense_claim_summary_monthly_item, 222);
    layoutIds.put(R.layout.field_force_details_fragment, 223);
    layoutIds.put(R.layout.field_force_list_filter_dialog_fragment, 224);
    layoutIds.put(R.layout.field_force_list_fragment, 225);
    layoutIds.put(R.layout.field_force_list_item, 226);
    layoutIds.put(R.layout.file_display_layout, 227);
    layoutIds.put(R.layout.file_layout, 228);
    layoutIds.put(R.layout.filter_approval_layout, 229);
    layoutIds.put(R.layout.filter_checkbox_layout, 230);
    layoutIds.put(R.layout.filter_date_range_layout, 231);
    layoutIds.put(R.layout.filter_month_year_layout, 232);
    layoutIds.put(R.layout.filter_spinner_layout, 233);
    layoutIds.put(R.layout.filter_status_layout, 234);
    layoutIds.put(R.layout.filter_top_layout, 235);
    layoutIds.put(R.layout.fragment_dashboard, 236);
    layoutIds.put(R.layout.horizontal_calendar_list_item, 237);
    layoutIds.put(R.layout.image_add_layout, 238);
    layoutIds.put(R.layout.image_layout, 239);
    layoutIds.put(R.layout.institute_details_fragment, 240);
    layoutIds.put(R.layout.institute_list_fragment, 241);
    layoutIds.put(R.layout.institute_list_item, 242);
    layoutIds.put(R.layout.invoice_and_due_report_by_user_filter_dialog_fragment, 243);
    layoutIds.put(R.layout.invoice_and_due_report_by_user_fragment, 244);
    layoutIds.put(R.layout.invoice_and_due_report_by_user_list_item, 245);
    layoutIds.put(R.layout.invoice_and_due_summary_layout, 246);
    layoutIds.put(R.layout.invoice_details_fragment, 247);
    layoutIds.put(R.layout.invoice_dp_list_item_for_payment, 248);
    layoutIds.put(R.layout.invoice_for_dp_details_fragment, 249);
    // Value 250 is the last for the four-argument getDataBinder: (250 - 1) / 50 = 4.
    layoutIds.put(R.layout.invoice_for_dp_list_filter_dialog_fragment, 250);
    // Values 251 to 300 go to createLayoutBinding3: (251 - 1) / 50 = 5.
    layoutIds.put(R.layout.invoice_for_dp_list_fragment, 251);
    layoutIds.put(R.layout.invoice_for_dp_list_item, 252);
    layoutIds.put(R.layout.invoice_list_filter_dialog_fragment, 253);
    layoutIds.put(R.layout.invoice_list_for_payment_filter_dialog_fragment, 254);
    layoutIds.put(R.layout.invoice_list_for_payment_fragment, 255);
    layoutIds.put(R.layout.invoice_list_fragment, 256);
    layoutIds.put(R.layout.invoice_list_item, 257);
    layoutIds.put(R.layout.invoice_summary_details_fragment, 258);
    layoutIds.put(R.layout.invoice_summary_tab_holder_fragment, 259);
    layoutIds.put(R.layout.item_layout_with_delete, 260);
    layoutIds.put(R.layout.key_value_table_item, 261);
    layoutIds.put(R.layout.leaf_market_list_item, 262);
    layoutIds.put(R.layout.leave_details_fragment, 263);
    layoutIds.put(R.layout.leave_list_filter_dialog_fragment, 264);
    layoutIds.put(R.layout.leave_list_fragment, 265);
    layoutIds.put(R.layout.leave_list_item, 266);
    layoutIds.put(R.layout.leave_request_fragment, 267);
    layoutIds.put(R.layout.list_summary_count_layout, 268);
    layoutIds.put(R.layout.lock_unlock_layout, 269);
    layoutIds.put(R.layout.map_fragment, 270);
    layoutIds.put(R.layout.market_bread_crumb_list_item, 271);
    layoutIds.put(R.layout.market_dialog_fragment, 272);
    layoutIds.put(R.layout.market_fragment, 273);
    layoutIds.put(R.layout.market_list_filter_dialog_fragment, 274);
    layoutIds.put(R.layout.market_list_fragment, 275);
    layoutIds.put(R.layout.market_list_item, 276);
    layoutIds.put(R.layout.market_manage_fragment, 277);
    layoutIds.put(R.layout.market_product_sales_of_quarter_target_list_item, 278);
    layoutIds.put(R.layout.market_product_sales_target_achievement_fragment, 279);
    layoutIds.put(R.layout.market_product_sales_target_achievement_of_quarter_fragment, 280);
    layoutIds.put(R.layout.market_product_sales_target_achievement_with_remaining_fragment, 281);
    layoutIds.put(R.layout.market_product_sales_target_list_item, 282);
    layoutIds.put(R.layout.market_product_sales_target_with_remaining_list_item, 283);
    layoutIds.put(R.layout.market_sales_target_achievement_fragment, 284);
    layoutIds.put(R.layout.market_sales_target_list_item, 285);
    layoutIds.put(R.layout.market_wise_invoice_summary_fragment, 286);
    layoutIds.put(R.layout.market_wise_invoice_summary_list_item, 287);
    layoutIds.put(R.layout.market_with_arrow_list_item, 288);
    layoutIds.put(R.layout.market_with_category_dialog_fragment, 289);
    layoutIds.put(R.layout.market_with_category_list_item, 290);
    layoutIds.put(R.layout.mileage_claim_add_fragment, 291);
    layoutIds.put(R.layout.mileage_claim_details_fragment, 292);
    layoutIds.put(R.layout.mileage_claim_list_filter_dialog_fragment, 293);
    layoutIds.put(R.layout.mileage_claim_list_fragment, 294);
    layoutIds.put(R.layout.mileage_claim_list_item, 295);
    layoutIds.put(R.layout.month_year_view_layout, 296);
    layoutIds.put(R.layout.multiple_market_fragment, 297);
    layoutIds.put(R.layout.multiple_market_with_category_fragment, 298);
    layoutIds.put(R.layout.multiple_product_selection_list_dialog_fragment, 299);
    // Value 300 is the last for createLayoutBinding3; (300 - 1) / 50 = 5.
    layoutIds.put(R.layout.multiple_product_selection_list_item, 300);
    // Values 301 to 350 go to getDataBinderForLayouts301To350: (301 - 1) / 50 = 6.
    layoutIds.put(R.layout.multiple_rx_survey_image_capture_fragment, 301);
    layoutIds.put(R.layout.name_and_delete_layout, 302);
    layoutIds.put(R.layout.new_chemist_list_dialog_fragment, 303);
    layoutIds.put(R.layout.new_chemist_list_dialog_item, 304);
    layoutIds.put(R.layout.new_doctor_list_dialog_fragment, 305);
    layoutIds.put(R.layout.new_doctor_list_dialog_item, 306);
    layoutIds.put(R.layout.no_data_layout, 307);
    layoutIds.put(R.layout.no_data_with_add_layout, 308);
    layoutIds.put(R.layout.notice_details_fragment, 309);
    layoutIds.put(R.layout.notice_list_fragment, 310);
    layoutIds.put(R.layout.notice_list_item, 311);
    layoutIds.put(R.layout.notification_list_fragment, 312);
    layoutIds.put(R.layout.optional_special_campaign_selction_dialog, 313);
    layoutIds.put(R.layout.order_details_campaign_list_item, 314);
    layoutIds.put(R.layout.order_details_fragment, 315);
    layoutIds.put(R.layout.order_details_list_item, 316);
    layoutIds.put(R.layout.order_list_filter_dialog_fragment, 317);
    layoutIds.put(R.layout.order_list_fragment, 318);
    layoutIds.put(R.layout.order_list_item, 319);
    layoutIds.put(R.layout.order_list_item_layout, 320);
    layoutIds.put(R.layout.order_manage_fragment, 321);
    layoutIds.put(R.layout.order_manage_product_layout, 322);
    layoutIds.put(R.layout.order_manage_total_card_layout, 323);
    layoutIds.put(R.layout.order_product_dialog_fragment, 324);
    layoutIds.put(R.layout.order_product_dialog_list_item, 325);
    layoutIds.put(R.layout.order_summary_by_chemist_fragment, 326);
    layoutIds.put(R.layout.order_summary_by_chemist_list_item, 327);
    layoutIds.put(R.layout.order_summary_by_order_amount_fragment, 328);
    layoutIds.put(R.layout.order_summary_by_product_fragment, 329);
    layoutIds.put(R.layout.order_summary_by_product_list_item, 330);
    layoutIds.put(R.layout.order_summary_filter_dialog_fragment, 331);
    layoutIds.put(R.layout.order_summary_fragment, 332);
    layoutIds.put(R.layout.order_summary_item, 333);
    layoutIds.put(R.layout.other_donation_doctor_list_item, 334);
    layoutIds.put(R.layout.payment_details_fragment, 335);
    layoutIds.put(R.layout.payment_during_delivery_submit_layout, 336);
    layoutIds.put(R.layout.payment_list_filter_dialog_fragment, 337);
    layoutIds.put(R.layout.payment_list_fragment, 338);
    layoutIds.put(R.layout.payment_list_item, 339);
    layoutIds.put(R.layout.payment_manage_fragment, 340);
    layoutIds.put(R.layout.payment_type_spinner_layout, 341);
    layoutIds.put(R.layout.prescription_details_fragment, 342);
    layoutIds.put(R.layout.prescription_list_filter_dialog_fragment, 343);
    layoutIds.put(R.layout.prescription_list_fragment, 344);
    layoutIds.put(R.layout.prescription_list_item, 345);
    layoutIds.put(R.layout.prescription_manage_fragment, 346);
    layoutIds.put(R.layout.prescription_option_fragment, 347);
    layoutIds.put(R.layout.prescription_saved_list_fragment, 348);
    layoutIds.put(R.layout.prescription_saved_list_item, 349);
    // Value 350 is the last for getDataBinderForLayouts301To350.
    layoutIds.put(R.layout.prescription_summary_by_market_fragment, 350);
    // Values 351 to 400 go to getDataBinderForLayouts351To400: (351 - 1) / 50 = 7.
    layoutIds.put(R.layout.prescription_summary_by_market_list_item, 351);
    layoutIds.put(R.layout.prescription_summary_by_product_fragment, 352);
    layoutIds.put(R.layout.prescription_summary_by_product_list_item, 353);
    layoutIds.put(R.layout.prescription_summary_by_type_fragment, 354);
    layoutIds.put(R.layout.prescription_summary_by_type_list_item, 355);
    layoutIds.put(R.layout.prescription_summary_filter_dialog_fragment, 356);
    layoutIds.put(R.layout.prescription_summary_fragment, 357);
    layoutIds.put(R.layout.product_brand_dialog_fragment, 358);
    layoutIds.put(R.layout.product_brand_dialog_list_item, 359);
    layoutIds.put(R.layout.product_brand_list_item, 360);
    layoutIds.put(R.layout.product_details_fragment, 361);
    layoutIds.put(R.layout.product_details_with_name_list_item, 362);
    layoutIds.put(R.layout.product_list_fragment, 363);
    layoutIds.put(R.layout.product_list_item, 364);
    layoutIds.put(R.layout.product_quantity_dialog_fragment, 365);
    layoutIds.put(R.layout.product_quantity_dialog_list_item, 366);
    layoutIds.put(R.layout.product_quantity_list_item, 367);
    layoutIds.put(R.layout.product_target_fragment, 368);
    layoutIds.put(R.layout.product_wise_dms_order_summary_fragment, 369);
    layoutIds.put(R.layout.product_wise_dms_order_summary_item, 370);
    layoutIds.put(R.layout.product_wise_invoice_summary_fragment, 371);
    layoutIds.put(R.layout.product_wise_invoice_summary_list_item, 372);
    layoutIds.put(R.layout.product_with_compititor_name_list_item, 373);
    layoutIds.put(R.layout.product_with_count_list_item, 374);
    layoutIds.put(R.layout.profile_info_fragment, 375);
    layoutIds.put(R.layout.promotional_plan_doctor_wise_list_fragment, 376);
    layoutIds.put(R.layout.promotional_plan_doctor_wise_list_item, 377);
    layoutIds.put(R.layout.promotional_plan_fragment, 378);
    layoutIds.put(R.layout.promotional_plan_product_wise_list_fragment, 379);
    layoutIds.put(R.layout.promotional_plan_product_wise_list_item, 380);
    layoutIds.put(R.layout.promotional_plan_table_item, 381);
    layoutIds.put(R.layout.quarter_target_filter_dialog_fragment, 382);
    layoutIds.put(R.layout.question_or_answer_list_item, 383);
    layoutIds.put(R.layout.route_add_dialog_fragment, 384);
    layoutIds.put(R.layout.route_manage_dialog_fragment, 385);
    layoutIds.put(R.layout.rx_survey_accompany_with_list_dialog_fragment, 386);
    layoutIds.put(R.layout.rx_survey_details_fragment, 387);
    layoutIds.put(R.layout.rx_survey_doctor_manage_fragment, 388);
    layoutIds.put(R.layout.rx_survey_edit_fragment, 389);
    layoutIds.put(R.layout.rx_survey_list_filter_dialog_fragment, 390);
    layoutIds.put(R.layout.rx_survey_list_fragment, 391);
    layoutIds.put(R.layout.rx_survey_list_item, 392);
    layoutIds.put(R.layout.rx_survey_manage_fragment, 393);
    layoutIds.put(R.layout.rx_survey_saved_list_fragment, 394);
    layoutIds.put(R.layout.sales_return_details_fragment, 395);
    layoutIds.put(R.layout.sales_return_details_product_item, 396);
    layoutIds.put(R.layout.sales_return_list_fragment, 397);
    layoutIds.put(R.layout.sales_return_list_item, 398);
    layoutIds.put(R.layout.sales_return_manage_fragment, 399);
    // Value 400 is the last for getDataBinderForLayouts351To400; (400 - 1) / 50 = 7.
    layoutIds.put(R.layout.sales_return_product_dialog_fragment, 400);
    // Values 401 to 450 go to createLayoutBinding5: (401 - 1) / 50 = 8.
    layoutIds.put(R.layout.sales_return_product_dialog_item, 401);
    layoutIds.put(R.layout.sales_return_product_list_item, 402);
    layoutIds.put(R.layout.sample_stock_allocation_list_filter_dialog_fragment, 403);
    layoutIds.put(R.layout.sample_stock_allocation_list_fragment, 404);
    layoutIds.put(R.layout.sample_stock_allocation_list_item, 405);
    layoutIds.put(R.layout.sample_stock_list_filter_dialog_fragment, 406);
    layoutIds.put(R.layout.sample_stock_list_fragment, 407);
    layoutIds.put(R.layout.sample_stock_list_item, 408);
    layoutIds.put(R.layout.sample_stock_usage_list_filter_dialog_fragment, 409);
    layoutIds.put(R.layout.sample_stock_usage_list_fragment, 410);
    layoutIds.put(R.layout.sample_stock_usage_list_item, 411);
    layoutIds.put(R.layout.saved_doctor_visit_list_fragment, 412);
    layoutIds.put(R.layout.saved_doctor_visit_list_item, 413);
    layoutIds.put(R.layout.saved_order_list_fragment, 414);
    layoutIds.put(R.layout.saved_order_list_item, 415);
    layoutIds.put(R.layout.saved_prescription_grid_list_item, 416);
    layoutIds.put(R.layout.saved_rx_survey_grid_list_item, 417);
    layoutIds.put(R.layout.saved_survey_list_fragment, 418);
    layoutIds.put(R.layout.saved_survey_list_item, 419);
    layoutIds.put(R.layout.searchable_market_fragment, 420);
    layoutIds.put(R.layout.seen_rx_add_fragment, 421);
    layoutIds.put(R.layout.seen_rx_details_fragment, 422);
    layoutIds.put(R.layout.seen_rx_details_product_list_item, 423);
    layoutIds.put(R.layout.seen_rx_list_filter_dialog_fragment, 424);
    layoutIds.put(R.layout.seen_rx_list_fragment, 425);
    layoutIds.put(R.layout.seen_rx_list_item, 426);
    layoutIds.put(R.layout.segment_sub_segment_fragment, 427);
    layoutIds.put(R.layout.selected_competitor_item, 428);
    layoutIds.put(R.layout.selected_optional_campaign_layout, 429);
    layoutIds.put(R.layout.self_dcr_count_layout, 430);
    layoutIds.put(R.layout.self_dcr_count_section_layout, 431);
    layoutIds.put(R.layout.self_order_count_layout, 432);
    layoutIds.put(R.layout.self_order_count_section_layout, 433);
    layoutIds.put(R.layout.self_prescriber_count_layout, 434);
    layoutIds.put(R.layout.self_prescriber_section_layout, 435);
    layoutIds.put(R.layout.settings_fragment, 436);
    layoutIds.put(R.layout.site_add_fragment, 437);
    layoutIds.put(R.layout.site_details_fragment, 438);
    layoutIds.put(R.layout.site_layout, 439);
    layoutIds.put(R.layout.site_list_filter_dialog_fragment, 440);
    layoutIds.put(R.layout.site_list_fragment, 441);
    layoutIds.put(R.layout.site_list_item, 442);
    layoutIds.put(R.layout.site_update_location_fragment, 443);
    layoutIds.put(R.layout.special_support_doctor_add_fragment, 444);
    layoutIds.put(R.layout.special_support_list_item, 445);
    layoutIds.put(R.layout.spinner_layout, 446);
    layoutIds.put(R.layout.spinner_layout_for_dialog, 447);
    layoutIds.put(R.layout.start_or_end_point_manage_dialog_fragment, 448);
    layoutIds.put(R.layout.starting_or_end_point_doctor_or_chemist_list_item, 449);
    // Value 450 is the last for createLayoutBinding5.
    layoutIds.put(R.layout.stock_list_filter_dialog_fragment, 450);
    // Values 451 to 500 go to getBindingForLayouts451To500: (451 - 1) / 50 = 9.
    layoutIds.put(R.layout.stock_list_fragment, 451);
    layoutIds.put(R.layout.stock_list_item, 452);
    layoutIds.put(R.layout.summary_count_layout, 453);
    layoutIds.put(R.layout.survey_answer_list_filter_dialog_fragment, 454);
    layoutIds.put(R.layout.survey_answer_list_fragment, 455);
    layoutIds.put(R.layout.survey_answer_list_item, 456);
    layoutIds.put(R.layout.survey_details_fragment, 457);
    layoutIds.put(R.layout.survey_file_layout, 458);
    layoutIds.put(R.layout.survey_image_layout, 459);
    layoutIds.put(R.layout.survey_list_fragment, 460);
    layoutIds.put(R.layout.survey_list_item, 461);
    layoutIds.put(R.layout.survey_question_fragment, 462);
    layoutIds.put(R.layout.survey_question_layout, 463);
    layoutIds.put(R.layout.sync_list_item, 464);
    layoutIds.put(R.layout.ta_da_claim_details_fragment, 465);
    layoutIds.put(R.layout.ta_da_claim_fragment, 466);
    layoutIds.put(R.layout.ta_da_claim_list_filter_dialog_fragment, 467);
    layoutIds.put(R.layout.ta_da_claim_list_fragment, 468);
    layoutIds.put(R.layout.ta_da_claim_list_item, 469);
    layoutIds.put(R.layout.ta_da_location_update_fragment, 470);
    layoutIds.put(R.layout.target_filter_dialog_fragment, 471);
    layoutIds.put(R.layout.target_fragment, 472);
    // The layout named test gets value 473 like any other layout, so a view inflated from it is
    // bound through case 473 and must carry the tag layout/test_0.
    layoutIds.put(R.layout.test, 473);
    layoutIds.put(R.layout.test_dashboard, 474);
    layoutIds.put(R.layout.text_input_double_layout, 475);
    layoutIds.put(R.layout.text_input_int_layout, 476);
    layoutIds.put(R.layout.text_input_layout, 477);
    layoutIds.put(R.layout.text_layout, 478);
    layoutIds.put(R.layout.title_edit_layout, 479);
    layoutIds.put(R.layout.title_list_layout, 480);
    layoutIds.put(R.layout.to_do_list_item, 481);
    layoutIds.put(R.layout.todays_task_doctor_visit_plan_item, 482);
    layoutIds.put(R.layout.todays_task_fragment, 483);
    layoutIds.put(R.layout.todays_task_tour_plan_fragment, 484);
    layoutIds.put(R.layout.todays_task_tour_plan_item, 485);
    layoutIds.put(R.layout.tour_plan_calendar_fragment, 486);
    layoutIds.put(R.layout.tour_plan_details_fragment, 487);
    layoutIds.put(R.layout.tour_plan_details_item, 488);
    layoutIds.put(R.layout.tour_plan_doctor_or_chemist_list_item, 489);
    layoutIds.put(R.layout.tour_plan_filter_dialog_fragment, 490);
    layoutIds.put(R.layout.tour_plan_fragment, 491);
    layoutIds.put(R.layout.tour_plan_item, 492);
    layoutIds.put(R.layout.tour_plan_manage_fragment, 493);
    layoutIds.put(R.layout.tour_plan_rout_list_item, 494);
    layoutIds.put(R.layout.training_activity_list_item, 495);
    layoutIds.put(R.layout.training_details_fragment, 496);
    layoutIds.put(R.layout.training_list_fragment, 497);
    layoutIds.put(R.layout.training_list_item, 498);
    layoutIds.put(R.layout.understanding_with_doctor_add_fragment, 499);
    // Value 500 is the last put by this method. The remaining 21 layouts are added by
    // registerLayoutIds501To521, so this method alone does not fill the table.
    layoutIds.put(R.layout.update_attendance_location_fragment, 500);
  }


  // Maps the last block of layout resources to their internal layout numbers.
  private static void registerLayoutIds501To521() {
    // ids is only a local alias for the static layoutIds field, so each put below lands in the
    // same table that populateLayoutIds fills. This method reads the field, so, like
    // populateLayoutIds, it must not run before the field's initializer.
    SparseIntArray ids = DataBinderMapperImpl.layoutIds;
    // Values 501 to 521 pair with the literal cases in createUpdateVisitWeekendBinding, which (501
    // - 1) / 50 = 10 selects.
    ids.put(R.layout.update_chemist_location_fragment, 501);
    ids.put(R.layout.update_location_and_image_fragment, 502);
    ids.put(R.layout.user_and_role_list_item, 503);
    ids.put(R.layout.user_attendance_report_fragment, 504);
    ids.put(R.layout.user_leave_report_fragment, 505);
    ids.put(R.layout.user_with_role_list_dialog_fragment, 506);
    ids.put(R.layout.user_with_role_list_item, 507);
    ids.put(R.layout.view_date_range_layout, 508);
    ids.put(R.layout.view_location_fragment, 509);
    ids.put(R.layout.visit_details_fragment, 510);
    ids.put(R.layout.visit_list_filter_dialog_fragment, 511);
    ids.put(R.layout.visit_list_fragment, 512);
    ids.put(R.layout.visit_list_item, 513);
    ids.put(R.layout.visit_manage_fragment, 514);
    ids.put(R.layout.visit_map_fragment, 515);
    ids.put(R.layout.weekdays_list_item, 516);
    ids.put(R.layout.weekend_details_fragment, 517);
    ids.put(R.layout.weekend_manage_fragment, 518);
    ids.put(R.layout.weekend_request_list_filter_dialog_fragment, 519);
    ids.put(R.layout.weekend_request_list_fragment, 520);
    // Value 521 is the highest in the table, so with 521 keys in total the SparseIntArray holds
    // exactly as many entries as its initial capacity.
    ids.put(R.layout.weekend_request_list_item, 521);
  }

  /**
   * Returns the mappers this one depends on: a fresh list holding one new base-adapters mapper on
   * each call. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below, so the list is created with exactly the room
    // it needs.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because this class has the same simple name,
    // DataBinderMapperImpl. Written without the package, the expression would construct this
    // mapper itself and list it as its own dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Public entry point: turns an R.layout resource id and the root view inflated from it into a
   * binding. It returns null for ids the table does not contain, throws RuntimeException for an
   * untagged view, and otherwise delegates to one helper chosen by block number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is absent, and every stored value is between 1
    // and 521. A result of 0 therefore means the resource id is not registered here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unregistered id skips the tag check entirely and gets null instead of an exception. That
    // keeps layouts from elsewhere, which this table does not know, from failing here.
    if(localizedLayoutId > 0) {
      // The tag is read only once and the same object goes to the helper, so each case compares
      // against what the view carried at this moment.
      final Object tag = view.getTag();
      // The null check comes before the switch so that no helper has to treat a missing tag
      // separately; each helper then reports only a wrong tag, not an absent one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout numbers.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers numbers 1 to 50. For example, alert_dialog_with_radio_button is 5 and (5
        // - 1) / 50 = 0. Subtracting 1 first keeps 50 in this block: 50 / 50 would give 1, but (50
        // - 1) / 50 gives 0.
        case 0:
          return getFirstLayoutsBinding(component, view, localizedLayoutId, tag);
        // Block 1 covers 51 to 100; call_plan_fragment is 52, and (52 - 1) / 50 = 1.
        case 1:
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        // Block 2 covers 101 to 150; dms_order_list_fragment is 126, and (126 - 1) / 50 = 2.
        case 2:
          return createDashboardDmsDoctorBinding(component, view, localizedLayoutId, tag);
        // Block 3 covers 151 to 200; doctor_visit_plan_fragment is 185, and (185 - 1) / 50 = 3.
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        // Block 4 covers 201 to 250 and calls the private four-argument getDataBinder;
        // fragment_dashboard is 236, and (236 - 1) / 50 = 4.
        case 4:
          return getDataBinder(component, view, localizedLayoutId, tag);
        // Block 5 covers 251 to 300; market_fragment is 273, and (273 - 1) / 50 = 5.
        case 5:
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        // Block 6 covers 301 to 350; order_list_fragment is 318, and (318 - 1) / 50 = 6.
        case 6:
          return getDataBinderForLayouts301To350(component, view, localizedLayoutId, tag);
        // Block 7 covers 351 to 400; product_details_fragment is 361, and (361 - 1) / 50 = 7.
        case 7:
          return getDataBinderForLayouts351To400(component, view, localizedLayoutId, tag);
        // Block 8 covers 401 to 450; site_list_item is 442, and (442 - 1) / 50 = 8.
        case 8:
          return createLayoutBinding5(component, view, localizedLayoutId, tag);
        // Block 9 covers 451 to 500; todays_task_fragment is 483, and (483 - 1) / 50 = 9.
        case 9:
          return getBindingForLayouts451To500(component, view, localizedLayoutId, tag);
        // Block 10 covers 501 to 550, of which only 501 to 521 are in the table;
        // weekend_request_list_item is 521, and (521 - 1) / 50 = 10.
        case 10:
          return createUpdateVisitWeekendBinding(component, view, localizedLayoutId, tag);
        // A block number above 10 would need a value of 551 or more. The table's values stop at
        // 521, so this branch is not taken with the current puts, and it would lead to the null
        // return below.
        default:
          break;
      }
    }
    // Reached for unregistered resource ids and for the unreachable default above. For a
    // registered id, the helpers have a case for every number, so the result is a binding or an
    // exception.
    return null;
  }

  /**
   * Overload for a binding built from several root views. No case in this mapper builds such a
   * binding, so this method only checks the first view's tag and otherwise gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions are ordered so that each later one is only checked when the earlier ones
    // pass: a null or empty array stops before indexing, and an unregistered id stops before
    // getTag is called. Only the first view's tag is examined; later views are not read.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      // The same message as the single-view overload is used for a missing tag, here for a
      // registered layout whose first root view is untagged.
      throw new RuntimeException("view must have a tag");
    }
    // Returned for every call that does not throw, including arrays whose first view is tagged.
    // Callers receive no binding from this mapper for the multi-view form.
    return null;
  }
}
