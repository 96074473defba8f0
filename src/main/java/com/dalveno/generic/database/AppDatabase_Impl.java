package com.dalveno.generic.database;

import androidx.room.InvalidationTracker;

import dao.AccompanyWithUserRoleDao;
import dao.AllowedPromotionTypeDao;
import dao.AppLogDao;
import dao.AppLogDao_Impl;
import dao.ChamberDao;
import dao.ChamberTypeDao;
import dao.ChemistDao;
import dao.ChemistDao_Impl;
import app.dao.ChemistMarketDao;
import dao.ChemistMarketDao_Impl;
import app.dao.ChemistProductLineDao;
import dao.ChemistProductLineDao_Impl;
import app.dao.ChemistSubSegmentDao;
import dao.ChemistSubSegmentDao_Impl;
import dao.ChemistTypeDao;
import dao.ChemistTypeDao_Impl;
import dao.CompetitorDao;
import dao.CompetitorDao_Impl;
import dao.CompetitorProductDao;
import dao.CompetitorProductDao_Impl;
import app.dao.ContactTypeDao;
import dao.ContactTypeDao_Impl;
import app.dao.DailyShiftDao;
import dao.DailyShiftDao_Impl;
import app.dao.DegreeDao;
import dao.DegreeDao_Impl;
import app.dao.DmsOrderDao;
import dao.DmsOrderDao_Impl;
import dao.DoctorCategoryDao;
import dao.DoctorCategoryDao_Impl;
import dao.DoctorDao;
import dao.DoctorDao_Impl;
import app.dao.DoctorDesignationDao;
import dao.DoctorDesignationDao_Impl;
import app.dao.ObneBexDao;
import dao.DoctorImageTypeDao_Impl;
import dao.DoctorMarketDao;
import app.dao.DoctorMarketDao_Impl;
import app.dao.DoctorProductBrandDao;
import dao.DoctorProductBrandDao_Impl;
import app.dao.DoctorSubSegmentDao;
import dao.DoctorSubSegmentDao_Impl;
import app.dao.DoctorVisitDao;
import dao.DoctorVisitDao_Impl;
import app.dao.GalraToDao;
import dao.DoctorVisitTypeDao_Impl;
import app.dao.ExpenseFieldDao;
import dao.ExpenseFieldDao_Impl;
import app.dao.ExpenseTypeDao;
import dao.ExpenseTypeDao_Impl;
import app.dao.InstituteDao;
import dao.InstituteDao_Impl;
import app.dao.InstituteDepartmentDao;
import dao.InstituteDepartmentDao_Impl;
import dao.InstituteMarketDao;
import dao.InstituteMarketDao_Impl;
import app.dao.InvoiceTypeDao;
import app.dao.InvoiceTypeDao_Impl;
import app.dao.MarketDao;
import dao.MarketDao_Impl;
import app.dao.MarketLevelDao;
import dao.MarketLevelDao_Impl;
import dao.NotificationDao;
import app.dao.OrderDao;
import app.dao.PaymentMethodDao;
import dao.PrescriptionDao;
import app.dao.PrescriptionTypeDao;
import app.dao.ProductBrandDao;
import app.dao.ProductBrandProductLineDao;
import app.dao.ProductDao;
import dao.ProductPriceListDao;
import dao.ProductPriceListProductDao;
import app.dao.ReturnReasonDao;
import dao.RxSurveyDao;
import app.dao.QuavoLorTypeDao;
import dao.SalesCenterDao;
import app.dao.SavedDoctorDao;
import dao.SegmentDao;
import dao.SharedPrefDao;
import dao.SiteDao;
import app.dao.SiteMarketDao;
import app.dao.SiteOwnerTypeDao;
import dao.SiteProductLineDao;
import dao.SiteProductLineDao_Impl;
import app.dao.SiteTypeDao;
import dao.SiteTypeDao_Impl;
import dao.SlaMarketDao;
import app.dao.SlaMarketDao_Impl;
import dao.SpecialityDao;
import dao.SpecialityDao_Impl;
import app.dao.SubSegmentDao;
import dao.SubSegmentDao_Impl;
import dao.SubSpecialityDao;
import dao.SubSpecialityDao_Impl;
import app.dao.SurveyDao;
import dao.SurveyDao_Impl;
import app.dao.SurveyTypeDao;
import dao.SurveyTypeDao_Impl;
import dao.TourPurposeDao;
import dao.TourPurposeDao_Impl;
import dao.TourTypeDao;
import dao.TourTypeDao_Impl;
import dao.TransportDao;
import dao.TransportDao_Impl;
import app.dao.UserDao;
import dao.UserDao_Impl;
import app.dao.UserRoleDao;
import dao.UserRoleDao_Impl;
import dao.VisitTypeDao;
import dao.VisitTypeDao_Impl;
import app.dao.VisitTypeFieldDao;
import dao.VisitTypeFieldDao_Impl;

