/*
 * Refreshes the dashboard counters as a WorkManager Worker. doWork starts a series of background
 * requests, each gated by a permission check, and every request gets this object as its
 * ResultListener. Replies come back through onResult, which picks a branch by comparing the
 * result's type with each task's identifier. The branch turns the payload into a short count
 * string such as "12,5" or "7" and stores it under a fixed key through saveCountToDashboard. The
 * self and team counter permissions are read once in the constructor, while fetchPendingApprovals
 * queries FeatureAccess each time it runs.
 */
package com.dalveno.generic.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.dashboard.DoctorVisitCountAltTask;
import app.dashboard.DoctorVisitCountTask;
import app.dashboard.OrderAmountCountTask;
import app.dashboard.OrderCountTask;
import app.dashboard.RxPrescriberCountAltTask;
import app.dashboard.RxPrescriberCountTask;

import app.distribution.LabelEntry;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.DcrCountDTO;
import com.dalveno.generic.dto.MobileDashboardOrderCountAndAmountDTO;
import com.dalveno.generic.dto.MobileDashboardRxAndPrescriberCountDTO;
import com.dalveno.generic.dto.dms.DmsOrderCountAndAmountDTO;
import com.dalveno.generic.response.AlphaOrderListResponseData;
import com.dalveno.generic.response.BaseListResponseData;
import com.dalveno.generic.response.ChemistListResponseData;
import com.dalveno.generic.response.DmsOrderListResponseData;
import com.dalveno.generic.response.DoctorListResponseData;
import com.dalveno.generic.response.DoctorVisitPlanListResponseData;
import com.dalveno.generic.response.LanteRixListResponseData;
import com.dalveno.generic.response.OrderListResponseData;
import com.dalveno.generic.response.PaymentListResponseData;
import com.dalveno.generic.response.PrescriptionListResponseData;
import com.dalveno.generic.response.ZaltaRoListResponseData;

import app.network.ErrorResult;
import app.network.ResultListener;

import app.repository.ConfigRepository;

import app.util.FeatureAccess;
import app.util.UserPrefs;

import app.alphaorder.OrderFormState;

import app.chemist3.ChemistListTask;

import app.dms.task.OrderListTask;

import app.telvovex.DoctorVisitListPresenter;

import app.lanterix.LanteRixListLoader;

import app.model2.AppSession;
import app.model2.Appointment;
import app.model2.DateRangeFilter2;
import app.model2.Draft;
import app.model2.FilterCriteria;
import app.model2.Itinerary;
import app.model2.Journey;
import app.model2.MarketData;
import app.model2.Period;
import app.model2.ReportFilter;
import app.model2.Session;
import app.model2.Slot;
import app.model2.Task2;
import app.model2.Trip;
import app.model2.Window2;

import app.order.presenter.OrderListPresenter;

import app.order4.OrderCountAmountPresenter;

import app.payment.PaymentListPresenter;

import app.prescription.PrescriptionListLoader;

import app.synorio.SynoRioListTask;

import app.dorvira.PelreRaListTask;

import app.pelvenex.ZaltaRoListTask;

import app.visit.VisitListTask;

import app.visitplan.DoctorVisitPlanListTask;

import app.weekend2.WeekendRequestListTask;

import attendance.AttendanceList;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.leave.UserLeaveListLoader;

import app.error.ValidationException;

import syveza.SyveZaListLoader;

import app.doctor.task.DoctorListFetcher;

import survey.SurveyRespondentListPresenter;

import enums.ApprovalStatus;
import enums.Permission;

import app.model.PagedList;

import java.util.Calendar;
import java.util.List;

/**
 * Worker to fetch counts for dashboard
 */
public class DashboardApiWorker extends Worker implements ResultListener {

  /**
   * Kept from the constructor and handed to every task, presenter and permission check this worker
   * creates, so all of them work against the same context.
   */
  private Context context;

  /**
   * Permission flags for the self and team dashboard counters. Each is read once in the
   * constructor, so a permission change after this instance is built is not seen by it. The fetch
   * methods test these fields instead of calling FeatureAccess again.
   */
  private boolean selfDcrAllowed;
  private boolean teamDcrAllowed;

  private boolean selfRxPrescriberAllowed;
  private boolean teamRxPrescriberAllowed;

  private boolean selfOrderAllowed;
  private boolean teamOrderAllowed;

  /**
   * Gate fetchZaltaRoCount and fetchDoctorVisitPlanCount; they come from the VIEW_TOUR_PLAN and
   * VIEW_DOCTOR_VISIT_PLAN permissions.
   */
  private boolean zaltaRoAllowed;
  private boolean doctorVisitPlanAllowed;

  /**
   * Gate the two DMS order count-and-amount requests. Those requests differ only in the argument
   * passed to OrderCountAmountPresenter.load.
   */
  private boolean teamDmsOrderAllowed;
  private boolean selfDmsOrderAllowed;

