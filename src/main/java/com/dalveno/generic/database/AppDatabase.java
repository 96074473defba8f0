package com.dalveno.generic.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.dao.AccompanyWithUserRoleDao;
import app.dao.AllowedPromotionTypeDao;
import app.dao.AppLogDao;
import app.dao.ChamberDao;
import app.dao.ChamberTypeDao;
import app.dao.ChemistDao;
import app.dao.ChemistMarketDao;
import app.dao.ChemistProductLineDao;
import app.dao.ChemistSubSegmentDao;
import app.dao.ChemistTypeDao;
import app.dao.CompetitorDao;
import app.dao.CompetitorProductDao;
import app.dao.ContactTypeDao;
import app.dao.DailyShiftDao;
import app.dao.DegreeDao;
import app.dao.DmsOrderDao;
import app.dao.DoctorDao;
import app.dao.DoctorDesignationDao;
import app.dao.DoctorMarketDao;
import app.dao.DoctorProductBrandDao;
import app.dao.DoctorSubSegmentDao;
import app.dao.DoctorVisitDao;
import app.dao.ExpenseFieldDao;
import app.dao.ExpenseTypeDao;
import app.dao.GalraToDao;
import app.dao.GalvaNixDao;
import app.dao.InstituteDao;
import app.dao.InstituteDepartmentDao;
import app.dao.InstituteMarketDao;
import app.dao.InvoiceTypeDao;
import app.dao.LookupDao;
import app.dao.MarketDao;
import app.dao.MarketLevelDao;
import app.dao.NotificationDao;
import app.dao.ObneBexDao;
import app.dao.OrderDao;
import app.dao.PaymentMethodDao;
import app.dao.PrescriptionDao;
import app.dao.PrescriptionTypeDao;
import app.dao.ProductBrandDao;
import app.dao.ProductBrandProductLineDao;
import app.dao.ProductDao;
import app.dao.ProductPriceListDao;
import app.dao.ProductPriceListProductDao;
import app.dao.QuavoLorTypeDao;
import app.dao.ReturnReasonDao;
import app.dao.SavedDoctorDao;
import app.dao.SegmentDao;
import app.dao.SharedPrefDao;
import app.dao.SiteDao;
import app.dao.SiteMarketDao;
import app.dao.SiteOwnerTypeDao;
import app.dao.SiteProductLineDao;
import app.dao.SiteTypeDao;
import app.dao.SlaMarketDao;
import app.dao.SolteTorDao;
import app.dao.SpecialityDao;
import app.dao.SubSegmentDao;
import app.dao.SubSpecialityDao;
import app.dao.SurveyDao;
import app.dao.SurveyTypeDao;
import app.dao.TorbeViaDao;
import app.dao.TourTypeDao;
import app.dao.TransportDao;
import app.dao.UserDao;
import app.dao.UserRoleDao;
import app.dao.VisitTypeDao;
import app.dao.VisitTypeFieldDao;
import app.distribution.DistributionRouteDao;

