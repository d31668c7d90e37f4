package com.lorbera.db.room.driver_location;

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
public final class NewDriverLocationDatabase_Impl extends NewDriverLocationDatabase {
  private volatile NewDriverLocationDao _newDriverLocationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewDriverLocation` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `checkpoint` TEXT NOT NULL, `capturedTime` INTEGER NOT NULL, `travelled` REAL NOT NULL, `spanTravelled` REAL NOT NULL, `day` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `speed` REAL NOT NULL, `gpsSource` TEXT NOT NULL, `clientTime` INTEGER NOT NULL, `batch_id` TEXT NOT NULL, `travelledTime` REAL NOT NULL, `bookingId` TEXT NOT NULL, `syncAttempt` INTEGER NOT NULL, `lastSyncTime` REAL NOT NULL, `id` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd87ce8c7a155c09a28d67f93b876b5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NewDriverLocation`");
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
        final HashMap<String, TableInfo.Column> _columnsNewDriverLocation = new HashMap<String, TableInfo.Column>(19);
        _columnsNewDriverLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("checkpoint", new TableInfo.Column("checkpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("capturedTime", new TableInfo.Column("capturedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("travelled", new TableInfo.Column("travelled", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("spanTravelled", new TableInfo.Column("spanTravelled", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("gpsSource", new TableInfo.Column("gpsSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("clientTime", new TableInfo.Column("clientTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("batch_id", new TableInfo.Column("batch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("travelledTime", new TableInfo.Column("travelledTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("syncAttempt", new TableInfo.Column("syncAttempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewDriverLocation.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewDriverLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewDriverLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewDriverLocation = new TableInfo("NewDriverLocation", _columnsNewDriverLocation, _foreignKeysNewDriverLocation, _indicesNewDriverLocation);
        final TableInfo _existingNewDriverLocation = TableInfo.read(_db, "NewDriverLocation");
        if (! _infoNewDriverLocation.equals(_existingNewDriverLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "NewDriverLocation(com.lorbera.db.room.driver_location.NewDriverLocation).\n"
                  + " Expected:\n" + _infoNewDriverLocation + "\n"
                  + " Found:\n" + _existingNewDriverLocation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd87ce8c7a155c09a28d67f93b876b5a", "cde5c1e20b814f7a4706d975fdfcf8ed");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NewDriverLocation");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NewDriverLocation`");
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
    _typeConvertersMap.put(NewDriverLocationDao.class, NewDriverLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NewDriverLocationDao newBookingDao() {
    if (_newDriverLocationDao != null) {
      return _newDriverLocationDao;
    } else {
      synchronized(this) {
        if(_newDriverLocationDao == null) {
          _newDriverLocationDao = new NewDriverLocationDao_Impl(this);
        }
        return _newDriverLocationDao;
      }
    }
  }
}
