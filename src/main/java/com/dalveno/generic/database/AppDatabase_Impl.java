/*
 * Provides the Room database that owns this app's local SQLite schema: it creates, drops and
 * checks the entity tables, registers them for change tracking, wipes their rows on request and
 * hands out one lazily built DAO per DAO type. The open helper from createOpenHelper drives the
 * file's life cycle: RoomOpenHelper calls createAllTables on a new file, dropAllTables on a
 * destructive version change, onValidateSchema after creating or migrating, and onOpen every time.
 * Besides the CREATE, DROP and TableInfo parts the class comment names, the invalidation tracker
 * list and the DELETE list in clearAllTables also name every table, so a new table has to appear
 * in all five. The DAO getters share this database object as their lock and keep each DAO in its
 * own volatile field.
 */
package com.dalveno.generic.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AccompanyWithUserRoleDao;
import app.dao.AllowedPromotionTypeDao;
import app.dao.AppLogDao;
import app.dao.AppLogDaoImpl;
import app.dao.ChamberDao;
import app.dao.ChamberTypeDao;
import app.dao.ChemistDao;
import app.dao.ChemistDao_Impl;
import app.dao.ChemistMarketDao;
import app.dao.ChemistMarketDao_Impl;
import app.dao.ChemistProductLineDao;
import app.dao.ChemistProductLineDaoImpl;
import app.dao.ChemistSubSegmentDao;
import app.dao.ChemistSubSegmentDao_Impl;
import app.dao.ChemistTypeDao;
import app.dao.ChemistTypeDaoImpl;
import app.dao.CompetitorDao;
import app.dao.CompetitorDaoImpl;
import app.dao.CompetitorProductDao;
import app.dao.CompetitorProductDaoImpl;
import app.dao.ContactTypeDao;
import app.dao.ContactTypeDao_Impl;
import app.dao.DailyShiftDao;
import app.dao.DailyShiftDaoImpl;
import app.dao.DegreeDao;
import app.dao.DegreeDaoImpl;
import app.dao.DmsOrderDao;
import app.dao.DmsOrderDaoImpl;
import app.dao.GalvaNixDao;
import app.dao.GalvaNixDaoImpl;
import app.dao.DoctorDao;
import app.dao.DoctorDao_Impl;
import app.dao.DoctorDesignationDao;
import app.dao.DoctorDesignationDaoImpl;
import app.dao.ObneBexDao;
import app.dao.ObneBexDaoImpl;
import app.dao.DoctorMarketDao;
import app.dao.DoctorMarketDao_Impl;
import app.dao.DoctorProductBrandDao;
import app.dao.DoctorProductBrandDaoImpl;
import app.dao.DoctorSubSegmentDao;
import app.dao.DoctorSubSegmentDao_Impl;
import app.dao.DoctorVisitDao;
import app.dao.DoctorVisitDao_Impl;
import app.dao.GalraToDao;
import app.dao.GalraToDaoImpl;
import app.dao.ExpenseFieldDao;
import app.dao.ExpenseFieldDaoImpl;
import app.dao.ExpenseTypeDao;
import app.dao.ExpenseTypeDaoImpl;
import app.dao.InstituteDao;
import app.dao.InstituteDaoImpl;
import app.dao.InstituteDepartmentDao;
import app.dao.InstituteDepartmentDaoImpl;
import app.dao.InstituteMarketDao;
import app.dao.InstituteMarketDaoImpl;
import app.dao.InvoiceTypeDao;
import app.dao.InvoiceTypeDao_Impl;
import app.dao.MarketDao;
import app.dao.MarketDaoImpl;
import app.dao.MarketLevelDao;
import app.dao.MarketLevelDaoImpl;
import app.dao.NotificationDao;
import app.dao.OrderDao;
import app.dao.PaymentMethodDao;
import app.dao.PrescriptionDao;
import app.dao.PrescriptionTypeDao;
import app.dao.ProductBrandDao;
import app.dao.ProductBrandProductLineDao;
import app.dao.ProductDao;
import app.dao.ProductPriceListDao;
import app.dao.ProductPriceListProductDao;
import app.dao.ReturnReasonDao;
import app.dao.LookupDao;
import app.dao.QuavoLorTypeDao;
import app.dao.TorbeViaDao;
import app.dao.SavedDoctorDao;
import app.dao.SegmentDao;
import app.dao.SharedPrefDao;
import app.dao.SiteDao;
import app.dao.SiteMarketDao;
import app.dao.SiteOwnerTypeDao;
import app.dao.SiteProductLineDao;
import app.dao.SiteProductLineDaoImpl;
import app.dao.SiteTypeDao;
import app.dao.SiteTypeDaoImpl;
import app.dao.SlaMarketDao;
import app.dao.SlaMarketDao_Impl;
import app.dao.SpecialityDao;
import app.dao.SpecialityDaoImpl;
import app.dao.SubSegmentDao;
import app.dao.SubSegmentDaoImpl;
import app.dao.SubSpecialityDao;
import app.dao.SubSpecialityDaoImpl;
import app.dao.SurveyDao;
import app.dao.SurveyDao_Impl;
import app.dao.SurveyTypeDao;
import app.dao.SurveyTypeDao_Impl;
import app.dao.SolteTorDao;
import app.dao.SolteTorDaoImpl;
import app.dao.TourTypeDao;
import app.dao.TourTypeDaoImpl;
import app.dao.TransportDao;
import app.dao.TransportDaoImpl;
import app.dao.UserDao;
import app.dao.UserDao_Impl;
import app.dao.UserRoleDao;
import app.dao.UserRoleDaoImpl;
import app.dao.VisitTypeDao;
import app.dao.VisitTypeDaoImpl;
import app.dao.VisitTypeFieldDao;
import app.dao.VisitTypeFieldDaoImpl;
import app.dao.AccompanyWithUserRoleDaoImpl;
import app.dao.AllowedPromotionTypeDaoImpl;
import app.dao.ChamberDao_Impl;
import app.dao.ChamberTypeDaoImpl;
import app.dao.NotificationDao_Impl;
import app.dao.OrderDaoImpl;
import app.dao.PaymentMethodDao_Impl;
import app.dao.PrescriptionDaoImpl;
import app.dao.PrescriptionTypeDaoImpl;
import app.dao.ProductBrandDaoImpl;
import app.dao.ProductBrandProductLineDaoImpl;
import app.dao.ProductDaoImpl;
import app.dao.ProductPriceListDaoImpl;
import app.dao.ProductPriceListProductDaoImpl;
import app.dao.QuavoLorDaoImpl;
import app.dao.QuavoLorTypeDaoImpl;
import app.dao.ReturnReasonDao_Impl;
import app.dao.SavedDoctorDao_Impl;
import app.dao.SegmentDaoImpl;
import app.dao.SharedPrefDaoImpl;
import app.dao.SiteDaoImpl;
import app.dao.SiteMarketDao_Impl;
import app.dao.SiteOwnerTypeDaoImpl;
import app.dao.TorbeViaDao_Impl;

