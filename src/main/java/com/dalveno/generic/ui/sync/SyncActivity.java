/*
 * Runs a chained download that refills the local AppDatabase and then opens HomeActivity.
 * initSyncFlow records the sync time and requests the current user. That result starts the
 * RalbeNor fetch and the organisation info request, and the RalbeNor result calls
 * startInitialSync, which starts one download for each enabled permission. Every loader reports
 * back through the single onResult callback, which matches the result type, writes the data
 * through a repository and updates that set's status row. The pendingDownloads counter rises as
 * downloads start and falls as they finish, and HomeActivity opens when it reaches zero.
 */
package com.dalveno.generic.ui.sync;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.OrganizationDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserDistanceWiseTaDaRuleDto;
import com.dalveno.generic.response.ChemistListResponseData;
import com.dalveno.generic.response.DoctorListResponseData;
import com.dalveno.generic.response.ProductListResponseData;
import com.dalveno.generic.ui.DalveNoBaseActivity;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;

import attendance.AttendanceList;

import chamber2.ChamberTypePresenter;

import app.chemist3.ChemistListSyncer;
import app.chemist3.ChemistListTask;

import app.chemist.ChemistTypeListLoader;

import app.competitor.CompetitorTask;

import app.competitor2.CompetitorProductListLoader;

import app.contacttype.ContactTypeLoader;

import dailyshift.DailyShiftListLoader;

import app.databinding.SyncListItemBinding;

import app.degree.DegreeListLoader;

import app.departmentlist.InstituteDepartmentListPresenter;

import app.doctor2.DoctorDesignationPresenter;

import distributionroute.DistributionRouteListLoader;

import app.doctor.task.DoctorDatabaseSyncTask;
import app.doctor.task.DoctorListFetcher;
import app.doctor.task.DoctorListByMarketTask;

import app.galvanix.GalvaNixFetcher;

import app.obnebex.ObneBexListLoader;

import galrato.GalraToLoader;

import app.distribution.AuditEntry;
import app.distribution.LabelEntry;

import io.reactivex.Observable;

import expensetype.ExpenseTypeListLoader;

import app.util.AttendanceHelper;
import app.util.FeatureAccess;
import app.util.SessionHelper;
import app.util.UserPrefs;

import institute.InstituteListLoader;

import app.dms.task.InvoiceTypeListTask;

import market.MarketLevelListPresenter;
import market.MarketListPresenter;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.organization.OrganizationInfoPresenter;

import app.ralbenor.RalbeNorFetcher;

import payment2.PaymentMethodLoader;

import enums.Permission;

import app.prescriptiontype.PrescriptionTypeListFetcher;

import app.pricelist.ProductPriceListLoader;

import app.product.ProductListTask;

import productbrand.ProductBrandLoader;

import promotion.AllowedPromotionTypeTask;

import app.repository.AcademicDegreeRepository;
import app.repository.AllowedPromotionTypeRepository;
import app.repository.ChamberTypeRepository;
import app.repository.ChemistRepository;
import app.repository.ChemistTypeRepository;
import app.repository.CompetitorProductRepository;
import app.repository.CompetitorRepository;
import app.repository.ConfigRepository;
import app.repository.ContactTypeRepository;
import app.repository.DailyShiftRepository;
import app.repository.DistributionRouteRepository;
import app.repository.GalvaNixRepository;
import app.repository.DoctorDesignationRepository;
import app.repository.ObneBexRepository;
import app.repository.DoctorRepository3;
import app.repository.GalraToRepository;
import app.repository.ExpenseRepository;
import app.repository.InstituteDepartmentRepository;
import app.repository.InstituteSyncRepository;
import app.repository.InvoiceTypeRepository;
import app.repository.MarketLevelRepository;
import app.repository.MarketRepository;
import app.repository.PaymentMethodRepository;
import app.repository.PrescriptionTypeRepository;
import app.repository.ProductBrandRepository2;
import app.repository.ProductPriceListSyncRepository;
import app.repository.ProductRepository;
import app.repository.ReturnReasonRepository;
import app.repository.QuavoLorTypeRepository;
import app.repository.TorbeViaRepository;
import app.repository.SegmentRepository;
import app.repository.SiteOwnerTypeRepository;
import app.repository.SiteRepository2;
import app.repository.SiteTypeRepository;
import app.repository.SpecialityRepository;
import app.repository.SubSegmentRepository;
import app.repository.SubSpecialityRepository;
import app.repository.SurveyRepository;
import app.repository.SurveyTypeRepository;
import app.repository.SolteTorRepository;
import app.repository.TourTypeRepository;
import app.repository.TransportRepository;
import app.repository.UserRepository;
import app.repository.UserRoleRepository;
import app.repository.UserRoleRepository2;
import app.repository.VisitRepository;

import returnreason.ReturnReasonLoader;

import app.survey.QuavoLorTypeLoader;

import torbevia.TorbeViaListLoader;

import io.reactivex.schedulers.Schedulers;

import app.segment.SegmentListPresenter;

import setup.CacheSetupTask;
import setup.ConfigSetupTask;
import setup.LocationSetupTask;
import setup.ReminderSetupTask;
import setup.ThemeSetupTask;

import site.SiteListLoader;

import site.owner.type.SiteOwnerTypeLoader;

import app.site.SiteTypeLoader;

import speciality.SpecialityListLoader;

import subsegment.SubSegmentListLoader;

import app.speciality.SubSpecialityPresenter;

import app.surveytype.SurveyTypeLoader;

import tada.TaDaLocationLoader;

import app.tour.TourTypeListLoader;

import soltetor.SolteTorLoader;

import app.transport.TransportLoader;

import app.user.CurrentUserLoader;
import app.user.UserListLoader;

import userrole.UserRoleVisitWithListLoader;
import userrole.UserRoleListLoader;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.visittype.VisitTypeListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to synchronise the local database with the remote server
 */
public class SyncActivity extends DalveNoBaseActivity implements ResultListener {

    /**
     * Set in onLoadData from the application. The clear steps receive it through Observable.just,
     * and the product and chemist type branches of onResult write through it. Most other branches
     * fetch the database from the application again.
     */
    private AppDatabase database;
    /**
     * Read from the "from_login" intent extra in onSetupViews, and false when the activity starts
     * without extras. startInitialSync reads it to decide whether the saved surveys are cleared
     * when the user's markets are not unchanged.
     */
    private boolean fromLogin;
    /**
     * One status row per data set, all inflated in onPostInit. A row is added to statusContainer
     * only when its download starts, so the screen lists just the sets this user's permissions
     * enable, in start order.
     */
    private SyncListItemBinding degreeRow;
    private SyncListItemBinding doctorRow;
    private SyncListItemBinding specialityRow;
    private SyncListItemBinding subSpecialityRow;
    private SyncListItemBinding chamberTypeRow;
    private SyncListItemBinding contactTypeRow;
    private SyncListItemBinding obneBexRow;
    private SyncListItemBinding galvaNixRow;
    private SyncListItemBinding marketRow;
    private SyncListItemBinding productBrandRow;
    private SyncListItemBinding productRow;
    private SyncListItemBinding productPriceListRow;
    private SyncListItemBinding dailyShiftRow;
    private SyncListItemBinding galraToRow;
    private SyncListItemBinding userRoleRow;
    private SyncListItemBinding accompanyWithRow;
    private SyncListItemBinding designationRow;
    private SyncListItemBinding allowedPromotionTypeRow;
    private SyncListItemBinding chemistRow;
    private SyncListItemBinding chemistTypeRow;
    private SyncListItemBinding segmentRow;
    private SyncListItemBinding subSegmentRow;
    private SyncListItemBinding instituteRow;
    private SyncListItemBinding instituteDepartmentRow;
    private SyncListItemBinding prescriptionTypeRow;
    private SyncListItemBinding competitorProductRow;
    private SyncListItemBinding userRow;
    private SyncListItemBinding distributionRouteRow;
    private SyncListItemBinding zaltaRoTypeRow;
    private SyncListItemBinding zaltaRoPurposeRow;
    private SyncListItemBinding torbeViaRow;
    private SyncListItemBinding transportRow;
    private SyncListItemBinding expenseTypeRow;
    private SyncListItemBinding visitTypeRow;
    private SyncListItemBinding siteRow;
    private SyncListItemBinding siteTypeRow;
    private SyncListItemBinding siteOwnerTypeRow;
    private SyncListItemBinding surveyTypeRow;
    private SyncListItemBinding attendanceRow;
    private SyncListItemBinding appUpdateInfoRow;
    private SyncListItemBinding taDaLocationRow;
    private SyncListItemBinding quavoLorTypeRow;
    private SyncListItemBinding returnReasonRow;
    private SyncListItemBinding marketLevelRow;
    private SyncListItemBinding competitorRow;
    private SyncListItemBinding paymentMethodRow;
    private SyncListItemBinding invoiceTypeRow;
    /**
     * Loaders for the paged sets are kept in fields because their result branches call isLastPage
     * on them to decide when the step is finished. Each one is created in its download method
     * before the table clear is subscribed, so the field is set before the first page is
     * requested.
     */
    private DoctorDesignationPresenter designationTask;
    private DegreeListLoader degreeTask;
    private SpecialityListLoader specialityTask;
    private SubSpecialityPresenter subSpecialityTask;
    private MarketListPresenter marketTask;
    /**
     * Created in downloadProducts with page -1 and page size 100. continueProductDownload advances
     * and requests it for the first page, and again after each product page whose getLast is not
     * true.
     */
    private ProductListTask productTask;
    /**
     * runDoctorListTask advances and requests this loader when a DoctorListFetcher page is not the
     * last one.
     */
    private DoctorListFetcher doctorListTask;
    private CompetitorProductListLoader competitorProductTask;
    private UserListLoader userTask;
    private DistributionRouteListLoader distributionRouteTask;
    private TorbeViaListLoader torbeViaTask;
    private InstituteDepartmentListPresenter instituteDepartmentTask;
    /**
     * Status row for the current user request. It is the first row added to statusContainer,
     * because downloadUserData is the first network step of the chain.
     */
    private SyncListItemBinding userDataRow;
    /**
     * Filled by the CurrentUserLoader branch of onResult when the data is a UserDTO. It is set
     * before downloadRalbeNor starts, so startInitialSync sees the user from this run, unless that
     * data was not a UserDTO.
     */
    private UserDTO loggedInUser;
    private ProductBrandLoader productBrandTask;
    /**
     * Counts started downloads that have not finished. startInitialSync sets it to 1, adds one for
     * each enabled download and removes the 1 at its end, and each success calls
     * onDownloadStepDone. Failure paths only mark a row failed and leave it unchanged. Example:
     * with only VIEW_MARKET and VIEW_PRODUCT enabled it goes 1, 2, 3, then 2 at the end of
     * startInitialSync, and HomeActivity opens after both sets finish.
     */
    private int pendingDownloads = 0;
    /**
     * Found in onPostInit. Download methods call addView on it with a row's root view, which is
     * why onPostInit inflates the rows without a parent.
     */
    private LinearLayout statusContainer;
    /**
     * Doctor loader for the survey path. downloadDoctorsByIds creates it with the market ids, page
     * -1 and page size 100. continueDoctorIdsTask advances and requests it after the doctor tables
     * are cleared, and again after each page whose getLast is not true.
     */
    private DoctorListByMarketTask doctorIdsTask;
    /**
     * True while the survey doctor step is counted in pendingDownloads but its survey list has
     * not arrived yet.
     */
    private boolean surveyDoctorsCounted;
    /**
     * Status row for the RalbeNorFetcher request, the second step of the chain. Its success is
     * what calls startInitialSync.
     */
    private SyncListItemBinding ralbeNorRow;

