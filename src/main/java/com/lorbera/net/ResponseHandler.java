/*
 * Applies a server reply to local state: the sync results of sent driver location points, the
 * stored bill summary, the booking session and the booking table. The main parse first marks each
 * critical point as synced or failed and marks the batch points. It then returns early for a set
 * of server codes, or checks the returned booking and may return a code telling the caller what
 * state the trip is in. A bill summary found in a composite reply is stored in preferences under
 * BILL_SUMMARY, which later steps test for. The shared booking session and DAO are locked while
 * they are changed.
 */
package com.lorbera.net;

import android.content.Context;

import com.lorbera.app.activities.TripActivity;
import com.lorbera.db.BookingDAO;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIStatusCodes;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.sync.SyncService;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class ResponseHandler {

    /**
     * Chooses, at the end of booking handling, between refreshing the trip screen and saving the
     * booking to the database. Refreshing the trip screen needs the context to be a TripActivity.
     */
    private boolean isTripScreen = false;
    private final Context context;
    private final DriverLocationDAO dao;
    private BookingSession bookingSession;

    /**
     * Leaves the booking session null and isTripScreen false; the single-argument parse needs
     * neither.
     */
    public ResponseHandler(Context context, DriverLocationDAO dao) {
        this.context = context;
        this.dao = dao;
    }

    public ResponseHandler(Context context, BookingSession session,
                           DriverLocationDAO dao, boolean isTripScreen) {
        this.context = context;
        this.bookingSession = session;
        this.dao = dao;
        this.isTripScreen = isTripScreen;
    }

    /**
     * Stores the billing summary of a composite reply, if there is one, and reports success
     * whatever the reply's own code is.
     */
    public int parse(HttpResponse response) {
        final HttpResponse singleHttpResponse = getBillSummary(response);
        if (singleHttpResponse != null) {
            PreferencesUtil.put(context, "BILL_SUMMARY", singleHttpResponse );
        }
        return APIStatusCodes.SUCCESS.getCode();
    }

    public int parse(HttpResponse response, List<DriverLocation> criticalData,
                     List<DriverLocation> batchData, String batch_id, boolean isEndAction) throws Exception {
        AppLogger.LOG.info("Parse (ResponseHandler.java)");
        if (response != null) {
            HttpResponse singleHttpResponse = null;
            if (response instanceof MultiHttpResponse) {

                MultiHttpResponse<?, ?> multiHttpResponse = (MultiHttpResponse<?, ?>) response;
                List<HttpResponse> status = multiHttpResponse.getCrit_events_status();

                // The critical-event replies are read by the same index as the points, so the
                // status list must have at least as many entries. Each point starts as SUCCESS and
                // becomes FAILED only if its matching reply code differs from the success code.
                for (int index = criticalData.size() - 1; index >= 0; index--) {
                    DriverLocation model = criticalData.get(index);
                    model.setSyncStatus(SyncStatus.SUCCESS);
                    model.setSyncAttempt(model.getSyncAttempt() + 1);
                    model.setLastSyncTime(System.currentTimeMillis());
                    if (status != null) {
                        HttpResponse crit_response = status.get(index);
                        if (crit_response.getStatusCode() != APIStatusCodes.SUCCESS.getCode()) {
                            model.setSyncStatus(SyncStatus.FAILED);
                        }
                        if (bookingSession != null) {
                            if (crit_response.getTimeKey() != null) {
                                // The session is shared, so its time key is set and republished to
                                // GlobalData under its lock.
                                synchronized (bookingSession) {
                                    bookingSession.setTimeKey(status.get(index).getTimeKey());
                                    GlobalData.getInstance(context).setBookingSession(bookingSession);
                                }
                            }
                        }
                    }

                    // A failed update does not stop the loop, so the remaining points are still
                    // saved.
                    synchronized (dao) {
                        try {
                            dao.update(model);
                        } catch (Exception e) {

                        }
                    }
                }
                singleHttpResponse = getBillSummary(response);
                if (singleHttpResponse != null) {
                    // The bill summary is not kept for an abandoned trip.
                    if (bookingSession != null) {
                        if (bookingSession.getDriverState() != DriverState.ABANDON_TRIP) {
                            PreferencesUtil.put(context, "BILL_SUMMARY", singleHttpResponse);
                        }
                    }
                }
                // Batch points are updated only when some were sent.
                if (batchData != null && !batchData.isEmpty())
                    updateLLpoints(response, batchData, batch_id);
            }

            // These codes end handling before the booking is looked at, and the caller receives
            // the code unchanged.
            if (response.getStatusCode() == 309
                    || response.getStatusCode() == 502
                    || response.getStatusCode() == 806
                    || response.getStatusCode() == 807) {
                return response.getStatusCode();
            } else if (response.getStatusCode() == 809) {
                return response.getStatusCode();
            }

            else if (response.getStatusCode() == 810) {
                return response.getStatusCode();
            }

            switch (response.getStatusCode()) {
                case 801:
                case 802:
                case 803:
                case 804:
                    return response.getStatusCode();
            }
            Booking bookingDetails = response.getBooking_details();
            if ((bookingDetails != null)) {
                bookingSession.setBooking(bookingDetails);

                // Code 805 or a non-blank bill number means the trip is billed. If the composite
                // reply held no bill summary, the one inside the booking is stored instead, and
                // 805 is returned.
                if (response.getStatusCode() == 805
                        || (!StringUtils.isBlank(bookingDetails.getBill_number()))) {
                    if (singleHttpResponse == null) {
                        if (bookingSession != null) {
                            if (bookingSession.getDriverState() != DriverState.ABANDON_TRIP) {
                                SingleHttpResponse billSummary = bookingDetails.getBillingSummary();
                                if (billSummary != null) {
                                    PreferencesUtil.put(context, "BILL_SUMMARY", billSummary);
                                }
                            }
                        }
                    }
                    return 805;
                }

                // Any booking status other than Active, compared without regard to case, ends
                // handling with 803.
                if (!(bookingDetails.getbooking_status().equalsIgnoreCase("Active"))) {
                    return 803;
                }

                if (bookingSession.getDriverState().equals(DriverState.START_TRIP)) {

                    Date tripStartDate = Utils.getDateFromString(bookingDetails.getTrip_start_date(),
                            bookingDetails.getStart_time());

                    // The age and flag checks run only when the date parses. The limit is 25200000
                    // ms, which is 7 × 3600 × 1000. A trip started 8 hours ago is 28800000 ms old,
                    // above the limit, so 807 is returned.
                    if (tripStartDate != null) {
                        // if more than 7 hours have been passed
                        if ((System.currentTimeMillis() - tripStartDate.getTime()) > 25200000) {
                            return 807;
                        }

                        int tripStartFlag = bookingDetails.getTrip_start_trip_flag();
                        AppLogger.LOG.info("Trip start flag : " + tripStartFlag);
                        // Any trip start flag other than 1 returns 802.
                        if (tripStartFlag != 1) {
                            return 802;
                        }
                    }
                }
                if(this.isTripScreen) {
                    ((TripActivity) this.context).refreshBookingDetailsFragment((TripActivity) this.context, this.bookingSession, bookingDetails);
                }
                else {
                    this.bookingSession.setBooking(bookingDetails);
                    BookingDAO.addBookingDetails(context, bookingDetails);
                }
            }
            // For the end-trip action, the session moves to TRIP_OVER with END_TRIP as its
            // previous state and is republished. A table sync is started after the bill summary is
            // stored.
            if (isEndAction) {
                bookingSession.setPreviousState(DriverState.END_TRIP);
                bookingSession.setDriverState(DriverState.TRIP_OVER);

                GlobalData.getInstance(context).setBookingSession(bookingSession);
                PreferencesUtil.put(context, "BILL_SUMMARY", singleHttpResponse);
                SyncService.syncTable(context);
            }
        } else {
            // With no reply at the end of a trip, returning 1 signals that no bill summary has
            // been stored yet.
            if (isEndAction && criticalData != null) {
                if(!PreferencesUtil.contains(context, "BILL_SUMMARY"))
                    return 1;
            }
        }
        return APIStatusCodes.SUCCESS.getCode();
    }

    /**
     * Marks the whole batch SUCCESS only when the reply has a batch-events status whose code
     * equals the success code; a missing status marks it FAILED. The cast assumes that the batch
     * status part was parsed as an HttpResponse.
     */
    @SuppressWarnings("unchecked")
    protected void updateLLpoints(HttpResponse response,
                                  List<DriverLocation> batchData, String batch_id) throws Exception {
        HttpResponse httpResponse = ((MultiHttpResponse<HttpResponse, HttpResponse>) response).getLl_events_status();
        boolean success = false;
        if (httpResponse != null) {
            if (httpResponse.getStatusCode() == APIStatusCodes.SUCCESS.getCode())
                success = true;
        }

        synchronized (dao) {
            dao.updateSyncStatus(batchData, batch_id, success ? SyncStatus.SUCCESS : SyncStatus.FAILED);
        }
    }

    /**
     * Returns the billing part only when the reply is composite and that part is a
     * SingleHttpResponse; otherwise returns null. The summary takes the outer reply's status code,
     * so a stored summary keeps it.
     */
    private HttpResponse getBillSummary(HttpResponse response) {
        if (response instanceof MultiHttpResponse) {
            MultiHttpResponse<?, ?> multiHttpResponse = (MultiHttpResponse<?, ?>) response;
            final Object billingSummary = multiHttpResponse.getBilling_Summary();
            if (billingSummary != null && billingSummary instanceof SingleHttpResponse) {
                final SingleHttpResponse singleHttpResponse = (SingleHttpResponse) billingSummary;
                singleHttpResponse.setStatusCode(response.getStatusCode());
                return singleHttpResponse;
            }
        }
        return null;
    }
}
