package com.lorbera.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * On shutdown, logs one last "data" event built from the most recent sticky connectivity
 * broadcast.
 */
public class ShutDownReceiver extends BroadcastReceiver {

	private WrapperApplication appContext = null;

	public ShutDownReceiver(){

	}

	public ShutDownReceiver(WrapperApplication applicationContext) {
		appContext = applicationContext;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		AppLogger.LOG.info("onReceive ShutDownReceiver");
		// A null receiver returns the current sticky CONNECTIVITY_ACTION intent without
		// subscribing. The result is null if none was ever sent.
		final Intent mIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		if (mIntent != null) {
			final Bundle bundle = mIntent.getExtras();
			if (bundle != null && bundle.containsKey(ConnectivityManager.EXTRA_NETWORK_INFO)) {
				new Thread(() -> {
					try {
						// Set first so the NetworkStateReceiver worker skips its last queued
						// intent. appContext is null after the no-arg constructor, and then the
						// flag is left unchanged.
						if (appContext != null)
							appContext.setShutDown(true);

						Date currentTime = new Date();
						EventInfo eventInfo = new EventInfo();
						String data = bundle.get(ConnectivityManager.EXTRA_NETWORK_INFO).toString();
						if (data.endsWith("]"))
							data = data.substring(0, data.length() - 1);
						ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();
						// Same text handling as NetworkStateReceiver.updateDB: a missing "type:"
						// throws and nothing is saved.
						data = data.substring(data.indexOf("type:"));
						data = data.replace("\"", "");
						String networkType = data.substring(0, data.indexOf("]") + 1);
						EventInfoDAO eventInfoDAO = TransactionDBManager.getInstance(context).getEventInfoDAO();
						EventInfo prev_data = eventInfoDAO.getPrev_Events("data");

						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						eventInfo.setDate(sdf.format(currentTime));
						eventInfo.setListener("ShutDownReceiver");
						eventInfo.setEvent_type("data");
						eventInfo.setBookingId(bookingSession == null ? null : bookingSession.getBooking_Id());
						eventInfo.setCur_value(("{\"" + data).replace(",", "\",\"").replace(":", "\":\"") + "\"}");
						// Always recorded as disabled and Manual, whatever the actual network
						// state. It is saved without the duplicate check updateDB applies.
						eventInfo.setEvent_sub_type1(NetworkStateReceiver.DISABLED);
						eventInfo.setEvent_sub_type2(StringUtils.isBlank(networkType) ? null : NetworkInfoProvider.getNetworkType(networkType));
						if (prev_data != null)
							eventInfo.setPrev_value(prev_data.getCur_value());
						eventInfo.setWho("Manual");
						try {
							eventInfo.setScreenContext(am.getRunningTasks(1).get(0).topActivity.getClassName());
						} catch (Exception e) {
							AppLogger.LOG.error(e.getMessage());
						}
						eventInfoDAO.create(eventInfo);
					} catch (Exception e) {
						AppLogger.LOG.error(e.getMessage());
					}
				}).start();
			}
		}
	}
}
