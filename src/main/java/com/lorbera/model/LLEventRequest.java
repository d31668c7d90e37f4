/*
 * Builds the JSON body for a batch of driver locations: fixed header fields, a row count, and
 * ll_events_data_array with one pipe-separated line per location. The same key is written into
 * every line. A null or empty list, or any exception while building, gives an empty string
 * instead.
 */
package com.lorbera.model;

import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class LLEventRequest {


	public static String getJsonFromLLList(String key, String ll_events_batch_id, List<DriverLocation> locationList) {
        String json = "";
		if (locationList != null && !locationList.isEmpty()) {
			try {
				JSONObject jsonObject = new JSONObject();
				JSONArray jArray = new JSONArray();
				// action_no and the format version are sent as strings, not numbers. The sequence
				// value comes from TableColumnFactory for its ON_GOING case.
				jsonObject.put("action_no", "9");
				jsonObject.put("ll_events_batch_id", ll_events_batch_id);
				jsonObject.put("ll_events_data_sequence", TableColumnFactory.getColumn(TableColumnFactory.ON_GOING));
				jsonObject.put("ll_events_data_format_version", "1.0");
				// The count always equals the number of array lines; for example, three locations
				// give "3" and three entries.
				jsonObject.put("ll_events_data_row_count", String.valueOf(locationList.size()));

				for (DriverLocation loc : locationList) {

					StringBuilder stringBuilder = new StringBuilder();
					stringBuilder.append(loc.getId()).append("|")
							.append(loc.getAccuracy()).append("|")
							.append(loc.getSpeed()).append("|")
							.append(loc.getGpsSource()).append("|")
							.append(loc.getValid()).append("|")
							.append(key).append("|")
							.append(new DateTime(loc.getClientTime()).toString("yyyy-MM-dd HH:mm:ss")).append("|")
							.append(loc.getLatitude()).append("|")
							.append(loc.getLongitude()).append("|")
							.append(loc.getDay()).append("|")
							.append(loc.getTravelled()).append("|")
							.append(loc.getTravelledTime()).append("|")
							.append(loc.getSpanTravelled());
					jArray.put(stringBuilder.toString());
				}
				jsonObject.put("ll_events_data_array", jArray.toString());
				// Unquote the embedded array and strip escape characters
				json = jsonObject.toString().replace("\"[", "[").replace("]\"", "]").replace("\\", "");

			} catch (Exception e) {
				// This gives the same result as an empty list, so callers cannot tell the two
				// apart.
				json = "";
			}
		}
		return json;
	}
}
