/*
 * Room database implementation with one table, NewBooking, at schema version 2. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops, opens and validates that table; Room
 * drives it when the file is created, migrated or opened. createInvalidationTracker registers
 * NewBooking so that observers of queries on it hear about writes. newBookingDao lazily builds one
 * shared DAO. clearAllTables deletes every row in a transaction, then checkpoints the log and
 * compacts the file.
 */
package com.lorbera.db.room.booking;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NewBookingDatabase_Impl extends NewBookingDatabase {
  /**
   * volatile so the double-checked creation in newBookingDao publishes a fully built DAO to other
   * threads.
   */
  private volatile NewBookingDAO _newBookingDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose between creating, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // bookingId is the primary key, so a second row with the same id conflicts with the stored
        // one. All columns are NOT NULL except the last six INTEGER columns. This column list must
        // match onValidateSchema exactly, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewBooking` (`allocation_type` TEXT NOT NULL, `arrival` TEXT NOT NULL, `base_km_rate` TEXT NOT NULL, `bill_number` TEXT NOT NULL, `billing_url` TEXT NOT NULL, `booking_date` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `booking_status` TEXT NOT NULL, `booking_time` TEXT NOT NULL, `cab_class` TEXT NOT NULL, `car_type` TEXT NOT NULL, `cashtocollect` TEXT NOT NULL, `corporate_flag` INTEGER NOT NULL, `corporate_name` TEXT NOT NULL, `cost_to_us` TEXT NOT NULL, `customer_email` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `customer_phone` TEXT NOT NULL, `driver_name` TEXT NOT NULL, `driver_night_allowance` TEXT NOT NULL, `driver_number` TEXT NOT NULL, `drop_location` TEXT NOT NULL, `extra_kilometer_rate` TEXT NOT NULL, `flag_guide_driver` INTEGER NOT NULL, `itinerary` TEXT NOT NULL, `last_updated_at` TEXT NOT NULL, `local_office_comments` TEXT NOT NULL, `locality` TEXT NOT NULL, `num_days` TEXT NOT NULL, `num_hrs` TEXT NOT NULL, `op_allocation` TEXT NOT NULL, `ops_number` TEXT NOT NULL, `payment_method` TEXT NOT NULL, `pick_city` TEXT NOT NULL, `pick_loc` TEXT NOT NULL, `pickup_lat` TEXT NOT NULL, `pickup_lon` TEXT NOT NULL, `pickup_station` TEXT NOT NULL, `premium_booking_flag` INTEGER NOT NULL, `profit_and_loss` TEXT NOT NULL, `profit_loss_percent` TEXT NOT NULL, `rate_extra_hour` TEXT NOT NULL, `region` TEXT NOT NULL, `start_reg` TEXT NOT NULL, `start_time` TEXT NOT NULL, `tax_parking_receipt_upload` INTEGER NOT NULL, `total_amt` TEXT NOT NULL, `total_tax` TEXT NOT NULL, `transfer_direction` TEXT NOT NULL, `trip_end_date` TEXT NOT NULL, `trip_km` TEXT NOT NULL, `trip_running_status` TEXT NOT NULL, `trip_start_date` TEXT NOT NULL, `trip_start_trip_flag` INTEGER NOT NULL, `trip_sub_type_id` TEXT NOT NULL, `trip_type` TEXT NOT NULL, `trip_type_id` TEXT NOT NULL, `usertype` TEXT NOT NULL, `vendor_id` TEXT NOT NULL, `vendor_name` TEXT NOT NULL, `vendor_number` TEXT NOT NULL, `customer_otp_confirm` INTEGER, `parking_visibility` INTEGER, `statetax_visibility` INTEGER, `toll_visibility` INTEGER, `nightallowance_visibility` INTEGER, `max_nightallowance` INTEGER, PRIMARY KEY(`bookingId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper later reads back and compares with the
        // first hash string passed to its constructor; a mismatch means the file was built from a
        // different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae12155f6721e4dd5264929a4af3af59')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration is chosen: the table is dropped, then each registered
        // callback is told so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `NewBooking`");
        // The null check allows a database built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // User callbacks run only after createAllTables has built the table, so they can already
        // write to it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, because the tracker and later
        // queries work through it. User callbacks run last so they see a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 67 matches the 67 columns put below, so the map never resizes.
        final HashMap<String, TableInfo.Column> _columnsNewBooking = new HashMap<String, TableInfo.Column>(67);
        _columnsNewBooking.put("allocation_type", new TableInfo.Column("allocation_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("arrival", new TableInfo.Column("arrival", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("base_km_rate", new TableInfo.Column("base_km_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("bill_number", new TableInfo.Column("bill_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("billing_url", new TableInfo.Column("billing_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("booking_date", new TableInfo.Column("booking_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The 1 marks bookingId as the first and only primary-key column; every other column
        // passes 0, meaning not part of the key.
        _columnsNewBooking.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("booking_status", new TableInfo.Column("booking_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("booking_time", new TableInfo.Column("booking_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("cab_class", new TableInfo.Column("cab_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("car_type", new TableInfo.Column("car_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("cashtocollect", new TableInfo.Column("cashtocollect", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The third argument is the NOT NULL flag. Columns held as flags use INTEGER here and must
        // match the CREATE statement's type.
        _columnsNewBooking.put("corporate_flag", new TableInfo.Column("corporate_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("corporate_name", new TableInfo.Column("corporate_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("cost_to_us", new TableInfo.Column("cost_to_us", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("customer_email", new TableInfo.Column("customer_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("customer_phone", new TableInfo.Column("customer_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("driver_name", new TableInfo.Column("driver_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("driver_night_allowance", new TableInfo.Column("driver_night_allowance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("driver_number", new TableInfo.Column("driver_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("drop_location", new TableInfo.Column("drop_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("extra_kilometer_rate", new TableInfo.Column("extra_kilometer_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("flag_guide_driver", new TableInfo.Column("flag_guide_driver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("itinerary", new TableInfo.Column("itinerary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("last_updated_at", new TableInfo.Column("last_updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("local_office_comments", new TableInfo.Column("local_office_comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("locality", new TableInfo.Column("locality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("num_days", new TableInfo.Column("num_days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("num_hrs", new TableInfo.Column("num_hrs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("op_allocation", new TableInfo.Column("op_allocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("ops_number", new TableInfo.Column("ops_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("payment_method", new TableInfo.Column("payment_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("pick_city", new TableInfo.Column("pick_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("pick_loc", new TableInfo.Column("pick_loc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("pickup_lat", new TableInfo.Column("pickup_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("pickup_lon", new TableInfo.Column("pickup_lon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("pickup_station", new TableInfo.Column("pickup_station", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("premium_booking_flag", new TableInfo.Column("premium_booking_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("profit_and_loss", new TableInfo.Column("profit_and_loss", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("profit_loss_percent", new TableInfo.Column("profit_loss_percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("rate_extra_hour", new TableInfo.Column("rate_extra_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("start_reg", new TableInfo.Column("start_reg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("tax_parking_receipt_upload", new TableInfo.Column("tax_parking_receipt_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("total_amt", new TableInfo.Column("total_amt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("total_tax", new TableInfo.Column("total_tax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("transfer_direction", new TableInfo.Column("transfer_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_end_date", new TableInfo.Column("trip_end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_km", new TableInfo.Column("trip_km", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_running_status", new TableInfo.Column("trip_running_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_start_date", new TableInfo.Column("trip_start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_start_trip_flag", new TableInfo.Column("trip_start_trip_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_sub_type_id", new TableInfo.Column("trip_sub_type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_type", new TableInfo.Column("trip_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("trip_type_id", new TableInfo.Column("trip_type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("usertype", new TableInfo.Column("usertype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("vendor_id", new TableInfo.Column("vendor_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("vendor_name", new TableInfo.Column("vendor_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("vendor_number", new TableInfo.Column("vendor_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on the NOT NULL flag is false, matching the six nullable INTEGER columns at
        // the end of the CREATE statement.
        _columnsNewBooking.put("customer_otp_confirm", new TableInfo.Column("customer_otp_confirm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("parking_visibility", new TableInfo.Column("parking_visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("statetax_visibility", new TableInfo.Column("statetax_visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("toll_visibility", new TableInfo.Column("toll_visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("nightallowance_visibility", new TableInfo.Column("nightallowance_visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewBooking.put("max_nightallowance", new TableInfo.Column("max_nightallowance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewBooking = new TableInfo("NewBooking", _columnsNewBooking, _foreignKeysNewBooking, _indicesNewBooking);
        // Reads the layout actually present in the open file, for comparison with the expected
        // one.
        final TableInfo _existingNewBooking = TableInfo.read(_db, "NewBooking");
        // Any difference fails validation. For example, if the file held corporate_flag as TEXT
        // where INTEGER is expected, the equality fails and the result carries both layouts in its
        // message, so opening reports which table differs.
        if (! _infoNewBooking.equals(_existingNewBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "NewBooking(com.lorbera.db.room.booking.NewBooking).\n"
                  + " Expected:\n" + _infoNewBooking + "\n"
                  + " Found:\n" + _existingNewBooking);
        }
        // A passing result with no message lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ae12155f6721e4dd5264929a4af3af59", "b2b4dee111d7ac147079dfe4905c80dc");
    // The SQLite helper uses the same context and file name that Room was configured with. The
    // callback above handles create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen when the database was built creates the helper; the file itself is opened
    // later, on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only NewBooking is observed
    // for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NewBooking");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block on disk.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction so the same handle serves the
    // checkpoint and VACUUM in finally.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it applies fully or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NewBooking`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back a failed delete before the cleanup below
      // runs.
      super.endTransaction();
      // A full write-ahead-log checkpoint pushes the deletion into the main file. The returned
      // cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped while an outer transaction is still
      // open, as when this method is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converters its implementation declares, so Room can check they
    // were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewBookingDAO.class, NewBookingDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NewBookingDAO newBookingDao() {
    // Double-checked creation: the unlocked read skips locking once the DAO exists, and the second
    // check under the lock keeps two threads from both building one.
    if (_newBookingDAO != null) {
      return _newBookingDAO;
    } else {
      synchronized(this) {
        if(_newBookingDAO == null) {
          _newBookingDAO = new NewBookingDAO_Impl(this);
        }
        return _newBookingDAO;
      }
    }
  }
}
