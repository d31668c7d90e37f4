/*
 * Stores Booking rows keyed by a String id and tracks each booking's lifecycle in the status
 * column as a BookingType name (UPCOMING, ONGOING, ABANDON, COMPLETED). The static helpers fetch
 * this DAO from the TransactionDBManager singleton and log failures instead of throwing them.
 * Abandoning a booking also touches shared state outside the table: a preference, the tracking
 * service, the global BookingSession, the DriverLocation checkpoints and the sync and report
 * services.
 */
package com.lorbera.db;

import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.lorbera.gps.DriverTrackingService;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.BookingType;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.WebHandler;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.sync.ReportService;
import com.lorbera.sync.SyncService;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;

import java.sql.SQLException;
import java.util.List;

public class BookingDAO extends BaseDaoImpl<Booking, String> {

	public BookingDAO(final ConnectionSource connectionSource,final Class<Booking> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public static void addBookingDetails(final Context context,final Booking booking) {
		try {
			final BookingDAO bookingDao = TransactionDBManager.getInstance(context).getBookingDao();
			bookingDao.addBookingDetails(booking);
		} catch (Exception e) {
			AppLogger.LOG.info("Booking DAO addBookingDetails Error " + e.getMessage());
		}
	}
	
	private void addBookingDetails(final Booking booking){
		try {
			// A running_status of "Trip_not_started" maps to UPCOMING and any other value to
			// ONGOING. A null running_status throws, the catch below logs it, and the booking is
			// not saved.
			String bookingType = (booking.getrunning_status().equals("Trip_not_started")) ? BookingType.UPCOMING.name() : BookingType.ONGOING.name();  
			booking.setStatus(bookingType);
			createOrUpdate(booking);
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.LOG.info("Booking DAO addBookingDetails Error : "+e.getMessage());
		}
	}
	
	/**
	 * Returns only bookings still UPCOMING or ONGOING, sorted by booking_id as stored, so
	 * abandoned and completed ones drop out of the list.
	 */
	public List<Booking> getBookingDetails() throws Exception{
		final QueryBuilder<Booking, String> builder = queryBuilder();
		final Where<Booking, String> where = builder.where();
		where.eq("status", BookingType.UPCOMING.name()).or().eq("status", BookingType.ONGOING.name());
		builder.orderBy("booking_id", true);
		return where.query();
	}
	
	/**
	 * The error message is stored under ABANDON_RES_CODE and the tracking service is told to
	 * abandon before the row is touched. The booking is then marked ABANDON and a table sync is
	 * started after the save, so the sync sees the new status.
	 */
	public static void updateStickyBooking(final Context context,final String bookingId,final String error_msg){
		AppLogger.LOG.info("updateStickyBooking BookingDAO.java BookingID : "+bookingId+" Error msg  "+error_msg);
		try {			
			PreferencesUtil.putString(context, "ABANDON_RES_CODE", error_msg);
			Utils.notifyDriverTrackService(context, DriverState.ABANDON_TRIP.name());
			final BookingDAO bookingDao = TransactionDBManager.getInstance(context).getBookingDao();
			final Where<Booking, String> where = bookingDao.queryBuilder().where();
			where.eq("booking_id", bookingId);
			// queryForFirst yields null when no row matches. setStatus then throws, and the catch
			// logs it, so the status and sync steps are skipped while the finally block still
			// runs.
			final Booking booking = where.queryForFirst();
			booking.setStatus(BookingType.ABANDON.name());
			bookingDao.createOrUpdate(booking);
			SyncService.syncTable(context);
		} catch (Exception e) {
			AppLogger.LOG.info("Booking DAO updateStickyBooking Error001 : "+e.getMessage());
		}
		finally{	
			// The finally block runs whether or not the database update worked. The session and
			// checkpoint changes therefore happen even when the booking row could not be found or
			// saved.
			final BookingSession session = GlobalData.getInstance(context).getBookingSession();
			// The session is changed only if it belongs to this booking. Its current state is kept
			// as the previous state before it is switched to ABANDON_TRIP, and the session is then
			// written back so later readers see the change.
			if(session!=null && session.getBooking_Id().equals(bookingId)){				
				session.setPreviousState(session.getDriverState());
				session.setDriverState(DriverState.ABANDON_TRIP);
				AppLogger.LOG.info("BookingDAO trip state change 01");
				GlobalData.getInstance(context).setBookingSession(session);
				sendReport(context, session, "abandon trip");
			}
			
			try{			
				final DriverLocationDAO driverLocationDAO = TransactionDBManager.getInstance(context).getDriverLocationDAO();
				// Checkpoint work goes ahead only when this lookup returns a location for the
				// booking in the AT_ONGOING or ONGOING states.
				DriverLocation driverLocation = DriverTrackingService.currentStateLocation(context,bookingId,new Object[]{DriverState.AT_ONGOING,DriverState.ONGOING});			
				if(driverLocation!=null){
					DriverLocation updatedDriverLocation = driverLocationDAO.getLastRow(bookingId);			
					// If the checkpoint is not already ABANDON_TRIP, the booking's last location
					// row is reused as a new ABANDON_TRIP checkpoint with the current time, valid
					// 1, sync attempts reset to 0 and status FAILED, so it counts as not yet
					// synced.
					if(!driverLocation.getCheckpoint().equals(DriverState.ABANDON_TRIP.name())){					
						driverLocationDAO.setTripAbandon(bookingId);
						updatedDriverLocation.setCheckpoint(DriverState.ABANDON_TRIP.name());
						AppLogger.LOG.info("BookingDAO trip state change 02");
						updatedDriverLocation.setCapturedTime(System.currentTimeMillis());
						updatedDriverLocation.setSyncStatus(SyncStatus.FAILED);
						updatedDriverLocation.setSyncAttempt(0);
						updatedDriverLocation.setValid(1);
						driverLocationDAO.create(updatedDriverLocation);
						// With this reassignment, the check below tests the new row. Its FAILED
						// status always starts a checkpoint sync.
						driverLocation = updatedDriverLocation;
					}
					
					if(driverLocation.getSyncStatus()!=SyncStatus.SUCCESS){
						// The checkpoint sync runs on its own thread so the caller is not held up
						// by the network call.
						new Thread(()->WebHandler.syncCheckPoints(context,bookingId,null, driverLocationDAO, true, "false")).start();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				AppLogger.LOG.info("Booking DAO updateStickyBooking error002 "+e.getMessage());
			}
		}
	}

	/**
	 * The state string goes in twice: as report_type and under the DriverState simple class name
	 * key, next to the session's booking id.
	 */
	private static void sendReport(final Context context, final BookingSession session, final String state) {
		final Intent intent = new Intent(context, ReportService.class);
		intent.putExtra("report_type", state);
		intent.putExtra("booking_id", session.getBooking_Id());
		intent.putExtra(DriverState.class.getSimpleName(), state);
		context.startService(intent);
	}
	
	/**
	 * Sets the booking to COMPLETED and only then sends the "end trip" report. A missing row or a
	 * failed save skips the report.
	 */
	public static void updateCompletedBooking(final Context context,final BookingSession session) {
		try {
			final BookingDAO bookingDao = TransactionDBManager.getInstance(context).getBookingDao();
			final Where<Booking, String> where = bookingDao.queryBuilder().where();
			where.eq("booking_id", session.getBooking_Id());
			final Booking booking = where.queryForFirst();
			booking.setStatus(BookingType.COMPLETED.name());
			bookingDao.createOrUpdate(booking);
			sendReport(context, session, "end trip");
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.LOG.info("Booking DAO updateCompletedBooking Error "+ e.getMessage());
		}
	}
	
	/**
	 * Returns null both when no row has this booking_id and when the query fails.
	 */
	public static Booking getBooking(final Context context, final String bookingId) {
		try {
			final Where<Booking, String> where = TransactionDBManager.getInstance(context).getBookingDao().queryBuilder().where();
			where.eq("booking_id", bookingId);
			return where.queryForFirst();
		} catch (Exception e) {
			AppLogger.LOG.info("Booking DAO getBooking Error : " + e.getMessage());
		}
		return null;
	}
	
}
