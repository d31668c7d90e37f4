package com.lorbera.net;

import android.content.Context;

import com.lorbera.app.activities.TripActivity;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIStatusCodes;
import com.lorbera.net.api.APIUtils;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class WebHandler {

    private WebHandler() {
    }

    /**
     * Sends the booking's unsynced critical points, and with withLLPoints the unsynced lat-long
     * points before the last of them, in one action 21 (22 once the trip is abandoned). The reply
     * goes to ResponseHandler, which marks the rows and returns the code the callers act on.
     */
    public static int syncCheckPoints(Context context, String bookingId, BookingSession bookingSession,
                                      DriverLocationDAO dao, boolean withLLPoints, String isItEvent) {
        try {
            List<DriverLocation> criticalPoints;
            synchronized (dao) {
                criticalPoints = dao.getCriticalPoints(bookingId);
            }
            if (criticalPoints == null || criticalPoints.isEmpty()) {
                AppLogger.LOG.info("syncCheckPoints: no unsynced critical points (WebHandler.java)");
                return APIStatusCodes.SUCCESS.getCode();
            }
            DriverLocation lastPoint = criticalPoints.get(criticalPoints.size() - 1);
            boolean isAbandon = dao.isTripAbandon(bookingId) != null;
            boolean isEndAction = DriverState.END_TRIP.name().equals(lastPoint.getCheckpoint());

            List<DriverLocation> llPoints = null;
            String batchId = null;
            if (withLLPoints) {
                long unSyncCount = dao.countUnSyncLLPoints(bookingId, lastPoint.getId());
                llPoints = unSyncCount > 100
                        ? new ArrayList<>(dao.getSparseUnSyncLLPoints(context, bookingId, unSyncCount, lastPoint.getId()))
                        : dao.getUnSyncLLPoints(bookingId, lastPoint.getId());
                if (llPoints != null && !llPoints.isEmpty()) {
                    batchId = newBatchId(bookingId, llPoints);
                }
            }

            String timeKey = bookingSession != null && bookingSession.getTimeKey() != null ? bookingSession.getTimeKey() : "";
            int timeout = isEndAction ? WebSession.ENDTRIP_CRITICAL_TIMEOUT : WebSession.CRITICAL_TIMEOUT;
            MultiHttpResponse<?, ?> response = APIUtils.INSTANCE.sendMultiLocationData(context, bookingId, timeKey,
                    isAbandon, batchId, criticalPoints, llPoints, timeout, isItEvent);

            return new ResponseHandler(context, bookingSession, dao, context instanceof TripActivity)
                    .parse(response, criticalPoints, llPoints, batchId, isEndAction);
        } catch (Exception e) {
            AppLogger.LOG.error("syncCheckPoints error (WebHandler.java): " + e.getMessage());
            return 1;
        }
    }

    /**
     * Sends one batch of lat-long points as action 23 and marks them with the batch's outcome.
     * Returns the id of the last point sent, or 0 when nothing was sent.
     */
    public static int syncLLPoints(Context context, DriverLocationDAO dao, String bookingId,
                                   BookingSession bookingSession, List<DriverLocation> llPoints, String networkType) {
        if (llPoints == null || llPoints.isEmpty()) {
            return 0;
        }
        String batchId = newBatchId(bookingId, llPoints);
        try {
            AppLogger.LOG.info("syncLLPoints " + llPoints.size() + " points on " + networkType + " (WebHandler.java)");
            String timeKey = bookingSession != null && bookingSession.getTimeKey() != null ? bookingSession.getTimeKey() : "";
            boolean isAbandon = dao.isTripAbandon(bookingId) != null;
            MultiHttpResponse<?, ?> response = APIUtils.INSTANCE.sendBatchData(context, bookingId, timeKey,
                    isAbandon, batchId, llPoints, WebSession.BATCH_TIMEOUT);
            if (response != null) {
                new ResponseHandler(context, bookingSession, dao, false).updateLLpoints(response, llPoints, batchId);
            } else {
                synchronized (dao) {
                    dao.updateSyncStatus(llPoints, batchId, SyncStatus.FAILED);
                }
            }
        } catch (Exception e) {
            AppLogger.LOG.error("syncLLPoints error (WebHandler.java): " + e.getMessage());
            return 0;
        }
        return llPoints.get(llPoints.size() - 1).getId();
    }

    /**
     * bookingId.firstPointId.lastPointId
     */
    private static String newBatchId(String bookingId, List<DriverLocation> points) {
        return bookingId + "." + points.get(0).getId() + "." + points.get(points.size() - 1).getId();
    }
}