  /**
   * Resolves the counter permission flags up front from the same context the Worker receives, so
   * the counter fetches in doWork only read fields.
   */
  public DashboardApiWorker(Context context, WorkerParameters params) {
    super(context, params);
    this.context = context;
    this.selfRxPrescriberAllowed =
        FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_SELF_RX_AND_PRESCRIBER_COUNT);
    this.teamRxPrescriberAllowed =
        FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_TEAM_RX_AND_PRESCRIBER_COUNT);
    this.selfDcrAllowed =
        FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_SELF_DCR_COUNT);
    this.teamDcrAllowed =
        FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_TEAM_DCR_COUNT);
    this.selfOrderAllowed =
        FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_SELF_ORDER_COUNT_AMOUNT);
    this.teamOrderAllowed =
        FeatureAccess.isEnabled(context, Permission.MOBILE_DASHBOARD_TEAM_ORDER_COUNT_AMOUNT);
    FeatureAccess.isEnabled(context, Permission.CHANGE_PASSWORD);
    this.zaltaRoAllowed = FeatureAccess.isEnabled(context, Permission.VIEW_TOUR_PLAN);
    this.doctorVisitPlanAllowed =
        FeatureAccess.isEnabled(context, Permission.VIEW_DOCTOR_VISIT_PLAN);
    FeatureAccess.isEnabled(context, Permission.VIEW_SAMPLE_ALLOCATIONS);
    this.teamDmsOrderAllowed =
        FeatureAccess.isEnabled(
            context,
            Permission.MOBILE_DASHBOARD_DMS_ORDER_TEAM_COUNT_AMOUNT
        );
    this.selfDmsOrderAllowed =
        FeatureAccess.isEnabled(
            context,
            Permission.MOBILE_DASHBOARD_DMS_ORDER_SELF_COUNT_AMOUNT
        );
  }

  /**
   * fetches team DCR count
   */
  private void fetchTeamDcrCount() {
    // When the permission is missing the method does nothing, so TeamDCRCount is not written in
    // this run.
    if (teamDcrAllowed) {
      DoctorVisitCountAltTask doctorVisitCountAltTask = new DoctorVisitCountAltTask(context, this);
      // Every request this worker starts turns progress display off, since a Worker has no screen
      // on which to show it.
      doctorVisitCountAltTask.withProgress(false);
      // Only starts the request. The DCR and doctor counts arrive later in onResult under
      // DoctorVisitCountAltTask.taskId and are saved as TeamDCRCount.
      doctorVisitCountAltTask.loadNextPage();
    }
  }

  /**
   * fetches team Order count
   */
  private void fetchTeamOrderCount() {
    if (teamOrderAllowed) {
      // The reply is matched in onResult by OrderAmountCountTask.taskId and stored under
      // TeamOrderFromAndCount as "orderFrom,amount".
      OrderAmountCountTask orderAmountCountTask = new OrderAmountCountTask(context, this);
      orderAmountCountTask.withProgress(false);
      orderAmountCountTask.loadNextPage();
    }
  }

  /**
   * fetches team Rx count
   */
  private void fetchTeamRxCount() {
    if (teamRxPrescriberAllowed) {
      // The reply is matched by RxPrescriberCountAltTask.taskId and saved as TeamPrescriberCount.
      // For example, rxCount 12 and prescriberCount 5 give "12,5".
      RxPrescriberCountAltTask rxPrescriberCountAltTask =
          new RxPrescriberCountAltTask(context, this);
      rxPrescriberCountAltTask.withProgress(false);
      rxPrescriberCountAltTask.loadNextPage();
    }
  }

  /**
   * fetches survey answer count
   *
   * @param type respondent type: 1 chemist, 2 site, 3 doctor, 4 employee
   */
  private void fetchSurveyAnswerCount(int type) {
    // Both bounds are the current moment, taken by two separate getInstance calls, so they can
    // differ by a few milliseconds at most.
    Calendar departure = Calendar.getInstance();
    Calendar arrival = Calendar.getInstance();
    Trip trip = new Trip();
    // The waiting-for-approval status string travels in the Trip's destination field.
    trip.setDestination(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
    trip.setDeparture(departure);
    trip.setArrival(arrival);
    SurveyRespondentListPresenter presenter = new SurveyRespondentListPresenter(context, this);
    presenter.withProgress(false);
    // The role value is fixed for all four survey kinds. Which respondents are counted is chosen
    // only by type, through setRequiredEntity.
    presenter.setRole(5);
    // onResult picks the key from the PagedList type of the reply. Types 1 to 4 map to
    // PendingChemistSurveyCount, PendingSiteSurveyCount, PendingDoctorSurveyCount and
    // PendingEmployeeSurveyCount; any other type saves nothing.
    presenter.setRequiredEntity(type);
    presenter.setPaged(true);
    presenter.setFilter(trip);
    // All four survey requests share SurveyRespondentListPresenter.tag, so onResult tells them
    // apart only by that type, not by which call started them.
    presenter.loadNextPage();
  }

  /**
   * fetches tour plan count
   */
  private void fetchZaltaRoCount() {
    if (zaltaRoAllowed) {
      ZaltaRoListTask zaltaRoListTask = new ZaltaRoListTask(context, this);
      zaltaRoListTask.setPeriodType(2);
      zaltaRoListTask.setDate(Calendar.getInstance());
      zaltaRoListTask.withProgress(false);
      // Asks for page 0 with a single item. onResult reads only totalElements from the
      // ZaltaRoListResponseData, so a one-row page is enough to get the count.
      zaltaRoListTask.setPage(0);
      zaltaRoListTask.setPageSize(1);
      zaltaRoListTask.setShowAll(true);
      // Saved as ZaltaRoCount; a null totalElements is stored as "0".
      zaltaRoListTask.loadNextPage();
    }
  }

  /**
   * Saves count to dashboard
   *
   * @param code  code
   * @param count count
   */
  private void saveCountToDashboard(String code, String count) {
    // The repository is looked up from the application's database on every call. Each counter is
    // written as one LabelEntry whose key is the counter name and whose value is the formatted
    // string.
    ConfigRepository repository =
        ConfigRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
    LabelEntry labelEntry = new LabelEntry();
    labelEntry.setKey(code);
    labelEntry.setValue(count);
    // Any exception thrown here propagates to the catch in onResult, which only prints it, so that
    // counter is dropped for this reply.
    repository.save(labelEntry);
  }

  /**
   * Fetches self DMS order count and amount
   */
  private void fetchSelfDmsOrderCount() {
    if (selfDmsOrderAllowed) {
      // load(1) requests the self figures. onResult tells the two DMS replies apart by the type
      // inside the returned DmsOrderCountAndAmountDTO; type 1 is saved as
      // DmsSelfOrderCountAndAmount.
      OrderCountAmountPresenter presenter = new OrderCountAmountPresenter(context, this);
      presenter.withProgress(false);
      presenter.load(1);
    }
  }

  /**
   * Fetches team DMS order count and amount
   */
  private void fetchTeamDmsOrderCount() {
    if (teamDmsOrderAllowed) {
      // Uses the same presenter as the self request but with load(0). A reply typed 0 is stored as
      // DmsTeamOrderCountAndAmount. Both requests share OrderCountAmountPresenter.requestType, so
      // the DTO type is the only thing that separates them.
      OrderCountAmountPresenter presenter = new OrderCountAmountPresenter(context, this);
      presenter.withProgress(false);
      presenter.load(0);
    }
  }

  /**
   * fetches doctor visit plan count
   */
  private void fetchDoctorVisitPlanCount() {
    if (doctorVisitPlanAllowed) {
      // Requests today's date, page 0, one item and the full response. onResult casts the reply to
      // DoctorVisitPlanListResponseData and keeps only totalElements, which is saved as
      // DoctorPlanCount.
      DoctorVisitPlanListTask task = new DoctorVisitPlanListTask(context, this);
      task.setDate(Calendar.getInstance());
      task.setPage(0);
      task.setPageSize(1);
      task.setReturnFullResponse(true);
      task.setFilterType(2);
      task.withProgress(false);
      task.loadNextPage();
    }
  }

  /** fetches pending approval list count */
  private void fetchPendingApprovals() {
    // Read once here and required by every approval block below. A user with no subordinates
    // triggers none of these requests, whatever their permissions.
    boolean userHasSubordinate = UserPrefs.getUserHasSubordinate(this.context);
    // Doctor
    {
      // Unlike the counters started from doWork, each approval block checks FeatureAccess at call
      // time. Both the view and the approve permission must be present.
      boolean approveAllowed = FeatureAccess.isEnabled(this.context, Permission.VIEW_DOCTOR)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_DOCTOR);
      if (approveAllowed && userHasSubordinate) {
        DoctorListFetcher fetcher = new DoctorListFetcher(this.context, this);
        // The status goes in the Itinerary's name field. The reply is a DoctorListResponseData
        // whose totalElements becomes PendingDoctorCount. A null reply raises ValidationException
        // in onResult, and nothing is saved.
        Itinerary itinerary = new Itinerary();
        itinerary.setName(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        fetcher.setFilter(itinerary);
        fetcher.withProgress(false);
        fetcher.loadNextPage();
      }
    }
    // Chemist
    {
      boolean approveAllowed = FeatureAccess.isEnabled(this.context, Permission.VIEW_CHEMIST)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_CHEMIST);
      if (approveAllowed && userHasSubordinate) {
        ChemistListTask task = new ChemistListTask(context, this);
        // AppSession carries the status filter. The reply's totalElements is saved as
        // PendingChemistCount, and a null reply makes onResult throw ValidationException, so
        // nothing is written.
        AppSession filter = new AppSession();
        filter.setStatus(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        task.setFilter(filter);
        task.withProgress(false);
        task.loadNextPage();
      }
    }
    // Attendance
    {
      boolean approveAllowed = FeatureAccess.isEnabled(this.context, Permission.VIEW_ATTENDANCE)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_ATTENDANCE);
      if (approveAllowed && userHasSubordinate) {
        AttendanceList attendanceList = new AttendanceList(context, this);
        // Asks for attendance type 4 with PENDING status in a grouped list. The number saved is
        // the size of the page content the task delivers, not a server total.
        attendanceList.setAttendanceType(4);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        // The window covers the last seven days: startDate moves back by days while endDate stays
        // at now. Calendar.add rolls over month boundaries, so a run early in a month starts the
        // window in the previous month at the same time of day.
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        attendanceList.setFromDate(startDate);
        attendanceList.setToDate(endDate);

        attendanceList.setApproveFilter(ApprovalStatus.PENDING.getName());
        attendanceList.setGrouped(true);
        attendanceList.withProgress(false);
        attendanceList.loadNextPage();
      }
    }
    // Order
    {
      boolean approveAllowedOld = FeatureAccess.isEnabled(this.context, Permission.VIEW_ORDER)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_ORDER);
      if (approveAllowedOld && userHasSubordinate) {
        Window2 filter = new Window2();
        filter.setName(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        filter.setEndTime(startDate);
        filter.setStartTime(endDate);
        // Fully qualified because the simple name OrderListTask already refers to the imported
        // app.dms.task.OrderListTask.
        order.OrderListTask task = new order.OrderListTask(context, this);
        task.setViewType(5);
        task.setOrderFilter(filter);
        task.withProgress(false);
        task.setPage(0);
        // Asks for page 0 with up to 100 rows and the full response. onResult reads only
        // totalElements from the OrderListResponseData, so PendingOrderCount is that field rather
        // than the number of rows returned.
        task.setPageSize(100);
        task.setFullResponse(true);
        task.loadNextPage();
      }
    }
    // Alpha order, otherwise DMS order
    {
      // Alpha order and DMS order approvals are exclusive. The DMS request is sent only when the
      // alpha view, approve or subordinate condition fails, so at most one of
      // PendingAlphaOrderCount and PendingDmsOrderCount is refreshed per run.
      boolean viewAllowed = (FeatureAccess.isEnabled(this.context, Permission.ORDER_ALPHA_VIEW));
      boolean approveAllowed = (FeatureAccess.isEnabled(this.context, Permission.ORDER_ALPHA_APPROVE));
      if (viewAllowed && approveAllowed && userHasSubordinate) {
        OrderFormState filter = new OrderFormState();
        // PENDING goes in the reference field, with the seven-day window below. The remark is set
        // to null explicitly.
        filter.setReference(ApprovalStatus.PENDING.getName());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
        filter.setRemark(null);
        OrderListPresenter presenter = new OrderListPresenter(context, this);
        presenter.setFilter(filter);
        presenter.withProgress(false);
        presenter.setPage(0);
        presenter.setPageSize(1);
        // A one-item page with the raw response is enough, because onResult keeps only
        // totalElements of the AlphaOrderListResponseData.
        presenter.setReturnRaw(true);
        presenter.loadNextPage();
      }
      // DMS Order
      else if (FeatureAccess.isEnabled(this.context, Permission.VIEW_ORDER_DMS)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_ORDER_DMS)
          && userHasSubordinate) {
        // MarketData holds the pending status and a seven-day range, with market set to null.
        MarketData filter = new MarketData();
        filter.setStatus(ApprovalStatus.PENDING.getName());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        filter.setFromDate(startDate);
        filter.setToDate(endDate);
        filter.setMarket(null);
        // In onResult the simple name OrderListTask refers to this DMS task through the import,
        // and its reply is stored as PendingDmsOrderCount.
        app.dms.task.OrderListTask task = new app.dms.task.OrderListTask(context, this);
        task.setPageNumber(5);
        task.setFilter(filter);
        task.withProgress(false);
        task.setPage(0);
        task.setPageSize(1);
        // One item with the full response, as in the alpha branch; only totalElements is saved.
        task.setFullResponse(true);
        task.loadNextPage();
      }
    }
    // DCR
    {
      boolean approveAllowed = FeatureAccess.isEnabled(this.context, Permission.VIEW_DOCTOR_VISIT)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_DOCTOR_VISIT);
      if (approveAllowed && userHasSubordinate) {
        Session filter = new Session();
        // The pending status goes in the Session title. The reply is a plain List, and onResult
        // saves its size as PendingDCRCount.
        filter.setTitle(ApprovalStatus.PENDING.getName());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        filter.setEndTime(startDate);
        filter.setStartTime(endDate);
        DoctorVisitListPresenter presenter = new DoctorVisitListPresenter(context, this);
        presenter.setUserScope(5);
        presenter.setFilter(filter);
        presenter.withProgress(false);
        presenter.loadNextPage();
      }
    } // Prescription
    {
      boolean supervisor =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_PRESCRIPTION) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_PRESCRIPTION);
      if (supervisor && userHasSubordinate) {
        // From and to are both now, taken from separate getInstance calls. PENDING sits in the
        // query field.
        ReportFilter filter = new ReportFilter();
        filter.setQuery(ApprovalStatus.PENDING.getName());
        filter.setToDate(Calendar.getInstance());
        filter.setFromDate(Calendar.getInstance());

        // A null reply makes onResult throw ValidationException, which is caught and printed, so
        // PendingRxCount is not written. Otherwise the reply's totalElements is stored.
        PrescriptionListLoader loader = new PrescriptionListLoader(this.context, this);
        loader.setUserMode(5);
        loader.setListFilter(filter);
        loader.withProgress(false);
        loader.loadNextPage();
      }
    }
    // SynoRio
    {
      boolean approveAllowed = FeatureAccess.isEnabled(this.context, Permission.VIEW_SEEN_RX)
          && FeatureAccess.isEnabled(this.context, Permission.APPROVE_SEEN_RX);
      if (approveAllowed && userHasSubordinate) {
        // Seven-day window with the waiting-for-approval status name. The reply is a List whose
        // size is saved as PendingSynoRioCount.
        FilterCriteria filter = new FilterCriteria();
        filter.setStatusName(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        filter.setFromDate(startDate);
        filter.setToDate(endDate);
        SynoRioListTask task = new SynoRioListTask(context, this);
        task.setViewMode(5);
        task.setFilter(filter);
        task.withProgress(false);
        task.loadNextPage();
      }
    } // Leave
    {
      boolean supervisor =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_LEAVE) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_LEAVE);
      if (supervisor && userHasSubordinate) {
        // Journey carries the status and a seven-day range. The reply is matched by
        // UserLeaveListLoader.classId, and its List size becomes PendingUserLeaveCount.
        Journey filter = new Journey();
        filter.setName(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int days = 7;
        startDate.add(Calendar.DAY_OF_MONTH, -days);
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
        UserLeaveListLoader task = new UserLeaveListLoader(context, this);
        task.setViewMode(5);
        task.setFilter(filter);
        task.withProgress(false);
        task.loadNextPage();
      }
    } // WeekEnd request
    {
      boolean weekendRequestPermission =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_WEEKEND_REQUEST) &&
              FeatureAccess.isEnabled(this.context, Permission.APPROVE_WEEKEND_REQUEST);
      if (weekendRequestPermission && userHasSubordinate) {
        // Slot carries PENDING and a single time of now. The size of the returned list is stored
        // as PendingWeekendRequestCount.
        Slot slot = new Slot();
        slot.setLabel(ApprovalStatus.PENDING.getName());
        slot.setTime(Calendar.getInstance());

        WeekendRequestListTask weekendRequestListTask = new WeekendRequestListTask(context, this);
        weekendRequestListTask.setFilter(slot);
        weekendRequestListTask.setViewMode(2);
        weekendRequestListTask.withProgress(false);
        weekendRequestListTask.loadNextPage();
      }
    } // Payment
    {
      boolean supervisor =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_PAYMENT) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_PAYMENT);
      if (supervisor && userHasSubordinate) {
        // Both dates are now. onResult stores totalElements as PendingPaymentCount only when the
        // reply is a PaymentListResponseData; any other non-error payload is ignored.
        DateRangeFilter2 filter = new DateRangeFilter2();
        filter.setQuery(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        filter.setToDate(Calendar.getInstance());
        filter.setFromDate(Calendar.getInstance());

        PaymentListPresenter presenter = new PaymentListPresenter(this.context, this);
        presenter.setUserType(5);
        presenter.setFilter(filter);
        presenter.withProgress(false);
        presenter.loadNextPage();
      }
    } // Ta Da Claim
    {
      boolean supervisor =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_TA_DA_CLAIM) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_TA_DA_CLAIM);
      if (supervisor && userHasSubordinate) {
        Task2 filter = new Task2();
        // This Task2 filter holds only a due date, passed through DateUtils.startOfDay, and no
        // status string. The listing mode comes from PelreRaListTask.NEW_APPROVAL instead.
        filter.setDueDate(DateUtils.startOfDay(Calendar.getInstance()));
        PelreRaListTask loader = new PelreRaListTask(this.context, this);
        loader.setListType(PelreRaListTask.NEW_APPROVAL);
        loader.setFilter(filter);
        loader.withProgress(false);
        // The reply is a List, and its size is saved as PendingPelreRaCount.
        loader.loadNextPage();
      }
    } // Mileage Claim
    {
      boolean supervisor =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_MILEAGE_CLAIM) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_MILEAGE_CLAIM);
      if (supervisor && userHasSubordinate) {
        // The status goes in the title, and today's date is passed through DateUtils.startOfDay.
        // onResult saves the size of the returned List as PendingSyveZaCount.
        Draft filter = new Draft();
        filter.setTitle(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        filter.setDate(DateUtils.startOfDay(Calendar.getInstance()));

        SyveZaListLoader loader = new SyveZaListLoader(this.context, this);
        loader.setRoleLevel(5);
        loader.setFilterCriteria(filter);
        loader.withProgress(false);
        loader.loadNextPage();
      }
    }
    // Expense Claim
    {
      boolean supervisor =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_EXPENSE_CLAIM) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_EXPENSE_CLAIM);
      if (supervisor && userHasSubordinate) {
        // The status goes in the subject, and today's date is set. The reply counts only when it
        // is a LanteRixListResponseData, whose totalElements becomes PendingLanteRixCount.
        Appointment filter = new Appointment();
        filter.setSubject(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        filter.setDate(DateUtils.startOfDay(Calendar.getInstance()));

        LanteRixListLoader presenter = new LanteRixListLoader(this.context, this);
        presenter.setUserMode(5);
        presenter.setFilter(filter);
        presenter.withProgress(false);
        presenter.loadNextPage();
      }
    } // Chemist Visit for Chemist
    {
      boolean requiredPermission =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_VISIT_FOR_CHEMIST) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_VISIT_FOR_CHEMIST);
      if (requiredPermission && userHasSubordinate) {
        // The chemist and site visit blocks differ only in their permissions and in
        // setRequiredFilter (1 or 2). Both replies share VisitListTask.requestTag, and onResult
        // picks PendingChemistVisitCount or PendingSiteVisitCount by the PagedList type, 1 or 2.
        Period filter = new Period();
        filter.setLabel(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        filter.setEndDate(Calendar.getInstance());
        filter.setStartDate(Calendar.getInstance());

        VisitListTask loader = new VisitListTask(this.context, this);
        loader.setUserType(5);
        loader.setRequiredFilter(1);
        loader.setDateFilter(filter);
        // The list is grouped, and the number saved is the size of the page content.
        loader.setGrouped(true);
        loader.withProgress(false);
        loader.loadNextPage();
      }
    } // Chemist Visit for Site
    {
      boolean requiredPermission =
          FeatureAccess.isEnabled(this.context, Permission.VIEW_VISIT_FOR_SITE) && FeatureAccess
              .isEnabled(this.context, Permission.APPROVE_VISIT_FOR_SITE);
      if (requiredPermission && userHasSubordinate) {
        Period filter = new Period();
        filter.setLabel(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        filter.setEndDate(Calendar.getInstance());
        filter.setStartDate(Calendar.getInstance());

        // Same request as the chemist block but with required filter 2; a reply whose PagedList
        // type is 2 is saved as PendingSiteVisitCount.
        VisitListTask loader = new VisitListTask(this.context, this);
        loader.setUserType(5);
        loader.setRequiredFilter(2);
        loader.setDateFilter(filter);
        loader.setGrouped(true);
        loader.withProgress(false);
        loader.loadNextPage();
      }
    } // Customer survey
    {
      boolean viewAllowed = FeatureAccess
          .isEnabled(this.context, Permission.VIEW_CUSTOMER_SURVEY_ANSWER);
      boolean approveAllowed = FeatureAccess
          .isEnabled(this.context, Permission.APPROVE_CUSTOMER_SURVEY_ANSWER);
      if (viewAllowed && approveAllowed && userHasSubordinate) {
        // Each survey block passes its respondent type, 1 to 4, to fetchSurveyAnswerCount, and
        // each type needs its own view and approve permission pair.
        fetchSurveyAnswerCount(1);
      }

    } // Site survey
    {
      boolean viewAllowed = FeatureAccess
          .isEnabled(this.context, Permission.VIEW_SITE_SURVEY_ANSWER);
      boolean approveAllowed = FeatureAccess
          .isEnabled(this.context, Permission.APPROVE_SITE_SURVEY_ANSWER);
      if (viewAllowed && approveAllowed && userHasSubordinate) {
        fetchSurveyAnswerCount(2);
      }
    } // Doctor survey
    {
      boolean viewAllowed = FeatureAccess
          .isEnabled(this.context, Permission.VIEW_DOCTOR_SURVEY_ANSWER);
      boolean approveAllowed = FeatureAccess
          .isEnabled(this.context, Permission.APPROVE_DOCTOR_SURVEY_ANSWER);
      if (viewAllowed && approveAllowed && userHasSubordinate) {
        fetchSurveyAnswerCount(3);
      }
    } // Employee survey
    {
      boolean viewAllowed = FeatureAccess
          .isEnabled(this.context, Permission.VIEW_TEAM_SURVEY_ANSWER);
      boolean approveAllowed = FeatureAccess
          .isEnabled(this.context, Permission.APPROVE_TEAM_SURVEY_ANSWER);
      if (viewAllowed && approveAllowed && userHasSubordinate) {
        fetchSurveyAnswerCount(4);
      }
    }
  }

  /**
   * fetches self DCR count
   */
  private void fetchSelfDcrCount() {
    if (selfDcrAllowed) {
      // The reply is matched by DoctorVisitCountTask.taskId and saved as SelfDCRCount in the form
      // "dcrCount,doctorCount".
      DoctorVisitCountTask doctorVisitCountTask = new DoctorVisitCountTask(context, this);
      doctorVisitCountTask.withProgress(false);
      doctorVisitCountTask.loadNextPage();
    }
  }

  /**
   * fetches self Order count
   */
  private void fetchSelfOrderCount() {
    if (selfOrderAllowed) {
      // The reply is saved as SelfOrderAmountAndCount from orderFrom and amount. For example, 3
      // and 1500 give "3,1500.0".
      OrderCountTask orderCountTask = new OrderCountTask(context, this);
      orderCountTask.withProgress(false);
      orderCountTask.loadNextPage();
    }
  }

  /**
   * fetches self Rx count
   */
  private void fetchSelfRxCount() {
    if (selfRxPrescriberAllowed) {
      // The reply is saved as SelfPrescriberCount, in the same "rx,prescriber" form as the team Rx
      // counter.
      RxPrescriberCountTask rxPrescriberCountTask = new RxPrescriberCountTask(context, this);
      rxPrescriberCountTask.withProgress(false);
      rxPrescriberCountTask.loadNextPage();
    }
  }

  /**
   * Receives the replies of every request this worker starts, since each task and presenter was
   * built with this object as its listener.
   */
  @Override
  public void onResult(app.network.Result result) {
    // A null result has no type to dispatch on, so it is dropped before any branch runs.
    if (result == null) {
      return;
    }
    // All branches sit inside one try. An ErrorResult, a cast to the wrong payload type, a null
    // payload or a repository failure all end in the catch at the bottom, which prints the trace
    // and saves nothing for that reply.
    try {
      // Branches are tested in order against each task's identifier through
      // CollectionUtils.matches. The first match handles the reply, and the rest are skipped.
      if (CollectionUtils.matches(result.getType(), RxPrescriberCountTask.taskId)) {
        // An error payload is turned into an exception so it leaves through the shared catch
        // instead of being cast and stored.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        MobileDashboardRxAndPrescriberCountDTO data =
            (MobileDashboardRxAndPrescriberCountDTO) result.getData();
        if (data != null) {
          Integer rxCount = data.getRxCount();
          Integer prescriberCount = data.getPrescriberCount();
          String code = "SelfPrescriberCount";
          // String concatenation prints a null Integer as "null", so a missing rxCount with 5
          // prescribers is stored as "null,5".
          String count = rxCount + "," + prescriberCount;
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), RxPrescriberCountAltTask.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        MobileDashboardRxAndPrescriberCountDTO data =
            (MobileDashboardRxAndPrescriberCountDTO) result.getData();
        if (data != null) {
          Integer rxCount = data.getRxCount();
          Integer prescriberCount = data.getPrescriberCount();
          String code = "TeamPrescriberCount";
          String count = rxCount + "," + prescriberCount;
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), DoctorVisitCountTask.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        DcrCountDTO data = (DcrCountDTO) result.getData();
        if (data != null) {
          Integer dcrCount = data.getDcrCount();
          Integer doctorCount = data.getDoctorCount();
          String code = "SelfDCRCount";
          String count = dcrCount + "," + doctorCount;
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), OrderCountTask.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        MobileDashboardOrderCountAndAmountDTO data =
            (MobileDashboardOrderCountAndAmountDTO) result.getData();
        if (data != null) {
          Integer from = data.getOrderFrom();
          // The amount is held as a primitive double, so it is written in Double's text form; for
          // example, 1500 becomes "1500.0".
          double amount = data.getAmount();
          String code = "SelfOrderAmountAndCount";
          String count = from + "," + amount;
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), OrderAmountCountTask.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        MobileDashboardOrderCountAndAmountDTO data =
            (MobileDashboardOrderCountAndAmountDTO) result.getData();
        if (data != null) {
          Integer from = data.getOrderFrom();
          double amount = data.getAmount();
          // This key's wording differs from the self key SelfOrderAmountAndCount. Readers of the
          // stored entries must use TeamOrderFromAndCount exactly.
          String code = "TeamOrderFromAndCount";
          String count = from + "," + amount;
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), DoctorVisitCountAltTask.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        DcrCountDTO data = (DcrCountDTO) result.getData();
        if (data != null) {
          Integer dcrCount = data.getDcrCount();
          Integer doctorCount = data.getDoctorCount();
          String code = "TeamDCRCount";
          String count = dcrCount + "," + doctorCount;
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), DoctorVisitPlanListTask.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        DoctorVisitPlanListResponseData data =
            (DoctorVisitPlanListResponseData) result.getData();
        // A null payload fails at getTotalElements and is handled by the shared catch. A null
        // totalElements is saved as "0".
        Integer totalElements = data.getTotalElements();
        String code = "DoctorPlanCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), ZaltaRoListTask.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        ZaltaRoListResponseData data = (ZaltaRoListResponseData) result.getData();
        Integer totalElements = data.getTotalElements();
        String code = "ZaltaRoCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), DoctorListFetcher.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // The reply is cast to DoctorListResponseData but held as BaseListResponseData, since only
        // totalElements is read.
        BaseListResponseData data = (DoctorListResponseData) result.getData();
        if (data == null) {
          throw new ValidationException("Data");
        }
        Integer totalElements = data.getTotalElements();
        String code = "PendingDoctorCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), ChemistListTask.taskId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        BaseListResponseData data = (ChemistListResponseData) result.getData();
        if (data == null) {
          throw new ValidationException("Data");
        }
        Integer totalElements = data.getTotalElements();
        String code = "PendingChemistCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), order.OrderListTask.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        OrderListResponseData data = (OrderListResponseData) result.getData();
        Integer totalElements = data.getTotalElements();
        String code = "PendingOrderCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), OrderListTask.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        DmsOrderListResponseData data = (DmsOrderListResponseData) result.getData();
        Integer totalElements = data.getTotalElements();
        String code = "PendingDmsOrderCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), OrderListPresenter.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        AlphaOrderListResponseData data = (AlphaOrderListResponseData) result.getData();
        Integer totalElements = data.getTotalElements();
        String code = "PendingAlphaOrderCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), DoctorVisitListPresenter.requestId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // This reply is a raw List rather than a paged response. The count is the number of
        // entries delivered, and a null list saves "0".
        List dcrList = (List) result.getData();
        String code = "PendingDCRCount";
        String count = dcrList != null ? dcrList.size() + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), PrescriptionListLoader.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        BaseListResponseData data = (PrescriptionListResponseData) result.getData();
        if (data == null) {
          throw new ValidationException("Data");
        }
        Integer totalElements = data.getTotalElements();
        String code = "PendingRxCount";
        String count = totalElements != null ? totalElements + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils
          .matches(result.getType(), SynoRioListTask.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // The SynoRio, leave, weekend, PelreRa and SyveZa branches all count the size of a plain
        // List, in the same way as the DCR branch.
        List list = (List) result.getData();
        String code = "PendingSynoRioCount";
        String count = list != null ? list.size() + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), UserLeaveListLoader.classId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List list = (List) result.getData();
        String code = "PendingUserLeaveCount";
        String count = list != null ? list.size() + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), WeekendRequestListTask.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List list = (List) result.getData();
        String code = "PendingWeekendRequestCount";
        String count = list != null ? list.size() + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), PaymentListPresenter.requestId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // Only a PaymentListResponseData is counted; any other non-error payload falls through
        // without saving.
        if (result.getData() instanceof PaymentListResponseData) {
          PaymentListResponseData data = (PaymentListResponseData) result.getData();
          String code = "PendingPaymentCount";
          String count = (data.getTotalElements() != null) ? data.getTotalElements() + "" : "0";
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), PelreRaListTask.requestId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List list = (List) result.getData();
        String code = "PendingPelreRaCount";
        String count = list != null ? list.size() + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), SyveZaListLoader.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List list = (List) result.getData();
        String code = "PendingSyveZaCount";
        String count = list != null ? list.size() + "" : "0";
        saveCountToDashboard(code, count);
      } else if (CollectionUtils.matches(result.getType(), LanteRixListLoader.requestId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        if (result.getData() instanceof LanteRixListResponseData) {
          LanteRixListResponseData data = (LanteRixListResponseData) result.getData();
          String code = "PendingLanteRixCount";
          String count = (data.getTotalElements() != null) ? data.getTotalElements() + "" : "0";
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), VisitListTask.requestTag)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // VisitListTask replies for chemist and site share this tag, so the PagedList type decides
        // the key.
        if (result.getData() instanceof PagedList) {
          PagedList pagedList = (PagedList) result.getData();
          if (pagedList == null) {
            throw new ValidationException("Data");
          }
          int type = pagedList.getType();
          List list = pagedList.getContent();
          String code = null;
          String count = "0";
          if (type == 1) {
            code = "PendingChemistVisitCount";
            count = list != null ? list.size() + "" : "0";
          } else if (type == 2) {
            code = "PendingSiteVisitCount";
            count = list != null ? list.size() + "" : "0";
          } else {
            // An unrecognised type returns from onResult before the save. No exception is raised,
            // so nothing is printed either.
            return;
          }
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), AttendanceList.requestCode)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        if (result.getData() instanceof PagedList) {
          PagedList pagedList = (PagedList) result.getData();
          if (pagedList == null) {
            throw new ValidationException("Data");
          }
          // Attendance counts the page's items, as the visit and survey branches do.
          List list = pagedList.getContent();
          String code = null;
          String count = "0";
          code = "PendingAttendanceCount";
          count = list != null ? list.size() + "" : "0";
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), SurveyRespondentListPresenter.tag)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        if (result.getData() instanceof PagedList) {
          PagedList pagedList = (PagedList) result.getData();
          if (pagedList == null) {
            throw new ValidationException("Data");
          }
          int type = pagedList.getType();
          List list = pagedList.getContent();
          String code = null;
          String count = "0";

          if (type == 1) {
            code = "PendingChemistSurveyCount";
            count = list != null ? list.size() + "" : "0";
          } else if (type == 2) {
            code = "PendingSiteSurveyCount";
            count = list != null ? list.size() + "" : "0";
          } else if (type == 3) {
            code = "PendingDoctorSurveyCount";
            count = list != null ? list.size() + "" : "0";
          } else if (type == 4) {
            code = "PendingEmployeeSurveyCount";
            count = list != null ? list.size() + "" : "0";
          } else {
            // Types outside 1 to 4 leave without saving, in the same way as the visit branch.
            return;
          }
          saveCountToDashboard(code, count);
        }
      } else if (CollectionUtils.matches(result.getType(), OrderCountAmountPresenter.requestType)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        if (result.getData() instanceof DmsOrderCountAndAmountDTO) {
          DmsOrderCountAndAmountDTO data = (DmsOrderCountAndAmountDTO) result.getData();
          if (data == null) {
            throw new ValidationException("Data");
          }
          Integer count = data.getCount();
          Double amount = data.getAmount();
          String code = null;
          String dataToSave = count + "," + amount;
          // Type 0 is stored as the team figure and type 1 as the self figure; the fetch methods
          // call load(0) for team and load(1) for self. For example, count 4 and amount 250.5 are
          // stored as "4,250.5", and a null amount gives "4,null".
          if (data.getType() == 0) {
            code = "DmsTeamOrderCountAndAmount";
          } else if (data.getType() == 1) {
            code = "DmsSelfOrderCountAndAmount";
          } else {
            return;
          }
          saveCountToDashboard(code, dataToSave);
        }
      }
    } catch (Exception e) {
      // The exception is only printed. Nothing is reported back to WorkManager, because doWork's
      // return value does not depend on these replies.
      e.printStackTrace();
    }
  }

  /**
   * This is WorkManager's entry point. It starts every permitted counter and approval request, and
   * each call only launches its request. Every handler in onResult works from its own reply alone,
   * so no ordering between replies is needed.
   */
  @Override
  public ListenableWorker.Result doWork() {
    Log.d("asdworker", "Do work called");
    // The requests are fired in this order, from the team DMS figures first to the pending
    // approvals last. Each fetch method checks its own permission, so any of them may do nothing.
    fetchTeamDmsOrderCount();
    fetchSelfDmsOrderCount();
    fetchTeamDcrCount();
    fetchTeamRxCount();
    fetchTeamOrderCount();
    fetchSelfDcrCount();
    fetchSelfRxCount();
    fetchSelfOrderCount();
    fetchZaltaRoCount();
    fetchDoctorVisitPlanCount();
    fetchPendingApprovals();
    // Success is returned without checking any reply. Failed fetches show up only as stack traces
    // printed from onResult.
    return ListenableWorker.Result.success();
  }
}
