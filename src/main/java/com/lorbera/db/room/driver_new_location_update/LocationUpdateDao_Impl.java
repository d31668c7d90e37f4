package com.lorbera.db.room.driver_new_location_update;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationUpdateDao_Impl implements LocationUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationUpdateRoomModel> __insertionAdapterOfLocationUpdateRoomModel;

  private final EntityDeletionOrUpdateAdapter<LocationUpdateRoomModel> __deletionAdapterOfLocationUpdateRoomModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationUpdateRoomModel = new EntityInsertionAdapter<LocationUpdateRoomModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocationUpdateRoomModel` (`latitude`,`longitude`,`clientDatetime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationUpdateRoomModel value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        if (value.getClientDatetime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientDatetime());
        }
      }
    };
    this.__deletionAdapterOfLocationUpdateRoomModel = new EntityDeletionOrUpdateAdapter<LocationUpdateRoomModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocationUpdateRoomModel` WHERE `clientDatetime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationUpdateRoomModel value) {
        if (value.getClientDatetime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientDatetime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationUpdateRoomModel";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LocationUpdateRoomModel locationUpdateRoomModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocationUpdateRoomModel.insertAndReturnId(locationUpdateRoomModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocationUpdateRoomModel locationUpdateRoomModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationUpdateRoomModel.handle(locationUpdateRoomModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LocationUpdateRoomModel> getAllLocationUpdate() {
    final String _sql = "Select * from LocationUpdateRoomModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfClientDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientDatetime");
      final List<LocationUpdateRoomModel> _result = new ArrayList<LocationUpdateRoomModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationUpdateRoomModel _item;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpClientDatetime;
        if (_cursor.isNull(_cursorIndexOfClientDatetime)) {
          _tmpClientDatetime = null;
        } else {
          _tmpClientDatetime = _cursor.getString(_cursorIndexOfClientDatetime);
        }
        _item = new LocationUpdateRoomModel(_tmpLatitude,_tmpLongitude,_tmpClientDatetime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
