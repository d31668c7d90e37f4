package com.lorbera.db.room.fcm_unsend_location;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FcmLocationDatabase_Impl extends FcmLocationDatabase {
  private volatile UnsendLocDAO _unsendLocDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsendLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `booking_id` TEXT, `mobile_no` TEXT, `client_datetime` TEXT, `lat` TEXT, `longitude` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33f2a69ac67b48828328918668a2406d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UnsendLocation`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUnsendLocation = new HashMap<String, TableInfo.Column>(6);
        _columnsUnsendLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsendLocation.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsendLocation.put("mobile_no", new TableInfo.Column("mobile_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsendLocation.put("client_datetime", new TableInfo.Column("client_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsendLocation.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsendLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsendLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsendLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsendLocation = new TableInfo("UnsendLocation", _columnsUnsendLocation, _foreignKeysUnsendLocation, _indicesUnsendLocation);
        final TableInfo _existingUnsendLocation = TableInfo.read(_db, "UnsendLocation");
        if (! _infoUnsendLocation.equals(_existingUnsendLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsendLocation(com.lorbera.db.room.fcm_unsend_location.UnsendLocation).\n"
                  + " Expected:\n" + _infoUnsendLocation + "\n"
                  + " Found:\n" + _existingUnsendLocation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "33f2a69ac67b48828328918668a2406d", "0545bec312cb0453d8fffa622d79d51a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UnsendLocation");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UnsendLocation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UnsendLocDAO.class, UnsendLocDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UnsendLocDAO unsendLocDAO() {
    if (_unsendLocDAO != null) {
      return _unsendLocDAO;
    } else {
      synchronized(this) {
        if(_unsendLocDAO == null) {
          _unsendLocDAO = new UnsendLocDAO_Impl(this);
        }
        return _unsendLocDAO;
      }
    }
  }
}
