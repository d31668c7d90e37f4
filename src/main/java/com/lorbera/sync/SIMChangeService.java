/*
 * Checks whether the device's SIM differs from a saved snapshot and, if so, asks the visible main
 * screen to prompt the user. persistSimDetails stores the snapshot under the "SIM_CHANGE"
 * preference key, and onStartCommand reads it back for isSimChanged, so nothing is prompted until
 * a snapshot has been saved.
 */
package com.lorbera.sync;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.lorbera.app.activities.MainActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.model.SimInfo;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.NetworkInfoProvider;
import com.lorbera.utils.PreferencesUtil;

public final class SIMChangeService extends Service
{

	@Override
	public int onStartCommand( Intent intent, int flags, int startId ) {
		try
		{
			WrapperApplication wrapperApplication = ( WrapperApplication ) this.getApplication();
			SimInfo simInfo = PreferencesUtil.get( wrapperApplication, "SIM_CHANGE", SimInfo.class );
			// The prompt needs a visible activity, and the cast assumes it is MainActivity; any
			// failure falls into the empty catch.
			if ( wrapperApplication.isActivityVisible() && isSimChanged( this, simInfo ) )
				( ( MainActivity ) wrapperApplication.getVisibleActivity() ).promptSimChange();
			// One check per start, so the service stops itself right away.
			this.stopSelf();
		}
		catch ( Exception ignore ) { }
		return START_NOT_STICKY;
	}

	public static void persistSimDetails( Context context )
	{
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 )
		{
			SubscriptionManager manager = SubscriptionManager.from( context );
			SubscriptionInfo subInfoSlot0 = manager.getActiveSubscriptionInfoForSimSlotIndex( 0 );
			SubscriptionInfo subInfoSlot1 = manager.getActiveSubscriptionInfoForSimSlotIndex( 1 );
			// An empty slot is stored as 0, so a single SIM with id 3 in slot 0 gives SimInfo(3,
			// 0).
			long first = subInfoSlot0 == null ? 0L : subInfoSlot0.getSubscriptionId();
			long second = subInfoSlot1 == null ? 0L : subInfoSlot1.getSubscriptionId();
			PreferencesUtil.put( context, "SIM_CHANGE", new SimInfo( first, second ) );
		}
		else PreferencesUtil.put( context, "SIM_CHANGE", new SimInfo( NetworkInfoProvider.getSubscriberId( context ), 0L ) );
	}

	public static boolean isSimChanged( Context context, SimInfo simInfo )
	{
		// No change is reported while a booking session exists or when no snapshot was saved.
		return GlobalData.getInstance( context ).getBookingSession() == null && simInfo != null && ! simInfo.isRegisteredSim( context );
	}

	@Override
	public IBinder onBind( Intent intent )
	{
		// Binding is not supported, so clients only start this service.
		return null;
	}

}
