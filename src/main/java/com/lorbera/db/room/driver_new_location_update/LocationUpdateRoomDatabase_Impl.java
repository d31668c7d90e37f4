package com.lorbera.db.room.driver_new_location_update;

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
public final class LocationUpdateRoomDatabase_Impl extends LocationUpdateRoomDatabase {
  private volatile LocationUpdateDao _locationUpdateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationUpdateRoomModel` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `clientDatetime` TEXT NOT NULL, PRIMARY KEY(`clientDatetime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4fd2b92a0bf601b5ae9d964f49b669bc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocationUpdateRoomModel`");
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
        final HashMap<String, TableInfo.Column> _columnsLocationUpdateRoomModel = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationUpdateRoomModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationUpdateRoomModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationUpdateRoomModel.put("clientDatetime", new TableInfo.Column("clientDatetime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationUpdateRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationUpdateRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationUpdateRoomModel = new TableInfo("LocationUpdateRoomModel", _columnsLocationUpdateRoomModel, _foreignKeysLocationUpdateRoomModel, _indicesLocationUpdateRoomModel);
        final TableInfo _existingLocationUpdateRoomModel = TableInfo.read(_db, "LocationUpdateRoomModel");
        if (! _infoLocationUpdateRoomModel.equals(_existingLocationUpdateRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationUpdateRoomModel(com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomModel).\n"
                  + " Expected:\n" + _infoLocationUpdateRoomModel + "\n"
                  + " Found:\n" + _existingLocationUpdateRoomModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4fd2b92a0bf601b5ae9d964f49b669bc", "edccfc557d770aa85ce5a7088160d073");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationUpdateRoomModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocationUpdateRoomModel`");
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
    _typeConvertersMap.put(LocationUpdateDao.class, LocationUpdateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocationUpdateDao locationUpdateDao() {
    if (_locationUpdateDao != null) {
      return _locationUpdateDao;
    } else {
      synchronized(this) {
        if(_locationUpdateDao == null) {
          _locationUpdateDao = new LocationUpdateDao_Impl(this);
        }
        return _locationUpdateDao;
      }
    }
  }
}
