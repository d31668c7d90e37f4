/*
 * Static helpers that read connectivity, telephony and Bluetooth state, and map a data-mode label
 * to a network generation. Telephony identifiers are read only when READ_PHONE_STATE is granted;
 * otherwise null or 0 is returned.
 */
package com.lorbera.utils;

import android.Manifest.permission;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class NetworkInfoProvider {

	/**
	 * False when there is no active network.
	 */
	public static boolean isRoaming(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isRoaming();
	}

	/**
	 * Returns null without the phone-state permission.
	 */
	public static String getSimId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		if (ActivityCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		return telephonyManager.getSimSerialNumber();
	}

	public static String getCurrentCarrierName(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getNetworkOperatorName();
	}
	
	/**
	 * Takes the text between the first [ and ] when ] comes later, and the whole input otherwise.
	 * For example, mobile[LTE] gives LTE and then 4G. Generation names are matched
	 * case-sensitively, and an unknown label is returned as extracted, so NA from getDataMode
	 * comes back as NA. A null dataMode throws.
	 */
	public static String getNetworkType(String dataMode) {
		int open = dataMode.indexOf("[");
		int close = dataMode.indexOf("]");
		String networkType = close > open ? dataMode.substring(open+1,close) : dataMode;
		switch (networkType) {
		case "HSPA":
		case "HSPA+":
		case "HSDPA":
		case "HSUPA":
		case "EVDO_0":
		case "EVDO_A":
		case "EVDO_B":
		case "HSDPA+":
		case "HSPAP+":
		case "HSUPA+":
		case "HSPAP":
		case "W-CDMA (UMTS)":
		case "WCDMA":
		case "UMTS":
		case "EHRPD":
		case "CDMA2000":
		case "CDMA2000 1xEV-DV":
		case "CDMA2000 1xEV-DO":
		case "CDMA2000 1xRTT":
		case "W-CDMA":
			return "3G";

		case "GPRS":
		case "EDGE":
		case "GSM":
		case "CDMA":
		case "1xRTT":
		case "IDEN":
		case "TDMA":
			return "2G";

		case "LTE":
		case "voLTE":
			return "4G";
		}

		// Other connection kinds are matched against the whole input, not the bracketed part
		switch (dataMode) {
		case "nfc":
		case "NFC":
			return "nfc";

		case "usb":
		case "USB":
			return "usb";

		case "bluetooth":
		case "BLUETOOTH":
			return "bluetooth";

		case "wifi":
		case "WIFI":
			return "wifi";
		}
		return networkType;
	}
	
	public static boolean isDataConnAvailable(Context context) {
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connec.getActiveNetworkInfo();
		return mWifi != null && mWifi.isConnected();
	}

	/**
	 * getDefaultAdapter is null on devices without Bluetooth, which reads as off.
	 */
	public static boolean getBluetoothStatus(){
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
	}

	/**
	 * Parses the subscriber id as a number, returning 0 without the permission or when no id comes
	 * back. A non-numeric id makes parseLong throw.
	 */
	public static long getSubscriberId(Context context){
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String simNo;
		if (ActivityCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) ==PackageManager.PERMISSION_GRANTED){
			 simNo = telephonyManager.getSubscriberId();
		}else {
			simNo = null;
		}
		if (simNo == null)
			return 0;
		else
			return Long.parseLong(simNo);
	}

	/**
	 * Returns the subtype name of the active network as the system reports it, or NA when there is
	 * none. Pass it to getNetworkType to get a generation.
	 */
	public static String getDataMode(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		String dataMode;
		if (info != null){
			dataMode = info.getSubtypeName();
		}else
			dataMode = "NA";
		return dataMode;
	}

}