    // region Init
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before initActivity, so the views that onPostInit looks up (R.id.ll_status) exist
        // in the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        initActivity();
        // initSyncFlow uses statusContainer and the row bindings that onPostInit sets, so it is
        // called last.
        initSyncFlow();
    }

    @Override
    protected void initActivity() {
        super.initActivity();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        // Intent.getExtras returns null when the intent carries no extras, and fromLogin then
        // keeps its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromLogin = bundle.getBoolean("from_login", false);
        }
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // The database is fetched once here for the clear steps and for the branches that use the
        // field. Everything else asks the application each time it needs the database.
        DalveNoApplication application = (DalveNoApplication) getApplication();
        database = application.getDatabase();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Every row is inflated with a null parent and attachToParent false, so it stays detached
        // until its download method adds it. Inflating all rows up front lets any result branch
        // update its row whether or not that row was ever added.
        statusContainer = findViewById(R.id.ll_status);
        LayoutInflater inflater = LayoutInflater.from(this);
        userDataRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        ralbeNorRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        doctorRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        degreeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        designationRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        specialityRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        subSpecialityRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        chamberTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        contactTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        obneBexRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        galvaNixRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        marketRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        productBrandRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        productRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        productPriceListRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        dailyShiftRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        galraToRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        userRoleRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        accompanyWithRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        allowedPromotionTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        chemistRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        chemistTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        segmentRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        subSegmentRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        instituteRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        instituteDepartmentRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        prescriptionTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        competitorProductRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        userRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        zaltaRoTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        zaltaRoPurposeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        torbeViaRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        distributionRouteRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        transportRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        expenseTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        visitTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        siteRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        siteTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        siteOwnerTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        surveyTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        attendanceRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        appUpdateInfoRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        taDaLocationRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        quavoLorTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        returnReasonRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        marketLevelRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        competitorRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        paymentMethodRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
        invoiceTypeRow = DataBindingUtil.inflate(inflater, R.layout.sync_list_item, null, false);
    }
    // endregion

    @Override
    public void onResult(Result result) {
        // A non-null result is compared with each task id in turn, and only the first matching
        // branch runs. A type that matches no branch is ignored.
        if (result == null) return;
        // Shared by the catch blocks. Each failure path picks its own row and label before calling
        // showStatus.
        int failedStringId;
        SyncListItemBinding rowToUpdate;
        if (CollectionUtils.isSame(result.getType(), CurrentUserLoader.taskId)) {
            try {
                // Throwing on an ErrorResult routes it into the same catch as a cast or save
                // failure. The row is marked failed and the chain stops there, so neither RalbeNor
                // nor the organisation info is requested.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Data that is neither an ErrorResult nor a UserDTO still counts as success.
                // loggedInUser then keeps its earlier value, which is null on a fresh activity.
                if (result.getData() instanceof UserDTO) {
                    loggedInUser = (UserDTO) result.getData();
                }
                rowToUpdate = userDataRow;
                showStatus(rowToUpdate, R.string.sync_download_completed, R.string.sync_user_data);
                // Download next
                downloadRalbeNor();
                // Both requests are started here. Only the RalbeNor result continues the chain,
                // and the organisation info branch does not touch pendingDownloads.
                downloadOrganizationInfo();
            } catch (Exception e) {
                failedStringId = R.string.sync_user_data;
                rowToUpdate = userDataRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), RalbeNorFetcher.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                rowToUpdate = ralbeNorRow;
                showStatus(rowToUpdate, R.string.sync_download_completed, R.string.sync_organization_settings);
                // Download next
                try {
                    startInitialSync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                failedStringId = R.string.sync_organization_settings;
                rowToUpdate = ralbeNorRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DoctorListFetcher.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                DoctorListResponseData responseData = ((DoctorListResponseData) result.getData());
                // A null response skips saving and leaves the doctor step open, neither completing
                // nor failing it.
                if (responseData != null) {
                    final List<DoctorDTO> list = responseData.getContent();
                    AppDatabase db = ((DalveNoApplication) getApplication()).getDatabase();
                    DoctorRepository3 repository = DoctorRepository3.getInstance(db);
                    repository.saveAllDoctors(list);
                    // Only a page whose getLast passes isTrue completes the step. Any other page
                    // calls runDoctorListTask, so the loop keeps asking for pages until the
                    // response reports the last one.
                    if (CollectionUtils.isTrue(responseData.getLast())) {
                        onDownloadStepDone();
                        showStatus(doctorRow, R.string.sync_download_completed, R.string.sync_doctor);
                    } else {
                        runDoctorListTask();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_doctor;
                rowToUpdate = doctorRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DoctorListByMarketTask.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // Survey path pages follow the same flow as the plain doctor list. Paging goes
                // through continueDoctorIdsTask on doctorIdsTask, whose market ids were set in
                // downloadDoctorsByIds, and the doctor table was emptied in
                // clearDoctorTablesAndContinue before the first page.
                DoctorListResponseData responseData = ((DoctorListResponseData) result.getData());
                if (responseData != null) {
                    final List<DoctorDTO> list = responseData.getContent();
                    AppDatabase db = ((DalveNoApplication) getApplication()).getDatabase();
                    DoctorRepository3 repository = DoctorRepository3.getInstance(db);
                    repository.saveAllDoctors(list);
                    if (CollectionUtils.isTrue(responseData.getLast())) {
                        onDownloadStepDone();
                        showStatus(doctorRow, R.string.sync_download_completed, R.string.sync_doctor);
                    } else {
                        continueDoctorIdsTask();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_doctor;
                rowToUpdate = doctorRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DegreeListLoader.classId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // The unchecked cast to a raw List only checks that the data is a List. The
                // element type is left to the repository.
                final List list = (List) result.getData();
                AcademicDegreeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveAcademicDegrees(list);

                // Each page is saved as it arrives. Only the page for which degreeTask reports
                // isLastPage lowers the counter and marks the row done, and a page that is not the
                // last produces no further action in this branch.
                if (degreeTask != null && degreeTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(degreeRow, R.string.sync_download_completed, R.string.sync_degree);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_degree;
                rowToUpdate = degreeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DoctorDesignationPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                DoctorDesignationRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).save(list);

                // Follows the same last-page rule as degrees, keyed on designationTask.
                // downloadDoctorDesignations sets that field before it clears the designation
                // table.
                if (designationTask != null && designationTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(designationRow, R.string.sync_download_completed, R.string.sync_doctor_designation);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_doctor_designation;
                rowToUpdate = designationRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SpecialityListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                final List list = (List) result.getData();
                SpecialityRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveSpecialities(list);

                // specialityTask is null only when no speciality download has been started. The
                // null check then leaves the step open instead of throwing.
                if (specialityTask != null && specialityTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(specialityRow, R.string.sync_download_completed, R.string.sync_speciality);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_speciality;
                rowToUpdate = specialityRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SubSpecialityPresenter.requestKey)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                final List list = (List) result.getData();
                SubSpecialityRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).save(list);

                // Follows the same last-page rule, on subSpecialityTask. The sub-speciality table
                // is emptied in clearSubSpecialityTables before the first page.
                if (subSpecialityTask != null && subSpecialityTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(subSpecialityRow, R.string.sync_download_completed, R.string.sync_sub_speciality);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_sub_speciality;
                rowToUpdate = subSpecialityRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ChamberTypePresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // A single-response set. The first successful result saves the list and completes
                // the step, with no paging check.
                ChamberTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveChamberTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(chamberTypeRow, R.string.sync_download_completed, R.string.chamber_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.chamber_type;
                rowToUpdate = chamberTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ContactTypeLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, saved with saveContactTypes. The step is completed right after
                // the save, so a save that throws leaves the counter raised and the row failed.
                ContactTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveContactTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(contactTypeRow, R.string.sync_download_completed, R.string.contact_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.contact_type;
                rowToUpdate = contactTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ObneBexListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // replaceAll is used here, while several other sets call a save method. The
                // replacement is left to the repository, and this activity does not clear this
                // table first.
                ObneBexRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(obneBexRow, R.string.sync_download_completed, R.string.doctor_image_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.doctor_image_type;
                rowToUpdate = obneBexRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), GalvaNixFetcher.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response for the set started in downloadDoctorCategories. It is saved and
                // completed at once.
                GalvaNixRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).save(list);
                // Download completed
                onDownloadStepDone();
                showStatus(galvaNixRow, R.string.sync_download_completed, R.string.doctor_category);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.doctor_category;
                rowToUpdate = galvaNixRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), MarketListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // The market table is emptied in clearMarketTables before marketTask requests its
                // first page, so saving page by page rebuilds it.
                MarketRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveMarkets(list);

                if (marketTask != null && marketTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(marketRow, R.string.sync_download_completed, R.string.market);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.market;
                rowToUpdate = marketRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ProductBrandLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // The brand table and the brand product line table are both emptied in
                // clearProductBrandTables before the first page. Completion waits for
                // productBrandTask to report its last page.
                ProductBrandRepository2.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveBrands(list);

                if (productBrandTask != null && productBrandTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(productBrandRow, R.string.sync_download_completed, R.string.sync_product_brand);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_product_brand;
                rowToUpdate = productBrandRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ProductListTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                ProductListResponseData responseData = ((ProductListResponseData) result.getData());
                if (responseData != null) {
                    final List<ProductDTO> list = responseData.getContent();
                    // Writes through the database field set in onLoadData, rather than fetching
                    // the database from the application.
                    final ProductRepository repository = ProductRepository.getInstance(database);
                    repository.saveProducts(list);
                    // Product pages carry their own last flag in ProductListResponseData. This
                    // branch therefore drives paging itself with continueProductDownload, instead
                    // of asking productTask about isLastPage.
                    if (CollectionUtils.isTrue(responseData.getLast())) {
                        // Download completed
                        onDownloadStepDone();
                        showStatus(productRow, R.string.sync_download_completed, R.string.sync_product);
                    } else {
                        continueProductDownload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_product;
                rowToUpdate = productRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ProductPriceListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // A single response. The price lists are saved in one call and the step completes,
                // and no table is cleared beforehand in this activity.
                ProductPriceListSyncRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveProductPriceLists(list);

                // Download completed
                onDownloadStepDone();
                showStatus(productPriceListRow, R.string.sync_download_completed, R.string.sync_product_price_list);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_product_price_list;
                rowToUpdate = productPriceListRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DailyShiftListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response. The repository instance is taken first and then saveDailyShifts
                // stores the list, before the step completes.
                DailyShiftRepository repository = DailyShiftRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveDailyShifts(list);
                // Download completed
                onDownloadStepDone();
                showStatus(dailyShiftRow, R.string.sync_download_completed, R.string.sync_daily_shift);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_daily_shift;
                rowToUpdate = dailyShiftRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), GalraToLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Handles the set started by downloadDoctorVisitTypes, which runs only when both
                // VIEW_DOCTOR_VISIT_TYPE and CREATE_DOCTOR_VISIT are enabled.
                GalraToRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(galraToRow, R.string.sync_download_completed, R.string.sync_doctor_visit_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_doctor_visit_type;
                rowToUpdate = galraToRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), UserRoleListLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // UserRoleRepository2 stores the list from UserRoleListLoader, and the next branch
                // stores the accompany-with list through UserRoleRepository. Both sets are gated
                // by VIEW_USER_ROLE and counted separately.
                UserRoleRepository2.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveUserRoles(list);
                // Download completed
                onDownloadStepDone();
                showStatus(userRoleRow, R.string.sync_download_completed, R.string.sync_user_role);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_user_role;
                rowToUpdate = userRoleRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), UserRoleVisitWithListLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Completes the second of the two downloads enabled by VIEW_USER_ROLE. Its failure
                // leaves the user role step unaffected.
                UserRoleRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).save(list);
                // Download completed
                onDownloadStepDone();
                showStatus(accompanyWithRow, R.string.sync_download_completed, R.string.sync_accompany_with);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_accompany_with;
                rowToUpdate = accompanyWithRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), AllowedPromotionTypeTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Runs only when both VIEW_ALLOWED_PROMOTION_TYPE and CREATE_DOCTOR_VISIT were
                // enabled at start. The list replaces the stored one through replaceAll.
                AllowedPromotionTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(allowedPromotionTypeRow, R.string.sync_download_completed, R.string.sync_doctor_visit_allowed_promotion_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_doctor_visit_allowed_promotion_type;
                rowToUpdate = allowedPromotionTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ChemistListTask.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                ChemistListResponseData responseData = ((ChemistListResponseData) result.getData());
                if (responseData != null) {
                    final List<ChemistDTO> list = responseData.getContent();
                    // A null response skips the save and leaves the chemist step open.
                    ChemistRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).save(list);
                    // When a ChemistListTask page is not the last, syncChemistsNext starts a new
                    // ChemistListSyncer. That syncer's own result is handled in the
                    // ChemistListSyncer branch.
                    if (CollectionUtils.isTrue(responseData.getLast())) {
                        // Download completed
                        onDownloadStepDone();
                        showStatus(chemistRow, R.string.sync_download_completed, R.string.sync_chemist);
                    } else {
                        syncChemistsNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_chemist;
                rowToUpdate = chemistRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ChemistTypeListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // Uses the activity's database field, set in onLoadData, rather than fetching it
                // from the application again.
                final List list = (List) result.getData();
                ChemistTypeRepository.getInstance(database).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(chemistTypeRow, R.string.sync_download_completed, R.string.sync_chemist_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_chemist_type;
                rowToUpdate = chemistTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SegmentListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, stored with replaceAll, and completed right after.
                SegmentRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(segmentRow, R.string.sync_download_completed, R.string.sync_segment);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_segment;
                rowToUpdate = segmentRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SubSegmentListLoader.messageId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, saved with saveSubSegments and completed at once.
                SubSegmentRepository repository = SubSegmentRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveSubSegments(list);

                // Download completed
                onDownloadStepDone();
                showStatus(subSegmentRow, R.string.sync_download_completed, R.string.sync_sub_segment);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_sub_segment;
                rowToUpdate = subSegmentRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), InstituteListLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, saved with saveInstitutes. The institute department set is
                // separate and pages on its own loader.
                InstituteSyncRepository repository = InstituteSyncRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveInstitutes(list);

                // Download completed
                onDownloadStepDone();
                showStatus(instituteRow, R.string.sync_download_completed, R.string.sync_institute);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_institute;
                rowToUpdate = instituteRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), InstituteDepartmentListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                InstituteDepartmentRepository repository = InstituteDepartmentRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.replaceAll(list);

                // Pages are counted only through instituteDepartmentTask.isLastPage. The
                // department table is emptied in clearInstituteDepartmentTables before the first
                // request.
                if (instituteDepartmentTask != null && instituteDepartmentTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(instituteDepartmentRow, R.string.sync_download_completed, R.string.sync_institute_department);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_institute_department;
                rowToUpdate = instituteDepartmentRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), PrescriptionTypeListFetcher.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, replaced through the repository and completed.
                PrescriptionTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(prescriptionTypeRow, R.string.sync_download_completed, R.string.sync_prescription_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_prescription_type;
                rowToUpdate = prescriptionTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), CompetitorProductListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                final List list = (List) result.getData();
                CompetitorProductRepository repository = CompetitorProductRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveCompetitorProducts(list);

                // Paged on competitorProductTask. The competitor product table is emptied in
                // clearCompetitorProductTables before the first page is requested.
                if (competitorProductTask != null && competitorProductTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(competitorProductRow, R.string.sync_download_completed, R.string.sync_competitor_product);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_competitor_product;
                rowToUpdate = competitorProductRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), UserListLoader.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                final List list = (List) result.getData();
                UserRepository repository = UserRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveUsers(list);

                // Paged on userTask. The user table is emptied in clearUserTables before the first
                // page, and the step completes only on the last page.
                if (userTask != null && userTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(userRow, R.string.sync_download_completed, R.string.sync_user);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_user;
                rowToUpdate = userRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), TourTypeListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Tour types report into zaltaRoTypeRow, the row that downloadTourTypes added.
                TourTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveTourTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(zaltaRoTypeRow, R.string.sync_download_completed, R.string.tour_plan_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.tour_plan_type;
                rowToUpdate = zaltaRoTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SolteTorLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // SolteTor data is saved with saveTourPurposes and reported in zaltaRoPurposeRow,
                // the row that downloadTourPurposes added.
                SolteTorRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveTourPurposes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(zaltaRoPurposeRow, R.string.sync_download_completed, R.string.tour_plan_purpose);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.tour_plan_purpose;
                rowToUpdate = zaltaRoPurposeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), TorbeViaListLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                // Sales centers are paged. The table is emptied in clearTorbeViaTables before
                // the first page.
                final List list = (List) result.getData();
                TorbeViaRepository repository = TorbeViaRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.save(list);

                if (torbeViaTask != null && torbeViaTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(torbeViaRow, R.string.sync_download_completed, R.string.sync_sales_center);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_sales_center;
                rowToUpdate = torbeViaRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DistributionRouteListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                final List list = (List) result.getData();
                DistributionRouteRepository repository = DistributionRouteRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveRoutes(list);

                // Paged on distributionRouteTask. The route table is emptied in
                // clearDistributionRouteTables first.
                if (distributionRouteTask != null && distributionRouteTask.isLastPage()) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(distributionRouteRow, R.string.sync_download_completed, R.string.sync_distribution_route);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_distribution_route;
                rowToUpdate = distributionRouteRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), TransportLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                final List list = (List) result.getData();
                // Single response for the set started by downloadTransportMethods.
                TransportRepository repository = TransportRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                repository.saveTransports(list);

                // Download completed
                onDownloadStepDone();
                showStatus(transportRow, R.string.sync_download_completed, R.string.sync_transport);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_transport;
                rowToUpdate = transportRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ExpenseTypeListLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response. The expense type list replaces the stored one through
                // replaceAll.
                ExpenseRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(expenseTypeRow, R.string.sync_download_completed, R.string.sync_expense_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_expense_type;
                rowToUpdate = expenseTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), VisitTypeListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // One set serves four permissions. startInitialSync counts it once even when
                // several of them are enabled, so a single completion here balances that count.
                VisitRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveVisits(list);
                // Download completed
                onDownloadStepDone();
                showStatus(visitTypeRow, R.string.sync_download_completed, R.string.sync_visit_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_visit_type;
                rowToUpdate = visitTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SiteListLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response for sites, saved with saveSites.
                SiteRepository2.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveSites(list);
                // Download completed
                onDownloadStepDone();
                showStatus(siteRow, R.string.sync_download_completed, R.string.sync_site);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_site;
                rowToUpdate = siteRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SiteTypeLoader.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response for site types.
                SiteTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveSiteTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(siteTypeRow, R.string.sync_download_completed, R.string.sync_site_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_site_type;
                rowToUpdate = siteTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SiteOwnerTypeLoader.classKey)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Matched on SiteOwnerTypeLoader.classKey rather than a request id. Otherwise the
                // branch follows the single-response pattern.
                SiteOwnerTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveSiteOwnerTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(siteOwnerTypeRow, R.string.sync_download_completed, R.string.sync_site_owner_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_site_owner_type;
                rowToUpdate = siteOwnerTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), SurveyTypeLoader.requestTag)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, stored with replaceAll.
                SurveyTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).replaceAll(list);
                // Download completed
                onDownloadStepDone();
                showStatus(surveyTypeRow, R.string.sync_download_completed, R.string.sync_survey_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_survey_type;
                rowToUpdate = surveyTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), AttendanceList.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                ConfigRepository configRepository = ConfigRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase());
                // The "In" and "Out" config keys are deleted before the new list is stored, so
                // values from an earlier run do not remain beside the fresh data.
                configRepository.deleteByKey("In");
                configRepository.deleteByKey("Out");

                // The whole list is serialised with Gson and stored as one config entry under the
                // key "AttendanceData".
                String json = new Gson().toJson(list);
                LabelEntry entry = new LabelEntry();
                entry.setKey("AttendanceData");
                entry.setValue(json);
                configRepository.save(entry);
                // AttendanceHelper receives the same raw list after it is stored. An exception in
                // either helper call lands in the catch and leaves the step uncounted.
                AttendanceHelper.saveLatestAttendance(this, list);
                AttendanceHelper.processAttendanceList(this, list);
                // Download completed
                onDownloadStepDone();
                showStatus(attendanceRow, R.string.sync_download_completed, R.string.sync_attendance);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_attendance;
                rowToUpdate = attendanceRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), OrganizationInfoPresenter.requestKey)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // The data is cast to OrganizationDTO and saved to UserPrefs. Data of another type
                // throws ClassCastException into the catch. This branch leaves pendingDownloads
                // alone, so HomeActivity may open before or after it arrives.
                final OrganizationDTO dto = (OrganizationDTO) result.getData();
                UserPrefs.saveOrganization(this, dto);
                // Download completed
                showStatus(appUpdateInfoRow, R.string.sync_download_completed, R.string.sync_app_update_info);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_app_update_info;
                rowToUpdate = appUpdateInfoRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), TaDaLocationLoader.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // A null dto still completes the step. Only a present dto updates the HQ latitude
                // and longitude in SessionHelper.
                final UserDistanceWiseTaDaRuleDto dto = (UserDistanceWiseTaDaRuleDto) result.getData();
                if (dto != null) {
                    SessionHelper.setHqLatitude(this, dto.getHqLatitude());
                    SessionHelper.setHqLongitude(this, dto.getHqLongitude());
                }
                // Download completed
                onDownloadStepDone();
                showStatus(taDaLocationRow, R.string.sync_download_completed, R.string.sync_ta_da_hq_location);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_ta_da_hq_location;
                rowToUpdate = taDaLocationRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), QuavoLorTypeLoader.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, saved with saveQuavoLorTypes and shown in quavoLorTypeRow.
                QuavoLorTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveQuavoLorTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(quavoLorTypeRow, R.string.sync_download_completed, R.string.sync_rx_survey_type);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_rx_survey_type;
                rowToUpdate = quavoLorTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ReturnReasonLoader.requestTag)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response, gated at start by DMS_VIEW_RETURN_REASON.
                ReturnReasonRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveReturnReasons(list);
                // Download completed
                onDownloadStepDone();
                showStatus(returnReasonRow, R.string.sync_download_completed, R.string.sync_return_reason);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_return_reason;
                rowToUpdate = returnReasonRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), MarketLevelListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                final List list = (List) result.getData();
                // Single response for the set started by downloadMarketLevels.
                MarketLevelRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveMarketLevels(list);
                // Download completed
                onDownloadStepDone();
                showStatus(marketLevelRow, R.string.sync_download_completed, R.string.sync_market_level);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_market_level;
                rowToUpdate = marketLevelRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), CompetitorTask.requestCode)) {
            try {
                // There is no ErrorResult check in this branch. The failure row is shown only when
                // the cast or the save throws.
                final List dtoList = (List) result.getData();
                CompetitorRepository repository = CompetitorRepository.getInstance(
                        ((DalveNoApplication) getApplication()).getDatabase());
                repository.saveCompetitors(dtoList);

                // download completed
                onDownloadStepDone();
                showStatus(competitorRow, R.string.sync_download_completed, R.string.sync_competitior_list);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_competitior_list;
                rowToUpdate = competitorRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), PaymentMethodLoader.TAG)) {
            try {
                // There is no ErrorResult check here either. The step completes whenever the cast
                // and the save both return.
                final List list = (List) result.getData();
                PaymentMethodRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).save(list);
                // Download completed
                onDownloadStepDone();
                showStatus(paymentMethodRow, R.string.sync_download_completed, R.string.sync_payment_method_list);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_payment_method_list;
                rowToUpdate = paymentMethodRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), DoctorDatabaseSyncTask.taskId)) {
            // hideProgress runs before the data is examined, so the progress UI is dismissed for
            // success and failure alike.
            hideProgress();
            try {
                // Data is checked by type only. An ErrorResult fails the row and shows its message
                // in a dialog without lowering the counter, any Boolean (true or false) completes
                // the step, and any other value changes nothing.
                Object data = result.getData();
                if (data instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) data;
                    showStatus(doctorRow, R.string.sync_download_failed, R.string.sync_doctor);
                    DialogUtils.showError(this, R.string.dialog_title_error, errorResult.getMessage());
                }
                // In the VIEW_DOCTOR path this Boolean result is what completes the doctor step.
                // It arrives after clearDoctorTablesAndLoad has run DoctorDatabaseSyncTask.
                if (data instanceof Boolean) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(doctorRow, R.string.sync_download_completed, R.string.sync_doctor);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_doctor;
                rowToUpdate = doctorRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), ChemistListSyncer.taskId)) {
            // Mirrors the DoctorDatabaseSyncTask branch for chemists. Its Boolean result is what
            // completes the chemist step that downloadChemists started.
            hideProgress();
            try {
                Object data = result.getData();
                if (data instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) data;
                    showStatus(chemistRow, R.string.sync_download_failed, R.string.sync_chemist);
                    DialogUtils.showError(this, R.string.dialog_title_error, errorResult.getMessage());
                }
                if (data instanceof Boolean) {
                    // Download completed
                    onDownloadStepDone();
                    showStatus(chemistRow, R.string.sync_download_completed, R.string.sync_chemist);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_chemist;
                rowToUpdate = chemistRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        } else if (CollectionUtils.isSame(result.getType(), InvoiceTypeListTask.requestCode)) {
            try {
                // Single response with no ErrorResult check. The cast or the save throwing is the
                // only route to the failed row.
                final List list = (List) result.getData();
                InvoiceTypeRepository.getInstance(((DalveNoApplication) getApplication()).getDatabase()).saveInvoiceTypes(list);
                // Download completed
                onDownloadStepDone();
                showStatus(invoiceTypeRow, R.string.sync_download_completed, R.string.sync_invoice_type_list);
            } catch (Exception e) {
                e.printStackTrace();
                failedStringId = R.string.sync_invoice_type_list;
                rowToUpdate = invoiceTypeRow;
                showStatus(rowToUpdate, R.string.sync_download_failed, failedStringId);
            }
        }
    }

    /**
     * Calling nextPage before loadNextPage advances the loader's page first, so each call requests
     * the page after the one just handled.
     */
    private void runDoctorListTask() {
        doctorListTask.nextPage();
        doctorListTask.loadNextPage();
    }

    /**
     * Called from clearDoctorTablesAndLoad on the IO scheduler thread, after the doctor-related
     * tables have been emptied.
     */
    private void clearLocalDataTask() {
        // The task is executed with the application's database. Its result comes back through
        // onResult under DoctorDatabaseSyncTask.taskId.
        AppDatabase database = ((DalveNoApplication) getApplication()).getDatabase();
        DoctorDatabaseSyncTask task = new DoctorDatabaseSyncTask(this, this);
        task.startSync(database);
    }

    /**
     * Each simple download follows three steps: attach the row, mark it downloading, and start a
     * loader with its own progress UI turned off, since the row's progress bar shows the state
     * instead.
     */
    private void downloadDoctorVisitTypes() {
        // add item to progress list
        statusContainer.addView(galraToRow.getRoot());
        showStatus(galraToRow, R.string.sync_downloading, R.string.sync_doctor_visit_type);
        GalraToLoader task = new GalraToLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Single-request set. Its result is handled in the ExpenseTypeListLoader branch and completes
     * on the first success.
     */
    private void downloadExpenseTypes() {
        // add item to progress list
        statusContainer.addView(expenseTypeRow.getRoot());
        showStatus(expenseTypeRow, R.string.sync_downloading, R.string.sync_expense_type);
        ExpenseTypeListLoader task = new ExpenseTypeListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Not counted in pendingDownloads: it starts before startInitialSync sets the counter, and its
     * success is what starts the counted downloads.
     */
    private void downloadRalbeNor() {
        // update status
        showStatus(ralbeNorRow, R.string.sync_downloading, R.string.sync_organization_settings);

        // add item to progress list
        statusContainer.addView(ralbeNorRow.getRoot());
        RalbeNorFetcher task = new RalbeNorFetcher(this, this);
        task.withProgress(false);
        task.loadNextPage();

    }

    /**
     * Its result carries the HQ coordinates that the TaDaLocationLoader branch writes to
     * SessionHelper.
     */
    private void downloadTaDaLocation() {
        // add item to progress list
        statusContainer.addView(taDaLocationRow.getRoot());
        showStatus(taDaLocationRow, R.string.sync_downloading, R.string.sync_ta_da_hq_location);
        TaDaLocationLoader task = new TaDaLocationLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * The first network step, called from initSyncFlow. It is not counted, because the counter is
     * set only once the chain reaches startInitialSync.
     */
    private void downloadUserData() {
        // update status
        showStatus(userDataRow, R.string.sync_downloading, R.string.sync_user_data);

        // add item to progress list
        statusContainer.addView(userDataRow.getRoot());
        CurrentUserLoader task = new CurrentUserLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * The loader is created here but not started. clearInstituteDepartmentTables requests the
     * first page once the table is empty. The CheckResult suppression covers the Disposable that
     * subscribe returns and that is not kept.
     */
    @SuppressLint("CheckResult")
    private void downloadInstituteDepartments() {
        // add item to progress list
        statusContainer.addView(instituteDepartmentRow.getRoot());
        showStatus(instituteDepartmentRow, R.string.sync_downloading, R.string.sync_institute_department);
        instituteDepartmentTask = new InstituteDepartmentListPresenter(this, this);
        instituteDepartmentTask.withProgress(false);

        // subscribeOn(Schedulers.io()) runs the clear method, which is both the delete and the
        // first request, on an IO thread instead of the main thread.
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearInstituteDepartmentTables);
    }

    /**
     * Single request. No table clear precedes it in this activity.
     */
    private void downloadInstitutes() {
        // add item to progress list
        statusContainer.addView(instituteRow.getRoot());
        showStatus(instituteRow, R.string.sync_downloading, R.string.sync_institute);
        InstituteListLoader task = new InstituteListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Shows the downloading status before attaching the row. The row is already inflated, so the
     * order makes no difference to what is displayed.
     */
    private void downloadInvoiceTypes() {
        // update status
        showStatus(invoiceTypeRow, R.string.sync_downloading, R.string.sync_invoice_type_list);

        // add item to progress list
        statusContainer.addView(invoiceTypeRow.getRoot());
        InvoiceTypeListTask task = new InvoiceTypeListTask(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Single request whose result is saved with saveMarketLevels.
     */
    private void downloadMarketLevels() {
        // add item to progress list
        statusContainer.addView(marketLevelRow.getRoot());
        showStatus(marketLevelRow, R.string.sync_downloading, R.string.sync_market_level);
        MarketLevelListPresenter task = new MarketLevelListPresenter(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * marketTask is assigned before the clear is subscribed, so clearMarketTables and the market
     * result branch both find it set.
     */
    @SuppressLint("CheckResult")
    private void downloadMarkets() {
        // add item to progress list
        statusContainer.addView(marketRow.getRoot());
        showStatus(marketRow, R.string.sync_downloading, R.string.market);
        marketTask = new MarketListPresenter(this, this);
        marketTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearMarketTables);
    }

    /**
     * Uses loadInfo with the organisation code from UserPrefs rather than loadNextPage. Its status
     * row is the appUpdateInfoRow binding.
     */
    private void downloadOrganizationInfo() {
        // add item to progress list
        statusContainer.addView(appUpdateInfoRow.getRoot());
        // update status
        showStatus(appUpdateInfoRow, R.string.sync_downloading, R.string.sync_app_update_info);
        OrganizationInfoPresenter task = new OrganizationInfoPresenter(this, this);
        task.withProgress(false);
        task.loadInfo(UserPrefs.getOrganizationCode(this));
    }

    /**
     * Single request. Its branch in onResult has no ErrorResult check.
     */
    private void downloadPaymentMethods() {
        // add item to progress list
        statusContainer.addView(paymentMethodRow.getRoot());
        showStatus(paymentMethodRow, R.string.sync_downloading, R.string.sync_payment_method_list);
        PaymentMethodLoader task = new PaymentMethodLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Single request. The result replaces the stored prescription types.
     */
    private void downloadPrescriptionTypes() {
        // add item to progress list
        statusContainer.addView(prescriptionTypeRow.getRoot());
        showStatus(prescriptionTypeRow, R.string.sync_downloading, R.string.sync_prescription_type);
        PrescriptionTypeListFetcher task = new PrescriptionTypeListFetcher(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Called from startInitialSync before pendingDownloads is reset. These tasks are built with
     * the activity only and are not counted.
     */
    @SuppressLint("CheckResult")
    private void runLocalSetupTasks() {
        new ConfigSetupTask(this).run();
        new LocationSetupTask(this).run();
        new ThemeSetupTask(this).run();
        new ReminderSetupTask(this).run();
        new CacheSetupTask(this).start();
    }

    /**
     * Creates productBrandTask before the IO clear, which empties both the brand and the brand
     * product line tables and then requests the first page.
     */
    @SuppressLint("CheckResult")
    private void downloadProductBrands() {
        // add item to progress list
        statusContainer.addView(productBrandRow.getRoot());
        showStatus(productBrandRow, R.string.sync_downloading, R.string.sync_product_brand);

        productBrandTask = new ProductBrandLoader(this, this);
        productBrandTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearProductBrandTables);
    }

    /**
     * No loader is created here. clearMasterTables empties the chemist tables and then
     * syncChemistsNext starts ChemistListSyncer, whose Boolean result completes the step.
     */
    @SuppressLint("CheckResult")
    private void downloadChemists() {
        // add item to progress list
        statusContainer.addView(chemistRow.getRoot());
        showStatus(chemistRow, R.string.sync_downloading, R.string.sync_chemist);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearMasterTables);
    }

    /**
     * Used both for the first product request, from clearProductTables, and for each following
     * page, from the ProductListTask branch.
     */
    private void continueProductDownload() {
        productTask.nextPage();
        productTask.loadNextPage();
    }

    /**
     * The doctor step in this path is completed by the DoctorDatabaseSyncTask result, not by a paged
     * doctor list response.
     */
    @SuppressLint("CheckResult")
    private void downloadDoctors() {
        // add item to progress list
        statusContainer.addView(doctorRow.getRoot());
        // The doctor row is the same binding that the survey path uses, so only one of the two
        // doctor paths is started from startInitialSync.
        showStatus(doctorRow, R.string.sync_downloading, R.string.sync_doctor);
        // Doctor, doctor market, degree, designation and visit type tables are cleared on the IO
        // scheduler before DoctorDatabaseSyncTask runs.
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearDoctorTablesAndLoad);
    }

    /**
     * Single request. The price lists are saved in one call when the result arrives.
     */
    private void downloadProductPriceLists() {
        // add item to progress list
        statusContainer.addView(productPriceListRow.getRoot());
        showStatus(productPriceListRow, R.string.sync_downloading, R.string.sync_product_price_list);
        ProductPriceListLoader task = new ProductPriceListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Called from onDoctorIdsLoaded each time a non-empty survey list arrives, and replaces
     * doctorIdsTask with a new loader for those market ids. Page -1 is paired with the nextPage
     * call in continueDoctorIdsTask, which moves off -1 before the first request.
     */
    @SuppressLint("CheckResult")
    private void downloadDoctorsByIds(List<Long> ids) {
        // add item to progress list
        statusContainer.addView(doctorRow.getRoot());
        showStatus(doctorRow, R.string.sync_downloading, R.string.sync_doctor);
        doctorIdsTask = new DoctorListByMarketTask(this, this);
        doctorIdsTask.setMarketIds(ids);
        doctorIdsTask.withProgress(false);
        doctorIdsTask.setPage(-1);
        doctorIdsTask.setPageSize(100);
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearDoctorTablesAndContinue);
    }

    /**
     * Single request, gated by DMS_VIEW_RETURN_REASON.
     */
    private void downloadReturnReasons() {
        // add item to progress list
        statusContainer.addView(returnReasonRow.getRoot());
        showStatus(returnReasonRow, R.string.sync_downloading, R.string.sync_return_reason);
        ReturnReasonLoader task = new ReturnReasonLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Page -1 and page size 100 are set before the IO clear. continueProductDownload then advances
     * off -1 and requests the first page of up to 100 items.
     */
    @SuppressLint("CheckResult")
    private void downloadProducts() {
        // add item to progress list
        statusContainer.addView(productRow.getRoot());
        showStatus(productRow, R.string.sync_downloading, R.string.sync_product);
        productTask = new ProductListTask(this, this);
        productTask.withProgress(false);
        productTask.setPage(-1);
        productTask.setPageSize(100);
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearProductTables);
    }

    /**
     * Single request whose result is saved with saveQuavoLorTypes.
     */
    private void downloadQuavoLorTypes() {
        // add item to progress list
        statusContainer.addView(quavoLorTypeRow.getRoot());
        showStatus(quavoLorTypeRow, R.string.sync_downloading, R.string.sync_rx_survey_type);
        QuavoLorTypeLoader task = new QuavoLorTypeLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Runs on the IO thread from downloadChemists. Besides the chemist table it empties the
     * chemist type, chemist product line and chemist sub-segment tables. The chemist type table is
     * refilled separately by downloadChemistTypes when VIEW_CHEMIST_TYPE is enabled.
     */
    private void clearMasterTables(AppDatabase db) {
        db.getChemistDao().deleteAll();
        db.getChemistTypeDao().deleteAll();
        db.getChemistProductLineDao().deleteAll();
        db.getChemistSubSegmentDao().deleteAll();
        syncChemistsNext();
    }

    /**
     * torbeViaTask is built before the clear, so that clearTorbeViaTables and the TorbeVia result
     * branch both find it set.
     */
    @SuppressLint("CheckResult")
    private void downloadSalesCenters() {
        // add item to progress list
        statusContainer.addView(torbeViaRow.getRoot());
        showStatus(torbeViaRow, R.string.sync_downloading, R.string.sync_sales_center);
        torbeViaTask = new TorbeViaListLoader(this, this);
        torbeViaTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearTorbeViaTables);
    }

    /**
     * Single request. The segment list replaces the stored one in the result branch.
     */
    private void downloadSegments() {
        // add item to progress list
        statusContainer.addView(segmentRow.getRoot());
        showStatus(segmentRow, R.string.sync_downloading, R.string.sync_segment);
        SegmentListPresenter task = new SegmentListPresenter(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Survey path clear, run on the IO thread. It empties four tables, fewer than
     * clearDoctorTablesAndLoad, and then requests the first page for the market ids.
     */
    private void clearDoctorTablesAndContinue(AppDatabase db) {
        db.getDoctorDao().deleteAll();
        db.getDegreeDao().deleteAll();
        db.getDoctorDesignationDao().deleteAll();
        db.getGalraToDao().deleteAll();
        continueDoctorIdsTask();
    }

    /**
     * Single request whose result is saved with saveSites.
     */
    private void downloadSites() {
        // add item to progress list
        statusContainer.addView(siteRow.getRoot());
        showStatus(siteRow, R.string.sync_downloading, R.string.sync_site);
        SiteListLoader task = new SiteListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Runs on the IO scheduler. After the deletes, DoctorDatabaseSyncTask is started, and its result
     * completes the doctor step.
     */
    private void clearDoctorTablesAndLoad(AppDatabase db) {
        // Clears seven tables in this order, then starts the sync task. The delete calls come
        // first, so the sync task starts only after they have returned.
        db.getDoctorDao().deleteAll();
        db.getDoctorProductBrandDao().deleteAll();
        db.getChamberDao().deleteAll();
        db.getDoctorMarketDao().deleteAll();
        db.getDegreeDao().deleteAll();
        db.getDoctorDesignationDao().deleteAll();
        db.getGalraToDao().deleteAll();
        clearLocalDataTask();
    }

    /**
     * Empties only the product table, on the IO thread, and then makes the first product request.
     */
    private void clearProductTables(AppDatabase db) {
        db.getProductDao().deleteAll();
        continueProductDownload();
    }

    /**
     * Single request, matched in onResult by SiteOwnerTypeLoader.classKey.
     */
    private void downloadSiteOwnerTypes() {
        // add item to progress list
        statusContainer.addView(siteOwnerTypeRow.getRoot());
        showStatus(siteOwnerTypeRow, R.string.sync_downloading, R.string.sync_site_owner_type);
        SiteOwnerTypeLoader task = new SiteOwnerTypeLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * The parameter named database shadows the field, and it is the same object passed through
     * Observable.just. The first competitor product page is requested after the delete.
     */
    private void clearCompetitorProductTables(AppDatabase database) {
        database.getCompetitorProductDao().deleteAll();
        competitorProductTask.loadNextPage();
    }

    /**
     * Single request for site types.
     */
    private void downloadSiteTypes() {
        // add item to progress list
        statusContainer.addView(siteTypeRow.getRoot());
        showStatus(siteTypeRow, R.string.sync_downloading, R.string.sync_site_type);
        SiteTypeLoader task = new SiteTypeLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * The only place the degree download is started. downloadDegrees assigns degreeTask before
     * subscribing, so the field is set here.
     */
    private void clearDegreeTables(AppDatabase db) {
        db.getDegreeDao().deleteAll();
        degreeTask.loadNextPage();
    }

    /**
     * specialityTask is assigned before the IO clear, which empties the speciality table and then
     * requests the first page.
     */
    @SuppressLint("CheckResult")
    private void downloadSpecialities() {
        // add item to progress list
        statusContainer.addView(specialityRow.getRoot());
        showStatus(specialityRow, R.string.sync_downloading, R.string.sync_speciality);
        specialityTask = new SpecialityListLoader(this, this);
        specialityTask.withProgress(false);
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearSpecialityTables);

    }

    /**
     * Runs on the IO thread: it empties the route table, then distributionRouteTask requests its
     * first page.
     */
    private void clearDistributionRouteTables(AppDatabase database) {
        database.getDistributionRouteDao().deleteAll();
        distributionRouteTask.loadNextPage();
    }

    /**
     * Single request for sub-segments.
     */
    private void downloadSubSegments() {
        // add item to progress list
        statusContainer.addView(subSegmentRow.getRoot());
        showStatus(subSegmentRow, R.string.sync_downloading, R.string.sync_sub_segment);
        SubSegmentListLoader task = new SubSegmentListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Empties the doctor designation table and then requests the first designation page. The
     * doctor clear steps also delete this table.
     */
    private void clearDesignationTables(AppDatabase db) {
        db.getDoctorDesignationDao().deleteAll();
        designationTask.loadNextPage();
    }

    /**
     * Creates subSpecialityTask and hands the clear and the first request to the IO scheduler.
     */
    @SuppressLint("CheckResult")
    private void downloadSubSpecialities() {
        // add item to progress list
        statusContainer.addView(subSpecialityRow.getRoot());
        showStatus(subSpecialityRow, R.string.sync_downloading, R.string.sync_sub_speciality);
        subSpecialityTask = new SubSpecialityPresenter(this, this);
        subSpecialityTask.withProgress(false);
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearSubSpecialityTables);

    }

    /**
     * Empties the institute department table and then requests the first page on the IO thread.
     */
    private void clearInstituteDepartmentTables(AppDatabase db) {
        db.getInstituteDepartmentDao().deleteAll();
        instituteDepartmentTask.loadNextPage();
    }

    /**
     * Same advance-then-load pattern as runDoctorListTask, on the survey path loader.
     */
    private void continueDoctorIdsTask() {
        doctorIdsTask.nextPage();
        doctorIdsTask.loadNextPage();
    }

    /**
     * Single request. The result replaces the stored survey types.
     */
    private void downloadSurveyTypes() {
        // add item to progress list
        statusContainer.addView(surveyTypeRow.getRoot());
        showStatus(surveyTypeRow, R.string.sync_downloading, R.string.sync_survey_type);
        SurveyTypeLoader task = new SurveyTypeLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Empties the market table on the IO thread before marketTask requests its first page.
     */
    private void clearMarketTables(AppDatabase database) {
        database.getMarketDao().deleteAll();
        marketTask.loadNextPage();
    }

    /**
     * Adds zaltaRoPurposeRow and starts SolteTorLoader. The SolteTor branch of onResult completes
     * it.
     */
    private void downloadTourPurposes() {
        // add item to progress list
        statusContainer.addView(zaltaRoPurposeRow.getRoot());
        showStatus(zaltaRoPurposeRow, R.string.sync_downloading, R.string.tour_plan_purpose);
        SolteTorLoader task = new SolteTorLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Two tables are emptied before the first brand page, so the brand product line data is
     * rebuilt along with the brands.
     */
    private void clearProductBrandTables(AppDatabase database) {
        database.getProductBrandDao().deleteAll();
        database.getProductBrandProductLineDao().deleteAll();
        productBrandTask.loadNextPage();
    }

    /**
     * Adds zaltaRoTypeRow and starts TourTypeListLoader, completed by the TourTypeListLoader
     * branch.
     */
    private void downloadTourTypes() {
        // add item to progress list
        statusContainer.addView(zaltaRoTypeRow.getRoot());
        showStatus(zaltaRoTypeRow, R.string.sync_downloading, R.string.tour_plan_type);
        TourTypeListLoader task = new TourTypeListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Runs on the IO thread. The TorbeVia table is emptied, then the first page is requested.
     */
    private void clearTorbeViaTables(AppDatabase database) {
        database.getTorbeViaDao().deleteAll();
        torbeViaTask.loadNextPage();
    }

    /**
     * Single request, completed in the TransportLoader branch.
     */
    private void downloadTransportMethods() {
        // add item to progress list
        statusContainer.addView(transportRow.getRoot());
        showStatus(transportRow, R.string.sync_downloading, R.string.sync_transport);
        TransportLoader task = new TransportLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Empties the speciality table on the IO thread and then requests the first page.
     */
    private void clearSpecialityTables(AppDatabase db) {
        db.getSpecialityDao().deleteAll();
        specialityTask.loadNextPage();
    }

    /**
     * userTask is set before the IO clear, so that clearUserTables and the user result branch both
     * find it.
     */
    @SuppressLint("CheckResult")
    private void downloadUsers() {
        // add item to progress list
        statusContainer.addView(userRow.getRoot());
        showStatus(userRow, R.string.sync_downloading, R.string.sync_user);
        userTask = new UserListLoader(this, this);
        userTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearUserTables);
    }

    /**
     * Empties the sub-speciality table, then requests the first page on the IO thread.
     */
    private void clearSubSpecialityTables(AppDatabase db) {
        db.getSubSpecialityDao().deleteAll();
        subSpecialityTask.loadNextPage();
    }

    /**
     * One of the two downloads gated by VIEW_USER_ROLE. It is counted separately from
     * downloadAccompanyWith.
     */
    private void downloadUserRoles() {
        // add item to progress list
        statusContainer.addView(userRoleRow.getRoot());
        showStatus(userRoleRow, R.string.sync_downloading, R.string.sync_user_role);
        UserRoleListLoader task = new UserRoleListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * LiveData observer registered in startInitialSync, so it runs again whenever the survey data
     * changes while the activity is active. Example: a first delivery of three entries starts one
     * doctor download using the count already raised. A later non-empty delivery adds one to
     * pendingDownloads and starts another.
     */
    private void onDoctorIdsLoaded(List list) {
        // An empty or null list starts nothing; on the first delivery it completes the counted step.
        if (CollectionUtils.isNotEmpty(list)) {
            List<Long> ids = new ArrayList<>();
            for (Object item : list) {
                // Each survey entry contributes its market id, and duplicates are kept. Two
                // entries for market 7 put 7 in the list twice.
                AuditEntry entry = (AuditEntry) item;
                ids.add(entry.getMarketId());
            }
            // The first delivery uses the count raised in startInitialSync; later ones count here.
            if (surveyDoctorsCounted) {
                surveyDoctorsCounted = false;
            } else {
                pendingDownloads += 1;
            }
            downloadDoctorsByIds(ids);
        } else if (surveyDoctorsCounted) {
            surveyDoctorsCounted = false;
            onDownloadStepDone();
        }
    }

    /**
     * One download for the four visit type permissions, counted once in startInitialSync.
     */
    private void downloadVisitTypes() {
        // add item to progress list
        statusContainer.addView(visitTypeRow.getRoot());
        showStatus(visitTypeRow, R.string.sync_downloading, R.string.sync_visit_type);
        VisitTypeListPresenter task = new VisitTypeListPresenter(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Uses <= rather than ==, so a counter that has dropped below zero still navigates. Example:
     * with 2 pending, the first call leaves 1, and the second call reaches 0 and calls goToHome.
     */
    private void onDownloadStepDone() {
        pendingDownloads -= 1;
        if (pendingDownloads <= 0) {
            goToHome();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK makes HomeActivity the root of
     * a fresh task, and finish ends this activity as well.
     */
    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The second VIEW_USER_ROLE download. Its list goes to UserRoleRepository in the
     * UserRoleVisitWithListLoader branch.
     */
    private void downloadAccompanyWith() {
        // add item to progress list
        statusContainer.addView(accompanyWithRow.getRoot());
        showStatus(accompanyWithRow, R.string.sync_downloading, R.string.sync_accompany_with);
        UserRoleVisitWithListLoader task = new UserRoleVisitWithListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Resets the counter, so it must run once per sync, after the user and RalbeNor steps.
     * Example: no permissions enabled gives 1, then 0 at the final onDownloadStepDone, and
     * HomeActivity opens at once.
     */
    private void startInitialSync() {
        // Surveys are cleared only for a login start whose user markets are not unchanged. A
        // normal re-sync keeps them.
        if (fromLogin && !UserPrefs.isUserMarketsUnchanged(this, loggedInUser)) {
            DalveNoApplication application = (DalveNoApplication) getApplication();
            AppDatabase database = application.getDatabase();
            SurveyRepository surveyRepository = SurveyRepository.getInstance(database);
            surveyRepository.clear();
        }
        // saveUserBackup runs after the isUserMarketsUnchanged check, so that check sees whatever
        // was stored before this run.
        UserPrefs.saveUserBackup(this, loggedInUser);
        runLocalSetupTasks();

        // Starting at 1 keeps the counter above zero while the downloads below are still being
        // started, so a result delivered during this method cannot bring it to zero early. The
        // final onDownloadStepDone removes that 1.
        pendingDownloads = 1;
        // The two doctor paths are exclusive: VIEW_DOCTOR wins, and the survey path is considered
        // only when VIEW_DOCTOR is off.
        if (FeatureAccess.isEnabled(this, Permission.VIEW_DOCTOR)) {
            pendingDownloads += 1;
            downloadDoctors();
        } else if (FeatureAccess.isEnabled(this, Permission.VIEW_DOCTOR_FOR_SURVEY)) {
            // Survey-based doctor loading is used only when VIEW_DOCTOR is off. It is counted
            // here, before the survey list arrives; onDoctorIdsLoaded starts or completes it.
            pendingDownloads += 1;
            surveyDoctorsCounted = true;
            SurveyRepository repository = SurveyRepository.getInstance(database);
            // observe(this, ...) ties the observer to this activity's lifecycle, and the survey
            // repository is read through the database field.
            repository.observeAll().observe(this, this::onDoctorIdsLoaded);
        }

        if (FeatureAccess.isEnabled(this, Permission.VIEW_ACADEMIC_DEGREE)) {
            pendingDownloads += 1;
            downloadDegrees();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_DOCTOR_DESIGNATION)) {
            pendingDownloads += 1;
            downloadDoctorDesignations();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SPECIALITY)) {
            pendingDownloads += 1;
            downloadSpecialities();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SUB_SPECIALITY)) {
            pendingDownloads += 1;
            downloadSubSpecialities();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_CHAMBER_TYPE)) {
            pendingDownloads += 1;
            downloadChamberTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_CONTACT_TYPE)) {
            pendingDownloads += 1;
            downloadContactTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_DOCTOR_IMAGE_TYPE)) {
            pendingDownloads += 1;
            downloadDoctorImageTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_DOCTOR_CATEGORY)) {
            pendingDownloads += 1;
            downloadDoctorCategories();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_MARKET)) {
            pendingDownloads += 1;
            downloadMarkets();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_PRODUCT_BRAND)) {
            pendingDownloads += 1;
            downloadProductBrands();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_PRODUCT)) {
            pendingDownloads += 1;
            downloadProducts();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_PRODUCT_PRICE_LIST)) {
            pendingDownloads += 1;
            downloadProductPriceLists();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_DAILY_SHIFT)) {
            pendingDownloads += 1;
            downloadDailyShifts();
        }
        // areAllEnabled requires both permissions. VIEW_DOCTOR_VISIT_TYPE alone starts nothing.
        if (FeatureAccess.areAllEnabled(this, Permission.VIEW_DOCTOR_VISIT_TYPE, Permission.CREATE_DOCTOR_VISIT)) {
            pendingDownloads += 1;
            downloadDoctorVisitTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_USER_ROLE)) {
            pendingDownloads += 1;
            downloadUserRoles();
        }
        // Same permission as the block above, but a separate download with its own count. With
        // VIEW_USER_ROLE enabled, the two blocks add 2 in total.
        if (FeatureAccess.isEnabled(this, Permission.VIEW_USER_ROLE)) {
            pendingDownloads += 1;
            downloadAccompanyWith();
        }
        if (FeatureAccess.areAllEnabled(this, Permission.VIEW_ALLOWED_PROMOTION_TYPE, Permission.CREATE_DOCTOR_VISIT)) {
            pendingDownloads += 1;
            downloadAllowedPromotionTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_CHEMIST)) {
            pendingDownloads += 1;
            downloadChemists();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_CHEMIST_TYPE)) {
            pendingDownloads += 1;
            downloadChemistTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SEGMENT)) {
            pendingDownloads += 1;
            downloadSegments();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SUB_SEGMENT)) {
            pendingDownloads += 1;
            downloadSubSegments();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_INSTITUTE)) {
            pendingDownloads += 1;
            downloadInstitutes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_INSTITUTE_DEPARTMENT)) {
            pendingDownloads += 1;
            downloadInstituteDepartments();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_PRESCRIPTION_TYPE)) {
            pendingDownloads += 1;
            downloadPrescriptionTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_COMPETITOR_PRODUCT)) {
            pendingDownloads += 1;
            downloadCompetitorProducts();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_USER)) {
            pendingDownloads += 1;
            downloadUsers();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_TOUR_TYPE)) {
            pendingDownloads += 1;
            downloadTourTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_TOUR_PURPOSE)) {
            pendingDownloads += 1;
            downloadTourPurposes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SALES_CENTER)) {
            pendingDownloads += 1;
            downloadSalesCenters();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_DISTRIBUTION_ROUTE)) {
            pendingDownloads += 1;
            downloadDistributionRoutes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_TRANSPORTATION_METHOD)) {
            pendingDownloads += 1;
            downloadTransportMethods();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_EXPENSE_TYPE)) {
            pendingDownloads += 1;
            downloadExpenseTypes();
        }
        // Any one of the four permissions starts the visit type download, and it is counted once
        // however many are enabled.
        if (FeatureAccess.isEnabled(this, Permission.VIEW_VISIT_TYPE) ||
                FeatureAccess.isEnabled(this, Permission.VIEW_CHEMIST_VISIT_TYPE) ||
                FeatureAccess.isEnabled(this, Permission.VIEW_VISIT_TYPE_FOR_DOCTOR) ||
                FeatureAccess.isEnabled(this, Permission.VIEW_VISIT_TYPE_FOR_SITE)) {
            pendingDownloads += 1;
            downloadVisitTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SITE)) {
            pendingDownloads += 1;
            downloadSites();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SITE_TYPE)) {
            pendingDownloads += 1;
            downloadSiteTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SITE_OWNER_TYPE)) {
            pendingDownloads += 1;
            downloadSiteOwnerTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_SURVEY_TYPE)) {
            pendingDownloads += 1;
            downloadSurveyTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_ATTENDANCE)) {
            pendingDownloads += 1;
            downloadAttendance();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_MY_LOCATION_FOR_USER_DISTANCE_WISE_TA_DA_RULE)) {
            pendingDownloads += 1;
            downloadTaDaLocation();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_RX_SURVEY_TYPE)) {
            pendingDownloads += 1;
            downloadQuavoLorTypes();
        }
        if (FeatureAccess.isEnabled(this, Permission.DMS_VIEW_RETURN_REASON)) {
            pendingDownloads += 1;
            downloadReturnReasons();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_MARKET_LEVEL)) {
            pendingDownloads += 1;
            downloadMarketLevels();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_COMPETITOR)) {
            pendingDownloads += 1;
            downloadCompetitors();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_PAYMENT_METHOD)) {
            pendingDownloads += 1;
            downloadPaymentMethods();
        }
        if (FeatureAccess.isEnabled(this, Permission.VIEW_INVOICE_TYPE)) {
            pendingDownloads += 1;
            // Last permission-gated download. The line after the if removes the 1 that this method
            // set at its start.
            downloadInvoiceTypes();
        }
        // Complete user data & Organization data download
        onDownloadStepDone();
    }

    /**
     * Runs only when both VIEW_ALLOWED_PROMOTION_TYPE and CREATE_DOCTOR_VISIT are enabled. The
     * loader is started right away, with no table clear.
     */
    private void downloadAllowedPromotionTypes() {
        // add item to progress list
        statusContainer.addView(allowedPromotionTypeRow.getRoot());
        showStatus(allowedPromotionTypeRow, R.string.sync_downloading, R.string.sync_doctor_visit_allowed_promotion_type);
        AllowedPromotionTypeTask task = new AllowedPromotionTypeTask(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * The sync time is saved before any request is made, so it is updated even when the later
     * downloads fail.
     */
    private void initSyncFlow() {
        saveSyncTime();
        downloadUserData();
    }

    /**
     * setAttendanceType is applied before loadNextPage, so the request uses that type.
     */
    private void downloadAttendance() {
        // add item to progress list
        statusContainer.addView(attendanceRow.getRoot());
        showStatus(attendanceRow, R.string.sync_downloading, R.string.sync_attendance);
        AttendanceList task = new AttendanceList(this, this);
        task.setAttendanceType(1);
        task.withProgress(false);
        task.loadNextPage();
    }

    private void saveSyncTime() {
        // System.currentTimeMillis is stored as a decimal string of milliseconds since the epoch.
        SessionHelper.setLastSyncTime(this, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Single request. Its result saves chamber types and completes on the first success.
     */
    private void downloadChamberTypes() {
        // add item to progress list
        statusContainer.addView(chamberTypeRow.getRoot());
        showStatus(chamberTypeRow, R.string.sync_downloading, R.string.chamber_type);
        ChamberTypePresenter task = new ChamberTypePresenter(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Builds the text as "label: suffix". The downloading status uses the
     * R.string.sync_downloading_with_dots text as its suffix, and other statuses use their own
     * string. Completed shows the done icon and hides the other two. Failed shows only the failed
     * icon and returns early. Any other status updates the text and leaves the icons as they were.
     */
    private void showStatus(SyncListItemBinding row, int status, int stringId) {
        String label = getString(stringId);
        String suffix = getString(status == R.string.sync_downloading ? R.string.sync_downloading_with_dots : status);
        String message = String.format("%s: %s", label, suffix);
        row.statusText.setText(message);
        if (status == R.string.sync_downloading) {
            row.progressBar.setVisibility(View.VISIBLE);
            row.doneIcon.setVisibility(View.GONE);
        } else if (status == R.string.sync_download_completed) {
            row.progressBar.setVisibility(View.GONE);
            row.doneIcon.setVisibility(View.VISIBLE);
        } else {
            if (status == R.string.sync_download_failed) {
                row.progressBar.setVisibility(View.GONE);
                row.doneIcon.setVisibility(View.GONE);
                row.failedIcon.setVisibility(View.VISIBLE);
            }
            return;
        }
        row.failedIcon.setVisibility(View.GONE);
    }

    private void syncChemistsNext() {
        // Fetches the database from the application rather than using the field. This method is
        // called on the IO thread from clearMasterTables, and again from the ChemistListTask
        // branch.
        AppDatabase database = ((DalveNoApplication) getApplication()).getDatabase();
        ChemistListSyncer syncer = new ChemistListSyncer(this, this);
        syncer.startSync(database);
    }

    /**
     * Single request. Its branch stores the chemist types through the database field with
     * replaceAll.
     */
    private void downloadChemistTypes() {
        // add item to progress list
        statusContainer.addView(chemistTypeRow.getRoot());
        showStatus(chemistTypeRow, R.string.sync_downloading, R.string.sync_chemist_type);
        ChemistTypeListLoader task = new ChemistTypeListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Single request. The CompetitorTask branch of onResult has no ErrorResult check.
     */
    private void downloadCompetitors() {
        // add item to progress list
        statusContainer.addView(competitorRow.getRoot());
        showStatus(competitorRow, R.string.sync_downloading, R.string.sync_competitior_list);
        CompetitorTask task = new CompetitorTask(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * competitorProductTask is set before the IO clear, which empties the competitor product table
     * and then requests the first page.
     */
    @SuppressLint("CheckResult")
    private void downloadCompetitorProducts() {
        // add item to progress list
        statusContainer.addView(competitorProductRow.getRoot());
        showStatus(competitorProductRow, R.string.sync_downloading, R.string.sync_competitor_product);
        competitorProductTask = new CompetitorProductListLoader(this, this);
        competitorProductTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearCompetitorProductTables);
    }

    /**
     * Single request, completed in the ContactTypeLoader branch.
     */
    private void downloadContactTypes() {
        // add item to progress list
        statusContainer.addView(contactTypeRow.getRoot());
        showStatus(contactTypeRow, R.string.sync_downloading, R.string.contact_type);
        ContactTypeLoader task = new ContactTypeLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Single request, completed in the DailyShiftListLoader branch.
     */
    private void downloadDailyShifts() {
        // add item to progress list
        statusContainer.addView(dailyShiftRow.getRoot());
        showStatus(dailyShiftRow, R.string.sync_downloading, R.string.sync_daily_shift);
        DailyShiftListLoader task = new DailyShiftListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * degreeTask is assigned before subscribing, because clearDegreeTables calls loadNextPage on
     * it from the IO thread.
     */
    @SuppressLint("CheckResult")
    private void downloadDegrees() {
        // add item to progress list
        statusContainer.addView(degreeRow.getRoot());
        showStatus(degreeRow, R.string.sync_downloading, R.string.sync_degree);
        degreeTask = new DegreeListLoader(this, this);
        degreeTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearDegreeTables);
    }

    /**
     * distributionRouteTask is set before the IO clear, so the clear and the result branch both
     * see it.
     */
    @SuppressLint("CheckResult")
    private void downloadDistributionRoutes() {
        // add item to progress list
        statusContainer.addView(distributionRouteRow.getRoot());
        showStatus(distributionRouteRow, R.string.sync_downloading, R.string.sync_distribution_route);
        distributionRouteTask = new DistributionRouteListLoader(this, this);
        distributionRouteTask.withProgress(false);

        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearDistributionRouteTables);
    }

    /**
     * Single request whose result goes to GalvaNixRepository, with the row labelled by
     * R.string.doctor_category.
     */
    private void downloadDoctorCategories() {
        statusContainer.addView(galvaNixRow.getRoot());
        showStatus(galvaNixRow, R.string.sync_downloading, R.string.doctor_category);
        GalvaNixFetcher task = new GalvaNixFetcher(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * designationTask is set before the IO clear, so clearDesignationTables can request the first
     * page.
     */
    @SuppressLint("CheckResult")
    private void downloadDoctorDesignations() {
        statusContainer.addView(designationRow.getRoot());
        showStatus(designationRow, R.string.sync_downloading, R.string.sync_doctor_designation);
        designationTask = new DoctorDesignationPresenter(this, this);
        designationTask.withProgress(false);
        Observable.just(database).
                subscribeOn(Schedulers.io()).
                subscribe(this::clearDesignationTables);
    }

    /**
     * Single request. The ObneBex list replaces the stored one through replaceAll.
     */
    private void downloadDoctorImageTypes() {
        // add item to progress list
        statusContainer.addView(obneBexRow.getRoot());
        // update status
        showStatus(obneBexRow, R.string.sync_downloading, R.string.doctor_image_type);
        ObneBexListLoader task = new ObneBexListLoader(this, this);
        task.withProgress(false);
        task.loadNextPage();
    }

    /**
     * Runs on the IO thread: it empties the user table and then makes the first userTask request.
     */
    private void clearUserTables(AppDatabase db) {
        db.getUserDao().deleteAll();
        userTask.loadNextPage();
    }
}
