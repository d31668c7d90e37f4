package com.lorbera.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.EventInfoDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.model.BookingSession;
import com.lorbera.model.EventInfo;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.NetworkInfoProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Records connectivity broadcasts as "data" events. Intents are queued and handled in order on one
 * worker thread, so database writes stay off the main thread.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    protected static final String SETTINGS = "Settings";
	protected static final String SUB_SETTINGS = "SubSettings";
	protected static final String GOOGLE_PANEL = "GoogleNowPanel";
	protected static final String GEL = "GEL";
	protected static final String NT_SETTINGS = "MobileNetworkSettings";
	protected static final String LAUNCHER = "Launcher";
	protected static final String ENABLED = "enabled";
	protected static final String DISABLED = "disabled";
	protected static final String SUSPENDED = "suspended";

	private final WrapperApplication appContext;
	private QueueEventInfo queueEventInfo;

	public NetworkStateReceiver(WrapperApplication applicationContext) {
		appContext = applicationContext;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		try {
			EventInfoObject object = new EventInfoObject(intent);
			// A new worker starts only when none is alive; otherwise the intent joins the live
			// worker's list. The worker ends once its list is empty, and the next broadcast starts
			// another.
			if(queueEventInfo == null || !queueEventInfo.isAlive()) {
				queueEventInfo = new QueueEventInfo();
				queueEventInfo.post(object);
				queueEventInfo.start();
			}else{
				synchronized (queueEventInfo.getEventInfoList()) {
					queueEventInfo.post(object);
				}
			}
		} catch (Exception ignored) {

		}
	}

	public static void updateDB(final WrapperApplication context, final Intent intent) {
		context.onNetworkChange(intent);
		AppLogger.LOG.info("onReceive NetworkStateReceiver");
		if (intent != null) {
			try {
				final Bundle bundle = intent.getExtras();
				if (bundle != null && bundle.containsKey(ConnectivityManager.EXTRA_NETWORK_INFO)) {
					ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
					Date currentTime = new Date();
					// The final ']' is cut first so the later search for ']' finds the end of the
					// type name, not the end of the whole string.
					String data = bundle.get(ConnectivityManager.EXTRA_NETWORK_INFO).toString();
					if (data.endsWith("]"))
						data = data.substring(0, data.length() - 1);
					BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();
					String bookingId = bookingSession == null ? null : bookingSession.getBooking_Id();
					// If "type:" is absent, indexOf gives -1 and substring throws. The outer catch
					// then drops the event.
					data = data.substring(data.indexOf("type:"));
					data = data.replace("\"", "");
					// For "type: MOBILE[LTE], state: ..." this gives "type: MOBILE[LTE]". With no
					// ']' indexOf gives -1, so this is substring(0, 0): empty, and sub_type2 stays
					// null.
					String networkType = data.substring(0, data.indexOf("]") + 1);
					EventInfoDAO eventInfoDAO = TransactionDBManager.getInstance(context).getEventInfoDAO();
					EventInfo eventInfo = new EventInfo();
					final boolean disconnected = data.contains("DISCONNECTED");
					final boolean suspended = data.contains("SUSPENDED");
					final boolean lostConnection = data.contains("LOST_CONNECTION");
					EventInfo prev_data = eventInfoDAO.getPrev_Events("data");

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
					eventInfo.setDate(sdf.format(currentTime));
					eventInfo.setListener("ConnectivityManager");
					eventInfo.setEvent_type("data");
					eventInfo.setBookingId(bookingId);
					// Every comma and colon becomes a quoted separator, turning the key: value
					// list into quoted pairs.
					eventInfo.setCur_value(("{\"" + data).replace(",", "\",\"").replace(":", "\":\"") + "\"}");
					// DISCONNECTED takes priority over SUSPENDED. Anything else is logged as
					// enabled.
					eventInfo.setEvent_sub_type1(disconnected ? DISABLED : suspended ? SUSPENDED : ENABLED);
					eventInfo.setEvent_sub_type2(StringUtils.isBlank(networkType) ? null : NetworkInfoProvider.getNetworkType(networkType));
					if (prev_data != null)
						eventInfo.setPrev_value(prev_data.getCur_value());
					try {
						// If the task list call fails or is empty, who and screen context stay
						// unset, but the event is still saved.
						String topActivity = am.getRunningTasks(1).get(0).topActivity.getClassName();
						// Suspended or lost connections count as Auto. Otherwise it is Manual only
						// when the top activity name matches a launcher, settings or panel screen;
						// if not, who stays unset.
						if (suspended || lostConnection) {
							eventInfo.setWho("Auto");
						} else {
							Pattern pattern = Pattern.compile(String.format(".*(%s|%s|%s|%s|%s|%s).*", LAUNCHER,
									SETTINGS, SUB_SETTINGS, GOOGLE_PANEL, NT_SETTINGS, GEL), Pattern.CASE_INSENSITIVE);
							Matcher matcher = pattern.matcher(topActivity);
							if (matcher.find()) {
								eventInfo.setWho("Manual");
							}
						}
						eventInfo.setScreenContext(topActivity);
					} catch (Exception e) {
						AppLogger.LOG.error(e.getMessage());
					}
					// Skips duplicates. The event is saved when there is no previous event, or its
					// enabled state or its second-resolution timestamp differs.
					if (prev_data == null || !prev_data.getEvent_sub_type1().equals(eventInfo.getEvent_sub_type1()) || !prev_data.getDate().equals(eventInfo.getDate())) {
						eventInfoDAO.create(eventInfo);
					}
				}
			} catch (Exception e) {
				AppLogger.LOG.error(e.getMessage());
			}
		}
	}

	private static class EventInfoObject {
		private Intent intent;

		public EventInfoObject(Intent intent){
			this.intent = intent;
		}

		public Intent getIntent() {
			return intent;
		}
	}
	private class QueueEventInfo extends Thread {

		private final ArrayList<EventInfoObject> infoObjectList = new ArrayList<>();

		public QueueEventInfo() {
			super();
		}

		public void post(EventInfoObject location) {
			infoObjectList.add(location);
		}

		public ArrayList getEventInfoList(){
			return infoObjectList;
		}

		@Override
		public void run() {
			super.run();
			while (!infoObjectList.isEmpty()) {
				EventInfoObject object = infoObjectList.remove(0);
				// Once the app is flagged as shut down, the last queued intent is skipped. Earlier
				// ones are still written.
				if (appContext.isShutDown() && infoObjectList.isEmpty()) continue;
				NetworkStateReceiver.updateDB(appContext, object.getIntent());

			}
		}
	}

}
