/*
 * Supplies the concrete UserModeDatabase. createOpenHelper hands the platform a callback that
 * creates, drops, validates and opens the single UserMode table, along with the expected identity
 * hashes. userModeDAO lazily builds one UserModeDAO_Impl bound to this database. clearAllTables
 * empties the table and compacts the file, and the invalidation tracker watches only UserMode.
 */
package com.lorbera.db.room.user_mode_data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
public final class UserModeDatabase_Impl extends UserModeDatabase {
  // volatile, so the double-checked lock in userModeDAO publishes a fully built DAO to other
  // threads.
  private volatile UserModeDAO _userModeDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates four NOT NULL INTEGER columns matching UserMode's fields, then records the
        // schema hash in room_master_table so later opens can tell whether the schema changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserMode` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_driver_mode_active` INTEGER NOT NULL, `is_user_dco` INTEGER NOT NULL, `dco_flag` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5434a1891ed3ca24108d4de61834a194')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserMode`");
        // Each registered callback is told after the table is dropped, so listeners learn the
        // stored data is gone.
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
        // Stores the open database and starts invalidation tracking before notifying the
        // registered callbacks.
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
        // Expected schema: four NOT NULL INTEGER columns, _id as primary key at position 1, and no
        // foreign keys or indices; any difference from the table on disk fails validation, with
        // both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsUserMode = new HashMap<String, TableInfo.Column>(4);
        _columnsUserMode.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMode.put("is_driver_mode_active", new TableInfo.Column("is_driver_mode_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMode.put("is_user_dco", new TableInfo.Column("is_user_dco", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMode.put("dco_flag", new TableInfo.Column("dco_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMode = new TableInfo("UserMode", _columnsUserMode, _foreignKeysUserMode, _indicesUserMode);
        final TableInfo _existingUserMode = TableInfo.read(_db, "UserMode");
        if (!_infoUserMode.equals(_existingUserMode)) {
          return new RoomOpenHelper.ValidationResult(false, "UserMode(com.lorbera.db.room.user_mode_data.UserMode).\n"
                  + " Expected:\n" + _infoUserMode + "\n"
                  + " Found:\n" + _existingUserMode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5434a1891ed3ca24108d4de61834a194", "aa11964c83c522139f710a167f69a0d9");
    // The helper uses the configured file name and factory, with the callback above driving
    // create, upgrade and open.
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserMode");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. It deletes all rows in a transaction; once that ends it forces
    // a WAL checkpoint and runs VACUUM only if no outer transaction is still open, since SQLite
    // refuses VACUUM inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserMode`");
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
    // Maps the DAO to its list of required converters, which is empty.
    _typeConvertersMap.put(UserModeDAO.class, UserModeDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserModeDAO userModeDAO() {
    // The unsynchronized read serves the common case, and the second check under the lock ensures
    // only one DAO is ever created.
    if (_userModeDAO != null) {
      return _userModeDAO;
    } else {
      synchronized(this) {
        if(_userModeDAO == null) {
          _userModeDAO = new UserModeDAO_Impl(this);
        }
        return _userModeDAO;
      }
    }
  }
}