import app.distribution.AccountRecord;
import app.distribution.AddressRecord;
import app.distribution.Amount;
import app.distribution.AttachmentItem;
import app.distribution.AttributeItem;
import app.distribution.AuditEntry;
import app.distribution.AuditTrail;
import app.distribution.BatchItem;
import app.distribution.CatalogRecord;
import app.distribution.ChamberItem;
import app.distribution.ChemistAddress;
import app.distribution.ChildItem;
import app.distribution.ContactRecord;
import app.distribution.ContactTypeItem;
import app.distribution.CustomerProfile;
import app.distribution.CustomerRef;
import app.distribution.CustomerStatus;
import app.distribution.CustomerVisitPlan;
import app.distribution.DmsOrder;
import app.distribution.Doctor;
import app.distribution.DoctorDataItem;
import app.distribution.DoctorEntity;
import app.distribution.DoctorProductBrand;
import app.distribution.EventRecord;
import app.distribution.FlaggedRecord;
import app.distribution.GalvaNixModel;
import app.distribution.GroupRecord;
import app.distribution.InventoryRecord;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ItemRecord;
import app.distribution.LabelEntry;
import app.distribution.LinkRecord;
import app.distribution.ListingRecord;
import app.distribution.Lookup;
import app.distribution.MessageRecord;
import app.distribution.MetricRecord;
import app.distribution.NoteRecord;
import app.distribution.OrderLink;
import app.distribution.OrderRecord;
import app.distribution.PhotoRecord;
import app.distribution.ProductCatalogItem;
import app.distribution.ProfileRecord;
import app.distribution.QuavoLorType;
import app.distribution.RegionRef;
import app.distribution.ReturnReasonModel;
import app.distribution.ReviewRecord;
import app.distribution.RouteAssignment;
import app.distribution.RouteHeader;
import app.distribution.RouteRecord;
import app.distribution.RouteStep;
import app.distribution.RouteStop;
import app.distribution.RouteToggle;
import app.distribution.RouteVisit;
import app.distribution.Salesperson;
import app.distribution.SensorRecord;
import app.distribution.SessionFlags;
import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;
import app.distribution.TagRecord;
import app.distribution.TerritoryRef;
import app.distribution.ToggleRecord;
import app.distribution.TorbeVia;
import app.distribution.TorbeViaFlag;
import app.distribution.TorbeViaRef;
import app.distribution.TripRecord;
import app.distribution.UserAccount;
import app.distribution.UserProfile;
import app.distribution.WarehouseRef;

import app.converter.DateConverter;
import app.glide.ExecutorProvider;

/**
 * The app's Room database. AppDatabase_Impl is its generated implementation: it creates and
 * checks the tables below and hands out one instance of each DAO.
 */
