package com.lorbera.db.room.fcm_unsend_location;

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
public final class UnsendLocDAO_Impl implements UnsendLocDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnsendLocation> __insertionAdapterOfUnsendLocation;

  private final EntityDeletionOrUpdateAdapter<UnsendLocation> __deletionAdapterOfUnsendLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnsendLocDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsendLocation = new EntityInsertionAdapter<UnsendLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UnsendLocation` (`id`,`booking_id`,`mobile_no`,`client_datetime`,`lat`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsendLocation value) {
        stmt.bindLong(1, value.getId());
        if (value.getBooking_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_id());
        }
        if (value.getMobile_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile_no());
        }
        if (value.getClient_datetime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClient_datetime());
        }
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLat());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitude());
        }
      }
    };
    this.__deletionAdapterOfUnsendLocation = new EntityDeletionOrUpdateAdapter<UnsendLocation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UnsendLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsendLocation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UnsendLocation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UnsendLocation unsendLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsendLocation.insert(unsendLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<UnsendLocation> unsendLocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUnsendLocation.handleMultiple(unsendLocations);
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
  public List<UnsendLocation> getAllUnsendLoc() {
    final String _sql = "SELECT * FROM UnsendLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfClientDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_datetime");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<UnsendLocation> _result = new ArrayList<UnsendLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnsendLocation _item;
        _item = new UnsendLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBooking_id;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBooking_id = null;
        } else {
          _tmpBooking_id = _cursor.getString(_cursorIndexOfBookingId);
        }
        _item.setBooking_id(_tmpBooking_id);
        final String _tmpMobile_no;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _item.setMobile_no(_tmpMobile_no);
        final String _tmpClient_datetime;
        if (_cursor.isNull(_cursorIndexOfClientDatetime)) {
          _tmpClient_datetime = null;
        } else {
          _tmpClient_datetime = _cursor.getString(_cursorIndexOfClientDatetime);
        }
        _item.setClient_datetime(_tmpClient_datetime);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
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
