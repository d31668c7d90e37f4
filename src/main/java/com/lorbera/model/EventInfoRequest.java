/*
 * Turns a list of events into one JSON object whose events_data_array holds one pipe-separated
 * line per event. The order in each line is id, date, first subtype, type, who, screen context and
 * listener. Any exception, including one from a null list, is logged and gives null.
 */
package com.lorbera.model;

import com.lorbera.utils.AppLogger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventInfoRequest {

	public static String getJsonFromEventInfo(List<EventInfo> eventInfoList) {
		try {
			JSONObject jsonObject = new JSONObject();

			JSONArray jsonArray = new JSONArray();
			for (EventInfo eve : eventInfoList) {
				// A null field shows up as the text null in its slot; for example, an event with
				// no listener ends in |null.
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(eve.getId()).append("|")
						.append(eve.getDate()).append("|")
						.append(eve.getEvent_sub_type1()).append("|")
						.append(eve.getEvent_type()).append("|")
						.append(eve.getWho()).append("|")
						.append(eve.getScreenContext()).append("|")
						.append(eve.getListener());
				jsonArray.put(stringBuilder.toString());
			}

			// Example: an empty list gives {"events_data_array":"[]"} here, which the replacements
			// below turn into {"events_data_array":[]}.
			jsonObject.put("events_data_array", jsonArray.toString());

			// Unquote the embedded array and strip escape characters
			return jsonObject.toString()
					.replace("\"[", "[")
					.replace("]\"", "]")
					.replace("\\", "");

		} catch (Exception e) {
			AppLogger.LOG.error(e.getMessage());
			return null;
		}

	}
}