import app.distribution.DistributionRouteDao;
import distribution.DistributionRouteDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Concrete AppDatabase that hands out one DAO instance per type for the life of this database
 * object. Each DAO is built on first request rather than when the database opens.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every cached DAO field stays null until its getter first runs. The fields are volatile so the
   * unlocked null check in each getter never sees a non-null reference to a DAO whose constructor
   * has not finished on another thread.
   */
  private volatile ChamberTypeDao cachedChamberTypeDao;

  private volatile RxSurveyDao cachedQuavoLorDao;

  private volatile DegreeDao cachedDegreeDao;

  private volatile PaymentMethodDao cachedPaymentMethodDao;

  private volatile DoctorDesignationDao cachedDoctorDesignationDao;

  private volatile SlaMarketDao cachedSlaMarketDao;

  private volatile SpecialityDao cachedSpecialityDao;

  private volatile InvoiceTypeDao cachedInvoiceTypeDao;

  private volatile SubSpecialityDao cachedSubSpecialityDao;

  private volatile AppLogDao cachedAppLogDao;

  private volatile ContactTypeDao cachedContactTypeDao;

  private volatile ObneBexDao cachedObneBexDao;

  private volatile GalraToDao cachedGalraToDao;

  private volatile DoctorCategoryDao cachedGalvaNixDao;

  private volatile UserRoleDao cachedUserRoleDao;

  private volatile AccompanyWithUserRoleDao cachedAccompanyWithUserRoleDao;

  private volatile AllowedPromotionTypeDao cachedAllowedPromotionTypeDao;

  private volatile InstituteDao cachedInstituteDao;

  private volatile InstituteMarketDao cachedInstituteMarketDao;

  private volatile PrescriptionTypeDao cachedPrescriptionTypeDao;

  private volatile CompetitorProductDao cachedCompetitorProductDao;

  private volatile ChemistDao cachedChemistDao;

  private volatile ChemistMarketDao cachedChemistMarketDao;

  private volatile ChemistProductLineDao cachedChemistProductLineDao;

  private volatile ChemistSubSegmentDao cachedChemistSubSegmentDao;

  private volatile SegmentDao cachedSegmentDao;

  private volatile SubSegmentDao cachedSubSegmentDao;

  private volatile PrescriptionDao cachedPrescriptionDao;

  private volatile UserDao cachedUserDao;

  private volatile TourTypeDao cachedTourTypeDao;

  private volatile TourPurposeDao cachedSolteTorDao;

  private volatile SalesCenterDao cachedTorbeViaDao;

  private volatile DistributionRouteDao cachedDistributionRouteDao;

  private volatile TransportDao cachedTransportDao;

  private volatile ExpenseTypeDao cachedExpenseTypeDao;

  private volatile ExpenseFieldDao cachedExpenseFieldDao;

  private volatile VisitTypeDao cachedVisitTypeDao;

  private volatile VisitTypeFieldDao cachedVisitTypeFieldDao;

  private volatile SiteDao cachedSiteDao;

  private volatile SiteMarketDao cachedSiteMarketDao;

  private volatile SiteProductLineDao cachedSiteProductLineDao;

  private volatile SiteTypeDao cachedSiteTypeDao;

  private volatile SiteOwnerTypeDao cachedSiteOwnerTypeDao;

  private volatile OrderDao cachedOrderDao;

  private volatile DmsOrderDao cachedDmsOrderDao;

  private volatile DailyShiftDao cachedDailyShiftDao;

  private volatile DoctorVisitDao cachedDoctorVisitDao;

  private volatile MarketDao cachedMarketDao;

  private volatile SurveyTypeDao cachedSurveyTypeDao;

  private volatile ProductBrandDao cachedProductBrandDao;

  private volatile SurveyDao cachedSurveyDao;

  private volatile ProductBrandProductLineDao cachedProductBrandProductLineDao;

  private volatile ChemistTypeDao cachedChemistTypeDao;

  private volatile ProductDao cachedProductDao;

  private volatile InstituteDepartmentDao cachedInstituteDepartmentDao;

  private volatile ProductPriceListDao cachedProductPriceListDao;

  private volatile SavedDoctorDao cachedSavedDoctorDao;

  private volatile ProductPriceListProductDao cachedProductPriceListProductDao;

  private volatile SharedPrefDao cachedSharedPrefDao;

  private volatile DoctorDao cachedDoctorDao;

  private volatile NotificationDao cachedNotificationDao;

  private volatile DoctorProductBrandDao cachedDoctorProductBrandDao;

  private volatile QuavoLorTypeDao cachedQuavoLorTypeDao;

  private volatile DoctorMarketDao cachedDoctorMarketDao;

  private volatile ReturnReasonDao cachedReturnReasonDao;

  private volatile DoctorSubSegmentDao cachedDoctorSubSegmentDao;

  private volatile MarketLevelDao cachedMarketLevelDao;

  private volatile ChamberDao cachedChamberDao;

  private volatile CompetitorDao cachedCompetitorDao;

  /**
   * Builds the tracker that records writes to the listed tables, so observable queries on those
   * tables rerun after a change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no database views are declared. A view would need an entry mapping it to its
    // base tables, or observers of the view would not be told when those tables change.
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    // Empty because no FTS shadow tables are declared.
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    // The names must match the entity tables as declared, including spellings such as
    // paymentMethods, appLog and shared_pref_table. A table left out here cannot be tracked, and
    // Room rejects an observer that names a table it does not know.
    return new InvalidationTracker(this, _viewTables, _shadowTablesMap, "daily_shifts","markets","product_brands","product_brand_product_lines","products","product_price_lists","product_price_list_products","doctors","doctor_product_brands","doctor_markets","doctor_sub_segments","chambers","chamber_types","degrees","doctor_designations","specialities","sub_specialities","contact_types","doctor_image_types","doctor_visit_types","doctor_categories","user_roles","accompany_with_user_roles","allowed_promotion_types","institutes","institute_markets","prescription_types","competitor_products","chemists","chemist_markets","chemist_product_lines","chemist_sub_segments","segments","sub_segments","prescriptions","users","tour_types","tour_purposes","sales_centers","distribution_routes","transports","expense_types","expense_fields","visit_types","visit_type_fields","sites","site_markets","site_product_lines","site_types","site_owner_types","orders","doctor_visits","survey_types","surveys","chemist_types","institute_departments","saved_doctors","shared_pref_table","notification","dms_orders","rx_survey_types","return_reason","market_level","sla_market","competitor","rx_survey","paymentMethods","invoice_types","appLog");
  }

  /**
   * Returns the single ChemistDao for this database, creating it on the first call. The other
   * getters follow the same double-checked locking steps.
   */
  @Override
  public ChemistDao getChemistDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (cachedChemistDao != null) {
      return cachedChemistDao;
    } else {
      // Locks on the database object itself, so the first-time creation in every getter is
      // serialized against the others and against other code that synchronizes on this instance.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock. Without this check a second instance would replace the
        // first.
        if(cachedChemistDao == null) {
          // The DAO is given this database, so its queries run through this instance's connections
          // and invalidation tracker.
          cachedChemistDao = new ChemistDao_Impl(this);
        }
        // Read inside the lock, so every caller gets whichever instance was stored first.
        return cachedChemistDao;
      }
    }
  }

  /**
   * Same lazy single-instance rule; at most one SiteProductLineDao per database.
   */
  @Override
  public SiteProductLineDao getSiteProductLineDao() {
    if (cachedSiteProductLineDao != null) {
      return cachedSiteProductLineDao;
    } else {
      synchronized(this) {
        if(cachedSiteProductLineDao == null) {
          cachedSiteProductLineDao = new SiteProductLineDao_Impl(this);
        }
        return cachedSiteProductLineDao;
      }
    }
  }

  /**
   * Built once on first use; later calls skip the lock.
   */
  @Override
  public ChemistMarketDao getChemistMarketDao() {
    if (cachedChemistMarketDao != null) {
      return cachedChemistMarketDao;
    } else {
      synchronized(this) {
        if(cachedChemistMarketDao == null) {
          cachedChemistMarketDao = new ChemistMarketDao_Impl(this);
        }
        return cachedChemistMarketDao;
      }
    }
  }

  /**
   * One SiteTypeDao per database, created under the database lock.
   */
  @Override
  public SiteTypeDao getSiteTypeDao() {
    if (cachedSiteTypeDao != null) {
      return cachedSiteTypeDao;
    } else {
      synchronized(this) {
        if(cachedSiteTypeDao == null) {
          cachedSiteTypeDao = new SiteTypeDao_Impl(this);
        }
        return cachedSiteTypeDao;
      }
    }
  }

  /**
   * Lazily created; the recheck under the lock prevents duplicates.
   */
  @Override
  public ChemistProductLineDao getChemistProductLineDao() {
    if (cachedChemistProductLineDao != null) {
      return cachedChemistProductLineDao;
    } else {
      synchronized(this) {
        if(cachedChemistProductLineDao == null) {
          cachedChemistProductLineDao = new ChemistProductLineDao_Impl(this);
        }
        return cachedChemistProductLineDao;
      }
    }
  }

  /**
   * Single SpecialityDao, published through the volatile field.
   */
  @Override
  public SpecialityDao getSpecialityDao() {
    if (cachedSpecialityDao != null) {
      return cachedSpecialityDao;
    } else {
      synchronized(this) {
        if(cachedSpecialityDao == null) {
          cachedSpecialityDao = new SpecialityDao_Impl(this);
        }
        return cachedSpecialityDao;
      }
    }
  }

  /**
   * Built on first request; concurrent first calls still yield one instance.
   */
  @Override
  public ChemistSubSegmentDao getChemistSubSegmentDao() {
    if (cachedChemistSubSegmentDao != null) {
      return cachedChemistSubSegmentDao;
    } else {
      synchronized(this) {
        if(cachedChemistSubSegmentDao == null) {
          cachedChemistSubSegmentDao = new ChemistSubSegmentDao_Impl(this);
        }
        return cachedChemistSubSegmentDao;
      }
    }
  }

  /**
   * Same lazy creation; the lock is taken only while the field is null.
   */
  @Override
  public SubSegmentDao getSubSegmentDao() {
    if (cachedSubSegmentDao != null) {
      return cachedSubSegmentDao;
    } else {
      synchronized(this) {
        if(cachedSubSegmentDao == null) {
          cachedSubSegmentDao = new SubSegmentDao_Impl(this);
        }
        return cachedSubSegmentDao;
      }
    }
  }

  /**
   * One ChemistTypeDao per database, created on first use.
   */
  @Override
  public ChemistTypeDao getChemistTypeDao() {
    if (cachedChemistTypeDao != null) {
      return cachedChemistTypeDao;
    } else {
      synchronized(this) {
        if(cachedChemistTypeDao == null) {
          cachedChemistTypeDao = new ChemistTypeDao_Impl(this);
        }
        return cachedChemistTypeDao;
      }
    }
  }

  /**
   * Lazily created under the database lock.
   */
  @Override
  public SubSpecialityDao getSubSpecialityDao() {
    if (cachedSubSpecialityDao != null) {
      return cachedSubSpecialityDao;
    } else {
      synchronized(this) {
        if(cachedSubSpecialityDao == null) {
          cachedSubSpecialityDao = new SubSpecialityDao_Impl(this);
        }
        return cachedSubSpecialityDao;
      }
    }
  }

  /**
   * Single CompetitorDao; later calls take the unlocked fast path.
   */
  @Override
  public CompetitorDao getCompetitorDao() {
    if (cachedCompetitorDao != null) {
      return cachedCompetitorDao;
    } else {
      synchronized(this) {
        if(cachedCompetitorDao == null) {
          cachedCompetitorDao = new CompetitorDao_Impl(this);
        }
        return cachedCompetitorDao;
      }
    }
  }

  /**
   * Built once; the second null check stops a racing thread from replacing it.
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
   * One CompetitorProductDao per database, created on demand.
   */
  @Override
  public CompetitorProductDao getCompetitorProductDao() {
    if (cachedCompetitorProductDao != null) {
      return cachedCompetitorProductDao;
    } else {
      synchronized(this) {
        if(cachedCompetitorProductDao == null) {
          cachedCompetitorProductDao = new CompetitorProductDao_Impl(this);
        }
        return cachedCompetitorProductDao;
      }
    }
  }

  /**
   * Lazily created; shares this database's connections.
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
   * Single ContactTypeDao, built under the database lock.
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
   * Created on first request, then reused.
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
   * One DailyShiftDao per database; the lock is taken only before the first creation.
   */
  @Override
  public DailyShiftDao getDailyShiftDao() {
    if (cachedDailyShiftDao != null) {
      return cachedDailyShiftDao;
    } else {
      synchronized(this) {
        if(cachedDailyShiftDao == null) {
          cachedDailyShiftDao = new DailyShiftDao_Impl(this);
        }
        return cachedDailyShiftDao;
      }
    }
  }

  /**
   * Lazily built; duplicates are prevented by the recheck.
   */
  @Override
  public TourPurposeDao getSolteTorDao() {
    if (cachedSolteTorDao != null) {
      return cachedSolteTorDao;
    } else {
      synchronized(this) {
        if(cachedSolteTorDao == null) {
          cachedSolteTorDao = new TourPurposeDao_Impl(this);
        }
        return cachedSolteTorDao;
      }
    }
  }

  /**
   * Single DegreeDao for the life of this database.
   */
  @Override
  public DegreeDao getDegreeDao() {
    if (cachedDegreeDao != null) {
      return cachedDegreeDao;
    } else {
      synchronized(this) {
        if(cachedDegreeDao == null) {
          cachedDegreeDao = new DegreeDao_Impl(this);
        }
        return cachedDegreeDao;
      }
    }
  }

  /**
   * Created once under the lock, then served from the volatile field.
   */
  @Override
  public TourTypeDao getTourTypeDao() {
    if (cachedTourTypeDao != null) {
      return cachedTourTypeDao;
    } else {
      synchronized(this) {
        if(cachedTourTypeDao == null) {
          cachedTourTypeDao = new TourTypeDao_Impl(this);
        }
        return cachedTourTypeDao;
      }
    }
  }

  /**
   * The implementation comes from the distribution package but follows the same one-instance rule.
   */
  @Override
  public DistributionRouteDao getDistributionRouteDao() {
    if (cachedDistributionRouteDao != null) {
      return cachedDistributionRouteDao;
    } else {
      synchronized(this) {
        if(cachedDistributionRouteDao == null) {
          cachedDistributionRouteDao = new DistributionRouteDao_Impl(this);
        }
        return cachedDistributionRouteDao;
      }
    }
  }

  /**
   * One TransportDao per database, created on first use.
   */
  @Override
  public TransportDao getTransportDao() {
    if (cachedTransportDao != null) {
      return cachedTransportDao;
    } else {
      synchronized(this) {
        if(cachedTransportDao == null) {
          cachedTransportDao = new TransportDao_Impl(this);
        }
        return cachedTransportDao;
      }
    }
  }

  /**
   * Lazily created; concurrent first callers receive the same instance.
   */
  @Override
  public DmsOrderDao getDmsOrderDao() {
    if (cachedDmsOrderDao != null) {
      return cachedDmsOrderDao;
    } else {
      synchronized(this) {
        if(cachedDmsOrderDao == null) {
          cachedDmsOrderDao = new DmsOrderDao_Impl(this);
        }
        return cachedDmsOrderDao;
      }
    }
  }

  /**
   * Single DoctorCategoryDao, built under the database lock.
   */
  @Override
  public DoctorCategoryDao getGalvaNixDao() {
    if (cachedGalvaNixDao != null) {
      return cachedGalvaNixDao;
    } else {
      synchronized(this) {
        if(cachedGalvaNixDao == null) {
          cachedGalvaNixDao = new DoctorCategoryDao_Impl(this);
        }
        return cachedGalvaNixDao;
      }
    }
  }

  /**
   * One UserDao per database; later calls skip locking.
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
   * Lazily created DoctorDao, reused for every later call.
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
   * Built once; the recheck under the lock prevents a second instance.
   */
  @Override
  public UserRoleDao getUserRoleDao() {
    if (cachedUserRoleDao != null) {
      return cachedUserRoleDao;
    } else {
      synchronized(this) {
        if(cachedUserRoleDao == null) {
          cachedUserRoleDao = new UserRoleDao_Impl(this);
        }
        return cachedUserRoleDao;
      }
    }
  }

  /**
   * Single DoctorDesignationDao per database.
   */
  @Override
  public DoctorDesignationDao getDoctorDesignationDao() {
    if (cachedDoctorDesignationDao != null) {
      return cachedDoctorDesignationDao;
    } else {
      synchronized(this) {
        if(cachedDoctorDesignationDao == null) {
          cachedDoctorDesignationDao = new DoctorDesignationDao_Impl(this);
        }
        return cachedDoctorDesignationDao;
      }
    }
  }

  /**
   * Created on demand and cached in the volatile field.
   */
  @Override
  public VisitTypeDao getVisitTypeDao() {
    if (cachedVisitTypeDao != null) {
      return cachedVisitTypeDao;
    } else {
      synchronized(this) {
        if(cachedVisitTypeDao == null) {
          cachedVisitTypeDao = new VisitTypeDao_Impl(this);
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
    if (cachedObneBexDao != null) {
      return cachedObneBexDao;
    } else {
      synchronized(this) {
        if(cachedObneBexDao == null) {
          cachedObneBexDao = new DoctorImageTypeDao_Impl(this);
        }
        return cachedObneBexDao;
      }
    }
  }

  /**
   * Lazily built; concurrent first calls still yield one instance.
   */
  @Override
  public VisitTypeFieldDao getVisitTypeFieldDao() {
    if (cachedVisitTypeFieldDao != null) {
      return cachedVisitTypeFieldDao;
    } else {
      synchronized(this) {
        if(cachedVisitTypeFieldDao == null) {
          cachedVisitTypeFieldDao = new VisitTypeFieldDao_Impl(this);
        }
        return cachedVisitTypeFieldDao;
      }
    }
  }

  /**
   * Single DoctorMarketDao for this database.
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
   * Created on first use; later calls return the cached instance.
   */
  @Override
  public DoctorProductBrandDao getDoctorProductBrandDao() {
    if (cachedDoctorProductBrandDao != null) {
      return cachedDoctorProductBrandDao;
    } else {
      synchronized(this) {
        if(cachedDoctorProductBrandDao == null) {
          cachedDoctorProductBrandDao = new DoctorProductBrandDao_Impl(this);
        }
        return cachedDoctorProductBrandDao;
      }
    }
  }

  /**
   * One DoctorSubSegmentDao per database, built under the lock.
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
   * Lazily created DoctorVisitDao shared by all callers.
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
   * Built once, then served without locking.
   */
  @Override
  public GalraToDao getGalraToDao() {
    if (cachedGalraToDao != null) {
      return cachedGalraToDao;
    } else {
      synchronized(this) {
        if(cachedGalraToDao == null) {
          cachedGalraToDao = new DoctorVisitTypeDao_Impl(this);
        }
        return cachedGalraToDao;
      }
    }
  }

  /**
   * Single ExpenseFieldDao; the recheck prevents duplicates.
   */
  @Override
  public ExpenseFieldDao getExpenseFieldDao() {
    if (cachedExpenseFieldDao != null) {
      return cachedExpenseFieldDao;
    } else {
      synchronized(this) {
        if(cachedExpenseFieldDao == null) {
          cachedExpenseFieldDao = new ExpenseFieldDao_Impl(this);
        }
        return cachedExpenseFieldDao;
      }
    }
  }

  /**
   * One ExpenseTypeDao per database, created on demand.
   */
  @Override
  public ExpenseTypeDao getExpenseTypeDao() {
    if (cachedExpenseTypeDao != null) {
      return cachedExpenseTypeDao;
    } else {
      synchronized(this) {
        if(cachedExpenseTypeDao == null) {
          cachedExpenseTypeDao = new ExpenseTypeDao_Impl(this);
        }
        return cachedExpenseTypeDao;
      }
    }
  }

  /**
   * Lazily created; shares this database's connections.
   */
  @Override
  public InstituteDao getInstituteDao() {
    if (cachedInstituteDao != null) {
      return cachedInstituteDao;
    } else {
      synchronized(this) {
        if(cachedInstituteDao == null) {
          cachedInstituteDao = new InstituteDao_Impl(this);
        }
        return cachedInstituteDao;
      }
    }
  }

  /**
   * Single InstituteDepartmentDao, built under the database lock.
   */
  @Override
  public InstituteDepartmentDao getInstituteDepartmentDao() {
    if (cachedInstituteDepartmentDao != null) {
      return cachedInstituteDepartmentDao;
    } else {
      synchronized(this) {
        if(cachedInstituteDepartmentDao == null) {
          cachedInstituteDepartmentDao = new InstituteDepartmentDao_Impl(this);
        }
        return cachedInstituteDepartmentDao;
      }
    }
  }

  /**
   * Created on first request and reused afterwards.
   */
  @Override
  public InstituteMarketDao getInstituteMarketDao() {
    if (cachedInstituteMarketDao != null) {
      return cachedInstituteMarketDao;
    } else {
      synchronized(this) {
        if(cachedInstituteMarketDao == null) {
          cachedInstituteMarketDao = new InstituteMarketDao_Impl(this);
        }
        return cachedInstituteMarketDao;
      }
    }
  }

  /**
   * One InvoiceTypeDao per database.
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
   * Lazily built AppLogDao; concurrent first calls receive the same instance.
   */
  @Override
  public AppLogDao getAppLogDao() {
    if (cachedAppLogDao != null) {
      return cachedAppLogDao;
    } else {
      synchronized(this) {
        if(cachedAppLogDao == null) {
          cachedAppLogDao = new AppLogDao_Impl(this);
        }
        return cachedAppLogDao;
      }
    }
  }

  /**
   * Single MarketDao, created under the lock on first use.
   */
  @Override
  public MarketDao getMarketDao() {
    if (cachedMarketDao != null) {
      return cachedMarketDao;
    } else {
      synchronized(this) {
        if(cachedMarketDao == null) {
          cachedMarketDao = new MarketDao_Impl(this);
        }
        return cachedMarketDao;
      }
    }
  }

  /**
   * One MarketLevelDao per database, cached after the first call.
   */
  @Override
  public MarketLevelDao getMarketLevelDao() {
    if (cachedMarketLevelDao != null) {
      return cachedMarketLevelDao;
    } else {
      synchronized(this) {
        if(cachedMarketLevelDao == null) {
          cachedMarketLevelDao = new MarketLevelDao_Impl(this);
        }
        return cachedMarketLevelDao;
      }
    }
  }
}
