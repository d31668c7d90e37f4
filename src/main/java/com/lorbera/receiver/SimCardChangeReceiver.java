package com.lorbera.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.lorbera.sync.SIMChangeService;
import com.lorbera.utils.AppLogger;

/**
 * Starts SIMChangeService when the SIM card changes, on devices below API 22.
 */
public class SimCardChangeReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int currentApiVersion = Build.VERSION.SDK_INT;
		// API 22 and later do nothing here.
		if (currentApiVersion < Build.VERSION_CODES.LOLLIPOP_MR1) {
			AppLogger.LOG.info("Simcardchange event triggered");
			Intent service = new Intent(context, SIMChangeService.class);
			// Holds a wake lock until the service calls completeWakefulIntent with this intent.
			startWakefulService(context, service);
		}
	}
}
