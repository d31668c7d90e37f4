/*
 * Stores and queries driver location points per booking in a SQLite table through ORMLite, and
 * picks the points still to be sent to a server. Each point has a checkpoint, a valid flag, a
 * syncStatus and a syncAttempt count. ONGOING and AT_ONGOING checkpoints are plain tracking
 * points, and other checkpoints are critical events. setVoidCritEvent sets valid to 0 and
 * setTripAbandon sets it to 2. The CUSTOMER_BOARDED row found by getDriverState gives a lower id
 * bound in several queries, and a critical event id gives the upper one. updateSyncStatus raises
 * syncAttempt, and the unsent-point queries drop a point once that count reaches 3.
 */
package com.lorbera.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.PreferencesUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Instance methods run through the ConnectionSource given to the constructor, while the static
 * helpers open the database file by path and close it before returning.
 */
public class DriverLocationDAO extends BaseDaoImpl<DriverLocation, Integer> {
	public DriverLocationDAO(ConnectionSource cs, Class<DriverLocation> cls)
			throws SQLException {
		super(cs, cls);
	}

	/**
	 * Newest row of the booking by id, whatever its validity or checkpoint; null when the booking
	 * has no rows.
	 */
	public DriverLocation getLastRow(String bookingId) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.eq("bookingId", bookingId);
		qb.orderBy("id", false);
		return where.queryForFirst();
	}

	/**
	 * First valid row with the given checkpoint. No order is set, so with several matches the
	 * database decides which one comes back. Used with CUSTOMER_BOARDED to find the boarding row.
	 */
	public DriverLocation getDriverState(String bookingId, String state)
			throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingId),
				where.eq("checkpoint", state), where.ge("valid", 1));
		return where.queryForFirst();
	}

	/**
	 * Valid rows with ids strictly above lastDeliveredId, in no set order; e.g. lastDeliveredId 40
	 * yields rows from id 41 up.
	 */
	public List<DriverLocation> getAllValidPointsForBooking(String bookingId,
			int lastDeliveredId) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingId), where.ge("valid", 1),
				where.gt("id", lastDeliveredId));
		return where.query();
	}

	/**
	 * Newest valid point by capturedTime with accuracy under 100 whose gpsSource is none of
	 * app_file, server and app_geocoder. Because SQL <> is never true against NULL, rows with no
	 * gpsSource are excluded as well.
	 */
	public DriverLocation getLastKnownAccurateLocation(String bookingId)
			throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingId), where.ge("valid", 1),
				where.lt("accuracy", 100), where.ne("gpsSource", "app_file"),
				where.ne("gpsSource", "server"),
				where.ne("gpsSource", "app_geocoder"));
		qb.orderBy("capturedTime", false);
		return where.queryForFirst();
	}

	/**
	 * Newest valid point by capturedTime whose source is exactly gps, with no accuracy limit,
	 * unlike getLastKnownAccurateLocation.
	 */
	public DriverLocation getLastAccurateGPS(String bookingId) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingId), where.ge("valid", 1),
				where.eq("gpsSource", "gps"));
		qb.orderBy("capturedTime", false);
		return where.queryForFirst();
	}

	/**
	 * Sets valid to 0 on every non-tracking row of the booking, issuing one update per row, and
	 * rows already at 0 are rewritten too. Afterwards the valid >= 1 queries, such as
	 * getDriverState and getCriticalPoints, no longer see these checkpoints.
	 */
	public void setVoidCritEvent(String bookingId) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(
				where.eq("bookingId", bookingId),
				where.notIn("checkpoint", DriverState.ONGOING.name(),
						DriverState.AT_ONGOING.name()));
		List<DriverLocation> driverLocationPojoList = where.query();
		if (driverLocationPojoList != null) {
			for (DriverLocation driverLocation : driverLocationPojoList) {
				driverLocation.setValid(0);
				this.update(driverLocation);
			}

		}
	}

	/**
	 * Newest valid row by id whose checkpoint is not in the given array.
	 */
	public DriverLocation getDriverStateLocation(String bookingId,
			Object[] checkpoint) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingId), where.ge("valid", 1),
				where.notIn("checkpoint", checkpoint));
		qb.orderBy("id", false);
		// The same query runs a second time for the return value; this first run only serves to
		// log when no row matches.
		if (where.queryForFirst() == null) {
			AppLogger.LOG.error("getDriverStateLocation() returns null (DriverLocationDAO.java)");
		}
		return where.queryForFirst();
	}

	/**
	 * Joins the point ids with commas, drops the trailing comma and asks SQLite for their distinct
	 * batch ids; e.g. ids 5 and 9 give "id in (5,9)". An empty input list makes substring(0, -1)
	 * throw, which the catch handles.
	 */
	public List<String> getBatchForLlPoints(Context context,
			List<DriverLocation> driverLocationList) { // get Batches of the
														// given points; null
														// when none or on error.

		List<String> batchIdList = new ArrayList<String>();
		Cursor curCSV = null;
		SQLiteDatabase db = null;

		try {
			StringBuilder pointsID = new StringBuilder();
			int i = 0;
			String tempquery = "";

			for (; i < driverLocationList.size(); i++) {
				pointsID.append(driverLocationList.get(i).getId()).append(",");
			}

			// Builds the database path from the app's files directory by replacing "files" with
			// "databases/savaaridriver.db", independent of the ORMLite connection; the finally
			// block closes it on every path, early returns included.
			db = SQLiteDatabase.openOrCreateDatabase(
					new File(context.getFilesDir().getPath()
							.replace("files", "databases/savaaridriver.db")), null);
			tempquery = pointsID.toString();
			curCSV = db.rawQuery(
					"SELECT DISTINCT batch_id FROM  driverlocation where id in ("
							+ tempquery.substring(0, tempquery.length() - 1)
							+ ")", null);

			if (curCSV.moveToFirst()) {
				do {
					batchIdList.add(curCSV.getString(0));
				} while (curCSV.moveToNext());
			} else {
				return null;
			}
		}

		catch (Exception sqlEx) {
			return null;
		} finally {
			if (curCSV != null) {
				curCSV.close();
			}
			if (db != null) {
				db.close();
			}

		}
		return batchIdList;
	}

	
	/**
	 * Any row of the booking with the ABANDON_TRIP checkpoint, whatever its valid flag; null when
	 * there is none.
	 */
	public DriverLocation isTripAbandon(String bookingId) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingId),
				where.eq("checkpoint", DriverState.ABANDON_TRIP));
		return where.queryForFirst();
	}

	/**
	 * Turns unsent valid ONGOING points of the booking into AT_ONGOING with valid 2. Valid 2 still
	 * passes the valid >= 1 filters in countUnSyncLLPoints and getSparseUnSyncLLPoints, but not
	 * the valid == 1 filter in getUnSyncLLPoints.
	 */
	public void setTripAbandon(String bookingId) throws Exception {
		UpdateBuilder<DriverLocation, Integer> subUpdateBuilder = updateBuilder();
		subUpdateBuilder.updateColumnValue("valid", 2);
		subUpdateBuilder
				.updateColumnValue("checkpoint", DriverState.AT_ONGOING);

		Where<DriverLocation, Integer> where = subUpdateBuilder.where();
		where.and(where.eq("bookingId", bookingId),
				where.ne("syncStatus", SyncStatus.SUCCESS),
				where.eq("checkpoint", DriverState.ONGOING),
				where.eq("valid", 1));

		subUpdateBuilder.update();
	}

	/**
	 * Valid critical-event rows not yet SUCCESS, oldest id first. A critical event here means any
	 * checkpoint other than ONGOING and AT_ONGOING.
	 */
	public List<DriverLocation> getCriticalPoints(String bookingID)
			throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		qb.orderBy("id", true);
		Where<DriverLocation, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingID),
				where.notIn("checkpoint", DriverState.AT_ONGOING.name(),
						DriverState.ONGOING.name()), where.ge("valid", 1));
		where.and().ne("syncStatus", SyncStatus.SUCCESS);
		// The chained and() joins the syncStatus test to the earlier group, so all four conditions
		// must hold.
		return where.query();
	}

	/**
	 * Up to 50 newest tracking points before lastCriticalEvent and after the customer boarded,
	 * with fewer than 3 sync attempts. Valid must equal 1 here, so abandoned points (valid 2) are
	 * left out, unlike in countUnSyncLLPoints.
	 */
	public List<DriverLocation> getUnSyncLLPoints(String bookingID,
			int lastCriticalEvent) throws Exception {

		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		qb.orderBy("capturedTime", false);
		qb.limit(50L);
		Where<DriverLocation, Integer> where = qb.where();
		// The boarding row is looked up first so its id can bound the query from below; without
		// that row no lower id bound applies.
		DriverLocation custBoarded = getDriverState(bookingID,
				DriverState.CUSTOMER_BOARDED.name());
		where.and(where.eq("valid", String.valueOf(1)),
				where.ne("syncStatus", SyncStatus.SUCCESS),
				where.eq("bookingId", bookingID),
				where.in("checkpoint", DriverState.AT_ONGOING.name(),
						DriverState.ONGOING.name()),
				where.lt("id", lastCriticalEvent),
				where.lt("syncAttempt", 3));
		// Example: boarding id 120 and lastCriticalEvent 400 limit the ids to 121 through 399, and
		// the 50 newest of those by capturedTime are returned.
		if (custBoarded != null) {
			where.and().gt("id", custBoarded.getId());
		}
		return where.query();

	}

	/**
	 * Runs three count(*) queries over the inclusive id range and joins them with UNION ALL, which
	 * keeps one row per query even when two counts are equal. The counts are read back as strings
	 * in query order.
	 */
	public static List<String> getBookingCount(Context context,
			int customer_Board_ID, int end_Trip_ID, String bookingID) { // counts
																		// of valid,
																		// unsynced
																		// valid and
																		// invalid
																		// points
																		// between
																		// the two
																		// ids.
		List<String> resultList = new ArrayList<String>();

		// Either id at -1 returns an empty list without opening the database.
		if (customer_Board_ID == -1 || end_Trip_ID == -1) {
			return resultList;
		}

		Cursor curCSV = null;
		SQLiteDatabase db = null;

		try {

			db = SQLiteDatabase.openOrCreateDatabase(
					new File(context.getFilesDir().getPath()
							.replace("files", "databases/savaaridriver.db")), null);
			String bookingArg = String.valueOf(bookingID);
			// bookingId is bound once per sub-query as a ? argument, while the two ids are
			// concatenated, quoted, into the text.
			curCSV = db.rawQuery(
					"SELECT count(*) FROM  driverlocation where  valid>=1 AND bookingId ==? "
							+ "AND id >='"
							+ customer_Board_ID + "' AND id <='" + end_Trip_ID
							+ "' UNION ALL "
							+ "SELECT count(*) FROM  driverlocation where  valid>=1 AND syncStatus !='SUCCESS' AND bookingId ==? AND "
							+ "id >='"
							+ customer_Board_ID + "' AND id <='" + end_Trip_ID
							+ "' UNION ALL "
							+ "SELECT count(*) FROM  driverlocation where  valid<1 AND bookingId ==? AND "
							+ "id >='"
							+ customer_Board_ID + "' AND id <='" + end_Trip_ID
							+ "'", new String[] { bookingArg, bookingArg, bookingArg });

			if (curCSV.moveToFirst()) {
				do {
					resultList.add(curCSV.getString(0));
				} while (curCSV.moveToNext());
			}
		}

		catch (Exception sqlEx) {

		} finally {
			if (curCSV != null) {
				curCSV.close();
			}
			if (db != null) {
				db.close();
			}

		}
		// The catch swallows errors, so the list may be empty or hold only the counts read before
		// the failure.
		return resultList;

	}

	/**
	 * Lists the distinct booking ids of the named table and keeps those with pending rows per
	 * getUnSyncCount. The table name is concatenated into the SQL, so it must be an existing
	 * table. Returns null when the table is empty or on error, and an empty list when rows exist
	 * but none are pending.
	 */
	public static ArrayList<String> getBookingList(Context context,
			String tableName) { // get Booking ID list for which location data
								// needs to send to server.
		boolean isPoint = tableName.equalsIgnoreCase(
				DriverLocation.class.getSimpleName());
		ArrayList<String> resultList = new ArrayList<String>();
		Cursor curCSV = null;
		SQLiteDatabase db = null;

		try {

			db = SQLiteDatabase.openOrCreateDatabase(
					new File(context.getFilesDir().getPath()
							.replace("files", "databases/savaaridriver.db")), null);
			curCSV = db.rawQuery("SELECT DISTINCT bookingId FROM  " + tableName
					+ " ORDER BY id DESC", null);

			if (curCSV.moveToFirst()) {
				do {
					String bookingId = curCSV.getString(0);
					// Each call opens its own connection to the same file while this cursor is
					// still open. A -1 result, from no row or an error, neither adds the booking
					// nor clears its stored batch id.
					int cnt = getUnSyncCount(context, tableName, bookingId);
					if (cnt > 0) {
						resultList.add(bookingId);
					} else if (cnt == 0 && isPoint) {
						PreferencesUtil.remove(context,
								"max_batch_id_" + bookingId); // clear the
																// stored max
																// batch id once
																// all points of
																// the booking
																// are synced.
					}
				} while (curCSV.moveToNext());
			} else {
				return null;
			}

		}

		catch (Exception sqlEx) {
			return null;
		} finally {
			if (curCSV != null) {
				curCSV.close();
			}
			if (db != null) {
				db.close();
			}

		}
		return resultList;
	}

	/**
	 * Counts only FAILED rows. For DriverLocation it further needs a valid ONGOING or
	 * AT_ONGOING point with fewer than 3 attempts. Returns -1 when no row comes back or on
	 * error.
	 */
	public static int getUnSyncCount(Context context, String TableName,
			String bookingID) { // get UnsendCount for respective booking ID
		// The extra point filter is added only for the DriverLocation table; other tables are
		// counted on syncStatus and bookingId alone.
		StringBuilder condition = new StringBuilder();
		if (TableName.equalsIgnoreCase(
				DriverLocation.class.getSimpleName())) {
			condition.append(
					" AND valid>=1 AND  ((checkpoint=='ONGOING' OR checkpoint=='AT_ONGOING') AND syncAttempt<3)");
		}
		Cursor curCSV = null;
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(
					new File(context.getFilesDir().getPath()
							.replace("files", "databases/savaaridriver.db")), null);
			curCSV = db.rawQuery("SELECT count(*) FROM  " + TableName
					+ " where  syncStatus =='FAILED' AND bookingId ==?"
					+ condition.toString(),
					new String[] { String.valueOf(bookingID) });

			if (curCSV.moveToFirst()) {
				// Returning here still runs finally, so the cursor and database are closed before
				// the count is handed back.
				return ((curCSV.getInt(0)));
			}
		}

		catch (Exception sqlEx) {

		} finally {
			if (curCSV != null) {
				curCSV.close();
			}
			if (db != null) {
				db.close();
			}

		}
		return -1;

	}

	/**
	 * Counts with "valid >= 1", so abandoned points are included; this count can exceed what
	 * getUnSyncLLPoints returns.
	 */
	public long countUnSyncLLPoints(String bookingID, int lastCriticalEvent)
			throws Exception {

		// Uses the same filters as getUnSyncLLPoints but has no 50-row limit; e.g. 70 matching
		// points count as 70 here, while getUnSyncLLPoints returns at most 50.
		Where<DriverLocation, Integer> where = queryBuilder().where();
		DriverLocation custBoarded = getDriverState(bookingID,
				DriverState.CUSTOMER_BOARDED.name());
		where.and(where.ge("valid", String.valueOf(1)),
				where.ne("syncStatus", SyncStatus.SUCCESS),
				where.eq("bookingId", bookingID),
				where.in("checkpoint", DriverState.AT_ONGOING.name(),
						DriverState.ONGOING.name()),
				where.lt("id", lastCriticalEvent),
				where.lt("syncAttempt", 3));
		if (custBoarded != null) {
			where.and().gt("id", custBoarded.getId());
		}
		return where.countOf();
	}

	/**
	 * Like countUnSyncLLPoints, but it keeps only rows whose id is a multiple of factor and builds
	 * each DriverLocation by hand from the raw cursor, newest capturedTime first. Example:
	 * unsendCnt 450 gives factor 5, so ids such as 100 and 105 are read, and 150 gives factor 2.
	 */
	public Collection<DriverLocation> getSparseUnSyncLLPoints(Context context,
			String bookingID, long unsendCnt, int lastCriticalEvent) {

		// keeps only every n-th point, the more unsent points the sparser
		int factor = unsendCnt > 500 ? 10
				: (unsendCnt <= 500 && unsendCnt > 400) ? 5
						: (unsendCnt <= 400 && unsendCnt > 300) ? 4
								: (unsendCnt <= 300 && unsendCnt > 200) ? 3
										: (unsendCnt <= 200 && unsendCnt > 100)
												? 2 : 0;
		Collection<DriverLocation> resultList = new ArrayList<DriverLocation>();
		Cursor curCSV = null;
		SQLiteDatabase db = null;

		try {

			DriverLocation custBoarded = getDriverState(bookingID,
					DriverState.CUSTOMER_BOARDED.name());
			db = SQLiteDatabase.openOrCreateDatabase(
					new File(context.getFilesDir().getPath()
							.replace("files", "databases/savaaridriver.db")), null);
			// bookingId is bound as an argument, while lastCriticalEvent, factor and the boarding
			// id are concatenated; the boarding bound is added only when that row exists.
			curCSV = db.rawQuery(
					"SELECT * FROM  driverlocation where bookingId ==?"
							+ " AND id<" + lastCriticalEvent
							+ " AND syncStatus !='SUCCESS' AND id % " + factor
							+ "==0 AND syncAttempt<3 AND valid>=1 AND "
							+ (custBoarded != null
									? "id>" + custBoarded.getId() + " AND "
									: "")
							+ " (checkpoint=='ONGOING' OR checkpoint=='AT_ONGOING') ORDER BY capturedTime DESC",
					new String[] { String.valueOf(bookingID) });

			if (curCSV.moveToFirst()) {
				do {
					// Each column is looked up by name, so the mapping does not depend on the
					// table's column order.
					DriverLocation driverLocationPojo = new DriverLocation();
					driverLocationPojo.setId(
							curCSV.getInt(curCSV.getColumnIndex("id")));
					driverLocationPojo.setBookingId(curCSV.getString(
							curCSV.getColumnIndex("bookingId")));
					driverLocationPojo.setLatitude(curCSV.getDouble(
							curCSV.getColumnIndex("latitude")));
					driverLocationPojo.setLongitude(curCSV.getDouble(
							curCSV.getColumnIndex("longitude")));
					driverLocationPojo.setAccuracy(curCSV.getDouble(
							curCSV.getColumnIndex("accuracy")));
					driverLocationPojo.setCheckpoint(curCSV.getString(
							curCSV.getColumnIndex("checkpoint")));
					driverLocationPojo.setClientTime(curCSV.getLong(
							curCSV.getColumnIndex("clientTime")));
					driverLocationPojo.setCapturedTime(curCSV.getLong(
							curCSV.getColumnIndex("capturedTime")));
					driverLocationPojo.setTravelled(curCSV.getDouble(
							curCSV.getColumnIndex("travelled")));
					driverLocationPojo.setSpanTravelled(curCSV.getDouble(
							curCSV.getColumnIndex("spanTravelled")));
					driverLocationPojo.setDay(
							curCSV.getInt(curCSV.getColumnIndex("day")));
					driverLocationPojo.setValid(
							curCSV.getInt(curCSV.getColumnIndex("valid")));
					driverLocationPojo.setSpeed(curCSV.getFloat(
							curCSV.getColumnIndex("speed")));
					driverLocationPojo.setGpsSource(curCSV.getString(
							curCSV.getColumnIndex("gpsSource")));
					driverLocationPojo.setBatchId(curCSV.getString(
							curCSV.getColumnIndex("batch_id")));
					driverLocationPojo.setSyncAttempt(
							curCSV.getInt(curCSV.getColumnIndex("syncAttempt")));
					driverLocationPojo.setLastSyncTime(curCSV.getFloat(
							curCSV.getColumnIndex("lastSyncTime")));
					driverLocationPojo
							.setTravelledTime(curCSV.getDouble(curCSV
									.getColumnIndex("travelledTime")));
					// SyncStatus.valueOf throws for a null or unknown stored text. The catch then
					// stops reading and returns the points collected so far.
					driverLocationPojo.setSyncStatus(
							SyncStatus.valueOf(curCSV.getString(
									curCSV.getColumnIndex("syncStatus"))));

					resultList.add(driverLocationPojo);
				} while (curCSV.moveToNext());
			}
		}

		catch (Exception sqlEx) {

		} finally {

			if (curCSV != null) {
				curCSV.close();
			}

			if (db != null) {
				db.close();

			}

		}
		return resultList;

	}

	/**
	 * Sets syncStatus on the given points of the booking, and batch_id only when batchId is
	 * non-null. Rows already at SUCCESS are excluded, so a success is never overwritten.
	 * syncAttempt and lastSyncTime stay unchanged, unlike in updateSyncStatus, and both methods
	 * synchronize on the DAO.
	 */
	public synchronized void update(String bookingID, String batchId,
			SyncStatus status, List<DriverLocation> driverLocationList)
					throws Exception { // update SyncStatus by different fields
		// as
		// arguments;

		UpdateBuilder<DriverLocation, Integer> subUpdateBuilder = updateBuilder();
		List<Integer> ids = new ArrayList<Integer>();
		if (batchId != null) {
			subUpdateBuilder.updateColumnValue("batch_id", batchId);
		}
		subUpdateBuilder.updateColumnValue("syncStatus", status);

		Where<DriverLocation, Integer> where = subUpdateBuilder.where();
		for (DriverLocation loc : driverLocationList) {
			ids.add(loc.getId());
		}

		where.and(where.eq("bookingId", bookingID),
				where.ne("syncStatus", SyncStatus.SUCCESS),
				where.in("id", ids.toArray()));

		subUpdateBuilder.update();
	}

	/**
	 * Stamps the given points with the batch, the status and the current time in milliseconds,
	 * filtering by id only and not by booking. A point at syncAttempt 2 reaches 3 here and drops
	 * out of the unsent-point queries, which require syncAttempt < 3.
	 */
	public synchronized void updateSyncStatus(
			List<DriverLocation> dataModelList, String batchId,
			SyncStatus status) throws Exception {

		UpdateBuilder<DriverLocation, Integer> subUpdateBuilder = updateBuilder();
		List<Integer> ids = new ArrayList<Integer>();
		subUpdateBuilder.updateColumnValue("batch_id", batchId);
		subUpdateBuilder.updateColumnValue("syncStatus", status);
		subUpdateBuilder.updateColumnValue("lastSyncTime",
				System.currentTimeMillis());
		// The increment is written into the SQL, so the database adds 1 to each row's own current
		// value.
		subUpdateBuilder.updateColumnExpression("syncAttempt",
				"syncAttempt+1");
		Where<DriverLocation, Integer> where = subUpdateBuilder.where();

		for (DriverLocation loc : dataModelList) {
			ids.add(loc.getId());
		}

		where.and(where.ne("syncStatus", SyncStatus.SUCCESS),
				where.in("id", ids.toArray()));
		update(subUpdateBuilder.prepare());
	}

	/**
	 * Reads the nine newest rows by id after boarding, or all of the booking's rows when there is
	 * no boarding row. Returns false once a row has speed above 0.2 or valid exactly 1. Rows at
	 * valid 0 or 2 therefore pass, and no rows at all gives true.
	 */
	public synchronized boolean areLast10PointsBelowSpeedCriteria(
			String bookingId) throws Exception { // true when none of the
													// latest points is valid
		// or faster than 0.2.
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		qb.limit(9);
		qb.orderBy("id", false);
		Where<DriverLocation, Integer> where = qb.where();
		DriverLocation custBoarded = getDriverState(bookingId,
				DriverState.CUSTOMER_BOARDED.name());
		where.eq("bookingId", bookingId);
		if (custBoarded != null) {
			where.and().gt("id", custBoarded.getId());
		}
		List<DriverLocation> dlptList = where.query();
		for (DriverLocation p : dlptList) {
			if (p.getSpeed() > 0.2 || p.getValid() == 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Client time of the newest START_TRIP or START_DAY_TRIP row by id, whatever its valid flag; 0
	 * when the booking has neither.
	 */
	public long getlastStartEventTime(String bookingId) throws Exception {
		QueryBuilder<DriverLocation, Integer> qb = queryBuilder();
		long clientTime = 0;
		qb.limit(1);
		qb.orderBy("id", false);
		Where<DriverLocation, Integer> where = qb.where();
		where.eq("bookingId", bookingId);
		where.and().in("checkpoint", DriverState.START_TRIP.name(),
				DriverState.START_DAY_TRIP.name());
		List<DriverLocation> dlList = where.query();
		if (dlList.size() > 0) {
			clientTime = dlList.get(0).getClientTime();
		}
		return clientTime;
	}
}
