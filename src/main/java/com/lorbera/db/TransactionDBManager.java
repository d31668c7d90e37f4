/*
 * Lazily created singleton that owns one DatabaseHelper for the ORMLite database and hands out
 * DAOs for the six entity classes in dbClasses. Each typed getter asks DaoManager for the entity's
 * DAO and casts it to the matching subclass. That cast succeeds only if DaoManager builds that
 * subclass for the entity. clearTables empties every listed table, printing and skipping any table
 * that fails.
 */
package com.lorbera.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;
import com.lorbera.model.ActivityInfo;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.EventInfo;
import com.lorbera.model.ManualBill;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.GpsEvent;

import java.sql.SQLException;

public final class TransactionDBManager {
  public static final String dbName = "savaaridriver.db";

  private final DatabaseHelper helper;

  private static TransactionDBManager instance;

  /**
   * Only the first call's Context is used; later calls return the same instance whatever Context
   * they pass.
   */
  public static TransactionDBManager getInstance(final Context ctx) {
    if (instance == null) {
      instance = new TransactionDBManager(ctx);
    }
    return instance;
  }

  private TransactionDBManager(final Context ctx) {
    // dbClasses is an instance field, and its initializer runs before this constructor body, so
    // the array is already filled here even though it is declared further down.
    this.helper = new DatabaseHelper(ctx, dbClasses);
  }

  public final BookingDAO getBookingDao() throws Exception {
    return (BookingDAO) createDao(Booking.class);
  }

  public final DriverLocationDAO getDriverLocationDAO() throws Exception {
    return (DriverLocationDAO) createDao(DriverLocation.class);
  }

  public final GpsEventDAO getGpsEventDAO() throws Exception {
    return (GpsEventDAO) createDao(GpsEvent.class);
  }

  public final ActivityInfoDAO getActivityInfoDAO() throws Exception {
    return (ActivityInfoDAO) createDao(ActivityInfo.class);
  }

  public final EventInfoDAO getEventInfoDAO() throws Exception {
    return (EventInfoDAO) createDao(EventInfo.class);
  }
  public final ManualBillDAO getManualBillDAO() throws Exception {
    return (ManualBillDAO) createDao(ManualBill.class);
  }


  /**
   * Untyped variant for callers holding a Class at runtime. The cast throws ClassCastException if
   * that class's DAO does not extend BaseDaoUpdateImpl.
   */
  public final BaseDaoUpdateImpl getDaoByClass(final Class classes)
      throws SQLException {
    return (BaseDaoUpdateImpl) createDao(classes);
  }

  private <D> Dao<D, ?> createDao(final Class<D> clazz) throws SQLException {
    return DaoManager.createDao(this.helper.getConnectionSource(), clazz);
  }

  private final Class[] dbClasses = { Booking.class, DriverLocation.class, GpsEvent.class,
      EventInfo.class, ManualBill.class,ActivityInfo.class};

  public final void clearTables() {
    // Each table is cleared on its own, so an SQLException on one is printed and the rest are
    // still cleared. Rows are deleted and the tables remain.
    for (Class c : dbClasses) {
      try {
        TableUtils.clearTable(this.helper.getConnectionSource(), c);
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
  }
}