import app.distribution.DistributionRouteDao;
import app.distribution.DistributionRouteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database for AppDatabase. Three parts describe the same set of tables and must change
 * together: the CREATE statements, the DROP list and the TableInfo blocks. On open, each table on
 * disk is checked against the expected columns before any DAO can use it.
 *
 * Concrete AppDatabase that hands out one DAO instance per type for the life of this database
 * object. Each DAO is built on first request rather than when the database opens.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the ChamberTypeDaoImpl built by getChamberTypeDao and stays null until that first call.
   * It is volatile so a thread that reads it outside the lock sees either null or a fully built
   * object, never a half-built one.
   */
  private volatile ChamberTypeDao cachedChamberTypeDao;

  /**
   * Declared as LookupDao but filled by getQuavoLorDao with a QuavoLorDaoImpl; null until that
   * getter first runs.
   */
  private volatile LookupDao cachedQuavoLorDao;

  /**
   * Set once by getDegreeDao to a DegreeDaoImpl; after that every call returns this same instance.
   */
  private volatile DegreeDao cachedDegreeDao;

  /**
   * Set once by getPaymentMethodDao to a PaymentMethodDao_Impl, which then lives as long as this
   * database object.
   */
  private volatile PaymentMethodDao cachedPaymentMethodDao;

  /**
   * Cache for getDoctorDesignationDao, filled with a DoctorDesignationDaoImpl on the first call.
   */
  private volatile DoctorDesignationDao cachedDoctorDesignationDao;

  /**
   * Cache for getSlaMarketDao, filled with a SlaMarketDao_Impl on the first call and never cleared
   * afterwards.
   */
  private volatile SlaMarketDao cachedSlaMarketDao;

  /**
   * Cache for getSpecialityDao; a SpecialityDaoImpl is stored here the first time it is requested.
   */
  private volatile SpecialityDao cachedSpecialityDao;

  /**
   * Cache for getInvoiceTypeDao; holds an InvoiceTypeDao_Impl once built.
   */
  private volatile InvoiceTypeDao cachedInvoiceTypeDao;

  /**
   * Cache for getSubSpecialityDao; holds a SubSpecialityDaoImpl once built.
   */
  private volatile SubSpecialityDao cachedSubSpecialityDao;

  /**
   * Cache for getAppLogDao; stays null until the first request builds an AppLogDaoImpl.
   */
  private volatile AppLogDao cachedAppLogDao;

  /**
   * Cache for getContactTypeDao, filled with a ContactTypeDao_Impl.
   */
  private volatile ContactTypeDao cachedContactTypeDao;

  /**
   * Cache for getObneBexDao, filled with an ObneBexDaoImpl.
   */
  private volatile ObneBexDao cachedObneBexDao;

  /**
   * Cache for getGalraToDao, filled with a GalraToDaoImpl.
   */
  private volatile GalraToDao cachedGalraToDao;

  /**
   * Cache for getGalvaNixDao, filled with a GalvaNixDaoImpl.
   */
  private volatile GalvaNixDao cachedGalvaNixDao;

  /**
   * Cache for getUserRoleDao, filled with a UserRoleDaoImpl on the first call.
   */
  private volatile UserRoleDao cachedUserRoleDao;

  /**
   * Cache for getAccompanyWithUserRoleDao, filled with an AccompanyWithUserRoleDaoImpl on the
   * first call.
   */
  private volatile AccompanyWithUserRoleDao cachedAccompanyWithUserRoleDao;

  /**
   * Cache for getAllowedPromotionTypeDao, filled with an AllowedPromotionTypeDaoImpl on the first
   * call.
   */
  private volatile AllowedPromotionTypeDao cachedAllowedPromotionTypeDao;

  /**
   * Cache for getInstituteDao; holds an InstituteDaoImpl once built.
   */
  private volatile InstituteDao cachedInstituteDao;

  /**
   * Cache for getInstituteMarketDao; holds an InstituteMarketDaoImpl once built.
   */
  private volatile InstituteMarketDao cachedInstituteMarketDao;

  /**
   * Cache for getPrescriptionTypeDao; holds a PrescriptionTypeDaoImpl once built.
   */
  private volatile PrescriptionTypeDao cachedPrescriptionTypeDao;

  /**
   * Cache for getCompetitorProductDao; holds a CompetitorProductDaoImpl once built.
   */
  private volatile CompetitorProductDao cachedCompetitorProductDao;

  /**
   * Cache for getChemistDao; holds a ChemistDao_Impl once built.
   */
  private volatile ChemistDao cachedChemistDao;

  /**
   * Cache for getChemistMarketDao; holds a ChemistMarketDao_Impl once built.
   */
  private volatile ChemistMarketDao cachedChemistMarketDao;

  /**
   * Cache for getChemistProductLineDao; holds a ChemistProductLineDaoImpl once built.
   */
  private volatile ChemistProductLineDao cachedChemistProductLineDao;

  /**
   * Cache for getChemistSubSegmentDao; holds a ChemistSubSegmentDao_Impl once built.
   */
  private volatile ChemistSubSegmentDao cachedChemistSubSegmentDao;

  /**
   * Cache for getSegmentDao; holds a SegmentDaoImpl once built.
   */
  private volatile SegmentDao cachedSegmentDao;

  /**
   * Cache for getSubSegmentDao; holds a SubSegmentDaoImpl once built.
   */
  private volatile SubSegmentDao cachedSubSegmentDao;

  /**
   * Cache for getPrescriptionDao; holds a PrescriptionDaoImpl once built.
   */
  private volatile PrescriptionDao cachedPrescriptionDao;

  /**
   * Cache for getUserDao; holds a UserDao_Impl once built.
   */
  private volatile UserDao cachedUserDao;

  /**
   * Cache for getTourTypeDao; holds a TourTypeDaoImpl once built.
   */
  private volatile TourTypeDao cachedTourTypeDao;

  /**
   * Cache for getSolteTorDao; holds a SolteTorDaoImpl once built.
   */
  private volatile SolteTorDao cachedSolteTorDao;

  /**
   * Cache for getTorbeViaDao; holds a TorbeViaDao_Impl once built.
   */
  private volatile TorbeViaDao cachedTorbeViaDao;

  /**
   * Cache for getDistributionRouteDao; holds a DistributionRouteDaoImpl from the app.distribution
   * package once built.
   */
  private volatile DistributionRouteDao cachedDistributionRouteDao;

  /**
   * Cache for getTransportDao; holds a TransportDaoImpl once built.
   */
  private volatile TransportDao cachedTransportDao;

  /**
   * Cache for getExpenseTypeDao; holds an ExpenseTypeDaoImpl once built.
   */
  private volatile ExpenseTypeDao cachedExpenseTypeDao;

  /**
   * Cache for getExpenseFieldDao; holds an ExpenseFieldDaoImpl once built.
   */
  private volatile ExpenseFieldDao cachedExpenseFieldDao;

  /**
   * Cache for getVisitTypeDao; holds a VisitTypeDaoImpl once built.
   */
  private volatile VisitTypeDao cachedVisitTypeDao;

  /**
   * Cache for getVisitTypeFieldDao; holds a VisitTypeFieldDaoImpl once built.
   */
  private volatile VisitTypeFieldDao cachedVisitTypeFieldDao;

  /**
   * Cache for getSiteDao; holds a SiteDaoImpl once built.
   */
  private volatile SiteDao cachedSiteDao;

  /**
   * Cache for getSiteMarketDao; holds a SiteMarketDao_Impl once built.
   */
  private volatile SiteMarketDao cachedSiteMarketDao;

  /**
   * Cache for getSiteProductLineDao; holds a SiteProductLineDaoImpl once built.
   */
  private volatile SiteProductLineDao cachedSiteProductLineDao;

  /**
   * Cache for getSiteTypeDao; holds a SiteTypeDaoImpl once built.
   */
  private volatile SiteTypeDao cachedSiteTypeDao;

  /**
   * Cache for getSiteOwnerTypeDao; holds a SiteOwnerTypeDaoImpl once built.
   */
  private volatile SiteOwnerTypeDao cachedSiteOwnerTypeDao;

  /**
   * Cache for getOrderDao; holds an OrderDaoImpl once built.
   */
  private volatile OrderDao cachedOrderDao;

  /**
   * Cache for getDmsOrderDao; holds a DmsOrderDaoImpl once built.
   */
  private volatile DmsOrderDao cachedDmsOrderDao;

  /**
   * Cache read and written by getDailyShiftDao, which stores a DailyShiftDaoImpl here.
   */
  private volatile DailyShiftDao cachedDailyShiftDao;

  /**
   * Cache for getDoctorVisitDao; holds a DoctorVisitDao_Impl once built.
   */
  private volatile DoctorVisitDao cachedDoctorVisitDao;

  /**
   * Cache for getMarketDao; holds a MarketDaoImpl once built.
   */
  private volatile MarketDao cachedMarketDao;

  /**
   * Cache for getSurveyTypeDao; holds a SurveyTypeDao_Impl once built.
   */
  private volatile SurveyTypeDao cachedSurveyTypeDao;

  /**
   * Cache for getProductBrandDao; holds a ProductBrandDaoImpl once built.
   */
  private volatile ProductBrandDao cachedProductBrandDao;

  /**
   * Cache for getSurveyDao; holds a SurveyDao_Impl once built.
   */
  private volatile SurveyDao cachedSurveyDao;

  /**
   * Cache for getProductBrandProductLineDao; holds a ProductBrandProductLineDaoImpl once built.
   */
  private volatile ProductBrandProductLineDao cachedProductBrandProductLineDao;

  /**
   * Cache for getChemistTypeDao; holds a ChemistTypeDaoImpl once built.
   */
  private volatile ChemistTypeDao cachedChemistTypeDao;

  /**
   * Cache for getProductDao; holds a ProductDaoImpl once built.
   */
  private volatile ProductDao cachedProductDao;

  /**
   * Cache for getInstituteDepartmentDao; holds an InstituteDepartmentDaoImpl once built.
   */
  private volatile InstituteDepartmentDao cachedInstituteDepartmentDao;

  /**
   * Cache for getProductPriceListDao; holds a ProductPriceListDaoImpl once built.
   */
  private volatile ProductPriceListDao cachedProductPriceListDao;

  /**
   * Cache for getSavedDoctorDao; holds a SavedDoctorDao_Impl once built.
   */
  private volatile SavedDoctorDao cachedSavedDoctorDao;

  /**
   * Cache for getProductPriceListProductDao; holds a ProductPriceListProductDaoImpl once built.
   */
  private volatile ProductPriceListProductDao cachedProductPriceListProductDao;

  /**
   * Cache for getSharedPrefDao; holds a SharedPrefDaoImpl once built.
   */
  private volatile SharedPrefDao cachedSharedPrefDao;

  /**
   * Cache for getDoctorDao; holds a DoctorDao_Impl once built.
   */
  private volatile DoctorDao cachedDoctorDao;

  /**
   * Cache for getNotificationDao; holds a NotificationDao_Impl once built.
   */
  private volatile NotificationDao cachedNotificationDao;

  /**
   * Cache for getDoctorProductBrandDao; holds a DoctorProductBrandDaoImpl once built.
   */
  private volatile DoctorProductBrandDao cachedDoctorProductBrandDao;

  /**
   * Cache for getQuavoLorTypeDao; holds a QuavoLorTypeDaoImpl once built.
   */
  private volatile QuavoLorTypeDao cachedQuavoLorTypeDao;

  /**
   * Cache for getDoctorMarketDao; holds a DoctorMarketDao_Impl once built.
   */
  private volatile DoctorMarketDao cachedDoctorMarketDao;

  /**
   * Cache for getReturnReasonDao; holds a ReturnReasonDao_Impl once built.
   */
  private volatile ReturnReasonDao cachedReturnReasonDao;

  /**
   * Cache for getDoctorSubSegmentDao; holds a DoctorSubSegmentDao_Impl once built.
   */
  private volatile DoctorSubSegmentDao cachedDoctorSubSegmentDao;

  /**
   * Cache for getMarketLevelDao; holds a MarketLevelDaoImpl once built.
   */
  private volatile MarketLevelDao cachedMarketLevelDao;

  /**
   * Cache for getChamberDao; holds a ChamberDao_Impl once built.
   */
  private volatile ChamberDao cachedChamberDao;

  /**
   * Cache for getCompetitorDao; holds a CompetitorDaoImpl once built.
   */
  private volatile CompetitorDao cachedCompetitorDao;

    private volatile DailyShiftDao _dailyShiftDao;

    // Builds the open helper; its delegate creates, drops, opens and validates every table.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 151 passed to the delegate is the schema version that RoomOpenHelper compares with
        // the file's stored version to decide between create, migrate or plain open. The first
        // hash after the delegate must be the same string that createAllTables writes into
        // room_master_table, because RoomOpenHelper compares the stored value with it whenever the
        // file opens. The second is a legacy hash it also accepts; if only one copy of the
        // identity hash were edited, existing files would fail that check.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(151) {
            // Runs on a brand-new file and again after dropAllTables during a destructive version
            // change. Every statement uses IF NOT EXISTS, so a table that already exists is left
            // untouched rather than raising an error.
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // __id is the local row key. NOT NULL here pairs with notNull true for __id in the
                // daily_shifts check below; most other tables omit it and expect false. startTime
                // and endTime are plain TEXT with no format check, so SQLite stores whatever
                // string is written.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_shifts` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT, `startTime` TEXT, `endTime` TEXT)");
                // id is a separate nullable INTEGER with no UNIQUE constraint, so two rows may
                // carry the same id; only __id is sure to be distinct. parentMarketId and
                // isDeleted are ordinary columns with no FOREIGN KEY or CHECK clause.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `markets` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, `rank` INTEGER, `marketLevelId` INTEGER, `marketLevelName` TEXT, `parentMarketId` INTEGER, `effectivePriceListId` INTEGER, `allMarketIdList` TEXT, `referenceId` INTEGER, `isDeleted` INTEGER)");
                // Four columns. The names and declared types must equal the four entries in the
                // product_brands check, or validation after a create or migration fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_brands` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `commercial` INTEGER)");
                // Link rows pairing productBrandId with productLineId. Neither column is a key or
                // foreign key, so duplicate pairs and pairs pointing at missing rows are both
                // stored without complaint.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_brand_product_lines` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `productBrandId` INTEGER, `productLineId` INTEGER, `productLineName` TEXT)");
                // Twenty-one columns. Money-like values such as tp, mrp, vat and discount are
                // REAL, so a value like 0.1 is kept as the nearest double rather than as an exact
                // decimal.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `name` TEXT, `tp` REAL, `mrp` REAL, `vat` REAL, `discount` REAL, `productBrandId` INTEGER, `productBrandName` TEXT, `commercial` INTEGER, `sample` INTEGER, `gift` INTEGER, `description` TEXT, `imageUrlList` TEXT, `strength` TEXT, `presentation` TEXT, `ppm` INTEGER, `availableForOrder` INTEGER, `journal` INTEGER, `unitOfMeasurement` TEXT)");
                // validFrom and validTo are INTEGER columns with no CHECK, so nothing in the
                // schema requires validFrom to come before validTo.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_price_lists` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `validFrom` INTEGER, `validTo` INTEGER)");
                // Unlike most tables here it has no id column, so rows are told apart only by
                // __id, and the same productPriceListId and productId pair may appear more than
                // once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_price_list_products` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `productPriceListId` INTEGER, `productId` INTEGER, `price` REAL, `calculateVat` INTEGER)");
                // The widest table at 39 columns. union is backtick-quoted like every name, which
                // lets it serve as a column even though UNION is an SQL keyword. NOT NULL on __id
                // pairs with notNull true in the doctors check below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctors` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `code` TEXT, `name` TEXT, `image` TEXT, `degreeList` TEXT, `degreeListJson` TEXT, `doctorDesignationId` INTEGER, `doctorDesignationName` TEXT, `specialityList` TEXT, `specialityListJson` TEXT, `subSpecialityList` TEXT, `subSpecialityListJson` TEXT, `brandList` TEXT, `brandListJson` TEXT, `categoryList` TEXT, `instituteListJson` TEXT, `instituteListCsvForDisplay` TEXT, `chamberTypeId` INTEGER, `chamberTypeName` TEXT, `chamberAddress` TEXT, `division` TEXT, `district` TEXT, `thana` TEXT, `union` TEXT, `remarks` TEXT, `isApproved` INTEGER, `canEdit` INTEGER, `canApprove` INTEGER, `allMarketIdList` TEXT, `subSegmentListJson` TEXT, `doctorContactListJson` TEXT, `doctorImageListJson` TEXT, `additionalFieldsJson` TEXT, `maritalStatus` TEXT, `religion` TEXT, `hobby` TEXT, `yearlyBusinessCapacity` REAL, `address` TEXT)");
                // priority is a plain INTEGER with no uniqueness, so two brands for the same
                // doctorId may share a priority value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_product_brands` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `doctorId` INTEGER, `productBrandId` INTEGER, `productBrandName` TEXT, `priority` INTEGER)");
                // marketCode, marketName and the market level values sit beside marketId. Since
                // the schema does not tie them to markets or market_level, the copies here and the
                // source rows can disagree.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_markets` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `doctorId` INTEGER, `marketId` INTEGER, `marketCode` TEXT, `marketName` TEXT, `categoryId` INTEGER, `averagePrescriptionCount` INTEGER, `categoryName` TEXT, `topDoctor` INTEGER, `marketLevelId` INTEGER, `marketLevelName` TEXT, `marketLevelRank` INTEGER)");
                // Carries both subSegmentId and segmentId with their names; no constraint checks
                // that the pair matches a row in sub_segments.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_sub_segments` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `doctorId` INTEGER, `subSegmentId` INTEGER, `subSegmentName` TEXT, `segmentId` INTEGER, `segmentName` TEXT)");
                // latitude and longitude are nullable REAL columns, so a chamber without a
                // position need not be written as 0, 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chambers` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `doctorId` INTEGER, `chamberTypeId` INTEGER, `chamberTypeName` TEXT, `name` TEXT, `address` TEXT, `phone` TEXT, `practiceDayCount` INTEGER, `remarks` TEXT, `latitude` REAL, `longitude` REAL, `image` TEXT)");
                // Three-column lookup shape, with local __id, a separate id and name. Several
                // tables below reuse this shape, each with its own validation block.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chamber_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Same shape as chamber_types. The degrees check expects exactly these three
                // columns, so adding one here without updating that check fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `degrees` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Three-column lookup with no UNIQUE on name, so the same designation text may be
                // stored under different ids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_designations` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Three-column lookup. sub_specialities refers to it through specialityId, but
                // only by value, since no foreign key is declared.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `specialities` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // specialityId is the only link to specialities and is not enforced, so deleting a
                // speciality leaves its sub_specialities rows in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_specialities` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `specialityId` INTEGER)");
                // requiredForDoctor and requiredForChemist are INTEGER columns with no DEFAULT, so
                // a row inserted without them reads back NULL for both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `requiredForDoctor` INTEGER, `requiredForChemist` INTEGER)");
                // Its validation message names ObneBexEntity. required is an INTEGER with no
                // DEFAULT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_image_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `required` INTEGER)");
                // Plain three-column lookup; its validation message names GalraToEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_visit_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Plain three-column lookup; its validation message names GalvaNixEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_categories` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // rank has no uniqueness or ordering constraint, so roles that share a rank are
                // accepted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_roles` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `rank` INTEGER)");
                // Three-column lookup kept apart from user_roles; the schema links the two tables
                // in no way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `accompany_with_user_roles` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Three-column lookup, validated against AllowedPromotionTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `allowed_promotion_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // instituteTypeId and instituteTypeName are stored side by side. No institute type
                // table is created in this schema to check them against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `institutes` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `address` TEXT, `instituteTypeId` INTEGER, `instituteTypeName` TEXT, `latitude` REAL, `longitude` REAL, `image` TEXT)");
                // Pairs instituteId with marketId and keeps marketName next to them; unlike
                // doctor_markets it has no marketCode column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `institute_markets` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `instituteId` INTEGER, `marketId` INTEGER, `marketName` TEXT)");
                // Three-column lookup, validated against PrescriptionTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `prescription_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // competitorId and competitorName match a competitor row by value only; tradePrice
                // is REAL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `competitor_products` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `name` TEXT, `tradePrice` REAL, `competitorId` INTEGER, `competitorName` TEXT)");
                // Thirty-two columns, including balance and creditLimit as REAL and the
                // keyword-named union column. distributionRouteId matches distribution_routes only
                // by value, since no foreign key is declared.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chemists` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `secondaryCode` TEXT, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `mobile` TEXT, `phone` TEXT, `email` TEXT, `ownerName` TEXT, `chemistTypeId` INTEGER, `chemistTypeName` TEXT, `productPriceListId` INTEGER, `image` TEXT, `balance` REAL, `creditLimit` REAL, `division` TEXT, `district` TEXT, `thana` TEXT, `union` TEXT, `subSegmentList` TEXT, `torbeViaId` INTEGER, `distributionRouteId` INTEGER, `distributionRouteName` TEXT, `marketList` TEXT, `allMarketIdList` TEXT, `isApproved` INTEGER, `canEdit` INTEGER, `canApprove` INTEGER, `approvalList` TEXT)");
                // effectiveTorbeViaId and allMarketIdList sit beside marketId with no constraint
                // on any of them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chemist_markets` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `chemistId` INTEGER, `marketId` INTEGER, `marketCode` TEXT, `marketName` TEXT, `effectiveTorbeViaId` INTEGER, `allMarketIdList` TEXT)");
                // Same link shape as site_product_lines, keyed by chemistId instead of siteId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chemist_product_lines` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `chemistId` INTEGER, `productLineId` INTEGER, `productLineName` TEXT)");
                // Same shape as doctor_sub_segments with chemistId in place of doctorId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chemist_sub_segments` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `chemistId` INTEGER, `subSegmentId` INTEGER, `subSegmentName` TEXT, `segmentId` INTEGER, `segmentName` TEXT)");
                // forDoctor, forChemist and forProduct are separate INTEGER columns, so one
                // segment may be set for several kinds at once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `segments` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `forDoctor` INTEGER, `forChemist` INTEGER, `forProduct` INTEGER)");
                // referenceId and isDeleted are stored like any other column. SQLite treats
                // isDeleted as no special marker, so a row with it set still comes back from any
                // query that does not test it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_segments` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `segmentId` INTEGER, `segmentName` TEXT, `referenceId` INTEGER, `isDeleted` INTEGER)");
                // Local rows keyed by __id with a guid TEXT column. guid has no UNIQUE constraint,
                // so two rows with the same guid are both kept.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `prescriptions` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `calendar` INTEGER, `doctorId` INTEGER, `doctorName` TEXT, `chamberId` INTEGER, `chamberName` TEXT, `instituteId` INTEGER, `instituteName` TEXT, `instituteDepartmentId` INTEGER, `instituteDepartmentName` TEXT, `instituteChamberType` TEXT, `marketId` INTEGER, `marketName` TEXT, `prescriptionTypeId` INTEGER, `prescriptionTypeName` TEXT, `imageId` INTEGER, `imagePath` TEXT, `thumbnailImagePath` TEXT, `imageSavedFromApp` INTEGER, `productIdList` TEXT, `competitorProductIdList` TEXT, `latitude` REAL, `longitude` REAL, `multipleRxProductListJson` TEXT)");
                // marketList, allMarketIdList and marketIdList are three separate TEXT columns,
                // and the schema keeps no relation between them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, `designation` TEXT, `userRoleId` INTEGER, `userRoleName` TEXT, `marketLevelId` INTEGER, `rank` INTEGER, `marketList` TEXT, `allMarketIdList` TEXT, `image` TEXT, `marketIdList` TEXT)");
                // Three-column lookup, validated against TourTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tour_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Three-column lookup whose validation message names SolteTorEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tour_purposes` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Lookup with an extra code column; its validation message names TorbeViaEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sales_centers` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT)");
                // torbeViaId is a plain INTEGER; nothing ties it to sales_centers or any other
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_routes` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, `torbeViaId` INTEGER)");
                // Three-column lookup, validated against TransportEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `transports` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // imageRequired is an INTEGER with no DEFAULT, so it reads back NULL when not
                // written.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `imageRequired` INTEGER)");
                // Rows belong to an expense type through expenseTypeId, which is not enforced;
                // fieldName is not unique within a type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_fields` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `fieldName` TEXT, `required` INTEGER, `expenseTypeId` INTEGER)");
                // customerRequired, doctorRequired and siteRequired are independent INTEGER
                // columns, so any mix of them can be stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `visit_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `customerRequired` INTEGER, `doctorRequired` INTEGER, `siteRequired` INTEGER)");
                // sequence has no uniqueness per visitTypeId, so two fields of one visit type may
                // share a position; dataType is free TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `visit_type_fields` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `required` INTEGER, `dataType` TEXT, `sequence` INTEGER, `visitTypeId` INTEGER)");
                // Nineteen columns. siteTypeId and ownerTypeId refer to site_types and
                // site_owner_types only by value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sites` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, `secondaryCode` TEXT, `address` TEXT, `mobile` TEXT, `latitude` REAL, `longitude` REAL, `siteTypeId` INTEGER, `siteTypeName` TEXT, `ownerTypeId` INTEGER, `ownerTypeName` TEXT, `ownerName` TEXT, `marketList` TEXT, `allMarketIdList` TEXT, `image` TEXT, `isApproved` INTEGER, `canApprove` INTEGER)");
                // Same link shape as chemist_markets without the effectiveTorbeViaId and
                // allMarketIdList columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `site_markets` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `siteId` INTEGER, `marketId` INTEGER, `marketCode` TEXT, `marketName` TEXT)");
                // Pairs siteId with productLineId and productLineName; duplicates are allowed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `site_product_lines` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `siteId` INTEGER, `productLineId` INTEGER, `productLineName` TEXT)");
                // Three-column lookup, validated against SiteTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `site_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Three-column lookup, validated against SiteOwnerTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `site_owner_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Sixteen columns keyed by __id, with a non-unique guid. adjustment and total are
                // separate REAL values; the schema does not derive total from anything.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `createdAt` INTEGER, `chemistId` INTEGER, `chemistName` TEXT, `marketId` INTEGER, `detailsJson` TEXT, `adjustment` REAL, `total` REAL, `campaignList` TEXT, `deliveryDate` INTEGER, `paymentType` TEXT, `collectionDate` INTEGER, `latitude` REAL, `longitude` REAL, `comment` TEXT)");
                // Twenty-three columns. The product and brand lists are TEXT columns and shiftId
                // is a plain INTEGER, so none of them is checked against other tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_visits` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `doctorId` INTEGER, `doctorName` TEXT, `createdAt` INTEGER, `visitTypeId` INTEGER, `shiftId` INTEGER, `instituteId` INTEGER, `instituteName` TEXT, `marketId` INTEGER, `chamberId` INTEGER, `accompanyWithList` TEXT, `productBrandList` TEXT, `promisedBrandList` TEXT, `giftedProductList` TEXT, `sampleProductList` TEXT, `ppmProductList` TEXT, `journalProductList` TEXT, `comment` TEXT, `latitude` REAL, `longitude` REAL, `giftImage` TEXT, `sampleImage` TEXT)");
                // Three-column lookup, validated against SurveyTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // chemistId, siteId, doctorId and employeeId are all nullable, so one survey row
                // may name any mix of them or none.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `surveys` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `createdAt` INTEGER, `name` TEXT, `chemistId` INTEGER, `chemistName` TEXT, `siteId` INTEGER, `siteName` TEXT, `doctorId` INTEGER, `doctorName` TEXT, `employeeId` INTEGER, `employeeName` TEXT, `detailsJson` TEXT)");
                // Three-column lookup, validated against ChemistTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chemist_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Three-column lookup, validated against InstituteDepartmentEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `institute_departments` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // id, name and a json TEXT column. The schema does not parse json, so any string
                // is accepted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_doctors` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `json` TEXT)");
                // key and value are TEXT with no UNIQUE on key, so two rows with the same key can
                // exist; which one a read returns depends on the query that reads it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_pref_table` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `value` TEXT)");
                // Uses id, not __id, as its AUTOINCREMENT key. The notification check below
                // expects id at key position 1 to match.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `body` TEXT, `receivedAt` TEXT)");
                // Has neither an id nor a guid column; rows are told apart only by __id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dms_orders` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER, `chemistId` INTEGER, `chemistName` TEXT, `chemistCode` TEXT, `savedOrderJson` TEXT, `total` REAL, `deliveryDate` INTEGER)");
                // Three-column lookup whose validation message names QuavoLorTypeEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rx_survey_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
                // Named reason instead of name, so it does not share the common lookup shape
                // despite having three columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `return_reason` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `reason` TEXT)");
                // The name column is marketLevelName rather than name, and rank is an
                // unconstrained INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `market_level` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `marketLevelName` TEXT, `rank` INTEGER)");
                // marketId is the key, declared by a table-level PRIMARY KEY clause and without
                // AUTOINCREMENT. Inserting a second row with the same marketId conflicts with the
                // first, and the conflict strategy of the insert decides the outcome.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sla_market` (`marketId` INTEGER, `createdAt` INTEGER, `marketEntityJson` TEXT, PRIMARY KEY(`marketId`))");
                // Adds shortName to the lookup shape; competitor_products refers to these rows by
                // value through competitorId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `competitor` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `shortName` TEXT)");
                // Six columns with a non-unique guid; its validation message names QuavoLorEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rx_survey` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `calendar` INTEGER, `thumbnailImagePath` TEXT, `imagePath` TEXT, `imageSavedFromApp` INTEGER)");
                // The table name is camelCase, unlike most here. Every list that names it must use
                // the same spelling, since it is quoted in backticks.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentMethods` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `bankAccountRequired` INTEGER)");
                // isActive, isCashPaymentAllowed and isCreditPaymentAllowed are independent
                // INTEGER columns with no DEFAULT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_types` (`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `isActive` INTEGER, `name` TEXT, `isCashPaymentAllowed` INTEGER, `isCreditPaymentAllowed` INTEGER)");
                // Like notification, keyed by id rather than __id; timeOfLog is an INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `logTag` TEXT, `timeOfLog` INTEGER, `logInfo` TEXT)");
                // Room's bookkeeping table. It appears in none of the DROP, invalidation or DELETE
                // lists, so neither dropAllTables nor clearAllTables removes the stored hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under key 42, overwriting any earlier hash.
                // RoomOpenHelper reads this value back when the file opens and compares it with
                // the identity hash passed to its constructor.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72d1b387971ca1e34bb35fa3330012da')");
            }

            // RoomOpenHelper calls this when a version change is handled destructively, then calls
            // createAllTables. Every row in these tables is lost. IF EXISTS lets it run on a file
            // that lacks some of them.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Order does not matter here because no table declares a foreign key, so no drop
                // is blocked by another table.
                _db.execSQL("DROP TABLE IF EXISTS `daily_shifts`");
                _db.execSQL("DROP TABLE IF EXISTS `markets`");
                _db.execSQL("DROP TABLE IF EXISTS `product_brands`");
                _db.execSQL("DROP TABLE IF EXISTS `product_brand_product_lines`");
                _db.execSQL("DROP TABLE IF EXISTS `products`");
                _db.execSQL("DROP TABLE IF EXISTS `product_price_lists`");
                _db.execSQL("DROP TABLE IF EXISTS `product_price_list_products`");
                // Dropping doctors does not remove rows elsewhere that carry a doctorId; those go
                // only because their own tables are dropped too.
                _db.execSQL("DROP TABLE IF EXISTS `doctors`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_product_brands`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_markets`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_sub_segments`");
                _db.execSQL("DROP TABLE IF EXISTS `chambers`");
                _db.execSQL("DROP TABLE IF EXISTS `chamber_types`");
                _db.execSQL("DROP TABLE IF EXISTS `degrees`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_designations`");
                _db.execSQL("DROP TABLE IF EXISTS `specialities`");
                _db.execSQL("DROP TABLE IF EXISTS `sub_specialities`");
                _db.execSQL("DROP TABLE IF EXISTS `contact_types`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_image_types`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_visit_types`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_categories`");
                _db.execSQL("DROP TABLE IF EXISTS `user_roles`");
                _db.execSQL("DROP TABLE IF EXISTS `accompany_with_user_roles`");
                _db.execSQL("DROP TABLE IF EXISTS `allowed_promotion_types`");
                _db.execSQL("DROP TABLE IF EXISTS `institutes`");
                _db.execSQL("DROP TABLE IF EXISTS `institute_markets`");
                _db.execSQL("DROP TABLE IF EXISTS `prescription_types`");
                _db.execSQL("DROP TABLE IF EXISTS `competitor_products`");
                _db.execSQL("DROP TABLE IF EXISTS `chemists`");
                _db.execSQL("DROP TABLE IF EXISTS `chemist_markets`");
                _db.execSQL("DROP TABLE IF EXISTS `chemist_product_lines`");
                _db.execSQL("DROP TABLE IF EXISTS `chemist_sub_segments`");
                _db.execSQL("DROP TABLE IF EXISTS `segments`");
                _db.execSQL("DROP TABLE IF EXISTS `sub_segments`");
                _db.execSQL("DROP TABLE IF EXISTS `prescriptions`");
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `tour_types`");
                _db.execSQL("DROP TABLE IF EXISTS `tour_purposes`");
                _db.execSQL("DROP TABLE IF EXISTS `sales_centers`");
                _db.execSQL("DROP TABLE IF EXISTS `distribution_routes`");
                _db.execSQL("DROP TABLE IF EXISTS `transports`");
                _db.execSQL("DROP TABLE IF EXISTS `expense_types`");
                _db.execSQL("DROP TABLE IF EXISTS `expense_fields`");
                _db.execSQL("DROP TABLE IF EXISTS `visit_types`");
                _db.execSQL("DROP TABLE IF EXISTS `visit_type_fields`");
                _db.execSQL("DROP TABLE IF EXISTS `sites`");
                _db.execSQL("DROP TABLE IF EXISTS `site_markets`");
                _db.execSQL("DROP TABLE IF EXISTS `site_product_lines`");
                _db.execSQL("DROP TABLE IF EXISTS `site_types`");
                _db.execSQL("DROP TABLE IF EXISTS `site_owner_types`");
                _db.execSQL("DROP TABLE IF EXISTS `orders`");
                _db.execSQL("DROP TABLE IF EXISTS `doctor_visits`");
                _db.execSQL("DROP TABLE IF EXISTS `survey_types`");
                _db.execSQL("DROP TABLE IF EXISTS `surveys`");
                _db.execSQL("DROP TABLE IF EXISTS `chemist_types`");
                _db.execSQL("DROP TABLE IF EXISTS `institute_departments`");
                _db.execSQL("DROP TABLE IF EXISTS `saved_doctors`");
                _db.execSQL("DROP TABLE IF EXISTS `shared_pref_table`");
                // Notifications stored locally are dropped with everything else, so they do not
                // survive a destructive version change.
                _db.execSQL("DROP TABLE IF EXISTS `notification`");
                _db.execSQL("DROP TABLE IF EXISTS `dms_orders`");
                _db.execSQL("DROP TABLE IF EXISTS `rx_survey_types`");
                _db.execSQL("DROP TABLE IF EXISTS `return_reason`");
                _db.execSQL("DROP TABLE IF EXISTS `market_level`");
                _db.execSQL("DROP TABLE IF EXISTS `sla_market`");
                _db.execSQL("DROP TABLE IF EXISTS `competitor`");
                _db.execSQL("DROP TABLE IF EXISTS `rx_survey`");
                _db.execSQL("DROP TABLE IF EXISTS `paymentMethods`");
                _db.execSQL("DROP TABLE IF EXISTS `invoice_types`");
                // The last drop; the callbacks below run only after every entity table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `appLog`");
                // mCallbacks is null when the Room builder registered no callbacks. Each
                // registered callback gets onDestructiveMigration after the drops and before
                // createAllTables rebuilds the tables.
                if (mCallbacks != null) {
                    // The size is read once before the loop, so the loop visits exactly the
                    // callbacks present when it starts.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file and forwards to each registered callback's
            // onCreate, so anything those callbacks insert lands in tables that already exist.
            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Called by RoomOpenHelper on every open, after any create or migration has finished
            // and the identity hash has been checked.
            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The database is stored before internalInitInvalidationTracker and before the callbacks, so
                // both can reach it through this RoomDatabase.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection before any open callback
                // runs.
                internalInitInvalidationTracker(_db);
                // Callbacks see a database that is already stored and tracked, so they may run
                // queries through this RoomDatabase.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes any triggers Room keeps for syncing FTS tables before migrations run; no
            // table created here is an FTS table.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty, since no FTS sync triggers need restoring after a migration in this
            // schema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            // RoomOpenHelper calls this after creating or migrating the file and raises a false
            // result as an IllegalStateException carrying the message. Tables are checked in
            // creation order and the method returns at the first mismatch, so a report names only
            // the earliest broken table.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase _db) {
                // Expected daily_shifts columns, keyed by name. The 5 is only the map's starting
                // capacity, matching the five entries put below.
                final HashMap<String, TableInfo.Column> _columnsDailyShifts = new HashMap<String, TableInfo.Column>(5);
                // The arguments are name, declared type, notNull, primary key position, default
                // value and origin. Here true and 1 mean __id is NOT NULL and is the first and
                // only key column, as the CREATE statement declares.
                _columnsDailyShifts.put("__id", new TableInfo.Column("__id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // A position of 0 marks a column outside the primary key, and false means NULL is
                // allowed, as the CREATE statement leaves these columns unconstrained.
                _columnsDailyShifts.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyShifts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyShifts.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyShifts.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected table declares no foreign keys, matching a CREATE statement with no
                // REFERENCES clause.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDailyShifts = new HashSet<TableInfo.ForeignKey>(0);
                // No indices are expected either; no CREATE INDEX statement appears in
                // createAllTables.
                final HashSet<TableInfo.Index> _indicesDailyShifts = new HashSet<TableInfo.Index>(0);
                // Bundles the name, columns, foreign keys and indices into the description that
                // the file is compared against.
                final TableInfo _infoDailyShifts = new TableInfo("daily_shifts", _columnsDailyShifts, _foreignKeysDailyShifts, _indicesDailyShifts);
                // Reads the live definition from the file. For a table that does not exist the
                // result has no columns, so it cannot equal the expected one.
                final TableInfo _existingDailyShifts = TableInfo.read(_db, "daily_shifts");
                // TableInfo.equals compares name, columns, foreign keys and indices. One column
                // that differs in type, nullability or key position is enough to fail.
                if (! _infoDailyShifts.equals(_existingDailyShifts)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so the differing column can be found by reading Expected
                    // against Found.
                    return new RoomOpenHelper.ValidationResult(false, "daily_shifts(com.dalveno.generic.database.entity.DailyShiftEntity).\n"
                            + " Expected:\n" + _infoDailyShifts + "\n"
                            + " Found:\n" + _existingDailyShifts);
                }
                // Twelve columns expected. A markets table carrying one extra column would list 13
                // under Found, and validation would stop here.
                final HashMap<String, TableInfo.Column> _columnsMarkets = new HashMap<String, TableInfo.Column>(12);
                // notNull is false, unlike daily_shifts, because markets declares __id without NOT
                // NULL and SQLite reports such a key column as nullable.
                _columnsMarkets.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("marketLevelId", new TableInfo.Column("marketLevelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("marketLevelName", new TableInfo.Column("marketLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("parentMarketId", new TableInfo.Column("parentMarketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("effectivePriceListId", new TableInfo.Column("effectivePriceListId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("allMarketIdList", new TableInfo.Column("allMarketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("referenceId", new TableInfo.Column("referenceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarkets.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMarkets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMarkets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMarkets = new TableInfo("markets", _columnsMarkets, _foreignKeysMarkets, _indicesMarkets);
                final TableInfo _existingMarkets = TableInfo.read(_db, "markets");
                if (! _infoMarkets.equals(_existingMarkets)) {
                    // On a mismatch here, no table after markets is examined in this run.
                    return new RoomOpenHelper.ValidationResult(false, "markets(com.dalveno.generic.database.entity.MarketEntity).\n"
                            + " Expected:\n" + _infoMarkets + "\n"
                            + " Found:\n" + _existingMarkets);
                }
                // Four columns expected, matching the product_brands CREATE statement by name and
                // declared type.
                final HashMap<String, TableInfo.Column> _columnsProductBrands = new HashMap<String, TableInfo.Column>(4);
                _columnsProductBrands.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrands.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrands.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrands.put("commercial", new TableInfo.Column("commercial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductBrands = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductBrands = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductBrands = new TableInfo("product_brands", _columnsProductBrands, _foreignKeysProductBrands, _indicesProductBrands);
                final TableInfo _existingProductBrands = TableInfo.read(_db, "product_brands");
                if (! _infoProductBrands.equals(_existingProductBrands)) {
                    // Message names ProductBrandEntity for this table.
                    return new RoomOpenHelper.ValidationResult(false, "product_brands(com.dalveno.generic.database.entity.ProductBrandEntity).\n"
                            + " Expected:\n" + _infoProductBrands + "\n"
                            + " Found:\n" + _existingProductBrands);
                }
                // Five columns expected. Changing productLineId from INTEGER to TEXT in only one
                // of the two places fails here.
                final HashMap<String, TableInfo.Column> _columnsProductBrandProductLines = new HashMap<String, TableInfo.Column>(5);
                _columnsProductBrandProductLines.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrandProductLines.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrandProductLines.put("productBrandId", new TableInfo.Column("productBrandId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrandProductLines.put("productLineId", new TableInfo.Column("productLineId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductBrandProductLines.put("productLineName", new TableInfo.Column("productLineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductBrandProductLines = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductBrandProductLines = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductBrandProductLines = new TableInfo("product_brand_product_lines", _columnsProductBrandProductLines, _foreignKeysProductBrandProductLines, _indicesProductBrandProductLines);
                final TableInfo _existingProductBrandProductLines = TableInfo.read(_db, "product_brand_product_lines");
                if (! _infoProductBrandProductLines.equals(_existingProductBrandProductLines)) {
                    // Message names ProductBrandProductLineEntity.
                    return new RoomOpenHelper.ValidationResult(false, "product_brand_product_lines(com.dalveno.generic.database.entity.ProductBrandProductLineEntity).\n"
                            + " Expected:\n" + _infoProductBrandProductLines + "\n"
                            + " Found:\n" + _existingProductBrandProductLines);
                }
                // Twenty-one columns expected, with price columns expected as REAL. Declaring one
                // of them INTEGER in the CREATE statement alone would fail this check after the
                // next create or migration.
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(21);
                _columnsProducts.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("tp", new TableInfo.Column("tp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("mrp", new TableInfo.Column("mrp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("vat", new TableInfo.Column("vat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("productBrandId", new TableInfo.Column("productBrandId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("productBrandName", new TableInfo.Column("productBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("commercial", new TableInfo.Column("commercial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("sample", new TableInfo.Column("sample", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("gift", new TableInfo.Column("gift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("imageUrlList", new TableInfo.Column("imageUrlList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("strength", new TableInfo.Column("strength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("presentation", new TableInfo.Column("presentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ppm", new TableInfo.Column("ppm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("availableForOrder", new TableInfo.Column("availableForOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("journal", new TableInfo.Column("journal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("unitOfMeasurement", new TableInfo.Column("unitOfMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final TableInfo _existingProducts = TableInfo.read(_db, "products");
                if (! _infoProducts.equals(_existingProducts)) {
                    // Message names ProductEntity; a one-column difference among 21 is easiest to
                    // spot by comparing Expected and Found column by column.
                    return new RoomOpenHelper.ValidationResult(false, "products(com.dalveno.generic.database.entity.ProductEntity).\n"
                            + " Expected:\n" + _infoProducts + "\n"
                            + " Found:\n" + _existingProducts);
                }
                // Five columns expected, with validFrom and validTo as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsProductPriceLists = new HashMap<String, TableInfo.Column>(5);
                _columnsProductPriceLists.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceLists.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceLists.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceLists.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceLists.put("validTo", new TableInfo.Column("validTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductPriceLists = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductPriceLists = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductPriceLists = new TableInfo("product_price_lists", _columnsProductPriceLists, _foreignKeysProductPriceLists, _indicesProductPriceLists);
                final TableInfo _existingProductPriceLists = TableInfo.read(_db, "product_price_lists");
                if (! _infoProductPriceLists.equals(_existingProductPriceLists)) {
                    // Message names ProductPriceListEntity.
                    return new RoomOpenHelper.ValidationResult(false, "product_price_lists(com.dalveno.generic.database.entity.ProductPriceListEntity).\n"
                            + " Expected:\n" + _infoProductPriceLists + "\n"
                            + " Found:\n" + _existingProductPriceLists);
                }
                // Five columns expected, and no id among them, matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsProductPriceListProducts = new HashMap<String, TableInfo.Column>(5);
                _columnsProductPriceListProducts.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceListProducts.put("productPriceListId", new TableInfo.Column("productPriceListId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceListProducts.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceListProducts.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductPriceListProducts.put("calculateVat", new TableInfo.Column("calculateVat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductPriceListProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductPriceListProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductPriceListProducts = new TableInfo("product_price_list_products", _columnsProductPriceListProducts, _foreignKeysProductPriceListProducts, _indicesProductPriceListProducts);
                final TableInfo _existingProductPriceListProducts = TableInfo.read(_db, "product_price_list_products");
                if (! _infoProductPriceListProducts.equals(_existingProductPriceListProducts)) {
                    // Message names ProductPriceListProductEntity.
                    return new RoomOpenHelper.ValidationResult(false, "product_price_list_products(com.dalveno.generic.database.entity.ProductPriceListProductEntity).\n"
                            + " Expected:\n" + _infoProductPriceListProducts + "\n"
                            + " Found:\n" + _existingProductPriceListProducts);
                }
                // Thirty-nine columns expected, one per column of the doctors CREATE statement. A
                // doctors table lacking address would show 38 under Found and fail here.
                final HashMap<String, TableInfo.Column> _columnsDoctors = new HashMap<String, TableInfo.Column>(39);
                // true because the doctors CREATE statement declares __id NOT NULL; changing
                // either side alone breaks the match.
                _columnsDoctors.put("__id", new TableInfo.Column("__id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("degreeList", new TableInfo.Column("degreeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("degreeListJson", new TableInfo.Column("degreeListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("doctorDesignationId", new TableInfo.Column("doctorDesignationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("doctorDesignationName", new TableInfo.Column("doctorDesignationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("specialityList", new TableInfo.Column("specialityList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("specialityListJson", new TableInfo.Column("specialityListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("subSpecialityList", new TableInfo.Column("subSpecialityList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("subSpecialityListJson", new TableInfo.Column("subSpecialityListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("brandList", new TableInfo.Column("brandList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("brandListJson", new TableInfo.Column("brandListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("categoryList", new TableInfo.Column("categoryList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("instituteListJson", new TableInfo.Column("instituteListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("instituteListCsvForDisplay", new TableInfo.Column("instituteListCsvForDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("chamberTypeId", new TableInfo.Column("chamberTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("chamberTypeName", new TableInfo.Column("chamberTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("chamberAddress", new TableInfo.Column("chamberAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("thana", new TableInfo.Column("thana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The keyword-named union column is expected as TEXT, matching its backtick-quoted
                // declaration.
                _columnsDoctors.put("union", new TableInfo.Column("union", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("canApprove", new TableInfo.Column("canApprove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("allMarketIdList", new TableInfo.Column("allMarketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("subSegmentListJson", new TableInfo.Column("subSegmentListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("doctorContactListJson", new TableInfo.Column("doctorContactListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("doctorImageListJson", new TableInfo.Column("doctorImageListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("additionalFieldsJson", new TableInfo.Column("additionalFieldsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("maritalStatus", new TableInfo.Column("maritalStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("hobby", new TableInfo.Column("hobby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("yearlyBusinessCapacity", new TableInfo.Column("yearlyBusinessCapacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctors = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctors = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctors = new TableInfo("doctors", _columnsDoctors, _foreignKeysDoctors, _indicesDoctors);
                final TableInfo _existingDoctors = TableInfo.read(_db, "doctors");
                if (! _infoDoctors.equals(_existingDoctors)) {
                    // Message names DoctorEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctors(com.dalveno.generic.database.entity.DoctorEntity).\n"
                            + " Expected:\n" + _infoDoctors + "\n"
                            + " Found:\n" + _existingDoctors);
                }
                // Six columns expected, priority among them as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsDoctorProductBrands = new HashMap<String, TableInfo.Column>(6);
                _columnsDoctorProductBrands.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorProductBrands.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorProductBrands.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorProductBrands.put("productBrandId", new TableInfo.Column("productBrandId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorProductBrands.put("productBrandName", new TableInfo.Column("productBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorProductBrands.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorProductBrands = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorProductBrands = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorProductBrands = new TableInfo("doctor_product_brands", _columnsDoctorProductBrands, _foreignKeysDoctorProductBrands, _indicesDoctorProductBrands);
                final TableInfo _existingDoctorProductBrands = TableInfo.read(_db, "doctor_product_brands");
                if (! _infoDoctorProductBrands.equals(_existingDoctorProductBrands)) {
                    // Message names DoctorProductBrandEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_product_brands(com.dalveno.generic.database.entity.DoctorProductBrandEntity).\n"
                            + " Expected:\n" + _infoDoctorProductBrands + "\n"
                            + " Found:\n" + _existingDoctorProductBrands);
                }
                // Thirteen columns expected, including the copied market code, name and level
                // values.
                final HashMap<String, TableInfo.Column> _columnsDoctorMarkets = new HashMap<String, TableInfo.Column>(13);
                _columnsDoctorMarkets.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("marketCode", new TableInfo.Column("marketCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("marketName", new TableInfo.Column("marketName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("averagePrescriptionCount", new TableInfo.Column("averagePrescriptionCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("topDoctor", new TableInfo.Column("topDoctor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("marketLevelId", new TableInfo.Column("marketLevelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("marketLevelName", new TableInfo.Column("marketLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorMarkets.put("marketLevelRank", new TableInfo.Column("marketLevelRank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorMarkets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorMarkets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorMarkets = new TableInfo("doctor_markets", _columnsDoctorMarkets, _foreignKeysDoctorMarkets, _indicesDoctorMarkets);
                final TableInfo _existingDoctorMarkets = TableInfo.read(_db, "doctor_markets");
                if (! _infoDoctorMarkets.equals(_existingDoctorMarkets)) {
                    // Message names DoctorMarketEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_markets(com.dalveno.generic.database.entity.DoctorMarketEntity).\n"
                            + " Expected:\n" + _infoDoctorMarkets + "\n"
                            + " Found:\n" + _existingDoctorMarkets);
                }
                // Seven columns expected, the same set chemist_sub_segments expects except
                // doctorId.
                final HashMap<String, TableInfo.Column> _columnsDoctorSubSegments = new HashMap<String, TableInfo.Column>(7);
                _columnsDoctorSubSegments.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorSubSegments.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorSubSegments.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorSubSegments.put("subSegmentId", new TableInfo.Column("subSegmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorSubSegments.put("subSegmentName", new TableInfo.Column("subSegmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorSubSegments.put("segmentId", new TableInfo.Column("segmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorSubSegments.put("segmentName", new TableInfo.Column("segmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorSubSegments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorSubSegments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorSubSegments = new TableInfo("doctor_sub_segments", _columnsDoctorSubSegments, _foreignKeysDoctorSubSegments, _indicesDoctorSubSegments);
                final TableInfo _existingDoctorSubSegments = TableInfo.read(_db, "doctor_sub_segments");
                if (! _infoDoctorSubSegments.equals(_existingDoctorSubSegments)) {
                    // Message names DoctorSubSegmentEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_sub_segments(com.dalveno.generic.database.entity.DoctorSubSegmentEntity).\n"
                            + " Expected:\n" + _infoDoctorSubSegments + "\n"
                            + " Found:\n" + _existingDoctorSubSegments);
                }
                // Thirteen columns expected, latitude and longitude as REAL.
                final HashMap<String, TableInfo.Column> _columnsChambers = new HashMap<String, TableInfo.Column>(13);
                _columnsChambers.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("chamberTypeId", new TableInfo.Column("chamberTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("chamberTypeName", new TableInfo.Column("chamberTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("practiceDayCount", new TableInfo.Column("practiceDayCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChambers.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChambers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChambers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChambers = new TableInfo("chambers", _columnsChambers, _foreignKeysChambers, _indicesChambers);
                final TableInfo _existingChambers = TableInfo.read(_db, "chambers");
                if (! _infoChambers.equals(_existingChambers)) {
                    // Message names ChamberEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chambers(com.dalveno.generic.database.entity.ChamberEntity).\n"
                            + " Expected:\n" + _infoChambers + "\n"
                            + " Found:\n" + _existingChambers);
                }
                // Three columns expected, the plain lookup shape several later blocks repeat.
                final HashMap<String, TableInfo.Column> _columnsChamberTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsChamberTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChamberTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChamberTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChamberTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChamberTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChamberTypes = new TableInfo("chamber_types", _columnsChamberTypes, _foreignKeysChamberTypes, _indicesChamberTypes);
                final TableInfo _existingChamberTypes = TableInfo.read(_db, "chamber_types");
                if (! _infoChamberTypes.equals(_existingChamberTypes)) {
                    // Message names ChamberTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chamber_types(com.dalveno.generic.database.entity.ChamberTypeEntity).\n"
                            + " Expected:\n" + _infoChamberTypes + "\n"
                            + " Found:\n" + _existingChamberTypes);
                }
                // Three columns expected; an extra column in the file fails here even if nothing
                // reads it.
                final HashMap<String, TableInfo.Column> _columnsDegrees = new HashMap<String, TableInfo.Column>(3);
                _columnsDegrees.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDegrees.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDegrees.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDegrees = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDegrees = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDegrees = new TableInfo("degrees", _columnsDegrees, _foreignKeysDegrees, _indicesDegrees);
                final TableInfo _existingDegrees = TableInfo.read(_db, "degrees");
                if (! _infoDegrees.equals(_existingDegrees)) {
                    // Message names DegreeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "degrees(com.dalveno.generic.database.entity.DegreeEntity).\n"
                            + " Expected:\n" + _infoDegrees + "\n"
                            + " Found:\n" + _existingDegrees);
                }
                // Three columns expected for doctor_designations.
                final HashMap<String, TableInfo.Column> _columnsDoctorDesignations = new HashMap<String, TableInfo.Column>(3);
                _columnsDoctorDesignations.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorDesignations.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorDesignations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorDesignations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorDesignations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorDesignations = new TableInfo("doctor_designations", _columnsDoctorDesignations, _foreignKeysDoctorDesignations, _indicesDoctorDesignations);
                final TableInfo _existingDoctorDesignations = TableInfo.read(_db, "doctor_designations");
                if (! _infoDoctorDesignations.equals(_existingDoctorDesignations)) {
                    // Message names DoctorDesignationEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_designations(com.dalveno.generic.database.entity.DoctorDesignationEntity).\n"
                            + " Expected:\n" + _infoDoctorDesignations + "\n"
                            + " Found:\n" + _existingDoctorDesignations);
                }
                // Three columns expected for specialities.
                final HashMap<String, TableInfo.Column> _columnsSpecialities = new HashMap<String, TableInfo.Column>(3);
                _columnsSpecialities.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialities = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialities = new TableInfo("specialities", _columnsSpecialities, _foreignKeysSpecialities, _indicesSpecialities);
                final TableInfo _existingSpecialities = TableInfo.read(_db, "specialities");
                if (! _infoSpecialities.equals(_existingSpecialities)) {
                    // Message names SpecialityEntity.
                    return new RoomOpenHelper.ValidationResult(false, "specialities(com.dalveno.generic.database.entity.SpecialityEntity).\n"
                            + " Expected:\n" + _infoSpecialities + "\n"
                            + " Found:\n" + _existingSpecialities);
                }
                // Four columns expected, the lookup shape plus specialityId.
                final HashMap<String, TableInfo.Column> _columnsSubSpecialities = new HashMap<String, TableInfo.Column>(4);
                _columnsSubSpecialities.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSpecialities.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSpecialities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSpecialities.put("specialityId", new TableInfo.Column("specialityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubSpecialities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubSpecialities = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubSpecialities = new TableInfo("sub_specialities", _columnsSubSpecialities, _foreignKeysSubSpecialities, _indicesSubSpecialities);
                final TableInfo _existingSubSpecialities = TableInfo.read(_db, "sub_specialities");
                if (! _infoSubSpecialities.equals(_existingSubSpecialities)) {
                    // Message names SubSpecialityEntity.
                    return new RoomOpenHelper.ValidationResult(false, "sub_specialities(com.dalveno.generic.database.entity.SubSpecialityEntity).\n"
                            + " Expected:\n" + _infoSubSpecialities + "\n"
                            + " Found:\n" + _existingSubSpecialities);
                }
                // Five columns expected, with both requirement columns as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsContactTypes = new HashMap<String, TableInfo.Column>(5);
                _columnsContactTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTypes.put("requiredForDoctor", new TableInfo.Column("requiredForDoctor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTypes.put("requiredForChemist", new TableInfo.Column("requiredForChemist", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactTypes = new TableInfo("contact_types", _columnsContactTypes, _foreignKeysContactTypes, _indicesContactTypes);
                final TableInfo _existingContactTypes = TableInfo.read(_db, "contact_types");
                if (! _infoContactTypes.equals(_existingContactTypes)) {
                    // Message names ContactTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "contact_types(com.dalveno.generic.database.entity.ContactTypeEntity).\n"
                            + " Expected:\n" + _infoContactTypes + "\n"
                            + " Found:\n" + _existingContactTypes);
                }
                // Four columns expected for doctor_image_types, including required.
                final HashMap<String, TableInfo.Column> _columnsDoctorImageTypes = new HashMap<String, TableInfo.Column>(4);
                _columnsDoctorImageTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorImageTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorImageTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorImageTypes.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorImageTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorImageTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorImageTypes = new TableInfo("doctor_image_types", _columnsDoctorImageTypes, _foreignKeysDoctorImageTypes, _indicesDoctorImageTypes);
                final TableInfo _existingDoctorImageTypes = TableInfo.read(_db, "doctor_image_types");
                if (! _infoDoctorImageTypes.equals(_existingDoctorImageTypes)) {
                    // The table is doctor_image_types but the entity named is ObneBexEntity;
                    // search for that name when tracing this table.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_image_types(com.dalveno.generic.database.entity.ObneBexEntity).\n"
                            + " Expected:\n" + _infoDoctorImageTypes + "\n"
                            + " Found:\n" + _existingDoctorImageTypes);
                }
                // Three columns expected for doctor_visit_types.
                final HashMap<String, TableInfo.Column> _columnsDoctorVisitTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsDoctorVisitTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisitTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisitTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorVisitTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorVisitTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorVisitTypes = new TableInfo("doctor_visit_types", _columnsDoctorVisitTypes, _foreignKeysDoctorVisitTypes, _indicesDoctorVisitTypes);
                final TableInfo _existingDoctorVisitTypes = TableInfo.read(_db, "doctor_visit_types");
                if (! _infoDoctorVisitTypes.equals(_existingDoctorVisitTypes)) {
                    // The table is doctor_visit_types but the entity named is GalraToEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_visit_types(com.dalveno.generic.database.entity.GalraToEntity).\n"
                            + " Expected:\n" + _infoDoctorVisitTypes + "\n"
                            + " Found:\n" + _existingDoctorVisitTypes);
                }
                // Three columns expected for doctor_categories.
                final HashMap<String, TableInfo.Column> _columnsDoctorCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsDoctorCategories.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorCategories = new TableInfo("doctor_categories", _columnsDoctorCategories, _foreignKeysDoctorCategories, _indicesDoctorCategories);
                final TableInfo _existingDoctorCategories = TableInfo.read(_db, "doctor_categories");
                if (! _infoDoctorCategories.equals(_existingDoctorCategories)) {
                    // The table is doctor_categories but the entity named is GalvaNixEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_categories(com.dalveno.generic.database.entity.GalvaNixEntity).\n"
                            + " Expected:\n" + _infoDoctorCategories + "\n"
                            + " Found:\n" + _existingDoctorCategories);
                }
                // Four columns expected, rank as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsUserRoles = new HashMap<String, TableInfo.Column>(4);
                _columnsUserRoles.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoles.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoles.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserRoles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserRoles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserRoles = new TableInfo("user_roles", _columnsUserRoles, _foreignKeysUserRoles, _indicesUserRoles);
                final TableInfo _existingUserRoles = TableInfo.read(_db, "user_roles");
                if (! _infoUserRoles.equals(_existingUserRoles)) {
                    // Message names UserRoleEntity.
                    return new RoomOpenHelper.ValidationResult(false, "user_roles(com.dalveno.generic.database.entity.UserRoleEntity).\n"
                            + " Expected:\n" + _infoUserRoles + "\n"
                            + " Found:\n" + _existingUserRoles);
                }
                // Three columns expected for accompany_with_user_roles.
                final HashMap<String, TableInfo.Column> _columnsAccompanyWithUserRoles = new HashMap<String, TableInfo.Column>(3);
                _columnsAccompanyWithUserRoles.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccompanyWithUserRoles.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccompanyWithUserRoles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccompanyWithUserRoles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccompanyWithUserRoles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccompanyWithUserRoles = new TableInfo("accompany_with_user_roles", _columnsAccompanyWithUserRoles, _foreignKeysAccompanyWithUserRoles, _indicesAccompanyWithUserRoles);
                final TableInfo _existingAccompanyWithUserRoles = TableInfo.read(_db, "accompany_with_user_roles");
                if (! _infoAccompanyWithUserRoles.equals(_existingAccompanyWithUserRoles)) {
                    // Message names AccompanyWithUserRoleEntity.
                    return new RoomOpenHelper.ValidationResult(false, "accompany_with_user_roles(com.dalveno.generic.database.entity.AccompanyWithUserRoleEntity).\n"
                            + " Expected:\n" + _infoAccompanyWithUserRoles + "\n"
                            + " Found:\n" + _existingAccompanyWithUserRoles);
                }
                // Three columns expected for allowed_promotion_types.
                final HashMap<String, TableInfo.Column> _columnsAllowedPromotionTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsAllowedPromotionTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAllowedPromotionTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAllowedPromotionTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllowedPromotionTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllowedPromotionTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllowedPromotionTypes = new TableInfo("allowed_promotion_types", _columnsAllowedPromotionTypes, _foreignKeysAllowedPromotionTypes, _indicesAllowedPromotionTypes);
                final TableInfo _existingAllowedPromotionTypes = TableInfo.read(_db, "allowed_promotion_types");
                if (! _infoAllowedPromotionTypes.equals(_existingAllowedPromotionTypes)) {
                    // Message names AllowedPromotionTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "allowed_promotion_types(com.dalveno.generic.database.entity.AllowedPromotionTypeEntity).\n"
                            + " Expected:\n" + _infoAllowedPromotionTypes + "\n"
                            + " Found:\n" + _existingAllowedPromotionTypes);
                }
                // Nine columns expected, including the institute type pair and the REAL
                // coordinates.
                final HashMap<String, TableInfo.Column> _columnsInstitutes = new HashMap<String, TableInfo.Column>(9);
                _columnsInstitutes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("instituteTypeId", new TableInfo.Column("instituteTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("instituteTypeName", new TableInfo.Column("instituteTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstitutes.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstitutes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstitutes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstitutes = new TableInfo("institutes", _columnsInstitutes, _foreignKeysInstitutes, _indicesInstitutes);
                final TableInfo _existingInstitutes = TableInfo.read(_db, "institutes");
                if (! _infoInstitutes.equals(_existingInstitutes)) {
                    // Message names InstituteEntity.
                    return new RoomOpenHelper.ValidationResult(false, "institutes(com.dalveno.generic.database.entity.InstituteEntity).\n"
                            + " Expected:\n" + _infoInstitutes + "\n"
                            + " Found:\n" + _existingInstitutes);
                }
                // Five columns expected; there is no marketCode, unlike doctor_markets.
                final HashMap<String, TableInfo.Column> _columnsInstituteMarkets = new HashMap<String, TableInfo.Column>(5);
                _columnsInstituteMarkets.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstituteMarkets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstituteMarkets.put("instituteId", new TableInfo.Column("instituteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstituteMarkets.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstituteMarkets.put("marketName", new TableInfo.Column("marketName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstituteMarkets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstituteMarkets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstituteMarkets = new TableInfo("institute_markets", _columnsInstituteMarkets, _foreignKeysInstituteMarkets, _indicesInstituteMarkets);
                final TableInfo _existingInstituteMarkets = TableInfo.read(_db, "institute_markets");
                if (! _infoInstituteMarkets.equals(_existingInstituteMarkets)) {
                    // Message names InstituteMarketEntity.
                    return new RoomOpenHelper.ValidationResult(false, "institute_markets(com.dalveno.generic.database.entity.InstituteMarketEntity).\n"
                            + " Expected:\n" + _infoInstituteMarkets + "\n"
                            + " Found:\n" + _existingInstituteMarkets);
                }
                // Three columns expected for prescription_types.
                final HashMap<String, TableInfo.Column> _columnsPrescriptionTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsPrescriptionTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptionTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptionTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptionTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPrescriptionTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPrescriptionTypes = new TableInfo("prescription_types", _columnsPrescriptionTypes, _foreignKeysPrescriptionTypes, _indicesPrescriptionTypes);
                final TableInfo _existingPrescriptionTypes = TableInfo.read(_db, "prescription_types");
                if (! _infoPrescriptionTypes.equals(_existingPrescriptionTypes)) {
                    // Message names PrescriptionTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "prescription_types(com.dalveno.generic.database.entity.PrescriptionTypeEntity).\n"
                            + " Expected:\n" + _infoPrescriptionTypes + "\n"
                            + " Found:\n" + _existingPrescriptionTypes);
                }
                // Seven columns expected, tradePrice as REAL.
                final HashMap<String, TableInfo.Column> _columnsCompetitorProducts = new HashMap<String, TableInfo.Column>(7);
                _columnsCompetitorProducts.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitorProducts.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitorProducts.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitorProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitorProducts.put("tradePrice", new TableInfo.Column("tradePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitorProducts.put("competitorId", new TableInfo.Column("competitorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitorProducts.put("competitorName", new TableInfo.Column("competitorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitorProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompetitorProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompetitorProducts = new TableInfo("competitor_products", _columnsCompetitorProducts, _foreignKeysCompetitorProducts, _indicesCompetitorProducts);
                final TableInfo _existingCompetitorProducts = TableInfo.read(_db, "competitor_products");
                if (! _infoCompetitorProducts.equals(_existingCompetitorProducts)) {
                    // Message names CompetitorProductEntity.
                    return new RoomOpenHelper.ValidationResult(false, "competitor_products(com.dalveno.generic.database.entity.CompetitorProductEntity).\n"
                            + " Expected:\n" + _infoCompetitorProducts + "\n"
                            + " Found:\n" + _existingCompetitorProducts);
                }
                // Thirty-two columns expected, the second widest table after doctors.
                final HashMap<String, TableInfo.Column> _columnsChemists = new HashMap<String, TableInfo.Column>(32);
                _columnsChemists.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("secondaryCode", new TableInfo.Column("secondaryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("chemistTypeId", new TableInfo.Column("chemistTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("chemistTypeName", new TableInfo.Column("chemistTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("productPriceListId", new TableInfo.Column("productPriceListId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("thana", new TableInfo.Column("thana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Like doctors, chemists has a union column, expected as TEXT.
                _columnsChemists.put("union", new TableInfo.Column("union", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("subSegmentList", new TableInfo.Column("subSegmentList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("torbeViaId", new TableInfo.Column("torbeViaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("distributionRouteId", new TableInfo.Column("distributionRouteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("distributionRouteName", new TableInfo.Column("distributionRouteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("marketList", new TableInfo.Column("marketList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("allMarketIdList", new TableInfo.Column("allMarketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("canApprove", new TableInfo.Column("canApprove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemists.put("approvalList", new TableInfo.Column("approvalList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChemists = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChemists = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChemists = new TableInfo("chemists", _columnsChemists, _foreignKeysChemists, _indicesChemists);
                final TableInfo _existingChemists = TableInfo.read(_db, "chemists");
                if (! _infoChemists.equals(_existingChemists)) {
                    // Message names ChemistEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chemists(com.dalveno.generic.database.entity.ChemistEntity).\n"
                            + " Expected:\n" + _infoChemists + "\n"
                            + " Found:\n" + _existingChemists);
                }
                // Eight columns expected, including effectiveTorbeViaId and allMarketIdList.
                final HashMap<String, TableInfo.Column> _columnsChemistMarkets = new HashMap<String, TableInfo.Column>(8);
                _columnsChemistMarkets.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("chemistId", new TableInfo.Column("chemistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("marketCode", new TableInfo.Column("marketCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("marketName", new TableInfo.Column("marketName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("effectiveTorbeViaId", new TableInfo.Column("effectiveTorbeViaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistMarkets.put("allMarketIdList", new TableInfo.Column("allMarketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChemistMarkets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChemistMarkets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChemistMarkets = new TableInfo("chemist_markets", _columnsChemistMarkets, _foreignKeysChemistMarkets, _indicesChemistMarkets);
                final TableInfo _existingChemistMarkets = TableInfo.read(_db, "chemist_markets");
                if (! _infoChemistMarkets.equals(_existingChemistMarkets)) {
                    // Message names ChemistMarketEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chemist_markets(com.dalveno.generic.database.entity.ChemistMarketEntity).\n"
                            + " Expected:\n" + _infoChemistMarkets + "\n"
                            + " Found:\n" + _existingChemistMarkets);
                }
                // Five columns expected, the same link shape as site_product_lines.
                final HashMap<String, TableInfo.Column> _columnsChemistProductLines = new HashMap<String, TableInfo.Column>(5);
                _columnsChemistProductLines.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistProductLines.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistProductLines.put("chemistId", new TableInfo.Column("chemistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistProductLines.put("productLineId", new TableInfo.Column("productLineId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistProductLines.put("productLineName", new TableInfo.Column("productLineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChemistProductLines = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChemistProductLines = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChemistProductLines = new TableInfo("chemist_product_lines", _columnsChemistProductLines, _foreignKeysChemistProductLines, _indicesChemistProductLines);
                final TableInfo _existingChemistProductLines = TableInfo.read(_db, "chemist_product_lines");
                if (! _infoChemistProductLines.equals(_existingChemistProductLines)) {
                    // Message names ChemistProductLineEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chemist_product_lines(com.dalveno.generic.database.entity.ChemistProductLineEntity).\n"
                            + " Expected:\n" + _infoChemistProductLines + "\n"
                            + " Found:\n" + _existingChemistProductLines);
                }
                // Seven columns expected, mirroring doctor_sub_segments with chemistId.
                final HashMap<String, TableInfo.Column> _columnsChemistSubSegments = new HashMap<String, TableInfo.Column>(7);
                _columnsChemistSubSegments.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistSubSegments.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistSubSegments.put("chemistId", new TableInfo.Column("chemistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistSubSegments.put("subSegmentId", new TableInfo.Column("subSegmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistSubSegments.put("subSegmentName", new TableInfo.Column("subSegmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistSubSegments.put("segmentId", new TableInfo.Column("segmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistSubSegments.put("segmentName", new TableInfo.Column("segmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChemistSubSegments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChemistSubSegments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChemistSubSegments = new TableInfo("chemist_sub_segments", _columnsChemistSubSegments, _foreignKeysChemistSubSegments, _indicesChemistSubSegments);
                final TableInfo _existingChemistSubSegments = TableInfo.read(_db, "chemist_sub_segments");
                if (! _infoChemistSubSegments.equals(_existingChemistSubSegments)) {
                    // Message names ChemistSubSegmentEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chemist_sub_segments(com.dalveno.generic.database.entity.ChemistSubSegmentEntity).\n"
                            + " Expected:\n" + _infoChemistSubSegments + "\n"
                            + " Found:\n" + _existingChemistSubSegments);
                }
                // Six columns expected, the three for* columns as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsSegments = new HashMap<String, TableInfo.Column>(6);
                _columnsSegments.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegments.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegments.put("forDoctor", new TableInfo.Column("forDoctor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegments.put("forChemist", new TableInfo.Column("forChemist", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSegments.put("forProduct", new TableInfo.Column("forProduct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSegments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSegments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSegments = new TableInfo("segments", _columnsSegments, _foreignKeysSegments, _indicesSegments);
                final TableInfo _existingSegments = TableInfo.read(_db, "segments");
                if (! _infoSegments.equals(_existingSegments)) {
                    // Message names SegmentEntity.
                    return new RoomOpenHelper.ValidationResult(false, "segments(com.dalveno.generic.database.entity.SegmentEntity).\n"
                            + " Expected:\n" + _infoSegments + "\n"
                            + " Found:\n" + _existingSegments);
                }
                // Seven columns expected, including referenceId and isDeleted.
                final HashMap<String, TableInfo.Column> _columnsSubSegments = new HashMap<String, TableInfo.Column>(7);
                _columnsSubSegments.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSegments.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSegments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSegments.put("segmentId", new TableInfo.Column("segmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSegments.put("segmentName", new TableInfo.Column("segmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSegments.put("referenceId", new TableInfo.Column("referenceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubSegments.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubSegments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubSegments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubSegments = new TableInfo("sub_segments", _columnsSubSegments, _foreignKeysSubSegments, _indicesSubSegments);
                final TableInfo _existingSubSegments = TableInfo.read(_db, "sub_segments");
                if (! _infoSubSegments.equals(_existingSubSegments)) {
                    // Message names SubSegmentEntity.
                    return new RoomOpenHelper.ValidationResult(false, "sub_segments(com.dalveno.generic.database.entity.SubSegmentEntity).\n"
                            + " Expected:\n" + _infoSubSegments + "\n"
                            + " Found:\n" + _existingSubSegments);
                }
                // Twenty-five columns expected. guid comes second and there is no id column,
                // matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsPrescriptions = new HashMap<String, TableInfo.Column>(25);
                _columnsPrescriptions.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("calendar", new TableInfo.Column("calendar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("chamberId", new TableInfo.Column("chamberId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("chamberName", new TableInfo.Column("chamberName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("instituteId", new TableInfo.Column("instituteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("instituteName", new TableInfo.Column("instituteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("instituteDepartmentId", new TableInfo.Column("instituteDepartmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("instituteDepartmentName", new TableInfo.Column("instituteDepartmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("instituteChamberType", new TableInfo.Column("instituteChamberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("marketName", new TableInfo.Column("marketName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("prescriptionTypeId", new TableInfo.Column("prescriptionTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("prescriptionTypeName", new TableInfo.Column("prescriptionTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("thumbnailImagePath", new TableInfo.Column("thumbnailImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("imageSavedFromApp", new TableInfo.Column("imageSavedFromApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("productIdList", new TableInfo.Column("productIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("competitorProductIdList", new TableInfo.Column("competitorProductIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("multipleRxProductListJson", new TableInfo.Column("multipleRxProductListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPrescriptions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPrescriptions = new TableInfo("prescriptions", _columnsPrescriptions, _foreignKeysPrescriptions, _indicesPrescriptions);
                final TableInfo _existingPrescriptions = TableInfo.read(_db, "prescriptions");
                if (! _infoPrescriptions.equals(_existingPrescriptions)) {
                    // Message names PrescriptionEntity.
                    return new RoomOpenHelper.ValidationResult(false, "prescriptions(com.dalveno.generic.database.entity.PrescriptionEntity).\n"
                            + " Expected:\n" + _infoPrescriptions + "\n"
                            + " Found:\n" + _existingPrescriptions);
                }
                // Thirteen columns expected, with the three market list columns as TEXT.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(13);
                _columnsUsers.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("userRoleId", new TableInfo.Column("userRoleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("userRoleName", new TableInfo.Column("userRoleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("marketLevelId", new TableInfo.Column("marketLevelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("marketList", new TableInfo.Column("marketList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("allMarketIdList", new TableInfo.Column("allMarketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("marketIdList", new TableInfo.Column("marketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "users");
                if (! _infoUsers.equals(_existingUsers)) {
                    // Message names UserEntity.
                    return new RoomOpenHelper.ValidationResult(false, "users(com.dalveno.generic.database.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                // Three columns expected for tour_types.
                final HashMap<String, TableInfo.Column> _columnsTourTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsTourTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTourTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTourTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTourTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTourTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTourTypes = new TableInfo("tour_types", _columnsTourTypes, _foreignKeysTourTypes, _indicesTourTypes);
                final TableInfo _existingTourTypes = TableInfo.read(_db, "tour_types");
                if (! _infoTourTypes.equals(_existingTourTypes)) {
                    // Message names TourTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "tour_types(com.dalveno.generic.database.entity.TourTypeEntity).\n"
                            + " Expected:\n" + _infoTourTypes + "\n"
                            + " Found:\n" + _existingTourTypes);
                }
                // Three columns expected for tour_purposes.
                final HashMap<String, TableInfo.Column> _columnsTourPurposes = new HashMap<String, TableInfo.Column>(3);
                _columnsTourPurposes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTourPurposes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTourPurposes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTourPurposes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTourPurposes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTourPurposes = new TableInfo("tour_purposes", _columnsTourPurposes, _foreignKeysTourPurposes, _indicesTourPurposes);
                final TableInfo _existingTourPurposes = TableInfo.read(_db, "tour_purposes");
                if (! _infoTourPurposes.equals(_existingTourPurposes)) {
                    // The table is tour_purposes but the entity named is SolteTorEntity.
                    return new RoomOpenHelper.ValidationResult(false, "tour_purposes(com.dalveno.generic.database.entity.SolteTorEntity).\n"
                            + " Expected:\n" + _infoTourPurposes + "\n"
                            + " Found:\n" + _existingTourPurposes);
                }
                // Four columns expected, the lookup shape plus code.
                final HashMap<String, TableInfo.Column> _columnsSalesCenters = new HashMap<String, TableInfo.Column>(4);
                _columnsSalesCenters.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesCenters.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesCenters.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesCenters.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesCenters = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalesCenters = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesCenters = new TableInfo("sales_centers", _columnsSalesCenters, _foreignKeysSalesCenters, _indicesSalesCenters);
                final TableInfo _existingSalesCenters = TableInfo.read(_db, "sales_centers");
                if (! _infoSalesCenters.equals(_existingSalesCenters)) {
                    // The table is sales_centers but the entity named is TorbeViaEntity.
                    return new RoomOpenHelper.ValidationResult(false, "sales_centers(com.dalveno.generic.database.entity.TorbeViaEntity).\n"
                            + " Expected:\n" + _infoSalesCenters + "\n"
                            + " Found:\n" + _existingSalesCenters);
                }
                // Five columns expected, torbeViaId as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsDistributionRoutes = new HashMap<String, TableInfo.Column>(5);
                _columnsDistributionRoutes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistributionRoutes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistributionRoutes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistributionRoutes.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistributionRoutes.put("torbeViaId", new TableInfo.Column("torbeViaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDistributionRoutes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDistributionRoutes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDistributionRoutes = new TableInfo("distribution_routes", _columnsDistributionRoutes, _foreignKeysDistributionRoutes, _indicesDistributionRoutes);
                final TableInfo _existingDistributionRoutes = TableInfo.read(_db, "distribution_routes");
                if (! _infoDistributionRoutes.equals(_existingDistributionRoutes)) {
                    // Message names DistributionRouteEntity.
                    return new RoomOpenHelper.ValidationResult(false, "distribution_routes(com.dalveno.generic.database.entity.DistributionRouteEntity).\n"
                            + " Expected:\n" + _infoDistributionRoutes + "\n"
                            + " Found:\n" + _existingDistributionRoutes);
                }
                // Three columns expected for transports.
                final HashMap<String, TableInfo.Column> _columnsTransports = new HashMap<String, TableInfo.Column>(3);
                _columnsTransports.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransports.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransports.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransports = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransports = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransports = new TableInfo("transports", _columnsTransports, _foreignKeysTransports, _indicesTransports);
                final TableInfo _existingTransports = TableInfo.read(_db, "transports");
                if (! _infoTransports.equals(_existingTransports)) {
                    // Message names TransportEntity.
                    return new RoomOpenHelper.ValidationResult(false, "transports(com.dalveno.generic.database.entity.TransportEntity).\n"
                            + " Expected:\n" + _infoTransports + "\n"
                            + " Found:\n" + _existingTransports);
                }
                // Four columns expected, with imageRequired.
                final HashMap<String, TableInfo.Column> _columnsExpenseTypes = new HashMap<String, TableInfo.Column>(4);
                _columnsExpenseTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseTypes.put("imageRequired", new TableInfo.Column("imageRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExpenseTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExpenseTypes = new TableInfo("expense_types", _columnsExpenseTypes, _foreignKeysExpenseTypes, _indicesExpenseTypes);
                final TableInfo _existingExpenseTypes = TableInfo.read(_db, "expense_types");
                if (! _infoExpenseTypes.equals(_existingExpenseTypes)) {
                    // Message names ExpenseTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "expense_types(com.dalveno.generic.database.entity.ExpenseTypeEntity).\n"
                            + " Expected:\n" + _infoExpenseTypes + "\n"
                            + " Found:\n" + _existingExpenseTypes);
                }
                // Five columns expected, with fieldName in place of name.
                final HashMap<String, TableInfo.Column> _columnsExpenseFields = new HashMap<String, TableInfo.Column>(5);
                _columnsExpenseFields.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseFields.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseFields.put("fieldName", new TableInfo.Column("fieldName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseFields.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExpenseFields.put("expenseTypeId", new TableInfo.Column("expenseTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseFields = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExpenseFields = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExpenseFields = new TableInfo("expense_fields", _columnsExpenseFields, _foreignKeysExpenseFields, _indicesExpenseFields);
                final TableInfo _existingExpenseFields = TableInfo.read(_db, "expense_fields");
                if (! _infoExpenseFields.equals(_existingExpenseFields)) {
                    // Message names ExpenseFieldEntity.
                    return new RoomOpenHelper.ValidationResult(false, "expense_fields(com.dalveno.generic.database.entity.ExpenseFieldEntity).\n"
                            + " Expected:\n" + _infoExpenseFields + "\n"
                            + " Found:\n" + _existingExpenseFields);
                }
                // Six columns expected, the three requirement columns as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsVisitTypes = new HashMap<String, TableInfo.Column>(6);
                _columnsVisitTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypes.put("customerRequired", new TableInfo.Column("customerRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypes.put("doctorRequired", new TableInfo.Column("doctorRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypes.put("siteRequired", new TableInfo.Column("siteRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitTypes = new TableInfo("visit_types", _columnsVisitTypes, _foreignKeysVisitTypes, _indicesVisitTypes);
                final TableInfo _existingVisitTypes = TableInfo.read(_db, "visit_types");
                if (! _infoVisitTypes.equals(_existingVisitTypes)) {
                    // Message names VisitTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "visit_types(com.dalveno.generic.database.entity.VisitTypeEntity).\n"
                            + " Expected:\n" + _infoVisitTypes + "\n"
                            + " Found:\n" + _existingVisitTypes);
                }
                // Seven columns expected, with sequence as INTEGER and dataType as TEXT.
                final HashMap<String, TableInfo.Column> _columnsVisitTypeFields = new HashMap<String, TableInfo.Column>(7);
                _columnsVisitTypeFields.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypeFields.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypeFields.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypeFields.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypeFields.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypeFields.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitTypeFields.put("visitTypeId", new TableInfo.Column("visitTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitTypeFields = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitTypeFields = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitTypeFields = new TableInfo("visit_type_fields", _columnsVisitTypeFields, _foreignKeysVisitTypeFields, _indicesVisitTypeFields);
                final TableInfo _existingVisitTypeFields = TableInfo.read(_db, "visit_type_fields");
                if (! _infoVisitTypeFields.equals(_existingVisitTypeFields)) {
                    // Message names VisitTypeFieldEntity.
                    return new RoomOpenHelper.ValidationResult(false, "visit_type_fields(com.dalveno.generic.database.entity.VisitTypeFieldEntity).\n"
                            + " Expected:\n" + _infoVisitTypeFields + "\n"
                            + " Found:\n" + _existingVisitTypeFields);
                }
                // Nineteen columns expected, ending with isApproved and canApprove.
                final HashMap<String, TableInfo.Column> _columnsSites = new HashMap<String, TableInfo.Column>(19);
                _columnsSites.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("secondaryCode", new TableInfo.Column("secondaryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("siteTypeId", new TableInfo.Column("siteTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("siteTypeName", new TableInfo.Column("siteTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("ownerTypeId", new TableInfo.Column("ownerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("ownerTypeName", new TableInfo.Column("ownerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("marketList", new TableInfo.Column("marketList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("allMarketIdList", new TableInfo.Column("allMarketIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSites.put("canApprove", new TableInfo.Column("canApprove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSites = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSites = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSites = new TableInfo("sites", _columnsSites, _foreignKeysSites, _indicesSites);
                final TableInfo _existingSites = TableInfo.read(_db, "sites");
                if (! _infoSites.equals(_existingSites)) {
                    // Message names SiteEntity.
                    return new RoomOpenHelper.ValidationResult(false, "sites(com.dalveno.generic.database.entity.SiteEntity).\n"
                            + " Expected:\n" + _infoSites + "\n"
                            + " Found:\n" + _existingSites);
                }
                // Six columns expected for site_markets.
                final HashMap<String, TableInfo.Column> _columnsSiteMarkets = new HashMap<String, TableInfo.Column>(6);
                _columnsSiteMarkets.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteMarkets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteMarkets.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteMarkets.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteMarkets.put("marketCode", new TableInfo.Column("marketCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteMarkets.put("marketName", new TableInfo.Column("marketName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSiteMarkets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSiteMarkets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSiteMarkets = new TableInfo("site_markets", _columnsSiteMarkets, _foreignKeysSiteMarkets, _indicesSiteMarkets);
                final TableInfo _existingSiteMarkets = TableInfo.read(_db, "site_markets");
                if (! _infoSiteMarkets.equals(_existingSiteMarkets)) {
                    // Message names SiteMarketEntity.
                    return new RoomOpenHelper.ValidationResult(false, "site_markets(com.dalveno.generic.database.entity.SiteMarketEntity).\n"
                            + " Expected:\n" + _infoSiteMarkets + "\n"
                            + " Found:\n" + _existingSiteMarkets);
                }
                // Five columns expected for site_product_lines.
                final HashMap<String, TableInfo.Column> _columnsSiteProductLines = new HashMap<String, TableInfo.Column>(5);
                _columnsSiteProductLines.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteProductLines.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteProductLines.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteProductLines.put("productLineId", new TableInfo.Column("productLineId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteProductLines.put("productLineName", new TableInfo.Column("productLineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSiteProductLines = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSiteProductLines = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSiteProductLines = new TableInfo("site_product_lines", _columnsSiteProductLines, _foreignKeysSiteProductLines, _indicesSiteProductLines);
                final TableInfo _existingSiteProductLines = TableInfo.read(_db, "site_product_lines");
                if (! _infoSiteProductLines.equals(_existingSiteProductLines)) {
                    // Message names SiteProductLineEntity.
                    return new RoomOpenHelper.ValidationResult(false, "site_product_lines(com.dalveno.generic.database.entity.SiteProductLineEntity).\n"
                            + " Expected:\n" + _infoSiteProductLines + "\n"
                            + " Found:\n" + _existingSiteProductLines);
                }
                // Three columns expected for site_types.
                final HashMap<String, TableInfo.Column> _columnsSiteTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsSiteTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSiteTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSiteTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSiteTypes = new TableInfo("site_types", _columnsSiteTypes, _foreignKeysSiteTypes, _indicesSiteTypes);
                final TableInfo _existingSiteTypes = TableInfo.read(_db, "site_types");
                if (! _infoSiteTypes.equals(_existingSiteTypes)) {
                    // Message names SiteTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "site_types(com.dalveno.generic.database.entity.SiteTypeEntity).\n"
                            + " Expected:\n" + _infoSiteTypes + "\n"
                            + " Found:\n" + _existingSiteTypes);
                }
                // Three columns expected for site_owner_types.
                final HashMap<String, TableInfo.Column> _columnsSiteOwnerTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsSiteOwnerTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteOwnerTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSiteOwnerTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSiteOwnerTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSiteOwnerTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSiteOwnerTypes = new TableInfo("site_owner_types", _columnsSiteOwnerTypes, _foreignKeysSiteOwnerTypes, _indicesSiteOwnerTypes);
                final TableInfo _existingSiteOwnerTypes = TableInfo.read(_db, "site_owner_types");
                if (! _infoSiteOwnerTypes.equals(_existingSiteOwnerTypes)) {
                    // Message names SiteOwnerTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "site_owner_types(com.dalveno.generic.database.entity.SiteOwnerTypeEntity).\n"
                            + " Expected:\n" + _infoSiteOwnerTypes + "\n"
                            + " Found:\n" + _existingSiteOwnerTypes);
                }
                // Sixteen columns expected, from guid through comment; adjustment and total are
                // REAL.
                final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(16);
                _columnsOrders.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("chemistId", new TableInfo.Column("chemistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("chemistName", new TableInfo.Column("chemistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("detailsJson", new TableInfo.Column("detailsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("adjustment", new TableInfo.Column("adjustment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("total", new TableInfo.Column("total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("campaignList", new TableInfo.Column("campaignList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("deliveryDate", new TableInfo.Column("deliveryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("collectionDate", new TableInfo.Column("collectionDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final TableInfo _existingOrders = TableInfo.read(_db, "orders");
                if (! _infoOrders.equals(_existingOrders)) {
                    // Message names OrderEntity.
                    return new RoomOpenHelper.ValidationResult(false, "orders(com.dalveno.generic.database.entity.OrderEntity).\n"
                            + " Expected:\n" + _infoOrders + "\n"
                            + " Found:\n" + _existingOrders);
                }
                // Twenty-three columns expected, the product and brand list columns as TEXT.
                final HashMap<String, TableInfo.Column> _columnsDoctorVisits = new HashMap<String, TableInfo.Column>(23);
                _columnsDoctorVisits.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("visitTypeId", new TableInfo.Column("visitTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("instituteId", new TableInfo.Column("instituteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("instituteName", new TableInfo.Column("instituteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("chamberId", new TableInfo.Column("chamberId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("accompanyWithList", new TableInfo.Column("accompanyWithList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("productBrandList", new TableInfo.Column("productBrandList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("promisedBrandList", new TableInfo.Column("promisedBrandList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("giftedProductList", new TableInfo.Column("giftedProductList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("sampleProductList", new TableInfo.Column("sampleProductList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("ppmProductList", new TableInfo.Column("ppmProductList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("journalProductList", new TableInfo.Column("journalProductList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("giftImage", new TableInfo.Column("giftImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorVisits.put("sampleImage", new TableInfo.Column("sampleImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorVisits = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorVisits = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorVisits = new TableInfo("doctor_visits", _columnsDoctorVisits, _foreignKeysDoctorVisits, _indicesDoctorVisits);
                final TableInfo _existingDoctorVisits = TableInfo.read(_db, "doctor_visits");
                if (! _infoDoctorVisits.equals(_existingDoctorVisits)) {
                    // Message names DoctorVisitEntity.
                    return new RoomOpenHelper.ValidationResult(false, "doctor_visits(com.dalveno.generic.database.entity.DoctorVisitEntity).\n"
                            + " Expected:\n" + _infoDoctorVisits + "\n"
                            + " Found:\n" + _existingDoctorVisits);
                }
                // Three columns expected for survey_types.
                final HashMap<String, TableInfo.Column> _columnsSurveyTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsSurveyTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveyTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveyTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveyTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveyTypes = new TableInfo("survey_types", _columnsSurveyTypes, _foreignKeysSurveyTypes, _indicesSurveyTypes);
                final TableInfo _existingSurveyTypes = TableInfo.read(_db, "survey_types");
                if (! _infoSurveyTypes.equals(_existingSurveyTypes)) {
                    // Message names SurveyTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "survey_types(com.dalveno.generic.database.entity.SurveyTypeEntity).\n"
                            + " Expected:\n" + _infoSurveyTypes + "\n"
                            + " Found:\n" + _existingSurveyTypes);
                }
                // Thirteen columns expected, each of the four optional party ids paired with a
                // name.
                final HashMap<String, TableInfo.Column> _columnsSurveys = new HashMap<String, TableInfo.Column>(13);
                _columnsSurveys.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("chemistId", new TableInfo.Column("chemistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("chemistName", new TableInfo.Column("chemistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSurveys.put("detailsJson", new TableInfo.Column("detailsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveys = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveys = new TableInfo("surveys", _columnsSurveys, _foreignKeysSurveys, _indicesSurveys);
                final TableInfo _existingSurveys = TableInfo.read(_db, "surveys");
                if (! _infoSurveys.equals(_existingSurveys)) {
                    // Message names SurveyEntity.
                    return new RoomOpenHelper.ValidationResult(false, "surveys(com.dalveno.generic.database.entity.SurveyEntity).\n"
                            + " Expected:\n" + _infoSurveys + "\n"
                            + " Found:\n" + _existingSurveys);
                }
                // Three columns expected for chemist_types.
                final HashMap<String, TableInfo.Column> _columnsChemistTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsChemistTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChemistTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChemistTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChemistTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChemistTypes = new TableInfo("chemist_types", _columnsChemistTypes, _foreignKeysChemistTypes, _indicesChemistTypes);
                final TableInfo _existingChemistTypes = TableInfo.read(_db, "chemist_types");
                if (! _infoChemistTypes.equals(_existingChemistTypes)) {
                    // Message names ChemistTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "chemist_types(com.dalveno.generic.database.entity.ChemistTypeEntity).\n"
                            + " Expected:\n" + _infoChemistTypes + "\n"
                            + " Found:\n" + _existingChemistTypes);
                }
                // Three columns expected for institute_departments.
                final HashMap<String, TableInfo.Column> _columnsInstituteDepartments = new HashMap<String, TableInfo.Column>(3);
                _columnsInstituteDepartments.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstituteDepartments.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstituteDepartments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstituteDepartments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstituteDepartments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstituteDepartments = new TableInfo("institute_departments", _columnsInstituteDepartments, _foreignKeysInstituteDepartments, _indicesInstituteDepartments);
                final TableInfo _existingInstituteDepartments = TableInfo.read(_db, "institute_departments");
                if (! _infoInstituteDepartments.equals(_existingInstituteDepartments)) {
                    // Message names InstituteDepartmentEntity.
                    return new RoomOpenHelper.ValidationResult(false, "institute_departments(com.dalveno.generic.database.entity.InstituteDepartmentEntity).\n"
                            + " Expected:\n" + _infoInstituteDepartments + "\n"
                            + " Found:\n" + _existingInstituteDepartments);
                }
                // Four columns expected, json as TEXT.
                final HashMap<String, TableInfo.Column> _columnsSavedDoctors = new HashMap<String, TableInfo.Column>(4);
                _columnsSavedDoctors.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavedDoctors.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavedDoctors.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavedDoctors.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedDoctors = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavedDoctors = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSavedDoctors = new TableInfo("saved_doctors", _columnsSavedDoctors, _foreignKeysSavedDoctors, _indicesSavedDoctors);
                final TableInfo _existingSavedDoctors = TableInfo.read(_db, "saved_doctors");
                if (! _infoSavedDoctors.equals(_existingSavedDoctors)) {
                    // Message names SavedDoctorEntity.
                    return new RoomOpenHelper.ValidationResult(false, "saved_doctors(com.dalveno.generic.database.entity.SavedDoctorEntity).\n"
                            + " Expected:\n" + _infoSavedDoctors + "\n"
                            + " Found:\n" + _existingSavedDoctors);
                }
                // Three columns expected, __id, key and value.
                final HashMap<String, TableInfo.Column> _columnsSharedPrefTable = new HashMap<String, TableInfo.Column>(3);
                _columnsSharedPrefTable.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSharedPrefTable.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSharedPrefTable.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedPrefTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSharedPrefTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSharedPrefTable = new TableInfo("shared_pref_table", _columnsSharedPrefTable, _foreignKeysSharedPrefTable, _indicesSharedPrefTable);
                final TableInfo _existingSharedPrefTable = TableInfo.read(_db, "shared_pref_table");
                if (! _infoSharedPrefTable.equals(_existingSharedPrefTable)) {
                    // Message names SharedPrefEntity.
                    return new RoomOpenHelper.ValidationResult(false, "shared_pref_table(com.dalveno.generic.database.entity.SharedPrefEntity).\n"
                            + " Expected:\n" + _infoSharedPrefTable + "\n"
                            + " Found:\n" + _existingSharedPrefTable);
                }
                // Four columns expected, keyed by id rather than __id.
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(4);
                // id is at key position 1 with notNull false, matching an AUTOINCREMENT key
                // declared without NOT NULL.
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("receivedAt", new TableInfo.Column("receivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(_db, "notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    // Message names NotificationEntity.
                    return new RoomOpenHelper.ValidationResult(false, "notification(com.dalveno.generic.database.entity.NotificationEntity).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                // Eight columns expected, with no id or guid.
                final HashMap<String, TableInfo.Column> _columnsDmsOrders = new HashMap<String, TableInfo.Column>(8);
                _columnsDmsOrders.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("chemistId", new TableInfo.Column("chemistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("chemistName", new TableInfo.Column("chemistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("chemistCode", new TableInfo.Column("chemistCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("savedOrderJson", new TableInfo.Column("savedOrderJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("total", new TableInfo.Column("total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDmsOrders.put("deliveryDate", new TableInfo.Column("deliveryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDmsOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDmsOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDmsOrders = new TableInfo("dms_orders", _columnsDmsOrders, _foreignKeysDmsOrders, _indicesDmsOrders);
                final TableInfo _existingDmsOrders = TableInfo.read(_db, "dms_orders");
                if (! _infoDmsOrders.equals(_existingDmsOrders)) {
                    // Message names DmsOrderEntity.
                    return new RoomOpenHelper.ValidationResult(false, "dms_orders(com.dalveno.generic.database.entity.DmsOrderEntity).\n"
                            + " Expected:\n" + _infoDmsOrders + "\n"
                            + " Found:\n" + _existingDmsOrders);
                }
                // Three columns expected for rx_survey_types.
                final HashMap<String, TableInfo.Column> _columnsQuavoLorTypes = new HashMap<String, TableInfo.Column>(3);
                _columnsQuavoLorTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLorTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLorTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuavoLorTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuavoLorTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuavoLorTypes = new TableInfo("rx_survey_types", _columnsQuavoLorTypes, _foreignKeysQuavoLorTypes, _indicesQuavoLorTypes);
                final TableInfo _existingQuavoLorTypes = TableInfo.read(_db, "rx_survey_types");
                if (! _infoQuavoLorTypes.equals(_existingQuavoLorTypes)) {
                    // The table is rx_survey_types and the entity named is QuavoLorTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "rx_survey_types(com.dalveno.generic.database.entity.QuavoLorTypeEntity).\n"
                            + " Expected:\n" + _infoQuavoLorTypes + "\n"
                            + " Found:\n" + _existingQuavoLorTypes);
                }
                // Three columns expected, reason in place of name.
                final HashMap<String, TableInfo.Column> _columnsReturnReason = new HashMap<String, TableInfo.Column>(3);
                _columnsReturnReason.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReturnReason.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReturnReason.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReturnReason = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReturnReason = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReturnReason = new TableInfo("return_reason", _columnsReturnReason, _foreignKeysReturnReason, _indicesReturnReason);
                final TableInfo _existingReturnReason = TableInfo.read(_db, "return_reason");
                if (! _infoReturnReason.equals(_existingReturnReason)) {
                    // Message names ReturnReasonEntity.
                    return new RoomOpenHelper.ValidationResult(false, "return_reason(com.dalveno.generic.database.entity.ReturnReasonEntity).\n"
                            + " Expected:\n" + _infoReturnReason + "\n"
                            + " Found:\n" + _existingReturnReason);
                }
                // Four columns expected, marketLevelName and rank.
                final HashMap<String, TableInfo.Column> _columnsMarketLevel = new HashMap<String, TableInfo.Column>(4);
                _columnsMarketLevel.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarketLevel.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarketLevel.put("marketLevelName", new TableInfo.Column("marketLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMarketLevel.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMarketLevel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMarketLevel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMarketLevel = new TableInfo("market_level", _columnsMarketLevel, _foreignKeysMarketLevel, _indicesMarketLevel);
                final TableInfo _existingMarketLevel = TableInfo.read(_db, "market_level");
                if (! _infoMarketLevel.equals(_existingMarketLevel)) {
                    // Message names MarketLevelEntity.
                    return new RoomOpenHelper.ValidationResult(false, "market_level(com.dalveno.generic.database.entity.MarketLevelEntity).\n"
                            + " Expected:\n" + _infoMarketLevel + "\n"
                            + " Found:\n" + _existingMarketLevel);
                }
                // Three columns expected, with marketId as the key.
                final HashMap<String, TableInfo.Column> _columnsSlaMarket = new HashMap<String, TableInfo.Column>(3);
                // marketId holds key position 1. The table-level PRIMARY KEY clause in the CREATE
                // statement is read back the same way as an inline key, so the two match.
                _columnsSlaMarket.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlaMarket.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlaMarket.put("marketEntityJson", new TableInfo.Column("marketEntityJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSlaMarket = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSlaMarket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSlaMarket = new TableInfo("sla_market", _columnsSlaMarket, _foreignKeysSlaMarket, _indicesSlaMarket);
                final TableInfo _existingSlaMarket = TableInfo.read(_db, "sla_market");
                if (! _infoSlaMarket.equals(_existingSlaMarket)) {
                    // The table is sla_market but the entity named is
                    // SurveyLastAccessMarketEntity.
                    return new RoomOpenHelper.ValidationResult(false, "sla_market(com.dalveno.generic.database.entity.SurveyLastAccessMarketEntity).\n"
                            + " Expected:\n" + _infoSlaMarket + "\n"
                            + " Found:\n" + _existingSlaMarket);
                }
                // Four columns expected, including shortName.
                final HashMap<String, TableInfo.Column> _columnsCompetitor = new HashMap<String, TableInfo.Column>(4);
                _columnsCompetitor.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitor.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompetitor.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompetitor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompetitor = new TableInfo("competitor", _columnsCompetitor, _foreignKeysCompetitor, _indicesCompetitor);
                final TableInfo _existingCompetitor = TableInfo.read(_db, "competitor");
                if (! _infoCompetitor.equals(_existingCompetitor)) {
                    // Message names CompetitorEntity.
                    return new RoomOpenHelper.ValidationResult(false, "competitor(com.dalveno.generic.database.entity.CompetitorEntity).\n"
                            + " Expected:\n" + _infoCompetitor + "\n"
                            + " Found:\n" + _existingCompetitor);
                }
                // Six columns expected for rx_survey, from guid through imageSavedFromApp.
                final HashMap<String, TableInfo.Column> _columnsQuavoLor = new HashMap<String, TableInfo.Column>(6);
                _columnsQuavoLor.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLor.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLor.put("calendar", new TableInfo.Column("calendar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLor.put("thumbnailImagePath", new TableInfo.Column("thumbnailImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLor.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuavoLor.put("imageSavedFromApp", new TableInfo.Column("imageSavedFromApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuavoLor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuavoLor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuavoLor = new TableInfo("rx_survey", _columnsQuavoLor, _foreignKeysQuavoLor, _indicesQuavoLor);
                final TableInfo _existingQuavoLor = TableInfo.read(_db, "rx_survey");
                if (! _infoQuavoLor.equals(_existingQuavoLor)) {
                    // The table is rx_survey and the entity named is QuavoLorEntity.
                    return new RoomOpenHelper.ValidationResult(false, "rx_survey(com.dalveno.generic.database.entity.QuavoLorEntity).\n"
                            + " Expected:\n" + _infoQuavoLor + "\n"
                            + " Found:\n" + _existingQuavoLor);
                }
                // Four columns expected for the camelCase paymentMethods table.
                final HashMap<String, TableInfo.Column> _columnsPaymentMethods = new HashMap<String, TableInfo.Column>(4);
                _columnsPaymentMethods.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentMethods.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentMethods.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentMethods.put("bankAccountRequired", new TableInfo.Column("bankAccountRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethods = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentMethods = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentMethods = new TableInfo("paymentMethods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods);
                final TableInfo _existingPaymentMethods = TableInfo.read(_db, "paymentMethods");
                if (! _infoPaymentMethods.equals(_existingPaymentMethods)) {
                    // Message names PaymentMethodsEntity, plural, while the DAO type is
                    // PaymentMethodDao.
                    return new RoomOpenHelper.ValidationResult(false, "paymentMethods(com.dalveno.generic.database.entity.PaymentMethodsEntity).\n"
                            + " Expected:\n" + _infoPaymentMethods + "\n"
                            + " Found:\n" + _existingPaymentMethods);
                }
                // Six columns expected. isActive comes before name, but column order does not
                // matter, since the columns are matched by name.
                final HashMap<String, TableInfo.Column> _columnsInvoiceTypes = new HashMap<String, TableInfo.Column>(6);
                _columnsInvoiceTypes.put("__id", new TableInfo.Column("__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceTypes.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceTypes.put("isCashPaymentAllowed", new TableInfo.Column("isCashPaymentAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceTypes.put("isCreditPaymentAllowed", new TableInfo.Column("isCreditPaymentAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceTypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoiceTypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoiceTypes = new TableInfo("invoice_types", _columnsInvoiceTypes, _foreignKeysInvoiceTypes, _indicesInvoiceTypes);
                final TableInfo _existingInvoiceTypes = TableInfo.read(_db, "invoice_types");
                if (! _infoInvoiceTypes.equals(_existingInvoiceTypes)) {
                    // Message names InvoiceTypeEntity.
                    return new RoomOpenHelper.ValidationResult(false, "invoice_types(com.dalveno.generic.database.entity.InvoiceTypeEntity).\n"
                            + " Expected:\n" + _infoInvoiceTypes + "\n"
                            + " Found:\n" + _existingInvoiceTypes);
                }
                // Four columns expected, keyed by id like notification.
                final HashMap<String, TableInfo.Column> _columnsAppLog = new HashMap<String, TableInfo.Column>(4);
                _columnsAppLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppLog.put("logTag", new TableInfo.Column("logTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppLog.put("timeOfLog", new TableInfo.Column("timeOfLog", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppLog.put("logInfo", new TableInfo.Column("logInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppLog = new TableInfo("appLog", _columnsAppLog, _foreignKeysAppLog, _indicesAppLog);
                final TableInfo _existingAppLog = TableInfo.read(_db, "appLog");
                if (! _infoAppLog.equals(_existingAppLog)) {
                    // Message names AppLogEntity; this is the last table checked.
                    return new RoomOpenHelper.ValidationResult(false, "appLog(com.dalveno.generic.database.entity.AppLogEntity).\n"
                            + " Expected:\n" + _infoAppLog + "\n"
                            + " Found:\n" + _existingAppLog);
                }
                // Reached only when every table matched. The message is null because there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "72d1b387971ca1e34bb35fa3330012da", "2145e58d2cd1cba934c78552fe0a20f9");
        // Passes the context, the file name from the Room builder and the callback built above. A
        // null name gives an in-memory database that is lost when it closes.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory comes from the builder configuration, so the helper may be the platform one
        // or any replacement the app configured; the callback above drives the schema either way.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // The helper opens the file lazily. None of the delegate methods runs until a database is
        // first requested from it.
        return _helper;
    }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema defines no views.
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    // Empty because there are no FTS tables, so no shadow tables need tracking.
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    // Names every entity table in creation order and leaves out room_master_table. Observers and
    // observable queries can be tracked only for tables listed here.
    return new InvalidationTracker(this, _viewTables, _shadowTablesMap, "daily_shifts","markets","product_brands","product_brand_product_lines","products","product_price_lists","product_price_list_products","doctors","doctor_product_brands","doctor_markets","doctor_sub_segments","chambers","chamber_types","degrees","doctor_designations","specialities","sub_specialities","contact_types","doctor_image_types","doctor_visit_types","doctor_categories","user_roles","accompany_with_user_roles","allowed_promotion_types","institutes","institute_markets","prescription_types","competitor_products","chemists","chemist_markets","chemist_product_lines","chemist_sub_segments","segments","sub_segments","prescriptions","users","tour_types","tour_purposes","sales_centers","distribution_routes","transports","expense_types","expense_fields","visit_types","visit_type_fields","sites","site_markets","site_product_lines","site_types","site_owner_types","orders","doctor_visits","survey_types","surveys","chemist_types","institute_departments","saved_doctors","shared_pref_table","notification","dms_orders","rx_survey_types","return_reason","market_level","sla_market","competitor","rx_survey","paymentMethods","invoice_types","appLog");
  }

  /**
   * Deletes every row of every entity table in one transaction, then checkpoints the write-ahead
   * log and, outside any transaction, vacuums the file.
   */
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread before any row is touched.
    super.assertNotMainThread();
    // If the file has not been opened yet, getting the writable database first runs any create,
    // migration or validation.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the connection's own, so Room's
      // invalidation tracker can refresh observers when the transaction ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row but does not reset the AUTOINCREMENT counters kept
      // in sqlite_sequence. If daily_shifts last used __id 40, the first row after clearing gets
      // 41.
      _db.execSQL("DELETE FROM `daily_shifts`");
      _db.execSQL("DELETE FROM `markets`");
      _db.execSQL("DELETE FROM `product_brands`");
      _db.execSQL("DELETE FROM `product_brand_product_lines`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `product_price_lists`");
      _db.execSQL("DELETE FROM `product_price_list_products`");
      // No foreign keys exist, so nothing cascades; link tables such as doctor_markets are emptied
      // only by their own statements.
      _db.execSQL("DELETE FROM `doctors`");
      _db.execSQL("DELETE FROM `doctor_product_brands`");
      _db.execSQL("DELETE FROM `doctor_markets`");
      _db.execSQL("DELETE FROM `doctor_sub_segments`");
      _db.execSQL("DELETE FROM `chambers`");
      _db.execSQL("DELETE FROM `chamber_types`");
      _db.execSQL("DELETE FROM `degrees`");
      _db.execSQL("DELETE FROM `doctor_designations`");
      _db.execSQL("DELETE FROM `specialities`");
      _db.execSQL("DELETE FROM `sub_specialities`");
      _db.execSQL("DELETE FROM `contact_types`");
      _db.execSQL("DELETE FROM `doctor_image_types`");
      _db.execSQL("DELETE FROM `doctor_visit_types`");
      _db.execSQL("DELETE FROM `doctor_categories`");
      // The order of these statements carries no dependency; any order leaves the same empty
      // tables.
      _db.execSQL("DELETE FROM `user_roles`");
      _db.execSQL("DELETE FROM `accompany_with_user_roles`");
      _db.execSQL("DELETE FROM `allowed_promotion_types`");
      _db.execSQL("DELETE FROM `institutes`");
      _db.execSQL("DELETE FROM `institute_markets`");
      _db.execSQL("DELETE FROM `prescription_types`");
      _db.execSQL("DELETE FROM `competitor_products`");
      _db.execSQL("DELETE FROM `chemists`");
      _db.execSQL("DELETE FROM `chemist_markets`");
      _db.execSQL("DELETE FROM `chemist_product_lines`");
      _db.execSQL("DELETE FROM `chemist_sub_segments`");
      _db.execSQL("DELETE FROM `segments`");
      _db.execSQL("DELETE FROM `sub_segments`");
      _db.execSQL("DELETE FROM `prescriptions`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `tour_types`");
      _db.execSQL("DELETE FROM `tour_purposes`");
      _db.execSQL("DELETE FROM `sales_centers`");
      _db.execSQL("DELETE FROM `distribution_routes`");
      _db.execSQL("DELETE FROM `transports`");
      _db.execSQL("DELETE FROM `expense_types`");
      _db.execSQL("DELETE FROM `expense_fields`");
      _db.execSQL("DELETE FROM `visit_types`");
      _db.execSQL("DELETE FROM `visit_type_fields`");
      _db.execSQL("DELETE FROM `sites`");
      _db.execSQL("DELETE FROM `site_markets`");
      _db.execSQL("DELETE FROM `site_product_lines`");
      _db.execSQL("DELETE FROM `site_types`");
      _db.execSQL("DELETE FROM `site_owner_types`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `doctor_visits`");
      _db.execSQL("DELETE FROM `survey_types`");
      _db.execSQL("DELETE FROM `surveys`");
      _db.execSQL("DELETE FROM `chemist_types`");
      _db.execSQL("DELETE FROM `institute_departments`");
      _db.execSQL("DELETE FROM `saved_doctors`");
      _db.execSQL("DELETE FROM `shared_pref_table`");
      // notification's AUTOINCREMENT id also keeps counting after the wipe.
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `dms_orders`");
      _db.execSQL("DELETE FROM `rx_survey_types`");
      _db.execSQL("DELETE FROM `return_reason`");
      _db.execSQL("DELETE FROM `market_level`");
      // sla_market has no AUTOINCREMENT column and so no counter; its next key is whatever
      // marketId the next insert supplies.
      _db.execSQL("DELETE FROM `sla_market`");
      _db.execSQL("DELETE FROM `competitor`");
      _db.execSQL("DELETE FROM `rx_survey`");
      _db.execSQL("DELETE FROM `paymentMethods`");
      _db.execSQL("DELETE FROM `invoice_types`");
      // Log rows are wiped too, so nothing written before the clear survives it.
      _db.execSQL("DELETE FROM `appLog`");
      // Marks success only after every DELETE has run. If any of them throws, this line is skipped
      // and endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back this level. If the call was nested inside an outer transaction, the
      // outer one still decides the final outcome.
      super.endTransaction();
      // A full checkpoint copies pages from the write-ahead log into the main file. The returned
      // cursor is closed at once, because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      // The rows are still gone, but the file is not shrunk.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one ChemistDao_Impl for this database, built on first request by double-checked
   * locking. Later getters follow the same steps with their own field and class.
   */
  @Override
  public ChemistDao getChemistDao() {
    // The fast path reads the volatile field without locking, so once the DAO exists each call
    // costs one read.
    if (cachedChemistDao != null) {
      return cachedChemistDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter here uses, so only
      // one DAO is being built at any moment.
      synchronized(this) {
        // The second null check is what keeps the instance single. If two threads both saw null
        // above, the first builds the DAO and the second finds it set here and builds nothing.
        if(cachedChemistDao == null) {
          // The DAO receives this database object. If its constructor throws, the field stays null
          // and the next call tries again.
          cachedChemistDao = new ChemistDao_Impl(this);
        }
        // Re-reads the field under the lock, so both the building thread and a thread that waited
        // get the same instance.
        return cachedChemistDao;
      }
    }
  }

  /**
   * Returns the one SiteProductLineDaoImpl for this database, building it on first request.
   */
  @Override
  public SiteProductLineDao getSiteProductLineDao() {
    if (cachedSiteProductLineDao != null) {
      return cachedSiteProductLineDao;
    } else {
      // Waits for any other DAO getter that is inside its own first-time build, since all share
      // this lock.
      synchronized(this) {
        if(cachedSiteProductLineDao == null) {
          cachedSiteProductLineDao = new SiteProductLineDaoImpl(this);
        }
        return cachedSiteProductLineDao;
      }
    }
  }

  /**
   * Returns the one ChemistMarketDao_Impl, created lazily and then reused.
   */
  @Override
  public ChemistMarketDao getChemistMarketDao() {
    if (cachedChemistMarketDao != null) {
      return cachedChemistMarketDao;
    } else {
      synchronized(this) {
        // Without this recheck, two racing first calls could each create a ChemistMarketDao_Impl
        // and return different objects.
        if(cachedChemistMarketDao == null) {
          cachedChemistMarketDao = new ChemistMarketDao_Impl(this);
        }
        return cachedChemistMarketDao;
      }
    }
  }

  /**
   * Returns the one SiteTypeDaoImpl, built on first use and cached in a volatile field.
   */
  @Override
  public SiteTypeDao getSiteTypeDao() {
    if (cachedSiteTypeDao != null) {
      return cachedSiteTypeDao;
    } else {
      synchronized(this) {
        if(cachedSiteTypeDao == null) {
          cachedSiteTypeDao = new SiteTypeDaoImpl(this);
        }
        return cachedSiteTypeDao;
      }
    }
  }

  /**
   * Returns the one ChemistProductLineDaoImpl, built on first use.
   */
  @Override
  public ChemistProductLineDao getChemistProductLineDao() {
    if (cachedChemistProductLineDao != null) {
      return cachedChemistProductLineDao;
    } else {
      synchronized(this) {
        // A DAO created here stays for the lifetime of this database object; a second
        // AppDatabase_Impl would build its own.
        if(cachedChemistProductLineDao == null) {
          cachedChemistProductLineDao = new ChemistProductLineDaoImpl(this);
        }
        return cachedChemistProductLineDao;
      }
    }
  }

  /**
   * Returns the one SpecialityDaoImpl, built on first use.
   */
  @Override
  public SpecialityDao getSpecialityDao() {
    if (cachedSpecialityDao != null) {
      return cachedSpecialityDao;
    } else {
      synchronized(this) {
        if(cachedSpecialityDao == null) {
          cachedSpecialityDao = new SpecialityDaoImpl(this);
        }
        return cachedSpecialityDao;
      }
    }
  }

  /**
   * Returns the one ChemistSubSegmentDao_Impl, built on first use.
   */
  @Override
  public ChemistSubSegmentDao getChemistSubSegmentDao() {
    if (cachedChemistSubSegmentDao != null) {
      return cachedChemistSubSegmentDao;
    } else {
      synchronized(this) {
        if(cachedChemistSubSegmentDao == null) {
          // The volatile write publishes the fully built DAO, so threads on the unlocked path
          // never see a half-built one.
          cachedChemistSubSegmentDao = new ChemistSubSegmentDao_Impl(this);
        }
        return cachedChemistSubSegmentDao;
      }
    }
  }

  /**
   * Returns the one SubSegmentDaoImpl, built on first use.
   */
  @Override
  public SubSegmentDao getSubSegmentDao() {
    if (cachedSubSegmentDao != null) {
      return cachedSubSegmentDao;
    } else {
      synchronized(this) {
        if(cachedSubSegmentDao == null) {
          cachedSubSegmentDao = new SubSegmentDaoImpl(this);
        }
        return cachedSubSegmentDao;
      }
    }
  }

  /**
   * Returns the one ChemistTypeDaoImpl, built on first use.
   */
  @Override
  public ChemistTypeDao getChemistTypeDao() {
    if (cachedChemistTypeDao != null) {
      return cachedChemistTypeDao;
    } else {
      synchronized(this) {
        if(cachedChemistTypeDao == null) {
          cachedChemistTypeDao = new ChemistTypeDaoImpl(this);
        }
        return cachedChemistTypeDao;
      }
    }
  }

  /**
   * Returns the one SubSpecialityDaoImpl, built on first use.
   */
  @Override
  public SubSpecialityDao getSubSpecialityDao() {
    if (cachedSubSpecialityDao != null) {
      return cachedSubSpecialityDao;
    } else {
      synchronized(this) {
        if(cachedSubSpecialityDao == null) {
          cachedSubSpecialityDao = new SubSpecialityDaoImpl(this);
        }
        return cachedSubSpecialityDao;
      }
    }
  }

  /**
   * Returns the one CompetitorDaoImpl, built on first use.
   */
  @Override
  public CompetitorDao getCompetitorDao() {
    if (cachedCompetitorDao != null) {
      return cachedCompetitorDao;
    } else {
      synchronized(this) {
        if(cachedCompetitorDao == null) {
          cachedCompetitorDao = new CompetitorDaoImpl(this);
        }
        return cachedCompetitorDao;
      }
    }
  }

  /**
   * Returns the one SurveyDao_Impl, built on first use.
   */
  @Override
  public SurveyDao getSurveyDao() {
    if (cachedSurveyDao != null) {
      return cachedSurveyDao;
    } else {
      synchronized(this) {
        if(cachedSurveyDao == null) {
          cachedSurveyDao = new SurveyDao_Impl(this);
        }
        return cachedSurveyDao;
      }
    }
  }

  /**
   * Returns the one CompetitorProductDaoImpl, built on first use.
   */
  @Override
  public CompetitorProductDao getCompetitorProductDao() {
    if (cachedCompetitorProductDao != null) {
      return cachedCompetitorProductDao;
    } else {
      synchronized(this) {
        if(cachedCompetitorProductDao == null) {
          cachedCompetitorProductDao = new CompetitorProductDaoImpl(this);
        }
        return cachedCompetitorProductDao;
      }
    }
  }

  /**
   * Returns the one SlaMarketDao_Impl, built on first use.
   */
  @Override
  public SlaMarketDao getSlaMarketDao() {
    if (cachedSlaMarketDao != null) {
      return cachedSlaMarketDao;
    } else {
      synchronized(this) {
        if(cachedSlaMarketDao == null) {
          cachedSlaMarketDao = new SlaMarketDao_Impl(this);
        }
        return cachedSlaMarketDao;
      }
    }
  }

  /**
   * Returns the one ContactTypeDao_Impl, built on first use.
   */
  @Override
  public ContactTypeDao getContactTypeDao() {
    if (cachedContactTypeDao != null) {
      return cachedContactTypeDao;
    } else {
      synchronized(this) {
        if(cachedContactTypeDao == null) {
          cachedContactTypeDao = new ContactTypeDao_Impl(this);
        }
        return cachedContactTypeDao;
      }
    }
  }

  /**
   * Returns the one SurveyTypeDao_Impl, built on first use.
   */
  @Override
  public SurveyTypeDao getSurveyTypeDao() {
    if (cachedSurveyTypeDao != null) {
      return cachedSurveyTypeDao;
    } else {
      synchronized(this) {
        if(cachedSurveyTypeDao == null) {
          cachedSurveyTypeDao = new SurveyTypeDao_Impl(this);
        }
        return cachedSurveyTypeDao;
      }
    }
  }

  /**
   * Returns the one DailyShiftDaoImpl, cached in cachedDailyShiftDao after the first call.
   */
  @Override
  public DailyShiftDao getDailyShiftDao() {
    if (cachedDailyShiftDao != null) {
      return cachedDailyShiftDao;
    } else {
      synchronized(this) {
        if(cachedDailyShiftDao == null) {
          cachedDailyShiftDao = new DailyShiftDaoImpl(this);
        }
        return cachedDailyShiftDao;
      }
    }
  }

  /**
   * Returns the one SolteTorDaoImpl, built on first use.
   */
  @Override
  public SolteTorDao getSolteTorDao() {
    if (cachedSolteTorDao != null) {
      return cachedSolteTorDao;
    } else {
      synchronized(this) {
        if(cachedSolteTorDao == null) {
          cachedSolteTorDao = new SolteTorDaoImpl(this);
        }
        return cachedSolteTorDao;
      }
    }
  }

  /**
   * Returns the one DegreeDaoImpl, built on first use.
   */
  @Override
  public DegreeDao getDegreeDao() {
    if (cachedDegreeDao != null) {
      return cachedDegreeDao;
    } else {
      synchronized(this) {
        if(cachedDegreeDao == null) {
          cachedDegreeDao = new DegreeDaoImpl(this);
        }
        return cachedDegreeDao;
      }
    }
  }

  /**
   * Returns the one TourTypeDaoImpl, built on first use.
   */
  @Override
  public TourTypeDao getTourTypeDao() {
    if (cachedTourTypeDao != null) {
      return cachedTourTypeDao;
    } else {
      synchronized(this) {
        if(cachedTourTypeDao == null) {
          cachedTourTypeDao = new TourTypeDaoImpl(this);
        }
        return cachedTourTypeDao;
      }
    }
  }

  /**
   * Returns the one DistributionRouteDaoImpl, a class from the app.distribution package, built on
   * first use.
   */
  @Override
  public DistributionRouteDao getDistributionRouteDao() {
    if (cachedDistributionRouteDao != null) {
      return cachedDistributionRouteDao;
    } else {
      synchronized(this) {
        if(cachedDistributionRouteDao == null) {
          cachedDistributionRouteDao = new DistributionRouteDaoImpl(this);
        }
        return cachedDistributionRouteDao;
      }
    }
  }

  /**
   * Returns the one TransportDaoImpl, built on first use.
   */
  @Override
  public TransportDao getTransportDao() {
    if (cachedTransportDao != null) {
      return cachedTransportDao;
    } else {
      synchronized(this) {
        if(cachedTransportDao == null) {
          cachedTransportDao = new TransportDaoImpl(this);
        }
        return cachedTransportDao;
      }
    }
  }

  /**
   * Returns the one DmsOrderDaoImpl, built on first use.
   */
  @Override
  public DmsOrderDao getDmsOrderDao() {
    if (cachedDmsOrderDao != null) {
      return cachedDmsOrderDao;
    } else {
      synchronized(this) {
        if(cachedDmsOrderDao == null) {
          cachedDmsOrderDao = new DmsOrderDaoImpl(this);
        }
        return cachedDmsOrderDao;
      }
    }
  }

  /**
   * Single GalvaNixDao, built under the database lock.
   */
  @Override
  public GalvaNixDao getGalvaNixDao() {
    // The unlocked read answers every call after the first.
    if (cachedGalvaNixDao != null) {
      return cachedGalvaNixDao;
    } else {
      synchronized(this) {
        // The recheck under the lock stops a second GalvaNixDaoImpl from being built when two
        // first calls race.
        if(cachedGalvaNixDao == null) {
          cachedGalvaNixDao = new GalvaNixDaoImpl(this);
        }
        return cachedGalvaNixDao;
      }
    }
  }

  /**
   * Returns the one UserDao_Impl, built on first use.
   */
  @Override
  public UserDao getUserDao() {
    if (cachedUserDao != null) {
      return cachedUserDao;
    } else {
      synchronized(this) {
        if(cachedUserDao == null) {
          cachedUserDao = new UserDao_Impl(this);
        }
        return cachedUserDao;
      }
    }
  }

  /**
   * Returns the one DoctorDao_Impl, built on first use.
   */
  @Override
  public DoctorDao getDoctorDao() {
    if (cachedDoctorDao != null) {
      return cachedDoctorDao;
    } else {
      synchronized(this) {
        if(cachedDoctorDao == null) {
          cachedDoctorDao = new DoctorDao_Impl(this);
        }
        return cachedDoctorDao;
      }
    }
  }

  /**
   * Returns the one UserRoleDaoImpl, built on first use.
   */
  @Override
  public UserRoleDao getUserRoleDao() {
    if (cachedUserRoleDao != null) {
      return cachedUserRoleDao;
    } else {
      synchronized(this) {
        if(cachedUserRoleDao == null) {
          cachedUserRoleDao = new UserRoleDaoImpl(this);
        }
        return cachedUserRoleDao;
      }
    }
  }

  /**
   * Returns the one DoctorDesignationDaoImpl, built on first use.
   */
  @Override
  public DoctorDesignationDao getDoctorDesignationDao() {
    if (cachedDoctorDesignationDao != null) {
      return cachedDoctorDesignationDao;
    } else {
      synchronized(this) {
        if(cachedDoctorDesignationDao == null) {
          cachedDoctorDesignationDao = new DoctorDesignationDaoImpl(this);
        }
        return cachedDoctorDesignationDao;
      }
    }
  }

  /**
   * Returns the one VisitTypeDaoImpl, built on first use.
   */
  @Override
  public VisitTypeDao getVisitTypeDao() {
    if (cachedVisitTypeDao != null) {
      return cachedVisitTypeDao;
    } else {
      synchronized(this) {
        if(cachedVisitTypeDao == null) {
          cachedVisitTypeDao = new VisitTypeDaoImpl(this);
        }
        return cachedVisitTypeDao;
      }
    }
  }

  /**
   * One ObneBexDao, built under the database lock.
   */
  @Override
  public ObneBexDao getObneBexDao() {
    // After the first call this check alone returns the cached ObneBexDaoImpl.
    if (cachedObneBexDao != null) {
      return cachedObneBexDao;
    } else {
      synchronized(this) {
        if(cachedObneBexDao == null) {
          // Built with this database object; if construction throws, the field stays null and a
          // later call retries.
          cachedObneBexDao = new ObneBexDaoImpl(this);
        }
        return cachedObneBexDao;
      }
    }
  }

  /**
   * Returns the one VisitTypeFieldDaoImpl, built on first use.
   */
  @Override
  public VisitTypeFieldDao getVisitTypeFieldDao() {
    if (cachedVisitTypeFieldDao != null) {
      return cachedVisitTypeFieldDao;
    } else {
      synchronized(this) {
        if(cachedVisitTypeFieldDao == null) {
          cachedVisitTypeFieldDao = new VisitTypeFieldDaoImpl(this);
        }
        return cachedVisitTypeFieldDao;
      }
    }
  }

  /**
   * Returns the one DoctorMarketDao_Impl, built on first use.
   */
  @Override
  public DoctorMarketDao getDoctorMarketDao() {
    if (cachedDoctorMarketDao != null) {
      return cachedDoctorMarketDao;
    } else {
      synchronized(this) {
        if(cachedDoctorMarketDao == null) {
          cachedDoctorMarketDao = new DoctorMarketDao_Impl(this);
        }
        return cachedDoctorMarketDao;
      }
    }
  }

  /**
   * Returns the one DoctorProductBrandDaoImpl, built on first use.
   */
  @Override
  public DoctorProductBrandDao getDoctorProductBrandDao() {
    if (cachedDoctorProductBrandDao != null) {
      return cachedDoctorProductBrandDao;
    } else {
      synchronized(this) {
        if(cachedDoctorProductBrandDao == null) {
          cachedDoctorProductBrandDao = new DoctorProductBrandDaoImpl(this);
        }
        return cachedDoctorProductBrandDao;
      }
    }
  }

  /**
   * Returns the one DoctorSubSegmentDao_Impl, built on first use.
   */
  @Override
  public DoctorSubSegmentDao getDoctorSubSegmentDao() {
    if (cachedDoctorSubSegmentDao != null) {
      return cachedDoctorSubSegmentDao;
    } else {
      synchronized(this) {
        if(cachedDoctorSubSegmentDao == null) {
          cachedDoctorSubSegmentDao = new DoctorSubSegmentDao_Impl(this);
        }
        return cachedDoctorSubSegmentDao;
      }
    }
  }

  /**
   * Returns the one DoctorVisitDao_Impl, built on first use.
   */
  @Override
  public DoctorVisitDao getDoctorVisitDao() {
    if (cachedDoctorVisitDao != null) {
      return cachedDoctorVisitDao;
    } else {
      synchronized(this) {
        if(cachedDoctorVisitDao == null) {
          cachedDoctorVisitDao = new DoctorVisitDao_Impl(this);
        }
        return cachedDoctorVisitDao;
      }
    }
  }

  /**
   * Returns the one GalraToDaoImpl, built on first use.
   */
  @Override
  public GalraToDao getGalraToDao() {
    if (cachedGalraToDao != null) {
      return cachedGalraToDao;
    } else {
      synchronized(this) {
        if(cachedGalraToDao == null) {
          cachedGalraToDao = new GalraToDaoImpl(this);
        }
        return cachedGalraToDao;
      }
    }
  }

  /**
   * Returns the one ExpenseFieldDaoImpl, built on first use.
   */
  @Override
  public ExpenseFieldDao getExpenseFieldDao() {
    if (cachedExpenseFieldDao != null) {
      return cachedExpenseFieldDao;
    } else {
      synchronized(this) {
        if(cachedExpenseFieldDao == null) {
          cachedExpenseFieldDao = new ExpenseFieldDaoImpl(this);
        }
        return cachedExpenseFieldDao;
      }
    }
  }

  /**
   * Returns the one ExpenseTypeDaoImpl, built on first use.
   */
  @Override
  public ExpenseTypeDao getExpenseTypeDao() {
    if (cachedExpenseTypeDao != null) {
      return cachedExpenseTypeDao;
    } else {
      synchronized(this) {
        if(cachedExpenseTypeDao == null) {
          cachedExpenseTypeDao = new ExpenseTypeDaoImpl(this);
        }
        return cachedExpenseTypeDao;
      }
    }
  }

  /**
   * Returns the one InstituteDaoImpl, built on first use.
   */
  @Override
  public InstituteDao getInstituteDao() {
    if (cachedInstituteDao != null) {
      return cachedInstituteDao;
    } else {
      synchronized(this) {
        if(cachedInstituteDao == null) {
          cachedInstituteDao = new InstituteDaoImpl(this);
        }
        return cachedInstituteDao;
      }
    }
  }

  /**
   * Returns the one InstituteDepartmentDaoImpl, built on first use.
   */
  @Override
  public InstituteDepartmentDao getInstituteDepartmentDao() {
    if (cachedInstituteDepartmentDao != null) {
      return cachedInstituteDepartmentDao;
    } else {
      synchronized(this) {
        if(cachedInstituteDepartmentDao == null) {
          cachedInstituteDepartmentDao = new InstituteDepartmentDaoImpl(this);
        }
        return cachedInstituteDepartmentDao;
      }
    }
  }

  /**
   * Returns the one InstituteMarketDaoImpl, built on first use.
   */
  @Override
  public InstituteMarketDao getInstituteMarketDao() {
    if (cachedInstituteMarketDao != null) {
      return cachedInstituteMarketDao;
    } else {
      synchronized(this) {
        if(cachedInstituteMarketDao == null) {
          cachedInstituteMarketDao = new InstituteMarketDaoImpl(this);
        }
        return cachedInstituteMarketDao;
      }
    }
  }

  /**
   * Returns the one InvoiceTypeDao_Impl, built on first use.
   */
  @Override
  public InvoiceTypeDao getInvoiceTypeDao() {
    if (cachedInvoiceTypeDao != null) {
      return cachedInvoiceTypeDao;
    } else {
      synchronized(this) {
        if(cachedInvoiceTypeDao == null) {
          cachedInvoiceTypeDao = new InvoiceTypeDao_Impl(this);
        }
        return cachedInvoiceTypeDao;
      }
    }
  }

  /**
   * Returns the one AppLogDaoImpl, built on first use.
   */
  @Override
  public AppLogDao getAppLogDao() {
    if (cachedAppLogDao != null) {
      return cachedAppLogDao;
    } else {
      synchronized(this) {
        if(cachedAppLogDao == null) {
          cachedAppLogDao = new AppLogDaoImpl(this);
        }
        return cachedAppLogDao;
      }
    }
  }

  /**
   * Returns the one MarketDaoImpl, built on first use.
   */
  @Override
  public MarketDao getMarketDao() {
    if (cachedMarketDao != null) {
      return cachedMarketDao;
    } else {
      synchronized(this) {
        if(cachedMarketDao == null) {
          cachedMarketDao = new MarketDaoImpl(this);
        }
        return cachedMarketDao;
      }
    }
  }

  /**
   * Returns the one MarketLevelDaoImpl, built on first use.
   */
  @Override
  public MarketLevelDao getMarketLevelDao() {
    if (cachedMarketLevelDao != null) {
      return cachedMarketLevelDao;
    } else {
      synchronized(this) {
        if(cachedMarketLevelDao == null) {
          cachedMarketLevelDao = new MarketLevelDaoImpl(this);
        }
        return cachedMarketLevelDao;
      }
    }
  }

  /**
   * One ChamberTypeDao per database, created on first use.
   */
  @Override
  public ChamberTypeDao getChamberTypeDao() {
    if (cachedChamberTypeDao != null) {
      return cachedChamberTypeDao;
    } else {
      // Shares the database object's monitor with every other getter and with any other code that
      // synchronizes on this instance.
      synchronized(this) {
        if(cachedChamberTypeDao == null) {
          cachedChamberTypeDao = new ChamberTypeDaoImpl(this);
        }
        return cachedChamberTypeDao;
      }
    }
  }

  /**
   * One LookupDao per database, created on first use.
   */
  @Override
  public LookupDao getQuavoLorDao() {
    // The field type is LookupDao, but the instance built below is a QuavoLorDaoImpl.
    if (cachedQuavoLorDao != null) {
      return cachedQuavoLorDao;
    } else {
      synchronized(this) {
        if(cachedQuavoLorDao == null) {
          // Builds the QuavoLorDaoImpl only if no other thread stored one while this thread waited
          // for the lock.
          cachedQuavoLorDao = new QuavoLorDaoImpl(this);
        }
        return cachedQuavoLorDao;
      }
    }
  }

  /**
   * One PaymentMethodDao per database, created on first use.
   */
  @Override
  public PaymentMethodDao getPaymentMethodDao() {
    if (cachedPaymentMethodDao != null) {
      return cachedPaymentMethodDao;
    } else {
      synchronized(this) {
        if(cachedPaymentMethodDao == null) {
          // The field is assigned only after the constructor returns, so a failed construction
          // leaves it null.
          cachedPaymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return cachedPaymentMethodDao;
      }
    }
  }

  /**
   * One AccompanyWithUserRoleDao per database, created on first use.
   */
  @Override
  public AccompanyWithUserRoleDao getAccompanyWithUserRoleDao() {
    if (cachedAccompanyWithUserRoleDao != null) {
      return cachedAccompanyWithUserRoleDao;
    } else {
      synchronized(this) {
        if(cachedAccompanyWithUserRoleDao == null) {
          // Second check under the lock, so two racing first calls still share one instance.
          cachedAccompanyWithUserRoleDao = new AccompanyWithUserRoleDaoImpl(this);
        }
        return cachedAccompanyWithUserRoleDao;
      }
    }
  }

  /**
   * One AllowedPromotionTypeDao per database, created on first use.
   */
  @Override
  public AllowedPromotionTypeDao getAllowedPromotionTypeDao() {
    if (cachedAllowedPromotionTypeDao != null) {
      return cachedAllowedPromotionTypeDao;
    } else {
      synchronized(this) {
        if(cachedAllowedPromotionTypeDao == null) {
          // Built once with this database object and returned to every later caller.
          cachedAllowedPromotionTypeDao = new AllowedPromotionTypeDaoImpl(this);
        }
        return cachedAllowedPromotionTypeDao;
      }
    }
  }

  /**
   * One PrescriptionTypeDao per database, created on first use.
   */
  @Override
  public PrescriptionTypeDao getPrescriptionTypeDao() {
    if (cachedPrescriptionTypeDao != null) {
      return cachedPrescriptionTypeDao;
    } else {
      synchronized(this) {
        if(cachedPrescriptionTypeDao == null) {
          // Created under the shared lock on the first request only.
          cachedPrescriptionTypeDao = new PrescriptionTypeDaoImpl(this);
        }
        return cachedPrescriptionTypeDao;
      }
    }
  }

  /**
   * One SegmentDao per database, created on first use.
   */
  @Override
  public SegmentDao getSegmentDao() {
    if (cachedSegmentDao != null) {
      return cachedSegmentDao;
    } else {
      synchronized(this) {
        if(cachedSegmentDao == null) {
          // Stored in the volatile field, so later callers skip the lock.
          cachedSegmentDao = new SegmentDaoImpl(this);
        }
        return cachedSegmentDao;
      }
    }
  }

  /**
   * One PrescriptionDao per database, created on first use.
   */
  @Override
  public PrescriptionDao getPrescriptionDao() {
    if (cachedPrescriptionDao != null) {
      return cachedPrescriptionDao;
    } else {
      synchronized(this) {
        if(cachedPrescriptionDao == null) {
          // Only the first caller that reaches this line with the field still null creates the
          // DAO.
          cachedPrescriptionDao = new PrescriptionDaoImpl(this);
        }
        return cachedPrescriptionDao;
      }
    }
  }

  /**
   * One TorbeViaDao per database, created on first use.
   */
  @Override
  public TorbeViaDao getTorbeViaDao() {
    if (cachedTorbeViaDao != null) {
      return cachedTorbeViaDao;
    } else {
      synchronized(this) {
        if(cachedTorbeViaDao == null) {
          // Built once under the lock, then returned by the unlocked check on every later call.
          cachedTorbeViaDao = new TorbeViaDao_Impl(this);
        }
        return cachedTorbeViaDao;
      }
    }
  }

  /**
   * One SiteDao per database, created on first use.
   */
  @Override
  public SiteDao getSiteDao() {
    if (cachedSiteDao != null) {
      return cachedSiteDao;
    } else {
      synchronized(this) {
        if(cachedSiteDao == null) {
          // The lock guards only this first creation; later calls never enter it.
          cachedSiteDao = new SiteDaoImpl(this);
        }
        return cachedSiteDao;
      }
    }
  }

  /**
   * One SiteMarketDao per database, created on first use.
   */
  @Override
  public SiteMarketDao getSiteMarketDao() {
    if (cachedSiteMarketDao != null) {
      return cachedSiteMarketDao;
    } else {
      synchronized(this) {
        if(cachedSiteMarketDao == null) {
          // A thread that waited on the lock finds this already set and skips construction.
          cachedSiteMarketDao = new SiteMarketDao_Impl(this);
        }
        return cachedSiteMarketDao;
      }
    }
  }

  /**
   * One SiteOwnerTypeDao per database, created on first use.
   */
  @Override
  public SiteOwnerTypeDao getSiteOwnerTypeDao() {
    if (cachedSiteOwnerTypeDao != null) {
      return cachedSiteOwnerTypeDao;
    } else {
      synchronized(this) {
        if(cachedSiteOwnerTypeDao == null) {
          // Created once per database object with this database passed in.
          cachedSiteOwnerTypeDao = new SiteOwnerTypeDaoImpl(this);
        }
        return cachedSiteOwnerTypeDao;
      }
    }
  }

  /**
   * One OrderDao per database, created on first use.
   */
  @Override
  public OrderDao getOrderDao() {
    if (cachedOrderDao != null) {
      return cachedOrderDao;
    } else {
      synchronized(this) {
        if(cachedOrderDao == null) {
          // Created on first request, and never replaced afterwards.
          cachedOrderDao = new OrderDaoImpl(this);
        }
        return cachedOrderDao;
      }
    }
  }

  /**
   * One ProductBrandDao per database, created on first use.
   */
  @Override
  public ProductBrandDao getProductBrandDao() {
    if (cachedProductBrandDao != null) {
      return cachedProductBrandDao;
    } else {
      synchronized(this) {
        if(cachedProductBrandDao == null) {
          // First-call construction only; the volatile field serves every call after that.
          cachedProductBrandDao = new ProductBrandDaoImpl(this);
        }
        return cachedProductBrandDao;
      }
    }
  }

  /**
   * One ProductBrandProductLineDao per database, created on first use.
   */
  @Override
  public ProductBrandProductLineDao getProductBrandProductLineDao() {
    if (cachedProductBrandProductLineDao != null) {
      return cachedProductBrandProductLineDao;
    } else {
      synchronized(this) {
        if(cachedProductBrandProductLineDao == null) {
          // The recheck keeps one instance even when several threads ask at once.
          cachedProductBrandProductLineDao = new ProductBrandProductLineDaoImpl(this);
        }
        return cachedProductBrandProductLineDao;
      }
    }
  }

  /**
   * One ProductDao per database, created on first use.
   */
  @Override
  public ProductDao getProductDao() {
    if (cachedProductDao != null) {
      return cachedProductDao;
    } else {
      synchronized(this) {
        if(cachedProductDao == null) {
          // Built with this database object; a construction failure leaves the field null for a
          // retry.
          cachedProductDao = new ProductDaoImpl(this);
        }
        return cachedProductDao;
      }
    }
  }

  /**
   * One ProductPriceListDao per database, created on first use.
   */
  @Override
  public ProductPriceListDao getProductPriceListDao() {
    if (cachedProductPriceListDao != null) {
      return cachedProductPriceListDao;
    } else {
      synchronized(this) {
        if(cachedProductPriceListDao == null) {
          // Created once under the database's monitor.
          cachedProductPriceListDao = new ProductPriceListDaoImpl(this);
        }
        return cachedProductPriceListDao;
      }
    }
  }

  /**
   * One SavedDoctorDao per database, created on first use.
   */
  @Override
  public SavedDoctorDao getSavedDoctorDao() {
    if (cachedSavedDoctorDao != null) {
      return cachedSavedDoctorDao;
    } else {
      synchronized(this) {
        if(cachedSavedDoctorDao == null) {
          // Only reached while the field is still null under the lock.
          cachedSavedDoctorDao = new SavedDoctorDao_Impl(this);
        }
        return cachedSavedDoctorDao;
      }
    }
  }

  /**
   * One ProductPriceListProductDao per database, created on first use.
   */
  @Override
  public ProductPriceListProductDao getProductPriceListProductDao() {
    if (cachedProductPriceListProductDao != null) {
      return cachedProductPriceListProductDao;
    } else {
      synchronized(this) {
        if(cachedProductPriceListProductDao == null) {
          // Assigned once, after which the unlocked path returns it.
          cachedProductPriceListProductDao = new ProductPriceListProductDaoImpl(this);
        }
        return cachedProductPriceListProductDao;
      }
    }
  }

  /**
   * One SharedPrefDao per database, created on first use.
   */
  @Override
  public SharedPrefDao getSharedPrefDao() {
    if (cachedSharedPrefDao != null) {
      return cachedSharedPrefDao;
    } else {
      synchronized(this) {
        if(cachedSharedPrefDao == null) {
          // Built on first request; every later call returns this same instance.
          cachedSharedPrefDao = new SharedPrefDaoImpl(this);
        }
        return cachedSharedPrefDao;
      }
    }
  }

  /**
   * One NotificationDao per database, created on first use.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (cachedNotificationDao != null) {
      return cachedNotificationDao;
    } else {
      synchronized(this) {
        if(cachedNotificationDao == null) {
          // First-time construction happens under the shared database lock.
          cachedNotificationDao = new NotificationDao_Impl(this);
        }
        return cachedNotificationDao;
      }
    }
  }

  /**
   * One QuavoLorTypeDao per database, created on first use.
   */
  @Override
  public QuavoLorTypeDao getQuavoLorTypeDao() {
    if (cachedQuavoLorTypeDao != null) {
      return cachedQuavoLorTypeDao;
    } else {
      synchronized(this) {
        if(cachedQuavoLorTypeDao == null) {
          // The recheck stops a second instance when first calls race.
          cachedQuavoLorTypeDao = new QuavoLorTypeDaoImpl(this);
        }
        return cachedQuavoLorTypeDao;
      }
    }
  }

  /**
   * One ReturnReasonDao per database, created on first use.
   */
  @Override
  public ReturnReasonDao getReturnReasonDao() {
    if (cachedReturnReasonDao != null) {
      return cachedReturnReasonDao;
    } else {
      synchronized(this) {
        if(cachedReturnReasonDao == null) {
          // Created once with this database object passed in.
          cachedReturnReasonDao = new ReturnReasonDao_Impl(this);
        }
        return cachedReturnReasonDao;
      }
    }
  }

  /**
   * One ChamberDao per database, created on first use.
   */
  @Override
  public ChamberDao getChamberDao() {
    if (cachedChamberDao != null) {
      return cachedChamberDao;
    } else {
      synchronized(this) {
        if(cachedChamberDao == null) {
          // Built on the first call and cached in the volatile field, the same steps every getter
          // here uses.
          cachedChamberDao = new ChamberDao_Impl(this);
        }
        return cachedChamberDao;
      }
    }
  }
}
