/*
 * Carries out each UserModeDAO operation against a RoomDatabase using statements prepared once in
 * the constructor. Insert, delete and update hand the entity to an adapter that binds its fields.
 * keepSingleModeData borrows a shared statement, and getUserMode maps a cursor into new UserMode
 * objects. Each write runs in its own transaction, which commits only if setTransactionSuccessful
 * is reached, so an exception rolls it back. Booleans are stored as 1 or 0.
 */
package com.lorbera.db.room.user_mode_data;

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
public final class UserModeDAO_Impl implements UserModeDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserMode> __insertionAdapterOfUserMode;

  private final EntityDeletionOrUpdateAdapter<UserMode> __deletionAdapterOfUserMode;

  private final EntityDeletionOrUpdateAdapter<UserMode> __updateAdapterOfUserMode;

  private final SharedSQLiteStatement __preparedStmtOfKeepSingleModeData;

  public UserModeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMode = new EntityInsertionAdapter<UserMode>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL so SQLite picks the key; a nonzero id is
        // inserted as given, and INSERT OR ABORT fails if that id already exists.
        return "INSERT OR ABORT INTO `UserMode` (`_id`,`is_driver_mode_active`,`is_user_dco`,`dco_flag`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMode value) {
        stmt.bindLong(1, value.get_id());
        final int _tmp;
        _tmp = value.isDriverModeActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUserDCO() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getDcoFlag());
      }
    };
    this.__deletionAdapterOfUserMode = new EntityDeletionOrUpdateAdapter<UserMode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserMode` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMode value) {
        // Only the key is bound, so the row whose _id equals the object's id is removed; an id no
        // row holds deletes nothing.
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfUserMode = new EntityDeletionOrUpdateAdapter<UserMode>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserMode` SET `_id` = ?,`is_driver_mode_active` = ?,`is_user_dco` = ?,`dco_flag` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMode value) {
        stmt.bindLong(1, value.get_id());
        final int _tmp;
        _tmp = value.isDriverModeActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUserDCO() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getDcoFlag());
        // The id is bound twice: parameter 1 rewrites _id with the same value and parameter 5
        // selects the row, so the key never changes through update.
        stmt.bindLong(5, value.get_id());
      }
    };
    this.__preparedStmtOfKeepSingleModeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserMode where _id NOT IN (SELECT _id from UserMode ORDER BY _id DESC LIMIT 1)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserMode userMode) {
    // Fails fast if called inside a suspending transaction, then wraps the insert so it commits
    // only when no exception was thrown.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserMode.insert(userMode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserMode userMode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserMode.handle(userMode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserMode userMode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserMode.handle(userMode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void keepSingleModeData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfKeepSingleModeData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfKeepSingleModeData.release(_stmt);
    }
  }

  @Override
  public List<UserMode> getUserMode() {
    final String _sql = "SELECT * FROM UserMode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal and asks for no cursor copy; the finally block closes the
    // cursor and releases the pooled query even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDriverModeActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_driver_mode_active");
      final int _cursorIndexOfIsUserDCO = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_dco");
      final int _cursorIndexOfDcoFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dco_flag");
      // Presized to the row count; an empty table gives an empty list.
      final List<UserMode> _result = new ArrayList<UserMode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserMode _item;
        _item = new UserMode();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDriverModeActive);
        // Any nonzero stored value reads as true, so 1 becomes true and 0 false.
        _tmp_1 = _tmp_2 != 0;
        _item.setDriverModeActive(_tmp_1);
        final boolean _tmp_3;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserDCO);
        _tmp_3 = _tmp_4 != 0;
        _item.setUserDCO(_tmp_3);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDcoFlag);
        _item.setDcoFlag(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // None of the columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
