/*
 * Stores, updates, deletes and reads driver location rows in the NewDriverLocation table of a Room
 * database. The constructor builds three statement adapters: one inserts, one deletes by id, and
 * one rewrites a whole row by id. Each write method runs its adapter inside its own transaction on
 * the shared RoomDatabase. The three read methods each take a pooled query, bind zero, one or two
 * string arguments, and walk the cursor, turning every row into a NewDriverLocation through its
 * 19-argument constructor. The column order fixed in each SQL text must match the bind indexes and
 * the constructor argument order everywhere in the file.
 */
package com.lorbera.db.room.driver_location;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NewDriverLocationDao against one RoomDatabase. Every field is final and set in the
 * constructor, so the only state shared between calls is the database and the three adapters that
 * each write call reuses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewDriverLocationDao_Impl implements NewDriverLocationDao {
  // Database that every method works through. The adapters are built on this same instance, so
  // their statements run inside the transactions begun by the write methods.
  private final RoomDatabase __db;

  // Writes all 19 columns of one entity with INSERT OR ABORT. A row that breaks a table constraint
  // makes insert() throw, instead of replacing or skipping the row already stored.
  private final EntityInsertionAdapter<NewDriverLocation> __insertionAdapterOfNewDriverLocation;

  // Deletes by id alone: only getId() of the passed entity is read, and every other field is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<NewDriverLocation> __deletionAdapterOfNewDriverLocation;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<NewDriverLocation> __updateAdapterOfNewDriverLocation;

  public NewDriverLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds are 1-based and follow the column list in createQuery, so the nth placeholder gets the
    // nth field. Adding or reordering a column means changing this SQL text, this bind order, the
    // update adapter and the constructor call in all three readers together.
    this.__insertionAdapterOfNewDriverLocation = new EntityInsertionAdapter<NewDriverLocation>(__db) {
      @Override
      public String createQuery() {
        // There are 19 names and 19 placeholders, filled by bind() in the same order. The id
        // column is among them, so the row is stored with the getId() value exactly as given.
        return "INSERT OR ABORT INTO `NewDriverLocation` (`latitude`,`longitude`,`accuracy`,`checkpoint`,`capturedTime`,`travelled`,`spanTravelled`,`day`,`valid`,`speed`,`gpsSource`,`clientTime`,`batch_id`,`travelledTime`,`bookingId`,`syncAttempt`,`lastSyncTime`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewDriverLocation value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindDouble(3, value.getAccuracy());
        // The five text fields (checkpoint, gpsSource, batch_id, bookingId, syncStatus) may be
        // null and are then written as SQL NULL. The readers turn NULL back into a Java null, so a
        // null survives a write and read. The numeric fields have no such branch and are always
        // written as numbers.
        if (value.getCheckpoint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckpoint());
        }
        stmt.bindLong(5, value.getCapturedTime());
        stmt.bindDouble(6, value.getTravelled());
        stmt.bindDouble(7, value.getSpanTravelled());
        stmt.bindLong(8, value.getDay());
        stmt.bindLong(9, value.getValid());
        // speed is bound as a double but read back with getFloat, so the value returned passes
        // through float precision. lastSyncTime at index 17 is handled the same way: for example,
        // 1.1f is written as 1.100000023841858 and read back as 1.1f.
        stmt.bindDouble(10, value.getSpeed());
        if (value.getGpsSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGpsSource());
        }
        stmt.bindLong(12, value.getClientTime());
        if (value.getBatch_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBatch_id());
        }
        stmt.bindDouble(14, value.getTravelledTime());
        if (value.getBookingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookingId());
        }
        stmt.bindLong(16, value.getSyncAttempt());
        stmt.bindDouble(17, value.getLastSyncTime());
        // id is bound with bindLong here but read back with getInt, so the readers hold it as an
        // int.
        stmt.bindLong(18, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSyncStatus());
        }
      }
    };
    this.__deletionAdapterOfNewDriverLocation = new EntityDeletionOrUpdateAdapter<NewDriverLocation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NewDriverLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewDriverLocation value) {
        // This is the only parameter of the DELETE. An entity whose id matches no row deletes
        // nothing and raises no error, because delete() drops the affected-row count that handle()
        // produces.
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the same bind layout as the insert adapter for indexes 1 to 19, then binds the id again
    // at 20 for the WHERE clause.
    this.__updateAdapterOfNewDriverLocation = new EntityDeletionOrUpdateAdapter<NewDriverLocation>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id, but from the same getId() value used in the WHERE clause,
        // so an update can never move a row to a new id. With getId() returning 7, positions 18
        // and 20 both get 7, and the statement reads SET ... id = 7 ... WHERE id = 7.
        return "UPDATE OR ABORT `NewDriverLocation` SET `latitude` = ?,`longitude` = ?,`accuracy` = ?,`checkpoint` = ?,`capturedTime` = ?,`travelled` = ?,`spanTravelled` = ?,`day` = ?,`valid` = ?,`speed` = ?,`gpsSource` = ?,`clientTime` = ?,`batch_id` = ?,`travelledTime` = ?,`bookingId` = ?,`syncAttempt` = ?,`lastSyncTime` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewDriverLocation value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindDouble(3, value.getAccuracy());
        if (value.getCheckpoint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckpoint());
        }
        stmt.bindLong(5, value.getCapturedTime());
        stmt.bindDouble(6, value.getTravelled());
        stmt.bindDouble(7, value.getSpanTravelled());
        stmt.bindLong(8, value.getDay());
        stmt.bindLong(9, value.getValid());
        stmt.bindDouble(10, value.getSpeed());
        if (value.getGpsSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGpsSource());
        }
        stmt.bindLong(12, value.getClientTime());
        if (value.getBatch_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBatch_id());
        }
        stmt.bindDouble(14, value.getTravelledTime());
        if (value.getBookingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookingId());
        }
        stmt.bindLong(16, value.getSyncAttempt());
        stmt.bindDouble(17, value.getLastSyncTime());
        stmt.bindLong(18, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSyncStatus());
        }
        // Parameter 20 feeds WHERE `id` = ?. If no row has this id, the update changes zero rows
        // and update() returns normally.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  // Runs a single insert in its own transaction. The begin, mark-successful and end calls must
  // stay in this order so that a failed insert commits nothing.
  @Override
  public void insert(final NewDriverLocation newDriverLocation) {
    // Throws if the current thread is inside a suspending Room transaction, where blocking DAO
    // calls like this one are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewDriverLocation.insert(newDriverLocation);
      // Reached only if the adapter returned. If it throws, for example on a constraint abort,
      // endTransaction in the finally block rolls the transaction back and the exception reaches
      // the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewDriverLocation newDriverLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the id and runs the DELETE. The count of removed rows is not passed back,
      // so callers cannot tell whether a row existed.
      __deletionAdapterOfNewDriverLocation.handle(newDriverLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewDriverLocation newDriverLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure during UPDATE OR ABORT throws here and skips
      // setTransactionSuccessful, so nothing from this call is committed.
      __updateAdapterOfNewDriverLocation.handle(newDriverLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole table with no ORDER BY, so row order is whatever SQLite returns. An empty
  // table gives an empty list, never null.
  @Override
  public List<NewDriverLocation> getAllDriverLocation() {
    final String _sql = "SELECT * FROM NewDriverLocation";
    // Zero means the SQL has no placeholders. The acquired query comes from a shared pool and must
    // be released, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal, so
    // rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table without any one of these 19 columns fails here instead
      // of producing half-filled objects.
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfCheckpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoint");
      final int _cursorIndexOfCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedTime");
      final int _cursorIndexOfTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "travelled");
      final int _cursorIndexOfSpanTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "spanTravelled");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfGpsSource = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSource");
      final int _cursorIndexOfClientTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientTime");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTravelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "travelledTime");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfSyncAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAttempt");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Presized to the row count so that adding items never has to grow the backing array.
      final List<NewDriverLocation> _result = new ArrayList<NewDriverLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewDriverLocation _item;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        final String _tmpCheckpoint;
        // Text columns check isNull first so that a NULL comes back as a Java null rather than
        // passing through getString.
        if (_cursor.isNull(_cursorIndexOfCheckpoint)) {
          _tmpCheckpoint = null;
        } else {
          _tmpCheckpoint = _cursor.getString(_cursorIndexOfCheckpoint);
        }
        final long _tmpCapturedTime;
        _tmpCapturedTime = _cursor.getLong(_cursorIndexOfCapturedTime);
        final double _tmpTravelled;
        _tmpTravelled = _cursor.getDouble(_cursorIndexOfTravelled);
        final double _tmpSpanTravelled;
        _tmpSpanTravelled = _cursor.getDouble(_cursorIndexOfSpanTravelled);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpValid;
        _tmpValid = _cursor.getInt(_cursorIndexOfValid);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpGpsSource;
        if (_cursor.isNull(_cursorIndexOfGpsSource)) {
          _tmpGpsSource = null;
        } else {
          _tmpGpsSource = _cursor.getString(_cursorIndexOfGpsSource);
        }
        final long _tmpClientTime;
        _tmpClientTime = _cursor.getLong(_cursorIndexOfClientTime);
        final String _tmpBatch_id;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatch_id = null;
        } else {
          _tmpBatch_id = _cursor.getString(_cursorIndexOfBatchId);
        }
        final double _tmpTravelledTime;
        _tmpTravelledTime = _cursor.getDouble(_cursorIndexOfTravelledTime);
        final String _tmpBookingId;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBookingId = null;
        } else {
          _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
        }
        final int _tmpSyncAttempt;
        _tmpSyncAttempt = _cursor.getInt(_cursorIndexOfSyncAttempt);
        final float _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getFloat(_cursorIndexOfLastSyncTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        // Argument order must match the NewDriverLocation constructor exactly. Several neighbours
        // share a type, such as the doubles latitude, longitude and accuracy, so a swap would
        // still compile and silently mix up values.
        _item = new NewDriverLocation(_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpCheckpoint,_tmpCapturedTime,_tmpTravelled,_tmpSpanTravelled,_tmpDay,_tmpValid,_tmpSpeed,_tmpGpsSource,_tmpClientTime,_tmpBatch_id,_tmpTravelledTime,_tmpBookingId,_tmpSyncAttempt,_tmpLastSyncTime,_tmpId,_tmpSyncStatus);
        _result.add(_item);
      }
      // The list is returned only after the loop ends. The finally block then closes the cursor,
      // so the returned objects hold plain values with no tie to the cursor.
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup, so the cursor never stays open
      // and the pooled query always goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose bookingId equals the argument, in no set order. A null argument binds
  // SQL NULL, and bookingId = NULL is never true in SQL, so null yields an empty list rather than
  // the rows whose bookingId is NULL.
  @Override
  public List<NewDriverLocation> getDriverLocationByBookingId(final String bookingId) {
    final String _sql = "SELECT * FROM NewDriverLocation WHERE bookingId =?";
    // Pool key and argument count for a query with one placeholder, which is bound at index 1 just
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and row mapping as getAllDriverLocation; only the SQL and its bound
      // argument differ. A schema change therefore has to be repeated in all three readers.
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfCheckpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoint");
      final int _cursorIndexOfCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedTime");
      final int _cursorIndexOfTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "travelled");
      final int _cursorIndexOfSpanTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "spanTravelled");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfGpsSource = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSource");
      final int _cursorIndexOfClientTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientTime");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTravelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "travelledTime");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfSyncAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAttempt");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<NewDriverLocation> _result = new ArrayList<NewDriverLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewDriverLocation _item;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        final String _tmpCheckpoint;
        if (_cursor.isNull(_cursorIndexOfCheckpoint)) {
          _tmpCheckpoint = null;
        } else {
          _tmpCheckpoint = _cursor.getString(_cursorIndexOfCheckpoint);
        }
        final long _tmpCapturedTime;
        _tmpCapturedTime = _cursor.getLong(_cursorIndexOfCapturedTime);
        final double _tmpTravelled;
        _tmpTravelled = _cursor.getDouble(_cursorIndexOfTravelled);
        final double _tmpSpanTravelled;
        _tmpSpanTravelled = _cursor.getDouble(_cursorIndexOfSpanTravelled);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpValid;
        _tmpValid = _cursor.getInt(_cursorIndexOfValid);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpGpsSource;
        if (_cursor.isNull(_cursorIndexOfGpsSource)) {
          _tmpGpsSource = null;
        } else {
          _tmpGpsSource = _cursor.getString(_cursorIndexOfGpsSource);
        }
        final long _tmpClientTime;
        _tmpClientTime = _cursor.getLong(_cursorIndexOfClientTime);
        final String _tmpBatch_id;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatch_id = null;
        } else {
          _tmpBatch_id = _cursor.getString(_cursorIndexOfBatchId);
        }
        final double _tmpTravelledTime;
        _tmpTravelledTime = _cursor.getDouble(_cursorIndexOfTravelledTime);
        final String _tmpBookingId;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBookingId = null;
        } else {
          _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
        }
        final int _tmpSyncAttempt;
        _tmpSyncAttempt = _cursor.getInt(_cursorIndexOfSyncAttempt);
        final float _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getFloat(_cursorIndexOfLastSyncTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item = new NewDriverLocation(_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpCheckpoint,_tmpCapturedTime,_tmpTravelled,_tmpSpanTravelled,_tmpDay,_tmpValid,_tmpSpeed,_tmpGpsSource,_tmpClientTime,_tmpBatch_id,_tmpTravelledTime,_tmpBookingId,_tmpSyncAttempt,_tmpLastSyncTime,_tmpId,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both bookingId and id. The id arrives as a String and is bound as text, not as the
  // number the writers bind. A null in either argument compares against NULL, which is never true,
  // so the list comes back empty.
  @Override
  public List<NewDriverLocation> getDriverLocationListByBookingIdAndId(final String bookingId,
      final String id) {
    final String _sql = "SELECT * FROM NewDriverLocation WHERE bookingId=? AND id=?";
    // Two placeholders, so two arguments are bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // Indexes follow the order of the ? marks in the SQL: bookingId first, id second.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as the other readers. A table missing any of the 19 named columns
      // throws here, before any row is read.
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfCheckpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoint");
      final int _cursorIndexOfCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedTime");
      final int _cursorIndexOfTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "travelled");
      final int _cursorIndexOfSpanTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "spanTravelled");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfGpsSource = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSource");
      final int _cursorIndexOfClientTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientTime");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
      final int _cursorIndexOfTravelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "travelledTime");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfSyncAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAttempt");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<NewDriverLocation> _result = new ArrayList<NewDriverLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewDriverLocation _item;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        final String _tmpCheckpoint;
        if (_cursor.isNull(_cursorIndexOfCheckpoint)) {
          _tmpCheckpoint = null;
        } else {
          _tmpCheckpoint = _cursor.getString(_cursorIndexOfCheckpoint);
        }
        final long _tmpCapturedTime;
        _tmpCapturedTime = _cursor.getLong(_cursorIndexOfCapturedTime);
        final double _tmpTravelled;
        _tmpTravelled = _cursor.getDouble(_cursorIndexOfTravelled);
        final double _tmpSpanTravelled;
        _tmpSpanTravelled = _cursor.getDouble(_cursorIndexOfSpanTravelled);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpValid;
        _tmpValid = _cursor.getInt(_cursorIndexOfValid);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpGpsSource;
        if (_cursor.isNull(_cursorIndexOfGpsSource)) {
          _tmpGpsSource = null;
        } else {
          _tmpGpsSource = _cursor.getString(_cursorIndexOfGpsSource);
        }
        final long _tmpClientTime;
        _tmpClientTime = _cursor.getLong(_cursorIndexOfClientTime);
        final String _tmpBatch_id;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatch_id = null;
        } else {
          _tmpBatch_id = _cursor.getString(_cursorIndexOfBatchId);
        }
        final double _tmpTravelledTime;
        _tmpTravelledTime = _cursor.getDouble(_cursorIndexOfTravelledTime);
        final String _tmpBookingId;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBookingId = null;
        } else {
          _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
        }
        final int _tmpSyncAttempt;
        _tmpSyncAttempt = _cursor.getInt(_cursorIndexOfSyncAttempt);
        final float _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getFloat(_cursorIndexOfLastSyncTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        // Built with the same 19 arguments in the same order as the other two readers, so all
        // three must change together.
        _item = new NewDriverLocation(_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpCheckpoint,_tmpCapturedTime,_tmpTravelled,_tmpSpanTravelled,_tmpDay,_tmpValid,_tmpSpeed,_tmpGpsSource,_tmpClientTime,_tmpBatch_id,_tmpTravelledTime,_tmpBookingId,_tmpSyncAttempt,_tmpLastSyncTime,_tmpId,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters. Every field is written with the statement's
  // own double, long, string and null binders, and read with the cursor's matching getters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