@Database(entities = {
        UserProfile.class,
        ShipmentRecord.class,
        TorbeViaFlag.class,
        AuditTrail.class,
        CustomerProfile.class,
        BatchItem.class,
        ItemDiscount.class,
        Doctor.class,
        DoctorProductBrand.class,
        AttributeItem.class,
        DoctorEntity.class,
        CatalogRecord.class,
        TagRecord.class,
        TerritoryRef.class,
        ChamberItem.class,
        ReviewRecord.class,
        MessageRecord.class,
        SessionFlags.class,
        ContactTypeItem.class,
        GroupRecord.class,
        GalvaNixModel.class,
        RouteStep.class,
        ItemRecord.class,
        LinkRecord.class,
        OrderRecord.class,
        SensorRecord.class,
        RouteHeader.class,
        RouteAssignment.class,
        ListingRecord.class,
        InvoiceRecord.class,
        PhotoRecord.class,
        InventoryRecord.class,
        AttachmentItem.class,
        AddressRecord.class,
        ProductCatalogItem.class,
        UserAccount.class,
        WarehouseRef.class,
        CustomerRef.class,
        Amount.class,
        ChemistAddress.class,
        RegionRef.class,
        ToggleRecord.class,
        FlaggedRecord.class,
        CustomerStatus.class,
        ChildItem.class,
        ProfileRecord.class,
        MetricRecord.class,
        RouteRecord.class,
        ContactRecord.class,
        AccountRecord.class,
        CustomerVisitPlan.class,
        TripRecord.class,
        TorbeViaRef.class,
        RouteVisit.class,
        OrderLink.class,
        NoteRecord.class,
        DoctorDataItem.class,
        LabelEntry.class,
        TorbeVia.class,
        DmsOrder.class,
        QuavoLorType.class,
        ReturnReasonModel.class,
        RouteStop.class,
        AuditEntry.class,
        Salesperson.class,
        Lookup.class,
        RouteToggle.class,
        SettingRecord.class,
        EventRecord.class
}, version = 151, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "app_database";

    private static volatile AppDatabase instance;

    /**
     * Returns the one database of the process, building it on the first call. Its asynchronous
     * queries (the DAOs' LiveData reads) run on the provider's background executor.
     */
    public static AppDatabase getInstance(Context context, ExecutorProvider executorProvider) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .setQueryExecutor(executorProvider.getBackground())
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ChemistDao getChemistDao();

    public abstract SiteProductLineDao getSiteProductLineDao();

    public abstract ChemistMarketDao getChemistMarketDao();

    public abstract SiteTypeDao getSiteTypeDao();

    public abstract ChemistProductLineDao getChemistProductLineDao();

    public abstract SpecialityDao getSpecialityDao();

    public abstract ChemistSubSegmentDao getChemistSubSegmentDao();

    public abstract SubSegmentDao getSubSegmentDao();

    public abstract ChemistTypeDao getChemistTypeDao();

    public abstract SubSpecialityDao getSubSpecialityDao();

    public abstract CompetitorDao getCompetitorDao();

    public abstract SurveyDao getSurveyDao();

    public abstract CompetitorProductDao getCompetitorProductDao();

    public abstract SlaMarketDao getSlaMarketDao();

    public abstract ContactTypeDao getContactTypeDao();

    public abstract SurveyTypeDao getSurveyTypeDao();

    public abstract DailyShiftDao getDailyShiftDao();

    public abstract SolteTorDao getSolteTorDao();

    public abstract DegreeDao getDegreeDao();

    public abstract TourTypeDao getTourTypeDao();

    public abstract DistributionRouteDao getDistributionRouteDao();

    public abstract TransportDao getTransportDao();

    public abstract DmsOrderDao getDmsOrderDao();

    public abstract GalvaNixDao getGalvaNixDao();

    public abstract UserDao getUserDao();

    public abstract DoctorDao getDoctorDao();

    public abstract UserRoleDao getUserRoleDao();

    public abstract DoctorDesignationDao getDoctorDesignationDao();

    public abstract VisitTypeDao getVisitTypeDao();

    public abstract ObneBexDao getObneBexDao();

    public abstract VisitTypeFieldDao getVisitTypeFieldDao();

    public abstract DoctorMarketDao getDoctorMarketDao();

    public abstract DoctorProductBrandDao getDoctorProductBrandDao();

    public abstract DoctorSubSegmentDao getDoctorSubSegmentDao();

    public abstract DoctorVisitDao getDoctorVisitDao();

    public abstract GalraToDao getGalraToDao();

    public abstract ExpenseFieldDao getExpenseFieldDao();

    public abstract ExpenseTypeDao getExpenseTypeDao();

    public abstract InstituteDao getInstituteDao();

    public abstract InstituteDepartmentDao getInstituteDepartmentDao();

    public abstract InstituteMarketDao getInstituteMarketDao();

    public abstract InvoiceTypeDao getInvoiceTypeDao();

    public abstract AppLogDao getAppLogDao();

    public abstract MarketDao getMarketDao();

    public abstract MarketLevelDao getMarketLevelDao();

    public abstract ChamberTypeDao getChamberTypeDao();

    public abstract LookupDao getQuavoLorDao();

    public abstract PaymentMethodDao getPaymentMethodDao();

    public abstract AccompanyWithUserRoleDao getAccompanyWithUserRoleDao();

    public abstract AllowedPromotionTypeDao getAllowedPromotionTypeDao();

    public abstract PrescriptionTypeDao getPrescriptionTypeDao();

    public abstract SegmentDao getSegmentDao();

    public abstract PrescriptionDao getPrescriptionDao();

    public abstract TorbeViaDao getTorbeViaDao();

    public abstract SiteDao getSiteDao();

    public abstract SiteMarketDao getSiteMarketDao();

    public abstract SiteOwnerTypeDao getSiteOwnerTypeDao();

    public abstract OrderDao getOrderDao();

    public abstract ProductBrandDao getProductBrandDao();

    public abstract ProductBrandProductLineDao getProductBrandProductLineDao();

    public abstract ProductDao getProductDao();

    public abstract ProductPriceListDao getProductPriceListDao();

    public abstract SavedDoctorDao getSavedDoctorDao();

    public abstract ProductPriceListProductDao getProductPriceListProductDao();

    public abstract SharedPrefDao getSharedPrefDao();

    public abstract NotificationDao getNotificationDao();

    public abstract QuavoLorTypeDao getQuavoLorTypeDao();

    public abstract ReturnReasonDao getReturnReasonDao();

    public abstract ChamberDao getChamberDao();
}
