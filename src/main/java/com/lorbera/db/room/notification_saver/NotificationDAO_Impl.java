/*
 * Maps the Notifications entity to and from a local SQLite table through Room, and gives the app
 * insert, update, delete, count and query operations on stored notifications. Write statements are
 * built once in the constructor and reused, and each public write runs in its own transaction on
 * the shared RoomDatabase. Reads acquire a pooled RoomSQLiteQuery, bind its arguments, run it
 * through DBUtil.query, and copy each cursor row, column by column, into a new Notifications
 * object. The column names and bind positions are repeated in the insert, the update and all three
 * row-mapping reads, so a schema change must be made in all of them together.
 */
package com.lorbera.db.room.notification_saver;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NotificationDAO against one RoomDatabase. An instance keeps no row data of its own,
 * only the database handle and the reusable statements built in its constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDAO_Impl implements NotificationDAO {
  // Database that owns every statement below and whose transactions wrap each write. Every read
  // and write in this class goes through it.
  private final RoomDatabase __db;

  // Inserts one entity with the 21-column statement. Its bind order must match the column list in
  // its query.
  private final EntityInsertionAdapter<Notifications> __insertionAdapterOfNotifications;

  // Deletes one entity by its id alone. The other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<Notifications> __deletionAdapterOfNotifications;

  // Rewrites all 21 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Notifications> __updateAdapterOfNotifications;

  // A shared statement is compiled once and then reused. acquire hands out the statement and
  // release returns it for the next call, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  // Trims the table down to the ten highest ids. See keepMinNotification.
  private final SharedSQLiteStatement __preparedStmtOfKeepMinNotification;

  // Deletes by a raw id, so the caller needs no entity instance, unlike the delete adapter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSelected;

  // Writes whatever seen value is bound, which may be false as well as true.
  private final SharedSQLiteStatement __preparedStmtOfSetSeenTrue;

  // Sets the popup flag to the literal 1. Only the id is bound.
  private final SharedSQLiteStatement __preparedStmtOfSetPopupShownTrue;

  // Creates every write statement up front against the given database. Each statement's SQL comes
  // from its createQuery, which is used when the statement is first acquired.
  public NotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL, and bind maps each entity field to its 1-based
    // placeholder.
    this.__insertionAdapterOfNotifications = new EntityInsertionAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite chooses the id instead of 0
        // being stored. Any other id, for example 7, is written as is. With OR ABORT, a clash with
        // an existing row throws, and the surrounding transaction then rolls back.
        return "INSERT OR ABORT INTO `Notifications` (`id`,`booking_id`,`mobile_no`,`receive_date`,`receive_time`,`title`,`message`,`info_message`,`messageID`,`start_date`,`reporting_time`,`isSeen`,`notification_type`,`image_url`,`popup_url`,`notif_type2_url`,`isPopupShown`,`popup_btn_text`,`title_hindi`,`message_hindi`,`info_message_hindi`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        // Position 1 is the id. Positions 2 to 21 follow the column list in the query exactly, so
        // adding a column means renumbering every later bind.
        stmt.bindLong(1, value.getId());
        // Each text field gets the same check: a null field is stored as SQL NULL, and anything
        // else is stored as text.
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
        if (value.getReceive_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceive_date());
        }
        if (value.getReceive_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceive_time());
        }
        if (value.getNotif_title() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotif_title());
        }
        if (value.getNotif_message() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotif_message());
        }
        if (value.getNotif_message_info() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotif_message_info());
        }
        if (value.getMessageID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageID());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStart_date());
        }
        if (value.getReporting_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReporting_time());
        }
        // SQLite has no boolean type, so the seen flag is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isSeen() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // The notification type is written as a plain integer, with no null branch.
        stmt.bindLong(13, value.getNotificationType());
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        if (value.getPopupUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPopupUrl());
        }
        if (value.getNotification_type2_url() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNotification_type2_url());
        }
        // The popup flag is stored as the caller's int and is not normalised to 0 or 1.
        // getRecentPopUpNotification only picks rows where it is exactly 0.
        stmt.bindLong(17, value.getIsPopupShown());
        if (value.getBtn_txt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBtn_txt());
        }
        if (value.getTitle_hindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTitle_hindi());
        }
        if (value.getMessage_hindi() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMessage_hindi());
        }
        if (value.getInfo_message_hindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInfo_message_hindi());
        }
      }
    };
    // Delete adapter: only the id is bound. An entity with stale fields still deletes the row with
    // its id, and an id with no row deletes nothing, without error.
    this.__deletionAdapterOfNotifications = new EntityDeletionOrUpdateAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only the id column, so two entities with the same id delete the
        // same row.
        return "DELETE FROM `Notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: binds the same 21 values as the insert, then binds the id again for the
    // WHERE clause.
    this.__updateAdapterOfNotifications = new EntityDeletionOrUpdateAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws instead of being resolved quietly. Because
        // id is set to the same value it is matched by, this statement never changes a row's id.
        return "UPDATE OR ABORT `Notifications` SET `id` = ?,`booking_id` = ?,`mobile_no` = ?,`receive_date` = ?,`receive_time` = ?,`title` = ?,`message` = ?,`info_message` = ?,`messageID` = ?,`start_date` = ?,`reporting_time` = ?,`isSeen` = ?,`notification_type` = ?,`image_url` = ?,`popup_url` = ?,`notif_type2_url` = ?,`isPopupShown` = ?,`popup_btn_text` = ?,`title_hindi` = ?,`message_hindi` = ?,`info_message_hindi` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        // Positions 1 to 21 mirror the insert bind exactly. Keep the two in step whenever fields
        // change.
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
        if (value.getReceive_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceive_date());
        }
        if (value.getReceive_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceive_time());
        }
        if (value.getNotif_title() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotif_title());
        }
        if (value.getNotif_message() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotif_message());
        }
        if (value.getNotif_message_info() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotif_message_info());
        }
        if (value.getMessageID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageID());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStart_date());
        }
        if (value.getReporting_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReporting_time());
        }
        final int _tmp;
        _tmp = value.isSeen() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getNotificationType());
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        if (value.getPopupUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPopupUrl());
        }
        if (value.getNotification_type2_url() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNotification_type2_url());
        }
        stmt.bindLong(17, value.getIsPopupShown());
        if (value.getBtn_txt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBtn_txt());
        }
        if (value.getTitle_hindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTitle_hindi());
        }
        if (value.getMessage_hindi() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMessage_hindi());
        }
        if (value.getInfo_message_hindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInfo_message_hindi());
        }
        // Position 22 feeds WHERE id = ?. With id 5 the statement becomes SET id = 5, ... WHERE id
        // = 5, so an entity whose id has no row updates nothing.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but leaves the table and its schema in place.
        final String _query = "DELETE FROM Notifications";
        return _query;
      }
    };
    this.__preparedStmtOfKeepMinNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the ten rows with the highest ids and deletes the rest. With ids 1 to 15 it
        // removes 1 to 5; with ten or fewer rows it removes nothing. Rows are ranked by id, not by
        // receive_date or receive_time.
        final String _query = "DELETE FROM Notifications where id NOT IN (SELECT id from Notifications ORDER BY id DESC LIMIT 10)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same delete-by-id SQL as the delete adapter, but fed a bare int.
        final String _query = "DELETE FROM Notifications WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSeenTrue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 takes the flag as 0 or 1, and position 2 takes the row id.
        final String _query = "UPDATE Notifications SET isSeen = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPopupShownTrue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholder for the flag, so this statement can only set it to 1, never clear it.
        final String _query = "UPDATE Notifications SET isPopupShown = 1 WHERE id =?";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction. A failed insert, such as one with a duplicate
  // nonzero id, throws and leaves the table unchanged.
  @Override
  public void insert(final Notifications notifications) {
    // Throws if the calling thread is inside a suspending Room transaction. This blocking method
    // must not be mixed into one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the entity, executes the insert and releases the
      // statement.
      __insertionAdapterOfNotifications.insert(notifications);
      // Success is marked only after the insert returns. If the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even on an exception. Whether
      // it commits depends on the flag set above.
      __db.endTransaction();
    }
  }

  // Deletes the row that matches the entity's id in one transaction.
  @Override
  public void delete(final Notifications notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and this method drops it, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfNotifications.handle(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row that matches the entity's id. Like delete, it reports nothing back when no row
  // matches.
  @Override
  public void update(final Notifications notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure here throws before success is marked, so the update is rolled back.
      __updateAdapterOfNotifications.handle(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in one transaction.
  @Override
  public void deleteAllNotifications() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the finally,
    // after the transaction ends. This returns it for reuse on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotifications.release(_stmt);
    }
  }

  // Prunes the table to the ten highest ids. insert does not call this, so the table only shrinks
  // when a caller invokes it.
  @Override
  public void keepMinNotification() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfKeepMinNotification.acquire();
    __db.beginTransaction();
    try {
      // Runs the subquery delete. The statement has no arguments, so nothing is bound before it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfKeepMinNotification.release(_stmt);
    }
  }

  // Deletes the row whose id is ID. A missing row is not an error.
  @Override
  public void deleteSelected(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelected.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens, because binding does not need one.
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelected.release(_stmt);
    }
  }

  // Stores the given flag in isSeen for one row. The argument decides the value, so
  // setSeenTrue(false, 4) marks row 4 as unseen.
  @Override
  public void setSeenTrue(final boolean isSeen, final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSeenTrue.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0, matching how insert stores isSeen, so getSeen counts it the same
    // way.
    _tmp = isSeen ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Closing the transaction first and then releasing keeps the statement out of reuse until
      // its work is committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfSetSeenTrue.release(_stmt);
    }
  }

  // Sets isPopupShown to 1 for one row. That row then drops out of later
  // getRecentPopUpNotification results.
  @Override
  public void setPopupShownTrue(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPopupShownTrue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      // If ID matches no row, no rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPopupShownTrue.release(_stmt);
    }
  }

  // Returns every stored row. The query has no ORDER BY, so the order is whatever SQLite yields.
  // An empty table gives an empty list, never null.
  @Override
  public List<Notifications> getAllNotifications() {
    final String _sql = "SELECT * FROM Notifications";
    // Acquires a pooled query object with zero argument slots. It is released in finally so it
    // goes back to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips Room's optional cursor copy, and null means no cancellation signal. The cursor
    // is read directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of the wrong field being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfReceiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_date");
      final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_time");
      final int _cursorIndexOfNotifTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotifMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfNotifMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info_message");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reporting_time");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPopupUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_url");
      final int _cursorIndexOfNotificationType2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "notif_type2_url");
      final int _cursorIndexOfIsPopupShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopupShown");
      final int _cursorIndexOfBtnTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_btn_text");
      final int _cursorIndexOfTitleHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "title_hindi");
      final int _cursorIndexOfMessageHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "message_hindi");
      final int _cursorIndexOfInfoMessageHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "info_message_hindi");
      // The list is sized up front to the cursor's row count.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      // Each pass builds one Notifications from the current row through its setters.
      while(_cursor.moveToNext()) {
        final Notifications _item;
        _item = new Notifications();
        final int _tmpId;
        // The id is read as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBooking_id;
        // Each text column is tested for NULL first, so the entity gets null in that case and the
        // string otherwise.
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
        final String _tmpReceive_date;
        if (_cursor.isNull(_cursorIndexOfReceiveDate)) {
          _tmpReceive_date = null;
        } else {
          _tmpReceive_date = _cursor.getString(_cursorIndexOfReceiveDate);
        }
        _item.setReceive_date(_tmpReceive_date);
        final String _tmpReceive_time;
        if (_cursor.isNull(_cursorIndexOfReceiveTime)) {
          _tmpReceive_time = null;
        } else {
          _tmpReceive_time = _cursor.getString(_cursorIndexOfReceiveTime);
        }
        _item.setReceive_time(_tmpReceive_time);
        final String _tmpNotif_title;
        if (_cursor.isNull(_cursorIndexOfNotifTitle)) {
          _tmpNotif_title = null;
        } else {
          _tmpNotif_title = _cursor.getString(_cursorIndexOfNotifTitle);
        }
        _item.setNotif_title(_tmpNotif_title);
        final String _tmpNotif_message;
        if (_cursor.isNull(_cursorIndexOfNotifMessage)) {
          _tmpNotif_message = null;
        } else {
          _tmpNotif_message = _cursor.getString(_cursorIndexOfNotifMessage);
        }
        _item.setNotif_message(_tmpNotif_message);
        final String _tmpNotif_message_info;
        if (_cursor.isNull(_cursorIndexOfNotifMessageInfo)) {
          _tmpNotif_message_info = null;
        } else {
          _tmpNotif_message_info = _cursor.getString(_cursorIndexOfNotifMessageInfo);
        }
        _item.setNotif_message_info(_tmpNotif_message_info);
        final String _tmpMessageID;
        if (_cursor.isNull(_cursorIndexOfMessageID)) {
          _tmpMessageID = null;
        } else {
          _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        }
        _item.setMessageID(_tmpMessageID);
        final String _tmpStart_date;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStart_date = null;
        } else {
          _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStart_date(_tmpStart_date);
        final String _tmpReporting_time;
        if (_cursor.isNull(_cursorIndexOfReportingTime)) {
          _tmpReporting_time = null;
        } else {
          _tmpReporting_time = _cursor.getString(_cursorIndexOfReportingTime);
        }
        _item.setReporting_time(_tmpReporting_time);
        final boolean _tmpIsSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeen);
        // Any nonzero stored value reads back as true. Both 1 and 2 give true; only 0 gives false.
        _tmpIsSeen = _tmp != 0;
        _item.setSeen(_tmpIsSeen);
        final int _tmpNotificationType;
        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        _item.setNotificationType(_tmpNotificationType);
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImage_url);
        final String _tmpPopup_url;
        if (_cursor.isNull(_cursorIndexOfPopupUrl)) {
          _tmpPopup_url = null;
        } else {
          _tmpPopup_url = _cursor.getString(_cursorIndexOfPopupUrl);
        }
        _item.setPopupUrl(_tmpPopup_url);
        final String _tmpNotification_type2_url;
        if (_cursor.isNull(_cursorIndexOfNotificationType2Url)) {
          _tmpNotification_type2_url = null;
        } else {
          _tmpNotification_type2_url = _cursor.getString(_cursorIndexOfNotificationType2Url);
        }
        _item.setNotification_type2_url(_tmpNotification_type2_url);
        final int _tmpIsPopupShown;
        // Read as the raw int, so a stored value of 0, 1 or any other number reaches the entity
        // unchanged.
        _tmpIsPopupShown = _cursor.getInt(_cursorIndexOfIsPopupShown);
        _item.setIsPopupShown(_tmpIsPopupShown);
        final String _tmpBtn_txt;
        if (_cursor.isNull(_cursorIndexOfBtnTxt)) {
          _tmpBtn_txt = null;
        } else {
          _tmpBtn_txt = _cursor.getString(_cursorIndexOfBtnTxt);
        }
        _item.setBtn_txt(_tmpBtn_txt);
        final String _tmpTitle_hindi;
        if (_cursor.isNull(_cursorIndexOfTitleHindi)) {
          _tmpTitle_hindi = null;
        } else {
          _tmpTitle_hindi = _cursor.getString(_cursorIndexOfTitleHindi);
        }
        _item.setTitle_hindi(_tmpTitle_hindi);
        final String _tmpMessage_hindi;
        if (_cursor.isNull(_cursorIndexOfMessageHindi)) {
          _tmpMessage_hindi = null;
        } else {
          _tmpMessage_hindi = _cursor.getString(_cursorIndexOfMessageHindi);
        }
        _item.setMessage_hindi(_tmpMessage_hindi);
        final String _tmpInfo_message_hindi;
        if (_cursor.isNull(_cursorIndexOfInfoMessageHindi)) {
          _tmpInfo_message_hindi = null;
        } else {
          _tmpInfo_message_hindi = _cursor.getString(_cursorIndexOfInfoMessageHindi);
        }
        _item.setInfo_message_hindi(_tmpInfo_message_hindi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the rows whose id equals ID. The result is a list, empty when no row matches.
  @Override
  public List<Notifications> loadSingle(final int ID) {
    final String _sql = "SELECT * FROM Notifications WHERE id=?";
    // One argument slot, filled at position 1 with the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfReceiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_date");
      final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_time");
      final int _cursorIndexOfNotifTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotifMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfNotifMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info_message");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reporting_time");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPopupUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_url");
      final int _cursorIndexOfNotificationType2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "notif_type2_url");
      final int _cursorIndexOfIsPopupShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopupShown");
      final int _cursorIndexOfBtnTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_btn_text");
      final int _cursorIndexOfTitleHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "title_hindi");
      final int _cursorIndexOfMessageHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "message_hindi");
      final int _cursorIndexOfInfoMessageHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "info_message_hindi");
      // The row mapping below matches getAllNotifications and getRecentPopUpNotification. A change
      // to one must be copied to the others.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notifications _item;
        _item = new Notifications();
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
        final String _tmpReceive_date;
        if (_cursor.isNull(_cursorIndexOfReceiveDate)) {
          _tmpReceive_date = null;
        } else {
          _tmpReceive_date = _cursor.getString(_cursorIndexOfReceiveDate);
        }
        _item.setReceive_date(_tmpReceive_date);
        final String _tmpReceive_time;
        if (_cursor.isNull(_cursorIndexOfReceiveTime)) {
          _tmpReceive_time = null;
        } else {
          _tmpReceive_time = _cursor.getString(_cursorIndexOfReceiveTime);
        }
        _item.setReceive_time(_tmpReceive_time);
        final String _tmpNotif_title;
        if (_cursor.isNull(_cursorIndexOfNotifTitle)) {
          _tmpNotif_title = null;
        } else {
          _tmpNotif_title = _cursor.getString(_cursorIndexOfNotifTitle);
        }
        _item.setNotif_title(_tmpNotif_title);
        final String _tmpNotif_message;
        if (_cursor.isNull(_cursorIndexOfNotifMessage)) {
          _tmpNotif_message = null;
        } else {
          _tmpNotif_message = _cursor.getString(_cursorIndexOfNotifMessage);
        }
        _item.setNotif_message(_tmpNotif_message);
        final String _tmpNotif_message_info;
        if (_cursor.isNull(_cursorIndexOfNotifMessageInfo)) {
          _tmpNotif_message_info = null;
        } else {
          _tmpNotif_message_info = _cursor.getString(_cursorIndexOfNotifMessageInfo);
        }
        _item.setNotif_message_info(_tmpNotif_message_info);
        final String _tmpMessageID;
        if (_cursor.isNull(_cursorIndexOfMessageID)) {
          _tmpMessageID = null;
        } else {
          _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        }
        _item.setMessageID(_tmpMessageID);
        final String _tmpStart_date;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStart_date = null;
        } else {
          _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStart_date(_tmpStart_date);
        final String _tmpReporting_time;
        if (_cursor.isNull(_cursorIndexOfReportingTime)) {
          _tmpReporting_time = null;
        } else {
          _tmpReporting_time = _cursor.getString(_cursorIndexOfReportingTime);
        }
        _item.setReporting_time(_tmpReporting_time);
        final boolean _tmpIsSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeen);
        _tmpIsSeen = _tmp != 0;
        _item.setSeen(_tmpIsSeen);
        final int _tmpNotificationType;
        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        _item.setNotificationType(_tmpNotificationType);
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImage_url);
        final String _tmpPopup_url;
        if (_cursor.isNull(_cursorIndexOfPopupUrl)) {
          _tmpPopup_url = null;
        } else {
          _tmpPopup_url = _cursor.getString(_cursorIndexOfPopupUrl);
        }
        _item.setPopupUrl(_tmpPopup_url);
        final String _tmpNotification_type2_url;
        if (_cursor.isNull(_cursorIndexOfNotificationType2Url)) {
          _tmpNotification_type2_url = null;
        } else {
          _tmpNotification_type2_url = _cursor.getString(_cursorIndexOfNotificationType2Url);
        }
        _item.setNotification_type2_url(_tmpNotification_type2_url);
        final int _tmpIsPopupShown;
        _tmpIsPopupShown = _cursor.getInt(_cursorIndexOfIsPopupShown);
        _item.setIsPopupShown(_tmpIsPopupShown);
        final String _tmpBtn_txt;
        if (_cursor.isNull(_cursorIndexOfBtnTxt)) {
          _tmpBtn_txt = null;
        } else {
          _tmpBtn_txt = _cursor.getString(_cursorIndexOfBtnTxt);
        }
        _item.setBtn_txt(_tmpBtn_txt);
        final String _tmpTitle_hindi;
        if (_cursor.isNull(_cursorIndexOfTitleHindi)) {
          _tmpTitle_hindi = null;
        } else {
          _tmpTitle_hindi = _cursor.getString(_cursorIndexOfTitleHindi);
        }
        _item.setTitle_hindi(_tmpTitle_hindi);
        final String _tmpMessage_hindi;
        if (_cursor.isNull(_cursorIndexOfMessageHindi)) {
          _tmpMessage_hindi = null;
        } else {
          _tmpMessage_hindi = _cursor.getString(_cursorIndexOfMessageHindi);
        }
        _item.setMessage_hindi(_tmpMessage_hindi);
        final String _tmpInfo_message_hindi;
        if (_cursor.isNull(_cursorIndexOfInfoMessageHindi)) {
          _tmpInfo_message_hindi = null;
        } else {
          _tmpInfo_message_hindi = _cursor.getString(_cursorIndexOfInfoMessageHindi);
        }
        _item.setInfo_message_hindi(_tmpInfo_message_hindi);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows whose isSeen equals the flag. For example, getSeen(false) gives the number of
  // unseen notifications.
  @Override
  public int getSeen(final boolean isSeen) {
    final String _sql = "SELECT COUNT(*) FROM Notifications WHERE isSeen=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Uses the same 1/0 encoding as insert, so true matches rows stored with 1.
    _tmp = isSeen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, and its value is then 0. The else branch
      // only covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one row: the highest-id notification whose type is in notifTypes and whose
  // popup flag is still 0.
  @Override
  public List<Notifications> getRecentPopUpNotification(final List<Integer> notifTypes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because its length depends on the argument. A null list
    // throws at size() below.
    _stringBuilder.append("SELECT * FROM Notifications where notification_type IN(");
    final int _inputSize = notifTypes.size();
    // Appends one comma-separated ? per element, so [2, 5] gives IN(?,?). An empty list gives
    // IN(), which in SQLite matches nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY id DESC with limit 1 keeps only the newest matching row.
    _stringBuilder.append(") and isPopupShown=0 ORDER BY id DESC limit 1");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pooled query has one slot per
    // element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : notifTypes) {
      // Elements bind in list order from position 1. A null element binds NULL, which never equals
      // any notification_type, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfReceiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_date");
      final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_time");
      final int _cursorIndexOfNotifTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotifMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfNotifMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info_message");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reporting_time");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPopupUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_url");
      final int _cursorIndexOfNotificationType2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "notif_type2_url");
      final int _cursorIndexOfIsPopupShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopupShown");
      final int _cursorIndexOfBtnTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_btn_text");
      final int _cursorIndexOfTitleHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "title_hindi");
      final int _cursorIndexOfMessageHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "message_hindi");
      final int _cursorIndexOfInfoMessageHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "info_message_hindi");
      // The same field mapping as the other reads. The limit keeps the list to zero or one entity.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notifications _item_1;
        _item_1 = new Notifications();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpBooking_id;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBooking_id = null;
        } else {
          _tmpBooking_id = _cursor.getString(_cursorIndexOfBookingId);
        }
        _item_1.setBooking_id(_tmpBooking_id);
        final String _tmpMobile_no;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _item_1.setMobile_no(_tmpMobile_no);
        final String _tmpReceive_date;
        if (_cursor.isNull(_cursorIndexOfReceiveDate)) {
          _tmpReceive_date = null;
        } else {
          _tmpReceive_date = _cursor.getString(_cursorIndexOfReceiveDate);
        }
        _item_1.setReceive_date(_tmpReceive_date);
        final String _tmpReceive_time;
        if (_cursor.isNull(_cursorIndexOfReceiveTime)) {
          _tmpReceive_time = null;
        } else {
          _tmpReceive_time = _cursor.getString(_cursorIndexOfReceiveTime);
        }
        _item_1.setReceive_time(_tmpReceive_time);
        final String _tmpNotif_title;
        if (_cursor.isNull(_cursorIndexOfNotifTitle)) {
          _tmpNotif_title = null;
        } else {
          _tmpNotif_title = _cursor.getString(_cursorIndexOfNotifTitle);
        }
        _item_1.setNotif_title(_tmpNotif_title);
        final String _tmpNotif_message;
        if (_cursor.isNull(_cursorIndexOfNotifMessage)) {
          _tmpNotif_message = null;
        } else {
          _tmpNotif_message = _cursor.getString(_cursorIndexOfNotifMessage);
        }
        _item_1.setNotif_message(_tmpNotif_message);
        final String _tmpNotif_message_info;
        if (_cursor.isNull(_cursorIndexOfNotifMessageInfo)) {
          _tmpNotif_message_info = null;
        } else {
          _tmpNotif_message_info = _cursor.getString(_cursorIndexOfNotifMessageInfo);
        }
        _item_1.setNotif_message_info(_tmpNotif_message_info);
        final String _tmpMessageID;
        if (_cursor.isNull(_cursorIndexOfMessageID)) {
          _tmpMessageID = null;
        } else {
          _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        }
        _item_1.setMessageID(_tmpMessageID);
        final String _tmpStart_date;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStart_date = null;
        } else {
          _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item_1.setStart_date(_tmpStart_date);
        final String _tmpReporting_time;
        if (_cursor.isNull(_cursorIndexOfReportingTime)) {
          _tmpReporting_time = null;
        } else {
          _tmpReporting_time = _cursor.getString(_cursorIndexOfReportingTime);
        }
        _item_1.setReporting_time(_tmpReporting_time);
        final boolean _tmpIsSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeen);
        _tmpIsSeen = _tmp != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpNotificationType;
        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        _item_1.setNotificationType(_tmpNotificationType);
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.setImageUrl(_tmpImage_url);
        final String _tmpPopup_url;
        if (_cursor.isNull(_cursorIndexOfPopupUrl)) {
          _tmpPopup_url = null;
        } else {
          _tmpPopup_url = _cursor.getString(_cursorIndexOfPopupUrl);
        }
        _item_1.setPopupUrl(_tmpPopup_url);
        final String _tmpNotification_type2_url;
        if (_cursor.isNull(_cursorIndexOfNotificationType2Url)) {
          _tmpNotification_type2_url = null;
        } else {
          _tmpNotification_type2_url = _cursor.getString(_cursorIndexOfNotificationType2Url);
        }
        _item_1.setNotification_type2_url(_tmpNotification_type2_url);
        final int _tmpIsPopupShown;
        _tmpIsPopupShown = _cursor.getInt(_cursorIndexOfIsPopupShown);
        _item_1.setIsPopupShown(_tmpIsPopupShown);
        final String _tmpBtn_txt;
        if (_cursor.isNull(_cursorIndexOfBtnTxt)) {
          _tmpBtn_txt = null;
        } else {
          _tmpBtn_txt = _cursor.getString(_cursorIndexOfBtnTxt);
        }
        _item_1.setBtn_txt(_tmpBtn_txt);
        final String _tmpTitle_hindi;
        if (_cursor.isNull(_cursorIndexOfTitleHindi)) {
          _tmpTitle_hindi = null;
        } else {
          _tmpTitle_hindi = _cursor.getString(_cursorIndexOfTitleHindi);
        }
        _item_1.setTitle_hindi(_tmpTitle_hindi);
        final String _tmpMessage_hindi;
        if (_cursor.isNull(_cursorIndexOfMessageHindi)) {
          _tmpMessage_hindi = null;
        } else {
          _tmpMessage_hindi = _cursor.getString(_cursorIndexOfMessageHindi);
        }
        _item_1.setMessage_hindi(_tmpMessage_hindi);
        final String _tmpInfo_message_hindi;
        if (_cursor.isNull(_cursorIndexOfInfoMessageHindi)) {
          _tmpInfo_message_hindi = null;
        } else {
          _tmpInfo_message_hindi = _cursor.getString(_cursorIndexOfInfoMessageHindi);
        }
        _item_1.setInfo_message_hindi(_tmpInfo_message_hindi);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are used. Every column is bound and read
  // directly as text or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
