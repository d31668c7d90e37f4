/*
 * Process-wide holder for the current booking session, booking and booking list, created lazily on
 * the first getInstance call. Only the session is persisted: it is read from preferences on demand
 * and written back as JSON on every set. The booking and the list live in memory only.
 */
package com.lorbera.utils;

import android.content.Context;

import com.lorbera.model.BookingSession;
import com.lorbera.model.business.Booking;

import java.util.List;

public final class GlobalData {

	private static GlobalData ourInstance;
	private Context mContext;
	private BookingSession bookingSession;
	private Booking booking;
	private List<Booking> bookingList ;

	public static final GlobalData getInstance(Context context){

		if(ourInstance==null){
			ourInstance = new GlobalData(context);
		}
		return ourInstance;
	}

	/**
	 * Keeps the application context rather than the caller's, so the singleton holds no activity.
	 * It preloads the session and logs any failure.
	 */
	private GlobalData(Context context) {
		super();
		try {
			mContext = context.getApplicationContext();
			getBookingSession();
		} catch (Exception e) {
			AppLogger.LOG.error(e.getMessage());
		}
	}

	public BookingSession getBookingSession() {
		// The field stays null while nothing is stored, so the preference is read again on the
		// next call.
		if(bookingSession == null){
			bookingSession =  PreferencesUtil.get(mContext, "booking_state", BookingSession.class);
		}
		return bookingSession;

	}

	public void setBookingSession(BookingSession session) {
		this.bookingSession = session;
		// Clearing drops the stored session and the next-day pickup entry together.
		if (session == null) {
			PreferencesUtil.remove(mContext, "NEXTDAY_PICKUP");
			PreferencesUtil.remove(mContext, "booking_state");
		}else {
			// Changes the caller's session object: NaN distances become 0 before it is serialized.
			if (Double.isNaN(session.getActualKm())) {
				session.setActualKm(0L);
			}
			if (Double.isNaN(session.getTotalKm())) {
				session.setTotalKm(0L);
			}
			PreferencesUtil.putString(mContext, "booking_state", AppConstants.INSTANCE.getGson().toJson(session));

		}
	}

	public List<Booking> getBookingList() {
		return bookingList;
	}

	public void setBookingList(List<Booking> bookingList) {
		this.bookingList = bookingList;

	}

	public Booking getBooking() {
		return booking;
	}

	public void setBooking(Booking booking) {
		this.booking = booking;
	}

}
