/*
 * Builds the critical-events JSON payload for one booking from a list of DriverLocation rows.
 * getJsonFromCriticalList looks up the booking's CUSTOMER_BOARDED and END_TRIP rows through
 * DriverLocationDAO to get their IDs, then encodes each location as a pipe-separated string. It
 * puts that JSON first in the list returned by DriverLocationDAO.getBookingCount and returns the
 * combined list. It also reads and removes the noShowKey preference while processing, and it
 * returns null on any exception.
 */
package com.lorbera.model;

import android.content.Context;

import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.PreferencesUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CritEventRequest {

  public static List<String> getJsonFromCriticalList(Context context, String bookingID,
      String time_Key, List<DriverLocation> list)  {
    try {
      JSONObject jcritEventsData  = new JSONObject();
      JSONArray jcritEventsArray = new JSONArray();
      jcritEventsData.put("crit_events_sequence", TableColumnFactory.getColumn(
          TableColumnFactory.CRITICAL));
      jcritEventsData.put("crit_events_data_version", "1.0");
      // Uses the input list size, which matches the one array entry the loop adds per row.
      jcritEventsData.put("crit_events_row_count", String.valueOf(list.size()));

      DriverLocationDAO driverLocationManager = TransactionDBManager.getInstance(context)
          .getDriverLocationDAO();
      DriverLocation customerBoardedDriverLocation = driverLocationManager.getDriverState(bookingID,
          DriverState.CUSTOMER_BOARDED.name());
      DriverLocation endTripDriverLocation = driverLocationManager.getDriverState(bookingID,
          DriverState.END_TRIP.name());

      // -1 marks a missing state row and is passed to getBookingCount unchanged.
      int idCustomerBoarded = customerBoardedDriverLocation == null ? -1 :
          customerBoardedDriverLocation.getId();
      int idEndTrip = endTripDriverLocation == null ? -1 : endTripDriverLocation.getId();
      String tempTimeKey =  time_Key;
      for (DriverLocation driverLocation : list) {
        int action = APIUtils.INSTANCE.getActionNo(driverLocation.getCheckpoint());
        boolean noshow = false;
        // The no-show flag is read only when the booking has an END_TRIP row and the row's action
        // number is 6. The preference is removed right after it is read, so later reads get the
        // default false unless it is set again.
        if(idEndTrip != -1) {
          if(action == 6) {
            noshow =  PreferencesUtil.getBool(context, "noShowKey", false);
            PreferencesUtil.remove(context, "noShowKey");
          }
        }
        // With an empty time key, the captured time of the first row whose action is above 3
        // becomes the key for that row and all later rows, and earlier rows carry an empty key. A
        // null time_Key throws at the first such row, and the catch returns null.
        if(action > 3 && tempTimeKey.isEmpty()) {
           tempTimeKey = String.valueOf(driverLocation.getCapturedTime());
        }
        StringBuilder critEventData = new StringBuilder();
        // Fields are positional: action, row ID, accuracy, speed, GPS source, latitude, longitude,
        // client time as yyyy-MM-dd HH:mm:ss, span distance, travelled time, travelled distance,
        // day, time key, the constant 1, and the no-show flag.
        critEventData.append(action).append("|").append(driverLocation.getId()).append("|").
            append(driverLocation.getAccuracy()).append("|").append(driverLocation.getSpeed()).append("|").
            append(driverLocation.getGpsSource()).append("|").append(driverLocation.getLatitude()).append("|").
            append(driverLocation.getLongitude()).append("|").append(new DateTime(driverLocation.getClientTime())
            .toString("yyyy-MM-dd HH:mm:ss")).append("|").append(APIUtils.INSTANCE.travelDistance(driverLocation.getSpanTravelled())).append("|").
            append(APIUtils.INSTANCE.travelTime(driverLocation.getTravelledTime())).append("|").append(APIUtils.INSTANCE.travelDistance(driverLocation.getTravelled())).
            append("|").append(driverLocation.getDay()).append("|").append(tempTimeKey).append("|").
            append("1").append("|").append(noshow);
        jcritEventsArray.put(critEventData.toString());
      }
      // Stores the array as a string, so the serialized JSON wraps it in quotes and escapes its
      // inner quotes.
      jcritEventsData.put("crit_events_data_array", jcritEventsArray.toString());
      List<String> searchItems = DriverLocationDAO.getBookingCount(context, idCustomerBoarded, idEndTrip, bookingID);
      // Unquotes the stringified array and removes every backslash. For example,
      // "crit_events_data_array":"[\"6|...\"]" becomes "crit_events_data_array":["6|..."].
      // Backslashes inside values are dropped too. The payload goes at index 0, ahead of the
      // getBookingCount items.
      searchItems.add(0, jcritEventsData.toString().replace("\"[", "[").replace("]\"", "]").replace("\\", ""));
      return searchItems;
    } catch (Exception e) {
      AppLogger.LOG.error(e.getMessage());
      return null;
    }
  }
}
